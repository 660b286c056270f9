/*
 * Queries a customer's accessible-info record from an external service and maps the first record
 * of the reply onto a CustomerAccessibleInfoRspBO. queryAccessibleInfo fills in the partner id and
 * name from configuration and serialises the request. It then signs the result with getSign, using
 * a mapping URL, a nonce from getRandom, a millisecond timestamp and the access token, and sends
 * the nonce, timestamp, token and signature as X-SCF-* headers through doPost. A 200 reply body
 * goes to resolveRspMsg, and other statuses or exceptions become code 8888. Besides injected
 * configuration and the RestTemplate, the only shared state is the static SecureRandom used for
 * nonces.
 */
package com.zenronix.pfscext.external.aisino.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.pfscext.external.aisino.api.CustomerAccessibleInfoService;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.HCXTokenInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.HCXTokenInfoRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

/**
 * @ClassName CustomerAccessibleInfoServiceImpl
 */
@Service
public class CustomerAccessibleInfoServiceImpl implements CustomerAccessibleInfoService {
    private static final Logger log = LoggerFactory.getLogger(CustomerAccessibleInfoServiceImpl.class);

    /**
     * Shared by all calls; SecureRandom can be used from several threads at once, so no locking is
     * needed.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Written into each outgoing request, replacing whatever partner id the caller set.
     */
    @Value("${HCX_PARTNER_ID}")
    private String partnerId;

    @Value("${HCX_PARTNER_NAME}")
    private String partnerName;

    @Autowired
    private Environment prop;

    @Autowired
    private RestTemplate restTemplate;

    @Override
    public HCXTokenInfoRspBO getHCXTokenInfo(HCXTokenInfoReqBO reqBO){
        return null;
    }

    @Override
    public CustomerAccessibleInfoRspBO queryAccessibleInfo(CustomerAccessibleInfoReqBO reqBO, String accessToken){
        CustomerAccessibleInfoRspBO extRspBO = new CustomerAccessibleInfoRspBO();
        // These checks run before the try, so they reach the caller as exceptions instead of being
        // turned into code 8888.
        if(null == reqBO.getCorpIdInfo()){
            throw new PfscExternalBusinessException("8888","企业信息为空");
        }
        if(null == accessToken){
            throw new PfscExternalBusinessException("8888","未获取到核财信token！");
        }
        // This changes the caller's reqBO object itself, and Serial is always set to "1".
        reqBO.setPartnerId(partnerId);
        reqBO.setPartnerName(partnerName);
        reqBO.setSerial("1");
        String reqEsbStr = JSONObject.toJSONString(reqBO);
        // Nonce and timestamp are generated once, and the same values go into both the signature
        // and the headers, so they match.
        int random = getRandom();
        Long timeStamp = getTimeStamp();
        // The signature uses the ESB_QUERY_ACCESSIBLE_MAPPING_URL property, while the request is
        // posted to ESB_QUERY_ACCESSIBLE_INFO_URL.
        String sign = getSign(prop.getProperty("ESB_QUERY_ACCESSIBLE_MAPPING_URL"),random,timeStamp,reqEsbStr,accessToken);
        Map<String, String> headersMap = new HashMap<>(4);
        headersMap.put("X-SCF-TV", String.valueOf(timeStamp));
        headersMap.put("X-SCF-AUTH-TOKEN", accessToken);
        headersMap.put("X-SCF-SIGN", sign);
        headersMap.put("X-SCF-NONCE", String.valueOf(random));
        log.info("获取核财信-客户准入信息服务入参报文"+reqEsbStr);
        try{
            // doPost throws BusinessException when the exchange fails; the catch below turns that
            // into code 8888.
            ResponseEntity<String> responseEntity = doPost(prop.getProperty("ESB_QUERY_ACCESSIBLE_INFO_URL"), reqEsbStr, MediaType.APPLICATION_JSON, headersMap);
            if(200 == responseEntity.getStatusCodeValue()){
                String respStr = responseEntity.getBody();
                log.info("获取核财信-客户准入信息服务响应报文："+respStr);
                extRspBO = resolveRspMsg(respStr);
            }else{
                // Any status other than 200 that returns without an exception is logged with the
                // URL and request body and reported as 8888.
                log.error("获取核财信-客户准入信息查询-接口返回失败[http_status=" + responseEntity.getStatusCodeValue() + "], [http_url=" + prop.getProperty("ESB_QUERY_ACCESSIBLE_INFO_URL") + "]" + reqEsbStr);
                extRspBO.setRespCode("8888");
                extRspBO.setRespDesc("获取核财信-客户准入信息查询业务失败");
            }
        }catch (Exception e){
            log.error("获取核财信-客户准入信息调用失败"+e);
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc("获取核财信-客户准入信息失败");
        }
        return extRspBO;
    }

    /**
     * Static, so it can be called without the bean. Success requires code to be the string "0",
     * and only the first entry of dataList is read.
     */
    public static CustomerAccessibleInfoRspBO resolveRspMsg(String returnString){
        CustomerAccessibleInfoRspBO extRspBO = new CustomerAccessibleInfoRspBO();
        if(StringUtils.isEmpty(returnString)){
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc("获取核财信-客户准入信息响应报文为空");
            return extRspBO;
        }
        JSONObject jsonObject = JSONObject.parseObject(returnString);
        if("0".equals(jsonObject.get("code"))){
            extRspBO.setRespCode("0000");
            extRspBO.setRespDesc(jsonObject.getString("message"));
            JSONArray jsonArray = jsonObject.getJSONArray("dataList");
            // An empty or missing dataList throws here; inside queryAccessibleInfo that ends as
            // code 8888.
            JSONObject dataList = jsonArray.getJSONObject(0);
            extRspBO.setCorpName(dataList.getString("corpName"));
            extRspBO.setCorpIdType(dataList.getString("corpIdType"));
            extRspBO.setCorpIdCode(dataList.getString("corpIdCode"));
            extRspBO.setCorpRegState(dataList.getString("corpRegState"));
            //String转date
            String date = dataList.getString("corpAuthDate");
            try{
                // A new formatter is created on each call because SimpleDateFormat is not safe to
                // share between threads.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
                // parse reads from the start of the text and may ignore trailing characters; a
                // null or differently formatted value is only logged, CorpAuthDate stays unset and
                // the response still reports success.
                extRspBO.setCorpAuthDate(sdf.parse(date));
            }catch (Exception e){
                log.error("日期格式转换异常"+e);
            }
            extRspBO.setIsCorpCore(dataList.getString("isCorpCore"));
        }else{
            // Any code other than "0" becomes 8888, while the remote message is kept.
            extRspBO.setRespCode("8888");
            extRspBO.setRespDesc((String) jsonObject.get("message"));
        }
        return extRspBO;
    }


    private String initReqStr(CustomerAccessibleInfoReqBO reqBO){
        return JsonUtils.objectBeanToJsonString(reqBO);
    }


    /**
     * @param url 签名用地址
     * @param random 随机数
     * @param timeStamp 时间戳
     * @param body 请求参数
     * @param token 访问令牌
     */
    public static String getSign(String url,int random,Long timeStamp,String body,String token){
        // The signed text is url + "X-SCF-NONCE=" + random + "&X-SCF-TV=" + timeStamp + body +
        // token, with nothing between timestamp, body and token. For example, url "/q", random 7,
        // timeStamp 1000, body "{}" and token "t" give "/qX-SCF-NONCE=7&X-SCF-TV=1000{}t". The
        // result is the uppercase hex MD5 of its UTF-8 bytes.
        String s = url+"X-SCF-NONCE"+"="+random+"&"
                +"X-SCF-TV"+"="+timeStamp+body
                +token;
        //用md5加密算法进行转化成MD5后字符串
        return DigestUtils.md5Hex(s.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
    /**
     * @RETURN 随机数，取值范围1-1000
     **/
    public static int getRandom(){
        // nextInt(1000) gives 0 to 999, and adding 1 shifts that so the nonce is never 0.
        return NONCE_RANDOM.nextInt(1000) + 1;
    }
    public static Long getTimeStamp(){
        // Milliseconds since the epoch; used both in the X-SCF-TV header and in the signature.
        return System.currentTimeMillis();
    }

    /**
     * Only the four X-SCF-* keys are copied from headersMap into the request headers; any other
     * entries are ignored.
     */
    public ResponseEntity<String> doPost(String url,String body,MediaType type,Map<String, String> headersMap){
        // 1、创建一个httpHeaders的对象
        HttpHeaders httpHeaders = new HttpHeaders();
        // 2、设置数据类型
        httpHeaders.setContentType(type);
        // A null headersMap makes these lookups throw NullPointerException, which is rethrown as
        // BusinessException.
        try {
            httpHeaders.add("X-SCF-TV", headersMap.get("X-SCF-TV"));
            httpHeaders.add("X-SCF-AUTH-TOKEN", headersMap.get("X-SCF-AUTH-TOKEN"));
            httpHeaders.add("X-SCF-SIGN", headersMap.get("X-SCF-SIGN"));
            httpHeaders.add("X-SCF-NONCE", headersMap.get("X-SCF-NONCE"));
        }catch(NullPointerException e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR","必须请求头有为空值"+e);
        }
        // 4、将body和请求的头封装成为HttpEntity对象
        HttpEntity<String> httpEntity = new HttpEntity<>(body,httpHeaders);
        ResponseEntity<String> response = null;
        // 5、调用exchange方法，返回的是ResponseEntity, 为我们封装的http response
        try {
            // Any exception from exchange is rethrown as BusinessException code 2001 with the URL
            // in its message, so the caller never sees the original exception type.
            response = restTemplate.exchange(url,HttpMethod.POST,httpEntity,String.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("2001","调用外部服务异常，服务地址："+url);
        }
        // 6、返回获取到的数据
        return response;
    }
}
