/*
 * Adapts two member-center account queries for the settlement side. qryEnterpriseAccounts copies
 * the paging and ID filters into a member-center request and calls the paged account query. It
 * then converts the page and each row into settlement-side types by property copying. qryOrgIdList
 * asks the unpaged account list for one delivery center and reduces each row to its organisation
 * ID. Both return a non-null result even when the remote call returns null.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.FscUmcQryEnterpriseAccountsAbilityService;
import com.zenronix.pfscext.external.api.bo.FscSupplierPageRspBo;
import com.zenronix.pfscext.external.api.bo.FscUmcEnterpriseAccountBO;
import com.zenronix.pfscext.external.api.bo.FscUmcQryEnterpriseAccountsAbilityReqBO;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountsAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountsAbilityReqBO;
import com.zenronix.umcext.bo.base.UmcRspPageBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("fscUmcQryEnterpriseAccountsAbilityService")
public class FscUmcQryEnterpriseAccountsAbilityServiceImpl implements FscUmcQryEnterpriseAccountsAbilityService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscUmcQryEnterpriseAccountsAbilityServiceImpl.class);

    /**
     * Backs the paged query in qryEnterpriseAccounts.
     */
    @Autowired
    private UmcQryEnterpriseAccountsAbilityService umcQryEnterpriseAccountsAbilityService;

    /**
     * Backs the unpaged lookup by delivery center in qryOrgIdList.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * 根据账套ID，或不包含id,获取财务supplier信息
     */
    @Override
    public FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> qryEnterpriseAccounts(FscUmcQryEnterpriseAccountsAbilityReqBO fscUmcQryEnterpriseAccountsAbilityReqBO) {
        // Only the four fields set below are passed on; no other field of the incoming request
        // reaches the member-center query.
        UmcQryEnterpriseAccountsAbilityReqBO umcQryEnterpriseAccountsAbilityReqBO = new UmcQryEnterpriseAccountsAbilityReqBO();
        umcQryEnterpriseAccountsAbilityReqBO.setInAccountIds(fscUmcQryEnterpriseAccountsAbilityReqBO.getInAccountIds());
        umcQryEnterpriseAccountsAbilityReqBO.setNotInAccounts(fscUmcQryEnterpriseAccountsAbilityReqBO.getNotInAccounts());
        umcQryEnterpriseAccountsAbilityReqBO.setPageNo(fscUmcQryEnterpriseAccountsAbilityReqBO.getPageNo());
        umcQryEnterpriseAccountsAbilityReqBO.setPageSize(fscUmcQryEnterpriseAccountsAbilityReqBO.getPageSize());
        UmcRspPageBO<UmcEnterpriseAccountBO> list = umcQryEnterpriseAccountsAbilityService.qryEnterpriseAccounts(umcQryEnterpriseAccountsAbilityReqBO);
        LOGGER.debug("调用会员批量查询账套信息返回结果：" + JSON.toJSONString(list));
        // Created before the null check, so a null remote result still yields an empty page
        // object.
        FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> fscList = new FscSupplierPageRspBo();
        if (list != null) {
            // copyProperties copies each property whose name matches and whose type is assignable.
            // Properties with no counterpart on the target are skipped without error.
            BeanUtils.copyProperties(list, fscList);
            List<FscUmcEnterpriseAccountBO> enterpriseAccountBOS = new ArrayList();
            // When the source rows are null or empty this block is skipped, and fscList keeps
            // whatever rows value the page copy left.
            if (list.getRows() != null && list.getRows().size() > 0) {
                for (UmcEnterpriseAccountBO umcEnterpriseAccountBO : list.getRows()) {
                    FscUmcEnterpriseAccountBO fscUmcEnterpriseAccountBO = new FscUmcEnterpriseAccountBO();
                    // Each row is a shallow copy: matching properties are copied by name, and any
                    // nested objects are shared with the source row rather than duplicated.
                    BeanUtils.copyProperties(umcEnterpriseAccountBO, fscUmcEnterpriseAccountBO);
                    enterpriseAccountBOS.add(fscUmcEnterpriseAccountBO);
                }
                // Replaces the rows left by the page copy with the converted list, keeping the
                // source order.
                fscList.setRows(enterpriseAccountBOS);
            }
        }
        LOGGER.debug("调用会员supplier返回结果：" + JSON.toJSONString(fscList));
        return fscList;
    }

    /**
     * 查询配送中心下属采购单位的机构ID列表
     */
    @Override
    public List<Long> qryOrgIdList(Long orgId) {
        // Returned unchanged when the service yields no rows, so callers get an empty list, not
        // null.
        List<Long> purchaseOrgList = new ArrayList<Long>();
        UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
        // orgId is passed through unchecked, so a null value reaches the service as a null
        // delivery-center filter.
        umcQryEnterpriseAccountListNoPageAbilityReqBO.setDeliveryCenterId(orgId);
        LOGGER.debug("调用会员服务查询机构列表入参：" + JSON.toJSONString(umcQryEnterpriseAccountListNoPageAbilityReqBO));
        UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
        LOGGER.debug("调用会员服务查询机构列表出参：" + JSON.toJSONString(rspBO));
        if (rspBO != null && rspBO.getRows() != null && rspBO.getRows().size() > 0) {
            // One ID is added per row, in response order. Duplicate or null org IDs are kept as
            // returned.
            for (UmcEnterpriseAccountAbilityBO bo : rspBO.getRows()) {
                purchaseOrgList.add(bo.getOrgId());
            }
        }
        LOGGER.debug("调用会员查询所属配送中心采购单位返回结果：" + JSON.toJSONString(purchaseOrgList));
        return purchaseOrgList;
    }

}
