/*
 * Updates a sub-account's overdraft and status, recording the acting user and org as the updater.
 * subAcctNo and status are required, and the stored account is read first. When the request
 * carries a companyId, that read checks the account belongs to that company. After
 * SubAccountService.modifySubAccount the account is reread and the response is built from that
 * stored state by initRespBo.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiProSubAccountEditService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 专业公司子账号修改服务实现
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiProSubAccountEditService.class)
public class BusiProSubAccountEditServiceImpl implements BusiProSubAccountEditService {

    /**
     * Field injection, so both services are set by the container after construction and are null
     * if the class is built by hand.
     */
    @Autowired
    private SubAccountService subAcctService;

    @Autowired
    private SubAccountRespInitService initSerivce;

    /**
     * 更新账号相关信息
     */
    public BusiSubAccountInfoRspBO updateSubAccount(BusiSubAccountInfoReqBO reqBO) {

        // The caller's org is stored as the updating org, not as the account's owning org.
        Long orgId = reqBO.getOrgId();
        //修改子账号信息
        SubAcctInfo subAcct = new SubAcctInfo();
        subAcct.setUpdateId(reqBO.getUserId());
        subAcct.setUpdateOrgId(orgId);
        subAcct.setMainAcctNo(reqBO.getMainAcctNo());
        subAcct.setSubAcctNo(reqBO.getSubAcctNo());
        subAcct.setOverdraft(reqBO.getOverdraft());

        subAcct.setStatus(reqBO.getStatus());

        // Spring's isEmpty is true for null or an empty string, so a missing sub-account number is
        // rejected before any lookup.
        if(StringUtils.isEmpty(subAcct.getSubAcctNo())){

            throw new PfscExtBusinessException("0001","subAcctNo\u4e0d\u80fd\u4e3a\u7a7a");

        }

        if(StringUtils.isEmpty(subAcct.getStatus())){

            throw new PfscExtBusinessException("0001","status\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // The stored account is loaded before modifying so its superiorOrgId can be compared with
        // the caller's company.
        SubAcctInfoExt subAcctInfoExt = subAcctService.getWithMainAccount(subAcct.getSubAcctNo());

        // The ownership check runs only when companyId is given; a mismatch throws with code
        // "18000".
        if(!StringUtils.isEmpty(reqBO.getCompanyId())){
            if(!reqBO.getCompanyId().equals(subAcctInfoExt.getSuperiorOrgId())){
                throw new PfscExtBusinessException("18000","\u4e0d\u80fd\u529e\u7406\u5176\u4ed6\u516c\u53f8\u7684\u4e1a\u52a1");
            }

            if(!reqBO.getCompanyId().equals(subAcctInfoExt.getSuperiorOrgId())){
                throw new PfscExtBusinessException("18000","\u4e0d\u80fd\u529e\u7406\u5176\u4ed6\u516c\u53f8\u7684\u4e1a\u52a1");
            }

        }


        // The account is reloaded by the number the modify call returns, so the response shows
        // stored values rather than the request's.
        subAcct = subAcctService.modifySubAccount(subAcct);
        subAcctInfoExt = subAcctService.getWithMainAccount(subAcct.getSubAcctNo());
        BusiSubAccountInfoRspBO respBo = new BusiSubAccountInfoRspBO();
        initSerivce.initRespBo(subAcctInfoExt,respBo);
        return respBo;
    }
}
