/*
 * Serves a paged list of billing applications for one status tab, enriches each row and optionally
 * computes per-tab counts. queryApplyList builds a BillApplyInfoTabVO filter from the request and
 * narrows it by platform or operator role. For operators it also narrows by the enterprise
 * settlement mode read from the org service, and the tab's configured statuses become the status
 * filter. After the mapper query it gathers the distinct application numbers, account ids and
 * activity ids of the page and makes one lookup call each for invoices, cancellation records and
 * counts, account names and activity codes, then merges the results back into each row. When tab
 * ids are supplied outside export, transOrderTabInfo sums status counts into tab totals, and tab
 * 2001 or 3001 is overwritten with a sale-order count by qryPurchaseCountOfTq or
 * qryActivityOrderCount, using the purchaser id chosen earlier.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.BusiQryOperApplyInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryOperApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOperApplyInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.vo.ApplyInfoTabVO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoAttachBO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.ApplyStatusCountVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoTabVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceMethod;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.PushStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * Exposed over HTTP: the class mapping path plus queryApplyList gives the POST endpoint, and the
 * JSON body is bound to the request object.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOperApplyInfoListService")
public class BusiQryOperApplyInfoListServiceImpl implements BusiQryOperApplyInfoListService {

    private static final Logger log = LoggerFactory.getLogger(BusiQryOperApplyInfoListServiceImpl.class);

    /**
     * Runs both the paged tab query and the per-status count query; the same filter object feeds
     * both, so fields set on it for the list carry into the count.
     */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;
    /**
     * Maps tab ids to their configured status list and tab name; used once for the list filter and
     * again for every requested tab when counting.
     */
    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;
     /**
      * Supplies both the cancellation records per application and the per-application cancellation
      * counts that drive the cancel flag.
      */
     @Autowired
     private CancelApplyInfoMapper cancelApplyInfoMapper;
    @Override
    @PostMapping("queryApplyList")
    public BusiQryOperApplyInfoListRspBO queryApplyList(@RequestBody BusiQryOperApplyInfoListReqBO reqBO) {
        // Created before validation; rows, totals and tab counts are filled at the end, and
        // respCode 0000 is set only on the success path because failures throw.
        BusiQryOperApplyInfoListRspBO rspBO = new BusiQryOperApplyInfoListRspBO();
        // A null request and a blank tab id both fail fast with code 0001, since the tab id drives
        // the status filter below.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "开票申请列表服务入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getTabId())) {
            throw new PfscExtBusinessException("0001", "开票通知列表服务入参[TabId]不能为空");
        }
        BillApplyInfoTabVO billApplyInfoTabVO = new BillApplyInfoTabVO();
        // Copies same-named properties from the request, so any filter field the VO shares with
        // the request carries over; the lines below then override selected fields.
        BeanUtils.copyProperties(reqBO, billApplyInfoTabVO);
        //如果是平台账号，查询平台的，不包含运营商的数据
        if ("0".equals(reqBO.getIsProfessionalOrgExt())){
            //平台查询设置业务模式为0，运营商编码为null
            billApplyInfoTabVO.setOperUnitNo(null);
            billApplyInfoTabVO.setBusiModel("0");
        }

        // Sorts by application number descending, so higher numbers come first on each page.
        billApplyInfoTabVO.setOrderBy(" APPLY_NO DESC");

        // 运营商，未指定购买方，查询本运营商的所有数据（包含了活动和付费方式）
        if (!"0".equals(reqBO.getIsProfessionalOrgExt()) && reqBO.getPurchaseNo() == null){
            billApplyInfoTabVO.setPurchaseNo(reqBO.getCompanyId());
        }
        //运营商购买方查询参数(先默认是null)
        Long purchaseId = null;

        // 运营商且不是活动订单
        if ("1".equals(reqBO.getIsProfessionalOrgExt())&&CollectionUtils.isEmpty(reqBO.getActivityIds())){
            // Only when the flag is exactly "1" and no activity ids are given is the enterprise
            // looked up by company id to read its settlement mode.
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);

            // The response must be non-null, carry code 0000 and include the org body; any other
            // outcome leaves the purchaser filter unset by this branch.
            if(null!=umcZhEnterpriseOrgDetailAbilityRspBO&&"0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode())&&null!=umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if ((null != extJson) && !"".equals(extJson)){
                    // A missing settleModel key yields null, which simply fails the comparison
                    // below.
                    JSONObject json = JSON.parseObject(extJson);
                    //获取运营主体的结算模式（采购方=purchaser）
                    String settleModel = json.getString("settleModel");
                    log.debug("结算模式====="+settleModel);
                    if ("purchaser".equals(settleModel)){
                        // The purchaser filter and purchaseId are set together so that the tab
                        // counts later use the same purchaser restriction as the list.
                        billApplyInfoTabVO.setPurchaserIdJson(reqBO.getUserId().toString());
                        purchaseId = reqBO.getUserId();
                    }
                }
            }
            // 企业用户(非运营商)?
            if("1".equals(reqBO.getMemUserType())){
                // Applied regardless of the settlement mode, so a member user of type "1" is
                // filtered by its own user id even when the enterprise lookup gave nothing.
                billApplyInfoTabVO.setPurchaserIdJson(reqBO.getUserId().toString());
                purchaseId = reqBO.getUserId();
            }

        }
        //订单状态列表信息
        billApplyInfoTabVO.setBillStatusSet(getStateListOfConfTabAtomService.getStateList(Collections.singletonList(reqBO.getTabId())).get(reqBO.getTabId()).getStatueList());

        // 页面查询（不是导出动作，单独做逻辑）
        Page<Map<String, Object>> page;
        if ("1".equals(reqBO.getExportReq())){
            // Export passes -1 for page number and size instead of the request's paging values.
            page = new Page(-1, -1);
        } else {
            // Non-export requests must supply pageNo and pageSize, since both are unboxed here.
            page = new Page(reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue());
        }
        // The same Page object is read at the end for total count, total pages and page number.
        List<ApplyInfoTabVO> billApplyInfos = billApplyInfoMapper.getListPageByTab(billApplyInfoTabVO, page);
        if (!CollectionUtils.isEmpty(billApplyInfos)) {
            List<Long> accountIds = new ArrayList<>();
            List<String> applyNos = new ArrayList<>();
            List<Long> activityIds = new ArrayList<>();
            // One pass collects distinct keys so each related service is called once per page, not
            // once per row; the contains checks keep each list free of repeats, e.g. three rows of
            // one application yield one entry.
            for (ApplyInfoTabVO billApplyInfo : billApplyInfos) {
                //筛选开票的订单
                if (!applyNos.contains(billApplyInfo.getApplyNo())) {
                    applyNos.add(billApplyInfo.getApplyNo());
                }
                //筛选协议
                if (!accountIds.contains(billApplyInfo.getPurchaseProjectId())) {
                    accountIds.add(billApplyInfo.getPurchaseProjectId());
                }

                if (!activityIds.contains(billApplyInfo.getActivityId())) {
                    activityIds.add(billApplyInfo.getActivityId());
                }

            }
            //获取取消申请计数
            Map<String,Integer> cancelApplyNumMap = new HashMap<>();
            List<CancelApplyInfoBO> cancelApplyInfoList = new ArrayList<>();
            Map<String, List<SaleInvoiceInfoAttachBO>> invoicesMap = new HashMap<>();// 发票列表信息
            // Invoice and cancellation data is fetched only for non-export requests, so exported
            // rows carry no invoice list, cancel record or cancel flag.
            if ((applyNos.size() > 0)&&!("1".equals(reqBO.getExportReq()))) {
                //开票信息列表
                List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectByapplyNoList(applyNos);
                // Groups invoices by application number: the first invoice of a number creates its
                // list, later ones append; in both branches a non-empty electronic invoice name
                // gets .pdf appended, e.g. INV001 becomes INV001.pdf.
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                    if (invoicesMap.containsKey(saleInvoiceInfo.getApplyNo())) {
                        SaleInvoiceInfoAttachBO saleInvoiceInfoBO = new SaleInvoiceInfoAttachBO();
                        BeanUtils.copyProperties(saleInvoiceInfo,saleInvoiceInfoBO);
                        if (StringUtils.isNotEmpty(saleInvoiceInfoBO.getElectronicInvoiceName())){
                            saleInvoiceInfoBO.setElectronicInvoiceName(saleInvoiceInfoBO.getElectronicInvoiceName()+".pdf");
                        }
                        invoicesMap.get(saleInvoiceInfo.getApplyNo()).add(saleInvoiceInfoBO);
                    } else {
                        List<SaleInvoiceInfoAttachBO> saleInvoiceInfoBOS = new ArrayList<>();
                        SaleInvoiceInfoAttachBO saleInvoiceInfoBO = new SaleInvoiceInfoAttachBO();

                        BeanUtils.copyProperties(saleInvoiceInfo,saleInvoiceInfoBO);
                        if (StringUtils.isNotEmpty(saleInvoiceInfoBO.getElectronicInvoiceName())){
                            saleInvoiceInfoBO.setElectronicInvoiceName(saleInvoiceInfoBO.getElectronicInvoiceName()+".pdf");
                        }
                        saleInvoiceInfoBOS.add(saleInvoiceInfoBO);
                        invoicesMap.put(saleInvoiceInfo.getApplyNo(), saleInvoiceInfoBOS);
                    }
                }
                //获取关联的取消单信息
                cancelApplyInfoList = cancelApplyInfoMapper.selectByNotifyNoList(applyNos);
                //开票申请单所关联的取消计数
                List<CancelApplyInfoBO> cancelApplyInfoBOS = cancelApplyInfoMapper.queryCountByApplyNo(applyNos);
                if (!CollectionUtils.isEmpty(cancelApplyInfoBOS)){
                    for (CancelApplyInfoBO bo:cancelApplyInfoBOS){
                        cancelApplyNumMap.put(bo.getApplyNo(),bo.getQxNum());
                    }
                }
            }
            //协议
            Map<Long,String> accountIdMap = new HashMap<>();
            // Account names are resolved in one unpaged call; ids the service does not return
            // leave the row's project name unset.
            if (accountIds.size()>0){
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO =new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                System.out.println("+++++++++++++++++++++"+rspBo);
                if (rspBo != null && rspBo.getRows() != null){
                    if (rspBo.getRows().size()>0){
                        for(UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO:rspBo.getRows()){
                            accountIdMap.put(umcEnterpriseAccountAbilityBO.getAccountId(),umcEnterpriseAccountAbilityBO.getAccountName());
                        }
                    }
                }
            }
            //活动编码
            Map<Long,String> activityMap = new HashMap<>();
            // Activity codes likewise come from one call keyed by activity id; rows whose activity
            // is not returned get no code.
            if (!CollectionUtils.isEmpty(activityIds)){
                ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                actQryActiveListAbilityReqBO.setActiveIds(activityIds);
                ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
                if (actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())){
                    for(ActivitiesBO activitiesBO:actQryActiveListAbilityRspBO.getRows()){
                        activityMap.put(activitiesBO.getActiveId(),activitiesBO.getActiveCode());
                    }
                }

            }
            for (ApplyInfoTabVO applyInfoTabVO : billApplyInfos) {
                //开票状态
                if (!StringUtils.isEmpty(applyInfoTabVO.getBillStatus())) {
                    // A bill status code with no matching enum value is shown as the raw code.
                    if(BillStatus.getInstance(applyInfoTabVO.getBillStatus()) != null){
                        applyInfoTabVO.setBillStatusStr(BillStatus.getInstance(applyInfoTabVO.getBillStatus()).getDescr());

                    }else {
                        applyInfoTabVO.setBillStatusStr(applyInfoTabVO.getBillStatus());
                    }
                }
                //开票类型
                if (applyInfoTabVO.getInvoiceType() != null) {
                    // Unlike bill status, invoice type and push status have no raw-code fallback,
                    // so their codes are expected to match an enum value.
                    applyInfoTabVO.setInvoiceTypeStr(InvoiceType.getInstance(applyInfoTabVO.getInvoiceType()).getDescr());
                }
                //推送状态
                if (!StringUtils.isEmpty(applyInfoTabVO.getPushStatus())) {
                    applyInfoTabVO.setPushStatusStr(PushStatus.getInstance(applyInfoTabVO.getPushStatus()).getDescr());
                }
                //开票来源
                applyInfoTabVO.setSourceDescr(applyInfoTabVO.getSourceStr());
                //开票方式
                if (!StringUtils.isEmpty(applyInfoTabVO.getInvoiceMethod())) {
                    InvoiceMethod invoiceMethod = InvoiceMethod.getInstance(applyInfoTabVO.getInvoiceMethod());
                    // The invoice method text comes from EnumsService rather than from the enum
                    // directly.
                    applyInfoTabVO.setInvoiceMethodStr(enumsService.getDescr(invoiceMethod));
                }
                // Rows without invoices are left untouched rather than given an empty list.
                if (!CollectionUtils.isEmpty(invoicesMap.get(applyInfoTabVO.getApplyNo()))) {
                    applyInfoTabVO.setSaleInvoiceInfoBOList(invoicesMap.get(applyInfoTabVO.getApplyNo()));
                }
                //关联协议名称、活动编码
                if(applyInfoTabVO.getPurchaseProjectId()!=null&&accountIdMap.containsKey(applyInfoTabVO.getPurchaseProjectId())){
                    applyInfoTabVO.setPurchaseProjectName(accountIdMap.get(applyInfoTabVO.getPurchaseProjectId()));
                }
                if (applyInfoTabVO.getActivityId()!=null && activityMap.containsKey(applyInfoTabVO.getActivityId())){

                    applyInfoTabVO.setActivityCode(activityMap.get(applyInfoTabVO.getActivityId()));
                }
                //cancelApplyInfo
                if (!CollectionUtils.isEmpty(cancelApplyInfoList)){
                    // Every cancellation record is scanned for each row, so when several records
                    // share one application number the last match in list order is kept.
                    for (CancelApplyInfoBO cancelInfo:cancelApplyInfoList){
                        if (cancelInfo.getApplyNo().equals(applyInfoTabVO.getApplyNo())){
                            applyInfoTabVO.setCancelApplyInfo(cancelInfo);
                        }
                    }
                }
                //cancelApplyFlag
                if (cancelApplyNumMap.containsKey(applyInfoTabVO.getApplyNo())){
                    applyInfoTabVO.setCancelApplyFlag("1");
                }
            }
        }

        //页面的分页数量查询(非导出动作才能获取数量）
        if (!CollectionUtils.isEmpty(reqBO.getTabIdList())&&!"1".equals(reqBO.getExportReq())) {
            // 查询开票计数也带上运营商的检索条件（包含活动和付费方式）
            billApplyInfoTabVO.setBillStatusSet(null);
            List<ApplyStatusCountVO> applyStatusCountVOS = billApplyInfoMapper.getListPageByTabCount2(billApplyInfoTabVO);
            Map<String, Integer> applyStatusCountMap = new HashMap<>();
            //将查询出来的数量放在map中
            if (!CollectionUtils.isEmpty(applyStatusCountVOS)) {
                // Status codes become keys here, so the count query is expected to return each
                // status once; Collectors.toMap throws on a repeated key.
                applyStatusCountMap = applyStatusCountVOS.stream().collect(Collectors.toMap(ApplyStatusCountVO::getApplyStatus, ApplyStatusCountVO::getNum));
            }
            Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
            //转换数据结构
            Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(applyStatusCountMap, tabInfoMap);
            //特区运营商的特殊处理
            if (reqBO.getTabIdList().contains("2001")){
                qryPurchaseCountOfTq("2001", tabCountMap, tabInfoMap,reqBO,purchaseId);
            }else if(reqBO.getTabIdList().contains("3001")){
                qryActivityOrderCount("3001", tabCountMap, tabInfoMap,reqBO,purchaseId);
            }
            // Tab order follows HashMap iteration, not the order of tabIdList.
            rspBO.setTabCountList(tabCountMap.values().stream().collect(Collectors.toList()));
        }

        rspBO.setRows(billApplyInfos);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Builds one count entry per configured tab except tab id "0", summing the counts of that
     * tab's statuses; statuses absent from the count map add nothing. For example, a tab with
     * statuses 10 and 20 and counts {10=3, 20=5} gets 8.
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> applyStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            if (!next.getKey().equals("0")) {
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                int tabsCount = 0;
                for (String statue : tabOrdStatePO.getStatueList()) {
                    Integer tabMapCounts = applyStatusCountMap.get(String.valueOf(statue));
                    if (tabMapCounts != null) {
                        tabsCount += tabMapCounts.intValue();
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
            }
        }
        return tabCountMap;
    }

    /**
     * Replaces the entry for the given tab with a count of sale orders for the request's company,
     * narrowed to the purchaser id when queryApplyList chose one; tab id and name still come from
     * the tab configuration.
     */
    private void qryPurchaseCountOfTq(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQryOperApplyInfoListReqBO reqBO,Long purchaseId) {
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        saleOrderInfoVO.setBusiModel("0");//平台
        saleOrderInfoVO.setOrderCategory("0");//非活动
        saleOrderInfoVO.setOrderStatusList(tabInfoMap.get(tabId).getStatueList());
        if (purchaseId!=null){
            saleOrderInfoVO.setPurchaserId(purchaseId);
        }
        // 查询作为采购方身份的订单的数量
        Integer orderCount = saleOrderInfoMapper.getSaleMyCount(saleOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        // The order count replaces, rather than adds to, the figure that transOrderTabInfo
        // computed for this tab.
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);

    }
    // 查询活动购买方查询计数
    private void qryActivityOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQryOperApplyInfoListReqBO reqBO,Long purchaseId) {
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        // Unlike the purchase count, this one is restricted to the request's activity ids, which
        // may be empty.
        saleOrderInfoVO.setActivityIds(reqBO.getActivityIds());
        saleOrderInfoVO.setBusiModel("0");//平台
        saleOrderInfoVO.setOrderCategory("1");//活动
        if (purchaseId!=null){
            saleOrderInfoVO.setPurchaserId(purchaseId);
        }
        // The tab must be present in tabInfoMap, since its status list and name are read from
        // there.
        saleOrderInfoVO.setOrderStatusList(tabInfoMap.get(tabId).getStatueList());
        // 查询作为采购方身份的订单的数量
        Integer orderCount = saleOrderInfoMapper.getSaleMyCount(saleOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);

    }
}
