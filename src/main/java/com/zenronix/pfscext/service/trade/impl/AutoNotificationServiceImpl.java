/*
 * Runs the automatic invoicing jobs as POST endpoints. Each order-based endpoint builds its
 * supplier-id list, cut-off date and row limit from injected properties, selects pending orders
 * through a mapper, and passes every order to an application or notification service inside its
 * own try block. The two endpoints ending in New first spend one shared row budget on enabled
 * per-purchaser exception rules and then on the default rule for their business model, excluding
 * every purchaser named in an exception. The activity endpoint instead loads activities in status
 * 5 or 6, resolves the invoice header and mailing address through lookup services, submits one
 * application per activity and then marks that activity's orders as applied. No field is written
 * during a call, so runs share only the injected configuration.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.BusiActivictReconcilitionService;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.BusiNotificationService;
import com.zenronix.pfscext.api.busi.ReconciliationHisService;
import com.zenronix.pfscext.api.busi.bo.AntoNotifiBymatchmakingPatternReq;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.trade.AutoNotificationService;
import com.zenronix.pfscext.api.trade.BillApplyInfoService;
import com.zenronix.pfscext.api.trade.MakeBillApplyInfoMsgService;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.api.trade.ReconcilitionEmailService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.MakeBillApplyInfoMsgReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.consumer.MakeApplyConsumer;
import com.zenronix.pfscext.dao.AutoInvoiceConfigMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigExcept;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.busi.BusiGenerateNotificationService;
import com.zenronix.pfscext.service.busi.BusiNotifyEcommerceInvoiceService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceReqBo;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.umc.ability.UmcMemUserManageService;
import com.zenronix.umc.ability.bo.UmcMemUseReqBO;
import com.zenronix.umc.busi.bo.MemUserBO;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.UmcQryOrgEffAccountAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.address.UmcQryInvoiceAddressListAbilityService;
import com.zenronix.umcext.ability.address.bo.UmcQryInvoiceAddressListAbilityReqBO;
import com.zenronix.umcext.ability.address.bo.UmcQryInvoiceAddressListAbilityRspBO;
import com.zenronix.umcext.ability.invoice.UmcQryAccountInvoiceDetailAbilityService;
import com.zenronix.umcext.ability.invoice.UmcQryAccountInvoiceListAbilityService;
import com.zenronix.umcext.ability.invoice.bo.UmcAccountInvoiceDetailAbilityBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceDetailAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceDetailAbilityRspBO;
import com.zenronix.umcext.bo.base.UmcRspListBO;
import com.zenronix.umcext.common.UmcInvoiceAddressBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * These endpoints are driven by scheduled jobs and raise invoice applications for pending orders.
 * Each endpoint handles orders or activities one at a time inside its own try block, so a failure
 * is logged and the rest continue. The response is always "0000", whatever happened to individual
 * items.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.AutoNotificationService")
public class AutoNotificationServiceImpl implements AutoNotificationService {
    private static final Logger logger = LoggerFactory.getLogger(AutoNotificationServiceImpl.class);
    /**
     * Reads sale orders for the trade tasks, and the reconciled orders of each welfare activity in
     * antoApplyActive.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    /**
     * Receives every order whose source is not "2" in antoNotifiBymatchmakingPattern and
     * antoApplyMaoyi. Only the trade task reads its response code, which decides whether bill
     * apply info is added.
     */
    @Autowired
    private PurchaseInvoiceApplySponsorService purchaseInvoiceApplySponsorService;
    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;
    @Autowired
    private ReconciliationHisService reconciliationHisService;
    @Autowired
    private ReconcilitionEmailService reconcilitionEmailService;
    /**
     * Called for source "2" orders in antoApplyMaoyi. Its response code decides whether the
     * follow-up bill apply info step runs for that order.
     */
    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;
    /**
     * Stores bill apply info. addBillApplyInfo takes one trade order, and ActAddBillApplyInfo
     * takes the single application raised for a whole activity.
     */
    @Autowired
    private BillApplyInfoService billApplyInfoService;
    /**
     * Supplies the matchmaking orders, both for test lookups by order code and for runs bounded by
     * the limit, supplier ids and invoice rules.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Receives the single-activity application that addApply builds.
     */
    @Autowired
    private ActivityBillApplyInfoService activityBillApplyInfoService;
    /**
     * Lists activities by status for antoApplyActive.
     */
    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;
    //供应商编码
    private static final Long SUPPLIER_ID = 100055L;
    @Autowired
    private BusiActivictReconcilitionService busiReconcilitionService;
    @Autowired
    private UmcQryAccountInvoiceListAbilityService umcQryAccountInvoiceListAbilityService;
    /**
     * Looks up mailing addresses by the organization id of the chosen invoice header.
     */
    @Autowired
    private UmcQryInvoiceAddressListAbilityService umcQryInvoiceAddressListAbilityService;
    @Autowired
    private UmcQryOrgEffAccountAbilityService umcQryOrgEffAccountAbilityService;
    /**
     * Its makeNotify handles source "2" orders in antoNotifiBymatchmakingPattern, and its response
     * is not checked.
     */
    @Autowired
    private BusiNotificationService busiNotificationService;
    /**
     * Sets the bill state of an activity's orders after its application has been submitted, with
     * one call per batch of ids.
     */
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;
    /**
     * Resolves the invoice header whose id is stored as text in the activity's activeField4.
     */
    @Autowired
    private UmcQryAccountInvoiceDetailAbilityService umcQryAccountInvoiceDetailAbilityService;

    /**
     * This caps how many orders the matchmaking tasks pick up per run. It is 10 when the property
     * is absent.
     */
    @Value("${limitNum:10}")
    private Long limitNum;
    /**
     * Comma-separated supplier ids with no spaces, for example "11,12". The property must exist
     * but may be empty, in which case an empty id list goes to the query.
     */
    @Value("${SUPPLIER_ID_INVOICE}")
    private String supplierId;
    /**
     * Cut-off date text in yyyy-MM-dd form. When empty, no date is passed to the query.
     */
    @Value("${AUTO_ORDER_DATE}")
    private String autoOrderDate;

    /**
     * Same role as limitNum, for the trade tasks.
     */
    @Value("${MY_limitNum:10}")
    private Long myLimitNum;
    /**
     * Same format as supplierId, for the trade tasks.
     */
    @Value("${MY_SUPPLIER_ID_INVOICE}")
    private String mySupplierId;
    /**
     * Same format as autoOrderDate, for the trade tasks.
     */
    @Value("${MY_AUTO_ORDER_DATE}")
    private String myAutoOrderDate;
    /**
     * Turns an activity's createLoginId into the user id recorded on the activity application.
     */
    @Autowired
    private UmcMemUserManageService umcMemUserManageService;
    /**
     * Builds the notification for each order in antoNotifiBymatchmakingPatternNew. Only a "0000"
     * code lets the e-commerce notice and the pushed message follow.
     */
    @Autowired
    private BusiGenerateNotificationService busiGenerateNotificationService;
    /**
     * Informs e-commerce of a generated notification, only for orders whose source matches
     * OrderSource.ELECTRIC_MARKET.
     */
    @Autowired
    private BusiNotifyEcommerceInvoiceService busiNotifyEcommerceInvoiceService;
    @Autowired
    private MakeBillApplyInfoMsgService makeBillApplyInfoMsgService;
    /**
     * Gives the account name that antoApplyMaoyi uses as the purchase project name, looked up with
     * the project id treated as an account id.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * Holds the auto-invoice rules. Both a default rule and its exception entries are keyed by the
     * business model id, 1 or 2, taken from the constants below.
     */
    @Autowired
    private AutoInvoiceConfigMapper autoInvoiceConfigMapper;
    /**
     * Takes one application message per inspection in antoApplyMaoyiNew. It is called directly
     * from that method's loop, inside the per-order try.
     */
    @Autowired
    private MakeApplyConsumer makeApplyConsumer;


    /**
     * Sends the pending-invoice message that sendAdvice builds.
     */
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;


    //外购模式
    private static final Long BUSINESS_MODEL_SUBCONTRACTING = 1L;
    //自营模式
    private static final Long BUSINESS_MODEL_UNIFIED_SIGNATURE_UPSTREAM = 2L;
    /**
     * Message pushing in sendAdvice stays off unless this equals the string code of YesOrNo.YES.
     * The default is "0".
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    /**
     * 撮合自动开票定时任务
     */
    @PostMapping("antoNotifiBymatchmakingPattern")
    public PfscExtRspBaseBO antoNotifiBymatchmakingPattern(@RequestBody AntoNotifiBymatchmakingPatternReq reqBO) {
        // The guard skips serializing the request to JSON when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("撮合自动开票定时任务开始:" + JSON.toJSONString(reqBO));
        }
        // Built now but filled only after the loop, so outcomes of single orders never reach it.
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        List<SaleOrderInfo> saleOrderInfos = new ArrayList<>();
        // Stays null when autoOrderDate is empty, and the mapper then receives null as the
        // cut-off.
        Date orderDate = null;
        if (!StringUtils.isEmpty(this.autoOrderDate)) {
            orderDate = DateUtil.strToDate(this.autoOrderDate, "yyyy-MM-dd");
        }
        // Left empty when supplierId is empty, and the mapper call below still runs with the empty
        // list.
        List<Long> supplierIds = new ArrayList<>();
        // Long.parseLong accepts no spaces or blanks. "11,12" gives [11, 12], but "11, 12" or
        // ",11" throws NumberFormatException. String.split drops trailing empty parts, so "11,12,"
        // still parses. This runs outside the per-order try, so a bad value fails the whole call.
        if (!StringUtils.isEmpty(this.supplierId)) {
            // A value with no comma is parsed as one id, so "11" gives [11], while "11,12" takes
            // the split path and gives [11, 12].
            if (this.supplierId.contains(",")) {
                String[] supStr = this.supplierId.split(",");
                for (String str : supStr) {
                    supplierIds.add(Long.parseLong(str));
                }
            } else {
                supplierIds.add(Long.parseLong(this.supplierId));
            }
        }
        // Test mode looks up orders by the request's order code only. The limit, supplier ids and
        // cut-off date are ignored.
        if (reqBO.isTestFlag()) {
            saleOrderInfos = payPurchaseOrderInfoMapper.getListByFirmCreateTimeTest(reqBO.getOrderCode());
        } else {
            // The limit, the parsed supplier ids and the cut-off date are handed to the mapper as
            // they stand.
            saleOrderInfos = payPurchaseOrderInfoMapper.getListByFirmCreateTime(this.limitNum, supplierIds, orderDate);
        }
        // A null or empty result skips the loop, and the endpoint still answers with success.
        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                // The try wraps one order, so an exception from either branch abandons only that
                // order and the loop goes on.
                try {
                    // Source "2" goes through makeNotify, with invoice and mailing data taken from
                    // the order row. Every other source, null included, goes through
                    // invoiceApplySponsor. There Long.valueOf on a null source throws, and the
                    // catch drops the order.
                    if (!"2".equals(saleOrderInfo.getSource())) {
                        // Request for invoiceApplySponsor, built around this single order and its
                        // inspection.
                        QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = new QueryPayPurchaseOrderInfoReqBO();
                        queryPayPurchaseOrderInfoReqBO.setSupplierNo(saleOrderInfo.getSupplierNo());
                        List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = new ArrayList<>();
                        // The inner entry carries the order and inspection pair. The outer request
                        // repeats both at its own level.
                        QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo = new QueryPayPurchaseOrderInfoReqBO();
                        queryPayPurchaseOrderInfo.setInspectionId(saleOrderInfo.getInspectionId());
                        queryPayPurchaseOrderInfo.setOrderId(saleOrderInfo.getOrderId());
                        queryPayPurchaseOrderInfoReqBOs.add(queryPayPurchaseOrderInfo);
                        queryPayPurchaseOrderInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);
                        queryPayPurchaseOrderInfoReqBO.setOperUnitNo(saleOrderInfo.getOperUnitNo());
                        queryPayPurchaseOrderInfoReqBO.setPurchaseNo(saleOrderInfo.getPurchaseNo());
                        // The company id is the purchaser number, not the operating unit.
                        queryPayPurchaseOrderInfoReqBO.setCompanyId(saleOrderInfo.getPurchaseNo());
                        // The flag is "1" here and "0" in antoApplyMaoyi, the other caller of
                        // invoiceApplySponsor in this class.
                        queryPayPurchaseOrderInfoReqBO.setIsProfessionalOrgExt("1");
                        queryPayPurchaseOrderInfoReqBO.setSource(Long.valueOf(saleOrderInfo.getSource()));
                        queryPayPurchaseOrderInfoReqBO.setBusiModel(saleOrderInfo.getBusiModel());
                        // Marks the request as coming from the automatic task rather than from a
                        // user action.
                        queryPayPurchaseOrderInfoReqBO.setIsAutoTask("1");
                        queryPayPurchaseOrderInfoReqBO.setOrderId(saleOrderInfo.getOrderId());
                        queryPayPurchaseOrderInfoReqBO.setInspectionId(saleOrderInfo.getInspectionId());
                        // The purchaser recorded on the order acts as the requesting user.
                        queryPayPurchaseOrderInfoReqBO.setUserId(saleOrderInfo.getPurchaserId());
                        // The returned object is not read here, so only an exception counts as a
                        // failure for this order.
                        purchaseInvoiceApplySponsorService.invoiceApplySponsor(queryPayPurchaseOrderInfoReqBO);
                    } else {
                        // One purchase order code per notification, so each order is notified on
                        // its own even when several share a purchaser.
                        List<String> orderCodes = new ArrayList<>();
                        orderCodes.add(saleOrderInfo.getPurchaseOrderCode());
                        InvoiceHeaderVO invoiceInfo = new InvoiceHeaderVO();
                        InvoiceMailAddrInfoVO mailAddrInfo = new InvoiceMailAddrInfoVO();
                        // The invoice header is mapped field by field because several names differ
                        // on the order, such as invoceName to invoiceTitle, taxNo to taxpayerId
                        // and bankAcctNo to account.
                        invoiceInfo.setInvoiceTitle(saleOrderInfo.getInvoceName());
                        invoiceInfo.setTaxpayerId(saleOrderInfo.getTaxNo());
                        invoiceInfo.setAddress(saleOrderInfo.getAddr());
                        invoiceInfo.setPhone(saleOrderInfo.getPhone());
                        invoiceInfo.setBank(saleOrderInfo.getBankName());
                        invoiceInfo.setAccount(saleOrderInfo.getBankAcctNo());
                        invoiceInfo.setInvoiceId(String.valueOf(saleOrderInfo.getInvoiceId()));
                        invoiceInfo.setInvoiceType(saleOrderInfo.getInvoiceType());
                        // The mailing company is the purchaser organization name held on the
                        // order.
                        mailAddrInfo.setCompany(saleOrderInfo.getPurchaserOrgName());
                        mailAddrInfo.setName(saleOrderInfo.getName());
                        mailAddrInfo.setProvince(saleOrderInfo.getProvince());
                        mailAddrInfo.setCity(saleOrderInfo.getCity());
                        mailAddrInfo.setCounty(saleOrderInfo.getCounty());
                        mailAddrInfo.setTown(saleOrderInfo.getTown());
                        // Each region id is copied only when the order has one, so a missing id
                        // leaves that field unset.
                        if (saleOrderInfo.getProvId() != null) {
                            mailAddrInfo.setProvId(saleOrderInfo.getProvId());
                        }
                        if (saleOrderInfo.getCityId() != null) {
                            mailAddrInfo.setCityId(saleOrderInfo.getCityId());
                        }
                        if (saleOrderInfo.getCountyId() != null) {
                            mailAddrInfo.setCountyId(saleOrderInfo.getCountyId());
                        }
                        if (saleOrderInfo.getTownId() != null) {
                            mailAddrInfo.setTownId(saleOrderInfo.getTownId());
                        }
                        mailAddrInfo.setAddrDesc(saleOrderInfo.getAddrDesc());
                        mailAddrInfo.setPostCode(saleOrderInfo.getPostCode());
                        // The mobile number is preferred as the contact number. The landline
                        // always goes to specialPlane as well.
                        if (StringUtils.isEmpty(saleOrderInfo.getMobile())) {
                            mailAddrInfo.setTel(saleOrderInfo.getTel());
                        } else {
                            mailAddrInfo.setTel(saleOrderInfo.getMobile());
                        }
                        mailAddrInfo.setSpecialPlane(saleOrderInfo.getTel());
                        // The request starts as a copy of the incoming job request and then
                        // receives the order-specific fields.
                        BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                        // Request fields are copied first, so the explicit setters below override
                        // any field with the same name. Moving the copy after them would undo
                        // those values.
                        BeanUtils.copyProperties(reqBO, busiNotificationReqBO);
                        busiNotificationReqBO.setUserId(saleOrderInfo.getPurchaserId());
                        // Fixed operator name recorded on every notification from this task.
                        busiNotificationReqBO.setName("撮合定时任务");
                        busiNotificationReqBO.setCompanyId(saleOrderInfo.getPurchaseNo());
                        // Grouping and selection flags are fixed, and the orders covered are just
                        // those in the one-element orderCodes.
                        busiNotificationReqBO.setGroupWay("purchaseUnitGroup");
                        busiNotificationReqBO.setSelectAllFlag("Y");
                        busiNotificationReqBO.setOrderCodes(orderCodes);
                        // These fixed limits are sent unchanged on every request from this task.
                        busiNotificationReqBO.setMaxOrderAmt("400");
                        busiNotificationReqBO.setMaxOrderNumber(300);
                        busiNotificationReqBO.setPurchaseSaleType("0");
                        busiNotificationReqBO.setSource(saleOrderInfo.getSource());
                        busiNotificationReqBO.setSupplierNo(saleOrderInfo.getSupplierNo());
                        busiNotificationReqBO.setInvoiceInfo(invoiceInfo);
                        busiNotificationReqBO.setMailAddrInfo(mailAddrInfo);
                        // This is cleared after the copy, so a value sent in the request never
                        // reaches makeNotify.
                        busiNotificationReqBO.setIsByApply(null);
                        // orgId and companyId both take the purchaser number of the order.
                        busiNotificationReqBO.setOrgId(saleOrderInfo.getPurchaseNo());
                        // The purchase order code is reused as the invoice remark.
                        busiNotificationReqBO.setInvoiceRemark(saleOrderInfo.getPurchaseOrderCode());
                        // As in the other branch, the response is not read, so only an exception
                        // marks this order as failed.
                        busiNotificationService.makeNotify(busiNotificationReqBO);
                    }
                } catch (Exception e) {
                    // A failed order is logged with its id and the loop moves on to the next
                    // order.
                    logger.error(saleOrderInfo.getOrderId() + "对账失败", e);
                }
            }
        }


        // Set even when every order failed. Only an exception outside the loop, such as one from a
        // malformed supplier id or from the mapper, stops this line from running.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

    /**
     * 贸易-自动开票定时任务
     */
    @PostMapping(value = "antoApplyMaoyi")
    public PfscExtRspBaseBO antoApplyMaoyi() {
        // Only a fixed start text is logged, as this endpoint takes no request body.
        if (logger.isDebugEnabled()) {
            logger.debug("定时任务开始");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Cut-off handling is the same as in the matchmaking task, but it reads myAutoOrderDate.
        Date orderDate = null;
        if (!StringUtils.isEmpty(this.myAutoOrderDate)) {
            orderDate = DateUtil.strToDate(this.myAutoOrderDate, "yyyy-MM-dd");
        }
        List<Long> supplierIds = new ArrayList<>();
        // Parsed with the same rules as supplierId, so a space or a leading comma in mySupplierId
        // fails the whole call before any order is read.
        if (!StringUtils.isEmpty(this.mySupplierId)) {
            if (this.mySupplierId.contains(",")) {
                String[] supStr = this.mySupplierId.split(",");
                for (String str : supStr) {
                    supplierIds.add(Long.parseLong(str));
                }
            } else {
                supplierIds.add(Long.parseLong(this.mySupplierId));
            }
        }
        // Unlike the matchmaking task there is no test mode. Orders come from the sale order
        // table, bounded by myLimitNum.
        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListByFirmCreateTime(this.myLimitNum, supplierIds, orderDate);
        // Nothing is done when the mapper returns null or an empty list, and success is still
        // answered.
        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                try {
                    // This one-entry list is shared: the sponsor request and, on success, the bill
                    // apply info both carry the same list object.
                    List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = new ArrayList<>();
                    QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo = new QueryPayPurchaseOrderInfoReqBO();
                    queryPayPurchaseOrderInfo.setInspectionId(saleOrderInfo.getInspectionId());
                    queryPayPurchaseOrderInfo.setOrderId(saleOrderInfo.getOrderId());
                    // The sale order code is stored in the entry's purchaseOrderCode field.
                    queryPayPurchaseOrderInfo.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
                    queryPayPurchaseOrderInfoReqBOs.add(queryPayPurchaseOrderInfo);
                    // This stays true only when the create call chosen below answers "0000". Any
                    // other code skips adding bill apply info and writes no log line.
                    Boolean isApply = true;
                    // Starts as empty text, so the later setters never receive null even when no
                    // account is found.
                    String purchaseProjectName = "";
                    UmcQryEnterpriseAccountListAbilityReqBO accountListAbilityReqBO = new UmcQryEnterpriseAccountListAbilityReqBO();
                    List<Long> accountIds = new ArrayList<>();
                    // The purchase project id is passed as the single enterprise account id to
                    // look up.
                    accountIds.add(saleOrderInfo.getPurchaseProjectId());
                    accountListAbilityReqBO.setInAccountIds(accountIds);
                    // The project name is the first account returned for the purchase project id.
                    // With no rows it stays "", and that empty text is sent both as the project
                    // name and as strPurchaseProjectId.
                    UmcRspListBO<UmcEnterpriseAccountAbilityBO> abilityBOUmcRspListBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(accountListAbilityReqBO);
                    List<UmcEnterpriseAccountAbilityBO> rspListBORows = abilityBOUmcRspListBO == null ? null : abilityBOUmcRspListBO.getRows();
                    if (abilityBOUmcRspListBO != null && !CollectionUtils.isEmpty(rspListBORows)) {
                        // Only the first row is read when several accounts come back.
                        purchaseProjectName = rspListBORows.get(0).getAccountName();
                    }
                    // This uses the same split on source "2" as the matchmaking task. Here "2"
                    // goes to applyCreateNotification and every other source to
                    // invoiceApplySponsor.
                    if ("2".equals(saleOrderInfo.getSource())) {
                        List<String> orderCodes = new ArrayList<>();
                        // The notification covers just this order's sale order code.
                        orderCodes.add(saleOrderInfo.getSaleOrderCode());
                        BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                        busiNotificationReqBO.setOrderCodes(orderCodes);
                        // Unlike the matchmaking notification, no invoice header or mailing
                        // address is set here. The request carries only order, purchaser, project
                        // and supplier identity.
                        busiNotificationReqBO.setOperUnitNo(saleOrderInfo.getOperUnitNo());
                        busiNotificationReqBO.setSupplierNo(saleOrderInfo.getSupplierNo());
                        busiNotificationReqBO.setSource(saleOrderInfo.getSource());
                        // No user is attached to this automatic call.
                        busiNotificationReqBO.setUserId(null);
                        busiNotificationReqBO.setName("定时任务");
                        busiNotificationReqBO.setPurchaseNo(saleOrderInfo.getPurchaseNo());
                        busiNotificationReqBO.setPurchaseName(saleOrderInfo.getPurchaseName());
                        busiNotificationReqBO.setPurchaseProjectId(saleOrderInfo.getPurchaseProjectId());
                        busiNotificationReqBO.setPurchaseProjectName(purchaseProjectName);
                        // The sale order code is reused as the invoice remark.
                        busiNotificationReqBO.setInvoiceRemark(saleOrderInfo.getSaleOrderCode());
                        busiNotificationReqBO.setSupplierName(saleOrderInfo.getSupplierName());
                        BusiNotificationRspBO busiNotificationRspBO = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                        // A null response throws at this line, and the catch then logs the order
                        // by its sale order code.
                        if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                            isApply = false;
                        }
                    } else {
                        QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = new QueryPayPurchaseOrderInfoReqBO();
                        queryPayPurchaseOrderInfoReqBO.setSupplierNo(saleOrderInfo.getSupplierNo());
                        // The supplier name is passed here, which the matchmaking sponsor request
                        // does not set.
                        queryPayPurchaseOrderInfoReqBO.setSupplierName(saleOrderInfo.getSupplierName());
                        // This entry list, unlike the matchmaking one, also carries the sale order
                        // code as purchaseOrderCode.
                        queryPayPurchaseOrderInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);
                        queryPayPurchaseOrderInfoReqBO.setOperUnitNo(saleOrderInfo.getOperUnitNo());
                        // The company id here is the operating unit number, whereas the
                        // matchmaking task uses the purchaser number.
                        queryPayPurchaseOrderInfoReqBO.setCompanyId(saleOrderInfo.getOperUnitNo());
                        // Long.valueOf throws on a null or non-numeric source, so such an order
                        // never reaches the sponsor call.
                        queryPayPurchaseOrderInfoReqBO.setSource(Long.valueOf(saleOrderInfo.getSource()));
                        queryPayPurchaseOrderInfoReqBO.setIsProfessionalOrgExt("0");
                        BusiReconcilitionRspBO busiReconcilitionRspBO = purchaseInvoiceApplySponsorService.invoiceApplySponsor(queryPayPurchaseOrderInfoReqBO);
                        if (!"0000".equals(busiReconcilitionRspBO.getRespCode())) {
                            isApply = false;
                        }
                    }
                    if (isApply) {
                        // Built only after a successful create call, from the same order row used
                        // for that call.
                        AddBillApplyInfoReqBO addBillApplyInfoReqBO = new AddBillApplyInfoReqBO();
                        // Every matching field is copied from the order first. The setters after
                        // it then override the fields whose names differ on the order, plus phone
                        // and invoice id.
                        BeanUtils.copyProperties(saleOrderInfo, addBillApplyInfoReqBO);
                        // Integer.parseInt throws on a null or non-numeric source, and the catch
                        // then drops this order.
                        addBillApplyInfoReqBO.setSource(Integer.parseInt(saleOrderInfo.getSource()));
                        InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
                        // The header starts as a copy of the order fields whose names match. The
                        // setters below then fill the fields whose names differ.
                        BeanUtils.copyProperties(saleOrderInfo, invoiceHeaderVO);

                        invoiceHeaderVO.setInvoiceTitle(saleOrderInfo.getInvoceName());
                        invoiceHeaderVO.setTaxpayerId(saleOrderInfo.getTaxNo());
                        invoiceHeaderVO.setAddress(saleOrderInfo.getAddr());
                        invoiceHeaderVO.setBank(saleOrderInfo.getBankName());
                        invoiceHeaderVO.setAccount(saleOrderInfo.getBankAcctNo());
                        invoiceHeaderVO.setPhone(saleOrderInfo.getPhone());
                        // A null invoice id leaves the field unset here. The matchmaking tasks
                        // pass String.valueOf of it instead, which yields the text "null".
                        if (saleOrderInfo.getInvoiceId() != null) {
                            invoiceHeaderVO.setInvoiceId(saleOrderInfo.getInvoiceId().toString());
                        }
                        addBillApplyInfoReqBO.setInvoiceInfo(invoiceHeaderVO);
                        // The mailing address has no explicit mapping, so it takes only the order
                        // fields whose names match those of the address object.
                        InvoiceMailAddrInfoVO invoiceMailAddrInfoVO = new InvoiceMailAddrInfoVO();
                        BeanUtils.copyProperties(saleOrderInfo, invoiceMailAddrInfoVO);
                        addBillApplyInfoReqBO.setMailAddrInfo(invoiceMailAddrInfoVO);
                        addBillApplyInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);

                        // The application amount is the order amount, with no adjustment.
                        addBillApplyInfoReqBO.setAmt(saleOrderInfo.getOrderAmt());

                        // strPurchaseProjectId receives the project name, not the id.
                        addBillApplyInfoReqBO.setStrPurchaseProjectId(purchaseProjectName);
                        // Its result is not inspected, and an exception here is logged by the
                        // catch below.
                        billApplyInfoService.addBillApplyInfo(addBillApplyInfoReqBO);
                    }
                } catch (Exception e) {
                    // Failures are keyed by sale order code here, whereas the matchmaking task
                    // logs the order id.
                    logger.error(saleOrderInfo.getSaleOrderCode() + "贸易自动开票失败", e);
                }
            }
        }

        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

    /**
     * Employee-welfare activity task. For each activity in status 5 or 6 that has an invoice
     * header chosen, it raises one bill application covering all its reconciled orders. It then
     * marks those orders as applied.
     */
    @PostMapping(value = "antoApplyActive")
    public PfscExtRspBaseBO antoApplyActive() {
        if (logger.isDebugEnabled()) {
            logger.debug("定时任务开始");
        }
        // Its success code is set after the loop, whatever happened to each activity.
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
        // Only activities in these two status values are fetched. Any other status never reaches
        // the loop.
        List<Integer> activeStatus = new ArrayList<>();
        activeStatus.add(5);
        activeStatus.add(6);
        actQryActiveListAbilityReqBO.setActiveStatuss(activeStatus);
        ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
        // Logs the number of activities fetched, printing 0 when the response or its rows are
        // null.
        logger.info("员工福利活动开票，查询活动结果：" + (actQryActiveListAbilityRspBO == null || actQryActiveListAbilityRspBO.getRows() == null ? 0 : actQryActiveListAbilityRspBO.getRows().size()));
        if (actQryActiveListAbilityRspBO != null && actQryActiveListAbilityRspBO.getRows() != null && actQryActiveListAbilityRspBO.getRows().size() > 0) {
            for (ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()) {
                // Each activity has its own try, so one failure leaves the others untouched. An
                // activity with an empty activeField4 is passed over with no log line.
                try {
                    //已选择发票抬头
                    if (!StringUtils.isEmpty(activitiesBO.getActiveField4())) {
                        // Query probe on which only activityId and reconciliationStatus are set
                        // before it goes to the mapper.
                        SaleOrderInfo info = new SaleOrderInfo();
                        info.setActivityId(activitiesBO.getActiveId());
                        // Only orders with reconciliation status "1" belong to the application.
                        info.setReconciliationStatus("1");
                        List<SaleOrderInfo> saleOrderInfoRest = saleOrderInfoMapper.getListBySaleApplyNo(info);
                        if (CollectionUtils.isEmpty(saleOrderInfoRest)) {
                            // The activity is skipped, not counted as failed, and no application
                            // or status update is made for it.
                            logger.info("活动ID为" + activitiesBO.getActiveId() + "的订单不存在!");
                            continue;
                        }
                        //存在订单业务模式为撮合模式时，跳过开票申请
                        if (saleOrderInfoRest.stream().map(SaleOrderInfo::getBusiModel).filter(Objects::nonNull).distinct().anyMatch(BusiModel.MATCH_UP_MODEL.getCode()::equals)) {
                            logger.error("活动ID为" + activitiesBO.getActiveId() + "的订单存在撮合的订单,跳过开票申请");
                            continue;
                        }
                        // If the header lookup returns nothing, both objects stay empty and the
                        // application is still submitted with them.
                        InvoiceHeaderVO invoiceInfo = new InvoiceHeaderVO();
                        InvoiceMailAddrInfoVO mailAddrInfo = new InvoiceMailAddrInfoVO();
                        // 查询发票抬头
                        UmcQryAccountInvoiceDetailAbilityReqBO umcQryAccountInvoiceDetailAbilityReqBO = new UmcQryAccountInvoiceDetailAbilityReqBO();
                        // A non-numeric activeField4 throws here. The catch then logs the failure,
                        // and no application is made for the activity.
                        umcQryAccountInvoiceDetailAbilityReqBO.setInvoiceId(Long.parseLong(activitiesBO.getActiveField4()));
                        UmcQryAccountInvoiceDetailAbilityRspBO umcQryAccountInvoiceDetailAbilityRspBO = umcQryAccountInvoiceDetailAbilityService.qryAccountInvoiceDetail(umcQryAccountInvoiceDetailAbilityReqBO);
                        // The detail response itself must not be null, or this call throws before
                        // any header field is read.
                        UmcAccountInvoiceDetailAbilityBO umcAccountInvoiceBO = umcQryAccountInvoiceDetailAbilityRspBO.getUmcAccountInvoiceBO();
                        if (umcAccountInvoiceBO != null) {
                            invoiceInfo.setInvoiceTitle(umcAccountInvoiceBO.getInvoiceTitle());
                            invoiceInfo.setTaxpayerId(umcAccountInvoiceBO.getTaxpayerId());
                            invoiceInfo.setAddress(umcAccountInvoiceBO.getAddress());
                            invoiceInfo.setPhone(umcAccountInvoiceBO.getPhone());
                            invoiceInfo.setBank(umcAccountInvoiceBO.getBank());
                            invoiceInfo.setAccount(umcAccountInvoiceBO.getAccount());
                            // String.valueOf turns the id into text, so a null id becomes the text
                            // "null".
                            invoiceInfo.setInvoiceId(String.valueOf(umcAccountInvoiceBO.getInvoiceId()));
                            // Type "00" maps to 0. Any other value, null included, maps to 2.
                            if ("00".equals(umcAccountInvoiceBO.getInvoiceType())) {
                                invoiceInfo.setInvoiceType(0);
                            } else {
                                invoiceInfo.setInvoiceType(2);
                            }
                            invoiceInfo.setAccountId(String.valueOf(umcAccountInvoiceBO.getAccountId()));
                            invoiceInfo.setAccountName(umcAccountInvoiceBO.getAccountName());
                            // Status and delete status are copied as they stand, and no filtering
                            // on them happens here.
                            invoiceInfo.setStatus(umcAccountInvoiceBO.getStatus());
                            invoiceInfo.setDelStatus(umcAccountInvoiceBO.getDelStatus());
                            UmcQryInvoiceAddressListAbilityReqBO abilityReqBO = new UmcQryInvoiceAddressListAbilityReqBO();
                            // Addresses are looked up by the header's organization, not by the
                            // activity or its orders.
                            abilityReqBO.setOrgIdWeb(umcAccountInvoiceBO.getOrgId());
                            UmcQryInvoiceAddressListAbilityRspBO umcQryInvoiceAddressListAbilityRspBO =
                                    umcQryInvoiceAddressListAbilityService.qryInvoiceAddressList(abilityReqBO);
                            UmcInvoiceAddressBO umcInvoiceAddressBO = null;
                            // isEmpty also treats a null row list as empty, so then no address is
                            // chosen and the mailing info is sent empty.
                            if (!CollectionUtils.isEmpty(umcQryInvoiceAddressListAbilityRspBO.getRows())) {
                                // When set, activeField6 names the address id to use. If no row
                                // matches, no address is taken and the mail info stays empty. When
                                // it is blank, the organization's first address is used.
                                if (!StringUtils.isBlank(activitiesBO.getActiveField6())) {
                                    for (UmcInvoiceAddressBO invoiceAddressBO : umcQryInvoiceAddressListAbilityRspBO.getRows()) {
                                        // Ids are compared as text, so an activeField6 of "15"
                                        // matches an address whose id prints as "15".
                                        if (activitiesBO.getActiveField6().equals(invoiceAddressBO.getId().toString())) {
                                            logger.info("员工福利活动开票，查询发票邮寄地址:{}", JSON.toJSONString(invoiceAddressBO));
                                            umcInvoiceAddressBO = invoiceAddressBO;
                                            break;
                                        }
                                    }
                                } else {
                                    // Because isBlank also counts whitespace as blank, a
                                    // whitespace-only activeField6 takes this first-address path
                                    // too.
                                    umcInvoiceAddressBO = umcQryInvoiceAddressListAbilityRspBO.getRows().get(0);
                                }
                            }
                            if (umcInvoiceAddressBO != null) {
                                mailAddrInfo.setCompany(umcInvoiceAddressBO.getCompanyName());
                                mailAddrInfo.setName(umcInvoiceAddressBO.getContactNameWeb());
                                mailAddrInfo.setProvince(umcInvoiceAddressBO.getProvinceName());
                                mailAddrInfo.setCity(umcInvoiceAddressBO.getCityName());
                                mailAddrInfo.setCounty(umcInvoiceAddressBO.getCountyName());
                                mailAddrInfo.setTown(umcInvoiceAddressBO.getTownName());
                                // Each region id is converted to Long only when present, and null
                                // ids leave those fields unset.
                                if (umcInvoiceAddressBO.getProvinceId() != null) {
                                    mailAddrInfo.setProvId(Long.valueOf(umcInvoiceAddressBO.getProvinceId()));
                                }
                                if (umcInvoiceAddressBO.getCityId() != null) {
                                    mailAddrInfo.setCityId(Long.valueOf(umcInvoiceAddressBO.getCityId()));
                                }
                                if (umcInvoiceAddressBO.getCountyId() != null) {
                                    mailAddrInfo.setCountyId(Long.valueOf(umcInvoiceAddressBO.getCountyId()));
                                }
                                // The town id is text. An empty string is skipped because
                                // Long.valueOf("") would throw.
                                if (umcInvoiceAddressBO.getTownId() != null && !"".equals(umcInvoiceAddressBO.getTownId())) {
                                    mailAddrInfo.setTownId(Long.valueOf(umcInvoiceAddressBO.getTownId()));
                                }
                                mailAddrInfo.setAddrDesc(umcInvoiceAddressBO.getAddrDesc());
                                mailAddrInfo.setPostCode(umcInvoiceAddressBO.getPostCode());
                                // Unlike the order-based tasks, the contact number comes from tel
                                // alone, with no preference for a mobile number.
                                mailAddrInfo.setTel(umcInvoiceAddressBO.getTel());
                                mailAddrInfo.setSpecialPlane(umcInvoiceAddressBO.getSpecialPlane());
                            }
                        }
                        AddBillApplyInfoReqBO addBillApplyInfoReqBO = new AddBillApplyInfoReqBO();
                        // The application is tied to the activity itself rather than to a list of
                        // orders.
                        addBillApplyInfoReqBO.setActivityId(activitiesBO.getActiveId());
                        addBillApplyInfoReqBO.setInvoiceInfo(invoiceInfo);
                        addBillApplyInfoReqBO.setMailAddrInfo(mailAddrInfo);
                        // Purchaser fields come from the first order, so all orders of one
                        // activity are treated as belonging to one purchaser.
                        addBillApplyInfoReqBO.setPurchaseNo(saleOrderInfoRest.get(0).getPurchaseNo());
                        addBillApplyInfoReqBO.setPurchaseName(saleOrderInfoRest.get(0).getPurchaseName());
                        // The same fixed label is used as both name and username.
                        addBillApplyInfoReqBO.setName("员工福利定时任务");
                        addBillApplyInfoReqBO.setUsername("员工福利定时任务");
                        // createLoginId is parsed as a member id. When the lookup returns no user,
                        // userId stays unset.
                        if (!StringUtils.isEmpty(activitiesBO.getCreateLoginId())) {
                            UmcMemUseReqBO umcMemUseReqBO = new UmcMemUseReqBO();
                            // A non-numeric createLoginId throws here, so the activity fails
                            // before its application is submitted and no order is marked.
                            umcMemUseReqBO.setMemId(Long.parseLong(activitiesBO.getCreateLoginId()));
                            com.zenronix.umc.base.bo.UmcRspListBO<MemUserBO> userBOUmcRspListBO = umcMemUserManageService.queryMemUserList(umcMemUseReqBO);
                            if (userBOUmcRspListBO != null && !CollectionUtils.isEmpty(userBOUmcRspListBO.getRows())) {
                                // When several users match, the first one's id is taken.
                                addBillApplyInfoReqBO.setUserId(userBOUmcRspListBO.getRows().get(0).getUsreId());
                            }
                        }
                        // companyId repeats the first order's purchaser number.
                        addBillApplyInfoReqBO.setCompanyId(saleOrderInfoRest.get(0).getPurchaseNo());
                        // Flags the application as raised automatically.
                        addBillApplyInfoReqBO.setAutoBillFlag(YesNo.YES.getCode());
                        // The application is created before any order status changes. If this call
                        // throws, no order is marked. If an update batch below throws, earlier
                        // batches stay marked and later ones do not.
                        billApplyInfoService.ActAddBillApplyInfo(addBillApplyInfoReqBO);
                        //update订单状态
                        if (!CollectionUtils.isEmpty(saleOrderInfoRest)) {
                            // Null and duplicate order ids are dropped, so each order is updated
                            // once.
                            List<Long> orderIds = saleOrderInfoRest.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                            // Each non-empty sublist returned by batchList with size 500 becomes
                            // one update call.
                            for (List<Long> orderIdList : ListUtil.batchList(orderIds, 500)) {
                                if (!CollectionUtils.isEmpty(orderIdList)) {
                                    UocPebUpdateBillStatusReqBO billStatusReqBO = new UocPebUpdateBillStatusReqBO();
                                    billStatusReqBO.setOrderIds(orderIdList);
                                    // Every batch is given the APPLIED state.
                                    billStatusReqBO.setBillState(Integer.valueOf(OrderStatus.APPLIED.getCode()));
                                    fscUocPebUpdateBillStatusExternalService.updateBillStatus(billStatusReqBO);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // The log carries no activity id, so failing activities can be told apart only
                    // by the stack trace.
                    logger.error("自动开票失败", e);
                }
            }
        }
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");

        return pfscExtRspBaseBO;
    }


    /**
     * Builds and submits an activity bill application for one activity through
     * activityBillApplyInfoService. It returns an empty response when no header id is set or the
     * header is not found. It returns "0001" when the address query does not yield rows. The first
     * address is always taken, with no matching on activeField6.
     */
    private PfscExtRspBaseBO addApply(ActivitiesBO activitiesBO) {
        // Returned as it stands, with no code set, on every path except the address failure.
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        //已选择发票抬头
        if (!StringUtils.isEmpty(activitiesBO.getActiveField4())) {
            InvoiceHeaderVO invoiceInfo = new InvoiceHeaderVO();
            InvoiceMailAddrInfoVO mailAddrInfo = new InvoiceMailAddrInfoVO();
            // 查询发票抬头
            UmcQryAccountInvoiceDetailAbilityReqBO umcQryAccountInvoiceDetailAbilityReqBO = new UmcQryAccountInvoiceDetailAbilityReqBO();
            // A non-numeric header id throws here. Nothing in this method catches it, so the
            // exception goes to the caller.
            umcQryAccountInvoiceDetailAbilityReqBO.setInvoiceId(Long.parseLong(activitiesBO.getActiveField4()));
            UmcQryAccountInvoiceDetailAbilityRspBO umcQryAccountInvoiceDetailAbilityRspBO = umcQryAccountInvoiceDetailAbilityService.qryAccountInvoiceDetail(umcQryAccountInvoiceDetailAbilityReqBO);
            UmcAccountInvoiceDetailAbilityBO umcAccountInvoiceBO = umcQryAccountInvoiceDetailAbilityRspBO.getUmcAccountInvoiceBO();
            // When no header is found, the method goes on to the final return and submits nothing.
            if (umcAccountInvoiceBO != null) {
                invoiceInfo.setInvoiceTitle(umcAccountInvoiceBO.getInvoiceTitle());
                invoiceInfo.setTaxpayerId(umcAccountInvoiceBO.getTaxpayerId());
                invoiceInfo.setAddress(umcAccountInvoiceBO.getAddress());
                invoiceInfo.setPhone(umcAccountInvoiceBO.getPhone());
                invoiceInfo.setBank(umcAccountInvoiceBO.getBank());
                invoiceInfo.setAccount(umcAccountInvoiceBO.getAccount());
                invoiceInfo.setInvoiceId(String.valueOf(umcAccountInvoiceBO.getInvoiceId()));
                if ("00".equals(umcAccountInvoiceBO.getInvoiceType())) {
                    invoiceInfo.setInvoiceType(0);
                } else {
                    invoiceInfo.setInvoiceType(2);
                }
                invoiceInfo.setAccountId(String.valueOf(umcAccountInvoiceBO.getAccountId()));
                invoiceInfo.setAccountName(umcAccountInvoiceBO.getAccountName());
                invoiceInfo.setStatus(umcAccountInvoiceBO.getStatus());
                invoiceInfo.setDelStatus(umcAccountInvoiceBO.getDelStatus());
                UmcQryInvoiceAddressListAbilityReqBO abilityReqBO = new UmcQryInvoiceAddressListAbilityReqBO();
                abilityReqBO.setOrgIdWeb(umcAccountInvoiceBO.getOrgId());
                UmcQryInvoiceAddressListAbilityRspBO umcQryInvoiceAddressListAbilityRspBO =
                        umcQryInvoiceAddressListAbilityService.qryInvoiceAddressList(abilityReqBO);
                if (!umcQryInvoiceAddressListAbilityRspBO.getRespCode().equals("0000") || null == umcQryInvoiceAddressListAbilityRspBO || umcQryInvoiceAddressListAbilityRspBO.getRows().isEmpty()) {
                    // This return comes before the application and every order update, so a failed
                    // address lookup changes nothing.
                    rspBO.setRespCode("0001");
                    rspBO.setRespDesc("查询员工福利开票查询邮寄地址失败！");
                    return rspBO;
                }
                UmcInvoiceAddressBO umcInvoiceAddressBO = umcQryInvoiceAddressListAbilityRspBO.getRows().get(0);
                mailAddrInfo.setCompany(umcInvoiceAddressBO.getCompanyName());
                mailAddrInfo.setName(umcInvoiceAddressBO.getContactNameWeb());
                mailAddrInfo.setProvince(umcInvoiceAddressBO.getProvinceName());
                mailAddrInfo.setCity(umcInvoiceAddressBO.getCityName());
                mailAddrInfo.setCounty(umcInvoiceAddressBO.getCountyName());
                mailAddrInfo.setTown(umcInvoiceAddressBO.getTownName());
                if (umcInvoiceAddressBO.getProvinceId() != null) {
                    mailAddrInfo.setProvId(Long.valueOf(umcInvoiceAddressBO.getProvinceId()));
                }
                if (umcInvoiceAddressBO.getCityId() != null) {
                    mailAddrInfo.setCityId(Long.valueOf(umcInvoiceAddressBO.getCityId()));
                }
                if (umcInvoiceAddressBO.getCountyId() != null) {
                    mailAddrInfo.setCountyId(Long.valueOf(umcInvoiceAddressBO.getCountyId()));
                }
                if (umcInvoiceAddressBO.getTownId() != null && !"".equals(umcInvoiceAddressBO.getTownId())) {
                    mailAddrInfo.setTownId(Long.valueOf(umcInvoiceAddressBO.getTownId()));
                }
                mailAddrInfo.setAddrDesc(umcInvoiceAddressBO.getAddrDesc());
                mailAddrInfo.setPostCode(umcInvoiceAddressBO.getPostCode());
                mailAddrInfo.setTel(umcInvoiceAddressBO.getTel());
                mailAddrInfo.setSpecialPlane(umcInvoiceAddressBO.getSpecialPlane());
                AddBillApplyInfoReqBO addBillApplyInfoReqBO = new AddBillApplyInfoReqBO();
                addBillApplyInfoReqBO.setMailAddrInfo(mailAddrInfo);
                addBillApplyInfoReqBO.setInvoiceInfo(invoiceInfo);
                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                saleOrderInfoVO.setActivityId(activitiesBO.getActiveId());
                // Orders are selected by activity id alone, so no reconciliation status filter
                // applies here, unlike antoApplyActive.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListPageJoinActivity(saleOrderInfoVO);
                // With no orders the purchaser fields stay unset, but the application is still
                // submitted.
                if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                    addBillApplyInfoReqBO.setPurchaseNo(saleOrderInfos.get(0).getPurchaseNo());
                    addBillApplyInfoReqBO.setPurchaseName(saleOrderInfos.get(0).getPurchaseName());
                    // Unlike antoApplyActive, the purchase project id is also taken from the first
                    // order.
                    addBillApplyInfoReqBO.setPurchaseProjectId(saleOrderInfos.get(0).getPurchaseProjectId());
                }
                //待插入表中的活动ID
                List<Long> activityIds = new ArrayList<>();
                activityIds.add(activitiesBO.getActiveId());
                addBillApplyInfoReqBO.setActivityIds(activityIds);
                // The username is the only operator field set, and no name or user id is filled
                // in.
                addBillApplyInfoReqBO.setUsername("员工福利开票定时任务");
                // Submission comes before the status updates, so an exception here leaves every
                // order unmarked and reaches the caller.
                activityBillApplyInfoService.addBillApplyInfo(addBillApplyInfoReqBO);
                //update订单状态
                if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                    // Null order ids are dropped and each remaining id is kept once before
                    // batching.
                    List<Long> orderIds = saleOrderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                    for (List<Long> orderIdList : ListUtil.batchList(orderIds, 500)) {
                        if (!CollectionUtils.isEmpty(orderIdList)) {
                            UocPebUpdateBillStatusReqBO billStatusReqBO = new UocPebUpdateBillStatusReqBO();
                            billStatusReqBO.setOrderIds(orderIdList);
                            billStatusReqBO.setBillState(Integer.valueOf(OrderStatus.APPLIED.getCode()));
                            fscUocPebUpdateBillStatusExternalService.updateBillStatus(billStatusReqBO);
                        }
                    }
                }
            }
            // After a successful submission the response still carries no code.
            return rspBO;
        }
        return rspBO;
    }


    /**
     * Matchmaking task with per-purchaser invoice-day rules. It collects orders first from enabled
     * exception entries, then from the default rule. For each order it generates a notification,
     * informs e-commerce for that source, and pushes a message.
     */
    @PostMapping("antoNotifiBymatchmakingPatternNew")
    public PfscExtRspBaseBO antoNotifiBymatchmakingPatternNew(@RequestBody AntoNotifiBymatchmakingPatternReq reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("撮合自动开票定时任务开始:" + JSON.toJSONString(reqBO));
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Filled either by the test lookup or by the rule queries below.
        List<SaleOrderInfo> saleOrderInfos = new ArrayList<>();
        Date orderDate = null;
        // The cut-off date and supplier ids use the same properties and the same parsing as
        // antoNotifiBymatchmakingPattern.
        if (!StringUtils.isEmpty(this.autoOrderDate)) {
            orderDate = DateUtil.strToDate(this.autoOrderDate, "yyyy-MM-dd");
        }
        List<Long> supplierIds = new ArrayList<>();
        if (!StringUtils.isEmpty(this.supplierId)) {
            if (this.supplierId.contains(",")) {
                String[] supStr = this.supplierId.split(",");
                for (String str : supStr) {
                    supplierIds.add(Long.parseLong(str));
                }
            } else {
                supplierIds.add(Long.parseLong(this.supplierId));
            }
        }
        // A test run bypasses both the invoice rules and the limit.
        if (reqBO.isTestFlag()) {
            saleOrderInfos = payPurchaseOrderInfoMapper.getListByFirmCreateTimeTest(reqBO.getOrderCode());
        } else {
            // 查询配置的开票策略，优先以例外条款的单位制定的开票日为准，以外购模式默认的开票日为准
            Long needLimitNum = this.limitNum;
            // The limit is one budget shared by every query in this run. For example, with a limit
            // of 10, a first enabled exception entry returning 4 rows leaves 6, and a second
            // returning 6 leaves 0. Later entries and the default rule then query nothing.
            List<AutoInvoiceConfigExcept> configExceptList = autoInvoiceConfigMapper.queryConfigExceptByConfigId(BUSINESS_MODEL_SUBCONTRACTING);
            // Collects the purchaser of every exception entry, enabled or not and with duplicates
            // kept, so the default rule can exclude them.
            List<Long> purchaseNos = new LinkedList<>();
            for (AutoInvoiceConfigExcept configExcept : configExceptList) {
                // Entries that are disabled, or reached after the budget is spent, return no
                // orders. Their purchaser is still added to purchaseNos below, so the default rule
                // excludes that purchaser too.
                if ("1".equals(configExcept.getStatus()) && needLimitNum > 0) {
                    // In this mapper the purchaser number comes before the invoice day. The sale
                    // order mapper in antoApplyMaoyiNew takes the invoice day first.
                    List<SaleOrderInfo> list = payPurchaseOrderInfoMapper
                            .getListByFirmCreateTimeNew(needLimitNum, supplierIds, orderDate, configExcept.getPurchaseNo(), configExcept.getInvoiceDay(), null, "1");
                    if (list.size() > 0) {
                        saleOrderInfos.addAll(list);
                        needLimitNum = needLimitNum - list.size();
                    }
                }
                purchaseNos.add(configExcept.getPurchaseNo());
            }
            // The default rule runs only while budget remains, and a spent budget skips even its
            // config lookup.
            if (needLimitNum > 0) {
                // The default rule applies only when its status is "1", and it skips every
                // purchaser listed in an exception entry.
                AutoInvoiceConfigInfo configInfo = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfoById(BUSINESS_MODEL_SUBCONTRACTING);
                if (!ObjectUtils.isEmpty(configInfo) && "1".equals(configInfo.getConfigStatus())) {
                    List<SaleOrderInfo> list = payPurchaseOrderInfoMapper
                            .getListByFirmCreateTimeNew(needLimitNum, supplierIds, orderDate, null, configInfo.getInvoiceDay(), purchaseNos, "1");
                    if (list.size() > 0) {
                        saleOrderInfos.addAll(list);
                    }
                }
            }
        }
        // Test and rule-driven runs share this loop and handle each order the same way.
        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                try {
                    // A fresh request per order, so each order produces its own notification.
                    BusiGenerateNotificationReqBO busiGenerateNotificationReqBO = new BusiGenerateNotificationReqBO();
                    List<PayPurchaseOrderInfo> orderInfoList = new ArrayList<>();
                    PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                    // Each order gets its own notification request holding a single order entry.
                    payPurchaseOrderInfo.setSource(saleOrderInfo.getSource());
                    payPurchaseOrderInfo.setSupplierNo(saleOrderInfo.getSupplierNo());
                    payPurchaseOrderInfo.setSupplierName(saleOrderInfo.getSupplierName());
                    payPurchaseOrderInfo.setOperUnitNo(saleOrderInfo.getOperUnitNo());
                    payPurchaseOrderInfo.setOperUnitName(saleOrderInfo.getOperUnitName());
                    payPurchaseOrderInfo.setNoAgreeOrderCategory(saleOrderInfo.getNoAgreeOrderCategory());
                    payPurchaseOrderInfo.setPurchaseNo(saleOrderInfo.getPurchaseNo());
                    payPurchaseOrderInfo.setPurchaseName(saleOrderInfo.getPurchaseName());
                    payPurchaseOrderInfo.setBusiModel(saleOrderInfo.getBusiModel());
                    payPurchaseOrderInfo.setJdOrgId(saleOrderInfo.getJdOrgId());
                    payPurchaseOrderInfo.setExtOrderId(saleOrderInfo.getExtOrderId());
                    payPurchaseOrderInfo.setPurchaseOrderCode(saleOrderInfo.getPurchaseOrderCode());
                    payPurchaseOrderInfo.setOrderAmt(saleOrderInfo.getOrderAmt());
                    // The order and inspection ids identify the row to the notification service.
                    payPurchaseOrderInfo.setOrderId(saleOrderInfo.getOrderId());
                    payPurchaseOrderInfo.setInspectionId(saleOrderInfo.getInspectionId());
                    payPurchaseOrderInfo.setPurchaseProjectId(saleOrderInfo.getPurchaseProjectId());
                    orderInfoList.add(payPurchaseOrderInfo);
                    // The purchaser recorded on the order acts as the requesting user.
                    busiGenerateNotificationReqBO.setUserId(saleOrderInfo.getPurchaserId());
                    busiGenerateNotificationReqBO.setOrderInfoList(orderInfoList);

                    InvoiceHeaderVO invoiceInfo = new InvoiceHeaderVO();
                    InvoiceMailAddrInfoVO mailAddrInfo = new InvoiceMailAddrInfoVO();
                    // Header and mailing info are mapped as in antoNotifiBymatchmakingPattern,
                    // including the mobile number preferred over the landline for tel.
                    invoiceInfo.setInvoiceTitle(saleOrderInfo.getInvoceName());
                    invoiceInfo.setTaxpayerId(saleOrderInfo.getTaxNo());
                    invoiceInfo.setAddress(saleOrderInfo.getAddr());
                    invoiceInfo.setPhone(saleOrderInfo.getPhone());
                    invoiceInfo.setBank(saleOrderInfo.getBankName());
                    invoiceInfo.setAccount(saleOrderInfo.getBankAcctNo());
                    invoiceInfo.setInvoiceId(String.valueOf(saleOrderInfo.getInvoiceId()));
                    invoiceInfo.setInvoiceType(saleOrderInfo.getInvoiceType());
                    mailAddrInfo.setCompany(saleOrderInfo.getPurchaserOrgName());
                    mailAddrInfo.setName(saleOrderInfo.getName());
                    mailAddrInfo.setProvince(saleOrderInfo.getProvince());
                    mailAddrInfo.setCity(saleOrderInfo.getCity());
                    mailAddrInfo.setCounty(saleOrderInfo.getCounty());
                    mailAddrInfo.setTown(saleOrderInfo.getTown());
                    if (saleOrderInfo.getProvId() != null) {
                        mailAddrInfo.setProvId(saleOrderInfo.getProvId());
                    }
                    if (saleOrderInfo.getCityId() != null) {
                        mailAddrInfo.setCityId(saleOrderInfo.getCityId());
                    }
                    if (saleOrderInfo.getCountyId() != null) {
                        mailAddrInfo.setCountyId(saleOrderInfo.getCountyId());
                    }
                    if (saleOrderInfo.getTownId() != null) {
                        mailAddrInfo.setTownId(saleOrderInfo.getTownId());
                    }
                    mailAddrInfo.setAddrDesc(saleOrderInfo.getAddrDesc());
                    mailAddrInfo.setPostCode(saleOrderInfo.getPostCode());
                    if (StringUtils.isEmpty(saleOrderInfo.getMobile())) {
                        mailAddrInfo.setTel(saleOrderInfo.getTel());
                    } else {
                        mailAddrInfo.setTel(saleOrderInfo.getMobile());
                    }
                    mailAddrInfo.setSpecialPlane(saleOrderInfo.getTel());
                    // isApply 0 and remarkWay "0" are fixed for every notification this task
                    // generates.
                    busiGenerateNotificationReqBO.setIsApply(0);
                    busiGenerateNotificationReqBO.setRemarkWay("0");
                    busiGenerateNotificationReqBO.setInvoiceInfo(invoiceInfo);
                    busiGenerateNotificationReqBO.setMailAddrInfo(mailAddrInfo);
                    busiGenerateNotificationReqBO.setOrderInfoList(orderInfoList);
                    busiGenerateNotificationReqBO.setName("撮合定时任务");
                    // The response code, notification number and notification extension returned
                    // here drive the steps below.
                    BusiGenerateNotificationRspBO busiGenerateNotificationRspBO = busiGenerateNotificationService.generateNotification(busiGenerateNotificationReqBO);
                    // The follow-up steps run only on "0000". Any other code leaves the order
                    // without an e-commerce notice or message and logs nothing.
                    if ("0000".equals(busiGenerateNotificationRspBO.getRespCode())) {
                        // Only orders whose source equals the ELECTRIC_MARKET code get the
                        // e-commerce notice, and all others go straight to sendAdvice.
                        if (OrderSource.ELECTRIC_MARKET.getCode().equals(saleOrderInfo.getSource())) {
                            //电商渠道订单通知电商开票
                            BusiNotifyEcommerceInvoiceServiceReqBo busiNotifyEcommerceInvoiceServiceReqBo = new BusiNotifyEcommerceInvoiceServiceReqBo();
                            // The notice carries the notification built above together with the
                            // single order entry.
                            busiNotifyEcommerceInvoiceServiceReqBo.setBillNotificationInfoExt(busiGenerateNotificationRspBO.getBillNotificationInfoExt());
                            busiNotifyEcommerceInvoiceServiceReqBo.setPayPurchaseOrderInfoList(orderInfoList);
                            // This runs before sendAdvice. An exception here goes to the outer
                            // catch, so no message is pushed for this order.
                            busiNotifyEcommerceInvoiceService.notifyEcommerceForInvoice(busiNotifyEcommerceInvoiceServiceReqBo);
                        }
                        // 推送开票通知
                        sendAdvice(saleOrderInfo, busiGenerateNotificationRspBO);
                    }
                } catch (Exception e) {
                    // Logged with the order id, and later orders still run.
                    logger.error(saleOrderInfo.getOrderId() + "撮合自动开票异常", e);
                }
            }
        }
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

    /**
     * Pushes the pending-invoice message for a generated notification. Nothing is sent unless the
     * flag property matches. Every failure is swallowed and logged without the exception, so it
     * never affects the caller.
     */
    private void sendAdvice(SaleOrderInfo saleOrderInfo, BusiGenerateNotificationRspBO busiGenerateNotificationRspBO) {
        try {
            // The order is serialized to JSON for this line on every call, whether or not debug
            // logging is on.
            logger.debug("发送通知入参:" + JSON.toJSONString(saleOrderInfo));
            // The flag is compared as text against YES's string code, before any request is built.
            if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
                logger.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO adviceMsgReqBO = new SendApplyAdviceMsgReqBO();
            // The notification number returned by generateNotification links the message to that
            // notification.
            adviceMsgReqBO.setNotificationNo(busiGenerateNotificationRspBO.getNotificationNo());
            // The business date is the current time, formatted by DateUtil's default pattern.
            adviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            // Every message uses this fixed template name.
            adviceMsgReqBO.setTemplateName("待开票结算通知");
            // Category "0" sends the message to the purchaser organization with the
            // REDUNDANCY_STAY_INVOICED type. Any other value, null included, sends it to the
            // supplier with SUBCONTRACTING_STAY_INVOICED.
            if (StringUtils.isNotEmpty(saleOrderInfo.getNoAgreeOrderCategory()) && "0".equals(saleOrderInfo.getNoAgreeOrderCategory())) {
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.REDUNDANCY_STAY_INVOICED.getReceiver());
                adviceMsgReqBO.setTitle(SendApplyAdviceType.REDUNDANCY_STAY_INVOICED.getAdviceName());
                // Purchaser messages go to the purchaser number's organization, and supplier
                // messages below use the supplier number.
                adviceMsgReqBO.setOrgId(saleOrderInfo.getPurchaseNo());
            } else {
                adviceMsgReqBO.setReceiver(SendApplyAdviceType.SUBCONTRACTING_STAY_INVOICED.getReceiver());
                adviceMsgReqBO.setTitle(SendApplyAdviceType.SUBCONTRACTING_STAY_INVOICED.getAdviceName());
                adviceMsgReqBO.setOrgId(saleOrderInfo.getSupplierNo());
            }
            // The send result is not checked. Only an exception reaches the catch.
            fscSendApplyAdviceMsgService.sendApplyAdvice(adviceMsgReqBO);
        } catch (Exception e) {
            logger.error("推送开票通知失败！");
        }
    }

    /**
     * Trade task with per-purchaser invoice-day rules. It gathers orders from exception entries
     * and then from the default rule. Each inspection goes to makeApplyConsumer as its own
     * application message.
     */
    @PostMapping("antoApplyMaoyiNew")
    public PfscExtRspBaseBO antoApplyMaoyiNew() {
        if (logger.isDebugEnabled()) {
            logger.debug("定时任务开始");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        Date orderDate = null;
        if (!StringUtils.isEmpty(this.myAutoOrderDate)) {
            orderDate = DateUtil.strToDate(this.myAutoOrderDate, "yyyy-MM-dd");
        }
        List<Long> supplierIds = new ArrayList<>();
        if (!StringUtils.isEmpty(this.mySupplierId)) {
            if (this.mySupplierId.contains(",")) {
                String[] supStr = this.mySupplierId.split(",");
                for (String str : supStr) {
                    supplierIds.add(Long.parseLong(str));
                }
            } else {
                supplierIds.add(Long.parseLong(this.mySupplierId));
            }
        }
        // Orders from all rule queries accumulate here in the order the queries run.
        List<SaleOrderInfo> saleOrderInfos = new LinkedList<>();
        List<Long> purchaseNos = new LinkedList<>();
        // 查询配置的开票策略，优先以例外条款的单位制定的开票日为准，以自营模式默认的开票日为准
        //例外条款list
        List<AutoInvoiceConfigExcept> configExceptList = autoInvoiceConfigMapper.queryConfigExceptByConfigId(BUSINESS_MODEL_UNIFIED_SIGNATURE_UPSTREAM);
        // myLimitNum is the one budget for every query in this run, spent in the same way as in
        // antoNotifiBymatchmakingPatternNew.
        Long needLimitNum = this.myLimitNum;
        for (AutoInvoiceConfigExcept configExcept : configExceptList) {
            // Disabled entries, and entries reached after the budget hits 0, run no query.
            if ("1".equals(configExcept.getStatus()) && needLimitNum > 0) {
                // The invoice day comes before the purchaser number in this mapper's parameters,
                // the reverse of the pay purchase order mapper.
                List<SaleOrderInfo> list = saleOrderInfoMapper
                        .getListByFirmCreateTimeNew(needLimitNum, supplierIds, orderDate, configExcept.getInvoiceDay(), configExcept.getPurchaseNo(), null);
                if (list.size() > 0) {
                    saleOrderInfos.addAll(list);
                    // With myLimitNum 10 and two entries returning 3 and then 7 rows, the budget
                    // drops to 7 and then 0, so the default rule is not queried.
                    needLimitNum = needLimitNum - list.size();
                    // Each order keeps the takeUpInvoice setting of the rule that selected it.
                    // That value is later sent as isApplyDriveNoti.
                    for (SaleOrderInfo info : list) {
                        info.setIsApplyDriveNoti(configExcept.getTakeUpInvoice());
                    }
                }
            }
            // Every exception purchaser is recorded, so the default rule never selects their
            // orders, even when their own entry was disabled.
            purchaseNos.add(configExcept.getPurchaseNo());
        }
        if (needLimitNum > 0) {
            AutoInvoiceConfigInfo configInfo = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfoById(BUSINESS_MODEL_UNIFIED_SIGNATURE_UPSTREAM);
            // The default rule applies only when it is found and its status is "1".
            if (!ObjectUtils.isEmpty(configInfo) && "1".equals(configInfo.getConfigStatus())) {
                List<SaleOrderInfo> list = saleOrderInfoMapper
                        .getListByFirmCreateTimeNew(needLimitNum, supplierIds, orderDate, configInfo.getInvoiceDay(), null, purchaseNos);
                if (list.size() > 0) {
                    saleOrderInfos.addAll(list);
                    for (SaleOrderInfo info : list) {
                        // Orders chosen by the default rule take the default rule's takeUpInvoice.
                        info.setIsApplyDriveNoti(configInfo.getTakeUpInvoice());
                    }
                }
            }
        }
        // A null check is kept here, though the list is built locally and starts non-null.
        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                try {
                    // One message per order, so several orders of one purchaser still produce
                    // separate messages.
                    MakeBillApplyInfoMsgReqBO makeBillApplyInfoMsgReqBO = new MakeBillApplyInfoMsgReqBO();
                    // These fixed flags are sent unchanged on every message from this task.
                    makeBillApplyInfoMsgReqBO.setGroupWay("1");
                    makeBillApplyInfoMsgReqBO.setRemarkWay("0");
                    makeBillApplyInfoMsgReqBO.setIsSelectOrder("1");
                    // operUnitNo and inspectionId are dereferenced with toString. A null throws,
                    // and the catch skips that order.
                    makeBillApplyInfoMsgReqBO.setOperUnitNo(saleOrderInfo.getOperUnitNo().toString());
                    // companyId is the operating unit number, as in antoApplyMaoyi.
                    makeBillApplyInfoMsgReqBO.setCompanyId(saleOrderInfo.getOperUnitNo());
                    // verifyFrom is fixed at "3" for every message from this task.
                    makeBillApplyInfoMsgReqBO.setVerifyFrom("3");
                    // Fixed username recorded for the automatic trade task.
                    makeBillApplyInfoMsgReqBO.setUsername("贸易模式自动开票");
                    // Carries the takeUpInvoice value copied from the rule that selected this
                    // order.
                    makeBillApplyInfoMsgReqBO.setIsApplyDriveNoti(saleOrderInfo.getIsApplyDriveNoti());
                    List<String> inspectionIdList = new ArrayList<>();
                    // Each message carries exactly one inspection.
                    inspectionIdList.add(saleOrderInfo.getInspectionId().toString());
                    makeBillApplyInfoMsgReqBO.setInspectionIdList(inspectionIdList);

                    InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
                    // The copy must stay before the setters, which override fields whose names
                    // differ on the order.
                    BeanUtils.copyProperties(saleOrderInfo, invoiceHeaderVO);
                    invoiceHeaderVO.setInvoiceTitle(saleOrderInfo.getInvoceName());
                    invoiceHeaderVO.setTaxpayerId(saleOrderInfo.getTaxNo());
                    invoiceHeaderVO.setAddress(saleOrderInfo.getAddr());
                    invoiceHeaderVO.setBank(saleOrderInfo.getBankName());
                    invoiceHeaderVO.setAccount(saleOrderInfo.getBankAcctNo());
                    invoiceHeaderVO.setPhone(saleOrderInfo.getPhone());
                    // A null invoice id leaves the field unset here rather than becoming the text
                    // "null".
                    if (saleOrderInfo.getInvoiceId() != null) {
                        invoiceHeaderVO.setInvoiceId(saleOrderInfo.getInvoiceId().toString());
                    }
                    makeBillApplyInfoMsgReqBO.setInvoiceInfo(invoiceHeaderVO);
                    InvoiceMailAddrInfoVO invoiceMailAddrInfoVO = new InvoiceMailAddrInfoVO();
                    // Mailing info takes only the order fields whose names match, with no explicit
                    // mapping.
                    BeanUtils.copyProperties(saleOrderInfo, invoiceMailAddrInfoVO);
                    makeBillApplyInfoMsgReqBO.setMailAddrInfo(invoiceMailAddrInfoVO);
                    // Marks the message as coming from automatic invoicing.
                    makeBillApplyInfoMsgReqBO.setAutoInvoiceFlag("1");
                    // Any exception from the consumer is caught below and affects only this order.
                    makeApplyConsumer.makeApply(makeBillApplyInfoMsgReqBO);
                } catch (Exception e) {
                    // The failure is logged with the sale order code, and the other orders
                    // continue.
                    logger.error(saleOrderInfo.getSaleOrderCode() + "对账失败", e);
                }
            }
        }
        // Set whether or not any order produced a message.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }
}
