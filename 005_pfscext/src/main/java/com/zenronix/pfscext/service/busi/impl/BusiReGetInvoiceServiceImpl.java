/*
 * Resets invoicing for the selected billing notifications and then reruns invoice data retrieval.
 * updateGetInvoice first checks the notifications' status and deletes their collection receipts.
 * It then returns the notifications to submitted with the invoice result cleared, and moves each
 * notification's purchase order and its items back to applied with invoice code and number
 * cleared. Only after all these writes does it call BusiGetInvoiceService.dealInvoice. Any step
 * that touches fewer rows than expected, or a response code other than "0000", ends in a
 * PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 重新获取开票数据
 *
 */
public class BusiReGetInvoiceServiceImpl implements BusiReGetInvoiceService {
	/**开票通知单持久化服务*/
	private BillNotificationInfoMapper billNotificationInfoMapper;
	/**收款单持久化服务*/
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	/**付款单持久化服务*/
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	/**付款单子项持久化*/
	private PayItemInfoMapper payItemInfoMapper;
	/** 获取开票数据服务			 **/
	private BusiGetInvoiceService busiGetInvoiceService;

	/**
	 * Every collaborator is supplied through this constructor and kept in a field.
	 */
	@Autowired
	public BusiReGetInvoiceServiceImpl(BillNotificationInfoMapper billNotificationInfoMapper,
									   PayInvoiceInfoMapper payInvoiceInfoMapper,
									   PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
									   PayItemInfoMapper payItemInfoMapper,
									   BusiGetInvoiceService busiGetInvoiceService) {
		this.billNotificationInfoMapper = billNotificationInfoMapper;
		this.payInvoiceInfoMapper = payInvoiceInfoMapper;
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.payItemInfoMapper = payItemInfoMapper;
		this.busiGetInvoiceService = busiGetInvoiceService;
	}

	@Override
	public BusiRegetInvoiceRspBO updateGetInvoice(BusiRegetInvoiceReqBO reqBo) {
		// A null or empty notification list is rejected before any query runs.
		if (CollectionUtils.isEmpty(reqBo.getNotificationNos())) {
			throw new PfscExtBusinessException("0001", "请勾选");
		}

		List<String> notificationNos = reqBo.getNotificationNos();

		BusiRegetInvoiceRspBO rspBO = new BusiRegetInvoiceRspBO();

		//检查开票通知单资源状态
		int notification_count = billNotificationInfoMapper.selectStatusCountByNos(notificationNos, NotificationInvoiceStatus.SUBMITED.getCode(), NotificationInvoiceStatus.HAS_MAKE.getCode());

		//判断开票通知单资源状态
		if (notification_count > 0) {
			throw new PfscExtBusinessException("18000","开票通知单的状态必须是已提交 、已开票");
		}

		//查询需要删除的收款单数量
		int invoice_count = payInvoiceInfoMapper.selectCountByNotifyNos(notificationNos);

		//删除收款单
		int total =payInvoiceInfoMapper.deleteByNotificationNos(notificationNos);
		if (total < invoice_count) {
			throw new PfscExtBusinessException("18000","数据库更新异常");
		}

		//修改开票通知单
		BillNotificationInfoVO notificationInfoVO = new BillNotificationInfoVO();
		notificationInfoVO.setNotificationNos(notificationNos);
		notificationInfoVO.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
		// The "1" flag asks the update to null out the invoice result; the same convention clears
		// invoice code and number on the items below.
		notificationInfoVO.setInvoiceResultNull("1");
		//更新条数
		int update = billNotificationInfoMapper.update(notificationInfoVO);
		// The notification update only has to touch one row in total, whereas the loop below
		// demands at least one purchase order row and one item row for every notification number.
		if (update < 1) {
			throw new PfscExtBusinessException("18000","数据库更新异常");
		}
		for (String notificationNo : notificationNos) {
			//修改付款单
			PayPurchaseOrderInfo po = new PayPurchaseOrderInfo();
			po.setNotificationNo(notificationNo);
			po.setOrderStatus(OrderStatus.APPLIED.getCode());
			int i = payPurchaseOrderInfoMapper.updateStatus(po);
			if (i < 1) {
				throw new PfscExtBusinessException("18000","数据库更新异常");
			}
			//修改付款单子项
			PayItemInfoVO itemInfoVO = new PayItemInfoVO();
			itemInfoVO.setNotificationNo(notificationNo);
			itemInfoVO.setItemStatus(OrderStatus.APPLIED.getCode());
			itemInfoVO.setInvoiceCodeNull("1");
			itemInfoVO.setInvoiceNoNull("1");
			int i1 = payItemInfoMapper.update(itemInfoVO);
			if (i1 < 1) {
				throw new PfscExtBusinessException("18000","数据库更新异常");
			}
		}

		// The request is sent with no fields set, so it carries none of the notification numbers
		// reset above.
		BusiGetInvoiceServiceReqBO getInvoiceServiceReqBO = new BusiGetInvoiceServiceReqBO();
		//调用获取开票数据服务
		BusiGetInvoiceServiceRspBO getInvoiceServiceRspBO = busiGetInvoiceService.dealInvoice(getInvoiceServiceReqBO);
		//判断结果
		if (!"0000".equals(getInvoiceServiceRspBO.getRespCode())) {
			throw new PfscExtBusinessException("18000","重新获取开票数据异常");
		}
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("重新获取开票数据成功");
		return rspBO;
	}
}
