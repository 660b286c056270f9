/*
 * Polls invoice results for submitted electric-market notifications and stores what comes back.
 * dealInvoice sets isBusy, calls process, and clears the flag in a finally block. process loads
 * the matching notifications, maps each notification number to its supplier number, and asks the
 * external invoice-data service for results. dealData then copies each result into the response
 * list, and either creates an invoice record or records the result message as a notification
 * exception. For result code 0004 or 0005 with one hard-coded supplier code, getInvoiceItemData
 * posts to a configured URL, and resolveRsp turns the JSON reply into invoice header fields and
 * SKU lines.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.utils.JsonUtils;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.InvoiceStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.PayInvoiceDetailVO;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;
import com.zenronix.pfscext.service.atom.PayInvoiceService;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 获取发票实现
 *
 */
public class BusiGetInvoiceServiceImpl implements BusiGetInvoiceService {

	private static final Logger LOGGER = LoggerFactory.getLogger(BusiGetInvoiceServiceImpl.class);

	/**
	 * 通知单
	 */
	@Autowired
	private BillNotificationInfoMapper notificationInfomapper;

	/**
	 * 第三方接口获取发票信息
	 */
	@Autowired
	private BusiGetInvoiceDataService apiGetInvoiceDataService;

	/**
	 * 发票信息入库到服务
	 */
	@Autowired
	private PayInvoiceService payInvoiceService;

	/**
	 * Supplies the ESB_QUERY_INVOICE_ITEM_URL property that getInvoiceItemData posts to.
	 */
	@Autowired
	private Environment prop;
	
	/**
	 * Records the result message against a notification when a returned item carries no invoice
	 * number.
	 */
	@Autowired
	private BusiUpdateNotificationExcepService busiUpdateNotificationExcepService;
	
	/**
	 * 是否忙
	 */
	private boolean isBusy = false;

	/**
	 * 获取是否忙
	 */
	@Override
	public boolean isBusy() {
		// Reports the flag that dealInvoice sets on entry and clears in its finally block.
		return isBusy;
	}

	/**
	 * 获取发票
	 * 
	 */
	@Override
	public BusiGetInvoiceServiceRspBO dealInvoice(BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO) {
		isBusy = true;
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("获取发票数据业务服务的实现入参：" + busiGetInvoiceServiceReqBO.toString());
		}
		try {
			return process();
		} finally {
			// Runs in finally, so an exception thrown from process still leaves the flag false
			// afterwards.
			isBusy = false;
		}
	}

	private BusiGetInvoiceServiceRspBO process() {
		BusiGetInvoiceServiceRspBO rspBO = new BusiGetInvoiceServiceRspBO();
		BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
		// The set fields of this object act as the query criteria, so only notifications in
		// SUBMITED invoice status are polled.
		billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
		// 只处理电子超市的记录
		billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());

		List<BillNotificationInfo> invoiceList = notificationInfomapper.selectList(billNotificationInfo);
		// With nothing to poll, the response goes back with no result list and no response code
		// set.
		if (invoiceList.isEmpty()) {
			LOGGER.debug("无开票状态为01(已提交)的记录,程序退出");
			return rspBO;
		}

		// Keys are notification numbers and values are supplier numbers as strings. A repeated
		// notification number keeps the last supplier, and a null supplier number becomes the text
		// "null".
		Map<String, String> dataMap = new HashMap<String, String>(16);
		for (BillNotificationInfo info : invoiceList) {
			String markId = info.getNotificationNo();
			String id = String.valueOf(info.getSupplierNo());
			dataMap.put(markId, id);
		}

		LOGGER.debug("需要轮询发票资料的通知单,count=" + invoiceList.size() + ",dataMap=" + dataMap);

		BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();
		getInvoiceDataReqBO.setIdMap(dataMap);

		// An empty or null data list also returns early, leaving the result list and response code
		// unset.
		List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO)
				.getDataList();
		if (CollectionUtils.isEmpty(invoiceDataList)) {
			LOGGER.debug("没有查询到开票数据，程序退出");
			return rspBO;

		}

		// The list is attached before dealData runs because dealData appends to
		// rspBO.getResultList() for every returned item.
		List<BusiGetInvoiceResultVO> list = new ArrayList<BusiGetInvoiceResultVO>();
		rspBO.setResultList(list);
		return dealData(invoiceDataList, rspBO);
	}

	/**
	 * 处理返回的结果数据
	 * 
	 * @param invoiceDataList
	 * @param rspBO
	 */
	private BusiGetInvoiceServiceRspBO dealData(List<BusiGetInvoiceDataRspVO> invoiceDataList,
			BusiGetInvoiceServiceRspBO rspBO) {
		for (BusiGetInvoiceDataRspVO invoiceData : invoiceDataList) {
			BusiGetInvoiceResultVO resultVO = new BusiGetInvoiceResultVO();
			
			String supplierCode = invoiceData.getSupplierCode();

			String message = "获取发票信息结果:" + invoiceData.getNotificationNo() + "," + invoiceData.getResultCode() + ","
					+ invoiceData.getResultMsg() + ",sup=" + invoiceData.getSupplierNo() + "("
					+ invoiceData.getSupplierCode() + ")";
			LOGGER.debug(message);
			// copyProperties copies same-named properties, so the result VO and the invoice PO
			// both start from the external item's values.
			BeanUtils.copyProperties(invoiceData, resultVO);
			rspBO.getResultList().add(resultVO);

			PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
			BeanUtils.copyProperties(invoiceData, invoiceInfo);

			List<PayInvoiceDetailVO> skuDetails = new ArrayList<PayInvoiceDetailVO>();
			PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
			// The result code must not be null here, since equals is called on it directly.
			if (invoiceData.getResultCode().equals("0004") || invoiceData.getResultCode().equals("0005")) {
				
				List<PayInvoiceDetailVO> detail = new ArrayList<>();
				
				BusiGetInvoiceServiceImpl bgst = new BusiGetInvoiceServiceImpl();
				// Only for this supplier code does a second call fetch header fields. Those fields
				// overwrite the name, tax number, address, phone and bank values copied from the
				// item.
				if("jd".equals(supplierCode)) {
					Map<String,String> idMap = new HashMap<>();
					idMap.put("invoiceId", invoiceData.getInvoiceNo());
					idMap.put("invoiceCode", invoiceData.getInvoiceCode());
					idMap.put("hsn", supplierCode);
					BusiGetInvoiceDataRspVO invoiceItemData = getInvoiceItemData(idMap);
					invoiceInfo.setName(invoiceItemData.getName());
					invoiceInfo.setTaxNo(invoiceItemData.getTaxNo());
					invoiceInfo.setAddress(invoiceItemData.getAddress());
					// Hyphens are stripped from the phone number, e.g. "010-1234" becomes
					// "0101234"; a null phone stays null.
					invoiceInfo.setPhone(invoiceItemData.getPhone()!=null?invoiceItemData.getPhone().replace("-", ""):invoiceItemData.getPhone());
					invoiceInfo.setBankAcNo(invoiceItemData.getBankAcNo());
					invoiceInfo.setBankName(invoiceItemData.getBankName());
				}
				
			}
			// hasText needs at least one non-whitespace character. Only then is an invoice
			// created, with status HAS_MAKE and mail status NOT_SENT.
			if (StringUtils.hasText(invoiceData.getInvoiceNo())) {
				invoiceInfo.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
				invoiceInfo.setMailStatus(InvoiceMailStatus.NOT_SENT.getCode());
				try {
					// A failure to save is logged and swallowed, so the loop goes on to the next
					// item.
					payInvoiceService.createInvoice(invoiceInfo);
				} catch (Exception e) {
					LOGGER.error("处理接口发票信息失败!" + invoiceInfo, e);
				}
			}else {
				// A blank invoice number means no invoice was issued, so the item's result message
				// is stored against its notification instead.
				busiUpdateNotificationExcepService.updateNotificationException(invoiceData.getResultMsg(),
						invoiceData.getNotificationNo());
		
			}
			
		}

		// The response is marked 0000 even if some items failed to save, because those exceptions
		// were caught above.
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		return rspBO;
	}
	
	/**
	 * Serializes idMap (invoiceId, invoiceCode, hsn) to JSON, posts it as UTF-8, and checks the
	 * status and body before parsing. Every failure path throws, so the caller in dealData gets
	 * either a filled VO or an exception that ends the whole loop.
	 */
	public BusiGetInvoiceDataRspVO getInvoiceItemData(Map<String,String> idMap) {
		
		 String reqStr = JsonUtils.objectBeanToJsonString(idMap);
		 LOGGER.info(reqStr);
		 HttpRetBean httpRetBean;
		 try {
			 httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QUERY_INVOICE_ITEM_URL")), HSNHttpHeader.getRequestHeaders("json"), reqStr.toString().getBytes("UTF-8"), "UTF-8", false);
		 } catch(Exception e) {
			 // Wraps any failure in building the URI or sending the request, including a missing
			 // property value, which makes new URI throw on null.
			 throw new BusinessException("","获取jd发票明细报错："+e.getMessage());
		 }
		 
		 // Any status other than 200 is treated as a failure, even other 2xx codes.
		 if(httpRetBean.getStatus() != 200){
			 throw new RuntimeException("获取jd发票明细失败");
		 }
		 
		 LOGGER.info("获取jd发票明细响应报文：" +  httpRetBean.getStr());
		 String returnString = httpRetBean.getStr();
		 if(StringUtils.isEmpty(returnString)){
			 LOGGER.info("获取jd发票明细报文为空！");
			 throw new RuntimeException("获取jd发票明细报文为空！");
		 }
		 LOGGER.info("--接口返回的报文:" + returnString);
		 JSONObject rspJsonObject = null;
		 try {
			 // Malformed JSON is logged with the raw body and rethrown as a BusinessException.
			 rspJsonObject = JSONObject.parseObject(returnString);
		 } catch (Exception e) {
			 LOGGER.error("获取jd发票明细返回报文解析异常:" + returnString, e);
			 throw new BusinessException("", "解析响应报文出错");
		 }
		 return resolveRsp(rspJsonObject);
	}
	
	private BusiGetInvoiceDataRspVO resolveRsp(JSONObject rspJsonObject) {
		 
		 BusiGetInvoiceDataRspVO rsp = new BusiGetInvoiceDataRspVO();
		 // The fields are read from the nested "result" object; the reply must contain it, or the
		 // getString calls fail on null.
		 JSONObject jsonObject = rspJsonObject.getJSONObject("result");
		 rsp.setName(jsonObject.getString("title"));
		 rsp.setTaxNo(jsonObject.getString("taxpayer"));
		 rsp.setAddress(jsonObject.getString("address"));
		 rsp.setPhone(jsonObject.getString("tel"));
		 rsp.setBankName(jsonObject.getString("bank"));
		 rsp.setBankAcNo(jsonObject.getString("account"));
		 JSONArray jsonArray = jsonObject.getJSONArray("skuDetails");
		 List<PayInvoiceDetailVO> skuDetails = new ArrayList<PayInvoiceDetailVO>();
		 // When skuDetails is absent, the VO gets an empty list.
		 if (jsonArray != null) {
			 for (int i=0;i<jsonArray.size();i++){
				 PayInvoiceDetailVO payInvoiceDetailVO = new PayInvoiceDetailVO();
				 Object json = jsonArray.get(i);
				 JSONObject sku = JSONObject.parseObject(json.toString());
				 // skuId must be numeric text; anything else makes Long.parseLong throw
				 // NumberFormatException.
				 payInvoiceDetailVO.setSkuId(Long.parseLong(sku.getString("skuId")));
				 payInvoiceDetailVO.setItemName(sku.getString("skuName"));
				 payInvoiceDetailVO.setSpecOrModel(sku.getString("specification"));
				 payInvoiceDetailVO.setItemUnit(sku.getString("settleUnit"));
				 payInvoiceDetailVO.setQuantity(sku.getBigDecimal("num"));
				 payInvoiceDetailVO.setUntaxAmt(sku.getBigDecimal("amountUnTax"));
				 payInvoiceDetailVO.setTaxAmt(sku.getBigDecimal("taxAmount"));
				 payInvoiceDetailVO.setTaxRate(sku.getBigDecimal("taxRate"));
				 // Unit prices are the totals divided by quantity, rounded up to two places, e.g.
				 // amount 10.00 and num 3 give 3.34. A num of zero throws ArithmeticException.
				 payInvoiceDetailVO.setPriceIntax(sku.getBigDecimal("amount").divide(sku.getBigDecimal("num"), 2, BigDecimal.ROUND_CEILING));
				 payInvoiceDetailVO.setPriceUntax(sku.getBigDecimal("amountUnTax").divide(sku.getBigDecimal("num"), 2, BigDecimal.ROUND_CEILING));
				 payInvoiceDetailVO.setAmount(sku.getBigDecimal("amount"));
				 skuDetails.add(payInvoiceDetailVO);
			 }
		 }
		 rsp.setSkuDetails(skuDetails);
		 LOGGER.info("jsonArray:" + jsonArray);
		 
		 
		 return rsp;
	 }

}
