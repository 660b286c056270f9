/*
 * Checks the invoices filed under one invoicing notification against the order items they bill,
 * and can sign for them. invoiceVerify validates the request, loads the notification, its
 * invoices, the invoice and order totals and a page of order items, and fills the totals into the
 * response. It then hands everything to verify, which compares header fields and totals and merges
 * the invoice detail lines. verify then calls collectSameOrderSamps repeatedly, one order group at
 * a time, so that each call drains the front of the item and detail lists. The response object is
 * the shared state: each method reads and writes its summaries, details and match flag. In manual
 * sign mode, verify then adjusts untaxed amounts and writes receipt statuses, payables, entry
 * records and external bill status in a fixed order.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Page;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.busi.BusiCreateEntryInfoService;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.api.notify.SendInvoiceReceiptService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.InvoiceIsForceSign;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;
import com.zenronix.pfscext.utils.BeanUtils;
import com.zenronix.pfscext.utils.MapToBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes the verification service as a POST endpoint under the service-named mapping path, with
 * its mappers and services field-injected by Spring.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService")
public class BusiInvoiceVerifyServiceImpl implements BusiInvoiceVerifyService {

    /**
     * Both loggers use this class's name; this one is used only when logging the overdue penalty
     * update result.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceVerifyServiceImpl.class);

    /**
     * Main logger for the verification flow; most of its debug messages are built by string
     * concatenation, so the isDebugEnabled guard around the request dump avoids that cost.
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiInvoiceVerifyServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private CreateEntryInfoService createEntryInfoService;

    @Autowired
    private PayableService payableService;

    @Autowired
    private AccountantEngineService accountantEngineService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    @Autowired
    private BusiCreateEntryInfoService busiCreateEntryInfoService;

    @Autowired
    private SendInvoiceReceiptService sendInvoiceReceiptService;
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private EntryInfoMapper entryInfoMapper;

    /**
     * verify compares a notification's supplierNo against this id and the two below; on a match,
     * blank header fields on the invoice are filled from the notification before comparison.
     */
    private static final Long SUPPLIER_ID = 100055L; //供应商编号。发票抬头信息缺失时以通知单数据补全
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L; //京东供应商编号
    private static final Long SUPPLIER_ID_JD_PC = 1000550L; //京东供应商编号

    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;

    /**
     * Sign mode drives the whole flow: 1 is a manual signing that loads every item and writes
     * receipt data, a missing mode becomes 0 (compare only), and 2 is forced when the notification
     * is in the wrong status for signing. The returned response carries totals, summary
     * comparisons and per-item rows, possibly filtered by showMatch.
     */
    @Override
    @PostMapping("invoiceVerify")
    public BusiInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO) {
        if (logger.isDebugEnabled()) {
        	logger.debug("\u53d1\u7968\u6838\u5bf9\u7b7e\u6536\u670d\u52a1\u5165\u53c2=" + busiInvoiceVerifyReqBO);
        }

        String notificationNo = busiInvoiceVerifyReqBO.getNotificationNo(); //入参通知单号
        Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
        // Company id and notification number are both required; the company id is later compared
        // with the notification's operator in manual mode and passed on when a payable is created.
        if (null == companyId) {
            throw new PfscExtBusinessException("0001", "\u516c\u53f8ID\u5fc5\u987b\u8f93\u5165");
        }
        if (!StringUtils.hasText(notificationNo)) {
            throw new PfscExtBusinessException("0001", "\u5f00\u7968\u901a\u77e5\u5355\u53f7(notifycationNo)\u5fc5\u987b\u8f93\u5165");
        }
        // Defaulting to 0 keeps the later signMode == 1 comparisons from unboxing a null.
        if (null == busiInvoiceVerifyReqBO.getSignMode()) {
            busiInvoiceVerifyReqBO.setSignMode(0);
        }

        // The notification is looked up by its number as primary key; a missing row ends the
        // request before any invoice data is read.
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo); //加载通知单
        if (bill == null) {
            logger.error("\u53d1\u7968\u6838\u5bf9\u5931\u8d25,\u627e\u4e0d\u5230\u5f00\u7968\u901a\u77e5\u5355,\u901a\u77e5\u5355\u53f7=" + notificationNo + ",companyId=" + companyId);
            throw new PfscExtBusinessException("0001", "\u5f00\u7968\u901a\u77e5\u5355\u53f7" + notificationNo + "\u4e0d\u5b58\u5728!");
        }
        // Only manual signing is restricted to the company recorded as the notification's
        // operator; compare-only calls may view other companies' notifications.
        if (null != busiInvoiceVerifyReqBO.getSignMode() && busiInvoiceVerifyReqBO.getSignMode() == 1 && !companyId.equals(bill.getOperNo())) { //手动签收时
            throw new PfscExtBusinessException("18000", "\u4e0d\u80fd\u529e\u7406\u5176\u4ed6\u516c\u53f8\u7684\u4e1a\u52a1");
        }
        String billSta = bill.getInvoiceStatus();
        // getInstance yields null for a status code it does not know, which is treated as corrupt
        // data rather than as a status that fails the check below.
        NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(billSta);
        if (nowSta == null) {
            logger.error("\u53d1\u7968\u6838\u5bf9\u5931\u8d25,\u901a\u77e5\u5355\u7684\u72b6\u6001\u6570\u636e\u5f02\u5e38,\u901a\u77e5\u5355\u53f7=" + notificationNo + ",\u5355\u72b6\u6001=" + billSta);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "\u901a\u77e5\u5355" + notificationNo + "\u72b6\u6001\u6570\u636e\u5f02\u5e38,\u65e0\u6548\u7684\u53d1\u7968\u72b6\u6001\u503c");
        }

        //已开票或已收票才可核对
        if (NotificationInvoiceStatus.HAS_MAKE != nowSta
                && NotificationInvoiceStatus.RECEIVED != nowSta) {
            //手动签收的话，则直接抛出异常
            if (busiInvoiceVerifyReqBO.getSignMode() == 1) {
                // Only manual signing is rejected when the status is neither HAS_MAKE nor
                // RECEIVED; any other mode falls through and is downgraded to 2, so the comparison
                // still runs but nothing is signed.
                logger.error("\u53d1\u7968\u6838\u5bf9\u5931\u8d25,\u901a\u77e5\u5355\u7684\u72b6\u6001\u4e0d\u662f\u5df2\u5f00\u7968(02),\u901a\u77e5\u5355\u53f7=" + notificationNo + ",\u5355\u72b6\u6001=" + billSta);
                throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "\u901a\u77e5\u5355" + notificationNo + "\u72b6\u6001\u4e0d\u6b63\u786e,\u53ea\u6709\u5df2\u5f00\u7968\u72b6\u6001\u624d\u53ef\u8fdb\u884c\u6838\u5bf9\u64cd\u4f5c");
            }
            //非手动签收时，签收模式改为2，不执行签收
            busiInvoiceVerifyReqBO.setSignMode(2);
        }

        // verify takes the header of the first invoice in this list, so the empty check below is
        // its precondition.
        List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo); //加载发票主要信息
        logger.debug("\u53d1\u7968\u6838\u5bf9,\u901a\u77e5\u5355\u5185\u6d89\u53ca\u53d1\u7968\u6570\u91cf=" + invoices.size() + ",\u901a\u77e5\u5355\u53f7=" + notificationNo);
        // A notification with no invoices cannot be compared at all, so it fails here instead of
        // inside verify.
        if (invoices.size() == 0) {
            logger.error("\u53d1\u7968\u6838\u5bf9\u5931\u8d25,\u627e\u4e0d\u5230\u5f00\u7968\u901a\u77e5\u5355\u5bf9\u5e94\u7684\u53d1\u7968,\u901a\u77e5\u5355\u53f7=" + notificationNo);
            throw new PfscExtBusinessException("0001", "\u672a\u627e\u5230\u901a\u77e5\u5355" + notificationNo + "\u5bf9\u5e94\u7684\u53d1\u7968");
        }

        // Both statistics are computed over the whole notification, not the current page, so the
        // totals comparison always covers all orders even when only one page of items is shown.
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notificationNo); //加载发票汇总信息
        Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo); //加载订单商品汇总信息
        logger.debug("\u53d1\u7968\u6838\u5bf9,\u8ba2\u5355\u5546\u54c1\u7edf\u8ba1=" + ordStatis);
        logger.debug("\u53d1\u7968\u6838\u5bf9,\u53d1\u7968\u5546\u54c1\u660e\u7ec6\u7edf\u8ba1=" + ivStatis);

        logger.debug("\u5206\u9875\u4fe1\u606f\uff1apageNo:"+busiInvoiceVerifyReqBO.getPageNo()+ " pageSize:"+busiInvoiceVerifyReqBO.getPageSize());
        // Signing uses Page(-1, -1) and drops the combination query so every item is compared and
        // updated; otherwise the caller's page number, page size and filter apply. For example,
        // mode 0 with page 2 and size 10 compares only those ten items, and invoice details for
        // items outside that page are dropped in verify.
        Page page = busiInvoiceVerifyReqBO.getSignMode() == 1 ? new Page(-1, -1) : new Page(busiInvoiceVerifyReqBO.getPageNo(), busiInvoiceVerifyReqBO.getPageSize()); //签收时加载全部商品明细
        List<PayItemInfo> sampsInOrders = payItemInfoMapper.selectByNotifNoAndCount(notificationNo, null, null, page,busiInvoiceVerifyReqBO.getSignMode() == 1 ? null : busiInvoiceVerifyReqBO.getCombinationQuery()); //加载订单下的商品明细记录
        logger.debug("\u53d1\u7968\u6838\u5bf9,\u901a\u77e5\u5355\u5185\u5546\u54c1\u660e\u7ec6\u6570\u91cf=" + sampsInOrders.size() + ",\u901a\u77e5\u5355\u53f7=" + notificationNo);
        logger.debug("\u53d1\u7968\u6838\u5bf9,\u901a\u77e5\u5355\u5185\u5546\u54c1\u660e\u7ec6{}", JSON.toJSONString(sampsInOrders));
        // An empty result, including a page number beyond the last page, is reported as an error
        // rather than an empty comparison.
        if (sampsInOrders.size() == 0) {
            logger.error("\u53d1\u7968\u6838\u5bf9\u5931\u8d25,\u627e\u4e0d\u5230\u5f00\u7968\u901a\u77e5\u5355\u5bf9\u5e94\u7684\u8ba2\u5355\u53ca\u5176\u5546\u54c1\u660e\u7ec6,\u901a\u77e5\u5355\u53f7=" + notificationNo);
            throw new PfscExtBusinessException("0001", "\u672a\u627e\u5230\u901a\u77e5\u5bf9\u5e94\u7684\u8ba2\u5355\u53ca\u5176\u5546\u54c1\u660e\u7ec6");
        }

        // The response records the effective sign mode, which may be 2 after the status check
        // above.
        BusiInvoiceVerifyRspBO resp = new BusiInvoiceVerifyRspBO(); //返回体
        resp.setNotificationNo(notificationNo);
        resp.setSignMode(busiInvoiceVerifyReqBO.getSignMode());

        // These order-side totals and the invoice-side totals below must be set before verify
        // runs, because it compares them and later subtracts them.
        resp.setOrderCount(ordStatis.getGrpCount()); //订单个数
        resp.setOrderAmount(ordStatis.getTotAmt());
        resp.setOrderUntaxAmt(ordStatis.getTotUntaxAmt());
        resp.setOrderTaxAmt(ordStatis.getTotTaxAmt());

        resp.setInvoiceAmount(ivStatis.getTotAmt()); //发票合计
        resp.setInvoiceCount(ivStatis.getGrpCount());
        resp.setInvoiceTaxAmt(ivStatis.getTotTaxAmt());
        resp.setInvoiceUntaxAmt(ivStatis.getTotUntaxAmt());

        // Page count and record count are read from the Page object passed to the item query.
        resp.setPageNo(busiInvoiceVerifyReqBO.getPageNo());       // 当前页码
        resp.setTotal(page.getTotalPages());      // 总页数
        resp.setRecordsTotal(page.getTotalCount());    // 总记录数
        // The caller's user id becomes the verifier id that verify writes onto the notification
        // when signing.
        resp.setVerifyPersonId(busiInvoiceVerifyReqBO.getUserId());

        // Signing is requested only when the effective mode is 1; modes 0 and 2 run the same
        // comparison without any writes.
        verify(busiInvoiceVerifyReqBO, resp, bill, invoices, sampsInOrders, busiInvoiceVerifyReqBO.getSignMode() == 1);

        // verify always sets the result to 1 or 0, so one of the two descriptions below is
        // attached.
        if (resp.getVerifyResult() == null || "".equals(resp.getVerifyResult())) {
        } else if (resp.getVerifyResult() == 1) {
            resp.setVerifyResultDescr("\u6838\u5bf9\u5339\u914d");
        } else if (resp.getVerifyResult() == 0) {
            resp.setVerifyResultDescr("\u6838\u5bf9\u5b58\u5728\u5dee\u5f02");
        }
        //showMatch为1时只显示不匹配的明细
        if (!CollectionUtils.isEmpty(resp.getDetails())) {
            // Filtering happens after verify, so amount adjustment and any signing updates have
            // already used the full detail list; with showMatch 1 only rows whose matching is not
            // 1 are returned, and rows mirror the filtered details.
            if (busiInvoiceVerifyReqBO.getShowMatch() != null && busiInvoiceVerifyReqBO.getShowMatch() == 1) {
                resp.setDetails(resp.getDetails().stream().filter(invoiceVeriySamp ->
                    !new Integer(1).equals(invoiceVeriySamp.getMatching())).collect(Collectors.toList()));
            }
            resp.setRows(resp.getDetails());
        }
        return resp;
    }

    /**
     * 处理发票与订单核对
     * @param forSigned 是否执行签收操作
     */
    private void verify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiInvoiceVerifyRspBO resp, BillNotificationInfo bill, List<PayInvoiceInfo> invoices, List<PayItemInfo> sampsInOrders, boolean forSigned) {
        // Only the first invoice supplies the header fields (name, tax number, bank data); amounts
        // come from the notification-wide statistics already placed in resp.
        PayInvoiceInfo invoice = invoices.get(0); //当前发票(抬头和汇总金额等信息)
        logger.debug("\u6838\u5bf9\u4e2d\u53d1\u7968\u7684\u7c7b\u578b==="+invoice.getInvoiceType());
        // A force-sign code changes only this log line at this point; its real effect is in the
        // signing checks further down, which are skipped when it is set to anything but
        // NOT_FORCE_SIGN.
        if (!StringUtils.isEmpty(busiInvoiceVerifyReqBO.getIsForceSign()) && forSigned) {
            String isForceSignCodeDescr = InvoiceIsForceSign.getInstance(busiInvoiceVerifyReqBO.getIsForceSign()).getCodeDescr();
            logger.info("\u53d1\u7968\u6838\u5bf9\u662f\u5426\u4e3a\u5f3a\u5236\u7b7e\u6536:" + isForceSignCodeDescr);

        }
        // Fresh lists are set because the comparison helpers append to them; the result starts as
        // matched and any single mismatch below or in collectSameOrderSamps turns it to 0.
        resp.setSummaries(new ArrayList<MatchingResult>()); //校验名称、税号及汇总金额
        resp.setDetails(new ArrayList<InvoiceVeriySamp>()); //订单商品
        resp.setVerifyResult(1); //默认匹配

        // For the three supplier ids, each blank invoice header field takes the notification's
        // value, so a blank name on the invoice becomes the notification's name and then compares
        // as equal below.
        if((bill.getSupplierNo() != null && (SUPPLIER_ID.equals(bill.getSupplierNo())||SUPPLIER_ID_JD_FL.equals(bill.getSupplierNo()))) ||
                SUPPLIER_ID_JD_PC.equals(bill.getSupplierNo())){
            invoice.setName(StringUtils.hasText(invoice.getName())?invoice.getName():bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo())?invoice.getTaxNo():bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress())?invoice.getAddress():bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone())?invoice.getPhone():bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName())?invoice.getBankName():bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo())?invoice.getBankAcNo():bill.getBankAccNo());
        }

        //名称、统一社会信用代码或者纳税人识别号，必须核对一致，否则不能签收
        resp.getSummaries().add(new MatchingResult().compare("\u540d\u79f0", bill.getInvoceName(), invoice.getName()));
        // Name and tax number are always compared first, so they are rows 0 and 1 of summaries.
        resp.getSummaries().add(new MatchingResult().compare("\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7", bill.getTaxNo(), invoice.getTaxNo()));

        // Bank name and account are added only when either the invoice or the notification is of
        // the special type, which makes summaries hold four header rows instead of two.
        if(InvoiceType.SPECIAL.getCode().equals(invoice.getInvoiceType()) || InvoiceType.SPECIAL.getCode().equals(bill.getInvoceType())){
            logger.debug("\u6211\u662f\u4e13\u7968\uff0c\u53ea\u6709\u6211\u53ef\u4ee5\u6838\u5bf9\u5f00\u6237\u884c\u3001\u8d26\u53f7");
            resp.getSummaries().add(new MatchingResult().compare("\u5f00\u6237\u884c", bill.getBankName(), invoice.getBankName()));
            resp.getSummaries().add(new MatchingResult().compare("\u8d26\u6237", bill.getBankAccNo(), invoice.getBankAcNo()));
        }

        // The three amount comparisons must stay the last three rows: the signing check walks
        // summaries only up to size() - 3 to reach just the header rows, so any new comparison row
        // must be added before these.
        resp.getSummaries().add(new MatchingResult().compare("\u6c47\u603b\u91d1\u989d(\u4e0d\u542b\u7a0e)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt()));
        resp.getSummaries().add(new MatchingResult().compare("\u7a0e\u989d", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt()));
        resp.getSummaries().add(new MatchingResult().compare("\u6c47\u603b\u91d1\u989d(\u542b\u7a0e)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        // Stops at the first summary row whose matched flag is 0 and marks the whole comparison as
        // mismatched.
        for (MatchingResult result : resp.getSummaries()) {
            if (new Integer(0).equals(result.getMatched())) {
                resp.setVerifyResult(0);
                break;
            }
        }

        // Detail lines are fetched using the first invoice as the query argument; the merge below
        // mutates these returned objects in place.
        List<PayInvoiceDetailVO> payInvoiceDetailVOs = payInvoiceInfoMapper.selectJoinDetailByOrder(invoice); //加载发票对应的订单号对应的商品明细数据
        List<Map<String, Object>> invoiceDetails = new ArrayList();

        /**
         * 非电子专区、询价、煤炭来源：
         *                        对同订单同外部skuid的数据进行累计，内容：发票编号拼接，数量累加、税额累加，不含税金额累加，含税总金额累加，规格型号取最后一条
         */
        if(!OrderSource.ELECTRIC_AREA.getCode().equals(bill.getSource()) && !OrderSource.CONSULT_PRICE.getCode().equals(bill.getSource())
         && !OrderSource.COAL_AREA.getCode().equals(bill.getSource())) {
            // Lines are merged by order id and external SKU id. The first line of a key is kept
            // only if its itemNo is among the loaded items; later lines of the same key are folded
            // into it. For example, lines with quantities 2 and 3, amounts 10 and 15 and invoice
            // numbers A and B become one line with quantity 5, amount 25 and invoice numbers
            // "A,B", with spec taken from the later line.
            List<PayInvoiceDetailVO> payInvoiceDetailVOsE = new ArrayList();
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs) {
                boolean matchFlag = false;
                for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                    //同一ORDERID 以及同一外部SKUID 相同
                    if(vo2.getOrderId().equals(vo.getOrderId()) && vo2.getExtSkuId().equals(vo.getExtSkuId())){
                        //相同ORDERID 以及相同外部SKUID 则进行数据累加
                        matchFlag = true;
                        // An invoice number is appended only when the joined string does not
                        // already contain it, so repeated lines from one invoice do not repeat the
                        // number.
                        String invoiceNo = vo2.getInvoiceNo();
                        if(!invoiceNo.contains(vo.getInvoiceNo())){
                             invoiceNo = invoiceNo + "," + vo.getInvoiceNo();
                        }
                        //发票编号拼接累加
                        vo2.setInvoiceNo(invoiceNo);
                        //商品数量累加
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        //税额累加
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        //不含税金额累加
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        //含税总金额累加
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                        //规格型号一般都是一致，不用累加
                        vo2.setSpecOrModel(vo.getSpecOrModel());
                    }
                }
                // A line whose item is not in the loaded page is dropped, which keeps paged
                // comparisons from showing invoice lines without their order item.
                if(!matchFlag){

                    //判断商品明细中是否存在对应商品项
                    boolean anyMatch = sampsInOrders.stream().anyMatch(payItemInfo -> payItemInfo.getItemNo().equals(vo.getItemNo()));
                    if(anyMatch){
                        payInvoiceDetailVOsE.add(vo);
                    }
                }
            }
            // Merged lines become maps because collectSameOrderSamps consumes them as maps and
            // copies each back into a PayInvoiceDetail; a conversion failure aborts the whole
            // request.
            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                Map<String, Object> invoiceDetail;
                try {
                    invoiceDetail = BeanUtils.bean2Map(vo2);
                } catch (Exception e) {
                    logger.error("bean\u8f6c\u6362\u4e3amap\u53d1\u751f\u5f02\u5e38\u3002\u5bf9\u8c61=" + vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "\u7cfb\u7edf\u5f02\u5e38");
                }
                invoiceDetails.add(invoiceDetail);
            }
        }else {
            /**
             * 电子专区、询价、煤炭来源，对同订单同商品项的明细进行累计
             */
            List<PayInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList();
            // Same merge for the electric area, consult price and coal sources, except the key is
            // order id plus item number, so one external SKU spread over several items stays as
            // separate lines.
            for(PayInvoiceDetailVO vo:payInvoiceDetailVOs){
                boolean matchFlag = false;
                for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                    //同一ORDERID 以及同一商品项 相同
                    if(vo2.getOrderId().equals(vo.getOrderId()) && vo2.getItemNo().equals(vo.getItemNo())){
                        //相同ORDERID 以及相同商品项 则进行数据累加
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        if(!invoiceNo.contains(vo.getInvoiceNo())){
                             invoiceNo = invoiceNo + "," + vo.getInvoiceNo();
                        }
                        //发票编号拼接累加
                        vo2.setInvoiceNo(invoiceNo);
                        //商品数量累加
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        //税额累加
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        //不含税金额累加
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        //含税总金额累加
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                        //规格型号一般都是一致，不用累加
                        vo2.setSpecOrModel(vo.getSpecOrModel());
                    }
                }
                if(!matchFlag){

                    //判断商品明细中是否存在对应商品项
                    boolean anyMatch = sampsInOrders.stream().anyMatch(payItemInfo -> payItemInfo.getItemNo().equals(vo.getItemNo()));
                    if(anyMatch){
                        payInvoiceDetailVOs2.add(vo);
                    }

                }

            }
            // Same map conversion as in the other branch; both branches fill the shared
            // invoiceDetails list.
            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                Map<String, Object> invoiceDetail;
                try {
                    invoiceDetail = BeanUtils.bean2Map(vo2);
                } catch (Exception e) {
                    logger.error("bean\u8f6c\u6362\u4e3amap\u53d1\u751f\u5f02\u5e38\u3002\u5bf9\u8c61=" + vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "\u7cfb\u7edf\u5f02\u5e38");
                }
                invoiceDetails.add(invoiceDetail);
            }
        }

        // Counted before the loop below empties the list; zero means no usable invoice detail
        // lines, which selects the spread-by-count adjustment later.
        int invoiceDetailCount = invoiceDetails.size(); //发票明细数量

        // 处理明细
        while (invoiceDetails.size() != 0 || sampsInOrders.size() != 0) {
            // Each collectSameOrderSamps call removes at least one item or detail from the front
            // of these lists, so the loop ends once both are empty. Rows of one order must be
            // contiguous in each list; if they are not, the same order is split into several
            // groups and their lines are never paired.
            logger.debug("\u672c\u8f6e\u5bf9\u6bd4\u53d1\u7968\u660e\u7ec6{}",JSON.toJSONString(invoiceDetails));
            logger.debug("\u672c\u8f6e\u5bf9\u6bd4\u8ba2\u5355\u660e\u7ec6{}",JSON.toJSONString(sampsInOrders));
            //移入一组相同的订单订单明细及相同的发票明细对比
            collectSameOrderSamps(resp, invoiceDetails, sampsInOrders, bill.getSource());
        }

        //差异处理: 如果是强制签收，不处理差异; 反之，须完全匹配。不含税金额和含税金额都需要核对一致
        BigDecimal amtDif = resp.getOrderAmount().subtract(resp.getInvoiceAmount());

        //保存签收操作时，核对，必须不能存在差异，否则不能签收
        if (forSigned && (StringUtils.isEmpty(busiInvoiceVerifyReqBO.getIsForceSign())
                || InvoiceIsForceSign.NOT_FORCE_SIGN.getCode().equals(busiInvoiceVerifyReqBO.getIsForceSign()))) {

            // Unforced signing needs a positive untaxed invoice amount and untaxed plus tax equal
            // to the invoice total; compareTo ignores scale, so 100.0 and 100.00 count as equal.
            if (resp.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "\u53d1\u7968\u7684\u4e0d\u542b\u7a0e\u91d1\u989d\u4e3a\u96f6,\u4e0d\u53ef\u4ee5\u7b7e\u6536");
            }
            // Checks internal consistency of the invoice totals themselves, independent of the
            // orders.
            if (resp.getInvoiceUntaxAmt().add(resp.getInvoiceTaxAmt()).compareTo(resp.getInvoiceAmount()) != 0) {
                throw new PfscExtBusinessException("18000", "\u53d1\u7968\u7684\u4e0d\u542b\u7a0e\u91d1\u989d+\u7a0e\u989d\u603b\u548c\u4e0d\u7b49\u4e8e\u53d1\u7968\u91d1\u989d,\u4e0d\u53ef\u4ee5\u7b7e\u6536");
            }

            //含税总金额必须一致，否则不能签收
            if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
                // amtDif is order total minus invoice total with tax; for example orders of 100.00
                // against invoices of 99.99 give 0.01 and block signing, while forced signing
                // skips this.
                throw new PfscExtBusinessException("18000", "\u901a\u77e5\u5355\u5185\u7684\u8ba2\u5355\u603b\u91d1\u989d\u4e0e\u53d1\u7968\u7684\u603b\u91d1\u989d\u4e0d\u4e00\u81f4,\u76f8\u5dee " + amtDif + ",\u4e0d\u53ef\u4ee5\u7b7e\u6536");
            }

            //如果不一致，则循环，找出不一致的项目，提示不一致的项目名称
            for (int j = 0; j < resp.getSummaries().size() - 3; j++) {

                //最后三行是汇总金额的比对，此处只取前几行记录，即:名称、税号、开户行、账户
                MatchingResult r = resp.getSummaries().get(j);

                //如果检验明细存在不一致的，则抛出异常
                if (0 == r.getMatched()) {
                    // Reached for header rows only, because the bound excludes the last three
                    // amount rows; with a special invoice j covers name, tax number, bank and
                    // account, with others only the first two.
                    throw new PfscExtBusinessException("18000",  r.getItemName() + "\u4e0d\u4e00\u81f4,\u4e0d\u53ef\u4ee5\u7b7e\u6536");
                }
            }
        }

        // amtDif is now reused as invoice untaxed total minus order untaxed total, so a positive
        // value means the invoice is higher; adjustUnTaxAmount relies on this sign. For example
        // invoice 100.05 against orders 100.00 gives +0.05.
        amtDif = resp.getInvoiceUntaxAmt().subtract(resp.getOrderUntaxAmt());

        if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
            // Without invoice detail lines the difference is spread over the item rows; with them
            // each row takes its paired invoice line's untaxed amount.
            if (invoiceDetailCount == 0) { //以订单不含税总金额为准，按照个数均滩，直到各商品不含税金额总和等于总的不含税金额
                adjustUnTaxAmount(resp, amtDif);
            } else { //以发票明细的不含税金额为准
                adjustUnTaxAmountWithInvoice(resp);
            }
        }

        // The writes run in this order: item updates must follow the adjustment above because they
        // read untaxAmtAdjust, and the notification is marked received only after payables and
        // entry records are handled.
        if (forSigned) { //签收时，需执行
        	updateOrderStatus(resp);//修改该发票对应的所有订单状态

        	updateSampStatusAndUnTaxAmt(resp); //已收票状态,以及调整后的新不含税金额。
            logger.debug("\u51c6\u5907\u4ea7\u751f\u5e94\u4ed8\u6b3e\u5355,\u901a\u77e5\u5355\u53f7=" + bill.getNotificationNo());
            // Business model and pay type come from the first purchase order row of the
            // notification; with no rows the model stays "1" and no payable is created because the
            // pay type check needs a row.
            String busiModel = "1";
            boolean noErp = true;
            List<PayPurchaseOrderInfoDetailBO> payPurchaseOrderInfoDetailBOs = payPurchaseOrderInfoMapper.getListByNo(bill.getNotificationNo());
            if (payPurchaseOrderInfoDetailBOs != null && payPurchaseOrderInfoDetailBOs.size() > 0) {
                busiModel = payPurchaseOrderInfoDetailBOs.get(0).getBusiModel();
                for (PayPurchaseOrderInfoDetailBO orderInfoDetailBO : payPurchaseOrderInfoDetailBOs) {
                    if (StringUtils.isEmpty(orderInfoDetailBO.getIsErp()) || !"1".equals(orderInfoDetailBO.getIsErp())) {
                        noErp = false;
                        break;
                    }
                }
            }
            // Stays zero unless a new payable is created below, in which case it takes the first
            // payable's amount to be written off.
            BigDecimal writeOffAmt = BigDecimal.ZERO;
            // 业务模式为1且支付方式为03时产生应付单数据，并更新违约金
            if ("1".equals(busiModel) && payPurchaseOrderInfoDetailBOs != null && payPurchaseOrderInfoDetailBOs.size() > 0
                    && "03".equals(payPurchaseOrderInfoDetailBOs.get(0).getPayType())) {
                // The payable is looked up by notification number first, so signing again does not
                // create a second one; in both cases the overdue penalty is updated for the
                // notification's inspections.
                PayableDetailPO po = new PayableDetailPO();
                po.setNotificationNo(bill.getNotificationNo());
                PayableDetailPO payableDetailPO = payableDetailMapper.getModelBy(po);
                if (null == payableDetailPO) {
                    Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
                    List<PayableDetailPO> payLs = payableService.createPayableBill(bill.getNotificationNo(), companyId, busiInvoiceVerifyReqBO.getIsProfessionalOrgExt(), busiModel);
                    if (payLs.size() > 0) {
                        // Only the first created payable supplies the write-off amount and
                        // receives the penalty update.
                        writeOffAmt = payLs.get(0).getNeedAgainstAmt();
                        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(bill.getNotificationNo());
                        if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                            // Inspection ids are deduplicated and nulls removed; an empty list
                            // makes the penalty update do nothing.
                            List<Long> inspectionIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                            updatePayableDetailOverduePenalty(payLs.get(0), inspectionIds);
                        }
                    }
                } else {
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(bill.getNotificationNo());
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        List<Long> inspectionIds = payPurchaseOrderInfos.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                        updatePayableDetailOverduePenalty(payableDetailPO, inspectionIds);
                    }
                }
            }

            // Entry records apply only to business model "0", and an existing record for the
            // notification prevents creating another.
            if ("0".equals(busiModel)) {
                EntryInfoPO entryInfoPO = new EntryInfoPO();
                entryInfoPO.setNotificationNo(bill.getNotificationNo());
                EntryInfoPO model = entryInfoMapper.getModelBy(entryInfoPO);
                if (null == model) {
                    logger.debug("\u51c6\u5907\u4ea7\u751f\u5165\u5e93\u5355\u53f7,\u901a\u77e5\u5355\u53f7=" + bill.getNotificationNo());
                    //产生入库单
                    createEntryInfoService.createEntryInfo(busiInvoiceVerifyReqBO, bill.getNotificationNo(), 2, writeOffAmt);
                }
            }

            logger.debug("\u51c6\u5907\u66f4\u65b0\u5f00\u7968\u901a\u77e5\u5355\u7684\u72b6\u6001\u4e3a\u5df2\u6536\u7968(03),\u901a\u77e5\u5355\u53f7=" + bill.getNotificationNo());
            // A fresh object with only the key, status, verifier and sign date set, so the
            // selective update leaves the notification's other columns as they are.
            BillNotificationInfo forUpdate = new BillNotificationInfo();
            forUpdate.setNotificationNo(bill.getNotificationNo());
            forUpdate.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            forUpdate.setVerifyPersonId(resp.getVerifyPersonId());
            forUpdate.setVerifyPersonName(busiInvoiceVerifyReqBO.getName());
            forUpdate.setSignDate(new Date());
            billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);

            logger.debug("\u51c6\u5907\u66f4\u65b0\u53d1\u7968\u7684\u72b6\u6001\u4e3a\u5df2\u6838\u5bf9(03),\u901a\u77e5\u5355\u53f7=" + bill.getNotificationNo());
            // All invoices of the notification are set to status "03" in one update keyed by
            // notification number.
            PayInvoiceInfo updInvoice = new PayInvoiceInfo();
            updInvoice.setNotificationNo(bill.getNotificationNo());
            updInvoice.setInvoiceStatus("03");
            payInvoiceInfoMapper.updateInvoiceStatus(updInvoice);

            //修改订单的状态为已收票
            if (StrUtil.isNotBlank(resp.getNotificationNo())) {
                // The external order service receives the distinct non-null order ids of the
                // notification together with the received-bill state parsed from its code; with no
                // ids no call is made.
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(resp.getNotificationNo());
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
            //异步发送发票签收成功通知
            new Thread() {
                @Override
                public void run() {
                    // Runs on its own thread after start, so a failure or delay in sending the
                    // receipt notice does not affect the response, and it may finish before or
                    // after the caller gets the result; it reads the request object captured from
                    // verify.
                    FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
                    fscRemindReqBO.setUserId(busiInvoiceVerifyReqBO.getUserId());
                    fscRemindReqBO.setOrgId(busiInvoiceVerifyReqBO.getOrgId());
                    fscRemindReqBO.setNotificationNo(busiInvoiceVerifyReqBO.getNotificationNo());
                    logger.debug("\u8c03\u7528\u901a\u77e5\u4e2d\u5fc3,\u53d1\u7968\u7b7e\u6536\u6210\u529f\u901a\u77e5\u670d\u52a1\u5165\u53c2: " + com.jd.open.api.sdk.internal.JSON.JSON.toString(fscRemindReqBO));
                    //发票签收成功通知
                    sendInvoiceReceiptService.send(fscRemindReqBO);
                };
            }.start();

            // Reached only when every signing step above completed without an exception.
            logger.debug("\u5f00\u7968\u901a\u77e5\u5355\u6d89\u53ca\u7684\u53d1\u7968\u7b7e\u6536\u5b8c\u6bd5,\u901a\u77e5\u5355\u53f7=" + bill.getNotificationNo());

        }
    }

    /**
     * 处理一组商品与发票明细对比
     *
     * @param source 订单来源
     */
    private void collectSameOrderSamps(BusiInvoiceVerifyRspBO resp, List<Map<String, Object>> invoices, List<PayItemInfo> sampsInOrders, String source) {
        // Works in two phases: first it pulls every item and invoice detail of one order off the
        // fronts of the shared lists, then it pairs them into response rows until both local lists
        // are empty.
        List<PayItemInfo> orders = new ArrayList();
        List<PayInvoiceDetail> ivDetails = new ArrayList();
        PayItemInfo order = null;
        PayInvoiceDetail detail = null;

        // A true flag means that list has nothing more for the current order, either because it is
        // empty or because its head belongs to another order.
        boolean orderOut = true; //订单明细是否用完
        boolean ivOut = true; //发票明细是否用完
        Long ordNo = null;
        // The group's order id comes from the first item when any items remain, otherwise from the
        // first invoice detail.
        if (sampsInOrders.size() > 0) {
            order = sampsInOrders.get(0);
            ordNo = order.getOrderId();
            orderOut = false;
        }
        if (invoices.size() > 0) {
            if (ordNo == null) {
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                logger.debug("\u7a0e\u6536\u5206\u7c7b\u7f16\u78011==" + detail.getTaxId());
                ordNo = detail.getOrderId();
            }
            ivOut = false;
        }
        //将相同订单的发票和订单对象取出，分别放到容器中
        while (orderOut == false || ivOut == false) {
            // Both lists are drained in step, one element per pass, while their heads carry the
            // group's order id. For example items of orders [7, 7, 8] and details of orders [7, 8]
            // yield group 7 with two items and one detail, leaving [8] and [8] for the next call.
            if (orderOut == false) {
                order = sampsInOrders.get(0);
                if (ordNo.equals(order.getOrderId())) {
                    // Null amounts are rejected here because the pairing phase subtracts them.
                    if (order.getAmount() == null || order.getUntaxAmt() == null) {
                        logger.error("\u53d1\u7968\u6838\u5bf9,\u8ba2\u5355[" + ordNo + "]\u5185\u5546\u54c1\u7684\u542b\u7a0e\u91d1\u989d\u548c\u4e0d\u542b\u7a0e\u91d1\u989d\u6570\u636e\u5f02\u5e38,amount=" + order.getAmount() + ",UntaxAmt=" + order.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "\u8ba2\u5355" + ordNo + "\u7684\u5546\u54c1\u7684\u542b\u7a0e\u91d1\u989d\u6216\u4e0d\u542b\u7a0e\u91d1\u989d\u6570\u636e\u5f02\u5e38");
                    }
                    orders.add(order);
                    sampsInOrders.remove(0);
                    if (sampsInOrders.size() == 0) {
                        orderOut = true;
                    }
                } else {
                    orderOut = true;
                }
            }

            //订单相同的发票明细放到一起
            if (ivOut == false) {
                // The head map is copied into a fresh PayInvoiceDetail each pass, and only copies
                // whose order matches are kept.
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                logger.debug("\u7a0e\u6536\u5206\u7c7b\u7f16\u78012==" + detail.getTaxId());
                if (ordNo.equals(detail.getOrderId())) {
                    if (detail.getAmount() == null || detail.getUntaxAmt() == null) {
                        logger.error("\u53d1\u7968\u6838\u5bf9,\u53d1\u7968\u660e\u7ec6\u5185\u5546\u54c1[\u8ba2\u5355\u53f7:" + ordNo + "]\u7684\u542b\u7a0e\u91d1\u989d\u548c\u4e0d\u542b\u7a0e\u91d1\u989d\u6570\u636e\u5f02\u5e38,amount=" + detail.getAmount() + ",UntaxAmt=" + detail.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "\u53d1\u7968\u660e\u7ec6\u7684\u8ba2\u5355" + ordNo + "\u7684\u5546\u54c1\u7684\u542b\u7a0e\u91d1\u989d\u6216\u4e0d\u542b\u7a0e\u91d1\u989d\u6570\u636e\u5f02\u5e38");
                    }
                    ivDetails.add(detail);
                    invoices.remove(0);
                    if (invoices.size() == 0) {
                        ivOut = true;
                    }
                } else {
                    ivOut = true;
                }
            }
        }

        logger.debug("\u53d1\u7968\u6bd4\u5bf9,\u672c\u6b21\u6d89\u53ca\u8ba2\u5355\u53f7=" + ordNo + ",\u8ba2\u5355\u660e\u7ec6\u6570=" + orders.size() + ",\u53d1\u7968\u660e\u7ec6\u6570=" + ivDetails.size() + ",\u901a\u77e5\u5355=" + resp.getNotificationNo());
        // Pairing phase: each pass takes the first remaining item and looks for a detail to pair
        // with it, or takes leftover details once the items are used up.
        int j = 0;
        boolean equiped = false;
        InvoiceVeriySamp ordIvs = null;
        InvoiceVeriySamp ivIvs = null;
        // Each pass removes an item, a detail or both, so the loop ends once both local lists are
        // empty.
        while (true) {
            int ordersCnt = orders.size();
            int detailsCnt = ivDetails.size();
            if (ordersCnt == 0 && detailsCnt == 0) {
                break;
            }

            // j is reset per pass; if no detail pairs with the item, the for loop leaves it at
            // detailsCnt and no detail is removed.
            j = 0;
            if (ordersCnt > 0) { //如果有订单明细还未处理
                order = orders.get(0);
                equiped = false;

                // A detail pairs only when its inspection id equals the item's non-null inspection
                // id; for the electric market source the external SKU ids must then match, for all
                // other sources both SKU id and item number must match.
                for (; j < detailsCnt; j++) {
                    detail = ivDetails.get(j);
                    Long ordSkuId = order.getSkuId();
                    Long ivskuId = detail.getSkuId();
                    Long ordItemNo = order.getItemNo();
                    Long ivItemNo = detail.getItemNo();
                    Long ordInspId = order.getInspectionId();
                    String extSkuId = order.getExtSkuId();
                    String ivExtSkuId = detail.getExtSkuId();
                    Long ivInspId = detail.getInspectionId();//验收Id
                    if (ordInspId != null && ordInspId.equals(ivInspId)) {
                        //只对比订单明细和发票明细验收Id相同的项目
                        //如果不是电超，那么就直接匹配SKUID和ITEMNO
                        if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
                            //电超的匹配只用匹配外部Sku是否相同
                            if(extSkuId !=null && extSkuId.equals(ivExtSkuId)){
                                equiped = true;
                            }
                        }else {
                            if (ordSkuId != null && ordSkuId.equals(ivskuId) &&  ordItemNo != null && ordItemNo.equals(ivItemNo)) {
                                equiped = true;
                            }
                        }
                    }
                    // Breaking keeps j on the paired detail so that exactly that detail is copied
                    // and removed below.
                    if (equiped) { //如果找到一样的发票明细
                        break;
                    }
                }
            } else { //只剩下值发票明细，将它们一并移入
                // With no items left, j is 0, so leftover details are emitted one per pass from
                // the front.
                detail = ivDetails.get(j);
            }
            // Every pass adds one order-side row whose joiner holds the invoice side; when only
            // details remain, the order-side row carries just the order id and stays unmatched.
            ordIvs = new InvoiceVeriySamp(); //订单商品外观对象
            ivIvs = new InvoiceVeriySamp(); //发票
            ivIvs.setMatching(0); //默认不匹配
            ordIvs.setJoiner(ivIvs);
            resp.getDetails().add(ordIvs);
            ordIvs.setOrderId(ordNo + "");

            // Order-side fields are copied only when an item was taken this pass.
            if (ordersCnt > 0) {
                org.springframework.beans.BeanUtils.copyProperties(order, ordIvs);
                ordIvs.setPriceIntax(order.getPurchaseUnitPrice());
                ordIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                // Quantity is shown without trailing zeros, so 2.000 becomes "2"; a null quantity
                // becomes an empty string.
                ordIvs.setQuantity(order.getQuantity() == null ? "" : order.getQuantity().stripTrailingZeros().toPlainString());
                ordIvs.setMatching(0); //默认不匹配
                // Model is appended only when spec is present and figure number only when model is
                // present, joined by a backslash: spec A, model B and a blank figure number give
                // "A\B".
                StringBuilder specModelFigureNo = new StringBuilder();
                if(!StringUtils.isEmpty(order.getSpec())){
                    specModelFigureNo.append(order.getSpec());
                    if(!StringUtils.isEmpty(order.getModel())){
                        specModelFigureNo.append("\\"+order.getModel());
                        if(!StringUtils.isEmpty(order.getFigureNo())){
                            specModelFigureNo.append("\\"+order.getFigureNo());
                        }
                    }
                }
                ordIvs.setSpecModelFigureNo(specModelFigureNo.toString());
                ivIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());

                // Paired rows match when the amounts with tax are equal and the untaxed amounts
                // differ by at most 0.01. For example 100.00/88.50 against 100.00/88.49 matches,
                // while 88.52 does not and records the invoice's untaxed amount as the adjustment.
                if (equiped) { //如果是相同的项目，则金额可以比较
                    if (order.getAmount().subtract(detail.getAmount()).compareTo(BigDecimal.ZERO) == 0
                            && order.getUntaxAmt().subtract(detail.getUntaxAmt()).abs().compareTo(new BigDecimal("0.01")) <= 0) {
                        //含税金额相等，不含税金额相差不超过0.01视为匹配
                        ordIvs.setMatching(1);
                    } else {
                        //不匹配时记录发票的不含税金额，用于调整
                        ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());
                    }
                }
                // The item is consumed even when no detail paired with it, so the next pass moves
                // on to the next item.
                orders.remove(0);
            }

            // A detail is copied and removed only when it paired or no items remain; unpaired
            // details stay for later items or the leftover passes.
            if (detailsCnt > 0 && (equiped || ordersCnt == 0)) { //找到同组发票明细，或订单明细已处理完，将剩下的发票明细逐条移入
            	logger.debug("\u7a0e\u6536\u5206\u7c7b\u7f16\u78013==" + detail.getTaxId());
                org.springframework.beans.BeanUtils.copyProperties(detail, ivIvs);
                logger.debug("\u7a0e\u6536\u5206\u7c7b\u7f16\u78014==" + ivIvs.getTaxId());
                ivIvs.setOrderId(detail.getOrderId() + "");
                ivIvs.setUnitName(detail.getItemUnit());
                ivIvs.setQuantity("" + detail.getQuantity().stripTrailingZeros().toPlainString());
                ivIvs.setPriceUntax(detail.getAmount());
                ivIvs.setMatching(0); //默认不匹配
                ivIvs.setSpec(detail.getSpecOrModel());
                // The invoice side takes the order side's result only when paired; leftover
                // details keep 0.
                if (equiped) { //从与订单组相同时，才标记为匹配
                    ivIvs.setMatching(ordIvs.getMatching());
                }
                ivDetails.remove(j);
            }
            // An order-side row that is not matched, including one built only for a leftover
            // detail, marks the whole comparison as mismatched.
            if (!new Integer(1).equals(ordIvs.getMatching())) {
                resp.setVerifyResult(0); //不匹配
            }
        }
    }

    /**
     * 将通知单下的采购订单状态更新为已收票
     */
    private void updateOrderStatus(BusiInvoiceVerifyRspBO resp) {
        // One update sets every purchase order of the notification to the received-bill status;
        // the affected row count is only logged.
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(resp.getNotificationNo());
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
        logger.debug("\u66f4\u65b0\u91c7\u8d2d\u8ba2\u5355\u72b6\u6001\u4e3a\u5df2\u6536\u7968(03),\u5f00\u7968\u901a\u77e5\u5355\u53f7=" + resp.getNotificationNo() + ",\u6570\u91cf=" + cnt);
    }

    /**
     * 调整不含税金额来自订单
     * 发票金额和订单金额总共差异，按金额均滩的方式调整至总共的差异为零
     */
    private void adjustUnTaxAmount(BusiInvoiceVerifyRspBO resp, BigDecimal difAmt) {
        // Spreads the untaxed difference over the rows in steps. With a difference of 0.05 and 3
        // rows, 0.05 / 3 rounds half up at the difference's scale to 0.02, plus 0.01 gives 0.03;
        // the first row moves by 0.03, the remaining 0.02 is below 0.03 so the second row moves by
        // 0.02, the difference reaches zero and the loop stops. At least one row exists because
        // verify requires loaded items.
        int cnt = resp.getDetails().size(); //订单商品数量，将均滩到各项目
        // A negative difference means the orders exceed the invoices, so rows are lowered;
        // otherwise they are raised, and from here the difference is handled as a magnitude.
        boolean orderAmtIsMore = difAmt.compareTo(BigDecimal.ZERO) < 0; //是否是订单金额更多
        difAmt = difAmt.abs();
        BigDecimal avgAmt = difAmt.divide(new BigDecimal(cnt + ""), 4); //按差额的精度四舍五入
        //每笔多调一分，剩余差额不足一笔时以剩余差额为准
        avgAmt = avgAmt.add(new BigDecimal("0.01"));
        // Caps the step at the whole difference, so a single small difference is applied to one
        // row in full.
        if (avgAmt.compareTo(difAmt) > 0) {
            avgAmt = difAmt;
        }
        logger.debug("\u8ba2\u5355\u660e\u7ec6\u4e0d\u542b\u7a0e\u4ef7\u8c03\u6574,\u8bb0\u5f55\u6570=" + cnt + ",\u9700\u8c03\u6574\u603b\u91d1\u989d=" + difAmt + ",\u6bcf\u7b14\u8c03\u6574=" + avgAmt + ",\u5f00\u7968\u901a\u77e5\u5355=" + resp.getNotificationNo());
        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            // Rows without an amount, such as those built only for leftover invoice details, are
            // skipped and take no share.
            if (null != ordSamp.getAmount()) {
                // Starts from an earlier adjustment when one was recorded during pairing,
                // otherwise from the item's own untaxed amount.
                BigDecimal amt = ordSamp.getUntaxAmtAdjust();
                if (amt == null) {
                    amt = ordSamp.getUntaxAmt();
                }
                if (orderAmtIsMore) {
                    amt = amt.subtract(avgAmt);
                } else {
                    amt = amt.add(avgAmt);
                }
                ordSamp.setUntaxAmtAdjust(amt);
                difAmt = difAmt.subtract(avgAmt);
                // Once the remainder is smaller than a step, the next step is exactly the
                // remainder, so the total moved equals the original difference.
                if (difAmt.compareTo(avgAmt) < 0) {
                    avgAmt = difAmt; //剩余差额已不足一笔
                }
                if (difAmt.compareTo(BigDecimal.ZERO) == 0) {
                    break; //差额已调完
                }
            }
        }
    }

    /**
     * 发票不含税金额与订单不一致时，
     * 以发票明细项目所列不含税金额调整订单商品
     */
    private void adjustUnTaxAmountWithInvoice(BusiInvoiceVerifyRspBO resp) {
        // Each row's joiner is set during pairing; an unpaired row's joiner never had fields
        // copied, so its untaxed amount is null and the row ends up with no adjustment, keeping
        // its stored amount when signed.
        int cnt = resp.getDetails().size(); //核对明细数量
        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            InvoiceVeriySamp ivDetail = ordSamp.getJoiner();
            if (ivDetail != null) { //将找到明细项目的不含税金额设为发票明细项目的不含税金额
                ordSamp.setUntaxAmtAdjust(ivDetail.getUntaxAmt());
                // A tax rate is taken from the invoice line only when it is positive, so zero or
                // missing rates leave the item's rate unchanged.
                if (ivDetail.getTaxRate() != null && ivDetail.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                    ordSamp.setTaxRate(ivDetail.getTaxRate());
                }
            }
        }
    }

    /**
     * 将商品的不含税金额进行调整及更新状态为已收票
     */
    private void updateSampStatusAndUnTaxAmt(BusiInvoiceVerifyRspBO resp) {
        // A single update object is reused, so the tax fields are cleared for each row; otherwise
        // a value from an earlier row would carry into a row without an adjustment, since the
        // selective update writes only non-null fields.
        int cnt = resp.getDetails().size(); //核对明细数量
        PayItemInfo forUpdate = new PayItemInfo();
        int updcnt = 0;

        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp samp = resp.getDetails().get(i);
            // Rows without seq or amount have no stored item behind them and are skipped.
            if (samp.getSeq() != null && samp.getAmount() != null) {
                forUpdate.setSeq(samp.getSeq());
                forUpdate.setTaxAmt(null);
                forUpdate.setUntaxAmt(null);
                forUpdate.setTaxRate(null);
                if (samp.getUntaxAmtAdjust() != null) {
                    if (samp.getTaxRate() != null) {
                        forUpdate.setTaxRate(samp.getTaxRate());
                    }
                    forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
                    // Tax becomes amount minus adjusted untaxed amount, so the amount with tax
                    // stays fixed: 113.00 with an adjusted 100.01 gives tax 12.99.
                    forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
                }
                forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode()); //已收票
                logger.debug("\u53d1\u7968\u7b7e\u6536,\u5546\u54c1\u4e0d\u542b\u7a0e\u91d1\u989d\u53ca\u7a0e\u989d\u8c03\u6574,seq=" + samp.getSeq() + ",\u65b0\u4e0d\u542b\u7a0e\u989d=" + forUpdate.getUntaxAmt() + ",\u7a0e\u989d=" + forUpdate.getTaxAmt());
                payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
                updcnt++;
            }
        }
        logger.debug("\u53d1\u7968\u6838\u5bf9,\u7b7e\u6536\u5e76\u81ea\u52a8\u8c03\u6574\u72b6\u6001\u3001\u4e0d\u542b\u7a0e\u91d1\u989d,\u6d89\u53ca\u8bb0\u5f55\u6570=" + updcnt);
    }

    /**
     * 更新违约金
     */
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo, List<Long> inspectionIds) {
        // Nothing is sent when there are no inspection ids; otherwise the penalty for the given
        // payable number is recalculated by the payable detail service and its response is logged
        // with null fields included.
        if(!CollectionUtils.isEmpty(inspectionIds)){
            FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
            reqBo.setPayableNo(payableDetailPo.getPayableNo());
            reqBo.setInspectionIds(inspectionIds);
            FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
            log.debug("\u66f4\u65b0\u8fdd\u7ea6\u91d1\u6267\u884c\u7ed3\u679c\uff1a{}", JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        }
    }
}
