/*
 * Fetches invoice headers and invoice line items from an external invoice interface over HTTP,
 * reading every URL and supplier code from the Spring Environment and wrapping each JSON body with
 * ESBParamUtil before posting it. getInvoiceData handles one notification at a time: initReqStr
 * builds the request body, the response is posted back and then parsed by the string-based
 * resolveRsp, which appends one or more result objects to the shared response list.
 * getInvoiceItems builds its body from fixed id-map keys, then hands the parsed reply to
 * resolveRspJD or to the JSONObject-based resolveRsp, depending on the supplier code. The only
 * state kept between calls is the injected Environment.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.order.third.intf.constant.BusinessException;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Stateless apart from the injected Environment, so one Spring singleton can serve concurrent
 * calls; each call builds its own request strings, lists and value objects.
 */
@Service
public class BusiGetInvoiceDataServiceImpl implements BusiGetInvoiceDataService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetInvoiceDataServiceImpl.class);

    /**
     * Supplies the query URLs and maps a property named SUPPLIER_ID_ plus the supplier id to the
     * code passed to ESBParamUtil; for line items that code also selects the parser.
     */
    @Autowired
    private Environment prop;

    /**
     * Returns one response whose dataList collects results for every notification id in idMap,
     * keyed by notification id with the supplier id as value; failures are handled per entry, so
     * one bad entry does not stop the rest.
     */
    @Override
    public BusiGetInvoiceDataServiceRspBO getInvoiceData(BusiGetInvoiceDataServiceReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("获取发票数据业务服务的实现入参："+reqBO.toString());
        }
        Map<String, String> dataMap = reqBO.getIdMap();
        // Only a null map throws; an empty map is logged and falls through, the loop runs zero
        // times and an empty dataList is returned.
        if(null == reqBO.getIdMap() || reqBO.getIdMap().isEmpty()){
            log.error("第三方接口获取开票数据接口业务服务---->发票唯一标志Id和供应商Id构成的Map不能为空");
            if (null == dataMap) {
                throw new PfscExternalBusinessException("18000", "发票唯一标志Id和供应商Id构成的Map不能为空");
            }
        }
        BusiGetInvoiceDataServiceRspBO rspBO = new BusiGetInvoiceDataServiceRspBO();
        List<BusiGetInvoiceDataRspVO> list = new ArrayList<>();
        rspBO.setDataList(list);
        // Everything inside this try belongs to a single map entry, so an HTTP, status, empty-body
        // or parse failure is logged by the outer catch and that entry simply adds nothing to
        // dataList.
        for (Map.Entry<String,String> entry : dataMap.entrySet()) {
            try {
                String markId = entry.getKey();
                String suppliedId = entry.getValue();
                //京东通知单号的唯一单据使用的markId
                Long jdOrgId = null;
                // The org id is optional and looked up by the same markId; when present it is
                // added to the request body as orgId.
                if (null != reqBO.getOrgIdMap() && null != reqBO.getOrgIdMap().get(markId)) {
                    jdOrgId = reqBO.getOrgIdMap().get(markId);
                    log.debug("京东token---" + jdOrgId.toString());
                }
                // For markId A1 and org id 7 the body is {"markId":"A1","orgId":"7"}; with no org
                // id it is {"markId":"A1"}.
                String reqStr = initReqStr(markId, jdOrgId);//构造请求入参
                log.error("获取发票请求报文为========="+reqStr);
                // The property may be missing, in which case hsn is null and is still passed on to
                // the wrapper and stored as supplierCode.
                String hsn = prop.getProperty("SUPPLIER_ID_" + suppliedId);
                String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");
                log.info("第三方接口获取开票数据接口业务服务--->获取发票数据服务实现类--请求能力平台报文:" + reqEsbStr + "URL" + prop.getProperty("ESB_INVOICE_QUERY_JD_URL"));

                HttpRetBean httpRetBean = null;
                try {
                    httpRetBean = HSHttpHelper.doUrlPostRequest(
                            new URI(prop.getProperty("ESB_INVOICE_QUERY_JD_URL")),
                            HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
                } catch (Exception e) {
                    log.error("第三方接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开票通知编号为" + markId + "供应商Id为：" + suppliedId, e);
                    // This exception is caught by the per-entry catch below, so the failure is
                    // logged twice and only this entry is skipped; the method itself does not
                    // throw it.
                    throw new PfscExternalBusinessException("18002", "调用获取发票数据接口失败");
                }
                // 状态码
                if (httpRetBean.getStatus() != 200) {
                    // Any status other than 200 rejects the entry before the body is read.
                    log.error("调用获取发票数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "]," + " [http_url=" + prop.getProperty("ESB_INVOICE_APPLY_JD_URL") + "]");
                    throw new RuntimeException("调用获取发票数据接口下发系统失败");
                }
                log.info("第三方接口获取开票数据接口业务服务--->获取发票数据服务实现类--请求能力平台--请求报文:{}.URL:{}.响应报文：{}", reqEsbStr, prop.getProperty("ESB_INVOICE_QUERY_JD_URL"), httpRetBean.getStr());
                // When markId is empty, the org id is logged instead so the line still identifies
                // the request.
                log.info("通知单号[" + (StringUtils.isEmpty(markId) ? jdOrgId : markId) + "]调用获取发票数据接口下发系统响应报文：" + httpRetBean.getStr());
                String returnString = httpRetBean.getStr();
                // A null or empty body ends this entry here, before any result object is created
                // or added.
                if (StringUtils.isEmpty(returnString)) {
                    log.info("调用获取发票数据接口下发系统响应报文为空！");
                    throw new RuntimeException("调用获取发票数据接口下发系统响应报文为空！");
                }
                // These identifying fields are set before parsing so that resolveRsp can use them
                // in its error logs and copy them into each result it adds.
                BusiGetInvoiceDataRspVO rspVO = new BusiGetInvoiceDataRspVO();
                rspVO.setNotificationNo(markId);
                rspVO.setSupplierNo(suppliedId);
                rspVO.setSupplierCode(hsn);
                //解析返回报文
                resolveRsp(returnString, rspBO, rspVO);
            }catch (Exception e){
                //只记录日志，不抛出异常
                log.error("获取发票信息异常：开票通知单号："+entry.getKey()+"；错误信息:",e);
            }
        }
        // The list holds only entries that parsed, plus one extra entry for each invoice in a
        // multi-invoice reply, so its size need not match idMap.
        return rspBO;
    }

    /**
     * 构造调用接口的入参字符串
     */
    private String initReqStr(String markId, Long jdOrgId) {
        // Builds the JSON text by concatenation, so a null markId becomes the four-character text
        // null inside quotes, and orgId is always sent as a quoted string.
        StringBuffer sb = new StringBuffer();
        sb.append("{").append("\"markId\":").append("\"" + markId + "\"");
        //组织ID若不为空
        if (null != jdOrgId) {
            sb.append(",").append("\"orgId\":").append("\"" + jdOrgId + "\"");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Appends to mockRspBO's dataList either one status-only entry or one entry per invoice in the
     * result array; parse failures throw PfscExternalBusinessException, which getInvoiceData
     * catches per entry.
     */
    private void resolveRsp(String returnString, BusiGetInvoiceDataServiceRspBO mockRspBO, BusiGetInvoiceDataRspVO rspVO) {
        String supInfo = rspVO.getSupplierNo() + "(" + rspVO.getSupplierCode() + ")";
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口---->解析响应报文出错,sup=" + supInfo + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }

        // The value is cast rather than converted, so a non-string resultCode fails here with an
        // exception that the caller's per-entry catch absorbs.
        String resultCode = (String) rspJsonObject.get("resultCode");
        if (null == resultCode) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }
        //未查询到发票相关信息
        if (!resultCode.equals("0004") && !resultCode.equals("0005")) {
            // For any code other than 0004 or 0005, the passed-in rspVO itself is added, carrying
            // only the identity fields plus code and message.
            rspVO.setResultCode(rspJsonObject.getString("resultCode"));
            rspVO.setResultMsg(rspJsonObject.getString("resultMessage"));
            mockRspBO.getDataList().add(rspVO);
        } else {
            //电子发票字段（数组信息）
            JSONArray resultArray = null;
            try {
                // The result field is read as text and parsed again as an array, so it may arrive
                // either as an embedded array or as a JSON string holding one.
                resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
            } catch (Exception e) {
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误,sup=" + supInfo, e);
                throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
            }
            for (int i = 0; i < resultArray.size(); i++) {
                //某一张发票中的信息
                JSONObject jsonObject = resultArray.getJSONObject(i);
                //发票号码
                String invoiceNo = jsonObject.getString("invoiceNo");
                // Falls back to invoiceId when invoiceNo is blank; if both are blank the error is
                // logged and the entry is still added with that blank value.
                if (!StringUtils.hasText(invoiceNo)) invoiceNo = jsonObject.getString("invoiceId");
                if (!StringUtils.hasText(invoiceNo)) {
                    log.error("第三方接口获取开票数据接口业务服务---->无法拿到有效的发票号码," + returnString);
                }

                // The same rspVO is overwritten for each invoice, so it has to be copied before it
                // is added to the list.
                rspVO.setInvoiceNo(invoiceNo);
                //发票代码
                rspVO.setInvoiceCode(jsonObject.getString("invoiceCode"));
                //开票日期
                rspVO.setInvoiceDate(jsonObject.getDate("invoiceDate"));
                //开票金额
                rspVO.setAmt(jsonObject.getBigDecimal("invoiceAmount"));
                //开票不含税金额
                rspVO.setNotTaxAmt(jsonObject.getBigDecimal("invoiceNakedAmount"));
                //税额
                rspVO.setTaxAmt(jsonObject.getBigDecimal("invoiceTaxAmount"));
                //名称
                rspVO.setName(jsonObject.getString("title"));
                //税号
                rspVO.setTaxNo(jsonObject.getString("enterpriseTaxpayer"));
                //单位/个人地址
                rspVO.setAddress(jsonObject.getString("address"));
                //电话
                rspVO.setPhone(jsonObject.getString("tel"));
                //银行名称
                rspVO.setBankName(jsonObject.getString("bank"));
                //银行账号
                rspVO.setBankAcNo(jsonObject.getString("account"));
                //发票类型
                rspVO.setInvoiceType(jsonObject.getInteger("invoiceType"));
                //返回字典项
                rspVO.setResultCode(rspJsonObject.getString("resultCode"));
                // resultCode, resultMessage and fileUrl come from the top-level object, so every
                // invoice from one reply carries the same values.
                rspVO.setResultMsg(rspJsonObject.getString("resultMessage"));
                //返回下载电子发票的地址
                rspVO.setElectronicInvoiceUrl(rspJsonObject.getString("fileUrl"));
                //放进dataList
                BusiGetInvoiceDataRspVO rspVO2 = new BusiGetInvoiceDataRspVO();
                // Shallow copy: the strings, dates and amounts are shared references, but each
                // list element is its own object, so later iterations do not change entries
                // already added.
                BeanUtils.copyProperties(rspVO,rspVO2);
                mockRspBO.getDataList().add(rspVO2);
            }
        }
    }


    /**
     * Reads invoiceId, invoiceCode, optional orgId and supplierId from idMap; unlike
     * getInvoiceData, failures here propagate to the caller as exceptions.
     */
    @Override
    public BusiGetInvoiceItemListRspBO getInvoiceItems(BusiGetInvoiceDataServiceReqBO reqBO) {
        StringBuffer sb = new StringBuffer();
        // For invoiceId 123 and invoiceCode 456 the body starts
        // {"invoiceId":"123","invoiceCode":"456"; a missing key is written as the text null.
        sb.append("{").append("\"invoiceId\":").append("\"" + reqBO.getIdMap().get("invoiceId") + "\",")
                .append("\"invoiceCode\":").append("\"" + reqBO.getIdMap().get("invoiceCode") + "\"");

        //组织ID若不为空
        if (null != reqBO.getIdMap().get("orgId")) {
            sb.append(",").append("\"orgId\":").append("\"" + reqBO.getIdMap().get("orgId") + "\"");
        }
        sb.append("}");
        // The same supplier code is used both to wrap the request and, further down, to choose the
        // response parser.
        String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getIdMap().get("supplierId"));
        String reqStr = sb.toString();
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");
        log.info("发票明细报文"+reqEsbStr+"URL"+prop.getProperty("ESB_QUERY_INVOICE_ITEM_URL"));
        HttpRetBean httpRetBean = null;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_QUERY_INVOICE_ITEM_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
        } catch (Exception e) {
            // Wraps any URI, encoding or transport failure, keeping only the original message in
            // the new exception.
            throw new BusinessException("", "获取jd发票明细报错：" + e.getMessage());
        }

        log.info("发票号码["+reqBO.getIdMap().get("invoiceId")+"]获取发票明细响应报文：" + httpRetBean.getStr());

        // 状态码
        if (httpRetBean.getStatus() != 200) {
            // A status other than 200 is only logged; the body is still checked and parsed below.
            log.error("状态吗失败");
        }

        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("获取jd发票明细报文为空！");
            throw new RuntimeException("获取jd发票明细报文为空！");
        }
        log.info("--接口返回的报文:" + returnString);
        log.info("获取发票明细--请求入参：{}.URL:{}.响应报文：{}", reqStr, prop.getProperty("ESB_QUERY_INVOICE_ITEM_URL"), httpRetBean.getStr());
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("获取jd发票明细返回报文解析异常:" + returnString, e);
            throw new BusinessException("", "解析响应报文出错");
        }
        // The codes jd, jdfl and jdpc get the parser that also returns invoice header data; any
        // other code, including null, gets the item-only parser.
        if(Arrays.asList(new String[]{"jd", "jdfl", "jdpc"}).contains(hsn)){
            return resolveRspJD(rspJsonObject);
        }else {
            return resolveRsp(rspJsonObject);
        }
    }

    /**
     * Builds only the item list; if success is missing or false, the returned object has no item
     * list set, and no exception is thrown.
     */
    private BusiGetInvoiceItemListRspBO resolveRsp(JSONObject rspJsonObject){
        BusiGetInvoiceItemListRspBO rsp = new BusiGetInvoiceItemListRspBO();
        JSONObject jsonObject = rspJsonObject.getJSONObject("result");
        List<BusiGetInvoiceItemBO> invoiceItemBOS = new ArrayList<BusiGetInvoiceItemBO>();
        Boolean isSuccess = rspJsonObject.getBoolean("success");
        // Boolean.TRUE.equals treats a missing success flag as false without a null check.
        if (Boolean.TRUE.equals(isSuccess)) {
            JSONArray jsonArray = jsonObject.getJSONArray("sku_entity");
            //若json信息不为空
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    BusiGetInvoiceItemBO invoiceItemBO = new BusiGetInvoiceItemBO();
                    Object json = jsonArray.get(i);
                    // Each element is turned back into text and reparsed, giving a JSONObject
                    // whether the array holds objects or JSON strings.
                    JSONObject sku = JSONObject.parseObject(json.toString());
                    invoiceItemBO.setInvoiceCode(sku.getString("invoiceCode"));
                    //商品编号
                    invoiceItemBO.setExtSkuId(sku.getString("skuId"));
                    //主订单号
                    invoiceItemBO.setOrderCode(sku.getString("eorderId"));
                    //商品名称
                    invoiceItemBO.setItemName(sku.getString("skuName"));
                    //规格类型
                    invoiceItemBO.setSpecOrModel(sku.getString("unit"));
                    //计量单位
                    invoiceItemBO.setItemUnit(sku.getString("settleUnit"));
                    // Quantity is stored as sent; it is also the divisor for both unit prices
                    // below.
                    invoiceItemBO.setQuantity(sku.getBigDecimal("num"));
                    //开票不含税金额
                    invoiceItemBO.setUntaxAmt(sku.getBigDecimal("amountUnTax"));
                    //税额
                    invoiceItemBO.setTaxAmt(sku.getBigDecimal("taxAmount"));
                    //税率
                    invoiceItemBO.setTaxRate(sku.getBigDecimal("tax"));
                    //税收分类编码
                    invoiceItemBO.setTaxId(sku.getString("taxId"));
                    // The unit price with tax is amount divided by num to two decimals, rounded
                    // toward positive infinity: amount 10 and num 3 give 3.34; if amount is null
                    // or num is not positive, the price is 0.
                    if (sku.getBigDecimal("amount") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceIntax(sku.getBigDecimal("amount").divide(sku.getBigDecimal("num"), 2, BigDecimal.ROUND_CEILING));
                    } else {
                        invoiceItemBO.setPriceIntax(new BigDecimal(0));
                    }
                    if (sku.getBigDecimal("amountUnTax") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceUntax(sku.getBigDecimal("amountUnTax").divide(sku.getBigDecimal("num"), 2, BigDecimal.ROUND_CEILING));
                    } else {
                        invoiceItemBO.setPriceUntax(new BigDecimal(0));
                    }
                    // The line total is stored as sent and may be null even though the unit price
                    // above was then set to 0.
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
     * Like the other item parser, but also fills a header value object from result and returns it
     * next to the items; nothing is set when success is not true.
     */
    private BusiGetInvoiceItemListRspBO resolveRspJD(JSONObject rspJsonObject) {
        BusiGetInvoiceItemListRspBO rsp = new BusiGetInvoiceItemListRspBO();
        JSONObject jsonObject = rspJsonObject.getJSONObject("result");
        List<BusiGetInvoiceItemBO> invoiceItemBOS = new ArrayList<>();
        Boolean isSuccess = rspJsonObject.getBoolean("success");
        if (Boolean.TRUE.equals(isSuccess)) {
            BusiGetInvoiceDataRspVO rspVO = new BusiGetInvoiceDataRspVO();
            //发票号码
            rspVO.setInvoiceNo(jsonObject.getString("invoiceId"));
            //发票代码
            rspVO.setInvoiceCode(jsonObject.getString("invoiceCode"));
            //开票日期
            rspVO.setInvoiceDate(jsonObject.getDate("invoiceDate"));
            //开票金额
            rspVO.setAmt(jsonObject.getBigDecimal("invoiceAmount"));
            //开票不含税金额
            rspVO.setNotTaxAmt(jsonObject.getBigDecimal("invoiceNakedAmount"));
            //税额
            rspVO.setTaxAmt(jsonObject.getBigDecimal("invoiceTaxAmount"));
            //名称
            rspVO.setName(jsonObject.getString("title"));
            //税号
            rspVO.setTaxNo(jsonObject.getString("taxpayer"));
            //单位/个人地址
            rspVO.setAddress(jsonObject.getString("address"));
            //电话
            rspVO.setPhone(jsonObject.getString("tel"));
            //银行名称
            rspVO.setBankName(jsonObject.getString("bank"));
            //银行账号
            rspVO.setBankAcNo(jsonObject.getString("account"));

            // Items sit under skuDetails here instead of sku_entity, and several field names
            // differ, such as jdOrderId, specification and taxRate.
            JSONArray jsonArray = jsonObject.getJSONArray("skuDetails");
            //计算税额
            BigDecimal notTaxAmt=BigDecimal.ZERO;
            // Running totals of the untaxed and tax amounts over all items; items with null values
            // add nothing.
            BigDecimal taxAmt=BigDecimal.ZERO;
            //若json信息不为空
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    BusiGetInvoiceItemBO invoiceItemBO = new BusiGetInvoiceItemBO();
                    Object json = jsonArray.get(i);
                    JSONObject sku = JSONObject.parseObject(json.toString());
                    //商品编号
                    invoiceItemBO.setExtSkuId(sku.getString("skuId"));
                    //主订单号
                    invoiceItemBO.setOrderCode(sku.getString("jdOrderId"));
                    //商品名称
                    invoiceItemBO.setItemName(sku.getString("skuName"));
                    //规格类型
                    invoiceItemBO.setSpecOrModel(sku.getString("specification"));
                    //计量单位
                    invoiceItemBO.setItemUnit(sku.getString("settleUnit"));
                    invoiceItemBO.setQuantity(sku.getBigDecimal("num"));
                    //开票不含税金额
                    invoiceItemBO.setUntaxAmt(sku.getBigDecimal("amountUnTax"));
                    //税额
                    invoiceItemBO.setTaxAmt(sku.getBigDecimal("taxAmount"));
                    //税率
                    invoiceItemBO.setTaxRate(sku.getBigDecimal("taxRate"));
                    //折算发票金额
                    if (invoiceItemBO.getUntaxAmt() != null) {
                        // For items with untaxed amounts 100 and 50 and tax 13 and 6.5, the totals
                        // become 150 and 19.5.
                        notTaxAmt = notTaxAmt.add(invoiceItemBO.getUntaxAmt());
                    }
                    if (invoiceItemBO.getTaxAmt() != null) {
                        taxAmt = taxAmt.add(invoiceItemBO.getTaxAmt());
                    }
                    // Same ceiling division as the other parser: amount 7 and num 2 give 3.50, and
                    // a missing amount or a num that is not positive gives 0.
                    if (sku.getBigDecimal("amount") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceIntax(sku.getBigDecimal("amount").divide(sku.getBigDecimal("num"), 2, BigDecimal.ROUND_CEILING));
                    } else {
                        invoiceItemBO.setPriceIntax(new BigDecimal(0));
                    }

                    if (sku.getBigDecimal("amountUnTax") != null && sku.getBigDecimal("num").compareTo(BigDecimal.ZERO) > 0) {
                        invoiceItemBO.setPriceUntax(sku.getBigDecimal("amountUnTax").divide(sku.getBigDecimal("num"), 2, BigDecimal.ROUND_CEILING));
                    } else {
                        invoiceItemBO.setPriceUntax(new BigDecimal(0));
                    }
                    invoiceItemBO.setAmount(sku.getBigDecimal("amount"));
                    invoiceItemBOS.add(invoiceItemBO);
                }
                // The item sums replace the header's invoiceNakedAmount and invoiceTaxAmount, but
                // only when skuDetails exists; otherwise the header values read above are kept.
                rspVO.setNotTaxAmt(notTaxAmt);
                rspVO.setTaxAmt(taxAmt);
                log.info("jsonArray:" + jsonArray.toJSONString());
            }
            rsp.setBusiGetInvoiceItemBOs(invoiceItemBOS);
            // The header object carries no result code, message or URL; only the fields read from
            // result and the recomputed sums are set.
            rsp.setBusiGetInvoiceDataRspVO(rspVO);
        }
        return rsp;
    }
}
