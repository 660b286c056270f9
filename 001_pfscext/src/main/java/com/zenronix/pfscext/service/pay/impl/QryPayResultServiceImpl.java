/*
 * Answers a remote query for the payment status of one order. It checks the order id, looks up the
 * payment flow whose out-order id matches, and copies that flow's status into a response marked
 * 0000. A failure during the lookup is also logged and rethrown as code 18000, so callers get
 * either a filled response or that business exception.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.pay.QryPayResultService;
import com.zenronix.pfscext.api.pay.bo.QryPayResultReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayResultRspBO;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only a request without oriOrderId is rejected, with code 18000. Every other request gets 0000
 * and 成功, with the payment status of its payment flow (none when no flow is found).
 */
@HSFProvider(serviceInterface= QryPayResultService.class, serviceGroup="FSC_GROUP_DEV", serviceVersion="1.0.0")
public class QryPayResultServiceImpl implements QryPayResultService {

	private static final Logger logger = LoggerFactory.getLogger(QryPayResultServiceImpl.class);

	@Autowired
	private PaymentFlowInfoMapper paymentFlowInfoMapper;

	@Override
	public QryPayResultRspBO qryPayResult(QryPayResultReqBO qryPayResultReqBO) {

		QryPayResultRspBO qryPayResultRspBO = new QryPayResultRspBO();

		// The id is checked before any database access, so a null id fails at once with 18000 and
		// nothing is read.
		if(null == qryPayResultReqBO.getOriOrderId()){
			throw new PfscExtBusinessException("18000", "入参[oriOrderId]不能为空");
		}
		Object payInfo = null;
		try{
			PaymentFlowInfo paymentFlowInfo = paymentFlowInfoMapper.selectByOutOrderId(qryPayResultReqBO.getOriOrderId());
			// A missing flow is not treated as an error: the status stays null while the response
			// still reports success, so callers must read a null status as no payment record.
			qryPayResultRspBO.setPaymentStatus(null == paymentFlowInfo ? null : paymentFlowInfo.getPaymentStatus());
			qryPayResultRspBO.setRespCode("0000");
			qryPayResultRspBO.setRespDesc("成功");
		} catch (Exception e) {
			logger.error("查询商户[" + payInfo + "]支付结果信息失败,：" + e);
			throw new PfscExtBusinessException("18000", "查询商户[" + payInfo
					+ "]支付结果信息失败:" + e);
		}
		return qryPayResultRspBO;
	}
}
