/*
 * Records an invoice against a billing notification and, once the notification's invoiced total
 * reaches its amount, marks the notification, its purchase orders and their items as invoiced.
 * createInvoice checks the invoice, loads the notification, totals the other invoices already
 * stored under it, inserts the new one and then compares the total with the notification amount.
 * updateMailSendStatus sets an invoice's mail status to not signed and stores the mailing details
 * on its notification. The four injected mappers are the only shared state.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payInvoiceService")
public class PayInvoiceService {

	private static final Log log = LogFactory.getLog(PayInvoiceService.class);

	@Autowired
	private BillNotificationInfoMapper notificationInfomapper;

	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	@Autowired
	private PayItemInfoMapper payItemInfoMapper;

	/**
	 * 保存发票，并根据pay_invoice_info表的数据更新通知单开票状态
	 * 
	 * @param invoiceInfo
	 * @throws PfscExtBusinessException
	 */
	public void createInvoice(PayInvoiceInfo invoiceInfo) {
		String notificationNo = invoiceInfo.getNotificationNo();
		BigDecimal amt = BigDecimal.ZERO;
		Set<String> invoiceNos = new HashSet<String>();
		Date invoiceDate = null;
		// Checked before any database access, so a missing code or number fails without reading or
		// changing any row.
		if (invoiceInfo.getInvoiceCode() == null || invoiceInfo.getInvoiceNo() == null) {
			log.error("InvoiceCode或InvoiceNo为空，开票通知单号=" + notificationNo);
			throw new PfscExtBusinessException("0001", "InvoiceCode或InvoiceNo为空，开票通知单号=" + notificationNo);
		}

		BillNotificationInfo billNotificationInfo = notificationInfomapper.selectByPrimaryKey(notificationNo); // 通知单
		if (billNotificationInfo == null) {
			log.error("找不到开票通知单【开票通知单号=" + notificationNo + "】");
			throw new PfscExtBusinessException("18001", "找不到开票通知单【开票通知单号=" + notificationNo + "】");
		}

		List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
		for (PayInvoiceInfo invoice : payInvoiceInfoList) {
			// An existing row whose number equals the new number is deleted and left out of the
			// totals, so resubmitting an invoice replaces it instead of counting its amount twice.
			if (invoice.getInvoiceNo().equals(invoiceInfo.getInvoiceNo())) {// 删除重复的数据
				payInvoiceInfoMapper.deleteByPrimaryKey(invoice.getInvoiceCode(),invoice.getInvoiceNo(),invoice.getInvoiceDate());
			} else {
				amt = amt.add(invoice.getAmt()); // 累计已开票金额
				invoiceNos.add(invoice.getInvoiceNo());
				// invoiceDate ends as the latest date among the kept invoices and the new one, and
				// becomes the notification's invoice date.
				if (invoiceDate == null || invoiceDate.before(invoice.getInvoiceDate())) {
					invoiceDate = invoice.getInvoiceDate();
				}
			}
		}
		// Example: notification amount 1000, one other stored invoice of 600 and a new one of 400
		// give 1000, so the status updates run; a new invoice of 300 gives 900 and nothing is
		// updated.
		amt = amt.add(invoiceInfo.getAmt()); // 累计已开票金额
		invoiceNos.add(invoiceInfo.getInvoiceNo());
		if (invoiceDate == null || invoiceDate.before(invoiceInfo.getInvoiceDate())) {
			invoiceDate = invoiceInfo.getInvoiceDate();
		}
		
		// Inserted after any row with the same number was deleted above, so a resubmitted invoice
		// ends up stored once.
		payInvoiceInfoMapper.insert(invoiceInfo);
		
		// Greater-or-equal means an invoiced total above the notification amount also completes
		// it.
		if (amt.compareTo(billNotificationInfo.getAmt()) >= 0) {
			// A new object carries only the key and the fields to change, instead of writing back
			// the row loaded above.
			billNotificationInfo = new BillNotificationInfo();
			billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
			billNotificationInfo.setInvoiceDate(invoiceDate);
			billNotificationInfo.setNotificationNo(notificationNo);
			billNotificationInfo.setInvoiceResult("");
			int cnt = notificationInfomapper.updateByPrimaryKeySelective(billNotificationInfo);
			log.debug("修改通知单号的状态为已开票,通知单号=" + notificationNo + " 更新数=" + cnt);

			PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
			payOrderUpd.setNotificationNo(notificationNo);
			payOrderUpd.setOrderStatus(OrderStatus.SEND_BILL.getCode());
			cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
			log.debug("更新采购订单状态为已开票(02),开票通知单号=" + notificationNo + ",数量=" + cnt);

			PayItemInfo payItemUpd = new PayItemInfo();
			payItemUpd.setNotificationNo(notificationNo);
			payItemUpd.setItemStatus(OrderStatus.SEND_BILL.getCode());
			payItemUpd.setInvoiceCode(invoiceInfo.getInvoiceCode());
			// The set holds the distinct numbers of the kept invoices plus the new one, joined
			// with commas in HashSet order, while only the new invoice's code is stored.
			String invoiceNo = FscStringUtils.list2String(new ArrayList<String>(invoiceNos), ",");
			payItemUpd.setInvoiceNo(invoiceNo);

			cnt = payItemInfoMapper.updateByPrimaryKeySelective(payItemUpd);
			log.debug("更新采购订单明细状态为已开票(02),开票通知单号=" + notificationNo + ",数量=" + cnt);
		}
	}

	/**
	 *
	 * 修改发票邮寄状态为未签收，并保存邮寄信息到通知单
	 * @param updateInvoice
	 * @param mailInfo 邮寄中件返回的信息
	 */
	public void updateMailSendStatus(PayInvoiceInfo updateInvoice, String mailInfo) {
		// The status is set on the caller's object itself, so the caller sees the change after the
		// call.
		updateInvoice.setMailStatus(InvoiceMailStatus.NOT_SIGNED.getCode());
		payInvoiceInfoMapper.updateMailStatus(updateInvoice);
		BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
		// The notification number identifies which notification receives the mailing details.
		billNotificationInfo.setNotificationNo(updateInvoice.getNotificationNo());
		billNotificationInfo.setMailDesc(mailInfo);
		notificationInfomapper.updateByConditions(billNotificationInfo);
	}

}
