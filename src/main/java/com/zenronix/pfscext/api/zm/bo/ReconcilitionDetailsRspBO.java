/*
 * Response for one reconciliation statement: its code, supplier name, month, user name and its
 * detail rows.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not base-class
 * fields.
 */
@Data
public class ReconcilitionDetailsRspBO extends PfscExtRspBaseBO {
    
    /**
     * 对账单号.
     */
    private String reconciliationCode;

    /**
     * 供应商名称
     */
    private String supName;

    /**
     * 月份
     */
    private String reconcilitionDate;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 对账详情表
     */
    private List<ReconcilitionDetails> reconcilitionDetails;
}
