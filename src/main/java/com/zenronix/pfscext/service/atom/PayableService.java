/*
 * Creates payable records (应付单) and keeps their paid and pending amounts in step as payments are
 * applied for, cancelled or completed. The three public amount operations pass an action code to
 * doAction, which loads the row through checkParamter, works out the change and writes it with one
 * updateAmount call that must touch exactly one row. The createPayableBill overloads build
 * payables from billing notifications, createApplyPayableBill builds one from a billing
 * application, and createPrepayBill builds a prepayment payable. Each variant inserts through
 * PayableDetailMapper, with numbers from billSNService or from prefixed numbers made by
 * getPayInfoId.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;
import com.zenronix.contract.api.supplier.service.QueryContractSupplierService;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailNewService;
import com.zenronix.pfscext.api.busi.FscCreatePayableNoService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewRspBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailItemVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailChangeMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailChange;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DatesUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 应付单服务
 */
@Service("payPayableService")
public class PayableService {
	private static final Logger logger = LoggerFactory.getLogger(PayableService.class);
	@Autowired
	private PayableDetailMapper payableDetailMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	/**
	 * Used only by the nine-argument createPayable, which turns its numeric serial into the
	 * payable number.
	 */
	@Autowired
	private BillSNService billSNService;
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;

	@Autowired
	private SupplierInfoMapper supplierInfoMapper;
	@Autowired
	private InvokePaycenterService invokePaycenterService;

	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Autowired
	private QueryContractSupplierService queryContractSupplierService;

	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BusiPayConfigDetailQryDetailNewService busiPayConfigDetailQryDetailNewService;

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;

	/**
	 * Supplies the prefixed payable numbers (CG, YY, SQ) through getPayInfoId.
	 */
	@Autowired
	private FscCreatePayableNoService fscCreatePayableNoService;


	/**
	 * Used only by the twelve-argument createPayable, which writes one change row per payable it
	 * inserts.
	 */
	@Autowired
	private PayableDetailChangeMapper payableDetailChangeMapper;

	/**
	 * Used only by getSnNo, to list and delete the detail items of a payable that is being
	 * replaced.
	 */
	@Autowired
	private PayableDetailItemMapper payableDetailItemMapper;

	/**
	 * Action code 1: reserves amount as pending payment. The amount may not exceed what is neither
	 * paid nor already pending.
	 */
	public void applyForNew(String payableNo, BigDecimal amount){
		doAction(payableNo,amount,1);
	}

	/**
	 * Action code 2: releases amount from the pending total without adding it to the paid total.
	 */
	public void cancelPay(String payableNo, BigDecimal amount){
		doAction(payableNo,amount,2);
	}

	/**
	 * Action code 3: moves amount from pending to paid, and marks the payable SUCCESS once paid
	 * reaches the payable total.
	 */
	public void completePay(String payableNo, BigDecimal amount){
		doAction(payableNo,amount,3);
	}

	/**
	 * Checks run in order: a blank number or a null, zero or negative amount fails with code 0001
	 * before any database read. A read that throws is wrapped as 18000, and a missing row is
	 * 18001.
	 */
	private PayableDetailPO checkParamter(String payableNo, BigDecimal amount){
		if (!StringUtils.hasText(payableNo)) {
			throw new PfscExtBusinessException("0001", "应付单号必须输入");
		}
		if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
			throw new PfscExtBusinessException("0001", "涉及金额必须大于0");
		}
		PayableDetailPO payable = null;
		try {
			payable = payableDetailMapper.getModelById(payableNo);
		}catch (Exception e){
			logger.error("查询应付单失败,应付单="+payableNo, e);
			throw new PfscExtBusinessException("18000", "查询应付单失败"+e.getMessage());
		}
		if (payable == null) {
			logger.debug("应付单不存在,应付单=" + payableNo);
			throw new PfscExtBusinessException("18001", "应付单不存在");
		}
		return payable;
	}

	/**
	 * actType must be 1, 2 or 3. Any value other than 1 takes the release path, and only 3 also
	 * counts the amount as paid.
	 */
	private void doAction(String payableNo, BigDecimal amount, int actType){
		logger.debug("---准备处理应付单的相关金额操作,应付单号="+payableNo+",涉及金额=" + amount+",actType="+actType);
		PayableDetailPO payable = checkParamter(payableNo, amount);
		// Both totals are needed for the comparisons below, so a null in either aborts with 18000
		// before anything is written.
		if(payable.getPendingAmt() == null){
			logger.debug("应付单的付款中金额(pendingAmt)为null,应付单号="+payableNo);
			throw new PfscExtBusinessException("18000", "此应付单的付款中金额数据异常");
		}
		if(payable.getPayableAmt() == null){
			logger.debug("应付单的付款金额(payableAmt)为null,应付单号="+payableNo);
			throw new PfscExtBusinessException("18000", "此应付单的付款金额数据异常");
		}
		PayableDetailPO forUpdate = new PayableDetailPO();
		// The update object carries the pending amount just read in its payableAmt slot.
		// updateAmount must report exactly one row updated, and any other count is reported as the
		// payable having changed since it was read.
		forUpdate.setPayableAmt(payable.getPendingAmt());
		if(actType == 1) {
			if(payable.getPayableAmt().compareTo(amount) < 0){
				logger.debug("应付付款失败,应付单=" + payableNo+",涉及金额=" + amount+",总金额="+payable.getPayableAmt());
				throw new PfscExtBusinessException("18000", "涉及的金额超出应付单号的总金额" + payable.getPayableAmt());
			}
			// Remaining = payable − paid − pending. Example: payable 100, paid 30, pending 20
			// leaves 50, so a request for 60 fails here and a request for 50 passes.
			BigDecimal remainAmt = payable.getPayableAmt().subtract(payable.getPaidAmt()).subtract(payable.getPendingAmt());
			if(remainAmt.compareTo(amount) < 0){
				logger.debug("应付付款失败,超出剩余金额,应付单=" + payableNo+",涉及金额=" + amount+",剩余金额=" + remainAmt);
				throw new PfscExtBusinessException("18000", "涉及的金额超出剩余需支付的金额" + remainAmt);
			}

			// pendingAmt on the update object holds the signed amount of this action, not the new
			// total: positive here, negative on the release path.
			forUpdate.setPendingAmt(amount);
			forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
		}else{
			BigDecimal pendingAmt = payable.getPendingAmt();
			BigDecimal paidAmt = payable.getPaidAmt();
			// A release may not exceed what is currently pending. Example: pending 20 and amount
			// 25 is rejected.
			if(pendingAmt.compareTo(amount) < 0){
				logger.debug("应付付款失败,超出付款中金额,应付单=" + payableNo+",涉及金额=" + amount+",付款中金额=" + payable.getPendingAmt());
				throw new PfscExtBusinessException("18000", "涉及的金额超出付款中的金额" + payable.getPendingAmt());
			}
			if(actType == 3){//支付成功
				// Example: payable 100, paid 30, pending 70, complete 70 gives paid 100, which
				// equals the total, so status becomes SUCCESS. Completing 50 instead gives paid 80
				// and leaves the status unchanged.
				paidAmt = paidAmt.add(amount);
				if(paidAmt.compareTo(payable.getPayableAmt()) == 0){
					forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
				}
				// Like pendingAmt, paidAmt here carries only this action's amount, not the new
				// paid total.
				forUpdate.setPaidAmt(amount);
			}
			forUpdate.setPendingAmt(amount.negate());
			pendingAmt = pendingAmt.subtract(amount);
			// Only a cancel can bring both figures to zero, because a completion adds a positive
			// amount to paid. Example: pending 20, paid 0, cancel 20 gives zero and zero, so the
			// payable goes back to PENDING.
			if(pendingAmt.compareTo(BigDecimal.ZERO) == 0 && paidAmt.compareTo(BigDecimal.ZERO) == 0){
				forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
			}
		}
		forUpdate.setPayableNo(payableNo);
		logger.debug("准备修改应付单的相关金额,act="+actType+",参数="+forUpdate);
		int cnt = payableDetailMapper.updateAmount(forUpdate);
		if(cnt != 1){
			logger.error("应付单设置付款金额失败,应付单="+payableNo+",金额=" + amount+",更新数="+cnt);
			throw new PfscExtBusinessException("18006", "付款申请失败,此预付单发生了变化,请重新操作.");
		}
	}


	/**
	 * Builds one payable from a billing application. The application must exist (18001). Its
	 * supplier, amount, source and supplier list are copied, and the new payable starts as
	 * PENDING.
	 */
	public List<PayableDetailPO> createApplyPayableBill(String applyNo, Long companyId, String companyName, String busiModel, String memUserType){
		BillApplyInfo singleNotiInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
		if (singleNotiInfo == null) {
			throw new PfscExtBusinessException("18001", "找不到开票申请单");
		}
		String supplierNoList = singleNotiInfo.getSupplierNoList();
		String supplierName = singleNotiInfo.getSupplierName();
		String source = singleNotiInfo.getSource();

		List<PayableDetailPO> result = new ArrayList<PayableDetailPO>();

		QueryContractSupplierInfoReqBO queryContractSupplierInfoReqBO = new QueryContractSupplierInfoReqBO();
		queryContractSupplierInfoReqBO.setEnterPurchaserId(singleNotiInfo.getSupplierNo());
		queryContractSupplierInfoReqBO.setCategoryType(1);
		// Looks up the supplier's contract with category type 1. Only a response code of "0000"
		// fills the contract code and id. Any other result is just logged, and the payable is
		// still created without them.
		QueryContractSupplierInfoRspBO RspBO = queryContractSupplierService.queryContratSupplierByEnterPurchaserId(queryContractSupplierInfoReqBO);
		SaleItemInfo saleItemInfo = new SaleItemInfo();
		if(null != RspBO && "0000".equals(RspBO.getCode())){
			saleItemInfo.setSaleContractCode(RspBO.getContractCode());
			saleItemInfo.setUnitId(RspBO.getContractId());
		}else{
			logger.error("产生应收失败(电子超市),找不到供应商的合同号,供应商="+singleNotiInfo.getSupplierNo());
		}
		// No pay type is used on this path: createApplyPayable never sets one, so passing null
		// here is accepted.
		result.add(createApplyPayable(singleNotiInfo, source, null,saleItemInfo, singleNotiInfo.getOperUnitNo(), singleNotiInfo.getSupplierNo(), singleNotiInfo.getAmt(), PayableStatus.PENDING, companyId,companyName,busiModel,memUserType,supplierNoList,supplierName));
		// Zeroing needAgainstAmt after the insert changes only the returned object. The stored row
		// keeps needAgainstAmt equal to the payable amount.
		result.get(0).setNeedAgainstAmt(BigDecimal.ZERO);
		return result;
	}


	/**
	 * Builds one PENDING payable from a billing notification through the twelve-argument
	 * createPayable. The contract code from the supplier lookup ends up as the agreement code and
	 * the contract id as contractId.
	 */
	public List<PayableDetailPO> createPayableBill(String notificationNo, Long companyId,String busiType,String busiModel){
		BillNotificationInfo singleNotiInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
		if (singleNotiInfo == null) {
			throw new PfscExtBusinessException("18001", "找不到开票通知单");
		}
		String source = singleNotiInfo.getSource();

		List<PayableDetailPO> result = new ArrayList<PayableDetailPO>();
		Date payDate = DatesUtils.dateAddMonths(new Date(), 0);


		QueryContractSupplierInfoReqBO queryContractSupplierInfoReqBO = new QueryContractSupplierInfoReqBO();
		queryContractSupplierInfoReqBO.setEnterPurchaserId(singleNotiInfo.getSupplierNo());
		queryContractSupplierInfoReqBO.setCategoryType(1);
		QueryContractSupplierInfoRspBO RspBO = queryContractSupplierService.queryContratSupplierByEnterPurchaserId(queryContractSupplierInfoReqBO);
		PayItemInfo ord = new PayItemInfo();
		// Only a "0000" response fills the contract fields. Otherwise the payable is still
		// created, with those fields left empty.
		if(null != RspBO && "0000".equals(RspBO.getCode())){
			ord.setUnitName(RspBO.getContractCode());
			ord.setUnitId(RspBO.getContractId());
		}else{
			logger.error("产生应收失败(电子超市),找不到供应商的合同号,供应商="+singleNotiInfo.getSupplierNo());
		}
		result.add(createPayable(singleNotiInfo, source, PayablePayType.PAY, ord, singleNotiInfo.getOperNo(), singleNotiInfo.getSupplierNo(), singleNotiInfo.getAmt(),
								PayableStatus.PENDING, payDate, companyId,busiType,busiModel));
		// Affects only the returned object; the inserted row already holds the full amount as
		// needAgainstAmt.
		result.get(0).setNeedAgainstAmt(BigDecimal.ZERO);
		return result;
	}
	
    /**
     * 根据开票通知单创建应付单
     * @param notificationNo
     * @param companyId
     * @param busiType
     * @return
     */
    public List<PayableDetailPO> createPayableBill(String notificationNo, Long companyId,String busiType) {
        BillNotificationInfo singleNotiInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        if(singleNotiInfo == null) {
            throw new PfscExtBusinessException("18001", "找不到开票通知单");
        }

        String source = singleNotiInfo.getSource();

        List<PayableDetailPO> result = new ArrayList<>();

        Date payDate = DatesUtils.dateAddMonths(new Date(), 0);

        PayItemInfo ord = new PayItemInfo();

        // Creates the payable as WAIT_APPLY with an empty item, so no order or contract fields are
        // filled. getSnNo, called inside, first deletes any payable and items already tied to this
        // notification, so calling this again replaces the earlier payable instead of adding a
        // second one.
        PayableDetailPO payableDetailPO = createPayable(singleNotiInfo, source, PayablePayType.PAY, ord, singleNotiInfo.getOperNo(), singleNotiInfo.getSupplierNo(), singleNotiInfo.getAmt(), PayableStatus.WAIT_APPLY, payDate, companyId,busiType);
        payableDetailPO.setNeedAgainstAmt(BigDecimal.ZERO);
        result.add(payableDetailPO);

        return result;
    }

    /**
     * Inserts a payable with payableType 1 and zero paid and pending amounts, and with
     * needAgainstAmt equal to payableAmt. companyId becomes purchaseNo, and paidDate is stamped
     * with the current time.
     */
    private PayableDetailPO createPayable(BillNotificationInfo notification, String source, PayablePayType payType, PayItemInfo item, Long operUnitNo, Long supNo, BigDecimal payableAmt, PayableStatus status, Date payDate, Long companyId,String busiType) {
        PayableDetailPO po = new PayableDetailPO();

        // The number must be obtained before the insert, because getSnNo removes older rows for
        // the same notification and the new row must be written after them.
        String snNo = getSnNo(busiType, notification);
        po.setPayableNo(snNo);

        if(notification != null) {
            po.setNotificationNo(notification.getNotificationNo());
            po.setProfessionalDepartId(notification.getProfessionalDepartId());
            po.setServiceDepartId(notification.getServiceDepartId());
        }
        po.setOperatorId(operUnitNo);
        if(item != null) {
            po.setOrderId(item.getOrderId());
            po.setInspectionId(item.getInspectionId());
            po.setPurchaseOrderCode(item.getPurchaseOrderCode());
            po.setPurchaseOrderName(item.getItemName());
            po.setPlaAgreementCode(item.getUnitName());
            po.setContractId(item.getUnitId());
            // The purchase order is looked up by order id and inspection id only to copy its
            // branch company; a missing order leaves that field empty.
            PayPurchaseOrderInfo order = payPurchaseOrderInfoMapper.getModelByPrimaryKey(item.getOrderId(), item.getInspectionId());
            if(order != null) {
                po.setBranchCompany(order.getBranchCompany());
            }
        }
        po.setPurchaseNo(companyId);
        po.setSupplierId(supNo);
        po.setPayableAmt(payableAmt);
        po.setPaidAmt(BigDecimal.ZERO);
        po.setPendingAmt(BigDecimal.ZERO);
        po.setPayType(payType.getCode());
        po.setNeedAgainstAmt(payableAmt);
        po.setSource(source);
        po.setPaidDate(new Date());
        // 付款单 类型   应付款 采购付款	1
        po.setPayableType(1);
        po.setPayableStatus(status.getCode());

        payableDetailMapper.insert(po);

        return po;
    }

    /**
     * Returns a new payable number for a notification after clearing any payable already recorded
     * for it. With a null notification, only a new number is made.
     */
    private String getSnNo(String busiType,BillNotificationInfo notification){
        if (null != notification){
            PayableDetailVO vo = new PayableDetailVO();
            vo.setNotificationNo(notification.getNotificationNo());
            // Finds existing payables by notification number. Only the first match's number is
            // used for the deletions below.
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(vo);
            logger.debug("查询的付款单结果：{}",JSON.toJSONString(payableDetailPOS,SerializerFeature.WriteMapNullValue));
            if (!CollectionUtils.isEmpty(payableDetailPOS)){

                // 删除 po、item数据，重新创建
                String snNo = payableDetailPOS.get(0).getPayableNo();

                PayableDetailPO po = new PayableDetailPO();
                po.setPayableNo(snNo);
                payableDetailMapper.deleteBy(po);

                PayableDetailItemVO itemVO = new PayableDetailItemVO();
                itemVO.setPayableNo(snNo);
                // The items are read only so they appear in the debug log before deleteByPayableNo
                // removes them.
                List<PayableDetailItemPO> itemPOS = payableDetailItemMapper.selectList(itemVO);
                logger.debug("付款单详情：{}",JSON.toJSONString(itemPOS,SerializerFeature.WriteMapNullValue));
                payableDetailItemMapper.deleteByPayableNo(snNo);
            }
        }
        // 按业务类型生成新的编号，busiType为"0"时用YY前缀，否则用CG前缀
        String snNo = getPayInfoId("CG");
        if (busiType.equals("0")){
            snNo = getPayInfoId("YY");
        }
        return snNo;
    }

    /**
     * 创建应付单
     */
    public List<PayableDetailPO> createPayableBill(String notificationNo) {
        // Builds payables from a notification, with two paths depending on the order source. For
        // electric area, consult price and coal area orders, each order group is first set against
        // open prepayments and only the uncovered remainder becomes a payable. Other sources get
        // one payable for the full notification amount, with a due date set from the supplier's
        // account-rate months.
        BillNotificationInfo singleNotiInfo = billNotificationInfoMapper
                .selectByPrimaryKey(notificationNo);
        if (singleNotiInfo == null) {
            throw new PfscExtBusinessException("18001", "找不到开票通知单");
        }
        String source = singleNotiInfo.getSource();
        OrderSource src = OrderSource.getInstance(source);
        List<PayableDetailPO> result = new ArrayList<>();
        if (OrderSource.ELECTRIC_AREA == src || OrderSource.CONSULT_PRICE == src || OrderSource.COAL_AREA == src) {
            // One PayItemInfo per order, each carrying the order's total amount for this
            // notification.
            List<PayItemInfo> orders = payItemInfoMapper.selectGroupByOrder(notificationNo);
            BigDecimal totalAgainstAmt = BigDecimal.ZERO;
            for (PayItemInfo ord : orders) {
                ord.getInspectionId();
                BigDecimal amount = ord.getAmount();
                if (OrderSource.ELECTRIC_AREA == src || OrderSource.COAL_AREA == src) {
                    BigDecimal warrantyAmount = BigDecimal.ZERO;
                    if (warrantyAmount.compareTo(BigDecimal.ZERO) > 0) {
                        BigDecimal amt = warrantyAmount.compareTo(amount) <= 0 ? warrantyAmount
                                : amount;
                        totalAgainstAmt = totalAgainstAmt.add(amt);
                        amount = amount.subtract(amt);
                    }
                }
                // Open prepayments for the same operator and order, fetched in ascending
                // NEED_AGAINST_AMT order so the smallest outstanding prepayments are used up
                // first.
                PayableDetailPO param = new PayableDetailPO();
                param.setOperatorId(singleNotiInfo.getOperNo());
                param.setNeedAgainstAmt(BigDecimal.ZERO);
                param.setPayType(PayablePayType.PREPAY.getCode());
                param.setOrderId(ord.getOrderId());
                param.setOrderBy("NEED_AGAINST_AMT asc");
                List<PayableDetailPO> list = payableDetailMapper.getList(param);
                List<PayableDetailPO> againstList = new ArrayList<>();
                // Example: amount 100, prepayments needing 30 and 90. The first is cleared (total
                // +30, amount 70). The second drops to 20 (total +70, amount −20), and the loop
                // stops with nothing left to pay. With amount 150, both are cleared and 30
                // remains.
                for (PayableDetailPO po : list) {
                    if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                        break;
                    }
                    BigDecimal amt = po.getNeedAgainstAmt();
                    if (amt.compareTo(amount) <= 0) {
                        po.setNeedAgainstAmt(BigDecimal.ZERO);
                        totalAgainstAmt = totalAgainstAmt.add(amt);
                    } else {
                        po.setNeedAgainstAmt(amt.subtract(amount));
                        totalAgainstAmt = totalAgainstAmt.add(amount);
                    }
                    // amount can go below zero here; the check at the top of the next pass and the
                    // > 0 test after the loop treat that as fully covered.
                    amount = amount.subtract(amt);
                    againstList.add(po);
                }
                // Only the reduced needAgainstAmt is written back for each prepayment that was
                // used.
                for (PayableDetailPO po : againstList) {
                    PayableDetailPO forUpdate = new PayableDetailPO();
                    forUpdate.setPayableNo(po.getPayableNo());
                    forUpdate.setNeedAgainstAmt(po.getNeedAgainstAmt());
                    payableDetailMapper.updateAmount(forUpdate);
                }
                // A payable is created only for the part not covered by prepayments, with a null
                // pay date.
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    param = createPayable(singleNotiInfo, source, PayablePayType.PAY, ord,
                            singleNotiInfo.getOperNo(), singleNotiInfo.getSupplierNo(), amount,
                            PayableStatus.PENDING, null);
                    result.add(param);
                }
            }
            // The total set against prepayments across all orders is reported on the first
            // returned payable only, and only in memory after its insert. If every order was fully
            // covered, the list is empty and the total is not returned.
            if (result.size() > 0) {
                result.get(0).setNeedAgainstAmt(totalAgainstAmt);
            }
        } else {
            // The supplier record must exist, because it supplies both the month offset for the
            // due date and the contract number used as the agreement code.
            SupplierInfo supInfo = supplierInfoMapper
                    .selectByPrimaryKey(singleNotiInfo.getSupplierNo());
            if (supInfo == null) {
                logger.error("产生应收失败(电子超市),找不到供应商的合同号,供应商=" + singleNotiInfo.getSupplierNo());
                throw new PfscExtBusinessException("18001", "获取供应商的采购合同号失败");
            }
            Integer month = supInfo.getAcRateMonth();
            Date payDate = DatesUtils.dateAddMonths(new Date(), month);
            PayItemInfo ord = new PayItemInfo();
            ord.setUnitName(supInfo.getEffectContactNo());
            result.add(createPayable(singleNotiInfo, source, PayablePayType.PAY, ord, singleNotiInfo.getOperNo(),
                    singleNotiInfo.getSupplierNo(), singleNotiInfo.getAmt(), PayableStatus.PENDING, payDate));
            result.get(0).setNeedAgainstAmt(BigDecimal.ZERO);
        }
        return result;
    }

    /**
     * Older numbering path: the payable number is a serial from billSNService for the
     * PAYABLE_ACCOUNT bill type, converted to text. paidDate takes the given payDate, which may be
     * null.
     */
    private PayableDetailPO createPayable(BillNotificationInfo notification, String source, PayablePayType payType,
            PayItemInfo item, Long operUnitNo, Long supNo, BigDecimal payableAmt, PayableStatus status,
            Date payDate) {
        PayableDetailPO po = new PayableDetailPO();
        Long snNo = billSNService.getSn(BillType.PAYABLE_ACCOUNT);
        po.setPayableNo(String.valueOf(snNo));
        if (notification != null) {
            po.setNotificationNo(notification.getNotificationNo());
            po.setProfessionalDepartId(notification.getProfessionalDepartId());
            po.setServiceDepartId(notification.getServiceDepartId());
        }
        po.setOperatorId(operUnitNo);
        if (item != null) {
            po.setOrderId(item.getOrderId());
            po.setInspectionId(item.getInspectionId());
            po.setPurchaseOrderCode(item.getPurchaseOrderCode());
            po.setPurchaseOrderName(item.getItemName());
            po.setPlaAgreementCode(item.getUnitName());
            PayPurchaseOrderInfo order = payPurchaseOrderInfoMapper.getModelByPrimaryKey(
                    item.getOrderId(), item.getInspectionId());
            if (order != null) {
                po.setBranchCompany(order.getBranchCompany());
            }
        }
        po.setSupplierId(supNo);
        po.setPayableAmt(payableAmt);
        po.setPaidAmt(BigDecimal.ZERO);
        po.setPendingAmt(BigDecimal.ZERO);
        po.setPayType(payType.getCode());
        po.setNeedAgainstAmt(payableAmt);
        po.setSource(source);
        po.setPayableStatus(status.getCode());

        po.setPaidDate(payDate);
        payableDetailMapper.insert(po);
        return po;
    }

	/**
	 * 为预付单的采购订单产生预付单
	 * @param ord 采购订单
	 * @param operUnitNo 组织ID
	 * @param supNo 供应商ID
	 */
	public PayableDetailPO createPrepayBill(PayItemInfo ord, Long operUnitNo, Long supNo, BigDecimal payableAmt, String source,String busiType){
		// All five inputs are required, and the amount must be positive. Each failure throws code
		// 0001 before anything is created.
		if(ord == null || ord.getOrderId() == null){
			throw new PfscExtBusinessException("0001", "采购订单号必须输入");
		}
		if(supNo == null){
			throw new PfscExtBusinessException("0001", "供应商必须输入");
		}
		if(operUnitNo == null){
			throw new PfscExtBusinessException("0001", "专业公司ID必须输入");
		}
		if(source == null){
			throw new PfscExtBusinessException("0001", "所属来源必须输入");
		}
		if(payableAmt == null || payableAmt.compareTo(BigDecimal.ZERO) <= 0){
			throw new PfscExtBusinessException("0001", "预付金额必须大于0");
		}
		// With no notification, the twelve-argument createPayable finds no purchase order list.
		// The payment type then stays "03" and the supplier name is looked up from supNo. Because
		// busiModel is null, purchaseNo and busiModel stay unset.
		return createPayable(null, source, PayablePayType.PREPAY, ord, operUnitNo, supNo, payableAmt,
								PayableStatus.PENDING, null, null,busiType,null);
	}

	/**
	 * 产生应付单并记录应付变更
	 */
	private PayableDetailPO createPayable(BillNotificationInfo notification, String source, PayablePayType payType, PayItemInfo item, Long operUnitNo, Long supNo, BigDecimal payableAmt, PayableStatus status, Date payDate, Long companyId, String busiType, String busiModel){
		// Inserts a payable built from the notification's purchase orders and the given item, then
		// records a change row of type "1" for the full amount. busiType is required: "0" selects
		// a YY number, any other value a CG number, and "2" adds the settlement-exception remark.
		PayableDetailPO po = new PayableDetailPO();
		PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
		List<PayPurchaseOrderInfo> list = null;
		if (notification != null) {
			payPurchaseOrderInfo.setNotificationNo(notification.getNotificationNo());
			list = payPurchaseOrderInfoMapper.getListByCondition(payPurchaseOrderInfo);
		}
		// Defaults used when there is no notification or it has no purchase orders: payment type
		// "03" and an empty supplier name, which is later replaced by a lookup.
		String paymentType = "03";
		String supplierName = "";
		List<String> extOrderIdList = new LinkedList<>();
		Set<String> purchaseOrderCodeSet = new HashSet<>();
		if (null != list && list.size() > 0) {
			// Payment type and supplier name come from the first purchase order only; the rest
			// contribute only purchaser ids, external order ids and order codes.
			paymentType = list.get(0).getPayType();
			supplierName = list.get(0).getSupplierName();
			List<String> purchaserIds = new ArrayList<>();
			for (PayPurchaseOrderInfo purchaseOrderInfo : list) {
				purchaserIds.add(purchaseOrderInfo.getPurchaserId().toString());
				extOrderIdList.add(purchaseOrderInfo.getExtOrderId());
				purchaseOrderCodeSet.add(purchaseOrderInfo.getPurchaseOrderCode());
			}
			logger.debug("去重前的下单人===="+purchaserIds.toString());
			// Purchasers are deduplicated in first-seen order and joined with commas. Example: ids
			// 7, 7, 9 become "7,9" once the trailing comma is cut off below.
			purchaserIds = purchaserIds.stream().distinct().collect(Collectors.toList());
			logger.debug("去重后的下单人===="+purchaserIds.toString());
			StringBuffer sb = new StringBuffer();
			if (null != purchaserIds && purchaserIds.size()>0) {
				for (String purchaserId : purchaserIds) {
					sb.append(purchaserId).append(",");
				}
			}
			sb.delete(sb.length() - 1, sb.length());
			po.setPurchaserId(sb.toString());
			if (!CollectionUtils.isEmpty(extOrderIdList)) {
				// The list's toString has its brackets stripped, so ids A and B become "A, B",
				// with a comma and a space between them.
				String s = extOrderIdList.toString();
				po.setExtOrderId(s.substring(1,s.length()-1));
			}
		}

		String snNo =  getPayInfoId("CG");
		if(busiType.equals("0")){
			snNo =  getPayInfoId("YY");
		}
		po.setPayableNo(snNo);
		if(notification != null){
			po.setNotificationNo(notification.getNotificationNo());
			po.setProfessionalDepartId(notification.getProfessionalDepartId());
			po.setServiceDepartId(notification.getServiceDepartId());
		}
		po.setOperatorId(operUnitNo);//专业公司
		if(item != null){
			po.setOrderId(item.getOrderId());
			po.setInspectionId(item.getInspectionId());
			po.setPurchaseOrderCode(item.getPurchaseOrderCode());
			po.setPurchaseOrderName(item.getItemName());
			po.setPlaAgreementCode(item.getUnitName());
			po.setContractId(item.getUnitId());
			PayPurchaseOrderInfo order = payPurchaseOrderInfoMapper.getModelByPrimaryKey(item.getOrderId(), item.getInspectionId());
			if(order != null){
				po.setBranchCompany(order.getBranchCompany());
				if (order.getBusiModel() != null) {
					po.setBusiModel(Integer.valueOf(order.getBusiModel()));
				}
			}
		}
		// Only business model "1" stores the caller's company as purchaseNo and takes the purchase
		// unit name from the first purchase order.
		if (busiModel != null && "1".equals(busiModel)) {
			po.setPurchaseNo(companyId);//创建人公司ID做为所属采购单位ID
			po.setPurchaseName(list.get(0).getPurchaseName());
		}
		// A notification whose type is 1 marks the payable as an exception payment, which also
		// sets the change reason below.
		if(notification != null && new Integer(1).equals(notification.getBillNotificationType())) {
			po.setIsExceptionPay(1);
		}
		// When purchase orders were found, their distinct codes replace the item's single code, in
		// HashSet order and with the brackets stripped.
		if (!CollectionUtils.isEmpty(purchaseOrderCodeSet)) {
			String s = purchaseOrderCodeSet.toString();
			po.setPurchaseOrderCode(s.substring(1,s.length()-1));
		}
		po.setSupplierId(supNo);//供应商
		po.setPayableAmt(payableAmt);//应付金额
		po.setOrderAmt(payableAmt);
		po.setPaidAmt(BigDecimal.ZERO);//已付金额 
		po.setPendingAmt(BigDecimal.ZERO);//付款中金额
		po.setPayType(payType.getCode());
		po.setNeedAgainstAmt(payableAmt);//待对账金额
		po.setSource(source);
		po.setPaidDate(new Date());
		po.setPayableType(1);
		po.setPayableStatus(status.getCode());//未付款
		po.setPaymentType(paymentType);
		// A non-null busiModel argument overrides any business model copied from the purchase
		// order above.
		if (busiModel != null) {
			po.setBusiModel(Integer.valueOf(busiModel));
		}
		if("2".equals(busiType)){
			po.setRemark("供应商结算异常开票通知产生应付单");
		}
		po.setSupplierNoList(supNo.toString());
		po.setSupplierName(supplierName);
		// When no purchase order gave a supplier name, it is fetched through
		// organizationInfoService by supplier id.
		if (StringUtils.isEmpty(po.getSupplierName()) && !StringUtils.isEmpty(supNo)) {
			po.setSupplierName(organizationInfoService.querySupplierName(supNo));
		}
		payableDetailMapper.insert(po);

		PayableDetailChange change = new PayableDetailChange();
		change.setPayableNo(po.getPayableNo());
		change.setOrderCode(po.getPurchaseOrderCode());
		change.setChangeType("1");//产生应付
		change.setChangeAmt(po.getPayableAmt());
		change.setUpdateTime(new Date());
		// The reason is chosen in this order: exception notification, then application number,
		// then notification number. If none applies, the reason is left unset.
		if(po.getIsExceptionPay() != null && 1 == po.getIsExceptionPay()){
			change.setChangeReason("结算异常通知单生成");
		} else if(!StringUtils.isEmpty(po.getApplyNo())){
			change.setChangeReason(po.getApplyNo()+"开票申请单签收");
		} else if(!StringUtils.isEmpty(po.getNotificationNo())) {
			change.setChangeReason(po.getNotificationNo() + "开票通知单签收");
		}
		payableDetailChangeMapper.insert(change);

		return po;
	}

	/**
	 * Builds and inserts an SQ-numbered payable of type 6 from a billing application, with payment
	 * type "03". Order data, the purchasing unit and the due date are filled from the
	 * application's sale orders and the payment configuration.
	 */
	private PayableDetailPO createApplyPayable(BillApplyInfo billApplyInfo, String source, PayablePayType payType, SaleItemInfo item, Long operUnitNo, Long supNo, BigDecimal payableAmt, PayableStatus status, Long companyId,String companyName,String busiModel,String memUserType,String supplierNoList,String supplierName){
		PayableDetailPO po = new PayableDetailPO();
		String snNo = getPayInfoId("SQ");
		po.setPayableNo(snNo);
		if(billApplyInfo != null){
			po.setApplyNo(billApplyInfo.getApplyNo());
			po.setProfessionalDepartId(billApplyInfo.getProfessionalDepartId());
			po.setServiceDepartId(billApplyInfo.getServiceDepartId());
		}
		po.setOperatorId(operUnitNo);//专业公司
		if(item != null){
			po.setOrderId(item.getOrderId());
			po.setInspectionId(item.getInspectionId());
			po.setPurchaseOrderCode(item.getSaleOrderCode());
			po.setPurchaseOrderName(item.getSaleOrderName());
			po.setPlaAgreementCode(item.getSaleContractCode());
			po.setContractId(item.getUnitId());
			// The sale order found from the item supplies the purchasing unit and branch company.
			// When it is missing or has no purchaseNo, the caller's company is used instead, at
			// the check below.
			SaleOrderInfo order = saleOrderInfoMapper.getModelByPrimaryKey(item.getOrderId(), item.getInspectionId());
			if(order != null){
				po.setPurchaseNo(order.getPurchaseNo());
				po.setPurchaseName(order.getPurchaseName());
				po.setBranchCompany(order.getBranchCompany());
				if (order.getBusiModel() != null) {
				}
			}
		}
		if (po.getPurchaseNo() == null){
			po.setPurchaseNo(companyId);//创建人公司ID做为所属采购单位ID
			po.setPurchaseName(companyName);
		}

		PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo = new PayConfigDetailFscQryListReqBo();
		payConfigDetailFscQryListReqBo.setExceptId(billApplyInfo.getPurchaseNo());
		// The application's sale orders give both the combined order code and the activity check
		// in setPeriodDateNew.
		List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getModelByApplyNo(billApplyInfo.getApplyNo());
		if(billApplyInfo.getSource().equals("2")){//电子超市
			payConfigDetailFscQryListReqBo.setPayBusiType("0");
		} else if( billApplyInfo.getSource().equals("1") ){//协议采购
			payConfigDetailFscQryListReqBo.setPayBusiType("1");
		}

		List<String> orderCodeList = new LinkedList<>();
		// The codes are joined as "A, B" and replace any code taken from the item. With no sale
		// orders, the item's code stays.
		saleOrderInfos.forEach(o -> orderCodeList.add(o.getSaleOrderCode()));
		if (!CollectionUtils.isEmpty(orderCodeList)) {
			String s = orderCodeList.toString();
			po.setPurchaseOrderCode(s.substring(1,s.length()-1));
		}
		// Sets paymentDays, delayDays and paidDate. Throws 18000 when no payment configuration
		// matches, so no payable is inserted in that case.
		setPeriodDateNew(billApplyInfo, memUserType, po, saleOrderInfos);
		po.setSupplierId(supNo);//供应商
		po.setSupplierNoList(supplierNoList);
		po.setSupplierName(supplierName);
		po.setPayableAmt(payableAmt);//应付金额
		po.setOrderAmt(payableAmt);
		po.setPaidAmt(BigDecimal.ZERO);//已付金额 
		po.setPendingAmt(BigDecimal.ZERO);//付款中金额
		po.setNeedAgainstAmt(payableAmt);//待对账金额
		po.setSource(source);
		po.setPayableStatus(status.getCode());//未付款
		po.setPayableType(6);//6、营销平台
		po.setPaymentType("03");
		if (billApplyInfo.getUserId() != null) {
			po.setPurchaserId(billApplyInfo.getUserId().toString());
		}
		if (busiModel != null) {
			po.setBusiModel(Integer.valueOf(busiModel));
		}
		payableDetailMapper.insert(po);
		return po;
	}

    /**
     * Finds the payment configuration for the application's purchasing organisation and sets the
     * payment and delay days and the due date on the payable. Source "2" selects EC and "1"
     * selects AGR_PT. Any other source leaves the business type unset unless the activity check
     * applies.
     */
    private void setPeriodDateNew(BillApplyInfo billApplyInfo, String memUserType, PayableDetailPO po,List<SaleOrderInfo> saleOrderInfos){
        FscPayConfigPO fscPayConfigQry=new FscPayConfigPO();
        fscPayConfigQry.setPayOrgId(billApplyInfo.getPurchaseNo());
        if(billApplyInfo.getSource().equals("2")){//电子超市
            fscPayConfigQry.setPayBusiType(FscPayConfigBusiType.EC.getCode());
        } else if( billApplyInfo.getSource().equals("1") ){//协议采购
            fscPayConfigQry.setPayBusiType(FscPayConfigBusiType.AGR_PT.getCode());
        }
        // A null activityId on the first sale order is skipped. Any value switches the config type
        // to FL, overriding the source-based choice.
        if (!(CollectionUtils.isEmpty(saleOrderInfos)) && saleOrderInfos.get(0).getActivityId() != null && !StringUtils.isEmpty(saleOrderInfos.get(0).getActivityId().toString())) {
            fscPayConfigQry.setPayBusiType(FscPayConfigBusiType.FL.getCode());
        }
        // Member types 1 to 4 map to the external or internal class and to the personal or
        // enterprise type. Any other value, including null, leaves both unset in the query.
        if("1".equals(memUserType)){//个人注册
            fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.GR.getCode());
        } else if("2".equals(memUserType)){//企业注册
            fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        } else if("3".equals(memUserType)){//正式个人
            fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.IN.getCode());
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.GR.getCode());
        } else if("4".equals(memUserType)){//正式企业
            fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.IN.getCode());
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        }
        // The query object is matched against the configuration table. No match aborts payable
        // creation with 18000.
        FscPayConfigPO modelBy = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        if(modelBy==null){
            throw new PfscExtBusinessException("18000", "支付配置查询为空");
        }
        po.setPaymentDays(modelBy.getPaymentDays());
        po.setDelayDays(modelBy.getDelayDays());
        // Missing day counts count as zero. Example: paymentDays 30 and delayDays 5 give a due
        // date 35 days from today.
        Integer days=0;
        if(modelBy.getPaymentDays()!=null){
            days+=modelBy.getPaymentDays();
        }
        if(modelBy.getDelayDays()!=null){
            days+=modelBy.getDelayDays();
        }
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the due date is
        // midnight in the default time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,days);
        String date = sd.format(calendar.getTime());
        try {
            po.setPaidDate(sd.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the due-date offset from the remote payment configuration service instead of the local
     * table, using business type codes "0", "1" and "3" and passing memUserType through unchanged.
     * It also replaces purchaseOrderCode with the joined sale order codes.
     */
    private void setPeriodDateOld(BillApplyInfo billApplyInfo, String memUserType, PayableDetailPO po){
        PayConfigDetailFscQryListNewReqBo payConfigDetailFscQryListReqBo = new PayConfigDetailFscQryListNewReqBo();
        payConfigDetailFscQryListReqBo.setExceptId(billApplyInfo.getPurchaseNo());
        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getModelByApplyNo(billApplyInfo.getApplyNo());
        if(billApplyInfo.getSource().equals("2")){//电子超市
            payConfigDetailFscQryListReqBo.setPayBusiType("0");
        } else if( billApplyInfo.getSource().equals("1") ){//协议采购
            payConfigDetailFscQryListReqBo.setPayBusiType("1");
        }

        List<String> orderCodeList = new LinkedList<>();
        saleOrderInfos.forEach(o -> orderCodeList.add(o.getSaleOrderCode()));
        if (!CollectionUtils.isEmpty(orderCodeList)) {
            String s = orderCodeList.toString();
            po.setPurchaseOrderCode(s.substring(1,s.length()-1));
        }
        // Unlike setPeriodDateNew, this calls toString on the first order's activityId without a
        // null check.
        if (!(CollectionUtils.isEmpty(saleOrderInfos)) && !StringUtils.isEmpty(saleOrderInfos.get(0).getActivityId().toString())) {
            payConfigDetailFscQryListReqBo.setPayBusiType("3");
        }
        if (memUserType != null) {
            payConfigDetailFscQryListReqBo.setMemUserType(memUserType);
        }
        PayConfigDetailFscQryListNewRspBo payConfigDetailFscQryListRspBo = busiPayConfigDetailQryDetailNewService.payConfigDetailQryDetail(payConfigDetailFscQryListReqBo);
        // paymentDays and paidDate are set only when the service returns a day count. Otherwise
        // the payable keeps its earlier values.
        if(payConfigDetailFscQryListRspBo != null&& payConfigDetailFscQryListRspBo.getDays()!=null){
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE,payConfigDetailFscQryListRspBo.getDays());
            String date = sd.format(calendar.getTime());
            po.setPaymentDays(payConfigDetailFscQryListRspBo.getDays());
            try {
                po.setPaidDate(sd.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Delegates number creation to FscCreatePayableNoService with the given prefix; each call
	 * requests a new number.
	 */
	private String getPayInfoId(String prefix){
		return fscCreatePayableNoService.createPayableNo(prefix);
	}

}
