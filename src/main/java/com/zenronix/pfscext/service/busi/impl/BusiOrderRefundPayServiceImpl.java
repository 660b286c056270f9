/*
 * Handles a refund request for a sale order against the purchasing unit's sub account.
 * makingOrderRefund first asks the BasePayService helpers for a stored response, and returns it as
 * is if one exists. Otherwise it runs process and records either the response or the exception
 * through updateLog. process checks the required fields and finds the purchaser's sub account. It
 * returns success when the paid and refunded totals already match, refuses a refund larger than
 * what is left, and otherwise posts one amount through the accountant engine. fillRspBO builds a
 * response back from a stored JSON string.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiOrderRefundService;
import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.BasePayService;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
  * 类描述：订单退款服务实现
 */
@Service
public class BusiOrderRefundPayServiceImpl extends BasePayService<BusiOrderRefundRspBO> implements BusiOrderRefundService {

	private static final Logger logger = LoggerFactory.getLogger(BusiOrderRefundPayServiceImpl.class);

	@Autowired
	private TranDetailMapper tranDetailMapper;

	@Autowired
	private AccountantEngineService accEngineService;

	@Autowired
	private SubAccountService subAccountService;

	/**
	 * 订单退款服务
	 */
	@Override
	public BusiOrderRefundRspBO makingOrderRefund(BusiOrderRefundReqBO reqBO) {
		// A non-null result from queryRspOrSaveLog is returned at once, so process does not run
		// and nothing is posted again for that request.
		BusiOrderRefundRspBO rspBO = queryRspOrSaveLog(reqBO);
		if (rspBO != null) {
			return rspBO;
		}
		// Any exception from process is passed to updateLog and then thrown again as code 18000
		// with the original message. A successful response is passed to updateLog before it is
		// returned.
		try {
			rspBO = process(reqBO);
		} catch (Exception e) {
			logger.error("失败", e);
			updateLog(reqBO, e);
			throw new PfscExtBusinessException("18000", e.getMessage());
		}
		updateLog(reqBO, rspBO);
		return rspBO;
	}

	public BusiOrderRefundRspBO process(BusiOrderRefundReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("订单退款服务入参：" + reqBO);
		}
		// 非空判断
		if (reqBO.getOrderNo() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-销售订单ID[orderNo]不能为空");
		if (reqBO.getSaleOrderCode() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-销售订单编号[saleOrderCode]不能为空");
		if (reqBO.getBusinessType() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务类型[businessType]不能为空");
		if (reqBO.getOperatingUnitNo() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-运营机构编号[operatingUnitNo]不能为空");
		if (reqBO.getSource() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-来源[source]不能为空");
		if (reqBO.getPurchaseUnitNo() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-采购单位编号[purchaseUnitNo]不能为空");
		if (reqBO.getPurchaseBookNo() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-采购单位帐套编号[purchaseBookNo]不能为空");
		if (reqBO.getRefundAmt() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-退款金额[refundAmt]不能为空");
		if (reqBO.getTxnNo() == null)
			throw new PfscExtBusinessException("0001", "订单退款服务-原交易流水号[txnNo]不能为空");

		// Transactions are matched by the sale order code, not by orderNo, which is only checked
		// for being present.
		String serviceNo = reqBO.getSaleOrderCode();

		// 查询采购单位账户
		SubAcctInfoExt withMainAccount = subAccountService.getWithMainAccount(reqBO.getOperatingUnitNo(),
				reqBO.getSource(), reqBO.getPurchaseUnitNo(), reqBO.getPurchaseBookNo(), null);
		// Without the purchaser's sub account neither the remaining amount nor the posting can be
		// worked out, so the request fails with code 18000.
		if (withMainAccount == null) {
			logger.error("找不到采购单位账户。订单退款服务入参：" + reqBO);
			throw new PfscExtBusinessException("18000", "找不到采购单位账户");
		}

		// Sums every ORDER_PAY transaction for this sale order; a null list leaves the total at
		// zero.
		BigDecimal payAmt = BigDecimal.ZERO;
		List<TranDetail> tranPayDetails = tranDetailMapper.selectByBusiTypeAndServiceNo(BusinessType.ORDER_PAY.getCode(),
				serviceNo);
		if (tranPayDetails != null) {
			for (TranDetail payDetail : tranPayDetails) {
				payAmt = payAmt.add(payDetail.getTranAmt());
			}
		}
		// Sums the REFUND transactions the same way, for the already-refunded check that follows.
		BigDecimal refundAmt = BigDecimal.ZERO;
		List<TranDetail> tranRefundDetails = tranDetailMapper
				.selectByBusiTypeAndServiceNo(BusinessType.REFUND.getCode(), serviceNo);
		if (tranRefundDetails != null) {
			for (TranDetail refundDetail : tranRefundDetails) {
				refundAmt = refundAmt.add(refundDetail.getTranAmt());
			}
		}
		logger.debug("订单退款是否已退校验，支付总金额：" + payAmt + "，退款总金额：" + refundAmt);
		// If the ORDER_PAY and REFUND totals for this sale order are equal, the refund counts as
		// already done and success is returned without posting or a txnNo. This does not apply
		// when no ORDER_PAY record exists.
		if (tranPayDetails != null && !tranPayDetails.isEmpty() && payAmt.compareTo(refundAmt) == 0) {
			logger.debug("订单退款已退，返回成功");
			BusiOrderRefundRspBO bo = new BusiOrderRefundRspBO();
			bo.setIsSuccess(true);
			return bo;
		}

		// Remaining refundable amount: rows paid from the purchaser's sub account count as paid,
		// rows received into it count as refunded, and all other rows are skipped. For example,
		// paid 100 and refunded 30 leaves 70: a request of 80 is refused, while 70 passes because
		// only a smaller remainder fails.
		BigDecimal totalPayAmt = BigDecimal.ZERO;
		BigDecimal totalRefundAmt = BigDecimal.ZERO;
		List<TranDetail> tranDetails = tranDetailMapper.selectByBusiTypeAndServiceNo(null, serviceNo);
		for (TranDetail tranDetail : tranDetails) {
			if (withMainAccount.getSubAcctNo().equals(tranDetail.getPayAcctNo())) {
				totalPayAmt = totalPayAmt.add(tranDetail.getTranAmt());
			} else if (withMainAccount.getSubAcctNo().equals(tranDetail.getRecvAcctNo())) {
				totalRefundAmt = totalRefundAmt.add(tranDetail.getTranAmt());
			}
		}
		if (totalPayAmt.subtract(totalRefundAmt).compareTo(reqBO.getRefundAmt()) < 0) {
			throw new PfscExtBusinessException("18000", "可退金额不足：本次退款金额" + reqBO.getRefundAmt() + "大于剩余可退款额度"
					+ totalPayAmt.subtract(totalRefundAmt));
		}

		// The engine gets the request's business type as a string, the purchaser's sub account as
		// client account, the purchase unit as orgId and the refund amount as its only amount.
		AccountantEngineReqBO accEngineReqBO = new AccountantEngineReqBO();
		accEngineReqBO.setBusinessType(String.valueOf(reqBO.getBusinessType()));
		accEngineReqBO.setClientAcctNo(withMainAccount.getSubAcctNo());
		accEngineReqBO.setSource(reqBO.getSource());
		accEngineReqBO.setOperUnit(reqBO.getOperatingUnitNo());
		accEngineReqBO.setProjectId(reqBO.getProjectId());
		List<BigDecimal> amounts = new LinkedList<BigDecimal>();
		amounts.add(reqBO.getRefundAmt());
		accEngineReqBO.setAmounts(amounts);
		accEngineReqBO.setServiceNo(serviceNo);
		accEngineReqBO.setOrgId(reqBO.getPurchaseUnitNo());
		List<Long> txnNo = null;
		// Any engine failure is logged and thrown again as code 18000 with a fixed prefix in front
		// of the original message.
		try {
			txnNo = accEngineService.executeAccountantEngine(accEngineReqBO);
		} catch (Exception e) {
			logger.error("订单退款服务异常", e);
			throw new PfscExtBusinessException("18000", "订单退款服务异常。" + e.getMessage());
		}

		BusiOrderRefundRspBO bo = new BusiOrderRefundRspBO();
		// Only the first transaction number the engine returns goes into the response.
		bo.setTxnNo(String.valueOf(txnNo.get(0)));
		bo.setIsSuccess(true);
		return bo;
	}

	/**
	 * 将json字符串填充到bo
	 */
	@Override
	protected BusiOrderRefundRspBO fillRspBO(String respPackage) {
		// Each field is set only when its key is present and is null otherwise. isSuccess is read
		// as a string through Boolean.valueOf, so any value other than "true" in any letter case
		// becomes false.
		BusiOrderRefundRspBO rspBO = new BusiOrderRefundRspBO();
		JSONObject jsonObject = JSONObject.fromObject(respPackage);
		rspBO.setRespCode(jsonObject.containsKey("respCode") ? jsonObject.getString("respCode") : null);
		rspBO.setRespDesc(jsonObject.containsKey("respDesc") ? jsonObject.getString("respDesc") : null);
		rspBO.setTxnNo(jsonObject.containsKey("txnNo") ? jsonObject.getString("txnNo") : null);
		rspBO.setIsSuccess(jsonObject.containsKey("isSuccess") ? Boolean.valueOf(jsonObject.getString("isSuccess")) : null);
		return rspBO;
	}
}
