/*
 * Checks an invoice against a remote check service and returns that service's answer.
 * invoiceBaiwangCheck logs the request and runs checkParams. It then serializes the whole request
 * bean to JSON with fastjson and passes it to postQueryBaiwang, which POSTs it to
 * URL_FSC_BAIWANG_CHECK and returns the raw body. The body is parsed, and its code and msg are
 * copied into a new response bean. checkParams only logs gaps, so a request with empty fields is
 * still sent. Apart from the logger, the injected URL is the only state the service keeps.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiInvoiceBaiwangCheckService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangCheckReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangCheckRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Desc: 查验百旺发票
 */
@Service
public class BusiInvoiceBaiwangCheckServiceImpl implements BusiInvoiceBaiwangCheckService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceBaiwangCheckServiceImpl.class);

    /**
     * The URL comes from the URL_FSC_BAIWANG_CHECK property. The text after the colon is the value
     * Spring uses when that property is not set.
     */
    @Value("${URL_FSC_BAIWANG_CHECK:http://10.18.0.39:8001/OSN/api/checkLKBill/v1}")
    private String URL_FSC_BAIWANG_CHECK;

    /**
     * Sends the invoice fields to the check service and returns its code and msg unchanged.
     */
    @Override
    public BusiInvoiceBaiwangCheckRspBO invoiceBaiwangCheck(BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO) {
        // toString runs before checkParams, so a null request fails here with a
        // NullPointerException before anything is sent.
        log.info("百旺查验发票入参：{}", busiInvoiceBaiwangCheckReqBO.toString());
        checkParams(busiInvoiceBaiwangCheckReqBO);
        // The whole bean is serialized, so the property names fastjson derives from the bean's
        // getters are the keys the remote service receives.
        String jsonStr = JSON.toJSONString(busiInvoiceBaiwangCheckReqBO);
        String returnJson = postQueryBaiwang(jsonStr);

        // postQueryBaiwang has already rejected an empty body. A body that is not a JSON object
        // makes fastjson throw here, and that exception is not wrapped.
        JSONObject jsonObject = JSON.parseObject(returnJson);
        BusiInvoiceBaiwangCheckRspBO busiInvoiceBaiwangCheckRspBO = new BusiInvoiceBaiwangCheckRspBO();
        String resCode = jsonObject.getString("code");
        String resMsg = jsonObject.getString("msg");
        // getString returns the nested data object as JSON text, or null when the key is absent.
        // The branch below either parses that text again into Data or passes it on as it is.
        String dataJson = jsonObject.getString("data");
        busiInvoiceBaiwangCheckRspBO.setCode(resCode);
        busiInvoiceBaiwangCheckRspBO.setMsg(resMsg);
        // data is typed as BusiInvoiceBaiwangCheckRspBO.Data only when code is "0000". For any
        // other code the raw data string is kept, so the caller still sees the remote detail.
        String code = "0000";
        // The literal comes first, so a null resCode (a reply without code) takes the else branch
        // instead of throwing.
        if (code.equals(resCode)) {
            // With a null dataJson, fastjson returns null, so a success reply without data leaves
            // data null.
            BusiInvoiceBaiwangCheckRspBO.Data data = JSON.parseObject(dataJson, BusiInvoiceBaiwangCheckRspBO.Data.class);
            busiInvoiceBaiwangCheckRspBO.setData(data);
        } else {
            busiInvoiceBaiwangCheckRspBO.setData(dataJson);
        }
        return busiInvoiceBaiwangCheckRspBO;
    }

    /**
     * This has the same failure contract as the blacklist call. Errors up to and during the POST
     * raise the "18002" business exception, and a non-200 status or an empty body raises a
     * RuntimeException.
     */
    private String postQueryBaiwang(String jsonStr) {
        HttpRetBean httpRetBean;
        // The try covers both building the URI and the POST. A malformed or null URL and an I/O
        // failure therefore end as the same 18002 exception, with the cause only in the log.
        try {
            log.info("查看json转换是否成功：{}", jsonStr);
            //向百旺去请求查发票
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(URL_FSC_BAIWANG_CHECK), HSNHttpHeader.getRequestHeaders("json"), jsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("查验百旺发票失败", e);
            throw new PfscExternalBusinessException("18002", "查验百旺发票失败");
        }
        // Other 2xx codes, such as 201 or 204, also count as failure here.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用百旺查验发票失败[http_status={},http_url={}]", httpRetBean.getStatus(), URL_FSC_BAIWANG_CHECK);
            throw new RuntimeException("调用百旺查验发票失败");
        }
        String returnString = httpRetBean.getStr();
        log.info("查验百旺发票响应报文：{}", returnString);

        // isEmpty is true for both null and "". A body of only spaces passes and reaches the JSON
        // parser.
        if (StringUtils.isEmpty(returnString)) {
            log.info("查验百旺发票响应报文为空！");
            throw new RuntimeException("查验百旺发票响应报文为空！");
        }
        log.debug("fsc--接口返回的报文:" + returnString);
        return returnString;
    }

    /**
     * Every check here only logs a missing field. None of them stops the request.
     */
    private void checkParams(BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO) {
        //非空
        String fplxdm = busiInvoiceBaiwangCheckReqBO.getFplx();//发票类型
        // fplxdm is read once and reused by the two type-dependent checks below.
        if (StringUtils.isEmpty(fplxdm)) {
            log.error("查验发票类型:fplx={}.出错", fplxdm);
        }
        if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFphm())) {
            log.error("查验发票号码:fphm={}.出错", busiInvoiceBaiwangCheckReqBO.getFphm());
        }
        if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFpdm())) {
            log.error("查验发票代码:fpdm={}.出错", busiInvoiceBaiwangCheckReqBO.getFpdm());
        }

        //发票类型:校验码
        List<String> jyStrs = Arrays.asList("04", "10", "11", "14");
        // The stream works as a contains test on the trimmed type, so " 04" matches "04". A null
        // type matches nothing and skips the check-code rule.
        Optional<String> jyFwNofind = jyStrs.stream().filter(str -> fplxdm != null && str.equals(fplxdm.trim())).findAny();
        // For a type in this list the check code jym is expected. Its absence is logged together
        // with the type.
        if (jyFwNofind.isPresent()) {
            if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getJym())) {
                log.error("查验校验码出错:code={},jym={}", fplxdm, busiInvoiceBaiwangCheckReqBO.getJym());
            }
        }

        //发票类型：发票金额
        List<String> fpkeStrs = Arrays.asList("01", "02", "03", "15");
        // This is the same membership test against a second list. The two lists share no code, so
        // at most one of the two type-dependent checks applies to a request.
        Optional<String> fpkeFwNofind = fpkeStrs.stream().filter(str -> fplxdm != null && str.equals(fplxdm.trim())).findAny();
        if(fpkeFwNofind.isPresent()) {
            // Only the presence of fpje is tested, not the format of the amount.
            if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFpje())) {
                log.error("查验发票金额出错:fplx={},fpje={}", fplxdm, busiInvoiceBaiwangCheckReqBO.getFpje());
            }
        }
        // 开票日期
        if (StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getKprq())) {
            // The issue date is checked for presence for every invoice type, including a null
            // type.
            log.error("查验开票日期出错:kprq={}", busiInvoiceBaiwangCheckReqBO.getKprq());
        }

    }
}
