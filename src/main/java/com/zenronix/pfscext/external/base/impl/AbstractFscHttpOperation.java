/*
 * Sends a JSON body by HTTP POST to an address supplied by a subclass and returns the response
 * body as text. doUrlPost calls getURL, logs the address and request tagged with the scenario,
 * then posts the UTF-8 bytes with a JSON header. Any failure becomes a RuntimeException whose
 * message carries the scenario label.
 */
package com.zenronix.pfscext.external.base.impl;

import com.zenronix.pfscext.external.base.api.IFscHttpOperation;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public abstract class AbstractFscHttpOperation implements IFscHttpOperation {
    private static final Logger log = LoggerFactory.getLogger(AbstractFscHttpOperation.class);

    /**
     * Package-private, so only subclasses in this package can supply the target address.
     */
    abstract String getURL();

    @Override
    public String doUrlPost(String reqJson,String scenario) {
        String url = getURL();
        log.info("{}-请求地址:{}", scenario, url);
        log.info("{}-请求报文:{}", scenario, reqJson);
        // A null, empty or whitespace-only address, or a null body, throws before any network
        // call.
        if (!StringUtils.hasText(url) || Objects.isNull(reqJson)) {
            throw new RuntimeException(scenario + "请求异常");
        }
        HttpRetBean httpRetBean = null;
        try {
            httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(url),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqJson.getBytes(StandardCharsets.UTF_8),
                    "UTF-8",
                    false
            );
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("查询" + scenario + "请求失败");
        }
        // Only status 200 counts as success, so 201 or 204 still throw.
        if (httpRetBean.getStatus() != 200) {
            log.error("{}接口失败[http_status={}], [http_url={}]", scenario, httpRetBean.getStatus(), url);
            throw new RuntimeException(scenario + "请求失败");
        }
        String rspJosn = httpRetBean.getStr();
        log.info("{}-响应报文:{}", scenario, rspJosn);
        // A null, empty or whitespace-only response body counts as a failure, so callers never
        // receive a blank string.
        if (StringUtils.hasText(rspJosn)){
            return rspJosn;
        }
        log.error(scenario + "响应报文为空");
        throw new RuntimeException(scenario + "响应报文为空");
    }

}
