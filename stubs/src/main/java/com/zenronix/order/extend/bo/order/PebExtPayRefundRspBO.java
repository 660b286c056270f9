// Stand-in for PebExtPayRefundRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.order;

import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtPayRefundRspBO implements Serializable {
    private static final long serialVersionUID = 803407124350287289L;

    private String resultCode;
}
