/*
 * Serves invoice-application (bill apply) endpoints over HTTP POST: creating applications from
 * chosen orders or from all reconciled orders of an activity, listing and reading them, cancelling
 * them, and verifying or signing the invoices issued against them. Creation writes one
 * BillApplyInfo header, then stamps its generated apply number and status "01" onto the matching
 * sale orders and items, so later steps can look those orders up by that number. Verification
 * loads the header, its invoices and its order items, merges invoice detail rows per item seq, and
 * pairs them with order items in collectSameOrderSamps, recording per-row and summary matches in
 * the response. Signing, through invoiceVerify with sign mode 1 or invoiceCheck with a non-zero
 * mode, moves the orders to received-bill and pushes that status to the external order service
 * through updateUocBillStatus. It may then create a payable and update its overdue penalty, and
 * finally marks the header signed-in.
 */
package com.zenronix.pfscext.service.trade.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQueryActivityDetailAbilityService;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;
import com.zenronix.order.pec.ability.other.UocActiveOrderCanBeInvoicedQuantityAbilityService;
import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityReqBO;
import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityRspBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService;
import com.zenronix.pfscext.api.busi.FscAutoInvoiceConfigQueryBusiService;
import com.zenronix.pfscext.api.busi.ReconciliationHisService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.FscAutoInvoiceConfigQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscAutoInvoiceConfigQueryBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.trade.BillApplyInfoService;
import com.zenronix.pfscext.api.trade.ReconcilitionEmailService;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoRspBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceCheckReqBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceCheckRspBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.CancelApplyInfo;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetailCheckPO;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetailCheckVO;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyStatusCountVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.CancelApplyStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceIsForceSign;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.OrderUserType;
import com.zenronix.pfscext.enums.PushStatus;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.BillApplyInfoService")
public class BillApplyInfoServiceImpl implements BillApplyInfoService {
    /**
     * Both this logger and the one below are created for the same class, so their output shares
     * one logger name; methods in this class use either of them.
     */
    private static final Logger log = LoggerFactory.getLogger(BillApplyInfoServiceImpl.class);


    private static final Logger logger = LoggerFactory.getLogger(BillApplyInfoServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private BusiCreateOutstockInfoService busiCreateOutstockInfoService;

    @Autowired
    private PayableService payableService;

    @Autowired
    private AccountantEngineService accountantEngineService;

    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Autowired
    private ReconciliationHisService reconciliationHisService;

    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;

    @Autowired
    private ReconcilitionEmailService reconcilitionEmailService;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private CreateEntryInfoService createEntryInfoService;

    /**
     * Read as a string and parsed into a BigDecimal where it is needed. In detailsCheck, an order
     * amount above this threshold is swapped for the apply amount before comparison. With the
     * default 100000, an order of 150000 that has an apply amount of 80000 is compared as 80000.
     */
    @Value("${maxAmount:100000}")
    private String maxAmountStr;

    @Autowired
    private DictionaryAtomService dictionaryAtomService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private ActQueryActivityDetailAbilityService actQueryActivityDetailAbilityService;
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;

    @Autowired
    private UocActiveOrderCanBeInvoicedQuantityAbilityService uocActiveOrderCanBeInvoicedQuantityAbilityService;
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;


    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;

    @Value("${FSC_ACTIVITY_APPLY_TOPIC:FSC_ACTIVITY_APPLY_TOPIC}")
    private String FSC_ACTIVITY_APPLY_TOPIC;

    @Value("${FSC_ACTIVITY_APPLY_TAG:*}")
    private String FSC_ACTIVITY_APPLY_TAG;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private CancelApplyInfoMapper cancelApplyInfoMapper;

    @Autowired
    private BillSNService billSNService;


    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    /**
     * Configuration id sent to the auto-invoice configuration query in ActAddBillApplyInfo,
     * together with the purchasing unit as the organisation id.
     */
    @Value("${FSC_AUTO_BILL_YGFL_CONFIG_ID:3}")
    private Long autoBillConfigId;

    /**
     * Global switch for the auto-invoice checks in ActAddBillApplyInfo. Those checks run only when
     * this value and the request's autoBillFlag both equal the YesNo.YES code. With the default
     * "0", takeUpInvoice stays YES and no waiting-day rule is applied.
     */
    @Value("${FSC_AUTO_BILL_YGFL_CONFIG_FLAG:0}")
    private String autoBillConfigFlag;


    @Autowired
    private FscAutoInvoiceConfigQueryBusiService fscAutoInvoiceConfigQueryBusiService;

    /**
     * These three supplier numbers are tested together in invoiceCheck and verify. For an
     * application whose supplier is one of them, blank invoice header fields (name, tax number,
     * bank and so on) are filled from the application before comparison.
     */
    private static final Long SUPPLIER_ID=100055L;


    private static final Long SUPPLIER_ID_JD_FL=2022081501L;

    private static final Long SUPPLIER_ID_JD_PC=1000550L;


    /**
     * Gate for sendAdvice: notifications are sent only when this equals the YesOrNo.YES string
     * code; any other value, including the default "0", makes sendAdvice return at once.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;


    /**
     * Creates one invoice application from an explicit list of order/inspection id pairs. Input
     * problems are returned as a response with code 18000 rather than thrown. Once the try block
     * starts, any exception is logged and rethrown as a PfscExtBusinessException with a generic
     * message.
     */
    @Override
    @PostMapping("addBillApplyInfo")
    public PfscExtRspBaseBO addBillApplyInfo(@RequestBody AddBillApplyInfoReqBO addBillApplyInfoReqBO) {
        logger.info("开票申请提交发起入参："+ JSON.toJSONString(addBillApplyInfoReqBO));
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // The checks run in a fixed order and return on the first failure: request, mail info,
        // invoice info, purchase unit, then a non-empty order list.
        if (addBillApplyInfoReqBO == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("生产开票申请单入参不能为空");
            return pfscExtRspBaseBO;
        } else {
            if (addBillApplyInfoReqBO.getMailAddrInfo() == null) {
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("邮寄信息入参不能为空");
                return pfscExtRspBaseBO;
            } else if (addBillApplyInfoReqBO.getInvoiceInfo() == null) {
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("发票信息入参不能为空");
                return pfscExtRspBaseBO;
            } else if (addBillApplyInfoReqBO.getPurchaseNo() == null) {
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("采购单位不能为空");
                return pfscExtRspBaseBO;
            } else if (CollectionUtils.isEmpty(addBillApplyInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs())) {
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("订单信息不能为空");
                return pfscExtRspBaseBO;
            }
            // Every entry must carry both ids, and 0 counts as missing just like null. The first
            // bad entry ends the call, so nothing is written when any pair is incomplete.
            for (QueryPayPurchaseOrderInfoReqBO item : addBillApplyInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs()) {
                if (item.getInspectionId() == null || item.getInspectionId() == 0) {
                    pfscExtRspBaseBO.setRespCode("18000");
                    pfscExtRspBaseBO.setRespDesc("订单信息中验收单ID不能为空");
                    return pfscExtRspBaseBO;
                }
                if (item.getOrderId() == null || item.getOrderId() == 0) {
                    pfscExtRspBaseBO.setRespCode("18000");
                    pfscExtRspBaseBO.setRespDesc("订单信息中订单ID不能为空");
                    return pfscExtRspBaseBO;
                }
            }
            // From here on, every failure, including a NullPointerException from a missing field,
            // reaches the catch and becomes the same generic 18000 exception. The original cause
            // is kept only in the log.
            try {
                BillApplyInfo billApplyInfo = new BillApplyInfo();
                // 获取开票申请单号
                String applyNo = getBillApplyNo();
                billApplyInfo.setApplyNo(applyNo);
                // copyProperties copies every same-named property from the request; the explicit
                // setters after it take precedence because they run later.
                BeanUtils.copyProperties(addBillApplyInfoReqBO, billApplyInfo);

                // toString on the request's supplier number means a null value throws here and
                // ends in the catch below.
                billApplyInfo.setSupplierNoList(addBillApplyInfoReqBO.getSupplierNo().toString());
                billApplyInfo.setPurchaseNo(addBillApplyInfoReqBO.getPurchaseNo());
                billApplyInfo.setPurchaseName(addBillApplyInfoReqBO.getPurchaseName());
                // The numeric source is turned into a Source enum through its string form. Its
                // description from enumsService is stored alongside the raw code, which is set
                // again further down.
                Source source = Source.getInstance(addBillApplyInfoReqBO.getSource().toString());
                billApplyInfo.setSourceStr(enumsService.getDescr(source));
                if (!StringUtils.isEmpty(addBillApplyInfoReqBO.getStrPurchaseProjectId())) {
                    billApplyInfo.setPurchaseProjectName(addBillApplyInfoReqBO.getStrPurchaseProjectId());
                }
                // Mail address fields are copied after the request fields, so any same-named
                // property in the mail info overwrites what the first copy wrote.
                BeanUtils.copyProperties(addBillApplyInfoReqBO.getMailAddrInfo(), billApplyInfo);
                if (addBillApplyInfoReqBO.getMailAddrInfo() != null) {
                    // Phone fields are remapped from the mail info: its specialPlane goes to tel
                    // and its tel goes to mobile. Only when both are empty does
                    // receiveInvoicePhone fill both fields. For example, specialPlane "" with tel
                    // "139..." yields mobile "139..." and leaves tel as copied.
                    if (!StringUtils.isEmpty(addBillApplyInfoReqBO.getMailAddrInfo().getSpecialPlane())) {
                        billApplyInfo.setTel(addBillApplyInfoReqBO.getMailAddrInfo().getSpecialPlane());
                    }
                    if (!StringUtils.isEmpty(addBillApplyInfoReqBO.getMailAddrInfo().getTel())) {
                        billApplyInfo.setMobile(addBillApplyInfoReqBO.getMailAddrInfo().getTel());
                    }
                    if (StringUtils.isEmpty(addBillApplyInfoReqBO.getMailAddrInfo().getSpecialPlane())
                            && StringUtils.isEmpty(addBillApplyInfoReqBO.getMailAddrInfo().getTel())) {
                        if (!StringUtils.isEmpty(addBillApplyInfoReqBO.getReceiveInvoicePhone())) {
                            billApplyInfo.setMobile(addBillApplyInfoReqBO.getReceiveInvoicePhone());
                            billApplyInfo.setTel(addBillApplyInfoReqBO.getReceiveInvoicePhone());
                        }
                    }
                }
                billApplyInfo.setApplyDate(new Date());
                billApplyInfo.setSource(addBillApplyInfoReqBO.getSource().toString());
                billApplyInfo.setSubUserName(addBillApplyInfoReqBO.getName());
                // Apply type and bill status both start at code "00". The query, check and cancel
                // paths later test the bill status against the BillStatus enum.
                billApplyInfo.setApplyType("00");
                billApplyInfo.setBillStatus("00");
                List<SaleOrderInfo> saleOrderInfos = new ArrayList<>();
                // Builds probe objects carrying only the order id and the inspection id, so
                // getListOrderInfo can find the stored orders for exactly these pairs.
                for (QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO : addBillApplyInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs()) {
                    SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
                    saleOrderInfo1.setOrderId(queryPayPurchaseOrderInfoReqBO.getOrderId());
                    saleOrderInfo1.setInspectionId(queryPayPurchaseOrderInfoReqBO.getInspectionId());
                    saleOrderInfos.add(saleOrderInfo1);
                }
                // The first returned order supplies the operating unit, order type, invoice remark
                // and project name. Every returned order contributes its purchaser and supplier.
                List<SaleOrderInfo> saleOrderInfoRest = saleOrderInfoMapper.getListOrderInfo(saleOrderInfos);

                BigDecimal maxAmount = new BigDecimal(maxAmountStr);
                // When no stored order matches the pairs, only the placeholder remark in the else
                // branch is set; operating unit, order type and the purchaser list stay empty.
                if (saleOrderInfoRest != null && saleOrderInfoRest.size() > 0) {
                    billApplyInfo.setOperUnitNo(saleOrderInfoRest.get(0).getOperUnitNo());
                    billApplyInfo.setOperUnitName(saleOrderInfoRest.get(0).getOperUnitName());
                    // Order categories "0", "1" and "2" map to order type 1, "3" to 2 and "4" to
                    // 3. Any other category leaves orderType unset. For example, category "3"
                    // stores order type 2.
                    if ("0".equals(saleOrderInfoRest.get(0).getOrderCategory())
                            || "1".equals(saleOrderInfoRest.get(0).getOrderCategory())
                            || "2".equals(saleOrderInfoRest.get(0).getOrderCategory())) {
                        billApplyInfo.setOrderType(1);
                    } else if ("3".equals(saleOrderInfoRest.get(0).getOrderCategory())) {
                        billApplyInfo.setOrderType(2);
                    } else if ("4".equals(saleOrderInfoRest.get(0).getOrderCategory())) {
                        billApplyInfo.setOrderType(3);
                    }
                    // Each purchaser id is followed by a comma, so ids 7 and 9 give "7,9,".
                    // qryBillApplyInfoList filters on the same comma-terminated form, userId +
                    // ",".
                    StringBuffer sb = new StringBuffer();
                    // Keyed by supplier number, so repeated suppliers are stored once. Being a
                    // HashMap, the order of the joined names is not defined.
                    Map<Long,String> mapSup=new HashMap<>();
                    for (SaleOrderInfo saleOrderInfo : saleOrderInfoRest) {
                        sb.append(saleOrderInfo.getPurchaserId()).append(",");
                        if (saleOrderInfo.getSupplierNo() != null && StrUtil.isNotBlank(saleOrderInfo.getSupplierName())) {
                            mapSup.put(saleOrderInfo.getSupplierNo(),saleOrderInfo.getSupplierName());
                        }

                    }
                    billApplyInfo.setPurchaserIdJson(sb.toString());
                    billApplyInfo.setInvoiceRemark(saleOrderInfoRest.get(0).getSaleOrderCode());
                    billApplyInfo.setPurchaseProjectName(saleOrderInfoRest.get(0).getPurchaseProjectName());
                    // Supplier names from the orders are used only when the request copy left
                    // supplierName blank.
                    if(StrUtil.isBlank(billApplyInfo.getSupplierName()) && !mapSup.isEmpty() ){
                        billApplyInfo.setSupplierName(String.join(",", mapSup.values()));
                    }
                } else {
                    billApplyInfo.setInvoiceRemark("备注");
                }


                InvoiceHeaderVO invoiceInfo = addBillApplyInfoReqBO.getInvoiceInfo();
                billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
                Integer invType = null;
                logger.error("invType" + invoiceInfo.getInvoiceType());
                // Invoice type 0 maps to SPECIAL and every other value to NORMAL. Separately, type
                // 2 maps to the electronic class and every other value to paper. So 2 gives NORMAL
                // plus electronic, and 0 gives SPECIAL plus paper. A null type leaves both fields
                // unset.
                if (invoiceInfo.getInvoiceType() != null) {
                    invType = invoiceInfo.getInvoiceType() == 0 ? InvoiceType.SPECIAL.getCode() : InvoiceType.NORMAL.getCode();
                    if (invType != null) {
                        billApplyInfo.setInvoiceType(invType.toString());
                    }
                    String invClass = invoiceInfo.getInvoiceType() == 2 ? InvoiceClasses.ELECTRONIC_INVOICE.getCode() : InvoiceClasses.PAPER_INVOICE.getCode();
                    billApplyInfo.setInvoiceClasses(invClass);
                }
                billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
                billApplyInfo.setPhone(invoiceInfo.getPhone());
                billApplyInfo.setBankName(invoiceInfo.getBank());
                billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
                billApplyInfo.setAddr(invoiceInfo.getAddress());
                billApplyInfo.setPushStatus(PushStatus.NOT_PUSH.getCode());


                // The two lists stay index-aligned with the request entries. Together they form
                // the condition that selects which orders and items receive the new apply number.
                List<Long> orderIdList = new ArrayList<>();
                List<Long> inspectionIdList = new ArrayList<>();
                logger.error("#######getQueryPayPurchaseOrderInfoReqBOs#######:" + addBillApplyInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().size());
                for (QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO : addBillApplyInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs()) {
                    inspectionIdList.add(queryPayPurchaseOrderInfoReqBO.getInspectionId());
                    orderIdList.add(queryPayPurchaseOrderInfoReqBO.getOrderId());
                }
                if (inspectionIdList.size() <= 0) {
                    throw new PfscExtBusinessException("18000", "订单编号不能为空");
                }

                // The header row is inserted before the order and item rows are stamped with its
                // applyNo, which later lookups such as updateUocBillStatus depend on.
                billApplyInfoMapper.insertSelective(billApplyInfo);

                logger.error("####### ids #######:" + inspectionIdList.size());
                // updateByCondition takes a condition object (inspection ids plus order ids) and a
                // value object. Matching orders get status "01" and this apply number.
                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                saleOrderInfoVO.setInspectionIdList(inspectionIdList);
                saleOrderInfoVO.setOrderIdList(orderIdList);
                saleOrderInfo.setOrderStatus("01");
                saleOrderInfo.setApplyNo(applyNo);
                saleOrderInfoMapper.updateByCondition(saleOrderInfoVO, saleOrderInfo);

                // Items matching the same id lists receive only the apply number; their item
                // status is not touched here.
                SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setApplyNo(applyNo);
                saleItemInfoVO.setInspectionIdList(inspectionIdList);
                saleItemInfoVO.setOrderIdList(orderIdList);
                saleItemInfoMapper.updateByCondition(saleItemInfoVO, saleItemInfo);
                //更新订单状态
                updateUocBillStatus(applyNo, OrderStatus.APPLIED);
                //判断当前操作场景
                if (addBillApplyInfoReqBO.getBatchNo() != null) {
                    // A batch number in the request triggers the reconciliation email for that
                    // batch, which is passed as the version number. Without one, no email is sent.
                    ReconciliationReqBo reconciliationReqBo = new ReconciliationReqBo();
                    reconciliationReqBo.setVersionNo(addBillApplyInfoReqBO.getBatchNo());
                    reconcilitionEmailService.ReconcilitionEmail(reconciliationReqBo);
                }
                // Success is reported only after the inserts, the status push through
                // updateUocBillStatus and the optional email have all finished without throwing.
                pfscExtRspBaseBO.setRespCode("0000");
                pfscExtRspBaseBO.setRespDesc("成功");
                return pfscExtRspBaseBO;
            } catch (Exception e) {
                logger.error("生产开票申请单失败", e);
                throw new PfscExtBusinessException("18000", "生产开票申请单失败");
            }
        }
    }
    /**
     * Creates an invoice application for every reconciled order of one activity instead of an
     * explicit order list. It first checks acceptance, reconciliation and the optional
     * auto-invoice rules, then raises notifications when takeUpInvoice is YES, then builds and
     * inserts the header and stamps the orders.
     */
    @Override
    @PostMapping("ActAddBillApplyInfo")
    public PfscExtRspBaseBO ActAddBillApplyInfo(@RequestBody AddBillApplyInfoReqBO addBillApplyInfoReqBO) {
        log.info("员工福利开票申请入参:{}", JSON.toJSONString(addBillApplyInfoReqBO));
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        if (addBillApplyInfoReqBO == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("生产开票申请单入参不能为空");
            return pfscExtRspBaseBO;
        }
        if (addBillApplyInfoReqBO.getMailAddrInfo() == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("邮寄信息入参不能为空");
            return pfscExtRspBaseBO;
        }
        if (addBillApplyInfoReqBO.getInvoiceInfo() == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("发票信息入参不能为空");
            return pfscExtRspBaseBO;
        }
        if (addBillApplyInfoReqBO.getPurchaseNo() == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("采购单位不能为空");
            return pfscExtRspBaseBO;
        }

        // An activity id is required here because the orders are found through the activity;
        // unlike addBillApplyInfo, no order list is read from the request.
        if (null == addBillApplyInfoReqBO.getActivityId()) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("活动ID不能为空");
            return pfscExtRspBaseBO;
        }


        //判断活动订单是否都已经确认验收
        UocActiveOrderCanBeInvoicedQuantityReqBO uocReqBO = new UocActiveOrderCanBeInvoicedQuantityReqBO();
        // The activity id is sent as the coupon number, and the supplier filter is added only when
        // the request lists suppliers, so an empty list queries every supplier of the activity.
        uocReqBO.setCouponNo(addBillApplyInfoReqBO.getActivityId().toString());
        if (!CollectionUtils.isEmpty(addBillApplyInfoReqBO.getSupplierIds())) {
            uocReqBO.setSupplierIdList(addBillApplyInfoReqBO.getSupplierIds());
        }
        UocActiveOrderCanBeInvoicedQuantityRspBO uocRspBO = uocActiveOrderCanBeInvoicedQuantityAbilityService.qryActiveOrderCanBeInvoicedQuantity(uocReqBO);
        log.info("查询当前活动是否全部验收返回数量为：" + JSON.toJSONString(uocRspBO));
        // A non-success answer from the order service is passed straight back with its own code
        // and description.
        if (!"0000".equals(uocRspBO.getRespCode())) {
            pfscExtRspBaseBO.setRespCode(uocRspBO.getRespCode());
            pfscExtRspBaseBO.setRespDesc(uocRspBO.getRespDesc());
            return pfscExtRspBaseBO;
        }
        // A null count is treated as a failure, and a positive count blocks the application. Only
        // a count of exactly 0 lets the flow continue.
        if (uocRspBO.getCount() == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("该活动对应的订单未全部验收，查询当前活动是否全部验收返回数量为空");
            return pfscExtRspBaseBO;
        }
        if (uocRspBO.getCount() > 0) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("该活动对应的订单未全部验收，无法提起开票申请");
            return pfscExtRspBaseBO;
        }

        SaleOrderInfo orderInfo = new SaleOrderInfo();
        orderInfo.setActivityId(addBillApplyInfoReqBO.getActivityId());
        orderInfo.setSupplierIds(addBillApplyInfoReqBO.getSupplierIds());
        // A positive count from this mapper query blocks the application, as its message says the
        // activity's orders are not all reconciled.
        int count = saleOrderInfoMapper.getCheckByReconciliation(orderInfo);
        if (count > 0) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("该活动对应的订单未全部对账，无法提起开票申请");
            return pfscExtRspBaseBO;
        }
        //定义是否需要处理挂起标记
        String takeUpInvoice = YesNo.YES.getCode();
        //配置文件开关打开
        if(YesNo.YES.getCode().equals(autoBillConfigFlag) && YesNo.YES.getCode().equals(addBillApplyInfoReqBO.getAutoBillFlag())) {
            //是否能够自动开票
            Boolean isAutoFlag = Boolean.FALSE;
            //是否自动开票配置查询
            FscAutoInvoiceConfigQueryBusiReqBO fscAutoInvoiceConfigQueryBusiReqBo = new FscAutoInvoiceConfigQueryBusiReqBO();
            //设置配置id
            fscAutoInvoiceConfigQueryBusiReqBo.setConfigId(autoBillConfigId);
            //设置配置组织id
            fscAutoInvoiceConfigQueryBusiReqBo.setConfigOrgId(addBillApplyInfoReqBO.getPurchaseNo());
            //执行配置查询
            FscAutoInvoiceConfigQueryBusiRspBO fscAutoInvoiceConfigQueryBusiRspBo = fscAutoInvoiceConfigQueryBusiService.queryAutoInvoiceConfig(fscAutoInvoiceConfigQueryBusiReqBo);
            // When the exception flag is YES, only the exception configuration is consulted, even
            // if the normal one is active. Whichever configuration is chosen must have status YES;
            // only then is isAutoFlag set and takeUpInvoice and invoiceDay read from it.
            if("0000".equals(fscAutoInvoiceConfigQueryBusiRspBo.getRespCode())) {
                int invoiceDay = 0;
                //有异常配置时以异常配置为准，无异常则按正常配置
                if (YesNo.YES.getCode().equals(fscAutoInvoiceConfigQueryBusiRspBo.getExceptionFlag())) {
                    //异常配置生效
                    if (YesNo.YES.getCode().equals(fscAutoInvoiceConfigQueryBusiRspBo.getExceptionConfigStatus())) {
                        //是否挂起
                        takeUpInvoice = Optional.ofNullable(fscAutoInvoiceConfigQueryBusiRspBo.getExceptionTakeUpInvoice()).orElse(YesNo.YES.getCode());
                        // A missing day count becomes 0, which skips the waiting-period check
                        // below. A missing take-up value keeps the default YES.
                        invoiceDay = Optional.ofNullable(fscAutoInvoiceConfigQueryBusiRspBo.getExceptionInvoiceDay()).orElse(0);
                        isAutoFlag = Boolean.TRUE;
                    }
                } else {
                    //正常配置生效
                    if (YesNo.YES.getCode().equals(fscAutoInvoiceConfigQueryBusiRspBo.getConfigStatus())) {
                        //是否挂起
                        takeUpInvoice = Optional.ofNullable(fscAutoInvoiceConfigQueryBusiRspBo.getTakeUpInvoice()).orElse(YesNo.YES.getCode());
                        invoiceDay = Optional.ofNullable(fscAutoInvoiceConfigQueryBusiRspBo.getInvoiceDay()).orElse(0);
                        isAutoFlag = Boolean.TRUE;
                    }
                }
                // The waiting rule applies only for a positive day count. It measures whole days
                // since the receive date of the order returned by getCheckByRecvDate.
                if(invoiceDay > 0) {
                    SaleOrderInfo orderInfoRecvDate = new SaleOrderInfo();
                    orderInfoRecvDate.setActivityId(addBillApplyInfoReqBO.getActivityId());
                    orderInfoRecvDate.setSupplierIds(addBillApplyInfoReqBO.getSupplierIds());
                    // When the mapper returns no row or no receive date, recvDate falls back to
                    // now. The difference is then 0 and the check below is skipped.
                    orderInfoRecvDate = saleOrderInfoMapper.getCheckByRecvDate(orderInfoRecvDate);
                    //当前时间
                    Date nowTime = new Date();
                    //收货日期
                    Date recvDate = Optional.ofNullable(orderInfoRecvDate)
                            .map(SaleOrderInfo::getRecvDate).orElse(nowTime);
                    // Only a positive difference is checked, so a receive date in the future also
                    // lets the request through.
                    long millisecond = nowTime.getTime() - recvDate.getTime();

                    if(millisecond>0){

                        // Integer division drops partial days: 2 days and 23 hours count as 2, so
                        // a configured 3 days is still greater and the request is rejected.
                        long day = millisecond/ (24 * 60 * 60 * 1000);
                        log.debug("配置天数：{},recvDate:{},当前延迟时间：{},天数：{}",invoiceDay,recvDate,DateUtil.formatBetween(millisecond),day);

                        if(invoiceDay > day){
                            pfscExtRspBaseBO.setRespCode("18000");
                            pfscExtRspBaseBO.setRespDesc("该活动对应的订单未到配置自动开票时间["+invoiceDay+"]，无法提起开票申请");
                            return pfscExtRspBaseBO;
                        }
                    }
                }
            }
            else {
                // A failed configuration query counts as not allowed, so the guard below rejects
                // the request.
                isAutoFlag = Boolean.FALSE;
                log.debug("员工福利自动开票配置查询失败:{}", fscAutoInvoiceConfigQueryBusiRspBo.getRespDesc());
            }
            // Reached only when both switches are on. Without an active configuration the
            // application is refused rather than created without the auto-invoice rules.
            if(!isAutoFlag) {
                log.debug("自动开票配置读取结果不能自动开票，无法提起开票申请");
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("自动开票配置读取结果不能自动开票，无法提起开票申请");
                return pfscExtRspBaseBO;
            }
        }
        try {
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            // 获取开票申请单号
            String applyNo = getBillApplyNo();
            billApplyInfo.setApplyNo(applyNo);
            // The request is copied first and the mail info second. Unlike addBillApplyInfo, mail
            // tel and mobile are copied by name without remapping.
            BeanUtils.copyProperties(addBillApplyInfoReqBO, billApplyInfo);
            billApplyInfo.setPurchaseNo(addBillApplyInfoReqBO.getPurchaseNo());
            billApplyInfo.setPurchaseName(addBillApplyInfoReqBO.getPurchaseName());
            BeanUtils.copyProperties(addBillApplyInfoReqBO.getMailAddrInfo(), billApplyInfo);
            // Blank mobile and tel each fall back to receiveInvoicePhone independently.
            if (StringUtils.isEmpty(billApplyInfo.getMobile())) {
                billApplyInfo.setMobile(addBillApplyInfoReqBO.getReceiveInvoicePhone());
            }
            if (StringUtils.isEmpty(billApplyInfo.getTel())) {
                billApplyInfo.setTel(addBillApplyInfoReqBO.getReceiveInvoicePhone());
            }

            billApplyInfo.setApplyDate(new Date());
            // A missing source defaults to "2".
            billApplyInfo.setSource(addBillApplyInfoReqBO.getSource() == null ? "2" : addBillApplyInfoReqBO.getSource().toString());
            billApplyInfo.setSubUserName(addBillApplyInfoReqBO.getName());
            billApplyInfo.setApplyType("00");
            billApplyInfo.setBillStatus("00");

            List<SaleOrderInfo> saleOrderInfoRest = null;

            // Looks up orders of the activity, project and suppliers whose reconciliation status
            // is "1". An empty result ends the call with an order-not-found response before
            // anything is written.
            SaleOrderInfo info = new SaleOrderInfo();
            info.setActivityId(addBillApplyInfoReqBO.getActivityId());
            info.setPurchaseProjectId(addBillApplyInfoReqBO.getPurchaseProjectId());
            info.setReconciliationStatus("1");
            info.setSupplierIds(addBillApplyInfoReqBO.getSupplierIds());
            saleOrderInfoRest = saleOrderInfoMapper.getListBySaleApplyNo(info);
            if (CollectionUtils.isEmpty(saleOrderInfoRest)) {
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("订单不存在!");
                return pfscExtRspBaseBO;
            }
            // The list holds only the requested activity, so both loops below run exactly once and
            // one header is inserted.
            List<Long> activityIds = new ArrayList<>();
            activityIds.add(addBillApplyInfoReqBO.getActivityId());
            for (Long activityId : activityIds) {
                ActQueryActivityDetailAbilityReqBO actQueryActivityDetailAbilityReqBO = new ActQueryActivityDetailAbilityReqBO();
                actQueryActivityDetailAbilityReqBO.setActiveId(activityId);
                ActQueryActivityDetailAbilityRspBO actQueryActivityDetailAbilityRspBO = actQueryActivityDetailAbilityService.queryActiveDetailNew(actQueryActivityDetailAbilityReqBO);
                if (actQueryActivityDetailAbilityRspBO != null
                        && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO() != null
                        && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo() != null) {
                    // When the activity detail is present and its status is 4, the request is
                    // refused, as the message says the activity has not ended. A missing response
                    // or detail skips the check.
                    if (actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo().getActiveStatus() == 4) {
                        pfscExtRspBaseBO.setRespCode("18000");
                        pfscExtRspBaseBO.setRespDesc("该订单所对应的活动还未结束，无法提起开票申请");
                        return pfscExtRspBaseBO;
                    }
                }
            }

            // The project id and purchase name of the first reconciled order are reused for the
            // order queries below and are written onto the header.
            Long purchaseProjectId = saleOrderInfoRest.get(0).getPurchaseProjectId();
            String purchaseName = saleOrderInfoRest.get(0).getPurchaseName();
            for (Long activityId : activityIds) {
                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                // The purchase unit filter comes from the request's purchaseNo when
                // isProfessionalOrgExt is "0" and from companyId for any other value. The same
                // rule is applied to infoVO further down.
                if ("0".equals(addBillApplyInfoReqBO.getIsProfessionalOrgExt())) {
                    saleOrderInfoVO.setPurchaseNo(addBillApplyInfoReqBO.getPurchaseNo());
                } else {
                    saleOrderInfoVO.setPurchaseNo(addBillApplyInfoReqBO.getCompanyId());
                }
                saleOrderInfoVO.setPurchaseProjectId(purchaseProjectId);
                saleOrderInfoVO.setActivityId(activityId);
                saleOrderInfoVO.setReconciliationStatus("1");
                saleOrderInfoVO.setSupplierIds(addBillApplyInfoReqBO.getSupplierIds());
                // The first query supplies orders to group for notifications. A non-empty second
                // query blocks the request and lists the returned order codes.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListPageJoinActivityNoNoll(saleOrderInfoVO);
                List<SaleOrderInfo> saleOrderInfosCheck = saleOrderInfoMapper.getListPageJoinActivityNoNollCheck(saleOrderInfoVO);
                // buildErrMsg wraps the codes with the given prefix and suffix. For example, codes
                // A and B become prefix + "A,B" + suffix.
                if (!CollectionUtils.isEmpty(saleOrderInfosCheck)) {
                    List<String> orderCodeList = new ArrayList<>();
                    saleOrderInfosCheck.forEach(saleOrderInfo1 -> {
                        orderCodeList.add(saleOrderInfo1.getSaleOrderCode());
                    });
                    pfscExtRspBaseBO.setRespCode("18000");
                    pfscExtRspBaseBO.setRespDesc(buildErrMsg(orderCodeList, "上游存在挂起的订单【", "】无法开票申请", ","));
                    return pfscExtRspBaseBO;
                }
                // Orders with source "2" are grouped per supplier number into one request object
                // holding all their order entries. Every other order is grouped per purchase unit.
                if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                    // The operating unit of the first order is reused for every supplier-grouped
                    // notification, whatever the group's own orders hold.
                    Long openUnitNo = saleOrderInfos.get(0).getOperUnitNo();
                    Map<Long, QueryPayPurchaseOrderInfoReqBO> map = new HashMap<>();
                    Map<Long, List<SaleOrderInfo>> purMap = new HashMap<>();
                    for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                        // For source "2", reqBO2 is a copy of the whole request. It is kept only
                        // for the first order of each supplier and becomes that supplier's group,
                        // and later orders only append their reqBO1 entry.
                        if ("2".equals(saleOrderInfo.getSource())) {
                            QueryPayPurchaseOrderInfoReqBO reqBO1 = new QueryPayPurchaseOrderInfoReqBO();
                            QueryPayPurchaseOrderInfoReqBO reqBO2 = new QueryPayPurchaseOrderInfoReqBO();
                            BeanUtils.copyProperties(addBillApplyInfoReqBO, reqBO2);
                            reqBO1.setOrderId(saleOrderInfo.getOrderId());
                            reqBO1.setInspectionId(saleOrderInfo.getInspectionId());
                            reqBO1.setOrderDate(saleOrderInfo.getOrderDate());
                            reqBO1.setOrderAmt(saleOrderInfo.getOrderAmt());
                            reqBO1.setExtOrderId(saleOrderInfo.getExtOrderId());
                            reqBO1.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
                            reqBO1.setJdOrgId(saleOrderInfo.getJdOrgId());
                            // The first order seen for a supplier creates the group and fixes its
                            // supplier name; later orders of that supplier only add their entries.
                            if (map.get(saleOrderInfo.getSupplierNo()) != null) {

                                map.get(saleOrderInfo.getSupplierNo()).getQueryPayPurchaseOrderInfoReqBOs().add(reqBO1);
                            } else {
                                List<QueryPayPurchaseOrderInfoReqBO> reqBOs = new ArrayList<>();
                                reqBOs.add(reqBO1);
                                reqBO2.setQueryPayPurchaseOrderInfoReqBOs(reqBOs);
                                reqBO2.setSupplierName(saleOrderInfo.getSupplierName());
                                map.put(saleOrderInfo.getSupplierNo(), reqBO2);
                            }
                        } else {
                            // Non-"2" orders are collected per purchase unit; the group's first
                            // order later supplies its operating unit and supplier.
                            if (purMap.get(saleOrderInfo.getPurchaseNo()) != null) {
                                purMap.get(saleOrderInfo.getPurchaseNo()).add(saleOrderInfo);
                            } else {
                                List<SaleOrderInfo> saleOrderInfoList = new ArrayList<>();
                                saleOrderInfoList.add(saleOrderInfo);
                                purMap.put(saleOrderInfo.getPurchaseNo(), saleOrderInfoList);
                            }
                        }
                    }
                    //如果挂起
                    if (YesNo.YES.getCode().equals(takeUpInvoice)) {
                        // One notification is created per supplier group with source "2" and the
                        // user id cleared. The first failing notification ends the call with its
                        // description, and notifications already created for earlier groups are
                        // not undone here.
                        if (map.size() > 0) {
                            for (Map.Entry entry : map.entrySet()) {
                                Long supplierId = (Long) entry.getKey();
                                QueryPayPurchaseOrderInfoReqBO orderInfos = (QueryPayPurchaseOrderInfoReqBO) entry.getValue();
                                List<String> codes = new ArrayList<>();
                                for (QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO : orderInfos.getQueryPayPurchaseOrderInfoReqBOs()) {
                                    codes.add(queryPayPurchaseOrderInfoReqBO.getPurchaseOrderCode());
                                }
                                BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                                BeanUtils.copyProperties(addBillApplyInfoReqBO, busiNotificationReqBO);
                                busiNotificationReqBO.setOrderCodes(codes);
                                busiNotificationReqBO.setOperUnitNo(openUnitNo);
                                busiNotificationReqBO.setSupplierNo(supplierId);
                                busiNotificationReqBO.setSource("2");
                                busiNotificationReqBO.setUserId(null);
                                busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                                BusiNotificationRspBO busiNotificationRspBO = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                                if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                    pfscExtRspBaseBO.setRespCode("18000");
                                    pfscExtRspBaseBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                    return pfscExtRspBaseBO;
                                }
                            }
                        }
                        // One notification per purchase-unit group with source "1". Operating unit
                        // and supplier come from the group's first order, and the user id stays as
                        // copied from the request.
                        if (purMap.size() > 0) {
                            for (Map.Entry entry : purMap.entrySet()) {
                                List<SaleOrderInfo> orderInfos = (List<SaleOrderInfo>) entry.getValue();
                                if (orderInfos.size() > 0) {
                                    List<String> codes = new ArrayList<>();
                                    for (SaleOrderInfo SaleOrderInfo : orderInfos) {
                                        codes.add(SaleOrderInfo.getSaleOrderCode());
                                    }
                                    BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                                    BeanUtils.copyProperties(addBillApplyInfoReqBO, busiNotificationReqBO);
                                    busiNotificationReqBO.setOrderCodes(codes);
                                    busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getOperUnitNo());
                                    busiNotificationReqBO.setSupplierNo(orderInfos.get(0).getSupplierNo());
                                    busiNotificationReqBO.setSource("1");
                                    busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                                    BusiNotificationRspBO busiNotificationRspBO = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                                    if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                        pfscExtRspBaseBO.setRespCode("18000");
                                        pfscExtRspBaseBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                        return pfscExtRspBaseBO;
                                    }
                                }
                            }
                        }
                    }

                }
                // Re-reads the orders after notification handling. The purchase unit, project,
                // activity and supplier filters are rebuilt the same way as before.
                SaleOrderInfoVO infoVO = new SaleOrderInfoVO();
                if ("0".equals(addBillApplyInfoReqBO.getIsProfessionalOrgExt())) {
                    infoVO.setPurchaseNo(addBillApplyInfoReqBO.getPurchaseNo());
                } else {
                    infoVO.setPurchaseNo(addBillApplyInfoReqBO.getCompanyId());
                }
                infoVO.setPurchaseProjectId(purchaseProjectId);
                infoVO.setActivityId(activityId);
                infoVO.setSupplierIds(addBillApplyInfoReqBO.getSupplierIds());
                // haveNotificationFlag "1" is passed only when takeUpInvoice is YES; how the
                // mapper query uses it is decided in its SQL.
                if(YesNo.YES.getCode().equals(takeUpInvoice)){
                    infoVO.setHaveNotificationFlag("1");
                }
                // This list drives everything below: supplier names, header fields, the summed
                // amount and the orders that get the apply number.
                List<SaleOrderInfo> list = saleOrderInfoMapper.getListPageJoinActivityHaveNoll(infoVO);
                if (list.size() > 0) {
                    // Supplier names are collected into a set, so each appears once in the joined
                    // text before it is cut to 50 width units.
                    Set<String> supplierNames = list.stream().map(SaleOrderInfo::getSupplierName).collect(Collectors.toSet());
                    if (!CollectionUtils.isEmpty(supplierNames)) {
                        String supplierName = String.join(",", supplierNames);
                        // getWordCount counts each character with a code point above 255 as 2
                        // units, so at most 25 such characters fit in the 50-unit limit.
                        billApplyInfo.setSupplierName(getWordCount(supplierName, 50));
                    }
                    billApplyInfo.setOperUnitNo(list.get(0).getOperUnitNo());
                    billApplyInfo.setOperUnitName(list.get(0).getOperUnitName());
                    if ("0".equals(list.get(0).getOrderCategory()) || "1".equals(list.get(0).getOrderCategory()) || "2".equals(list.get(0).getOrderCategory())) {
                        billApplyInfo.setOrderType(1);
                    } else if ("3".equals(list.get(0).getOrderCategory())) {
                        billApplyInfo.setOrderType(2);
                    } else if ("4".equals(list.get(0).getOrderCategory())) {
                        billApplyInfo.setOrderType(3);
                    }
                }
                InvoiceHeaderVO invoiceInfo = addBillApplyInfoReqBO.getInvoiceInfo();
                billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
                Integer invType = null;

                logger.error("invType" + invoiceInfo.getInvoiceType());
                if (invoiceInfo.getInvoiceType() != null) {
                    invType = invoiceInfo.getInvoiceType() == 0 ? InvoiceType.SPECIAL.getCode() : InvoiceType.NORMAL.getCode();
                    if (invType != null) {
                        billApplyInfo.setInvoiceType(invType.toString());
                    }
                    String invClass = invoiceInfo.getInvoiceType() == 2 ? InvoiceClasses.ELECTRONIC_INVOICE.getCode() : InvoiceClasses.PAPER_INVOICE.getCode();
                    billApplyInfo.setInvoiceClasses(invClass);
                }
                // The amount is the plain sum of orderAmt over the listed orders. For example,
                // 100.00 and 50.50 give 150.50.
                BigDecimal amt = BigDecimal.ZERO;

                for (SaleOrderInfo saleOrderInfo : list) {
                    amt = amt.add(saleOrderInfo.getOrderAmt());
                }
                billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
                billApplyInfo.setPhone(invoiceInfo.getPhone());
                billApplyInfo.setBankName(invoiceInfo.getBank());
                billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
                billApplyInfo.setAddr(invoiceInfo.getAddress());
                billApplyInfo.setUserName(addBillApplyInfoReqBO.getUsername());
                // The project id and purchase name from the first reconciled order override any
                // values that were copied from the request.
                billApplyInfo.setPurchaseProjectId(purchaseProjectId);
                billApplyInfo.setAmt(amt);
                billApplyInfo.setPurchaseName(purchaseName);
                billApplyInfo.setPushStatus(PushStatus.NOT_PUSH.getCode());
                // The header is inserted even when the re-read list is empty; in that case no
                // order or item is stamped with its number.
                billApplyInfoMapper.insertSelective(billApplyInfo);


                // Unlike addBillApplyInfo, orders are matched by inspection id together with sale
                // order code, not with order id.
                List<String> orderCodes = new ArrayList<>();
                List<Long> ids = new ArrayList<>();
                list.forEach(saleOrderInfo -> {
                    ids.add(saleOrderInfo.getInspectionId());
                });
                list.forEach(saleOrderInfo -> {
                    orderCodes.add(saleOrderInfo.getSaleOrderCode());
                });
                // Orders get status "01" and the apply number, and items only get the apply
                // number. This path does not call updateUocBillStatus.
                if (ids.size() > 0) {
                    logger.error("####### ids #######:" + ids.size());
                    SaleOrderInfoVO saleOrderInfoVO1 = new SaleOrderInfoVO();
                    SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                    saleOrderInfoVO1.setInspectionIdList(ids);
                    saleOrderInfoVO1.setSaleOrderCodeList(orderCodes);
                    saleOrderInfo.setOrderStatus("01");
                    saleOrderInfo.setApplyNo(applyNo);
                    saleOrderInfoMapper.updateByCondition(saleOrderInfoVO1, saleOrderInfo);

                    SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                    SaleItemInfo saleItemInfo = new SaleItemInfo();
                    saleItemInfo.setApplyNo(applyNo);
                    saleItemInfoVO.setInspectionIdList(ids);
                    saleItemInfoVO.setSaleOrderCodeList(orderCodes);
                    saleItemInfoMapper.updateByCondition(saleItemInfoVO, saleItemInfo);
                }
            }
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("成功");
            return pfscExtRspBaseBO;
        } catch (Exception e) {
            logger.error("生产开票申请单失败", e);
            throw new PfscExtBusinessException("18000", "生产开票申请单失败");
        }
    }

    /**
     * Only logs the request and reports success; it writes nothing and calls no other service.
     */
    @PostMapping("actAddBillApplyInfoMsgSend")
    public PfscExtRspBaseBO actAddBillApplyInfoMsgSend(@RequestBody AddBillApplyInfoReqBO addBillApplyInfoReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        log.info("员工福利开票申请消息发送:{}", JSON.toJSONString(addBillApplyInfoReqBO));
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }


    /**
     * Lists one page of applications, newest first, together with their invoices, a project name,
     * display texts for codes and, optionally, per-tab counts.
     */
    @PostMapping("qryBillApplyInfoList")
    public PfscExtRspPageBaseBO<BillApplyInfoRspBO> qryBillApplyInfoList(@RequestBody BillApplyInfoReqBO billApplyInfoReqBO) {
        logger.info("查询开票申请入参:" + JSON.toJSONString(billApplyInfoReqBO));
        PfscExtRspPageBaseBO<BillApplyInfoRspBO> rspBO = new PfscExtRspPageBaseBO<>();
        try {
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            List<BillApplyInfoRspBO> billApplyInfoRspBOs = new ArrayList<>();
            // Request fields are copied onto the filter object first, and the specific filters
            // below then add to or override that copy.
            BeanUtils.copyProperties(billApplyInfoReqBO, billApplyInfoVO);
            if (!CollectionUtils.isEmpty(billApplyInfoReqBO.getApplyNos()) && billApplyInfoReqBO.getApplyNos().size() > 0) {
                billApplyInfoVO.setApplyNoList(billApplyInfoReqBO.getApplyNos());
            }
            billApplyInfoVO.setOrderBy("APPLY_DATE DESC");
            // When isProfessionalOrgExt is not "0" and no purchaseNo was sent, companyId becomes
            // the purchase unit filter. For "0", the copied purchaseNo stands as it is.
            if (!"0".equals(billApplyInfoReqBO.getIsProfessionalOrgExt())) {
                if(billApplyInfoReqBO.getPurchaseNo() == null){
                    billApplyInfoVO.setPurchaseNo(billApplyInfoReqBO.getCompanyId());
                }
            }
            billApplyInfoVO.setSupplierNos(billApplyInfoReqBO.getSupplierNoList());

            billApplyInfoVO.setCombinationQuery(billApplyInfoReqBO.getCombinationQuery());

            // The tab id is turned into the set of bill statuses configured for that tab, so the
            // page shows only applications in those statuses.
            if (!StringUtils.isEmpty(billApplyInfoReqBO.getTabId())) {
                List<String> statueList = getStateListOfConfTabAtomService.getStateList(Collections.singletonList(billApplyInfoReqBO.getTabId())).get(billApplyInfoReqBO.getTabId()).getStatueList();
                Set<String> statueSet = new HashSet<>(statueList);
                billApplyInfoVO.setBillStatusSet(statueSet);
            }

            // For "1", the result can also be narrowed to the current user. This happens when the
            // organisation's ext JSON has settleModel "purchaser" or when memUserType is "1".
            if ("1".equals(billApplyInfoReqBO.getIsProfessionalOrgExt())) {
                UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(billApplyInfoReqBO.getCompanyId());
                UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService
                        .queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                if ("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO
                        && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                    String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                    if (null != extJson && !"".equals(extJson)) {
                        JSONObject json = JSON.parseObject(extJson);
                        String settleModel = json.getString("settleModel");
                        logger.debug("结算模式=====" + settleModel);
                        // userId + "," matches the comma-terminated purchaserIdJson written by
                        // addBillApplyInfo. For example, user 9 filters on "9,".
                        if ("purchaser".equals(settleModel)) {
                            billApplyInfoVO.setPurchaserIdJson(billApplyInfoReqBO.getUserId().toString() + ",");
                        }
                    }
                }
                if ("1".equals(billApplyInfoReqBO.getMemUserType())) {
                    billApplyInfoVO.setPurchaserIdJson(billApplyInfoReqBO.getUserId().toString() + ",");
                }
            }
            // The Page object is passed into the mapper call and read afterwards for the total
            // count, total pages and page number.
            Page<Map<String, Object>> page = new Page(billApplyInfoReqBO.getPageNo(), billApplyInfoReqBO.getPageSize());
            List<BillApplyInfo> billApplyInfos = billApplyInfoMapper.getListPage(billApplyInfoVO, page);
            if (billApplyInfos != null) {
                // Project ids and apply numbers are collected without duplicates, so each external
                // lookup below is made once per value.
                List<Long> inAccountIds = new ArrayList<>();
                List<String> applyNos = new ArrayList<>();
                for (BillApplyInfo billApplyInfo : billApplyInfos) {
                    if (!inAccountIds.contains(billApplyInfo.getPurchaseProjectId())) {
                        inAccountIds.add(billApplyInfo.getPurchaseProjectId());
                    }
                    if (!applyNos.contains(billApplyInfo.getApplyNo())) {
                        applyNos.add(billApplyInfo.getApplyNo());
                    }
                }
                // Invoices for all applications on the page are read in one query and matched to
                // their applications in memory.
                List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectByapplyNoList(applyNos);

                Map<String, List<SaleInvoiceInfoBO>> infoBOMaps = new HashMap<>();
                Map<String, SaleInvoiceInfo> maps = new HashMap<>();
                // Each application gets the list of all its invoices. When a normal invoice
                // belongs to an application filed as special, the in-memory invoiceType becomes
                // SPECIAL_NORMAL for display only; nothing here writes it back.
                for (BillApplyInfo billApplyInfo : billApplyInfos) {
                    for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                        if (saleInvoiceInfo.getApplyNo().equals(billApplyInfo.getApplyNo())) {
                            List<SaleInvoiceInfoBO> saleInvoiceInfoList = infoBOMaps.get(saleInvoiceInfo.getApplyNo());
                            if (saleInvoiceInfoList == null) {
                                saleInvoiceInfoList = new ArrayList<>();
                            }
                            SaleInvoiceInfoBO saleInvoiceInfoBO = new SaleInvoiceInfoBO();
                            BeanUtils.copyProperties(saleInvoiceInfo, saleInvoiceInfoBO);
                            saleInvoiceInfoList.add(saleInvoiceInfoBO);
                            infoBOMaps.put(saleInvoiceInfo.getApplyNo(), saleInvoiceInfoList);
                            if (InvoiceType.NORMAL.getCode().equals(saleInvoiceInfo.getInvoiceType()) && InvoiceType.SPECIAL.getCode().toString().equals(billApplyInfo.getInvoiceType())) {
                                billApplyInfo.setInvoiceType(InvoiceType.SPECIAL_NORMAL.getCode().toString());
                            }

                        }
                    }
                }


                // put overwrites earlier entries, so this map keeps only the last invoice read for
                // each apply number.
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                    maps.put(saleInvoiceInfo.getApplyNo(), saleInvoiceInfo);
                }

                // Enterprise account names are keyed by account id and later used as project names
                // through the purchase project id.
                Map<Long, String> map = new HashMap<>();
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                if (rspBo != null & rspBo.getRows() != null && rspBo.getRows().size() > 0) {
                    for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                        map.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                    }
                }

                // The "SOURCE" dictionary is read once per page; its entries are used as supplier
                // names for rows whose supplier name is blank.
                Map<String, String> sourceMap = sourceMap();
                for (BillApplyInfo billApplyInfo : billApplyInfos) {
                    BillApplyInfoRspBO billApplyInfoRspBO = new BillApplyInfoRspBO();
                    BeanUtils.copyProperties(billApplyInfo, billApplyInfoRspBO);
                    // Invoice fields overwrite the application fields of the same name, and the
                    // application amount is then restored so the row shows the applied amount.
                    if (maps.get(billApplyInfo.getApplyNo()) != null) {
                        BeanUtils.copyProperties(maps.get(billApplyInfo.getApplyNo()), billApplyInfoRspBO);
                        billApplyInfoRspBO.setAmt(billApplyInfo.getAmt());
                    }
                    if (infoBOMaps.get(billApplyInfo.getApplyNo()) != null) {
                        billApplyInfoRspBO.setSaleInvoiceInfoBOList(infoBOMaps.get(billApplyInfo.getApplyNo()));
                    }
                    if (billApplyInfo.getBillStatus() != null) {
                        billApplyInfoRspBO.setBillStatusStr(BillStatus.getInstance(billApplyInfo.getBillStatus()).getDescr());
                    }
                    if (billApplyInfo.getInvoiceClasses() != null) {
                        billApplyInfoRspBO.setInvoiceClassesStr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses()).getDescr());

                    }
                    if (billApplyInfo.getInvoiceType() != null) {
                        // The stored invoice type is a numeric string and must parse as an integer
                        // for the description lookup.
                        billApplyInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType())).getDescr());

                    }
                    if (billApplyInfo.getPurchaseProjectId() != null) {
                        billApplyInfoRspBO.setPurchaseProjectName(map.get(billApplyInfo.getPurchaseProjectId()));
                    }
                    // isPay 1 shows "否" and every other value, including null, shows "是".
                    if (billApplyInfo.getIsPay() != null && billApplyInfo.getIsPay() == 1) {
                        billApplyInfoRspBO.setIsPayStr("否");
                    } else {
                        billApplyInfoRspBO.setIsPayStr("是");
                    }
                    if (billApplyInfo.getOrderType() != null) {
                        billApplyInfoRspBO.setOrderTypeStr(OrderUserType.getInstance(billApplyInfo.getOrderType().toString()).getDescr());
                    }
                    if (billApplyInfo.getPushStatus() != null) {
                        billApplyInfoRspBO.setPushStatusStr(PushStatus.getInstance(billApplyInfo.getPushStatus()).getDescr());
                    }
                    // Supplier name fallback runs in order: stored name, then dictionary entry,
                    // then organizationInfoService when the name is still blank.
                    if (billApplyInfo.getSupplierNo() != null) {
                        if(StringUtils.isEmpty(billApplyInfo.getSupplierName())) {
                            billApplyInfoRspBO.setSupplierName(sourceMap.get(billApplyInfo.getSupplierNo()));
                        }
                        if(org.apache.commons.lang3.StringUtils.isBlank(billApplyInfoRspBO.getSupplierName()) && null != billApplyInfo.getSupplierNo()){
                            billApplyInfoRspBO.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
                        }
                    }

                    billApplyInfoRspBOs.add(billApplyInfoRspBO);
                }

                // Tab counts use the same filter object as the page query. transOrderTabInfo sums
                // the per-status counts into each tab's total.
                if(!CollectionUtils.isEmpty(billApplyInfoReqBO.getTabIdList())) {
                    List<ApplyStatusCountVO> applyStatusCountVOS = billApplyInfoMapper.getListPageByTabCountPerson(billApplyInfoVO);
                    Map<String,Integer> applyStatusCountMap=new HashMap<>();
                    if(!CollectionUtils.isEmpty(applyStatusCountVOS)){
                        applyStatusCountMap = applyStatusCountVOS.stream().collect(Collectors.toMap(ApplyStatusCountVO::getApplyStatus, ApplyStatusCountVO::getNum));
                    }
                    Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(billApplyInfoReqBO.getTabIdList());
                    Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(applyStatusCountMap, tabInfoMap);
                    List<BusiTabNumbersQryBO> tabCountList= new ArrayList<>(tabCountMap.values());
                    rspBO.setTabCountList(tabCountList);
                }
                // Rows and paging fields are set only when the mapper returned a list; otherwise
                // the response carries just the success code.
                rspBO.setRows(billApplyInfoRspBOs);
                rspBO.setRecordsTotal(page.getTotalCount());
                rspBO.setTotal(page.getTotalPages());
                rspBO.setPageNo(page.getPageNo());

            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;


        } catch (Exception e) {
            logger.error("查询开票申请单失败", e);
            throw new PfscExtBusinessException("18000", "查询开票申请单失败");
        }
    }

    /**
     * Reads one application by its apply number. A missing row yields an empty response object
     * rather than an error.
     */
    @PostMapping("qryBillApplyInfoDetail")
    public BillApplyInfoRspBO qryBillApplyInfoDetail(@RequestBody BillApplyInfoReqBO billApplyInfoReqBO) {
        if (billApplyInfoReqBO.getApplyNo() == null) {
            throw new PfscExtBusinessException("18000", "开票申请单号不能为空");
        }
        BillApplyInfoRspBO billApplyInfoRspBO = new BillApplyInfoRspBO();
        try {
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(billApplyInfoReqBO.getApplyNo());
            if (billApplyInfo != null) {
                BeanUtils.copyProperties(billApplyInfo, billApplyInfoRspBO);
                // The mobile field falls back to tel when it is empty.
                if (StringUtils.isEmpty(billApplyInfo.getMobile())) {
                    billApplyInfoRspBO.setMobile(billApplyInfo.getTel());
                }
                if (billApplyInfo.getBillStatus() != null) {
                    billApplyInfoRspBO.setBillStatusStr(BillStatus.getInstance(billApplyInfo.getBillStatus()).getDescr());
                }
                if (billApplyInfo.getInvoiceClasses() != null) {
                    billApplyInfoRspBO.setInvoiceClassesStr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses()).getDescr());

                }
                if (billApplyInfo.getInvoiceType() != null) {
                    billApplyInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType())).getDescr());

                }
            }
            return billApplyInfoRspBO;


        } catch (Exception e) {
            logger.error("查询开票申请单失败详情", e);
            throw new PfscExtBusinessException("18000", "查询开票申请单失败详情");
        }
    }

    /**
     * A value of "0" cancels at once: the orders and items are released and the header becomes
     * CANCEL_APPLY. A value of "1" only records a pending cancel, sets CANCELING and sends a
     * notification. For any other value, a cancel record with no status is still inserted and the
     * header status is set to the empty string.
     */
    @PostMapping("cancelBillApplyInfoStatus")
    public PfscExtRspBaseBO cancelBillApplyInfoStatus(@RequestBody BillApplyInfoReqBO billApplyInfoReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            String billStatus = "";

            CancelApplyInfo cancelApplyInfo = new CancelApplyInfo();
            if ("0".equals(billApplyInfoReqBO.getIsProfessionalOrgExt())) {
                cancelApplyInfo.setQxApplyStatus(CancelApplyStatus.PASSED.getCode());
                SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setApplyNo(billApplyInfoReqBO.getApplyNo());
                saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                // Orders carrying this apply number are set back to NO_APPLY by the mapper, and
                // that status is then pushed to the order service.
                saleOrderInfoMapper.updateBillStatusToNoApply(saleOrderInfo);
                //取消时更新订单状态
                updateUocBillStatus(billApplyInfoReqBO.getApplyNo(), OrderStatus.NO_APPLY);
                SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                // The value object carries a null apply number and item status "00". Items are
                // selected by the apply-number list, so the mapper decides which columns are
                // actually cleared.
                saleItemInfo.setApplyNo(null);
                saleItemInfo.setItemStatus("00");
                List<String> appluNos = new ArrayList<>();
                appluNos.add(billApplyInfoReqBO.getApplyNo());
                saleItemInfoVO.setApplyNoList(appluNos);
                saleItemInfoMapper.cancelBillApplyInfo(saleItemInfoVO, saleItemInfo);
                billStatus = BillStatus.CANCEL_APPLY.getCode();
            } else if ("1".equals(billApplyInfoReqBO.getIsProfessionalOrgExt())) {
                cancelApplyInfo.setQxApplyStatus(CancelApplyStatus.APPLYING.getCode());
                billStatus = BillStatus.CANCELING.getCode();
            }
            // Each cancellation gets its own number from the sequence service, separate from the
            // apply number it refers to.
            String cancleApplyNo = billSNService.getSnAsString(BillType.CANCLE_APPLICATION);
            cancelApplyInfo.setQxApplyNo(cancleApplyNo);
            cancelApplyInfo.setApplyNo(billApplyInfoReqBO.getApplyNo());
            cancelApplyInfo.setQxApplyDate(new Date());
            cancelApplyInfo.setQxApplyId(billApplyInfoReqBO.getUserId());
            cancelApplyInfo.setQxApplyName(billApplyInfoReqBO.getName());
            cancelApplyInfo.setQxApplyType("2");
            cancelApplyInfoMapper.insert(cancelApplyInfo);
            // The header status is changed only after the cancel record is inserted. Any exception
            // before this point leaves the header unchanged.
            billApplyInfoMapper.updateStatusByApplyNo(billApplyInfoReqBO.getApplyNo(), billStatus);
            // The notification is sent only for the pending-cancel case with a non-empty apply
            // number.
            if("1".equals(billApplyInfoReqBO.getIsProfessionalOrgExt())&&!StringUtils.isEmpty(billApplyInfoReqBO.getApplyNo())){
                sendAdvice(billApplyInfoReqBO.getApplyNo());
            }
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("成功");
            return pfscExtRspBaseBO;
        } catch (Exception e) {
            logger.error("取消开票申请单失败", e);
            throw new PfscExtBusinessException("18000", "取消开票申请单失败");
        }
    }

    /**
     * 向通知中心发送 统签下游、员工福利结算取消申请中 通知
     *
     * @param applyNo 开票申请单编号
     */
    private void sendAdvice(String applyNo) {
        // The cancel endpoint calls this after its updates. Any exception is caught here, so a
        // failed notification never changes the cancel result.
        try {
            // The flag is compared with the YesOrNo.YES string code; any other value skips the
            // notification.
            if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
                log.info("通知配置不发送通知，直接结束");
                return ;
            }
            SendApplyAdviceMsgReqBO reqBO = new SendApplyAdviceMsgReqBO();
            reqBO.setTitle(SendApplyAdviceType.DOWNSTREAM_CANCEL_APPLY.getAdviceName());
            reqBO.setTemplateName("结算取消申请中通知");
            reqBO.setBusinessDate(com.zenronix.pfscext.utils.DateUtil.dateToStr(new Date()));
            reqBO.setNotificationNo(applyNo);
            reqBO.setReceiver(SendApplyAdviceType.DOWNSTREAM_CANCEL_APPLY.getReceiver());
            // The header is read again to get its operating unit, which becomes the notification's
            // organisation id.
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            reqBO.setOrgId(billApplyInfo.getOperUnitNo());
            fscSendApplyAdviceMsgService.sendApplyAdvice(reqBO);
        } catch (Exception e) {
            log.error("向通知中心发送 统签下游、员工福利结算取消申请中失败！");
        }

    }


    /**
     * Compares an application with its invoices. Mode 0 or 2 only reports the comparison. Mode 1
     * also signs, provided the application is in SEND_BILL status.
     */
    @PostMapping("invoiceVerify")
    public BusiApplyInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiApplyInvoiceVerifyReqBO busiApplyInvoiceVerifyReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("发票核对签收服务入参=" + busiApplyInvoiceVerifyReqBO);
        }
        String applyNo = busiApplyInvoiceVerifyReqBO.getApplyNo();
        Long companyId = busiApplyInvoiceVerifyReqBO.getCompanyId();
        if (null == companyId) {
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        }
        if (StringUtils.isEmpty(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号(apply)必须输入");
        }
        // A missing sign mode defaults to 0, which is compare only.
        if (null == busiApplyInvoiceVerifyReqBO.getSignMode()) {
            busiApplyInvoiceVerifyReqBO.setSignMode(0);
        }
        // Child rows are read before the header's existence is checked; a missing header still
        // ends in the exception below.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        BillApplyChildInfo childInfo = new BillApplyChildInfo();
        childInfo.setApplyNo(applyNo);
        List<BillApplyChildInfo> applyChildInfos = billChildApplyInfoMapper.selectChildList(childInfo);
        if (billApplyInfo == null) {
            logger.error("发票核对失败,找不到开票通知单,申请单号=" + applyNo + ",companyId=" + companyId);
            throw new PfscExtBusinessException("0001", "开票申请单号" + applyNo + "不存在!");
        }
        String billSta = billApplyInfo.getBillStatus();
        BillStatus nowSta = BillStatus.getInstance(billSta);
        if (nowSta == null) {
            logger.error("发票核对失败,通知单的状态数据异常,通知单号=" + applyNo + ",单状态=" + billSta);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + applyNo + "状态数据异常,无效的发票状态值");
        }
        // Outside SEND_BILL status, signing (mode 1) is refused, while any other mode is turned
        // into 2 and the comparison still runs.
        if (BillStatus.SEND_BILL != nowSta) {
            if (busiApplyInvoiceVerifyReqBO.getSignMode() == 1) {
                logger.error("发票核对失败,通知单的状态不是已开票(03),通知单号=" + applyNo + ",单状态=" + billSta);
                throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + applyNo + "状态不正确,只有已开票状态才可进行核对操作");
            } else busiApplyInvoiceVerifyReqBO.setSignMode(2);        //列出核对结果及涉及明细
        }

        // The call fails when the application has no invoices, because verify reads the first
        // invoice for the header comparison.
        List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectByApplyNoOrderBy(applyNo);
        logger.debug("发票核对,通知单内涉及发票数量=" + invoices.size() + ",通知单号=" + applyNo);
        if (invoices.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的发票,通知单号=" + applyNo);
            throw new PfscExtBusinessException("0001", "未找到通知单" + applyNo + "对应的发票");
        }
        // The statistics hold the count, total, untaxed and tax amounts for invoices and for
        // orders, and fill the response totals below.
        Statis ivStatis = saleInvoiceInfoMapper.invoiceStatis(applyNo);
        Statis ordStatis = saleItemInfoMapper.orderStatis(applyNo);
        logger.debug("发票核对,订单商品统计=" + ordStatis);
        logger.debug("发票核对,发票商品明细统计=" + ivStatis);
        // Passing null for both order filters loads every item of the application.
        List<SaleItemInfo> sampsInOrders = saleItemInfoMapper.selectByApplyNoAndOrderId(applyNo, null, null);
        logger.debug("发票核对,通知单内商品明细数量=" + sampsInOrders.size() + ",通知单号=" + applyNo);
        if (sampsInOrders.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号=" + applyNo);
            throw new PfscExtBusinessException("0001", "未找到通知对应的订单及其商品明细");
        }
        //为空判断
        if (!CollectionUtils.isEmpty(applyChildInfos)) {
            // Splitting runs only when at least one child row carries an item seq; rows without
            // one are filtered out before groupSaleItem.
            List<Long> itemSeqList = applyChildInfos.stream().map(BillApplyChildInfo::getItemSeq).distinct().filter(Objects::nonNull).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(itemSeqList)) {
                applyChildInfos = applyChildInfos.stream().filter(billApplyChildInfo -> billApplyChildInfo.getItemSeq() != null).collect(Collectors.toList());
                logger.info("涉及到拆单的子单========" + JSON.toJSONString(applyChildInfos));
                sampsInOrders = groupSaleItem(sampsInOrders, invoices, applyChildInfos);
            }
        }

        // The totals must be set before verify, because verify compares these response fields and
        // adjusts amounts from them.
        BusiApplyInvoiceVerifyRspBO resp = new BusiApplyInvoiceVerifyRspBO();
        resp.setApplyNo(applyNo);
        resp.setSignMode(busiApplyInvoiceVerifyReqBO.getSignMode());
        resp.setOrderCount(ordStatis.getGrpCount());
        resp.setOrderAmount(ordStatis.getTotAmt());
        resp.setOrderUntaxAmt(ordStatis.getTotUntaxAmt());
        resp.setOrderTaxAmt(ordStatis.getTotTaxAmt());
        resp.setInvoiceAmount(ivStatis.getTotAmt());
        resp.setInvoiceCount(ivStatis.getGrpCount());
        resp.setInvoiceTaxAmt(ivStatis.getTotTaxAmt());
        resp.setInvoiceUntaxAmt(ivStatis.getTotUntaxAmt());
        resp.setVerifyPersonId(busiApplyInvoiceVerifyReqBO.getUserId());
        // The last argument is true only for mode 1, which makes verify perform the signing
        // updates.
        verify(busiApplyInvoiceVerifyReqBO, resp, billApplyInfo, invoices, sampsInOrders, busiApplyInvoiceVerifyReqBO.getSignMode() == 1);
        if (resp.getVerifyResult() != null) {
            if (resp.getVerifyResult() == 1) resp.setVerifyResultDescr("核对匹配");
            else if (resp.getVerifyResult() == 0) resp.setVerifyResultDescr("核对存在差异");
        }
        // For sign mode 1 the caller receives a fresh empty response; the comparison built above
        // is dropped once the signing side effects in verify have run.
        if (busiApplyInvoiceVerifyReqBO.getSignMode() == 1) resp = new BusiApplyInvoiceVerifyRspBO();
        return resp;
    }

    /**
     * Compares (mode 0) or signs (any other mode) using client-supplied totals. Applications in
     * SEND_BILL or SIGNED_IN status are accepted.
     */
    @PostMapping("invoiceCheck")
    public BusiApplyInvoiceCheckRspBO invoiceCheck(@RequestBody BusiApplyInvoiceCheckReqBO reqBO) {
        // signMode is unboxed, so the request must carry it. A value of 1 only changes the log
        // text; the branch below treats 0 as compare and everything else as sign.
        Integer signMode = reqBO.getSignMode();
        if (1 == signMode) {
            log.info("发票签收服务入参：" + JSON.toJSONString(reqBO));
        } else {
            log.info("发票核对服务入参：" + JSON.toJSONString(reqBO));
        }
        String applyNo = reqBO.getApplyNo();
        Long companyId = reqBO.getCompanyId();
        if (null == companyId) {
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        }
        if (StringUtils.isEmpty(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号(apply)必须输入");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("0001", "开票申请单号" + applyNo + "不存在!");
        }
        String billSta = billApplyInfo.getBillStatus();
        BillStatus nowSta = BillStatus.getInstance(billSta);
        if (nowSta == null) {
            throw new PfscExtBusinessException("0001", "通知单" + applyNo + "状态数据异常,无效的发票状态值");
        }
        // Both SEND_BILL and SIGNED_IN pass, so an application that is already signed can be
        // compared or signed again.
        if (BillStatus.SEND_BILL != nowSta && BillStatus.SIGNED_IN != nowSta) {
            throw new PfscExtBusinessException("0001", "通知单" + applyNo + "状态不正确,只有已开票状态才可进行核对操作");
        }
        BusiApplyInvoiceCheckRspBO rspBO = new BusiApplyInvoiceCheckRspBO();

        // The compare branch reads invoices and order statistics from storage and pages through
        // row-level results in detailsCheck.
        if (signMode == 0) {
            List<SaleInvoiceInfo> invoices = new ArrayList<>();
            invoices = saleInvoiceInfoMapper.selectByApplyNoOrderBy(applyNo);
            // The first invoice supplies the header values; an application without invoices makes
            // get(0) throw here.
            String invoiceName = invoices.get(0).getName();
            String invoiceTaxCode = invoices.get(0).getTaxNo();
            String invoiceBankName = invoices.get(0).getBankName();
            String invoiceBankAcNo = invoices.get(0).getBankAcNo();
            BigDecimal invoiceAmount = BigDecimal.ZERO;
            BigDecimal invoiceUntaxAmt = BigDecimal.ZERO;
            BigDecimal invoiceTaxAmt = BigDecimal.ZERO;

            for (SaleInvoiceInfo invoice : invoices) {
                if (invoice.getAmt() != null) invoiceAmount = invoiceAmount.add(invoice.getAmt());
                if (invoice.getUntaxAmt() != null) invoiceUntaxAmt = invoiceUntaxAmt.add(invoice.getUntaxAmt());
                if (invoice.getTaxAmt() != null) invoiceTaxAmt = invoiceTaxAmt.add(invoice.getTaxAmt());
                // For the listed suppliers, blank invoice fields fall back to the application's
                // values. Name and tax code then come from the last invoice in the loop, not the
                // first.
                if (billApplyInfo.getSupplierNo() != null && (SUPPLIER_ID.equals(billApplyInfo.getSupplierNo()) || SUPPLIER_ID_JD_FL.equals(billApplyInfo.getSupplierNo()) || SUPPLIER_ID_JD_PC.equals(billApplyInfo.getSupplierNo()))) {
                    invoiceName = StringUtils.hasText(invoice.getName()) ? invoice.getName() : billApplyInfo.getInvoceName();
                    invoiceTaxCode = StringUtils.hasText(invoice.getTaxNo()) ? invoice.getTaxNo() : billApplyInfo.getTaxNo();
                    invoice.setBankName(StringUtils.hasText(invoice.getBankName()) ? invoice.getBankName() : billApplyInfo.getBankName());
                    invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo()) ? invoice.getBankAcNo() : billApplyInfo.getBankAcctNo());
                    invoiceBankName = invoice.getBankName();
                    invoiceBankAcNo = invoice.getBankAcNo();
                }
            }
            Statis ordStatis = saleItemInfoMapper.orderStatis(applyNo);
            String billName = billApplyInfo.getInvoceName();
            String billTaxCode = billApplyInfo.getTaxNo();
            String billBankName = billApplyInfo.getBankName();
            String billBankAcNo = billApplyInfo.getBankAcctNo();
            // The application side of the amount comparison comes from order item statistics, not
            // from the header's stored amount.
            BigDecimal billAmount = ordStatis.getTotAmt();
            BigDecimal billUntaxAmt = ordStatis.getTotUntaxAmt();
            BigDecimal billTaxAmt = ordStatis.getTotTaxAmt();
            rspBO.setSummaries(new ArrayList<>());

            rspBO.getSummaries().add(new MatchingResult().compare("名称", billName, invoiceName));
            // For title type "1", two empty strings are compared, so the taxpayer ids play no part
            // in that row.
            if ("1".equals(billApplyInfo.getTitleType())) {
                rspBO.getSummaries().add(new MatchingResult().compare("纳税人识别号", "", ""));
            } else {
                rspBO.getSummaries().add(new MatchingResult().compare("纳税人识别号", billTaxCode, invoiceTaxCode));
            }

            // Bank rows are compared only when the application itself is filed as a special
            // invoice.
            if (InvoiceType.SPECIAL.getCode().toString().equals(billApplyInfo.getInvoiceType())) {
                rspBO.getSummaries().add(new MatchingResult().compare("开户行", billBankName, invoiceBankName));
                rspBO.getSummaries().add(new MatchingResult().compare("账户", billBankAcNo, invoiceBankAcNo));
            }
            rspBO.getSummaries().add(new MatchingResult().compare("汇总金额(含税)", billAmount, invoiceAmount));
            rspBO.getSummaries().add(new MatchingResult().compare("汇总金额(不含税)", billUntaxAmt, invoiceUntaxAmt));
            rspBO.getSummaries().add(new MatchingResult().compare("税额", billTaxAmt, invoiceTaxAmt));
            // detailsCheck sets verifyResult from the detail rows alone; the summary rows above
            // are returned for display but do not change it here.
            rspBO = detailsCheck(reqBO, rspBO);
            if (rspBO.getVerifyResult() != null && !"".equals(rspBO.getVerifyResult())) {
                if (rspBO.getVerifyResult() == 1) rspBO.setVerifyResultDescr("核对匹配");
                else if (rspBO.getVerifyResult() == 0) rspBO.setVerifyResultDescr("核对存在差异");
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            rspBO.setApplyNo(applyNo);
        } else {

            // Signing relies on the totals sent by the caller: the order amount minus the invoice
            // amount gives the difference.
            BigDecimal amtDif = reqBO.getOrderAmount().subtract(reqBO.getInvoiceAmount());
            // Without force-sign, three rules must hold: untaxed > 0, untaxed + tax = invoice
            // amount, and order total = invoice total. For example, 100 + 13 = 113 passes, while
            // an order total of 113 against an invoice total of 112 is refused with a difference
            // of 1.
            if (InvoiceIsForceSign.NOT_FORCE_SIGN.getCode().equals(reqBO.getIsForceSign())) {
                if (reqBO.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO) <= 0)
                    throw new PfscExtBusinessException("18000", "发票的不含税金额为零,不可以签收");
                if (reqBO.getInvoiceUntaxAmt().add(reqBO.getInvoiceTaxAmt()).compareTo(reqBO.getInvoiceAmount()) != 0)
                    throw new PfscExtBusinessException("18000", "发票的不含税金额+税额总和不等于发票金额,不可以签收");
                if (amtDif.compareTo(BigDecimal.ZERO) != 0)
                    throw new PfscExtBusinessException("18000", "通知单内的订单总金额与发票的总金额不一致,相差 " + amtDif + ",不可以签收");
            }
            // Local orders move to received-bill first. The same status is then pushed to the
            // order service, whose returned inspection ids feed the penalty update below.
            updateOrderStatus(reqBO.getApplyNo());
            //更新订单状态
            List<Long> inspectionIds = updateUocBillStatus(reqBO.getApplyNo(), OrderStatus.RECEIVE_BILL);
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setApplyNo(reqBO.getApplyNo());
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfoVO);
            // A payable is created only when the first order has category "1", and only its first
            // payable row gets the overdue-penalty update.
            if (saleOrderInfos != null && saleOrderInfos.get(0) != null && saleOrderInfos.get(0).getOrderCategory() != null && "1".equals(saleOrderInfos.get(0).getOrderCategory())) {
                logger.debug("准备产生应付款单开票申请单号=" + reqBO.getApplyNo());
                String companyName = reqBO.getCompanyName();
                String busiModel = saleOrderInfos.get(0).getBusiModel();
                List<PayableDetailPO> payLs = payableService.createApplyPayableBill(applyNo, companyId, companyName, busiModel, reqBO.getMemUserType());
                if (!CollectionUtils.isEmpty(payLs)) {
                    PayableDetailPO payableDetailPo = payLs.get(0);
                    updatePayableDetailOverduePenalty(payableDetailPo, inspectionIds);
                }
            }
            logger.debug("准备更新开票申请单的状态为已收票(03),通知单号=" + reqBO.getApplyNo());
            // The selective update changes only the status, sign date and verifier. This path does
            // not adjust item untaxed amounts the way verify does.
            BillApplyInfo forUpdate = new BillApplyInfo();
            forUpdate.setApplyNo(reqBO.getApplyNo());
            forUpdate.setBillStatus(BillStatus.SIGNED_IN.getCode());
            forUpdate.setSignDate(new Date());
            forUpdate.setVerifyPersonId(reqBO.getUserId());
            forUpdate.setVerifyPersonName(reqBO.getName());
            billApplyInfoMapper.updateByPrimaryKeySelective(forUpdate);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }
        return rspBO;
    }

    /**
     * Fills one page of row-level comparisons. verifyResult starts at 1 and drops to 0 on the
     * first mismatching row of the page.
     */
    private BusiApplyInvoiceCheckRspBO detailsCheck(BusiApplyInvoiceCheckReqBO reqBO, BusiApplyInvoiceCheckRspBO rspBO) {
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        String orderBy = "INVOICE_NO ASC";
        // Rows come back sorted by invoice number, and the Page object receives the totals used
        // for paging.
        List<SaleInvoiceDetailCheckPO> saleInvoiceDetailCheckPOS = saleInvoiceDetailMapper.getInvoiceVerifyDetails(reqBO.getApplyNo(), reqBO.getCombinationQuery(), page, orderBy);
        if (!CollectionUtils.isEmpty(saleInvoiceDetailCheckPOS)) {
            List<SaleInvoiceDetailCheckVO> list = new LinkedList<>();
            rspBO.setVerifyResult(1);
            for (SaleInvoiceDetailCheckPO saleInvoiceDetailCheckPO : saleInvoiceDetailCheckPOS) {
                SaleInvoiceDetailCheckVO vo = new SaleInvoiceDetailCheckVO();
                // Spec, model and figure number are joined with backslashes, each part only when
                // it is non-empty. With an empty spec and model "M" the result is "\M".
                StringBuffer specModelFigureNo = new StringBuffer();
                if (!StringUtils.isEmpty(saleInvoiceDetailCheckPO.getSpec())) {
                    specModelFigureNo.append(saleInvoiceDetailCheckPO.getSpec());
                }
                if (!StringUtils.isEmpty(saleInvoiceDetailCheckPO.getModel())) {
                    specModelFigureNo.append("\\" + saleInvoiceDetailCheckPO.getModel());
                }
                if (!StringUtils.isEmpty(saleInvoiceDetailCheckPO.getFigureNo())) {
                    specModelFigureNo.append("\\" + saleInvoiceDetailCheckPO.getFigureNo());
                }
                vo.setSpecModelFigureNo(specModelFigureNo.toString());
                BeanUtils.copyProperties(saleInvoiceDetailCheckPO, vo);
                // When the order amount is above the configured maximum and an apply amount
                // exists, the apply amount is compared instead.
                if (vo.getOrderAmount().compareTo(new BigDecimal(maxAmountStr)) > 0 && vo.getApplyAmount() != null) {
                    vo.setOrderAmount(vo.getApplyAmount());
                }
                // compareTo ignores scale, so 100.0 and 100.00 count as a match.
                if (vo.getOrderAmount().compareTo(vo.getInvoiceAmount()) == 0) {
                    vo.setVerifyResult(1);
                    vo.setVerifyResultStr("匹配");
                } else {
                    vo.setVerifyResult(0);
                    vo.setVerifyResultStr("不匹配");
                    rspBO.setVerifyResult(0);
                }
                list.add(vo);
            }
            // showMatch 1 keeps only mismatched rows. The filter runs after paging, so a page can
            // hold fewer rows than the recordsTotal suggests.
            if (reqBO.getShowMatch() != null && reqBO.getShowMatch() == 1 && !CollectionUtils.isEmpty(list)) {
                list = list.stream().filter(saleInvoiceDetailCheckVO -> saleInvoiceDetailCheckVO.getVerifyResult() == 0).collect(Collectors.toList());
            }
            rspBO.setRows(list);
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            return rspBO;
        } else {
            // A page with no detail rows is treated as an error, even when it is only a page past
            // the end.
            throw new PfscExtBusinessException("18000", "无对应发票明细，请重新获取发票或联系管理员");
        }
    }


    /**
     * Splits an order item into one row per child row whose amount equals the first detail amount
     * of the child's invoice. Each such row takes the quantity and untaxed amount from that
     * invoice detail.
     */
    private List<SaleItemInfo> groupSaleItem(List<SaleItemInfo> sampsInOrders, List<SaleInvoiceInfo> invoices, List<BillApplyChildInfo> applyChildInfos) {
        // Both names refer to the same list, so the edits below change the caller's list in place,
        // and either return gives back that list.
        List<SaleItemInfo> newSaleItemInfoList = sampsInOrders;
        //按拆分子单将订单商品行拆成多行，金额与发票明细一致的子单取发票明细的数量和不含税金额
        Map<String, SaleInvoiceInfo> invoiceInfoMap = invoices.stream().collect(Collectors.toMap(SaleInvoiceInfo::getInvoiceNo, Function.identity(), (key1, key2) -> key2));
        // Walking backwards lets inserted rows at i + count sit after index i without shifting the
        // lower indices that have not been visited yet.
        for (int i = newSaleItemInfoList.size() - 1; i >= 0; i--) {
            int count = 0;
            for (BillApplyChildInfo applyChildInfo : applyChildInfos) {
                // A child applies to an item when its item seq equals the item's seq.
                if (newSaleItemInfoList.get(i) != null && newSaleItemInfoList.get(i).getSeq().equals(applyChildInfo.getItemSeq())) {
                    SaleInvoiceInfo saleInvoiceInfo = invoiceInfoMap.get(applyChildInfo.getInvoiceNo());
                    // The child's invoice is looked up in the map built from the application's
                    // invoices. Only the first detail row of that invoice is compared.
                    List<SaleInvoiceDetail> saleInvoiceDetails = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                    if (!CollectionUtils.isEmpty(saleInvoiceDetails)) {
                        SaleInvoiceDetail invoiceDetail = saleInvoiceDetails.get(0);
                        // A child is used only when its amount equals that detail amount; other
                        // children leave the item untouched.
                        if (applyChildInfo.getItemAmount().compareTo(invoiceDetail.getAmount()) == 0) {
                            SaleItemInfo newSaleItemInfo = new SaleItemInfo();
                            //属性值拷贝，注意后面的对应关系
                            BeanUtils.copyProperties(newSaleItemInfoList.get(i), newSaleItemInfo);
                            //对应发票商品明细中的值
                            newSaleItemInfo.setQuantity(invoiceDetail.getQuantity());
                            newSaleItemInfo.setAmount(applyChildInfo.getItemAmount());
                            newSaleItemInfo.setUntaxAmt(invoiceDetail.getUntaxAmt());
                            // The first matching child replaces the original row, and later
                            // matches are inserted right after it. For example, an item with two
                            // matching children becomes two rows at i and i + 1.
                            if (count == 0) {
                                newSaleItemInfoList.set(i, newSaleItemInfo);
                                count++;
                            } else {
                                newSaleItemInfoList.add(i + count, newSaleItemInfo);
                                count++;
                            }
                        }
                    }
                }
            }
        }
        logger.info("订单拆分后============" + JSON.toJSONString(newSaleItemInfoList));
        if (newSaleItemInfoList.size() > sampsInOrders.size()) {
            return newSaleItemInfoList;
        }
        return sampsInOrders;
    }


    /**
     * 发票核对步骤	说明：以开票通知单为主对通知单内发票与商品明细进行核对
     *
     * @param busiInvoiceVerifyReqBO 调用方传入信息
     * @param resp                   返回核对结果
     * @param bill                   开票通知单信息
     * @param invoices               开票通知单内关联的所有发票
     */
    private void verify(BusiApplyInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiApplyInvoiceVerifyRspBO resp, BillApplyInfo bill, List<SaleInvoiceInfo> invoices, List<SaleItemInfo> sampsInOrders, boolean forSigned) {
        // The first invoice stands for all of them in the header comparison and serves as the
        // probe for reading all detail rows of the application.
        SaleInvoiceInfo invoice = invoices.get(0);
        // Force-sign only changes what is logged here; the actual rule is applied after pairing,
        // further down.
        if (!StringUtils.isEmpty(busiInvoiceVerifyReqBO.getIsForceSign()) && forSigned) {
            String isForceSignCodeDescr = InvoiceIsForceSign.getInstance(busiInvoiceVerifyReqBO.getIsForceSign()).getCodeDescr();
            logger.info("发票核对是否为强制签收:" + isForceSignCodeDescr);
        }
        resp.setSummaries(new ArrayList<>());
        resp.setDetails(new ArrayList<>());
        // The result starts as matched, and any mismatching summary row or paired row sets it to
        // 0.
        resp.setVerifyResult(1);

        // The listed suppliers get blank invoice fields filled from the application before
        // comparison; this changes the invoice object that is then used as the detail query probe.
        if (bill.getSupplierNo() != null && (SUPPLIER_ID.equals(bill.getSupplierNo()) || SUPPLIER_ID_JD_FL.equals(bill.getSupplierNo()) || SUPPLIER_ID_JD_PC.equals(bill.getSupplierNo()))) {
            invoice.setName(StringUtils.hasText(invoice.getName()) ? invoice.getName() : bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo()) ? invoice.getTaxNo() : bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress()) ? invoice.getAddress() : bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone()) ? invoice.getPhone() : bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName()) ? invoice.getBankName() : bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo()) ? invoice.getBankAcNo() : bill.getBankAcctNo());
        }

        resp.getSummaries().add(new MatchingResult().compare("名称", bill.getInvoceName(), invoice.getName()));
        // For title type "1", two empty strings are compared instead of the taxpayer ids.
        if ("1".equals(bill.getTitleType())) {
            resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", "", ""));
        } else {
            resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));
        }

        // Bank rows are added when either the first invoice or the application is special. The
        // invoice type is compared as an Integer and the application type as a string.
        if (InvoiceType.SPECIAL.getCode().equals(invoice.getInvoiceType()) || InvoiceType.SPECIAL.getCode().toString().equals(bill.getInvoiceType())) {
            resp.getSummaries().add(new MatchingResult().compare("开户行", bill.getBankName(), invoice.getBankName()));
            resp.getSummaries().add(new MatchingResult().compare("账户", bill.getBankAcctNo(), invoice.getBankAcNo()));
        }
        // The totals come from the response fields filled by invoiceVerify from the statistics
        // queries.
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(含税)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(不含税)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt()));
        resp.getSummaries().add(new MatchingResult().compare("税额", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt()));
        // Only an explicit 0 marks a mismatch; a null matched value is not counted as one.
        for (MatchingResult result : resp.getSummaries()) {
            if (new Integer(0).equals(result.getMatched())) {
                resp.setVerifyResult(0);
                break;
            }
        }

        //查询通知对应的所有发票明细
        List<SaleInvoiceDetailVO> saleInvoiceDetailVOs = saleInvoiceInfoMapper.selectJoinDetailByApply(invoice);
        List<SaleInvoiceDetail> invoiceDetails = new ArrayList<>();

        // The three sources choose one branch and all others the second; both branches merge
        // detail rows the same way.
        boolean isElectric = OrderSource.ELECTRIC_AREA.getCode().equals(bill.getSource());
        boolean isConsult = OrderSource.CONSULT_PRICE.getCode().equals(bill.getSource());
        boolean isCoal = OrderSource.COAL_AREA.getCode().equals(bill.getSource());

        if (isElectric || isConsult || isCoal) {
            List<SaleInvoiceDetailVO> payInvoiceDetailVOsE = new ArrayList<>();
            //同一商品行的发票明细信息合并
            for (SaleInvoiceDetailVO vo : saleInvoiceDetailVOs) {
                // Detail rows with the same item seq are folded into the first row seen: quantity,
                // tax, untaxed and total amounts are summed, and invoice numbers are joined
                // without repeats. For example, seq 3 on invoice A (2 units, 100) and invoice B (1
                // unit, 50) becomes "A,B", 3 units, 150.
                boolean matchFlag = false;
                for (SaleInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                    if (vo2.getSeq().equals(vo.getSeq())) {
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        // The joined numbers are split back on commas, so the same invoice number
                        // is never appended twice.
                        if (!Arrays.asList(invoiceNo.split(",")).contains(vo.getInvoiceNo())) {
                            invoiceNo += "," + vo.getInvoiceNo();
                        }
                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }
                if (!matchFlag) {
                    payInvoiceDetailVOsE.add(vo);
                }
            }
            for (SaleInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                SaleInvoiceDetail invoiceDetail = new SaleInvoiceDetail();
                BeanUtils.copyProperties(vo2, invoiceDetail);
                invoiceDetails.add(invoiceDetail);
            }
        } else {
            // Same merging as the branch above, applied to the rows of every other source.
            List<SaleInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList<>();
            //同一商品行的发票明细信息合并
            for (SaleInvoiceDetailVO vo : saleInvoiceDetailVOs) {
                boolean matchFlag = false;
                for (SaleInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                    if (vo2.getSeq().equals(vo.getSeq())) {
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        if (!Arrays.asList(invoiceNo.split(",")).contains(vo.getInvoiceNo())) {
                            invoiceNo += "," + vo.getInvoiceNo();
                        }
                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }
                if (!matchFlag) {
                    payInvoiceDetailVOs2.add(vo);
                }
            }
            for (SaleInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                SaleInvoiceDetail invoiceDetail = new SaleInvoiceDetail();
                BeanUtils.copyProperties(vo2, invoiceDetail);
                invoiceDetails.add(invoiceDetail);
            }
        }

        // The count is taken before pairing empties the list; it later decides whether amounts are
        // spread evenly or copied from the invoice rows.
        int invoiceDetailCount = invoiceDetails.size();
        logger.error("invoiceDetails===" + invoiceDetailCount);
        // Each call pairs one run of items and details that share an item seq and removes them
        // from the lists. Pairing repeats until both lists are empty.
        while (invoiceDetails.size() != 0 || sampsInOrders.size() != 0) {
            collectSameOrderSamps(resp, invoiceDetails, sampsInOrders, bill.getSource());
        }
        // Only a non-force signing applies these rules to the statistic totals: positive untaxed
        // amount, untaxed + tax = total, and equal order and invoice totals.
        BigDecimal amtDif = resp.getOrderAmount().subtract(resp.getInvoiceAmount());
        if (forSigned && InvoiceIsForceSign.NOT_FORCE_SIGN.getCode().equals(busiInvoiceVerifyReqBO.getIsForceSign())) {
            if (resp.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO) <= 0)
                throw new PfscExtBusinessException("18000", "发票的不含税金额为零,不可以签收");
            if (resp.getInvoiceUntaxAmt().add(resp.getInvoiceTaxAmt()).compareTo(resp.getInvoiceAmount()) != 0)
                throw new PfscExtBusinessException("18000", "发票的不含税金额+税额总和不等于发票金额,不可以签收");
            if (amtDif.compareTo(BigDecimal.ZERO) != 0)
                throw new PfscExtBusinessException("18000", "通知单内的订单总金额与发票的总金额不一致,相差 " + amtDif + ",不可以签收");
        }
        // The untaxed difference is invoice minus order. With no invoice detail rows it is spread
        // across the rows; otherwise each paired row takes its invoice row's untaxed amount.
        amtDif = resp.getInvoiceUntaxAmt().subtract(resp.getOrderUntaxAmt());
        if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
            if (invoiceDetailCount == 0) {
                adjustUnTaxAmount(resp, amtDif);
            } else {
                adjustUnTaxAmountWithInvoice(resp);
            }
        }
        // Signing steps run in order: order status, pushed status, item amounts, payable and
        // penalty, then the header. A failure partway leaves the earlier steps in place.
        if (forSigned) {
            //更新订单状态
            updateOrderStatus(resp.getApplyNo());
            List<Long> inspectionIds = updateUocBillStatus(resp.getApplyNo(), OrderStatus.RECEIVE_BILL);
            // Item rows are written from the response details, including any adjusted untaxed
            // amounts computed above.
            updateSampStatusAndUnTaxAmt(resp);
            //取得订单基本查询信息
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setApplyNo(bill.getApplyNo());
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfoVO);
            BigDecimal writeOffAmt = BigDecimal.ZERO;
            // A payable is created only for order category "1", and only the first payable row
            // receives the overdue-penalty update.
            if (saleOrderInfos != null && saleOrderInfos.get(0) != null && saleOrderInfos.get(0).getOrderCategory() != null && "1".equals(saleOrderInfos.get(0).getOrderCategory())) {
                logger.debug("准备产生应付款单开票申请单号=" + bill.getApplyNo());
                Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
                String companyName = busiInvoiceVerifyReqBO.getCompanyName();
                String busiModel = saleOrderInfos.get(0).getBusiModel();
                List<PayableDetailPO> payLs = payableService.createApplyPayableBill(bill.getApplyNo(), companyId, companyName, busiModel, busiInvoiceVerifyReqBO.getMemUserType());
                if (payLs.size() > 0) {
                    writeOffAmt = payLs.get(0).getNeedAgainstAmt();
                    PayableDetailPO payableDetailPo = payLs.get(0);
                    updatePayableDetailOverduePenalty(payableDetailPo, inspectionIds);
                }
            }
            logger.debug("准备更新开票申请单的状态为已收票(03),通知单号=" + bill.getApplyNo());
            // The selective update changes only the signed-in status, sign date and verifier
            // fields of the header.
            BillApplyInfo forUpdate = new BillApplyInfo();
            forUpdate.setApplyNo(bill.getApplyNo());
            forUpdate.setBillStatus(BillStatus.SIGNED_IN.getCode());
            forUpdate.setSignDate(new Date());
            forUpdate.setVerifyPersonId(busiInvoiceVerifyReqBO.getUserId());
            forUpdate.setVerifyPersonName(busiInvoiceVerifyReqBO.getName());
            billApplyInfoMapper.updateByPrimaryKeySelective(forUpdate);
            logger.debug("准备更新发票的状态为已核对(03),通知单号=" + bill.getApplyNo());
            logger.debug("开票通知单涉及的发票签收完毕,通知单号=" + bill.getApplyNo());
        }

    }

    /**
     * 从发票及商品中提取同一订单的明细进行比对
     *
     * @param resp         返回结果中记录
     * @param invoices     所有发票的未提取部分
     * @param sampsInOrders 所有订单的未提取部分
     */
    private void collectSameOrderSamps(BusiApplyInvoiceVerifyRspBO resp, List<SaleInvoiceDetail> invoices, List<SaleItemInfo> sampsInOrders, String source) {
        // Both lists collect one seq run: items and details whose seq equals ordNo, taken from the
        // heads of the input lists.
        List<SaleItemInfo> orders = new ArrayList<>();
        List<SaleInvoiceDetail> ivDetails = new ArrayList<>();

        SaleItemInfo order = null;
        SaleInvoiceDetail detail = null;


        boolean orderOut = true;
        boolean ivOut = true;

        // The key comes from the head item when items remain; otherwise from the head detail.
        Long ordNo = null;

        // Inputs are read only from their heads, so rows with the same seq that are not next to
        // each other are handled by a later call.
        if (sampsInOrders.size() > 0) {
            order = sampsInOrders.get(0);
            logger.error("order" + order.getSeq());
            ordNo = order.getSeq();
            orderOut = false;
        } else {
            orderOut = true;
        }
        // The detail head sets the key only when no item supplied one.
        if (invoices.size() > 0) {
            if (ordNo == null) {
                detail = invoices.get(0);
                ordNo = detail.getItemSeq();
                logger.error("detail" + ordNo);
            }
            ivOut = false;
        } else {
            ivOut = true;
        }
        // Each side keeps taking its head while the seq equals ordNo and stops at the first
        // different seq or when its list runs out.
        while (!orderOut || !ivOut) {
            if (!orderOut) {
                order = sampsInOrders.get(0);
                // Null amounts on an item of the run throw instead of being compared.
                if (ordNo.equals(order.getSeq())) {
                    if (order.getAmount() == null || order.getUntaxAmt() == null) {
                        logger.error("发票核对,订单[" + ordNo + "]内商品的含税金额和不含税金额数据异常,amount=" + order.getAmount() + ",UntaxAmt=" + order.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    logger.error("order+====" + order.getSeq());
                    orders.add(order);
                    sampsInOrders.remove(0);
                    // Running out of items ends that side; the detail side may still keep taking
                    // rows.
                    if (sampsInOrders.size() == 0) orderOut = true;
                } else {
                    orderOut = true;
                }
            }
            if (!ivOut) {
                detail = invoices.get(0);
                logger.error("detail+====" + ordNo + "-----" + detail.getItemSeq() + invoices.get(0) + "--taxClassCode--" + detail.getTaxClassCode());
                if (ordNo.equals(detail.getItemSeq())) {
                    if (detail.getAmount() == null || detail.getUntaxAmt() == null) {
                        logger.error("发票核对,发票明细内商品[订单号:" + ordNo + "]的含税金额和不含税金额数据异常,amount=" + detail.getAmount() + ",UntaxAmt=" + detail.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "发票明细的订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }

                    ivDetails.add(detail);
                    invoices.remove(0);
                    if (invoices.size() == 0) ivOut = true;
                } else {
                    ivOut = true;
                }
            }

        }//end while 查找同一订单内商品
        logger.debug("发票比对,本次涉及订单号=" + ordNo + ",订单明细数=" + orders.size() + ",发票明细数=" + ivDetails.size() + ",通知单=" + resp.getApplyNo());

        // Second phase: items of the run are paired in order with the details of the run, and
        // leftover details become invoice-only rows.
        int j = 0;
        boolean equiped = false;
        int ordersCnt;
        int detailsCnt;

        InvoiceVeriySamp ordIvs;
        InvoiceVeriySamp ivIvs;
        // Since every row in the run shares ordNo, the first detail matches the current item
        // whenever details remain, so items and details are paired by position.
        while (true) {
            ordersCnt = orders.size();
            detailsCnt = ivDetails.size();
            if (ordersCnt == 0 && detailsCnt == 0) break;
            j = 0;
            // With items left, j stops at the matching detail. With none left, the first remaining
            // detail becomes an invoice-only row.
            if (ordersCnt > 0) {
                order = orders.get(0);
                equiped = false;
                for (; j < detailsCnt; j++) {
                    detail = ivDetails.get(j);
                    Long itemseq = detail.getItemSeq();
                    Long seq = order.getSeq();
                    if (itemseq.equals(seq)) {
                        equiped = true;
                    }
                    if (equiped) break;
                }
            } else {
                detail = ivDetails.get(j);
                order = null;
            }

            // Each result row is an order-side record that carries its invoice-side record as the
            // joiner.
            ordIvs = new InvoiceVeriySamp();
            ivIvs = new InvoiceVeriySamp();

            ivIvs.setMatching(0);
            if (ordersCnt > 0) {
                BeanUtils.copyProperties(order, ordIvs);
                ordIvs.setPriceIntax(order.getSaleUnitPrice());
                ordIvs.setSaleOrderCode(order.getSaleOrderCode());
                // Trailing zeros are stripped for display, so 2.500 shows as "2.5".
                ordIvs.setQuantity(order.getQuantity() == null ? "" : order.getQuantity().stripTrailingZeros().toPlainString());
                ordIvs.setMatching(0);
                ordIvs.setItemName(order.getSkuName());
                // Unlike detailsCheck, model is appended only after a non-empty spec and figure
                // only after a non-empty model. Spec "S", empty model and figure "F" give "S".
                StringBuilder specModelFigureNo = new StringBuilder();
                if (!StringUtils.isEmpty(order.getSpec())) {
                    specModelFigureNo.append(order.getSpec());
                    if (!StringUtils.isEmpty(order.getModel())) {
                        specModelFigureNo.append("\\" + order.getModel());
                        if (!StringUtils.isEmpty(order.getFigureNo())) {
                            specModelFigureNo.append("\\" + order.getFigureNo());
                        }
                    }
                }
                ordIvs.setSpecModelFigureNo(specModelFigureNo.toString());
                // The tax category code is copied only when it is non-empty.
                if (!StringUtils.isEmpty(order.getTaxCatCode())) {
                    ordIvs.setTaxClassCode(order.getTaxCatCode().toString());
                }
                ivIvs.setSaleOrderCode(order.getSaleOrderCode());
                // A pair matches only when both the total and the untaxed amounts compare equal.
                // Otherwise the invoice's untaxed amount is stored as the row's adjustment.
                if (equiped) {
                    if (order.getAmount().compareTo(detail.getAmount()) == 0
                            && order.getUntaxAmt().compareTo(detail.getUntaxAmt()) == 0) {
                        ordIvs.setMatching(1);
                    } else {
                        ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());
                    }
                }
                orders.remove(0);
            }


            // A detail is attached when it was paired or when no items were left. Removing it at j
            // keeps it from being paired again.
            if (detailsCnt > 0 && (equiped || ordersCnt == 0)) {
                BeanUtils.copyProperties(detail, ivIvs);
                logger.error("order的值=" + order);
                // An invoice-only row has no current item, so no order id is set on it.
                if (order != null) ivIvs.setOrderId(order.getOrderId() + "");
                ivIvs.setUnitName(detail.getUnitName());
                // The invoice quantity is shown with trailing zeros stripped, like the order side.
                ivIvs.setQuantity("" + detail.getQuantity().stripTrailingZeros().toPlainString());
                ivIvs.setPriceUntax(detail.getAmount());
                ivIvs.setUnitName(detail.getUnitName());
                ivIvs.setMatching(0);
                if (equiped) ivIvs.setMatching(ordIvs.getMatching());
                logger.debug("---1-->ivIvs.specModel:" + ivIvs.getSpecModel());
                if (order != null) logger.debug("order.spec:" + order.getSpec() + " order.model:" + order.getModel() + " order.figureNo:" + order.getFigureNo());
                StringBuilder specModel = new StringBuilder();
                if (order != null && !StringUtils.isEmpty(order.getSpec())) {
                    specModel.append(order.getSpec());
                    if (!StringUtils.isEmpty(order.getModel())) {
                        specModel.append("\\" + order.getModel());
                        if (!StringUtils.isEmpty(order.getFigureNo())) {
                            specModel.append("\\" + order.getFigureNo());
                        }
                    }
                }
                ivIvs.setSpecModel(specModel.toString());
                logger.debug("---2-->ivIvs.specModel:" + ivIvs.getSpecModel());
                ivDetails.remove(j);
            }

            // Every row is appended to the response; an order-side row with matching 0 lowers the
            // overall result to 0.
            ordIvs.setJoiner(ivIvs);
            if (order != null) ordIvs.setOrderId("" + order.getOrderId());
            resp.getDetails().add(ordIvs);
            if (new Integer(0).equals(ordIvs.getMatching())) {
                resp.setVerifyResult(0);
            }
        }//end while
    }


    /**
     * 更新开票通知对应的所有订单状态
     *
     * @param applyNo 开票通知单号
     */
    private void updateOrderStatus(String applyNo) {
        // Every order carrying the apply number gets RECEIVE_BILL; the mapper's affected-row count
        // is only logged.
        SaleOrderInfo payOrderUpd = new SaleOrderInfo();
        payOrderUpd.setApplyNo(applyNo);
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = saleOrderInfoMapper.updateByApplyNo(payOrderUpd);
        logger.debug("更新采购订单状态为已收票(03),开票通知单号=" + applyNo + ",数量=" + cnt);
    }

    /**
     * 将订单商品明细不含税金额、通知单含税金额与发票不含税金额进行调整：均分差量
     *
     * @param resp   返回结果中记录
     * @param difAmt 需要调整的总金额
     */
    private void adjustUnTaxAmount(BusiApplyInvoiceVerifyRspBO resp, BigDecimal difAmt) {
        // The spread uses every detail row as the divisor, including rows skipped below for a null
        // amount.
        int cnt = resp.getDetails().size();
        // A negative difference means the orders' untaxed total is higher, so amounts are reduced;
        // otherwise they are increased.
        boolean orderAmtIsMore = difAmt.compareTo(BigDecimal.ZERO) < 0;
        difAmt = difAmt.abs();
        // divide with an int second argument is the rounding-mode overload: the result keeps
        // difAmt's scale and 4 is ROUND_HALF_UP. For example, 0.10 over 3 rows gives 0.03.
        BigDecimal avgAmt = difAmt.divide(new BigDecimal("" + cnt), 4);
        // Adding a cent lets the difference run out before the last rows. With 0.10 over 3 rows:
        // 0.04, 0.04, then the remaining 0.02, after which the loop stops.
        avgAmt = avgAmt.add(new BigDecimal("0.01"));//每笔调整额多加一分
        // The per-row step never exceeds the whole difference, so a single row never absorbs more
        // than is owed.
        if (avgAmt.compareTo(difAmt) > 0) avgAmt = difAmt;
        logger.debug("订单明细不含税价调整,记录数=" + cnt + ",需调整总金额=" + difAmt + ",每笔调整=" + avgAmt + ",开票通知单=" + resp.getApplyNo());
        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            // Rows without an amount are skipped, and they do not use up any part of the
            // difference.
            if (ordSamp.getAmount() == null) continue;
            BigDecimal amt = ordSamp.getUntaxAmtAdjust();
            if (amt == null) amt = ordSamp.getUntaxAmt();
            if (orderAmtIsMore) amt = amt.subtract(avgAmt);
            else amt = amt.add(avgAmt);
            ordSamp.setUntaxAmtAdjust(amt);
            // After each row the step shrinks to what is left, and the loop ends once the
            // remainder reaches zero.
            difAmt = difAmt.subtract(avgAmt);
            if (difAmt.compareTo(avgAmt) < 0) avgAmt = difAmt;
            if (difAmt.compareTo(BigDecimal.ZERO) == 0) break;
        }
    }

    /**
     * 将订单商品明细不含税金额进行调整：以发票为准
     */
    private void adjustUnTaxAmountWithInvoice(BusiApplyInvoiceVerifyRspBO resp) {
        // Each row with an invoice joiner takes the invoice's untaxed amount, and its tax rate
        // when that rate is positive.
        int cnt = resp.getDetails().size();
        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            InvoiceVeriySamp ivDetail = ordSamp.getJoiner();
            // Rows without an invoice joiner keep their original untaxed amount.
            if (ivDetail == null) continue;
            ordSamp.setUntaxAmtAdjust(ivDetail.getUntaxAmt());
            if (ivDetail.getTaxRate() != null && ivDetail.getTaxRate().compareTo(BigDecimal.ZERO) > 0)
                ordSamp.setTaxRate(ivDetail.getTaxRate());
        }
    }

    /**
     * 更新对账单商品明细状态(03)及不含税金额
     * 以订单商品为准逐条更新订单对账明细状态、不含税金额<br/>
     * 若订单商品调整过不含税金额，则更新商品对账状态为已收票(03),并回写不含税金额<br/>
     * 若订单商品没有调整过不含税金额，则仅更新商品对账状态为已收票(03)<br/>
     *
     * @param resp 开票通知单核对结果
     */
    private void updateSampStatusAndUnTaxAmt(BusiApplyInvoiceVerifyRspBO resp) {
        // Writes the item status for each result row and, when an adjustment exists, its new
        // untaxed amount, tax amount and tax rate.
        int cnt = resp.getDetails().size();
        // One update object is reused. The tax fields are cleared on each pass so a selective
        // update never carries values over from the previous row.
        PayItemInfo forUpdate = new PayItemInfo();
        int updcnt = 0;
        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp samp = resp.getDetails().get(i);
            // Rows without a seq or an amount, such as invoice-only rows, are not written.
            if (samp.getSeq() == null) continue;
            if (samp.getAmount() == null) continue;
            forUpdate.setSeq(samp.getSeq());
            forUpdate.setTaxAmt(null);
            forUpdate.setUntaxAmt(null);
            forUpdate.setTaxRate(null);
            // Tax is the item total minus the adjusted untaxed amount. For example, 113 - 100
            // gives 13.
            if (samp.getUntaxAmtAdjust() != null) {
                if (samp.getTaxRate() != null) forUpdate.setTaxRate(samp.getTaxRate());
                forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
                forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
            }
            // The item status is set to RECEIVE_BILL whether or not the amounts were adjusted.
            forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
            logger.debug("发票签收,商品不含税金额及税额调整,seq=" + samp.getSeq() + ",新不含税额=" + forUpdate.getUntaxAmt() + ",税额=" + forUpdate.getTaxAmt());
            payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
            updcnt++;
        }
        logger.debug("发票核对,签收并自动调整状态、不含税金额,涉及记录数=" + updcnt);
    }

    /**
     * 获取开票申请编号
     *
     * @return 申请单号
     */
    private String getBillApplyNo() {
        // Numbers take the form "KPSQ" + yyyyMMdd + a six-digit counter, so the counter restarts
        // each day.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateL = Long.valueOf(df.format(new Date())).toString();
        String prefix = "KPSQ";
        // The mapper returns the highest counter already used for today's prefix; null or empty
        // means none exists yet.
        String maxNum = billApplyInfoMapper.selectMaxPayNoNum(prefix + dateL);
        String num = "000001";
        // The counter is incremented and zero-padded: "000041" becomes "000042". Past 999999 it
        // grows to seven digits.
        if (maxNum != null && !"".equals(maxNum)) {
            num = String.format("%06d", (Integer.parseInt(maxNum) + 1));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(dateL).append(num);
        return sb.toString();
    }

    /**
     * Returns the "SOURCE" dictionary entries; when the dictionary service returns null, the empty
     * map is used.
     */
    private Map<String, String> sourceMap() {
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("SOURCE");
        DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDicDescp(dictionaryAtomReqBo);
        if (null != dictionaryAtomRspBo) {
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }

    /**
     * 更新订单状态
     */
    public List<Long> updateUocBillStatus(String applyNo, OrderStatus orderStatus) {
        // A blank apply number returns an empty list and calls nothing.
        if (StrUtil.isBlank(applyNo)) {
            log.error("开票申请单号为空");
            return new ArrayList<>();
        }
        // The orders are found by apply number, so this must run while the orders still carry that
        // number.
        List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getModelByApplyNo(applyNo);
        List<Long> inspectionIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderInfos)) {
            // The distinct non-null inspection ids are returned so callers can pass them to the
            // overdue-penalty update.
            inspectionIds.addAll(orderInfos.stream().map(SaleOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList()));
            List<Long> orderIds = orderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            // Order ids are sent in batches of 500; for example, 1200 ids make calls of 500, 500
            // and 200. The service's replies are not checked.
            for (List<Long> orderIdLst : ListUtil.batchList(orderIds, 500)) {
                if (!CollectionUtils.isEmpty(orderIdLst)) {
                    UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                    updateBillStatusReqBO.setOrderIds(orderIdLst);
                    // The status code string is sent as an integer bill state.
                    updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
                    fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
                }
            }
        }
        return inspectionIds;
    }

    /**
     * Joins the messages between open and close with the separator. For example, ["A","B"] with
     * "," gives open + "A,B" + close. An empty list returns a fixed message.
     */
    private String buildErrMsg(List<String> Msg, String open, String close, String separator) {
        if (!CollectionUtils.isEmpty(Msg)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(open);
            for (int i = 0; i < Msg.size(); i++) {
                if (i == Msg.size() - 1) {
                    stringBuilder.append(Msg.get(i));
                } else {
                    stringBuilder.append(Msg.get(i)).append(separator);
                }
            }
            stringBuilder.append(close);
            return stringBuilder.toString();
        }
        return "开票申请失败，上游存在挂起的订单!";
    }

    /**
     * Builds one counter per tab, keyed by tab id, from the per-status counts of the current
     * filter.
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> applyStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        Map<String, BusiTabNumbersQryBO> tabCountMap= new HashMap<>();
        //初始化查询tab标签页数据，跳过标签0
        for(Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator(); iterator.hasNext(); ){
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            // Tab "0" is skipped, so it never appears in the counts.
            if(!next.getKey().equals("0")){
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                int tabsCount = 0;
                // A tab's count is the sum over its statuses; statuses without a count add
                // nothing. For example, statuses "01" and "02" with only "01"→3 give 3.
                for(String statue : tabOrdStatePO.getStatueList()){
                    Integer tabMapCounts = applyStatusCountMap.get(String.valueOf(statue));
                    if (tabMapCounts != null) {
                        tabsCount += tabMapCounts;
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                tabCountMap.put(tabOrdStatePO.getTabId(),tabsNumberQueryBO);
            }
        }
        return tabCountMap;
    }

    /**
     * Cuts a string to a display width: code points 0–255 count 1 and others count 2. Characters
     * are kept while the running total stays within len.
     */
    private String getWordCount(String oldName,int len) {
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            // Counting continues after the limit, but the total only grows, so no later character
            // can be appended once one is dropped.
            int ascii =  Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255)
                oldNameLength++;
            else
                oldNameLength += 2;
            // For example, with len 50, 24 wide characters (48 units) followed by "abc" keep "ab"
            // and drop "c".
            if(oldNameLength <= len){
                char c = names[i];
                newName += c;
            }
        }
        return newName;
    }

    /**
     * 更新应付单的违约金阶段
     * @param payableDetailPo 应付单
     * @param inspectionIds 订单信息
     */
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo,List<Long> inspectionIds){
        // Nothing is sent when no inspection ids exist. The service's result is only logged.
        if(!CollectionUtils.isEmpty(inspectionIds)) {
            FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
            reqBo.setPayableNo(payableDetailPo.getPayableNo());
            reqBo.setInspectionIds(inspectionIds);
            FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
            log.debug("更新违约金执行结果：{}", JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        }
    }
}
