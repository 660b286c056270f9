/*
 * Works through after-sale messages that are still unprocessed or failed before and applies each
 * one to the settlement data of its inspection. process loads the messages and hands each to
 * processItem, which runs alone in a nested transaction. On a finish message, processItem applies
 * the message's detail rows to pay and sale items and resets the bill notification's invoice
 * state. On a start message, it puts a submitted or invoiced notification on hold. Both kinds then
 * write order status, remark and amount to the purchase and sale orders. saveProcessStatus records
 * the outcome on the message row, as PROCESSED inside the transaction or PROCESS_FAILED after a
 * rollback.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAfterSaleProcessService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleProcessReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.AfterSaleDetailVO;
import com.zenronix.pfscext.dao.vo.AfterSaleVO;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.AfterSaleMessageType;
import com.zenronix.pfscext.enums.AfterSaleProcessStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.StringUtils;

/**
 * 电子超市售后消息处理服务
 *
 */
@Service
public class BusiAfterSaleProcessServiceImpl implements BusiAfterSaleProcessService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAfterSaleProcessServiceImpl.class);

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;
	@Autowired
	private AfterSaleMapper afterSaleMapper;
	@Autowired
	private AfterSaleDetailMapper afterSaleDetailMapper;
	@Autowired
	BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	@Autowired
	private EnumsService enumsService;
	/**
	 * Used to build a fresh TransactionTemplate for each message in processItem.
	 */
	@Autowired
	private PlatformTransactionManager transactionManager;

	/**
	 * Picks up after-sale messages still marked NO_PROCESS or PROCESS_FAILED, so failed ones are
	 * retried on the next run. The response is always a default one, whatever happens to the
	 * individual messages.
	 */
	@Override
	public PfscExtRspBaseBO process(BusiAfterSaleProcessReqBO reqBO) {
		// The guard skips building the concatenated string, including reqBO's toString, when debug
		// logging is off.
		if(logger.isDebugEnabled()){
			logger.debug("电子超市售后消息处理服务入参："+reqBO);
		}
		// 查询未处理及处理失败的售后消息
		Long inspectionId = reqBO.getInspectionId();
		AfterSaleVO qryVO = new AfterSaleVO();
		qryVO.setInspectionId(inspectionId);
		List<String> processStatusList = new ArrayList<String>();
		processStatusList.add(AfterSaleProcessStatus.NO_PROCESS.getCode());
		processStatusList.add(AfterSaleProcessStatus.PROCESS_FAILED.getCode());
		qryVO.setProcessStatusList(processStatusList);
		// Messages of one inspection are handled in message-type order. This string is passed
		// as-is into the query's ORDER BY, so it must stay valid column syntax.
		qryVO.setOrderBy(" INSPECTION_ID ASC,MESSAGE_TYPE ASC");
		// The loop below expects a list, not null; an empty list just yields the default response.
		List<AfterSale> afterSales = afterSaleMapper.selectList(qryVO);
		for (AfterSale afterSale : afterSales) {
			// Each message is isolated: an exception is logged and the loop moves on, so one bad
			// message never stops the rest of the batch.
			try {
				// processItem records PROCESS_FAILED and then rethrows, so the exception caught
				// here has already been saved on the message row.
				processItem(afterSale);
			}catch (Exception e){
				logger.error("处理售后消息失败", e);
			}
		}
		return new PfscExtRspBaseBO();
	}


	/**
	 * 处理一条售后消息：售后开始时订单转为售后中（已提交或已开票的账单通知挂起），售后结束时按售后明细调整结算单明细，
	 * 清除账单通知的发票信息，订单回到未申请。成功记为已处理，失败记为处理失败并带出原因。
	 */
	private void processItem(final AfterSale afterSale) {
		// Catching around the whole template means failures thrown inside the callback reach this
		// catch only after the nested scope has rolled back, so the failure status written there
		// is not undone with the rest.
		try {
			// With PROPAGATION_NESTED, an outer transaction turns this into a savepoint, so a
			// failing message undoes only its own writes; with no outer transaction it behaves
			// like a new one.
			new TransactionTemplate(transactionManager, new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_NESTED)).execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
			Long inspectionId = afterSale.getInspectionId();
			// The purchase order is kept because its notification number drives the bill
			// notification steps below.
			PayPurchaseOrderInfo purchaseOrder = payPurchaseOrderInfoMapper.getModelByPrimaryKey(afterSale.getPurchaseOrderId(), inspectionId);
			if (purchaseOrder == null) {
				throw new PfscExtBusinessException("0001", "通过验收单号[" + inspectionId + "]和采购订单ID[" + afterSale.getPurchaseOrderId() + "]在支付结算中心找不到采购订单");
			}
			if (saleOrderInfoMapper.getModelByPrimaryKey(afterSale.getSaleOrderId(), inspectionId) == null) {
				throw new PfscExtBusinessException("0001", "通过验收单号[" + inspectionId + "]和销售订单ID[" + afterSale.getSaleOrderId() + "]在支付结算中心找不到销售订单");
			}
			// Any message type other than FINISH is handled as the start of an after-sale.
			boolean finish = AfterSaleMessageType.FINISH.getCode().equals(afterSale.getMessageType());
			AfterSaleDetailVO afterSaleDetailVO = new AfterSaleDetailVO();
			afterSaleDetailVO.setRefSeq(afterSale.getSeq());
			// Detail rows are linked to the message through refSeq equal to the message's seq.
			List<AfterSaleDetail> afterSaleDetails = afterSaleDetailMapper.selectList(afterSaleDetailVO);
			if (finish && !afterSaleDetails.isEmpty()) {
				// 售后结束：按售后明细调整结算单明细的数量和金额
				PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
				payItemInfoVO.setInspectionId(inspectionId);
				// All pay items of the inspection are loaded once and matched to details by item
				// number; every matching item is adjusted, not just the first.
				List<PayItemInfo> payItems = payItemInfoMapper.selectBy(payItemInfoVO);
				SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
				saleItemInfoVO.setInspectionId(inspectionId);
				List<SaleItemInfo> saleItems = saleItemInfoMapper.getList(saleItemInfoVO);
				for (AfterSaleDetail detail : afterSaleDetails) {
					for (PayItemInfo payItem : payItems) {
						if (detail.getPurchaseItemNo().equals(payItem.getItemNo())) {
							// Detail amounts are added, so a return carries negative values.
							// Example: amount 100.00, tax 13.00, detail -40.00 gives 60.00, tax
							// 13.00*60.00/100.00 = 7.8000, untaxed 52.2000.
							BigDecimal newAmount = payItem.getAmount().add(detail.getPurchaseAmount());
							// compareTo ignores scale, so 0.00 also counts as zero; the item is
							// deleted and continue skips the update.
							if (newAmount.compareTo(BigDecimal.ZERO) == 0) {
								payItemInfoMapper.deleteByPrimaryKey(payItem.getSeq());
								continue;
							}
							// The division uses rounding mode 4 (half-up) at the scale of the
							// product; a current amount of zero makes it throw and the message
							// fails.
							BigDecimal newTaxAmt = payItem.getTaxAmt().multiply(newAmount).divide(payItem.getAmount(), 4);
							PayItemInfo record = new PayItemInfo();
							record.setSeq(payItem.getSeq());
							// Selective update writes only the fields set here, leaving the rest
							// of the row as stored.
							record.setQuantity(payItem.getQuantity().add(detail.getPurchaseQuantity()));
							record.setAmount(newAmount);
							record.setTaxAmt(newTaxAmt);
							record.setUntaxAmt(newAmount.subtract(newTaxAmt));
							payItemInfoMapper.updateByPrimaryKeySelective(record);
						}
					}
					// Sale items get the same matching and delete-on-zero rule but only quantity
					// and amount change; no tax split is kept.
					for (SaleItemInfo saleItem : saleItems) {
						if (detail.getSaleItemNo().equals(saleItem.getItemNo())) {
							BigDecimal newAmount = saleItem.getAmount().add(detail.getSaleAmount());
							if (newAmount.compareTo(BigDecimal.ZERO) == 0) {
								saleItemInfoMapper.deleteByPrimaryKey(saleItem.getSeq());
								continue;
							}
							SaleItemInfo record = new SaleItemInfo();
							record.setSeq(saleItem.getSeq());
							record.setQuantity(saleItem.getQuantity().add(detail.getSaleQuantity()));
							record.setAmount(newAmount);
							saleItemInfoMapper.updateByPrimaryKeySelective(record);
						}
					}
				}
			}
			// A null notification means no bill notification exists; that case also decides
			// whether the purchase order status is written below.
			BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(purchaseOrder.getNotificationNo());
			String notificationInvoiceStatus = billNotificationInfo == null ? null : billNotificationInfo.getInvoiceStatus();
			boolean submitedOrMade = NotificationInvoiceStatus.SUBMITED.getCode().equals(notificationInvoiceStatus)
					|| NotificationInvoiceStatus.HAS_MAKE.getCode().equals(notificationInvoiceStatus);
			// Only SUBMITED or HAS_MAKE notifications are put on hold at start; any other status
			// is left as is.
			if (!finish && submitedOrMade) {
				// 售后开始：挂起账单通知
				BillNotificationInfo updateBill = new BillNotificationInfo();
				updateBill.setNotificationNo(purchaseOrder.getNotificationNo());
				updateBill.setInvoiceStatus(NotificationInvoiceStatus.HANGING.getCode());
				updateBill.setInvoiceResult("由超市售后引起");
				billNotificationInfoMapper.updateByPrimaryKeySelective(updateBill);
			} else if (finish && (submitedOrMade || NotificationInvoiceStatus.HANGING.getCode().equals(notificationInvoiceStatus))) {
				// 售后结束：清除发票信息，账单通知回到已提交
				payInvoiceInfoMapper.deleteByNotificationNos(Arrays.asList(purchaseOrder.getNotificationNo()));
				BillNotificationInfoVO billNotificationInfoVO = new BillNotificationInfoVO();
				billNotificationInfoVO.setSumPayItemAmountFlag("1");
				billNotificationInfoVO.setNotificationNo(purchaseOrder.getNotificationNo());
				billNotificationInfoVO.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
				billNotificationInfoVO.setInvoiceResult("");
				billNotificationInfoMapper.update(billNotificationInfoVO);
			}
			String orderStatus = finish ? OrderStatus.NO_APPLY.getCode() : OrderStatus.AFTER_SALE.getCode();
			// Remarks over 200 characters keep only their first 200; null or blank ones pass
			// through and are then not written.
			String remark = StringUtils.hasText(afterSale.getRemark()) && afterSale.getRemark().length() > 200 ? afterSale.getRemark().substring(0, 200) : afterSale.getRemark();
			PayPurchaseOrderInfo updatePurchaseOrder = new PayPurchaseOrderInfo();
			updatePurchaseOrder.setInspectionId(inspectionId);
			// The purchase order status changes only when there is no bill notification; the sale
			// order always gets the status.
			if (billNotificationInfo == null) {
				updatePurchaseOrder.setOrderStatus(orderStatus);
			}
			if (StringUtils.hasText(remark)) {
				updatePurchaseOrder.setRemark(remark);
			}
			if (!afterSaleDetails.isEmpty()) {
				// The order amount is replaced whenever the message has detail rows, for start as
				// well as finish messages.
				updatePurchaseOrder.setOrderAmt(afterSale.getPurchaseOrderAmt2());
			}
			// Skips the call when only the inspection id would be set, as there is nothing to
			// write.
			if (StringUtils.hasText(updatePurchaseOrder.getOrderStatus()) || StringUtils.hasText(updatePurchaseOrder.getRemark())
					|| updatePurchaseOrder.getOrderAmt() != null) {
				payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(updatePurchaseOrder);
			}
			SaleOrderInfo saleOrder = new SaleOrderInfo();
			saleOrder.setInspectionId(inspectionId);
			saleOrder.setOrderStatus(orderStatus);
			if (StringUtils.hasText(remark)) {
				saleOrder.setRemark(remark);
			}
			if (!afterSaleDetails.isEmpty()) {
				saleOrder.setOrderAmt(afterSale.getSaleOrderAmt2());
			}
			saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrder);
			// Written inside the transaction, so PROCESSED commits or rolls back together with the
			// changes above.
			saveProcessStatus(afterSale, AfterSaleProcessStatus.PROCESSED.getCode(), null);
			}
			});
		} catch (RuntimeException e) {
			// getMessage can be null, in which case the remark is stored as null.
			saveProcessStatus(afterSale, AfterSaleProcessStatus.PROCESS_FAILED.getCode(), e.getMessage());
			// Rethrown so process logs it and moves on to the next message.
			throw e;
		}
	}

	/**
	 * Writes the status and remark to the row with this seq and stamps the update date.
	 */
	private void saveProcessStatus(final AfterSale afterSale,String processStatus,String processRemark) {
		AfterSaleVO updateVO = new AfterSaleVO();
		updateVO.setSeq(afterSale.getSeq());
		updateVO.setProcessStatus(processStatus);
		// Remarks longer than 500 characters are cut to their first 500, so a 620-character remark
		// is stored as characters 0 to 499. Null or blank remarks are passed through unchanged.
		processRemark = (StringUtils.hasText(processRemark) && processRemark.length()>500) ? processRemark.substring(0,500) : processRemark;
		updateVO.setProcessRemark(processRemark);
		// The update date comes from the server clock at the moment of writing.
		updateVO.setUpdateDate(new Date());
		afterSaleMapper.updateProcessStatus(updateVO);
	}
}
