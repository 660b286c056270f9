/*
 * Serves a paged list of enterprise accounts from the member-service account query, each enriched
 * with its sale contract and sub-account details. query first calls getInAccountIds to turn the
 * contract number, sub-account name, status and account id filters into one list of account ids.
 * If any filter was given and that list comes out empty, it returns an empty page without calling
 * the remote service. Otherwise selectAccountInfo sends the list as an inclusion list; for type 1
 * it also sends every purchase-unit project id as an exclusion list. Each returned account is then
 * joined with its first matching sub-account, and for type 0 also with its purchase-unit record,
 * and the paging figures are copied from the remote response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.QueryShopContractBusiService;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.FscUmcQryEnterpriseAccountsAbilityService;
import com.zenronix.pfscext.external.api.bo.FscSupplierPageRspBo;
import com.zenronix.pfscext.external.api.bo.FscUmcEnterpriseAccountBO;
import com.zenronix.pfscext.external.api.bo.FscUmcQryEnterpriseAccountsAbilityReqBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class QueryShopContractBusiServiceImpl implements QueryShopContractBusiService {
    private static final Logger logger = LoggerFactory.getLogger(QueryShopContractBusiServiceImpl.class);
    /**
     * Read in three ways: by primary key for a single purchase-unit record, by contract number to
     * gather project ids, and with both arguments null to list every record for the type 1
     * exclusion list.
     */
    @Autowired
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;
    /**
     * Queried both to narrow ids by sub-account name or status and, per returned account, to fetch
     * sub-account number, name, status and source; every query is scoped to the electric-market
     * source and the request's companyId.
     */
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    /**
     * Remote account query; its response supplies the rows as well as recordsTotal, total and
     * pageNo for the returned page.
     */
    @Autowired
    private FscUmcQryEnterpriseAccountsAbilityService fscUmcQryEnterpriseAccountsAbilityService;
    /**
     * Only used to map a shadow account's id to its parent account id before the purchase-unit
     * lookup in the type 0 branch.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Turns the enum resolved from a sub-account's stored status or source code into the display
     * text placed on the response.
     */
    @Autowired
    private EnumsService enumsService;

    /**
     * Branches on the request type, which must be non-null because intValue() is called on it: 0
     * lists accounts with their contract data, and 1 lists accounts that have no purchase-unit
     * record. Any other type value returns a page with nothing set. Remote failure, meaning a null
     * response or a code other than "0000", raises PfscExtBusinessException with code 18004.
     */
    @Override
    public PfscExtRspPageBaseBO<QueryShopContractRspBO> query(QueryShopContractReqBO queryShopContractReqBO) {

        PfscExtRspPageBaseBO<QueryShopContractRspBO> pageBO = new PfscExtRspPageBaseBO<>();
        List<QueryShopContractRspBO> rspBOList = new ArrayList<>();
        // Computed before the gate because the same list both decides whether to query at all and
        // becomes the remote inclusion list.
        List<Long> getInAccountIds = getInAccountIds(queryShopContractReqBO);
        logger.debug("合同和账户和账套的账套交集getInAccountIds==="+getInAccountIds);
        // Example: only contract number "C9" is given and no purchase unit carries it, so the
        // first clause is false and the list is empty, and the else branch below answers "data
        // does not exist". With no filters at all the first clause is true and an unfiltered page
        // is fetched.
        if ((!StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && !StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && !StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null)
            ||
                !CollectionUtils.isEmpty(getInAccountIds)) {

            if (queryShopContractReqBO.getType().intValue() == 0) {
                FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> accountIdContactNoList = null;
                // With an empty id list both remote lists are null, so the request carries only
                // paging.
                if (CollectionUtils.isEmpty(getInAccountIds)) {
                    logger.debug("全部页签无条件查询====");
                    accountIdContactNoList = selectAccountInfo(queryShopContractReqBO, null, null);
                } else if (!CollectionUtils.isEmpty(getInAccountIds)) {
                    logger.debug("全部页签有条件查询===="+getInAccountIds.toString());
                    //全部页签有条件查询
                    accountIdContactNoList = selectAccountInfo(queryShopContractReqBO, null, getInAccountIds);
                }
                // A null response and a response code other than "0000" are both reported as the
                // same 18004 business error.
                if (accountIdContactNoList == null) {
                    throw new PfscExtBusinessException("18004","调用会员查询账套服务失败");
                }
                if (!accountIdContactNoList.getRespCode().equals("0000")) {
                    throw  new PfscExtBusinessException("18004","调用会员查询账套服务失败");
                }
                List<FscUmcEnterpriseAccountBO> rows2 = accountIdContactNoList.getRows();
                // An empty result still copies the remote paging figures, so the caller sees
                // consistent totals alongside an empty row list.
                if (rows2 == null || rows2.size() == 0) {
                    logger.debug("调用会员中心查询占涛服务，结果为空rows2==="+rows2+"accountIdContactNoList===="+accountIdContactNoList+
                            "accountIdContactNoList.getRespCode()===="+accountIdContactNoList.getRespCode()+"accountIdContactNoList.getRespDesc()===="+accountIdContactNoList.getRespDesc());
                    pageBO.setRows(rspBOList);
                    pageBO.setRecordsTotal(accountIdContactNoList.getRecordsTotal());
                    pageBO.setTotal(accountIdContactNoList.getTotal());
                    pageBO.setPageNo(accountIdContactNoList.getPageNo());
                    pageBO.setRespCode("0000");
                    pageBO.setRespDesc("无查询结果");
                    return pageBO;
                }
                for (FscUmcEnterpriseAccountBO fscUmcEnterpriseAccountBO : rows2) {
                    QueryShopContractRspBO rspBO = new QueryShopContractRspBO();

                    Long queryParentAccountId = null;
                    // Shadow accounts take their purchase-project data from the parent account, so
                    // the parent id is resolved first; other accounts use their own id.
                    if (fscUmcEnterpriseAccountBO.getIsShadowAccount().intValue() == 1) {
                        //影子账户需要根据parentAccountId 到表里查询采购项目名称
                        queryParentAccountId = organizationInfoService.queryParentAccountId(fscUmcEnterpriseAccountBO.getAccountId());
                    } else {
                        queryParentAccountId = fscUmcEnterpriseAccountBO.getAccountId();
                    }
                    // Starts as a fresh object, not null, so when neither lookup below runs the
                    // later null check still passes and the response takes this fresh record's
                    // contract number and project name.
                    PurchaseUnitInfo selectByPrimaryKey = new PurchaseUnitInfo();
                    // When the request filters by contract number the lookup uses the account's
                    // own id even for shadow accounts. Otherwise it uses the resolved parent id
                    // and is skipped if that came back null.
                    if (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())) {
                        selectByPrimaryKey = purchaseUnitInfoMapper.selectByPrimaryKey(fscUmcEnterpriseAccountBO.getAccountId());
                    } else {
                        if (queryParentAccountId != null) {
                            selectByPrimaryKey = purchaseUnitInfoMapper.selectByPrimaryKey(queryParentAccountId);
                        }
                    }
                    // Looks up sub-accounts whose project id equals this account id, within the
                    // electric-market source and the requesting company; only the first match is
                    // used below.
                    SubAcctInfoExt record = new SubAcctInfoExt();
                    record.setSource(OrderSource.ELECTRIC_MARKET.getCode());
                    record.setProjectId(fscUmcEnterpriseAccountBO.getAccountId());
                    record.setSuperiorOrgId(queryShopContractReqBO.getCompanyId());
                    List<SubAcctInfoExt> selectWihtMainAcct = subAcctInfoMapper.selectWihtMainAcct(record);
                    // The bulk copy runs first so that the explicit setters after it win for the
                    // unit name, project name and parent account name.
                    BeanUtils.copyProperties(fscUmcEnterpriseAccountBO, rspBO);
                    rspBO.setPurchaseUnitName(fscUmcEnterpriseAccountBO.getAccountName());//采购单位名称
                    rspBO.setPurchaseProjectName(fscUmcEnterpriseAccountBO.getOrgName());
                    rspBO.setParentActName(fscUmcEnterpriseAccountBO.getParentAccountName());
                    // The purchase-unit table's project name replaces the org name set just above
                    // whenever a record object is present.
                    if (selectByPrimaryKey != null) {
                        rspBO.setSaleContactNo(selectByPrimaryKey.getSaleContactNo());//关联销售合同
                        rspBO.setPurchaseProjectName(selectByPrimaryKey.getPurchaseProjectName());//采购项目名称从单位信息维护表中获取
                    }
                    // Stored codes are turned into enums and then into descriptions, and the
                    // status and source are each skipped when blank so that no blank code is
                    // resolved.
                    if (selectWihtMainAcct != null && selectWihtMainAcct.size() > 0) {
                        if (StringUtils.isNotBlank(selectWihtMainAcct.get(0).getStatus())) {
                            String statusDescr = enumsService.getDescr(SubAccountStatus.getCode(selectWihtMainAcct.get(0).getStatus()));
                            rspBO.setStatusDescr(statusDescr);//子账户状态
                        }
                        if (StringUtils.isNotBlank(selectWihtMainAcct.get(0).getSource())) {
                            String sourceDescr = enumsService.getDescr(OrderSource.getInstance(selectWihtMainAcct.get(0).getSource()));
                            rspBO.setSource(sourceDescr);//子账户来源
                        }
                        rspBO.setSubAcctNo(selectWihtMainAcct.get(0).getSubAcctNo());//子账户编号
                        rspBO.setSubAcctName(selectWihtMainAcct.get(0).getSubAcctName());//子账户名称
                    }
                    rspBOList.add(rspBO);
                }
                // Paging totals come from the remote response, not from rspBOList.size().
                pageBO.setRows(rspBOList);
                pageBO.setRecordsTotal(accountIdContactNoList.getRecordsTotal());
                pageBO.setTotal(accountIdContactNoList.getTotal());
                pageBO.setPageNo(accountIdContactNoList.getPageNo());
                pageBO.setRespCode("0000");
                pageBO.setRespDesc("分页查询超市合同信息维护列表成功");
            } else if (queryShopContractReqBO.getType().intValue() == 1) {
                //把账户表中所有的都查出来  然后根据电超合同单位id 把合同单位信息维护表中的过滤
                List<PurchaseUnitInfo> selectAll = purchaseUnitInfoMapper.selectAllBy(null, null);
                // Every purchase-unit project id goes into the exclusion list, so this branch asks
                // the remote service only for accounts that have no contract-unit record yet.
                List<Long> listAccountIds = new ArrayList<>();
                for (PurchaseUnitInfo purchaseUnitInfo : selectAll) {
                    listAccountIds.add(purchaseUnitInfo.getPurchaseProjectId());
                }

                FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> select = null;
                // Without filters only the exclusion list is sent; with filters the narrowed ids
                // are sent as the inclusion list alongside it.
                if (CollectionUtils.isEmpty(getInAccountIds)) {
                    //待维护合同账户页签无条件查询
                    logger.debug("待维护合同账户页签无条件查询====");
                    select = selectAccountInfo(queryShopContractReqBO, listAccountIds, null);
                } else if (!CollectionUtils.isEmpty(getInAccountIds)) {
                    //待维护合同账户页签有条件查询
                    logger.debug("待维护合同账户页签有条件查询==listAccountIds======"+listAccountIds.toString()+"=======getInAccountIds======="+getInAccountIds.toString());
                    select = selectAccountInfo(queryShopContractReqBO, listAccountIds, getInAccountIds);
                }
                // Same failure rule as the type 0 branch: a null response or a non-"0000" code
                // raises 18004.
                if (select == null) {
                    throw  new PfscExtBusinessException("18004","调用会员查询账套服务失败");
                }
                if (!select.getRespCode().equals("0000")) {
                    throw  new PfscExtBusinessException("18004","调用会员查询账套服务失败");
                }
                List<FscUmcEnterpriseAccountBO> rows = select.getRows();
                // Unlike type 0, an empty result copies only the remote code and description; rows
                // and paging figures stay as the new page object holds them.
                if (rows == null || rows.size() == 0) {
                    pageBO.setRespCode(select.getRespCode());
                    pageBO.setRespDesc(select.getRespDesc());
                    return pageBO;
                }
                // Same sub-account enrichment as in type 0, but with no purchase-unit lookup,
                // because these accounts were requested with every purchase-unit project id
                // excluded.
                for (FscUmcEnterpriseAccountBO fscUmcEnterpriseAccountBO : rows) {
                    QueryShopContractRspBO queryShopContractRspBO = new QueryShopContractRspBO();
                    BeanUtils.copyProperties(fscUmcEnterpriseAccountBO, queryShopContractRspBO);
                    queryShopContractRspBO.setPurchaseUnitName(fscUmcEnterpriseAccountBO.getAccountName());//采购单位名称
                    queryShopContractRspBO.setPurchaseProjectName(fscUmcEnterpriseAccountBO.getOrgName());
                    queryShopContractRspBO.setParentActName(fscUmcEnterpriseAccountBO.getParentAccountName());
                    SubAcctInfoExt record = new SubAcctInfoExt();
                    record.setSource(OrderSource.ELECTRIC_MARKET.getCode());
                    record.setProjectId(fscUmcEnterpriseAccountBO.getAccountId());
                    record.setSuperiorOrgId(queryShopContractReqBO.getCompanyId());
                    List<SubAcctInfoExt> selectWihtMainAcct = subAcctInfoMapper.selectWihtMainAcct(record);
                    if (selectWihtMainAcct != null && selectWihtMainAcct.size() > 0) {
                        if (StringUtils.isNotBlank(selectWihtMainAcct.get(0).getStatus())) {
                            String statusDescr = enumsService.getDescr(SubAccountStatus.getCode(selectWihtMainAcct.get(0).getStatus()));
                            queryShopContractRspBO.setStatusDescr(statusDescr);//子账户状态
                        }
                        if (StringUtils.isNotBlank(selectWihtMainAcct.get(0).getSource())) {
                            String sourceDescr = enumsService.getDescr(OrderSource.getInstance(selectWihtMainAcct.get(0).getSource()));
                            queryShopContractRspBO.setSource(sourceDescr);//子账户来源
                        }
                        queryShopContractRspBO.setSubAcctNo(selectWihtMainAcct.get(0).getSubAcctNo());//子账户编号
                        queryShopContractRspBO.setSubAcctName(selectWihtMainAcct.get(0).getSubAcctName());//子账户名称
                    }
                    rspBOList.add(queryShopContractRspBO);
                }
                // Paging values are again taken from the remote response.
                pageBO.setRows(rspBOList);
                pageBO.setRecordsTotal(select.getRecordsTotal());
                pageBO.setTotal(select.getTotal());
                pageBO.setPageNo(select.getPageNo());
                pageBO.setRespCode("0000");
                pageBO.setRespDesc("分页查询超市合同信息维护列表成功");
            }

        } else {
            //查询条件都不满足 直接返回空数据
            pageBO.setRows(rspBOList);
            // The filters matched nothing locally, so no remote call was made, and only rows, code
            // and description are set on the page.
            pageBO.setRespCode("0000");
            pageBO.setRespDesc("数据不存在，请重新输入查询条件");
            return pageBO;
        }
        // Reached after either type branch fills the page, or with an untouched page when type is
        // neither 0 nor 1.
        return pageBO;
    }

    /**
     * Builds up to three id lists, one from the contract number, one from sub-account name or
     * status, and one holding the requested account id. It then returns one list or the
     * intersection of the lists for the filters present. Example: contract ids [1,2,3] and
     * sub-account ids [2,5] with no account id give [2]. With no filters the result is the empty
     * contract list.
     */
    private List<Long> getInAccountIds(QueryShopContractReqBO queryShopContractReqBO) {
        List<Long> accountIdContactNoYes = new ArrayList<>();
        // Collects the purchase project id of every purchase-unit record carrying the requested
        // contract number.
        if (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())) {
            List<PurchaseUnitInfo> selectBySaleContactNo = purchaseUnitInfoMapper.selectAllBy(null, queryShopContractReqBO.getSaleContactNo());
            if (selectBySaleContactNo != null && selectBySaleContactNo.size() > 0) {
                for (PurchaseUnitInfo purchaseUnitInfo : selectBySaleContactNo) {
                    accountIdContactNoYes.add(purchaseUnitInfo.getPurchaseProjectId());
                }
            }
        }
        List<Long> accountIdSubAcctYes = new ArrayList<>();
        // Name and status share one sub-account query, so when both are given the single list
        // already reflects both filters and needs no intersecting between them.
        if (StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName()) ||
                StringUtils.isNotBlank(queryShopContractReqBO.getStatus())) {
            SubAcctInfoExt record = new SubAcctInfoExt();
            record.setSubAcctName(queryShopContractReqBO.getSubAcctName());
            record.setStatus(queryShopContractReqBO.getStatus());
            record.setSource(OrderSource.ELECTRIC_MARKET.getCode());
            record.setSuperiorOrgId(queryShopContractReqBO.getCompanyId());
            List<SubAcctInfoExt> selectWihtMainAcct = subAcctInfoMapper.selectWihtMainAcct(record);
            if (selectWihtMainAcct != null && selectWihtMainAcct.size() > 0) {
                for (SubAcctInfoExt subAcctInfoExt : selectWihtMainAcct) {
                    accountIdSubAcctYes.add(subAcctInfoExt.getProjectId());
                }
            }
        }
        List<Long> accountIdsYes = new ArrayList<>();
        // Holding the single requested id in a list lets retainAll intersect it with the other
        // lists.
        if (queryShopContractReqBO.getAccountId() != null) {
            accountIdsYes.add(queryShopContractReqBO.getAccountId());
        }
        logger.debug("合同相关账套ids====accountIdContactNoYes===="+accountIdContactNoYes);
        logger.debug("账户相关账套ids====accountIdSubAcctYes===="+accountIdSubAcctYes);
        logger.debug("账套id====accountIdsYes===="+accountIdsYes);
        // Each branch below matches one exact combination of present and absent filters. A branch
        // intersects only the lists of the filters it requires, and retainAll changes the first
        // list in place before it is returned.
        if (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null) {
            return accountIdContactNoYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null) {
            return accountIdSubAcctYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null) {
            return accountIdSubAcctYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() != null) {
            return accountIdsYes;
        } else if ((StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null)
                || (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null)) {
            // Contract plus one sub-account filter: keep contract ids that also have a matching
            // sub-account, e.g. [1,2,3] and [3,4] give [3].
            accountIdContactNoYes.retainAll(accountIdSubAcctYes);
            return accountIdContactNoYes;
        } else if (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() != null) {
            // Contract plus account id: the result is [id] if that id carries the contract,
            // otherwise empty, which sends query to its "data does not exist" reply.
            accountIdContactNoYes.retainAll(accountIdsYes);
            return accountIdContactNoYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null) {
            // Name and status are already combined in one query, so the sub-account list is
            // returned unchanged.
            return accountIdSubAcctYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() != null) {
            // Sub-account name plus account id: the result is empty unless the requested account
            // has a matching sub-account.
            accountIdSubAcctYes.retainAll(accountIdsYes);
            return accountIdSubAcctYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() != null) {
            accountIdSubAcctYes.retainAll(accountIdsYes);
            return accountIdSubAcctYes;
        } else if (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() == null) {
            // All three text filters: the sub-account list already covers name and status, so one
            // intersection with the contract ids is enough.
            accountIdContactNoYes.retainAll(accountIdSubAcctYes);
            return accountIdContactNoYes;
        } else if (StringUtils.isBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() != null) {
            accountIdSubAcctYes.retainAll(accountIdsYes);
            return accountIdSubAcctYes;
        } else if (StringUtils.isNotBlank(queryShopContractReqBO.getSaleContactNo())
                && StringUtils.isNotBlank(queryShopContractReqBO.getSubAcctName())
                && StringUtils.isNotBlank(queryShopContractReqBO.getStatus())
                && queryShopContractReqBO.getAccountId() != null) {
            // All four filters: the two intersections run in sequence, contract ids with
            // sub-account ids and then with the requested id.
            accountIdContactNoYes.retainAll(accountIdSubAcctYes);
            accountIdContactNoYes.retainAll(accountIdsYes);
            return accountIdContactNoYes;
        }
        // Reached when no filter is given, returning the empty contract list, or when contract,
        // one sub-account filter and account id are all given, returning the contract list without
        // intersecting.
        return accountIdContactNoYes;
    }

    /**
     * Maps accountIds to the request's exclusion list and inAccountIds to its inclusion list,
     * copies page number and size from the caller's request, and returns the remote response as
     * received, which query then checks for null and for code "0000".
     */
    private FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> selectAccountInfo(QueryShopContractReqBO queryShopContractReqBO, List<Long> accountIds, List<Long> inAccountIds) {

        logger.debug("调用会员服务查询账套信息入参==========queryShopContractReqBO:{},accountIds:{},inAccountIds:{}", queryShopContractReqBO,accountIds,inAccountIds);
        FscUmcQryEnterpriseAccountsAbilityReqBO qryAccountByBNotInAccIdReqBO = new FscUmcQryEnterpriseAccountsAbilityReqBO();
        qryAccountByBNotInAccIdReqBO.setNotInAccounts(accountIds);
        qryAccountByBNotInAccIdReqBO.setInAccountIds(inAccountIds);
        qryAccountByBNotInAccIdReqBO.setPageNo(queryShopContractReqBO.getPageNo());
        qryAccountByBNotInAccIdReqBO.setPageSize(queryShopContractReqBO.getPageSize());
        return fscUmcQryEnterpriseAccountsAbilityService.qryEnterpriseAccounts(qryAccountByBNotInAccIdReqBO);
    }
}
