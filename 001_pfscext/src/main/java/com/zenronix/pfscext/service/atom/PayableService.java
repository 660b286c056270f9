/*
 * Keeps payable bills' amounts and numbers consistent. Three public entry points pass an action
 * code to one amount routine. It checks a requested sum against the bill's total, paid and
 * in-progress amounts, writes the change through the payable mapper and fails unless exactly one
 * row is updated. Other public methods build payable rows from an invoicing notification or from a
 * prepayment item, both through one synchronized builder. That builder may first delete the first
 * payable already recorded for the notification and its item lines. It then draws a new number
 * made of a prefix, today's yyyyMMdd and a four-digit sequence that follows the highest number
 * already stored.
 */
package com.zenronix.pfscext.service.atom;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailItemVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("payPayableService")
public class PayableService {
    private static final Logger logger = LoggerFactory.getLogger(PayableService.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private PayableDetailItemMapper payableDetailItemMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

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
    private SaleItemInfoMapper saleItemInfoMapper;

    /**
     * Remote payment-configuration service, used by createApplyPayable to fetch the credit-period
     * day count that sets the payment date.
     */
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private BusiPayConfigDetailQryDetailService busiPayConfigDetailQryDetailService;

    /**
     * 申请新的应付单的金额占用
     * @param payableNo 应付单编号
     * @param amount 金额
     */
    public void applyForNew(String payableNo, BigDecimal amount) {
        // Action code 1 makes doAction add amount to the bill's in-progress total and mark the
        // bill as paying; cancelPay and completePay use codes 2 and 3.
        doAction(payableNo, amount, 1);
    }

    /**
     * 取消申请已被应用的占用金额
     * @param payableNo 应付单编号
     * @param amount 金额
     */
    public void cancelPay(String payableNo, BigDecimal amount) {
        doAction(payableNo, amount, 2);
    }

    /**
     * 完成已被应用的金额占用
     * @param payableNo 应付单编号
     * @param amount 金额
     */
    public void completePay(String payableNo, BigDecimal amount) {
        doAction(payableNo, amount, 3);
    }

    /**
     * 校验参数并查询应付单
     * @param payableNo 应付单编号
     * @param amount 涉及的金额，必须大于0
     * @return 应付单
     */
    private PayableDetailPO checkParamter(String payableNo, BigDecimal amount) {
        // The bill number is checked before the amount, so a blank number with a non-positive
        // amount reports the number error.
        if (!StringUtils.hasText(payableNo)) {
            throw new PfscExtBusinessException("0001", "应付单号必须输入");
        }
        // A null, zero or negative amount falls through to the final exception; only positive
        // amounts reach the database lookup.
        if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
            PayableDetailPO payable = null;
            try {
                payable = payableDetailMapper.getModelById(payableNo);
            } catch (Exception e) {
                logger.error("查询应付单失败,应付单=" + payableNo, e);
                // Any mapper failure is wrapped in a business exception with code 18000 that
                // carries the cause's message.
                throw new PfscExtBusinessException("18000", "查询应付单失败" + e.getMessage());
            }
            if (payable == null) {
                logger.debug("应付单不存在,应付单=" + payableNo);
                throw new PfscExtBusinessException("18001", "应付单不存在");
            }
            return payable;
        }
        throw new PfscExtBusinessException("0001", "涉及金额必须大于0");
    }

    /**
     * <pre>
     * 对应付单的付款金额进行处理，申请，取消，完成的处理逻辑基本一致，包括
     * 1.参数判断
     * 2.应付单是否存在
     * 3.是否超出可操作的金额
     *
     * 4. 若操作是【申请】
     * 4.1 若操作的金额超过应付单的总金额，报错
     * 4.2 若操作的金额超过应付单的剩余可申请付款金额（扣除已支付的金额和正在支付的金额），报错
     * 4.3 设置应付单的【付款中金额(pending_amt)】增加相应的操作金额，状态置为付款中
     *
     * 5. 若操作是【取消】或【完成】
     * 5.1 若操作的金额超过付款中金额，报错
     * 5.2 设置应付单的【付款中金额(pending_amt)】减少相应的操作金额
     * 5.3 若为【完成】，设置应付单的【已付款金额(paid_amt)】增加相应的操作金额，已付清时状态置为成功
     * </pre>
     *
     * @param payableNo 应付单编号
     * @param amount 涉及的金额
     * @param actType 操作，1:申请占用，2:取消申请已被应用的占用金额，3:完成已被应用的占用
     */
    private void doAction(String payableNo, BigDecimal amount, int actType) {
        logger.debug("---准备处理应付单的相关金额操作,应付单号=" + payableNo + ",涉及金额=" + amount + ",actType=" + actType);


        PayableDetailPO payable = checkParamter(payableNo, amount);

        // The in-progress and total amounts must be present because both feed the comparisons
        // below.
        if (payable.getPendingAmt() == null) {
            logger.debug("应付单的付款中金额(pendingAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000","此应付单的付款中金额数据异常");
        }
        if (payable.getPayableAmt() == null) {
            logger.debug("应付单的付款金额(payableAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000","此应付单的付款金额数据异常");
        }

        /* 进行实际的支付申请金额的相关处理 */
        PayableDetailPO forUpdate = new PayableDetailPO();
        // The update object carries the bill's current in-progress amount in its payableAmt field;
        // updateAmount receives it with the changes set below, and any row count other than 1 is
        // reported as the bill having changed.
        forUpdate.setPayableAmt(payable.getPendingAmt());
        if (actType == 1) {
            if(payable.getPayableAmt().compareTo(amount) < 0) {
                logger.debug("应付付款失败,应付单=" + payableNo + ",涉及金额=" + amount + ",总金额=" + payable.getPayableAmt());
                throw new PfscExtBusinessException("18000","涉及的金额超出应付单号的总金额" + payable.getPayableAmt());
            }

            // Remaining = total − paid − in progress. Example: total 100, paid 30, in progress 20
            // gives 50, so a request of 60 is rejected and 50 is accepted.
            BigDecimal remainAmt = payable.getPayableAmt().subtract(payable.getPaidAmt()).subtract(payable.getPendingAmt());
            if(remainAmt.compareTo(amount) < 0) {
                logger.debug("应付付款失败,超出剩余金额,应付单=" + payableNo + ",涉及金额=" + amount + ",剩余金额=" + remainAmt);
                throw new PfscExtBusinessException("18000", "涉及的金额超出剩余需支付的金额" + remainAmt);
            }

            // The value set here is the change to apply, not a new total: applying sends amount,
            // while cancel and complete below send amount negated.
            forUpdate.setPendingAmt(amount);
            forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
        } else {
            BigDecimal pendingAmt = payable.getPendingAmt();
            BigDecimal paidAmt = payable.getPaidAmt();

            // Cancel and complete can release only money that is currently in progress.
            if(pendingAmt.compareTo(amount) < 0) { // 检查总的付款中金额>=要操作的金额
                logger.debug("应付付款失败,超出付款中金额,应付单=" + payableNo + ",涉及金额=" + amount + ",付款中金额=" + payable.getPendingAmt());
                throw new PfscExtBusinessException("18000", "涉及的金额超出付款中的金额" + payable.getPendingAmt());
            }
            if(actType == 3) {
                paidAmt = paidAmt.add(amount);
                // Status becomes SUCCESS only when paid reaches the total exactly: total 100, paid
                // 60, completing 40 gives 100. A partial completion sets no status in the update.
                if(paidAmt.compareTo(payable.getPayableAmt()) == 0) {
                    forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
                }
                // Like the in-progress value, the paid value sent is the increment, not the new
                // paid total.
                forUpdate.setPaidAmt(amount);
            }

            forUpdate.setPendingAmt(amount.negate());

            // The totals after the change decide the status. The bill returns to PENDING only when
            // nothing is in progress and nothing has been paid. With positive amounts this happens
            // on a cancel, e.g. in progress 40, paid 0, cancel 40.
            pendingAmt = pendingAmt.subtract(amount);
            if(pendingAmt.compareTo(BigDecimal.ZERO) == 0
                    && paidAmt.compareTo(BigDecimal.ZERO) == 0) {
                forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
            }
        }
        forUpdate.setPayableNo(payableNo);

        logger.debug("准备修改应付单的相关金额,act=" + actType + ",参数=" + forUpdate);
        int cnt = payableDetailMapper.updateAmount(forUpdate);
        // Exactly one row must be updated; zero or several rows abort the operation with code
        // 18006.
        if (cnt != 1) {
            logger.error("应付单设置付款金额失败,应付单=" + payableNo + ",金额=" + amount + ",更新数=" + cnt);
            throw new PfscExtBusinessException("18006", "付款申请失败,此预付单发生了变化,请重新操作.");
        }
    }

    public List<PayableDetailPO> createApplyPayableBill(String applyNo, Long companyId, String companyName){
        // Checks only that the application exists; the list returned is always empty.
        BillApplyInfo singleNotiInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if(singleNotiInfo == null) {
            throw new PfscExtBusinessException("18001", "找不到开票通知单");
        }

        String source = singleNotiInfo.getSource();

        List<PayableDetailPO> result = new ArrayList<>();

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
        // A missing notification fails with code 18001 before anything is written.
        BillNotificationInfo singleNotiInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        if(singleNotiInfo == null) {
            throw new PfscExtBusinessException("18001", "找不到开票通知单");
        }

        String source = singleNotiInfo.getSource();

        List<PayableDetailPO> result = new ArrayList<>();

        Date payDate = DatesUtils.dateAddMonths(new Date(), 0);

        // A freshly created item is passed, so createPayable's item branch still runs and copies
        // this new object's fields.
        PayItemInfo ord = new PayItemInfo();

        // The notification's operator number, supplier number and amount become the bill's
        // operator, supplier and total; the bill starts as WAIT_APPLY with pay type PAY. Because a
        // notification is passed, an earlier payable for it is deleted before this one is
        // inserted.
        PayableDetailPO payableDetailPO = createPayable(singleNotiInfo, source, PayablePayType.PAY, ord, singleNotiInfo.getOperNo(), singleNotiInfo.getSupplierNo(), singleNotiInfo.getAmt(), PayableStatus.WAIT_APPLY, payDate, companyId,busiType);
        // needAgainstAmt is zeroed only on the returned object, after the insert stored it equal
        // to the total.
        payableDetailPO.setNeedAgainstAmt(BigDecimal.ZERO);
        result.add(payableDetailPO);

        return result;
    }

    /**
     * 生成一个预付单
     * @param ord
     * @param operUnitNo
     * @param supNo
     * @param payableAmt
     * @param source
     * @param busiType
     * @return
     */
    public PayableDetailPO createPrepayBill(PayItemInfo ord, Long operUnitNo, Long supNo, BigDecimal payableAmt, String source, String busiType) {
        // All five inputs are checked up front, so this path never builds a prepayment without an
        // order id, supplier, operator, source and positive amount.
        if(ord == null || ord.getOrderId() == null) {
            throw new PfscExtBusinessException("0001", "采购订单号必须输入");
        }
        if(supNo == null) {
            throw new PfscExtBusinessException("0001", "供应商必须输入");
        }
        if (operUnitNo == null) {
            throw new PfscExtBusinessException("0001", "专业公司ID必须输入");
        }
        if (source == null) {
            throw new PfscExtBusinessException("0001", "所属来源必须输入");
        }
        if(payableAmt == null || payableAmt.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "预付金额必须大于0");
        }


        // No notification is passed, so no earlier payable is deleted. Company and pay date are
        // null, and the bill starts as PENDING with pay type PREPAY.
        return createPayable(null, source, PayablePayType.PREPAY, ord, operUnitNo, supNo, payableAmt, PayableStatus.PENDING, null, null,busiType);
    }

    /**
     * Synchronized on the service instance, and createApplyPayable uses the same lock. Within one
     * instance, reading the highest number and inserting the row therefore do not interleave with
     * another creation.
     */
    private synchronized PayableDetailPO createPayable(BillNotificationInfo notification, String source, PayablePayType payType, PayItemInfo item, Long operUnitNo, Long supNo, BigDecimal payableAmt, PayableStatus status, Date payDate, Long companyId,String busiType) {
        PayableDetailPO po = new PayableDetailPO();

        // Must run before the insert: for a notification it removes the prior payable row and its
        // items, and it supplies the new number.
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
            // Only the branch company comes from the purchase order found by order and inspection
            // id; if no order is found it stays unset.
            PayPurchaseOrderInfo order = payPurchaseOrderInfoMapper.getModelByPrimaryKey(item.getOrderId(), item.getInspectionId());
            if(order != null) {
                po.setBranchCompany(order.getBranchCompany());
            }
        }
        // purchaseNo is set from companyId unconditionally, so the prepayment path stores null
        // here.
        po.setPurchaseNo(companyId);
        po.setSupplierId(supNo);
        po.setPayableAmt(payableAmt);
        po.setPaidAmt(BigDecimal.ZERO);
        po.setPendingAmt(BigDecimal.ZERO);
        po.setPayType(payType.getCode());
        // A new bill starts with nothing paid or in progress and its whole total still to be
        // offset, which is the state doAction's arithmetic starts from.
        po.setNeedAgainstAmt(payableAmt);
        po.setSource(source);
        // paidDate is stamped with the creation time.
        po.setPaidDate(new Date());
        // 付款单 类型   应付款 采购付款	1
        po.setPayableType(1);
        po.setPayableStatus(status.getCode());

        payableDetailMapper.insert(po);

        return po;
    }

    private String getSnNo(String busiType,BillNotificationInfo notification){
        if (null != notification){
            PayableDetailVO vo = new PayableDetailVO();
            vo.setNotificationNo(notification.getNotificationNo());
            // Lookup is by notification number; only the first match is replaced, and its number
            // is not reused for the new bill.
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
                // The items are read only so they can be logged before they are deleted.
                List<PayableDetailItemPO> itemPOS = payableDetailItemMapper.selectList(itemVO);
                logger.debug("付款单详情：{}",JSON.toJSONString(itemPOS,SerializerFeature.WriteMapNullValue));
                payableDetailItemMapper.deleteByPayableNo(snNo);
            }
        }
        // 按业务类型生成新的编号，busiType为"0"时用YY前缀，否则用CG前缀
        String snNo = getPayInfoId("CG");
        // The CG number is always drawn first; for busiType "0" a second query replaces it with a
        // YY number.
        if (busiType.equals("0")){
            snNo = getPayInfoId("YY");
        }
        return snNo;
    }

    private synchronized PayableDetailPO createApplyPayable(BillApplyInfo billApplyInfo, String source, PayablePayType payType, SaleItemInfo item, Long operUnitNo, Long supNo, BigDecimal payableAmt, PayableStatus status, Long companyId,String companyName) {
        PayableDetailPO po = new PayableDetailPO();
        // The number query is keyed on the SQ prefix plus today's date, in the same way as for CG
        // and YY.
        String snNo = getPayInfoId("SQ");
        po.setPayableNo(snNo);

        if(billApplyInfo != null) {
            po.setApplyNo(billApplyInfo.getApplyNo());
            po.setProfessionalDepartId(billApplyInfo.getProfessionalDepartId());
            po.setServiceDepartId(billApplyInfo.getServiceDepartId());
        }
        po.setOperatorId(operUnitNo);
        if(item != null) {
            po.setOrderId(item.getOrderId());
            po.setInspectionId(item.getInspectionId());
            po.setPurchaseOrderCode(item.getSaleOrderCode());
            po.setPurchaseOrderName(item.getSaleOrderName());
            po.setPlaAgreementCode(item.getSaleContractCode());
            po.setContractId(item.getUnitId());
            // When a sale order is found, it supplies the purchaser number, purchaser name and
            // branch company.
            SaleOrderInfo order = saleOrderInfoMapper.getModelByPrimaryKey(item.getOrderId(), item.getInspectionId());
            if(order != null) {
                po.setPurchaseNo(order.getPurchaseNo());
                po.setPurchaseName(order.getPurchaseName());
                po.setBranchCompany(order.getBranchCompany());
            }
        }
        // companyId and companyName fill in the purchaser only when no sale order supplied a
        // purchaser number.
        if (po.getPurchaseNo()==null){
            po.setPurchaseNo(companyId);
            po.setPurchaseName(companyName);
        }
        // 查询付款配置的账期天数，据此计算付款日期
        PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo = new PayConfigDetailFscQryListReqBo();
        // The configuration is looked up by the application's purchaser number.
        payConfigDetailFscQryListReqBo.setExceptId(billApplyInfo.getPurchaseNo());
        // Source "2" maps to pay business type "0" and source "1" to "1"; any other source leaves
        // it unset.
        if(billApplyInfo.getSource().equals("2")){
            payConfigDetailFscQryListReqBo.setPayBusiType("0");
        } else if(billApplyInfo.getSource().equals("1")){
            payConfigDetailFscQryListReqBo.setPayBusiType("1");
        }
        PayConfigDetailFscQryListRspBo payConfigDetailFscQryListRspBo =busiPayConfigDetailQryDetailService.payConfigDetailQryDetail(payConfigDetailFscQryListReqBo);

        // Without a response or a day count, paymentDays and paidDate stay unset.
        if (payConfigDetailFscQryListRspBo!=null && payConfigDetailFscQryListRspBo.getDays()!=null) {
            SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE,payConfigDetailFscQryListRspBo.getDays());
            // Formatting to yyyy-MM-dd and parsing back drops the time of day. Run at 14:35 with
            // 30 days, paidDate becomes midnight 30 days later in the default time zone.
            String date = sd.format(calendar.getTime());
            po.setPaymentDays(payConfigDetailFscQryListRspBo.getDays());
            try {
                po.setPaidDate(sd.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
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

        po.setPayableType(6); // 付款单 类型   应收款	销售收款

        payableDetailMapper.insert(po);

        return po;
    }

    private String getPayInfoId(String prefix) {
        try{
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // Long.valueOf followed by toString gives back the same eight digits.
            String dateL = Long.valueOf(df.format(new Date())).toString();
            // Fetches the highest stored sequence for this prefix and day; null or empty means
            // none exists yet, so numbering starts at 0001.
            String maxNum = payableDetailMapper.selectMaxPayNoNum(prefix+dateL);
            String num = "0001";
            if (maxNum!=null && !"".equals(maxNum)){
                // The next number is the maximum plus one, zero-padded to four digits: "0007"
                // becomes "0008". Past 9999 it grows to five digits.
                num = String.format("%04d", Integer.parseInt(maxNum)+1);
            }
            StringBuilder sb = new StringBuilder();
            //前缀+日期+序号
            sb.append(prefix).append(dateL).append(num);
            return sb.toString();
        }catch (Exception e){
            // Any failure, including a non-numeric maximum, becomes code 0001, and the cause is
            // not kept.
            throw new PfscExtBusinessException("0001","应付单编号生成失败");
        }

    }
}
