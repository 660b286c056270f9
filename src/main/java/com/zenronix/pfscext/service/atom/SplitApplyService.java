/*
 * Declares one operation that splits a list of sale orders into grouped lists, given a
 * controlEnterpriseNo.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.SaleOrderInfo;

import java.util.List;

public interface SplitApplyService {

    /**
     * 申请单拆分服务
     *
     * controlEnterpriseNo 控股企业编号
     *
     * @param applyInfo 申请单服务
     */
    public List<List<SaleOrderInfo>> splitApply(List<SaleOrderInfo> applyInfo, String controlEnterpriseNo);

}
