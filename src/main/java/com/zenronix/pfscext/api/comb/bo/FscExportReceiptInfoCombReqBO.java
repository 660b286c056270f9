/*
 * Request for an inbound receipt export, keyed by a single application number on top of
 * PfscExtReqBaseBO; equals and hashCode include the base fields.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 导出入库信息入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscExportReceiptInfoCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3644463177139110652L;

    /**
     * 申请单号
     */
    private String applyNo;
}
