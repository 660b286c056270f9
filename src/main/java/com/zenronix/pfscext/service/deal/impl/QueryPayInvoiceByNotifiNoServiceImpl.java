/*
 * Exposes REST endpoints for payment invoice records, which are found by notification number or by
 * the composite key of invoice code, number and date. Each endpoint builds a response with code
 * "0000" on success. Mapper failures are turned into a PfscExtBusinessException with code "0001".
 * batchInsert chains the most steps: it stores the invoices, then marks the linked purchase
 * orders' bill status through an external order service, then starts a background thread that
 * sends an invoice receipt notification. updateByPrimaryKeySelective acts on a payment item record
 * rather than on an invoice.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.api.deal.QueryPayInvoiceService;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoRspBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.api.notify.SendReceiptInvoiceService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayInvoiceService")
public class QueryPayInvoiceByNotifiNoServiceImpl implements QueryPayInvoiceService {

	private static final Logger logger = LoggerFactory.getLogger(QueryPayInvoiceByNotifiNoServiceImpl.class);

	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;

	@Autowired
	private PayItemInfoMapper payItemInfoMapper;

	/**
	 * Used only from the background thread in batchInsert.
	 */
	@Autowired
	private SendReceiptInvoiceService sendReceiptInvoiceService;

	/**
	 * Receives the bill-status update for the orders tied to a newly inserted invoice batch.
	 */
	@Autowired
	private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	/**
	 * 功能描述：通过通知单号查询发票
	 */
	@PostMapping("selectByNotifyNo")
	@Override
	public BusiPayInvoiceInfoRspBO selectByNotifyNo(@RequestBody BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {
		// Only the notification number is checked here; no other request field is read.
		if(null == busiPayInvoiceInfoReqBO.getNotificationNo()){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}
		String notificationNo = busiPayInvoiceInfoReqBO.getNotificationNo();
		List<PayInvoiceInfoBO> boList = new ArrayList<>();

		List<PayInvoiceInfo> ls = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);

		// A null or empty result leaves boList empty, so the response carries an empty list rather
		// than null.
		if(null != ls && ls.size()>0){
			for (PayInvoiceInfo payInvoiceInfo : ls) {
				PayInvoiceInfoBO bo = new PayInvoiceInfoBO();
				BeanUtils.copyProperties(payInvoiceInfo,bo);
				boList.add(bo);
			}
		}
		BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
		busiPayInvoiceInfoRspBO.setPayInvoiceInfoBOs(boList);
		busiPayInvoiceInfoRspBO.setRespCode("0000");
		busiPayInvoiceInfoRspBO.setRespDesc("成功");

		return busiPayInvoiceInfoRspBO;
	}

	/**
	 * 功能描述：通过主键删除发票
	 */
	@PostMapping("deleteByPrimaryKey")
	@Override
	public BusiPayInvoiceInfoRspBO deleteByPrimaryKey(@RequestBody BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {
		if(null == busiPayInvoiceInfoReqBO || null == busiPayInvoiceInfoReqBO.getPayInvoiceInfoBO()){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}
		
		PayInvoiceInfoBO payInvoiceInfoBO = busiPayInvoiceInfoReqBO.getPayInvoiceInfoBO();

		try {
			// An invoice is identified by all three fields together: code, number and date.
			payInvoiceInfoMapper.deleteByPrimaryKey(payInvoiceInfoBO.getInvoiceCode(),
					payInvoiceInfoBO.getInvoiceNo(), payInvoiceInfoBO.getInvoiceDate());
		} catch (Exception e) {
			// The original exception is dropped here, so only this message reaches the caller.
			throw new PfscExtBusinessException("0001","删除发票信息失败");
		}
		BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
		busiPayInvoiceInfoRspBO.setRespCode("0000");
		busiPayInvoiceInfoRspBO.setRespDesc("成功");
		return busiPayInvoiceInfoRspBO;
	}

	/**
	 * 功能描述：通过主键查询发票
	 */
	@PostMapping("selectByPrimaryKey")
	@Override
	public BusiPayInvoiceInfoRspBO selectByPrimaryKey(@RequestBody BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {
		if(null == busiPayInvoiceInfoReqBO || null == busiPayInvoiceInfoReqBO.getInvoiceInfoVO()){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}
		
		InvoiceInfoVO ivVo = busiPayInvoiceInfoReqBO.getInvoiceInfoVO();
		PayInvoiceInfoBO bo = null;
		PayInvoiceInfo payInvoiceInfo = payInvoiceInfoMapper.selectByPrimaryKey(
				ivVo.getInvoiceCode(),ivVo.getInvoiceNo(),ivVo.getInvoiceDate() );
		// When no row matches, the response still reports success and carries a null invoice.
		if(payInvoiceInfo != null) {
			bo = new PayInvoiceInfoBO();
			BeanUtils.copyProperties(payInvoiceInfo,bo);
		}
		
		

		BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
		busiPayInvoiceInfoRspBO.setPayInvoiceInfoBO(bo);
		busiPayInvoiceInfoRspBO.setRespCode("0000");
		busiPayInvoiceInfoRspBO.setRespDesc("成功");
		return busiPayInvoiceInfoRspBO;
	}

	@PostMapping("batchInsert")
	@Override
	public BusiPayInvoiceInfoRspBO batchInsert(@RequestBody BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {

		// This guard ensures newIvDetails has at least one element, which the list.get(0) calls
		// below rely on.
		if(null == busiPayInvoiceInfoReqBO || CollectionUtils.isEmpty(busiPayInvoiceInfoReqBO.getNewIvDetails())){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}

		List<PayInvoiceInfoBO> newIvDetails = busiPayInvoiceInfoReqBO.getNewIvDetails();
		// 发票
		List<PayInvoiceInfo> list = new ArrayList<>();
		BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
		try {
			if ((null != newIvDetails && newIvDetails.size() > 0)) {

				for (PayInvoiceInfoBO bo : newIvDetails) {
					// Each incoming DTO and its copied entity are logged at error level.
					logger.error("bo"+bo);
					PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
					BeanUtils.copyProperties(bo,invoiceInfo);
					logger.error("invoiceInfo"+invoiceInfo);
					list.add(invoiceInfo);
				}
			}

			payInvoiceInfoMapper.batchInsert(list);

			// 回写UOC订单开票状态
			 List<PayPurchaseOrderInfo>   payPurchaseOrderInfos=payPurchaseOrderInfoMapper.selectByNotifNo(list.get(0).getNotificationNo());

			if(!CollectionUtils.isEmpty(payPurchaseOrderInfos)){
				// Null order ids are dropped and duplicates removed; for example, orders with ids
				// 5, 5, null and 7 produce the list [5, 7].
				List<Long> orderIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getOrderId)
						.filter(Objects::nonNull).distinct().collect(Collectors.toList());
				if(!CollectionUtils.isEmpty(orderIds)){
					UocPebUpdateBillStatusReqBO ubsreqBO =new UocPebUpdateBillStatusReqBO();
					ubsreqBO.setOrderIds(orderIds);
					// The bill state is parsed from the enum's string code, so a non-numeric code
					// would throw and be caught by the catch below.
					ubsreqBO.setBillState(Integer.valueOf(OrderStatus.SEND_BILL.getCode()));
					fscUocPebUpdateBillStatusExternalService.updateBillStatus(ubsreqBO);

				}
			}




			// The notification runs on a new thread, so the response returns without waiting for
			// it. An exception thrown inside run() is not caught by the surrounding try, and the
			// insert and status update are not affected by it.
			new Thread() {
				@Override
				public void run() {
					// 发送发票签收通知
					FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
					// The anonymous class can read list because that local is never reassigned.
					fscRemindReqBO.setNotificationNo(list.get(0).getNotificationNo());

					logger.info("调用通知中心,发票签收通知服务,进入线程成功开票编号："+list.get(0).getNotificationNo());

					sendReceiptInvoiceService.send(fscRemindReqBO);
				}
			}.start();

			busiPayInvoiceInfoRspBO.setRespCode("0000");
			busiPayInvoiceInfoRspBO.setRespDesc("成功");
			return busiPayInvoiceInfoRspBO;
		}catch (Exception e){
			logger.error("导入发票信息异常",e);
			throw new PfscExtBusinessException("0001","新增发票信息失败");
		}

	}

	@PostMapping("updateByPrimaryKeySelective")
	@Override
	public BusiPayInvoiceInfoRspBO updateByPrimaryKeySelective(
			@RequestBody BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO) {
		if(null == busiPayInvoiceInfoReqBO || null == busiPayInvoiceInfoReqBO.getPayItemInfoBO()){
			throw new PfscExtBusinessException("0001","入参不能为空");
		}

		try {
			PayItemInfo payItemInfo = new PayItemInfo();
			PayItemInfoBO payItemInfoBO = busiPayInvoiceInfoReqBO.getPayItemInfoBO();

			BeanUtils.copyProperties(payItemInfoBO,payItemInfo);

			// The selective update goes by the item's primary key, which copyProperties takes from
			// the request DTO.
			int cnt = payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
			// Zero affected rows is treated as a failure; the exception thrown here is caught by
			// the catch below and replaced with one carrying the same message.
			if(cnt <= 0) {
				throw new PfscExtBusinessException("0001","修改订单明细信息失败");
			}
		}catch (Exception e){
			throw new PfscExtBusinessException("0001","修改订单明细信息失败");
		}
		BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
		busiPayInvoiceInfoRspBO.setRespCode("0000");
		busiPayInvoiceInfoRspBO.setRespDesc("成功");
		return busiPayInvoiceInfoRspBO;
	}

}
