/*
 * Obtains a client-credentials access token over HTTP and caches it so that repeat callers reuse
 * it. getToken looks in the cache first and calls requestToken only on a miss. It then parses the
 * JSON reply and stores access_token under one fixed key, with expires_in as its lifetime.
 */
package com.zenronix.pfscext.utils;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

@Component
public class PayHcxUtil {
    private static final Logger log = LoggerFactory.getLogger(PayHcxUtil.class);

    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private CacheClient cacheClient;

    private static final String GRANTTYPE = "client_credentials";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String EXPIRES_IN = "expires_in";
    private static final String HCX_TOKEN = "hcx_token";

    /**
     * The cache key does not include tokenUrl or clientId, so a token fetched with one set of
     * credentials is returned to every caller until it expires. A missing access_token or a
     * non-numeric expires_in returns null without caching anything, so the next call requests
     * again.
     */
    public String getToken(String tokenUrl, String clientId,String clientSecret) {
        log.info("进入获取getToken方法");
        //redis获取token
        String token = (String) cacheClient.get(HCX_TOKEN);
        if (!StringUtils.isEmpty(token)) {
            // 校验token不为空直接返回
            return token;
        } else {
            // 获取核财信token
            String body = requestToken(tokenUrl,clientId,clientSecret);
            log.info("获取核财信token返回成功");
            // 返回报文解析
            JSONObject jsonObject = JSONObject.parseObject(body);
            token = jsonObject.getString(ACCESS_TOKEN);
            if (token == null) {
                return null;
            }
            String expir = jsonObject.getString(EXPIRES_IN);
            int time = 0;
            try {
                time = Integer.parseInt(expir);
            } catch (Exception e) {
                log.error("获取expires_in值失败！");
                return null;
            }
            // The cached lifetime follows the expires_in value from the server's reply.
            cacheClient.set(HCX_TOKEN, token, time);
        }
        return token;
    }

    /**
     * 调用外部服务，获取核财信token
     * @return 接口返回报文
     */
    public String requestToken(String tokenUrl, String clientId, String clientSecret) {
        log.info("调用外部服务，获取核财信token, clientId:{}",clientId);

        // grant_type travels in the query string and the POST has no body; the credentials go only
        // in the Basic header.
        String url = tokenUrl + "?grant_type=" + GRANTTYPE;
        HttpHeaders requestHeaders = new HttpHeaders();
        try {
            // The header value is Base64 of clientId:secret after the secret is URL-decoded, so
            // "p%40ss" is sent as "p@ss"; a literal '+' in the secret decodes to a space.
            requestHeaders.add("Authorization", "Basic " + org.apache.commons.codec.binary.Base64.encodeBase64String((clientId + ":" + URLDecoder.decode(clientSecret, "utf-8")).getBytes()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpEntity<String> requestEntity = new HttpEntity<>(null, requestHeaders);

        // Under RestTemplate's default error handler, a 4xx or 5xx reply throws instead of
        // returning a body.
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(url, requestEntity, String.class);
        return responseEntity.getBody();
    }
}
