/*
 * Reconciles electronic-market purchase orders against amounts reported by suppliers' systems and
 * records the results under a version number. A version begins when cancelReconclition or
 * cancelReconclitionJD pulls supplier-side order amounts into a temporary table under a new number
 * from the versionSeq sequence. registerReconcilition or registerReconcilitionJD then takes that
 * number, writes a supplier reconciliation record, and fills or updates history rows and the
 * orders' reconciliation status through mapper statements. reconcilition runs on its own: it
 * compares each pending order's amount with the supplier's figure and batch-writes agreement,
 * disagreement or not-reconciled status. getOrderList is the shared order filter for both pull
 * methods, and no state is kept between calls beyond the injected mappers, services and
 * configuration.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiReconcilitionService;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.api.trade.BusiApplyeconcilitionService;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.DicDictionaryMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconciliationSupMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReconciliationSup;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetReconciliationDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;
import com.zenronix.pfscext.external.api.bo.PayReconciliationDetailVO;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReconcilitionService")
public class BusiReconcilitionServiceImpl implements BusiReconcilitionService, BusiApplyeconcilitionService {

    private static final Logger logger = LoggerFactory.getLogger(BusiReconcilitionServiceImpl.class);

    /**
     * Value of isTempTable that selects the temporary-table branch in queryReconcilitionHisListTo;
     * any other non-blank value is answered with code 18000 and an empty row list.
     */
    private static final String IS_TEMP_YES = "1";

    /**
     * History rows per version number; the register methods insert or update them through
     * statements that take the version, statuses, user name and the purchase, model and purchaser
     * filters.
     */
    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;

    /**
     * Source of the purchase orders: filtered order lists, order IDs by version and status, and
     * status updates both by ID list and as a batch of objects.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private OrderService orderService;

    @Autowired
    private DicDictionaryMapper dicDictionaryMapper;

    @Autowired
    private BusiGetReconciliationDataService busiGetReconciliationDataService;

    /**
     * Temporary rows holding supplier-side amounts per version; the two pull methods write them
     * and the register methods read them to confirm a version has data.
     */
    @Autowired
    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;

    /**
     * Receives one supplier reconciliation record on every register call that finds temporary
     * rows.
     */
    @Autowired
    private ReconciliationSupMapper reconciliationSupMapper;

    /**
     * Used only in the matching-up branch of the register methods, to read settleModel from the
     * enterprise's extJson.
     */
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    /**
     * Reports which inspection IDs have after-sale records; reconcilition uses it only for
     * current-month orders of the three special supplier IDs.
     */
    @Autowired
    private AfterSaleMapper afterSaleMapper;

    /**
     * Supplies new version numbers; the pull methods cast nextId() to int and add one, so a
     * sequence value of 41 gives version 42, and a value above Integer.MAX_VALUE wraps because the
     * cast keeps only the low 32 bits.
     */
    @Resource(name="versionSeq")
    public OrderSequence versionSeq;

    /**
     * Row limit for the pending-order query in reconcilition, read from the RECONCILIATION_NUM
     * property; it is applied only when no order IDs are passed, and a non-numeric value makes
     * Integer.valueOf throw.
     */
    @Value("${RECONCILIATION_NUM}")
    private String reconcilitionNum;

    /**
     * Supplier IDs left out of reconcilition, bound from the SHIELD_SUPPLIER property; each entry
     * is parsed with Long.valueOf, so one non-numeric entry makes the whole run throw before any
     * order is loaded.
     */
    @Value("${SHIELD_SUPPLIER}")
    private List<String> shieldSupplier;

    /**
     * Orders whose supplierNo equals this ID, or either of the two IDs below, skip the
     * per-supplier batch query and are checked one order per call through getJDOrderDetailData,
     * with the current-month after-sale rule applied.
     */
    private static final Long SUPPLIER_ID = 100055L;

    /**
     * Failures for this ID are counted under its own key in reconcileFailMap, apart from the other
     * two special IDs.
     */
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;

    private static final Long SUPPLIER_ID_JD_PC = 1000550L;

    @PostMapping("registerReconcilition")
    public BusiReconcilitionRspBO registerReconcilition(@RequestBody BusiReconcilitionRepBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
        }
        BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();//出参
        // StringUtils.hasText treats null, empty and whitespace-only alike, so such a request
        // returns before any database work, with the same code and message used when the version
        // has no temporary rows.
        if (!StringUtils.hasText(reqBO.getVersionNo())) { //不能为空
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
            return rspBO;
        }

        // These three values are passed to every history write below: purchaseNo limits by
        // purchasing unit, purchaserId limits to one purchaser, and busiModel picks the trade or
        // matching-up model.
        Long purchaseNo = null;
        Long purchaserId = null;
        String busiModel = null;
        // For "0" the purchase number comes from the request only when given and is null
        // otherwise; any other value, null included, takes the matching-up branch, where the
        // company ID serves as purchase number.
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            if (null != reqBO.getPurchaseNo()) {
                purchaseNo = reqBO.getPurchaseNo();
            }
            busiModel = BusiModel.TRADE_MODEL.getCode();
        } else { //匹采需要根据企业id获取结算模式
            purchaseNo = reqBO.getCompanyId();
            busiModel = BusiModel.MATCH_UP_MODEL.getCode();
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            // The enterprise detail is read only for settleModel in its extJson; when it equals
            // "purchaser" the history writes are narrowed to the requesting user's ID, and in
            // every other case purchaserId stays null.
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            if("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if (null != extJson && !"".equals(extJson)) {
                    // fastjson parses the stored JSON here, outside any try block, so malformed
                    // JSON ends the request with its own exception instead of code 18000.
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel = json.getString("settleModel");
                    if ("purchaser".equals(settleModel)) {
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
        }
        // A non-numeric version makes Integer.valueOf throw inside this block, and that, like a
        // failed insert, is rethrown as business exception 18000.
        try {
        List<ReconcilitionHisTemp> listTemp =  reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        if (CollectionUtils.isEmpty(listTemp)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
            return rspBO;
        }
        ReconciliationSup reconciliationSup = new ReconciliationSup();
        reconciliationSup.setReconciliationDate(new Date());
        // The supplier name stored for the whole version is that of the first temporary row
        // returned.
        reconciliationSup.setSupplierName(listTemp.get(0).getSupplierName());
        reconciliationSup.setUserName(reqBO.getName());
        reconciliationSup.setVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        // This insert runs on every call that finds temporary rows, so registering one version
        // twice stores two supplier records while the history work below switches to updates.
        reconciliationSupMapper.insert(reconciliationSup);
        } catch (Exception e) {
            logger.error("添加结算供应商对账记录失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "添加结算供应商对账记录失败");
        }

        // Whether any history exists for this version decides between the first-run insert path
        // and the repeat-run update path.
        List<ReconcilitionHis> reconcilitionHis ;
        try {
            //根据版本号查询对账记录
            reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        } catch (Exception e) {
            logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "查询结算对账失败");
        }
        // First run for this version: agreement rows, their order status, disagreement rows, their
        // order status, then rows for orders not yet accepted and rows for orders in after-sale,
        // in that fixed order.
        if (CollectionUtils.isEmpty(reconcilitionHis)) { //如果对账订单为空
            try {
                // Writes agreement history scoped by purchase number, the optional list of chosen
                // orders, business model and purchaser; the next step looks up order IDs by this
                // version and the agreement status, so it must run after this insert.
                reconcilitionHisMapper.insertAccountAgreement(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.AGREEMENT.getCode(), reqBO.getName(), purchaseNo, reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel, purchaserId); //金额一致-对账记录入库
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
            }
            try {
                // Only a non-empty ID list reaches updateReconciliation; an empty lookup skips the
                // update instead of calling it with no IDs.
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if(!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode()); //金额一致-订单表
                }
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账更新状态失败");
            }
            try {
                // Same insert-then-status pattern with the disagreement status; each step has its
                // own catch so the thrown message names the step that failed.
                reconcilitionHisMapper.insertAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.DISAGREEMENT.getCode(), reqBO.getName(), purchaseNo, reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel, purchaserId); //金额不一致-对账记录入库
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());
                if(!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode()); //金额不一致-订单表
                }
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账更新状态失败");
            }
            // Loads history-shaped rows for orders not yet accepted; this call sits outside any
            // try block, so a database error here propagates unchanged rather than as code 18000.
            List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper.selectNonacceptance(Integer.valueOf(reqBO.getVersionNo()),ReconciliationStatus.NON_ACCEPTANCE.getCode(),purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel); //商城未验收
            if (null != nonacceptanceList && !nonacceptanceList.isEmpty()) {
                List<String> extOrderIdList = new LinkedList<>();
                for (ReconcilitionHis rechis : nonacceptanceList) {
                    extOrderIdList.add(rechis.getExtOrderId());
                }
                // Passing the list through a LinkedHashSet drops duplicate external order IDs
                // while keeping first-seen order, so the order service is asked about each ID
                // once; for example [A, B, A] becomes [A, B].
                Set<String> middleLinkedHashSet = new LinkedHashSet<>(extOrderIdList);
                List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet); //去重
                // A null result counts as a failed call to the order service and aborts with
                // 18000; the history and status steps above have already run at this point.
                FscUnacceptedOrderInfoBO unacceptedOrder = orderService.getUnacceptedOrder(afterHashSetList);
                if (null == unacceptedOrder) {
                    logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                    throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                }
                logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");
                Map<String,String> orderIdMap = unacceptedOrder.getOrderIdMap();//订单ID
                Map<String,Date> createTimeMap = unacceptedOrder.getCreateTimeMap();//创建时间
                Map<String,Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();//供应商ID
                Map<String,String> supplierNameMap = unacceptedOrder.getSupplierNameMap();//供应商名称
                Map<String,Long> companyIdMap = unacceptedOrder.getCompanyIdMap();//运营单位
                // Each row is filled from maps keyed by external order ID, so an ID missing from a
                // map leaves that field null; purchase number and user name come from this request
                // rather than the order service.
                for (ReconcilitionHis reconhis : nonacceptanceList) {
                    reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
                    reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setPurchaseNo(purchaseNo);
                    reconhis.setUsername(reqBO.getName());
                }
                try {
                    reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);//关联数据库的结算对账历史记录
                } catch (Exception e) {
                    logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                    throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
                }
            }
            try {
                // After-sale rows are written only on the first run; the update path below has no
                // counterpart for them or for the not-accepted rows.
                reconcilitionHisMapper.insertAftersale(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.AFTER_SALE.getCode(), reqBO.getName(), purchaseNo,busiModel, purchaserId);//商城售后中
            } catch (Exception e) {
                logger.error("商城售后中结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "商城售后中结算对账失败");
            }

        } else {
            // Repeat run: history rows already exist, so agreement and disagreement rows are
            // updated in place and order-table status refreshed; unlike the insert path these
            // updates take no explicit order list.
            try {
                reconcilitionHisMapper.updateAccountAgreement(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.AGREEMENT.getCode(), reqBO.getName(), purchaseNo, busiModel, purchaserId);//金额一致-对账记录入库
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账更新失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if(!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());//金额一致-订单表
                }
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "更新金额一致结算对账更新状态失败");
            }
            try {
                reconcilitionHisMapper.updateAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.DISAGREEMENT.getCode(), reqBO.getName(), purchaseNo,busiModel, purchaserId);//金额不一致-对账记录入库
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账更新失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());
                if(!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode());//金额不一致-订单表
                }
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "更新金额不一致结算对账更新失败");
            }
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        // The version is parsed once more for the batch number returned to the caller.
        rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));

        return rspBO;
    }

    @PostMapping("cancelReconclition")
    public ReconcilitionHisListRspBO cancelReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO){
        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = getOrderList(queryPayPurchaseOrderInfoReqBO);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = "";
        String endDate = "";
        // The bounds are taken by position, first row as start and last row as end, so they follow
        // whatever row order the mapper returns.
        if(payPurchaseOrderInfoPOs != null && payPurchaseOrderInfoPOs.size() > 0 ) {
            if(payPurchaseOrderInfoPOs.get(0).getOrderDate() != null){
                startDate = sd.format(payPurchaseOrderInfoPOs.get(0).getOrderDate());
            }
            if(payPurchaseOrderInfoPOs.get(payPurchaseOrderInfoPOs.size() - 1).getOrderDate() != null){
                endDate = sd.format(payPurchaseOrderInfoPOs.get(payPurchaseOrderInfoPOs.size() - 1).getOrderDate());
            }
        }else{
            return rspBo;
        }
        BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
        BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();
        recBO.setSupplierId(queryPayPurchaseOrderInfoReqBO.getSupplierNo());//供应商ID
        recBO.setStartDate(startDate);//订单开始时间
        recBO.setEndDate(endDate);//订单结束时间
        // getCompanyId() here and getSupplierNo() here and below are dereferenced directly, so
        // both must be non-null or a NullPointerException ends the call.
        recBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId().toString());//采购单位
        //根据供应商ID查询供应商名称
        DicDictionaryPO dic = new DicDictionaryPO();
        dic.setCode(queryPayPurchaseOrderInfoReqBO.getSupplierNo().toString());
        dic.setPCode("SOURCE");
        DicDictionaryPO dicDictionaryPO = dicDictionaryMapper.getModelByCondition(dic);
        recBO.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
        busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getReconciliationData(recBO);
        // The gate reads the first entry of the data list, so an empty list throws
        // IndexOutOfBoundsException instead of reaching the 18000 branch; once past it, every
        // entry is processed.
        if(busiGetReconciliationDataServiceRspBO != null && busiGetReconciliationDataServiceRspBO.getDataList() != null
                && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() !=0){
            ReconcilitionDetailImportRedisAddItemReqBO reconcilitionDetailImportRedisAddItemReqBO = new ReconcilitionDetailImportRedisAddItemReqBO();
            List<ReconcilitionListTempPo> list = new ArrayList<>();
            if(busiGetReconciliationDataServiceRspBO.getDataList().size()!=0){
                long version;
                Integer versionNo = null;
                try{
                    // A sequence failure is reported as 18000; with nextId() returning 41, every
                    // row written below gets version 42.
                    version = versionSeq.nextId();
                    versionNo = (int) version;
                }catch (Exception e){
                    throw new PfscExtBusinessException("18000","获取版本号失败！");
                }
                if(versionNo == null){
                    versionNo = 0;
                }
                // versionNum is computed from the same versionNo on every pass, so all entries of
                // the reply share one version, which the response returns.
                for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                    Integer versionNum = versionNo + 1;
                    ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
                    // One ReconcilitionListTempPo serves all orders of an entry: its fields are
                    // overwritten and insertSelective is called once per order with that order's
                    // values, while list receives the object once, holding the last order's
                    // values.
                    for(PayReconciliationDetailVO payReconciliationDetailVO: reVO.getOrders()){
                        logger.error("对象："+payReconciliationDetailVO.toString());
                        reconcilitionListTempPo.setVersionNo(versionNum);
                        reconcilitionListTempPo.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
                        reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
                        reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());
                        logger.error("获取金额："+payReconciliationDetailVO.getOrderPrice());
                        reconcilitionHisTempMapper.insertSelective(reconcilitionListTempPo);
                    }
                    list.add(reconcilitionListTempPo);
                    rspBo.setVersionNo(versionNum.toString());
                }
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
        }else{
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("电商接口返回数据为空");
        }
        return rspBo;

    }

    /**
     * 按版本号查询临时表中的对账记录
     */
    private ReconcilitionHisListRspBO queryReconcilitionHisListTo(ReconcilitionHisListRepBO reqBo) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询结算对账服务的实现类入参：版本号：" + reqBo.getVersionNo() + "是否临时表：" + reqBo.getIsTempTable());
        }
        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();//出参
        UmcQryEnterpriseAccountDetailAbilityReqBO reqUmcBo = new UmcQryEnterpriseAccountDetailAbilityReqBO();//入参
        UmcQryEnterpriseAccountDetailAbilityRspBO rspUmcBo = new UmcQryEnterpriseAccountDetailAbilityRspBO();//出参
        // The version is checked first, so a blank version is answered with success and no rows
        // even when isTempTable is also blank; only a present version with a blank isTempTable
        // throws 18000.
        if (!StringUtils.hasText(reqBo.getVersionNo())) { //不能为空
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        }
        if (!StringUtils.hasText(reqBo.getIsTempTable())) { //不能为空
            throw new PfscExtBusinessException("18000", "是否临时表不能为空");
        }
        // BeanUtils.copyProperties copies each property whose name and type match between
        // ReconcilitionHisTemp and ReconcilitionHisListVO, leaving the rest at their defaults.
        if (IS_TEMP_YES.equals(reqBo.getIsTempTable())) {
            List<ReconcilitionHisTemp> reconcilitionHisTemp ;
            // A non-numeric version throws NumberFormatException inside this block and is reported
            // as 18000.
            try {
                //根据版本号查询对账记录
                reconcilitionHisTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
            } catch (Exception e) {
                logger.error("查询结算对账失败，版本号为：" + reqBo.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }
            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();
            for (ReconcilitionHisTemp reconcilitionHisTemps : reconcilitionHisTemp) {
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                BeanUtils.copyProperties(reconcilitionHisTemps,reconcilitionHisListVO);
                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
        } else {
            // Any non-blank value other than "1" lands here and gets code 18000 with an empty,
            // non-null row list.
            logger.error("是否临时表为空，版本号为：" + reqBo.getVersionNo());
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("是否临时表不能为空");
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }
    }

    /**
     * Builds the order query for both pull methods and returns the mapper's list. The source is
     * fixed to the electronic market and the company ID is placed by model: as operating unit for
     * "0", as purchase number otherwise. For "0" without a purchase number the company itself
     * becomes excludeOrg. A non-null activity ID clears the business model, and a payModel of
     * "purchaser" narrows the query to the requesting user.
     */
    private List<PayPurchaseOrderInfo> getOrderList(QueryPayPurchaseOrderInfoReqBO reqBO) {
        PayPurchaseOrderInfo payPurchaseOrder = new PayPurchaseOrderInfo();
        // Copying first means every same-named request property lands on the PO and stays unless a
        // line below overwrites it.
        BeanUtils.copyProperties(reqBO, payPurchaseOrder);
        payPurchaseOrder.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        String busiModel = "";
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            payPurchaseOrder.setOperUnitNo(reqBO.getCompanyId());
            busiModel = BusiModel.TRADE_MODEL.getCode();
        } else {
            payPurchaseOrder.setPurchaseNo(reqBO.getCompanyId());
            busiModel = BusiModel.MATCH_UP_MODEL.getCode();
        }
        // For example, a matching-up request with an activity ID still gets the company ID as
        // purchase number but sends an empty business model.
        if (reqBO.getActivityId() != null) {
            //若活动ID不为空，则不标识账单类型,且查询全部
            busiModel = "";
        }
        if (null != reqBO.getSupplierNo()) {
            payPurchaseOrder.setSupplierNo(reqBO.getSupplierNo());
        }
        Long excludeOrg = null;
        //非专业机构：有采购单位则按采购单位查询，否则排除本企业
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            if (null != reqBO.getPurchaseNo()) {
                payPurchaseOrder.setPurchaseNo(reqBO.getPurchaseNo());
            } else {
                excludeOrg = reqBO.getCompanyId();
            }
        }
        //结算模式为采购员时按当前用户过滤
        if (null != reqBO.getPayModel() && "purchaser".equals(reqBO.getPayModel())) {
            payPurchaseOrder.setPurchaserId(reqBO.getUserId());
        }
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // The filled PO is copied into the VO so the mapper sees the same fields plus the date
        // ranges, excludeOrg and busiModel set below; source is set on both objects.
        BeanUtils.copyProperties(payPurchaseOrder, vo);
        vo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setRecvDateStart(reqBO.getRecvDateStart());
        vo.setRecvDateEnd(reqBO.getRecvDateEnd());
        vo.setExcludeOrg(excludeOrg);
        vo.setBusiModel(busiModel);
        // Chosen orders are forwarded as order-ID and inspection-ID pairs in
        // payPurchaseOrderInfos; a null list leaves that field unset.
        if (reqBO.getQueryPayPurchaseOrderInfoReqBOs() != null){
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new ArrayList<>();
            for (QueryPayPurchaseOrderInfoReqBO itemReqBO : reqBO.getQueryPayPurchaseOrderInfoReqBOs()){
                PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                payPurchaseOrderInfo.setOrderId(itemReqBO.getOrderId());
                payPurchaseOrderInfo.setInspectionId(itemReqBO.getInspectionId());
                payPurchaseOrderInfos.add(payPurchaseOrderInfo);
            }
            vo.setPayPurchaseOrderInfos(payPurchaseOrderInfos);
        }
        return payPurchaseOrderInfoMapper.getListPageExcludePurchaseByJD(vo);
    }

    @PostMapping("cancelReconclitionJD")
    public ReconcilitionHisListRspBO cancelReconclitionJD(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO){
        ReconcilitionHisListRspBO rspBO = new ReconcilitionHisListRspBO();
        if(null == reqBO.getSupplierNo()){
            throw new PfscExtBusinessException("0001","供应商ID必须输入");
        }
        try{
            DicDictionaryPO dic = new DicDictionaryPO();
            dic.setCode(reqBO.getSupplierNo().toString());
            dic.setPCode("SOURCE");
            DicDictionaryPO dicDictionaryPO = dicDictionaryMapper.getModelByCondition(dic);

            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = getOrderList(reqBO);
            long version;
            Integer versionNum = null;
            try{
                version = versionSeq.nextId();
                versionNum = (int) version;
            }catch (Exception e){
                throw new PfscExtBusinessException("18000","获取版本号失败！");
            }
            if(versionNum == null){
                versionNum = 0;
            }
            Integer integer = versionNum;
            // The version is the sequence value plus one, e.g. 41 becomes 42; unlike
            // cancelReconclition it is computed once, before the loop.
            versionNum = versionNum + 1;
            BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
            List<ReconcilitionListTempPo> list = new ArrayList<>();
            for(PayPurchaseOrderInfo payPurchaseOrderInfo :payPurchaseOrderInfoPOs){
                BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                busiGetReconciliationDataServiceReqBO.setSupplierId(reqBO.getSupplierNo());
                busiGetReconciliationDataServiceReqBO.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
                String busiModel = payPurchaseOrderInfo.getBusiModel();
                // Matching-up orders also send their own jdOrgId; trade-model orders and orders
                // without a model send none.
                if (null != busiModel && !"".equals(busiModel) && BusiModel.MATCH_UP_MODEL.getCode().equals(payPurchaseOrderInfo.getBusiModel())) { //匹采需要设置京东企业id
                    busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                }
                // One remote call per order; only the first data entry is read, and a null reply
                // or an empty data list throws and is caught by the outer handler.
                busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                if(busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null &&
                        busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0){
                    for(PayReconciliationDetailVO payReconciliationDetailVO: busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders()){
                        // A new PO per detail, so list holds one distinct row per returned order.
                        ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
                        reconcilitionListTempPo.setVersionNo(versionNum);
                        reconcilitionListTempPo.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
                        reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
                        reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());
                        logger.error("对象："+reconcilitionListTempPo.toString());
                        list.add(reconcilitionListTempPo);
                    }
                }
            }
            // insertBatch is skipped for an empty list; the version is still returned but has no
            // temporary rows, so registering it yields 18000.
            if(!list.isEmpty()){
                reconcilitionHisTempMapper.insertBatch(list);
            }
            rspBO.setVersionNo(versionNum.toString());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }catch (Exception e){
            logger.error("获取对账数据失败：",e);
            throw new PfscExtBusinessException("0001","供应商ID必须输入");
        }

        return rspBO;
    }

    @PostMapping("registerReconcilitionJD")
    public BusiReconcilitionRspBO registerReconcilitionJD(@RequestBody BusiReconcilitionRepBO reqBO){
        if (logger.isDebugEnabled()) {
            logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
        }
        BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();//出参
        if (!StringUtils.hasText(reqBO.getVersionNo())) { //不能为空
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
            return rspBO;
        }

        Long purchaseNo = null;
        Long purchaserId = null;
        String busiModel = null;
        // Same derivation of purchase number, business model and purchaser filter as in
        // registerReconcilition.
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            if (null != reqBO.getPurchaseNo()) {
                purchaseNo = reqBO.getPurchaseNo();
            }
            busiModel = BusiModel.TRADE_MODEL.getCode();
        } else { //匹采需要根据企业id获取结算模式
            purchaseNo = reqBO.getCompanyId();
            busiModel = BusiModel.MATCH_UP_MODEL.getCode();
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            if("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if (null != extJson && !"".equals(extJson)) {
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel = json.getString("settleModel");
                    if ("purchaser".equals(settleModel)) {
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
        }
        try {
            // Same temporary-row check and supplier-record insert as the other register method,
            // with the same 18000 outcomes for a non-numeric version or a failed insert.
            List<ReconcilitionHisTemp> listTemp =  reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
            if (CollectionUtils.isEmpty(listTemp)) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
                return rspBO;
            }
            ReconciliationSup reconciliationSup = new ReconciliationSup();
            reconciliationSup.setReconciliationDate(new Date());
            reconciliationSup.setSupplierName(listTemp.get(0).getSupplierName());
            reconciliationSup.setUserName(reqBO.getName());
            reconciliationSup.setVersionNo(Integer.valueOf(reqBO.getVersionNo()));
            reconciliationSupMapper.insert(reconciliationSup);
        } catch (Exception e) {
            logger.error("添加结算供应商对账记录失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "添加结算供应商对账记录失败");
        }
        List<ReconcilitionHis> reconcilitionHis ;
        try {
            //根据版本号查询对账记录，已有记录时不再重复入库
            reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        } catch (Exception e) {
            logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "查询结算对账失败");
        }
            try {
                // Agreement rows are inserted by two calls that differ only in the fifth argument,
                // 2 and 4; disagreement below uses 1 and 3. Both calls of a pair share one try
                // block, so a failure in either gives the same message.
                if (CollectionUtils.isEmpty(reconcilitionHis)) {
                    reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.AGREEMENT.getCode(), reqBO.getUsername(), 2, purchaseNo, reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel, purchaserId); //金额一致-对账记录入库
                    reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.AGREEMENT.getCode(), reqBO.getUsername(), 4, purchaseNo, reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel, purchaserId); //金额一致-对账记录入库
                }
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
            }
            try {
                // Runs on repeat calls too, so order statuses are refreshed from whatever history
                // rows the version already holds.
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if(!CollectionUtils.isEmpty(orderId)) {
                   payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode()); //金额一致-订单表
                }
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账更新状态失败");
            }
            try {
                if (CollectionUtils.isEmpty(reconcilitionHis)) {
                    reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.DISAGREEMENT.getCode(), reqBO.getUsername(), 1, purchaseNo, reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel, purchaserId); //金额不一致-对账记录入库
                    reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.DISAGREEMENT.getCode(), reqBO.getUsername(), 3, purchaseNo, reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel, purchaserId); //金额不一致-对账记录入库
                }
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());
                if(!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode()); //金额不一致-订单表
                }
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账更新状态失败");
            }
            // The query runs on every call, but its rows are only enriched and inserted when the
            // version had no history, which keeps a repeat call from inserting them again.
            List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper.selectNonacceptance(Integer.valueOf(reqBO.getVersionNo()),ReconciliationStatus.NON_ACCEPTANCE.getCode(),purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(), busiModel); //商城未验收
            if (CollectionUtils.isEmpty(reconcilitionHis) && null != nonacceptanceList && !nonacceptanceList.isEmpty()) {
                List<String> extOrderIdList = new LinkedList<>();
                for (ReconcilitionHis rechis : nonacceptanceList) {
                    extOrderIdList.add(rechis.getExtOrderId());
                }
                Set<String> middleLinkedHashSet = new LinkedHashSet<>(extOrderIdList);
                List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet); //去重
                FscUnacceptedOrderInfoBO unacceptedOrder = orderService.getUnacceptedOrder(afterHashSetList);
                if (null == unacceptedOrder) {
                    logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                    throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                }
                logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");
                Map<String,String> orderIdMap = unacceptedOrder.getOrderIdMap();//订单ID
                Map<String,Date> createTimeMap = unacceptedOrder.getCreateTimeMap();//创建时间
                Map<String,Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();//供应商ID
                Map<String,String> supplierNameMap = unacceptedOrder.getSupplierNameMap();//供应商名称
                Map<String,Long> companyIdMap = unacceptedOrder.getCompanyIdMap();//运营单位

                // Unlike registerReconcilition, purchase number and user name are not set on these
                // rows here, so they keep whatever selectNonacceptance returned.
                for(ReconcilitionHis reconhis : nonacceptanceList){
                    reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
                    reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
                }
                try {
                    reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);//关联数据库的结算对账历史记录
                } catch (Exception e) {
                    logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                    throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
                }
            }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));

        return rspBO;
    }

    /**
     * 按供应商对待对账订单进行对账，并批量更新订单对账状态
     */
    @PostMapping("reconcilition")
    public BusiReconcilitionRspBO reconcilition(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBo) {
        // Two modes: with no order IDs it is the timed-task run over pending orders capped by
        // RECONCILIATION_NUM, with IDs it reconciles exactly those. Generic suppliers are checked
        // in one batch call each, the three special supplier IDs one order per call. Every order
        // object comes from orderMap, so status set in any branch lands on the instance that
        // updateReconciliationBatch finally writes. The response carries success, failed and
        // nocheck counts.
        BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();
        List<Long> orderList = null;
        // A null request is allowed and selects the timed-task mode, as does a request whose ID
        // list is empty.
        if (reqBo == null || CollectionUtils.isEmpty(reqBo.getOderIdList())) {
            logger.info("定时任务自动对账开始==========");
        } else {
            orderList = reqBo.getOderIdList();
            logger.info("电商对账业务请求入参" + JSON.toJSONString(reqBo));
        }
        // 查询待对账订单
        Integer limitNum = null;
        // The limit applies only without explicit IDs; with IDs limitNum stays null so every
        // listed order is fetched. For example RECONCILIATION_NUM set to 500 and no IDs gives a
        // limit of 500.
        if (!StringUtils.isEmpty(reconcilitionNum) && CollectionUtils.isEmpty(orderList)) {
            limitNum = Integer.valueOf(reconcilitionNum);
        }
        List<Long> shieldSuppliers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(shieldSupplier)) {
            shieldSupplier.stream().forEach(s -> shieldSuppliers.add(Long.valueOf(s)));
        }
        List<PayPurchaseOrderInfo> reconcileOrders = payPurchaseOrderInfoMapper.getNeedToReconcileOrders(limitNum, orderList, shieldSuppliers);

        // With no pending orders the call ends with 18000 and no counts.
        if (CollectionUtils.isEmpty(reconcileOrders)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无满足对账数据的订单，请检查订单是否挂起");
            return rspBO;
        }
        logger.info("本次对账订单数量=======================" + reconcileOrders.size());
        Map<Long, List<String>> reconcileOrdersMap = new HashMap<>();
        Map<Long, PayPurchaseOrderInfo> insIdMap = new HashMap<>();
        List<PayPurchaseOrderInfo> JDOrderInfos = new LinkedList<>();
        Map<Long, PayPurchaseOrderInfo>  insIdMapFl = new HashMap<>();
        List<PayPurchaseOrderInfo> JDOrderInfosFl = new LinkedList<>();
        Map<Long, PayPurchaseOrderInfo> insIdMapPc = new HashMap<>();
        List<PayPurchaseOrderInfo> JDOrderInfosPc = new LinkedList<>();
        // Keyed by external order ID, orderMap links supplier replies back to loaded orders; if
        // two loaded orders share an external ID the later one replaces the earlier, which then
        // never reaches an update list.
        Map<String, PayPurchaseOrderInfo> orderMap = new HashMap<>();
        for (PayPurchaseOrderInfo reconcileOrder : reconcileOrders) {
            orderMap.put(reconcileOrder.getExtOrderId(), reconcileOrder);
            // Each order falls into exactly one group: the three special IDs are tested in turn
            // and continue past the rest, and all others are grouped by supplierNo into lists of
            // external IDs. The inspection-ID maps let the after-sale step find orders again by
            // inspection ID.
            if (SUPPLIER_ID.equals(reconcileOrder.getSupplierNo())) {
                insIdMap.put(reconcileOrder.getInspectionId(), reconcileOrder);
                JDOrderInfos.add(reconcileOrder);
                continue;
            }
            if (SUPPLIER_ID_JD_FL.equals(reconcileOrder.getSupplierNo())) {
                insIdMapFl.put(reconcileOrder.getInspectionId(), reconcileOrder);
                JDOrderInfosFl.add(reconcileOrder);
                continue;
            }
            if (SUPPLIER_ID_JD_PC.equals(reconcileOrder.getSupplierNo())) {
                insIdMapPc.put(reconcileOrder.getInspectionId(), reconcileOrder);
                JDOrderInfosPc.add(reconcileOrder);
                continue;
            }
            // Creates the list on a supplier's first order and appends afterwards, so list order
            // follows the mapper's row order.
            if (reconcileOrdersMap.get(reconcileOrder.getSupplierNo()) == null) {
                List<String> extOrderIdList = new LinkedList<>();
                extOrderIdList.add(reconcileOrder.getExtOrderId());
                reconcileOrdersMap.put(reconcileOrder.getSupplierNo(), extOrderIdList);
            } else {
                reconcileOrdersMap.get(reconcileOrder.getSupplierNo()).add(reconcileOrder.getExtOrderId());
            }
        }
        List<PayPurchaseOrderInfo> reconcileYesList = new LinkedList<>();
        List<PayPurchaseOrderInfo> reconcileNoList = new LinkedList<>();
        // Orders the supplier did not return or that failed with an exception; they get
        // NOT_RECONCILED and a raised failure counter.
        List<PayPurchaseOrderInfo> reconcileFailList = new LinkedList<>();
        //统计对账失败数量
        Map<Long,Integer> reconcileFailMap = new HashMap<>();
        //分组
        if (MapUtils.isNotEmpty(reconcileOrdersMap)) {
            // reconcileFailMap holds per-supplier failure counts summed later into nocheck. Each
            // supplier runs in its own try block, so one supplier's exception marks only its own
            // orders as failed and the loop goes on.
            for (Map.Entry<Long, List<String>> m : reconcileOrdersMap.entrySet()) {
                Long supplierNo = 0L;
                try {
                    supplierNo = m.getKey();
                    List<String> extOrderIds = m.getValue();
                    // A copy, so matched IDs can be removed without touching extOrderIds, which is
                    // sent in the request and used for the count below.
                    List<String> notFindOrderIds = new ArrayList<>(m.getValue());
                    List<PayReconciliationDetailVO> payReconciliationDetailVOs = new ArrayList<>();//存储供应商对账返回的订单集合
                    BusiGetReconciliationDataServiceReqBO reqBO = new BusiGetReconciliationDataServiceReqBO();
                    reqBO.setSupplierId(supplierNo);
                    reqBO.setExtOrderIds(extOrderIds);

                    BusiGetReconciliationDataServiceRspBO reconcileRspBO = busiGetReconciliationDataService.getReconciliationDataByExtOrderIds(reqBO);

                    // The first entry's order list acts as a gate: if it is empty nothing is
                    // collected even when later entries have orders; a null reply or data list
                    // leaves the collection empty, so every ID ends as not found.
                    if (reconcileRspBO != null && reconcileRspBO.getDataList() != null && reconcileRspBO.getDataList().get(0).getOrders().size() != 0) {
                        for (BusiGetReconciliationDataRspVO reVO : reconcileRspBO.getDataList()) {
                            payReconciliationDetailVOs.addAll(reVO.getOrders());
                        }
                    }

                    // Details whose order ID is not among the loaded orders are skipped; matched
                    // IDs are removed from notFindOrderIds.
                    for (PayReconciliationDetailVO payReconciliationDetailVO : payReconciliationDetailVOs) {
                        if (orderMap.get(payReconciliationDetailVO.getOrderId()) == null) {
                            continue;
                        }else{
                            notFindOrderIds.remove(payReconciliationDetailVO.getOrderId());
                        }
                        PayPurchaseOrderInfo orderInfo = orderMap.get(payReconciliationDetailVO.getOrderId());
                        // setScale(2, 4) rounds to two decimals with mode 4, BigDecimal's half-up
                        // constant: 12.345 becomes 12.35 and 12.344 becomes 12.34; a null price
                        // throws and fails the whole supplier.
                        orderInfo.setExtAvailableAmt(payReconciliationDetailVO.getOrderPrice().setScale(2, 4));//供应商返回订单金额
                        orderInfo.setReconcilitionDate(new Date());//最新对账时间
                        // compareTo ignores scale, so an order amount of 10.0 agrees with a reply
                        // of 10.00, which equals() would reject; a null order amount throws and
                        // fails the supplier.
                        if (orderInfo.getOrderAmt().compareTo(orderInfo.getExtAvailableAmt()) == 0) {
                            orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                            reconcileYesList.add(orderInfo);
                        } else {
                            orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                            reconcileNoList.add(orderInfo);
                        }
                    }
                    // The stored count is requested IDs minus returned details, not
                    // notFindOrderIds.size(): 5 requested and 3 returned stores 2, and if one of
                    // the 3 was unknown the two numbers differ; nothing is stored when the reply
                    // has as many details or more.
                    if(extOrderIds.size()-payReconciliationDetailVOs.size() > 0){
                        reconcileFailMap.put(supplierNo,extOrderIds.size()-payReconciliationDetailVOs.size());
                        System.out.println(notFindOrderIds.size()+","+(extOrderIds.size()-payReconciliationDetailVOs.size()));
                    }
                    // Each unmatched ID is marked NOT_RECONCILED and its counter raised; with 5
                    // requested and 3 matched, 2 orders go to reconcileFailList.
                    if (notFindOrderIds.size() > 0) {
                        for (String extOrderId : notFindOrderIds) {
                            PayPurchaseOrderInfo orderInfo = orderMap.get(extOrderId);
                            orderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());//供应商未返回的订单记为未对账
                            calculationReconciliationCount(orderInfo);
                            reconcileFailList.add(orderInfo);
                        }
                    }
                } catch (Exception e) {
                    // Any exception for this supplier marks every one of its orders as failed and
                    // sets its count to the full list size, replacing any count stored earlier for
                    // it.
                    logger.error("供应商id：" + supplierNo + "对账失败========" + e.getMessage());
                    List<String> value = m.getValue();
                    for (String extOrderId : value) {
                        PayPurchaseOrderInfo orderInfo = orderMap.get(extOrderId);
                        orderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());//异常时该供应商的订单均记为未对账
                        calculationReconciliationCount(orderInfo);
                        reconcileFailList.add(orderInfo);
                    }
                    reconcileFailMap.put(supplierNo,m.getValue().size());
                }
            }
        }
        // Year-month formatter that tells whether an order was placed in the current calendar
        // month; it is created per call.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        if (!CollectionUtils.isEmpty(JDOrderInfos)) {
            // One remote call per order of SUPPLIER_ID; jdInspectionIdList is rebuilt for each
            // order and collects only the current-month amount matches from that order's reply.
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : JDOrderInfos) {
                List<Long> jdInspectionIdList = new ArrayList<>();
                try {
                    BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                    busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                    busiGetReconciliationDataServiceReqBO.setSupplierId(payPurchaseOrderInfo.getSupplierNo());
                    busiGetReconciliationDataServiceReqBO.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                    String busiModel = payPurchaseOrderInfo.getBusiModel();
                    if (null != busiModel && !"".equals(busiModel) && BusiModel.MATCH_UP_MODEL.getCode().equals(busiModel)) { //匹采需要设置京东企业id
                        busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                    }
                    BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                    // The first data entry gates processing, then every entry's orders are read; a
                    // reply without details leaves this order in no result list, so it is not
                    // written back at all.
                    if(busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null &&
                            busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0){
                        for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                            for(PayReconciliationDetailVO payReconciliationDetailVO: reVO.getOrders()){

                                if (orderMap.get(payReconciliationDetailVO.getOrderId()) == null) {
                                    continue;
                                }
                                PayPurchaseOrderInfo orderInfo = orderMap.get(payReconciliationDetailVO.getOrderId());
                                BigDecimal extAvailableAmt = payReconciliationDetailVO.getOrderPrice().setScale(2, 4);
                                // When the inspection-ID map holds an object for this inspection
                                // ID, it gets the same amount and date; that object is the one the
                                // after-sale step marks, so both must be kept in step.
                                if (insIdMap.containsKey(orderInfo.getInspectionId())) {
                                    insIdMap.get(orderInfo.getInspectionId()).setExtAvailableAmt(extAvailableAmt);
                                    insIdMap.get(orderInfo.getInspectionId()).setReconcilitionDate(new Date());
                                }
                                orderInfo.setExtAvailableAmt(extAvailableAmt);
                                orderInfo.setReconcilitionDate(new Date());
                                //查询售后中逻辑：京东区分、售后、对账
                                //1.京东只比对除去当前月的数据，其余的跟其他供应商统一比对
                                if(sd.format(new Date()).equals(sd.format(orderInfo.getOrderDate()))){
                                    if (orderInfo.getOrderAmt().compareTo(extAvailableAmt) == 0) {
                                        jdInspectionIdList.add(orderInfo.getInspectionId());
                                    } else {
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());//对账不一致
                                        reconcileNoList.add(orderInfo);
                                    }
                                }else{
                                    if (orderInfo.getOrderAmt().compareTo(extAvailableAmt) == 0) {
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                        reconcileYesList.add(orderInfo);
                                    }else{
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());//对账不一致
                                        reconcileNoList.add(orderInfo);
                                    }
                                }

                            }
                        }
                        //2.查询售后中的订单处理成对账一致或对账不一致
                        if(jdInspectionIdList.size() > 0){
                            // Inspection IDs with after-sale records turn an agreeing
                            // current-month order into disagreement and the rest become agreement;
                            // for IDs [11, 12] with a record only for 12, 11 is agreement and 12
                            // disagreement.
                            List<Long>inspectionIds = afterSaleMapper.selectListByInspectionId(jdInspectionIdList);
                            for(Long inspectionId :jdInspectionIdList){
                                PayPurchaseOrderInfo orderInfo = insIdMap.get(inspectionId);
                                if(inspectionIds.contains(inspectionId)){
                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                    reconcileNoList.add(orderInfo);
                                }else{
                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                    reconcileYesList.add(orderInfo);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // A failure adds one to SUPPLIER_ID's count, creating the entry at 1 if
                    // absent, and marks this loop's order as not reconciled with its counter
                    // raised.
                    logger.error("获取京东对账数据对账失败========" + e.getMessage());

                    if(reconcileFailMap.containsKey(SUPPLIER_ID)){
                        reconcileFailMap.put(SUPPLIER_ID,reconcileFailMap.get(SUPPLIER_ID)+1);
                    }else{
                        reconcileFailMap.put(SUPPLIER_ID,1);
                    }
                    PayPurchaseOrderInfo orderInfo = orderMap.get(payPurchaseOrderInfo.getExtOrderId());
                    orderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());
                    calculationReconciliationCount(orderInfo);
                    reconcileFailList.add(orderInfo);
                }
            }
        }
        // Same per-order logic as the block above, for SUPPLIER_ID_JD_FL with its own
        // inspection-ID map and failure key.
        if (!CollectionUtils.isEmpty(JDOrderInfosFl)) {
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : JDOrderInfosFl) {
                List<Long> jdInspectionIdList = new ArrayList<>();
                try {
                    BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                    busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                    busiGetReconciliationDataServiceReqBO.setSupplierId(payPurchaseOrderInfo.getSupplierNo());
                    busiGetReconciliationDataServiceReqBO.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                    String busiModel = payPurchaseOrderInfo.getBusiModel();
                    // StringUtils.isEmpty covers both null and empty, matching the explicit checks
                    // in the first block.
                    if (!StringUtils.isEmpty(busiModel) && BusiModel.MATCH_UP_MODEL.getCode().equals(busiModel)) { //匹采需要设置京东企业id
                        busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                    }
                    BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                    if(busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null &&
                            busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0){
                        for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                            for(PayReconciliationDetailVO payReconciliationDetailVO: reVO.getOrders()){

                                if (orderMap.get(payReconciliationDetailVO.getOrderId()) == null) {
                                    continue;
                                }
                                PayPurchaseOrderInfo orderInfo = orderMap.get(payReconciliationDetailVO.getOrderId());
                                BigDecimal extAvailableAmt = payReconciliationDetailVO.getOrderPrice().setScale(2, 4);
                                if (insIdMapFl.containsKey(orderInfo.getInspectionId())) {
                                    insIdMapFl.get(orderInfo.getInspectionId()).setExtAvailableAmt(extAvailableAmt);
                                    insIdMapFl.get(orderInfo.getInspectionId()).setReconcilitionDate(new Date());
                                }
                                orderInfo.setExtAvailableAmt(extAvailableAmt);
                                orderInfo.setReconcilitionDate(new Date());
                                //查询售后中逻辑：京东区分、售后、对账
                                //1.京东只比对除去当前月的数据，其余的跟其他供应商统一比对
                                if(sd.format(new Date()).equals(sd.format(orderInfo.getOrderDate()))){
                                    if (orderInfo.getOrderAmt().compareTo(extAvailableAmt) == 0) {
                                        jdInspectionIdList.add(orderInfo.getInspectionId());
                                    } else {
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());//对账不一致
                                        reconcileNoList.add(orderInfo);
                                    }
                                }else{
                                    if (orderInfo.getOrderAmt().compareTo(extAvailableAmt) == 0) {
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                        reconcileYesList.add(orderInfo);
                                    }else{
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());//对账不一致
                                        reconcileNoList.add(orderInfo);
                                    }
                                }

                            }
                        }
                        //2.查询售后中的订单处理成对账一致或对账不一致
                        if(jdInspectionIdList.size() > 0){
                            List<Long>inspectionIds = afterSaleMapper.selectListByInspectionId(jdInspectionIdList);
                            for(Long inspectionId :jdInspectionIdList){
                                PayPurchaseOrderInfo orderInfo = insIdMapFl.get(inspectionId);
                                if(inspectionIds.contains(inspectionId)){
                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                    reconcileNoList.add(orderInfo);
                                }else{
                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                    reconcileYesList.add(orderInfo);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // Failures here are counted under SUPPLIER_ID_JD_FL, one per failed order.
                    logger.error("获取京东福利对账数据对账失败========" + e.getMessage());
                    if(reconcileFailMap.containsKey(SUPPLIER_ID_JD_FL)){
                        reconcileFailMap.put(SUPPLIER_ID_JD_FL,reconcileFailMap.get(SUPPLIER_ID_JD_FL)+1);
                    }else{
                        reconcileFailMap.put(SUPPLIER_ID_JD_FL,1);
                    }
                    PayPurchaseOrderInfo orderInfo = orderMap.get(payPurchaseOrderInfo.getExtOrderId());
                    orderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());
                    calculationReconciliationCount(orderInfo);
                    reconcileFailList.add(orderInfo);
                }
            }
        }
        // Same per-order logic again, for SUPPLIER_ID_JD_PC with its own inspection-ID map and
        // failure key.
        if(!CollectionUtils.isEmpty(JDOrderInfosPc)) {
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : JDOrderInfosPc) {
                List<Long> jdInspectionIdList = new ArrayList<>();
                try {
                   BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                    busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                    busiGetReconciliationDataServiceReqBO.setSupplierId(payPurchaseOrderInfo.getSupplierNo());
                    busiGetReconciliationDataServiceReqBO.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                    String busiModel = payPurchaseOrderInfo.getBusiModel();
                    if (!StringUtils.isEmpty(busiModel) && BusiModel.MATCH_UP_MODEL.getCode().equals(busiModel)) { //匹采需要设置京东企业id
                        busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                    }
                    BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                    if(busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null &&
                            busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0){
                        for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                            for(PayReconciliationDetailVO payReconciliationDetailVO: reVO.getOrders()){

                                if (orderMap.get(payReconciliationDetailVO.getOrderId()) == null) {
                                    continue;
                                }
                                PayPurchaseOrderInfo orderInfo = orderMap.get(payReconciliationDetailVO.getOrderId());
                                BigDecimal extAvailableAmt = payReconciliationDetailVO.getOrderPrice().setScale(2, 4);
                                if (insIdMapPc.containsKey(orderInfo.getInspectionId())) {
                                    insIdMapPc.get(orderInfo.getInspectionId()).setExtAvailableAmt(extAvailableAmt);
                                    insIdMapPc.get(orderInfo.getInspectionId()).setReconcilitionDate(new Date());
                                }
                                orderInfo.setExtAvailableAmt(extAvailableAmt);
                                orderInfo.setReconcilitionDate(new Date());
                                //查询售后中逻辑：京东区分、售后、对账
                                //1.京东只比对除去当前月的数据，其余的跟其他供应商统一比对
                                if(sd.format(new Date()).equals(sd.format(orderInfo.getOrderDate()))){
                                    if (orderInfo.getOrderAmt().compareTo(extAvailableAmt) == 0) {
                                        jdInspectionIdList.add(orderInfo.getInspectionId());
                                    } else {
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());//对账不一致
                                        reconcileNoList.add(orderInfo);
                                    }
                                }else{
                                    if (orderInfo.getOrderAmt().compareTo(extAvailableAmt) == 0) {
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                        reconcileYesList.add(orderInfo);
                                    }else{
                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());//对账不一致
                                        reconcileNoList.add(orderInfo);
                                    }
                                }

                            }
                        }
                        //2.查询售后中的订单处理成对账一致或对账不一致
                        if(jdInspectionIdList.size() > 0){
                            List<Long>inspectionIds = afterSaleMapper.selectListByInspectionId(jdInspectionIdList);
                            for(Long inspectionId :jdInspectionIdList){
                                PayPurchaseOrderInfo orderInfo = insIdMapPc.get(inspectionId);
                                if(inspectionIds.contains(inspectionId)){
                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                    reconcileNoList.add(orderInfo);
                                }else{
                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                    reconcileYesList.add(orderInfo);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // Failures here are counted under SUPPLIER_ID_JD_PC, one per failed order.
                    logger.error("获取京东电脑对账数据对账失败========" + e.getMessage());
                    if(reconcileFailMap.containsKey(SUPPLIER_ID_JD_PC)){
                        reconcileFailMap.put(SUPPLIER_ID_JD_PC,reconcileFailMap.get(SUPPLIER_ID_JD_PC)+1);
                    }else{
                        reconcileFailMap.put(SUPPLIER_ID_JD_PC,1);
                    }
                    PayPurchaseOrderInfo orderInfo = orderMap.get(payPurchaseOrderInfo.getExtOrderId());
                    orderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());
                    calculationReconciliationCount(orderInfo);
                    reconcileFailList.add(orderInfo);
                }
            }
        }
        logger.info("对账一致订单数============ " + reconcileYesList.size());
        logger.info("对账不一致订单数============ " + reconcileNoList.size());
        // nocheck is the sum of per-supplier failure counts, which need not equal the size of
        // reconcileFailList; counts {A: 2, B: 1} give 3. It is set on the response only when some
        // supplier has a count.
        Integer nocheck = 0;
        if (MapUtils.isNotEmpty(reconcileFailMap)){
            for (Map.Entry<Long,Integer> entry : reconcileFailMap.entrySet()) {
                nocheck += entry.getValue();
            }
            rspBO.setNocheck(nocheck);
        }
        logger.info("对账失败订单数============ " + nocheck);
        logger.info("对账失败订单数============ " + reconcileFailList.size());
        // success and failed are the sizes of the agreement and disagreement lists.
        rspBO.setSuccess(reconcileYesList.size());
        rspBO.setFailed(reconcileNoList.size());
        // 待更新数据库的订单列表集合
        List<PayPurchaseOrderInfo> updateReconcililitionOrders = new ArrayList<>();
        updateReconcililitionOrders.addAll(reconcileYesList);
        updateReconcililitionOrders.addAll(reconcileNoList);
        updateReconcililitionOrders.addAll(reconcileFailList);
        if (!CollectionUtils.isEmpty(updateReconcililitionOrders)) {
            payPurchaseOrderInfoMapper.updateReconciliationBatch(updateReconcililitionOrders);
        }

        // Returns 0000 even when some or all suppliers failed; the counts carry the outcome.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }

    /**
     * 计算供应商对账失败数
     */
    private void calculationReconciliationCount(PayPurchaseOrderInfo orderInfo) {
        // A null count is treated as zero, so the first failure stores 1 and an order already at 2
        // moves to 3.
        if(orderInfo.getReconciliationFailCount() == null){
            orderInfo.setReconciliationFailCount(1);
        }else{
            orderInfo.setReconciliationFailCount(1 + orderInfo.getReconciliationFailCount());
        }
    }
}
