/*
 * Records settlement reconciliation for one batch version, and builds that batch in a temporary
 * table from the order amounts that an external reconciliation data service reports. It is
 * published as an HSF provider. cancelReconclition and cancelReconclitionJD select
 * electronic-market purchase orders through getOrderList. They fetch per-order amounts from the
 * external service and store them as temp rows under a version taken from getVersionNo.
 * registerReconcilition or registerReconcilitionJD is then called with that version, which must
 * already have temp rows. It adds a supplier reconciliation record, writes history rows by
 * outcome, and stamps the outcome onto the matching purchase orders. The version number is the key
 * shared by the temp rows, the supplier record, the history rows and the order status updates; all
 * state lives behind the mappers.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiReconcilitionService;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 结算对账服务
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = BusiReconcilitionService.class)
public class BusiReconcilitionServiceImpl implements BusiReconcilitionService {

    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(BusiReconcilitionServiceImpl.class);

    /**
     * Marker compared with isTempTable in queryReconcilitionHisListTo. Only the exact text "1"
     * reads the temp table; any other non-blank value gets a 18000 response with an empty row
     * list.
     */
    private static final String IS_TEMP_YES = "1";
    /**
     * Supplier number for which cancelReconclition makes no external call. It reuses temp rows
     * already imported for the first external order id and returns their version instead of
     * allocating a new one.
     */
    private static final Long SUPPLIER_ID_XFS = 100065L;

    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private OrderService orderService;
    @Autowired
    private DicDictionaryMapper dicDictionaryMapper;
    @Autowired
    private BusiGetReconciliationDataService busiGetReconciliationDataService;
    @Autowired
    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;
    @Autowired
    private ReconciliationSupMapper reconciliationSupMapper;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    /**
     * Sequence behind getVersionNo, injected by bean name. Each generated batch consumes exactly
     * one value from it.
     */
    @Resource(name = "versionSeq")
    public OrderSequence versionSeq;

    /**
     * 对账结果批量处理服务
     * <p>
     * 1、金额一致对账新增（已对过账则更新）
     * 2、金额一致订单对账状态更新
     * 3、金额不一致对账新增（已对过账则更新）
     * 4、金额不一致订单对账状态更新
     * 5、平台未验收订单对账新增
     * 6、商城售后中订单对账新增
     */
    @Override
    public BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO reqBO) {

        // Only the version number is logged, and only at debug level, so the request body never
        // reaches the log.
        if (logger.isDebugEnabled()) {
            logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
        }
        BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();

        // A blank version returns code 18000 with no exception and no writes. Later,
        // Integer.valueOf needs decimal integer text; non-numeric text first fails inside the try
        // below and surfaces as the supplier-record error.
        if (!StringUtils.hasText(reqBO.getVersionNo())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
            return rspBO;
        }

        // These three values act as the scope filter. They are passed unchanged to every mapper
        // insert, update and query below, so all steps of one run see the same scope.
        Long purchaseNo = null;
        Long purchaserId = null;
        String busiModel = null;
        //传入不是专业机构
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            // Flag "0" is the non-professional path. purchaseNo stays null unless the request
            // carries one, purchaserId is never set, and the trade model code is used.
            if (null != reqBO.getPurchaseNo()) {
                purchaseNo = reqBO.getPurchaseNo();
            }
            busiModel = BusiModel.TRADE_MODEL.getCode();
        } else {
            //传入是专业机构
            purchaseNo = reqBO.getCompanyId();
            // Any flag other than "0", null included, lands here. companyId becomes purchaseNo and
            // the match-up model code is used; the organization's settings may then narrow the run
            // to the current user.
            busiModel = BusiModel.MATCH_UP_MODEL.getCode();
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            // One remote lookup of the organization by companyId, made only to read its settlement
            // mode from the extension JSON.
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            // Only a response with code "0000" and a non-null organization body is read. Any other
            // response leaves purchaserId null, and the run goes on without a purchaser filter
            // instead of failing.
            if (null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                //供应商扩展字段
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if (null != extJson && !"".equals(extJson)) {
                    // Parsed with fastjson outside any try block, so malformed extension JSON
                    // throws straight out of the method before anything is written.
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel = json.getString("settleModel");
                    // Only settleModel "purchaser" sets purchaserId to the caller's userId. For
                    // example, {"settleModel":"purchaser"} with userId 7 gives purchaserId 7 in
                    // every later mapper call, while any other value leaves it null.
                    if ("purchaser".equals(settleModel)) {
                        //采购方模式，传入当前登陆人id
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
        }

        //添加供应商对账记录
        try {
            // The temp rows are the imported data for this version. An empty result returns 18000
            // from inside the try, before the supplier record is written.
            List<ReconcilitionHisTemp> listTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));

            if (CollectionUtils.isEmpty(listTemp)) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
                return rspBO;
            }
            ReconciliationSup reconciliationSup = new ReconciliationSup();
            reconciliationSup.setReconciliationDate(new Date());
            // The supplier name comes from the first temp row; both generation methods write the
            // same dictionary description on every row of a version.
            reconciliationSup.setSupplierName(listTemp.get(0).getSupplierName());
            reconciliationSup.setUserName(reqBO.getName());
            reconciliationSup.setVersionNo(Integer.valueOf(reqBO.getVersionNo()));
            // The supplier record is inserted before the history-row check, so every call adds
            // one, including repeat registrations of a version that already has history.
            reconciliationSupMapper.insert(reconciliationSup);

        } catch (Exception e) {
            // Every failure in this block, including a NumberFormatException from the version
            // text, is turned into code 18000 with the same message.
            logger.error("添加结算供应商对账记录失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "添加结算供应商对账记录失败");
        }

        //查询结算对账
        List<ReconcilitionHis> reconcilitionHis;
        try {
            // Existing history rows decide the path. None means a first run that inserts all four
            // outcome groups; any rows mean a rerun that only updates the agreement and
            // disagreement groups.
            reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        } catch (Exception e) {
            logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "查询结算对账失败");
        }


        if (CollectionUtils.isEmpty(reconcilitionHis)) {
            //1，新增金额一致对账
            try {
                // Passes the version, the after-sale order status code, the agreement status, the
                // operator name, the scope filters and the request's order list. It is the first
                // write of a first run.
                reconcilitionHisMapper.insertAccountAgreement(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.AGREEMENT.getCode(),
                        reqBO.getName(),
                        purchaseNo,
                        reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                        busiModel,
                        purchaserId
                );
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
            }

            //2，更新订单对账状态
            try {
                // Looks up the order ids tied to this version and the agreement status, then
                // stamps that status on those purchase orders. The update is skipped when the
                // lookup returns nothing, so updateReconciliation never gets an empty list.
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());
                }
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账更新状态失败");
            }

            //3，新增金额不一致对账
            try {
                // Same arguments as step 1 except the disagreement status, so each group is
                // inserted and then stamped before the next group starts.
                reconcilitionHisMapper.insertAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.DISAGREEMENT.getCode(),
                        reqBO.getName(),
                        purchaseNo,
                        reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                        busiModel,
                        purchaserId
                );
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
            }

            //4， 更新订单对账状态
            try {
                // Same lookup-then-stamp as step 2, keyed on the disagreement status.
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());

                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode());
                }
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账更新状态失败");
            }


            //5，查询待未验收订单对账
            List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper.selectNonacceptance(
                    Integer.valueOf(reqBO.getVersionNo()),
                    ReconciliationStatus.NON_ACCEPTANCE.getCode(),
                    purchaseNo,
                    reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                    busiModel
            );


            //6.调用商城项目批量获取订单信息接口
            //新增商城平台未验收对账
            if (null != nonacceptanceList && !nonacceptanceList.isEmpty()) {
                // The query for unaccepted rows above takes no purchaserId, unlike the inserts.
                // Its rows are not stored yet; they are enriched from the order service first.
                List<String> extOrderIdList = new LinkedList<>();
                for (ReconcilitionHis rechis : nonacceptanceList) {
                    extOrderIdList.add(rechis.getExtOrderId());
                }

                //去除该List里面重复的元素
                Set<String> middleLinkedHashSet = new LinkedHashSet<>(extOrderIdList);
                List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet);

                // One batched call covers every distinct external id, rather than one call per
                // row.
                FscUnacceptedOrderInfoBO unacceptedOrder = orderService.getUnacceptedOrder(afterHashSetList);

                // A null result aborts with 18000. By this point steps 1 to 4 have already run,
                // and nothing in this method reverses them.
                if (null == unacceptedOrder) {
                    logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                    throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                }
                logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");

                // Each map is keyed by external order id. An id absent from a map sets that field
                // to null on the row, but a null map makes the get calls below throw
                // NullPointerException.
                Map<String, String> orderIdMap = unacceptedOrder.getOrderIdMap();
                Map<String, Date> createTimeMap = unacceptedOrder.getCreateTimeMap();
                Map<String, Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();
                Map<String, String> supplierNameMap = unacceptedOrder.getSupplierNameMap();
                Map<String, Long> companyIdMap = unacceptedOrder.getCompanyIdMap();

                for (ReconcilitionHis reconhis : nonacceptanceList) {
                    reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
                    reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
                    // Every enriched row gets the run's purchaseNo, which may be null on the "0"
                    // path, and the request name as operator.
                    reconhis.setPurchaseNo(purchaseNo);

                    reconhis.setUsername(reqBO.getName());
                }

                try {
                    // All unaccepted rows are written in one batch insert; a failure here leaves
                    // steps 1 to 4 in place.
                    reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);
                } catch (Exception e) {
                    logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                    throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
                }
            }
            //7，新增商城售后中结算对账
            try {
                // Unlike the agreement and disagreement inserts, the after-sale insert gets no
                // order list from the request, only the version, codes, operator and scope
                // filters.
                reconcilitionHisMapper.insertAftersale(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.AFTER_SALE.getCode(),
                        reqBO.getName(),
                        purchaseNo,
                        busiModel,
                        purchaserId
                );
            } catch (Exception e) {
                logger.error("商城售后中结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "商城售后中结算对账失败");
            }
        } else {

            //1.已经对过账更新金额一致
            try {
                // Rerun path. Only the agreement and disagreement groups are updated in place.
                // Unaccepted and after-sale rows keep what the first run wrote, and the order
                // service is not called again.
                reconcilitionHisMapper.updateAccountAgreement(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.AGREEMENT.getCode(),
                        reqBO.getName(),
                        purchaseNo,
                        busiModel,
                        purchaserId
                );
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额一致结算对账更新失败");
            }

            //2，更新订单对账状态
            try {
                // Rerun status stamp for agreement, using the same lookup as the first-run path.
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());
                }
            } catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "更新金额一致结算对账更新状态失败");
            }

            //3.已经对过账更新金额不一致
            try {
                // Rerun update of the disagreement rows; it uses the same arguments as the
                // agreement update apart from the status.
                reconcilitionHisMapper.updateAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.DISAGREEMENT.getCode(),
                        reqBO.getName(),
                        purchaseNo,
                        busiModel,
                        purchaserId
                );
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "金额不一致结算对账更新失败");
            }

            //4， 更新订单对账状态
            try {
                // Rerun status stamp for disagreement, using the same lookup as the first-run
                // path.
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());

                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode());
                }
            } catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "更新金额不一致结算对账更新失败");
            }


        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        // The batch number echoes the requested version, so the caller can match the response to
        // its temp batch.
        rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));

        return rspBO;
    }

    /**
     * 根据订单向电商获取对账数据，生成临时对账数据
     *
     * @param queryPayPurchaseOrderInfoReqBO 订单查询条件及订单列表
     * @return 版本号
     */
    @Override
    public ReconcilitionHisListRspBO cancelReconclition(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO) {
        logger.debug("获取订单入参：{}", JSON.toJSONString(queryPayPurchaseOrderInfoReqBO));
        List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs();
        // The request must name at least one order. A null or empty list throws before any query
        // or external call.
        if (queryPayPurchaseOrderInfoReqBOs == null || queryPayPurchaseOrderInfoReqBOs.size() < 1) {
            throw new PfscExtBusinessException("18000", "开票的订单列表不能为空！");
        }
        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
        //根据账期条件，查询订单信息
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = getOrderList(queryPayPurchaseOrderInfoReqBO);

        // The dates stay empty strings when the boundary orders have no order date, and are sent
        // that way to the external service.
        String startDate = "";
        String endDate = "";
        if (payPurchaseOrderInfoPOs != null && payPurchaseOrderInfoPOs.size() > 0) {

            //过滤每个订单的外部订单号
            List<String> extOrderIdList = payPurchaseOrderInfoPOs.stream().filter(item -> item != null && StringUtils.hasText(item.getExtOrderId())).map(PayPurchaseOrderInfo::getExtOrderId).collect(Collectors.toList());

            logger.debug("对账-订单外部订单号：{}", JSON.toJSONString(extOrderIdList));

            if (CollectionUtils.isEmpty(extOrderIdList)) {
                throw new PfscExtBusinessException("18000", "外部订单号为空，请检查数据");
            }

            // The formatter is created per call and never shared between threads.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");

            //发起对账开始日期
            if (payPurchaseOrderInfoPOs.get(0).getOrderDate() != null) {
                startDate = sd.format(payPurchaseOrderInfoPOs.get(0).getOrderDate());
            }

            //发起对账截止日期
            if (payPurchaseOrderInfoPOs.get(payPurchaseOrderInfoPOs.size() - 1).getOrderDate() != null) {
                endDate = sd.format(payPurchaseOrderInfoPOs.get(payPurchaseOrderInfoPOs.size() - 1).getOrderDate());
            }

            // This placeholder is replaced by the external call in the general branch and stays
            // unused on the special-supplier branch.
            BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();

            BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();

            //供应商ID
            recBO.setSupplierId(queryPayPurchaseOrderInfoReqBO.getSupplierNo());
            //发起对账开始时间（表示爬取电商从这个时间开始的数据）
            recBO.setStartDate(startDate);
            //发起对账结束时间（表示爬取电商从这个时间截止的数据）
            recBO.setEndDate(endDate);
            //采购单位Id
            recBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId().toString());

            // The supplier code is looked up in the dictionary as text. Its description becomes
            // both the supplier name sent out and the name stored on every temp row, so an entry
            // must exist for the code.
            DicDictionaryPO dic = new DicDictionaryPO();
            dic.setCode(queryPayPurchaseOrderInfoReqBO.getSupplierNo().toString());
            DicDictionaryPO dicDictionaryPO = dicDictionaryMapper.getModelByCondition(dic);
            //供应商名称
            recBO.setSupplierName(dicDictionaryPO.getDescrip());

            //特定供应商单独处理：使用已导入的对账数据
            if (SUPPLIER_ID_XFS.equals(queryPayPurchaseOrderInfoReqBO.getSupplierNo())) {
                // Only the first external order id is used to find imported temp rows. The version
                // of the first match is returned without allocating a sequence value or calling
                // the external service.
                List<ReconcilitionHisTemp> reconcilitionHisTemps = reconcilitionHisTempMapper.selectByExtOrderId(extOrderIdList.get(0));
                if (reconcilitionHisTemps == null || reconcilitionHisTemps.size() == 0) {
                    throw new PfscExtBusinessException("18000", "未查询到对账数据，请手动导入对账数据");
                }
                rspBo.setVersionNo(reconcilitionHisTemps.get(0).getVersionNo().toString());
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");
            } else {
                // General branch: one external call covers the whole date range and supplier, not
                // each order.
                busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getReconciliationData(recBO);

                // Success needs a non-null response, a non-empty data list and orders in its first
                // entry. Otherwise code 18000 is returned with no version and no exception.
                if (null != busiGetReconciliationDataServiceRspBO && !CollectionUtils.isEmpty(busiGetReconciliationDataServiceRspBO.getDataList()) && !CollectionUtils.isEmpty(busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders())) {

                    ReconcilitionDetailImportRedisAddItemReqBO reconcilitionDetailImportRedisAddItemReqBO = new ReconcilitionDetailImportRedisAddItemReqBO();

                    List<ReconcilitionDetailImportRedisAddItemReqBO> addToRedisList = new ArrayList<>();

                    if (null != busiGetReconciliationDataServiceRspBO.getDataList() && busiGetReconciliationDataServiceRspBO.getDataList().size() != 0) {

                        // One sequence value is drawn per call. The loop below stores rows under
                        // that value plus one, so a sequence value of 41 gives version 42 for
                        // every row of the batch.
                        Integer versionNo = getVersionNo();
                        logger.debug("比对数据canshu ：{}", JSON.toJSONString(queryPayPurchaseOrderInfoReqBOs));
                        logger.debug("比对数据dianshang ：{}", JSON.toJSONString(busiGetReconciliationDataServiceRspBO.getDataList()));
                        for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                            //+1
                            Integer versionNum = versionNo + 1;
                            //把电商的数据转换成map
                            Map<String, List<PayReconciliationDetailVO>> collect = reVO.getOrders().stream().collect(Collectors.groupingBy(PayReconciliationDetailVO::getOrderId));
                            logger.debug("对账-电商订单数据：{}", JSON.toJSONString(collect, SerializerFeature.WriteMapNullValue));
                            // Every local external id must appear in the external data. The first
                            // missing one throws, but rows for ids handled before it have already
                            // been inserted one at a time.
                            for (String extorderid : extOrderIdList) {
                                List<PayReconciliationDetailVO> payReconciliationDetailVOS = collect.get(extorderid);
                                if (CollectionUtils.isEmpty(payReconciliationDetailVOS)) {
                                    throw new PfscExtBusinessException("18000", "电商未返回订单[" + extorderid + "]的对账数据");
                                }

                                //拿电商数据进行循环insert，对账表
                                for (PayReconciliationDetailVO payReconciliationDetailVO : payReconciliationDetailVOS) {
                                    logger.error("对象：" + payReconciliationDetailVO.toString());
                                    ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
                                    reconcilitionListTempPo.setVersionNo(versionNum);
                                    reconcilitionListTempPo.setSupplierName(dicDictionaryPO.getDescrip());
                                    reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
                                    reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());
                                    logger.error("获取金额：" + payReconciliationDetailVO.getOrderPrice());
                                    reconcilitionHisTempMapper.insertSelective(reconcilitionListTempPo);
                                }
                            }
                            // The same version is set on each pass of the outer loop, so the
                            // response carries the version shared by all inserted rows.
                            rspBo.setVersionNo(versionNum.toString());
                        }
                    }

                    rspBo.setRespCode("0000");
                    rspBo.setRespDesc("成功");
                } else {
                    rspBo.setRespCode("18000");
                    rspBo.setRespDesc("电商接口返回数据为空");
                }
            }
            return rspBo;
        }
        // Reached only when the order query returned nothing, so no external call or insert has
        // happened.
        throw new PfscExtBusinessException("18000", "查询订单为空");
    }

    /**
     * Pulls a long from the sequence and casts it to int. A value above Integer.MAX_VALUE wraps,
     * for example 2147483648 becomes -2147483648. Any sequence failure becomes code 18000, and
     * callers add one to the result themselves.
     */
    private Integer getVersionNo() {
        Integer versionNo = null;
        try {
            long version = versionSeq.nextId();
            versionNo = (int) version;
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "获取版本号失败！");
        }
        if (versionNo == null) {
            versionNo = 0;
        }
        return versionNo;
    }

    /**
     * 查询结算对账服务的实现类
     *
     * @param reqBo 版本号及是否临时表
     * @return 对账列表
     */
    private ReconcilitionHisListRspBO queryReconcilitionHisListTo(ReconcilitionHisListRepBO reqBo) {

        // Logs the version and the temp flag at debug level only.
        if (logger.isDebugEnabled()) {
            logger.debug("查询结算对账服务的实现类入参：版本号：" + reqBo.getVersionNo() + "是否临时表：" + reqBo.getIsTempTable());
        }

        ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
        UmcQryEnterpriseAccountDetailAbilityReqBO reqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();
        UmcQryEnterpriseAccountDetailAbilityRspBO rspBO = new UmcQryEnterpriseAccountDetailAbilityRspBO();

        // A blank version returns success with no rows set, not an error.
        if (!StringUtils.hasText(reqBo.getVersionNo())) {
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;
        }

        // The temp flag is required. A blank flag throws instead of returning a response code.
        if (!StringUtils.hasText(reqBo.getIsTempTable())) {

            throw new PfscExtBusinessException("18000", "是否临时表不能为空");
        }
        if (IS_TEMP_YES.equals(reqBo.getIsTempTable())) {
            List<ReconcilitionHisTemp> reconcilitionHisTemp;
            try {
                // A non-numeric version or a mapper failure is logged and turned into code 18000.
                reconcilitionHisTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
            } catch (Exception e) {
                logger.error("查询结算对账失败，版本号为：" + reqBo.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "查询结算对账失败");
            }

            List<ReconcilitionHisListVO> reconcilitionHisListVoList = new ArrayList<>();

            // Spring BeanUtils copies the readable properties of each temp row to the VO when the
            // names match and the types are assignable. Properties that exist on only one side are
            // left unset.
            for (ReconcilitionHisTemp reconcilitionHisTemps : reconcilitionHisTemp) {
                ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
                BeanUtils.copyProperties(reconcilitionHisTemps, reconcilitionHisListVO);
                reconcilitionHisListVoList.add(reconcilitionHisListVO);
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            rspBo.setRows(reconcilitionHisListVoList);
            return rspBo;
        } else {
            // Any non-blank flag other than "1" lands here and returns 18000 with an empty row
            // list, so the caller never receives null rows on this path.
            logger.error("是否临时表为空，版本号为：" + reqBo.getVersionNo());
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("是否临时表不能为空");
            rspBo.setRows(new ArrayList<ReconcilitionHisListVO>());
        }

        return rspBo;
    }

    /**
     * Turns a reconciliation request into the query object for electronic-market purchase orders;
     * both generation methods depend on its filter rules.
     */
    private List<PayPurchaseOrderInfo> getOrderList(QueryPayPurchaseOrderInfoReqBO reqBO) {
        PayPurchaseOrderInfo payPurchaseOrder = new PayPurchaseOrderInfo();
        // The property copy already brings over same-named request fields, purchaseNo and
        // supplierNo among them. The assignments below override them according to the organization
        // flag.
        BeanUtils.copyProperties(reqBO, payPurchaseOrder);
        payPurchaseOrder.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        //传入不是专业机构
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            payPurchaseOrder.setOperUnitNo(reqBO.getCompanyId());
        } else {
            //传入是专业机构
            payPurchaseOrder.setPurchaseNo(reqBO.getCompanyId());
        }
        if (null != reqBO.getSupplierNo()) {
            payPurchaseOrder.setSupplierNo(reqBO.getSupplierNo());
        }
        Long excludeOrg = null;
        // On the "0" path, an explicit purchaseNo filters by purchasing unit; without one,
        // companyId is passed as the organization to exclude. For example, flag "0", companyId 10
        // and no purchaseNo give operUnitNo 10 and excludeOrg 10.
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            if (null != reqBO.getPurchaseNo()) {
                payPurchaseOrder.setPurchaseNo(reqBO.getPurchaseNo());
            } else {
                excludeOrg = reqBO.getCompanyId();
            }
        }
        // Only pay model "purchaser" restricts the query to the calling user's orders.
        if (null != reqBO.getPayModel() && "purchaser".equals(reqBO.getPayModel())) {
            payPurchaseOrder.setPurchaserId(reqBO.getUserId());
        }
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // A second property copy moves the assembled filters to the VO. Source, date ranges,
        // exclusion and purchaser are then set explicitly on top.
        BeanUtils.copyProperties(payPurchaseOrder, vo);
        vo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setRecvDateStart(reqBO.getRecvDateStart());
        vo.setRecvDateEnd(reqBO.getRecvDateEnd());
        vo.setExcludeOrg(excludeOrg);
        vo.setPurchaserId(payPurchaseOrder.getPurchaserId());
        List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = reqBO.getQueryPayPurchaseOrderInfoReqBOs();
        logger.debug("fsc-订单列表---" + JSON.toJSONString(queryPayPurchaseOrderInfoReqBOs));
        // Each requested order is reduced to its order id and inspection id. A null list leaves
        // the order restriction unset on the VO.
        if (queryPayPurchaseOrderInfoReqBOs != null) {
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new ArrayList<>();
            for (QueryPayPurchaseOrderInfoReqBO reqBO1 : queryPayPurchaseOrderInfoReqBOs) {
                PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                payPurchaseOrderInfo.setOrderId(reqBO1.getOrderId());
                payPurchaseOrderInfo.setInspectionId(reqBO1.getInspectionId());
                payPurchaseOrderInfos.add(payPurchaseOrderInfo);
            }
            vo.setPayPurchaseOrderInfos(payPurchaseOrderInfos);
        }
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPageExcludePurchaseByJD(vo);
        return payPurchaseOrderInfoPOs;
    }

    /**
     * 京东对账数据生成
     *
     * @param reqBO 外部订单列表，采购方ID，供应商ID
     * @return 版本号
     */
    @Override
    public ReconcilitionHisListRspBO cancelReconclitionJD(QueryPayPurchaseOrderInfoReqBO reqBO) {
        // Generates a temp batch by calling the external service once per selected order, then
        // inserting every returned line in one batch.
        ReconcilitionHisListRspBO rspBO = new ReconcilitionHisListRspBO();
        if (null == reqBO.getSupplierNo()) {
            throw new PfscExtBusinessException("0001", "供应商ID必须输入");
        }
        // The whole body is inside one try. Any failure, whether from the dictionary, order query,
        // sequence, external calls or insert, is logged and rethrown with code "0001" and the
        // supplier-ID message.
        try {
            DicDictionaryPO dic = new DicDictionaryPO();
            dic.setCode(reqBO.getSupplierNo().toString());
            DicDictionaryPO dicDictionaryPO = dicDictionaryMapper.getModelByCondition(dic);
            // An empty order list is not rejected here. The loop then does nothing, no rows are
            // inserted, and a freshly allocated version is still returned as success.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = getOrderList(reqBO);
            Integer versionNum = getVersionNo();
            Integer integer = versionNum;
            // Rows are stored under the sequence value plus one, the same rule cancelReconclition
            // uses.
            versionNum = versionNum + 1;
            BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
            List<ReconcilitionListTempPo> list = new ArrayList<>();
            // The external calls are sequential and per order, so the run time grows with the
            // number of orders selected.
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoPOs) {
                BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                //外部订单号
                busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                //供应商ID
                busiGetReconciliationDataServiceReqBO.setSupplierId(reqBO.getSupplierNo());
                busiGetReconciliationDataServiceReqBO.setSupplierName(dicDictionaryPO.getDescrip());
                // Orders in match-up mode send their own org id, and other non-blank modes send
                // the request's companyId. A null or empty mode leaves the org id unset on the
                // request.
                String busiModel = payPurchaseOrderInfo.getBusiModel();
                if (null != busiModel && !"".equals(busiModel)) {
                    if (BusiModel.MATCH_UP_MODEL.getCode().equals(payPurchaseOrderInfo.getBusiModel())) {
                        busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                    } else {
                        busiGetReconciliationDataServiceReqBO.setJdOrgId(reqBO.getCompanyId());
                    }
                }
                busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                // Only the first data entry of each response is read. An empty data list throws
                // IndexOutOfBoundsException, which the catch below turns into "0001".
                if (busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0) {
                    // Each returned line becomes one temp row under the shared version, priced
                    // with the line's order price.
                    for (PayReconciliationDetailVO payReconciliationDetailVO : busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders()) {
                        ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
                        reconcilitionListTempPo.setVersionNo(versionNum);
                        reconcilitionListTempPo.setSupplierName(dicDictionaryPO.getDescrip());
                        reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
                        reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());
                        logger.error("对象：" + reconcilitionListTempPo.toString());
                        list.add(reconcilitionListTempPo);
                    }
                }
            }
            // Rows are inserted only after every external call succeeds. A failure partway through
            // the loop therefore stores nothing from this call.
            if (!list.isEmpty()) {
                reconcilitionHisTempMapper.insertBatch(list);
            }
            // The version is returned even when no external line came back and the insert was
            // skipped.
            rspBO.setVersionNo(versionNum.toString());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;

        } catch (Exception e) {
            logger.error("获取对账数据失败：", e);
            throw new PfscExtBusinessException("0001", "供应商ID必须输入");
        }
    }

    /**
     * Registers a batch like registerReconcilition, with these differences. History inserts go
     * through insertAccountByJD and run only when the version has no history yet. Status stamps
     * run on every call. There is no update path and no after-sale step, and unaccepted rows get
     * neither purchaseNo nor operator set here.
     */
    @Override
    public BusiReconcilitionRspBO registerReconcilitionJD(BusiReconcilitionRepBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
        }
        BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();

        // A blank version returns 18000 without any writes.
        if (!StringUtils.hasText(reqBO.getVersionNo())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
            return rspBO;
        }

        // Scope filters are derived exactly as in registerReconcilition and passed to every mapper
        // call below.
        Long purchaseNo = null;
        Long purchaserId = null;
        String busiModel = null;
        //传入不是专业机构
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            // Flag "0": an optional purchaseNo and the trade model, with no purchaser filter.
            if (null != reqBO.getPurchaseNo()) {
                purchaseNo = reqBO.getPurchaseNo();
            }
            busiModel = BusiModel.TRADE_MODEL.getCode();
        } else {
            //传入是专业机构
            purchaseNo = reqBO.getCompanyId();
            // Any other flag uses companyId as purchaseNo and the match-up model, then reads the
            // organization's settlement mode.
            busiModel = BusiModel.MATCH_UP_MODEL.getCode();
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            // Only a "0000" response with an organization body is read; other responses leave
            // purchaserId null.
            if (null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                //供应商扩展字段
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if (null != extJson && !"".equals(extJson)) {
                    // A parse failure here is not caught and ends the call before any write.
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel = json.getString("settleModel");
                    // Only settleModel "purchaser" limits the run to the calling user.
                    if ("purchaser".equals(settleModel)) {
                        //采购方模式，传入当前登陆人id
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
        }

        //添加供应商对账记录
        try {
            // A version with no temp rows returns 18000 before the supplier record is added.
            List<ReconcilitionHisTemp> listTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));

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
            // One supplier record per call, added even when the version already has history.
            reconciliationSupMapper.insert(reconciliationSup);

        } catch (Exception e) {
            logger.error("添加结算供应商对账记录失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "添加结算供应商对账记录失败");
        }

        //查询结算对账
        List<ReconcilitionHis> reconcilitionHis;
        try {
            // The existing history rows serve only as a guard: they decide whether the inserts and
            // the unaccepted-order step below run.
            reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        } catch (Exception e) {
            logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "查询结算对账失败");
        }

        //1，新增金额一致对账
        try {
            // History rows are inserted only while the version has none, so a repeated call for the
            // same version inserts no duplicates. Agreement rows come from two calls that differ
            // only in the fifth argument, 2 and 4, and both must precede the status lookup. The
            // operator passed is reqBO.getUsername(), while the supplier record above uses getName().
            if (CollectionUtils.isEmpty(reconcilitionHis)) {
                reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.AGREEMENT.getCode(),
                        reqBO.getUsername(),
                        2,
                        purchaseNo,
                        reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                        busiModel,
                        purchaserId);
                reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.AGREEMENT.getCode(),
                        reqBO.getUsername(),
                        4,
                        purchaseNo,
                        reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                        busiModel,
                        purchaserId);
            }

        } catch (Exception e) {
            logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
        }

        //2，更新订单对账状态
        try {
            // Runs on every call, including reruns, so order statuses are re-stamped from whatever
            // rows the lookup finds for this version.
            List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
            if (!CollectionUtils.isEmpty(orderId)) {
                payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());
            }
        } catch (Exception e) {
            logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "金额一致结算对账更新状态失败");
        }

        //3，新增金额不一致对账
        try {
            if (CollectionUtils.isEmpty(reconcilitionHis)) {
                // Disagreement rows come from two calls differing only in the fifth argument, 1
                // and 3. They are guarded by the same emptiness check as the agreement inserts.
                reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.DISAGREEMENT.getCode(),
                        reqBO.getUsername(),
                        1,
                        purchaseNo,
                        reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                        busiModel,
                        purchaserId);

                reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
                        OrderStatus.AFTER_SALE.getCode(),
                        ReconciliationStatus.DISAGREEMENT.getCode(),
                        reqBO.getUsername(),
                        3,
                        purchaseNo,
                        reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                        busiModel,
                        purchaserId);
            }
        } catch (Exception e) {
            logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
        }

        //4， 更新订单对账状态
        try {
            // Like step 2, this stamp runs whether or not rows were inserted on this call.
            List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());

            if (!CollectionUtils.isEmpty(orderId)) {
                payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode());
            }
        } catch (Exception e) {
            logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000", "金额不一致结算对账更新状态失败");
        }


        //5，查询待未验收订单对账
        List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper.selectNonacceptance(
                Integer.valueOf(reqBO.getVersionNo()),
                ReconciliationStatus.NON_ACCEPTANCE.getCode(),
                purchaseNo,
                reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
                busiModel
        );


        //6.调用订单项目批量获取订单信息接口
        //新增商城平台未验收对账
        if (CollectionUtils.isEmpty(reconcilitionHis) && null != nonacceptanceList && !nonacceptanceList.isEmpty()) {
            // The unaccepted-order query above runs on every call, but its rows are enriched and
            // inserted only when the version had no history at the start. Its duplicates are
            // dropped, keeping first-seen order, before the single lookup.
            List<String> extOrderIdList = new LinkedList<>();
            for (ReconcilitionHis rechis : nonacceptanceList) {
                extOrderIdList.add(rechis.getExtOrderId());
            }

            //去除该List里面重复的元素
            Set<String> middleLinkedHashSet = new LinkedHashSet<>(extOrderIdList);
            List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet);

            FscUnacceptedOrderInfoBO unacceptedOrder = orderService.getUnacceptedOrder(afterHashSetList);

            // A null result aborts with 18000 after the agreement and disagreement writes have
            // already run.
            if (null == unacceptedOrder) {
                logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
            }
            logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");

            Map<String, String> orderIdMap = unacceptedOrder.getOrderIdMap();
            Map<String, Date> createTimeMap = unacceptedOrder.getCreateTimeMap();
            Map<String, Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();
            Map<String, String> supplierNameMap = unacceptedOrder.getSupplierNameMap();
            Map<String, Long> companyIdMap = unacceptedOrder.getCompanyIdMap();

            // Unlike registerReconcilition, no purchaseNo or operator name is set here. The rows
            // keep whatever selectNonacceptance returned, apart from the five fields copied from
            // the order service maps.
            for (ReconcilitionHis reconhis : nonacceptanceList) {
                reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
                reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
                reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
                reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
                reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
            }

            try {
                // One batch insert for all unaccepted rows; a failure is reported as 18000.
                reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);
            } catch (Exception e) {
                logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
            }
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        // The batch number echoes the version that was passed in.
        rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));

        return rspBO;
    }
}
