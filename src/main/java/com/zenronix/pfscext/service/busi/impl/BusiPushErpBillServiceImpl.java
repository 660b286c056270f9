/*
 * Pushes settlement bills to an external ERP through several downstream services and records the
 * attempts as a summary log row plus per-invoice failure details. pushErp drives a retry-aware
 * flow. It reads the last log for the apply number to pick which of the Yf, Ys and
 * sale-order-change pushes to repeat, runs the optional change push first, then pushYf and then
 * pushYs. Those two share one map from inspection voucher id to voucher code, and both write into
 * the same response, message buffer and detail list, which saveLog then stores. pushErpYf and
 * pushErpYs are single-pass variants that resolve voucher codes with one query through
 * getInspectionVoucherCode and log through savePushLog.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.order.extend.ability.saleorder.PebErpDeliveryOrderAbilityService;
import com.zenronix.order.extend.ability.saleorder.PebErpShipmentOrderAbilityService;
import com.zenronix.order.extend.ability.saleorder.PebExtInspectionListQryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebErpDeliveryOrderRspBO;
import com.zenronix.order.extend.bo.saleorder.PebErpReceiveShipmentOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpShipmentOrderRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtInspectionListQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtInspectionListQryAbilityRspBO;
import com.zenronix.pfscext.dao.PushErpLogDetailMapper;
import com.zenronix.pfscext.dao.PushErpLogMapper;
import com.zenronix.pfscext.dao.po.PushErpLogDetailPO;
import com.zenronix.pfscext.dao.po.PushErpLogPO;
import com.zenronix.pfscext.external.api.BusiPushErpPayableDetailService;
import com.zenronix.pfscext.external.api.BusiPushErpSaleOrderChangeService;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfoBO;
import com.zenronix.pfscext.external.api.bo.BillNotificationPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYFDetailRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpYSDetailRspBO;
import com.zenronix.pfscext.external.api.bo.ErpYFBO;
import com.zenronix.pfscext.external.api.bo.ErpYSBO;
import com.zenronix.pfscext.external.api.bo.PushErpBaseInfo;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.service.busi.BusiNotificationPushErpMsgService;
import com.zenronix.pfscext.service.busi.BusiPushErpBillService;
import com.zenronix.pfscext.service.busi.bo.BusiBillPushErpRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpBillReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYfReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYfRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsRspBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring service whose fields are set once by injection and then only read, so all per-call data
 * lives in locals and method parameters.
 */
@Service
public class BusiPushErpBillServiceImpl implements BusiPushErpBillService {
    private static final Logger log = LoggerFactory.getLogger(BusiPushErpBillServiceImpl.class);

    @Autowired
    private PebErpDeliveryOrderAbilityService pebErpDeliveryOrderAbilityService;

    @Autowired
    private PebErpShipmentOrderAbilityService pebErpShipmentOrderAbilityService;

    @Autowired
    private BusiPushErpPayableDetailService busiPushErpPayableDetailService;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private BusiPushErpSaleOrderChangeService busiPushErpSaleOrderChangeService;

    @Autowired
    private BusiNotificationPushErpMsgService busiNotificationPushErpMsgService;

    /**
     * Stores one summary row per push; its queryLastPushLog result decides what pushErp repeats.
     */
    @Autowired
    private PushErpLogMapper pushErpLogMapper;

    /**
     * Stores per-failure rows, each linked to its summary row through pushId.
     */
    @Autowired
    private PushErpLogDetailMapper pushErpLogDetailMapper;

    @Autowired
    private PebExtInspectionListQryAbilityService pebExtInspectionListQryAbilityService;

    /**
     * Enterprise code placed in every ERP context built by initPushErpBaseInfo, read from the
     * ERP_ENT_CODE property.
     */
    @Value("${ERP_ENT_CODE}")
    private String entCode;

    /**
     * Status value meaning success in both the response and the log; any other stored value, such
     * as "0", makes the next pushErp call for the same apply number repeat that part.
     */
    private final String success = "1";

    /**
     * Returns "0000" only when no step appended an error text, otherwise "8888" with the collected
     * texts; every normal return goes through saveLog first so the next call can see what failed.
     */
    @Override
    public BusiBillPushErpRspBO pushErp(BusiPushErpBillReqBO reqBO) {
        log.info("推送Erp信息入参：" + JSONObject.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        BusiBillPushErpRspBO rspBO = new BusiBillPushErpRspBO();
        StringBuilder respStr = new StringBuilder();
        // 查询最新记录
        PushErpLogPO lastPushLog = pushErpLogMapper.queryLastPushLog(reqBO.getApplyNo());
        // Failure details gathered during this call; saveLog links them to the new summary row.
        List<PushErpLogDetailPO> detailLogList = new LinkedList<>();
        // Maps an invoice key (number-code-date) to the action that failed for it last time; it
        // stays empty on a first push, which lets every invoice through.
        Map<String, String> failMap = new HashMap<>(8);
        boolean pushYf = false;
        boolean pushYs = false;
        boolean pushChange = false;
        // No earlier log for this apply number means a first push, so all three parts run.
        if (lastPushLog == null) {
            pushYf = true;
            pushYs = true;
            pushChange = true;
        } else {
            // Only parts whose last status was not "1" are repeated; for example, a last log with
            // Yf "1", Ys "0" and sale order "1" re-runs just the Ys push.
            if (!lastPushLog.getYfStatus().equals(success)) {
                pushYf = true;
            }
            if (!lastPushLog.getYsStatus().equals(success)) {
                pushYs = true;
            }
            if (!lastPushLog.getSaleOrderStatus().equals(success)) {
                pushChange = true;
            }
            List<PushErpLogDetailPO> erpLogList = pushErpLogDetailMapper.queryFailLog(lastPushLog.getId());
            // Only details carrying an invoice key survive the filter; the UpdataSOCust detail
            // written by this class sets none and is dropped. Keys are later matched without
            // looking at the action, so a key that failed under either action lets the item
            // through in both pushYf and pushYs.
            failMap = erpLogList.stream().filter(item -> item.getInvoice() != null).collect(Collectors.toMap(PushErpLogDetailPO::getInvoice, PushErpLogDetailPO::getAction));
        }
        // Every status starts at "1" and the steps below only ever lower it to "0", so a status
        // still "1" at the end means nothing failed it in this response.
        initRspStatus(rspBO);
        try {
            // 获取应付信息
            if (pushYf) {
                // The request's Yf list is replaced by the notification service's list with equal
                // entries removed; when that service does not answer "0000", Yf is marked "0" but
                // pushYf still runs over the list the caller supplied.
                BusiNotificationPushErpReqBO notificationPushErpReqBO = new BusiNotificationPushErpReqBO();
                notificationPushErpReqBO.setApplyNo(reqBO.getApplyNo());
                BusiNotificationPushErpRspBO pushErpNotificationMsg = busiNotificationPushErpMsgService.getPushErpNotificationMsg(notificationPushErpReqBO);
                if (pushErpNotificationMsg.getRespCode().equals("0000")) {
                    reqBO.setYfList(pushErpNotificationMsg.getYfList().stream().distinct().collect(Collectors.toList()));
                } else {
                    rspBO.setYfStatus("0");
                }
            }

            // Stays true when the change push is skipped or succeeds; only a failed UpdataSOCust
            // call clears it.
            boolean changeFlag = true;
            if (!CollectionUtils.isEmpty(reqBO.getSaleOrderChangeBOList()) && pushChange) {
                BusiPushErpSaleOrderChangeReqBO saleOrderChangeReqBO = new BusiPushErpSaleOrderChangeReqBO();
                PushErpBaseInfo saleOrderPushErpBaseInfo = initPushErpBaseInfo();
                // The whole change list goes out as one JSON string in a single call.
                saleOrderChangeReqBO.setAction("UpdataSOCust");
                saleOrderChangeReqBO.setContext(saleOrderPushErpBaseInfo);
                saleOrderChangeReqBO.setArgs(JSONObject.toJSONString(reqBO.getSaleOrderChangeBOList()));
                BusiPushErpSaleOrderChangeRspBO saleOrderChangeRspBO = busiPushErpSaleOrderChangeService.pushErpSaleOrderChange(saleOrderChangeReqBO);
                if (!saleOrderChangeRspBO.getRespCode().equals("0000")) {
                    rspBO.setSaleOrderStatus("0");
                    respStr.append("[发票抬头变更失败：").append(saleOrderChangeRspBO.getRespDesc()).append("],");
                    // This detail has no invoice key, so on a retry it never enters failMap; the
                    // change is redone through pushChange instead.
                    PushErpLogDetailPO detail = new PushErpLogDetailPO();
                    detail.setAction("UpdataSOCust");
                    detail.setApplyNo(reqBO.getApplyNo());
                    detail.setFailLog(saleOrderChangeRspBO.getRespDesc());
                    detailLogList.add(detail);
                    changeFlag = false;
                }
            }
            // A failed change push stops the run before any Yf or Ys push. All five statuses go to
            // "0" so the next call repeats every part, and the log is saved here because the
            // method returns early.
            if (!changeFlag) {
                rspBO.setDeliveryStatus("0");
                rspBO.setShipmentStatus("0");
                rspBO.setYfStatus("0");
                rspBO.setYsStatus("0");
                rspBO.setSaleOrderStatus("0");
                rspBO.setRespCode("8888");
                rspBO.setRespDesc(respStr.toString());
                saveLog(reqBO, rspBO, detailLogList);
                return rspBO;
            }

            // 验收单ID与订单中心验收单编号的对应关系，用于替换yfList，ysList的单据编号
            Map<String, String> inspectionMap = new HashMap<>(reqBO.getInspectionIdList().size());

            // 收货单推送
            pushYf(reqBO, pushYf, inspectionMap, rspBO, respStr, detailLogList, failMap);
            // 出货单推送
            pushYs(reqBO, pushYs, inspectionMap, rspBO, respStr, detailLogList, failMap);
        } catch (Exception e) {
            // Any exception from the steps above, including one thrown by a downstream service,
            // ends up here.
            log.error("推送ERP异常：" + e);
            respStr.append("[推送ERP异常：").append(e.getMessage()).append("]");
            rspBO.setDeliveryStatus("0");
            rspBO.setShipmentStatus("0");
            rspBO.setYfStatus("0");
            rspBO.setYsStatus("0");
            rspBO.setSaleOrderStatus("0");
            // Details gathered before the exception are discarded, so the saved log holds only the
            // summary row with every status "0". The next call then finds no failure rows, gets an
            // empty failMap and pushes every invoice again.
            detailLogList = new LinkedList<>();
        }
        // respStr doubles as the failure flag: each failing step appends text, so an empty buffer
        // means success.
        if (StringUtils.isEmpty(respStr.toString())) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } else {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(respStr.toString());
        }
        // Saved on success and failure alike so the next call's queryLastPushLog sees this
        // outcome.
        saveLog(reqBO, rspBO, detailLogList);
        return rspBO;
    }

    /**
     * Writes one summary row built from the response plus its failure details; errors are logged
     * and swallowed, so a storage failure never changes the result returned to the caller.
     */
    private void saveLog(BusiPushErpBillReqBO reqBO, BusiBillPushErpRspBO rspBO, List<PushErpLogDetailPO> detailLogList) {
        // 插入推送日志
        try {
            PushErpLogPO pushErpLogPo = new PushErpLogPO();
            // Spring BeanUtils copies readable properties whose names and types match on both
            // beans, which is how the five statuses reach the log row.
            BeanUtils.copyProperties(rspBO, pushErpLogPo);
            pushErpLogPo.setApplyNo(reqBO.getApplyNo());
            // The id is generated here rather than by the database because the detail rows need it
            // as pushId before their batch insert.
            pushErpLogPo.setId(Sequence.getInstance().nextId());
            // 若应收状态为成功将出货单状态置为成功
            if (pushErpLogPo.getYsStatus().equals(success)) {
                pushErpLogPo.setShipmentStatus("1");
            }
            // 若应付状态为成功将收货单状态置为成功
            if (pushErpLogPo.getYfStatus().equals(success)) {
                pushErpLogPo.setDeliveryStatus("1");
            }
            pushErpLogPo.setPushDate(new Date());
            pushErpLogMapper.insert(pushErpLogPo);
            // The batch insert is skipped when nothing failed.
            if (!CollectionUtils.isEmpty(detailLogList)) {
                detailLogList.forEach(item -> item.setPushId(pushErpLogPo.getId()));
                pushErpLogDetailMapper.insertBatch(detailLogList);
            }
        } catch (Exception e) {
            log.error("存储结算下游推送ERP日志失败！" + e);
        }
    }

    /**
     * Does nothing when pushYs is false. Otherwise, for each Ys item, it first sends one shipment
     * order per inspection id to the order service, then points the item's rows at voucher codes
     * and sends one CreateARBill call.
     */
    private void pushYs(BusiPushErpBillReqBO reqBO, boolean pushYs, Map<String, String> inspectionMap, BusiBillPushErpRspBO rspBO, StringBuilder respStr, List<PushErpLogDetailPO> detailLogList, Map<String, String> failMap) {
        if (pushYs) {
            if (CollectionUtils.isEmpty(reqBO.getYsList())) {
                // An empty Ys list counts as a failed Ys push, so the next call retries it; the
                // loop below then runs zero times.
                rspBO.setYsStatus("0");
            }
            for (BillDownloadPushErpInfoBO pushErpInfoBO : reqBO.getYsList()) {
                // On a retry (failMap not empty), only items whose invoice key was recorded as
                // failed are pushed; for number 12, code 34 and date D the key is "12-34-D". On a
                // first run every item goes.
                if (failMap.size() != 0 && failMap.get(pushErpInfoBO.getInvoiceNum() + "-"
                        + pushErpInfoBO.getInvoiceCode() + "-" + pushErpInfoBO.getInvoiceDate()) == null) {
                    continue;
                }
                // 调订单推送ERP
                for (String inspectionId : pushErpInfoBO.getInspectionIdList()) {
                    // Each inspection id is sent on its own, as a one-element list.
                    List<Long> idList = new LinkedList<>();
                    idList.add(Long.valueOf(inspectionId));
                    PebErpReceiveShipmentOrderReqBO shipmentOrderReqBO = new PebErpReceiveShipmentOrderReqBO();
                    shipmentOrderReqBO.setReqBO(idList);
                    shipmentOrderReqBO.setInoivceNo(pushErpInfoBO.getCustCode());
                    PebErpShipmentOrderRspBO shipmentOrderRspBO = pebErpShipmentOrderAbilityService.pushPebErpShipmentOrder(shipmentOrderReqBO);
                    // Adds the returned voucher id and code to the shared map, alongside the
                    // entries pushYf left.
                    inspectionMap.put(String.valueOf(shipmentOrderRspBO.getInspectionVoucherId()), shipmentOrderRspBO.getInspectionVoucherCode());
                    log.info("调用订单中心推送标准出货单返回：" + JSONObject.toJSONString(shipmentOrderRspBO));
                    // A return status other than null or 1 skips to the next id; null or 1 sets
                    // the shipment status in the response to "0".
                    if (shipmentOrderRspBO.getReturnStatus() != null && shipmentOrderRspBO.getReturnStatus() != 1) {
                        continue;
                    }
                    rspBO.setShipmentStatus("0");
                }
                // 把接收入参rows的srcDocNo改成订单中心的验收单编号
                for (BillDownloadPushErpInfo row : pushErpInfoBO.getRows()) {
                    // Each row's srcDocNo must match a key in the map as text; an id that no call
                    // returned becomes null here.
                    row.setSrcDocNo(inspectionMap.get(row.getSrcDocNo()));
                }
                // Round-trips through fastjson so that fields with matching JSON names carry over
                // into ErpYSBO.
                String reqString = JSONObject.toJSONString(pushErpInfoBO);
                BusiPushErpYSDetailReqBO ysDetailReqBO = new BusiPushErpYSDetailReqBO();
                ysDetailReqBO.setAction("CreateARBill");
                PushErpBaseInfo ysPushErpBaseInfo = initPushErpBaseInfo();
                ErpYSBO erpYsBO = JSONObject.parseObject(reqString, ErpYSBO.class);
                List<ErpYSBO> ysArgs = new LinkedList<>();
                ysArgs.add(erpYsBO);
                // Args is sent as a JSON array string, here holding a single bill.
                ysDetailReqBO.setArgs(JSONObject.toJSONString(ysArgs));
                ysDetailReqBO.setContext(ysPushErpBaseInfo);
                BusiPushErpYSDetailRspBO ysDetailRspBO = busiPushErpPayableDetailService.pushErpYSpayableDetail(ysDetailReqBO);
                // A failed bill marks Ys as "0" and stores its invoice key, which the next pushErp
                // call reads into failMap so the retry can target this item.
                if (!ysDetailRspBO.getRespCode().equals("0000")) {
                    rspBO.setYsStatus("0");
                    respStr.append("[").append(ysDetailRspBO.getRespDesc()).append("]");
                    PushErpLogDetailPO detail = new PushErpLogDetailPO();
                    detail.setAction("CreateARBill");
                    detail.setApplyNo(reqBO.getApplyNo());
                    detail.setFailLog(ysDetailRspBO.getRespDesc());
                    detail.setInvoice(pushErpInfoBO.getInvoiceNum() + "-" + pushErpInfoBO.getInvoiceCode() + "-" + pushErpInfoBO.getInvoiceDate());
                    detailLogList.add(detail);
                }
            }
        }
    }

    /**
     * Does for Yf items what pushYs does for Ys items, using delivery orders and CreateAPBill. It
     * runs before pushYs, and the id-to-code map it fills is reused there.
     */
    private void pushYf(BusiPushErpBillReqBO reqBO, boolean pushYf, Map<String, String> inspectionMap, BusiBillPushErpRspBO rspBO, StringBuilder respStr, List<PushErpLogDetailPO> detailLogList, Map<String, String> failMap) {
        if (pushYf) {
            if (CollectionUtils.isEmpty(reqBO.getYfList())) {
                rspBO.setYfStatus("0");
            }
            for (BusiNotificationPushErpInfoBO pushErpInfoBO : reqBO.getYfList()) {
                if (failMap.size() != 0 && failMap.get(pushErpInfoBO.getInvoiceNum() + "-"
                        + pushErpInfoBO.getInvoiceCode() + "-" + pushErpInfoBO.getInvoiceDate()) == null) {
                    continue;
                }
                // 调订单推送ERP
                for (String inspectionId : pushErpInfoBO.getInspectionIdList()) {
                    // An id already mapped is not sent again, so an inspection shared by several
                    // Yf items causes one delivery order call, as long as the returned voucher id
                    // equals the inspection id.
                    if (inspectionMap.get(inspectionId) == null) {
                        List<Long> idList = new LinkedList<>();
                        idList.add(Long.valueOf(inspectionId));
                        PebErpDeliveryOrderRspBO deliveryOrderRspBO = pebErpDeliveryOrderAbilityService.pushPebErpDeliveryOrder(idList);
                        inspectionMap.put(String.valueOf(deliveryOrderRspBO.getInspectionVoucherId()), deliveryOrderRspBO.getInspectionVoucherCode());
                        log.info("调用订单中心推送采购收货单返回：" + JSONObject.toJSONString(deliveryOrderRspBO));
                        // Same status rule as pushYs: null or 1 sets the delivery status to "0",
                        // and any other value skips ahead.
                        if (deliveryOrderRspBO.getReturnStatus() != null && deliveryOrderRspBO.getReturnStatus() != 1) {
                            continue;
                        }
                        rspBO.setDeliveryStatus("0");
                    }
                }
                // 把接收入参rows的srcDocNo改成订单中心的验收单编号
                for (BillNotificationPushErpInfo row : pushErpInfoBO.getRows()) {
                    row.setSrcDocNo(inspectionMap.get(row.getSrcDocNo()));
                }
                String reqString = JSONObject.toJSONString(pushErpInfoBO);
                BusiPushErpYFDetailReqBO yfDetailReqBO = new BusiPushErpYFDetailReqBO();
                yfDetailReqBO.setAction("CreateAPBill");
                PushErpBaseInfo yfPushErpBaseInfo = initPushErpBaseInfo();
                ErpYFBO erpYfBO = JSONObject.parseObject(reqString, ErpYFBO.class);
                List<ErpYFBO> yfArgs = new LinkedList<>();
                yfArgs.add(erpYfBO);
                yfDetailReqBO.setArgs(JSONObject.toJSONString(yfArgs));
                yfDetailReqBO.setContext(yfPushErpBaseInfo);
                BusiPushErpYFDetailRspBO yfDetailRspBO = busiPushErpPayableDetailService.pushErpYFPayableDetail(yfDetailReqBO);
                if (!yfDetailRspBO.getRespCode().equals("0000")) {
                    rspBO.setYfStatus("0");
                    // Unlike the Ys branch, each Yf message ends with "],".
                    respStr.append("[").append(yfDetailRspBO.getRespDesc()).append("],");
                    PushErpLogDetailPO detail = new PushErpLogDetailPO();
                    detail.setAction("CreateAPBill");
                    detail.setApplyNo(reqBO.getApplyNo());
                    detail.setFailLog(yfDetailRspBO.getRespDesc());
                    detail.setInvoice(pushErpInfoBO.getInvoiceNum() + "-" + pushErpInfoBO.getInvoiceCode() + "-" + pushErpInfoBO.getInvoiceDate());
                    detailLogList.add(detail);
                }
            }
        }
    }

    /**
     * Baseline for the response: all five statuses are "1" until a step lowers them.
     */
    private void initRspStatus(BusiBillPushErpRspBO rspBO) {
        // 初始化接口状态
        rspBO.setDeliveryStatus(success);
        rspBO.setShipmentStatus(success);
        rspBO.setYfStatus(success);
        rspBO.setYsStatus(success);
        rspBO.setSaleOrderStatus(success);
    }

    /**
     * Builds a new context object on each call, so no context instance is shared between requests.
     */
    private PushErpBaseInfo initPushErpBaseInfo() {
        // 构建推送ERP的上下文信息
        PushErpBaseInfo pushErpBaseInfo = new PushErpBaseInfo();
        // Culture, organisation and user are fixed values; only the enterprise code comes from
        // configuration.
        pushErpBaseInfo.setCultureName("zh-CN");
        pushErpBaseInfo.setEntCode(entCode);
        pushErpBaseInfo.setOrgCode("15");
        pushErpBaseInfo.setUserCode("admin");
        return pushErpBaseInfo;
    }

    /**
     * Pushes every Yf item, with no retry filtering and no delivery-order calls, after checking
     * that the Yf list and the inspection ids are present; a missing one returns "8888" without
     * writing a log.
     */
    @Override
    public BusiPushErpYfRspBO pushErpYf(BusiPushErpYfReqBO reqBO) {
        BusiPushErpYfRspBO rspBO = new BusiPushErpYfRspBO();
        if (CollectionUtils.isEmpty(reqBO.getYfList())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参应付信息不能为空！");
            return rspBO;
        }
        if (CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参验收单[inspectionIdList]不能为空！");
            return rspBO;
        }
        log.debug("推送Erp应付信息入参：" + JSONObject.toJSONString(reqBO));

        StringBuilder respStr = new StringBuilder();
        List<PushErpLogDetailPO> detailList = new ArrayList<>();
        // The summary row is keyed by the notification number and starts with status "1", which
        // any failed bill lowers to "0".
        PushErpLogPO pushErpLogPO = new PushErpLogPO();
        pushErpLogPO.setPushDate(new Date());
        pushErpLogPO.setApplyNo(reqBO.getNotificationNo());
        pushErpLogPO.setStatus("1");
        pushErpLogPO.setId(Sequence.getInstance().nextId());

        // One query resolves all inspection ids to voucher codes; if it throws, the method exits
        // before any bill is pushed or logged.
        Map<Long, String> inspectionMap = getInspectionVoucherCode(reqBO.getInspectionIdList());
        for (BusiNotificationPushErpInfoBO pushErpInfoBO : reqBO.getYfList()) {
            // 把接收入参rows的srcDocNo改成订单中心的验收单编号
            for (BillNotificationPushErpInfo row : pushErpInfoBO.getRows()) {
                // srcDocNo must parse as a long because the map is keyed by Long; a non-numeric
                // value throws NumberFormatException.
                row.setSrcDocNo(inspectionMap.get(Long.valueOf(row.getSrcDocNo())));
            }
            String reqString = JSONObject.toJSONString(pushErpInfoBO);
            BusiPushErpYFDetailReqBO yfDetailReqBO = new BusiPushErpYFDetailReqBO();
            yfDetailReqBO.setAction("CreateAPBill");
            PushErpBaseInfo yfPushErpBaseInfo = initPushErpBaseInfo();
            ErpYFBO erpYfBO = JSONObject.parseObject(reqString, ErpYFBO.class);
            List<ErpYFBO> yfArgs = new LinkedList<>();
            yfArgs.add(erpYfBO);
            yfDetailReqBO.setArgs(JSONObject.toJSONString(yfArgs));
            yfDetailReqBO.setContext(yfPushErpBaseInfo);
            BusiPushErpYFDetailRspBO yfDetailRspBO = busiPushErpPayableDetailService.pushErpYFPayableDetail(yfDetailReqBO);
            if (!yfDetailRspBO.getRespCode().equals("0000")) {
                pushErpLogPO.setStatus("0");
                respStr.append("[").append(yfDetailRspBO.getRespDesc()).append("],");
                PushErpLogDetailPO detail = new PushErpLogDetailPO();
                detail.setAction("CreateAPBill");
                detail.setApplyNo(reqBO.getNotificationNo());
                detail.setFailLog(yfDetailRspBO.getRespDesc());
                detail.setInvoice(pushErpInfoBO.getInvoiceNum() + "-" + pushErpInfoBO.getInvoiceCode() + "-" + pushErpInfoBO.getInvoiceDate());
                detailList.add(detail);
            }
        }
        // 保存日志信息
        savePushLog(pushErpLogPO, detailList);
        // The code is "0000" even when bills failed; failures show only in respDesc and in the log
        // status.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc(respStr.toString());
        return rspBO;
    }

    /**
     * Same flow as pushErpYf, applied to Ys items with CreateARBill. Here the log uses the apply
     * number, and voucher codes are fetched before the summary row is built.
     */
    @Override
    public BusiPushErpYsRspBO pushErpYs(BusiPushErpYsReqBO reqBO) {
        BusiPushErpYsRspBO rspBO = new BusiPushErpYsRspBO();
        if (CollectionUtils.isEmpty(reqBO.getYsList())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参应付信息不能为空！");
            return rspBO;
        }
        if (CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参验收单[inspectionIdList]不能为空！");
            return rspBO;
        }
        log.debug("推送Erp应手信息入参：" + JSONObject.toJSONString(reqBO));
        Map<Long, String> inspectionMap = getInspectionVoucherCode(reqBO.getInspectionIdList());
        StringBuilder respStr = new StringBuilder();
        List<PushErpLogDetailPO> detailList = new ArrayList<>();
        PushErpLogPO pushErpLogPO = new PushErpLogPO();
        pushErpLogPO.setPushDate(new Date());
        pushErpLogPO.setApplyNo(reqBO.getApplyNo());
        pushErpLogPO.setStatus("1");
        pushErpLogPO.setId(Sequence.getInstance().nextId());
        for (BillDownloadPushErpInfoBO pushErpInfoBO : reqBO.getYsList()) {
            // 把接收入参rows的srcDocNo改成订单中心的验收单编号
            for (BillDownloadPushErpInfo row : pushErpInfoBO.getRows()) {
                // srcDocNo must parse as a long, as in pushErpYf.
                row.setSrcDocNo(inspectionMap.get(Long.valueOf(row.getSrcDocNo())));
            }
            String reqString = JSONObject.toJSONString(pushErpInfoBO);
            BusiPushErpYSDetailReqBO ysDetailReqBO = new BusiPushErpYSDetailReqBO();
            ysDetailReqBO.setAction("CreateARBill");
            PushErpBaseInfo ysPushErpBaseInfo = initPushErpBaseInfo();
            ErpYSBO erpYsBO = JSONObject.parseObject(reqString, ErpYSBO.class);
            List<ErpYSBO> ysArgs = new LinkedList<>();
            ysArgs.add(erpYsBO);
            ysDetailReqBO.setArgs(JSONObject.toJSONString(ysArgs));
            ysDetailReqBO.setContext(ysPushErpBaseInfo);
            BusiPushErpYSDetailRspBO ysDetailRspBO = busiPushErpPayableDetailService.pushErpYSpayableDetail(ysDetailReqBO);
            if (!ysDetailRspBO.getRespCode().equals("0000")) {
                pushErpLogPO.setStatus("0");
                respStr.append("[").append(ysDetailRspBO.getRespDesc()).append("]");
                PushErpLogDetailPO detail = new PushErpLogDetailPO();
                detail.setAction("CreateARBill");
                detail.setApplyNo(reqBO.getApplyNo());
                detail.setFailLog(ysDetailRspBO.getRespDesc());
                detail.setInvoice(pushErpInfoBO.getInvoiceNum() + "-" + pushErpInfoBO.getInvoiceCode() + "-" + pushErpInfoBO.getInvoiceDate());
                detailList.add(detail);
            }
        }
        // 保存日志信息
        savePushLog(pushErpLogPO, detailList);
        // As in pushErpYf, "0000" is returned even when some bills failed.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc(respStr.toString());
        return rspBO;
    }

    /**
     * Inserts the summary row built by the caller, then sets each detail's pushId and
     * batch-inserts them; failures are logged and swallowed.
     */
    private void savePushLog(PushErpLogPO pushErpLogPO, List<PushErpLogDetailPO> detailList) {
        // 插入推送日志
        try {
            pushErpLogMapper.insert(pushErpLogPO);
            if (!CollectionUtils.isEmpty(detailList)) {
                detailList.forEach(item -> item.setPushId(pushErpLogPO.getId()));
                pushErpLogDetailMapper.insertBatch(detailList);
            }
        } catch (Exception e) {
            log.error("存储结算推送ERP日志失败！" + e);
        }
    }

    /**
     * Asks the order service for the codes of all given inspection ids in one call and returns its
     * map as is. A non-"0000" answer or an empty map throws PfscExternalBusinessException with
     * code "8888".
     */
    private Map<Long, String> getInspectionVoucherCode(List<Long> inspectionIdList) {
        PebExtInspectionListQryAbilityReqBO abilityReqBO = new PebExtInspectionListQryAbilityReqBO();
        abilityReqBO.setInspectionIdList(inspectionIdList);
        PebExtInspectionListQryAbilityRspBO abilityRspBO = pebExtInspectionListQryAbilityService.qryInspectionList(abilityReqBO);
        if (!abilityRspBO.getRespCode().equals("0000") || abilityRspBO.getInspectionMap().size() == 0) {
            throw new PfscExternalBusinessException("8888", "调用订单中心查询验收单信息异常！");
        }
        return abilityRspBO.getInspectionMap();
    }
}
