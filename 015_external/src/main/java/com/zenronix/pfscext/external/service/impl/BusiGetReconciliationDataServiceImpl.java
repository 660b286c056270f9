/*
 * Fetches reconciliation data from a remote platform over HTTP and turns the JSON reply into
 * response objects. getReconciliationData and getJDOrderDetailData each build a small JSON request
 * by hand, wrap it with ESBParamUtil.getEsbReqStr, and POST it to a URL read from the Spring
 * Environment. The supplier code comes from the key SUPPLIER_ID_ plus the supplier id. A non-200
 * status or an empty body raises RuntimeException, while a failed call or an unusable reply raises
 * PfscExternalBusinessException. getReconciliationData hands parsing to resolveRsp, which appends
 * one entry to the list already set on the response; getJDOrderDetailData parses a single order
 * detail inline.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiGetReconciliationDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.PayReconciliationDetailVO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 对账数据业务实现类
 */

@Service
public class BusiGetReconciliationDataServiceImpl implements BusiGetReconciliationDataService {

	private static final Logger log = LoggerFactory.getLogger(BusiGetReconciliationDataServiceImpl.class);

	/**
	 * Supplies the supplier code and endpoint URLs; they are looked up on every call.
	 */
	@Autowired
	private Environment prop;

	/**
	 * Both dates must be non-null once validation ends, because initReqStr calls trim() on them.
	 * On success, dataList holds exactly the one entry that resolveRsp appends.
	 */
	@Override
	public BusiGetReconciliationDataServiceRspBO getReconciliationData(
			BusiGetReconciliationDataServiceReqBO reqBO) {
		if(log.isDebugEnabled()){
			log.debug("获取对账数据业务服务的实现入参："+reqBO.toString());
		}
		
		// Missing dates are logged; a date that was not given at all stops the method.
		if(null == reqBO.getStartDate()||reqBO.getStartDate().isEmpty()) {
			log.error("第三方接口获取对账数据接口业务服务---->开始日期不能为空");
			if (null == reqBO.getStartDate()) {
				throw new RuntimeException("第三方接口获取对账数据接口业务服务---->开始日期不能为空");
			}
		}
		if(null == reqBO.getEndDate()||reqBO.getEndDate().isEmpty()) {
			log.error("第三方接口获取对账数据接口业务服务---->结束日期不能为空");
			if (null == reqBO.getEndDate()) {
				throw new RuntimeException("第三方接口获取对账数据接口业务服务---->结束日期不能为空");
			}
		}
		// resolveRsp appends to rspBO.getDataList(), so the list must be attached here first.
		BusiGetReconciliationDataServiceRspBO rspBO = new BusiGetReconciliationDataServiceRspBO();
		List<BusiGetReconciliationDataRspVO> list = new ArrayList<BusiGetReconciliationDataRspVO>();
		rspBO.setDataList(list);
		String startDate = reqBO.getStartDate();
		String endDate = reqBO.getEndDate();
		// For example, a start date of " X " is sent as "X". A null purchaseNo is sent as the text
		// "null", because string concatenation renders null that way.
		String reqStr = this.initReqStr(reqBO);
		// 根据供应商ID获取供应商编码
		String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
		// 组装请求能力平台报文
		String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
		log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:"+reqEsbStr);

		HttpRetBean httpRetBean;
		try {
			// Both a malformed URL (URISyntaxException) and a missing property
			// (NullPointerException from new URI(null)) are caught below and reported as 18002.
			log.info("请求地址:{}",prop.getProperty("ESB_RECONCILITION_QUERY_URL"));
			httpRetBean = HSHttpHelper.doUrlPostRequest(
					new URI (prop.getProperty("ESB_RECONCILITION_QUERY_URL")), HSNHttpHeader.getRequestHeaders("json"),
					reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
		} catch (Exception e) {
			log.error("第三方接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开始日期为"+startDate+"结束日期为"+endDate+"供应商Id为："+reqBO.getSupplierId(),e);
			throw new PfscExternalBusinessException("18002","调用获取对账数据接口失败");
		}
		// The body is logged before the status check, so failed replies are logged too.
		log.info("调用获取对账数据接口下发系统响应报文：" +httpRetBean.getStr());
		if(httpRetBean.getStatus()!=200){
			//非200状态值 立即返回错误
			log.error("调用获取对账数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
					+ prop.getProperty("ESB_RECONCILITION_QUERY_URL") + "]");
			throw new RuntimeException("调用获取对账数据接口下发系统失败");
		}
		// 获取返回字符串并解析
		String returnString = httpRetBean.getStr();
		// StringUtils.isEmpty is true for both null and "", so either case stops here.
		if (StringUtils.isEmpty(returnString)) {
			log.info("调用获取对账数据接口下发系统响应报文为空！");
			throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
		} else {
			// This object only carries the supplier number and code into resolveRsp, which copies
			// them onto a new object; this one is never added to the list.
			BusiGetReconciliationDataRspVO rspVO = new BusiGetReconciliationDataRspVO();
			// The supplier id must be non-null here, because toString is called on it.
			rspVO.setSupplierNo(reqBO.getSupplierId().toString());
			rspVO.setSupplierCode(hsn);
			resolveRsp(returnString, rspBO, rspVO);
		}
		return rspBO;
	}

	/**
	 * Looks up one order by orderId and returns at most one entry holding one order line. If
	 * success is not true and resultCode is not "9000", the response comes back without its
	 * dataList being set.
	 */
	@Override
	public BusiGetReconciliationDataServiceRspBO getJDOrderDetailData(BusiGetReconciliationDataServiceReqBO reqBO) {
		BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
		List<BusiGetReconciliationDataRspVO> dataList = new ArrayList<>();

		StringBuffer sb = new StringBuffer();
		  String reqStr = "";

		// orgId is included only when jdOrgId is non-null; otherwise the body carries orderId
		// alone.
		if (null != reqBO.getJdOrgId()){
			reqStr = sb.append("{").
					append("\"orderId\":").append("\"" + reqBO.getOrderId() + "\",").
					append("\"orgId\":").append("\"" + reqBO.getJdOrgId() + "\",").
					append("}").toString();
		}else{
			reqStr = sb.append("{").
					append("\"orderId\":").append("\"" + reqBO.getOrderId() + "\",").
					append("}").toString();
		}


		// 根据供应商ID获取供应商编码
		String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
		log.debug("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台入参：" + reqStr);
		// 请求能力平台
		String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
		log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:"+reqEsbStr);
		HttpRetBean httpRetBean;
		try {
			// Uses its own endpoint key, distinct from the reconciliation URL, but the same
			// "BUSINESS_PAY" wrapping.
			httpRetBean = HSHttpHelper.doUrlPostRequest(
					new URI (prop.getProperty("ESB_RECONCILITION_QUERY_JD_URL")), HSNHttpHeader.getRequestHeaders("json"),
					reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
		} catch (Exception e) {
			log.error("京东接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开始日期为"+reqBO.getSupplierId(),e);
			throw new PfscExternalBusinessException("18002","调用获取对账数据接口失败");
		}
		// Unlike getReconciliationData, the body is logged only after the status check passes.
		if(httpRetBean.getStatus()!=200){

			//非200状态值 立即返回错误
			log.error("调用获取对账数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
					+ prop.getProperty("ESB_RECONCILITION_QUERY_JD_URL") + "]");
			throw new RuntimeException("调用获取对账数据接口下发系统失败");
		}
		log.info("调用获取对账数据接口下发系统响应报文：" +httpRetBean.getStr());

		String returnString = httpRetBean.getStr();
		if (StringUtils.isEmpty(returnString)) {
			log.info("调用获取对账数据接口下发系统响应报文为空！");
			throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
		}

		JSONObject rspJsonObject;
		try {
			 // A body that Fastjson cannot parse is reported as 18000.
			 rspJsonObject = JSONObject.parseObject(returnString);
		}catch (Exception e){
			log.error("京东接口获取开票数据接口---->解析响应报文出错"+returnString,e);
			throw new PfscExternalBusinessException("18000","解析响应报文出错");
		}

		// resultCode must be a JSON string and success a JSON boolean or absent. These casts sit
		// outside any try, so a wrong type escapes as ClassCastException.
		String resultCode = (String) rspJsonObject.get("resultCode");
		Boolean success = (Boolean)rspJsonObject.get("success");
		if (null == resultCode){
			log.error("京东接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
			throw new PfscExternalBusinessException("18000","京东接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
		}
		// Either condition is enough. For example, success=false with resultCode "9000" is still
		// accepted.
		if (Boolean.TRUE.equals(success) || resultCode.equals("9000")){
			BusiGetReconciliationDataRspVO busiGetReconciliationDataRspVO = new BusiGetReconciliationDataRspVO();
			List<PayReconciliationDetailVO> ordersList = new ArrayList<>();
			PayReconciliationDetailVO payReconciliationDetailVO = new PayReconciliationDetailVO();
			JSONObject jsonObject = null;
			try {
				// Only a failed cast is caught here. result must also be present, because
				// orderDetail is read from it next.
				jsonObject = (JSONObject) rspJsonObject.get("result");
			}catch (Exception e){
				log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误",e);
				throw new PfscExternalBusinessException("18000","获取开票数据接口---->解析响应报文获取返回开票信息错误");
			}
			JSONObject js = (JSONObject) jsonObject.get("orderDetail");
			String billNo = js.getString("billNo");
			String orderNo = js.getString("orderNo");
			// Reading orderAmount as BigDecimal keeps the decimal digits exactly as sent.
			BigDecimal orderAmount = js.getBigDecimal("orderAmount");
			payReconciliationDetailVO.setOrderId(orderNo);
			payReconciliationDetailVO.setOrderPrice(orderAmount);
			// The orders list always holds exactly one element on this path.
			ordersList.add(payReconciliationDetailVO);
			busiGetReconciliationDataRspVO.setOrders(ordersList);
			busiGetReconciliationDataRspVO.setBillNo(billNo);
			dataList.add(busiGetReconciliationDataRspVO);
			busiGetReconciliationDataServiceRspBO.setDataList(dataList);

		}
		return busiGetReconciliationDataServiceRspBO;
	}

	@Override
	public BusiGetReconciliationDataServiceRspBO getJDOrderListDataByBillId(BusiGetReconciliationDataServiceReqBO reqBO) {


		return null;
	}


	/**
	 * Builds {"startDate":"X","endDate":"Y","purchaseNo":"P"} from " X ", "Y ", "P". Only the two
	 * dates are trimmed, and no value is escaped.
	 */
	private String initReqStr(BusiGetReconciliationDataServiceReqBO reqBO) {

		String StartDates = reqBO.getStartDate().trim();
		String EndDates = reqBO.getEndDate().trim();

		StringBuffer sb = new StringBuffer();

		sb.append("{").
		append("\"startDate\":").append("\"" + StartDates+"\",").
		append("\"endDate\":").append("\"" + EndDates+"\",").
		append("\"purchaseNo\":").append("\"" + reqBO.getPurchaseNo()+"\"").
		append("}");
		return sb.toString();
	}



	//解析返回报文
	private void resolveRsp(String returnString, BusiGetReconciliationDataServiceRspBO rspBO,
			BusiGetReconciliationDataRspVO rspVO) {
		// Tags every error log with the supplier, for example "12(ABC)" for supplier number 12 and
		// code ABC.
		String supInfo = rspVO.getSupplierNo() + "(" + rspVO.getSupplierCode() + ")";
		log.debug("--接口返回的报文:" + returnString);
		JSONObject rspJsonObject;
		try {
			rspJsonObject = JSONObject.parseObject(returnString);
		} catch (Exception e) {
			log.error("第三方接口获取开票数据接口---->解析响应报文出错,sup=" + supInfo + " json:" + returnString, e);
			throw new PfscExternalBusinessException("18000", "解析响应报文出错");
		}
		String resultCode = (String) rspJsonObject.get("resultCode");
		Boolean success = (Boolean)rspJsonObject.get("success");
		if (null == resultCode){
			log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
			throw new PfscExternalBusinessException("18000","第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
		}


		// Throws only when both checks fail. With success absent and resultCode "0000" the reply
		// passes; with success=false and resultCode "1111" it throws.
		if(!Boolean.TRUE.equals(success) && !resultCode.equals("0000")){
			log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
			throw new PfscExternalBusinessException("18000","第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
		}



		JSONObject jsonObject = null;
		try {
			jsonObject = (JSONObject) rspJsonObject.get("result");
		} catch (Exception e) {
			log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误,sup=" + supInfo, e);
			throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
		}
		// A fresh object receives the supplier fields, so the caller's rspVO is never the one
		// added to the list.
		BusiGetReconciliationDataRspVO rspVO1 = new BusiGetReconciliationDataRspVO();
		rspVO1.setSupplierNo(rspVO.getSupplierNo());
		rspVO1.setSupplierCode(rspVO.getSupplierCode());

		// total must be present, because equals is called on it. A total of zero is only logged,
		// and the orders are still read.
		Long total = jsonObject.getLong("total");
		if (total.equals(0L)) {
			log.error("第三方接口获取对账接口业务服务---->无法拿到有效的数据,"+returnString);
		}
		rspVO1.setTotal(total);
		List<PayReconciliationDetailVO> ordersList = new ArrayList<>();
		JSONArray jarr = jsonObject.getJSONArray("orders");

		// Every element of orders must be a JSON object for the cast to succeed.
		for (Object obj : jarr) {
			JSONObject o = (JSONObject) obj;
			PayReconciliationDetailVO payReconciliationDetailVO = new PayReconciliationDetailVO();
			payReconciliationDetailVO.setOrderId(o.getString("orderId"));

			// Orders without an orderPrice are dropped. For example, three orders with one
			// unpriced give two list entries, while total still holds the reply's own count.
			if (o.getDouble("orderPrice") == null) {
				continue;
			}
			// The price is read directly as a BigDecimal, keeping its decimal value.
			BigDecimal orderPrices = o.getBigDecimal("orderPrice");
			payReconciliationDetailVO.setOrderPrice(orderPrices);
			ordersList.add(payReconciliationDetailVO);
		}
		rspVO1.setOrders(ordersList);

		// Exactly one entry is appended per successful call.
		rspBO.getDataList().add(rspVO1);

	}
}
