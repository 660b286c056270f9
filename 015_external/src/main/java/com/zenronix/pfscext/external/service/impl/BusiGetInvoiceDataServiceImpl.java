/*
 * Fetches invoice headers and invoice line items from an external invoicing endpoint reached
 * through an ESB wrapper, reading the URLs and per-supplier codes from the Spring Environment.
 * getInvoiceData walks each entry of the request's id map (key is a notification id, value is a
 * supplier id), builds a small JSON body, wraps it with ESBParamUtil, posts it, and passes the
 * reply to the string-based resolveRsp, which appends rows to the shared response list. A failure
 * on one entry is logged and skipped. getInvoiceItems makes a single call and chooses resolveRspJD
 * or the JSONObject-based resolveRsp by whether the supplier code equals "jd".
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemListRspBO;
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
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiGetInvoiceDataServiceImpl implements BusiGetInvoiceDataService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetInvoiceDataServiceImpl.class);

    /**
     * Source of the ESB_INVOICE_QUERY_JD_URL, ESB_QUERY_INVOICE_ITEM_URL and
     * SUPPLIER_ID_<supplierId> properties; an unset key gives null.
     */
    @Autowired
    private Environment prop;

    /**
     * Throws only when the id map is null or empty; every later failure is per entry. The result
     * list gets one row per invoice when the code is 0004 or 0005, one code-and-message row for
     * any other code, and no row for an entry that failed.
     */
    @Override
    public BusiGetInvoiceDataServiceRspBO getInvoiceData(BusiGetInvoiceDataServiceReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("获取发票数据业务服务的实现入参：" + JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        }
        // 1.参数校验
        // 1.1 校验入参
        if (null == reqBO.getIdMap() || reqBO.getIdMap().isEmpty()) {
            log.error("第三方接口获取开票数据接口业务服务---->发票唯一标志Id和供应商Id构成的Map不能为空");
            throw new PfscExternalBusinessException("18000", "发票唯一标志Id和供应商Id构成的Map不能为空");
        }

        // The list is attached to rspBO before the loop because resolveRsp appends through
        // rspBO.getDataList() rather than returning rows.
        BusiGetInvoiceDataServiceRspBO rspBO = new BusiGetInvoiceDataServiceRspBO();
        List<BusiGetInvoiceDataRspVO> list = new ArrayList<>();
        rspBO.setDataList(list);
        Map<String, String> dataMap = reqBO.getIdMap();
        // 2.循环查询各个开票数据
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            // This catch-all, closed at the log call further down, also swallows the 18002 and
            // RuntimeException thrown inside. A bad notification therefore never stops the others;
            // the caller only sees its row missing.
            try {
                // 2.1 组装请求报文
                String markId = entry.getKey();
                String suppliedId = entry.getValue();
                // jdToken
                Long jdOrgId;
                // orgId is optional and keyed by the same notification id as idMap; when absent it
                // stays null and initReqStr leaves the orgId field out.
                if (null != reqBO.getOrgIdMap() && null != reqBO.getOrgIdMap().get(markId)) {
                    jdOrgId = reqBO.getOrgIdMap().get(markId);
                    log.debug("京东token---" + jdOrgId.toString());
                } else {
                    jdOrgId = null;
                }
                String reqStr = initReqStr(markId, jdOrgId);
                log.error("获取发票请求地址=========" + prop.getProperty("ESB_INVOICE_QUERY_JD_URL"));
                log.error("获取发票请求报文为=========" + reqStr);
                // 2.2 发送POST请求
                String hsn = prop.getProperty("SUPPLIER_ID_" + suppliedId);
                String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
                log.info("第三方接口获取开票数据接口业务服务--->获取发票数据服务实现类--请求能力平台报文:" + reqEsbStr + ", URL:" +
                        prop.getProperty("ESB_INVOICE_QUERY_JD_URL"));

                HttpRetBean httpRetBean;
                try {
                    // The URI is built inside the try, so a missing or malformed URL property is
                    // reported as the same 18002 failure as a network error.
                    httpRetBean = HSHttpHelper.doUrlPostRequest(
                            new URI(prop.getProperty("ESB_INVOICE_QUERY_JD_URL")),
                            HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8",
                            false);
                } catch (Exception e) {
                    log.error("第三方接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开票通知编号为" + markId + "供应商Id为：" + suppliedId, e);
                    throw new PfscExternalBusinessException("18002", "调用获取发票数据接口失败");
                }
                // 2.3 解析响应报文
                if (httpRetBean.getStatus() != 200) {
                    log.error("调用获取发票数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], " +
                            "[http_url=" + prop.getProperty("ESB_INVOICE_QUERY_JD_URL") + "]");
                    throw new RuntimeException("调用获取发票数据接口下发系统失败");
                }
                log.info("调用获取发票数据接口下发系统响应报文：" + httpRetBean.getStr());

                String returnString = httpRetBean.getStr();
                if (StringUtils.isEmpty(returnString)) {
                    log.info("调用获取发票数据接口下发系统响应报文为空！");
                    throw new RuntimeException("调用获取发票数据接口下发系统响应报文为空！");
                }
                // Holds the identifying fields; resolveRsp adds the invoice or result fields and
                // copies them into the list.
                BusiGetInvoiceDataRspVO rspVO = new BusiGetInvoiceDataRspVO();
                rspVO.setNotificationNo(markId);
                rspVO.setSupplierNo(suppliedId);
                rspVO.setSupplierCode(hsn);

                // 2.4 解析返回报文
                resolveRsp(returnString, rspBO, rspVO);
            } catch (Exception e) {
                log.error("获取发票信息异常：开票通知单号：" + entry.getKey() + "；错误信息:", e);
            }
        }
        // 组装返回参数
        return rspBO;
    }

    /**
     * 组装请求报文
     */
    private String initReqStr(String markId, Long orgId) {
        // markId goes through toJSONString so quotes are escaped, and String.valueOf turns null
        // into the text "null". orgId is quoted by hand as a string, e.g. markId "A1" and orgId 7
        // give {"markId":"A1","orgId":"7"}.
        StringBuffer sb = new StringBuffer();
        sb.append("{").append("\"markId\":").append(JSON.toJSONString(String.valueOf(markId)));
        if (null != orgId) {
            sb.append(",").append("\"orgId\":").append("\"" + orgId + "\"");

        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Parses the raw reply and requires a resultCode, throwing 18000 otherwise. Codes 0004 and
     * 0005 are treated as carrying an invoice array under "result"; any other code adds a single
     * row holding just the code and message.
     */
    private void resolveRsp(String returnString, BusiGetInvoiceDataServiceRspBO rspBO,
                            BusiGetInvoiceDataRspVO rspVO) {
        JSONObject rspJsonObject;
        String supInfo = rspVO.getSupplierNo() + "(" + rspVO.getSupplierCode() + ")";
        log.debug("--接口返回的报文:" + returnString);
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口---->解析响应报文出错,sup=" + supInfo + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        // resultCode is read by casting the raw value to String, so it must arrive as a JSON
        // string.
        String resultCode = (String) rspJsonObject.get("resultCode");
        if (null == resultCode) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务----" +
                    ">返回响应报文出错,缺少resultCode");
        }
        if (resultCode.equals("0004") || resultCode.equals("0005")) {
            // 解析发票信息
            JSONArray resultArray = null;
            try {
                // The "result" field is reserialised with getString and parsed again as an array,
                // so it may arrive either as an array or as a JSON string containing one.
                resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
            } catch (Exception e) {
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误,sup=" + supInfo, e);
                throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文" +
                        "获取返回开票信息错误");
            }
            // The same rspVO is reused and overwritten on each pass, then copied into a fresh
            // rspVO2. Each appended row is therefore independent, and each one keeps the
            // notification and supplier fields set by the caller. An empty array adds no row for
            // this notification.
            for (int i = 0; i < resultArray.size(); i++) {
                JSONObject jsonObject = resultArray.getJSONObject(i);
                String invoiceNo = jsonObject.getString("invoiceNo");
                // invoiceId is the fallback key; if both are blank the error is only logged and
                // the row is still added with a blank invoice number.
                if (!StringUtils.hasText(invoiceNo)) {
                    invoiceNo = jsonObject.getString("invoiceId");
                }
                if (!StringUtils.hasText(invoiceNo)) {
                    log.error("第三方接口获取开票数据接口业务服务---->无法拿到有效的发票号码," + returnString);
                }
                rspVO.setInvoiceNo(invoiceNo);
                rspVO.setInvoiceCode(jsonObject.getString("invoiceCode"));
                rspVO.setInvoiceDate(jsonObject.getDate("invoiceDate"));
                rspVO.setAmt(jsonObject.getBigDecimal("invoiceAmount"));
                rspVO.setNotTaxAmt(jsonObject.getBigDecimal("invoiceNakedAmount"));
                rspVO.setTaxAmt(jsonObject.getBigDecimal("invoiceTaxAmount"));
                rspVO.setName(jsonObject.getString("title"));
                rspVO.setTaxNo(jsonObject.getString("enterpriseTaxpayer"));
                rspVO.setAddress(jsonObject.getString("address"));
                rspVO.setPhone(jsonObject.getString("tel"));
                rspVO.setBankName(jsonObject.getString("bank"));
                rspVO.setBankAcNo(jsonObject.getString("account"));
                rspVO.setInvoiceType(jsonObject.getInteger("invoiceType"));
                // Result code, message and fileUrl come from the top-level reply, so every row of
                // one notification shares them.
                rspVO.setResultCode(rspJsonObject.getString("resultCode"));
                rspVO.setResultMsg(rspJsonObject.getString("resultMessage"));
                rspVO.setElectronicInvoiceUrl(rspJsonObject.getString("fileUrl"));
                BusiGetInvoiceDataRspVO rspVO2 = new BusiGetInvoiceDataRspVO();
                BeanUtils.copyProperties(rspVO, rspVO2);
                rspBO.getDataList().add(rspVO2);
            }
        } else {
            rspVO.setResultCode(rspJsonObject.getString("resultCode"));
            rspVO.setResultMsg(rspJsonObject.getString("resultMessage"));
            rspBO.getDataList().add(rspVO);
        }
    }

    /**
     * Expects idMap to hold invoiceId, invoiceCode, supplierId and optionally orgId. Unlike
     * getInvoiceData it does not check the map, and errors are thrown straight to the caller
     * instead of being collected.
     */
    @Override
    public BusiGetInvoiceItemListRspBO getInvoiceItems(BusiGetInvoiceDataServiceReqBO reqBO) {
        // 组装报文
        StringBuffer sb = new StringBuffer();
        // Builds e.g. {"invoiceId":"123","invoiceCode":"456","orgId":"9"}. A missing invoiceId or
        // invoiceCode is sent as the string "null".
        sb.append("{").append("\"invoiceId\":").append(JSON.toJSONString(String.valueOf(reqBO.getIdMap().get("invoiceId"))) + ",")
                .append("\"invoiceCode\":").append(JSON.toJSONString(String.valueOf(reqBO.getIdMap().get("invoiceCode"))));
        if (null != reqBO.getIdMap().get("orgId")) {
            sb.append(",").append("\"orgId\":").append(JSON.toJSONString(String.valueOf(reqBO.getIdMap().get("orgId"))));
        }
        sb.append("}");
        String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getIdMap().get("supplierId"));
        String reqStr = sb.toString();
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
        log.info("发票明细请求地址：" + prop.getProperty("ESB_QUERY_INVOICE_ITEM_URL"));
        log.info("发票明细请求报文：" + reqEsbStr);
        HttpRetBean httpRetBean;
        try {
            // Any failure building the URI or posting is rethrown as 18000 carrying the cause's
            // message.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QUERY_INVOICE_ITEM_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
        } catch (Exception e) {
            throw new PfscExternalBusinessException("18000", "获取jd发票明细报错：" + e.getMessage());
        }
        log.info("获取jd发票明细响应报文：" + httpRetBean.getStr());
        // A non-200 status is only logged; the body is still parsed below.
        if (httpRetBean.getStatus() != 200) {
            log.error("状态吗失败");
        }

        log.info("获取jd发票明细响应报文：" + httpRetBean.getStr());

        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("获取jd发票明细报文为空！");
            throw new RuntimeException("获取jd发票明细报文为空！");
        }
        BusiGetInvoiceItemListRspBO busiGetInvoiceItemListRspBO;
        JSONObject rspJsonObject;


        log.info("--接口返回的报文:" + returnString);
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("获取jd发票明细返回报文解析异常:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }


        // Only the exact code "jd" selects the parser that also fills the invoice header; any
        // other code, including null, uses resolveRsp.
        if ("jd".equals(hsn)) {
            busiGetInvoiceItemListRspBO = resolveRspJD(rspJsonObject);
        } else {
            busiGetInvoiceItemListRspBO = resolveRsp(rspJsonObject);
        }


        return busiGetInvoiceItemListRspBO;


    }

    /**
     * Reads items from result.sku_entity only when the top-level success flag is true; otherwise
     * the returned object has no item list set. It differs from resolveRspJD in its keys: eorderId
     * for the order, unit for the specification, tax for the rate.
     */
    private BusiGetInvoiceItemListRspBO resolveRsp(JSONObject rspJsonObject) {
        BusiGetInvoiceItemListRspBO rsp = new BusiGetInvoiceItemListRspBO();
        JSONObject jsonObject = rspJsonObject.getJSONObject("result");
        Boolean isSuccess = rspJsonObject.getBoolean("success");

        if (Boolean.TRUE.equals(isSuccess)) {
            JSONArray jsonArray = jsonObject.getJSONArray("sku_entity");
            List<BusiGetInvoiceItemBO> invoiceItemBOS = new ArrayList<>();
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    BusiGetInvoiceItemBO invoiceItemBO = new BusiGetInvoiceItemBO();
                    Object json = jsonArray.get(i);

                    // Each element is reserialised and parsed again, so it may be an object or a
                    // JSON string holding one.
                    JSONObject sku = JSONObject.parseObject(json.toString());
                    invoiceItemBO.setExtSkuId(sku.getString("skuId"));
                    invoiceItemBO.setOrderCode(sku.getString("eorderId"));
                    invoiceItemBO.setItemName(sku.getString("skuName"));
                    invoiceItemBO.setSpecOrModel(sku.getString("unit")); //规格型号
                    invoiceItemBO.setItemUnit(sku.getString("settleUnit"));
                    invoiceItemBO.setQuantity(sku.getBigDecimal("num"));
                    invoiceItemBO.setUntaxAmt(sku.getBigDecimal("amountUnTax"));
                    invoiceItemBO.setTaxAmt(sku.getBigDecimal("taxAmount"));
                    invoiceItemBO.setTaxRate(sku.getBigDecimal("tax"));
                    // The tax-inclusive unit price is amount / num at 2 decimals with rounding
                    // mode 2 (ceiling), e.g. amount 10 and num 3 give 3.34. A missing amount or a
                    // num of zero or less yields 0.
                    if (sku.getBigDecimal("amount") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceIntax(sku.getBigDecimal("amount").divide(sku.getBigDecimal("num"), 2, 2));
                    } else {
                        invoiceItemBO.setPriceIntax(new BigDecimal(0));
                    }
                    // Same rule for the untaxed unit price, e.g. amountUnTax 8.85 and num 2 give
                    // 4.43.
                    if (sku.getBigDecimal("amountUnTax") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceUntax(sku.getBigDecimal("amountUnTax").divide(sku.getBigDecimal("num"), 2, 2));
                    } else {
                        invoiceItemBO.setPriceUntax(new BigDecimal(0));
                    }
                    invoiceItemBO.setAmount(sku.getBigDecimal("amount"));

                    invoiceItemBOS.add(invoiceItemBO);
                }
                log.info("jsonArray:" + jsonArray.toJSONString());
            }
            rsp.setBusiGetInvoiceItemBOs(invoiceItemBOS);
        }
        return rsp;
    }

    /**
     * Like resolveRsp, but on success it also fills an invoice header from the result object
     * (taxpayer rather than enterpriseTaxpayer) and reads items from skuDetails using jdOrderId,
     * specification and taxRate. On failure both the header and the item list stay unset.
     */
    private BusiGetInvoiceItemListRspBO resolveRspJD(JSONObject rspJsonObject) {
        BusiGetInvoiceItemListRspBO rsp = new BusiGetInvoiceItemListRspBO();
        JSONObject jsonObject = rspJsonObject.getJSONObject("result");
        Boolean isSuccess = rspJsonObject.getBoolean("success");

        if (Boolean.TRUE.equals(isSuccess)) {
            BusiGetInvoiceDataRspVO rspVO = new BusiGetInvoiceDataRspVO();

            rspVO.setInvoiceNo(jsonObject.getString("invoiceId"));
            rspVO.setInvoiceCode(jsonObject.getString("invoiceCode"));
            rspVO.setInvoiceDate(jsonObject.getDate("invoiceDate"));
            rspVO.setAmt(jsonObject.getBigDecimal("invoiceAmount"));
            rspVO.setNotTaxAmt(jsonObject.getBigDecimal("invoiceNakedAmount"));
            rspVO.setTaxAmt(jsonObject.getBigDecimal("invoiceTaxAmount"));
            rspVO.setName(jsonObject.getString("title"));
            rspVO.setTaxNo(jsonObject.getString("taxpayer"));
            rspVO.setAddress(jsonObject.getString("address"));
            rspVO.setPhone(jsonObject.getString("tel"));
            rspVO.setBankName(jsonObject.getString("bank"));
            rspVO.setBankAcNo(jsonObject.getString("account"));

            JSONArray jsonArray = jsonObject.getJSONArray("skuDetails");

            List<BusiGetInvoiceItemBO> invoiceItemBOS = new ArrayList<>();
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    BusiGetInvoiceItemBO invoiceItemBO = new BusiGetInvoiceItemBO();
                    Object json = jsonArray.get(i);
                    JSONObject sku = JSONObject.parseObject(json.toString());
                    invoiceItemBO.setExtSkuId(sku.getString("skuId"));
                    invoiceItemBO.setOrderCode(sku.getString("jdOrderId"));
                    invoiceItemBO.setItemName(sku.getString("skuName"));
                    invoiceItemBO.setSpecOrModel(sku.getString("specification")); //规格型号
                    invoiceItemBO.setItemUnit(sku.getString("settleUnit"));
                    invoiceItemBO.setQuantity(sku.getBigDecimal("num"));
                    invoiceItemBO.setUntaxAmt(sku.getBigDecimal("amountUnTax"));
                    invoiceItemBO.setTaxAmt(sku.getBigDecimal("taxAmount"));
                    invoiceItemBO.setTaxRate(sku.getBigDecimal("taxRate"));
                    // Same ceiling division as the other parser: amount 7 and num 4 give 1.75, and
                    // num 0 gives 0.
                    if (sku.getBigDecimal("amount") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceIntax(sku.getBigDecimal("amount").divide(sku.getBigDecimal("num"), 2, 2));
                    } else {
                        invoiceItemBO.setPriceIntax(new BigDecimal(0));
                    }
                    if (sku.getBigDecimal("amountUnTax") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceUntax(sku.getBigDecimal("amountUnTax").divide(sku.getBigDecimal("num"), 2, 2));
                    } else {
                        invoiceItemBO.setPriceUntax(new BigDecimal(0));
                    }
                    invoiceItemBO.setAmount(sku.getBigDecimal("amount"));

                    invoiceItemBOS.add(invoiceItemBO);
                }
                log.info("jsonArray:" + jsonArray.toJSONString());
            }
            rsp.setBusiGetInvoiceItemBOs(invoiceItemBOS);
            // The header is attached only inside the success branch, so callers must expect it to
            // be null when success is false or missing.
            rsp.setBusiGetInvoiceDataRspVO(rspVO);
        }
        return rsp;
    }
}
