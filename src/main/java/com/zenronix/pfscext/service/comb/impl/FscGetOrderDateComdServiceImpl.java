/*
 * Reads pay bills and payable lines from K3 through BusiK3Service, both requested with the same
 * flag. For each record it looks up the sale order and the main order through two order-query
 * services. Records whose sale-order lookup answers "0200" are set aside by number; the rest
 * become pay-info records, payable records, trimmed K3 callback rows and pay-bill-to-payable
 * links. All of these travel in one HashMap keyed by fixed strings, filled by three helpers that
 * must run in order: pay bills, then payables, then links. The map goes to the synchronisation
 * business service in one call, or in 2000-record chunks when there are more than 2000 pay-info
 * records.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.saleorder.PebExtMainOrderDetailQueryAbilityService;
import com.zenronix.order.extend.ability.saleorder.UocExtOrderDetailsQueryAbilityService;
import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryRspBO;
import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryRspBO;
import com.zenronix.pfscext.api.busi.SynchronizationOrderDateBusiService;
import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateRspBO;
import com.zenronix.pfscext.api.comb.FscGetOrderDateComdService;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.external.api.BusiK3Service;
import com.zenronix.pfscext.external.api.bo.PurPayableDetailInfoBO;
import com.zenronix.pfscext.external.api.bo.PurPaybillInfoBO;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailRspBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillReqBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillRspBO;
import com.zenronix.pfscext.external.api.bo.UpPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.UpPaybillInfoReqBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Exposed as an HSF provider of FscGetOrderDateComdService, with the version and group given here.
 */
@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV",serviceInterface =FscGetOrderDateComdService.class)
public class FscGetOrderDateComdServiceImpl implements FscGetOrderDateComdService {

    private static final Logger log = LoggerFactory.getLogger(FscGetOrderDateComdServiceImpl.class);

    /**
     * Source of both K3 reads: the pay bill data and the purchase payable detail data.
     */
    @Autowired
    private BusiK3Service busiK3Service;

    /**
     * Looks up a sale order by its voucher number. Both conversion helpers use its "0200" answer
     * to drop a record, and its order and voucher ids to query the main order.
     */
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "UOC_GROUP_TEST")
    private UocExtOrderDetailsQueryAbilityService uocExtOrderDetailsQueryAbilityService;

    /**
     * Returns the main order's pay type and its stakeholders (supplier and purchaser numbers and
     * the purchaser name), which fill the organisation fields of both record kinds.
     */
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "UOC_GROUP_TEST")
    private PebExtMainOrderDetailQueryAbilityService pebExtMainOrderDetailQueryAbilityService;

    /**
     * Receives the finished map, whole or in chunks, and also gets the K3 callback requests inside
     * it.
     */
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private SynchronizationOrderDateBusiService synchronizationOrderDateBusiService;

    /**
     * Returns "8888" with K3's own description when either read fails, and "0000" with a message
     * for an empty or fully filtered result or after saving. Exceptions from the remote calls are
     * not caught here, so they reach the caller.
     */
    @Override
    public SynchronizationOrderDateRspBO insertK3OrderDate(){
        SynchronizationOrderDateRspBO synchronizationOrderDateRspBO = new SynchronizationOrderDateRspBO();
        // One flag value goes on both read requests; the two callback requests later set the same
        // literal again.
        String FFlag="00";

        //请求入参
        QryPurPayableDetailReqBO qryPurPayableDetailReqBO = new QryPurPayableDetailReqBO();
        QryTSyncPaybillReqBO qryTSyncPaybillReqBO = new QryTSyncPaybillReqBO();

        qryPurPayableDetailReqBO.setFflag(FFlag);
        qryTSyncPaybillReqBO.setFflag(FFlag);

        //返回数据
        QryTSyncPaybillRspBO qryTSyncPaybillRspBO = busiK3Service.getTSyncPaybillData(qryTSyncPaybillReqBO);
        log.info("获取采购付款单数据"+JSON.toJSONString(qryTSyncPaybillRspBO));
        // Pay bills are fetched and checked before payables are requested, so a pay bill failure
        // returns without reading payables at all. Any code other than "8888" counts as usable.
        if (qryTSyncPaybillRspBO.getRespCode().equals("8888")){
            synchronizationOrderDateRspBO.setRespCode(qryTSyncPaybillRspBO.getRespCode());
            synchronizationOrderDateRspBO.setRespDesc(qryTSyncPaybillRspBO.getRespDesc());
            log.info(JSON.toJSONString(synchronizationOrderDateRspBO));
            return synchronizationOrderDateRspBO;
        }

        // The request object built above is sent only now, after the pay bill read has passed.
        QryPurPayableDetailRspBO qryPurPayableDetailRspBO = busiK3Service.getPurPayableDetailData(qryPurPayableDetailReqBO);
        log.info("采购应付单数据:{}"+JSON.toJSONString(qryPurPayableDetailRspBO));
        if (qryPurPayableDetailRspBO.getRespCode().equals("8888")){
            synchronizationOrderDateRspBO.setRespCode(qryPurPayableDetailRspBO.getRespCode());
            synchronizationOrderDateRspBO.setRespDesc(qryPurPayableDetailRspBO.getRespDesc());
            log.info(JSON.toJSONString(synchronizationOrderDateRspBO));
            return synchronizationOrderDateRspBO;
        }

        //判断返回数据是否为空
        if (qryTSyncPaybillRspBO.getPurPaybillInfoBOList().isEmpty()){
            // Only the pay bill list is checked here. An empty payable list passes on and ends at
            // the empty check on the built records below.
            synchronizationOrderDateRspBO.setRespCode("0000");
            synchronizationOrderDateRspBO.setRespDesc("本次调用未获取到有效数据");
            log.info(JSON.toJSONString(synchronizationOrderDateRspBO));
            return synchronizationOrderDateRspBO;
        }

        //数据处理
        HashMap<String, List>  data =  insertQryTSyncPaybillRspBO(qryTSyncPaybillRspBO);

        // Must follow the pay bill step. It adds payableDetailPOS, futilePayAbleDatas and
        // payableDetailInfoBOList to the same map.
        insertPurPayableDetailData(qryPurPayableDetailRspBO,data);

        // Reads both set-aside number lists from the map, so it must come after both helpers
        // above. Otherwise get returns null and the contains calls fail.
        insertAppleDetail(qryTSyncPaybillRspBO,qryPurPayableDetailRspBO,data);

        log.info("HashMap:------->{}",JSON.toJSONString(data));

        // The map holds raw Lists, so these assignments are unchecked. The key strings must match
        // the ones the helpers put, or get yields null.
        List<ApplyPayInfoPO> applyPayInfoPOS = data.get("applyPayInfoPOS");
        List<PayableDetailPO> payableDetailPOS = data.get("payableDetailPOS");

        // For example, if every pay bill's sale-order lookup answers "0200", applyPayInfoPOS is
        // empty and nothing is sent. An empty link list alone does not stop the save.
        if (CollectionUtils.isEmpty(applyPayInfoPOS) ||CollectionUtils.isEmpty(payableDetailPOS)){
            log.info("000000000000");
            synchronizationOrderDateRspBO.setRespCode("0000");
            synchronizationOrderDateRspBO.setRespDesc("没有获取到有效数据");
            return synchronizationOrderDateRspBO;
        }

        // 付款批次数据
        UpPaybillInfoReqBO upPaybillInfoReqBO = new UpPaybillInfoReqBO();
        // Each callback request wraps the whole list of trimmed rows. addOrderDate later cuts
        // these lists to match its chunks.
        upPaybillInfoReqBO.setFflag("00");
        List<PurPaybillInfoBO> purPaybillInfoBOList = data.get("purPaybillInfoBOList");
        upPaybillInfoReqBO.setPurPaybillInfoBOList(purPaybillInfoBOList);

        //应付单数据
        UpPayableDetailReqBO upPayableDetailReqBO = new UpPayableDetailReqBO();
        upPayableDetailReqBO.setFflag("00");
        List<PurPayableDetailInfoBO> purPayableDetailInfoBOList = data.get("payableDetailInfoBOList");
        upPayableDetailReqBO.setPurPayableDetailInfoBOList(purPayableDetailInfoBOList);
        List<UpPaybillInfoReqBO> upPaybillInfoReqBOs = new ArrayList<>();
        List<UpPayableDetailReqBO> upPayableDetailReqBOs = new ArrayList<>();
        upPaybillInfoReqBOs.add(upPaybillInfoReqBO);
        upPayableDetailReqBOs.add(upPayableDetailReqBO);
        //调用服务回调k3接口
        data.put("upPaybillInfoReqBOs",upPaybillInfoReqBOs);
        data.put("upPayableDetailReqBOs",upPayableDetailReqBOs);

        // The threshold looks only at the pay-info count. For example, 1500 pay infos with 5000
        // payables still go out in one call, carrying every key of data, including the set-aside
        // lists.
        if (applyPayInfoPOS.size()<=2000){
            synchronizationOrderDateBusiService.insertK3OrderDate(data);
        }else {
            addOrderDate(data);
        }
        // Success is reported only after the service calls above have returned.
        synchronizationOrderDateRspBO.setRespCode("0000");
        synchronizationOrderDateRspBO.setRespDesc("保存订单数据成功");
        log.info(JSON.toJSONString(synchronizationOrderDateRspBO));
        return synchronizationOrderDateRspBO;
    }

    /**
     * Uses only the five keys read below, so the set-aside number lists and the raw callback row
     * lists are not sent in chunked mode.
     */
    private void addOrderDate(HashMap<String, List> data) {

        //批次数据
        List<ApplyPayInfoPO> applyPayInfoPOS = data.get("applyPayInfoPOS");
        List<PayableDetailPO> payableDetailPOS = data.get("payableDetailPOS");
        List<ApplyDetail> applyDetails = data.get("applyDetails");
        List<UpPaybillInfoReqBO> upPaybillInfoReqBOs = data.get("upPaybillInfoReqBOs");
        List<UpPayableDetailReqBO> upPayableDetailReqBOs = data.get("upPayableDetailReqBOs");

        List<ApplyPayInfoPO> payInfoPOS;
        List<PayableDetailPO> payablePOS;
        List<ApplyDetail> applys;
        List<UpPaybillInfoReqBO> upPaybillInfoBOs;
        List<UpPayableDetailReqBO> upPayableDetailBOs;

        // One map is refilled before every call, so each call sees the same map object holding the
        // current chunk's five lists.
        HashMap<String, List> listHashMap = new HashMap();
        int i = 0;
        // Each callback row list has the same length as its record list, because both are appended
        // in the same loop pass. The longest of the three record lists therefore also covers every
        // callback row.
        int total = Math.max(applyPayInfoPOS.size(), Math.max(payableDetailPOS.size(), applyDetails.size()));
        while (true){
            // Chunks hold 2000 entries, and the loop ends on the first slice that reaches the end
            // of the longest list. With 4500 entries the calls cover 0-2000, 2000-4000 and 4000-4500. With
            // exactly 4000, the second slice already runs in the else branch, so no empty call
            // follows.
            if (i+2000<total){
                // The data lists are cut at the same offsets, each within its own size, so a
                // shorter list gives empty chunks once used up; records are linked by their
                // numbers. Each call marks read in K3 the pay bills and payables of its own chunk,
                // cut from the one callback request of each kind. subList gives views backed by the
                // lists built earlier, not copies.
                payInfoPOS = slice(applyPayInfoPOS, i);
                payablePOS = slice(payableDetailPOS, i);
                applys = slice(applyDetails, i);
                upPaybillInfoBOs = paybillRead(upPaybillInfoReqBOs.get(0), i);
                upPayableDetailBOs = payableRead(upPayableDetailReqBOs.get(0), i);
                i=(i + 2000);
                listHashMap.put("applyPayInfoPOS",payInfoPOS);
                listHashMap.put("payableDetailPOS",payablePOS);
                listHashMap.put("applyDetails",applys);
                listHashMap.put("upPaybillInfoReqBOs",upPaybillInfoBOs);
                listHashMap.put("upPayableDetailReqBOs",upPayableDetailBOs);
                synchronizationOrderDateBusiService.insertK3OrderDate(listHashMap);
            }
            else {
                payInfoPOS = slice(applyPayInfoPOS, i);
                payablePOS = slice(payableDetailPOS, i);
                applys = slice(applyDetails, i);
                upPaybillInfoBOs = paybillRead(upPaybillInfoReqBOs.get(0), i);
                upPayableDetailBOs = payableRead(upPayableDetailReqBOs.get(0), i);
                listHashMap.put("applyPayInfoPOS",payInfoPOS);
                listHashMap.put("payableDetailPOS",payablePOS);
                listHashMap.put("applyDetails",applys);
                listHashMap.put("upPaybillInfoReqBOs",upPaybillInfoBOs);
                listHashMap.put("upPayableDetailReqBOs",upPayableDetailBOs);
                synchronizationOrderDateBusiService.insertK3OrderDate(listHashMap);
                break;
            }
        }
    }

    /**
     * Clamps both bounds to the list size, so an offset past the end gives an empty view rather
     * than an exception. For example, size 4500 with from 4000 gives 4000 to 4500, and size 3000
     * with from 4000 gives 3000 to 3000.
     */
    private static <T> List<T> slice(List<T> list, int from) {
        return list.subList(Math.min(from, list.size()), Math.min(from + 2000, list.size()));
    }

    /**
     * Copies the flag into a new request holding only this chunk's rows. It returns an empty list
     * instead of a request with no rows, and otherwise an immutable one-element list.
     */
    private static List<UpPaybillInfoReqBO> paybillRead(UpPaybillInfoReqBO all, int from) {
        UpPaybillInfoReqBO part = new UpPaybillInfoReqBO();
        part.setFflag(all.getFflag());
        part.setPurPaybillInfoBOList(slice(all.getPurPaybillInfoBOList(), from));
        return part.getPurPaybillInfoBOList().isEmpty() ? new ArrayList<>() : Collections.singletonList(part);
    }

    /**
     * Same as paybillRead, for the payable callback request and its rows.
     */
    private static List<UpPayableDetailReqBO> payableRead(UpPayableDetailReqBO all, int from) {
        UpPayableDetailReqBO part = new UpPayableDetailReqBO();
        part.setFflag(all.getFflag());
        part.setPurPayableDetailInfoBOList(slice(all.getPurPayableDetailInfoBOList(), from));
        return part.getPurPayableDetailInfoBOList().isEmpty() ? new ArrayList<>() : Collections.singletonList(part);
    }

    /**
     * Pairs every kept pay bill with every kept payable of the same order number. It loops over
     * the raw K3 lists and skips numbers found in the two set-aside lists by linear contains.
     */
    private void insertAppleDetail(QryTSyncPaybillRspBO qryTSyncPaybillRspBO, QryPurPayableDetailRspBO qryPurPayableDetailRspBO,HashMap<String, List> data) {
        ArrayList<ApplyDetail> applyDetails = new ArrayList<>();

        //无效付款单和无效应付单
        List<String> futilePayBillDatas = data.get("futilePayBillDatas");
        List<String> futilePayAbleDatas = data.get("futilePayAbleDatas");
        for (PurPaybillInfoBO purPaybillInfoBO : qryTSyncPaybillRspBO.getPurPaybillInfoBOList()) {
            if (futilePayBillDatas.contains(purPaybillInfoBO.getPayNo())){
                continue;
            }
            for (PurPayableDetailInfoBO purPayableDetailInfoBO:qryPurPayableDetailRspBO.getPurPayableDetailInfoBOList()) {
                if (futilePayAbleDatas.contains(purPayableDetailInfoBO.getPayableNo())){
                    continue;
                }
                // All matches are kept, not just the first. A pay bill P1 on order O1 with
                // payables A1 and A2 on O1 yields two links, both with apply number P1. Two pay
                // bills on O1 would each link to both payables.
                if (purPaybillInfoBO.getOrderNo().equals(purPayableDetailInfoBO.getOrderNo())){
                    ApplyDetail applyDetail = new ApplyDetail();
                    applyDetail.setPayableNo(purPayableDetailInfoBO.getPayableNo());
                    // The supplier comes from the payable's bill notification. Long.valueOf throws
                    // if that id is not numeric.
                    applyDetail.setSupplierId(Long.valueOf(purPayableDetailInfoBO.getBillNotificationInfoBO().getSupplierId()));
                    applyDetail.setStatus(purPayableDetailInfoBO.getPayType());
                    applyDetail.setAmt(purPayableDetailInfoBO.getPayableAmt());
                    applyDetail.setApplyNo(purPaybillInfoBO.getPayNo());
                    applyDetails.add(applyDetail);
                }
            }
        }
        data.put("applyDetails",applyDetails);
    }

    /**
     * Turns each K3 payable line into a payable record and a trimmed callback row, both appended
     * in the same pass so the two lists keep equal length and order. Lines whose sale order
     * answers "0200" add only their payable number to futilePayAbleDatas.
     */
    private void insertPurPayableDetailData(QryPurPayableDetailRspBO qryPurPayableDetailRspBO,HashMap<String, List> data) {

        List<PayableDetailPO> payableDetailPOS = new ArrayList<>();

        List<PurPayableDetailInfoBO> purPayableDetailInfoBOList = qryPurPayableDetailRspBO.getPurPayableDetailInfoBOList();
        //采购应付单回传k3处理后数据
        List<PurPayableDetailInfoBO> payableDetailInfoBOList = new ArrayList<>();
        List<String> futilePayAbleDatas = new ArrayList<>();
        for (PurPayableDetailInfoBO infoBO:purPayableDetailInfoBOList) {
            PayableDetailPO payableDetail = new PayableDetailPO();
            PurPayableDetailInfoBO purPayableDetailInfoBO = new PurPayableDetailInfoBO();
            payableDetail.setPurchaseOrderCode(infoBO.getOrderNo());
            payableDetail.setPayableNo(infoBO.getPayableNo());
            payableDetail.setPayableAmt(infoBO.getPayableAmt());
            //判断是否有有效应付单

            UocExtOrderDetailsQueryReqBO uocExtOrderDetailsQueryReqBO = new UocExtOrderDetailsQueryReqBO();
            uocExtOrderDetailsQueryReqBO.setSaleVoucherNo(infoBO.getOrderNo());
            UocExtOrderDetailsQueryRspBO uocExtOrderDetailsQueryRspBO = uocExtOrderDetailsQueryAbilityService.orderDetailsQuery(uocExtOrderDetailsQueryReqBO);

            log.info("销售单详情<<<<<<<:{}"+JSON.toJSONString(uocExtOrderDetailsQueryRspBO));
            // On "0200" the line is recorded and skipped before any record is built, so the record
            // lists hold only lines with a known sale order.
            if (uocExtOrderDetailsQueryRspBO.getRespCode().equals("0200")){
                futilePayAbleDatas.add(infoBO.getPayableNo());
                continue;
            }

            //查询订单详情
            PebExtMainOrderDetailQueryReqBO pebExtMainOrderDetailQueryReqBO = new PebExtMainOrderDetailQueryReqBO();
            // The main order is found by the ids returned from the sale-order lookup, not by the
            // K3 order number.
            pebExtMainOrderDetailQueryReqBO.setOrderId(uocExtOrderDetailsQueryRspBO.getOrdSaleRspBO().getOrderId());
            pebExtMainOrderDetailQueryReqBO.setSaleVoucherId(uocExtOrderDetailsQueryRspBO.getOrdSaleRspBO().getSaleVoucherId());
            PebExtMainOrderDetailQueryRspBO pebExtMainOrderDetailQueryRspBO = pebExtMainOrderDetailQueryAbilityService.getPebExtMainOrderDetailQuery(pebExtMainOrderDetailQueryReqBO);
            log.info("主订单详情<<<<<<:{}"+JSON.toJSONString(pebExtMainOrderDetailQueryRspBO));

            payableDetail.setOrderId(uocExtOrderDetailsQueryRspBO.getOrdSaleRspBO().getOrderId());
            // The main order's pay type is stored as the payable type. Integer.valueOf throws if
            // it is not numeric.
            Integer payableType = Integer.valueOf(pebExtMainOrderDetailQueryRspBO.getOrderRspBO().getPayType());
            payableDetail.setPayableType(payableType);
            // For type 2 the due date is the K3 paid date plus the sale order's payment days, and
            // Calendar rolls over month ends. For example, day 25 of a 30-day month plus 10 days
            // gives day 5 of the next month. Other types leave the paid date unset.
            if (payableType==2){
                Calendar instance = Calendar.getInstance();
                Date date = DateUtil.strToDate(infoBO.getPaidDate());
                instance.setTime(date);
                String paymentDays = uocExtOrderDetailsQueryRspBO.getOrdSaleRspBO().getPaymentDays();
                instance.add(Calendar.DAY_OF_MONTH, Integer.parseInt(paymentDays));
                log.info("应付日期：{}"+JSON.toJSONString(instance.getTime()));
                payableDetail.setPaidDate(instance.getTime());
            }
            // Both payOrgId and purchaseNo take the purchaser number, while recOrgId takes the
            // supplier number.
            payableDetail.setRecOrgId(Long.valueOf(pebExtMainOrderDetailQueryRspBO.getOrdStakeholderRspBO().getSupNo()));//收方机构id
            payableDetail.setPayOrgId(Long.valueOf(pebExtMainOrderDetailQueryRspBO.getOrdStakeholderRspBO().getPurNo()));//机构
            payableDetail.setSupplierId(Long.valueOf(infoBO.getBillNotificationInfoBO().getSupplierId()));
            payableDetail.setPurchaseNo(Long.valueOf(pebExtMainOrderDetailQueryRspBO.getOrdStakeholderRspBO().getPurNo()));//采购组织ID
            payableDetail.setPurchaseName(pebExtMainOrderDetailQueryRspBO.getOrdStakeholderRspBO().getPurName());//采购组织名称
            // Fixed starting values: zero overdue days, approval state 0 and effective state 1,
            // with pay type and status taken from the enums.
            payableDetail.setSource("2");//数据来源
            payableDetail.setOverdueDays(0);//逾期天数
            payableDetail.setApproveStatus(0);//变更发起审批状态
            payableDetail.setEffectiveStatus(1);//有效状态
            payableDetail.setPayType(PayablePayType.PAY.getCode());
            payableDetail.setPayableStatus(PayableStatus.PAYINGS.getCode());
            payableDetailPOS.add(payableDetail);

            // The callback row copies only identifying fields from the K3 line, and it is built
            // only for lines that were not set aside.
            purPayableDetailInfoBO.setOrderNo(infoBO.getOrderNo());
            purPayableDetailInfoBO.setOrderId(infoBO.getOrderId());
            purPayableDetailInfoBO.setPlaAgreementCode(infoBO.getPlaAgreementCode());
            purPayableDetailInfoBO.setPayableNo(infoBO.getPayableNo());
            purPayableDetailInfoBO.setOutPayOrderNo(infoBO.getOutPayOrderNo());
            purPayableDetailInfoBO.setPurchaseOrderCode(infoBO.getPurchaseOrderCode());
            purPayableDetailInfoBO.setInvoiceNo(infoBO.getInvoiceNo());
            payableDetailInfoBOList.add(purPayableDetailInfoBO);
        }
        data.put("payableDetailPOS",payableDetailPOS);
        data.put("futilePayAbleDatas",futilePayAbleDatas);
        data.put("payableDetailInfoBOList",payableDetailInfoBOList);
    }

    /**
     * Builds the map that the later steps share. For each kept pay bill it holds a pay-info record
     * and a trimmed callback row, and it lists the pay numbers of bills set aside after a "0200"
     * sale-order answer.
     */
    private HashMap<String, List> insertQryTSyncPaybillRspBO(QryTSyncPaybillRspBO qryTSyncPaybillRspBO) {
        HashMap<String, List> data = new HashMap<>();

        List<ApplyPayInfoPO> applyPayInfoPOS = new ArrayList<>();
        //存储无效付款单
        List<String> futilePayBillDatas = new ArrayList<>();
        List<PurPaybillInfoBO> infoBOList = qryTSyncPaybillRspBO.getPurPaybillInfoBOList();
        //回调k3付款单结果集
        List<PurPaybillInfoBO> purPaybillInfoBOList = new ArrayList<>();
        log.info("处理采购付款单数据:{}"+ JSON.toJSONString(qryTSyncPaybillRspBO));
        for (PurPaybillInfoBO infoBO : infoBOList) {
            PurPaybillInfoBO purPaybillInfoBO = new PurPaybillInfoBO();
            ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
            // The payable and paid amounts both start from the K3 pay amount.
            applyPayInfoPO.setPayableAtm(infoBO.getPayAmt());//应付金额
            applyPayInfoPO.setPayAmt(infoBO.getPayAmt()); // 支付金额
            applyPayInfoPO.setPayno(infoBO.getPayNo());   //付款单
            applyPayInfoPO.setSupplierId(Long.valueOf(infoBO.getSupplierId()));
            // The apply date is the time of this run, not a date from K3.
            applyPayInfoPO.setApplyDate(new Date()); //申请日期
            applyPayInfoPO.setPayStatus(ApplyPayStatus.PENDING_PAYMENT.getCode()); // 待付款
            applyPayInfoPO.setSource("2"); //业务来源

            //获取销售单详情
            UocExtOrderDetailsQueryReqBO uocExtOrderDetailsQueryReqBO = new UocExtOrderDetailsQueryReqBO();
            uocExtOrderDetailsQueryReqBO.setSaleVoucherNo(infoBO.getOrderNo());
            UocExtOrderDetailsQueryRspBO uocExtOrderDetailsQueryRspBO = uocExtOrderDetailsQueryAbilityService.orderDetailsQuery(uocExtOrderDetailsQueryReqBO);

            log.info("销售单详情<<<<<<<:{}"+JSON.toJSONString(uocExtOrderDetailsQueryRspBO));
            // A set-aside pay bill adds nothing to the record or callback lists. Its supplier id
            // has already been parsed above, so a non-numeric id throws even here.
            if (uocExtOrderDetailsQueryRspBO.getRespCode().equals("0200")){
                futilePayBillDatas.add(infoBO.getPayNo());
                continue;
            }
            //查询订单详情
            PebExtMainOrderDetailQueryReqBO pebExtMainOrderDetailQueryReqBO = new PebExtMainOrderDetailQueryReqBO();
            pebExtMainOrderDetailQueryReqBO.setOrderId(uocExtOrderDetailsQueryRspBO.getOrdSaleRspBO().getOrderId());
            pebExtMainOrderDetailQueryReqBO.setSaleVoucherId(uocExtOrderDetailsQueryRspBO.getOrdSaleRspBO().getSaleVoucherId());
            PebExtMainOrderDetailQueryRspBO pebExtMainOrderDetailQueryRspBO = pebExtMainOrderDetailQueryAbilityService.getPebExtMainOrderDetailQuery(pebExtMainOrderDetailQueryReqBO);

            // The receiving organisation is the order's supplier number and the paying one its
            // purchaser number, both parsed as Long.
            applyPayInfoPO.setRecOrgId(Long.valueOf(pebExtMainOrderDetailQueryRspBO.getOrdStakeholderRspBO().getSupNo())); //收方机构Id
            applyPayInfoPO.setPayOrgId(Long.valueOf(pebExtMainOrderDetailQueryRspBO.getOrdStakeholderRspBO().getPurNo())); // 付款组织id
            applyPayInfoPOS.add(applyPayInfoPO);

            // As with payables, the callback row keeps only the numbers K3 needs to identify the
            // bill.
            purPaybillInfoBO.setOrderNo(infoBO.getOrderNo());
            purPaybillInfoBO.setOrderId(infoBO.getOrderId());
            purPaybillInfoBO.setContactNo(infoBO.getContactNo());
            purPaybillInfoBO.setPayNo(infoBO.getPayNo());
            purPaybillInfoBO.setOutPayOrderNo(infoBO.getOutPayOrderNo());
            purPaybillInfoBO.setPurchaseOrderCode(infoBO.getPurchaseOrderCode());
            purPaybillInfoBOList.add(purPaybillInfoBO);
        }
        //将处理后数据放入hashMap
        data.put("applyPayInfoPOS",applyPayInfoPOS);
        // futilePayBillDatas is read by insertAppleDetail to skip the same bills when building
        // links.
        data.put("futilePayBillDatas",futilePayBillDatas);
        data.put("purPaybillInfoBOList",purPaybillInfoBOList);
        return data;
    }

}
