/*
 * Request naming the apply number whose export status is queried.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.Data;

@Data
public class BillApplyInfoExportStatusQryReqBO extends PfscExtReqBaseBO {
    private String applyNo;
}
