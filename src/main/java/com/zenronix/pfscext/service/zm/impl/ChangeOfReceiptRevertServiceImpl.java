/*
 * Handles a POST request that records a change to an order's receipt amounts. It finds the sale
 * order and the purchase order that share the request's order code and inspection id, requires
 * both stored totals to equal the request's original totals, then writes one change header and one
 * row per changed item. It then moves the sales-side bill application and the purchase-side bill
 * notification to new states, chosen by business model, pay type and the orders' current statuses.
 * All these writes share one Spring transaction, and any exception marks it rollback-only and
 * yields a failure response with code 18000. The private helpers validate a ChangeOfReceiptBO,
 * write after-sale header and detail rows linked by a shared sequence value, and apply signed
 * amount and quantity deltas to sale and purchase items.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.github.pagehelper.util.StringUtil;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.ChangeOfReceiptRevertService;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptInitiateBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderItemInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.ChangeOrderInfoPO;
import com.zenronix.pfscext.dao.po.ChangeOrderItemInfoPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.BillApplyInfoStatus;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ChangeOfReceiptRevertService")
public class ChangeOfReceiptRevertServiceImpl implements ChangeOfReceiptRevertService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ChangeOfReceiptRevertServiceImpl.class);

	/**
	 * Looks up the purchase-side order that is matched against the sale order by order code and
	 * inspection id, and updates or deletes it.
	 */
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	/**
	 * Looks up, updates and deletes sale orders; updateBillApplyInfo also writes through it when
	 * it marks a sale order's pay status.
	 */
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;

	@Autowired
	private AfterSaleMapper afterSaleMapper;

	@Autowired
	private SequenceNoService publicSeqNoService;

	@Autowired
	private AfterSaleDetailMapper afterSaleDetailMapper;

	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;

	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private ChangeOrderInfoMapper changeOrderInfoMapper;
	@Autowired
	private ChangeOrderItemInfoMapper changeOrderItemInfoMapper;
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Autowired
	private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;

	/**
	 * The method never lets an exception escape from inside its try block. A failure is reported
	 * only through respCode 18000, and success only through respCode "0000", which is set after
	 * every insert and status update has completed.
	 */
	@Transactional
	@Override
	@PostMapping("changeOfReceipt")
	public PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeOfReceiptInitiateBO changeOfReceiptInitiateBO) {
		// This runs before the try, so a null request body throws here and propagates as an
		// exception instead of producing the 18000 response.
		LOGGER.debug("异常订单变更入参："+ changeOfReceiptInitiateBO.toString());
		PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
		try {

			SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
			saleOrderInfo.setSaleOrderCode(changeOfReceiptInitiateBO.getOrderCode());
			// An inspection id that cannot be converted to a Long throws here, and the catch below
			// turns that into the failure response.
			saleOrderInfo.setInspectionId(Long.valueOf(changeOfReceiptInitiateBO.getInspectionId()));
			// The probe carries only the order code and inspection id, so the lookup is expected
			// to match at most one sale order. No match becomes a business exception, which still
			// ends in the generic 18000 response.
			SaleOrderInfo saleOrderInfo1 = saleOrderInfoMapper.getModelBy(saleOrderInfo);
			if (null == saleOrderInfo1) {
				throw new PfscExtBusinessException("18000", "不存在该销售订单");
			}
			LOGGER.debug("销售订单===="+saleOrderInfo1.toString());

			// compareTo ignores scale, so a stored 100.0 matches a request value of 100.00, where
			// BigDecimal.equals would report a mismatch. A null original amount throws and is
			// caught below.
			if(saleOrderInfo1.getOrderAmt().compareTo(changeOfReceiptInitiateBO.getSaleOriginalOrderAmt())!=0){
				throw new PfscExtBusinessException("18000", "销售订单金额不一致");
			}

			PayPurchaseOrderInfo payPurchaseOrderInfo=new PayPurchaseOrderInfo();
			payPurchaseOrderInfo.setPurchaseOrderCode(changeOfReceiptInitiateBO.getOrderCode());
			payPurchaseOrderInfo.setInspectionId(Long.valueOf(changeOfReceiptInitiateBO.getInspectionId()));
			// The purchase order is found with the request's order code placed in
			// purchaseOrderCode, so both sides of the change must share the same code and
			// inspection id.
			PayPurchaseOrderInfo payPurchaseOrderInfo1 = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
			if (null == payPurchaseOrderInfo1) {
				throw new PfscExtBusinessException("18000", "不存在该销售订单");
			}
			LOGGER.debug("采购订单===="+payPurchaseOrderInfo1.toString());
			// The same scale-insensitive check as on the sale side: for example, a stored 80.00
			// against a requested original of 80.50 aborts the whole change.
			if(payPurchaseOrderInfo1.getOrderAmt().compareTo(changeOfReceiptInitiateBO.getPurchearOriginalOrderAmt())!=0){
				throw new PfscExtBusinessException("18000", "采购订单金额不一致");
			}

			//记录异常订单变更信息
			ChangeOrderInfoPO changeOrderInfoPO = new ChangeOrderInfoPO();
			// Copies every property with a matching name from the request. The sale order code is
			// then overwritten with the stored one, and the change date is taken from the server
			// clock rather than from the request.
			BeanUtils.copyProperties(changeOfReceiptInitiateBO,changeOrderInfoPO);
			changeOrderInfoPO.setSaleOrderCode(saleOrderInfo1.getSaleOrderCode());
			changeOrderInfoPO.setChangeDate(new Date());
			changeOrderInfoMapper.insertSelective(changeOrderInfoPO);
			//订单变更详情信息
			List<ChangOfReceiptItemBO> changOfReceiptItemBOS = changeOfReceiptInitiateBO.getChangOfReceiptItemBOS();
			// A null or empty item list skips the item rows, but the change header above has
			// already been inserted.
			if (changOfReceiptItemBOS != null && changOfReceiptItemBOS.size() > 0) {
				for (ChangOfReceiptItemBO cib : changOfReceiptItemBOS) {
					ChangeOrderItemInfoPO changeOrderItemInfoPO = new ChangeOrderItemInfoPO();
					BeanUtils.copyProperties(cib, changeOrderItemInfoPO);
					// Inspection id and order id come from the stored sale order, so every item
					// row is tied to that order whatever the item itself carries.
					changeOrderItemInfoPO.setInspectionId(saleOrderInfo1.getInspectionId());
					changeOrderItemInfoPO.setOrderId(saleOrderInfo1.getOrderId());
					// The item number is filled only when the sale item number has text. A
					// non-numeric value makes parseLong throw, which rolls back the header and any
					// items already inserted.
					if (StringUtil.isNotEmpty(cib.getSaleOrderItemNo())) {
						changeOrderItemInfoPO.setItemNo(Long.parseLong(cib.getSaleOrderItemNo()));
					}

					changeOrderItemInfoMapper.insertSelective(changeOrderItemInfoPO);
				}
			}

			//更新开票申请及开票通知状态
			updateBillApplyInfo(changeOfReceiptInitiateBO, saleOrderInfo1);
			// Runs after the sales-side application update inside the same transaction, so a
			// failure here also undoes the application change and the inserted change records.
			updateBillNotificationInfo(changeOfReceiptInitiateBO, payPurchaseOrderInfo1);

			if (!saleOrderInfo1.getOrderStatus().equals("00") && payPurchaseOrderInfo1.getOrderStatus().equals("00")) {

			}

		} catch (Exception e) {
			e.printStackTrace();
			// The exception is swallowed, so Spring would otherwise commit. Marking the
			// transaction rollback-only is what discards the change header, the item rows and any
			// status updates already made.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			pfscExtRspBaseBO.setRespDesc("异常订单变更失败");
			pfscExtRspBaseBO.setRespCode("18000");
			return pfscExtRspBaseBO;
		}
		pfscExtRspBaseBO.setRespDesc("异常订单上下游变更成功");
		pfscExtRspBaseBO.setRespCode("0000");
		return pfscExtRspBaseBO;
	}

	/**
	 * Reads the bill application by the sale order's apply number. Writes happen only in the trade
	 * model when pay type is "03"; any other combination leaves everything untouched. The first
	 * matching branch in that path decides the single update.
	 */
	private void updateBillApplyInfo(ChangeOfReceiptInitiateBO changeOfReceiptBO, SaleOrderInfo saleOrderInfo){
		BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(saleOrderInfo.getApplyNo());
		if(BusiModel.TRADE_MODEL.getCode().equals(changeOfReceiptBO.getBusiModel())){
			//商贸
			if(changeOfReceiptBO.getPayType().equals("03")){
				// This is the only branch that accepts a missing application record. When the
				// record is absent and the status differs, the following branches read
				// billApplyInfo and throw.
				if (billApplyInfo == null && OrderStatus.NO_APPLY.getCode().equals(saleOrderInfo.getOrderStatus())) {
					SaleOrderInfo sif = new SaleOrderInfo();
					// The whole stored order is copied and only payStatus is replaced, so the
					// selective update writes back the existing non-null values unchanged apart
					// from that field.
					BeanUtils.copyProperties(saleOrderInfo,sif);
					sif.setPayStatus(OrderStatus.AFTER_SALE.getCode());
					saleOrderInfoMapper.updateByPrimaryKeySelective(sif);
				}else if(BillApplyInfoStatus.SUBMITED.getCode().equals(billApplyInfo.getBillStatus())&&
						OrderStatus.APPLIED.getCode().equals(saleOrderInfo.getOrderStatus())){
					// A fresh object carrying only the key, remark and status keeps the selective
					// update from touching any other column. The status code is taken from
					// NotificationInvoiceStatus.HANGING.
					BillApplyInfo bif = new BillApplyInfo();
					bif.setApplyNo(saleOrderInfo.getApplyNo());
					bif.setRemark("由售后引起");
					bif.setBillStatus(NotificationInvoiceStatus.HANGING.getCode());
					billApplyInfoMapper.updateByPrimaryKeySelective(bif);
				}else if(BillApplyInfoStatus.SUBMITING.getCode().equals(billApplyInfo.getBillStatus())){
					BillApplyInfo bif = new BillApplyInfo();
					bif.setApplyNo(saleOrderInfo.getApplyNo());
					bif.setRemark("由售后引起");
					bif.setBillStatus(NotificationInvoiceStatus.HANGING.getCode());
					billApplyInfoMapper.updateByPrimaryKeySelective(bif);
				}else if(BillApplyInfoStatus.FINSHSUBMIT.getCode().equals(billApplyInfo.getBillStatus())&&
						OrderStatus.SEND_BILL.getCode().equals(saleOrderInfo.getOrderStatus())){
					// The application has finished submission and the order has been billed, so no
					// status change is made; only redMarkRefund is set to 1 on that application.
					BillApplyInfo bif = new BillApplyInfo();
					bif.setApplyNo(saleOrderInfo.getApplyNo());
					bif.setRedMarkRefund(1);
					billApplyInfoMapper.updateByPrimaryKeySelective(bif);
				}else if(BillApplyInfoStatus.RECEIVE.getCode().equals(billApplyInfo.getBillStatus())&&
						OrderStatus.RECEIVE_BILL.getCode().equals(saleOrderInfo.getOrderStatus())){
					// Same flag for a received application on an order whose status is
					// RECEIVE_BILL; the bill status itself is left as it is.
					BillApplyInfo bif = new BillApplyInfo();
					bif.setApplyNo(saleOrderInfo.getApplyNo());
					bif.setRedMarkRefund(1);
					billApplyInfoMapper.updateByPrimaryKeySelective(bif);
				}
			}
		}else{
			//实结
			if(changeOfReceiptBO.getPayType().equals("03")){

			}
		}
	}

	/**
	 * Purchase-side counterpart of updateBillApplyInfo, reading the bill notification by the
	 * purchase order's notification number. In the trade model only pay type "03" leads to writes.
	 * In the other model, pay type "03" always sets HANGING, while other pay types can only set
	 * redMarkRefund.
	 */
	private void updateBillNotificationInfo(ChangeOfReceiptInitiateBO changeOfReceiptBO, PayPurchaseOrderInfo payPurchaseOrderInfo) {
		BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(payPurchaseOrderInfo.getNotificationNo());
		if (BusiModel.TRADE_MODEL.getCode().equals(changeOfReceiptBO.getBusiModel())) {
			//商贸
			if(changeOfReceiptBO.getPayType().equals("03")){
				// Here the notification must exist, the reverse of the sales side. The order probe
				// carries only the new HANGING status and the inspection id, so the selective
				// update changes the status alone.
				if (billNotificationInfo != null && OrderStatus.NO_APPLY.getCode().equals(payPurchaseOrderInfo.getOrderStatus())) {
					PayPurchaseOrderInfo payPurchaseOrderInfo1= new PayPurchaseOrderInfo();
					payPurchaseOrderInfo1.setOrderStatus(OrderStatus.HANGING.getCode());
					payPurchaseOrderInfo1.setInspectionId(payPurchaseOrderInfo.getInspectionId());
					payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo1);
				}else if(NotificationInvoiceStatus.SUBMITED.getCode().equals(billNotificationInfo.getInvoiceStatus())&&
						OrderStatus.APPLIED.getCode().equals(payPurchaseOrderInfo.getOrderStatus())){
					// Only the invoice status and the notification key are set, so nothing else on
					// the notification row is overwritten.
					BillNotificationInfo billNotificationInfo1 = new BillNotificationInfo();
					billNotificationInfo1.setInvoiceStatus(NotificationInvoiceStatus.HANGING.getCode());
					billNotificationInfo1.setNotificationNo(billNotificationInfo.getNotificationNo());
					billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo1);
				}else if(NotificationInvoiceStatus.HAS_MAKE.getCode().equals(billNotificationInfo.getInvoiceStatus())&&
						OrderStatus.SEND_BILL.getCode().equals(payPurchaseOrderInfo.getOrderStatus())){
					// A made invoice on an order with status SEND_BILL gets redMarkRefund = 1, and
					// its invoice status is kept.
					BillNotificationInfo billNotificationInfo1 = new BillNotificationInfo();
					billNotificationInfo1.setRedMarkRefund(1);
					billNotificationInfo1.setNotificationNo(billNotificationInfo.getNotificationNo());
					billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo1);
				}else if(NotificationInvoiceStatus.RECEIVED.getCode().equals(billNotificationInfo.getInvoiceStatus())&&
						OrderStatus.RECEIVE_BILL.getCode().equals(payPurchaseOrderInfo.getOrderStatus())){
					BillNotificationInfo billNotificationInfo1 = new BillNotificationInfo();
					billNotificationInfo1.setRedMarkRefund(1);
					billNotificationInfo1.setNotificationNo(billNotificationInfo.getNotificationNo());
					billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo1);
				}
			}
		}else{
			//实结
			if(changeOfReceiptBO.getPayType().equals("03")){
				// Outside the trade model, pay type "03" sets HANGING without checking the current
				// invoice or order status. It reads the notification number from the loaded
				// record, so a missing notification throws here.
				BillNotificationInfo billNotificationInfo1 = new BillNotificationInfo();
				billNotificationInfo1.setInvoiceStatus(NotificationInvoiceStatus.HANGING.getCode());
				billNotificationInfo1.setNotificationNo(billNotificationInfo.getNotificationNo());
				billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo1);
			}else if(NotificationInvoiceStatus.HAS_MAKE.getCode().equals(billNotificationInfo.getInvoiceStatus())&&
					OrderStatus.SEND_BILL.getCode().equals(payPurchaseOrderInfo.getOrderStatus())){
				// Reached only when pay type is not "03", with the same state pairs as the trade
				// branch setting redMarkRefund = 1.
				BillNotificationInfo billNotificationInfo1 = new BillNotificationInfo();
				billNotificationInfo1.setRedMarkRefund(1);
				billNotificationInfo1.setNotificationNo(billNotificationInfo.getNotificationNo());
				billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo1);
			}else if(NotificationInvoiceStatus.RECEIVED.getCode().equals(billNotificationInfo.getInvoiceStatus())&&
					OrderStatus.RECEIVE_BILL.getCode().equals(payPurchaseOrderInfo.getOrderStatus())){
				BillNotificationInfo billNotificationInfo1 = new BillNotificationInfo();
				billNotificationInfo1.setRedMarkRefund(1);
				billNotificationInfo1.setNotificationNo(billNotificationInfo.getNotificationNo());
				billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo1);
			}
		}
	}

	/**
	 * Rejects the request at the first failing rule with code 18000. The original totals must be
	 * strictly positive, while the changed totals are only required to be non-negative, so a
	 * changed total of 0 passes and later leads updateSale or updatePurchear to delete the order
	 * rows.
	 */
	private void check(ChangeOfReceiptBO changeOfReceiptBO){
		if(null==changeOfReceiptBO&& "".equals(changeOfReceiptBO)){
			throw new PfscExtBusinessException("18000", "入参不能为空");
		}
		if (null == changeOfReceiptBO.getChangeDate() || "".equals(changeOfReceiptBO.getChangeDate())) {
			throw new PfscExtBusinessException("18000", "变更时间不能为空");
		}
		if (null == changeOfReceiptBO.getInspectionId() || "".equals(changeOfReceiptBO.getInspectionId())) {
			throw new PfscExtBusinessException("18000", "验收单号不能为空");
		}

		if (null == changeOfReceiptBO.getOrderCode() || "".equals(changeOfReceiptBO.getOrderCode())) {
			throw new PfscExtBusinessException("18000", "订单编号不能为空");
		}

		if (null == changeOfReceiptBO.getPurchearNowOrderAmt() || "".equals(changeOfReceiptBO.getPurchearNowOrderAmt())) {
			throw new PfscExtBusinessException("18000", "变更后采购订单金额不能为空");
		}

		if (null == changeOfReceiptBO.getPurchearOriginalOrderAmt() || "".equals(changeOfReceiptBO.getPurchearOriginalOrderAmt())) {
			throw new PfscExtBusinessException("18000", "原采购订单金额不能为空");
		}

		if (null == changeOfReceiptBO.getSaleNowOrderAmt() || "".equals(changeOfReceiptBO.getSaleNowOrderAmt())) {
			throw new PfscExtBusinessException("18000", "变更后销售订单金额不能为空");
		}

		if (null == changeOfReceiptBO.getSaleOriginalOrderAmt() || "".equals(changeOfReceiptBO.getSaleOriginalOrderAmt())) {
			throw new PfscExtBusinessException("18000", "原销售订单金额不能为空");
		}

		// BigDecimal.compareTo returns exactly -1, 0 or 1, so testing for -1 is a strict "less
		// than zero": -0.01 is rejected and 0.00 is accepted.
		if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO)==-1) {
			throw new PfscExtBusinessException("18000", "变更后采购订单金额不能小于等于0");
		}

		// Zero is rejected here as well, so an original purchase total of 0.00 fails, unlike the
		// changed total above.
		if (changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO)==-1|| changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO)==0) {
			throw new PfscExtBusinessException("18000", "原采购订单金额不能小于等于0");
		}

		if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO)==-1) {
			throw new PfscExtBusinessException("18000", "变更后销售订单金额不能小于等于0");
		}
		if (changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO)==-1||changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO)==0) {
			throw new PfscExtBusinessException("18000", "原销售订单金额不能小于等于0");
		}

		if (null == changeOfReceiptBO.getChangOfReceiptItemBOS() || changeOfReceiptBO.getChangOfReceiptItemBOS().equals("")) {
			throw new PfscExtBusinessException("18000", "商品变更明细不能为空");
		}
		if (StringUtils.hasText(changeOfReceiptBO.getBusiModel())) {
			throw new PfscExtBusinessException("18000", "订单业务模式不能为空");
		}
	}

	/**
	 * 生成售后主表和明细表
	 */
	private void inseartAfterSaleAndItem(ChangeOfReceiptBO changeOfReceiptBO, SaleOrderInfo saleOrderInfo, PayPurchaseOrderInfo payPurchaseOrderInfo) {
		//获取一个序号
		long seq = System.currentTimeMillis();

		//插入售后主表
		AfterSale afterSale = new AfterSale();
		// The header and its details are linked only through this millisecond timestamp; each
		// detail stores it as refSeq below.
		afterSale.setSeq(seq);
		afterSale.setCreateDate(changeOfReceiptBO.getChangeDate());
		// longValue() means this BO holds the inspection id as a number, whereas the initiate BO
		// is converted with Long.valueOf.
		afterSale.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
		afterSale.setSaleOrderId(saleOrderInfo.getOrderId());
		afterSale.setPurchaseOrderId(payPurchaseOrderInfo.getOrderId());
		afterSale.setMessageType("02");
		afterSale.setProcessType("03");
		afterSale.setProcessStatus("01");
		afterSale.setRemark(changeOfReceiptBO.getRemark());
		// Suffix 1 holds the original total and suffix 2 the changed total, for both the purchase
		// and the sale side.
		afterSale.setPurchaseOrderAmt1(changeOfReceiptBO.getPurchearOriginalOrderAmt());
		afterSale.setPurchaseOrderAmt2(changeOfReceiptBO.getPurchearNowOrderAmt());
		afterSale.setSaleOrderAmt1(changeOfReceiptBO.getSaleOriginalOrderAmt());
		afterSale.setSaleOrderAmt2(changeOfReceiptBO.getSaleNowOrderAmt());
		afterSale.setRemark(changeOfReceiptBO.getRemark());

		afterSaleMapper.insertSelective(afterSale);
		// 获取售后明细
		for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {

			if (null == changOfReceiptItemBO.getSaleOrderItemNo() && changOfReceiptItemBO.getSaleOrderItemNo().equals("")) {
				throw new PfscExtBusinessException("18000", "销售明细ID不能为空");
			}
			if (null == changOfReceiptItemBO.getPurchearItemNo() && changOfReceiptItemBO.getPurchearItemNo().equals("")) {
				throw new PfscExtBusinessException("18000", "采购明细ID不能为空");
			}
			if (null == changOfReceiptItemBO.getPurchearAmt() && changOfReceiptItemBO.getPurchearAmt().equals("")) {
				throw new PfscExtBusinessException("18000", "采购变更金额不能为空");
			}
			if (null == changOfReceiptItemBO.getSaleAmt() && changOfReceiptItemBO.getSaleAmt().equals("")) {
				throw new PfscExtBusinessException("18000", "销售变更金额不能为空");
			}
			if (null == changOfReceiptItemBO.getSaleNum() && changOfReceiptItemBO.getSaleNum().equals("")) {
				throw new PfscExtBusinessException("18000", "销售变更数量不能为空");
			}
			if (null == changOfReceiptItemBO.getPurchearNum() && changOfReceiptItemBO.getPurchearNum().equals("")) {
				throw new PfscExtBusinessException("18000", "采购变更数量不能为空");
			}
			//初始化售后明细
			AfterSaleDetail afterSaleDetail = new AfterSaleDetail();
			// Ties the detail to the header inserted above through the shared seq value.
			afterSaleDetail.setRefSeq(seq);
			afterSaleDetail.setPurchaseAmount(changOfReceiptItemBO.getPurchearAmt());
			// The purchase and sale counts are primitive numbers, widened to BigDecimal for the
			// quantity columns. The item numbers below are parsed from strings, and a non-numeric
			// value throws.
			afterSaleDetail.setPurchaseQuantity(BigDecimal.valueOf(changOfReceiptItemBO.getPurchearNum()));

			afterSaleDetail.setSaleAmount(changOfReceiptItemBO.getSaleAmt());
			afterSaleDetail.setSaleQuantity(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum()));
			afterSaleDetail.setPurchaseItemNo(Long.valueOf(changOfReceiptItemBO.getPurchearItemNo()));
			afterSaleDetail.setSaleItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo()));
			//把详情导入进去
			afterSaleDetailMapper.insertSelective(afterSaleDetail);

		}
	}

	/**
	 * Sets the sale order total to the changed amount, then applies each item's signed sale delta.
	 * Negative deltas are first checked against the stored values; positive deltas are simply
	 * added.
	 */
	private void updateSale(ChangeOfReceiptBO changeOfReceiptBO) {
		//售后
		SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
		saleOrderInfo1.setOrderAmt(changeOfReceiptBO.getSaleNowOrderAmt());
		saleOrderInfo1.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
		saleOrderInfo1.setRemark(changeOfReceiptBO.getRemark());
		LOGGER.debug("更新销售订单===="+saleOrderInfo1.toString());
		saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo1);
		// Runs after the update, so a changed total of exactly zero removes every sale order row
		// with this inspection id.
		if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO)==0) {
			SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
			saleOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
			saleOrderInfoMapper.deleteBy(saleOrderInfo);
		}


		for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
			SaleItemInfo saleItemInfo = new SaleItemInfo();
			saleItemInfo.setItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo()));
			saleItemInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
			// The item is found by sale item number and inspection id. Both checks below fire only
			// for reductions: a stored amount of 50 with saleAmt -80 fails, because 50 < 80.
			SaleItemInfo saleItemInfo1 = saleItemInfoMapper.getModelBy(saleItemInfo);
			LOGGER.debug("更新销售订单===="+saleOrderInfo1.toString());
			if (changOfReceiptItemBO.getSaleAmt().compareTo(BigDecimal.ZERO)==-1 && saleItemInfo1.getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().abs()) == -1) {
				throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo() + "的原有金额小于变更金额");
			}
			if (changOfReceiptItemBO.getSaleNum() < 0 && saleItemInfo1.getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).abs()) == -1) {
				throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo() + "的商品原有数量小于变更数量");
			}
			// When the change takes the stored amount and quantity to zero, the row is deleted
			// instead of being left at zero.
			if (saleItemInfo1.getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().negate()) == 0 && saleItemInfo1.getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).negate()) == 0) {
				//销售划为0则直接删除
				saleItemInfoMapper.deleteByPrimaryKey(saleItemInfo1.getSeq());
			} else {
				// Deletion needs both amount and quantity to reach zero together. Otherwise both
				// are summed: stored 50 and 5 with a change of -20 and -2 gives 30 and 3, and a
				// change of -50 and -2 gives 0 and 3, which is updated rather than deleted.
				SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
				saleItemInfoVO.setSeq(saleItemInfo1.getSeq());
				saleItemInfoVO.setAmount(saleItemInfo1.getAmount().add(changOfReceiptItemBO.getSaleAmt()));
				saleItemInfoVO.setQuantity(saleItemInfo1.getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum())));
				saleItemInfoMapper.updateRefundLock(saleItemInfoVO);
			}
		}
	}

	/**
	 * Purchase-side counterpart of updateSale, applied through the initiate BO. It updates the
	 * order total, deletes the order rows when the new total is zero, then adjusts or deletes each
	 * purchase item.
	 */
	private void updatePurchear(ChangeOfReceiptInitiateBO changeOfReceiptBO) {
		PayPurchaseOrderInfo payPurchaseOrderInfo1 = new PayPurchaseOrderInfo();
		//采购
		payPurchaseOrderInfo1.setOrderAmt(changeOfReceiptBO.getPurchearNowOrderAmt());
		payPurchaseOrderInfo1.setInspectionId(Long.valueOf(changeOfReceiptBO.getInspectionId()));
		payPurchaseOrderInfo1.setRemark(changeOfReceiptBO.getRemark());
		LOGGER.debug("更新采购订单======="+payPurchaseOrderInfo1.toString());


		payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo1);

		// Mirrors updateSale: a changed purchase total of zero deletes every purchase order row
		// for this inspection id after updating them.
		if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO)==0) {
			PayPurchaseOrderInfo payPurchaseOrderInfo2 = new PayPurchaseOrderInfo();
			payPurchaseOrderInfo2.setInspectionId(Long.valueOf(changeOfReceiptBO.getInspectionId()));
			payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo2);
		}

		for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
			PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
			payItemInfoVO.setItemNo(Long.valueOf(changOfReceiptItemBO.getPurchearItemNo()));
			payItemInfoVO.setInspectionId(Long.valueOf(changeOfReceiptBO.getInspectionId()));
			// selectBy returns a list and only the first element is used from here on, so an empty
			// result throws IndexOutOfBoundsException and rolls the change back.
			List<PayItemInfo> payItemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
			LOGGER.debug("采购订单详情======="+payItemInfos.toString());
			// The reduction checks use the purchase-side delta: a stored amount of 30 with
			// purchearAmt -40 fails, because 30 < 40.
			if (changOfReceiptItemBO.getPurchearAmt().compareTo(BigDecimal.ZERO)==-1 && payItemInfos.get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().abs()) == -1) {
				throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo() + "的原有金额小于变更金额");
			}
			if (changOfReceiptItemBO.getPurchearNum() < 0 && payItemInfos.get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).abs()) == -1) {
				throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo() + "商品原有数量小于变更数量");
			}
			BigDecimal taxAmt = BigDecimal.ZERO;
			BigDecimal unTaxAmt = BigDecimal.ZERO;
			BigDecimal aount = BigDecimal.ZERO;
			BigDecimal quantity = BigDecimal.ZERO;

			quantity = payItemInfos.get(0).getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum()));
			aount = payItemInfos.get(0).getAmount().add(changOfReceiptItemBO.getSaleAmt());
			//查出明细详情,明细金额为零,则直接删除
			if (payItemInfos.get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().negate()) == 0 && payItemInfos.get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).negate()) == 0) {
				payItemInfoMapper.deleteByPrimaryKey(payItemInfos.get(0).getSeq());
			} else {
				//税额 = 原含税金额 / (1 + 税率) * 税率，四舍五入保留两位
				taxAmt = ((payItemInfos.get(0).getAmount().divide(BigDecimal.ONE.add(payItemInfos.get(0).getTaxRate()), 5, BigDecimal.ROUND_HALF_UP)).multiply(payItemInfos.get(0).getTaxRate())).setScale(2, BigDecimal.ROUND_HALF_UP);
				// The divide above uses scale 5 so that a non-terminating quotient such as 100 /
				// 1.13 does not throw. With a stored amount of 113, a rate of 0.13 and a new
				// amount of 90, tax is 113 / 1.13 = 100.00000, times 0.13 = 13.00, and the untaxed
				// amount is 90 - 13.00 = 77.00.
				unTaxAmt = aount.subtract(taxAmt);
				PayItemInfo payItemInfo = new PayItemInfo();
				// Only its non-null fields are written, keyed by the seq.
				payItemInfo.setSeq(payItemInfos.get(0).getSeq());
				payItemInfo.setItemNo(payItemInfos.get(0).getItemNo());
				payItemInfo.setAmount(aount);
				payItemInfo.setQuantity(quantity);

				payItemInfo.setTaxAmt(taxAmt);
				payItemInfo.setUntaxAmt(unTaxAmt);
				LOGGER.debug("更新采购订单详情入参====="+payItemInfo.toString());
				// Writes the new amount, quantity, tax and untaxed amount for this item; the item
				// stays in place even when only one of amount or quantity reached zero.
				payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
			}

		}
	}
}
