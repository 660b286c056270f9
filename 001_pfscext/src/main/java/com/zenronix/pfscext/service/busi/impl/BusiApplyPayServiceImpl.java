/*
 * Records supplier payment applications against payable records and keeps them in step with an
 * external ERP system and the order center, exposed as an HSF provider. applyPay validates a batch
 * of payables, requests credit-line changes for the orders behind them, and writes one detail row
 * per payable plus one header row under a fresh serial number. applyPaySyncErp moves selected
 * payables to pending, writes one payable-detail item each, and then hands the request to
 * applyPaySendErp, or to the applyPaySendErp2 stub when identification is "1". applyPaySendErp
 * stores the ERP's returned apply key on items and payables, and applyPayUpdateStatusByErp later
 * uses those keys to read ERP status, mark items successful, roll results up to payables and push
 * pay states to the order center. Apart from injected collaborators and configuration values, the
 * class holds no mutable state.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.order.pec.ability.pay.UocPebUpdatePayStatusAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdatePayStatusReqBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdatePayStatusRspBO;
import com.zenronix.pfscext.aop.annotation.FscDuplicateCommitLimit;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.BusiGetBankInformationService;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceDataRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailItemBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentRecordsInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiApplyPaySyncErpService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpDataRspBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiQryApplyPayStatusByErpRspBO;
import com.zenronix.pfscext.external.api.bo.PkInvoiceBList;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.umcext.ability.member.UmcZhMemDetailQueryAbilityService;
import com.zenronix.umcext.ability.supplier.UmcMemInfoQryListAbilityService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Published to HSF under group FSC_GROUP_DEV with version 1.0.0, so remote callers reach these
 * methods through BusiApplyPayService.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiApplyPayService.class)
public class BusiApplyPayServiceImpl implements BusiApplyPayService {


    private static final Logger logger = LoggerFactory.getLogger(BusiApplyPayServiceImpl.class);

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcZhMemDetailQueryAbilityService umcZhMemDetailQueryAbilityService;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayableService payableService;
    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BusiAddCreditLineService busiAddCreditLineService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BusiApplyPaySyncErpService busiApplyPaySyncErpService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiGetBankInformationService bankInformationService;

    /**
     * Gate read by applyPaySendErp; when false, that method returns an empty response before
     * touching the database or the ERP. The property default and the field initializer are both
     * true.
     */
    @Value("${applyPaySyncErpEnable:true}")
    private boolean applyPaySyncErpEnable = true;

    @Autowired
    private PayableDetailItemMapper payableDetailItemMapper;
    /**
     * Named sequence bean whose nextId() supplies the numeric suffix of each payable-detail item
     * number built in applyPaySyncErp; it declares SQLException, which that method converts to a
     * business exception.
     */
    @Resource(name = "payDetailItemSeq")
    public OrderSequence payDetailItemSeq;

    @Autowired
    private UocPebUpdatePayStatusAbilityService uocPebUpdatePayStatusAbilityService;

    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;

    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    @Autowired
    private PaymentRecordsInfoMapper paymentRecordsInfoMapper;

    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcMemInfoQryListAbilityService umcMemInfoQryListAbilityService;


    /**
     * Pay-state values sent to the order center by applyPayUpdateStatusByErp: PAY_STATUS for
     * purchase orders reached through payables in status PAY, SECTION_STATUS for those reached
     * through payables in status SECTION.
     */
    public static final Integer PAY_STATUS = 1403;
    public static final Integer SECTION_STATUS = 1407;

    /**
     * Payable status codes passed to selectListByStatus in applyPayUpdateStatusByErp to pick the
     * two groups of payables whose purchase orders are then updated.
     */
    public static final String SECTION = "02";
    public static final String PAY = "03";

    /**
     * Currency code copied into every ERP apply request as pkCurrtype; it comes from configuration
     * with "RMB" as the default.
     */
    @Value("${APPLY_PAY_SYNC_ERP_CURRENCY:RMB}")
    public String CURRENCY ;
    /**
     * Creates an internal payment application. Header fields are validated first, then each item,
     * and then the payables are loaded and checked for a shared source and supplier. Credit-line
     * changes are requested per order, merge rules for certain sources are enforced, and finally
     * detail rows, applied amounts and the header row are written. Every failed check throws
     * PfscExtBusinessException with code 18000, and the returned response carries no data.
     */
    @Override
    public BusiApplyPayServiceRspBO applyPay(BusiApplyPayServiceReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("付款申请业务服务入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        }

        // Supplier name, receiving account number, account name, supplier id and a non-empty item
        // list are all required before any serial number is drawn or any row is read.
        if (!StringUtils.hasText(reqBO.getSupplierName())) {
            throw new PfscExtBusinessException("18000", "供应商名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getReceiptAcctNo())) {
            throw new PfscExtBusinessException("18000", "收款方账户不能为空");
        }
        if (!StringUtils.hasText(reqBO.getRecAcctName())) {
            throw new PfscExtBusinessException("18000", "收款方户名不能为空");
        }
        if (reqBO.getSupplierId() == null) {
            throw new PfscExtBusinessException("18000", "供应商Id不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        // Only pay channel "1" requires a payment voucher; any other channel, or none at all,
        // skips this check.
        if (StringUtils.hasText(reqBO.getPayChannel()) && "1".equals(reqBO.getPayChannel())) {
            if (!StringUtils.hasText(reqBO.getPayVoucher())) {
                throw new PfscExtBusinessException("18000", "付款凭证不能为空");
            }

        }
        // 流水号
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        // The serial becomes the apply number on every ApplyDetail row, the payno on the header
        // row, and the payApplyCode of every credit-line request in this call.
        logger.info("流水号：" + payno);


        // Both lists stay index-aligned with applyPayBOList; payableNoList drives the payable
        // query and sourceList drives the single-source check.
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        // An item missing its payable number, amount or source rejects the whole request before
        // any database read.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            if (!StringUtils.hasText(applyPayBO.getPayableNo())) {
                throw new PfscExtBusinessException("18000", "付款编号不能为空");
            }

            if (applyPayBO.getPayAmt() == null) {
                throw new PfscExtBusinessException("18000", "付款金额不能为空");
            }

            if (!StringUtils.hasText(applyPayBO.getSource())) {
                throw new PfscExtBusinessException("18000", "来源不能为空");
            }
            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
        }

        // 判断来源是否一致
        String firstSource = sourceList.get(0);
        // compareTo equal to zero means identical strings, so all items must carry exactly the
        // source of the first; for example "A","A","B" fails on the third item.
        for (String source : sourceList) {
            if (firstSource.compareTo(source) != 0) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }
        }

        // Only a completely empty result is rejected here, so the checks below run on whichever of
        // the requested payables were found.
        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        if (CollectionUtils.isEmpty(payableDetailPOs)) {
            throw new PfscExtBusinessException("18000", "存在无效应付单");
        }

        // 判断当前申请付款的应付记录是否属于同一家供应商
        Long branchCompany = null;
        Long supplierId = null;
        // Supplier equality is checked between the loaded payable records. branchCompany is taken
        // from the first record and later written to the header row.
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (supplierId == null) {
                supplierId = payableDetailPO.getSupplierId();
            } else if (!supplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
            }
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }

        // Requests a credit-line change of type "3" for each loaded payable, keyed by the serial
        // number. One request object is reused per payable, with only orderCode changing between
        // calls.
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            AddCreditLineFscReqBo creditLineFscReqBo = new AddCreditLineFscReqBo();
            creditLineFscReqBo.setChangeType("3");
            // The amount is the payAmt of the first item with the same payable number; if no item
            // matches, the change amount is null.
            creditLineFscReqBo.setChangeInfo(applyPayBOList.stream().filter(bo -> bo.getPayableNo().equals(payableDetailPO.getPayableNo()))
                    .map(ApplyPayBO::getPayAmt).findFirst().orElse(null));

            //订单/采购编号，调用地方包支付 获取采购编号根据通知单编号获取（一个通知单编号对应多个采购编号）
           creditLineFscReqBo.setPayApplyCode(String.valueOf(payno));
            // Payable type 1 makes one call per purchase order linked to the payable's
            // notification number, type 6 one per sale order linked to its apply number, and types
            // 2 and 3 one call with the payable's own purchase order code. Other types make no
            // call.
            if (payableDetailPO.getPayableType() == 1) {
               String notificationNo  =  payableDetailPO.getNotificationNo();

               List<PayPurchaseOrderInfo>  payPurchaseOrderInfos =  payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);

              for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos){
                  creditLineFscReqBo.setOrderCode(String.valueOf(payPurchaseOrderInfo.getPurchaseOrderCode()));
                  busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
              }
            }else if(payableDetailPO.getPayableType() == 6) {
                String applyNo  =  payableDetailPO.getApplyNo();
                List<SaleOrderInfo> saleOrderInfos =  saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);

                for (SaleOrderInfo saleOrderInfo : saleOrderInfos){
                    creditLineFscReqBo.setOrderCode(String.valueOf(saleOrderInfo.getSaleOrderCode()));
                    busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
                }
            }else if(payableDetailPO.getPayableType() == 2 || payableDetailPO.getPayableType() == 3) {
                creditLineFscReqBo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
            logger.error("##############################："+creditLineFscReqBo.toString());
        }


        // 这几类来源的多订单合并付款需校验采购合同编号或合并额度，且订单不能有预付款
        if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.CONSULT_PRICE.getCode().equals
                (firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals
                (firstSource)) {
            // Distinct order ids among the loaded payables; a set is used so that several payables
            // of the same order count once.
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            // The merge rules apply only when the payables span more than one order; a
            // single-order batch skips them, including the prepay check.
            if (orders.size() > 1) {
                // For these three sources every payable needs a non-empty procurement contract
                // code, and all codes must be equal. For example, codes C1, C1, C2 fail on the
                // third payable, and a blank code fails immediately.
                if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals
                        (firstSource)) {
                    String plaAgreementCode = null;
                    for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                        if (!StringUtils.hasText(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");
                        }
                        if (plaAgreementCode == null) {
                            plaAgreementCode = payableDetailPO.getPlaAgreementCode();
                        } else {
                            if (!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())) {
                                throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
                            }
                        }
                    }
                } else {
                    // The remaining source in this branch is CONSULT_PRICE: the requested amounts
                    // are summed and compared with the configured limit. With a limit of 100000
                    // and items of 60000 and 50000, the total of 110000 is rejected. A null limit
                    // disables the cap.
                    BigDecimal unionPayAmountLimit = enumsService.queryUnionPayAmountLimit();
                    BigDecimal unionPayAmount = BigDecimal.ZERO;
                    for (ApplyPayBO applyPayBO : applyPayBOList) {
                        unionPayAmount = unionPayAmount.add(applyPayBO.getPayAmt());
                    }
                    if (unionPayAmountLimit != null && unionPayAmount.compareTo(unionPayAmountLimit) > 0) {
                        throw new PfscExtBusinessException("18000", "合并付款金额超过限额，不能合并付款");
                    }
                }
                // Reloads every payable of the involved orders, not only the requested ones, so a
                // prepayment payable on any of those orders blocks the merge. The variable is
                // overwritten, and branchCompany was already captured above.
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);

                // Any payable whose pay type is PREPAY rejects the request, and the message names
                // its purchase order code and pay-type description.
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有" +
                                PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }
                }
            }
        }

        // 付款金额合计
        BigDecimal payAmtCount = new BigDecimal(0);

        // Sums the request amounts into payAmtCount for the header and writes one ApplyDetail per
        // item, using the request's supplier and company ids. It then asks PayableService to add
        // the amount to that payable's applied total.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payno.toString());
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());
            // Detail rows and the header row are both created directly in PAY_CONFIRMED status.
            applyDetail.setStatus(PayResultStatus.PAY_CONFIRMED.getCode());
            applyDetail.setAmt(applyPayBO.getPayAmt());
            applyDetail.setCompanyId(reqBO.getCompanyId());
            // 插入申请详情
            applyDetailMapper.insert(applyDetail);
            // 按照应付记录，申请金额增加
            payableService.applyForNew(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
        }


        Date applyDate = new Date();
        payableDetailPOs.get(0).getContractId();
        // 插入申请主表
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // Matching properties are copied from the request first; the explicit setters below then
        // override amount, number, source, date, operator, status, company and voucher fields.
        BeanUtils.copyProperties(reqBO, applyPayInfoPO);
        applyPayInfoPO.setPayAmt(payAmtCount);
        applyPayInfoPO.setPayno(payno.toString());
        applyPayInfoPO.setSource(firstSource);  // 来源
        applyPayInfoPO.setApplyDate(applyDate);   // 申请日期

        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setPayStatus(PayResultStatus.PAY_CONFIRMED.getCode());

        // branchCompany is the branch company of the first loaded payable, and it stays null when
        // that record has none.
        applyPayInfoPO.setBranchCompany(branchCompany);   //公司ID
        applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());  // 付款凭证
        applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());    //付款凭证名称
        applyPayInfoMapper.insert(applyPayInfoPO);

        // The response is returned empty; callers receive neither the serial number nor the total.
        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();

        return rspBO;
    }

    /**
     * Submits selected payables for payment and syncs them to the ERP. The payables must exist in
     * full, share a source and supplier, be awaiting application or paying, and have their
     * notifications in received state. Each payable is then set to pending with a new detail item.
     * The duplicate-commit annotation carries the toast shown for repeated submissions.
     */
    @FscDuplicateCommitLimit(toast = "请勿连续发起付款申请")
    @Override
    public BusiApplyPayServiceRspBO applyPaySyncErp(BusiApplyPayServiceReqBO reqBO) {

        if (CollectionUtils.isEmpty(reqBO.getPayNos())) {
            throw new PfscExtBusinessException("18000", "应付单号不能为空");
        }

        if (!StringUtils.hasText(reqBO.getAgreePayType())) {
            throw new PfscExtBusinessException("18000", "合同付款类型不能为空");
        }

        // The number of requested payable numbers; it is used both for the existence check and to
        // decide whether the caller-supplied paidAmt applies.
        Integer payNoCount = reqBO.getPayNos().size();

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();

        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(reqBO.getPayNos());
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);

        // Unlike applyPay, the loaded row count must equal the requested count, so any unknown
        // payable number rejects the whole batch.
        if (CollectionUtils.isEmpty(payableDetailPOs) || !payNoCount.equals(payableDetailPOs.size())) {
            throw new PfscExtBusinessException("18000", "存在无效应付单");
        }

        // 来源
        String firstSource = payableDetailPOs.get(0).getSource();
        // 供应商
        Long firstSupplierId = payableDetailPOs.get(0).getSupplierId();
        // Source and supplier are compared with the first loaded record, and only the WAIT_APPLY
        // and PAYING statuses are accepted.
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (!PayableStatus.WAIT_APPLY.getCode().equals(payableDetailPO.getPayableStatus()) && !PayableStatus.PAYING.getCode().equals(payableDetailPO.getPayableStatus())) {
                throw new PfscExtBusinessException("18000", "选择的应付单中存在非待申请状态应付单，不能发起付款申请");
            }

            if (!firstSource.equals(payableDetailPO.getSource())) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }

            if (!firstSupplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起汇总");
            }

        }

        // validate paidAmt and payableDetailPO paidAmt count
        if (payNoCount.equals(1)) {
            // Applies only to a single payable. If that payable already has paidAmt above zero,
            // the caller must supply an amount. Without earlier payments a null amount is
            // accepted, and the loop below then uses needAgainstAmt.
            if (null == reqBO.getPaidAmt() && payableDetailPOs.get(0).getPaidAmt() != null && payableDetailPOs.get(0).getPaidAmt().compareTo(BigDecimal.ZERO) > 0) {
                throw new PfscExtBusinessException("18000", "请传入付款金额");
            } else {
                // 如果存在历史打款的金额需要加上之前的可打款的
                BigDecimal beforePaidAmt = payableDetailPOs.get(0).getPaidAmt() == null ? BigDecimal.ZERO : payableDetailPOs.get(0).getPaidAmt();
                // Earlier paid amount plus this amount may not exceed payableAmt. For example,
                // with payableAmt 1000 and 400 already paid, 700 is rejected (1100) and 600 is
                // accepted (exactly 1000).
                if (null != reqBO.getPaidAmt() && beforePaidAmt.add(reqBO.getPaidAmt()).compareTo(payableDetailPOs.get(0).getPayableAmt()) > 0) {
                    throw new PfscExtBusinessException("18000", "付款金额不能超过剩余待付金额");
                }
            }
        }

        // Only payables that carry a notification number are checked. Payables without one pass,
        // and an empty list skips the query.
        List<String> collect = payableDetailPOs.stream().filter(item -> StringUtils.hasText(item.getNotificationNo())).
                map(PayableDetailPO::getNotificationNo).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect)) {
            List<BillNotificationInfo> notificationInfos = billNotificationInfoMapper.selectBatchNotifyNo(collect);
            if (!CollectionUtils.isEmpty(notificationInfos)) {
                notificationInfos.forEach(item -> {
                    // Each notification returned must have invoice status RECEIVED. The exception
                    // thrown inside forEach escapes the lambda and aborts the method before any
                    // payable is updated.
                    if (!NotificationInvoiceStatus.RECEIVED.getCode().equals(item.getInvoiceStatus())) {
                        logger.debug("付款单对应的通知单[{}]状态不正确，不能发起付款.-{}", item.getNotificationNo(),
                                JSON.toJSONString(item, SerializerFeature.WriteMapNullValue));
                        throw new PfscExtBusinessException("18000", "对应通知单[" + item.getNotificationNo() + "]的状态不是【已收票】，不能发起付款");
                    }
                });
            }
        }

        // 更新应付单状态并写入付款明细
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            // PENDING is the default for the new state and is kept when the payable is fully
            // covered.
            payableDetailPO.setPayableStatus(PayableStatus.PENDING.getCode());

            BigDecimal currentPaidAmt;
            // A partial single payment sends the payable back to WAIT_APPLY so that it can be
            // applied again. With payableAmt 1000 and 400 already paid, paying 500 gives 900, so
            // the status returns to WAIT_APPLY, while paying 600 gives 1000 and keeps PENDING.
            if (payNoCount.equals(1) && null != reqBO.getPaidAmt()) {
                currentPaidAmt = reqBO.getPaidAmt();
                if (currentPaidAmt.add(payableDetailPO.getPaidAmt() == null ? BigDecimal.ZERO : payableDetailPO.getPaidAmt()).compareTo(payableDetailPO.getPayableAmt()) < 0) {
                    // 未付清，状态回到待申请
                    payableDetailPO.setPayableStatus(PayableStatus.WAIT_APPLY.getCode());
                }
            } else {
                // For batches, or a single payable without a supplied amount, the payable's
                // needAgainstAmt becomes this payment's amount.
                currentPaidAmt = payableDetailPO.getNeedAgainstAmt();
            }

            // The value passed as paidAmt to updateExtPayNoByNOs is this payment's amount, and the
            // same amount is stored on the detail item below.
            payableDetailPO.setPaidAmt(currentPaidAmt);
            Date applyDate = new Date();
            payableDetailPO.setApplyDate(applyDate);   // 申请日期
            payableDetailPO.setAgreePayTpe(reqBO.getAgreePayType());
            // for reapply clear old approval info
            payableDetailPO.setApproveStatus(Integer.valueOf(ApproveStatus.WAITAPPROVE.getCode()));
            // Clearing the previous approval result, after resetting the approve status above,
            // lets a re-applied payable start approval from scratch.
            payableDetailPO.setApproveResult(null);

            // An update count below one aborts the method, leaving later payables in the batch
            // unprocessed.
            int updateResult = payableDetailMapper.updateExtPayNoByNOs(payableDetailPO);
            if (updateResult < 1) {
                throw new PfscExtBusinessException("18000", "应付状态变更失败");
            }

            // insert into pay detail items.
            PayableDetailItemPO payableDetailItemPO = new PayableDetailItemPO();
            // The item copies the request's extra fields, summary and payment type, and takes the
            // applied date and amount computed for this payable.
            payableDetailItemPO.setVdef4(reqBO.getVdef4());
            payableDetailItemPO.setVdef9(reqBO.getVdef9());
            payableDetailItemPO.setSummary(reqBO.getSummary());
            payableDetailItemPO.setVdef11(reqBO.getVdef11());
            payableDetailItemPO.setVdef12(reqBO.getVdef12());
            payableDetailItemPO.setAgreePayType(reqBO.getAgreePayType());
            payableDetailItemPO.setApplyDate(applyDate);
            payableDetailItemPO.setPaidAmt(currentPaidAmt);
            payableDetailItemPO.setPayableStatus(PayableStatus.PENDING.getCode());
            payableDetailItemPO.setPayableNo(payableDetailPO.getPayableNo());

            try {
                // All items in one call are prefixed with the first payable's number. For example,
                // with first payable P001 and sequence value 57, the item number is P00157, even
                // for the second payable in the batch.
                payableDetailItemPO.setItemNo(payableDetailPOs.get(0).getPayableNo() + payDetailItemSeq.nextId());
            } catch (SQLException throwables) {
                throw new PfscExtBusinessException("18000", "获取SEQ失败，SQLSTATE:" + throwables.getSQLState());
            }
            int insertResult = payableDetailItemMapper.insert(payableDetailItemPO);
            if (insertResult < 1) {
                throw new PfscExtBusinessException("18000", "付款记录写入失败");
            }
        }

        // Identification "1" routes to applyPaySendErp2, which only logs and answers success. Any
        // other value, including null, goes to the ERP submission, whose response is ignored here.
        if(null != reqBO.getIdentification() && "1".equals(reqBO.getIdentification())){
            applyPaySendErp2(reqBO);
        }else {
            applyPaySendErp(reqBO);
        }

        return rspBO;
    }


    /**
     * Polling job that reads each pending item's ERP apply status, marks effective ones SUCCESS,
     * rolls success up to payables and updates partial-settlement states. It then tells the order
     * center the pay state of the purchase orders behind payables in PAY and SECTION status.
     * Order-center failures throw and end the run.
     */
    @Override
    public BusiApplyPayServiceRspBO applyPayUpdateStatusByErp(BusiApplyPayServiceReqBO reqBO) {
        // 定时任务：同步ERP付款单生效状态，更新应付状态并回写订单中心付款状态
        logger.info("定时任务获取erp付款单生效状态,更新付款状态");
        // Which items are waiting is decided by the mapper query; each item's extApplyPayNo, set
        // earlier by applyPaySendErp, is the key sent to the ERP.
        List<PayableDetailItemBO> payableDetailItemBOS = payableDetailItemMapper.getWaitSyncList();
        if (!CollectionUtils.isEmpty(payableDetailItemBOS)) {
            List<PayableDetailItemBO> updatePayableDetailItemBOS = new ArrayList<>();
            for (PayableDetailItemBO payableDetailItemBO : payableDetailItemBOS) {
                // Errors are caught per item, so one failing ERP query is logged and skipped while
                // the remaining items are still polled.
                try {
                    BusiQryApplyPayStatusByErpReqBO busiQryApplyPayStatusByErpReqBO = new BusiQryApplyPayStatusByErpReqBO();
                    busiQryApplyPayStatusByErpReqBO.setPkApply(payableDetailItemBO.getExtApplyPayNo());
                    BusiQryApplyPayStatusByErpRspBO busiQryApplyPayStatusByErpRspBO = busiApplyPaySyncErpService.qryApplyPayStatus(busiQryApplyPayStatusByErpReqBO);
                    List<BusiQryApplyPayStatusByErpDataRspBO> data = busiQryApplyPayStatusByErpRspBO.getData();
                    // An item counts as effective only when the response code is not "1", data is
                    // non-empty and the first entry's status is exactly "10"; any other status
                    // leaves the item for a later run.
                    if (!"1".equals(busiQryApplyPayStatusByErpRspBO.getCode()) && !CollectionUtils.isEmpty(data)) {
                        if (StringUtils.hasText(data.get(0).getStatus())) {
                            if ("10".equals(data.get(0).getStatus())) {
                                PayableDetailItemBO updatePayableDetailItemBO = new PayableDetailItemBO();
                                updatePayableDetailItemBO.setPayableStatus(PayableStatus.SUCCESS.getCode());
                                updatePayableDetailItemBO.setPayableNo(payableDetailItemBO.getPayableNo());
                                updatePayableDetailItemBO.setItemNo(payableDetailItemBO.getItemNo());
                                updatePayableDetailItemBOS.add(updatePayableDetailItemBO);
                            }
                        }
                    }
                } catch (Exception e) {
                    logger.error("调用erp付款申请生效状态异常，单据号：{}", payableDetailItemBO.getPayableNo(), e);
                    e.printStackTrace();
                }
            }
            // Status updates are applied after all queries. Only payable numbers whose item row
            // actually changed are gathered for the roll-up.
            if (!CollectionUtils.isEmpty(updatePayableDetailItemBOS)) {
                List<String> payNos = new ArrayList<>();
                for (PayableDetailItemBO updatePayableDetailItemBO : updatePayableDetailItemBOS) {
                    int updateResult = payableDetailItemMapper.updatePayStatus(updatePayableDetailItemBO);
                    if (updateResult > 0) {
                        payNos.add(updatePayableDetailItemBO.getPayableNo());
                    }
                }
                if (!CollectionUtils.isEmpty(payNos)) {
                    // The mapper selects the success items among those payables, and
                    // updatePayResultByNo then updates the payable records by number.
                    List<PayableDetailItemBO> successPOS = payableDetailItemMapper.qrySuccessPayableItem(payNos);
                    if (!CollectionUtils.isEmpty(successPOS)) {
                        List<String> successPayNos = new ArrayList<>();
                        successPOS.forEach(successPO -> {
                            successPayNos.add(successPO.getPayableNo());
                        });
                        payableDetailMapper.updatePayResultByNo(successPayNos);
                    }
                }
            }
        }
        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        //更新部分结清状态并返回
        int sectionUpdateResult = payableDetailMapper.updatePayStatusSection();
        // Only a negative count is treated as failure; zero updated rows is normal and continues.
        if (sectionUpdateResult < 0) {
            logger.error("更新失败，更新数=" + sectionUpdateResult);
            throw new PfscExtBusinessException("18006", "状态更新出错");
        }

        //查询付款状态的通知单编号列表
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectListByStatus(PAY);
        //list判空
        if (!CollectionUtils.isEmpty(payableDetailPOS)) {
            // For payables in status PAY that have a notification number, each linked purchase
            // order gets its local status changed and is then reported to the order center with
            // PAY_STATUS.
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                if (StringUtils.hasText(payableDetailPO.getNotificationNo())) {
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPO.getNotificationNo());
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        for (PayPurchaseOrderInfo PO : payPurchaseOrderInfos) {
                            //变更为结清待执行
                            payPurchaseOrderInfoMapper.updateStatusByPurchaseOrderId(PO.getOrderId());

                            //回调领域包
                            UocPebUpdatePayStatusReqBO uocPebUpdatePayStatusReqBO = new UocPebUpdatePayStatusReqBO();
                            uocPebUpdatePayStatusReqBO.setPayMod(PO.getPayType());
                            uocPebUpdatePayStatusReqBO.setPayState(PAY_STATUS);
                            uocPebUpdatePayStatusReqBO.setOrderId(String.valueOf(PO.getOrderId()));//领域包类型为String
                            logger.info("调用订单中心变更付款状态： 入参" + uocPebUpdatePayStatusReqBO);
                            //调用领域包
                            UocPebUpdatePayStatusRspBO uocPebUpdatePayStatusRspBO = uocPebUpdatePayStatusAbilityService.updatePayStatus(uocPebUpdatePayStatusReqBO);
                            // A null response or a code other than "0000" throws and stops the
                            // run, so later orders, including the whole SECTION pass below, are
                            // not processed in this run.
                            if (null != uocPebUpdatePayStatusRspBO && uocPebUpdatePayStatusRspBO.getRespCode().equals("0000")) {
                                rspBO.setRespCode("0000");
                            } else {
                                throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
                            }
                        }
                    }
                }
            }
        }


        //查询部分结清的通知单编号列表
        List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectListByStatus(SECTION);
        // Same flow for payables in status SECTION: a different local status update, and
        // SECTION_STATUS sent to the order center.
        if (!CollectionUtils.isEmpty(payableDetailPOS1)) {
            for (PayableDetailPO payableDetailPO1 : payableDetailPOS1) {
                if (StringUtils.hasText(payableDetailPO1.getNotificationNo())) {
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPO1.getNotificationNo());
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        for (PayPurchaseOrderInfo PO1 : payPurchaseOrderInfos) {
                            //变更为 部分结清 状态
                            payPurchaseOrderInfoMapper.updateStatusByOrderId(PO1.getOrderId());

                            //回调领域包
                            UocPebUpdatePayStatusReqBO uocPebUpdatePayStatusReqBO = new UocPebUpdatePayStatusReqBO();
                            uocPebUpdatePayStatusReqBO.setPayMod(PO1.getPayType());
                            uocPebUpdatePayStatusReqBO.setPayState(SECTION_STATUS);
                            uocPebUpdatePayStatusReqBO.setOrderId(String.valueOf(PO1.getOrderId()));
                            logger.info("调用订单中心变更付款状态： 入参" + uocPebUpdatePayStatusReqBO);
                            UocPebUpdatePayStatusRspBO uocPebUpdatePayStatusRspBO = uocPebUpdatePayStatusAbilityService.updatePayStatus(uocPebUpdatePayStatusReqBO);
                            if (null != uocPebUpdatePayStatusRspBO && uocPebUpdatePayStatusRspBO.getRespCode().equals("0000")) {
                                rspBO.setRespCode("0000");
                            } else {
                                throw new PfscExtBusinessException("0001", "修改订单中心的付款状态失败");
                            }
                        }
                    }
                }

            }

        }
        return rspBO;
    }

    /**
     * Submits each pending detail item of the requested payables to the ERP as a payment
     * application and stores the returned apply key on the item and on its payable. Items without
     * matching bank data or without a returned key are skipped, and an ERP rejection stops sending
     * but still saves keys already received.
     */
    public BusiApplyPayServiceRspBO applyPaySendErp(BusiApplyPayServiceReqBO reqBO) {

       logger.info("启动开关applyPaySyncErpEnable:{}",applyPaySyncErpEnable);
        // With syncing disabled the method returns at once, so items stay without an external
        // apply number.
        if (!applyPaySyncErpEnable) {
            return new BusiApplyPayServiceRspBO();
        }
        // The mapper returns sync info for all candidates, and the stream keeps only items whose
        // payable number was requested.
        List<PayableDetailItemBO> payableDetailItemBOS = payableDetailItemMapper.qryPayableSyncErpInfo().stream()
                .filter(item -> reqBO.getPayNos().contains(item.getPayableNo())).collect(Collectors.toList());
        // 流水号
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        logger.info("当前应付信息是:[{}]", JSON.toJSONString(payableDetailItemBOS, SerializerFeature.WriteMapNullValue));
        // The single serial drawn above is sent as pkPayId for every item submitted in this call.
        if (!CollectionUtils.isEmpty(payableDetailItemBOS)) {
            boolean erpRejected = false;
            String erpRejectMsg = null;
            for (PayableDetailItemBO payableDetailItemBO : payableDetailItemBOS) {
                BusiApplyPaySyncErpReqBO busiApplyPaySyncErpReqBO = new BusiApplyPaySyncErpReqBO();
                String psndoc =  reqBO.getPkResuser();
                String deptdoc =  reqBO.getPkDecidedept();
                // Applicant and department are set only when both are present; if either is null,
                // neither is sent.
                if(null != psndoc && deptdoc != null){
                    busiApplyPaySyncErpReqBO.setPkResuser(psndoc);//申请人主键
                    busiApplyPaySyncErpReqBO.setPkDecidedept(deptdoc);//申请部门主键
                }

                busiApplyPaySyncErpReqBO.setPkPayId(String.valueOf(payno));
                busiApplyPaySyncErpReqBO.setApplydate(DateUtil.dateToStrLong(payableDetailItemBO.getApplyDate()));//*申请日期
                // Invoice headers and details are both looked up by the item's external
                // purchase-invoice number; the header primary keys become the request's invoice
                // list.
                List<PayInvoiceInfo>  payInvoiceInfos = payInvoiceInfoMapper.selectByInvoiceNo(payableDetailItemBO.getExtPurInvoiceNo());
                List<PayInvoiceDetail> payInvoiceDetails  = payInvoiceDetailMapper.getByPayNo(payableDetailItemBO.getExtPurInvoiceNo());
                List<String> inVinoceList = new ArrayList<>();
                for(PayInvoiceInfo s : payInvoiceInfos){
                    inVinoceList.add(s.getPkInvoice());
                }
                // 根据入库单获取采购订单
                Long orderId = payInvoiceDetails.get(0).getOrderId();
                // The order id comes from the first invoice detail row, so at least one detail
                // must exist; get(0) on an empty list throws IndexOutOfBoundsException.
                String  notifNo = payPurchaseOrderInfoMapper.selectByNotifNoByOrderId(orderId);
                List<String> notificationNos = new ArrayList<>();
                notificationNos.add(notifNo);

                //入参通知单集合，调用地方包，返回银行信息（银行代码，账号、账号名称。。。）
                BusiGetBankInformationServiceReqBO busiGetBankInformationServiceReqBO = new BusiGetBankInformationServiceReqBO();
                busiGetBankInformationServiceReqBO.setNotificationNos(notificationNos);
                BusiGetBankInformationServiceRspBO bankInfo = bankInformationService.getBankInfo(busiGetBankInformationServiceReqBO);
                List<BusiGetBankInformationServiceDataRspBO> data = bankInfo.getData();
                // Bank accounts are keyed by pkBankaccbas; Collectors.toMap throws
                // IllegalStateException if two entries share a key.
                Map<String, BusiGetBankInformationServiceDataRspBO> bankInfoMap = data.stream().collect(Collectors.toMap(BusiGetBankInformationServiceDataRspBO::getPkBankaccbas, bankInfos -> bankInfos));
                busiApplyPaySyncErpReqBO.setPaInvoIceList(inVinoceList);//发票主键列表
                busiApplyPaySyncErpReqBO.setPkSupplier(payableDetailItemBO.getSupCertCode());//供应商
                busiApplyPaySyncErpReqBO.setVdef2(payableDetailItemBO.getAgreePayType());//合同付款类型
                busiApplyPaySyncErpReqBO.setVdef4(payableDetailItemBO.getVdef4());
                busiApplyPaySyncErpReqBO.setPkCurrtype(CURRENCY);//*币种
                busiApplyPaySyncErpReqBO.setSummary(payableDetailItemBO.getSummary());
                busiApplyPaySyncErpReqBO.setVdef9(payableDetailItemBO.getVdef9());
                busiApplyPaySyncErpReqBO.setPkTrantypeid(reqBO.getPkTrantypeid());//单据类型主键
                busiApplyPaySyncErpReqBO.setPkTrantypecode(reqBO.getPkTrantypecode());//单据类型编码
                busiApplyPaySyncErpReqBO.setPkBankaccR(reqBO.getPkBankaccR());//*收款银行档案主键
                busiApplyPaySyncErpReqBO.setPkBankdoc(reqBO.getPkBankdoc());//开户银行档案主键
                // The request's receiving account key must match one of the returned accounts.
                // Otherwise this item is skipped and keeps no external number, and the rest of the
                // batch continues.
                BusiGetBankInformationServiceDataRspBO bankData = bankInfoMap.get(reqBO.getPkBankaccR());
                if (bankData == null) {
                    logger.error("未找到收款银行账户信息:{}", reqBO.getPkBankaccR());
                    continue;
                }
                busiApplyPaySyncErpReqBO.setVdef45(bankData.getAccnum());//账号
                // Null vdef11 and vdef12 are sent as empty strings rather than omitted.
                String vdef11 = payableDetailItemBO.getVdef11() == null ? "" : payableDetailItemBO.getVdef11();
                busiApplyPaySyncErpReqBO.setVdef11(vdef11);
                String vdef12 = payableDetailItemBO.getVdef12() == null ? "" : payableDetailItemBO.getVdef12();
                busiApplyPaySyncErpReqBO.setVdef12(vdef12);

                logger.info("付款推送的信息是1：[{}]", JSON.toJSONString(busiApplyPaySyncErpReqBO, SerializerFeature.WriteMapNullValue));

                // The same contract number, or an empty string, is stamped on every line of the
                // request.
                String contactNo = StringUtils.hasText(reqBO.getContactNo()) ? reqBO.getContactNo() : "";

                List<BusiApplyPaySyncErpBO> applylist = new ArrayList<>();
                // Each invoice stores its lines as a JSON array parsed into PkInvoiceBList. Each
                // parsed entry becomes one ERP line with its row number and line key, and lines
                // from all invoices are joined into one list.
                payInvoiceInfos.forEach(busiApplyPaySyncErpBO -> {
                    String crowNo = busiApplyPaySyncErpBO.getIncoiveCrownoList();
                    logger.info("入库单信息：{}" , crowNo);
                    List<PkInvoiceBList> pkInvoiceBLists = JSON.parseArray(crowNo,PkInvoiceBList.class);
                    for (PkInvoiceBList pkInvoiceBList : pkInvoiceBLists){
                        BusiApplyPaySyncErpBO erpBO = new BusiApplyPaySyncErpBO();
                        erpBO.setRowno(pkInvoiceBList.getCrowno());
                        erpBO.setPkInvoiceB(pkInvoiceBList.getPkInvoiceB());
                        erpBO.setContractNo(contactNo);//合作协议编码
                        applylist.add(erpBO);
                    }

                });
                busiApplyPaySyncErpReqBO.setApplylist(applylist);
                logger.info("付款推送的信息是2：[{}]", JSON.toJSONString(busiApplyPaySyncErpReqBO, SerializerFeature.WriteMapNullValue));

                BusiApplyPaySyncErpRspBO busiApplyPaySyncErpRspBO = busiApplyPaySyncErpService.applyPaySyncErp(busiApplyPaySyncErpReqBO);
                // Code "1" means the ERP rejected the item. Sending stops, but the message is kept
                // so that the keys of items already accepted are saved below before the exception
                // is raised.
                if ("1".equals(busiApplyPaySyncErpRspBO.getCode())) {
                    erpRejected = true;
                    erpRejectMsg = busiApplyPaySyncErpRspBO.getMsg();
                    break;
                }
                // A response without an apply key leaves the item without an external number, so
                // the save loop below ignores it.
                if (!StringUtils.hasText(busiApplyPaySyncErpRspBO.getData().getPkApply())) {
                    logger.error("ERP付款单申请接口返回主键为空:{}", JSON.toJSONString(busiApplyPaySyncErpReqBO, SerializerFeature.WriteMapNullValue));
                    continue;
                }
                payableDetailItemBO.setExtApplyPayNo(busiApplyPaySyncErpRspBO.getData().getPkApply());
            }
            // Only items that received a key are persisted: the item row by item number, then the
            // payable by payable number.
            for(PayableDetailItemBO payableDetailItemBO : payableDetailItemBOS){
                if(!StringUtils.isEmpty(payableDetailItemBO.getExtApplyPayNo())) {
                    //更新应付单，设置付款申请主键
                    logger.info("更新应付单，设置付款申请主键,应付单:{},外部付款单号:{}",
                            payableDetailItemBO.getItemNo(), payableDetailItemBO.getExtApplyPayNo());
                    int result = payableDetailItemMapper.updateExtApplyPayNoByItemNo(payableDetailItemBO);
                    // A failed item update is only logged, and the payable update below still
                    // runs.
                    if (result < 1) {
                        logger.error("更新NC付款申请主键失败:{}", JSON.toJSONString(payableDetailItemBO, SerializerFeature.WriteMapNullValue));
                    }
                    PayableDetailPO detailPO = new PayableDetailPO();
                    detailPO.setPayableNo(payableDetailItemBO.getPayableNo());
                    detailPO.setExtApplyPayNo(payableDetailItemBO.getExtApplyPayNo());
                    payableDetailMapper.updateExtPayNoByNOs(detailPO);
                }
            }
            // Thrown after the saves, so earlier successful submissions stay recorded while the
            // caller sees the ERP's message.
            if (erpRejected) {
                throw new PfscExtBusinessException("0001", erpRejectMsg);
            }
        }
        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        return rspBO;
    }

    /**
     * Alternative path chosen by identification "1": it logs the request and always returns code
     * "0000" without contacting the ERP or writing data.
     */
    public BusiApplyPayServiceRspBO applyPaySendErp2(BusiApplyPayServiceReqBO reqBO) {
        logger.info("采购入库单发起付款入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        return rspBO;
    }

    /**
     * Turns an amount into uppercase Chinese currency words. Fractions are truncated to two
     * digits, the integer part is grouped four digits per unit, and runs of zeros are collapsed by
     * regex. For example, 1234.5 gives 壹仟贰佰叁拾肆元伍角, and 0.05 gives 伍分.
     */
    private String changeMoney(Double n){
        String fraction[] = {"角", "分"};
        String digit[] = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String unit[][] = {{"元", "万", "亿"}, {"", "拾", "佰", "仟"}};

        // The sign is kept as a prefix, and the rest of the conversion works on the absolute
        // value.
        String head = n < 0? "负": "";
        n = Math.abs(n);

        String s = "";
        // Going through Double.toString and BigDecimal yields the decimal text that is split at
        // the point; 0.05 becomes "0.05", giving integer text "0" and fraction text "05".
        BigDecimal bigDecimal = new BigDecimal(Double.valueOf(n).toString());
        String nStr = bigDecimal.toString();
        String[] split = nStr.split("\\.");
        // Fraction digits are taken from the right. For "05" this builds 伍分 and then 零角伍分, and
        // removing zero-unit pairs leaves 伍分.
        if(split.length > 1){
            String decimalStr = split[1];
            if(decimalStr.length() > 2){
                decimalStr = decimalStr.substring(0,2);
            }
            Integer integer = Integer.valueOf(decimalStr);
            String p = "";
            for (int i = 0; i < decimalStr.length() && i < fraction.length; i++) {
                p =  digit[integer % 10] + fraction[decimalStr.length() - i - 1] + p;
                integer = integer / 10;
            }
            s = p.replaceAll("(零.)+", "") + s;
        }
        // With no nonzero fraction, the word 整 marks a whole amount.
        if(s.length() < 1){
            s = "整";
        }
        // Casting to int limits the integer part to the int range.
        int integerPart = (int)Math.floor(n);

        // The outer loop walks the 元, 万 and 亿 groups; the inner loop emits up to four digits with
        // 拾, 佰 and 仟. For 1234 one group yields 壹仟贰佰叁拾肆, and the loop ends once integerPart
        // reaches zero.
        for (int i = 0; i < unit[0].length && integerPart > 0; i++) {
            String p = "";
            for (int j = 0; j < unit[1].length && n > 0; j++) {
                p = digit[integerPart % 10] + unit[1][j] + p;
                integerPart = integerPart / 10;
            }
            // Trailing zeros in a group are dropped, and an all-zero group becomes a single 零
            // before its group unit.
            s = p.replaceAll("(零.)*零$", "").replaceAll("^$", "零") + unit[0][i] + s;
        }
        // Final cleanup: zeros just before 元 are removed, the first run of leading zero-unit pairs
        // is dropped, inner runs collapse to a single 零, and a bare 整 becomes 零元整 for a zero
        // amount.
        return head + s.replaceAll("(零.)*零元", "元")
                .replaceFirst("(零.)+", "")
                .replaceAll("(零.)+", "零")
                .replaceAll("^整$", "零元整");
    }

    /**
     * Prints the BigDecimal built from "1223", whose toString is 1223; nothing else in the class
     * calls this entry point.
     */
    public static void main(String[] args) {
        BigDecimal bigDecimal = new BigDecimal("1223");
        System.out.println(bigDecimal);
    }


}
