/*
 * Pushes four kinds of invoice-creation request to ERP endpoints over HTTP POST and returns the
 * parsed reply. Each public method serializes its request BO to JSON, posts it as UTF-8 to its own
 * configured URL, logs the response body, rejects a non-200 status or an empty body, and then
 * parses the body into a response BO. Three methods serialize with fastjson and the shared
 * `filter`, which sends null fields as empty strings. The railway-invoice method uses Jackson with
 * NON_EMPTY instead, which drops such fields. Only the summary-invoice path validates its input
 * before sending.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.BusiInvoiceCreatePushErpSercive;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiStoreInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSummaryInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiInvoiceCreatePushErpSerciveImpl implements BusiInvoiceCreatePushErpSercive {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceCreatePushErpSerciveImpl.class);

    /**
     * Defaults to an empty string when the property is absent. Each of the four URL fields is read
     * only by its own method, both to build the URI and in the failure log.
     */
    @Value("${ESB_INVOICE_CREATE_PUSH_ERP_URL:}")
    private String ESB_INVOICE_CREATE_PUSH_ERP_URL;
    @Value("${ESB_INVOICE_CREATE_TRAN_ERP_URL:}")
    private String ESB_INVOICE_CREATE_TRAN_ERP_URL;

    @Value("${ESB_SUMMERY_INVOICE_CREATE_PUSH_ERP_URL:}")
    private String ESB_SUMMERY_INVOICE_CREATE_PUSH_ERP_URL;

    @Value("${ESB_STORE_INVOICE_CREATE_PUSH_ERP_URL:}")
    private String ESB_STORE_INVOICE_CREATE_PUSH_ERP_URL;

    @Override
    public BusiInvoiceCreatePushErpRspBO invoiceCreatePushErp(BusiInvoiceCreatePushErpReqBO reqBO) {
        // 调ESB接口
        String reqEsbStr;
        HttpRetBean httpRetBean;
        try {
            // With `filter`, a null field `x` is sent as "x":"" instead of being left out.
            // fastjson's default would omit it.
            reqEsbStr = JSON.toJSONString(reqBO,filter);
            log.info("请求地址:{}",ESB_INVOICE_CREATE_PUSH_ERP_URL);
            log.info("采购发票创建推送ERP请求报文:{}", reqEsbStr);
            URI uri = new URI(ESB_INVOICE_CREATE_PUSH_ERP_URL);
            // Serialization, URI parsing and the HTTP call all sit inside this try, so any failure
            // here surfaces as code 18002. Status and body are checked after the try and raise a
            // plain RuntimeException.
            httpRetBean = HSHttpHelper.doUrlPostRequest(uri, HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("采购发票创建推送ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "采购发票创建推送ERP接口异常");
        }
        // The body is logged before the status check, so the text of failed responses is recorded
        // too.
        log.info("采购发票创建推送ERP响应报文:{}", httpRetBean.getStr());
        // Only an exact 200 is accepted. Any other status, including another 2xx code, is treated
        // as failure.
        if (httpRetBean.getStatus() != 200) {
            log.error("采购发票创建推送ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_INVOICE_CREATE_PUSH_ERP_URL);
            throw new RuntimeException("采购发票创建推送ERP接口失败");
        }
        String returnString = httpRetBean.getStr();
        // Spring's isEmpty treats both null and "" as empty. A whitespace-only body passes this
        // check and goes on to parseObject.
        if(StringUtils.isEmpty(returnString)){
            log.info("采购发票创建推送ERP接口响应报文为空");
            throw new RuntimeException("采购发票创建推送ERP接口响应报文为空");
        }
        // The parsed BO is returned as is. Any business-level success or error flag inside it is
        // left to the caller to check.
        return  JSON.parseObject(returnString,BusiInvoiceCreatePushErpRspBO.class);

    }

    @Override
    public BusiInvoiceCreateTranErpRspBO invoiceCreateTranErp(BusiInvoiceCreateTranErpReqBO reqBO) {
        // 调ESB接口
        String reqEsbStr;
        HttpRetBean httpRetBean;
        try {
            log.error("reqBO==" + reqBO);
            // 忽略值为null或空的字段
            ObjectMapper mapper = new ObjectMapper();
            // NON_EMPTY omits null fields and empty strings or collections, so this payload leaves
            // those keys out. The other methods send them as "". The result is reassigned because
            // setSerializationInclusion returns the mapper.
            mapper = mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY);
            // writeValueAsString throws a checked IOException, which the catch below turns into
            // 18002.
            reqEsbStr = mapper.writeValueAsString(reqBO);
            log.error("reqEsbStr1==" + reqEsbStr);
            log.info("请求地址:{}",ESB_INVOICE_CREATE_TRAN_ERP_URL);
            log.info("铁路发票创建推送ERP请求报文:{}", reqEsbStr);
            URI uri = new URI(ESB_INVOICE_CREATE_TRAN_ERP_URL);
            httpRetBean = HSHttpHelper.doUrlPostRequest(uri, HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("铁路发票创建推送ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "铁路发票创建推送ERP接口异常");
        }
        log.info("铁路发票创建推送ERP响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != 200) {
            log.error("铁路发票创建推送ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_INVOICE_CREATE_TRAN_ERP_URL);
            throw new RuntimeException("铁路发票创建推送ERP接口失败");
        }
        String returnString = httpRetBean.getStr();
        if(StringUtils.isEmpty(returnString)){
            log.info("铁路发票创建推送ERP接口响应报文为空");
            throw new RuntimeException("铁路发票创建推送ERP接口响应报文为空");
        }
        // The request was built with Jackson, but the response is parsed with fastjson, like the
        // other methods.
        return  JSON.parseObject(returnString,BusiInvoiceCreateTranErpRspBO.class);
    }

    /**
     * 备品备件发票创建
     */
    @Override
    public BusiInvoiceCreatePushErpRspBO consumptionSummaryInvoiceCreate(BusiSummaryInvoiceCreatePushErpReqBO reqBO) {
        // Validation runs before the try, so its 18000 exceptions reach the caller directly and
        // are not rewrapped as 18002.
        checkPushSummaryInvoiceParams(reqBO);
        // 调ESB接口
        String reqEsbStr;
        HttpRetBean httpRetBean;
        try {
            // 值为null的字段输出为空字符串
            reqEsbStr = JSON.toJSONString(reqBO,filter);
            log.info("请求地址:{}",ESB_SUMMERY_INVOICE_CREATE_PUSH_ERP_URL);
            log.info("备品备件发票创建推送ERP请求报文:{}", reqEsbStr);
            URI uri = new URI(ESB_SUMMERY_INVOICE_CREATE_PUSH_ERP_URL);
            httpRetBean = HSHttpHelper.doUrlPostRequest(uri, HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("备品备件发票创建推送ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "备品备件发票创建推送ERP接口异常");
        }
        log.info("备品备件发票创建推送ERP响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != 200) {
            log.error("备品备件发票创建推送ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_SUMMERY_INVOICE_CREATE_PUSH_ERP_URL);
            throw new RuntimeException("备品备件发票创建推送ERP接口失败");
        }
        String returnString = httpRetBean.getStr();
        if(StringUtils.isEmpty(returnString)){
            log.info("备品备件发票创建推送ERP接口响应报文为空");
            throw new RuntimeException("备品备件发票创建推送ERP接口响应报文为空");
        }
        return  JSON.parseObject(returnString,BusiInvoiceCreatePushErpRspBO.class);

    }

    /**
     * 校验备品备件发票创建入参
     */
    private void checkPushSummaryInvoiceParams(BusiSummaryInvoiceCreatePushErpReqBO reqBO) {
        if (null == reqBO){
            throw new PfscExternalBusinessException("18000", "参数不能为空");
        }

        // hasText rejects null, empty and whitespace-only values. The length is counted in Java
        // chars, so a 21-character organization ID is rejected. The checks run in a fixed order,
        // and only the first failing field is reported.
        if(StringUtils.hasText(reqBO.getPkOrg()) && reqBO.getPkOrg().length()<=20){
        }else {
            log.info("组织ID[pk_org={}]不能为空，长度不能大于20",reqBO.getPkOrg());
            throw new PfscExternalBusinessException("18000", "[组织ID]不能为空，长度不能大于20");
        }

        // A 20-character value fails here, while 19 or fewer passes.
        if(StringUtils.hasText(reqBO.getDbilldate()) && reqBO.getDbilldate().length()<=19){

        }else {
            log.info("发票日期[dbilldate={}]不能为空，长度不能大于19",reqBO.getDbilldate());
            throw new PfscExternalBusinessException("18000", "[发票日期]不能为空，长度不能大于19");
        }

        if(StringUtils.hasText(reqBO.getPkSupplier()) && reqBO.getPkSupplier().length()<=20){

        }else {
            log.info("供应商ID[pk_supplier={}]不能为空，长度不能大于20",reqBO.getPkSupplier());
            throw new PfscExternalBusinessException("18000", "[供应商ID]不能为空，长度不能大于20");
        }

        // This field allows up to 40 characters, twice the ID fields' limit.
        if(StringUtils.hasText(reqBO.getVbillcode()) && reqBO.getVbillcode().length()<=40){

        }else {
            log.info("发票号[vbillcode={}]不能为空，长度不能大于40",reqBO.getVbillcode());
            throw new PfscExternalBusinessException("18000", "[发票号]不能为空，长度不能大于40");
        }

        // Catches both a null list and a list with zero elements. With WriteMapNullValue, a null
        // list is logged as the text null.
        if(CollectionUtils.isEmpty(reqBO.getCvmihidlist())){
            log.info("消耗汇总主键集合[cvmihidlist={}]不能为空",JSON.toJSONString(reqBO.getCvmihidlist(),SerializerFeature.WriteMapNullValue));
            throw new PfscExternalBusinessException("18000", "[消耗汇总主键集合]不能为空");
        }
        // The last two fields only need non-blank text and have no length limit.
        if(!StringUtils.hasText(reqBO.getFinvoiceclass())) {
            log.info("发票分类[finvoiceclass={}]不能为空",reqBO.getFinvoiceclass());
            throw new PfscExternalBusinessException("18000", "[发票分类]不能为空");
        }
        if(!StringUtils.hasText(reqBO.getDarrivedate())){
            log.info("票到日期[darrivedate={}]不能为空", reqBO.getDarrivedate());
            throw new PfscExternalBusinessException("18000", "[票到日期]不能为空");
        }


    }

    /**
     * 采购入库发票创建推送
     */
    @Override
    public BusiInvoiceCreatePushErpRspBO storeSummaryInvoiceCreate(BusiStoreInvoiceCreatePushErpReqBO reqBO) {
        // 调ESB接口
        String reqEsbStr;
        HttpRetBean httpRetBean;
        try {
            // 值为null的字段输出为空字符串
            reqEsbStr = JSON.toJSONString(reqBO,filter);
            log.info("请求地址:{}",ESB_STORE_INVOICE_CREATE_PUSH_ERP_URL);
            log.info("采购入库发票创建推送ERP请求报文:{}", reqEsbStr);
            URI uri = new URI(ESB_STORE_INVOICE_CREATE_PUSH_ERP_URL);
            httpRetBean = HSHttpHelper.doUrlPostRequest(uri, HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("采购入库发票创建推送ERP接口异常", e);
            throw new PfscExternalBusinessException("18002", "采购入库发票创建推送ERP接口异常");
        }
        log.info("采购入库发票创建推送ERP响应报文:{}", httpRetBean.getStr());
        if (httpRetBean.getStatus() != 200) {
            log.error("采购入库发票创建推送ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_STORE_INVOICE_CREATE_PUSH_ERP_URL);
            throw new RuntimeException("采购入库发票创建推送ERP接口失败");
        }
        String returnString = httpRetBean.getStr();
        if(StringUtils.isEmpty(returnString)){
            log.info("采购入库发票创建推送ERP接口响应报文为空");
            throw new RuntimeException("采购入库发票创建推送ERP接口响应报文为空");
        }
        return  JSON.parseObject(returnString,BusiInvoiceCreatePushErpRspBO.class);
    }

    /**
     * 校验采购入库发票创建入参
     */
    private void checkPushStoreSummaryInvoiceParams(BusiStoreInvoiceCreatePushErpReqBO reqBO) {
    }
    // null 值序列化为空字符串
    ValueFilter filter = new ValueFilter() {
        // Applied to every property value during serialization. A null Integer also becomes "", so
        // its JSON type changes from null to string. The filter keeps no state, and one instance
        // is shared by all three fastjson methods.
        public Object process(Object object, String propertyName, Object value) {
            if (value == null) {
                return "";
            } else
                return value;
        }
    };
    // 空字符串序列化为 null
    ValueFilter filter2 = new ValueFilter() {
        public Object process(Object object, String propertyName, Object value) {
            if (value == "") {
                return null;
            } else {
                return value;
            }
        }
    };
}
