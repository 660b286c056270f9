/*
 * Exposes a POST endpoint that refunds a payment already recorded in the flow table. It finds the
 * original flow row by its outside order id and builds a refund request for the payment ability
 * service. On a "0000" reply it stores a mirrored flow row and a linked detail row for the refund.
 * It then returns the service reply with the code forced to "0000". Request and response pairs go
 * to the payment log through savelog, which commits in its own transaction.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.pfscext.api.pay.ReturnPayOrderService;
import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderRspBO;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 退款订单服务实现
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.ReturnPayOrderService")
public class ReturnPayOrderServiceImpl implements ReturnPayOrderService {
	private static final Logger logger = LoggerFactory.getLogger(ReturnPayOrderServiceImpl.class);

	@Autowired
	private PayProRefundAbilityService payProRefundAbilityService;
	/**
	 * Used both as the notify URL sent with the refund request and as the async URL stored on the
	 * refund flow row.
	 */
	@Value("${service_url}")
	private String service_url;
	@Autowired
	private PaymentFlowInfoMapper paymentFlowInfoMapper;
	@Autowired
	private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;
	@Autowired
	private PaymentLogMapper paymentLogMapper;
	/**
	 * Used only by savelog to open and finish its own log transaction.
	 */
	@Autowired
	private DataSourceTransactionManager dataSourceTransactionManager;
	/**
	 * 退款接口
	 */
	@PostMapping("returnPayOrder")
	public ReturnPayOrderRspBO returnPayOrder(@RequestBody ReturnPayOrderReqBO reqBO) {
		ReturnPayOrderRspBO rspBO=new ReturnPayOrderRspBO();
		// Checked before the try block, so a missing id throws without writing any payment log
		// row.
		if (null == reqBO.getOriOrderId()) {
			throw new PfscExtBusinessException("18000", "入参[oriOrderId]不能为空");
		}
		String orderNo=reqBO.getOriOrderId();
		try {
			//1.校验支付订单是否已经存在
			PaymentFlowInfo paymentFlowInfo=paymentFlowInfoMapper.selectByOutOrderId(orderNo);
			// An unknown order returns code 8888 without calling the refund service or writing a
			// log row.
			if(null==paymentFlowInfo){
				logger.error("支付订单"+orderNo+"不存在");
				rspBO.setRespCode("8888");
				rspBO.setRespDesc("支付订单"+orderNo+"不存在");
				return rspBO;
			}
			//2.组装退款入参
			PayProRefundAbilityReqBo payProRefundAbilityReqBo=new PayProRefundAbilityReqBo();
			payProRefundAbilityReqBo.setBusiCode(paymentFlowInfo.getBusiCode());
			payProRefundAbilityReqBo.setRefundFee(reqBO.getRefundFee());
			// Refund order id is the original id with a fixed prefix, for example "A100" becomes
			// "RETURN-A100". It is reused as the refund flow row's outOrderId.
			StringBuffer stringBuffer = new StringBuffer("RETURN-");
			stringBuffer.append(orderNo);
			payProRefundAbilityReqBo.setRefundOutOrderId(stringBuffer.toString());
			payProRefundAbilityReqBo.setOriOutOrderId(orderNo);
			payProRefundAbilityReqBo.setRefundReason(reqBO.getRefundReason());
			payProRefundAbilityReqBo.setNotifyUrl(service_url);
			//根据paymethod组装特定银行的字段
			JSONObject busiReqJson = new JSONObject();
			busiReqJson.put("payMemno", reqBO.getUserId());
			// Only this pay method gets busiReqData. For other methods the JSON built above is
			// never attached to the request.
			if (reqBO.getPayMethod().equals(PayMethod.ICBC_E.getCode())) {
				Random random = new Random();
				// nextDouble is in [0,1), so the product is 0 to 89999 and the sum is 10000 to
				// 99999. For example, 0.5 gives 45000 + 10000 = 55000.
				int rannum = (int) (random.nextDouble() * (99999 - 10000 + 1)) + 10000;
				JSONArray goodsInfos = new JSONArray();
				JSONObject goodsInfo = new JSONObject();
				goodsInfo.put("goodsSubId", rannum);
				goodsInfo.put("goodsName", "在线支付退款");
				goodsInfo.put("goodsNumber", "1");
				goodsInfo.put("goodsUnit", "笔");
				// The single goods line carries the whole refund amount, with quantity 1.
				goodsInfo.put("goodsAmt", reqBO.getRefundFee());
				goodsInfos.add(goodsInfo);
				busiReqJson.put("goodsInfos", goodsInfos);
				String busiReqData = busiReqJson.toJSONString();
				logger.error("busiReqDataStr：" + busiReqData);
				payProRefundAbilityReqBo.setBusiReqData(busiReqData);
			}
			//3.调用退款接口
			logger.error("请求报文："+ JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue));
			PayProRefundAbilityRspBo payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);
			// A null code counts as failure, just like any code other than "0000". The request and
			// reply are logged before throwing, so the failed call stays recorded even if the
			// caller's work is rolled back.
			if(null==payProRefundAbilityRspBo.getRespCode()||!payProRefundAbilityRspBo.getRespCode().equals("0000")){
				logger.error("退款订单["+stringBuffer.toString()+"]失败,："+payProRefundAbilityRspBo.getRespDesc());
				savelog("CreatePayOrderService-129",JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
				throw new PfscExtBusinessException("18000", "创建退款订单失败"+payProRefundAbilityRspBo.getRespDesc());
			}
			logger.error("响应报文："+ JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
			//4.退款结果另存FSC_PAYMENT_FLOW_INFO表与FSC_PAYMENT_FLOW_INFO_DETAIL表
			PaymentFlowInfo paymentFlowInfo2=new PaymentFlowInfo();
			// Starts from a full copy of the original flow row. The lines below then override the
			// fields that differ for the refund.
			BeanUtils.copyProperties(paymentFlowInfo,paymentFlowInfo2);
			// Payer and receiver names and org numbers are swapped, so the refund row shows money
			// moving back the other way.
			paymentFlowInfo2.setPayName(paymentFlowInfo.getRecName());
			paymentFlowInfo2.setRecName(paymentFlowInfo.getPayName());
			paymentFlowInfo2.setPayOrgNo(paymentFlowInfo.getRecOrgNo());
			paymentFlowInfo2.setRecOrgNo(paymentFlowInfo.getPayOrgNo());
			paymentFlowInfo2.setOutOrderId(stringBuffer.toString());
			// Links the refund row back to the original order id. Its own outOrderId is the
			// prefixed refund id.
			paymentFlowInfo2.setReturnOutOrderId(orderNo);
			paymentFlowInfo2.setPaymentFlowId(payProRefundAbilityRspBo.getRefundTransId());
			paymentFlowInfo2.setMerchantId(paymentFlowInfo.getMerchantId());
			paymentFlowInfo2.setOrgId(reqBO.getOrgId());
			paymentFlowInfo2.setOrderAmt(new BigDecimal(reqBO.getRefundFee()));
			paymentFlowInfo2.setOrderDesc("");
			paymentFlowInfo2.setPayChannel(reqBO.getPayChannel());
			paymentFlowInfo2.setPayType(reqBO.getPayMethod());
			paymentFlowInfo2.setAsynUrl(service_url);
			paymentFlowInfo2.setClientIp(reqBO.getIpAddress());
			paymentFlowInfo2.setCreateUserId(reqBO.getUserId());
			paymentFlowInfo2.setCreateUserName(reqBO.getName());
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(null!=payProRefundAbilityRspBo.getTradeTime()){
				// The reply's tradeTime must match the pattern above. Otherwise parse throws and
				// the outer handler reports the whole refund as failed, even though the refund
				// service already accepted it.
				Date date = simpleDateFormat.parse(payProRefundAbilityRspBo.getTradeTime());
				paymentFlowInfo2.setPayTime(date);
			}
			paymentFlowInfo2.setCreateTime(new Date());
			paymentFlowInfo2.setFlowFlag("01");
			// Must run before the detail row is built, because the detail reads seq from this
			// object to link to the flow row.
			paymentFlowInfoMapper.insertSelective(paymentFlowInfo2);
			FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail=new FscPaymentFlowInfoDetailPO();
			fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo2.getSeq());
			fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo2.getOutOrderId());
			fscPaymentFlowInfoDetail.setFlowFlag(paymentFlowInfo2.getFlowFlag());
			fscPaymentFlowInfoDetail.setCreateDate(new Date());
			fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
			//5.返回结果
			String jsonStr2 = JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue);
			logger.error("创建订单返回结果："+jsonStr2);
			// Replaces the response built so far with the refund reply's fields, mapped by
			// matching JSON names. Code and description are overwritten just below.
			rspBO = JSON.parseObject(jsonStr2,ReturnPayOrderRspBO.class);
			logger.error("支付渠道返回结果："+rspBO.toString());
			if (reqBO.getPayMethod().equals(PayMethod.ICBC_E.getCode())) {
				// Throws if the reply has no busiRspData object, which sends control to the
				// failure handler.
				JSONObject jsonObject = JSONObject.parseObject(jsonStr2);
				JSONObject busiRspData = jsonObject.getJSONObject("busiRspData");
				busiRspData.getString("webUrl");
			}
			rspBO.setRespCode("0000");
			rspBO.setRespDesc("成功");
			savelog("CreatePayOrderService-170",JSONObject.toJSONString(reqBO, SerializerFeature.WriteMapNullValue),JSONObject.toJSONString(rspBO, SerializerFeature.WriteMapNullValue));
		} catch (Exception e) {
			logger.error("创建订单失败,："+e);
			savelog("CreatePayOrderService-174",JSONObject.toJSONString(reqBO, SerializerFeature.WriteMapNullValue),JSONObject.toJSONString(rspBO, SerializerFeature.WriteMapNullValue));
			throw new PfscExtBusinessException("18000", "创建订单失败"+e);
		}
		return rspBO;
	}
	/**
	 * Writes one payment log row tagged with serviceName. REQUIRES_NEW suspends any caller
	 * transaction, so the row commits even if that transaction later rolls back.
	 */
	private void savelog(String serviceName,String reqJson,String rspJson){
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		// REQUIRES_NEW:新建独立事务，挂起当前事务
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
		try {
			PaymentLog paymentLog = new PaymentLog();
			paymentLog.setServiceName(serviceName);
			paymentLog.setReqJson(reqJson);
			paymentLog.setRspJson(rspJson);
			paymentLog.setCreateDate(new Date());
			paymentLogMapper.insert(paymentLog);
			dataSourceTransactionManager.commit(status);
		}catch (Exception e){
			logger.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
			dataSourceTransactionManager.rollback(status);
		}
	}
}
