/*
 * Builds the sub-account response for one sub-account record. It copies the record's matching
 * properties, then maps audit, owner and company fields whose names differ. It adds organization
 * names and project details from the organization service, and display texts for order source,
 * service type and status from the dictionary service. The company type text comes from its enum.
 * The instance keeps no state between calls other than the two injected services.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("subAccountRespInitService")
public class SubAccountRespInitServiceImpl implements SubAccountRespInitService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SubAccountRespInitServiceImpl.class);
    private final OrganizationInfoService orgService;
    private final DictionaryAtomService dictionaryAtomService;

    /**
     * Spring injects both services through this constructor, and they are final, so each call to
     * initRespBo uses the same two instances.
     */
    @Autowired
    public SubAccountRespInitServiceImpl(OrganizationInfoService orgService, DictionaryAtomService dictionaryAtomService) {
        this.orgService = orgService;
        this.dictionaryAtomService = dictionaryAtomService;
    }

    @Override
    public void initRespBo(SubAcctInfoExt subAcct, BusiSubAccountInfoRspBO respBo) {
        String name;
        // Copies properties with the same names first, so the explicit setters below run
        // afterwards and decide the final values of the fields they touch.
        BeanUtils.copyProperties(subAcct, respBo);
        respBo.setCreateUser(subAcct.getLoginId());
        respBo.setCreateOrgId(subAcct.getCreateOrgId());
        respBo.setUpdateUser(subAcct.getUpdateId());
        respBo.setUpdateOrgId(subAcct.getUpdateOrgId());
        respBo.setSubAcctNo(subAcct.getSubAcctNo());
        respBo.setAcctCompanyType(subAcct.getCompanyType());
        respBo.setAcctOrgId(subAcct.getOrgId());
        // The same local variable is reused later for each dictionary description.
        name = orgService.queryOrgName(subAcct.getOrgId());
        respBo.setAcctOrgName(name);
        // This one project lookup supplies three values: the project description, the virtual flag
        // and the flag's display text.
        ProjectInfoBO projectInfoFromAmcBO = orgService.queryProjectName(subAcct.getProjectId());
        // The guard keeps the object from being serialized to JSON unless debug logging is on.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("调会员账套信息详情查询返回：" + JSON.toJSONString(projectInfoFromAmcBO));
        }
        respBo.setProjectDescr(projectInfoFromAmcBO.getAccountName());
        respBo.setVirtual(projectInfoFromAmcBO.getIsShadowAccount());
        respBo.setVirtualStr(projectInfoFromAmcBO.getIsShadowAccountStr());
        // The superior organization's name is resolved with the same name query as the account's
        // own organization.
        respBo.setSuperiorOrgName(orgService.queryOrgName(subAcct.getSuperiorOrgId()));
        // The dictionary is queried only for source codes the enum recognizes; for other codes,
        // sourceDescr is not set here.
        OrderSource ordSource = OrderSource.getInstance(subAcct.getSource());
        if (ordSource != null) {
            DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
            dictionaryAtomReqBo.setCode(subAcct.getSource());
            dictionaryAtomReqBo.setpCode("ORDER_SOURCE");
            DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
            // A description is read only when the response code is "0000" and the data map is
            // non-empty, otherwise it is "". The source code itself is the map key, so source "1"
            // reads getData().get("1"), which gives null if that key is absent.
            name = "0000".equals(dictionaryAtomRspBo.getRespCode()) && !CollectionUtils.isEmpty(dictionaryAtomRspBo.getData()) ? dictionaryAtomRspBo.getData().get(subAcct.getSource()) : "";
            respBo.setSourceDescr(name);
        }
        SubAccountServiceType srvType = SubAccountServiceType.convert(subAcct.getServiceType());
        if (srvType != null) {
            DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
            // String.valueOf makes the same text key for the request code and for the lookup in
            // the map.
            dictionaryAtomReqBo.setCode(String.valueOf(subAcct.getServiceType()));
            dictionaryAtomReqBo.setpCode("SERVICE_TYPE");
            DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
            name = "0000".equals(dictionaryAtomRspBo.getRespCode()) && !CollectionUtils.isEmpty(dictionaryAtomRspBo.getData()) ? dictionaryAtomRspBo.getData().get(String.valueOf(subAcct.getServiceType())) : "";
            respBo.setServiceTypeDescr(name);
        }
        // Status follows the same pattern under the ACCT_STATUS parent code, with the raw status
        // string as both request code and map key.
        SubAccountStatus sta = SubAccountStatus.getCode(subAcct.getStatus());
        if (sta != null) {
            DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
            dictionaryAtomReqBo.setCode(subAcct.getStatus());
            dictionaryAtomReqBo.setpCode("ACCT_STATUS");
            DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
            name = "0000".equals(dictionaryAtomRspBo.getRespCode()) && !CollectionUtils.isEmpty(dictionaryAtomRspBo.getData()) ? dictionaryAtomRspBo.getData().get(subAcct.getStatus()) : "";
            respBo.setStatusDescr(name);
        }
        // The company type text comes from the enum, not the dictionary, and is left unset when
        // the code does not convert.
        CompanyType companyType = CompanyType.convert(subAcct.getCompanyType());
        if (companyType != null) {
            respBo.setAcctCompanyTypeDescr(companyType.getDescr());
        }
    }

}
