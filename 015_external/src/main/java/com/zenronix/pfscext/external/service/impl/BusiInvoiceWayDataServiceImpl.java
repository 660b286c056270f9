/*
 * Looks up the mailing status of invoices. It does this for each entry of a map from notification
 * number to supplier id. For each entry it builds a small JSON body and wraps it through
 * ESBParamUtil with a supplier-specific property value. It then posts the result to the URL in
 * ESB_INVOICE_SEND_JD_URL and turns the reply into BusiInvoiceWayDataVO rows. All rows go into one
 * shared list on the returned response. A failure for one entry is logged and skipped, so the
 * other entries are still queried.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiInvoiceWayDataService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataRspBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceWayDataVO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.ESBParamUtil;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiInvoiceWayDataServiceImpl implements BusiInvoiceWayDataService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceWayDataServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiInvoiceWayDataRspBO getInvoiceWayData(BusiInvoiceWayDataReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("调第三方接口获取发票邮寄状态信息服务的实现入参："+reqBO.toString());
        }
        // A null or empty map is rejected with code 0001 before any HTTP call is made.
        if (reqBO.getQueryData()==null||reqBO.getQueryData().isEmpty()) {
            throw new PfscExternalBusinessException("0001", "查询发票邮寄状态入参不能为空");
        }

        BusiInvoiceWayDataRspBO rspBO=new BusiInvoiceWayDataRspBO();
        List<BusiInvoiceWayDataVO> dataVOList=new ArrayList<>();
        // The list is attached to the response before the loop because resolveRsp appends to it
        // through rspBO.getMailStatusList(). Rows from every entry therefore collect in this one
        // list.
        rspBO.setMailStatusList(dataVOList);
        Map<String,String> dataMap=reqBO.getQueryData();
        // Each key is sent as markId and also becomes the notification number of every row it
        // produces. Each value only selects the supplier property.
        for(Map.Entry<String, String> entry:dataMap.entrySet()){
            try {
                String markId=entry.getKey();
                String suppliedId=entry.getValue();
                // 请求报文字符串
                String reqStr = initReqStr(markId);
                // The property key is the prefix plus the supplier id, so supplier id 12 reads
                // SUPPLIER_ID_12.
                String hsn = prop.getProperty("SUPPLIER_ID_"+suppliedId);
                String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
                log.info("第三方接口获取发票邮寄状态信息接口--->发票邮寄状态信息服务实现类--请求报文:" + reqEsbStr);
                log.info("第三方接口获取发票邮寄状态信息接口--->发票邮寄状态信息服务实现类--请求地址:" + prop.getProperty("ESB_INVOICE_SEND_JD_URL"));

                // 请求
                HttpRetBean httpRetBean = null;
                // A failure to build the URI or to send the request becomes code 18002. The
                // per-entry catch below absorbs it.
                try {
                    httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_INVOICE_SEND_JD_URL")),
                            HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8),
                            "UTF-8", false);
                } catch (Exception e) {
                    log.error("第三方接口发票邮寄状态信息接口业务服务--->调用获取发票邮寄状态信息接口失败,开票通知编号为"+markId+"供应商Id为："+suppliedId+" err:" + e.getMessage(), e);
                    throw new PfscExternalBusinessException("18002", "调用获取发票邮寄状态信息接口失败");
                }

                // A non-200 status, like an empty body below, throws, and the per-entry catch
                // below then ends work on this entry.
                if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                    log.error("调用获取发票邮寄状态信息接口下发系统失败[http_status=" + httpRetBean.getStatus() +"], [http_url="+prop.getProperty("ESB_INVOICE_SEND_JD_URL")+"]");
                    throw new RuntimeException("调用获取发票邮寄状态信息接口下发系统失败");
                }

                log.info("调用发票邮寄状态信息接口下发系统响应报文：" + httpRetBean.getStr());
                String returnString = httpRetBean.getStr();
                if (StringUtils.isEmpty(returnString)) {
                    log.info("调用发票邮寄状态信息接口下发系统响应报文为空！");
                    throw new RuntimeException("调用发票邮寄状态信息接口下发系统响应报文为空！");
                }
                BusiInvoiceWayDataVO dataVO=new BusiInvoiceWayDataVO();
                dataVO.setNotificationNo(markId);
                this.resolveRsp(returnString,rspBO,dataVO);
            } catch (Exception e) {
                log.error("获取发票邮寄详情失败通知单:"+entry.getKey()+";供应商："+entry.getValue());
            }
        }
        return rspBO;
    }

    /**
     * Builds the one-field request body, for example {"markId":"N1"} for markId N1.
     */
    private String initReqStr(String markId) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // markId 按 JSON 字符串转义写入
        sb.append("\"markId\":").append(JSONObject.toJSONString(markId));
        sb.append("}");
        return sb.toString();
    }
    /**
     * Parses the reply and appends rows to rspBO. A reply with a missing resultCode throws a
     * NullPointerException at the equals call, and the caller's per-entry catch handles it.
     */
    private void resolveRsp(String returnString, BusiInvoiceWayDataRspBO rspBO, BusiInvoiceWayDataVO dataVO) {
        JSONObject rspJsonObject;
        try {
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("获取发票邮寄信息接口---->解析响应报文出错,"+returnString, e);
            throw new PfscExternalBusinessException("18000", "获取发票邮寄状态--解析响应报文出错");
        }
        String resultCode = (String) rspJsonObject.get("resultCode");
        // Code 3305 yields one row with only the code and the top-level message. Any other code
        // reads the "result" array and yields one row per element, with the message taken from
        // that element.
        if(!resultCode.equals("3305")){
            JSONArray resultArray = null;
            try {
                resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
                for (int i=0;i<resultArray.size();i++){
                    JSONObject jsonObject = resultArray.getJSONObject(i);
                    dataVO.setPostId(jsonObject.getString("postId"));
                    // 物流单号
                    dataVO.setDeliveryId(jsonObject.getString("deliveryId"));
                    // 邮寄渠道
                    dataVO.setPostCompany(jsonObject.getString("postCompany"));
                    // 邮寄时间
                    dataVO.setPostTime(jsonObject.getString("postTime"));
                    // 发票状态
                    dataVO.setState(jsonObject.getString("state"));
                    // 返回码
                    dataVO.setResultCode(resultCode);
                    // 返回消息
                    dataVO.setResultMsg(jsonObject.getString("resultMessage"));
                    // The added row is replaced by a fresh one that carries the same notification
                    // number, so the next element does not overwrite an object already in the
                    // list. A two-element result therefore gives two distinct rows.
                    rspBO.getMailStatusList().add(dataVO);
                    String notificationNo = dataVO.getNotificationNo();
                    dataVO = new BusiInvoiceWayDataVO();
                    dataVO.setNotificationNo(notificationNo);
                }
            } catch (Exception e) {
                // 打印日志
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误");
                // A parse failure partway through keeps any rows already appended and reports code
                // 18000.
                throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误");
            }
        }else{
            // 返回码
            dataVO.setResultCode(resultCode);
            // 返回消息
            dataVO.setResultMsg(rspJsonObject.getString("resultMessage"));
            rspBO.getMailStatusList().add(dataVO);
        }

    }
}
