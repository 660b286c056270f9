/*
 * Declares two queries over credit-line detail records that take the same request type and produce
 * the same row type. One returns a plain list, and the other wraps the rows in a paged response.
 * The plain-list method's name refers to distinct rows and summed changes.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailDisFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailFscQryListReqBo;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiCreditLineDetailQryService {

    /**
     * 信用额度明细表查询
     *
     * @param reqPage 请求参数
     */
    public List<CreditLineDetailDisFscQryListRspBo> distinctAndSumChangeInfo(CreditLineDetailFscQryListReqBo reqPage);

    /**
     * 信用额度明细表查询
     *
     * @param reqPage 请求参数
     * @return page
     */
    public RspPage<CreditLineDetailDisFscQryListRspBo> creditLineDetailQryRecord(CreditLineDetailFscQryListReqBo reqPage);
}
