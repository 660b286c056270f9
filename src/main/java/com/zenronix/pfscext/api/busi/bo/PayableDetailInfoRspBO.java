/*
 * Adds invoice numbers (as a list and as one string) and an image number to the payable detail
 * bean.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.util.List;

@Data
public class PayableDetailInfoRspBO extends PayableDetailBO {

    private static final long serialVersionUID = 7956615384487287691L;

    /**
     * 发票号
     */
    private List<String> invoiceNo;

    /**
     * 发票号
     */
    private String invoiceNoStr;

    /**
     * 影像号
     */
    private String extInvoicePreKey;

}
