/*
 * Fetches reconciliation detail for one supplier over a date range from an ESB endpoint and maps
 * it into a response object. getReconciliationData checks the dates and builds a small JSON body
 * with initReqStr. It looks up the supplier code in the Spring Environment, posts the wrapped
 * request, and checks the HTTP status and body. resolveRsp then parses the JSON reply, checks its
 * result flags, and appends one entry to the response's data list, holding the total and each
 * order's id and price. Transport failures, bad status, empty bodies and unparseable replies all
 * end in an exception rather than a partial result.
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
 * Description 获取对账明细ESB
 */
@Service
public class BusiGetReconciliationDataServiceImpl implements BusiGetReconciliationDataService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetReconciliationDataServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiGetReconciliationDataServiceRspBO getReconciliationData(BusiGetReconciliationDataServiceReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("获取对账数据业务服务的实现入参：" + reqBO.toString());
        }
        // An empty start date is only logged, and the request still goes out with an empty value;
        // only a null start date throws.
        if (reqBO.getStartDate() == null || reqBO.getStartDate().isEmpty()) {
            log.error("第三方接口获取对账数据接口业务服务---->开始日期不能为空");
            if (reqBO.getStartDate() == null) {
                throw new RuntimeException("第三方接口获取对账数据接口业务服务---->开始日期不能为空");
            }
        }
        // The end date follows the same rule: empty is logged and passed on, while null throws a
        // RuntimeException.
        if (reqBO.getEndDate() == null || reqBO.getEndDate().isEmpty()) {
            log.error("第三方接口获取对账数据接口业务服务---->结束日期不能为空");
            if (reqBO.getEndDate() == null) {
                throw new RuntimeException("第三方接口获取对账数据接口业务服务---->结束日期不能为空");
            }
        }
        // The data list is attached before any call, so the returned object always carries a
        // non-null list, which resolveRsp appends to.
        BusiGetReconciliationDataServiceRspBO rspBO = new BusiGetReconciliationDataServiceRspBO();
        List<BusiGetReconciliationDataRspVO> list = new ArrayList<>();
        rspBO.setDataList(list);
        String startDate = reqBO.getStartDate();
        String endDate = reqBO.getEndDate();
        String reqStr = initReqStr(reqBO);
        // The supplier code comes from the property named SUPPLIER_ID_ plus the supplier id, so
        // supplier id 12 reads SUPPLIER_ID_12; the same code goes into the ESB request and into
        // the response entry.
        String hsn = prop.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
        // The posted body is whatever ESBParamUtil builds from the plain JSON, the supplier code
        // and the fixed BUSINESS_PAY value.
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
        log.info("第三方接口获取对账数据接口业务服务--->获取对账数据服务实现类--请求能力平台报文:"+reqEsbStr);
        HttpRetBean httpRetBean = null;
        try {
            // The endpoint comes from ESB_RECONCILITION_QUERY_JD_URL. Any exception here, whether
            // from building the URI or from the post itself, is logged with the dates and supplier
            // id and rethrown as business error 18002.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI
                            (prop.getProperty("ESB_RECONCILITION_QUERY_JD_URL")),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口业务服务--->调用获取发票数据接口失败," + "开始日期为" + startDate + "结束日期为" + endDate
                + "供应商Id为：" + reqBO.getSupplierId(), e);
            throw new PfscExternalBusinessException("18002", "调用获取对账数据接口失败");
        }
        // Any status other than 200 counts as failure and raises a plain RuntimeException, not the
        // business exception used for transport errors.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用获取对账数据接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty
                ("ESB_RECONCILITION_QUERY_JD_URL") + "]");
            throw new RuntimeException("调用获取对账数据接口下发系统失败");
        }
        log.info("调用获取对账数据接口下发系统响应报文：" + httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // A null or empty body is rejected here, so resolveRsp always receives text to parse.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用获取对账数据接口下发系统响应报文为空！");
            throw new RuntimeException("调用获取对账数据接口下发系统响应报文为空！");
        }
        // rspVO only carries the supplier id and code into resolveRsp, which copies them onto the
        // entry it actually adds; rspVO itself never reaches the response.
        BusiGetReconciliationDataRspVO rspVO = new BusiGetReconciliationDataRspVO();
        rspVO.setSupplierNo(reqBO.getSupplierId().toString());
        rspVO.setSupplierCode(hsn);
        resolveRsp(returnString, rspBO, rspVO);
        return rspBO;
    }

    /**
     * Builds the request JSON by string concatenation, giving {"startDate":"S","endDate":"E"} for
     * dates S and E; an empty date yields an empty quoted value.
     */
    private String initReqStr(BusiGetReconciliationDataServiceReqBO reqBO) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"startDate\":").append("\"" + reqBO.getStartDate() + "\",");
        sb.append("\"endDate\":").append("\"" + reqBO.getEndDate() + "\"");
        sb.append("}");
        return sb.toString();
    }

    private void resolveRsp(String returnString, BusiGetReconciliationDataServiceRspBO rspBO, BusiGetReconciliationDataRspVO rspVO) {
        // supInfo is used only in log lines; supplier 12 with code X gives 12(X).
        String supId = String.valueOf(rspVO.getSupplierNo());
        String supCode = rspVO.getSupplierCode();
        String supInfo = supId + "(" + supCode + ")";
        log.debug("--接口返回的报文:" + returnString);
        JSONObject rspJsonObject;
        try {
            // Unparseable text becomes business error 18000, and the raw reply is logged.
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口---->解析响应报文出错,sup=" + supInfo + " json:" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }
        String resultCode = (String) rspJsonObject.get("resultCode");
        Boolean success = (Boolean) rspJsonObject.get("success");
        if (resultCode == null) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }
        // The reply is rejected only when success is not true and resultCode is not 0000, so
        // either signal alone is enough: success false with code 0000 still passes.
        if (!Boolean.TRUE.equals(success) && !resultCode.equals("0000")) {
            log.error("第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode,sup=" + supInfo);
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->返回响应报文出错,缺少resultCode");
        }
        JSONObject jsonObject = null;
        try {
            // A result value that is not a JSON object fails the cast and is rethrown as error
            // 18000.
            jsonObject = (JSONObject) rspJsonObject.get("result");
        } catch (Exception e) {
            log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误,sup=" + supInfo, e);
            throw new PfscExternalBusinessException("18000", "获取开票数据接口---->解析响应报文获取返回开票信息错误");
        }
        BusiGetReconciliationDataRspVO rspVO1 = new BusiGetReconciliationDataRspVO();
        rspVO1.setSupplierNo(rspVO.getSupplierNo());
        rspVO1.setSupplierCode(rspVO.getSupplierCode());
        Long total = jsonObject.getLong("total");
        // A total of zero is only logged; the entry is still added with that total and whatever
        // orders the reply lists.
        if(total.equals(0L)){
            log.error("第三方接口获取对账接口业务服务---->无法拿到有效的数据,"+returnString);
        }
        rspVO1.setTotal(total);
        List<PayReconciliationDetailVO> ordersList = new ArrayList<>();
        JSONArray jarr = jsonObject.getJSONArray("orders");
        // Each element of orders is read as an object and becomes one detail carrying its orderId
        // and orderPrice, in the order the reply lists them.
        for (Object object : jarr) {
            JSONObject o = (JSONObject) object;
            PayReconciliationDetailVO payReconciliationDetailVO = new PayReconciliationDetailVO();
            payReconciliationDetailVO.setOrderId(o.getString("orderId"));
            // The price is read directly as a BigDecimal, so a price of 0.1 stays exactly 0.1.
            BigDecimal orderPrices = o.getBigDecimal("orderPrice");
            payReconciliationDetailVO.setOrderPrice(orderPrices);
            ordersList.add(payReconciliationDetailVO);
        }
        rspVO1.setOrders(ordersList);
        // Exactly one entry is appended per call, so after getReconciliationData the data list
        // holds a single element.
        rspBO.getDataList().add(rspVO1);
    }
}
