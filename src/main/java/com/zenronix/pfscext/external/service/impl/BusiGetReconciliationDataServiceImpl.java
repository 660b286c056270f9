/*
 * Fetches reconciliation data (orders and their prices) from an external gateway over HTTP POST
 * and maps the JSON reply into response objects. Each query method builds a small JSON body by
 * string concatenation and wraps it with ESBParamUtil, using the supplier code read from the
 * Spring property "SUPPLIER_ID_<supplierId>" and the tag "BUSINESS_PAY". It then posts the body as
 * UTF-8 and rejects a non-200 status or an empty body. The date-range and order-id queries share
 * resolveRsp, which checks resultCode and success and appends one entry to the response's data
 * list, so callers must set that list first. The JD order-detail query parses its own reply and
 * accepts a different success code.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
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
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiGetReconciliationDataServiceImpl implements BusiGetReconciliationDataService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetReconciliationDataServiceImpl.class);

    /**
     * Source of every external setting used here: supplier codes under "SUPPLIER_ID_<id>", the
     * shared query URL, and the three JD query URLs.
     */
    @Autowired
    private Environment prop;

    private static final Long SUPPLIER_ID = 100055L;
    /**
     * 福利京东
     */
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;

    /**
     * 普才京东
     */
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;

    /**
     * Date-range query: sends startDate, endDate and purchaseNo, then hands the reply to
     * resolveRsp, which adds exactly one entry to the returned data list.
     */
    @Override
    public BusiGetReconciliationDataServiceRspBO getReconciliationData(BusiGetReconciliationDataServiceReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("获取对账数据业务服务的实现入参：" + reqBO.toString());
        }
        // An empty start date is only logged and the call continues; only null is rejected.
        // Startdates made only of spaces become empty after the trim in initReqStr and are still
        // sent.
        if (null == reqBO.getStartDate() || reqBO.getStartDate().isEmpty()) {
            log.error("第三方接口获取对账数据接口业务服务---->开始日期不能为空");
        }
        if (null == reqBO.getStartDate()) {
            throw new PfscExternalBusinessException("0001", "第三方接口获取对账数据接口业务服务---->开始日期不能为空");
        }
        if (null == reqBO.getEndDate() || reqBO.getEndDate().isEmpty()) {
            log.error("第三方接口获取对账数据接口业务服务---->结束日期不能为空");
        }
        if (null == reqBO.getEndDate()) {
            throw new PfscExternalBusinessException("0001", "第三方接口获取对账数据接口业务服务---->结束日期不能为空");
        }
        // The list must be attached before resolveRsp runs, because resolveRsp appends to
        // rspBO.getDataList() rather than setting a new list.
        BusiGetReconciliationDataServiceRspBO rspBO = new BusiGetReconciliationDataServiceRspBO();
        List<BusiGetReconciliationDataRspVO> list = new ArrayList<>();
        rspBO.setDataList(list);

        String startDate = reqBO.getStartDate();
        String endDate = reqBO.getEndDate();
        String reqStr = initReqStr(reqBO);

        // Environment.getProperty returns null when the key is absent, so an unknown supplier
        // leaves hsn null. For example, supplier id 100 is looked up as "SUPPLIER_ID_100".
        String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:" + reqEsbStr);
        HttpRetBean httpRetBean = null;
        try {
            // Any failure while building the URI or posting is turned into business error 18002,
            // and the original exception is logged with the dates and supplier id.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_RECONCILITION_QUERY_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开始日期为" + startDate + "结束日期为" + endDate + "供应商Id为：" + reqBO.getSupplierId(), e);
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口失败");

        }
        // A non-200 status raises a plain RuntimeException, not the business exception used for
        // transport failures.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用获取对账数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_RECONCILITION_QUERY_URL") + "]");

            throw new RuntimeException("调用获取对账数据接口下发系统失败");

        }
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台请求入参:{},响应报文：{},请求地址：{}",reqEsbStr,httpRetBean.getStr(),prop.getProperty("ESB_RECONCILITION_QUERY_URL"));
        log.info("调用获取对账数据接口下发系统响应报文：" + httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // Spring's StringUtils.isEmpty treats both null and "" as empty.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用获取对账数据接口下发系统响应报文为空！");

            throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
        }
        // This object only carries supplier number and code into resolveRsp; resolveRsp copies
        // them into a fresh entry and never adds this one to the list.
        BusiGetReconciliationDataRspVO rspVO = new BusiGetReconciliationDataRspVO();
        // Calls toString() on supplierId, so this path requires a non-null supplier id, which the
        // checks above do not verify.
        rspVO.setSupplierNo(reqBO.getSupplierId().toString());
        rspVO.setSupplierCode(hsn);
        resolveRsp(returnString, rspBO, rspVO);

        return rspBO;

    }

    /**
     * Order-id query: the same flow as the date-range query, except that supplierId and a
     * non-empty extOrderIds list are checked up front and the body lists the ids.
     */
    @Override
    public BusiGetReconciliationDataServiceRspBO getReconciliationDataByExtOrderIds(BusiGetReconciliationDataServiceReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("获取对账数据业务服务的实现入参：" + JSON.toJSONString(reqBO));
        }
        if (null == reqBO.getSupplierId()) {
            throw new PfscExternalBusinessException("0001", "第三方接口获取对账数据接口业务服务---->供应商id不能为空");
        }
        // CollectionUtils.isEmpty rejects both a null list and an empty one.
        if (CollectionUtils.isEmpty(reqBO.getExtOrderIds())) {
            throw new PfscExternalBusinessException("0001", "第三方接口获取对账数据接口业务服务---->外部订单id集合不能为空");
        }

        BusiGetReconciliationDataServiceRspBO rspBO = new BusiGetReconciliationDataServiceRspBO();
        List<BusiGetReconciliationDataRspVO> list = new ArrayList<>();
        rspBO.setDataList(list);
        String reqStr = initReqStrWithExtOrderIds(reqBO);
        String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:" + reqEsbStr);
        HttpRetBean httpRetBean = null;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_RECONCILITION_QUERY_URL")),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false);
        } catch (Exception e) {
            log.error("第三方接口获取对账数据接口业务服务--->获取对账数据服务接口失败,供应商id为" + reqBO.getSupplierId());
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口失败");
        }
        if (httpRetBean.getStatus() != 200) {
            log.error("调用获取对账数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_RECONCILITION_QUERY_URL") + "]");
            throw new RuntimeException("调用获取对账数据接口下发系统失败");
        }

        log.info("调用获取对账数据接口下发系统响应报文：" + httpRetBean.getStr());
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台请求入参:{},响应报文：{},请求地址：{}", reqEsbStr, httpRetBean.getStr(), prop.getProperty("ESB_RECONCILITION_QUERY_URL"));
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用获取对账数据接口下发系统响应报文为空！");
            throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
        }
        BusiGetReconciliationDataRspVO rspVO = new BusiGetReconciliationDataRspVO();
        rspVO.setSupplierNo(reqBO.getSupplierId().toString());
        rspVO.setSupplierCode(hsn);
        resolveRsp(returnString, rspBO, rspVO);

        return rspBO;
    }

    /**
     * JD single-order detail query: no input is checked, and the reply is parsed here instead of
     * in resolveRsp.
     */
    @Override
    public BusiGetReconciliationDataServiceRspBO getJDOrderDetailData(BusiGetReconciliationDataServiceReqBO reqBO) {
        BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
        List<BusiGetReconciliationDataRspVO> dataList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        String reqStr = "";
        // orgId is sent only when jdOrgId is set. For orderId 123 and jdOrgId 9 the body becomes
        // {"orderId":"123","orgId":"9",}, and a null orderId is sent as the text "null".
        if (null != reqBO.getJdOrgId()) {
            reqStr = sb.append("{")
                    .append("\"orderId\":")
                    .append("\"" + reqBO.getOrderId() + "\",")
                    .append("\"orgId\":")
                    .append("\"" + reqBO.getJdOrgId() + "\",")
                    .append("}").toString();
        } else {
            reqStr = sb.append("{")
                    .append("\"orderId\":")
                    .append("\"" + reqBO.getOrderId() + "\",")
                    .append("}").toString();
        }

        String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
        log.debug("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台入参：" + reqStr);
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:" + reqEsbStr);
        HttpRetBean httpRetBean = null;
        // Picks the URL: the generic JD URL by default, replaced by the FL URL or the PC URL when
        // the supplier id matches one of those constants. The two ids differ, so at most one
        // override applies.
        String jdUrl = prop.getProperty("ESB_RECONCILITION_QUERY_JD_URL");
        if(SUPPLIER_ID_JD_FL.equals(reqBO.getSupplierId())){
            jdUrl = prop.getProperty("ESB_RECONCILITION_QUERY_JD_FL_URL");
        }
        if(SUPPLIER_ID_JD_PC.equals(reqBO.getSupplierId())){
            jdUrl = prop.getProperty("ESB_RECONCILITION_QUERY_JD_PC_URL");
        }
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台请求URL:" + jdUrl);
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(jdUrl),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("京东接口获取开票数据接口业务服务--->调用获取发票数据接口失败,开始日期为" + reqBO.getSupplierId(), e);
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口失败");

        }
        if (httpRetBean.getStatus() != 200) {
            log.error("调用获取对账数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + jdUrl + "]");

            throw new RuntimeException("调用获取对账数据接口下发系统失败");

        }
        String returnString = httpRetBean.getStr();
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台请求入参:{},响应报文：{},请求地址：{}",reqEsbStr,returnString,jdUrl);
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用获取对账数据接口下发系统响应报文为空！");
            throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
        }
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("京东接口获取开票数据接口---->解析响应报文出错" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        // fastjson's get returns Object, so a resultCode that is not a JSON string would fail this
        // cast.
        String resultCode = (String) rspJsonObject.get("resultCode");
        Boolean success =(Boolean) rspJsonObject.get("success");
        if (null == resultCode) {
            log.error("京东接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
            throw new PfscExternalBusinessException("18000", "京东接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }
        // Accepts the reply when success is true or resultCode is "9000". Any other combination
        // returns the response without setDataList ever being called.
        if (Boolean.TRUE.equals(success) || "9000".equals(resultCode) ) {
            BusiGetReconciliationDataRspVO busiGetReconciliationDataRspVO = new BusiGetReconciliationDataRspVO();
            List<PayReconciliationDetailVO> ordersList = new ArrayList<>();
            PayReconciliationDetailVO payReconciliationDetailVO = new PayReconciliationDetailVO();
            JSONObject jsonObject = null;
            try {
                jsonObject = (JSONObject) rspJsonObject.get("result");
            } catch (Exception e) {
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误", e);
                throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
            }
            // The JD reply carries one order under result.orderDetail, so the data list gets a
            // single entry with a single order.
            JSONObject js = (JSONObject) jsonObject.get("orderDetail");
            String billNo = js.getString("billNo");
            String orderNo = js.getString("orderNo");
            BigDecimal orderAmount =js.getBigDecimal("orderAmount");
            BigDecimal sumRefundAmount=js.getBigDecimal("sumRefundAmount");
            // The price reported is the net amount: orderAmount 100.00 with sumRefundAmount 30.00
            // gives 70.00. With no refund field, the gross amount is kept.
            if (sumRefundAmount != null){
                orderAmount = orderAmount.subtract(sumRefundAmount);
            }

            payReconciliationDetailVO.setOrderId(orderNo);
            payReconciliationDetailVO.setOrderPrice(orderAmount);
            ordersList.add(payReconciliationDetailVO);
            busiGetReconciliationDataRspVO.setOrders(ordersList);
            // billNo is set on the entry, not on the order, and supplier number and code stay
            // unset on this path.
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
     * 根据外部订单id集合拼装请求报文
     */
    private String initReqStrWithExtOrderIds(BusiGetReconciliationDataServiceReqBO reqBO) {

        // Builds {"orderId":[...]} with each id wrapped in quotes, for example ids A and B give
        // {"orderId":["A","B"]}. The first id gets no leading comma.
        List<String> extOrderIds = reqBO.getExtOrderIds();
        StringBuffer sb = new StringBuffer();
        StringBuffer extOrderIdStr = new StringBuffer();
        extOrderIdStr.append("[");
        for (int i = 0; i < extOrderIds.size(); i++) {
            if (i == 0) {
                extOrderIdStr.append("\"" + extOrderIds.get(i) + "\"");
            } else {
                extOrderIdStr.append(",").append("\"" + extOrderIds.get(i) + "\"");
            }
        }
        extOrderIdStr.append("]");
        sb.append("{")
                .append("\"orderId\":")
                .append(extOrderIdStr);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Only the two dates are trimmed; purchaseNo is inserted as is, and a null purchaseNo is sent
     * as the text "null".
     */
    private String initReqStr(BusiGetReconciliationDataServiceReqBO reqBO) {
        String StartDates = reqBO.getStartDate().trim();
        String EndDates = reqBO.getEndDate().trim();
        StringBuffer sb = new StringBuffer();
        sb.append("{")
                .append("\"startDate\":")
                .append("\"" + StartDates + "\",")
                .append("\"endDate\":")
                .append("\"" + EndDates + "\",")
                .append("\"purchaseNo\":")
                .append("\"" + reqBO.getPurchaseNo() + "\",")

                .append("}");
        return sb.toString();
    }

    /**
     * Checks the reply and converts result.orders into one BusiGetReconciliationDataRspVO appended
     * to rspBO's list. Every check failure raises business error 18000.
     */
    private void resolveRsp(String returnString, BusiGetReconciliationDataServiceRspBO rspBO,
                            BusiGetReconciliationDataRspVO rspVO) {
        // Supplier label for the logs, for example number 100 with code ABC gives "100(ABC)".
        String supInfo = rspVO.getSupplierNo() + "(" + rspVO.getSupplierCode() + ")";
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口---->解析响应报文出错,sup=" + supInfo + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        String resultCode = (String) rspJsonObject.get("resultCode");
        Boolean success = null;
        // The success flag may arrive as the string "false", which is mapped to false. Only that
        // string is handled; any other non-Boolean value goes through the cast below.
        if("false".equals(rspJsonObject.get("success"))){
            success = false;
        }else{
            success = (Boolean) rspJsonObject.get("success");
        }
        // A missing resultCode is rejected even when success is true, which also keeps
        // resultCode.equals below from running on null.
        if (null == resultCode) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }

        // Either signal is enough: success true, or resultCode "0000". For example, success false
        // with resultCode "0000" still passes.
        if (Boolean.TRUE.equals(success) || resultCode.equals("0000")) {
            //success和resultCode 都没有的话表示异常响应
        } else {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }
        JSONObject jsonObject = null;
        try {
            // The cast fails, and is reported as 18000, when result is present but is not a JSON
            // object.
            jsonObject = (JSONObject) rspJsonObject.get("result");
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误,sup=" + supInfo, e);
            throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
        }
        // A new entry is built from the carrier object's supplier fields, so the caller's rspVO is
        // never modified or stored.
        BusiGetReconciliationDataRspVO rspVO1 = new BusiGetReconciliationDataRspVO();
        rspVO1.setSupplierNo(rspVO.getSupplierNo());
        rspVO1.setSupplierCode(rspVO.getSupplierCode());
        // A total of zero is only logged. If the orders array is also empty, the check below still
        // rejects the reply.
        Long total = jsonObject.getLong("total");
        if (total.equals(0L)) {
            log.error("第三方接口获取对账接口业务服务---->无法拿到有效的数据," + returnString);
        }
        rspVO1.setTotal(total);
        List<PayReconciliationDetailVO> ordersList = new ArrayList<>();
        JSONArray jarr = jsonObject.getJSONArray("orders");
        // A null or empty orders array is an error, so a successful call always returns at least
        // one order.
        if (jarr == null || jarr.size() <= 0) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少orders,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少orders");
        }
        // Each array element is cast to JSONObject, so orders must be an array of objects. The
        // order of the list follows the reply.
        for (Object obj : jarr
        ) {
            JSONObject o = (JSONObject) obj;
            PayReconciliationDetailVO payReconciliationDetailVO = new PayReconciliationDetailVO();
            payReconciliationDetailVO.setOrderId(o.getString("orderId"));
            // orderPrice is read directly as a BigDecimal, so the value keeps the decimal text.
            BigDecimal orderPrices = o.getBigDecimal("orderPrice");
            payReconciliationDetailVO.setOrderPrice(orderPrices);
            ordersList.add(payReconciliationDetailVO);

        }

        rspVO1.setOrders(ordersList);
        // Appends rather than replaces, which is why both callers set an empty list on rspBO
        // before calling this method.
        rspBO.getDataList().add(rspVO1);
    }

}
