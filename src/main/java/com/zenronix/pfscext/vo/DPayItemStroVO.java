package com.zenronix.pfscext.vo;

import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceSyncErpBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <h1>结算凭证接口信息</h1>
 */
@Data
public class DPayItemStroVO implements Serializable {

    /**
     * erp入库单编号
     */
    private String pkStroHead;

    /**
     * 结算凭证列表
     */
    private List<BusiApplyInvoiceSyncErpBO> busiApplyInvoiceSyncErpBOS;

}
