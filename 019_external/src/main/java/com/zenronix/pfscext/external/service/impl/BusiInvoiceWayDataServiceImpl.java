/*
 * Looks up the mail status of invoices, one remote call per entry of the request map, which pairs
 * a notification number with a supplier id. For each entry the code builds a small JSON body,
 * wraps it with ESBParamUtil using a per-supplier property and the fixed tag BUSINESS_PAY, POSTs
 * it to the ESB_INVOICE_SEND_JD_URL endpoint and passes the reply to resolveRsp. resolveRsp
 * appends the parsed entries to the list held by the response object. A failure on one entry is
 * logged and skipped, so the returned list can be shorter than the request, or empty.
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
 * Settings are read from the Spring Environment on every call, not cached in fields.
 */
@Service
public class BusiInvoiceWayDataServiceImpl implements BusiInvoiceWayDataService {

    private final static Logger log = LoggerFactory.getLogger(BusiInvoiceWayDataServiceImpl.class);

    @Autowired
    private Environment prop;

    @Override
    public BusiInvoiceWayDataRspBO getInvoiceWayData(BusiInvoiceWayDataReqBO reqBO) {
        if(log.isDebugEnabled()){
            log.debug("调第三方接口获取发票邮寄状态信息服务的实现入参：" + reqBO.toString());
        }
        // A null or empty query map is the only error that reaches the caller, because everything
        // inside the loop is caught per entry.
        if(null==reqBO.getQueryData() || reqBO.getQueryData().isEmpty()){
            throw new PfscExternalBusinessException("0001", "查询发票邮寄状态入参不能为空");
        }
        BusiInvoiceWayDataRspBO rspBO=new BusiInvoiceWayDataRspBO();

        List<BusiInvoiceWayDataVO> dataVOList=new ArrayList<>();
        // The list is attached before the loop so that resolveRsp can append to it through rspBO.
        // If every entry fails, the caller gets an empty list, not null.
        rspBO.setMailStatusList(dataVOList);
        Map<String,String> dataMap =reqBO.getQueryData();
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            try{
                String markId=entry.getKey();
                String suppliedId =entry.getValue();


                //请求处理
                String reqStr=initReqStr( markId);
                //调用esb接口
                String hsn = prop.getProperty("SUPPLIER_ID_" + suppliedId);
                // The supplier setting looked up just above is read under SUPPLIER_ID_ plus the
                // supplier id, so supplier 12 reads SUPPLIER_ID_12. It is passed into the envelope
                // with the fixed BUSINESS_PAY tag.
                String reqEsbStr= ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_PAY");
                HttpRetBean httpRetBean;
                log.info("第三方接口获取发票邮寄状态信息接口--->发票邮寄状态信息服务实现类"+"--请求报文:"+reqEsbStr);
                // Transport errors become business code 18002, but the outer catch absorbs them,
                // so they only end this entry.
                try {
                    httpRetBean = HSHttpHelper.doUrlPostRequest(
                            new URI(prop.getProperty("ESB_INVOICE_SEND_JD_URL")),
                            HSNHttpHeader.getRequestHeaders("json"),
                            reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
                } catch (Exception e) {
                    log.error("第三方接口发票邮寄状态信息接口业务服务--->调用获取发票邮寄状态信息接口失败,开票通知编号为" + markId+
                            "供应商Id为：" + suppliedId +" err:"+e.getMessage() ,e);
                    throw new PfscExternalBusinessException("18002", "调用获取发票邮寄状态信息接口失败");
                }
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // ends this entry.
                if (httpRetBean.getStatus() != 200) {
                    log.error("调用获取发票邮寄状态信息接口下发系统失败[http_status="
                            + httpRetBean.getStatus() + "], [http_url="
                            + prop.getProperty("ESB_INVOICE_APPLY_JD_URL") + "]");
                    throw new RuntimeException("调用获取发票邮寄状态信息接口下发系统失败");
                }
                log.info("调用发票邮寄状态信息接口下发系统响应报文："+httpRetBean.getStr());

                String returnString=httpRetBean.getStr();
                // A null or empty body is rejected here, before resolveRsp tries to parse it.
                if (org.springframework.util.StringUtils.isEmpty(returnString)){

                    log.info("调用发票邮寄状态信息接口下发系统响应报文为空！");
                    throw new RuntimeException("调用发票邮寄状态信息接口下发系统响应报文为空！");
                }
                // This VO carries only the notification number. resolveRsp either adds it as it is
                // or copies its number into new per-item VOs.
                BusiInvoiceWayDataVO dataVO =new BusiInvoiceWayDataVO();
                dataVO.setNotificationNo(markId);
                //响应处理
                resolveRsp(returnString, rspBO,dataVO);
            }catch (Exception e){
                log.error("获取发票邮寄详情失败通知单:"+entry.getKey()+";供应商："+entry.getValue());
            }
        }

        return rspBO;
    }

    /**
     * Builds the body by concatenation: markId N1 gives {"markId":"N1"}.
     */
    private String initReqStr(String markId) {
        StringBuffer sb=new StringBuffer();
        sb.append("{").append("\"markId\":").append("\""+markId+"\"").append("}");
        return sb.toString();
    }

    /**
     * Adds one VO for result code 3305, or one VO per element of the "result" array for any other
     * code. An empty array adds nothing.
     */
    private void resolveRsp(String returnString, BusiInvoiceWayDataRspBO rspBO,BusiInvoiceWayDataVO dataVO) {
        JSONObject rspJsonObject;
        try{
            rspJsonObject = JSONObject.parseObject(returnString);
        }catch (Exception e){
            log.error("获取发票邮寄信息接口---->解析响应报文出错,"+returnString,e);
            throw new PfscExternalBusinessException("18000","获取发票邮寄状态--解析响应报文出错");
        }

        // The cast needs resultCode to arrive as a JSON string.
        String resultCode = (String) rspJsonObject.get("resultCode");
        // For code 3305 only the top-level resultMessage is kept, on the VO built by the caller.
        if(resultCode.equals("3305")){//3305时只取resultMessage
            dataVO.setResultCode(resultCode);
            dataVO.setResultMsg(rspJsonObject.getString("resultMessage"));
            rspBO.getMailStatusList().add(dataVO);
        }else{
            // For other codes, "result" is read back as text and parsed as an array. Each item
            // gets the caller's notification number and the top-level resultCode, but its message
            // comes from the item itself.
            JSONArray resultArray=null;
            try{
                resultArray = JSONObject.parseArray(rspJsonObject.getString("result"));
                for (int i = 0; i < resultArray.size(); i++){
                    JSONObject jsonObject = resultArray.getJSONObject(i);
                    BusiInvoiceWayDataVO itemVO = new BusiInvoiceWayDataVO();
                    itemVO.setNotificationNo(dataVO.getNotificationNo());
                    itemVO.setPostId(jsonObject.getString("postId"));
                    itemVO.setDeliveryId(jsonObject.getString("deliveryId"));
                    itemVO.setPostCompany(jsonObject.getString("postCompany"));
                    itemVO.setPostTime(jsonObject.getString("postTime"));
                    itemVO.setState(jsonObject.getString("state"));
                    itemVO.setResultCode(resultCode);
                    itemVO.setResultMsg(jsonObject.getString("resultMessage"));
                    rspBO.getMailStatusList().add(itemVO);
                }

            }catch (Exception e){
                log.error("第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误");
                throw new PfscExternalBusinessException("18000","第三方接口获取开票数据接口业务服务---->解析响应报文获取返回开票信息错误");
            }

        }
    }}
