/*
 * Holds one line of an issued invoice: amounts, tax rate, tax class code, quantity, unit and the
 * order and inspection it came from. Both the Dlzq and Xbj subclasses extend it, so a field added
 * here appears in both.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.io.Serializable;
import lombok.Data;

@Data
public class BusiQueryDetailBillApplyInfoInvoiceDetailRspBO implements Serializable {

    private static final long serialVersionUID = 142968455586009985L;

    /**
     * This is a String here but a Long in the item response BOs, so copying between the two needs
     * an explicit conversion.
     */
    private String inspectionId;

    private String itemNo;

    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private String itemName;

    private String specModel;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal taxRate;

    private String taxClassCode;

    private String invoiceNo;

    private BigDecimal saleUnitPrice;

    /**
     * itemSeq is a Long here, while the item BOs name their sequence field seq.
     */
    private Long itemSeq;

    private Long orderId;
}
