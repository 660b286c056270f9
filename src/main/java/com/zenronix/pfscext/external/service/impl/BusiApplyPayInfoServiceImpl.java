/*
 * Sends a create-payment-application request to an external HTTP endpoint and turns its JSON reply
 * into a response object. createApplyPayInfo first checks required fields with initParam, then
 * builds the JSON body by hand in initReqStr, passing every value through escapeJson. It posts the
 * body as UTF-8 to the URL held in DOUBLE_LINK_CREATE_PAY and rejects a non-200 status or an empty
 * body. resolveRsp then maps the reply. initParam must run first, because initReqStr reads the
 * payer and the payee list without null checks.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.external.api.BusiApplyPayInfoService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoPayee;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoRspBo;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiApplyPayInfoServiceImpl implements BusiApplyPayInfoService {

    private static final Logger log= LoggerFactory.getLogger(BusiApplyPayInfoServiceImpl.class);
    /**
     * Captured once when the instance is created, so a later change to the logger level does not
     * affect the guarded debug calls.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();
    @Autowired
    private Environment prop;

    /**
     * Endpoint URL for the POST; a string that is not a valid URI makes the URI constructor throw
     * inside the try below, which surfaces as error 18002.
     */
    @Value("${DOUBLE_LINK_CREATE_PAY}")
    private String DOUBLE_LINK_CREATE_PAY;

    @Override
    public BusiApplyPayInfoRspBo createApplyPayInfo(BusiApplyPayInfoReqBo reqBo) {
        if(isDebugEnabled){
            log.debug("向双连通创建付款单申请入参："+reqBo.toString());
        }
        //1、参数校验
        initParam(reqBo);
        //拼请求参数
        String reqStr = initReqStr(reqBo);
        log.debug("双链通串讲付款申请单申请报文"+reqStr);
        log.debug("============================applydoublelink"+DOUBLE_LINK_CREATE_PAY);
        HttpRetBean httpRetBean;
        //2、调用第三方接口
        try{
            // Both a bad URI and any transport failure land in the catch, which rethrows them as
            // error 18002 tagged with the product code.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(DOUBLE_LINK_CREATE_PAY), HSNHttpHeader.getRequestHeaders("json"),reqStr.getBytes(StandardCharsets.UTF_8), "UTF-8",false);
        }catch (Exception e){
            log.error("双链通创建付款单申请信息传输接口服务--->调用第三方接口失败,唯一标示为"+reqBo.getProductCode(), e);
            throw new PfscExternalBusinessException("18002", "双链通创建付款单申请信息传输接口服务--->调用第三方接口失败,唯一标示为"+reqBo.getProductCode());
        }
        // A non-200 status throws a plain RuntimeException, not a PfscExternalBusinessException,
        // so callers get no error code for this case.
        if (httpRetBean.getStatus() != 200) {
            log.error("双链通创建付款单申请信息传输接口服务--->调用第三方接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_OUTSTOTOTAL_SEND_YUANGUANG_URL") + "]");
            throw new RuntimeException("双链通创建付款单申请信息传输接口服务--->调用第三方接口下发系统失败");
        }

        log.info("双链通创建付款单申请信息传输接口服务--->调用第三方接口下发系统响应报文："+httpRetBean.getStr());
        //3、对响应报文中的参数解析处理
        String returnString = httpRetBean.getStr();
        // StringUtils.isEmpty treats both null and "" as empty; a whitespace-only body passes here
        // and fails later in resolveRsp.
        if (StringUtils.isEmpty(returnString)) {
            log.info("双链通创建付款单申请信息传输接口服务--->调用第三方接口下发系统响应报文为空！");
            throw new RuntimeException("双链通创建付款单申请信息传输接口服务--->调用第三方接口下发系统响应报文为空！");
        }
        //对响应参数解析

        BusiApplyPayInfoRspBo busiApplyPayInfoRspBo = resolveRsp(returnString);
        //返回给界面的响应信息
        return busiApplyPayInfoRspBo;
    }
    /**
     * Parses in two stages. fastjson reads the outer reply. Its encoded_result_obj field is a JSON
     * string that json-lib parses again and binds to the bean by property name. The top-level
     * code, msg, success and error fields are then set on the bean, replacing any values the
     * nested object supplied for them.
     */
    private BusiApplyPayInfoRspBo resolveRsp(String returnString){
        BusiApplyPayInfoRspBo rspBO =null;
        try{
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            //获取encoded_result_obj值封装为前台对象
            String encodedResultObj = rspJsonObject.getString("encoded_result_obj");
            net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(encodedResultObj);
            rspBO = (BusiApplyPayInfoRspBo) net.sf.json.JSONObject.toBean(jsonObject, BusiApplyPayInfoRspBo.class);
            log.debug("=====================申请参数对象"+rspBO);
            //获取小部分code,msg,success,error_code,error_msg,error_view_msg
            rspBO.setCode(rspJsonObject.getString("code"));
            rspBO.setMsg(rspJsonObject.getString("msg"));
            rspBO.setSuccess(rspJsonObject.getBoolean("success"));
            rspBO.setError_code(rspJsonObject.getString("error_code"));
            rspBO.setError_msg(rspJsonObject.getString("error_msg"));
            rspBO.setError_view_msg(rspJsonObject.getString("error_view_msg"));
        }catch (Exception e){
            if (isDebugEnabled) {
                log.debug("调用双链通创建付款单申请口解析响应报文出错：" + e);
            }
            // Any parse or binding failure is rethrown as a RuntimeException with the cause
            // appended only as text, so its stack trace is not chained.
            throw new RuntimeException("调用双链通创建付款单申请解析响应报文出错：" + e);
        }
        return rspBO;
    }
    //转义JSON字符串值中的反斜杠和双引号
    private static String escapeJson(Object value){
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b. A null value becomes an empty string, and control
        // characters are written as \\u escapes.
        if (value == null) {
            return "";
        }
        String escaped = String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
        StringBuilder sb = new StringBuilder(escaped.length());
        for (char c : escaped.toCharArray()) {
            if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    //直接按照报文要去拼接，不采用对象转换的方式
    private String initReqStr(BusiApplyPayInfoReqBo reqBo){
        //组装payer
        StringBuffer payer = new StringBuffer();
        // The payer object carries only acct_id.
        payer.append("{")
                .append("\"acct_id\":").append("\""+escapeJson(reqBo.getPayer().getAcctId())+"\"")
                .append("}");
        //组装payee
        StringBuffer payee = new StringBuffer();
        payee.append("[");
        // The last element closes the array instead of adding a comma, so two payees give
        // [{...},{...}]. Every value, including amount and main_payee, is written as a quoted
        // string via String.valueOf, whatever its Java type.
        for(int i=0;i<reqBo.getPayeeList().size();i++){
            payee.append("{")
                    .append("\"acct_id\":").append("\""+escapeJson(reqBo.getPayeeList().get(i).getAcctId())+"\",")
                    .append("\"amount\":").append("\""+escapeJson(reqBo.getPayeeList().get(i).getAmount())+"\",")
                    .append("\"main_payee\":").append("\""+escapeJson(reqBo.getPayeeList().get(i).getMainPayee())+"\"")
                    .append("}");
            if(i!=reqBo.getPayeeList().size()-1){
                payee.append(",");
            }else {
                payee.append("]");
            }
        }
        // An empty list skips the loop, so the closing bracket is added here, giving [].
        if(reqBo.getPayeeList().isEmpty()){
            payee.append("]");
        }
        //组装总请求request
        StringBuffer applyPayInfoReqSb = new StringBuffer();
        // payer and payee are inserted unquoted because they are already JSON. Optional fields
        // that are null, such as out_order_no or memo, are sent as "" rather than omitted.
        applyPayInfoReqSb.append("{")
                .append("\"product_code\":").append("\""+escapeJson(reqBo.getProductCode())+"\",")
                .append("\"payer\":").append(payer+",")
                .append("\"payee_list\":").append(payee+",")
                .append("\"out_order_no\":").append("\""+escapeJson(reqBo.getOutOrderNo())+"\",")
                .append("\"amount\":").append("\""+escapeJson(reqBo.getAmount())+"\",")
                .append("\"pay_date\":").append("\""+escapeJson(reqBo.getPayDate())+"\",")
                .append("\"memo\":").append("\""+escapeJson(reqBo.getMemo())+"\",")
                .append("\"allow_holiday\":").append("\""+escapeJson(reqBo.getAllowHoliday())+"\",")
                .append("\"expired_auto_close\":").append("\""+escapeJson(reqBo.getExpiredAutoClose())+"\"")
                .append("}");
        return applyPayInfoReqSb.toString();
    }
    /**
     * 请求参数非空校验方法
     * @param reqBo
     */
    private void initParam(BusiApplyPayInfoReqBo reqBo) {
        // Checks run in order and throw code 0001 at the first missing field. Only null is
        // rejected, so empty strings and an empty payee list pass. out_order_no, memo,
        // allow_holiday and expired_auto_close are not checked.
        if (null == reqBo.getProductCode()) {
            throw new PfscExternalBusinessException("0001", "双连通创建付款单申请业务 产品码不能为空");
        }
        if (null == reqBo.getPayer()) {
            throw new PfscExternalBusinessException("0001", "双连通创建付款单申请业务 付款人不能为空");
        }
        // Runs after the payer null check so that reading its acctId cannot fail.
        if (null == reqBo.getPayer().getAcctId()) {
            throw new PfscExternalBusinessException("0001", "双连通创建付款单申请业务 付款人账号编号不能为空");
        }
        if(null== reqBo.getPayeeList()){
            throw new PfscExternalBusinessException("0001", "双连通创建付款单申请业务 付款列表不能为空");
        }
        for(BusiApplyPayInfoPayee pay: reqBo.getPayeeList()){
            if(null==pay.getAcctId()){
                throw  new PfscExternalBusinessException("0001","双连通创建付款单申请业务 付款列表账号编号不能为空");
            }
            if(null==pay.getAmount()){
                throw  new PfscExternalBusinessException("0001","双连通创建付款单申请业务 付款列表金额不能为空");
            }
            if(null==pay.getMainPayee()){
                throw  new PfscExternalBusinessException("0001","双连通创建付款单申请业务 付款列表主付款人不能为空");
            }
        }
        if(null==reqBo.getAmount()){
            throw  new PfscExternalBusinessException("0001","双连通创建付款单申请业务 付款单金额不能为空");
        }
        if(null==reqBo.getPayDate()){
            throw  new PfscExternalBusinessException("0001","双连通创建付款单申请业务 最晚付款日期不能为空");
        }
    }
}
