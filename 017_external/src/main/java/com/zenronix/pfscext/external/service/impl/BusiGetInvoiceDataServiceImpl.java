/*
 * Fetches invoice data for each entry of a map from notification id to supplier id. getInvoiceData
 * walks the map and builds a small JSON body for each key. It wraps that body through
 * ESBParamUtil, using a supplier alias read from configuration, and posts it to the configured URL
 * with HSHttpHelper. Each non-empty response goes to resolveRsp, which parses it and appends rows
 * to the data list held by rspBO. Any transport, status, empty-body or parse failure throws, so
 * the whole batch fails and no rows are returned.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 获取发票数据业务服务的实现
 */

@Service
public class BusiGetInvoiceDataServiceImpl implements BusiGetInvoiceDataService {
	private final static Logger log = LoggerFactory.getLogger(BusiGetInvoiceDataServiceImpl.class);

	/**
	 * Supplies the supplier alias under key "SUPPLIER_ID_<supplierId>" and the endpoint under
	 * "ESB_INVOICE_QUERY_JD_URL"; both are read again on every loop pass.
	 */
	@Autowired
	private Environment prop;

	@Override
	public BusiGetInvoiceDataServiceRspBO getInvoiceData(BusiGetInvoiceDataServiceReqBO reqBO) {
		if (log.isDebugEnabled()) {
			log.debug("获取发票数据业务服务的实现入参：" + reqBO.toString());
		}
		// An empty map is only logged: the loop does nothing and a response with an empty data
		// list is returned. Only a null map throws code 18000.
		if (reqBO.getIdMap() == null || reqBO.getIdMap().isEmpty()) {
			log.error("第三方接口获取开票数据接口业务服务---->发票唯一标志Id和供应商Id构成的Map不能为空");
			if (reqBO.getIdMap() == null) {
				throw new PfscExternalBusinessException("18000", "发票唯一标志Id和供应商Id构成的Map不能为空");
			}
		}
		BusiGetInvoiceDataServiceRspBO rspBO = new BusiGetInvoiceDataServiceRspBO();
		List<BusiGetInvoiceDataRspVO> list = new ArrayList<BusiGetInvoiceDataRspVO>();
		// The list is attached before the loop because resolveRsp adds rows through
		// rspBO.getDataList() instead of returning them.
		rspBO.setDataList(list);

		Map<String, String> dataMap = reqBO.getIdMap();
		Iterator it = dataMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = (Entry<String, String>) it.next();
			String markId = entry.getKey();
			String suppliedId = entry.getValue();
            // For key N001 this yields the body {"markId":"N001"}.
            String reqStr = initReqStr(markId);

			//根据供应商Id查询供应商别名

			String hsn = prop.getProperty("SUPPLIER_ID_"+suppliedId);

            //生成能力平台请求报文
			String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");

            log.info("第三方接口获取开票数据接口业务服务--->获取发票数据服务实现类--请求能力平台报文:" + reqEsbStr);
			HttpRetBean httpRetBean = null;
			// Errors from building the URI or from the POST itself are all reported as business
			// code 18002, and the error log names the notification and supplier.
			try {
				httpRetBean = HSHttpHelper.doUrlPostRequest(
						new URI(prop.getProperty("ESB_INVOICE_QUERY_JD_URL")),
						HSNHttpHeader.getRequestHeaders("json"),
						reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
			} catch (Exception e) {
				log.error("第三方接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开票通知编号为" + markId + "供应商Id为：" + suppliedId, e);
				throw new PfscExternalBusinessException("18002", "调用获取发票数据接口失败");
			}
			// A non-200 status throws a plain RuntimeException rather than the business exception
			// used for the other failures.
			if (httpRetBean.getStatus() != 200) {
				log.error("调用获取发票数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
						+ prop.getProperty("ESB_INVOICE_QUERY_JD_URL") + "]");
				throw new RuntimeException("调用获取发票数据接口下发系统失败");
			}
			log.info("调用获取发票数据接口下发系统响应报文：" + httpRetBean.getStr());
			String returnString = httpRetBean.getStr();
			if (!StringUtils.isEmpty(returnString)) {

				// rspVO carries the identity of this request. resolveRsp either copies its three
				// fields into each invoice row or adds rspVO itself as the only row.
				BusiGetInvoiceDataRspVO rspVO = new BusiGetInvoiceDataRspVO();
				rspVO.setNotificationNo(markId);
				rspVO.setSupplierNo(suppliedId);
				rspVO.setSupplierCode(hsn);

				resolveRsp(returnString, rspBO, rspVO);
			} else {
				log.info("调用获取发票数据接口下发系统响应报文为空！");
				throw new RuntimeException("调用获取发票数据接口下发系统响应报文为空！");
			}
		}
		return rspBO;
	}

	private String initReqStr(String markId) {

		// Builds a one-field JSON object by hand, with no JSON library involved.
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"markId\":").append("\"" + markId + "\"");
		sb.append("}");
		return sb.toString();
    }

    private void resolveRsp(String returnString, BusiGetInvoiceDataServiceRspBO rspBO, BusiGetInvoiceDataRspVO rspVO) {
        // Used only in log messages; for example, supplier id 42 with alias ABC gives 42(ABC).
        String supInfo = rspVO.getSupplierNo() + "(" + rspVO.getSupplierCode() + ")";
        log.debug("--接口返回的报文:" + returnString);
        JSONObject rspJsonObject;
        try {
            // A body that is not valid JSON is turned into business code 18000.
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口---->解析响应报文出错,sup=" + supInfo + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        // The cast expects a JSON string here; a missing resultCode is rejected just below, also
        // with code 18000.
        String resultCode = (String) rspJsonObject.get("resultCode");
        if (resultCode == null) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }

        // Only codes 0004 and 0005 carry an invoice list in "result". Any other code produces a
        // single row holding just the identity plus resultCode and resultMessage.
        if (resultCode.equals("0004") || resultCode.equals("0005")) {
            JSONArray resultArray = null;
            try {
                resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
            } catch (Exception e) {
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误,sup=" + supInfo, e);
                throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
            }
            // A missing "result" field leaves the array null, which is treated as the same parse
            // error.
            if (resultArray == null) {
                log.error("第三方接口获取开票数据接口业务服务---->返回响应报文缺少result,sup=" + supInfo);
                throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
            }
            // An empty array adds no rows, so that notification does not appear in the output at
            // all.
            for (int i = 0; i < resultArray.size(); i++) {
                BusiGetInvoiceDataRspVO rspVO1 = new BusiGetInvoiceDataRspVO();
                JSONObject jsonObject = resultArray.getJSONObject(i);
                rspVO1.setNotificationNo(rspVO.getNotificationNo());
                rspVO1.setSupplierNo(rspVO.getSupplierNo());
                rspVO1.setSupplierCode(rspVO.getSupplierCode());
                String invoiceNo = jsonObject.getString("invoiceNo");
                // Falls back to invoiceId when invoiceNo is blank. If both are blank the problem
                // is only logged, and the row is still added with that blank value.
                if (!StringUtils.hasText(invoiceNo)) {
                    invoiceNo = jsonObject.getString("invoiceId");
                }
                if (!StringUtils.hasText(invoiceNo)) {
                    log.error("第三方接口获取开票数据接口业务服务---->无法拿到有效的发票号码," + returnString);
                }
                rspVO1.setInvoiceNo(invoiceNo);
                rspVO1.setInvoiceCode(jsonObject.getString("invoiceCode"));
                // The date, amounts and invoiceType are converted by fastjson's typed getters, and
                // absent fields come back as null.
                rspVO1.setInvoiceDate(jsonObject.getDate("invoiceDate"));
                rspVO1.setAmt(jsonObject.getBigDecimal("invoiceAmount"));
                rspVO1.setNotTaxAmt(jsonObject.getBigDecimal("invoiceNakedAmount"));
                rspVO1.setTaxAmt(jsonObject.getBigDecimal("invoiceTaxAmount"));
                rspVO1.setName(jsonObject.getString("title"));
                rspVO1.setTaxNo(jsonObject.getString("enterpriseTaxpayer"));
                rspVO1.setAddress(jsonObject.getString("address"));
                rspVO1.setPhone(jsonObject.getString("tel"));
                rspVO1.setBankName(jsonObject.getString("bank"));
                rspVO1.setBankAcNo(jsonObject.getString("account"));
                rspVO1.setInvoiceType(jsonObject.getInteger("invoiceType"));
                // Every row from one response repeats the same top-level resultCode and
                // resultMessage.
                rspVO1.setResultCode(rspJsonObject.getString("resultCode"));
                rspVO1.setResultMsg(rspJsonObject.getString("resultMessage"));
                rspBO.getDataList().add(rspVO1);
            }
        } else {
            // In this branch rspVO itself is added, so its notification, supplier and alias fields
            // stay as set by getInvoiceData.
            rspVO.setResultCode(rspJsonObject.getString("resultCode"));
            rspVO.setResultMsg(rspJsonObject.getString("resultMessage"));
            rspBO.getDataList().add(rspVO);
        }
    }
}
