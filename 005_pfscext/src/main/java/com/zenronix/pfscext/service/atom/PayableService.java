/*
 * Maintains payable bills: it moves money between a bill's in-payment and paid amounts, and
 * creates new bills either from an invoice notification or as prepayments. The three public amount
 * methods all pass into one routine. That routine validates the input, loads the bill, checks the
 * requested amount against its current totals and sends one update, failing unless exactly one row
 * changes. For three order sources, bill creation first uses each order's amount to clear
 * outstanding balances on earlier prepay bills, smallest first, and raises a new payment bill only
 * for what is left. Every new bill goes through one builder that draws a serial number and inserts
 * the row at once.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DatesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 应付单原子服务
 */
@Service("payPayableService")
public class PayableService {

    private static final Logger logger = LoggerFactory.getLogger(PayableService.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    @Autowired
    private InvokePaycenterService invokePaycenterService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * 对应付单进行申请新增付款(增加pendingAmt)
     * 
     * @param payableNo
     * @param amount 金额需大于0
     */
    public void applyForNew(String payableNo, BigDecimal amount) {
        // actType 1 is the only branch that raises pendingAmt and moves the bill to PAYING.
        doAction(payableNo, amount, 1);
    }

    /**
     * 取消付款(减少pendingAmt)
     * 
     * @param payableNo
     * @param amount 金额需大于0
     */
    public void cancelPay(String payableNo, BigDecimal amount) {
        // actType 2 only lowers pendingAmt; paidAmt is left as it was.
        doAction(payableNo, amount, 2);
    }

    /**
     * 完成付款(减少pendingAmt， 增加paidAmt)
     * 
     * @param payableNo
     * @param amount 金额需大于0
     */
    public void completePay(String payableNo, BigDecimal amount) {
        // actType 3 lowers pendingAmt by the same amount it adds to paidAmt.
        doAction(payableNo, amount, 3);
    }

    /**
     * Shared guard for the amount actions: it rejects a blank number or a null, zero or negative
     * amount before any lookup. A failing query is wrapped into code 18000 and a missing bill into
     * 18001.
     */
    private PayableDetailPO checkParamter(String payableNo, BigDecimal amount) {
        if (!StringUtils.hasText(payableNo)) {
            throw new PfscExtBusinessException("0001", "应付单号必须输入");
        }
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "涉及金额必须大于0");
        }
        PayableDetailPO payable = null;
        try {
            payable = payableDetailMapper.getModelById(payableNo);
        } catch (Exception e) {
            logger.error("查询应付单失败,应付单=" + payableNo, e);
            throw new PfscExtBusinessException("18000", "查询应付单失败" + e.getMessage());
        }
        if (payable == null) {
            logger.debug("应付单不存在,应付单=" + payableNo);
            throw new PfscExtBusinessException("18001", "应付单不存在");
        }
        return payable;
    }

    /**
     * actType chooses the branch: 1 reserves money, any other value releases it, and 3 also
     * records it as paid; the public callers pass only 1, 2 or 3.
     */
    private void doAction(String payableNo, BigDecimal amount, int actType) {
        logger.debug("---准备处理应付单的相关金额操作,应付单号=" + payableNo + ",涉及金额=" + amount + ",actType="
                + actType);
        PayableDetailPO payable = checkParamter(payableNo, amount);

        // Both totals are compared below, so a null in either stops the action before any
        // arithmetic.
        if (payable.getPendingAmt() == null) {
            logger.debug("应付单的付款中金额(pendingAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000", "此应付单的付款中金额数据异常");
        }
        if (payable.getPayableAmt() == null) {
            logger.debug("应付单的付款金额(payableAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000", "此应付单的付款金额数据异常");
        }
        PayableDetailPO forUpdate = new PayableDetailPO();
        forUpdate.setPayableAmt(payable.getPendingAmt());

        if (actType == 1) {
            // The amount is checked against the whole bill first, then against what is neither
            // paid nor already in payment.
            if (payable.getPayableAmt().compareTo(amount) < 0) {
                logger.debug("应付付款失败,应付单=" + payableNo + ",涉及金额=" + amount + ",总金额="
                        + payable.getPayableAmt());
                throw new PfscExtBusinessException("18000",
                        "涉及的金额超出应付单号的总金额" + payable.getPayableAmt());
            }
            // Example: payableAmt 100, paidAmt 30 and pendingAmt 50 leave 20, so a request of 25
            // is refused and a request of 20 is accepted.
            BigDecimal remainAmt = payable.getPayableAmt().subtract(payable.getPaidAmt())
                    .subtract(payable.getPendingAmt());
            if (remainAmt.compareTo(amount) < 0) {
                logger.debug(
                        "应付付款失败,超出剩余金额,应付单=" + payableNo + ",涉及金额=" + amount + ",剩余金额=" + remainAmt);
                throw new PfscExtBusinessException("18000", "涉及的金额超出剩余需支付的金额" + remainAmt);
            }
            // The requested amount itself is sent, not a new total; the release branch sends its
            // negation.
            forUpdate.setPendingAmt(amount);
            forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
        } else {
            BigDecimal pendingAmt = payable.getPendingAmt();
            BigDecimal paidAmt = payable.getPaidAmt();
            // Cancelling or completing can never release more than is currently in payment.
            if (pendingAmt.compareTo(amount) < 0) {
                logger.debug("应付付款失败,超出付款中金额,应付单=" + payableNo + ",涉及金额=" + amount + ",付款中金额="
                        + payable.getPendingAmt());
                throw new PfscExtBusinessException("18000",
                        "涉及的金额超出付款中的金额" + payable.getPendingAmt());
            }
            if (actType == 3) {
                paidAmt = paidAmt.add(amount);
                // Status becomes SUCCESS only when the new paid total equals payableAmt exactly;
                // with payableAmt 100 and paidAmt 30, completing 50 gives 80 and the status is
                // left unchanged.
                if (paidAmt.compareTo(payable.getPayableAmt()) == 0) {
                    forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
                }
                forUpdate.setPaidAmt(amount);
            }
            forUpdate.setPendingAmt(amount.negate());
            // Local totals after the change decide the reset: cancelling 20 from a bill with
            // pendingAmt 20 and paidAmt 0 gives 0 and 0, so the bill returns to PENDING.
            pendingAmt = pendingAmt.subtract(amount);
            // 若付款中的金额和已付的金额都为0，则将状态修改为待支付
            if (pendingAmt.compareTo(BigDecimal.ZERO) == 0
                    && paidAmt.compareTo(BigDecimal.ZERO) == 0) {
                forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
            }
        }
        forUpdate.setPayableNo(payableNo);
        logger.debug("准备修改应付单的相关金额,act=" + actType + ",参数=" + forUpdate);
        // Any row count other than one is treated as the bill having changed since it was read,
        // and the caller is asked to retry.
        int cnt = payableDetailMapper.updateAmount(forUpdate);
        if (cnt != 1) {
            logger.error(
                    "应付单设置付款金额失败,应付单=" + payableNo + ",金额=" + amount + ",更新数="
                            + cnt);
            throw new PfscExtBusinessException("18006",
                    "付款申请失败,此预付单发生了变化,请重新操作.");
        }
    }

    /**
     * 创建应付单
     */
    public List<PayableDetailPO> createPayableBill(String notificationNo) {
        // Returns the payment bills created for the notification; the first one also carries, in
        // memory only, the total amount offset against prepayments.
        BillNotificationInfo singleNotiInfo = billNotificationInfoMapper
                .selectByPrimaryKey(notificationNo);
        if (singleNotiInfo == null) {
            throw new PfscExtBusinessException("18001", "找不到开票通知单");
        }
        String source = singleNotiInfo.getSource();
        OrderSource src = OrderSource.getInstance(source);
        List<PayableDetailPO> result = new ArrayList<>();
        // These three sources pay per grouped order line and offset against prepayments; every
        // other source gets a single bill for the notification's whole amount.
        if (OrderSource.ELECTRIC_AREA == src || OrderSource.CONSULT_PRICE == src || OrderSource.COAL_AREA == src) {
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
                PayableDetailPO param = new PayableDetailPO();
                param.setOperatorId(singleNotiInfo.getOperNo());
                param.setNeedAgainstAmt(BigDecimal.ZERO);
                param.setPayType(PayablePayType.PREPAY.getCode());
                param.setOrderId(ord.getOrderId());
                // Prepay bills for the same operator and order are read with the smallest
                // outstanding balance first, so small balances are cleared before larger ones.
                param.setOrderBy("NEED_AGAINST_AMT asc");
                List<PayableDetailPO> list = payableDetailMapper.getList(param);
                List<PayableDetailPO> againstList = new ArrayList<>();
                // Example with amount 100 and balances 30, 50 and 80: the first two drop to 0 and
                // the third to 60. The total offset is 100 and amount ends at -60, so no new bill
                // is made. With amount 200, all three clear, 160 is offset and a bill for 40
                // follows.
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
                    amount = amount.subtract(amt);
                    againstList.add(po);
                }
                // Only prepay bills touched in the loop are written back, each with its reduced
                // balance.
                for (PayableDetailPO po : againstList) {
                    PayableDetailPO forUpdate = new PayableDetailPO();
                    forUpdate.setPayableNo(po.getPayableNo());
                    forUpdate.setNeedAgainstAmt(po.getNeedAgainstAmt());
                    payableDetailMapper.updateAmount(forUpdate);
                }
                // A new PAY bill is raised only for the part of the order amount left after
                // offsetting.
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    param = createPayable(singleNotiInfo, source, PayablePayType.PAY, ord,
                            singleNotiInfo.getOperNo(), singleNotiInfo.getSupplierNo(), amount,
                            PayableStatus.PENDING, null);
                    result.add(param);
                }
            }
            // If every order was fully offset, the list is empty and the offset total is not
            // returned anywhere.
            if (result.size() > 0) {
                result.get(0).setNeedAgainstAmt(totalAgainstAmt);
            }
        } else {
            SupplierInfo supInfo = supplierInfoMapper
                    .selectByPrimaryKey(singleNotiInfo.getSupplierNo());
            if (supInfo == null) {
                logger.error("产生应收失败(电子超市),找不到供应商的合同号,供应商=" + singleNotiInfo.getSupplierNo());
                throw new PfscExtBusinessException("18001", "获取供应商的采购合同号失败");
            }
            // The due date is today plus the supplier's month count.
            Integer month = supInfo.getAcRateMonth();
            Date payDate = DatesUtils.dateAddMonths(new Date(), month);
            // This bare item carries only the supplier's contract number, which createPayable
            // stores as plaAgreementCode; it has no order data.
            PayItemInfo ord = new PayItemInfo();
            ord.setUnitName(supInfo.getEffectContactNo());
            result.add(createPayable(singleNotiInfo, source, PayablePayType.PAY, ord, singleNotiInfo.getOperNo(),
                    singleNotiInfo.getSupplierNo(), singleNotiInfo.getAmt(), PayableStatus.PENDING, payDate));
            // No offset applies on this path, so the returned bill reports zero.
            result.get(0).setNeedAgainstAmt(BigDecimal.ZERO);
        }
        return result;
    }
    
    /**
     * 创建预付类型的应付单
     */
    public PayableDetailPO createPrepayBill(PayItemInfo ord, Long operUnitNo, Long supNo,
            BigDecimal payableAmt, String source) {
        // Every input is required and the amount must be above zero; the resulting prepay bill has
        // no notification and no due date.
        if (ord == null || ord.getOrderId() == null) {
            throw new PfscExtBusinessException("0001", "采购订单号必须输入");
        }
        if (supNo == null) {
            throw new PfscExtBusinessException("0001", "供应商必须输入");
        }
        if (operUnitNo == null) {
            throw new PfscExtBusinessException("0001", "专业公司ID必须输入");
        }
        if (source == null) {
            throw new PfscExtBusinessException("0001", "所属来源必须输入");
        }
        if (payableAmt == null || payableAmt.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "预付金额必须大于0");
        }
        return createPayable(null, source, PayablePayType.PREPAY, ord, operUnitNo, supNo,
                payableAmt, PayableStatus.PENDING, null);
    }

    /**
     * Builds and inserts one bill. Its number is the next serial for PAYABLE_ACCOUNT, paid and
     * pending start at zero, and needAgainstAmt starts at the full amount, so the whole bill is
     * open for later offsetting. Notification and item fields are copied only when given, and
     * branchCompany comes from the purchase order found by order and inspection id, if one exists.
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
        // The row is inserted at once; callers receive the same object, which later code may still
        // change in memory without writing it back.
        payableDetailMapper.insert(po);
        return po;
    }

}
