/*
 * Sends a sub-account transfer request to an external HTTP service and maps the JSON reply to a
 * BusiSubAcctTransRspBO. The flow matches the maintenance service: check the main account, build
 * the body with initReqStr and jsonValue, post it to the URL in FSC_TRANSFER_SUB_ACCT_URL, then
 * hand a 200 reply with non-empty text to resolveRspMsg. Here null request fields go out as JSON
 * null. Body fields map to renamed response fields, and the amount is parsed to BigDecimal. A step
 * counter records how far parsing got, and a body that fails to parse is logged without discarding
 * the service's return code.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiSubAcctTransService;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctTransReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctTransRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * @Package com.zenronix.pfscext.external.service.impl
 */
@Service
public class BusiSubAcctTransServiceImpl implements BusiSubAcctTransService {

    private static final Logger logger = LoggerFactory.getLogger(BusiSubAcctTransServiceImpl.class);

    /**
     * Fixed at construction; a later log-level change has no effect on it.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private Environment prop;

    @Override
    public BusiSubAcctTransRspBO subAcctTransfer(BusiSubAcctTransReqBO busiSubAcctTransReqBO) {
        if (isDebugEnabled){
            logger.debug("子账户划转服务入参："+busiSubAcctTransReqBO.toString());
        }

        // Only null is rejected. Thrown outside the try, so code "0001" is not rewrapped.
        if (busiSubAcctTransReqBO.getZhuzhanghao() == null){
            throw new PfscExternalBusinessException("0001","子账户划转服务-主账户[zhuzhanghao]不能为空");
        }

        try {
            String reqStr = initReqStr(busiSubAcctTransReqBO);
            String transferSubAcctUrl = prop.getProperty("FSC_TRANSFER_SUB_ACCT_URL");
            // A missing property makes new URI throw NullPointerException, which the catch maps to
            // "18000". The URL is not logged on this path.
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(transferSubAcctUrl),HSNHttpHeader.getRequestHeaders("json"),reqStr.getBytes(StandardCharsets.UTF_8),"UTF-8",false);
            if (httpRetBean.getStatus()!=200){
                throw new PfscExternalBusinessException(null,"调用能力平台子账户划转服务失败[http_status="+httpRetBean.getStatus()+"], [http_url="+transferSubAcctUrl+"]");
            }

            String returnString = httpRetBean.getStr();
            if(isDebugEnabled){
                logger.debug("调用能力平台子账户划转服务响应报文："+returnString);
            }
            if (StringUtils.isEmpty(returnString)){
                throw new PfscExternalBusinessException("18001","调用能力平台子账户划转服务响应报文为空");
            }
            return resolveRspMsg(returnString);

        }catch (Exception e){
            // Only the exception's text is logged here, with no stack trace.
            logger.error("调用平安-子账户划转服务失败:"+e);

            String resultCode = "";

            // The code is kept when present, otherwise "18000". For example, a 404 reply is thrown
            // with a null code and surfaces as "18000", while an empty reply surfaces as "18001".
            if (e instanceof PfscExternalBusinessException){
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())){
                    resultCode = "18000";
                }else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode,"调用平安-子账户划转服务失败:"+e.getMessage());
            }
            throw new PfscExternalBusinessException("18000","调用平安-子账户划转服务失败");
        }
    }

    /**
     * 组装请求报文
     * @param busiSubAcctTransReqBO
     * @return
     */
    private String initReqStr(BusiSubAcctTransReqBO busiSubAcctTransReqBO) {
        try {
            Date now = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss");
            String ctime = formatter.format(now);
            StringBuffer reqSb = new StringBuffer();
            reqSb.append("{");
            // A null getter result is sent as JSON null.
            reqSb.append("\"zhuzhanghao\":").append(jsonValue(busiSubAcctTransReqBO.getZhuzhanghao())).append(",");//主账户
            reqSb.append("\"zhuzhmc\":").append(jsonValue(busiSubAcctTransReqBO.getZhuzhmc())).append(",");//主账户名称
            reqSb.append("\"tiaozlb\":").append(jsonValue(busiSubAcctTransReqBO.getTiaozlb())).append(",");//调账类别
            reqSb.append("\"zhuanczh\":").append(jsonValue(busiSubAcctTransReqBO.getZhuanczh())).append(",");//转出账户帐号
            reqSb.append("\"zhuanczhmc\":").append(jsonValue(busiSubAcctTransReqBO.getZhuanczhmc())).append(",");//转出账户名称
            reqSb.append("\"zhuanrzh\":").append(jsonValue(busiSubAcctTransReqBO.getZhuanrzh())).append(",");//转入账户帐号
            reqSb.append("\"zhuanrzhmc\":").append(jsonValue(busiSubAcctTransReqBO.getZhuanrzhmc())).append(",");//转入账户名称
            reqSb.append("\"jiaoyije\":").append(jsonValue(busiSubAcctTransReqBO.getJiaoyije())).append(",");//交易金额
            reqSb.append("\"zhaiyao\":").append(jsonValue(busiSubAcctTransReqBO.getZhaiyao())).append(",");//摘要
            reqSb.append("\"TRAN_DATE\":").append("\"" + ctime.split("-")[0] + "\"").append(",");//交易日期yyyyMMdd
            reqSb.append("\"TRAN_TIMESTAMP\":").append("\"" + ctime.split("-")[1] + "\"").append(",");//交易时间HHmmss
            // The last field carries no trailing comma so the object closes as valid JSON.
            reqSb.append("\"CONSUMER_SEQ_NO\":").append(jsonValue(busiSubAcctTransReqBO.getConsumerSeqNo()));//渠道方交易流水号
            reqSb.append("}");
            return reqSb.toString();
        } catch (Exception e) {
            if(isDebugEnabled){
                logger.debug("请求报文出错："+e);
            }
            throw new RuntimeException("请求报文出错："+e);
        }

    }

    /**
     * Returns a quoted, escaped JSON string, or JSON null for a null value; numbers such as the
     * amount are sent as string text.
     */
    private static String jsonValue(Object value) {
        if (value == null) {
            return "null";
        }
        return JSONObject.toJSONString(String.valueOf(value));
    }

    /**
     * 解析响应报文
     * @param returnString
     * @return
     */
    private BusiSubAcctTransRspBO resolveRspMsg(String returnString) {
        BusiSubAcctTransRspBO rspBO = new BusiSubAcctTransRspBO();
        rspBO.setRespCode("000002");
        rspBO.setRespDesc("未知错误");
        //调试步骤
        int step = 0;
        try {
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            // step marks progress for the logs: 0 before the reply parses, 1 after it, 3 once
            // sys_head is parsed, 4 after ret.struct, and 5 after the body. The catch uses step <
            // 3 to tell a malformed reply or sys_head from later faults.
            step = 1;
            JSONObject headJsObj = JSONObject.parseObject(rspJsonObject.getString("sys_head"));
            step = 3;
            if (headJsObj == null){
                rspBO.setRespCode("000001");
                rspBO.setRespDesc("响应报文结构sys_head错误");
            }else {
                String retStatus = headJsObj.getString("ret_status");
                // A missing "ret" gives a null from parseObject and a NullPointerException on the
                // chained call. That failure surfaces in the catch as "000001" with step still 3.
                JSONObject headErrJsObj = JSONObject.parseObject(headJsObj.getString("ret")).getJSONObject("struct");
                step = 4;
                if (headErrJsObj == null){
                    rspBO.setRespCode("000001");
                    rspBO.setRespDesc("响应报文结构ret-struct错误");
                }else {
                    rspBO.setRespCode(headErrJsObj.getString("ret_code"));
                    rspBO.setRespDesc(headErrJsObj.getString("ret_msg"));
                    // ret_code and ret_msg are already set above. Only an exact "S" status leads
                    // to copying body fields.
                    if ("S".equals(retStatus)){
                        JSONObject bodyJsObj = null;
                        try {
                            // The nested try keeps a malformed body from reaching the outer catch.
                            // bodyJsObj stays null, step stays 4, and the caller still gets the
                            // service's ret_code and ret_msg rather than "000001".
                            bodyJsObj = JSONObject.parseObject(rspJsonObject.getString("body"));
                            step = 5;
                        }catch (Exception e){
                            e.printStackTrace();
                            logger.error("解析平安子账户划账接口BODY失败" + e.getMessage() + "\r\n返回:\r\n"+returnString,e);
                        }
                        if (bodyJsObj != null){
                            rspBO.setRspSeqNo(bodyJsObj.getString("hexlsh"));
                            rspBO.setCcy(bodyJsObj.getString("bizhong"));
                            rspBO.setFromAcctNo(bodyJsObj.getString("zhuanczh"));
                            rspBO.setFromAcctName(bodyJsObj.getString("zhuanczhmc"));
                            rspBO.setToAcctNo(bodyJsObj.getString("zhuanrzh"));
                            rspBO.setToAcctName(bodyJsObj.getString("zhuanrzhmc"));
                            //交易金额
                            String amt = bodyJsObj.getString("jiaoyije");
                            // A null or empty amount leaves tranAmt unset. Non-numeric text makes
                            // new BigDecimal throw NumberFormatException. The outer catch then
                            // replaces the service's code with "000001" while keeping the account
                            // fields already copied.
                            if (amt != null && amt.length() > 0){
                                rspBO.setTranAmt(new BigDecimal(amt));
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // Only failures before sys_head is parsed (step 0 or 1) log the raw reply at error
            // level. Later failures are logged only at debug level, with their step.
            if (step < 3){
                logger.error("解析平安接口返回异常" + "step="+step+",返回内容="+returnString);
            }
            rspBO.setRespCode("000001");
            rspBO.setRespDesc(e.getMessage());
            e.printStackTrace();
            if(isDebugEnabled){
                logger.debug("调用平安子账户划账接口解析响应报文[step:"+step+"]出错："+e.getMessage(),e);
            }
        }
        return rspBO;
    }
}
