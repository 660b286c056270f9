/*
 * Request carrier that ties a red invoice's details to a bill number and an invoice number, with
 * Lombok accessors and equality that ignores base-class fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class RegisterReturnSaveRedInvoiceBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -4020440469705379106L;

    private String billNo;
    private String invoiceNo;

    private PayInvoiceInfoBO redInvoiceInfo;
}
