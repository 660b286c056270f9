// Stand-in for PebExtUpperOrderAbilityBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtUpperOrderAbilityBO implements Serializable {
    private static final long serialVersionUID = 260315764411187199L;

    private Long orderId;
    private String outOrderId;
    private String createTime;
    private String supNo;
    private String supName;
    private String proNo;
}
