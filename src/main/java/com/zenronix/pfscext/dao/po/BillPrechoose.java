/*
 * Serializable invoice pre-selection marker: an order id held as a String, with its use flag.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 开票预选
 */
@Data
public class BillPrechoose implements Serializable {

    private static final long serialVersionUID = -7577428905929200198L;

    private String orderId;

    private String useFlag;
}
