/*
 * Stores one invoice against a billing notification and, once the notification is fully invoiced,
 * moves the notification, its purchase orders and their items to the invoiced state. createInvoice
 * loads the notification and its stored invoices, drops any stored row with the same invoice
 * number, totals the amounts, keeps the latest invoice date, fetches the file for normal
 * electronic invoices, and then inserts the row. When the total reaches the notification amount it
 * runs the status updates, then sendAdvice, which is gated by a configuration flag and swallows
 * its errors, and finally the ERP push. updateMailSendStatus separately records mail details and
 * resets an invoice's mail status.
 */
package com.zenronix.pfscext.service.atom;

import cn.hutool.core.util.StrUtil;

import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.deal.BusiNotificationPushErpYfService;
import com.zenronix.pfscext.api.deal.GetElectronicInvoiceService;
import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsReqBO;
import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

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
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;

	@Autowired
	private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;

	@Autowired
	private BusiNotificationPushErpYfService busiNotificationPushErpYfService;

	@Autowired
	private GetElectronicInvoiceService getElectronicInvoiceService;

	/**
	 * Defaults to "0" when the property is absent; sendAdvice sends only when this equals
	 * YesOrNo.YES's code string.
	 */
	@Value("${UNC_MESSAGE_SENDING_FLAG:0}")
	private String UNC_MESSAGE_SENDING_FLAG;

	
	/**
	 * Requires a non-null invoice code and number. Because amounts are summed with BigDecimal.add,
	 * it also needs non-null amounts on the new invoice and on every stored one. A missing
	 * notification fails with code 18001.
	 */
	public void createInvoice(PayInvoiceInfo invoiceInfo) {
		String notificationNo = invoiceInfo.getNotificationNo();
		BigDecimal amt = BigDecimal.ZERO;
		Set<String> invoiceNos = new HashSet<String>();
		Date invoiceDate = null;
		if (invoiceInfo.getInvoiceCode() == null || invoiceInfo.getInvoiceNo() == null) {
			log.error("InvoiceCode或InvoiceNo为空，开票通知单号=" + notificationNo);
			throw new PfscExtBusinessException("0001", "InvoiceCode或InvoiceNo为空，开票通知单号=" + notificationNo);
		} else {
			BillNotificationInfo billNotificationInfo = notificationInfomapper.selectByPrimaryKey(notificationNo);
			if (billNotificationInfo == null) {
				log.error("找不到开票通知单【开票通知单号=" + notificationNo + "】");
				throw new PfscExtBusinessException("18001", "找不到开票通知单【开票通知单号=" + notificationNo + "】");
			}
			// 查询已开发票
			List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
			// Worked example: notification amount 100, stored invoices A=40 and B=30, new B=60.
			// Stored B is deleted, the total becomes 40+60=100, and the completion branch below
			// runs.
			for (PayInvoiceInfo invoice : payInvoiceInfoList) {
				// Stored rows whose number equals the new number are deleted and left out of the
				// totals, so resubmitting an invoice replaces its row instead of counting it twice.
				if (invoice.getInvoiceNo().equals(invoiceInfo.getInvoiceNo())){
					// 影像场景处理(删除更新的补回来)
					payInvoiceInfoMapper.deleteByPrimaryKey(invoice.getInvoiceCode(), invoice.getInvoiceNo(), invoice.getInvoiceDate());
					continue;
				}
				amt = amt.add(invoice.getAmt());
				invoiceNos.add(invoice.getInvoiceNo());
				// Keeps the latest date across stored rows and the new invoice; it becomes the
				// notification's invoice date.
				if (invoiceDate == null || invoiceDate.before(invoice.getInvoiceDate())) {
					invoiceDate = invoice.getInvoiceDate();
				}
			}
			amt = amt.add(invoiceInfo.getAmt());
			invoiceNos.add(invoiceInfo.getInvoiceNo());
			if (invoiceDate == null || invoiceDate.before(invoiceInfo.getInvoiceDate())) {
				invoiceDate = invoiceInfo.getInvoiceDate();
			}

			 // Only normal electronic invoices have their file looked up; other types are inserted
			 // as submitted.
			 if (invoiceInfo.getInvoiceType() == InvoiceType.NORMAL_ELC.getCode()) {
				String electronicInvoiceSource = invoiceInfo.getElectronicInvoiceUrl();
				// The submitted URL is kept as the source before the URL field is replaced by the
				// lookup result or cleared on failure.
				invoiceInfo.setElectronicInvoiceSource(electronicInvoiceSource);
				if(StrUtil.isNotBlank(electronicInvoiceSource)){
					InvoiceInfoBO invoiceInfoBO = new InvoiceInfoBO();
					invoiceInfoBO.setSupplierId(invoiceInfo.getSupplierNo());
					invoiceInfoBO.setNotificationNo(notificationNo);
					invoiceInfoBO.setFlag(1);
					invoiceInfoBO.setElectronicInvoiceUrl(electronicInvoiceSource);
					InvoiceInfoBO invoiceInfoRspBO =  getElectronicInvoiceService.getElectronicInvoice(invoiceInfoBO);
					// A null response, a non-0000 response code and a blank URL each mark the
					// invoice FAIL with a reason. None of them stops the insert below.
					if(invoiceInfoRspBO == null){
						invoiceInfo.setElectronicInvoiceStatus(FscConstants.ElectronicInvoiceStatus.FAIL);
						invoiceInfo.setElectronicInvoiceFail("查询失败");
					}else {
						if("0000".equals(invoiceInfoRspBO.getRespCode())){
							invoiceInfo.setElectronicInvoiceName(invoiceInfoRspBO.getElectronicInvoiceName());
							invoiceInfo.setElectronicInvoiceUrl(invoiceInfoRspBO.getElectronicInvoiceUrl());
							invoiceInfo.setElectronicInvoiceStatus(FscConstants.ElectronicInvoiceStatus.SUCCESS);
						}else {
							log.error("获取电子发票失败 【开票通知单号=" + notificationNo + "】");
							invoiceInfo.setElectronicInvoiceUrl(null);
							invoiceInfo.setElectronicInvoiceStatus(FscConstants.ElectronicInvoiceStatus.FAIL);
							invoiceInfo.setElectronicInvoiceFail(invoiceInfoRspBO.getRespDesc());
						}
					}
				}else{
					invoiceInfo.setElectronicInvoiceStatus(FscConstants.ElectronicInvoiceStatus.FAIL);
					invoiceInfo.setElectronicInvoiceFail("电票地址为空");
				}

			} 
			
			// Inserted before the completeness check, so a partial invoice is stored even when the
			// notification stays open.
			payInvoiceInfoMapper.insert(invoiceInfo);
			// 全部发票录完才变更状态
			if (amt.compareTo(billNotificationInfo.getAmt()) >= 0) {
				// 该通知单下面的发票金额等于通知单金额，表示该通知单下面的发票已经处理完成，开始更新通知单下面采购订单及订单明细状态以及结算通知单状态
				// 开票通知单
				billNotificationInfo = new BillNotificationInfo();
				billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
				billNotificationInfo.setInvoiceDate(invoiceDate);
				billNotificationInfo.setNotificationNo(notificationNo);
				billNotificationInfo.setInvoiceResult("");
				billNotificationInfo.setReceiveDate(new Date());
				int cnt = notificationInfomapper.updateByPrimaryKeySelective(billNotificationInfo);
				log.debug("修改通知单号的状态为已开票,通知单号=" + notificationNo + " 更新数=" + cnt);
				// 更新采购订单状态
				PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
				payOrderUpd.setNotificationNo(notificationNo);
				payOrderUpd.setOrderStatus(OrderStatus.SEND_BILL.getCode());
				cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
				log.debug("更新采购订单状态为已开票(02),开票通知单号=" + notificationNo + ",数量=" + cnt);
				// 更新采购订单明细状态
				PayItemInfo payItemUpd = new PayItemInfo();
				payItemUpd.setNotificationNo(notificationNo);
				payItemUpd.setItemStatus(OrderStatus.SEND_BILL.getCode());
				// Items receive this invoice's code and all invoice numbers, comma-joined.
				payItemUpd.setInvoiceCode(invoiceInfo.getInvoiceCode());
				// invoiceNos is a HashSet, so the order of numbers in the joined string is not
				// fixed.
				payItemUpd.setInvoiceNo(FscStringUtils.list2String(new ArrayList<>(invoiceNos), ","));
				cnt = payItemInfoMapper.updateByPrimaryKeySelective(payItemUpd);
				log.debug("更新采购订单明细状态为已开票(02),开票通知单号=" + notificationNo + ",数量=" + cnt);

				if(StringUtils.isNotEmpty(notificationNo)) {
					// Runs before the ERP push; sendAdvice catches its own errors, so it cannot
					// block the push.
					sendAdvice(notificationNo);
				}


				BusiNotificationPushErpYsReqBO ysReqBO = new BusiNotificationPushErpYsReqBO();
				ysReqBO.setNotificationNo(notificationNo);
				// Not wrapped in a try, so an exception here propagates after the insert and
				// updates above have been issued.
				busiNotificationPushErpYfService.pushErpYf(ysReqBO);
			}
		}
	}

	/**
	 * Builds the notice from the first order under the notification only, whose busiModel picks
	 * the title, org and receiver. Any failure, including the 18003 thrown when no orders exist,
	 * is caught below and only logged.
	 */
	private void sendAdvice(String notificationNo) {
		try {
			if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
				log.info("通知配置不发送通知，直接结束");
				return;
			}
			SendApplyAdviceMsgReqBO sendApplyAdviceMsgReqBO = new SendApplyAdviceMsgReqBO();
			sendApplyAdviceMsgReqBO.setNotificationNo(notificationNo);
			sendApplyAdviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
			sendApplyAdviceMsgReqBO.setTemplateName("待收票结算通知");

			List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper
                    .selectByNotifNo(notificationNo);

            if (CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                throw new PfscExtBusinessException("18003", "发送通知时未查到订单信息!");
            }

            // A busiModel other than 0 or 1 still sends the notice, with only notification number,
            // date and template set.
            if ("0".equals(payPurchaseOrderInfos.get(0).getBusiModel())) {
                //分签换票
                sendApplyAdviceMsgReqBO
                        .setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_STAY_TICKET.getAdviceName());
                sendApplyAdviceMsgReqBO.setOrgId(payPurchaseOrderInfos.get(0).getOperUnitNo());
                sendApplyAdviceMsgReqBO.setReceiver(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_STAY_TICKET.getReceiver());
            } else if ("1".equals(payPurchaseOrderInfos.get(0).getBusiModel())) {
                //代采
                if (StringUtils.isNotEmpty(payPurchaseOrderInfos.get(0).getNoAgreeOrderCategory())
                        && "0".equals(payPurchaseOrderInfos.get(0).getNoAgreeOrderCategory())) {
                    //共享
                    sendApplyAdviceMsgReqBO.setTitle(SendApplyAdviceType.REDUNDANCY_STAY_TICKET.getAdviceName());
                    sendApplyAdviceMsgReqBO.setOrgId(payPurchaseOrderInfos.get(0).getPurchaseNo());
                } else {
                    //全外、无协议
                    sendApplyAdviceMsgReqBO.setTitle(SendApplyAdviceType.SUBCONTRACTING_STAY_TICKET.getAdviceName());
                    sendApplyAdviceMsgReqBO.setOrgId(payPurchaseOrderInfos.get(0).getPurchaseNo());
                }
                // Both model-1 branches address the purchaser id, while model 0 uses the enum's
                // fixed receiver.
                sendApplyAdviceMsgReqBO.setReceiverId(payPurchaseOrderInfos.get(0).getPurchaserId());
            }
            fscSendApplyAdviceMsgService.sendApplyAdvice(sendApplyAdviceMsgReqBO);
        } catch (Exception e) {
            log.error("分签结算发送待收票通知失败!");
        }
    }

    /**
     * Writes the mail description onto the notification. It then sets NOT_SIGNED on the caller's
     * updateInvoice object before updating its mail status, so the caller sees the changed status.
     */
    public void updateMailSendStatus(PayInvoiceInfo updateInvoice, String mailInfo) {
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        billNotificationInfo.setNotificationNo(updateInvoice.getNotificationNo());
        billNotificationInfo.setMailDesc(mailInfo);
        notificationInfomapper.updateByConditions(billNotificationInfo);
        updateInvoice.setMailStatus(InvoiceMailStatus.NOT_SIGNED.getCode());
        payInvoiceInfoMapper.updateMailStatus(updateInvoice);
    }
}
