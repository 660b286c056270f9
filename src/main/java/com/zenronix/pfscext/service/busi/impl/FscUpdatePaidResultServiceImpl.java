/*
 * Processes a payment-completed result for one payment application number. dealResult loads the
 * payables tied to that number and hands them to updatePaymentStatus. That method marks each apply
 * detail successful, adds paid amounts back to overdraft quota for EXPIRE payables, and inserts
 * late-fee payables for overdue-approved rows. The first payable's type then picks a follow-up: a
 * supplier balance change with a change-log row for margin types, or a remote charge update for
 * platform use fee or annual fee. Last, unbatched service-fee payables of the same orders, the
 * payment applications and the payables are set to success, and update counts other than 1 are
 * only logged.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.FscUpdatePaidResultService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BalanceChngLogMapper;
import com.zenronix.pfscext.dao.BalanceMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.Balance;
import com.zenronix.pfscext.dao.po.BalanceChngLog;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.ItemType;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.umcext.ability.charge.UmcEnterpriseUpdateChargeAbilityService;
import com.zenronix.umcext.ability.charge.bo.UmcEnterpriseUpdateChargeAbilityReqBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published as a remote HSF service for FscUpdatePaidResultService; callers must use this group
 * and version to reach it.
 */
@HSFProvider(
        serviceGroup = "FSC_GROUP_DEV",
        serviceVersion = "1.0.0",
        serviceInterface = FscUpdatePaidResultService.class)
public class FscUpdatePaidResultServiceImpl implements FscUpdatePaidResultService {
    private static final Logger log = LoggerFactory.getLogger(FscUpdatePaidResultServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private BalanceMapper balanceMapper;
    @Autowired
    private BalanceChngLogMapper balanceChngLogMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    private static final String PENMGDING = "01";
    private static final String PAIDFINISH = "0";
    private static final String ORDER_STATUS_SUCCESS = "01";
    /**
     * Type code written onto the new payable inserted for each overdue-approved row.
     */
    private static final Integer PAYABLE_LAGGED = 15;//应付单类型:滞纳金
    /**
     * Remote UMC service, called only when the first payable is a platform use fee or a user level
     * annual fee.
     */
    @HSFConsumer(serviceGroup="UMC_GROUP_DEV", serviceVersion="1.0.0")
    private UmcEnterpriseUpdateChargeAbilityService umcEnterpriseUpdateChargeAbilityService;

    @Override
    public FscSupplierNotificationInvoiceResultAbilityRspBO dealResult(ApplyPayInfoBO applyPayInfoPo) {
        applyPayInfoPo.setPayStatus(PENMGDING);
        List<ApplyDetail> list = new ArrayList<>();
        List<String> payNos = new ArrayList<>();
        payNos.add(applyPayInfoPo.getPayno());
        FscSupplierNotificationInvoiceResultAbilityRspBO rspBO = new FscSupplierNotificationInvoiceResultAbilityRspBO();
        // An empty result list makes updatePaymentStatus fail with IndexOutOfBoundsException at
        // its first get(0) after the loop, since nothing in between checks the size.
        List<PayableDetailPO> payableDetailPOS = applyDetailMapper.selectPayableLists(applyPayInfoPo.getPayno());
        updatePaymentStatus(payableDetailPOS, rspBO);

        return rspBO;
    }

    /**
     * For each payable, this marks its apply detail as successful and applies any per-row side
     * effects. It then branches on the first row's payable type for balance and charge updates,
     * and finally marks every payment application and payable as successful. Failures are only
     * collected as text in rspMsg and logged; nothing is rolled back here.
     */
    private void updatePaymentStatus(List<PayableDetailPO> payableDetailPOS, FscSupplierNotificationInvoiceResultAbilityRspBO rspBO) {
        // Failure texts from update counts pile up here; they are logged at the end and never
        // thrown, so the caller still gets a normal response.
        StringBuffer rspMsg = new StringBuffer();
        // Sums payableAmt of every row, and margin rows add it a second time below; the sum is the
        // item amount in both balance logs and the amount added to the balance. Example: one
        // margin row of 100 gives 200.
        BigDecimal totalsAmt = BigDecimal.ZERO;
        //退还保证金累计金额
        BigDecimal totalsAmt1 = BigDecimal.ZERO;
        List<String> paynos = new ArrayList<String>();
        List<String> payableNos = new ArrayList<String>();
        for (PayableDetailPO model : payableDetailPOS) {

            paynos.add(model.getPayno());
            payableNos.add(model.getPayableNo());
            // Marks the apply detail keyed by this payable number and its payno as SUCCESS before
            // any type-specific work.
            ApplyDetail applyDetail1 = new ApplyDetail();
            applyDetail1.setPayableNo(model.getPayableNo());
            applyDetail1.setApplyNo(model.getPayno());
            applyDetail1.setStatus(PayResultStatus.SUCCESS.getCode());
            totalsAmt = totalsAmt.add(model.getPayableAmt());
            applyDetailMapper.updateStatusBatches(applyDetail1);

            // Looked up by the row's applyNo, not its payno; its amt is only read in the EXPIRE
            // branch, where a missing record would throw NullPointerException.
            ApplyDetail applyDetail = applyDetailMapper.selectByPrimaryKey(model.getApplyNo(), model.getPayableNo());

            // payableType is an Integer, so it is turned into a string to match the enum code.
            if (null != model.getPayableType() && model.getPayableType().toString().equals(PayableType.EXPIRE.getCode())) {
                //修改采购单订单与支付订单状态
                PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                payPurchaseOrderInfo.setOrderId(model.getOrderId());
                payPurchaseOrderInfo.setPayStatus("01");
                payPurchaseOrderInfoMapper.updatePayStatusByOrderId(payPurchaseOrderInfo);
                //账期修改交易明细服务费***************************************************
                BigDecimal amt = BigDecimal.ZERO;
                amt = applyDetail.getAmt();
                //获取服务、供应商id
                Long purchaseNo = model.getPurchaseNo();
                Long supplierId = model.getSupplierId();
                PayConfig payConfig = new PayConfig();
                payConfig.setSupplierId(supplierId);
                payConfig.setExceptId(purchaseNo);
                payConfig.setPayType(model.getPayType());
                payConfig.setIsDelete(0);
                // The config is matched on supplier, purchaseNo as exceptId, pay type and not
                // deleted, and the paid amount is added back to overdraftQuota. Example: quota 500
                // plus amt 200 gives 700. No matching config throws NullPointerException at the
                // next line; a failed update only appends a message and the loop goes on.
                PayConfig payConfig1 = payConfigMapper.selectByPrimary(payConfig);
                BigDecimal overdraftQuota = payConfig1.getOverdraftQuota();
                BigDecimal totalsAtm = overdraftQuota.add(amt);
                payConfig1.setOverdraftQuota(totalsAtm);
                int payConfigUpdateCount = payConfigMapper.updateByPrimaryKeySelective(payConfig1);
                if (payConfigUpdateCount != 1) {
                    rspMsg.append("账期修改支付信息失败");
                }
                //账期修改交易明细服务费***************************************************
            }

            // The same model object is changed and inserted as a new late-fee payable, so the
            // margin and return-margin checks below see type 15 for it, while payableNos already
            // holds its old number.
            if (null != model.getApproveStatus() && ApproveStatus.OVERDUEAPPROVE.equals(model.getApproveStatus())) {
                //逾期审批单生成滞纳金应付单
                model.setPayableNo(getPayInfoId(model.getPayableType()));
                model.setPayableType(PAYABLE_LAGGED);
                payableDetailMapper.insert(model);
            }
            //平台付给供应商的保证金
            if (null != model.getPayableType() && model.getPayableType().equals(PayableType.MAERGIN.getCode())) {
                totalsAmt = totalsAmt.add(model.getPayableAmt());
            }

            //退还保证金
            if (null != model.getPayableType() && model.getPayableType().equals(PayableType.RETURN_MAERGIN.getCode())) {
                totalsAmt1 = totalsAmt1.add(model.getPayableAmt());
            }
        }

        // Only the first payable picks the branches below and supplies the supplier, payno and org
        // ids for logs and remote calls; a null type on it throws NullPointerException here.
        String payableTypeStr = payableDetailPOS.get(0).getPayableType().toString();
        //平台给供应商的保证金
        String code = PayableType.MAERGIN.getCode();
        if (payableTypeStr.equals(code)) {
            Long supplierId = payableDetailPOS.get(0).getSupplierId();
            Integer payableType = payableDetailPOS.get(0).getPayableType();

            //是否存在余额
            Balance balance = new Balance();
            balance.setObjId(supplierId);
            balance.setObjType("00");
            Balance balanceRecord = balanceMapper.selectByBalance(balance);
            BigDecimal balanceAmount = balanceRecord.getBalance();
            //是否存在余额 end

            BalanceChngLog balanceChngLog = new BalanceChngLog();
            balanceChngLog.setOrderCode(payableDetailPOS.get(0).getPayno());
            balanceChngLog.setRecId(payableDetailPOS.get(0).getRecOrgId());
            balanceChngLog.setRecName(organizationInfoService.queryOrgName(payableDetailPOS.get(0).getRecOrgId()));
            balanceChngLog.setPayId(payableDetailPOS.get(0).getPayOrgId());
            balanceChngLog.setItemType(ItemType.DEPOSIT.getCode());
            // The balance is raised before the log is filled, so currentBalance records the new
            // value. Example: balance 1000 and totalsAmt 200 give 1200 in both the row and the
            // log.
            balanceAmount = balanceAmount.add(totalsAmt);
            balanceRecord.setBalance(balanceAmount);
            balanceMapper.updateByPrimaryKeySelective(balanceRecord);
            balanceChngLog.setBalanceId(balanceRecord.getBalanceId());
            balanceChngLog.setCurrentBalance(balanceAmount);
            String supplierStr = organizationInfoService.querySupplierName(payableDetailPOS.get(0).getSupplierId());
            balanceChngLog.setPayName(supplierStr);
            balanceChngLog.setItemAmt(totalsAmt);
            balanceChngLog.setChngType("1");
            balanceChngLog.setCreatorId(payableDetailPOS.get(0).getSupplierId());
            //交易流水LOGID
            balanceChngLog.setLogId(Sequence.getInstance().nextId());
            //交易流水号
            long seqId = Sequence.getInstance().nextId();
            String billNo = String.valueOf(seqId);
            balanceChngLog.setBillNo(billNo);
            balanceChngLogMapper.insertSelective(balanceChngLog);
        }
        //退回到平台的保证金
        if (null != payableDetailPOS.get(0).getPayableType() && payableDetailPOS.get(0).getPayableType().toString().equals(PayableType.RETURN_MAERGIN.getCode())) {
            Long supplierId = payableDetailPOS.get(0).getSupplierId();
            Integer payableType = payableDetailPOS.get(0).getPayableType();

            //是否存在余额
            Balance balance = new Balance();
            balance.setObjId(supplierId);
            balance.setObjType("00");
            Balance balanceRecord = balanceMapper.selectByBalance(balance);
            BigDecimal balanceAmount = balanceRecord.getBalance();
            BalanceChngLog balanceChngLog = new BalanceChngLog();
            balanceChngLog.setOrderCode(payableDetailPOS.get(0).getPayno());
            balanceChngLog.setRecId(payableDetailPOS.get(0).getRecOrgId());
            balanceChngLog.setRecName(organizationInfoService.queryOrgName(payableDetailPOS.get(0).getRecOrgId()));
            balanceChngLog.setPayId(payableDetailPOS.get(0).getPayOrgId());
            balanceChngLog.setItemType(ItemType.DEPOSIT.getCode());
            balanceChngLog.setBalanceId(balanceRecord.getBalanceId());
            balanceChngLog.setCurrentBalance(balanceAmount);
            String supplierStr = organizationInfoService.querySupplierName(payableDetailPOS.get(0).getSupplierId());
            balanceChngLog.setPayName(supplierStr);
            balanceChngLog.setItemAmt(totalsAmt);
            balanceChngLog.setChngType("2");
            balanceChngLog.setCreateTime(new Date());
            //交易流水号
            long seqId = Sequence.getInstance().nextId();
            String billNo = String.valueOf(seqId);
            balanceChngLog.setBillNo(billNo);
            balanceChngLog.setCreatorId(payableDetailPOS.get(0).getSupplierId());
            //交易流水LOGID
            balanceChngLog.setLogId(Sequence.getInstance().nextId());
            int insertCount = balanceChngLogMapper.insertSelective(balanceChngLog);
            if (insertCount != 1) {
                rspMsg.append("退还保证金更新应付单状态出错");
            }
            balanceAmount = balanceAmount.add(totalsAmt);
            balanceRecord.setBalance(balanceAmount);
            int balanceUpdateCount = balanceMapper.updateByPrimaryKeySelective(balanceRecord);
            if (balanceUpdateCount != 1) {
                rspMsg.append("退还保证金修改余额失败");
            }
        }

        log.debug("====================平台入驻费");
        log.debug("====================平台入驻费getPayableType" + payableDetailPOS.get(0).getPayableType());
        //平台入驻费
        if (payableDetailPOS.get(0).getPayableType().toString().equals(PayableType.PLAT_USE_FEE.getCode())) {
            log.debug("====================平台入驻费1111");
            log.debug("====================平台入驻费1111" + payableDetailPOS.get(0).getPayableType());

            UmcEnterpriseUpdateChargeAbilityReqBO umcEnterpriseUpdateChargeAbilityReqBO =
                    new UmcEnterpriseUpdateChargeAbilityReqBO();
            // Sent with chargeType serviceCharge; the annual fee branch below sends vip instead.
            umcEnterpriseUpdateChargeAbilityReqBO.setChargeType("serviceCharge");

            String payableNo = payableNos.get(0);
            // The supplier id comes from re-querying all payable numbers, not from the loop rows;
            // the payable number sent is the first one collected.
            List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectListByNos(payableNos);
            Long supplierId = payableDetailPOS1.get(0).getSupplierId();
            umcEnterpriseUpdateChargeAbilityReqBO.setSupplierId(supplierId);
            umcEnterpriseUpdateChargeAbilityReqBO.setPayableNo(payableNo);
            umcEnterpriseUpdateChargeAbilityService.updateCharge(umcEnterpriseUpdateChargeAbilityReqBO);
        }

        if (payableDetailPOS.get(0).getPayableType().toString().equals(PayableType.USER_LEVEL_ANNUAL_FEE.getCode())) {
            UmcEnterpriseUpdateChargeAbilityReqBO umcEnterpriseUpdateChargeAbilityReqBO =
                    new UmcEnterpriseUpdateChargeAbilityReqBO();
            umcEnterpriseUpdateChargeAbilityReqBO.setChargeType("vip");

            String payableNo = payableNos.get(0);
            List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectListByNos(payableNos);
            Long supplierId = payableDetailPOS1.get(0).getSupplierId();
            umcEnterpriseUpdateChargeAbilityReqBO.setSupplierId(supplierId);
            umcEnterpriseUpdateChargeAbilityReqBO.setPayableNo(payableNo);
            umcEnterpriseUpdateChargeAbilityService.updateCharge(umcEnterpriseUpdateChargeAbilityReqBO);
        }

        //服务费包含在订单价格则订单支付完成后直接置为支付成功
        updateIncludeServiceFee(payableDetailPOS);

        String payStatus = PayResultStatus.SUCCESS.getCode();
        //修改应付单状态 直接为支付成功
        String payableStatus = PayableStatus.SUCCESS.getCode();
        // One status update covers all payable numbers collected in the loop, and another covers
        // all collected paynos.
        PayableDetailPO model = new PayableDetailPO();
        model.setPayableNos(payableNos);
        model.setPayableStatus(payableStatus);

        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayTime(new Date());
        applyPayInfoPO.setPayStatus(payStatus);
        applyPayInfoPO.setPayNos(paynos);
        // One payno is added per payable, so the list can repeat the same number. Any count other
        // than 1 is recorded in rspMsg.
        int applyPayInfoUpdateCount = applyPayInfoMapper.updateStatusBatch(applyPayInfoPO);
        if (applyPayInfoUpdateCount != 1) {
            rspMsg.append("修改付款单状态失败");
        }
        // The count is compared to 1 whatever the number of payable numbers in the list.
        int payableUpdateCount = payableDetailMapper.updateCallBackResultByNo(model);
        if (payableUpdateCount != 1) {
            rspMsg.append("修改应付单金额失败");
        }
        // Nothing is thrown or rolled back here; the message is only logged.
        if (rspMsg.length() > 0) {
            log.error("updatePaymentStatus: " + rspMsg.toString());
        }
    }

    /**
     * 修改订单包含的服务费支付状态
     *
     * @param payableDetailPOS 已支付的应付单
     */
    private void updateIncludeServiceFee(List<PayableDetailPO> payableDetailPOS) {
        //修改订单包含的服务费
        List<Long> orderIds = new ArrayList<Long>();
        // Every row's orderId is collected, duplicates and nulls included.
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            orderIds.add(payableDetailPO.getOrderId());
        }
        if (orderIds.size() > 0 && orderIds != null) {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setOrderIdList(orderIds);
            // Looks for type 11 payables in status "05" on these orders.
            payableDetailPO.setPayableType(11);
            payableDetailPO.setPayableStatus("05");
            //查询订单是否有划批支付的应付单
            List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectByOrderIdAndPayableType(payableDetailPO);
            //查询出付款单明细中不存在的应付单
            List<String> serviceFeePayableNos = new ArrayList<String>();
            // Keeps only payables that have no apply detail, so those already in a payment
            // application are left to the main update.
            for (PayableDetailPO payableDetailPO1 : payableDetailPOS1) {
                List<ApplyDetail> applyDetails = applyDetailMapper.selectByPayAbleNoOne(payableDetailPO1.getPayableNo());
                if (applyDetails == null || applyDetails.size() <= 0) {
                    serviceFeePayableNos.add(payableDetailPO1.getPayableNo());
                }
            }
            PayableDetailPO payableDetailPO1 = new PayableDetailPO();
            payableDetailPO1.setPayableNos(serviceFeePayableNos);
            payableDetailPO1.setPayableStatus(PayableStatus.SUCCESS.getCode());
            // The check is on the query result, not on serviceFeePayableNos, so the update can be
            // called with an empty number list when every found payable has an apply detail.
            if (payableDetailPOS1 != null && payableDetailPOS1.size() > 0) {
                payableDetailMapper.updateCallBackResultByNo(payableDetailPO1);
            }
        }
    }

    /**
     * 生成应付单编号
     *
     * @param payableType 应付单类型
     * @return 应付单编号
     */
    private String getPayInfoId(Integer payableType) {
        // The number is a prefix, the yyyyMMdd date and a four-digit sequence: YFDH by default, DH
        // for type 2, YS for type 3. Example: a stored max of "0007" gives sequence 0008; above
        // 9999 the %04d format yields five digits. Any failure, including a non-numeric maxNum or
        // a null type on unboxing, becomes PfscExtBusinessException "0001".
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // The round trip through Long leaves the eight-digit date string as it was.
            String dateL = Long.valueOf(df.format(new Date())).toString();
            String prefix = "YFDH";
            if (payableType == 2) {
                prefix = "DH";
            }else if(payableType ==3){
                prefix = "YS";
            }
            // The max is asked for prefix plus date; when none comes back, numbering starts at
            // 0001.
            String maxNum = payableDetailMapper.selectMaxPayNoNum(prefix+dateL);
            String num = "0001";
            if(!(maxNum == null || "".equals(maxNum))){
                num = String.format("%04d", Integer.parseInt(maxNum)+1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(dateL).append(num);
            return sb.toString();
        } catch (Exception e) {
            throw new PfscExtBusinessException("0001", "应付编号生成失败");
        }

    }


}
