// Stand-in for PebExtPayResultRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.order;

import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtPayResultRspBO implements Serializable {
    private static final long serialVersionUID = 297959390966979704L;

    private String resultCode;
    private String resultMsg;
}
