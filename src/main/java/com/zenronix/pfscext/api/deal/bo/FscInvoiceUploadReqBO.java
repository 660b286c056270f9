/*
 * Request object for an invoice upload that carries the processed invoice data plus an electronic
 * invoice link and name.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper true, equals and hashCode also compare the fields inherited from
 * PfscExtReqBaseBO.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscInvoiceUploadReqBO extends PfscExtReqBaseBO {

    /**
     * Nested invoice data object.
     */
    private BusiProcessInvoiceInOutVO data;

    /**
     * Stored as a plain string.
     */
    private String electronicInvoiceUrl;

    private String electronicInvoiceName;

}
