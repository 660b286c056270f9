/*
 * Pages the sale orders awaiting settlement under the trade business model, scoped by the caller's
 * role, and looks up an order ID by purchase order code. The paging method builds one
 * SaleOrderInfoQueryVO from the request, runs the paged query, then batch-loads line items by
 * inspection ID and account names by purchase project ID to decorate each row. Unless exporting,
 * it reuses the same VO for an amount total and three reconciliation counts, changing its
 * reconciliation status between calls, and can add per-tab counts built by transOrderTabInfo. The
 * Page object is filled by the mapper during the query and read back at the end for the paging
 * totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoTradeService;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.QueryOrderIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryOrderIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.QuerySaleOrderInfoAwaitRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExtVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyStatusCountVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoTabVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoQueryVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each method is served at its PostMapping path under this request mapping prefix; collaborators
 * are field-injected and the class keeps no per-request fields, so all working data lives in
 * locals.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoTradeService")
public class QueryPayPurchaseOrderInfoTradeServiceImpl implements QueryPayPurchaseOrderInfoTradeService {
    private static final Logger logger = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoTradeServiceImpl.class);

    /**
     * Used only to read the comma-separated status codes of a single tab when the request names a
     * tabId.
     */
    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Returns tab configuration keyed by tab ID, used when per-tab counts are requested.
     */
    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    /**
     * Resolves purchase project IDs, treated as account IDs, into account names in one batch call.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * Reads the company's org detail so its ext JSON can say whether the settle model is
     * purchaser.
     */
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    /**
     * 统签结算-待发起查询
     */
    @Override
    @PostMapping("queryTradeAwaitListPage")
    public QuerySaleOrderInfoAwaitRspBO queryTradeAwaitListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {

        // The guard skips building the request's toString text when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("统签结算待发起查询业务服务入参：" + reqBO.toString());
        }
        // 入参检验
        if (null == reqBO.getCompanyId()) {
            // companyId scopes the group and province branches and the tab counts, so a missing
            // value is rejected before any query is built.
            throw new PfscExtBusinessException("0001", "统签结算待发起查询业务服务-运营商编号[companyId]不能为空");
        }

        // This flag picks the role branch below; values other than "0", "1" or "2" pass this check
        // but leave the VO with only the generic filters.
        if (StringUtils.isEmpty(reqBO.getIsProfessionalOrgExt())) {
            throw new PfscExtBusinessException("0001", "统签结算待发起查询业务服务-编号[isProfessionalOrgExt]不能为空");
        }

        QuerySaleOrderInfoAwaitRspBO rspBO = new QuerySaleOrderInfoAwaitRspBO();
        String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
        SaleOrderInfoQueryVO vo = new SaleOrderInfoQueryVO();
        // Both numbers are parsed with Long.valueOf, so non-numeric text throws
        // NumberFormatException before any query runs.
        if (StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
            vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
        }
        if (!StringUtils.isEmpty(reqBO.getSupplierNo())) {
            vo.setSupplierNo(Long.valueOf(reqBO.getSupplierNo()));
        }
        // Group caller: the company is the operating unit and, with no purchaseNo given, also the
        // excluded purchaser; e.g. companyId 100 with empty purchaseNo gives operUnitNo 100 and
        // excludeOrg 100.
        if ("0".equals(isProfessionalOrgExt)) {// 集团

            vo.setOperUnitNo(reqBO.getCompanyId());
            // 打标
            vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
            // 未指定采购单位时剔除本单位
            Long excludeOrg = null;
            if (StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
                // Sets the same value already set above, so the effect is only that excludeOrg
                // stays null.
                vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
            } else {
                excludeOrg = reqBO.getCompanyId();
            }
            vo.setExcludeOrg(excludeOrg);

        } else if ("1".equals(isProfessionalOrgExt)) {

            // 省公司
            vo.setPurchaseNo(reqBO.getCompanyId());
            // 打标
            vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
            // By now purchaseNo has been replaced by companyId, so a purchaseNo sent by a province
            // caller is ignored; purchaserId narrows further when given.
            if (StringUtils.isNotEmpty(reqBO.getPurchaserId())) {
                vo.setPurchaserId(Long.valueOf(reqBO.getPurchaserId()));
            }
        } else if ("2".equals(isProfessionalOrgExt)) {// 供应商

            // Supplier caller: supId replaces any supplierNo parsed above, purchaserId is cleared,
            // and no busiModel tag is set in this branch.
            vo.setSupplierNo(reqBO.getSupId());
            vo.setPurchaserId(null);
        }

        if (StringUtils.isNotEmpty(reqBO.getPurchaseProjectId())) {
            vo.setPurchaseProjectId(Long.valueOf(reqBO.getPurchaseProjectId()));
        }
        // Status filter priority is handUpStatus, then tabId, then the four default statuses; only
        // one source is used.
        List<String> orderStatusCodes = Lists.newArrayList();
        if (!StringUtils.isEmpty(reqBO.getHandUpStatus())) {
            // 待发起/已挂起查询条件
            orderStatusCodes.add(reqBO.getHandUpStatus());
        } else if (!StringUtils.isEmpty(reqBO.getTabId())) {
            // 具体某一tab下的数据
            ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(reqBO.getTabId()));
            // The tab's status codes are stored comma-separated, e.g. "1,3" adds the two codes "1"
            // and "3".
            Collections.addAll(orderStatusCodes, confTabStatePO.getStatusCode().split(","));
        } else {
            // 所有tab下的数据
            // 未申请
            orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
            // 已挂起
            orderStatusCodes.add(OrderStatus.HANGING.getCode());
            // 自动挂起
            orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
            // 申请中
            orderStatusCodes.add(OrderStatus.SENDING.getCode());
        }
        // The codes chosen above are the only status filter passed to the mapper.
        vo.setOrderStatusCodes(orderStatusCodes);
        vo.setSaleOrderCode(reqBO.getSaleOrderCode());
        // 主订单号
        vo.setExtOrderId(reqBO.getExtOrderId());
        //订单日期
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setPayType(reqBO.getPayType());
        //活动表id
        vo.setActivityIdList(reqBO.getActivityIdList());
        //供应商编号列表
        vo.setSupplierNoList(reqBO.getSupplierNoList());
        //运营中心编号列表
        vo.setPurchaseNoList(reqBO.getPurchaseNoList());
        //项目id列表
        vo.setProjectIdList(reqBO.getProjectIdList());
        //组合查询
        vo.setCombinationQuery(reqBO.getCombinationQuery());
        // 订单来源
        vo.setSourceList(reqBO.getSourceList());
        // Parsed like the other numeric IDs, so non-numeric text throws.
        if (StringUtils.isNotEmpty(reqBO.getInspectionId())) {
            vo.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
        }
        vo.setPurchaserName(reqBO.getPurchaserName());
        vo.setSource(reqBO.getSource());
        // This request value filters the page query only; the count queries below overwrite it.
        vo.setReconciliationStatus(reqBO.getReconciliationStatus());
        // 活动单
        if ("1".equals(reqBO.getIsActivity())) {
            // The mapper receives exactly one marker: orderCategory "1" (plus an optional activity
            // ID) for activity orders, otherwise isNotActivity "0".
            vo.setOrderCategory("1");
            if (StringUtils.isNotEmpty(reqBO.getActivityId())) {
                vo.setActivityId(Long.valueOf(reqBO.getActivityId()));
            }
        } else {
            vo.setIsNotActivity("0");
        }

        String orderBy;
        // Default sort applies when either part is missing; otherwise the two values are joined
        // raw, e.g. "a.ORDER_DATE" and "ASC" give "a.ORDER_DATE ASC".
        if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
            orderBy = "a.ORDER_ID DESC";
        } else {
            //入参中如果带有非法字符，抛出异常，阻止执行查询动作
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                // Because sort values are concatenated straight into ORDER BY, any value
                // sqlValidate flags aborts the request with code 18000 before querying.
                logger.error("您发送请求的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        vo.setOrderBy(orderBy);
        logger.debug("统签结算待发起查询入参：" + vo.toString());

        // The mapper fills this page's total count and pages during the query; they are read back
        // when the response is built.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleOrderInfoBO> boList = new LinkedList<>();
        // Returns only the current page; the sum and counts below run on the same filters without
        // paging.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getSaleOrderListPage(vo, page);
        // 获取inspectionId批量查询明细
        List<Long> inspectionIds = new ArrayList<>();
        // 获取accountId集合批量查询账套名称
        List<Long> accountIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {

            // One entry is added per row in row order, so repeated inspection or project IDs
            // appear more than once in the lists.
            saleOrderInfoList.forEach(payPurOrderInfo -> {
                inspectionIds.add(payPurOrderInfo.getInspectionId());
                accountIds.add(payPurOrderInfo.getPurchaseProjectId());
            });

            Map<Long, List<SaleItemInfoExtVO>> itemMap = new HashMap<>();
            // 通过账套id查询名称
            Map<Long, String> accountMap = new HashMap<>();

            // Non-empty whenever rows exist, since each row adds one entry.
            if (!CollectionUtils.isEmpty(inspectionIds)) {
                // 导出 不需要 查明细
                if (!"1".equals(reqBO.getIsExport())) {
                    // Export skips this batch load, leaving itemMap empty.
                    List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByInspectionIds(inspectionIds);
                    if (!CollectionUtils.isEmpty(saleItemInfos)) {

                        for (SaleItemInfo saleItemInfo : saleItemInfos) {
                            SaleItemInfoExtVO saleItemInfoExtVO = new SaleItemInfoExtVO();
                            BeanUtils.copyProperties(saleItemInfo, saleItemInfoExtVO);
                            saleItemInfoExtVO.setSeq(saleItemInfo.getSeq());
                            // Trailing zeros are dropped for display, e.g. 2.500 becomes 2.5; null
                            // quantities stay null.
                            saleItemInfoExtVO.setQuantity(null == saleItemInfo.getQuantity() ? null : saleItemInfo.getQuantity().stripTrailingZeros());
                            saleItemInfoExtVO.setQuantitySale(null == saleItemInfo.getQuantitySale() ? null : saleItemInfo.getQuantitySale().stripTrailingZeros());

                            // Groups items by inspection ID, keeping the mapper's order within
                            // each group.
                            if (null == itemMap.get(saleItemInfo.getInspectionId())) {
                                List<SaleItemInfoExtVO> saleItemTempList = new ArrayList<>();
                                saleItemTempList.add(saleItemInfoExtVO);
                                itemMap.put(saleItemInfo.getInspectionId(), saleItemTempList);
                            } else {
                                itemMap.get(saleItemInfo.getInspectionId()).add(saleItemInfoExtVO);
                            }
                        }
                    }
                }

            }

            // One remote call covers every row's project ID instead of one call per row.
            if (!CollectionUtils.isEmpty(accountIds)) {
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO umcQryEnterpriseAccountListNoPageAbilityRspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                // With no rows returned, accountMap stays empty and every purchaseProjectName is
                // null.
                if (!CollectionUtils.isEmpty(umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows())) {
                    umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows().forEach(umcEnterpriseAccountAbilityBO ->
                            accountMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName()));
                }
            }

            // Rows keep the page query's order, so the requested sort carries into the response.
            for (SaleOrderInfo info : saleOrderInfoList) {
                SaleOrderInfoBO bo = new SaleOrderInfoBO();
                BeanUtils.copyProperties(info, bo);
                //父级订单id
                bo.setParentOrderId(FscCommonUtils.long2String(info.getParentOrderId()));
                bo.setOrderId(FscCommonUtils.long2String(info.getOrderId()));
                bo.setInspectionId(FscCommonUtils.long2String(info.getInspectionId()));
                //导出 不需要 查明细
                if (!"1".equals(reqBO.getIsExport())) {
                    // A row with no matching items gets null, not an empty list.
                    bo.setItemInfos(itemMap.get(info.getInspectionId()));
                }
                bo.setPurchaseProjectName(accountMap.get(info.getPurchaseProjectId()));
                // Status texts come from enum lookups on the stored codes.
                bo.setOrderStatusStr(OrderStatus.getInstance(bo.getOrderStatus()).getDescr());
                bo.setReconciliationStatusStr(ReconciliationStatus.getInstance(info.getReconciliationStatus()).getDescr());
                // 销售单位编号
                bo.setOperUnitNo(info.getOperUnitNo().toString());
                // 销售单位名称
                bo.setOperUnitName(info.getOperUnitName());

                // Pay type text is set only when the stored pay type is non-empty.
                if (StringUtils.isNotEmpty(info.getPayType()) && StringUtils.isNotEmpty(info.getPayType())) {
                    // 支付方式
                    bo.setPayTypeStr(SaleOrderPayType.desc(info.getPayType()));
                }
                // The mode label comes from the request, so every row gets the same text.
                if ("purchaser".equals(reqBO.getSettleModel())) {
                    bo.setPayModelStr("采购员模式");
                } else if ("settle".equals(reqBO.getSettleModel())) {
                    bo.setPayModelStr("结算员模式");
                }
                // Source and pay status descriptions are looked up only for non-empty codes, so
                // empty codes leave the texts null.
                if (StringUtils.isNotEmpty(info.getSource())) {
                    // 订单来源描述
                    bo.setSourceDescr(Source.getInstance(info.getSource()).getDescr());
                }
                if (StringUtils.isNotEmpty(info.getPayStatus())) {
                    bo.setPayStatusStr(PayResultStatus.getInstance(info.getPayStatus()).getCodeDescr());
                }

                boList.add(bo);
            }
        }

        // Summary figures are skipped for export, leaving total amount, reconciliation counts and
        // tab counts unset.
        if (!"1".equals(reqBO.getIsExport())) {
            // 求订单量总额
            PayPurchaseOrderSumVO sumVO = saleOrderInfoMapper.sumSaleOrderInfo(vo);
            if (null != sumVO) {
                rspBO.setTotalAmt(sumVO.getOrderAmtCount());
            }
            // 查询对账成功数
            vo.setReconciliationStatus("1");
            // Statuses "1", "2" and "0" are counted in turn; a null result leaves that response
            // count unset.
            Integer reconOkCount = saleOrderInfoMapper.sumSaleOrderByReconciliation(vo);
            if (reconOkCount != null) {
                rspBO.setReconOkCount(reconOkCount);
            }
            // 查询对账异常数
            vo.setReconciliationStatus("2");
            Integer reconDiffCount = saleOrderInfoMapper.sumSaleOrderByReconciliation(vo);
            if (reconDiffCount != null) {
                rspBO.setReconDiffCount(reconDiffCount);
            }
            // 查询对账失败数
            vo.setReconciliationStatus("0");
            Integer reconFailCount = saleOrderInfoMapper.sumSaleOrderByReconciliation(vo);
            if (reconFailCount != null) {
                rspBO.setReconFailCount(reconFailCount);
            }

            //tab
            if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
                BillApplyInfoTabVO billApplyInfoTabVO = new BillApplyInfoTabVO();
                // Only province callers scope the apply counts by companyId.
                if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                    billApplyInfoTabVO.setPurchaseNo(reqBO.getCompanyId());
                }

                // For a province caller with no activity IDs, the user becomes the purchaser
                // filter when the org's settle model is purchaser or the user is flagged part-time
                // (memUserType "1").
                if ("1".equals(reqBO.getIsProfessionalOrgExt()) && CollectionUtils.isEmpty(reqBO.getActivityIds())) {

                    // 判断是否是采购员
                    UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                    umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
                    UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                    if ("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                        String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                        if (null != extJson && !"".equals(extJson)) {
                            // The ext JSON is parsed with fastjson and only its settleModel key is
                            // read.
                            JSONObject json = JSON.parseObject(extJson);
                            String settleModel = json.getString("settleModel");
                            // 如果是采购员
                            if ("purchaser".equals(settleModel)) {
                                billApplyInfoTabVO.setPurchaserIdJson(reqBO.getUserId().toString());
                            }
                        }
                    }

                    // 判断是不是兼职采购员
                    if ("1".equals(reqBO.getMemUserType())) {
                        billApplyInfoTabVO.setPurchaserIdJson(reqBO.getUserId().toString());
                    }

                }
                // Returns one count per apply status for the chosen scope.
                List<ApplyStatusCountVO> applyStatusCountVOS = billApplyInfoMapper.getListPageByTabCount(billApplyInfoTabVO);
                Map<String, Integer> applyStatusCountMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(applyStatusCountVOS)) {
                    // Collectors.toMap throws IllegalStateException if two rows share an apply
                    // status, so statuses must be unique in the result.
                    applyStatusCountMap = applyStatusCountVOS.stream().collect(Collectors.toMap(ApplyStatusCountVO::getApplyStatus, ApplyStatusCountVO::getNum));
                }
                // 获取 tab信息
                Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());

                // Each tab's count is the sum of apply-status counts over that tab's statuses.
                Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(applyStatusCountMap, tabInfoMap);

                // 组装数据
                List<BusiTabNumbersQryBO> tabCountList = tabCountMap.values().stream().collect(Collectors.toList());
                // The tab matching the request's tabId instead gets the sum of the three
                // reconciliation counts, e.g. 5 ok + 2 diff + 1 fail gives 8.
                for (BusiTabNumbersQryBO numbersQryBO : tabCountList) {
                    if (numbersQryBO.getTabId().equals(reqBO.getTabId())) {
                        numbersQryBO.setTabsCount(reconOkCount + reconDiffCount + reconFailCount);
                    }
                }
                rspBO.setTabCountList(tabCountList);
            }

        }
        // Rows is an empty list when the page has no orders; paging figures come from the Page
        // filled by the query.
        rspBO.setRows(boList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * 根据采购订单编号查询订单ID
     */
    @Override
    @PostMapping("queryOrderId")
    public QueryOrderIdRspBO queryOrderId(@RequestBody QueryOrderIdReqBO reqBO) {
        // Looks up a single code through the batch mapper by wrapping it in a one-element list.
        QueryOrderIdRspBO rspBO = new QueryOrderIdRspBO();
        List<String> orderCodes = new ArrayList<>();
        orderCodes.add(reqBO.getPurchaseOrderCode());
        List<Long> ids = payPurchaseOrderInfoMapper.getIdsByOrderCodes(orderCodes);
        // No match is reported as business error 18000 rather than an empty response.
        if (CollectionUtils.isEmpty(ids)) {
            throw new PfscExtBusinessException("18000", "查询无此订单");
        }
        // If the code matches several orders, only the first returned ID is used.
        rspBO.setOrderId(ids.get(0).toString());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     *   封装tab下的数量
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> applyStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        // 封装tab下的item

        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        // Builds one count entry per configured tab, except the entry keyed "0".
        for (Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            // 跳过 0 tab
            if (next.getKey().equals("0")) {
                continue;
            }
            ConfTabStatePO tabOrdStatePO = next.getValue();
            // 生成 tab 返回bo
            BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
            tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
            tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
            int tabsCount = 0;
            // Adds the count for each of the tab's statuses; statuses with no count add zero, e.g.
            // statuses "1","2" with counts 3 and 4 give 7.
            for (String statue : tabOrdStatePO.getStatueList()) {
                // String.valueOf leaves a String unchanged, so the lookup key is the status
                // itself.
                Integer tabMapCounts = applyStatusCountMap.get(String.valueOf(statue));
                if (tabMapCounts != null) {
                    tabsCount += tabMapCounts;
                }
            }
            tabsNumberQueryBO.setTabsCount(tabsCount);
            // Keyed by the PO's own tab ID rather than the map key, so the two must agree for
            // later matching.
            tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
        }
        return tabCountMap;
    }

    /**
     * 查询指定tab下的采购订单数量
     */
    private void qryPurchaseCountOfFq(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {


        // Counts purchase orders for one tab's statuses, scoped to the company and busiModel "1",
        // and stores the result under the given tabId; tabInfoMap must contain that tabId.
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        // 打标
        payPurchaseOrderInfoVO.setBusiModel("1");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        // 生成 tab 返回bo
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        // The mapper's Integer is stored as returned, so a null count is stored as null.
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }
}
