/*
 * Automatically signs off supplier invoices against two kinds of billing documents: a notification
 * keyed by notification number, and an apply keyed by apply number. Each public entry method loads
 * its document and runs a fixed series of checks on invoice totals and header data; the first
 * failed check increments the document's sign-fail count and returns code 8888. When every check
 * passes, it marks orders received, creates payable or entry records where the business model
 * calls for them, refreshes overdue penalties, marks the document signed and tells the uoc
 * bill-status service. Any exception is logged, counted in its own transaction and rethrown as
 * PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jd.open.api.sdk.internal.JSON.JSON;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.notify.SendInvoiceReceiptService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.busi.BusiInvoiceAutoSignService;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.BusiInvoiceAutoSignReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiInvoiceAutoSignRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
 * @Description 发票自动签收
 */
@Service
public class BusiInvoiceAutoSignServiceImpl implements BusiInvoiceAutoSignService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceAutoSignServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SendInvoiceReceiptService sendInvoiceReceiptService;

    @Autowired
    private PayableService payableService;

    @Autowired
    private CreateEntryInfoService createEntryInfoService;
    
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Supplier numbers compared with the notification's supplierNo: a notification from any of
     * these three skips the title, tax number and bank checks and is judged on amounts alone.
     */
    private final static Long SUPPLIER_ID = 100055L;
    private final static Long SUPPLIER_ID_JD_FL = 2022081501L;
    private final static Long SUPPLIER_ID_JD_PC = 1000550L;

    /**
     * Used only by updateFailCountOfException, to open a separate transaction for the fail
     * counter.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private EntryInfoMapper entryInfoMapper;
    
    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;

    /**
     * Read from configuration with a default of "0"; the sign-success message is sent only when
     * this equals YesOrNo.YES.getCodeAsString().
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;// 消息是否发送

    /**
     * 处理通知单发票自动化签收的方法
     *
     * @param reqBO 签收请求入参
     * @return 返回数据
     */
    @Override
    public BusiInvoiceAutoSignRspBO dealNotifitionSign(BusiInvoiceAutoSignReqBO reqBO) {

        // Possible codes: 18001 when the notification is missing or in the wrong status, 8888 for
        // any failed check, 0000 on success; an exception is thrown instead of returning.
        BusiInvoiceAutoSignRspBO rspBO = new BusiInvoiceAutoSignRspBO();
        // Early returns inside this block leave normally and never reach the catch, so only thrown
        // exceptions trigger the extra fail-count update below.
        try {
            // 1.查询通知单信息
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
            // A missing notification returns 18001 without touching any fail counter, since there
            // is no row to count against.
            if (billNotificationInfo == null) {
                rspBO.setRespCode("18001");
                rspBO.setRespDesc("通知单[" + reqBO.getNotificationNo() + "]不存在");
                return rspBO;
            }
            // 2.校验通知单状态是否是待签收状态
            if (!NotificationInvoiceStatus.HAS_MAKE.getCode().equals(billNotificationInfo.getInvoiceStatus())) {
                rspBO.setRespCode("18001");
                rspBO.setRespDesc("通知单[" + reqBO.getNotificationNo() + "]状态错误:" + billNotificationInfo.getInvoiceStatus());
                return rspBO;
            }

            // 3.查询发票信息
            List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(reqBO.getNotificationNo());
            // From here on, each rejection records a reason through updateSignFailCount and
            // returns 8888, so the notification row carries the latest reason.
            if (invoices.size() == 0) {
                BillNotificationInfo info = new BillNotificationInfo();
                info.setNotificationNo(reqBO.getNotificationNo());
                info.setAutoSignFailReason("未找到通知单" + reqBO.getNotificationNo() + "对应的发票");
                billNotificationInfoMapper.updateSignFailCount(info);
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("未找到通知单" + reqBO.getNotificationNo() + "对应的发票");
                return rspBO;
            }

            // 订单商品统计
            Statis ordStatis = payItemInfoMapper.orderStatis(reqBO.getNotificationNo());
            log.debug("发票自动签收,订单商品统计=" + ordStatis);
            // 发票明细统计
            Statis ivStatis = payInvoiceDetailMapper.invoiceStatis(reqBO.getNotificationNo());
            log.debug("发票自动签收,发票明细统计=" + ivStatis);
            // Either aggregate may come back null (for example with no matching rows), and both
            // are dereferenced below, so this stops before any arithmetic.
            if (null == ordStatis || null == ivStatis) {
                BillNotificationInfo info = new BillNotificationInfo();
                info.setNotificationNo(reqBO.getNotificationNo());
                info.setAutoSignFailReason("订单商品统计或发票明细统计为空，不能自动签收");
                billNotificationInfoMapper.updateSignFailCount(info);
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("订单商品统计或发票明细统计为空，不能自动签收");
                return rspBO;
            }
            // 通知单总金额与发票的总金额是否一致
            BigDecimal amtDif = billNotificationInfo.getAmt().subtract(ivStatis.getTotAmt());
            if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
                BillNotificationInfo info = new BillNotificationInfo();
                info.setNotificationNo(reqBO.getNotificationNo());
                info.setAutoSignFailReason("通知单总金额与发票的总金额不一致," + "相差 " + amtDif + ",不可以签收");
                billNotificationInfoMapper.updateSignFailCount(info);
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("通知单总金额与发票的总金额不一致," + "相差 " + amtDif + ",不可以签收");
                return rspBO;
            }

            // 发票自身的不含税金额+税额总和应该等于发票金额
            if (ivStatis.getTotTaxAmt().add(ivStatis.getTotUntaxAmt()).compareTo(ivStatis.getTotAmt()) != 0) {
                BillNotificationInfo info = new BillNotificationInfo();
                info.setNotificationNo(reqBO.getNotificationNo());
                info.setAutoSignFailReason("发票的不含税金额+税额总和不等于发票金额,不可以签收");
                billNotificationInfoMapper.updateSignFailCount(info);
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("发票的不含税金额+税额总和不等于发票金额,不可以签收");
                return rspBO;
            }

            // 以通知单金额为基准,两者金额相差在0.02以内都认为自动签收
            BigDecimal taxamtDif = ordStatis.getTotTaxAmt().subtract(ivStatis.getTotTaxAmt());
            BigDecimal untaxDif = ordStatis.getTotUntaxAmt().subtract(ivStatis.getTotUntaxAmt());
            if (taxamtDif.abs().compareTo(new BigDecimal("0.02")) > 0 ||
                    untaxDif.abs().compareTo(new BigDecimal("0.02")) > 0) {
                BillNotificationInfo info = new BillNotificationInfo();
                info.setNotificationNo(reqBO.getNotificationNo());
                info.setAutoSignFailReason("发票的含税金额或不含税金额与通知单对应金额差超过0.02元,不可以签收");
                billNotificationInfoMapper.updateSignFailCount(info);
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("发票的含税金额或不含税金额与通知单对应金额超过0.02元,不可以签收");
                return rspBO;
            }

            if (!SUPPLIER_ID.equals(billNotificationInfo.getSupplierNo()) &&
                    !SUPPLIER_ID_JD_FL.equals(billNotificationInfo.getSupplierNo()) &&
                    !SUPPLIER_ID_JD_PC.equals(billNotificationInfo.getSupplierNo())) {
                // 只处理非京东的数据
                // 判断发票抬头是否相等
                PayInvoiceInfo invoice = invoices.get(0);
                if (!billNotificationInfo.getInvoceName().equals(invoice.getName())) {
                    BillNotificationInfo info = new BillNotificationInfo();
                    info.setNotificationNo(reqBO.getNotificationNo());
                    info.setAutoSignFailReason("发票抬头不一致,不可以签收");
                    billNotificationInfoMapper.updateSignFailCount(info);
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("发票抬头不一致,不可以签收");
                    return rspBO;
                }
                // 纳税人识别号是否一致
                if (!billNotificationInfo.getTaxNo().equals(invoice.getTaxNo())) {
                    BillNotificationInfo info = new BillNotificationInfo();
                    info.setNotificationNo(reqBO.getNotificationNo());
                    info.setAutoSignFailReason("纳税人识别号不一致,不可以签收");
                    billNotificationInfoMapper.updateSignFailCount(info);
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("纳税人识别号不一致,不可以签收");
                    return rspBO;
                }
                // Bank account and bank name are compared only for SPECIAL invoice type
                // notifications; other types pass with title and tax number alone.
                if (InvoiceType.SPECIAL.getCode().equals(billNotificationInfo.getInvoceType())) {
                    // 账号是否一致
                    if (!billNotificationInfo.getBankAccNo().equals(invoice.getBankAcNo())) {
                        BillNotificationInfo info = new BillNotificationInfo();
                        info.setNotificationNo(reqBO.getNotificationNo());
                        info.setAutoSignFailReason("银行账户不一致,不可以签收");
                        billNotificationInfoMapper.updateSignFailCount(info);
                        rspBO.setRespCode("8888");
                        rspBO.setRespDesc("银行账户不一致,不可以签收");
                        return rspBO;
                    }
                    // 开户行是否一致
                    if (!billNotificationInfo.getBankName().equals(invoice.getBankName())) {
                        BillNotificationInfo info = new BillNotificationInfo();
                        info.setNotificationNo(reqBO.getNotificationNo());
                        info.setAutoSignFailReason("开户行不一致,不可以签收");
                        billNotificationInfoMapper.updateSignFailCount(info);
                        rspBO.setRespCode("8888");
                        rspBO.setRespDesc("开户行不一致,不可以签收");
                        return rspBO;
                    }
                }
            }

            // 更新状态为已收
            String notificationNO = reqBO.getNotificationNo();
            updateOrderStatus(notificationNO);

            // 京东订单商品状态也需要改为已收票
            updatePayItemStatus(notificationNO);

            // 准备产生应付款单
            log.debug("自动签收准备产生应付款单,通知单号=" + reqBO.getNotificationNo());
            // Defaults used when no purchase order detail rows exist: busiModel "1" and noErp
            // true.
            String busiModel = "1";
            boolean noErp = true;
            List<PayPurchaseOrderInfoDetailBO> payPurchaseOrderInfoDetailBOs = payPurchaseOrderInfoMapper.getListByNo(
                    reqBO.getNotificationNo());
            if (payPurchaseOrderInfoDetailBOs != null && payPurchaseOrderInfoDetailBOs.size() > 0) {
                // The business model is taken from the first detail row only and drives both the
                // payable and the entry branches below.
                busiModel = payPurchaseOrderInfoDetailBOs.get(0).getBusiModel();
                // 判断是否是ERP单；业务模式是?0:代运营时是ERP,1:自营采购、2:代采购时是PO
                for (PayPurchaseOrderInfoDetailBO orderInfoDetailBO : payPurchaseOrderInfoDetailBOs) {
                    if (StringUtils.isEmpty(orderInfoDetailBO.getIsErp()) || !"1".equals(orderInfoDetailBO.getIsErp())) {
                        noErp = false;
                        break;
                    }
                }
            }
            // Stays zero unless a new payable is created in the branch below; it is then handed to
            // entry creation.
            BigDecimal writeOffAmt = BigDecimal.ZERO;
            // Payables are handled only when the model is "1" and the first detail row's payType
            // is "03".
            if ("1".equals(busiModel) && "03".equals(payPurchaseOrderInfoDetailBOs.get(0).getPayType())) {
                // 1.先根据通知单号判断是否有应付款单
                PayableDetailPO po = new PayableDetailPO();
                po.setNotificationNo(reqBO.getNotificationNo());
                // Looks for an existing payable by notification number; if one exists, only its
                // overdue penalty is refreshed and no new payable is created here.
                PayableDetailPO payableDetailPO = payableDetailMapper.getModelBy(po);
                if (null == payableDetailPO) {
                    //2.如果没有应付款单,根据通知单号生成应付款单
                    Long companyId = billNotificationInfo.getOperNo();
                    List<PayableDetailPO> payLs = payableService.createPayableBill(
                            reqBO.getNotificationNo(), companyId, "1", busiModel);
                    if (payLs.size() > 0) {
                        // The first created payable's needAgainstAmt becomes writeOffAmt.
                        writeOffAmt = payLs.get(0).getNeedAgainstAmt();
                        // 是否需要更新应付款单中的违约金
                        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(
                                reqBO.getNotificationNo());
                        if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                            // Inspection ids are gathered from all purchase orders of the
                            // notification, with nulls dropped and duplicates removed, before the
                            // penalty update.
                            List<Long> inspectionIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                            updatePayableDetailOverduePenalty(payLs.get(0), inspectionIds);
                        }
                    }
                } else {
                    // 更新应付款单中的违约金
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(
                            reqBO.getNotificationNo());
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        List<Long> inspectionIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                        updatePayableDetailOverduePenalty(payableDetailPO, inspectionIds);
                    }
                }
            }
            // 业务模式为0且还没有入库单时，根据通知单号生成入库单
            if ("0".equals(busiModel)) {
                EntryInfoPO entryInfoPO = new EntryInfoPO();
                entryInfoPO.setNotificationNo(reqBO.getNotificationNo());
                EntryInfoPO model = entryInfoMapper.getModelBy(entryInfoPO);
                if (model == null) {
                    log.debug("准备产生入库单号,通知单号=" + reqBO.getNotificationNo());
                    BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO = new BusiInvoiceVerifyReqBO();
                    // 99999 is the same user id written as verifyPersonId below for automatic
                    // sign-off.
                    busiInvoiceVerifyReqBO.setUserId(99999L);
                    createEntryInfoService.createEntryInfo(busiInvoiceVerifyReqBO, reqBO.getNotificationNo(), 2, writeOffAmt);
                }
            }
            // 更新开票通知单的状态
            log.debug("准备更新开票通知单的状态为已收票(03),通知单号=" + reqBO.getNotificationNo());
            // Only the fields set here are written by the selective update; the other notification
            // columns keep their values.
            BillNotificationInfo forUpdate = new BillNotificationInfo();
            forUpdate.setNotificationNo(reqBO.getNotificationNo());
            forUpdate.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            forUpdate.setVerifyPersonId(99999L);
            forUpdate.setVerifyPersonName("后台自动签收");
            forUpdate.setSignDate(new Date());
            billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);
            // 更新发票状态为已核对03
            log.debug("准备更新发票的状态为已核对(03),通知单号=" + reqBO.getNotificationNo());
            // Sets status "03" on the invoices of this notification, keyed by notification number.
            PayInvoiceInfo updInvoice = new PayInvoiceInfo();
            updInvoice.setNotificationNo(reqBO.getNotificationNo());
            updInvoice.setInvoiceStatus("03");
            payInvoiceInfoMapper.updateInvoiceStatus(updInvoice);
            // 发票自动签收后，反馈uoc是否为已收票、（订单、订单行）
            if (StrUtil.isNotBlank(reqBO.getNotificationNo())) {
                // Order ids are de-duplicated with nulls dropped; the uoc call is skipped when
                // none remain.
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(
                        reqBO.getNotificationNo());
                if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                    List<Long> orderIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(orderIds)) {
                        UocPebUpdateBillStatusReqBO ubsreqBO = new UocPebUpdateBillStatusReqBO();
                        ubsreqBO.setOrderIds(orderIds);
                        ubsreqBO.setBillState(Integer.valueOf(OrderStatus.RECEIVE_BILL.getCode()));
                        fscUocPebUpdateBillStatusExternalService.updateBillStatus(ubsreqBO);
                    }
                }
            }
            // 发送发票签收成功消息
            if (YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                // 新开一个线程异步处理，不影响pfscext流程走向
                new Thread(() -> {
                    FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
                    fscRemindReqBO.setNotificationNo(reqBO.getNotificationNo());
                    log.debug("调用通知中心,发票签收成功通知服务入参: " + JSON.toString(fscRemindReqBO));
                    sendInvoiceReceiptService.send(fscRemindReqBO);
                }).start();
            }
        } catch (Exception e) {
            log.error(e.toString());
            updateFailCountOfException(reqBO.getNotificationNo(), "1");
            throw new PfscExtBusinessException("8888", "通知单" + reqBO.getNotificationNo() + "自动签收异常");
        }
        // Reached only when the try block completes without an early return.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("通知单" + reqBO.getNotificationNo() + "自动签收执行成功");
        return rspBO;
    }

    /**
     * 处理申请单的自动签收业务
     *
     * @param reqBO 签收请求入参
     * @return 返回数据
     */
    @Override
    public BusiInvoiceAutoSignRspBO dealApplySign(BusiInvoiceAutoSignReqBO reqBO) {
        // Possible codes match the notification path: 18001 when the apply is missing, 8888 for
        // any failed check, 0000 on success; exceptions are rethrown.
        BusiInvoiceAutoSignRspBO rspBO = new BusiInvoiceAutoSignRspBO();

        try {
            // 1.查询申请单信息
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
            // A missing apply returns 18001 without touching the fail counter.
            if (billApplyInfo == null) {
                rspBO.setRespCode("18001");
                rspBO.setRespDesc("申请单[" + reqBO.getApplyNo() + "]不存在");
                return rspBO;
            }

            // 2.查询发票信息
            List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectByApplyNoOrderBy(reqBO.getApplyNo());
            // Apply rejections increment the counter by apply number only; no reason text is
            // stored, unlike the notification path.
            if (CollectionUtils.isEmpty(invoices)) {
                billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("未找到申请单" + reqBO.getApplyNo() + "对应的发票");
                return rspBO;
            }
            // 需要抬头 - 只取第一条
            String invoiceName = Optional.ofNullable(invoices.get(0).getName()).orElse("");
            // 需要纳税人识别号 - 只取第一条
            String invoiceTaxCode = Optional.ofNullable(invoices.get(0).getTaxNo()).orElse("");
            // 需要开户行名称 - 只取第一条
            String invoiceBankName = Optional.ofNullable(invoices.get(0).getBankName()).orElse("");
            // 需要开户银行账户 - 只取第一条
            String invoiceBankAcNo = Optional.ofNullable(invoices.get(0).getBankAcNo()).orElse("");
            // 发票总金额 - 计算
            BigDecimal invoiceAmount = BigDecimal.ZERO;
            // 发票不含税金额 - 计算
            BigDecimal invoiceUntaxAmt = BigDecimal.ZERO;
            // 发票税额 - 计算
            BigDecimal invoiceTaxAmt = BigDecimal.ZERO;

            // Totals are summed across all invoices, skipping null amounts; e.g. amounts 100, null
            // and 50 give invoiceAmount 150.
            for (SaleInvoiceInfo invoice : invoices) {
                if (invoice.getAmt() != null) {
                    invoiceAmount = invoiceAmount.add(invoice.getAmt());
                }

                if (invoice.getUntaxAmt() != null) {
                    invoiceUntaxAmt = invoiceUntaxAmt.add(invoice.getUntaxAmt());
                }
                if (invoice.getTaxAmt() != null) {
                    invoiceTaxAmt = invoiceTaxAmt.add(invoice.getTaxAmt());
                }
            }

            // 3.查询订单部分信息
            // 订单商品统计
            Statis ordStatis = saleItemInfoMapper.orderStatis(reqBO.getApplyNo());
            // 需要抬头 - 申请单中查询
            String billName = billApplyInfo.getInvoceName();
            // 需要纳税人识别号 - 申请单中查询
            String billTaxCode = billApplyInfo.getTaxNo();
            // 需要开户行名称 - 申请单中查询
            String billBankName = billApplyInfo.getBankName();
            // 需要开户银行账户 - 申请单中查询
            String billBankAcNo = billApplyInfo.getBankAcctNo();
            // 订单总金额
            BigDecimal billAmount = ordStatis.getTotAmt();
            // 订单不含税金额
            BigDecimal billUntaxAmt = ordStatis.getTotUntaxAmt();
            // 订单税额
            BigDecimal billTaxAmt = ordStatis.getTotTaxAmt();

            // 3. 信息校验
            // 抬头校验
            if (!invoiceName.equals(billName)) {
                log.error("发票抬头不一致,不可以签收.invoiceName:{}.billName:{}",invoiceName,billName);
                billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("发票抬头不一致,不可以签收");
                return rspBO;
            }
            // 纳税人识别号校验
            if (!invoiceTaxCode.equals(billTaxCode)) {
                log.error("纳税人识别号不一致,不可以签收.invoiceTaxCode:{}.billTaxCode:{}",invoiceTaxCode,billTaxCode);
                billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("纳税人识别号不一致,不可以签收");
                return rspBO;
            }
            // The SPECIAL code is compared as a string here because the apply stores its invoice
            // type as text; bank name and account are checked only for this type.
            if (InvoiceType.SPECIAL.getCode().toString().equals(billApplyInfo.getInvoiceType())) {
                // 开户行是否一致
                if (!invoiceBankName.equals(billBankName)) {
                    log.error("开户行不一致,不可以签收.invoiceBankName:{}.billBankName:{}",invoiceBankName,billBankName);
                    billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("开户行不一致,不可以签收");
                    return rspBO;
                }
                // 账号是否一致
                if (!invoiceBankAcNo.equals(billBankAcNo)) {
                    log.error("银行账户不一致,不可以签收.invoiceBankAcNo:{}.billBankAcNo:{}",invoiceBankAcNo,billBankAcNo);
                    billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("银行账户不一致,不可以签收");
                    return rspBO;
                }
            }

            // 申请单总金额与发票的总金额是否一致
            BigDecimal amtDif = billAmount.subtract(invoiceAmount);
            if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
                log.error("申请单总金额与发票的总金额不一致,相差 {},不可以签收.billAmount:{}.invoiceAmount:{}",amtDif,billAmount,invoiceAmount);
                billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("申请单总金额与发票的总金额不一致," + "相差 " + amtDif + ",不可以签收");
                return rspBO;
            }

            // 发票自身的不含税金额+税额总和应该等于发票金额
            if (invoiceTaxAmt.add(
                    invoiceUntaxAmt).compareTo(invoiceAmount) != 0) {
                log.error("发票的不含税金额+税额总和不等于发票金额,不可以签收.invoiceTaxAmt:{}.invoiceUntaxAmt:{}.invoiceAmount:{}",invoiceTaxAmt,invoiceUntaxAmt,invoiceAmount);
                billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("发票的不含税金额+税额总和不等于发票金额,不可以签收");
                return rspBO;
            }

            // 以申请单金额为基准,两者金额相差在0.02以内都认为自动签收
            BigDecimal taxamtDif = billTaxAmt.subtract(invoiceTaxAmt);
            BigDecimal untaxDif = billUntaxAmt.subtract(invoiceUntaxAmt);
            if (taxamtDif.abs().compareTo(new BigDecimal("0.02")) > 0 ||
                    untaxDif.abs().compareTo(new BigDecimal("0.02")) > 0) {
                log.error("发票的含税金额或不含税金额与通知单对应金额超过0.02元,不可以签收.billTaxAmt:{}.invoiceTaxAmt:{}.billUntaxAmt:{}.invoiceUntaxAmt:{}",billTaxAmt,invoiceTaxAmt,billUntaxAmt,invoiceUntaxAmt);
                billApplyInfoMapper.updateSignFailCount(reqBO.getApplyNo());
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("发票的含税金额或不含税金额与通知单对应金额超过0.02元,不可以签收");
                return rspBO;
            }

            // 4.更新状态为已收
            // 4.1订单和订单行
            updateSaleOrderStatus(reqBO.getApplyNo());
            List<Long> inspectionIds = updateUocBillStatus(reqBO.getApplyNo(), OrderStatus.RECEIVE_BILL);

            // 判断是否为ERP类型订单
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setApplyNo(reqBO.getApplyNo());
            // The first sale order of the apply decides whether a payable is created.
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfoVO);
            // 5.准备产生应付款单
            if(saleOrderInfos != null && saleOrderInfos.get(0) != null && saleOrderInfos.get(0).getOrderCategory() != null && "1".equals(saleOrderInfos.get(0).getOrderCategory())) {
                log.debug("准备产生应付款单开票申请单号="+reqBO.getApplyNo());
                String companyName = billApplyInfo.getPurchaseName();
                String busiModel = saleOrderInfos.get(0).getBusiModel();
                List<PayableDetailPO> payLs = payableService.createApplyPayableBill(reqBO.getApplyNo(),
                        billApplyInfo.getPurchaseNo(), companyName, busiModel, null);
                if (!CollectionUtils.isEmpty(payLs)) {
                    // 更新应付款单中的违约金
                    PayableDetailPO payableDetailPo = payLs.get(0);
                    // Only the first created payable gets its penalty updated, using the
                    // inspection ids gathered by updateUocBillStatus.
                    updatePayableDetailOverduePenalty(payableDetailPo, inspectionIds);
                }
            }
            // 6.更新开票申请单的状态
            log.debug("准备更新开票申请单的状态为已收票(03),通知单号=" + reqBO.getApplyNo());
            // Marks the apply as SIGNED_IN with the automatic verifier id and name; the selective
            // update leaves the other columns untouched.
            BillApplyInfo forUpdate = new BillApplyInfo();
            forUpdate.setApplyNo(reqBO.getApplyNo());
            forUpdate.setBillStatus(BillStatus.SIGNED_IN.getCode());
            forUpdate.setSignDate(new Date());
            forUpdate.setVerifyPersonId(99999L);
            forUpdate.setVerifyPersonName("后台自动签收");
            billApplyInfoMapper.updateByPrimaryKeySelective(forUpdate);
        } catch (Exception e) {
            // Same failure handling as the notification path, with type "2" so the apply counter
            // is updated.
            log.error(e.toString());
            updateFailCountOfException(reqBO.getApplyNo(), "2");
            throw new PfscExtBusinessException("8888", "申请单" + reqBO.getApplyNo() + "自动签收异常");
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("申请单" + reqBO.getApplyNo() + "自动签收执行成功");
        return rspBO;
    }
    
    /**
     * 更新申请单下销售订单的状态为已收票
     *
     * @param applyNo 申请单号
     */
    private void updateSaleOrderStatus(String applyNo) {
        // Sets every sale order under the apply to RECEIVE_BILL in one update keyed by apply
        // number.
        SaleOrderInfo payOrderUpd = new SaleOrderInfo();
        payOrderUpd.setApplyNo(applyNo);
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        saleOrderInfoMapper.updateByApplyNo(payOrderUpd);
    }

    /**
     * Sets the purchase orders of the notification to RECEIVE_BILL; the returned row count is only
     * logged, so zero updated rows does not stop the sign-off.
     */
    private void updateOrderStatus(String notificationNO) {
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(notificationNO);
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
        log.debug("更新采购订单状态为已收票(03),开票通知单号=" + notificationNO + ",数量=" + cnt);
    }

    /**
     * Only notificationNo and itemStatus are set on the object passed to the selective update.
     */
    private void updatePayItemStatus(String notificationNo) {
        PayItemInfo payItemInfo = new PayItemInfo();
        payItemInfo.setNotificationNo(notificationNo);
        payItemInfo.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
        payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
    }

    /**
     * 通知uoc更新申请单下订单的收票状态
     *
     * @param applyNo     申请单号
     * @param orderStatus 收票状态
     * @return 验收单id集合
     */
    public List<Long> updateUocBillStatus(String applyNo, OrderStatus orderStatus) {
        // Returns an empty list for a blank apply number and also when the apply has no orders;
        // the caller then skips the penalty update.
        List<Long> inspectionIds = new ArrayList<>();
        if (StrUtil.isBlank(applyNo)) {
            log.error("开申请单号为空");
            return inspectionIds;
        }
        List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getModelByApplyNo(applyNo);
        if (!CollectionUtils.isEmpty(orderInfos)) {
            // Inspection ids are collected even when no order ids remain, so the caller can still
            // refresh penalties without a uoc call.
            inspectionIds.addAll(orderInfos.stream().map(SaleOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList()));
            List<Long> orderIds = orderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(orderIds)) {
                UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                updateBillStatusReqBO.setOrderIds(orderIds);
                // The status code is parsed as an integer for the uoc request; a non-numeric code
                // would throw here.
                updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
                fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
            }
        }
        return inspectionIds;
    }

    /**
     * 异常情况下，更新自动签收失败次数
     * type：1：通知单   2：申请单
     * @param applyNo 申请单号
     */
    private void updateFailCountOfException(String applyNo,String type) {
        // 新开事务提交 防止因事务回滚导致异常情况下失败次数没有累加
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any surrounding transaction, so this counter update commits even
        // if the caller's work is rolled back.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            // Type "1" updates the notification counter with a fixed reason; any other type
            // updates the apply counter by number.
            if("1".equals(type)){
                BillNotificationInfo info = new BillNotificationInfo();
                info.setNotificationNo(applyNo);
                info.setAutoSignFailReason("定时任务事务异常");
                billNotificationInfoMapper.updateSignFailCount(info);
            }else{
                billApplyInfoMapper.updateSignFailCount(applyNo);
            }
            dataSourceTransactionManager.commit(status);
        }catch (Exception e){
            // A failure here is rolled back and not rethrown, so the caller still throws its own
            // business exception.
            dataSourceTransactionManager.rollback(status);
        }
    }
    
    /**
     * 更新应付款单中的违约金额
     *
     * @param payableDetailPo 应付款单信息
     * @param inspectionIds   验收单id集合
     */
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo, List<Long> inspectionIds) {
        // Does nothing for an empty inspection list; otherwise it sends the payable number and the
        // ids to dealOverduePenaltyUpdate.
        if (!CollectionUtils.isEmpty(inspectionIds)) {
            FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
            reqBo.setPayableNo(payableDetailPo.getPayableNo());
            reqBo.setInspectionIds(inspectionIds);
            FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
            // The result is logged with null fields included in the JSON.
            log.debug("更新违约金执行结果：{}", com.alibaba.fastjson.JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        }
    }
}
