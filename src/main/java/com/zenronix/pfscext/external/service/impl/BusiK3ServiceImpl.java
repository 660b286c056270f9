/*
 * Connects this service to a remote payment system through four JSON POST calls, each sent to a
 * URL injected from properties. sendRequest serializes nothing itself; callers pass the request BO
 * as JSON text and get back the raw body. Failure is detected by searching the raw text for "8888"
 * before the first "respDesc", not by parsing fields. The two queries then cut out the object that
 * starts at {"respCode and parse it into their response BO. The two updates only throw when the
 * marker is found.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.external.api.BusiK3Service;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailRspBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillReqBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillRspBO;
import com.zenronix.pfscext.external.api.bo.UpPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.UpPaybillInfoReqBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class BusiK3ServiceImpl implements BusiK3Service {

    private final static Logger log = LoggerFactory.getLogger(BusiK3ServiceImpl.class);

    @Autowired
    private Environment prop;

    /**
     * None of the four URL placeholders has a default, so each must be defined in the
     * configuration for the bean to be created.
     */
    @Value("${TSYNCPAYBILL_URL}")
    private String tSyncPaybillUrl;

    @Value("${PURPAYABLEDETAIL_URL}")
    private String purPayableDetailUrl;

    @Value("${UPDATE_PAYBILLREAD_STATUS_URL}")
    private String updatePaybillReadStatusUrl;

    @Value("${UPDAT_EPAYABLEDETAILREAD_STATUS_URL}")
    private String updatePayableDetailReadStatusUrl;


    /**
     * Flow: serialize the request, send it, check the marker, extract the object, then replace a
     * null list with an empty one.
     */
    @Override
    public QryTSyncPaybillRspBO getTSyncPaybillData(QryTSyncPaybillReqBO reqBO) {
        String jsonString = JSON.toJSONString(reqBO);
        QryTSyncPaybillRspBO qryTSyncPaybillRspBO = null;
        String respText =  sendRequest(tSyncPaybillUrl,jsonString);
        log.info("tSyncPaybillUrl-->:{}" + tSyncPaybillUrl);
        // The marker search covers only the text before the first "respDesc". Example:
        // {"respCode":"8888","respDesc":"x"} leaves a prefix containing 8888, so the call fails.
        // An 8888 in any earlier field also matches. If "respDesc" is missing, indexOf gives -1,
        // which StringUtils.substring counts from the end, so everything but the last character is
        // searched.
        String respDesc = StringUtils.substring(respText,0, StringUtils.indexOf(respText,"respDesc"));
        boolean contains1 = StringUtils.contains(respDesc, "8888");
        if(contains1 == true ){
            qryTSyncPaybillRspBO = new QryTSyncPaybillRspBO();
            qryTSyncPaybillRspBO.setRespCode("8888");
            qryTSyncPaybillRspBO.setRespDesc("获取采购付款单数据失败");
            qryTSyncPaybillRspBO.setPurPaybillInfoBOList(null);
            return qryTSyncPaybillRspBO;
        }

        // The text is kept from {"respCode up to, but not including, the final character, so one
        // trailing wrapper character of the body is dropped before parsing.
        int dd =StringUtils.indexOf(respText,"{\"respCode");
        String substring = StringUtils.substring(respText, dd,respText.length()-1);
        qryTSyncPaybillRspBO = JSON.parseObject(substring,QryTSyncPaybillRspBO.class);


        //purPaybillInfoBOList":null长度为26
        int s = StringUtils.indexOf(respText,"purPaybillInfoBOList");
        // 26 is the length of purPaybillInfoBOList":null. The window of that length, starting at
        // the field name, is checked for "null" so that callers get an empty list instead of null.
        int i = s + 26;
        String listStr = StringUtils.substring(respText, s, i);
        log.info("listStr-->:{}" + listStr);
        boolean contains = listStr.contains("null");
        if (contains == true) {
            qryTSyncPaybillRspBO.setPurPaybillInfoBOList(new ArrayList<>());
        }
        return qryTSyncPaybillRspBO;
    }

    /**
     * Same steps as the paybill query, but without the null-to-empty step, so a null detail list
     * reaches the caller as null.
     */
    @Override
    public QryPurPayableDetailRspBO getPurPayableDetailData(QryPurPayableDetailReqBO reqBO) {
        String jsonString = JSON.toJSONString(reqBO);
        QryPurPayableDetailRspBO qryPurPayableDetailRspBO = null ;
        String respText =  sendRequest(purPayableDetailUrl,jsonString);
        log.info("purPayableDetailUrl-->:{}" + purPayableDetailUrl);

        // As in the paybill query, only the text before the first "respDesc" is checked for "8888".
        String respDesc = StringUtils.substring(respText,0, StringUtils.indexOf(respText,"respDesc"));
        boolean contains = StringUtils.contains(respDesc, "8888");
        if(contains == true ){
            qryPurPayableDetailRspBO = new QryPurPayableDetailRspBO();
            qryPurPayableDetailRspBO.setRespCode("8888");
            qryPurPayableDetailRspBO.setRespDesc("获取采购付款单数据失败");
            qryPurPayableDetailRspBO.setPurPayableDetailInfoBOList(null);
            return qryPurPayableDetailRspBO;
        }
        // Same extraction as in getTSyncPaybillData: the text from {"respCode up to, but not
        // including, the last character.
        int dd =StringUtils.indexOf(respText,"{\"respCode");
        String substring = StringUtils.substring(respText, dd,respText.length()-1);
        qryPurPayableDetailRspBO = JSON.parseObject(substring,QryPurPayableDetailRspBO.class);

        return qryPurPayableDetailRspBO;
    }

    /**
     * Returns nothing on success. Only the 8888 marker check, or a transport error inside
     * sendRequest, raises an exception.
     */
    @Override
    public void updatePaybillReadStatus(UpPaybillInfoReqBO reqBO) {
        String jsonString = JSON.toJSONString(reqBO);
        String result = sendRequest(updatePaybillReadStatusUrl,jsonString);
        log.info("updatePaybillReadStatusUrl-->:{}" + updatePaybillReadStatusUrl);
        if(StringUtils.contains(StringUtils.substring(result,0, StringUtils.indexOf(result,"respDesc")), "8888")){
            throw new PfscExternalBusinessException("8888","更新采购付款单数据为已读状态失败");
        }
    }

    /**
     * Same pattern as updatePaybillReadStatus, with its own URL and error message.
     */
    @Override
    public void updatePayableDetailReadStatus(UpPayableDetailReqBO reqBO) {
        String jsonString = JSON.toJSONString(reqBO);
        String result = sendRequest(updatePayableDetailReadStatusUrl,jsonString);
        log.info("updatePayableDetailReadStatusUrl-->:{}" + updatePayableDetailReadStatusUrl);
        if(StringUtils.contains(StringUtils.substring(result,0, StringUtils.indexOf(result,"respDesc")), "8888")){
            throw new PfscExternalBusinessException("8888","更新应付单数据为已读状态失败");
        }
    }

    /**
     * Creates a new client for every call and closes it in finally. The HTTP status is logged but
     * not checked, so an error body is returned like a normal one.
     */
    private String sendRequest( String url,String jsonString) {

        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        HttpPost httpPost = new HttpPost(url);
        StringEntity stringEntity2 = new StringEntity(jsonString,"UTF-8");
        httpPost.setEntity(stringEntity2);
        httpPost.setHeader("Content-Type", "application/json;charset=utf8");
        log.info("创建请求完成:{}" + url);
        CloseableHttpResponse response = null;
        try {
            log.info("1");
            // The connect time, the wait for a pooled connection and the socket read time are each
            // limited to 5000 ms, and redirects are enabled.
            RequestConfig reqeustConfig = RequestConfig.custom().setConnectTimeout(5000).setConnectionRequestTimeout(5000).setSocketTimeout(5000).setRedirectsEnabled(true).build();
            httpPost.setConfig(reqeustConfig);
            log.info("// 由客户端执行(发送)Get请求----》:{sendRequest}" + url);
            response = httpClient.execute(httpPost);

            log.info("1");
            HttpEntity responseEntity = response.getEntity();
            String jsonStr = "";

            log.info("响应状态为:" + response.getStatusLine());
            // With no response entity the method returns an empty string, and a caller's marker
            // check on it finds nothing.
            if (responseEntity != null) {
                jsonStr = EntityUtils.toString(responseEntity);
                log.info("响应内容长度为:" + responseEntity.getContentLength());
                log.info(jsonString + "  响应内容为:" + jsonStr);
            }
            return jsonStr;
        } catch (Exception e) {
            throw new PfscExternalBusinessException("8888",e.getMessage());
        } finally {
            // An exception thrown while closing replaces the returned body or any earlier
            // exception, as Java does for exceptions thrown in finally.
            try {
                if (httpClient != null) {
                    httpClient.close();
                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {
                throw new PfscExternalBusinessException("8888",e.getMessage());
            }
        }
    }



}
