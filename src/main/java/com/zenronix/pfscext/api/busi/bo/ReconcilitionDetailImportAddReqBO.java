/*
 * Wraps one list of item rows on top of the base request fields. The setter stores the caller's
 * list reference as given, so later changes to that list show through the getter.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 新增销售对账单临时数据表入参BO
 */
public class ReconcilitionDetailImportAddReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4643454104073968430L;
    private List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddReqBOList;

    public List<ReconcilitionDetailImportRedisAddItemReqBO> getReconcilitionDetailImportRedisAddReqBOList() {
        return reconcilitionDetailImportRedisAddReqBOList;
    }

    public void setReconcilitionDetailImportRedisAddReqBOList(List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddReqBOList) {
        this.reconcilitionDetailImportRedisAddReqBOList = reconcilitionDetailImportRedisAddReqBOList;
    }

    @Override
    public String toString() {
        // Unlike ReconciliationReqBo, this class's fields come first and the parent's text is
        // appended after a space.
        return "ReconcilitionDetailImportAddReqBO{" +
                "reconcilitionDetailImportRedisAddReqBOList=" + reconcilitionDetailImportRedisAddReqBOList +
                "} " + super.toString();
    }
}
