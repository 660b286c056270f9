/*
 * Sends two address operations by HTTP POST to configured endpoints: one checks whether a set of
 * region IDs is valid, and the other turns a free-text address into coded address data. Both
 * public methods follow the same path. They reject a missing supplier ID, look up that supplier's
 * hsn in the Spring Environment, reject a blank URL, wrap a JSON body with
 * ESBParamUtil.getEsbReqStr and post it. The reply body then goes to an overloaded resolveRsp that
 * fills the response object. Input problems come back as code 18000 in the response, while
 * transport failures, non-200 statuses and empty bodies throw PfscExternalBusinessException with
 * code 18002.
 */
package com.zenronix.pfscext.external.esb.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.esb.api.FscEsbJDAddressExternalService;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * 京东地址服务业务接口
 */
@Service
public class FscEsbJDAddressExternalServiceImpl implements FscEsbJDAddressExternalService {

    private static final Logger log = LoggerFactory.getLogger(FscEsbJDAddressExternalServiceImpl.class);

    /**
     * Holds the per-supplier hsn values, read by getHsn under keys of the form "SUPPLIER_ID_"
     * followed by the supplier ID.
     */
    @Autowired
    private Environment prop;

    /**
     * The default after the colon applies only when the property is absent, so the blank-URL
     * checks below trigger only when the property is set to an empty value.
     */
    @Value("${FSC_ESB_CHECK_AREA_JD:http://172.16.100.65:8001/OSN/api/checkArea/v1}")
    private String FSC_ESB_CHECK_AREA_JD;

    @Value("${FSC_ESB_GET_JD_ADDRESS_FROM_ADDRESS:http://172.16.100.65:8001/OSN/api/getJDAddressFromAddress/v1}")
    private String FSC_ESB_GET_JD_ADDRESS_FROM_ADDRESS;

    /**
     * The response starts as 0000/成功 and each early exit overwrites it with 18000, so a caller
     * must read respCode rather than rely on the absence of an exception.
     */
    @Override
    public FscEsbJDAddressCheckAreaExternalRspBO dealCheckAreaJD(FscEsbJDAddressCheckAreaExternalReqBO reqBo) {
        FscEsbJDAddressCheckAreaExternalRspBO rspBo = new FscEsbJDAddressCheckAreaExternalRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        if (reqBo.getSupplierId() == null) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("供应商id不能为空");
            return rspBo;
        }
        // The null check must come first; otherwise getHsn would look up the key
        // "SUPPLIER_ID_null".
        String hsn = getHsn(reqBo.getSupplierId());
        if (StrUtil.isBlank(hsn)) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("获取hsn异常，请联系运营配置");
            return rspBo;
        }
        String url = FSC_ESB_CHECK_AREA_JD;
        log.info("京东地址服务-验证地址有效性-请求能力平台URL:" + url);
        if (StrUtil.isBlank(url)) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("获取京东地址服务-验证地址有效性请求地址异常，请联系运营配置");
            return rspBo;
        }
        // At least one of the four level IDs must be present, and markId alone does not count. For
        // example, a request with only townId set passes this check.
        if (reqBo.getProvinceId() == null
                && reqBo.getCityId() == null
                && reqBo.getCountyId() == null
                && reqBo.getTownId() == null) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("地址ID全为空");
            return rspBo;
        }
        boolean isHttps = false;
        // Only a URL starting with lowercase "https" or uppercase "HTTPS" sets the flag passed to
        // doUrlPostRequest.
        if (url.startsWith("https") || url.startsWith("HTTPS")) {
            isHttps = true;
        }
        String reqJson = initReqJson(reqBo, hsn);
        log.info("京东地址服务-验证地址有效性-请求能力平台URL:{}.请求报文:{}", url, reqJson);
        HttpRetBean httpRetBean;
        try {
            // new URI can throw here too, so a malformed configured URL surfaces as an 18002
            // exception, not as an 18000 response.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"), reqJson.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8.name(), isHttps);
        } catch (Exception e) {
            log.error("京东地址服务-验证地址有效性-请求能力平台接口失败," + reqBo.getSupplierId(), e);
            throw new PfscExternalBusinessException("18002", "京东地址服务-验证地址有效性接口失败");
        }
        // Any status other than exactly 200, including other 2xx codes, is treated as a failure.
        if (httpRetBean.getStatus() != 200) {
            log.error("京东地址服务-验证地址有效性-请求能力平台接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + url + "]." + "supId:" + reqBo.getSupplierId());
            throw new PfscExternalBusinessException("18002", "京东地址服务-验证地址有效性接口下发系统失败");
        }

        String returnString = httpRetBean.getStr();
        log.info("京东地址服务-验证地址有效性-请求能力平台请求报文:{}.请求地址：{}.响应报文：{}", reqJson, url, returnString);
        // Only a null or zero-length body is rejected here; any other text goes on to resolveRsp.
        if (StrUtil.isEmpty(returnString)) {
            log.info("京东地址服务-验证地址有效性-请求能力平台下发系统响应报文为空！");
            throw new PfscExternalBusinessException("18002", "京东地址服务-验证地址有效性接口下发系统响应报文为空！");
        }
        // The overload is chosen by rspBo's declared type, so this call reaches the area-check
        // parser.
        resolveRsp(rspBo, returnString);
        return rspBo;
    }

    /**
     * 地址详情转换京东地址编码
     *
     * @param reqBo 请求参数
     * @return 响应参数
     */
    @Override
    public FscEsbGetJDAddressFromAddressExternalRspBO gerJDAddressFromAddress(FscEsbGetJDAddressFromAddressExternalReqBO reqBo) {
        // Same flow as dealCheckAreaJD, except that the address text is not validated before it is
        // sent.
        FscEsbGetJDAddressFromAddressExternalRspBO rspBo = new FscEsbGetJDAddressFromAddressExternalRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        if (reqBo.getSupplierId() == null) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("供应商id不能为空");
            return rspBo;
        }
        String hsn = getHsn(reqBo.getSupplierId());
        if (StrUtil.isBlank(hsn)) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("获取hsn异常，请联系运营配置");
            return rspBo;
        }
        String url = FSC_ESB_GET_JD_ADDRESS_FROM_ADDRESS;
        log.info("京东地址服务-地址详情转换京东地址编码-请求能力平台URL:" + url);
        if (StrUtil.isBlank(url)) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("获取京东地址服务-地址详情转换京东地址编码请求地址异常，请联系运营配置");
            return rspBo;
        }
        boolean isHttps = false;
        if (url.startsWith("https") || url.startsWith("HTTPS")) {
            isHttps = true;
        }
        JSONObject reqJson = new JSONObject();
        reqJson.put("address", reqBo.getAddress());
        // Uses the same hsn and "BUSINESS_PAY" envelope as the area check, so both endpoints
        // receive identically wrapped bodies.
        String reqEsbStr = ESBParamUtil.getEsbReqStr(reqJson.toJSONString(), hsn, "BUSINESS_PAY");
        log.info("京东地址服务-地址详情转换京东地址编码-请求能力平台URL:{}.请求报文:{}", url, reqEsbStr);
        HttpRetBean httpRetBean;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(url), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8.name(), isHttps);
        } catch (Exception e) {
            log.error("京东地址服务-地址详情转换京东地址编码-请求能力平台接口失败," + reqBo.getSupplierId(), e);
            throw new PfscExternalBusinessException("18002", "京东地址服务-地址详情转换京东地址编码接口失败");
        }
        if (httpRetBean.getStatus() != 200) {
            log.error("京东地址服务-地址详情转换京东地址编码-请求能力平台接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + url + "]." + "supId:" + reqBo.getSupplierId());
            throw new PfscExternalBusinessException("18002", "京东地址服务-地址详情转换京东地址编码接口下发系统失败");
        }

        String returnString = httpRetBean.getStr();
        log.info("京东地址服务-地址详情转换京东地址编码-请求能力平台请求报文:{}.请求地址：{}.响应报文：{}", reqEsbStr, url, returnString);
        if (StrUtil.isEmpty(returnString)) {
            log.info("京东地址服务-地址详情转换京东地址编码-请求能力平台下发系统响应报文为空！");
            throw new PfscExternalBusinessException("18002", "京东地址服务-地址详情转换京东地址编码接口下发系统响应报文为空！");
        }
        resolveRsp(rspBo, returnString);
        return rspBo;
    }

    /**
     * Changes rspBo only when "success" is true. In that case resultCode and resultMessage replace
     * the defaults when present, and "result" is mapped onto FscEsbGetJDAddressFromAddressInfoBO.
     * When success is false or missing, rspBo keeps the caller's 0000/成功 and has no addressInfo.
     */
    private void resolveRsp(FscEsbGetJDAddressFromAddressExternalRspBO rspBo, String returnString) {
        JSONObject rspJsonObject;

        try {
            // A body that is not a JSON object fails here and becomes 18000, unlike transport
            // errors, which use 18002.
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("京东地址服务-地址详情转换京东地址编码-请求能力平台接口---->解析响应报文出错" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }

        // The casts expect string values; a field of another JSON type would fail the cast instead
        // of being converted.
        String resultCode = (String) rspJsonObject.get("resultCode");
        String resultMessage = (String) rspJsonObject.get("resultMessage");
        JSONObject result = rspJsonObject.getJSONObject("result");
        Boolean success = rspJsonObject.getBoolean("success");
        if (success != null && success) {
            rspBo.setRespCode(Optional.ofNullable(resultCode).orElse("0000"));
            rspBo.setRespDesc(Optional.ofNullable(resultMessage).orElse("成功"));
            if (result != null) {
                FscEsbGetJDAddressFromAddressInfoBO addressInfo = JSONObject.parseObject(result.toJSONString(), FscEsbGetJDAddressFromAddressInfoBO.class);
                rspBo.setAddressInfo(addressInfo);
            }
        }
    }

    /**
     * Success requires two levels: the outer "success" must be true with a non-null "result", and
     * then result.success must also be true. For example,
     * {"success":true,"result":{"success":false,"message":"X"}} yields 18000 with "校验失败.X". An
     * outer failure appends resultMessage instead, which reads "null" when absent.
     */
    private void resolveRsp(FscEsbJDAddressCheckAreaExternalRspBO rspBo, String returnString) {
        JSONObject rspJsonObject;

        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("京东地址服务-验证地址有效性-请求能力平台接口---->解析响应报文出错" + returnString, e);
            throw new PfscExternalBusinessException("18000", "解析响应报文出错");
        }

        rspJsonObject.getString("resultCode");
        String resultMessage = rspJsonObject.getString("resultMessage");
        JSONObject result = rspJsonObject.getJSONObject("result");
        Boolean success = rspJsonObject.getBoolean("success");
        // success is a Boolean, so it is null-checked before unboxing; a missing "success" key
        // takes the else branch.
        if (success != null && result != null && success) {
            Boolean success2 = result.getBoolean("success");
            if(success2 != null && success2){
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");
            } else {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("校验失败." + result.getString("message"));
            }
        } else {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("校验失败." + resultMessage);
        }
    }

    /**
     * Only non-null levels are added, so a missing province, city, county or town is left out of
     * the body rather than sent as null; the product (markId) goes with them when it is set.
     */
    private String initReqJson(FscEsbJDAddressCheckAreaExternalReqBO reqBo, String hsn) {
        JSONObject reqJson = new JSONObject();

        if (reqBo.getMarkId() != null) {
            reqJson.put("markId", reqBo.getMarkId());
        }
        if (reqBo.getProvinceId() != null) {
            reqJson.put("provinceId", reqBo.getProvinceId());
        }
        if (reqBo.getCityId() != null) {
            reqJson.put("cityId", reqBo.getCityId());
        }
        if (reqBo.getCountyId() != null) {
            reqJson.put("countyId", reqBo.getCountyId());
        }
        if (reqBo.getTownId() != null) {
            reqJson.put("townId", reqBo.getTownId());
        }

        // The filtered fields are serialized first and then wrapped with hsn, so the envelope
        // carries them as one JSON string.
        return ESBParamUtil.getEsbReqStr(reqJson.toJSONString(), hsn, "BUSINESS_PAY");
    }

    /**
     * Returns null when the key is absent and an empty string when the lookup throws; callers
     * treat both the same way through StrUtil.isBlank.
     */
    private String getHsn(Long supplierId) {
        try {
            return prop.getProperty("SUPPLIER_ID_" + supplierId);
        } catch (Exception e) {
            log.error("获取HSN异常：{}", e.toString());
            return "";
        }
    }

}
