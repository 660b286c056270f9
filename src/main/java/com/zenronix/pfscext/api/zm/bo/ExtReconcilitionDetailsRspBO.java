package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 对账流水详情
 */
@Data
public class ExtReconcilitionDetailsRspBO extends PfscExtRspBaseBO {
    /**
     * 流水号
     */
    private String reconciliationCode;
    /**
     * 供应商名称
     */
    private String supName;
    /**
     * 对账日期
     */
    private String reconcilitionDate;
    /**
     * 用户中心名
     */
    private String userName;
    /**
     * 无需验收对账明细
     */
    private List<ReconcilitionDetails> NoacceptanceDetails;
    /**
     * 已达成对账明细
     */
    private List<ReconcilitionDetails> ReconciliationY;
    /**
     * 未达成对账明细
     */
    private List<ReconcilitionDetails> ReconciliationN;
}
