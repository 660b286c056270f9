/*
 * Queries the ERP for a payment application's circulation info over HTTP and normalizes the result
 * code. listExtApplyCirculationInfo serializes the request with nulls written as "", POSTs it as
 * UTF-8, and returns 8888 on a thrown exception, a non-200 status or an empty body. Otherwise it
 * strips tildes and parses the body. Any parsed code other than "0" is then rewritten to 8888, so
 * callers see only "0" or 8888 after a parse.
 */
package com.zenronix.pfscext.external.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.zenronix.pfscext.external.api.FscExtApplyCirculationInfoService;
import com.zenronix.pfscext.external.api.bo.FscExtApplyCirculationInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtApplyCirculationInfoRspBO;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/***
 * 查询付款申请流转信息接口
 */
@Service
public class FscExtApplyCirculationInfoServiceImpl implements FscExtApplyCirculationInfoService {
	private static final Logger log = LoggerFactory.getLogger(FscExtApplyCirculationInfoServiceImpl.class);

	/**
	 * 查询付款申请流转信息接口
	 **/
	@Value("${ESB_PAYMENT_APPLY_CIRCULATION_INFO_ERP_URL:}")
	private String ESB_PAYMENT_APPLY_CIRCULATION_INFO_ERP_URL;

	/**
	 * The only response code the ERP reply may keep; every other parsed code is replaced with
	 * RSP_FAIL.
	 */
	private final String SUCCESS = "0";
	/**
	 * 调用失败
	 **/
	private final String RSP_FAIL = "8888";

	/**
	 * 查询付款申请流转信息 ERP方法实现
	 */
	@Override
	public FscExtApplyCirculationInfoRspBO listExtApplyCirculationInfo(FscExtApplyCirculationInfoReqBO reqBO) {
		FscExtApplyCirculationInfoRspBO erpRsp = new FscExtApplyCirculationInfoRspBO();
		HttpRetBean httpRetBean;
		try {
			String reqEsbStr = JSON.toJSONString(reqBO, filter);
			log.info("请求地址:{}", ESB_PAYMENT_APPLY_CIRCULATION_INFO_ERP_URL);
			log.info("调用ERP付款申请-查询付款申请流转信息接口请求报文:{}", reqEsbStr);
			// A malformed or empty-to-invalid URL throws inside the try and is mapped to RSP_FAIL.
			httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_PAYMENT_APPLY_CIRCULATION_INFO_ERP_URL), HSNHttpHeader.getRequestHeaders("json"),
					reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
		} catch (Exception e) {
			log.error("调用ERP付款申请-查询付款申请流转信息接口异常", e);
			erpRsp.setCode(RSP_FAIL);
			erpRsp.setMsg("调用ERP付款申请-查询付款申请流转信息接口异常");
			return erpRsp;
		}

		// Any status other than exactly 200 is treated as a failed call.
		if (httpRetBean.getStatus() != 200) {
			log.error("调用ERP付款申请-查询付款申请流转信息接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_PAYMENT_APPLY_CIRCULATION_INFO_ERP_URL);
			erpRsp.setCode(RSP_FAIL);
			erpRsp.setMsg("调用ERP付款申请-查询付款申请流转信息TS接口失败");
			return erpRsp;
		}

		log.info("调用ERP付款申请-查询付款申请流转信息接口响应报文:{}", httpRetBean.getStr());
		String returnString = httpRetBean.getStr();
		// A null or "" body fails here, but a whitespace-only body goes on to parsing.
		if (StringUtils.isEmpty(returnString)) {
			log.info("调用ERP付款申请-查询付款申请流转信息接口响应报文为空");
			erpRsp.setCode(RSP_FAIL);
			erpRsp.setMsg("调用ERP付款申请-查询付款申请流转信息接口响应报文为空");
			return erpRsp;
		}

		// 特殊字符过滤
		String replaced = returnString.replaceAll("~", "");
		log.info("替换后：{}", replaced);
		// The parse is outside the try, so invalid JSON propagates to the caller rather than
		// returning RSP_FAIL.
		erpRsp = JSON.parseObject(replaced, FscExtApplyCirculationInfoRspBO.class);

		//响应码非成功
		if (!SUCCESS.equals(erpRsp.getCode())) {
			// A missing code also fails, because SUCCESS.equals(null) is false. For example, code
			// "1" with msg "x" becomes 8888 with the prefix followed by "x".
			erpRsp.setCode(RSP_FAIL);
			erpRsp.setMsg("调用ERP付款申请-查询付款申请流转信息异常：" + erpRsp.getMsg());
		}
		return erpRsp;
	}

	// 值为null时设置为""
	private ValueFilter filter = new ValueFilter() {
		@Override
		public Object process(Object object, String key, Object value) {
			// Returning "" here keeps a null pk_apply in the request JSON as an empty string.
			if (value == null) {
				return "";
			}
			return value;
		}
	};
}
