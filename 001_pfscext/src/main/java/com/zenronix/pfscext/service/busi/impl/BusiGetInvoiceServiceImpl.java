/*
 * Polls a remote invoice data service for bill notifications that are in the submitted invoicing
 * state and come from the electric-market source, then stores what comes back. dealInvoice chooses
 * the notifications: with no notification numbers it takes every matching one (process), otherwise
 * only the listed ones (getInvoiceInfoAgain). Both paths build a notification-to-supplier map and,
 * for the JD supplier, an org id map, call getInvoiceData, and pass the records to dealData. For
 * each record with an invoice number, dealData writes the invoice, fetches its line items and
 * matches them to stored pay items, collecting details in one list that is batch-inserted at the
 * end. A record without an invoice number marks its notification as exceptional, and each
 * invoice's writes sit behind a transaction savepoint so one failing invoice is undone without
 * losing the others.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.InvoiceStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SupplierId;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemListRspBO;
import com.zenronix.pfscext.service.atom.PayInvoiceService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *获取开票数据
 */
@HSFProvider(serviceVersion = "1.0.0",serviceGroup="FSC_GROUP_DEV",serviceInterface=BusiGetInvoiceService.class)
public class BusiGetInvoiceServiceImpl implements BusiGetInvoiceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiGetInvoiceServiceImpl.class);
    /**
     * Reads the bill notifications that select the work; the same selectList serves both the
     * poll-all path and the named-list path, differing only in the filter fields set.
     */
    @Autowired
    private BillNotificationInfoMapper notificationInfomapper;
    /**
     * Remote invoice source: getInvoiceData returns one record per notification, and
     * getInvoiceItems returns the line items of a single invoice.
     */
    @Autowired
    private BusiGetInvoiceDataService apiGetInvoiceDataService;
    /**
     * Writes the invoice header through createInvoice before its details are fetched.
     */
    @Autowired
    private PayInvoiceService payInvoiceService;
    /**
     * Records the remote result message against a notification whose returned record has no
     * invoice number.
     */
    @Autowired
    private BusiUpdateNotificationExcepService busiUpdateNotificationExcepService;
    /**
     * Looked up by notification number, both to choose a JD org id and to map order keys to
     * external order ids.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Reads and deletes an invoice's existing details by code, number and date, and batch-inserts
     * the new details once all records are processed.
     */
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    /**
     * Supplies a notification's stored pay items, which the invoice line items are matched
     * against.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    /**
     * Set on entry to dealInvoice and cleared in its finally block; it is a plain instance field
     * shared by every call on this provider.
     */
    private boolean isBusy = false;
    /**
     * Supplier whose line items are matched through external order ids and keep their tax rate as
     * sent; it is compared as a string with the invoice's supplier number.
     */
    private Long SUPPLIER_NO = 100055L;

    /**
     * Reports the flag that dealInvoice raises while it runs, so a caller can see whether a pass
     * is under way.
     */
    @Override
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * A null or empty notification list polls every submitted notification, while a non-empty one
     * limits the query to those numbers.
     */
    @Override
    public BusiGetInvoiceServiceRspBO dealInvoice(BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO) {
        isBusy = true;
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("获取发票数据业务服务的实现入参："+ busiGetInvoiceServiceReqBO.toString());
            LOGGER.debug("获取发票数据业务服务的实现入参：{}", JSON.toJSONString(busiGetInvoiceServiceReqBO, SerializerFeature.WriteMapNullValue));
        }
        List<String> notifiations = busiGetInvoiceServiceReqBO.getNotificationNos();
        try {
            if(notifiations == null || notifiations.isEmpty()){
                return process();
            }else{
                return getInvoiceInfoAgain(notifiations);
            }
        }finally {
            // Runs whether the chosen path returns or throws, including the RuntimeException
            // raised when the final detail insert fails.
            isBusy = false;
        }
    }

    /**
     * Poll-all path. Returns a response with no code and no result list when no notification
     * matches or the remote service returns no records; otherwise returns the response filled by
     * dealData.
     */
    private BusiGetInvoiceServiceRspBO process() {

        //组装返回
        BusiGetInvoiceServiceRspBO rspBO = new BusiGetInvoiceServiceRspBO();
        // The query object acts as a filter: only notifications in the submitted invoice state
        // from the electric-market source are selected.
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        List<BillNotificationInfo> invoiceList = notificationInfomapper.selectList(billNotificationInfo);
        if(invoiceList.isEmpty()){
            LOGGER.debug("无开票状态为01(已提交)的记录,程序退出");
            return rspBO;
        }
        //开票状态为01(已提交)
        Map<String,String> dataMap = new HashMap<>();
        Map<String,Long> orgIdMap = new HashMap<>();
        // Every notification goes into dataMap, keyed by notification number with its supplier
        // number as a string; a repeated notification number keeps the last supplier. Only JD
        // notifications that have at least one purchase order also get an orgIdMap entry.
        for(BillNotificationInfo info : invoiceList){
            String markId = info.getNotificationNo();
            String id = String.valueOf(info.getSupplierNo());
            dataMap.put(markId,id);
            if(null != id && !"".equals(id) && SupplierId.JD.getCode().equals(id)){
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(info.getNotificationNo());
                if(null != orders && orders.size() > 0){
                    // The first purchase order alone decides the org id: the JD org id under the
                    // match-up business model, otherwise the operating unit number. For example, a
                    // first order in match-up mode with JD org id 7 maps the notification to 7.
                    if(BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel())){
                        orgIdMap.put(markId,orders.get(0).getJdOrgId());
                    }else{
                        orgIdMap.put(markId,orders.get(0).getOperUnitNo());
                    }
                }
            }
        }
        LOGGER.debug("获取发票---京东token测试--------orgIdMap=" + orgIdMap);

        LOGGER.debug("需要轮询发票资料的通知单,count=" + invoiceList.size() +",dataMap=" + dataMap + ",orgIdMap" + orgIdMap);

        BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();
        getInvoiceDataReqBO.setIdMap(dataMap);
        getInvoiceDataReqBO.setOrgIdMap(orgIdMap);

        // A null or empty data list ends the pass without touching the database.
        List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();
        if(CollectionUtils.isEmpty(invoiceDataList)){
            LOGGER.debug("没有查询到开票数据，程序退出");
            return rspBO;
        }

        // The result list has to exist before dealData, which appends one entry per returned
        // record.
        List<BusiGetInvoiceResultVO> list = new ArrayList<>();
        rspBO.setResultList(list);


        return dealData(invoiceDataList,rspBO);
    }

    /**
     * Handles the returned records one by one and returns the response with code 0000. Details
     * from all kept invoices accumulate in payInvoiceDetails and are written in one batch after
     * the loop; if that batch fails, a RuntimeException leaves this method and no response code is
     * set.
     */
    private BusiGetInvoiceServiceRspBO dealData(List<BusiGetInvoiceDataRspVO> invoiceDataList, BusiGetInvoiceServiceRspBO rspBO) {
        // Shared across all records: each invoice appends its matched details, and a failing
        // invoice trims off only what it added.
        List<PayInvoiceDetail> payInvoiceDetails = new ArrayList<>();
        for(BusiGetInvoiceDataRspVO invoiceData  : invoiceDataList){
            try{
                BusiGetInvoiceResultVO resultVO = new BusiGetInvoiceResultVO();
                LOGGER.debug("获取发票信息结果:" + invoiceData.getNotificationNo() + "," + invoiceData.getResultCode() + "," + invoiceData.getResultMsg() + ",sup=" + invoiceData.getSupplierNo() + "(" + invoiceData.getSupplierCode() + ")");
                LOGGER.info("获取发票信息结果:{}", JSON.toJSONString(invoiceData));
                // Copying happens before any checks, so a record that fails later still appears in
                // the result list with the fields the remote service sent.
                BeanUtils.copyProperties(invoiceData, resultVO);
                rspBO.getResultList().add(resultVO);

                PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
                // The invoice takes the record's properties by matching names; a non-blank invoice
                // number means the invoice was issued, and a record without one goes to the
                // notification exception service instead.
                BeanUtils.copyProperties(invoiceData, invoiceInfo);
                //获取数据成功
                if(StringUtils.hasText(invoiceData.getInvoiceNo())){
                    LOGGER.info("获取发票信息结果:{}", JSON.toJSONString(invoiceData));
                    // A newly issued invoice is stored as made, not yet mailed, and with push
                    // status 0.
                    invoiceInfo.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
                    invoiceInfo.setMailStatus(InvoiceMailStatus.NOT_SENT.getCode());
                    invoiceInfo.setPushStatus("0");
                    // A failure in the try below undoes this invoice's rows (invoice, deleted old
                    // details) and drops the details it has gathered so far.
                    int detailCount = payInvoiceDetails.size();
                    // currentTransactionStatus needs an active Spring-managed transaction on this
                    // thread; the savepoint marks where this invoice's database writes begin, just
                    // as detailCount marks where its details begin in the shared list.
                    Object savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();
                    try{
                        LOGGER.info("更新发票状态：{}", JSON.toJSONString(invoiceInfo, SerializerFeature.WriteMapNullValue));
                        // The invoice is written before its details are fetched, and a detail
                        // failure caught below undoes it.
                        payInvoiceService.createInvoice(invoiceInfo);

                        //获取明细
                        BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataServiceReqBO = new BusiGetInvoiceDataServiceReqBO();
                        // Request keys for getInvoiceItems: invoice number, invoice code and
                        // supplier number, plus orgId for JD invoices.
                        Map<String ,String> map = new HashMap<>();
                        map.put("invoiceId",invoiceInfo.getInvoiceNo());
                        map.put("invoiceCode",invoiceInfo.getInvoiceCode());
                        map.put("supplierId",invoiceInfo.getSupplierNo());
                        // Same org id choice as in the polling step, but turned into a string; a
                        // null org id on the first order throws at toString and this invoice is
                        // rolled back to its savepoint.
                        if(null != invoiceInfo.getSupplierNo() && !"".equals(invoiceInfo.getSupplierNo()) && SupplierId.JD.getCode().equals(invoiceInfo.getSupplierNo())){
                            List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());
                            if(null != orders && orders.size() > 0){
                                if(null != orders && orders.size() > 0){
                                    if(BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel())){
                                        map.put("orgId",orders.get(0).getJdOrgId().toString());
                                    }else{
                                        map.put("orgId",orders.get(0).getOperUnitNo().toString());
                                    }
                                }
                            }
                        }

                        busiGetInvoiceDataServiceReqBO.setIdMap(map);
                        BusiGetInvoiceItemListRspBO  busiGetInvoiceItemListRspBO = apiGetInvoiceDataService.getInvoiceItems(busiGetInvoiceDataServiceReqBO);
                        // With no line items the invoice header stays written and no details are
                        // added for it.
                        if(busiGetInvoiceItemListRspBO != null && busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs() != null && busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs().size() > 0){
                            //查该发票是否已经有明细信息，有则删除
                            List<PayInvoiceDetail> invoiceDetails = payInvoiceDetailMapper.selectByInvoiceListPK(invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());
                            // Existing details with the same code, number and date are removed so
                            // the final batch does not duplicate them; a failing delete is logged
                            // and the loop moves on to the next record.
                            if(!invoiceDetails.isEmpty()) {
                                try {
                                    payInvoiceDetailMapper.deleteByInvoiceNo(invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());
                                } catch (Exception e) {
                                    LOGGER.error("处理接口发票明细信息失败!"+invoiceInfo, e);
                                    continue;
                                }
                            }
                            List<PayItemInfo> list = payItemInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());
                            List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());
                            // Key format is orderId-inspectionId: order 10 with inspection 3 gives
                            // "10-3", mapped to that order's external order id. The
                            // supplier-specific branch below builds the same key from each pay
                            // item.
                            Map<String, String> mapExtOrderId = new HashMap<>();
                            for(PayPurchaseOrderInfo po : orders){
                                StringBuffer str = new StringBuffer();
                                str.append(po.getOrderId()).append("-").append(po.getInspectionId());
                                mapExtOrderId.put(str.toString(),po.getExtOrderId());
                            }
                            // Each invoice line item yields at most one detail, filled from the
                            // first pay item that matches; a line item that matches no pay item is
                            // dropped.
                            for (BusiGetInvoiceItemBO busiGetInvoiceItemBO : busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs()) {
                                PayInvoiceDetail payInvoiceDetail = new PayInvoiceDetail();
                                BeanUtils.copyProperties(busiGetInvoiceItemBO,payInvoiceDetail);
                                payInvoiceDetail.setInvoiceCode(invoiceInfo.getInvoiceCode());
                                payInvoiceDetail.setInvoiceNo(invoiceInfo.getInvoiceNo());
                                payInvoiceDetail.setInvoiceDate(invoiceInfo.getInvoiceDate());
                                for(PayItemInfo payItemInfo : list){
                                    // Items for the SUPPLIER_NO supplier are matched through the
                                    // external order id, and the rest by order id or purchase
                                    // order code; both branches also require equal extSkuId.
                                    // The first matching item gives the invoice item its one detail.
                                    if(!invoiceInfo.getSupplierNo().equals(SUPPLIER_NO.toString())){
                                        boolean flag = false;
                                        // Both ids go through String.valueOf before being compared
                                        // with the line item's order code, so either one matching
                                        // is enough.
                                        if(String.valueOf(payItemInfo.getOrderId()).equals(busiGetInvoiceItemBO.getOrderCode()) ||
                                                String.valueOf(payItemInfo.getPurchaseOrderCode()).equals(busiGetInvoiceItemBO.getOrderCode())){
                                            flag = true;
                                        }
                                        if(flag && payItemInfo.getExtSkuId().equals(busiGetInvoiceItemBO.getExtSkuId())){
                                            // The line item's rate arrives as a percentage and is
                                            // stored as a fraction: 13 becomes 13/100 = 0.13.
                                            // Dividing by 100 always gives a terminating decimal,
                                            // so this divide does not fail on precision; a null
                                            // rate throws and rolls the invoice back.
                                            BigDecimal taxRate = payInvoiceDetail.getTaxRate().divide(new BigDecimal(100));
                                            payInvoiceDetail.setTaxRate(taxRate);
                                            payInvoiceDetail.setOrderId(payItemInfo.getOrderId());
                                            payInvoiceDetail.setInspectionId(payItemInfo.getInspectionId());
                                            payInvoiceDetail.setItemNo(payItemInfo.getItemNo());
                                            payInvoiceDetail.setSkuId(payItemInfo.getSkuId());
                                            payInvoiceDetails.add(payInvoiceDetail);
                                            break;
                                        }
                                    }else{
                                        StringBuffer str = new StringBuffer();
                                        str.append(payItemInfo.getOrderId()).append("-").append(payItemInfo.getInspectionId());
                                        // A pay item whose order key has no entry in the external
                                        // order map makes get return null and throws, which rolls
                                        // this whole invoice back to its savepoint.
                                        if(mapExtOrderId.get(str.toString()).equals(busiGetInvoiceItemBO.getOrderCode()) &&
                                                payItemInfo.getExtSkuId().equals(busiGetInvoiceItemBO.getExtSkuId())){

                                            payInvoiceDetail.setOrderId(payItemInfo.getOrderId());
                                            payInvoiceDetail.setInspectionId(payItemInfo.getInspectionId());
                                            payInvoiceDetail.setItemNo(payItemInfo.getItemNo());
                                            payInvoiceDetail.setSkuId(payItemInfo.getSkuId());
                                            // This supplier's rate is stored as sent, without the
                                            // division by 100 used in the other branch.
                                            payInvoiceDetail.setTaxRate(busiGetInvoiceItemBO.getTaxRate());
                                            payInvoiceDetails.add(payInvoiceDetail);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        // Rolls back only to this invoice's savepoint, so the surrounding
                        // transaction and the writes of earlier invoices stay in place.
                        TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);
                        // detailCount is the list size before this invoice, so clearing from there
                        // to the end removes exactly its entries: with 5 details before and 3
                        // added, entries 5 to 7 go.
                        payInvoiceDetails.subList(detailCount, payInvoiceDetails.size()).clear();
                        LOGGER.error("处理接口发票信息失败!"+invoiceInfo, e);
                    }
                }else{
                    //通知单维护异常
                    busiUpdateNotificationExcepService.updateNotificationException(invoiceData.getResultMsg(),invoiceData.getNotificationNo());
                }
            }catch (Exception e){
                // Catches failures outside the savepoint block, such as in property copying or the
                // notification exception update, and continues with the next record.
                LOGGER.error("新增发票明细失败:", e);
            }
        }
        try{
            LOGGER.error("新增发票明细数量：" + payInvoiceDetails.size());
            // The batch insert runs only when at least one detail was matched; a failure is
            // rethrown, so the success code below is never set.
            if(payInvoiceDetails.size() > 0){
                LOGGER.info("新增发票明细：{}", JSON.toJSONString(payInvoiceDetails, SerializerFeature.WriteMapNullValue));
                payInvoiceDetailMapper.insertByBatch(payInvoiceDetails);
            }
        }catch (Exception e){
            LOGGER.error("新增发票明细失败", e);
            throw new RuntimeException("新增发票明细失败", e);
        }

        // Code 0000 is returned whenever the loop finishes, even if single invoices failed and
        // were rolled back; callers read individual records from the result list.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /*
     * 已提交的主动获取开票信息
     */
    private BusiGetInvoiceServiceRspBO getInvoiceInfoAgain(List<String> billNotificationInfos) {
        // Re-query path for named notifications: it keeps the same status and source filter, so
        // listed numbers not in the submitted state are left out without notice.
        BusiGetInvoiceServiceRspBO rspBO = new BusiGetInvoiceServiceRspBO();
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        billNotificationInfo.setNotificationNos(billNotificationInfos);
        List<BillNotificationInfo> invoiceList = notificationInfomapper.selectList(billNotificationInfo);
        // Unlike the poll-all path, an empty selection returns code 18000, telling the caller that
        // none of its numbers qualified.
        if(invoiceList.isEmpty()){
            LOGGER.debug("无开票状态为01(已提交)的记录,程序退出");
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无开票状态为[已提交]的记录");
            return rspBO;
        }
        //开票状态为01(已提交)
        Map<String,String> dataMap = new HashMap<>();
        Map<String,Long> orgIdMap = new HashMap<>();
        for(BillNotificationInfo info : invoiceList){
            String markId = info.getNotificationNo();
            String id = String.valueOf(info.getSupplierNo());
            dataMap.put(markId,id);
            if(null != id && !"".equals(id) && SupplierId.JD.getCode().equals(id)){
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(info.getNotificationNo());
                if(null != orders && orders.size() > 0){
                    if(BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel())){
                        orgIdMap.put(markId,orders.get(0).getJdOrgId());
                    }else{
                        orgIdMap.put(markId,orders.get(0).getOperUnitNo());
                    }
                }
            }
        }
        LOGGER.debug("重新获取发票---京东token测试--------orgIdMap=" + orgIdMap);

        LOGGER.debug("需要轮询发票资料的通知单,count=" + invoiceList.size() +",dataMap=" + dataMap);

        BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();
        getInvoiceDataReqBO.setIdMap(dataMap);
        getInvoiceDataReqBO.setOrgIdMap(orgIdMap);

        // An empty remote result returns the response with no code and no result list, as in the
        // poll-all path.
        List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();
        if(CollectionUtils.isEmpty(invoiceDataList)){
            LOGGER.debug("没有查询到开票数据，程序退出");
            return rspBO;
        }

        List<BusiGetInvoiceResultVO> list = new ArrayList<>();
        rspBO.setResultList(list);
        return dealData(invoiceDataList,rspBO);
    }

}
