/*
 * Turns a reminder request into a call to a notification center, chosen by sendType. In-site
 * messages, email and SMS go out over HTTP POST, while WeChat and unknown types get 8888 at once.
 * Messages are flattened into form parameters and sent through SSLClient. Email and SMS are sent
 * as a UTF-8 JSON body through HSHttpHelper. Both paths pass the response text to resolveRsp,
 * which maps code "0" to 0000 and anything else to 8888. Exceptions inside the two sending helpers
 * are logged and also become 8888.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.open.api.sdk.internal.util.StringUtil;
import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;
import com.zenronix.pfscext.service.notify.PropertiesUtils;
import com.zenronix.pfscext.utils.SSLClient;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.FscRemindBusiService")
public class FscRemindBusiServiceImpl implements FscRemindBusiService {
	private static final Logger LOGGER = LoggerFactory.getLogger(FscRemindBusiServiceImpl.class);
	/**
	 * This flag is computed once per instance, so a log level changed at runtime does not affect
	 * the guard in resolveRsp.
	 */
	private final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

	@Override
	@PostMapping("dealFscRemind")
	public FscRemindRspBO dealFscRemind(@RequestBody FscRemindReqBO reqBO) {
		// The token goes to message and email sends as an auth-token header and is also embedded
		// in the message payload. SMS sends ignore it.
		String token = reqBO.getToken();
		FscRemindRspBO rspBO ;
		String requestJsonStr;
		// sendType must be non-null: calling equals on a null value throws NullPointerException,
		// and nothing here catches it.
		if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_MESSAGE)) {//站内信
			requestJsonStr = initRequestMessageJsonStr(reqBO);
			// 日志中不输出鉴权token
			JSONObject logJson = JSONObject.parseObject(requestJsonStr);
			logJson.remove("token");
			LOGGER.debug("发送站内信通知中心入参：" + logJson.toJSONString());
			// A non-null, non-zero templateId selects the system-message URL. It is the same test
			// initRequestMessageJsonStr uses to add the template fields. This branch resolves the
			// URL here, whereas doUrlPostRequest is given a configuration key.
			if (null!=reqBO.getTemplateId() && 0!=reqBO.getTemplateId()) {//信息通知
				rspBO=sendFrom(requestJsonStr, PropertiesUtils.getProperty("SEND_INNER_SYSMESSAGE_URL"),token);
			}else{
				rspBO=sendFrom(requestJsonStr, PropertiesUtils.getProperty("SEND_INNER_MESSAGE_URL"),token);
			}
		} else if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_EMIL)) {//邮件
			requestJsonStr = initRequestEmailJsonStr(reqBO);
			// Only null counts as "no attachment" here. An empty non-null list goes to the annex
			// URL, yet initRequestEmailJsonStr leaves mailFileList out of the payload.
			if (null == reqBO.getMailFileBOS()) {// 无附件
				LOGGER.debug("发送邮件通知中心入参：" + requestJsonStr);
				rspBO=doUrlPostRequest(requestJsonStr, "NOTIFY_SEND_MAIL_URL",token);
			}else{
				LOGGER.debug("发送邮件(包含附件)通知中心入参：" + requestJsonStr);
				rspBO=doUrlPostRequest(requestJsonStr, "SEND_MAIL_CONTAIN_ANNEX",token);
			}
		} else if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_MOBILE)) {//短信
			requestJsonStr = initRequestMobileJsonStr(reqBO);
			LOGGER.debug("发送短信通知中心入参：" + requestJsonStr);
			// SMS passes an empty token, which fails isNotBlank in doUrlPostRequest, so no
			// auth-token header is added.
			rspBO=doUrlPostRequest(requestJsonStr, "SEND_ONLY_SMS_MESSAGE_URL","");
		} else if (reqBO.getSendType().equals(FscCommonConstants.ORDER_SEND_WX)) {//微信
			rspBO = new FscRemindRspBO();
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("微信通知暂时没有开放");
		} else {
			rspBO = new FscRemindRspBO();
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("未知通知类型");
		}
		return rspBO;
	}

	/**
	 * 发送通知
	 * @param requestJsonStr
	 * @param url
	 * @param token 鉴权参数
	 * @return
	 */
	private FscRemindRspBO sendFrom(String requestJsonStr,String url,String token) {
		FscRemindRspBO rspBO=new FscRemindRspBO();
		// The JSON is flattened into string form parameters. Entries with null values are dropped,
		// and other values are turned into text with toString. templateParam is already a JSON
		// string at this point.
		Map<String, Object> map=(Map<String, Object>) JSONObject.parseObject(requestJsonStr,Map.class);
		Map<String, String> param = new HashMap<String, String>(map.size());
		for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<String, Object> elem = it.next();
			if(elem.getValue()!=null){
				param.put(elem.getKey(), elem.getValue().toString());
			}
		}
		try {
			Map<String, String> header = null;
			// Only a null token skips the header. An empty-string token still adds an empty
			// auth-token header, unlike the isNotBlank test in doUrlPostRequest.
			if (token != null) {
				header = new HashMap<String, String>(1);
				header.put("auth-token", token);
			}
			String rsp = SSLClient.doPost(url, param, header);
			LOGGER.debug("调用通知中心接口响应报文：" + rsp);
			rspBO = resolveRsp(rsp);
		} catch (Exception e) {
			LOGGER.error("调用通知中心接口异常!", e);
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("调用通知中心接口异常");
		}
		return rspBO;
	}
	/**
	 * @MethodName: doUrlPostRequest
	 * @Description: HTTP URL Post形式调用接口
	 *
	 * @param requestJsonStr 请求参数
	 * @return
	 */
	private FscRemindRspBO doUrlPostRequest(String requestJsonStr, String url,String token) {
		FscRemindRspBO rspBO = new FscRemindRspBO();
		try {
			// When a token is present, the base JSON headers are copied into an array one slot
			// longer and auth-token is appended. For example, 2 base headers become 3.
			Header[] headers=HSNHttpHeader.getRequestHeaders("json");
			HttpRetBean httpRetBean;
			if(StringUtils.isNotBlank(token)){
				Header[] header= new Header[headers.length+1];
				System.arraycopy(headers, 0, header, 0, headers.length);
				header[headers.length]=new BasicHeader("auth-token", token);
				// url is a configuration key resolved here. A missing key yields null, new
				// URI(null) throws NullPointerException, and the catch turns that into 8888.
				httpRetBean=HSHttpHelper.doUrlPostRequest(new URI(PropertiesUtils.getProperty(url)), header, requestJsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
			}else{
				httpRetBean=HSHttpHelper.doUrlPostRequest(new URI(PropertiesUtils.getProperty(url)), headers, requestJsonStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
			}
			// Any status other than 200, including other 2xx codes, is treated as failure and
			// caught below.
			if (httpRetBean.getStatus() !=  200) {// 请求失败
				throw new RuntimeException("调用通知中心接口失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + PropertiesUtils.getProperty(url) + "]");
			}
			String returnString = httpRetBean.getStr();

			// An empty body becomes 8888 through the catch. The specific text appears only in the
			// error log.
			if(StringUtils.isEmpty(returnString)){
				throw new BusinessException("2001","调用通知中心接口响应报文为空！");
			}

			rspBO = resolveRsp(returnString);
			return rspBO;
		} catch (Exception e) {
			LOGGER.error("调用通知中心接口异常!", e);
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("调用通知中心接口异常");
			return rspBO;
		}
	}

	/**
	 * init通知中心入参Email
	 * @param reqBO
	 * @return
	 */
	private String initRequestEmailJsonStr (FscRemindReqBO reqBO) {
		// mailFileList is added only for a non-empty list, and from only when non-empty. Otherwise
		// the notification center receives just to, content and subject.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("to",reqBO.getEmail());
		jsonObject.put("content",reqBO.getText());
		jsonObject.put("subject",reqBO.getSubject());
		if (null != reqBO.getMailFileBOS() && reqBO.getMailFileBOS().size()>0) {
			jsonObject.put("mailFileList",reqBO.getMailFileBOS());
		}
		if (!StringUtil.isEmpty(reqBO.getFrom())) {
			jsonObject.put("from",reqBO.getFrom());
		}
		return jsonObject.toJSONString();
	}

	/**
	 * init通知中心入参Mobile
	 * @param reqBO
	 * @return
	 */
	private String initRequestMobileJsonStr (FscRemindReqBO reqBO) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("mobile",reqBO.getMobile());
		jsonObject.put("content",reqBO.getText());
		return jsonObject.toJSONString();
	}

	/**
	 * init通知中心入参Message
	 * @param reqBO
	 * @return
	 */
	private String initRequestMessageJsonStr (FscRemindReqBO reqBO) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("sendid",reqBO.getUserId());
		jsonObject.put("recid",reqBO.getReceiveId());
		jsonObject.put("appid",PropertiesUtils.getProperty("APP_ID"));
		jsonObject.put("titel",reqBO.getTitel());
		jsonObject.put("text",reqBO.getText());
		jsonObject.put("token",reqBO.getToken());
		// templateParam is serialized to a JSON string inside the payload, so it survives the
		// flattening in sendFrom as one form parameter.
		if (null != reqBO.getTemplateId() && reqBO.getTemplateId().longValue() != 0 ) {
			jsonObject.put("templateId",reqBO.getTemplateId());
			jsonObject.put("templateParam",JSON.toJSONString(reqBO.getTemplateParam()));
		}
		return jsonObject.toJSONString();
	}

	/**
	 * init通知中心入参WX
	 * @param reqBO
	 * @return
	 */
	private String initRequestWXJsonStr (FscRemindReqBO reqBO) {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("touser",reqBO.getReceiveId());
		jsonObject.put("templateId",reqBO.getTemplateId());
		JSONObject data=new JSONObject();
		data.put("title",reqBO.getTitel());
		data.put("text",reqBO.getText());
		jsonObject.put("data",data);

		return jsonObject.toJSONString();
	}

	private FscRemindRspBO resolveRsp(String returnString){
		if (IS_DEBUG_ENABLED) {
			LOGGER.debug("调用通知中心接口返回报文：" + returnString);
		}
		FscRemindRspBO rspBO=new FscRemindRspBO();
		JSONObject jsonObjectReturn=JSONObject.parseObject(returnString);

		 // The code is compared as the string "0". A missing code counts as failure, and a missing
		 // message is appended as the text "null".
		 if(!("0".equals(jsonObjectReturn.getString("code")))){
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("调用通知中心接口失败!"+jsonObjectReturn.getString("message"));
		}else{
			rspBO.setRespCode("0000");
			rspBO.setRespDesc("订单提醒成功!");
		}
		return rspBO;
	}

	/**
	 * date 转换成 String
	 * @param date1
	 * @return
	 */
	public static String getDate(Date date1) {
		// The date is formatted as year-month-day in the default time zone. A new formatter is
		// created on each call, so no formatter instance is shared between threads. A null date
		// throws from setTime.
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date1);
		return sd.format(calendar.getTime());
	}


}
