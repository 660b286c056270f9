/*
 * Wraps two enterprise account queries of the member service and converts their results for the
 * finance side. qryEnterpriseAccounts forwards filter and paging fields to the paged member query.
 * It then copies page-level properties and rebuilds each row as an FscUmcEnterpriseAccountBO.
 * qryOrgIdList runs the unpaged account list query for one delivery center and collects each row's
 * org ID. Neither method keeps state beyond the injected service beans, and both log the request
 * or response as JSON at debug level.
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

/**
 * 对会员服务外部接口
 * */
@Service("fscUmcQryEnterpriseAccountsAbilityService")
public class FscUmcQryEnterpriseAccountsAbilityServiceImpl implements FscUmcQryEnterpriseAccountsAbilityService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscUmcQryEnterpriseAccountsAbilityServiceImpl.class);

    @Autowired
    private UmcQryEnterpriseAccountsAbilityService umcQryEnterpriseAccountsAbilityService;
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * 批量查询账套信息
     */
    @Override
    public FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> qryEnterpriseAccounts(FscUmcQryEnterpriseAccountsAbilityReqBO fscUmcQryEnterpriseAccountsAbilityReqBO) {
        // Only four request fields are forwarded: the in and not-in account filters, page number
        // and page size.
        UmcQryEnterpriseAccountsAbilityReqBO reqBO = new UmcQryEnterpriseAccountsAbilityReqBO();
        reqBO.setInAccountIds(fscUmcQryEnterpriseAccountsAbilityReqBO.getInAccountIds());
        reqBO.setNotInAccounts(fscUmcQryEnterpriseAccountsAbilityReqBO.getNotInAccounts());
        reqBO.setPageNo(fscUmcQryEnterpriseAccountsAbilityReqBO.getPageNo());
        reqBO.setPageSize(fscUmcQryEnterpriseAccountsAbilityReqBO.getPageSize());
        // The result may be null, so every later read is guarded.
        UmcRspPageBO<UmcEnterpriseAccountBO> list = umcQryEnterpriseAccountsAbilityService.qryEnterpriseAccounts(reqBO);
        LOGGER.debug("调用会员批量查询账套信息返回结果：" + JSON.toJSONString(list));
        // This page object is returned even when the member service gives null, so callers get an
        // empty page rather than null.
        FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> fscList = new FscSupplierPageRspBo<>();
        if (list != null) {
            // Copies properties with matching names, such as paging totals, from the member page
            // onto the finance page; the row list is rebuilt below.
            BeanUtils.copyProperties(list, fscList);
            List<FscUmcEnterpriseAccountBO> enterpriseAccountBOS = new ArrayList<>();
            // When rows are null or empty, setRows is not called here.
            if(list.getRows()!=null && list.getRows().size()>0){
                for(UmcEnterpriseAccountBO umcEnterpriseAccountBO:list.getRows()){
                    FscUmcEnterpriseAccountBO fscUmcEnterpriseAccountBO = new FscUmcEnterpriseAccountBO();
                    // Converts each row by matching property names; a property present in only one
                    // class keeps its default value.
                    BeanUtils.copyProperties(umcEnterpriseAccountBO,fscUmcEnterpriseAccountBO);
                    enterpriseAccountBOS.add(fscUmcEnterpriseAccountBO);
                }
                // Replaces the row list with the converted rows, kept in the member service's
                // order.
                fscList.setRows(enterpriseAccountBOS);
            }
        }
        LOGGER.debug("调用会员supplier返回结果：" + JSON.toJSONString(fscList));
        return fscList;
    }

    /**
     * 根据登录用户所属配送中心查询所属部门ID列表(采购单位)
     *
     * @param orgId 登录用户所属中心ID
     * @return 配送中心下所有部门ID
     */
    @Override
    public List<Long> qryOrgIdList(Long orgId) {
        // The list is never null; it stays empty when the response is null or has no rows.
        List<Long> purchaseOrgList = new ArrayList<>();
        // 获取会员服务查询机构列表入参
        UmcQryEnterpriseAccountListNoPageAbilityReqBO reqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
        // 按配送中心ID查询
        reqBO.setDeliveryCenterId(orgId);
        LOGGER.debug("调用会员服务查询机构列表入参：" + JSON.toJSONString(reqBO));
        UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(reqBO);
        LOGGER.debug("调用会员服务查询机构列表出参：" + JSON.toJSONString(rspBO));
        if (rspBO != null && rspBO.getRows() != null && rspBO.getRows().size() > 0) {
            for (UmcEnterpriseAccountAbilityBO bo : rspBO.getRows()) {
                // Adds one entry per row in response order, keeping duplicates and null org IDs as
                // returned.
                purchaseOrgList.add(bo.getOrgId());
            }
        }
        LOGGER.debug("调用会员查询所属配送中心采购单位返回结果：" + JSON.toJSONString(purchaseOrgList));
        return purchaseOrgList;
    }
}
