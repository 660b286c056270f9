/*
 * Registers an after-sale message from the electronic supermarket against an inspection whose
 * purchase order and sale order already exist in the settlement tables. process first runs
 * validParam, then looks up both orders by order ID plus inspection ID and checks that each new
 * order amount equals the old amount plus the summed detail amounts. It then inserts one AfterSale
 * head row and its detail rows, which share a generated sequence number. Finally it puts the
 * linked billing notification on hold if it was submitted or issued, and writes status, remark and
 * new amount onto both orders through selective updates keyed by inspection ID.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAfterSaleService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleHeadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.AfterSaleMessageType;
import com.zenronix.pfscext.enums.AfterSaleProcessStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 电子超市售后消息登记服务
 *
 */
@Service
public class BusiAfterSaleServiceImpl implements BusiAfterSaleService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAfterSaleServiceImpl.class);

	@Autowired
	private SequenceNoService publicSeqNoService ;
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private AfterSaleMapper afterSaleMapper;
	@Autowired
	private AfterSaleDetailMapper afterSaleDetailMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;

	/**
	 * Returns an empty base response on success. Every rule failure throws
	 * PfscExtBusinessException with code 0001 instead of returning an error response.
	 */
	@Override
	public PfscExtRspBaseBO process(BusiAfterSaleReqBO reqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("电子超市售后消息登记服务入参："+reqBO);
		}
		// 验证入参
		validParam(reqBO);

		BusiAfterSaleHeadReqBO head = reqBO.getHead();
		List<BusiAfterSaleDetailReqBO> details = reqBO.getDetails();
		Long inspectionId = head.getInspectionId();
		Long purchaseOrderId = head.getPurchaseOrderId();
		Long saleOrderId = head.getSaleOrderId();
		// 验证采购单号、及销售单号、验收单在财务中心是否存在
		PayPurchaseOrderInfo purchaseOrder = payPurchaseOrderInfoMapper.getModelByPrimaryKey(purchaseOrderId, inspectionId);
		// Both lookups use the inspection ID as a second key, so an order ID that exists only
		// under another inspection is reported as not found.
		if(purchaseOrder == null){
			logger.error("通过验收单号["+inspectionId+"]和采购订单ID["+purchaseOrderId+"]在支付结算中心找不到采购订单。入参="+reqBO);
			throw new PfscExtBusinessException("0001", "通过验收单号["+inspectionId+"]和采购订单ID["+purchaseOrderId+"]在支付结算中心找不到采购订单");
		}
		SaleOrderInfo saleOrder =  saleOrderInfoMapper.getModelByPrimaryKey(saleOrderId, inspectionId);
		if(saleOrder == null){
			logger.error("通过验收单号["+inspectionId+"]和销售订单ID["+saleOrderId+"]在支付结算中心找不到销售订单。入参="+reqBO);
			throw new PfscExtBusinessException("0001", "通过验收单号["+inspectionId+"]和销售订单ID["+saleOrderId+"]在支付结算中心找不到销售订单");
		}
		// 验证采购单金额和采购明细金额是否相等
		if(!CollectionUtils.isEmpty(details)){ // 对于只有售后无明细的情况。
			// validParam has already made the four head amounts and every detail amount non-null
			// on this branch, so the add calls below never receive null.
			BigDecimal purchaseAmount = BigDecimal.ZERO;
			BigDecimal saleAmount = BigDecimal.ZERO;
			for (BusiAfterSaleDetailReqBO detail : details) {
				purchaseAmount = purchaseAmount.add(detail.getPurchaseAmount());
				saleAmount = saleAmount.add(detail.getSaleAmount());
			}
			// Each new head amount must equal the old amount plus the summed detail amounts, and
			// compareTo ignores scale. For example, old 100.00 plus details 10.00 and 5.50 gives
			// 115.50, so a new amount of 115.5 passes while 115.00 throws.
			if(head.getPurchaseOrderAmt1().add(purchaseAmount).compareTo(head.getPurchaseOrderAmt2()) != 0){
				logger.error("采购订单的退货金额和采购商品明细的退货金额不相等。入参="+reqBO);
				throw new PfscExtBusinessException("0001", "采购订单的退货金额和采购商品明细的退货金额不相等");
			}
			if(head.getSaleOrderAmt1().add(saleAmount).compareTo(head.getSaleOrderAmt2()) != 0){
				logger.error("销售订单的退货金额和销售商品明细的退货金额不相等。入参="+reqBO);
				throw new PfscExtBusinessException("0001", "销售订单的退货金额和销售商品明细的退货金额不相等");
			}
		}

		// 新增售后信息
		Long seq = Long.valueOf(publicSeqNoService.generateSeqNoFormated(18,new SimpleDateFormat("yyyyMMdd").format(new Date())));
		// copyProperties copies the head fields whose names and types match AfterSale. seq,
		// message type START, status NO_PROCESS and create date are then set explicitly, replacing
		// any copied values.
		AfterSale model = new AfterSale();
		BeanUtils.copyProperties(head, model);
		model.setSeq(seq);
		model.setMessageType(AfterSaleMessageType.START.getCode());
		model.setProcessStatus(AfterSaleProcessStatus.NO_PROCESS.getCode());
		model.setCreateDate(new Date());
		afterSaleMapper.insert(model);
		// A null list skips this block, and an empty list inserts nothing. Each detail stores the
		// head's seq in refSeq, which is what ties detail rows to their head row.
		if(details != null){
			// 遍历售后商品明细，新增明细
			for (BusiAfterSaleDetailReqBO detail : details) {
				AfterSaleDetail afterSaleDetail = new AfterSaleDetail();
				BeanUtils.copyProperties(detail, afterSaleDetail);
				afterSaleDetail.setRefSeq(seq);
				afterSaleDetailMapper.insert(afterSaleDetail);
			}
		}

		// 修改采购单和销售单状态、金额及备注
		BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(purchaseOrder.getNotificationNo());
		// The notification may be missing, in which case the status stays null and matches neither
		// constant below.
		String notificationInvoiceStatus = null;
		if(billNotificationInfo!=null){
			notificationInvoiceStatus = billNotificationInfo.getInvoiceStatus();
		}
		// 修改采购单状态为售后中
		PayPurchaseOrderInfo updatePurchaseOrder = new PayPurchaseOrderInfo();
		updatePurchaseOrder.setInspectionId(inspectionId);
		// Only a submitted or already issued notification is moved to HANGING, with a fixed reason
		// text; any other status is left as it is.
		if (NotificationInvoiceStatus.SUBMITED.getCode().equals(notificationInvoiceStatus)
				|| NotificationInvoiceStatus.HAS_MAKE.getCode().equals(notificationInvoiceStatus)) {
			BillNotificationInfo updateBill = new BillNotificationInfo();
			updateBill.setNotificationNo(purchaseOrder.getNotificationNo());
			updateBill.setInvoiceStatus(NotificationInvoiceStatus.HANGING.getCode());
			updateBill.setInvoiceResult("由超市售后引起");
			billNotificationInfoMapper.updateByPrimaryKeySelective(updateBill);
		}
		// The purchase order is marked AFTER_SALE only when it has no notification record;
		// otherwise its order status is not written.
		if(billNotificationInfo == null) {
			updatePurchaseOrder.setOrderStatus(OrderStatus.AFTER_SALE.getCode());
		}
		if(StringUtils.hasText(head.getRemark())){
			// Remarks longer than 200 characters keep only characters 0 to 199, so a 250-character
			// remark loses its last 50. The sale order below applies the same rule.
			updatePurchaseOrder.setRemark(head.getRemark().length()>200 ? head.getRemark().substring(0,200):head.getRemark());
		}
		if(!CollectionUtils.isEmpty(details)) {
			// The amount changes only when details exist, and it takes the new amount that passed
			// the sum check above.
			updatePurchaseOrder.setOrderAmt(head.getPurchaseOrderAmt2());
		}
        // 判断是否需要修改
        if (StringUtils.hasText(updatePurchaseOrder.getOrderStatus())
                || StringUtils.hasText(updatePurchaseOrder.getRemark())
                || updatePurchaseOrder.getOrderAmt() != null) {
            // The update runs only if status, remark or amount was set; otherwise the object holds
            // just the inspection ID and there is nothing to write.
            payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(updatePurchaseOrder);
        }

		// 修改销售单状态为售后中
		saleOrder = new SaleOrderInfo();
		// A fresh object holding only the key and the changed fields replaces the loaded sale
		// order, so the selective update leaves other columns alone. Its status is always set, so
		// unlike the purchase update this one always runs.
		saleOrder.setInspectionId(inspectionId);
		saleOrder.setOrderStatus(OrderStatus.AFTER_SALE.getCode());
		if(StringUtils.hasText(head.getRemark())){
			saleOrder.setRemark(head.getRemark().length()>200 ? head.getRemark().substring(0,200):head.getRemark());
		}
		if(!CollectionUtils.isEmpty(details)) {
			saleOrder.setOrderAmt(head.getSaleOrderAmt2());
		}
		saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrder);
		return new PfscExtRspBaseBO();
	}

	/**
	 * Stops at the first missing field, checking in this order: request, head, inspection ID,
	 * purchase order ID, sale order ID, then amounts and detail fields.
	 */
	private void validParam(BusiAfterSaleReqBO reqBO) {
		if(reqBO == null){
			throw new PfscExtBusinessException("0001", "入参对象不能为空");
		}
		BusiAfterSaleHeadReqBO head = reqBO.getHead();
		List<BusiAfterSaleDetailReqBO> details = reqBO.getDetails();
		if(head == null){
			throw new PfscExtBusinessException("0001", "售后信息不能为空");
		}
		Long inspectionId = head.getInspectionId();
		Long purchaseOrderId = head.getPurchaseOrderId();
		Long saleOrderId = head.getSaleOrderId();
		if(inspectionId == null){
			throw new PfscExtBusinessException("0001", "验收单号不能为空");
		}
		if(purchaseOrderId == null){
			throw new PfscExtBusinessException("0001", "采购订单ID不能为空");
		}
		if(saleOrderId == null){
			throw new PfscExtBusinessException("0001", "销售订单ID不能为空");
		}
		// The head amounts and the detail fields are required only when details are present,
		// matching the branch in process that adds them up.
		if (!CollectionUtils.isEmpty(details)) {
			if(head.getPurchaseOrderAmt1() == null){
				logger.error("有售后明细时原采购订单金额必传。入参="+reqBO);
				throw new PfscExtBusinessException("0001", "有售后明细时原采购订单金额必传");
			}
			if(head.getPurchaseOrderAmt2() == null){
				logger.error("有售后明细时新采购订单金额必传。入参="+reqBO);
				throw new PfscExtBusinessException("0001", "有售后明细时新采购订单金额必传");
			}
			if(head.getSaleOrderAmt1() == null){
				logger.error("有售后明细时原销售订单金额必传。入参="+reqBO);
				throw new PfscExtBusinessException("0001", "有售后明细时原销售订单金额必传");
			}
			if(head.getSaleOrderAmt2() == null){
				logger.error("有售后明细时新销售订单金额必传。入参="+reqBO);
				throw new PfscExtBusinessException("0001", "有售后明细时新销售订单金额必传");
			}

			// 遍历售后商品明细，校验必填项
			for (BusiAfterSaleDetailReqBO detail : details) {
				// Details are checked in list order, and the first missing field ends validation.
				if(detail.getPurchaseItemNo() == null ){
					throw new PfscExtBusinessException("0001", "采购商品明细的序号不能为空");
				}
				if(detail.getPurchaseQuantity() == null ){
					throw new PfscExtBusinessException("0001", "采购商品明细的退货数量不能为空");
				}
				if(detail.getPurchaseAmount() == null ){
					throw new PfscExtBusinessException("0001", "采购商品明细的退货金额不能为空");
				}
				if(detail.getSaleItemNo() == null ){
					throw new PfscExtBusinessException("0001", "销售商品明细的序号不能为空");
				}
				if(detail.getSaleQuantity() == null ){
					throw new PfscExtBusinessException("0001", "销售商品明细的退货数量不能为空");
				}
				if(detail.getSaleAmount() == null ){
					throw new PfscExtBusinessException("0001", "销售商品明细的退货金额不能为空");
				}
			}
		}
		return ;
	}

}
