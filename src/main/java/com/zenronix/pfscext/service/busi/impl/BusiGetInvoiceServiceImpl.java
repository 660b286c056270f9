/*
 * Fetches issued invoices for billing notifications from an external invoice-data service and
 * stores them with their line details. dealInvoice picks the notifications: process takes all
 * submitted e-commerce ones, and getInvoiceInfoAgain takes only the given numbers. Both send a
 * notification-to-supplier map and an org-id map to the service. dealDataNew then handles each
 * returned record on its own: it checks the header, fetches and checks the lines, and under a
 * savepoint replaces old details, inserts new ones, writes tax ids back and creates the invoice. A
 * record without an invoice number is flagged on its notification, and result code 3302 also
 * rejects the notification and hangs its orders.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.NotificationRejectOrderInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.NotificationRejectOrderInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayItemInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.InvoiceStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SupplierId;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemListRspBO;
import com.zenronix.pfscext.service.atom.PayInvoiceService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller under the mapped path, so callers reach isBusy and dealInvoice as
 * POST endpoints, and dealInvoice reads its request from a JSON body.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetInvoiceService")
public class BusiGetInvoiceServiceImpl implements BusiGetInvoiceService {
    /**
     * Both loggers are bound to this class and write to the same category; the code below uses
     * them interchangeably.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiGetInvoiceServiceImpl.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiGetInvoiceServiceImpl.class);

    /**
     * The mappers and services injected below are the only places this class reads or writes
     * state; every method works through them.
     */
    @Autowired
    private BillNotificationInfoMapper notificationInfomapper;

    @Autowired
    private BusiGetInvoiceDataService apiGetInvoiceDataService;

    @Autowired
    private PayInvoiceService payInvoiceService;

    @Autowired
    private BusiUpdateNotificationExcepService busiUpdateNotificationExcepService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private NotificationRejectOrderInfoMapper notificationRejectOrderInfoMapper;
    /**
     * True only while a dealInvoice call is running, and isBusy returns it. It is an instance
     * field of the controller bean, so all requests share it.
     */
    private boolean isBusy = false;
    /**
     * These three supplier numbers select the special branch throughout the file. Each is compared
     * through toString against a supplierNo string, so only exact text equal to the number
     * matches.
     */
    private final static Long SUPPLIER_NO = 100055L;

    private final static Long SUPPLIER_ID_JD_FL = 2022081501L;

    private final static Long SUPPLIER_ID_JD_PC = 1000550L;

    @Override
    @PostMapping(value = "isBusy")
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * 获取发票数据业务服务的实现<br> 暂不加事务<br> 定时任务,轮询接口查询发票资料<br>
     */
    @Override
    @PostMapping(value = "dealInvoice")
    public BusiGetInvoiceServiceRspBO dealInvoice(@RequestBody BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO) {
    	// Set before any work and cleared in the finally block, so a run that throws still leaves
    	// the flag false.
    	isBusy = true;
    	if(LOGGER.isDebugEnabled()){
        	// The guard keeps the request from being turned into a string unless debug logging is
        	// on.
        	LOGGER.debug("获取发票数据业务服务的实现入参：" + busiGetInvoiceServiceReqBO.toString());
    	}
    	// A null or empty list means a full poll over all submitted notifications. A non-empty
    	// list limits the run to those numbers.
    	List<String> notifiations = busiGetInvoiceServiceReqBO.getNotificationNos();
        try{
        	if (notifiations == null || notifiations.isEmpty()) {
        		return process();
        	}else{
        		return getInvoiceInfoAgain(notifiations);
        	}     		
    	}finally {
    		// Runs after process or getInvoiceInfoAgain returns or throws, which keeps isBusy from
    		// staying true after a failed run.
    		isBusy = false;
		}
    }

    /**
     * Polls every notification in submitted status that comes from the e-commerce source. It
     * returns the bare response, with no result list and no response code, when no notification
     * matches or the service returns no data. Otherwise dealDataNew fills the response and returns
     * it.
     */
    private BusiGetInvoiceServiceRspBO process() {
		BusiGetInvoiceServiceRspBO rspBO = new BusiGetInvoiceServiceRspBO();

        // The filter object carries the two criteria, submitted invoice status and e-commerce
        // source, that selectList uses.
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        // 状态为已提交
        billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        // 只取电商
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        List<BillNotificationInfo> invoiceList = this.notificationInfomapper.selectList(billNotificationInfo);

        // With nothing submitted, the service is not called at all.
        if(invoiceList.isEmpty()) {
        	LOGGER.debug("无开票状态为01(已提交)的记录,程序退出");
        	return rspBO;
        }
        // dataMap maps each notification number to its supplier number as text. orgIdMap holds an
        // org id only for notifications that need one. A repeated notification number keeps the
        // supplier of the last row.
        Map<String, String> dataMap = new HashMap();
        Map<String, Long> orgIdMap = new HashMap();

        for(BillNotificationInfo info : invoiceList){
            String markId = info.getNotificationNo();//通知单号
            // String.valueOf turns a null supplier number into the text "null". That text passes
            // hasText but matches none of the SupplierId codes, so no org id is looked up for it.
            String id = String.valueOf(info.getSupplierNo());//供应商编码
            dataMap.put(markId,id);//这里不用supplierId去请求外部接口
            if(StringUtils.hasText(id) && (SupplierId.JD.getCode().equals(id) || SupplierId.JD_FL.getCode().equals(id) || SupplierId.JD_PC.getCode().equals(id))) {
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(info.getNotificationNo());
                // Only the first order of the notification decides. Its busi model must be the
                // match-up model, and its jdOrgId becomes the org id even when it is null.
                if(null != orders && orders.size() > 0 && BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel())) {
                    orgIdMap.put(markId, orders.get(0).getJdOrgId());
                }
            }
        }

        LOGGER.debug("获取发票---京东token测试--------orgIdMap="+orgIdMap);
        LOGGER.debug("需要轮询发票资料的通知单,count=" + invoiceList.size() + ",dataMap=" + dataMap + ",orgIdMap" + orgIdMap);
        // One request carries all selected notifications in the two maps.
        BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();

        getInvoiceDataReqBO.setIdMap(dataMap);
        getInvoiceDataReqBO.setOrgIdMap(orgIdMap);
        List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();

        // A null or empty data list ends the run with the bare response.
        if(CollectionUtils.isEmpty(invoiceDataList)){
            LOGGER.debug("没有查询到开票数据，程序退出");
            return rspBO;
        }

        // dealDataNew appends a result entry for each record to this list, so the list must be
        // attached before the call.
        List<BusiGetInvoiceResultVO> list = new ArrayList<>();
        rspBO.setResultList(list);

        return dealDataNew(invoiceDataList, rspBO);
	}

    /**
     * Variant of dealDataNew that collects the details of all records in one shared list and
     * inserts them in a single batch after the loop. Each record gets its own savepoint, set after
     * its lines pass the checks. A failure rolls that record back and trims its details out of the
     * shared list. The response code is set after the loop, and only an exception from the final
     * batch insert or tax-id update escapes before it.
     */
    private BusiGetInvoiceServiceRspBO dealData(List<BusiGetInvoiceDataRspVO> invoiceDataList, BusiGetInvoiceServiceRspBO rspBO) {
    	// Holds the supplier of the last special-supplier line matched in any record. It stays
    	// empty when no such line matched, and after the loop it decides whether tax ids are
    	// written back.
    	String supplierNo = "";
        // Shared by all records and inserted once after the loop, so it holds the details of every
        // record that reached the end of its try block.
        List<PayInvoiceDetail> payInvoiceDetails=new ArrayList<>();
        for (BusiGetInvoiceDataRspVO invoiceData : invoiceDataList) {
			try {
				BusiGetInvoiceResultVO resultVO = new BusiGetInvoiceResultVO();
	            LOGGER.debug("获取发票信息结果:"+invoiceData.getNotificationNo()+","+invoiceData.getResultCode()+","+invoiceData.getResultMsg()+",sup="+invoiceData.getSupplierNo()+"("+invoiceData.getSupplierCode()+")");
	            // The result entry mirrors the service record as received; it does not show
	            // whether storing the record succeeded.
	            BeanUtils.copyProperties(invoiceData,resultVO);
	            rspBO.getResultList().add(resultVO);
	            PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
	            // Copies the properties whose names match, which is how the invoice number, code,
	            // date and supplier number reach invoiceInfo.
	            BeanUtils.copyProperties(invoiceData, invoiceInfo);
	            // A record with an invoice number is stored as an invoice. One without is handled
	            // in the else branch as a failed issue.
	            if (StringUtils.hasText(invoiceData.getInvoiceNo())){
	            	// 判断发票必填信息是否为空
	            	if (!checkInvoiceInfo(invoiceData)) {
	            		// checkInvoiceInfo has already written the reason to the notification, so
	            		// the record is simply skipped.
	            		continue;
	            	}
	            	invoiceInfo.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
	            	invoiceInfo.setMailStatus(InvoiceMailStatus.NOT_SENT.getCode());
	            	// Marks where this record's details begin in the shared list. For example, if
	            	// the list holds 3 details and this record adds 2 and then fails, the catch
	            	// clears positions 3 to 5 and leaves the first 3.
	            	int detailCount = payInvoiceDetails.size();
	            	Object savepoint = null;
	            	try{
	            		//处理接口发票明细
	                    BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataServiceReqBO = new BusiGetInvoiceDataServiceReqBO();
	                    // The line query is keyed by invoice number, invoice code and supplier
	                    // number, all taken from the copied header.
	                    Map<String, String> map = new HashMap<>();
	                    map.put("invoiceId", invoiceInfo.getInvoiceNo());
	                    map.put("invoiceCode", invoiceInfo.getInvoiceCode());
	                    map.put("supplierId", invoiceInfo.getSupplierNo());
	                    // An orgId is added only for the SupplierId codes when the first order
	                    // uses the match-up model and has a non-null jdOrgId.
	                    if(StringUtils.hasText(invoiceInfo.getSupplierNo()) && (SupplierId.JD.getCode().equals(invoiceInfo.getSupplierNo()) || SupplierId.JD_FL.getCode().equals(invoiceInfo.getSupplierNo()) || SupplierId.JD_PC.getCode().equals(invoiceInfo.getSupplierNo()))) {
	                        List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());

	                        if(null != orders && orders.size() > 0 && null != orders && orders.size() > 0 && BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel()) && null != orders.get(0).getJdOrgId()) {
	                            map.put("orgId", orders.get(0).getJdOrgId().toString());
	                        }
	                    }
	                    busiGetInvoiceDataServiceReqBO.setIdMap(map);

	                    LOGGER.debug("获取发票明细---京东token测试="+busiGetInvoiceDataServiceReqBO.getOrgIdMap());
	                    BusiGetInvoiceItemListRspBO busiGetInvoiceItemListRspBO = apiGetInvoiceDataService.getInvoiceItems(busiGetInvoiceDataServiceReqBO);
	                    // Lines are checked only when the service returned some. A failed check
	                    // throws before the savepoint exists, so the catch only logs and moves on.
	                    if(busiGetInvoiceItemListRspBO!=null && busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs()!=null && busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs().size()>0) {
	                        // 校验发票明细
	                        if(!checkInvoiceItem(busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs(), invoiceInfo)) {
	                            throw new PfscExtBusinessException("18000", "发票明细校验不通过，拒绝收票！");
	                        }
	                    }
	                    // The invoice and its details from here on are undone in the catch below when a
	                    // later step fails.
	                    savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();
	            		//新增发票
	                    payInvoiceService.createInvoice(invoiceInfo);

                        // For the three supplier constants, the stored invoice's buyer, bank and
                        // amount fields are replaced, by notification number, with the header
                        // returned alongside the lines.
                        if(SUPPLIER_NO.toString().equals(invoiceInfo.getSupplierNo()) || SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) || SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
                            BusiGetInvoiceDataRspVO busiGetInvoiceDataRspVO=busiGetInvoiceItemListRspBO.getBusiGetInvoiceDataRspVO();
                            PayInvoiceInfo record = new PayInvoiceInfo();
                            record.setInvoiceCode(invoiceInfo.getInvoiceCode());
                            record.setInvoiceNo(invoiceInfo.getInvoiceNo());
                            record.setInvoiceDate(invoiceInfo.getInvoiceDate());
                            record.setName(busiGetInvoiceDataRspVO.getName());
                            record.setTaxNo(busiGetInvoiceDataRspVO.getTaxNo());
                            record.setAddress(busiGetInvoiceDataRspVO.getAddress());
                            record.setPhone(busiGetInvoiceDataRspVO.getPhone());
                            record.setBankName(busiGetInvoiceDataRspVO.getBankName());
                            record.setBankAcNo(busiGetInvoiceDataRspVO.getBankAcNo());
                            record.setAmt(busiGetInvoiceDataRspVO.getAmt());
							record.setNotTaxAmt(busiGetInvoiceDataRspVO.getNotTaxAmt());
							record.setTaxAmt(busiGetInvoiceDataRspVO.getTaxAmt());
                            record.setNotificationNo(invoiceInfo.getNotificationNo());
                            payInvoiceInfoMapper.updateByNotificationNo(record);
                        }

	                    //发票明细新增
                        if(busiGetInvoiceItemListRspBO!=null && busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs()!=null && busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs().size() > 0) {
	                        // Details already stored under the same code, number and date are
	                        // deleted first, so fetching an invoice again replaces its lines
	                        // instead of adding copies.
	                        List<PayInvoiceDetail> invoiceDetails = payInvoiceDetailMapper.selectByInvoiceListPK(invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());

	                        if (!invoiceDetails.isEmpty()) {
	                            try {
	                                payInvoiceDetailMapper.deleteByInvoiceNo(invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());
	                            }catch (Exception e) {
	                                LOGGER.error("处理接口发票明细信息失败!"+invoiceInfo, e);
	                                // A failed delete skips to the next record, leaving this
	                                // record's detail building undone.
	                                continue;
	                            }
                        	}
                            // The pay items of the notification are the candidates that each
                            // invoice line must match.
                            List<PayItemInfoPO> list=  payItemInfoMapper.selectByNotifNo2(invoiceData.getNotificationNo());//todo 如何通知单里面多个订单的话需要获取订单和SKU
                            List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());
                            // Maps the "orderId-inspectionId" text of every order to its external
                            // order id. For example, order 123 with inspection 7 gives the key
                            // "123-7".
                            Map<String,String> mapExtOrderId=new HashMap<>();
                            for(PayPurchaseOrderInfo po:orders){
                                StringBuffer str=new StringBuffer();
                                str.append(po.getOrderId()).append("-").append(po.getInspectionId());
                                mapExtOrderId.put(str.toString(),po.getExtOrderId());
                            }
                            // Indexes the pay items by order id and by external SKU id. On a
                            // duplicate key the later item wins.
                            Map<Long, PayItemInfoPO> orderIdMap = list.stream().collect(Collectors.toMap(PayItemInfo::getOrderId, Function.identity(), (key1, key2) -> key2));
                            Map<String, PayItemInfoPO> exSkuIdCodeMap = list.stream().collect(Collectors.toMap(PayItemInfo::getExtSkuId, Function.identity(), (key1, key2) -> key2));
                            Map<String, PayItemInfoPO> orderIdAndExSkuIdCodeMap =new HashMap<>();
                            // The combined key is orderId_extSkuId for ordinary suppliers and
                            // extOrderId_extSkuId for the three special ones. For example, order
                            // 123 with SKU "A9" gives "123_A9", the form built from each line's
                            // order code below.
                            for(PayItemInfoPO payItemInfo : list){
                            	String key="";
                            	if(!SUPPLIER_NO.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
                                	key=payItemInfo.getOrderId() + "_" + payItemInfo.getExtSkuId();
                            	}else {
                                    key=payItemInfo.getExtOrderId() + "_" + payItemInfo.getExtSkuId();
								}
                                orderIdAndExSkuIdCodeMap.put(key,payItemInfo);
                            }
                            for (BusiGetInvoiceItemBO busiGetInvoiceItemBO : busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs()) {
                                // 税率由百分比转成小数
                                BigDecimal taxRate = busiGetInvoiceItemBO.getTaxRate().divide(new BigDecimal(100));
                                if(!SUPPLIER_NO.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
									// For ordinary suppliers the line's order code must parse as a
									// Long and be a known order id, and its SKU must be known. A
									// non-numeric order code throws, which sends the record to the
									// catch.
									if(orderIdMap.get(Long.valueOf(busiGetInvoiceItemBO.getOrderCode()))!=null &&  exSkuIdCodeMap.get(busiGetInvoiceItemBO.getExtSkuId())!=null) {
										PayItemInfoPO payItemInfo=orderIdAndExSkuIdCodeMap.get(busiGetInvoiceItemBO.getOrderCode()+"_"+busiGetInvoiceItemBO.getExtSkuId());
										PayInvoiceDetail payInvoiceDetail = new PayInvoiceDetail();
										BeanUtils.copyProperties(busiGetInvoiceItemBO, payInvoiceDetail);
										payInvoiceDetail.setInvoiceCode(invoiceInfo.getInvoiceCode());
										payInvoiceDetail.setInvoiceNo(invoiceInfo.getInvoiceNo());
										payInvoiceDetail.setInvoiceDate(invoiceInfo.getInvoiceDate());
										payInvoiceDetail.setTaxId(busiGetInvoiceItemBO.getTaxId());
										payInvoiceDetail.setTaxRate(taxRate);
										payInvoiceDetail.setOrderId(payItemInfo.getOrderId());
										payInvoiceDetail.setInspectionId(payItemInfo.getInspectionId());
										payInvoiceDetail.setItemNo(payItemInfo.getItemNo());
										payInvoiceDetail.setSkuId(payItemInfo.getSkuId());
										LOGGER.info("taxRate"+payInvoiceDetail.getTaxRate());
										payInvoiceDetails.add(payInvoiceDetail);
									}
								}else{
									// For special suppliers only the SKU must be known, and the
									// combined key uses the line's order code as the external
									// order id.
									if(exSkuIdCodeMap.get(busiGetInvoiceItemBO.getExtSkuId())!=null) {
										PayItemInfoPO payItemInfo=orderIdAndExSkuIdCodeMap.get(busiGetInvoiceItemBO.getOrderCode()+"_"+busiGetInvoiceItemBO.getExtSkuId());
										supplierNo=invoiceInfo.getSupplierNo();
										StringBuffer str=new StringBuffer();
										str.append(payItemInfo.getOrderId()).append("-").append(payItemInfo.getInspectionId());
										// The line is kept only when the external order id stored
										// for the matched item's order and inspection equals the
										// line's order code.
										if(mapExtOrderId.get(str.toString()).equals(busiGetInvoiceItemBO.getOrderCode())){
											PayInvoiceDetail payInvoiceDetail = new PayInvoiceDetail();
											BeanUtils.copyProperties(busiGetInvoiceItemBO, payInvoiceDetail);
											payInvoiceDetail.setInvoiceCode(invoiceInfo.getInvoiceCode());
											payInvoiceDetail.setInvoiceNo(invoiceInfo.getInvoiceNo());
											payInvoiceDetail.setInvoiceDate(invoiceInfo.getInvoiceDate());
											payInvoiceDetail.setTaxId(busiGetInvoiceItemBO.getTaxId());
											payInvoiceDetail.setOrderId(payItemInfo.getOrderId());
											payInvoiceDetail.setInspectionId(payItemInfo.getInspectionId());
											payInvoiceDetail.setItemNo(payItemInfo.getItemNo());
											payInvoiceDetail.setSkuId(payItemInfo.getSkuId());
                                            // 税率由百分比转成小数
                                            payInvoiceDetail.setTaxRate(taxRate);
											LOGGER.info("taxRate"+payInvoiceDetail.getTaxRate());
											payInvoiceDetails.add(payInvoiceDetail);
										}
									}
								}

                            }
                        }
	                }catch (Exception e) {
	                    // The savepoint exists only once the line checks have passed. Rolling back
	                    // to it undoes the invoice and header update, and the subList clear drops
	                    // this record's details so the batch after the loop skips them.
	                    if (savepoint != null) {
	                        TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);
	                        payInvoiceDetails.subList(detailCount, payInvoiceDetails.size()).clear();
	                    }
	                    //捕获异常
	                    LOGGER.error("处理接口发票信息失败!"+invoiceInfo.getInvoiceNo() + e);
	                    LOGGER.error(e.getMessage());
	                    continue;
	                }
	            }else{//生单不成功，更新表
		            // Only result code 3302 also rejects the notification and hangs its orders.
		            // The null check keeps a missing code from throwing.
		            if(null != invoiceData.getResultCode() && invoiceData.getResultCode().equals("3302")) {
		            	updateBillStatusAndOrderStatus(invoiceData);
					}
	            	// Every record without an invoice number has the service message stored on its
	            	// notification as an exception.
	            	busiUpdateNotificationExcepService.updateNotificationException(invoiceData.getResultMsg(), invoiceData.getNotificationNo());
		      	}
			} catch (Exception e) {
				// Catches errors outside the inner handling, such as a failed rejection update,
				// logs them and moves on to the next record.
				LOGGER.error("新增发票明细失败:",e);
	 		}
		}
        // All collected details go in with one batch insert. Tax ids are then written back to
        // order items unless the tracked supplier is one of the three constants.
        if(payInvoiceDetails.size()>0){
            addPayInvocieDetail(payInvoiceDetails,rspBO);
            log.debug("供应商为==="+supplierNo);
            if(!SUPPLIER_NO.toString().equals(supplierNo) && !SUPPLIER_ID_JD_FL.toString().equals(supplierNo) && !SUPPLIER_ID_JD_PC.toString().equals(supplierNo)) {
                updateTaxId(payInvoiceDetails, rspBO);
            }
        }
        // Set once the loop and batch steps have finished; per-record failures show only in the
        // logs and in the notification exceptions.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Stores each returned record independently, so one record's failure does not affect the
     * others. For a record with an invoice number it checks the header, fetches and checks the
     * lines, then under a savepoint deletes old details, builds and inserts new ones, writes tax
     * ids back, and creates the invoice. Any exception after the savepoint rolls back all of those
     * writes together. Records without an invoice number go to the rejection and exception updates
     * instead.
     */
    private BusiGetInvoiceServiceRspBO dealDataNew(List<BusiGetInvoiceDataRspVO> invoiceDataList, BusiGetInvoiceServiceRspBO rspBO) {
        for (BusiGetInvoiceDataRspVO invoiceData : invoiceDataList) {
            try {
                // A fresh list for each record, so its details are inserted with its invoice and
                // roll back with it.
                List<PayInvoiceDetail> payInvoiceDetails = new ArrayList<>();
                BusiGetInvoiceResultVO resultVO = new BusiGetInvoiceResultVO();
                // Logs the whole service record as JSON with null fields included, which shows
                // which header fields were missing.
                LOGGER.debug("获取发票信息结果:{}", JSON.toJSONString(invoiceData, SerializerFeature.WriteMapNullValue));
                BeanUtils.copyProperties(invoiceData, resultVO);
                // The result entry mirrors the service record as received, whatever happens to it
                // next.
                rspBO.getResultList().add(resultVO);
                PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
                BeanUtils.copyProperties(invoiceData, invoiceInfo);
                // A record with an invoice number is stored as an invoice. One without is handled
                // in the else branch as a failed issue.
                if (StringUtils.hasText(invoiceData.getInvoiceNo())) {
                    // 判断发票必填信息是否为空
                    if (!checkInvoiceInfo(invoiceData)) {
                        // checkInvoiceInfo has already written the reason to the notification, so
                        // the record is only skipped.
                        continue;
                    }
                    // Set before creation so the invoice is stored as issued and not yet mailed.
                    invoiceInfo.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
                    invoiceInfo.setMailStatus(InvoiceMailStatus.NOT_SENT.getCode());
                    Object savepoint = null;
                    try {
                        //获取接口以及校验发票明细
                        String supplierNo = "";
                        // Throws when the service returns nothing, returns no lines, or returns
                        // lines that fail checkInvoiceItem. This happens before the savepoint
                        // exists, so the catch has nothing to roll back.
                        BusiGetInvoiceItemListRspBO invoiceItemListRspBo = getInvoiceItemList(invoiceData, invoiceInfo);
                        // The record's writes from here on (old details deleted, new details, tax ids,
                        // invoice) are undone together in the catch below when any of them fails.
                        savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();
                        if (!CollectionUtils.isEmpty(invoiceItemListRspBo.getBusiGetInvoiceItemBOs())) {
                            //删除原有的发票明细
                            if (!deleteInvoiceDetails(invoiceInfo)) {
                                // When the old details cannot be deleted, the record is skipped
                                // without building new ones.
                                continue;
                            }
                            //组装发票新增所需数据
                            List<PayItemInfoPO> list = payItemInfoMapper.selectByNotifNo2(invoiceData.getNotificationNo());//todo 如何通知单里面多个订单的话需要获取订单和SKU
                            List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());
                            // Maps "orderId-inspectionId" to the external order id. For example,
                            // order 123 with inspection 7 gives "123-7". A repeated key keeps the
                            // later order's value.
                            Map<String, String> mapExtOrderId = orders.stream().collect(Collectors.toMap(i -> i.getOrderId() + "-" + i.getInspectionId(), PayPurchaseOrderInfo::getExtOrderId, (old , cur) -> cur));
                            // Indexes the pay items by order id and by external SKU id, with the
                            // later item winning on a duplicate key.
                            Map<Long, PayItemInfoPO> orderIdMap = list.stream().collect(Collectors.toMap(PayItemInfo::getOrderId, Function.identity(), (key1, key2) -> key2));
                            Map<String, PayItemInfoPO> exSkuIdCodeMap = list.stream().collect(Collectors.toMap(PayItemInfo::getExtSkuId, Function.identity(), (key1, key2) -> key2));
                            Map<String, PayItemInfoPO> orderIdAndExSkuIdCodeMap = new HashMap<>();
                            // The key is orderId_extSkuId for ordinary suppliers and
                            // extOrderId_extSkuId for the three special ones. For example, order
                            // 123 with SKU "A9" gives "123_A9", matching the key built from each
                            // line's order code.
                            for (PayItemInfoPO payItemInfo : list) {
                                StringBuilder key = new StringBuilder("");
                                if (!SUPPLIER_NO.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
                                    key.append(payItemInfo.getOrderId()).append("_").append(payItemInfo.getExtSkuId());
                                } else {
                                    key.append(payItemInfo.getExtOrderId()).append("_").append(payItemInfo.getExtSkuId());
                                }
                                orderIdAndExSkuIdCodeMap.put(key.toString(), payItemInfo);
                            }
                            for (BusiGetInvoiceItemBO busiGetInvoiceItemBO : invoiceItemListRspBo.getBusiGetInvoiceItemBOs()) {
                                // 税率由百分比转成小数
                                BigDecimal taxRate = busiGetInvoiceItemBO.getTaxRate().divide(new BigDecimal(100), 5);
                                if (!SUPPLIER_NO.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
                                    // For ordinary suppliers the line's order code must parse as a
                                    // Long and be a known order id, and its SKU must be known. A
                                    // non-numeric code throws into the catch, which rolls the
                                    // record back.
                                    if (orderIdMap.get(Long.valueOf(busiGetInvoiceItemBO.getOrderCode())) != null && exSkuIdCodeMap.get(busiGetInvoiceItemBO.getExtSkuId()) != null) {
                                        PayItemInfoPO payItemInfo = orderIdAndExSkuIdCodeMap.get(busiGetInvoiceItemBO.getOrderCode() + "_" + busiGetInvoiceItemBO.getExtSkuId());
                                        payInvoiceDetails.add(getPayInvoiceDetail(invoiceInfo, busiGetInvoiceItemBO, taxRate, payItemInfo));
                                    }
                                } else {
                                    // For special suppliers only the SKU must be known, and the
                                    // line's order code serves as the external order id in the
                                    // combined key.
                                    if (exSkuIdCodeMap.get(busiGetInvoiceItemBO.getExtSkuId()) != null) {
                                        PayItemInfoPO payItemInfo = orderIdAndExSkuIdCodeMap.get(busiGetInvoiceItemBO.getOrderCode() + "_" + busiGetInvoiceItemBO.getExtSkuId());
                                        // Records the supplier so that the tax-id write-back below
                                        // is skipped for this record.
                                        supplierNo = invoiceInfo.getSupplierNo();
                                        StringBuilder mapKey = new StringBuilder().append(payItemInfo.getOrderId()).append("-").append(payItemInfo.getInspectionId());
                                        // The line is kept only when the external order id stored
                                        // for the matched item's order and inspection equals the
                                        // line's order code.
                                        if (mapExtOrderId.get(mapKey.toString()).equals(busiGetInvoiceItemBO.getOrderCode())) {
                                            payInvoiceDetails.add(getJDInvoiceDetail(invoiceInfo, busiGetInvoiceItemBO, taxRate, payItemInfo));
                                        }
                                    }
                                }
                            }
                        }
                        //新增发票明细数据
                        if (payInvoiceDetails.size() > 0) {
                            addPayInvocieDetail(payInvoiceDetails, rspBO);
                            log.debug("供应商为===" + supplierNo);
                            // Tax ids from the lines are copied back to the order items only when
                            // no special-supplier line matched.
                            if (!SUPPLIER_NO.toString().equals(supplierNo) && !SUPPLIER_ID_JD_FL.toString().equals(supplierNo) && !SUPPLIER_ID_JD_PC.toString().equals(supplierNo)) {
                                updateTaxId(payInvoiceDetails, rspBO);
                            }
                        }
                        //新增数据到发票信息表
                        payInvoiceService.createInvoice(invoiceInfo);
                        // For the three supplier constants, the stored invoice's buyer, bank and
                        // amount fields are replaced, by notification number, with the header
                        // returned alongside the lines.
                        if (SUPPLIER_NO.toString().equals(invoiceInfo.getSupplierNo()) || SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) || SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
                            BusiGetInvoiceDataRspVO busiGetInvoiceDataRspVO = invoiceItemListRspBo.getBusiGetInvoiceDataRspVO();
                            PayInvoiceInfo record = new PayInvoiceInfo();
                            record.setInvoiceCode(invoiceInfo.getInvoiceCode());
                            record.setInvoiceNo(invoiceInfo.getInvoiceNo());
                            record.setInvoiceDate(invoiceInfo.getInvoiceDate());
                            record.setName(busiGetInvoiceDataRspVO.getName());
                            record.setTaxNo(busiGetInvoiceDataRspVO.getTaxNo());
                            record.setAddress(busiGetInvoiceDataRspVO.getAddress());
                            record.setPhone(busiGetInvoiceDataRspVO.getPhone());
                            record.setBankName(busiGetInvoiceDataRspVO.getBankName());
                            record.setBankAcNo(busiGetInvoiceDataRspVO.getBankAcNo());
                            record.setAmt(busiGetInvoiceDataRspVO.getAmt());
                            record.setNotTaxAmt(busiGetInvoiceDataRspVO.getNotTaxAmt());
                            record.setTaxAmt(busiGetInvoiceDataRspVO.getTaxAmt());
                            record.setNotificationNo(invoiceInfo.getNotificationNo());
                            payInvoiceInfoMapper.updateByNotificationNo(record);
                        }
                    } catch (Exception e) {
                        // Without a savepoint, only the earlier header and line fetch failed, so
                        // nothing was written and there is nothing to undo.
                        if (savepoint != null) {
                            TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);
                        }
                        //捕获异常
                        LOGGER.error("处理接口发票信息失败!"+invoiceInfo.getInvoiceNo() + e);
                        LOGGER.error(e.getMessage());
                    }
                } else {//生单不成功，更新表
                    // Only result code 3302 also rejects the notification and hangs its orders.
                    // Comparing from the literal keeps a null code from throwing.
                    if ("3302".equals(invoiceData.getResultCode())) {
                        updateBillStatusAndOrderStatus(invoiceData);
                    }
                    // Every record without an invoice number has the service message stored on its
                    // notification as an exception.
                    busiUpdateNotificationExcepService.updateNotificationException(invoiceData.getResultMsg(), invoiceData.getNotificationNo());
                }
            } catch (Exception e) {
                // Catches errors outside the inner handling, such as a failed rejection update,
                // and logs them before moving on to the next record.
                LOGGER.error("新增发票及发票明细失败:" + e.toString());
            }
        }
        // Set after every record has been tried; per-record failures show only in the logs and in
        // the notification exceptions.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Builds one detail row for a special-supplier line. Properties with matching names come from
     * the line, the invoice key (code, number, date) comes from the header, and the order,
     * inspection, item and SKU ids come from the matched pay item. payItemInfo must be non-null,
     * or the call throws and the record rolls back.
     */
    private PayInvoiceDetail getJDInvoiceDetail(PayInvoiceInfo invoiceInfo, BusiGetInvoiceItemBO busiGetInvoiceItemBO, BigDecimal taxRate, PayItemInfoPO payItemInfo) {
        PayInvoiceDetail payInvoiceDetail = new PayInvoiceDetail();
        BeanUtils.copyProperties(busiGetInvoiceItemBO, payInvoiceDetail);
        payInvoiceDetail.setInvoiceCode(invoiceInfo.getInvoiceCode());
        payInvoiceDetail.setInvoiceNo(invoiceInfo.getInvoiceNo());
        payInvoiceDetail.setInvoiceDate(invoiceInfo.getInvoiceDate());
        payInvoiceDetail.setTaxId(busiGetInvoiceItemBO.getTaxId());
        payInvoiceDetail.setOrderId(payItemInfo.getOrderId());
        payInvoiceDetail.setInspectionId(payItemInfo.getInspectionId());
        payInvoiceDetail.setItemNo(payItemInfo.getItemNo());
        payInvoiceDetail.setSkuId(payItemInfo.getSkuId());
        payInvoiceDetail.setTaxRate(taxRate);
        LOGGER.info("taxRate" + payInvoiceDetail.getTaxRate());
        return payInvoiceDetail;
    }

    /**
     * Builds the same row as getJDInvoiceDetail for ordinary suppliers, setting the same fields
     * from the same sources.
     */
    private PayInvoiceDetail getPayInvoiceDetail(PayInvoiceInfo invoiceInfo, BusiGetInvoiceItemBO busiGetInvoiceItemBO, BigDecimal taxRate, PayItemInfoPO payItemInfo) {
        PayInvoiceDetail payInvoiceDetail = new PayInvoiceDetail();
        BeanUtils.copyProperties(busiGetInvoiceItemBO, payInvoiceDetail);
        payInvoiceDetail.setInvoiceCode(invoiceInfo.getInvoiceCode());
        payInvoiceDetail.setInvoiceNo(invoiceInfo.getInvoiceNo());
        payInvoiceDetail.setInvoiceDate(invoiceInfo.getInvoiceDate());
        payInvoiceDetail.setTaxId(busiGetInvoiceItemBO.getTaxId());
        payInvoiceDetail.setTaxRate(taxRate);
        payInvoiceDetail.setOrderId(payItemInfo.getOrderId());
        payInvoiceDetail.setInspectionId(payItemInfo.getInspectionId());
        payInvoiceDetail.setItemNo(payItemInfo.getItemNo());
        payInvoiceDetail.setSkuId(payItemInfo.getSkuId());
        LOGGER.info("taxRate" + payInvoiceDetail.getTaxRate());
        return payInvoiceDetail;
    }

    /**
     * 删除原有的发票明细
     **/
    private boolean deleteInvoiceDetails(PayInvoiceInfo invoiceInfo) {
        // Returns true when no detail is stored under this code, number and date, or when the
        // delete succeeds. Returns false only when the delete throws, after logging it.
        List<PayInvoiceDetail> invoiceDetails = payInvoiceDetailMapper.selectByInvoiceListPK(invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());
        //删除原有的发票
        if (!invoiceDetails.isEmpty()) {
            try {
                payInvoiceDetailMapper.deleteByInvoiceNo(invoiceInfo.getInvoiceCode(), invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());
            } catch (Exception e) {
                LOGGER.error("处理接口发票明细信息失败!" + invoiceInfo, e);
                return false;
            }
        }
        return true;
    }

    /**
     * 重新获取接口以及校验发票明细
     **/
    private BusiGetInvoiceItemListRspBO getInvoiceItemList(BusiGetInvoiceDataRspVO invoiceData, PayInvoiceInfo invoiceInfo) {
        // Builds the line query keyed by invoice number, invoice code and supplier number. It also
        // checks the answer, so callers get back either a non-empty, valid line list or an
        // exception.
        BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataServiceReqBO = new BusiGetInvoiceDataServiceReqBO();
        Map<String, String> map = new HashMap<>();
        map.put("invoiceId", invoiceInfo.getInvoiceNo());
        map.put("invoiceCode", invoiceInfo.getInvoiceCode());
        map.put("supplierId", invoiceInfo.getSupplierNo());
        // An orgId is added only for the SupplierId codes when the first order of the notification
        // uses the match-up model and has a non-null jdOrgId.
        if (StringUtils.hasText(invoiceInfo.getSupplierNo()) && (SupplierId.JD.getCode().equals(invoiceInfo.getSupplierNo()) || SupplierId.JD_FL.getCode().equals(invoiceInfo.getSupplierNo()) || SupplierId.JD_PC.getCode().equals(invoiceInfo.getSupplierNo()))) {
            List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(invoiceData.getNotificationNo());

            if (null != orders && orders.size() > 0 && null != orders && orders.size() > 0 && BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel()) && null != orders.get(0).getJdOrgId()) {
                map.put("orgId", orders.get(0).getJdOrgId().toString());
            }
        }
        busiGetInvoiceDataServiceReqBO.setIdMap(map);

        LOGGER.debug("获取发票明细---京东token测试=" + busiGetInvoiceDataServiceReqBO.getOrgIdMap());
        BusiGetInvoiceItemListRspBO busiGetInvoiceItemListRspBO = apiGetInvoiceDataService.getInvoiceItems(busiGetInvoiceDataServiceReqBO);
        // A null answer, an empty line list and failed line checks all throw
        // PfscExtBusinessException with the same code and different messages.
        if (busiGetInvoiceItemListRspBO == null) {
            throw new PfscExtBusinessException("18000", "发票明细查询异常-出参为空");
        }
        List<BusiGetInvoiceItemBO> busiGetInvoiceItemBos = busiGetInvoiceItemListRspBO.getBusiGetInvoiceItemBOs();
        if (CollectionUtils.isEmpty(busiGetInvoiceItemBos)) {
            throw new PfscExtBusinessException("18000", "发票明细查询异常-发票明细查询为空");
        }
        // 校验发票明细
        if (!checkInvoiceItem(busiGetInvoiceItemBos, invoiceInfo)) {
            // checkInvoiceItem has already written the specific reason to the notification before
            // this throw.
            throw new PfscExtBusinessException("18000", "发票明细校验不通过，拒绝收票！");
        }
        return busiGetInvoiceItemListRspBO;
    }

	/**
	 * Checks the header fields in a fixed order and stops at the first gap. That gap's message is
	 * written to the notification through updateNotificationException, and the method returns
	 * false. Text fields fail when null or empty. Amounts fail when null or numerically zero, so
	 * 0.00 fails as well as 0.
	 */
	private boolean checkInvoiceInfo(BusiGetInvoiceDataRspVO invoiceData) {
		if (StringUtils.isEmpty(invoiceData.getInvoiceNo())) {
			busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：发票号码为空!，定时再次获取",invoiceData.getNotificationNo());
			LOGGER.error("获取发票失败：发票号码为空!");
			return false;
		}
		if (StringUtils.isEmpty(invoiceData.getInvoiceCode())) {
			busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：发票代码为空!，定时再次获取",invoiceData.getNotificationNo());
			LOGGER.error("获取发票失败：发票代码为空!");
			return false;
		}
		if (StringUtils.isEmpty(invoiceData.getInvoiceDate())) {
			busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：发票日期为空!，定时再次获取",invoiceData.getNotificationNo());
			LOGGER.error("获取发票失败：发票日期为空!");
			return false;
		}
		if (invoiceData.getAmt()==null || invoiceData.getAmt().compareTo(BigDecimal.ZERO)==0) {
			busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：价税合计为空!，定时再次获取",invoiceData.getNotificationNo());
			LOGGER.error("获取发票失败：价税合计为空!");
			return false;
		}
		// Untaxed amount, tax amount, invoice type, buyer name and tax number are required only
		// for suppliers other than the three constants.
		if (!String.valueOf(SUPPLIER_NO).equals(invoiceData.getSupplierNo()) && !SUPPLIER_ID_JD_FL.toString().equals(invoiceData.getSupplierNo()) && !SUPPLIER_ID_JD_PC.toString().equals(invoiceData.getSupplierNo())) {
			if (invoiceData.getNotTaxAmt()==null || invoiceData.getNotTaxAmt().compareTo(BigDecimal.ZERO)==0) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：不含税金额为空!，定时再次获取",invoiceData.getNotificationNo());
				LOGGER.error("获取发票失败：不含税金额为空!");
				return false;
			}
			if (invoiceData.getTaxAmt()==null || invoiceData.getTaxAmt().compareTo(BigDecimal.ZERO)==0) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：发票税额为空!，定时再次获取",invoiceData.getNotificationNo());
				LOGGER.error("获取发票失败：发票税额为空!");
				return false;
			}
			if (StringUtils.isEmpty(invoiceData.getInvoiceType())) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：发票类型为空!，定时再次获取",invoiceData.getNotificationNo());
				LOGGER.error("获取发票失败：发票类型为空!");
				return false;
			}
			if (StringUtils.isEmpty(invoiceData.getName())) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：发票抬头为空!，定时再次获取",invoiceData.getNotificationNo());
				LOGGER.error("获取发票失败：发票抬头为空!");
				return false;
			}
			if (StringUtils.isEmpty(invoiceData.getTaxNo())) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票失败：纳税人识别号为空!，定时再次获取",invoiceData.getNotificationNo());
				LOGGER.error("获取发票失败：纳税人识别号为空!");
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks every line and stops at the first failure. The failure's message is written to the
	 * notification and the method returns false. For ordinary suppliers it also compares each
	 * line's tax id with the tax category code stored on the matching sale item.
	 */
	private boolean checkInvoiceItem(List<BusiGetInvoiceItemBO> busiGetInvoiceItemBOs, PayInvoiceInfo invoiceInfo) {
		String notificationNo = invoiceInfo.getNotificationNo();
		for (BusiGetInvoiceItemBO bo : busiGetInvoiceItemBOs) {
			// The invoice code comes from the header but is checked inside the loop, so an empty
			// line list returns true without checking it.
			if (StringUtils.isEmpty(invoiceInfo.getInvoiceCode())) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-发票代码为空!，定时再次获取",notificationNo);
				LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-发票代码为空!");
				return false;
			}
			if (StringUtils.isEmpty(bo.getOrderCode())) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-采购订单编号为空!，定时再次获取",notificationNo);
				LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-采购订单编号为空!");
				return false;
			}
			if (StringUtils.isEmpty(bo.getExtSkuId())) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-商品编号为空!，定时再次获取",notificationNo);
				LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-商品编号为空!");
				return false;
			}
			// The two totals must be present and non-zero; a value of 0.00 fails as well.
			if (bo.getAmount()==null || bo.getAmount().compareTo(BigDecimal.ZERO)==0) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-总金额（含税）为空!，定时再次获取",notificationNo);
				LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-总金额（含税）为空!");
				return false;
			}
			if (bo.getUntaxAmt()==null || bo.getUntaxAmt().compareTo(BigDecimal.ZERO)==0) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-总金额（不含税）为空!，定时再次获取",notificationNo);
				LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-总金额（不含税）为空!");
				return false;
			}
			// The tax amount only has to be present, and zero is allowed, unlike the two totals.
			if (bo.getTaxAmt()==null) {
				busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-["+"ItemNo:"+bo.getItemNo()+"]"+"税额为空!，定时再次获取",notificationNo);
				LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-税额为空!");
				return false;
			}
			// The tax-id rules below apply only to suppliers other than the three constants.
			if(!String.valueOf(SUPPLIER_NO).equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_FL.toString().equals(invoiceInfo.getSupplierNo()) && !SUPPLIER_ID_JD_PC.toString().equals(invoiceInfo.getSupplierNo())) {
				// A positive count for the line's order code means the line only needs a non-empty
				// tax id and skips the comparison with the sale item.
				int number = saleItemInfoMapper.getNoTaxCatCodeNumber(bo.getOrderCode());
				if(number>0){
					if (StringUtils.isEmpty(bo.getTaxId())) {
						busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-税收分类编码为空!，定时再次获取",notificationNo);
						LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-税收分类编码为空!");
						return false;
					}
					continue;
				}
				// The notification's pay items are reloaded for each line to find the one whose
				// order id, as text, and external SKU match this line.
				List<PayItemInfo> payItemInfos = payItemInfoMapper.selectByNotifNo(notificationNo);
				for(PayItemInfo payItemInfo : payItemInfos){
					if(bo.getOrderCode().equals(String.valueOf(payItemInfo.getOrderId()))&&payItemInfo.getExtSkuId().equals(bo.getExtSkuId())){
						Long itemNo=payItemInfo.getItemNo();
						SaleItemInfo saleItemInfo=saleItemInfoMapper.selectByItemNo(itemNo);
						// Compares only when both codes are present, and compares them as text.
						// For example, code 1090 equals tax id "1090" but not "01090".
						if(!StringUtils.isEmpty(saleItemInfo.getTaxCatCode()) && !StringUtils.isEmpty(bo.getTaxId())){
							if(!bo.getTaxId().equals(String.valueOf(saleItemInfo.getTaxCatCode()))){
								busiUpdateNotificationExcepService.updateNotificationException("获取发票明细失败：根据发票号码查询发票信息及明细信息-税收分类编码与上游分类编码不一致![ItemNo:"+itemNo+"],订单明细税收分类编码为:"+saleItemInfo.getTaxCatCode()+",发票明细税收分类编码:"+bo.getTaxId(),notificationNo);
								LOGGER.error("获取发票失败：根据发票号码查询发票信息及明细信息-税收分类编码与上游分类编码不一致!");
								return false;
							}
						}
						// Only the first matching pay item is checked. A line with no matching
						// item passes this part.
						break;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Marks a notification as rejected. It first records each of its orders in the reject-order
	 * table, then sets the notification to rejected, its orders to auto hang-up, and its items to
	 * status "00". An exception here skips the notification exception update for the record.
	 */
	private void updateBillStatusAndOrderStatus(BusiGetInvoiceDataRspVO invoiceData) {
		// Every later query and update is keyed by this number, so a missing one throws before
		// anything is written.
		if (invoiceData.getNotificationNo() == null) {
			throw new PfscExtBusinessException("8888", "无开票通知单号，无法更新驳回状态");
		}
		String notificationNo = invoiceData.getNotificationNo();
		// 记录通知单与订单映射关系
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
		// The reject-order rows are written only when the notification has orders, but the status
		// updates below run either way.
		if (!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
			// 请求参数拷贝
			List<NotificationRejectOrderInfo> rejectOrderInfoList = payPurchaseOrderInfoList.stream()
					.map(payPurchaseOrderInfo -> {
						NotificationRejectOrderInfo rejectOrderInfo = new NotificationRejectOrderInfo();
						BeanUtils.copyProperties(payPurchaseOrderInfo, rejectOrderInfo);
						rejectOrderInfo.setCreateDate(new Date());
						// The reject row's order code comes from the purchase order code. Other
						// fields are copied by matching property names.
						rejectOrderInfo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
						return rejectOrderInfo;
					}).collect(Collectors.toList());
			log.info("记录驳回通知单和订单关系:" + JSON.toJSONString(rejectOrderInfoList));
			notificationRejectOrderInfoMapper.insertBatch(rejectOrderInfoList);
		}

		// 更新通知单状态和订单状态
		// 通知单更新
		BillNotificationInfo notificationInfo = new BillNotificationInfo();
		// Only the notification number and the new status are set, so the selective update leaves
		// other columns alone.
		notificationInfo.setNotificationNo(notificationNo);
		notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.REJECT.getCode());
		notificationInfomapper.updateByPrimaryKeySelective(notificationInfo);
		PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
		vo.setNotificationNo(notificationNo);
		// All orders of the notification are hung up together, stamped with the current time.
		vo.setOrderStatus(OrderStatus.AUTO_HANG_UP.getCode());
		vo.setHangDate(new Date());
		// PayPurchaseOrderInfo更新
		payPurchaseOrderInfoMapper.updateFailResult(vo);
		PayItemInfoVO itemInfoVO = new PayItemInfoVO();
		itemInfoVO.setNotificationNo(notificationNo);
		itemInfoVO.setItemStatus("00");
		payItemInfoMapper.updateStatus(itemInfoVO);
		
	}

    /**
     * Inserts all given details in one batch call. On failure it writes a message to respDesc and
     * rethrows it as a RuntimeException with the cause, so the caller's catch can roll back to its
     * savepoint.
     */
    public void addPayInvocieDetail(List<PayInvoiceDetail> payInvoiceDetails,BusiGetInvoiceServiceRspBO rspBO){
        int i=payInvoiceDetails.size();
        LOGGER.error("新增发票明细数量",i);
        try{
            LOGGER.error("payInvoiceDetails打印",payInvoiceDetails.toString());
            payInvoiceDetailMapper.insertByBatch(payInvoiceDetails);
        }catch (Exception e){
            LOGGER.error("新增发票明细失败",e);
            rspBO.setRespDesc("新增发票明细失败");
            throw new RuntimeException("新增发票明细失败",e);
        }
    }

    /**
     * Copies each detail's tax id back to its pay item and sale item, keyed by item number and
     * inspection id, using two batch updates. Every detail must carry a tax id. The first one
     * without it stops the method before any update runs.
     */
    public void updateTaxId(List<PayInvoiceDetail> payInvoiceDetails,BusiGetInvoiceServiceRspBO rspBO){
        Long itemNo = null;

        List<PayItemInfo> payItemInfoList = new ArrayList<>();
        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
        try{
            for(PayInvoiceDetail payInvoiceDetail :payInvoiceDetails){
                // Null and empty tax ids are both rejected, and itemNo is kept for the message.
                if(null == payInvoiceDetail.getTaxId() || "".equals(payInvoiceDetail.getTaxId())){
                    itemNo = payInvoiceDetail.getItemNo();
                    rspBO.setRespDesc("发票明细："+itemNo+"，对应的税收分类编码为空");
                    throw new RuntimeException("发票明细："+itemNo+"，对应的税收分类编码为空");
                }else{
                    PayItemInfo payItemInfo = new PayItemInfo();
                    payItemInfo.setItemNo(payInvoiceDetail.getItemNo());
                    payItemInfo.setTaxId(payInvoiceDetail.getTaxId());
                    payItemInfo.setInspectionId(payInvoiceDetail.getInspectionId());
                    payItemInfoList.add(payItemInfo);


                   SaleItemInfo saleItemInfo = new SaleItemInfo();
                   saleItemInfo.setItemNo(payInvoiceDetail.getItemNo());
                   // The sale item stores the code as a Long. For example, "1090" becomes 1090,
                   // and non-numeric text throws into the catch below.
                   saleItemInfo.setTaxCatCode(Long.valueOf(payInvoiceDetail.getTaxId()));
                   saleItemInfo.setInspectionId(payInvoiceDetail.getInspectionId());
                   saleItemInfoList.add(saleItemInfo);
                }
            }
            // 更新订单商品明细 税收分类编码
            if(!CollectionUtils.isEmpty(payItemInfoList)){
                payItemInfoMapper.updateByBatch(payItemInfoList);
            }
            // 更新上游订单明细 税收分类编码
            if(!CollectionUtils.isEmpty(saleItemInfoList)) {
                saleItemInfoMapper.updateByBatch(saleItemInfoList);
            }
        }catch (Exception e){
            LOGGER.error("发票明细："+itemNo+"，对应的税收分类编码为空",e);
            rspBO.setRespDesc("发票明细："+itemNo+"，对应的税收分类编码为空");
            throw new RuntimeException("发票明细："+itemNo+"，对应的税收分类编码为空");
        }
    }
    
    /**
     * 重新获取发票
     **/
    private BusiGetInvoiceServiceRspBO getInvoiceInfoAgain(List<String> billNotificationInfos) {
    	
    	// Same flow as process, but limited to the given notification numbers. It returns the bare
    	// response when none of them is still submitted or the service returns no data.
    	BusiGetInvoiceServiceRspBO rspBO = new BusiGetInvoiceServiceRspBO();

        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        // 状态为已提交
        billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        // 只取电商单
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        // 通知单编号
        billNotificationInfo.setNotificationNos(billNotificationInfos);

        // The filter keeps the submitted status and e-commerce source, so a listed notification in
        // any other state is left out.
        List<BillNotificationInfo> invoiceList = this.notificationInfomapper.selectList(billNotificationInfo);

        if(invoiceList.isEmpty()) {
        	LOGGER.debug("无开票状态为01(已提交)的记录,程序退出");
        	return rspBO;
        }
        // The supplier and org-id maps are built exactly as in process.
        Map<String, String> dataMap = new HashMap<>();
        Map<String, Long> orgIdMap = new HashMap<>();
        for(BillNotificationInfo info : invoiceList){
            String markId = info.getNotificationNo();//通知单号
            String id = String.valueOf(info.getSupplierNo());//供应商编码
            dataMap.put(markId,id);//这里不用supplierId去请求外部接口
            // Only the SupplierId codes get an org-id lookup. A null supplier number becomes the
            // text "null" and matches none of them.
            if(StringUtils.hasText(id) && (SupplierId.JD.getCode().equals(id) || SupplierId.JD_FL.getCode().equals(id) || SupplierId.JD_PC.getCode().equals(id))) {
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(info.getNotificationNo());
                // The first order alone decides, and its jdOrgId is stored even when null.
                if(null != orders && orders.size() > 0 && BusiModel.MATCH_UP_MODEL.getCode().equals(orders.get(0).getBusiModel())) {
                    orgIdMap.put(markId, orders.get(0).getJdOrgId());
                }
            }
        }

        LOGGER.debug("重新获取发票---京东token测试--------orgIdMap="+orgIdMap);
        LOGGER.debug("需要轮询发票资料的通知单,count=" + invoiceList.size() + ",dataMap=" + dataMap);
        BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();

        getInvoiceDataReqBO.setIdMap(dataMap);
        getInvoiceDataReqBO.setOrgIdMap(orgIdMap);
        // One request carries all selected notifications in the two maps.
        List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();

        // A null or empty data list ends the run with the bare response.
        if(CollectionUtils.isEmpty(invoiceDataList)){
            LOGGER.debug("没有查询到开票数据，程序退出");
            return rspBO;
        }

        // dealDataNew appends a result entry for each record, so the list must be attached before
        // the call.
        List<BusiGetInvoiceResultVO> list = new ArrayList<BusiGetInvoiceResultVO>();
        rspBO.setResultList(list);
        return dealDataNew(invoiceDataList, rspBO);
	}

}
