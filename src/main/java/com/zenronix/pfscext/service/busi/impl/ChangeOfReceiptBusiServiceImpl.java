/*
 * Applies after-sale changes recorded against an acceptance record to the purchase-side and
 * sale-side orders and their items, then adjusts invoicing and payable records and refunds money
 * that was already paid. changeOfReceipt runs change once per request entry. change stores the
 * change, checks that the stored order amounts equal the request's original amounts, rewrites
 * order and item amounts, and then calls accountPay. accountPay chooses a path by business model
 * and payment type, and hands the work to advanceCharge, updatePayableDetail,
 * updatePayableDetailCGForFrame, updateBillApply and updateBillNotification. Business failures are
 * raised as PfscExtBusinessException with code 18000. Each call to the payment service is logged
 * by savelog in its own transaction.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.pfscext.api.busi.ChangeOfReceiptBusiService;
import com.zenronix.pfscext.api.busi.FscCreatePayableNoService;
import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;
import com.zenronix.pfscext.api.reverse.RefundOrderOperService;
import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.api.zm.bo.ChangeReceiptServiceReqBO;
import com.zenronix.pfscext.api.zm.bo.SendGoodsNoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderItemInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleItemServfeeInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderServfeeInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.ChangeOrderInfoPO;
import com.zenronix.pfscext.dao.po.ChangeOrderItemInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service bean. Every collaborator is injected, so the class keeps no per-call state in its
 * fields.
 */
@Service
public class ChangeOfReceiptBusiServiceImpl implements ChangeOfReceiptBusiService {

	private static final Logger log = LoggerFactory.getLogger(ChangeOfReceiptBusiServiceImpl.class);

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private PayableDetailMapper payableDetailMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;
	@Autowired
	private PaymentFlowInfoMapper paymentFlowInfoMapper;
	@Autowired
	private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;
	/**
	 * Used by advanceCharge to submit the after-sale refund for advance-payment orders.
	 */
	@Autowired
	private RefundOrderOperService refundOrderOperService;
	@Autowired
	private ApplyDetailMapper applyDetailMapper;
	@Autowired
	private ChangeOrderInfoMapper changeOrderInfoMapper;
	@Autowired
	private ChangeOrderItemInfoMapper changeOrderItemInfoMapper;
	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private ApplyPayInfoMapper applyPayInfoMapper;
	@Autowired
	private OrgMerchantConfigMapper orgMerchantConfigMapper;
	/**
	 * Payment service that createRefundOrder calls for online refunds.
	 */
	@Autowired
	private PayProRefundAbilityService payProRefundAbilityService;
	@Autowired
	private PaymentLogMapper paymentLogMapper;

	@Value("${REFUND_RESULT_CALL_BACK:http://}")
	private String REFUND_RESULT_CALL_BACK;

	/**
	 * Used only by savelog, to open a separate transaction for the log row.
	 */
	@Autowired
	private DataSourceTransactionManager dataSourceTransactionManager;
	/**
	 * Creates the payable number, with prefix "SH", for the after-sale payables inserted in
	 * updatePayableDetail.
	 */
	@Autowired
	private FscCreatePayableNoService fscCreatePayableNoService;
	/**
	 * Supplies the serial that becomes part of each refund order number in
	 * updatePayableDetailCGForFrame.
	 */
	@Autowired
	private BillSNService billSNService;

	/**
	 * Set as the refund order type when the refund is smaller than the total already paid on the
	 * payable.
	 */
	private static final String PART_REFUND = "06";// 订单类型-部分退款

	private static final String REFUNDING = "01";

	private static final String REFUNDED = "02";
	/**
	 * Written as the update type of every change-order record inserted by addChangeOrder.
	 */
	private static final String UPDATE_TYPE_SUCCESS = "1";

	private static final String PAY_SUBMITTED="SUBMITTED"; //付款提交

	/**
	 * Payment status given to an online refund flow once the payment service has accepted the
	 * refund.
	 */
	private static final String PAY_SUCCESS="SUCCESS"; //付款成功

	@Resource(name = "frameOrderIdSeq")
	private OrderSequence frameOrderIdSeqSeqService;

	@Autowired
	private SaleOrderServfeeInfoMapper saleOrderServfeeInfoMapper;
	@Autowired
	private SaleItemServfeeInfoMapper saleItemServfeeInfoMapper;



	@Override
	public PfscExtRspBaseBO changeOfReceipt(ChangeReceiptServiceReqBO reqBo) {
		// Entries are processed in list order. An exception in one entry stops the loop and
		// propagates, so later entries are not processed. The list must be non-null.
		for (ChangeOfReceiptBO changeOfReceiptBo : reqBo.getChangeOfReceiptBOS()) {
			change(changeOfReceiptBo);
		}
		// Reached only when every entry completed without throwing.
		return FscRu.success("异常变更处理成功",PfscExtRspBaseBO.class);
	}

	private void change(ChangeOfReceiptBO changeBo) {
		log.debug("订单侧数据开始入库=====");
		// The change is recorded first, before either amount check, and it uses the request data
		// exactly as received.
		addChangeOrder(changeBo);
		log.debug("订单侧数据入库完成=====");

		PayPurchaseOrderInfo payPurchaseOrderInfo = queryPayPurchaseOrder(changeBo.getInspectionId(),changeBo.getOrderCode());
		// compareTo is used instead of equals so that a scale difference alone, such as 100.0
		// against 100.00, does not count as a mismatch. getOrderAmt is non-null here because
		// queryPayPurchaseOrder rejects null amounts.
		if(payPurchaseOrderInfo.getOrderAmt().compareTo(changeBo.getPurchearOriginalOrderAmt())!=0){
			throw new PfscExtBusinessException("18000","采购订单["+changeBo.getOrderCode()+"]金额不一致");
		}
		// The same check as the purchase side, made against the sale-side original amount.
		SaleOrderInfo saleOrderInfo = querySaleOrder(changeBo.getInspectionId(),changeBo.getOrderCode());
		if(saleOrderInfo.getOrderAmt().compareTo(changeBo.getSaleOriginalOrderAmt())!=0){
			throw new PfscExtBusinessException("18000","销售订单["+changeBo.getOrderCode()+"]金额不一致");
		}
		//采购侧订单信息变更
		updatePurchase(changeBo, payPurchaseOrderInfo);
		//销售侧订单信息变更
		updateSale(changeBo, saleOrderInfo);
		 // accountPay receives a ChangeReceiptMatchReqBO converted from the change. It reads both
		 // orders again, so it sees the amounts that updatePurchase and updateSale have just
		 // written.
		 PfscExtRspBaseBO accountRsp = accountPay(FscRu.js(changeBo, ChangeReceiptMatchReqBO.class));
		 // accountPay reports some failures as a response code rather than an exception. This
		 // turns them into the same exception path that the validation failures use.
		 if(FscRu.isFailed(accountRsp.getRespCode())){
			 throw new PfscExtBusinessException("18000",accountRsp.getRespDesc());
		 }
	}

	/**
	 * 订单侧异常变更数据入库
	 */
	private void addChangeOrder(ChangeOfReceiptBO changeOfReceiptBo) {
		// FscRu.js maps the matching fields. The sale order code and order amount are then set
		// explicitly from the change.
		ChangeOrderInfoPO record = FscRu.js(changeOfReceiptBo,ChangeOrderInfoPO.class);
		record.setSaleOrderCode(changeOfReceiptBo.getOrderCode());
		// The parent order id is applied only when it is numeric. Otherwise orderId stays as the
		// mapping left it, and that value is what each item row copies below.
		if(NumberUtil.isNumber(changeOfReceiptBo.getParentOrderId())){
			record.setOrderId(Long.valueOf(changeOfReceiptBo.getParentOrderId()));
		}
		record.setOrderAmt(changeOfReceiptBo.getOrderAmt());
		List<SendGoodsNoBO> sendGoodsNoBos = changeOfReceiptBo.getSendGoodsNoBOList();
		// The shipment list is stored as JSON text. WriteMapNullValue keeps null fields as
		// explicit nulls. An empty or null list leaves the column unset for the selective insert.
		if(!CollectionUtils.isEmpty(sendGoodsNoBos)){
			record.setSendGoodsNo(JSONObject.toJSONString(sendGoodsNoBos, SerializerFeature.WriteMapNullValue));
		}
		record.setUpdateType(UPDATE_TYPE_SUCCESS);
		// The header is inserted before its items so that each item can reuse the header's
		// orderId.
		changeOrderInfoMapper.insertSelective(record);

		List<ChangOfReceiptItemBO> changOfReceiptItemBos = changeOfReceiptBo.getChangOfReceiptItemBOS();
		if(!CollectionUtils.isEmpty(changOfReceiptItemBos)){
			for (ChangOfReceiptItemBO itemBo : changOfReceiptItemBos) {
				ChangeOrderItemInfoPO changeOrderItemInfoPo = FscRu.js(itemBo, ChangeOrderItemInfoPO.class);
				changeOrderItemInfoPo.setSaleOrderCode(itemBo.getOrderCode());
				changeOrderItemInfoPo.setOrderId(record.getOrderId());
				// The item number is parsed only if it is present and numeric after trimming. For
				// example, " 10 " becomes 10, while "A1" leaves itemNo unset instead of failing.
				if(StrUtil.isNotEmpty(itemBo.getSaleOrderItemNo()) && NumberUtil.isNumber(itemBo.getSaleOrderItemNo().trim())){
					changeOrderItemInfoPo.setItemNo(Long.parseLong(itemBo.getSaleOrderItemNo().trim()));
				}
				changeOrderItemInfoMapper.insertSelective(changeOrderItemInfoPo);

			}
		}

	}

	/**
	 * 更新采购侧数据
	 * @param changeBo changeBo
	 * @param payPurchaseOrderInfo payPurchaseOrderInfo
	 */
	private void updatePurchase(ChangeOfReceiptBO changeBo, PayPurchaseOrderInfo payPurchaseOrderInfo) {
		// A fresh object holds only the fields to change. The inspection id is its only
		// identifying field, so the selective update touches nothing else.
		PayPurchaseOrderInfo payPurchaseOrderInfoUpdate = new PayPurchaseOrderInfo();
		payPurchaseOrderInfoUpdate.setOrderAmt(changeBo.getPurchearNowOrderAmt());
		payPurchaseOrderInfoUpdate.setInspectionId(payPurchaseOrderInfo.getInspectionId());
		payPurchaseOrderInfoUpdate.setRemark(changeBo.getRemark());
		// For orders from the electric-market source, reconciliation status goes back to not
		// reconciled, because the amount has changed.
		if(OrderSource.ELECTRIC_MARKET.getCode().equals(payPurchaseOrderInfo.getSource())){
			payPurchaseOrderInfoUpdate.setReconciliationStatus(ReconciliationStatus.NOT_RECONCILED.getCode());}
		int purUpdateCount = payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfoUpdate);
		// Only more than one updated row is rejected. An update that matches zero rows passes.
		if(purUpdateCount>1){
			throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]采购订单更新异常");
		}
		// Each item needs a purchase item number that parses as Long. Otherwise Long.valueOf
		// throws NumberFormatException.
		for (ChangOfReceiptItemBO itemBo :changeBo.getChangOfReceiptItemBOS()){
			PayItemInfoVO payItemInfoQry = new PayItemInfoVO();
			payItemInfoQry.setItemNo(Long.valueOf(itemBo.getPurchearItemNo()));
			payItemInfoQry.setPurchaseOrderCode(itemBo.getOrderCode());
			payItemInfoQry.setInspectionId(changeBo.getInspectionId());
			List<PayItemInfo> payItemInfos = payItemInfoMapper.selectBy(payItemInfoQry);

			// Exactly one stored item must match. No match and several matches both throw.
			ValUtil.isCollEmpty(payItemInfos).exception("验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]查询为空");
			if(payItemInfos.size()>1){

				throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]数据异常，存在多条");
			}
			PayItemInfo payItemInfo = payItemInfos.get(0);
			ValUtil.isEmpty(payItemInfo.getAmount()).exception("验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]查询结果金额为空");
			// This check applies only to a negative change amount. It compares the stored amount
			// with the change's absolute value: stored 100 with change -150 throws, and change -50
			// passes.
			if(itemBo.getPurchearAmt().compareTo(BigDecimal.ZERO)<0 && payItemInfo.getAmount().compareTo(itemBo.getPurchearAmt().abs())<0){
				throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]原有金额小于变更金额");
			}
			ValUtil.isEmpty(payItemInfo.getQuantity()).exception("验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]查询结果数量为空");
			// The same rule for quantity: stored 5 with change -8 throws, and -3 passes. A null
			// change quantity would fail when it is unboxed.
			if(itemBo.getPurchearNum()<0 && payItemInfo.getQuantity().compareTo(new BigDecimal(itemBo.getPurchearNum()).abs())<0){
				throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]原有数量小于变更数量");
			}
			ValUtil.isEmpty(payItemInfo.getTaxRate()).exception("验收单["+changeBo.getInspectionId()+"]采购订单明细["+itemBo.getPurchearItemNo()+"]查询结果税率为空");
			// The new amount subtracts the change, but the new quantity adds it. With stored
			// amount 100, change 20, stored quantity 5 and change -1, the result is 80 and 4.
			BigDecimal amount = payItemInfo.getAmount().subtract(itemBo.getPurchearAmt());
			BigDecimal quantity = payItemInfo.getQuantity().add(new BigDecimal(itemBo.getPurchearNum().toString()));
			// Tax is taken out of the tax-inclusive amount. The rate is read as a fraction such as
			// 0.13. Example: 113 / 1.13 = 100.00000 at 5 places, times 0.13 gives 13.00 at 2
			// places, so the untaxed amount is 100.00. A rate stored as 13 would give very
			// different figures.
			BigDecimal taxAmt = amount.divide(BigDecimal.ONE.add(payItemInfo.getTaxRate()),5,RoundingMode.HALF_UP)
					.multiply(payItemInfo.getTaxRate()).setScale(2, RoundingMode.HALF_UP);
			BigDecimal unTaxAmt = amount.subtract(taxAmt);
			PayItemInfo payItemInfoUpdate = new PayItemInfo();
			payItemInfoUpdate.setAmount(amount);
			payItemInfoUpdate.setQuantity(quantity);
			payItemInfoUpdate.setTaxAmt(taxAmt);
			payItemInfoUpdate.setUntaxAmt(unTaxAmt);
			// Item number, inspection id and seq identify the row. Only the four amount fields are
			// changed.
			payItemInfoUpdate.setItemNo(payItemInfo.getItemNo());
			payItemInfoUpdate.setInspectionId(changeBo.getInspectionId());
			payItemInfoUpdate.setSeq(payItemInfo.getSeq());
			payItemInfoMapper.updateByPrimaryKeySelective(payItemInfoUpdate);
		}
	}

	/**
	 * 更新销售侧订单
	 * @param changeBo changeBo
	 * @param saleOrderInfo saleOrderInfo
	 */
	private void updateSale(ChangeOfReceiptBO changeBo, SaleOrderInfo saleOrderInfo) {
		// The sale order update sets only the new amount and remark, identified by sale order code
		// and inspection id.
		SaleOrderInfo saleOrderInfoUpdate = new SaleOrderInfo();
		saleOrderInfoUpdate.setOrderAmt(changeBo.getSaleNowOrderAmt());
		saleOrderInfoUpdate.setRemark(changeBo.getRemark());
		saleOrderInfoUpdate.setSaleOrderCode(changeBo.getOrderCode());
		saleOrderInfoUpdate.setInspectionId(changeBo.getInspectionId());
		int updateCount = saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfoUpdate);
		// As on the purchase side, only a count above one is rejected.
		if(updateCount>1){
			throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]销售订单更新异常");
		}
		for (ChangOfReceiptItemBO itemBo :changeBo.getChangOfReceiptItemBOS()){
			SaleItemInfo saleItemInfo = new SaleItemInfo();
			// Unlike addChangeOrder, this code requires the sale item number to be numeric. A
			// non-numeric or blank value throws NumberFormatException here.
			saleItemInfo.setItemNo(Long.valueOf(itemBo.getSaleOrderItemNo()));
			saleItemInfo.setSaleOrderCode(itemBo.getOrderCode());
			saleItemInfo.setInspectionId(changeBo.getInspectionId());
			// The query object is replaced by the result, so a missing row leaves null and the
			// next check throws.
			saleItemInfo = saleItemInfoMapper.getModelBy(saleItemInfo);
			ValUtil.isEmpty(saleItemInfo).exception("验收单["+changeBo.getInspectionId()+"]销售订单明细["+itemBo.getPurchearItemNo()+"]查询结果为空");
			ValUtil.isEmpty(saleItemInfo.getAmount()).exception("验收单["+changeBo.getInspectionId()+"]销售订单明细["+itemBo.getPurchearItemNo()+"]查询结果金额为空");
			if(itemBo.getSaleAmt().compareTo(BigDecimal.ZERO)<0 && saleItemInfo.getAmount().compareTo(itemBo.getSaleAmt().abs())<0){
				throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]销售订单明细["+itemBo.getPurchearItemNo()+"]原有金额小于变更金额");
			}
			ValUtil.isEmpty(saleItemInfo.getQuantity()).exception("验收单["+changeBo.getInspectionId()+"]销售订单明细["+itemBo.getPurchearItemNo()+"]查询结果数量为空");
			if(itemBo.getSaleNum()<0 && saleItemInfo.getQuantity().compareTo(new BigDecimal(itemBo.getSaleNum()).abs())<0){
				throw new PfscExtBusinessException("18000","验收单["+changeBo.getInspectionId()+"]销售订单明细["+itemBo.getPurchearItemNo()+"]原有数量小于变更数量");
			}
			ValUtil.isEmpty(saleItemInfo.getTaxRate()).exception("验收单["+changeBo.getInspectionId()+"]销售订单明细["+itemBo.getPurchearItemNo()+"]查询结果税率为空");
			// The sign rules and the tax split match updatePurchase: the amount subtracts the
			// change, the quantity adds it, and tax = amount/(1+rate) at 5 places × rate at 2
			// places.
			BigDecimal amount = saleItemInfo.getAmount().subtract(itemBo.getSaleAmt());
			BigDecimal quantity = saleItemInfo.getQuantity().add(BigDecimal.valueOf(itemBo.getSaleNum()));
			BigDecimal taxAmt = amount.divide(BigDecimal.ONE.add(saleItemInfo.getTaxRate()),5,RoundingMode.HALF_UP)
					.multiply(saleItemInfo.getTaxRate()).setScale(2, RoundingMode.HALF_UP);
			BigDecimal unTaxAmt = amount.subtract(taxAmt);
			SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
			saleItemInfoVO.setAmount(amount);
			saleItemInfoVO.setQuantity(quantity);
			saleItemInfoVO.setTaxAmt(taxAmt);
			saleItemInfoVO.setUntaxAmt(unTaxAmt);
			saleItemInfoVO.setSeq(saleItemInfo.getSeq());
			// The new figures go through updateRefundLock, and seq is the only identifying field
			// set.
			saleItemInfoMapper.updateRefundLock(saleItemInfoVO);
		}
	}


	/**
	 * 逆向流程
	 * @param reqBo 需要采购侧订单编号，销售侧订单编号，验收单号id，采购侧金额，销售侧金额，
	 * @return
	 */
	public PfscExtRspBaseBO accountPay(ChangeReceiptMatchReqBO reqBo){

		log.debug("开启逆向流程======"+ JSON.toJSONString(reqBo));

		// Both orders are read again. Each lookup throws if the order is missing or has no amount.
		PayPurchaseOrderInfo payPurchaseOrderInfo = queryPayPurchaseOrder(reqBo.getInspectionId(),reqBo.getOrderCode());
		SaleOrderInfo saleOrderInfo =querySaleOrder(reqBo.getInspectionId(),reqBo.getOrderCode());
		// The status variables stay null when there is no notification number or apply number. The
		// bill update methods then take their branch for an order with no document.
		String billNotificationStatus = null;	//开票通知单状态
		String billApplyStatus = null;	//开票申请单状态
		//开票通知单上变更后的金额
		BigDecimal newAmt = BigDecimal.ZERO;
		//开票申请单上变更后的金额
		BigDecimal newApplyAmt = BigDecimal.ZERO;
		String applyNo = saleOrderInfo.getApplyNo();//申请单号
		String saleOrderStatus = saleOrderInfo.getOrderStatus(); //销售单状态
		String notificationNo = payPurchaseOrderInfo.getNotificationNo();//开票通知单号
		String payOrderStatus = payPurchaseOrderInfo.getOrderStatus();//采购单状态
		log.debug("开票通知单:{}.采购订单状态:{}.开票申请单:{}.销售订单状态:{}",notificationNo,payOrderStatus,applyNo,saleOrderStatus);
		// Accumulates the filter for the payable query: notification number, apply number, order
		// id, purchase order code, payment type and business model, each only when available.
		PayableDetailPO po = new PayableDetailPO();
		if(StringUtils.hasText(notificationNo)){
			BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
			ValUtil.isEmpty(billNotificationInfo).exception("验收单["+reqBo.getInspectionId()+"]通知单["+notificationNo+"]查询为空");
			ValUtil.isEmpty(billNotificationInfo.getAmt()).exception("验收单["+reqBo.getInspectionId()+"]通知单["+notificationNo+"]金额为空");
			billNotificationStatus = billNotificationInfo.getInvoiceStatus();
			// The new notification amount is based on the purchase-side pay order amount. For
			// example, 500 − 120 = 380. This value goes only to updateBillNotification.
			newAmt = billNotificationInfo.getAmt().subtract(reqBo.getPayOrderAmt());
			log.debug("开票通知单[{}]通知单状态-payOrderAmt:{}.billAmt:{}.newAmt:{}.invoiceStatus:{}",notificationNo,reqBo.getPayOrderAmt(),billNotificationInfo.getAmt(),newAmt,billNotificationStatus);
			po.setNotificationNo(notificationNo);
		}
		if(StringUtils.hasText(applyNo)){
			BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
			ValUtil.isEmpty(billApplyInfo).exception("验收单["+reqBo.getInspectionId()+"]通知单["+notificationNo+"]查询为空");
			ValUtil.isEmpty(billApplyInfo.getAmt()).exception("验收单["+reqBo.getInspectionId()+"]通知单["+notificationNo+"]金额为空");
			billApplyStatus = billApplyInfo.getBillStatus();
			// The apply-based amount is kept apart from the notification-based one and is passed
			// only to the bill apply update.
			newApplyAmt = billApplyInfo.getAmt().subtract(reqBo.getOrderAmt());
			log.debug("开票通知单[{}]通知单状态-orderAmt:{}.billAmt:{}.newAmt:{}.invoiceStatus:{}",notificationNo,reqBo.getOrderAmt(),billApplyInfo.getAmt(),newApplyAmt,billApplyStatus);
			po.setApplyNo(applyNo);
		}
		// NumberUtil.isLong guards the parse, so a missing or non-numeric parent order id simply
		// leaves orderId out of the filter.
		if(NumberUtil.isLong(reqBo.getParentOrderId())){
			po.setOrderId(Long.valueOf(reqBo.getParentOrderId()));
		}
		po.setPurchaseOrderCode(reqBo.getOrderCode());
		po.setPaymentType(reqBo.getPaymentType());
		// A business model that is present but non-numeric makes Integer.valueOf throw
		// NumberFormatException.
		if(null!=reqBo.getBusiModel()){
			po.setBusiModel(Integer.valueOf(reqBo.getBusiModel()));
		}

		log.debug("应付记录====="+po.toString());
		List<PayableDetailPO> payablePO = payableDetailMapper.getListAndApplyDetail(po);
		log.debug("应付记录====="+payablePO.toString());
		List<PayableDetailPO> fscNotificationPayable = new ArrayList<>();
		List<PayableDetailPO> fscApplyPayable = new ArrayList<>();
		List<PayableDetailPO> orderPayable = new ArrayList<>();

		// Each payable lands in exactly one list. A notification number takes priority over an
		// apply number, so a row with both goes to the notification list. Rows with neither count
		// as order-pushed payables.
		for(PayableDetailPO detailPO : payablePO){
			if(StringUtils.hasText(detailPO.getNotificationNo())){
				fscNotificationPayable.add(detailPO);
			}else{
				if(StringUtils.hasText(detailPO.getApplyNo())){
					fscApplyPayable.add(detailPO);
				}else {
					orderPayable.add(detailPO);
				}
			}
		}

		log.debug("开票通知单应付："+fscNotificationPayable.toString());
		log.debug("开票申请应付："+fscApplyPayable.toString());
		log.debug("订单推送应付："+orderPayable.toString());
		//判断业务逻辑
		if(BusiModel.TRADE_MODEL.getCode().equals(reqBo.getBusiModel())){
			// For bank-receive payment, an advance refund is submitted only when order-pushed
			// payables exist. A failed refund returns at once, before any invoice document is
			// touched.
			if(SaleOrderPayType.BANK_RECEIVE.getCode().equals(reqBo.getPaymentType())){
				log.debug("贸易模式-预付款===");
				if(orderPayable.size()>0){
					PfscExtRspBaseBO rspBaseBo = advanceCharge(reqBo);//预付款支付-入参
					if(FscRu.isFailed(rspBaseBo.getRespCode())){
						return rspBaseBo;
					}
				}
				//贸易-销售订单发起售后，购方应付开票申请记录变更，已开通知单变更
				updateBillApply(reqBo,billApplyStatus,applyNo,saleOrderStatus,newApplyAmt);
				//贸易-采购侧订单发起售后，购方开票通知未处于未申请的都变更为未申请
				updateBillNotification(reqBo,billNotificationStatus,notificationNo,payOrderStatus,newAmt);

			}else if(SaleOrderPayType.BILL_AGREEMENT.getCode().equals(reqBo.getPaymentType())){

				log.debug("贸易模式-协议约束===");
				//贸易-销售订单发起售后，购方应付开票申请记录变更，已开通知单变更
				updateBillApply(reqBo,billApplyStatus,applyNo,saleOrderStatus,newApplyAmt);
				//贸易-采购侧订单发起售后，购方开票通知未处于未申请的都变更为未申请
				updateBillNotification(reqBo,billNotificationStatus,notificationNo,payOrderStatus,newAmt);
				//协议约束-框架类变更应付
				updatePayableDetailCGForFrame(reqBo);


			}else{
				log.debug("贸易模式-账期===");
				if(orderPayable.size()>0){
					PfscExtRspBaseBO rspBaseBo = advanceCharge(reqBo);//预付款支付-入参
					if(FscRu.isFailed(rspBaseBo.getRespCode())){
						return rspBaseBo;
					}
				}
				// Apply payables are adjusted only when the sale order category is "1". A failure
				// returns before the trade-model bill updates.
				if("1".equals(saleOrderInfo.getOrderCategory())){
					//贸易-销售订单发起售后，购方应付开票申请记录变更
					PfscExtRspBaseBO rspBaseBo = updatePayableDetail(reqBo,fscApplyPayable, FlowFlag.RETURN_GOODS_REFUND.getCode());
					if(FscRu.isFailed(rspBaseBo.getRespCode())){
						return rspBaseBo;
					}
				}

			}
			// In the trade model, notification payables are adjusted whatever the payment type.
			// The response from this call is not checked.
			if(fscNotificationPayable.size()>0){
				updatePayableDetail(reqBo,fscNotificationPayable, FlowFlag.PAYABLE_REIMBURSE.getCode());//仅仅只是变更购方应付，支付中心不做操作。
			}


			//贸易-销售订单发起售后，购方应付开票申请记录变更，已开通知单变更
			updateBillApply(reqBo,billApplyStatus,applyNo,saleOrderStatus,newApplyAmt);
			//贸易-采购侧订单发起售后，购方开票通知未处于未申请的都变更为未申请
			updateBillNotification(reqBo,billNotificationStatus,notificationNo,payOrderStatus,newAmt);
		}else {
			// Matching-model bank receive: the advance refund is submitted first, then the
			// notification and the apply are updated.
			if(SaleOrderPayType.BANK_RECEIVE.getCode().equals(reqBo.getPaymentType())){
				log.debug("撮合模式-预付款===");

				if(orderPayable.size()>0){
					PfscExtRspBaseBO rspBaseBo = advanceCharge(reqBo);//预付款支付-入参
					if(FscRu.isFailed(rspBaseBo.getRespCode())){
						return rspBaseBo;
					}
				}
				//采购侧订单发起售后，购方开票通知未处于未申请的都变更为未申请
				updateBillNotification(reqBo,billNotificationStatus,notificationNo,payOrderStatus,newAmt);
				//销售订单发起售后，购方应付开票申请记录变更，已开通知单变更
				updateBillApply(reqBo,billApplyStatus,applyNo,saleOrderStatus,newApplyAmt);
			}else if(SaleOrderPayType.BILL_AGREEMENT.getCode().equals(reqBo.getPaymentType())){
				// For agreement payment in the matching model, only the notification and the
				// shipment payables are changed. The apply document is left alone.
				log.debug("撮合模式-协议约束===");
				//采购侧订单发起售后，购方开票通知未处于未申请的都变更为未申请
				updateBillNotification(reqBo,billNotificationStatus,notificationNo,payOrderStatus,newAmt);
				//框架类变更应付
				updatePayableDetailCGForFrame(reqBo);
			}else{
				log.debug("撮合模式-账期===");

				// For credit terms in the matching model, only notification payables are adjusted.
				// A failure returns before either bill update.
				if(fscNotificationPayable.size()>0) {
					PfscExtRspBaseBO rspBaseBo = updatePayableDetail(reqBo, fscNotificationPayable, FlowFlag.PAYABLE_REIMBURSE.getCode());//仅仅只是变更购方应付，支付中心不做操作。
					if (FscRu.isFailed(rspBaseBo.getRespCode())) {
						return rspBaseBo;
					}
				}
				//采购侧订单发起售后，购方开票通知未处于未申请的都变更为未申请
				updateBillNotification(reqBo,billNotificationStatus,notificationNo,payOrderStatus,newAmt);
				//销售订单发起售后，购方应付开票申请记录变更，已开通知单变更
				updateBillApply(reqBo,billApplyStatus,applyNo,saleOrderStatus,newApplyAmt);
			}
		}


		// A success response is built here. Every failure has either been returned earlier or
		// thrown.
		PfscExtRspBaseBO rspBaseBo = new PfscExtRspBaseBO();
		rspBaseBo.setRespCode("0000");
		rspBaseBo.setRespDesc("逆向流程变更成功！");
		return rspBaseBo;
	}

	/**框架类变更应付
	 *
	 */
	private void updatePayableDetailCGForFrame(ChangeReceiptMatchReqBO reqBO) {
		log.error("入参=="+JSON.toJSONString(reqBO));

		// Shipment numbers are required because every payable lookup below is made by shipment.
		List<SendGoodsNoBO> sendGoodsNoBOList = reqBO.getSendGoodsNoBOList();
		if(CollectionUtils.isEmpty(sendGoodsNoBOList)){
			throw new PfscExtBusinessException("18000","无发货单号信息！");
		}
		BigDecimal orderAmtAll = new BigDecimal("0");
		//一个商品一个收发货单号，多商品多单号
		for (SendGoodsNoBO sgn : sendGoodsNoBOList) {
			// Each shipment is processed on its own, using its own after-sale amount, which must
			// be non-null.
			String sendGoodsNo = sgn.getSendGoodsNo();
			BigDecimal orderAmt = sgn.getOrderAmt();
			orderAmtAll = orderAmtAll.add(orderAmt);
			BigDecimal payableAmt = null;//货款金额
			BigDecimal orderAmtDH = new BigDecimal("0");//到货未付金额
			BigDecimal orderAmtYS = new BigDecimal("0");//验收未付金额
			//退款场景质保金不退
			BigDecimal divide = new BigDecimal("0");
			// Example: a warranty ratio of 5 and a shipment amount of -1000 give a warranty hold
			// of 1000 × 0.05 = 50. The absolute value makes the sign of the amount irrelevant.
			if(reqBO.getWarrantyRatio()==null){
				divide = new BigDecimal("0");
			}else {
				// The warranty ratio arrives as a percentage and is turned into an exact fraction,
				// so 5 becomes 0.05 and 12.5 becomes 0.125. A null ratio means no warranty is held
				// back.
				divide = reqBO.getWarrantyRatio().divide(new BigDecimal(100));
			}
			//质保金金额
			BigDecimal multiply = (orderAmt.abs().multiply(divide));

			// Each holder stays empty until a queried row of its type is copied into it. An empty
			// holder has a null status, so every status check below skips it.
			PayableDetailPO payableDetailPODH = new PayableDetailPO();//到货款
			PayableDetailPO payableDetailPOYS = new PayableDetailPO();//验收款
			PayableDetailPO payableDetailPOZB = new PayableDetailPO();//质保金；
			PayableDetailPO payableDetailPOYF = new PayableDetailPO();//预付款；
			PayableDetailPO payableDetailPO = new PayableDetailPO();//查询应付记录使用
			payableDetailPO.setSendGoodsNo(sendGoodsNo);
			payableDetailPOYS.setSendGoodsNo(sendGoodsNo);
			payableDetailPODH.setSendGoodsNo(sendGoodsNo);

			//根据收发货单号查询应付
			List<PayableDetailPO> list = payableDetailMapper.getList(payableDetailPO);
			// 收发货单号查询付款申请
			ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
			// Payment applications are looked up by shipment number, with no supplier filter.
			applyPayInfoVO.setSendGoodsNo(sendGoodsNo);
			applyPayInfoVO.setSupplierId(null);
			List<ApplyPayInfoVO> applyPayInfoVOs = applyPayInfoMapper.selectListPayableDetail(applyPayInfoVO);

			//根据采购单号查询预付款
			ApplyPayInfoVO applyPayInfoVOByOrderCode = new ApplyPayInfoVO();
			// Advance-payment applications are attached to the order, not to a shipment. They are
			// fetched by purchase order code and merged into the same list so that advance
			// payables can find their application.
			applyPayInfoVOByOrderCode.setPurchaseOrderCode(reqBO.getOrderCode());
			applyPayInfoVOByOrderCode.setPaytableType(Integer.parseInt(PayableType.YFYF.getCode()));
			List<ApplyPayInfoVO> applyPayList = applyPayInfoMapper.selectListPayableDetail(applyPayInfoVOByOrderCode);
			applyPayInfoVOs.addAll(applyPayList);

			// Keyed by payable type. When several applications share a type, the last one returned
			// replaces the others. Every paid payable refunded below needs an entry of its own
			// type.
			Map<Integer,ApplyPayInfoVO> map = new HashMap<>();
			if(applyPayInfoVOs!=null && applyPayInfoVOs.size()>0){
				for (ApplyPayInfoVO applyPayInfo : applyPayInfoVOs) {
					map.put(applyPayInfo.getPaytableType(),applyPayInfo);
				}
			}

			BigDecimal ZBPableAmt=new BigDecimal("0");

			PayableDetailPO payableByOrderCode = new PayableDetailPO();
			payableByOrderCode.setPurchaseOrderCode(reqBO.getOrderCode());
			payableByOrderCode.setPayableType(Integer.parseInt(PayableType.YFYF.getCode()));
			// Advance payables are added to the shipment payables so the type dispatch below can
			// also fill the advance holder.
			List<PayableDetailPO> yfPayableList = payableDetailMapper.getList(payableByOrderCode);
			log.info("查询预付应付记录结果:" + JSON.toJSONString(yfPayableList));
			list.addAll(yfPayableList);


			if(list!=null && list.size()>0){
				for (PayableDetailPO ppo:list){
					// Rows are sorted into holders by type code. Because copyProperties
					// overwrites, the last row of a type wins. ZBPableAmt records the warranty
					// payable amount for the later reduction.
					if(ppo.getPayableType().equals(2)){
						//到货款
						BeanUtils.copyProperties(ppo,payableDetailPODH);
					}else if(ppo.getPayableType().equals(3)){
						//验收款
						BeanUtils.copyProperties(ppo,payableDetailPOYS);
					}else if(ppo.getPayableType().equals(4)){
						//质保金
						BeanUtils.copyProperties(ppo,payableDetailPOZB);
						ZBPableAmt = ppo.getPayableAmt();
					} else if(ppo.getPayableType().equals(10)){
						//预付款
						BeanUtils.copyProperties(ppo,payableDetailPOYF);
					}
				}
			}

			// An unpaid arrival payable adds its full amount to the unpaid total. A payable in the
			// paying state blocks the whole refund. Any other status adds nothing.
			if(payableDetailPODH.getPayableStatus()!=null){
				if(payableDetailPODH.getPayableStatus().equals("01")){ //未付款
					BigDecimal orderAmtDH1 = payableDetailPODH.getPayableAmt();
					orderAmtDH = orderAmtDH1; //到货未付金额
				}else if(payableDetailPODH.getPayableStatus().equals("02")){ //付款中
					throw new PfscExtBusinessException("18000","存在付款中的金额，不能发起退款申请");
				}
			}
			// The same rule as for arrival, applied to the acceptance payable.
			if(payableDetailPOYS.getPayableStatus()!=null){
				if(payableDetailPOYS.getPayableStatus().equals("01")){ //未付款
					BigDecimal orderAmtYS1 = payableDetailPOYS.getPayableAmt();//验收未付金额
					orderAmtYS = orderAmtYS1;
				}else if(payableDetailPOYS.getPayableStatus().equals("02")){ //付款中
					throw new PfscExtBusinessException("18000","存在付款中的金额，不能发起退款申请");
				}
			}
			log.error("售后金额=="+orderAmt);
			log.error("到货未付金额=="+orderAmtDH);
			log.error("验收未付金额=="+orderAmtYS);
			log.error("售后金额*质保金比例=="+multiply);

			// Example: after-sale amount 1000, unpaid arrival 300, unpaid acceptance 200 and a
			// warranty hold of 50 give 1000 − 300 − 200 − 50 = 450. That 450 must be returned from
			// payables already paid. A negative result means the unpaid amounts cover the change.
			BigDecimal trueAmt = (orderAmt.subtract(orderAmtDH).subtract(orderAmtYS)).subtract(multiply);
			log.error("实际退款金额=="+trueAmt);

			List<PayableDetailPO> payableDetailPOs = new ArrayList<>();//已付款需要退款的应付

			// A pending warranty payable is reduced by the hold, for example 100 − 50 = 50. A paid
			// one is queued for a refund of exactly the hold amount.
			if(PayableStatus.PENDING.getCode().equals(payableDetailPOZB.getPayableStatus())){
				PayableDetailPO payableDetailPO3 = new PayableDetailPO();
				payableDetailPO3.setSendGoodsNo(sendGoodsNo);//收发货单号
				payableDetailPO3.setPayableType(4);//质保金
				payableDetailPO3.setPayableAmt(ZBPableAmt.subtract(multiply));//剩余应付金额
				payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO3);
			}else if(PayableStatus.SUCCESS.getCode().equals(payableDetailPOZB.getPayableStatus())){
				//质保金已付款，按质保金金额退款
				payableDetailPOZB.setRefundAmt(multiply);
				payableDetailPOs.add(payableDetailPOZB);
			}

			//处理完质保金的trueAmt

			if(trueAmt.compareTo(BigDecimal.ZERO)==1 || trueAmt.compareTo(BigDecimal.ZERO)==0){
				log.error("退款操作开始");
				List<PayableDetailPO> truePayableDetailPOs = new ArrayList<>();//依次处理到货、验收、预付款
				truePayableDetailPOs.add(payableDetailPODH);
				truePayableDetailPOs.add(payableDetailPOYS);
				truePayableDetailPOs.add(payableDetailPOYF);
				for (PayableDetailPO  truePayableDetailPO:truePayableDetailPOs) {
					if(PayableStatus.PENDING.getCode().equals(truePayableDetailPO.getPayableStatus())){
						PayableDetailPO payableDetailPO1 = new PayableDetailPO();
						payableDetailPO1.setSendGoodsNo(truePayableDetailPO.getSendGoodsNo());//收发货单号
						payableDetailPO1.setPayableType(truePayableDetailPO.getPayableType());//应付类型
						payableDetailPO1.setPayableAmt(new BigDecimal("0"));//剩余应付金额
						payableDetailPO1.setPayableStatus(PayableStatus.TERMINATION.getCode());//状态变更为终止
						payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO1);
					}else if(PayableStatus.SUCCESS.getCode().equals(truePayableDetailPO.getPayableStatus())){
						// Example with 450 to return: a paid arrival of 300 is refunded in full,
						// leaving 150. A paid acceptance of 200 takes the total to -50 and is
						// refunded 200 + (−50) = 150. The advance is then skipped because the
						// result is no longer positive.
						if(trueAmt.compareTo(BigDecimal.ZERO)==1){
							trueAmt = trueAmt.subtract(truePayableDetailPO.getPayableAmt());//trueAmt为正数的时候，表示有退款金额
							if(trueAmt.compareTo(BigDecimal.ZERO)>=0){
								truePayableDetailPO.setRefundAmt(truePayableDetailPO.getPayableAmt());
							}else {
								truePayableDetailPO.setRefundAmt(truePayableDetailPO.getPayableAmt().add(trueAmt));//结果为负数，去减
							}
							payableDetailPOs.add(truePayableDetailPO);
						}
					}
				}

				// One refund flow is written for each queued payable, including any warranty
				// refund queued above.
				if(payableDetailPOs.size()>0){
					//逐条生成退款流水
					Long flowId = 0L;
					// Payables paid by any of the four listed methods get an offline refund
					// record. All others are refunded online through the payment service.
					for (PayableDetailPO payableDetail : payableDetailPOs) {
					// 退款方式，查询退款将用到的字段
					boolean falg = PayMethod.ZH_BF.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod())
							|| PayMethod.ZHCQT_SF.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod())
							|| PayMethod.ZH_SF.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod())
							|| PayMethod.OFFLINE_PAY.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod());
					//生成退款流水
					PaymentFlowInfo record = new PaymentFlowInfo();
					// The refund order number joins the payable number with a fresh serial. The
					// return id points back to the original "PAYMENT-" order of the payable.
					String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
					String refundOrderNo = "REFUND-" + payableDetail.getPayableNo() + "-" + refundNo;
					record.setOutOrderId(refundOrderNo);
					record.setReturnOutOrderId("PAYMENT-"+payableDetail.getPayNo());
					record.setPayTime(new Date());
					record.setOrderCode(reqBO.getOrderCode());
					record.setChildOrderCode(payableDetail.getChildPurchaseOrderCode());
					//为开票通知单并且为贸易模式时，不更新购方id字段
					if(!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel())) {
						record.setOrdPurchaserId(payableDetail.getPurchaserId());
					}
					record.setCreateUserId(reqBO.getOperatorId());
					record.setCreateUserName(reqBO.getOperatorName());
					record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
					record.setFlowFlag(FlowFlag.RETURN_GOODS_REFUND.getCode());
					// Payer and receiver are swapped because the refund flows back from the
					// original receiver.
					record.setPayName(reqBO.getRecName());
					record.setRecName(reqBO.getPayName());
					// 退款金额为实际退款金额，非售后金额
					record.setOrderAmt(payableDetail.getRefundAmt());
					record.setCreateTime(new Date());
					log.error("线上线下退款判断");
					//退款方式为线上还是线下。线上需要请求支付中心处理
					if (falg) {
						record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
						record.setPayType(PayMethod.OFFLINE_PAY.getCode());
					} else {
						Long receiptOrgId = payableDetail.getSupplierId();
						// In the trade model the refunding organisation is the operator, not the
						// supplier. Its merchant configuration supplies the busiCode for the
						// refund.
						if (Integer.valueOf(BusiModel.TRADE_MODEL.getCode()).equals(payableDetail.getBusiModel())) {
							receiptOrgId = payableDetail.getOperatorId();
						}
						// 查询退款将用到的字段 orgmerchantconfig 里面的busiCode
						OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
						if (null == orgMerchantConfigPO) {
							throw new PfscExtBusinessException("18000", "请先配置商户信息");
						}
						//获取对应的支付单号
						payableDetail.setPayNo(map.get(payableDetail.getPayableType()).getPayno());
						//创建退款订单
						PayProRefundAbilityRspBo refundRsp = createRefundOrder(payableDetail,reqBO,refundOrderNo,orgMerchantConfigPO.getBusiCode());
						log.error("支付中心返回结果1"+refundRsp.getResultCode());
						record.setPayTime(new Date());
						record.setPaymentStatus(PAY_SUCCESS);
						record.setPaymentFlowId(refundRsp.getRefundTransId());
                    }
					// If the original payment flow exists, its channel and type replace the values
					// set above, including the offline ones, and its organisation numbers are
					// swapped.
					PaymentFlowInfo paymentFlowInfoOri = paymentFlowInfoMapper.selectByOutOrderId("PAYMENT-"+payableDetail.getPayNo());
					if(paymentFlowInfoOri!=null){
						record.setPayChannel(paymentFlowInfoOri.getPayChannel());
						record.setPayType(paymentFlowInfoOri.getPayType());
						record.setRecOrgNo(paymentFlowInfoOri.getPayOrgNo());
						record.setPayOrgNo(paymentFlowInfoOri.getRecOrgNo());
					}
					// 流水类型
					if (!StringUtils.isEmpty(reqBO.getFlowType())) {
						record.setFlowType(Integer.parseInt(reqBO.getFlowType()));
					}
					log.debug("生成流水入参："+record.toString());
					// 支付流水
					paymentFlowInfoMapper.insert(record);

					// The detail row takes its flow id from record.getSeq(), read after the insert
					// above.
					FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
					// 补充中台流水主键字段
					fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
					// 通过退款订单号取到退款流水
					fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
					// 中台流水处理标志
					fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
					fscPaymentFlowInfoDetail.setCreateDate(new Date());
					// 中台流水表
					fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
					}
				}
			}else {//实际退款金额为负，直接扣除应付
				// For a negative result, nothing is refunded. The after-sale amount is instead
				// deducted from unpaid acceptance first, then from unpaid arrival.
				log.debug("直接扣除应付");

				BigDecimal newOrderAmtDH = new BigDecimal("0");//到货剩余应付金额
				BigDecimal newOrderAmtYS = new BigDecimal("0");;//验收剩余应付金额

					//售后金额减质保金减验收未付
					BigDecimal subtract1 = ((orderAmt.subtract(multiply)).subtract(orderAmtYS));
					// Example: amount 600, hold 30, acceptance 200 and arrival 500. 570 − 200 =
					// 370 is above zero, so acceptance is terminated with 0 left. With acceptance
					// at 500 instead, the result would be −215, and acceptance would stay pending
					// with 215 left.
					PayableDetailPO payableDetailPO1 = new PayableDetailPO();

					payableDetailPO1.setPayableStatus(PayableStatus.TERMINATION.getCode());

					if(subtract1.compareTo(BigDecimal.ZERO)<0){
						newOrderAmtYS =subtract1.abs();
						payableDetailPO1.setPayableStatus(PayableStatus.PENDING.getCode());
					}
					payableDetailPO1.setSendGoodsNo(payableDetailPOYS.getSendGoodsNo());//收发货单号
					payableDetailPO1.setPayableType(payableDetailPOYS.getPayableType());//应付类型
					payableDetailPO1.setPayableAmt(newOrderAmtYS);//剩余应付金额
					// The pending amount is reset along with the remaining amount.
					payableDetailPO1.setPendingAmt(new BigDecimal("0"));//待付金额重置为0

				payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO1);

				//验收未付扣完后，继续扣除到货未付
				if(subtract1.compareTo(BigDecimal.ZERO)>0){

					//售后金额减质保金减验收未付减到货未付
					BigDecimal subtract2 = (((orderAmt.subtract(multiply)).subtract(orderAmtYS)).subtract(orderAmtDH));
					// Continuing the example: 370 − 500 = −130, so arrival stays pending with 130
					// left to pay.
					PayableDetailPO payableDetailPO2 = new PayableDetailPO();

					payableDetailPO1.setPayableStatus(PayableStatus.TERMINATION.getCode());

					if(subtract2.compareTo(BigDecimal.ZERO)<0){
						newOrderAmtDH =subtract2.abs();
						payableDetailPO2.setPayableStatus(PayableStatus.PENDING.getCode());
					}
					payableDetailPO2.setSendGoodsNo(payableDetailPODH.getSendGoodsNo());//收发货单号
					payableDetailPO2.setPayableType(payableDetailPODH.getPayableType());//应付类型
					payableDetailPO2.setPayableAmt(newOrderAmtDH);//剩余应付金额
					payableDetailPO2.setPendingAmt(new BigDecimal("0"));//待付金额重置为0

					payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO2);
				}


			}



		}
	}

	/**
	 * 创建支付退款订单
	 */
	private PayProRefundAbilityRspBo createRefundOrder(PayableDetailPO payableDetailPO,ChangeReceiptMatchReqBO reqBO,
													   String refundOrderNo,String busiCode) {
		PayProRefundAbilityRspBo payProRefundAbilityRspBo;
		PayProRefundAbilityReqBo payProRefundAbilityReqBo = new PayProRefundAbilityReqBo();
		StringBuffer payOrderNo = new StringBuffer();
		// The original order id uses the same "PAYMENT-" form as the flow return id.
		payOrderNo.append("PAYMENT-").append(payableDetailPO.getPayNo());
		//退款单号
		payProRefundAbilityReqBo.setRefundOutOrderId(refundOrderNo);
		//支付单号
		payProRefundAbilityReqBo.setOriOutOrderId(payOrderNo.toString());
		payProRefundAbilityReqBo.setBusiCode(busiCode);

		// Yuan are converted to fen, rounded to whole fen with HALF_DOWN and made positive. For
		// example, 12.345 becomes 1234.5 and then 1234, and -50.00 becomes 5000.
		BigDecimal refundAmtB = payableDetailPO.getRefundAmt().multiply(new BigDecimal(100));
		//退款金额转化为分
		payProRefundAbilityReqBo.setRefundFee(refundAmtB.setScale(0, BigDecimal.ROUND_HALF_DOWN).abs().toString());

		// The payment service is told to report the refund result to the configured callback URL.
		payProRefundAbilityReqBo.setNotifyUrl(REFUND_RESULT_CALL_BACK);
		payProRefundAbilityReqBo.setCreateOperId(String.valueOf(reqBO.getOperatorId()));
		payProRefundAbilityReqBo.setCreateOperIdName(reqBO.getOperatorName());

		// 查询该笔应付关联的所有支付完成的付款记录
		List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableListByPayno(payableDetailPO.getPayableNo());
		// The payable must have at least one completed payment application. Otherwise no paid
		// total exists to compare the refund against.
		if(null == applyDetails || applyDetails.size()==0){
			throw new PfscExtBusinessException("18000", "存在应付单【"+payableDetailPO.getPayableNo()+"】未查找到付款申请成功记录！");
		}

		BigDecimal paymentAmt = BigDecimal.ZERO;
		// Sums the paid amounts over every application of the payable.
		for(ApplyDetail applyDetail : applyDetails){
			paymentAmt = paymentAmt.add(applyDetail.getAmt());
		}

		//判断退款金额是否是部分退款
		if(payableDetailPO.getRefundAmt().compareTo(paymentAmt)<0){
			payProRefundAbilityReqBo.setOrderType(PART_REFUND);
		}
		// The guard avoids serialising the request to JSON when debug logging is off.
		if (log.isDebugEnabled()) {
			log.debug("请求支付中心创建退款单入参:{}", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue));
		}
		payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);
		if (log.isDebugEnabled()) {
			log.debug("请求支付中心创建退款单出参:{}", JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
		}
		// Any code other than "0000" is logged, saved with the "-1" tag and thrown with the
		// service's message. A success is saved with the "-2" tag.
		if(!"0000".equals(payProRefundAbilityRspBo.getRespCode())){
			log.error("创建退款订单["+payOrderNo.toString()+"]失败,："+payProRefundAbilityRspBo.getRespDesc());
			savelog("CreateRefundOrderService-1",JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
			throw  new PfscExtBusinessException("18000",payProRefundAbilityRspBo.getRespDesc());
		}

		savelog("CreateRefundOrderService-2",JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
		return payProRefundAbilityRspBo;
	}

	/**
	 * 保存日志
	 * @param serviceName 调用接口的服务标识，方便查询定位
	 * @param reqJson 接口调用请求json
	 * @param rspJson 接口调用响应json
	 */
	private void savelog(String serviceName,String reqJson,String rspJson){
		// REQUIRES_NEW suspends any current transaction and commits the log row on its own, so the
		// row stays even if the caller's transaction later rolls back.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		// 事务传播行为，开启新事务
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus status = dataSourceTransactionManager.getTransaction(def); // 获得事务状态

		try {
			PaymentLog paymentLog = new PaymentLog();
			paymentLog.setServiceName(serviceName);
			paymentLog.setReqJson(reqJson);
			paymentLog.setRspJson(rspJson);
			paymentLog.setCreateDate(new Date());
			paymentLogMapper.insert(paymentLog);
			dataSourceTransactionManager.commit(status);	// 提交事务
		} catch (Exception e) {
			dataSourceTransactionManager.rollback(status);	// 事务回滚
		}
	}


	/**
	 *
	 * @param reqBO
	 * @param billStatus           开票申请状态
	 * @param applyNo            申请单号
	 * @param saleOrderStatus    销售单状态
	 * @param newAmt             变更后的金额
	 */
	private void updateBillApply(ChangeReceiptMatchReqBO reqBO,String billStatus,
								 String applyNo, String saleOrderStatus,BigDecimal newAmt) {
		log.debug("开票申请变更===billStatus："+billStatus+"，applyNo："+applyNo
				+"，saleOrderStatus："+saleOrderStatus+",更新金额："+newAmt);
		try{

			// With an apply number, only three pairs of sale order status and bill status cause a
			// change. Suspended and applied goes back to not applied with the new amount. Issued
			// and received bills are flagged for a red reversal. Any other pair changes nothing.
			if(null!=applyNo && !"".equals(applyNo)){
				if(OrderStatus.APPLIED.getCode().equals(saleOrderStatus)
						&& BillStatus.GUAQI_APPLY.getCode().equals(billStatus)){
					//申请单状态为挂起申请时，将开票申请单状态回到待申请
					log.debug("订单状态："+OrderStatus.APPLIED.getDescr()+",开票申请单状态："+BillStatus.GUAQI_APPLY.getDescr());
					BillApplyInfo record = new BillApplyInfo();
					record.setBillStatus(BillStatus.NO_APPLY.getCode());//变更为待申请状态
					record.setApplyNo(applyNo);
					// The amount here is the apply-based amount that accountPay computed.
					record.setAmt(newAmt);//更新金额
					log.debug("变更开票申请状态2==="+record.toString());
					billApplyInfoMapper.updateByPrimaryKeySelective(record);

				}else if(OrderStatus.SEND_BILL.getCode().equals(saleOrderStatus)
						&& BillStatus.SEND_BILL.getCode().equals(billStatus)){
					//申请单为已开状态，设置申请单为红冲
					log.debug("订单状态："+OrderStatus.SEND_BILL.getDescr()+",开票申请单状态："+BillStatus.SEND_BILL.getDescr());
					BillApplyInfo record = new BillApplyInfo();
					record.setRedMarkRefund(1);//退票红冲
					record.setApplyNo(applyNo);
					record.setRemark("退票红冲");
					log.debug("变更开票申请状态3==="+record.toString());
					billApplyInfoMapper.updateByPrimaryKeySelective(record);

				}else if(OrderStatus.RECEIVE_BILL.getCode().equals(saleOrderStatus)
						&& BillStatus.SIGNED_IN.getCode().equals(billStatus)){
					//申请单为已签收状态，设置申请单为红冲
					log.debug("订单状态："+OrderStatus.RECEIVE_BILL.getDescr()+",开票申请单状态："+BillStatus.SIGNED_IN.getDescr());
					BillApplyInfo record = new BillApplyInfo();
					record.setRedMarkRefund(1);//退票红冲
					record.setApplyNo(applyNo);
					record.setRemark("退票红冲");
					log.debug("变更开票申请状态4==="+record.toString());
					billApplyInfoMapper.updateByPrimaryKeySelective(record);
				}
			}else{
				//售后中的销售订单变更为未申请，可以再次申请
				if(OrderStatus.AFTER_SALE.getCode().equals(saleOrderStatus)){
					SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
					saleOrderInfo1.setSaleOrderCode(reqBO.getOrderCode());
					saleOrderInfo1.setOrderStatus(OrderStatus.NO_APPLY.getCode());
					if(null!=reqBO.getInspectionId()){
						saleOrderInfo1.setInspectionId(reqBO.getInspectionId());
					}
					log.debug("售后中变更订单状态1==="+saleOrderInfo1.toString());
					saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo1);
				}
			}
		}catch(Exception e){
			// Any exception inside, including a database error, is replaced by this generic
			// message. The original exception is not passed on.
			throw new PfscExtBusinessException("18000","订单编号："+reqBO.getOrderCode()+"变更开票申请异常！");
		}

	}

	/**
	 * Adjusts apply payables and notification payables for a return, and writes an offline refund
	 * flow or an after-sale payable for any amount already paid. It returns the success response
	 * unless a check throws.
	 */
	private PfscExtRspBaseBO updatePayableDetail(ChangeReceiptMatchReqBO reqBO,
												 List<PayableDetailPO> payableDetailPO, String flowFlag){
		PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();

		log.debug("应付变更===="+"s"+ reqBO.toString());
		log.debug("应付记录====="+payableDetailPO.toString());

		// Every payable must have a pending amount of zero. A nonzero amount throws, even though
		// earlier payables in the list have already been processed.
		for (PayableDetailPO po: payableDetailPO) {

			//待付须为0
			if(new BigDecimal("0").compareTo(po.getPendingAmt())!=0){
				throw new PfscExtBusinessException("18000","存在付款中的金额，不能发起退款申请");
			}

			//状态变更
			PayableDetailPO po1 = new PayableDetailPO();
			// po1 carries only the changes, identified by the payable number. Because pending is
			// zero here, the unpaid amount is payable minus paid.
			po1.setPayableNo(po.getPayableNo());

			//未付款
			BigDecimal noAmt = po.getPayableAmt().subtract(po.getPaidAmt()).subtract(po.getPendingAmt());

			// The type is compared as text against the apply code. Apply payables use the
			// sale-side order amount.
			if(PayableType.APPLY.getCode().equals(po.getPayableType().toString())){
				//待付和付款中的变更申请金额
				if(PayableStatus.PAYING.getCode().equals(po.getPayableStatus()) || PayableStatus.PENDING.getCode().equals(po.getPayableStatus())){
					// Only pending or paying payables get their payable and order amounts reduced
					// by the after-sale amount.
					po1.setPayableAmt(po.getPayableAmt().subtract(reqBO.getOrderAmt()));
					po1.setOrderAmt(po.getOrderAmt().subtract(reqBO.getOrderAmt()));
				}
				PaymentFlowInfo record = new PaymentFlowInfo();
				// Example: payable 500 and paid 400 leave 100 unpaid. An after-sale amount of 150
				// terminates the payable and writes an offline refund flow of 150 numbered
				// "REFUND-" plus the apply number.
				if(noAmt.compareTo(reqBO.getOrderAmt())<0){
					po1.setPayableStatus(PayableStatus.TERMINATION.getCode());
					String refundOrderNo = "REFUND-"+po.getApplyNo();
					record.setOutOrderId(refundOrderNo);
					record.setReturnOutOrderId(refundOrderNo);
					record.setPayTime(new Date());
					record.setOrderCode(reqBO.getOrderCode());
					record.setChildOrderCode(po.getChildPurchaseOrderCode());
					//为开票通知单并且为贸易模式时，不更新购方id字段
					if(!PayableType.NOTIFICATION.getCodeAsInt().equals(po.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(po.getBusiModel())) {
						record.setOrdPurchaserId(po.getPurchaserId());
					}
					record.setOrderAmt(reqBO.getOrderAmt());
					record.setCreateUserId(reqBO.getOperatorId());
					record.setCreateUserName(reqBO.getOperatorName());
					record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
					record.setPayName(reqBO.getRecName());
					record.setRecName(reqBO.getPayName());
					record.setFlowFlag("02");  //销退
					// 线下退款
					record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
					record.setPayType(PayMethod.OFFLINE_PAY.getCode());
				paymentFlowInfoMapper.insertSelective(record);

				FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
				// 补充中台流水主键字段
				fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
				// 通过退款订单号取到退款流水
				fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
				// 中台流水处理标志
				fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
				fscPaymentFlowInfoDetail.setCreateDate(new Date());
				// 中台流水表
				fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
				}
			}
			// Notification payables use the purchase-side pay order amount instead of the
			// sale-side amount.
			if(PayableType.NOTIFICATION.getCode().equals(po.getPayableType().toString())){
				//判断应付待付款为0
				if(new BigDecimal("0").compareTo(po.getPendingAmt())!=0){
					throw new PfscExtBusinessException("18000","存在付款中的金额，不能发起退款申请");
				}
				//查询付款申请
				ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
				applyPayInfoVO.setNotificationNo(po.getNotificationNo());
				// Adds up the online-paid amount: applications paid by none of the three listed
				// methods and not through the offline channel.
				List<ApplyPayInfoVO> applyPayInfoVOs = applyPayInfoMapper.selectListPayableDetail(applyPayInfoVO);
				BigDecimal olineAmt = new BigDecimal("0");
				for (ApplyPayInfoVO applyPayInfo : applyPayInfoVOs) {
					boolean falg = PayMethod.ZH_BF.getCode().equals(applyPayInfo.getPayMathod())
							|| PayMethod.ZHCQT_SF.getCode().equals(applyPayInfo.getPayMathod())
							|| PayMethod.ZH_SF.getCode().equals(applyPayInfo.getPayMathod())
							|| PayChannel.PAY_OFFLINE.getCode().equals(applyPayInfo.getPayChannel());

					if(!falg){
						olineAmt = olineAmt.add(applyPayInfo.getPayAmt());
					}
				}

				if(PayableStatus.PENDING.getCode().equals(po.getPayableStatus()) || PayableStatus.PAYING.getCode().equals(po.getPayableStatus())){
					po1.setPayableAmt(po.getPayableAmt().subtract(reqBO.getPayOrderAmt()));
					po1.setOrderAmt(po.getOrderAmt().subtract(reqBO.getPayOrderAmt()));
				}
				// When the unpaid part is smaller than the after-sale amount, the excess was
				// already paid. The payable is terminated, and a new pending after-sale payable is
				// cloned from it with fresh number, type and zeroed paid and pending amounts.
				if(noAmt.compareTo(reqBO.getPayOrderAmt())<0){
					//未付款金额小于售后金额，售后金额多出的就是真正的成功支付款
					po1.setPayableStatus(PayableStatus.TERMINATION.getCode());
					BigDecimal mulpAmt = reqBO.getPayOrderAmt().subtract(noAmt);
					//生成售后应付记录
					PayableDetailPO newPO = new PayableDetailPO();
					BeanUtils.copyProperties(po, newPO);
					String snNo = fscCreatePayableNoService.createPayableNo("SH");
					newPO.setPayableNo(snNo);
					newPO.setPayableType(Integer.valueOf(PayableType.SHYF.getCode()));
					newPO.setPendingAmt(BigDecimal.ZERO);
					newPO.setPaidAmt(BigDecimal.ZERO);
					newPO.setPurchaseOrderCode(reqBO.getOrderCode());
					newPO.setCreateDate(new Date());
					newPO.setPayableStatus(PayableStatus.PENDING.getCode());
					log.debug("真正退款金额："+mulpAmt);
					// Example: an excess of 300 with 200 paid online gives an after-sale payable
					// of 200 and an offline refund flow for the remaining 100. An excess of 150
					// gives an after-sale payable of 150 and no flow.
					if(mulpAmt.compareTo(olineAmt)>=0){
						//多出来的金额大于线上付款申请金额，生成新的退款记录
						newPO.setPayableAmt(olineAmt);
						PaymentFlowInfo record = new PaymentFlowInfo();
						String refundOrderNo = "REFUND-"+po.getPayNo();
						record.setOutOrderId(refundOrderNo);
						record.setReturnOutOrderId(refundOrderNo);
						record.setPayTime(new Date());
						record.setOrderCode(reqBO.getOrderCode());
						record.setChildOrderCode(po.getChildPurchaseOrderCode());
						//为开票通知单并且为贸易模式时，不更新购方id字段
						if(!PayableType.NOTIFICATION.getCodeAsInt().equals(po.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(po.getBusiModel())) {
							record.setOrdPurchaserId(po.getPurchaserId());
						}
						record.setOrderAmt(reqBO.getOrderAmt());
						record.setCreateUserId(reqBO.getOperatorId());
						record.setCreateUserName(reqBO.getOperatorName());
						record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
						record.setPayName(reqBO.getRecName());
						record.setRecName(reqBO.getPayName());
						record.setFlowFlag("02");  //销退
						// 线下退款
						record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
						record.setPayType(PayMethod.OFFLINE_PAY.getCode());
						// This refund amount replaces the order amount set a few lines earlier on
						// the same record.
						record.setOrderAmt(mulpAmt.subtract(olineAmt));//退款金额
						paymentFlowInfoMapper.insertSelective(record);
						FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
						// 补充中台流水主键字段
						fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
						// 通过退款订单号取到退款流水
						fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
						// 中台流水处理标志
						fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
						fscPaymentFlowInfoDetail.setCreateDate(new Date());
						// 中台流水表
						fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
					}else{
						//多出来的金额小于线上付款金额的话，全部退回
						newPO.setPayableAmt(mulpAmt);
					}
					log.debug("生成售后应付===="+newPO.toString());
					payableDetailMapper.insert(newPO);
				}
			}

			//未付款金额=售后金额，变更原单为终止状态，不走付款
			if(noAmt.compareTo(reqBO.getOrderAmt())==0){
				// This check uses the sale-side order amount for both payable types.
				po1.setPayableStatus(PayableStatus.TERMINATION.getCode());
			}

			// Only pending or paying payables are written back. For any other status, the changes
			// computed in po1 are dropped, although flows and after-sale payables inserted above
			// remain.
			if(PayableStatus.PAYING.getCode().equals(po.getPayableStatus())
					|| PayableStatus.PENDING.getCode().equals(po.getPayableStatus())){
				payableDetailMapper.updateByPayableNo(po1);
			}

		}

		rspBaseBO.setRespCode("0000");
		rspBaseBO.setRespDesc("应付记录变更成功！");
		return rspBaseBO;
	}

	/**
	 *
	 * @param reqBO
	 * @param invoiceStatus           开票通知单状态
	 * @param notificationNo            通知单号
	 * @param payOrderStatus    采购订单状态
	 * @param newAmt            变更后的金额
	 */
	private void updateBillNotification(ChangeReceiptMatchReqBO reqBO,String invoiceStatus,
										String notificationNo, String payOrderStatus,BigDecimal newAmt) {
		log.debug("开票通知单变更===="+"notificationNo："+notificationNo
				+"，invoiceStatus："+invoiceStatus+"，payOrderStatus："+payOrderStatus+
				"，更新金额："+newAmt);
		try{
			// With a notification number, only three pairs of order status and invoice status
			// cause a change. Hanging and applied becomes submitted with the new amount. Issued
			// and received invoices get the red-reversal flag and remark.
			if(null!=notificationNo && !"".equals(notificationNo)){
				BillNotificationInfo billRecord = new BillNotificationInfo();
				billRecord.setNotificationNo(notificationNo);
				if(OrderStatus.APPLIED.getCode().equals(payOrderStatus)
						&& NotificationInvoiceStatus.HANGING.getCode().equals(invoiceStatus)){
					//通知单状态为挂起时，变更为已申请
					billRecord.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
					//修改为退货后新的金额
					billRecord.setAmt(newAmt);
					billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);

				}else if(OrderStatus.SEND_BILL.getCode().equals(payOrderStatus)
						&& NotificationInvoiceStatus.HAS_MAKE.getCode().equals(invoiceStatus)){
					//设置红冲状态
					billRecord.setRedMarkRefund(1);//退票
					//备注退票
					billRecord.setRemark("退票红冲标记");
					billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);

				}else if(OrderStatus.RECEIVE_BILL.getCode().equals(payOrderStatus)
						&& NotificationInvoiceStatus.RECEIVED.getCode().equals(invoiceStatus)){
					//设置红冲状态
					billRecord.setRedMarkRefund(1);
					billRecord.setRemark("退票红冲标记");
					billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
				}
			}else{
				//采购侧变更为待申请
				if(OrderStatus.HANGING.getCode().equals(payOrderStatus)){
					PayPurchaseOrderInfo orderRecord = new PayPurchaseOrderInfo();
					orderRecord.setPurchaseOrderCode(reqBO.getOrderCode());
					orderRecord.setOrderStatus(OrderStatus.NO_APPLY.getCode());
					if(null!=reqBO.getInspectionId()){
						orderRecord.setInspectionId(reqBO.getInspectionId());
					}

					payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(orderRecord);
				}
			}
		}catch(Exception e){
			// As in updateBillApply, every failure is reported with this single message and no
			// cause.
			throw new PfscExtBusinessException("18000","订单编号："+reqBO.getOrderCode()+"变更开票通知记录异常！");
		}
	}

	/**
	 * 购方应付为预付款的，提交退款操作
	 * @param reqBO
	 * @return
	 */
	private PfscExtRspBaseBO advanceCharge(ChangeReceiptMatchReqBO reqBO){

		PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();

		log.debug("预付款支付-入参===="+ reqBO.toString());

		// 操作记录，售后提交场景
		reqBO.setOperType("SUBMIT");
		// The operation type is set on the shared request object, so it remains for the rest of
		// accountPay.
		FscRefundOrderOperRspBO rspBO = refundOrderOperService.makeRefund(reqBO);
		// Only the code and description are copied, and accountPay checks the code to decide
		// whether to stop.
		rspBaseBO.setRespCode(rspBO.getRespCode());
		rspBaseBO.setRespDesc(rspBO.getRespDesc());
		return rspBaseBO;
	}

	/**
	 * Finds the sale order by code and inspection id. It throws when the order is missing or has
	 * no amount, so callers can compare amounts without null checks.
	 */
	private SaleOrderInfo querySaleOrder(Long inspectionId, String orderCode) {
		SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
		saleOrderInfo.setSaleOrderCode(orderCode);
		saleOrderInfo.setInspectionId(inspectionId);
		saleOrderInfo = saleOrderInfoMapper.getModelBy2(saleOrderInfo);
		if(null == saleOrderInfo){
			throw new PfscExtBusinessException("18000","销售订单["+orderCode+"]不存在");
		}
		if(null == saleOrderInfo.getOrderAmt()){
			throw new PfscExtBusinessException("18000","销售订单["+orderCode+"]对应订单金额为空");
		}
		return saleOrderInfo;
	}

	/**
	 * Finds the purchase order by code and inspection id, with the same guarantees as
	 * querySaleOrder.
	 */
	private PayPurchaseOrderInfo queryPayPurchaseOrder(Long inspectionId, String orderCode) {
		PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
		payPurchaseOrderInfo.setPurchaseOrderCode(orderCode);
		payPurchaseOrderInfo.setInspectionId(inspectionId);
		payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
		if(null == payPurchaseOrderInfo){
			throw new PfscExtBusinessException("18000","采购订单["+orderCode+"]不存在");
		}
		if(null == payPurchaseOrderInfo.getOrderAmt()){
			throw new PfscExtBusinessException("18000","采购订单["+orderCode+"]对应订单金额为空");
		}
		return payPurchaseOrderInfo;
	}
}
