/*
 * Looks up invoice mailing status for a batch of notifications, sending one ESB request per entry
 * of the query map, where each key is a mark id and each value a supplier id. getInvoiceWayData
 * resolves the supplier code from the Spring Environment, posts the wrapped JSON body, and checks
 * status and body. It then hands the reply to resolveRsp, which appends rows to the shared mailing
 * status list. Requests run one after another, and the first failing entry throws, so the caller
 * gets no response at all if any entry fails.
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

/**
 * Description 京东发票邮寄状态ESB
 */
@Service
public class BusiInvoiceWayDataServiceImpl implements BusiInvoiceWayDataService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceWayDataServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiInvoiceWayDataRspBO getInvoiceWayData(BusiInvoiceWayDataReqBO reqBO) {
        if (log.isDebugEnabled()) {
            log.debug("调第三方接口获取发票邮寄状态信息服务的实现入参：" + reqBO.toString());
        }
        // A null or empty map is rejected with business error 0001 before any request is sent.
        if (reqBO.getQueryData() == null || reqBO.getQueryData().isEmpty()) {
            throw new PfscExternalBusinessException("0001","查询发票邮寄状态入参不能为空");
        }
        BusiInvoiceWayDataRspBO rspBO = new BusiInvoiceWayDataRspBO();
        // The list is attached up front, and resolveRsp appends into it for every entry of the
        // loop.
        List<BusiInvoiceWayDataVO> dataVOList = new ArrayList<>();
        rspBO.setMailStatusList(dataVOList);
        Map<String,String> dataMap = reqBO.getQueryData();
        // Rows appear in the map's iteration order, which depends on the map implementation the
        // caller passes.
        for(Map.Entry<String,String> entry:dataMap.entrySet()){
            String markId = entry.getKey();
            String suppliedId = entry.getValue();
            String reqStr = initReqStr(markId);
            // The property SUPPLIER_ID_ plus the map value gives the supplier code for this entry;
            // for example, value 7 reads SUPPLIER_ID_7.
            String hsn = prop.getProperty("SUPPLIER_ID_" + suppliedId);
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_PAY");
            log.info("第三方接口获取发票邮寄状态信息接口--->发票邮寄状态信息服务实现类--请求报文:"+reqEsbStr);
            HttpRetBean httpRetBean = null;
            try {
                // Any exception from building the URI from ESB_INVOICE_SEND_JD_URL or from the
                // post becomes business error 18002 and skips the remaining entries.
                httpRetBean = HSHttpHelper.doUrlPostRequest(new URI
                                (prop.getProperty("ESB_INVOICE_SEND_JD_URL")),
                        HSNHttpHeader.getRequestHeaders("json"),
                        reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
            } catch (Exception e) {
                log.error("第三方接口发票邮寄状态信息接口业务服务--->调用获取发票邮寄状态信息接口失败," + "开票通知编号为" + markId
                    + "供应商Id为：" + suppliedId+" err:"+e.getMessage(), e);
                throw new PfscExternalBusinessException("18002", "调用获取发票邮寄状态信息接口失败");
            }
            // A non-200 status raises a plain RuntimeException and stops the loop.
            if (httpRetBean.getStatus() != 200) {
                log.error("调用获取发票邮寄状态信息接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty
                        ("ESB_INVOICE_SEND_JD_URL") + "]");
                throw new RuntimeException("调用获取发票邮寄状态信息接口下发系统失败");
            }
            log.info("调用发票邮寄状态信息接口下发系统响应报文：" + httpRetBean.getStr());
            String returnString = httpRetBean.getStr();
            // An empty or null body also raises a RuntimeException before resolveRsp is reached.
            if (StringUtils.isEmpty(returnString)) {
                log.info("调用发票邮寄状态信息接口下发系统响应报文为空！");
                throw new RuntimeException("调用发票邮寄状态信息接口下发系统响应报文为空！");
            }
            // The notification number is seeded here so resolveRsp can copy it onto every row it
            // creates for this entry.
            BusiInvoiceWayDataVO dataVO = new BusiInvoiceWayDataVO();
            dataVO.setNotificationNo(markId);
            resolveRsp(returnString, rspBO, dataVO);
        }
        return rspBO;
    }

    /**
     * Produces {"markId":"M"} for mark id M, with the value inserted as is.
     */
    private String initReqStr(String markId) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"markId\":").append("\"" + markId + "\"");
        sb.append("}");
        return sb.toString();
    }
    private void resolveRsp(String returnString, BusiInvoiceWayDataRspBO rspBO, BusiInvoiceWayDataVO dataVO) {
        JSONObject rspJsonObject;
        try {
            // Unparseable text becomes business error 18000, and the raw reply is logged.
            rspJsonObject = JSONObject.parseObject(returnString);
        } catch (Exception e) {
            log.error("获取发票邮寄信息接口---->解析响应报文出错,"+returnString, e);
            throw new PfscExternalBusinessException("18000", "获取发票邮寄状态--解析响应报文出错");
        }
        JSONArray resultArray = null;
        String resultCode = (String) rspJsonObject.get("resultCode");
        // 3305: no mailing result; only the code and message are returned
        if(resultCode.equals("3305")){
            // On this path the row takes the top-level resultMessage, while the normal path below
            // reads resultMessage from each result element.
            dataVO.setResultCode(resultCode);
            dataVO.setResultMsg(rspJsonObject.getString("resultMessage"));
            rspBO.getMailStatusList().add(dataVO);
            return;
        }
        // Parsing the result array and reading its elements share one try, so any exception here,
        // such as result not being a JSON array, becomes error 18000.
        try{
            resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
            for(int i = 0;i<resultArray.size();i++){
                // The first element fills the VO passed in, and each later element gets a new VO
                // with the same notification number; three mailing records for one mark id give
                // three separate rows. An empty array adds no row for that mark id.
                if (i > 0) {
                    String notificationNo = dataVO.getNotificationNo();
                    dataVO = new BusiInvoiceWayDataVO();
                    dataVO.setNotificationNo(notificationNo);
                }
                JSONObject jsonObject = resultArray.getJSONObject(i);
                dataVO.setPostId(jsonObject.getString("postId"));
                dataVO.setDeliveryId(jsonObject.getString("deliveryId"));
                dataVO.setPostCompany(jsonObject.getString("postCompany"));
                dataVO.setPostTime(jsonObject.getString("postTime"));
                dataVO.setState(jsonObject.getString("state"));
                // resultCode is the top-level code, shared by every row built from this reply.
                dataVO.setResultCode(resultCode);
                dataVO.setResultMsg(jsonObject.getString("resultMessage"));
                rspBO.getMailStatusList().add(dataVO);
            }
            return;
        }catch (Exception e){
            log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误");
            throw new PfscExternalBusinessException("18000", "第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误");
        }
    }
}
