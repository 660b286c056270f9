/*
 * Request carrying a bill number and an invoice number as independent nullable strings, with
 * accessors generated by Lombok.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class RegisterReturnQryDetailBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -3764760591838825523L;
    /**
     * 单号
     */
    private String billNo;
    /**
     * 发票号
     */
    private String invoiceNo;
}
