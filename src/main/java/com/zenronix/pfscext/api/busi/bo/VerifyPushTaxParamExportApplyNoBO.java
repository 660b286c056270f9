/*
 * Serializable bean that wraps a single apply number for export.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class VerifyPushTaxParamExportApplyNoBO implements Serializable {
    private static final long serialVersionUID = -7556829442872331611L;
    private String applyNo;
}
