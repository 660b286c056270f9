/*
 * Response for one apply number giving the template's status, file name and URL, plus the manual
 * invoice's status, status text, file name, URL and failure message.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;

@Data
public class BillApplyInfoExportStatusQryRspBO extends PfscExtRspBaseBO {
	private static final long serialVersionUID = 8504429706973465641L;

	private String applyNo;

    private String templateStatus;

    private String templateFileName;

    private String templateFileUrl;

    private String manualInvoiceFileName;

    private String manualInvoiceFileUrl;

    private String manualInvoiceStatus;

    private String manualInvoiceStatusStr;

    private String manualInvoiceFailMessage;

}
