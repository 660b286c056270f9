/*
 * Resolves a sub-account ID to its project: the sub-account is loaded with its main account, and
 * only sub-accounts of the default service type get project ID and name filled in from the
 * organization lookup; any other type returns an empty response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.SelectProjectNameBySubAcctBusiService;
import com.zenronix.pfscext.api.busi.bo.SelectProjectNameBySubAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.SelectProjectNameBySubAcctRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description:根据子账户ID获取项目名称
 */
@Service
public class SelectProjectNameBySubAcctBusiServiceImpl implements SelectProjectNameBySubAcctBusiService {

    @Autowired
    private SubAccountService subAccountService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public SelectProjectNameBySubAcctRspBO select(SelectProjectNameBySubAcctReqBO reqBO) {
        SelectProjectNameBySubAcctRspBO rspBO = new SelectProjectNameBySubAcctRspBO();
        // A missing sub-account ID fails with code 0001 before any lookup runs.
        if(reqBO.getSubAcct() == null){
            throw new PfscExtBusinessException("0001","子账户[subAcct]不能为空");
        }
        SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(reqBO.getSubAcct());
        // An unknown sub-account raises code 18000 rather than returning an empty response.
        if(subAcctInfoExt == null){
            throw new PfscExtBusinessException("18000","子账户不存在");
        }
        // The constant's code is compared first, so a null service type simply skips the block and
        // leaves both project fields null.
        if(SubAccountServiceType.DEFAULT.getCode().equals(subAcctInfoExt.getServiceType())) {
            rspBO.setProjectId(subAcctInfoExt.getProjectId());
            // The name is taken from the organization record's accountName field.
            rspBO.setProjectName(organizationInfoService.queryProjectName(subAcctInfoExt.getProjectId()).getAccountName());
        }
        return rspBO;
    }
}
