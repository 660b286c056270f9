/*
 * Sends a sub-account maintenance request to an external HTTP service and maps its JSON reply to a
 * BusiSubAcctManageRspBO. subAcctManage checks the main account first. It builds the body with
 * initReqStr, which uses jsonValue to quote each field, and posts it as UTF-8 to the URL in
 * property FSC_MANAGE_SUB_ACCT_URL. A 200 reply with non-empty text goes to resolveRspMsg.
 * Transport and request-building failures become PfscExternalBusinessException with a result code.
 * Reply parsing failures are instead returned inside the response object as code "000001".
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiSubAcctManageService;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctManageReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctManageRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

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
public class BusiSubAcctManageServiceImpl implements BusiSubAcctManageService {

    private static final Logger logger = LoggerFactory.getLogger(BusiSubAcctManageServiceImpl.class);

    /**
     * Read once when the instance is constructed, so a later change to the logger level does not
     * switch the debug output here on or off.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private Environment prop;

    @Override
    public BusiSubAcctManageRspBO subAcctManage(BusiSubAcctManageReqBO busiSubAcctManageReqBO) {
        if (isDebugEnabled){
            logger.debug("子账户维护服务入参："+busiSubAcctManageReqBO.toString());
        }

        // Only null is rejected; an empty string passes. This check sits before the try, so its
        // code "0001" reaches the caller unwrapped.
        if (busiSubAcctManageReqBO.getZhuzhanghao() == null){
            throw new PfscExternalBusinessException("0001","子账户维护服务-主账户[zhuzhanghao]不能为空");
        }

        try {
            String reqStr = initReqStr(busiSubAcctManageReqBO);
            // If the property is unset this is null, and new URI(null) throws
            // NullPointerException. The catch below reports that as the generic "18000".
            String manageSubAcctUrl = prop.getProperty("FSC_MANAGE_SUB_ACCT_URL");
            logger.debug(manageSubAcctUrl);
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(manageSubAcctUrl),HSNHttpHeader.getRequestHeaders("json"),reqStr.getBytes(StandardCharsets.UTF_8),"UTF-8",false);
            // Any status other than 200 counts as failure, including other 2xx codes. The null
            // message code makes the catch below substitute "18000".
            if (httpRetBean.getStatus()!=200){
                throw new PfscExternalBusinessException(null,"调用能力平台子账户维护服务失败[http_status="+httpRetBean.getStatus()+"], [http_url="+manageSubAcctUrl+"]");
            }

            String returnString = httpRetBean.getStr();
            if(isDebugEnabled){
                logger.debug("调用能力平台子账户维护服务响应报文："+returnString);
            }
            if (StringUtils.isEmpty(returnString)){
                throw new PfscExternalBusinessException("18001","调用能力平台子账户维护服务响应报文为空");
            }
            return resolveRspMsg(returnString);

        }catch (Exception e){
            e.printStackTrace();
            logger.error("调用平安-子账户维护服务失败:"+e);

            String resultCode = "";

            // Business exceptions keep their code, or get "18000" when it is empty, and the
            // message is prefixed. For example, an HTTP 500 is thrown with a null code and
            // rethrown as "18000", while an empty reply keeps "18001".
            if (e instanceof PfscExternalBusinessException){
                if (StringUtils.isEmpty(((PfscExternalBusinessException) e).getMsgCode())){
                    resultCode = "18000";
                }else {
                    resultCode = ((PfscExternalBusinessException) e).getMsgCode();
                }
                throw new PfscExternalBusinessException(resultCode,"调用平安-子账户维护服务失败:"+e.getMessage());
            }
            // Other exceptions, such as a bad URI or the RuntimeException from initReqStr, lose
            // their message here; only the log line above keeps it.
            throw new PfscExternalBusinessException("18000","调用平安-子账户维护服务失败");
        }
    }

    /**
     * 组装请求报文
     * @param busiSubAcctManageReqBO
     * @return
     */
    private String initReqStr(BusiSubAcctManageReqBO busiSubAcctManageReqBO) {
        try {
            Date now = new Date();
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe
            // and this bean may serve concurrent calls. The dash in the pattern is what the split
            // below relies on.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss");
            String ctime = formatter.format(now);
            StringBuffer reqSb = new StringBuffer();
            reqSb.append("{");
            // Values are quoted and escaped by jsonValue. A null getter result is sent as an empty
            // string.
            reqSb.append("\"zhuzhanghao\":").append(jsonValue(busiSubAcctManageReqBO.getZhuzhanghao())).append(",");//主账户
            reqSb.append("\"shoukgnm\":").append(jsonValue(busiSubAcctManageReqBO.getShoukgnm())).append(",");//授权柜员
            reqSb.append("\"zizhsxh\":").append(jsonValue(busiSubAcctManageReqBO.getZizhsxh())).append(",");//子账户顺序号
            reqSb.append("\"zizhanghao\":").append(jsonValue(busiSubAcctManageReqBO.getZizhanghao())).append(",");//子账户账号
            reqSb.append("\"zizhmc\":").append(jsonValue(busiSubAcctManageReqBO.getZizhmc())).append(",");//子账户名称
            reqSb.append("\"jixibj\":").append(jsonValue(busiSubAcctManageReqBO.getJixibj())).append(",");//计息本金
            reqSb.append("\"jixizq\":").append(jsonValue(busiSubAcctManageReqBO.getJixizq())).append(",");//计息周期
            reqSb.append("\"jixilv\":").append(jsonValue(busiSubAcctManageReqBO.getJixilv())).append(",");//计息利率
            reqSb.append("\"touzhibz\":").append(jsonValue(busiSubAcctManageReqBO.getTouzhibz())).append(",");//透支标志
            // Splitting one formatted string gives the yyyyMMdd part at index 0 and the HHmmss
            // part at index 1. TRAN_DATE and TRAN_TIMESTAMP therefore always come from the same
            // instant.
            reqSb.append("\"TRAN_DATE\":").append("\"" + ctime.split("-")[0] + "\"").append(",");//交易日期yyyyMMdd
            reqSb.append("\"TRAN_TIMESTAMP\":").append("\"" + ctime.split("-")[1] + "\"").append(",");//交易时间HHmmss
            reqSb.append("\"CONSUMER_SEQ_NO\":").append(jsonValue(busiSubAcctManageReqBO.getConsumerSeqNo())).append(",");//渠道方交易流水号
            reqSb.append("\"beizhu1\":").append(jsonValue(busiSubAcctManageReqBO.getBeizhu1())).append(",");//备注一
            reqSb.append("\"beizhu2\":").append(jsonValue(busiSubAcctManageReqBO.getBeizhu2())).append(",");//备注二
            reqSb.append("\"beizhu3\":").append(jsonValue(busiSubAcctManageReqBO.getBeizhu3())).append(",");//备注三
            reqSb.append("\"beizhu4\":").append(jsonValue(busiSubAcctManageReqBO.getBeizhu4())).append(",");//备注四
            reqSb.append("\"beizhu5\":").append(jsonValue(busiSubAcctManageReqBO.getBeizhu5())).append(",");//备注五
            // The last field has no trailing comma, so the object stays valid JSON.
            reqSb.append("\"beizhu6\":").append(jsonValue(busiSubAcctManageReqBO.getBeizhu6()));//备注六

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
     * String.valueOf followed by fastjson string serialization always yields a quoted, escaped
     * JSON string. Quotes or backslashes in values cannot break the hand-built body. Non-string
     * values are sent as their toString text in quotes. A null value is sent as an empty string.
     */
    private static String jsonValue(Object value) {
        return JSONObject.toJSONString(value == null ? "" : String.valueOf(value));
    }

    /**
     * 解析响应报文
     * @param returnString
     * @return
     */
    private BusiSubAcctManageRspBO resolveRspMsg(String returnString) {
        BusiSubAcctManageRspBO rspBO = new BusiSubAcctManageRspBO();
        rspBO.setRespCode("000002");
        rspBO.setRespDesc("未知错误");
        try {
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            // sys_head is read as text and parsed again, so it is accepted both as a nested object
            // and as an embedded JSON string. A missing sys_head yields null and takes the branch
            // below.
            JSONObject headJsObj = JSONObject.parseObject(rspJsonObject.getString("sys_head"));
            if (headJsObj == null){
                rspBO.setRespCode("000001");
                rspBO.setRespDesc("响应报文结构sys_head错误");
            }else {
                String retStatus = headJsObj.getString("ret_status");
                // If "ret" is missing, parseObject gives null and the chained getJSONObject throws
                // NullPointerException. The outer catch turns that into "000001".
                JSONObject headErrJsObj = JSONObject.parseObject(headJsObj.getString("ret")).getJSONObject("struct");
                if (headErrJsObj == null){
                    rspBO.setRespCode("000001");
                    rspBO.setRespDesc("响应报文结构ret-struct错误");
                }else {
                    // The service's ret_code and ret_msg are copied whatever ret_status is. Body
                    // fields are copied only when ret_status is exactly "S"; for any other status
                    // the body is ignored.
                    rspBO.setRespCode(headErrJsObj.getString("ret_code"));
                    rspBO.setRespDesc(headErrJsObj.getString("ret_msg"));
                    if ("S".equals(retStatus)){
                        JSONObject bodyJsObj = JSONObject.parseObject(rspJsonObject.getString("body"));
                        // With no body, the business fields stay null but the response code is
                        // still the service's ret_code.
                        if (bodyJsObj != null){
                            rspBO.setBizhong(bodyJsObj.getString("bizhong"));
                            rspBO.setDanweidm(bodyJsObj.getString("danweidm"));
                            rspBO.setGengxinrq(bodyJsObj.getString("gengxinrq"));
                            rspBO.setJianlirq(bodyJsObj.getString("jianlirq"));
                            rspBO.setJixibz(bodyJsObj.getString("jixibz"));
                            rspBO.setJixlv(bodyJsObj.getString("jixlv"));
                            rspBO.setShoukgnm(bodyJsObj.getString("shoukgnm"));
                            rspBO.setTouzhibz(bodyJsObj.getString("touzhibz"));
                            rspBO.setZhanghumc(bodyJsObj.getString("zhanghumc"));
                            rspBO.setZhujfhdm(bodyJsObj.getString("zhujfhdm"));
                            rspBO.setZhujfhxx(bodyJsObj.getString("zhujfhxx"));
                            rspBO.setZhujfhzt(bodyJsObj.getString("zhujfhzt"));
                            rspBO.setZhuzhanghao(bodyJsObj.getString("zhuzhanghao"));
                            rspBO.setZizhanghao(bodyJsObj.getString("zizhanghao"));
                            rspBO.setZizhanghmc(bodyJsObj.getString("zizhanghmc"));
                            rspBO.setZizhanghzt(bodyJsObj.getString("zizhanghzt"));
                            rspBO.setZizhsxh(bodyJsObj.getString("zizhsxh"));
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any parse fault, including malformed JSON, becomes "000001" with the exception's
            // message, which can be null for a NullPointerException.
            rspBO.setRespCode("000001");
            rspBO.setRespDesc(e.getMessage());
            e.printStackTrace();
            if(isDebugEnabled){
                logger.debug("调用平安子账户划账接口解析响应报文出错："+e.getMessage(),e);
            }
        }
        return rspBO;
    }
}
