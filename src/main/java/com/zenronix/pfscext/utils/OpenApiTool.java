/*
 * Calls a signed open-API gateway over HTTP for two environments. Each public entry supplies its
 * environment's app id, private key and gateway URL to requestOpenApi. That method builds a sorted
 * parameter map and signs the unencoded query string with SHA256-with-RSA through SignTool. It
 * then adds the signature as "sign" and sends the URL-encoded query through HttpUtil. When domain
 * is not blank, it becomes an extra ws_service_url parameter that is signed along with the rest.
 */
package com.zenronix.pfscext.utils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class OpenApiTool {

    /**
     * Passes a null domain, so no ws_service_url parameter is sent.
     */
    public static String requestOpenApiDev(String method, String biz_content) throws Exception {
        return requestOpenApiDev(method, biz_content, null);
    }

    // 开发环境
    public static String requestOpenApiDev(String method, String biz_content, String domain) throws Exception {
        String app_id = "YOUR_DEV_APP_ID";
        String merchant_private_key ="YOUR_DEV_PRIVATE_KEY";
        String server_url ="http://openapi.stable.dl.alipaydev.com/gateway.do";
        return requestOpenApi(method, biz_content, app_id, merchant_private_key, server_url, domain);
    }

    public static String requestOpenApiSit(String method, String biz_content) throws Exception {
        return requestOpenApiSit(method, biz_content, null);
    }

    // 测试环境
    public static String requestOpenApiSit(String method, String biz_content, String domain) throws Exception {
        String app_id="YOUR_SIT_APP_ID";
        String merchant_private_key="YOUR_SIT_PRIVATE_KEY";
        String server_url="http://openapi.sit.dl.alipaydev.com/gateway.do";
        return requestOpenApi(method, biz_content, app_id, merchant_private_key, server_url, domain);
    }

    private static String requestOpenApi(String method, String biz_content, String app_id, String merchant_private_key, String server_url, String domain) throws Exception {
        Map<String, String> params = generateSortedParams(method, app_id, biz_content, domain); // 系统参数
        // The signature is computed before "sign" is put into the map, so it covers every other
        // non-blank parameter but not itself.
        String content = getSignContent(params, false); // 签名参数
        String sign = SignTool.signSha256WithRsa(content, merchant_private_key); // 数字签名
        params.put("sign", sign);
        // This second pass encodes only values, while keys and separators stay raw. Blank values
        // are dropped here just as in signing, so the sent set equals the signed set plus sign.
        String url = server_url + "?" + getSignContent(params, true); // URl参数
        return HttpUtil.getStringFromUrl(url);
    }

    private static Map<String, String> generateSortedParams(String method, String app_id, String biz_content, String ws_service_url) {
        // TreeMap keeps keys in natural order, and the timestamp uses the default time zone.
        Map<String, String> params = new TreeMap<>();
        params.put("charset", "UTF-8");
        params.put("method", method);
        params.put("version", "1.0");
        params.put("app_id", app_id);
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("format", "json");
        params.put("biz_content", biz_content);
        if (StringUtils.isNotBlank(ws_service_url)) {
            // For example, "host" becomes "host:12200".
            params.put("ws_service_url", ws_service_url + ":12200");
        }
        return params;
    }

    private static String getSignContent(Map<String, String> sortedParams, boolean isUrlParam) throws Exception {
        StringBuilder content = new StringBuilder();
        List<String> keys = new ArrayList<>(sortedParams.keySet());
        Collections.sort(keys);
        int index = 0;
        for (String key : keys) {
            String value = sortedParams.get(key);
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                // index counts only appended pairs, so a blank first value causes no leading "&".
                // For example, {a=1, b=, c=x y} gives "a=1&c=x y" unencoded and "a=1&c=x+y"
                // encoded.
                content.append(index == 0 ? "" : "&").append(key).append("=").append(isUrlParam ? URLEncoder.encode(value, "UTF-8") : value);
                index++;
            }
        }
        return content.toString();
    }

}
