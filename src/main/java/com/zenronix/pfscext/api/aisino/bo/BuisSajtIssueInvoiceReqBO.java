/*
 * Request taking either one apply number or a list of them, plus the invoice type.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

import lombok.Data;

@Data
public class BuisSajtIssueInvoiceReqBO extends PfscExtReqBaseBO {
    private String applyNo;
    private List<String> applyNoList;
    /**
     * Stays 0 unless a caller sets it.
     */
    private Integer invoiceIssueType = 0;
    private String invoiceType;
}
