// Stand-in for PebExtUocOrderTypeQryInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtUocOrderTypeQryInfoBO implements Serializable {
    private static final long serialVersionUID = 887453021156095761L;

    private Long orderId;
    private Integer orderType;
    private String saleOrderCode;
    private PebExtUocOrderTypeStakeholderInfoBO stakeholderInfoBo;
}
