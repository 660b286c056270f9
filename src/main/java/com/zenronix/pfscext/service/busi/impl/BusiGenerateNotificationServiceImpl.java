/*
 * Turns purchase orders into invoice notification records, either from a buyer request with
 * invoice and mailing details (generateNotification) or from one upstream order
 * (generateNotificationException). The buyer path checks the request, sums the order amounts and
 * joins purchaser and project values into display strings, then inserts the notification. It then
 * stamps the notification number onto the orders and their item rows in batch and writes a
 * best-effort operation log. Batch numbers come from a date prefix plus a zero-padded database
 * sequence, and remarks are cut to a width limit by getWordCount. A failure anywhere in the buyer
 * path surfaces as a PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.FscBillBusiType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.FscBillBusiLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscBillBusiLogAtomReqBO;
import com.zenronix.pfscext.service.busi.BusiGenerateNotificationService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.bo.base.UmcRspListBO;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service bean whose mappers, sequence and remote ability services are injected, so the
 * class holds no per-request state and one instance serves all calls.
 */
@Service
public class BusiGenerateNotificationServiceImpl implements BusiGenerateNotificationService {

    private static final Logger log = LoggerFactory.getLogger(BusiGenerateNotificationServiceImpl.class);

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private NotificationSendRequestService notificationSendRequestService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Autowired
    private FscBillBusiLogAtomService fscBillBusiLogAtomService;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * Database sequence read only by generateSeqNoFormated to supply the numeric tail of each
     * batch number.
     */
    @Resource(name = "billNotificationBatchNoSeq")
    private OrderSequence billNotificationBatchNoSeq;

    /**
     * Compared with reqBO.getRemarkWay(): "0" builds the invoice remark from the order codes, and
     * "1" takes the manually entered remark.
     */
    private final String DEFAULT = "0";
    private final String MANUAL = "1";

    /**
     * Steps run in a fixed order: insert the notification, update the orders, update the items,
     * then log. A thrown check stops the later steps. Any exception inside the try, including this
     * method's own business exceptions, is logged and rethrown with code 18000 and the original
     * message.
     */
    @Override
    public BusiGenerateNotificationRspBO generateNotification(BusiGenerateNotificationReqBO reqBO) {

        // These checks sit outside the try, so their 0001 code reaches the caller unchanged
        // instead of being rewrapped as 18000.
        if(reqBO == null || CollectionUtils.isEmpty(reqBO.getOrderInfoList())) {
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        if (null == reqBO.getInvoiceInfo() || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001","发票信息不正确");
        }
        if (null == reqBO.getMailAddrInfo() || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())) {
            throw new PfscExtBusinessException("0001","邮寄信息不正确");
        }


        BusiGenerateNotificationRspBO rspBO = new BusiGenerateNotificationRspBO();

        try {

            List<PayPurchaseOrderInfo> orderInfoList = reqBO.getOrderInfoList();
            // Single-valued fields such as source, supplier, sale type and business model come
            // from the first order only. The other orders add just their amount, code, purchaser
            // and project.
            PayPurchaseOrderInfo purchaseOrderInfo = orderInfoList.get(0);
            InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
            InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();

            //批次号
            String batchNo = generateSeqNoFormated(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            //获取开票通知单编号流水号
            String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);

            // 获取开票通知总金额
            BigDecimal sumAmt = BigDecimal.ZERO;
            //获取采购单位id集合
            Set<Long> purchaseNoSet = new HashSet<>();
            //获取采购单位名称集合
            Set<String> purchaseNameSet = new HashSet<>();
            //获取采购单项目id集合
            Set<Long> purchaseProjectIdSet = new HashSet<>();
            //获取采购订单号集合
            List<String> orderCodeList = new LinkedList<>();
            // Amounts are summed as BigDecimal, e.g. 100.00 and 50.50 give 150.50; a null amount
            // makes add throw, which the catch turns into an 18000 error. Codes keep input order
            // and duplicates, while the sets drop repeated purchaser ids, names and project ids.
            for (PayPurchaseOrderInfo orderInfo : orderInfoList) {
                //获取开票金额
                sumAmt = sumAmt.add(orderInfo.getOrderAmt());
                orderCodeList.add(orderInfo.getPurchaseOrderCode());
                purchaseNoSet.add(orderInfo.getPurchaseNo());
                purchaseNameSet.add(orderInfo.getPurchaseName());
                purchaseProjectIdSet.add(orderInfo.getPurchaseProjectId());
            }

            BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
            //编号
            notifyInfo.setNotificationNo(notifyNo);
            //金额
            notifyInfo.setAmt(sumAmt);
            //申请时间
            notifyInfo.setApplyDate(new Date());
            //是否走审批
            notifyInfo.setIsApply(reqBO.getIsApply());
            //单据来源
            notifyInfo.setSource(purchaseOrderInfo.getSource());
            //是否代付
            notifyInfo.setIsPay(1);
            //供应商编号
            notifyInfo.setSupplierNo(purchaseOrderInfo.getSupplierNo());
            //供应商名称
            notifyInfo.setSupplierName(purchaseOrderInfo.getSupplierName());
            //申请人ID
            notifyInfo.setUserId(reqBO.getUserId());
            //开票人ID
            notifyInfo.setDrawerId(reqBO.getUserId());
            //开票人名称
            notifyInfo.setDrawerName(reqBO.getName());
            //批次号
            notifyInfo.setBatchNo(batchNo);
            //销售类型
            notifyInfo.setPurchaseSaleType(purchaseOrderInfo.getPurchaseSaleType());
            //无合同类型
            notifyInfo.setNoAgreeOrderCategory(purchaseOrderInfo.getNoAgreeOrderCategory());
            notifyInfo.setIsApply(reqBO.getIsApply());
            //发起状态，0-发起申请，1-上游发起通知单
            notifyInfo.setBillNotificationType(0);
            //采购单位id字符串展示
            if (!CollectionUtils.isEmpty(purchaseNoSet)) {
                // The set's toString gives "[a, b]", and the substring strips the brackets, so {3,
                // 7} is stored as "3, 7". Element order follows HashSet iteration, not input
                // order.
                String s = purchaseNoSet.toString();
                notifyInfo.setPurchaseNo(s.substring(1, s.length() - 1));
            }
            //采购单位名称字符串展示
            if (!CollectionUtils.isEmpty(purchaseNameSet)) {
                String s = purchaseNameSet.toString();
                notifyInfo.setPurchaseName(s.substring(1, s.length() - 1));
            }
            //采购单项目id字符串展示
            if (!CollectionUtils.isEmpty(purchaseProjectIdSet)) {
                String s = purchaseProjectIdSet.toString();
                notifyInfo.setPurchaseProjectId(s.substring(1, s.length() - 1));
                //采购单项目名称，通过id调用账套基础服务查询
                UmcQryEnterpriseAccountListAbilityReqBO accountListAbilityReqBO = new UmcQryEnterpriseAccountListAbilityReqBO();
                // The distinct project ids are copied into a list because the account query takes
                // a list, and they are looked up as account ids.
                List<Long> accountIds = new ArrayList<>();
                accountIds.addAll(purchaseProjectIdSet);
                accountListAbilityReqBO.setInAccountIds(accountIds);
                UmcRspListBO<UmcEnterpriseAccountAbilityBO> abilityBOUmcRspListBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(accountListAbilityReqBO);
                List<UmcEnterpriseAccountAbilityBO> rspListBORows = abilityBOUmcRspListBO.getRows();
                if (abilityBOUmcRspListBO != null && !CollectionUtils.isEmpty(rspListBORows)) {
                    List<String> purchaseProjectNameList = new LinkedList<>();
                    for (UmcEnterpriseAccountAbilityBO rspListBORow : rspListBORows) {
                        purchaseProjectNameList.add(rspListBORow.getAccountName());
                    }
                    if (!CollectionUtils.isEmpty(purchaseProjectNameList)) {
                        String name = purchaseProjectNameList.toString();
                        // Account names are joined the same bracket-stripped way, e.g. two
                        // accounts give "NameA, NameB" in the order the service returned them.
                        notifyInfo.setPurchaseProjectName(name.substring(1, name.length() - 1));
                    }
                }
            }
            //设置开票通知单状态
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(purchaseOrderInfo.getSource())) {
                //1、电子公超直接进入开票
                notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.NO_SUBMITED.getCode());
            } else {
                //2、非电子公超 需要走审核开票
                notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
            }
            //发起机构
            if (reqBO.getOrgId() != null) {
                // The start organisation is left unset when the request carries no org id.
                notifyInfo.setStartOrgId(String.valueOf(reqBO.getOrgId()));
            }
            //根据业务模式赋值运营单位
            if ("0".equals(purchaseOrderInfo.getBusiModel())) {

                // Business model "0" takes the operator from the order's operating unit; any other
                // value, including null, uses the first order's purchaser.
                notifyInfo.setOperNo(purchaseOrderInfo.getOperUnitNo());
                notifyInfo.setOperName(purchaseOrderInfo.getOperUnitName());
            } else {
                notifyInfo.setOperNo(purchaseOrderInfo.getPurchaseNo());
                notifyInfo.setOperName(purchaseOrderInfo.getPurchaseName());
            }

            // 发票信息
            notifyInfo.setAddr(invoiceInfo.getAddress());
            notifyInfo.setBankAccNo(invoiceInfo.getAccount());
            notifyInfo.setBankName(invoiceInfo.getBank());

            notifyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
            // Invoice type 0 maps to the special code, and every other value maps to the normal
            // code.
            notifyInfo.setInvoceType(invoiceInfo.getInvoiceType() == 0 ? InvoiceType.SPECIAL.getCode(): InvoiceType.NORMAL.getCode());
            notifyInfo.setPhone(invoiceInfo.getPhone());
            notifyInfo.setTaxNo(invoiceInfo.getTaxpayerId());


            // With remark way "0" the remark is the raw list string including brackets, e.g.
            // "[PO1, PO2]", cut to width 200. With "1" the manual remark is cut the same way. Any
            // other remark way, or empty input, leaves the remark unset.
            if (DEFAULT.equals(reqBO.getRemarkWay()) && !CollectionUtils.isEmpty(orderCodeList)) {
                String s = orderCodeList.toString();
                notifyInfo.setInvoiceRemark(getWordCount(s, 200));
            } else if (MANUAL.equals(reqBO.getRemarkWay()) && !StringUtils.isEmpty(invoiceInfo.getInvoiceRemark())) {
                notifyInfo.setInvoiceRemark(getWordCount(invoiceInfo.getInvoiceRemark(),200));
            }

            // 邮寄地址信息
            notifyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
            notifyInfo.setProvince(mailAddrInfo.getProvince());
            notifyInfo.setCity(mailAddrInfo.getCity());
            notifyInfo.setCounty(mailAddrInfo.getCounty());
            notifyInfo.setTown(mailAddrInfo.getTown());
            notifyInfo.setProvId(mailAddrInfo.getProvId());
            notifyInfo.setCityId(mailAddrInfo.getCityId());
            notifyInfo.setCountyId(mailAddrInfo.getCountyId());
            notifyInfo.setTownId(mailAddrInfo.getTownId());
            notifyInfo.setCompany(mailAddrInfo.getCompany());
            // The mobile field takes the address's tel, and the tel field takes its special-plane
            // number.
            notifyInfo.setMobile(mailAddrInfo.getTel());
            notifyInfo.setTel(mailAddrInfo.getSpecialPlane());
            notifyInfo.setName(mailAddrInfo.getName());
            notifyInfo.setPostCode(mailAddrInfo.getPostCode());

            // A new notification starts with a fail count of zero.
            notifyInfo.setFailCount(0);
            //保存开票通知单申请
            int insert = billNotificationInfoMapper.insert(notifyInfo);
            // An insert that reports no rows aborts the steps before any order or item is touched.
            if (insert < 1) {
                throw new PfscExtBusinessException("18000","生成开票通知信息异常");
            }

            //订单表更新开票通知单编号
            PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
            // One VO carries the notification number and the whole order list, so the mapper can
            // update every order in a single batch statement.
            vo.setNotificationNo(notifyInfo.getNotificationNo());
            vo.setPayPurchaseOrderInfos(orderInfoList);

            //  设置订单的付款模式
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            // The org id is passed through even when null; the pay model is set only when the
            // query returns organisation details.
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getOrgId());
            UmcZhEnterpriseOrgDetailAbilityRspBO abilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            if (abilityRspBO != null && abilityRspBO.getUmcEnterpriseOrgAbilityBO() != null) {
                vo.setPayModel(abilityRspBO.getUmcEnterpriseOrgAbilityBO().getSettleModel());
            }
            // Non-electric-market orders move to APPLIED, which matches the SUBMITED invoice
            // status chosen above. Electric-market orders keep their current status.
            if (!OrderSource.ELECTRIC_MARKET.getCode().equals(purchaseOrderInfo.getSource())) {
                vo.setOrderStatus(OrderStatus.APPLIED.getCode());
            }

            //批量更新采购订单
            int updateResult = payPurchaseOrderInfoMapper.updateStatusAndNotifyNoBatch(vo);
            // Every order must be updated, e.g. three orders with two updated rows throws. Inside
            // the try this reaches the caller as an 18000 error.
            if (updateResult < orderInfoList.size() ) {
                throw new PfscExtBusinessException("18000","更新采购订单信息异常");
            }

            //明细表更新开票通知单编号
            PayItemInfoVO item = new PayItemInfoVO();
            item.setNotificationNo(notifyInfo.getNotificationNo());
            item.setPayPurchaseOrderInfos(orderInfoList);
            if (!OrderSource.ELECTRIC_MARKET.getCode().equals(purchaseOrderInfo.getSource())) {
                item.setItemStatus(OrderStatus.APPLIED.getCode());
            }
            int updCount = payItemInfoMapper.updateNotifyNoBatch(item);
            // Items only need at least one updated row, since each order can own any number of
            // item rows.
            if (updCount == 0) {
                throw new PfscExtBusinessException("18000","更新采购商品明细信息异常");
            }

            //记录操作流水
            saveBusiLog(notifyInfo,reqBO);

            //设置出参
            rspBO.setBillNotificationInfoExt(notifyInfo);
            rspBO.setNotificationNo(notifyNo);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");

            return rspBO;
        }catch (Exception e) {
            // The exception is concatenated into the message, so its toString is logged rather
            // than a stack trace.
            log.error("生成开票通知单失败："+e);
            throw new PfscExtBusinessException("18000",e.getMessage());
        }

    }


    /**
     * Builds an upstream-type notification (type 1) with RECEIVED status from only the first
     * order, taking that order's amount alone. There is no approval, invoice or mailing data. The
     * response reports code 0000 with the new number whatever the insert count.
     */
    @Override
    public BusiGenerateNotificationRspBO generateNotificationException(BusiGenerateNotificationReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getOrderInfoList())){
            throw new PfscExtBusinessException("18000", "生成结算异常通知单，订单不能为空");
        }
        BusiGenerateNotificationRspBO rspBO=new BusiGenerateNotificationRspBO();
        PayPurchaseOrderInfo payPurchaseOrderInfo = reqBO.getOrderInfoList().get(0);
        //获取开票通知单编号流水号
        String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);
        //保存开票通知申请信息
        BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
        //开票通知单号
        notifyInfo.setNotificationNo(notifyNo);
        //金额
        notifyInfo.setAmt(payPurchaseOrderInfo.getOrderAmt());
        //申请时间
        notifyInfo.setApplyDate(new Date());
        //运营单位编号
        notifyInfo.setOperNo(payPurchaseOrderInfo.getPurchaseNo());
        //单据来源
        notifyInfo.setSource(String.valueOf(payPurchaseOrderInfo.getSource()));
        //供应商编号
        notifyInfo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
        //供应商名称
        notifyInfo.setSupplierName(payPurchaseOrderInfo.getSupplierName());
        //申请人id
        notifyInfo.setUserId(reqBO.getUserId());
        //销售类型
        notifyInfo.setPurchaseSaleType(payPurchaseOrderInfo.getPurchaseSaleType());
        //发起机构
        notifyInfo.setStartOrgId(String.valueOf(reqBO.getOrgId()));
        //是否代付 0-否，1--是（签收类型默认为代付）
        notifyInfo.setIsPay(1);
        //申请人ID
        notifyInfo.setDrawerId(reqBO.getUserId());
        //申请人名称
        notifyInfo.setDrawerName(reqBO.getName());
        //发起状态 ,发起状态 0-发起申请，1-上游发起通知单
        notifyInfo.setBillNotificationType(1);
        //开票通知单状态
        notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
        // The order and item updates run only when the insert reports a row; otherwise they are
        // skipped and success is still returned.
        int insert = billNotificationInfoMapper.insert(notifyInfo);
        if (insert > 0) {

            //更新采购主单
            PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
            payOrderInfo.setNotificationNo(notifyNo);
            payOrderInfo.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
            payOrderInfo.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
            // Selective update writes only the non-null fields set here, namely the notification
            // number and RECEIVE_BILL status, against the record matched by the purchase order
            // code.
            payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payOrderInfo);

            //更新采购明细表
            PayItemInfo item = new PayItemInfo();
            item.setNotificationNo(notifyNo);
            item.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
            item.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
            // The item row matched by the order code gets the same number and RECEIVE_BILL status.
            payItemInfoMapper.updateByPrimaryKeySelective(item);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setNotificationNo(notifyNo);

        return rspBO;
    }

    /**
     * Builds the log request by copying the request's same-named properties, then overrides bill
     * number, operator, source system and business type. Any failure is logged and dropped, so the
     * caller carries on.
     */
    private void saveBusiLog(BillNotificationInfoExt notifyInfo, BusiGenerateNotificationReqBO reqBO) {
        try {
            FscBillBusiLogAtomReqBO atomReqBo = new FscBillBusiLogAtomReqBO();
            BeanUtils.copyProperties(reqBO, atomReqBo);
            atomReqBo.setBusiBillNo(notifyInfo.getNotificationNo());
            atomReqBo.setOperId(reqBO.getUsername());
            atomReqBo.setBusiSystem(reqBO.getBillMakeSystem());
            //开票通知单
            atomReqBo.setBusiType(FscBillBusiType.BILL_NOTIFICATION.getCode());
            atomReqBo.setBusiName(FscBillBusiType.BILL_NOTIFICATION.getDesc());
            // isApply is turned into its string form to compare with the YES code; a match picks
            // the downstream-driven description, otherwise the plain notification one.
            atomReqBo.setDealDesc(YesNo.YES.getCode().equals(reqBO.getIsApply() + "") ? "下游带动上游开票" : "开票通知");

            fscBillBusiLogAtomService.dealBillBusiLog(atomReqBo);
        } catch (Exception e) {
            log.error("记录开票操作日志失败：{}", e.getMessage());
        }
    }

    /**
     * @Description: 序列号自定义格式
     * @param: prefix
     * @return: java.lang.String
     */
    private String generateSeqNoFormated(String prefix) {
        // The result is padded to 12 characters in total. A yyyyMMdd prefix has 8, so the sequence
        // gets 4 zero-padded digits, e.g. id 37 gives prefix + "0037". An empty prefix gives 12
        // digits, and ids longer than the width print in full without truncation.
        prefix = StringUtils.hasText(prefix) ? prefix : "";
        int lengthWithoutPrefix = 12 - prefix.length();
        String withoutPrefix = null;
        try {
            // A SQLException from the sequence becomes a business exception; called from
            // generateNotification, it is rewrapped again by that method's catch.
            withoutPrefix = String.format("%0" + lengthWithoutPrefix + "d", billNotificationBatchNoSeq.nextId());
        } catch (SQLException e) {
            log.error("生成序列号异常" + e);
            throw new PfscExtBusinessException("18000","生成批次号异常");
        }
        return prefix + withoutPrefix;
    }
    //字符长度截取
    private String getWordCount(String oldName,int len) {
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255) {
                oldNameLength++;
            } else {
                oldNameLength += 2;
            }
            if (oldNameLength <= len) {
                newName += names[i];
            }
        }
        return newName;
    }
}
