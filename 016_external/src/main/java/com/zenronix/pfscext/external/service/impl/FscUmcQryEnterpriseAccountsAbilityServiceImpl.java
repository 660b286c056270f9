/*
 * Wraps two member-center account queries. qryEnterpriseAccounts forwards ID filters and paging to
 * a paged remote query and converts the page into this module's page type. qryOrgIdList asks for
 * all accounts under one delivery center, without paging, and keeps only their organisation IDs.
 * Both log the remote call as JSON at debug level and return a non-null result even when the
 * remote side returns null.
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

import org.apache.dubbo.config.annotation.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 会员批量查询账套信息
 */
@Service("fscUmcQryEnterpriseAccountsAbilityService")
public class FscUmcQryEnterpriseAccountsAbilityServiceImpl implements FscUmcQryEnterpriseAccountsAbilityService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscUmcQryEnterpriseAccountsAbilityServiceImpl.class);

    /**
     * Paged account query used by qryEnterpriseAccounts.
     */
    @Reference(interfaceClass = UmcQryEnterpriseAccountsAbilityService.class, version = "1.0.0", group = "service")
    private UmcQryEnterpriseAccountsAbilityService umcQryEnterpriseAccountsAbilityService;

    /**
     * Unpaged account list query used by qryOrgIdList.
     */
    @Reference(interfaceClass = UmcQryEnterpriseAccountListAbilityService.class, version = "1.0.0", group = "service")
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Override
    public FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> qryEnterpriseAccounts(FscUmcQryEnterpriseAccountsAbilityReqBO fscUmcQryEnterpriseAccountsAbilityReqBO) {
        UmcQryEnterpriseAccountsAbilityReqBO reqBO = new UmcQryEnterpriseAccountsAbilityReqBO();
        // The include and exclude filters are passed through unchanged; nothing here checks that
        // either one is set.
        reqBO.setInAccountIds(fscUmcQryEnterpriseAccountsAbilityReqBO.getInAccountIds());
        reqBO.setNotInAccounts(fscUmcQryEnterpriseAccountsAbilityReqBO.getNotInAccounts());
        //分页参数
        reqBO.setPageNo(fscUmcQryEnterpriseAccountsAbilityReqBO.getPageNo());
        // Page number and size go through as given, so validating them is left to the remote
        // service.
        reqBO.setPageSize(fscUmcQryEnterpriseAccountsAbilityReqBO.getPageSize());

        /**
         * 调用会员服务查询账套并返回结果
         * */
        UmcRspPageBO<UmcEnterpriseAccountBO> list = umcQryEnterpriseAccountsAbilityService.qryEnterpriseAccounts(reqBO);
        LOGGER.debug("调用会员批量查询账套信息返回结果：" + JSON.toJSONString(list));
        FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> fscList = new FscSupplierPageRspBo<>();
        if(list != null){
            //公共rspbo
            BeanUtils.copyProperties(list,fscList);
            //每行数据
            List<FscUmcEnterpriseAccountBO> enterpriseAccountBOS = new ArrayList<>();
            // When rows are null or empty, setRows is not called, so the result keeps whatever
            // rows value the property copy left behind.
            if(list.getRows() != null && list.getRows().size() > 0){
                for(UmcEnterpriseAccountBO umcEnterpriseAccountBO : list.getRows()){
                    FscUmcEnterpriseAccountBO fscUmcEnterpriseAccountBO = new FscUmcEnterpriseAccountBO();
                    // Each row is copied into a fresh object, and only properties whose names and
                    // types match on both classes carry over.
                    BeanUtils.copyProperties(umcEnterpriseAccountBO,fscUmcEnterpriseAccountBO);
                    enterpriseAccountBOS.add(fscUmcEnterpriseAccountBO);
                }
                fscList.setRows(enterpriseAccountBOS);
            }
        }
        LOGGER.debug("调用会员supplier返回结果：" + JSON.toJSONString(fscList));
        return fscList;
    }

    @Override
    public List<Long> qryOrgIdList(Long orgId) {
        // Returned as is when nothing is found, so callers get an empty list rather than null.
        List<Long> purchaseOrgList = new ArrayList<>();
        // 根据配送中心ID查询所属配送中心采购单位列表
        UmcQryEnterpriseAccountListNoPageAbilityReqBO reqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
        // The organisation ID argument is sent as a delivery center ID, and a null value is
        // forwarded without a check.
        reqBO.setDeliveryCenterId(orgId);
        LOGGER.debug("调用会员服务查询机构列表入参：" + JSON.toJSONString(reqBO));
        UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(reqBO);
        LOGGER.debug("调用会员服务查询机构列表出参：" + JSON.toJSONString(rspBO));
        if (rspBO != null && rspBO.getRows() != null && rspBO.getRows().size() > 0) {
            for (UmcEnterpriseAccountAbilityBO bo : rspBO.getRows()) {
                // IDs are added in response order, with no removal of duplicates or of null
                // organisation IDs.
                purchaseOrgList.add(bo.getOrgId());
            }
        }
        LOGGER.debug("调用会员查询所属配送中心采购单位返回结果：" + JSON.toJSONString(purchaseOrgList));
        return purchaseOrgList;
    }
}
