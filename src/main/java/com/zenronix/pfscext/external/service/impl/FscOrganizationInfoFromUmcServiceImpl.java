/*
 * Answers lookups for organizations, accounts (returned as ProjectInfoBO), suppliers and service
 * departments by calling injected member-center ability services. Each public method builds one
 * request object, logs it as JSON at debug level, makes a single remote call, null-checks the
 * response and its rows, then extracts fields or copies them into local business objects. The
 * result is logged and returned. No mutable state is shared: the class holds only injected
 * services and two paging constants, so methods are independent and may be called in any order.
 * The array overloads convert to lists and delegate to the list versions.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.FscOrganizationInfoFromUmcService;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityReqPageBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQrySysOrgServDepartAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQrySysOrgServDepartAbilityRspBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umc.ability.org.UmcQrySysOrgServDepartAbilityService;
import com.zenronix.umc.base.bo.UmcRspListBO;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.account.UmcQryAccountByServiceDepartAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountWithOrgServDepartAbilityService;
import com.zenronix.umcext.ability.account.UmcQryUpOrgComByAccountAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryAccountByServiceDepartAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountWithOrgServDepartAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountWithOrgServDepartAbilityRspBO;
import com.zenronix.umcext.ability.account.bo.UmcQryUpOrgComByAccountAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryUpOrgComByAccountAbilityRspBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 从会员中心查询机构信息实现
 */
@Service("fscOrganizationInfoFromUmcService")
public class FscOrganizationInfoFromUmcServiceImpl implements FscOrganizationInfoFromUmcService {

    /**
     * Every method logs its request, the raw response and its own result through this logger at
     * debug level, serialized with fastjson.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FscOrganizationInfoFromUmcServiceImpl.class);

    /**
     * Batch queries always ask for the first page and pair it with DEFAULT_PAGE_SIZE, so each
     * batch lookup is one request and no paging loop exists here.
     */
    private static final Integer DEFAULT_PAGE_NO = 1;

    /**
     * Page size meant to cover every match in one page, used with DEFAULT_PAGE_NO by
     * queryOrgNames, getChildrenOrgIds, querySuppliesName and querySupplies.
     */
    private static final Integer DEFAULT_PAGE_SIZE = 999999;

    /**
     * Serves both the single-organization detail lookup in queryOrgName and the list lookup shared
     * by queryOrgNames and getChildrenOrgIds.
     */
    @Autowired
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;

    /**
     * Supplier list service used by querySupplierName, querySuppliesName and querySupplies; only
     * the two batch methods set paging on its request.
     */
    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;

    /**
     * Account detail service shared by queryProjectInfo and queryParentAccountId, which send the
     * same request and read different parts of the answer.
     */
    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    /**
     * Service-department query used only by queryServiceDepartName.
     */
    @Autowired
    private UmcQrySysOrgServDepartAbilityService umcQrySysOrgServDepartAbilityService;

    /**
     * Account query used only by queryServiceDepartNameByAccountIds to read each account's
     * service-department name.
     */
    @Autowired
    private UmcQryEnterpriseAccountWithOrgServDepartAbilityService umcQryEnterpriseAccountWithOrgServDepartAbilityService;

    /**
     * Used only by queryBranchCompanyByAccountId; its response list type comes from the umcext
     * package, not the imported umc base one.
     */
    @Autowired
    private UmcQryUpOrgComByAccountAbilityService umcQryUpOrgComByAccountAbilityService;

    /**
     * Used only by queryProjectInfoByServDepartId to list the accounts under a set of service
     * departments.
     */
    @Autowired
    private UmcQryAccountByServiceDepartAbilityService umcQryAccountByServiceDepartAbilityService;

    /**
     * Never returns null: a null id skips the remote call, and a missing response, a missing
     * organization object or a null name all end as "". For example, orgId null gives "" with no
     * call, and an organization whose name is null also gives "".
     */
    @Override
    public String queryOrgName(Long orgId) {
        //初始值
        //*****************************重新组装入参实体
        String orgName = "";
        // The guard keeps a null id out of the request; orgName then keeps its initial "".
        if (orgId != null) {
            UmcEnterpriseOrgQueryAbilityReqBO umcEnterpriseOrgQueryAbilityReqBO = new UmcEnterpriseOrgQueryAbilityReqBO();
            umcEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(orgId);
            LOGGER.debug(("调用会员中心服务查询机构名称入参：" + JSON.toJSONString(umcEnterpriseOrgQueryAbilityReqBO)));
            UmcEnterpriseOrgDetailAbilityRspBO umcEnterpriseOrgDetailAbilityRspBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcEnterpriseOrgQueryAbilityReqBO);
            LOGGER.debug(("调用会员中心服务查询机构名称返回出参：" + JSON.toJSONString(umcEnterpriseOrgDetailAbilityRspBO)));
            // Both checks guard the getter chain below; if either fails, orgName stays "".
            if (umcEnterpriseOrgDetailAbilityRspBO != null && umcEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO() != null) {
                orgName = umcEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getOrgName();
            }
        }
        //****************************若空，则重新初始化
        orgName = orgName == null ? "" : orgName;
        //****************************返回对象
        LOGGER.debug(("调用会员查询机构名称supplier出参：" + JSON.toJSONString(orgName)));
        return orgName;
    }

    /**
     * Makes one batch call for all ids and returns names in the order of the returned rows, not
     * the order of the input. Ids with no matching row add nothing, so positions need not line up
     * with the input: for ids [5, 7] where only 7 exists, the result is one name. Null names from
     * rows are added as they are. A null or empty list returns an empty list with no call.
     */
    @Override
    public List<String> queryOrgNames(List<Long> orgIds) {
        //初始值
        //*****************************重新组装入参实体
        List<String> orgNames = new ArrayList<>();
        // CollectionUtils.isEmpty treats null and empty alike, so neither reaches the remote
        // service.
        if (!CollectionUtils.isEmpty(orgIds)) {
            UmcEnterpriseOrgAbilityReqPageBO umcEnterpriseOrgAbilityReqPageBO = new UmcEnterpriseOrgAbilityReqPageBO();
            umcEnterpriseOrgAbilityReqPageBO.setOrgIds(orgIds);
            umcEnterpriseOrgAbilityReqPageBO.setPageNo(DEFAULT_PAGE_NO);
            umcEnterpriseOrgAbilityReqPageBO.setPageSize(DEFAULT_PAGE_SIZE);
            LOGGER.debug(("调用会员中心服务批量查询机构名称入参：" + JSON.toJSONString(umcEnterpriseOrgAbilityReqPageBO)));
            UmcRspListBO<UmcEnterpriseOrgAbilityBO> umcEnterpriseOrgAbilityBORspPageBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgList(umcEnterpriseOrgAbilityReqPageBO);
            LOGGER.debug(("调用会员中心服务批量查询机构名称返回出参：" + JSON.toJSONString(umcEnterpriseOrgAbilityBORspPageBO)));
            if (umcEnterpriseOrgAbilityBORspPageBO != null && !CollectionUtils.isEmpty(umcEnterpriseOrgAbilityBORspPageBO.getRows())) {
                for (UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO : umcEnterpriseOrgAbilityBORspPageBO.getRows()) {
                    orgNames.add(umcEnterpriseOrgAbilityBO.getOrgName());
                }
            }
        }
        //****************************返回对象
        LOGGER.debug(("调用会员批量查询机构名称supplier出参：" + JSON.toJSONString(orgNames)));
        return orgNames;
    }

    /**
     * The array must not be null, because Arrays.stream throws NullPointerException on it. An
     * empty array reaches the list version, makes no call and comes back as an empty array.
     */
    @Override
    public String[] queryOrgNames(Long[] orgIds) {
        List<String> orgNamesArry = queryOrgNames(Arrays.stream(orgIds).collect(Collectors.toList()));
        // Passing a zero-length array lets toArray allocate one sized to the list.
        return orgNamesArry.toArray(new String[0]);
    }

    /**
     * Returns the parent id followed by the ids of the rows the service lists under that parent
     * filter. No recursion happens here, so any deeper levels appear only if the service itself
     * returns them.
     */
    @Override
    public List<Long> getChildrenOrgIds(Long parentOrgId) {
        // **************************返回初始值
        List<Long> orgIds = new ArrayList<>();
        // The parent is added before the null check, so it always heads the result: parent 10 with
        // rows 11 and 12 gives [10, 11, 12], and a null parent gives [null] with no remote call.
        orgIds.add(parentOrgId);
        // ****************************重新组装入参实体
        if (parentOrgId != null) {
            UmcEnterpriseOrgAbilityReqPageBO umcEnterpriseOrgAbilityReqPageBO = new UmcEnterpriseOrgAbilityReqPageBO();
            umcEnterpriseOrgAbilityReqPageBO.setParentIdWeb(parentOrgId);
            umcEnterpriseOrgAbilityReqPageBO.setPageNo(DEFAULT_PAGE_NO);
            umcEnterpriseOrgAbilityReqPageBO.setPageSize(DEFAULT_PAGE_SIZE);
            LOGGER.debug(("调用会员中心服务查询子机构列表入参：" + JSON.toJSONString(umcEnterpriseOrgAbilityReqPageBO)));
            UmcRspListBO<UmcEnterpriseOrgAbilityBO> umcEnterpriseOrgAbilityBORspPageBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgList(umcEnterpriseOrgAbilityReqPageBO);
            LOGGER.debug(("调用会员中心服务查询子机构列表返回出参：" + JSON.toJSONString(umcEnterpriseOrgAbilityBORspPageBO)));
            if (umcEnterpriseOrgAbilityBORspPageBO != null && !CollectionUtils.isEmpty(umcEnterpriseOrgAbilityBORspPageBO.getRows())) {
                for (UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO : umcEnterpriseOrgAbilityBORspPageBO.getRows()) {
                    orgIds.add(umcEnterpriseOrgAbilityBO.getOrgId());
                }
            }
        }
        //******************************返回对象
        LOGGER.debug(("调用会员查询子机构列表supplier出参：" + JSON.toJSONString(orgIds)));
        return orgIds;
    }

    /**
     * Never returns null. With a null id or no account in the response, the caller gets a
     * ProjectInfoBO whose fields are all default; otherwise the fields come from the account
     * detail.
     */
    @Override
    public ProjectInfoBO queryProjectInfo(Long projecdtId) {
        //初始值
        //*****************************重新组装入参实体
        ProjectInfoBO projectInfoBO = new ProjectInfoBO();
        if (projecdtId != null) {
            UmcQryEnterpriseAccountDetailAbilityReqBO umcQryEnterpriseAccountDetailAbilityReqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();
            // The project id is sent as the account id, so a project here is looked up as an
            // enterprise account.
            umcQryEnterpriseAccountDetailAbilityReqBO.setAccountId(projecdtId);

            LOGGER.debug(("调用会员中心服务查询账套信息入参：" + JSON.toJSONString(umcQryEnterpriseAccountDetailAbilityReqBO)));
            UmcQryEnterpriseAccountDetailAbilityRspBO umcQryEnterpriseAccountDetailAbilityRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcQryEnterpriseAccountDetailAbilityReqBO);
            LOGGER.debug(("调用会员中心服务查询账套信息返回出参：" + JSON.toJSONString(umcQryEnterpriseAccountDetailAbilityRspBO)));

            if (umcQryEnterpriseAccountDetailAbilityRspBO != null && umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO() != null) {
                // Spring BeanUtils copies only properties whose names and types match between the
                // two classes; the rest keep their defaults. Referenced objects are shared rather
                // than deep-copied.
                BeanUtils.copyProperties(umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO(), projectInfoBO);
            }
        }
        //****************************返回对象
        LOGGER.debug(("调用会员查询账套信息supplier出参：" + JSON.toJSONString(projectInfoBO)));
        return projectInfoBO;
    }

    /**
     * Sends the same account-detail request as queryProjectInfo but keeps only parentAccountId.
     * Unlike the name lookups it can return null: for a null id, a missing response or account, or
     * an account without a parent, so callers must handle null.
     */
    @Override
    public Long queryParentAccountId(Long accountId) {
        //初始值
        //*****************************重新组装入参实体
        Long parentAccountId = null;
        if (accountId != null) {
            UmcQryEnterpriseAccountDetailAbilityReqBO umcQryEnterpriseAccountDetailAbilityReqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();
            umcQryEnterpriseAccountDetailAbilityReqBO.setAccountId(accountId);
            LOGGER.debug(("调用会员中心服务查询父账套ID入参：" + JSON.toJSONString(umcQryEnterpriseAccountDetailAbilityReqBO)));
            //调用会员中心服务查询父账套id
            UmcQryEnterpriseAccountDetailAbilityRspBO umcQryEnterpriseAccountDetailAbilityRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcQryEnterpriseAccountDetailAbilityReqBO);
            LOGGER.debug(("调用会员中心服务查询父账套ID返回出参：" + JSON.toJSONString(umcQryEnterpriseAccountDetailAbilityRspBO)));
            if (umcQryEnterpriseAccountDetailAbilityRspBO != null && umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO() != null) {
                parentAccountId = umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO().getParentAccountId();
            }
        }
        //****************************返回对象
        LOGGER.debug(("调用会员查询父账套ID的supplier出参：" + JSON.toJSONString(parentAccountId)));
        return parentAccountId;
    }

    /**
     * Looks up one supplier through the list service by wrapping the id in a single-element list.
     * No paging is set, so the service's own defaults apply. As in queryOrgName, every missing or
     * null case yields "".
     */
    @Override
    public String querySupplierName(Long supId) {
        //初始值
        //*****************************重新组装入参实体
        String supplierName = "";
        if (supId != null) {
            UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
            umcQrySupplierInfoListAbilityReqBO.setSupplierIds(Collections.singletonList(supId));

            LOGGER.debug(("调用会员中心服务查询供应商名称入参：" + JSON.toJSONString(umcQrySupplierInfoListAbilityReqBO)));
            UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
            LOGGER.debug(("调用会员中心服务查询供应商名称返回出参：" + JSON.toJSONString(umcQrySupplierInfoListAbilityRspBO)));

            if (umcQrySupplierInfoListAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
                // The emptiness check above ensures row 0 exists; if several rows come back, only
                // the first one's name is used.
                supplierName = umcQrySupplierInfoListAbilityRspBO.getRows().get(0).getSupplierName();
            }
        }
        //****************************若空，则重新初始化
        supplierName = supplierName == null ? "" : supplierName;
        //****************************返回对象
        LOGGER.debug(("调用会员查询供应商名称supplier出参：" + JSON.toJSONString(supplierName)));
        return supplierName;
    }

    /**
     * Same contract as the organization array overload: a non-null array is required, and an empty
     * one gives an empty array with no call.
     */
    @Override
    public String[] querySuppliesName(Long[] supIds) {
        List<String> suppliesName = querySuppliesName(Arrays.stream(supIds).collect(Collectors.toList()));
        return suppliesName.toArray(new String[0]);
    }

    /**
     * Returns supplier names in row order. Unmatched ids are skipped and null names are kept, so
     * the list can be shorter than the input and is not index-aligned with it. A null or empty
     * list returns an empty list with no call.
     */
    @Override
    public List<String> querySuppliesName(List<Long> supIds) {
        //初始值
        //*****************************重新组装入参实体
        List<String> suppliesName = new ArrayList<>();
        if (!CollectionUtils.isEmpty(supIds)) {
            UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
            umcQrySupplierInfoListAbilityReqBO.setSupplierIds(supIds);
            umcQrySupplierInfoListAbilityReqBO.setPageNo(DEFAULT_PAGE_NO);
            umcQrySupplierInfoListAbilityReqBO.setPageSize(DEFAULT_PAGE_SIZE);
            LOGGER.debug(("调用会员中心服务批量查询供应商名称入参：" + JSON.toJSONString(umcQrySupplierInfoListAbilityReqBO)));
            UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
            LOGGER.debug(("调用会员中心服务批量查询供应商名称返回出参：" + JSON.toJSONString(umcQrySupplierInfoListAbilityRspBO)));
            if (umcQrySupplierInfoListAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
                for (UmcSupplierInfoBO umcSupplierInfoBO : umcQrySupplierInfoListAbilityRspBO.getRows()) {
                    suppliesName.add(umcSupplierInfoBO.getSupplierName());
                }
            }
        }
        //****************************返回对象
        LOGGER.debug(("调用会员批量查询供应商名称supplier出参：" + JSON.toJSONString(suppliesName)));
        return suppliesName;
    }

    /**
     * Builds a map from supplier id to a copied TsupplierInfoRspBO, so callers can look up by id
     * without relying on order. Ids with no row are absent from the map, so get returns null for
     * them.
     */
    @Override
    public Map<Long, TsupplierInfoRspBO> querySupplies(List<Long> supIds) {
        // The initial capacity follows the input size, and 0 when the input is null or empty, in
        // which case the empty map is returned untouched.
        Map<Long, TsupplierInfoRspBO> suppliesMap = new HashMap<>(CollectionUtils.isEmpty(supIds) ? 0 : supIds.size());
        //初始值
        //*****************************重新组装入参实体
        if (!CollectionUtils.isEmpty(supIds)) {
            UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
            umcQrySupplierInfoListAbilityReqBO.setSupplierIds(supIds);
            umcQrySupplierInfoListAbilityReqBO.setPageNo(DEFAULT_PAGE_NO);
            umcQrySupplierInfoListAbilityReqBO.setPageSize(DEFAULT_PAGE_SIZE);
            LOGGER.debug(("调用会员中心服务批量查询供应商信息入参：" + JSON.toJSONString(umcQrySupplierInfoListAbilityReqBO)));
            UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
            LOGGER.debug(("调用会员中心服务批量查询供应商信息返回出参：" + JSON.toJSONString(umcQrySupplierInfoListAbilityRspBO)));
            if (umcQrySupplierInfoListAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
                for (UmcSupplierInfoBO umcSupplierInfoBO : umcQrySupplierInfoListAbilityRspBO.getRows()) {
                    TsupplierInfoRspBO tsupplierInfoRspBO = new TsupplierInfoRspBO();
                    // A fresh target per row keeps map values independent of one another;
                    // properties are matched by name, as in queryProjectInfo.
                    BeanUtils.copyProperties(umcSupplierInfoBO, tsupplierInfoRspBO);
                    // The key comes from the source row, not the copy. If two rows share a
                    // supplierId, the later row replaces the earlier one.
                    suppliesMap.put(umcSupplierInfoBO.getSupplierId(), tsupplierInfoRspBO);
                }
            }
        }
        //****************************返回对象
        LOGGER.debug(("调用会员批量查询供应商信息supplier出参：" + JSON.toJSONString(suppliesMap)));
        return suppliesMap;
    }

    /**
     * Takes the name from the first returned row only and falls back to "" for a null id, an empty
     * response or a null name, matching querySupplierName.
     */
    @Override
    public String queryServiceDepartName(Long serviceDepartId) {
        //初始值
        //*****************************重新组装入参实体
        String serviceDepartName = "";
        if (serviceDepartId != null) {
            UmcQrySysOrgServDepartAbilityReqBO umcQrySysOrgServDepartAbilityReqBO = new UmcQrySysOrgServDepartAbilityReqBO();
            umcQrySysOrgServDepartAbilityReqBO.setServiceDepartId(serviceDepartId);
            LOGGER.debug(("调用会员中心服务查询服务部门名称入参：" + JSON.toJSONString(umcQrySysOrgServDepartAbilityReqBO)));
            UmcRspListBO<UmcQrySysOrgServDepartAbilityRspBO> umcQrySysOrgServDepartAbilityRspBO = umcQrySysOrgServDepartAbilityService.qrySysOrgServDepart(umcQrySysOrgServDepartAbilityReqBO);
            LOGGER.debug(("调用会员中心服务查询服务部门名称返回出参：" + JSON.toJSONString(umcQrySysOrgServDepartAbilityRspBO)));

            if (umcQrySysOrgServDepartAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySysOrgServDepartAbilityRspBO.getRows())) {
                // The emptiness check above ensures index 0 exists.
                serviceDepartName = umcQrySysOrgServDepartAbilityRspBO.getRows().get(0).getServiceDepartName();
            }
        }
        //****************************若空，则重新初始化
        serviceDepartName = serviceDepartName == null ? "" : serviceDepartName;
        //****************************返回对象
        LOGGER.debug(("调用会员查询服务部门名称supplier出参：" + JSON.toJSONString(serviceDepartName)));
        return serviceDepartName;
    }

    /**
     * Maps each returned account id to its service-department name in one call, with no paging
     * set. HashMap allows null values, so an account whose department name is null still has a
     * key; use containsKey to tell it apart from an account that was not returned.
     */
    @Override
    public Map<Long, String> queryServiceDepartNameByAccountIds(List<Long> accountIds) {
        //初始值
        //*****************************重新组装入参实体
        Map<Long, String> serviceDepartNameMap = new HashMap<>(CollectionUtils.isEmpty(accountIds) ? 0 : accountIds.size());
        if (!CollectionUtils.isEmpty(accountIds)) {
            UmcQryEnterpriseAccountWithOrgServDepartAbilityReqBO umcQryEnterpriseAccountWithOrgServDepartAbilityReqBO = new UmcQryEnterpriseAccountWithOrgServDepartAbilityReqBO();
            umcQryEnterpriseAccountWithOrgServDepartAbilityReqBO.setAccountIds(accountIds);
            LOGGER.debug(("调用会员中心服务批量查询服务部门名称入参：" + JSON.toJSONString(umcQryEnterpriseAccountWithOrgServDepartAbilityReqBO)));
            UmcQryEnterpriseAccountWithOrgServDepartAbilityRspBO umcQryEnterpriseAccountWithOrgServDepartAbilityRspBO =
                    umcQryEnterpriseAccountWithOrgServDepartAbilityService.qryEnterpriseAccountWithOrgServDepart(umcQryEnterpriseAccountWithOrgServDepartAbilityReqBO);
            LOGGER.debug(("调用会员中心服务批量查询服务部门名称返回出参：" + JSON.toJSONString(umcQryEnterpriseAccountWithOrgServDepartAbilityRspBO)));

            if (umcQryEnterpriseAccountWithOrgServDepartAbilityRspBO != null && !CollectionUtils.isEmpty(umcQryEnterpriseAccountWithOrgServDepartAbilityRspBO.getRows())) {
                for (UmcEnterpriseAccountBO umcEnterpriseAccountBO : umcQryEnterpriseAccountWithOrgServDepartAbilityRspBO.getRows()) {
                    // If an account id appears in more than one row, the last row's name wins.
                    serviceDepartNameMap.put(umcEnterpriseAccountBO.getAccountId(), umcEnterpriseAccountBO.getServiceDepartName());
                }
            }
        }
        //****************************返回对象
        LOGGER.debug(("调用会员批量查询服务部门名称supplier出参：" + JSON.toJSONString(serviceDepartNameMap)));
        return serviceDepartNameMap;
    }

    /**
     * Returns the organization id from the first row for this account, or null when the id is null
     * or nothing is found. A single id is sent as a one-element list because the request takes a
     * list of account ids.
     */
    @Override
    public Long queryBranchCompanyByAccountId(Long accountId) {
        //***********初始化
        Long orgId = null;
        //***********重新组装入参
        if (accountId != null) {
            UmcQryUpOrgComByAccountAbilityReqBO umcQryUpOrgComByAccountAbilityReqBO = new UmcQryUpOrgComByAccountAbilityReqBO();
            umcQryUpOrgComByAccountAbilityReqBO.setAccountIds(Collections.singletonList(accountId));
            LOGGER.debug(("调用会员中心服务查询分子公司ID入参：" + JSON.toJSONString(umcQryUpOrgComByAccountAbilityReqBO)));
            // The fully qualified name is needed because the simple name UmcRspListBO is already
            // imported from the umc base package, and this service returns the umcext type of the
            // same name.
            com.zenronix.umcext.bo.base.UmcRspListBO<UmcQryUpOrgComByAccountAbilityRspBO> umcQryUpOrgComByAccountAbilityRspBORspListBO = umcQryUpOrgComByAccountAbilityService.qryUpOrgComByAccount(umcQryUpOrgComByAccountAbilityReqBO);
            LOGGER.debug(("调用会员中心服务查询分子公司ID返回出参：" + JSON.toJSONString(umcQryUpOrgComByAccountAbilityRspBORspListBO)));

            if (umcQryUpOrgComByAccountAbilityRspBORspListBO != null && !CollectionUtils.isEmpty(umcQryUpOrgComByAccountAbilityRspBORspListBO.getRows())) {
                // The emptiness check ensures row 0 exists; any further rows are ignored.
                orgId = umcQryUpOrgComByAccountAbilityRspBORspListBO.getRows().get(0).getOrgId();
            }
        }
        //************返回结果
        LOGGER.debug(("调用会员查询分子公司ID的supplier出参：" + JSON.toJSONString(orgId)));
        return orgId;
    }

    /**
     * Unlike the other methods, this one has no null or empty guard: the request is sent even for
     * a null or empty list, and what comes back then depends on the service. Each returned account
     * becomes its own ProjectInfoBO, copied by matching property names; an empty or missing
     * response gives an empty list.
     */
    @Override
    public List<ProjectInfoBO> queryProjectInfoByServDepartId(List<Long> serviceDepartIdList) {
        //***********初始化
        List<ProjectInfoBO> projectInfoBOList = new ArrayList<>();
        //***********重新组装
        UmcQryAccountByServiceDepartAbilityReqBO umcQryAccountByServiceDepartAbilityReqBO = new UmcQryAccountByServiceDepartAbilityReqBO();
        // The caller's list goes into the request as given.
        umcQryAccountByServiceDepartAbilityReqBO.setServiceDepartIds(serviceDepartIdList);
        LOGGER.debug(("调用会员中心服务查询账套信息列表入参：" + JSON.toJSONString(umcQryAccountByServiceDepartAbilityReqBO)));
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> umcEnterpriseAccountBORspListBO = umcQryAccountByServiceDepartAbilityService.qryAccountByServiceDepart(umcQryAccountByServiceDepartAbilityReqBO);
        LOGGER.debug(("调用会员中心服务查询账套信息列表返回出参：" + JSON.toJSONString(umcEnterpriseAccountBORspListBO)));

        if (umcEnterpriseAccountBORspListBO != null && !CollectionUtils.isEmpty(umcEnterpriseAccountBORspListBO.getRows())) {
            for (UmcEnterpriseAccountBO umcEnterpriseAccountBO : umcEnterpriseAccountBORspListBO.getRows()) {
                ProjectInfoBO projectInfoBO = new ProjectInfoBO();
                // A new ProjectInfoBO per row keeps list entries from sharing state, so one entry
                // can be changed without affecting the others.
                BeanUtils.copyProperties(umcEnterpriseAccountBO, projectInfoBO);
                projectInfoBOList.add(projectInfoBO);
            }
        }

        // Logged before return like the other methods, so debug output shows the mapped list
        // rather than the raw rows.
        LOGGER.debug(("调用会员查询账套信息列表supplier出参：" + JSON.toJSONString(projectInfoBOList)));
        //************返回结果
        return projectInfoBOList;
    }
}
