/*
 * Creates invoice notifications from pending purchase orders and can withdraw them again.
 * makeNotify checks the request and works out the business model. It then takes its orders either
 * from a filtered database query with items attached (select-all) or from the request's own list.
 * The split service cuts these orders into groups. Each group becomes one notification row, its
 * orders and items are marked applied under that notification number, and matchmaking orders are
 * reported to the order center. Every group shares one batch number, which is returned to the
 * caller. deleteBillNotify moves orders, items and notifications to other statuses by notification
 * number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.busi.BusiNotificationService;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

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
 * 开票通知单主业务服务实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiNotificationService")
public class BusiNotificationServiceImpl implements BusiNotificationService {


    private static final Logger LOGGER = LoggerFactory.getLogger(BusiNotificationServiceImpl.class);

    /**
     * Accepted values of selectAllFlag; both are compared ignoring case, so "y" and "n" are valid
     * too.
     */
    private static final String SELECT_ALL_YES = "Y";

    private static final String SELECT_ALL_NO = "N";

    /**
     * The three groupWay values makeNotify accepts; the chosen one is passed unchanged to the
     * split service.
     */
    private static final String GROUPWAY_NOSPLIT = "noSplitGroup";

    private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";

    private static final String GROUPWAY_ORDER = "orderGroup";

    /**
     * Upper bound for the request's maxOrderAmt, kept as a string so it becomes an exact
     * BigDecimal; the check uses compareTo, so "500.00" passes and "500.01" is rejected.
     */
    private static final String MAX_ORDER_AMT = "500";
    /**
     * Upper bound for maxOrderNumber: 300 passes, 301 is rejected.
     */
    private static final Integer MAX_ORDER_NUM=300;

    /**
     * Repository for purchase item rows; it is counted, updated and read by inspection id in
     * makeNotify and moveOrderInfosToVO.
     */
    private PayItemInfoMapper payItemInfoMapper;

    /**
     * Repository for notification rows; makeNotify inserts one row per group and deleteBillNotify
     * updates rows by notification number.
     */
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * Repository for purchase order rows; it backs the select-all query and the batch status
     * updates.
     */
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Issues a notification number for each group before that group's row is inserted.
     */
    private BillSNService billSNService;

    /**
     * Splits the collected orders into groups, and each group becomes one notification.
     */
    private BusiNotificationSplitService busiNotificationSplitService;

    // 消息发送
    private NotificationSendRequestService notificationSendRequestService;



    // 开票通知批次号序列
    @Resource(name = "billNotificationBatchNoSeq")
    private OrderSequence billNotificationBatchNoSeq;

    /**
     * These two collaborators are field-injected, while the six above arrive through the
     * constructor.
     */
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;


    /**
     * Constructor injection for the mappers and services used on every call; the sequence, org
     * query and order-center client are injected separately.
     */
    @Autowired
    public BusiNotificationServiceImpl(PayItemInfoMapper payItemInfoMapper, BillNotificationInfoMapper billNotificationInfoMapper,
                                       PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, BillSNService billSNService,
                                       BusiNotificationSplitService busiNotificationSplitService,NotificationSendRequestService notificationSendRequestService
                                       ) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.billSNService = billSNService;
        this.busiNotificationSplitService = busiNotificationSplitService;
        this.notificationSendRequestService = notificationSendRequestService;
    }

    /**
     * Runs validation, order collection, splitting, and then per-group persistence, in that order.
     * Any PfscExtBusinessException thrown before the loop stops the call before anything is
     * written. Failures inside the loop stop the remaining groups, except order-center errors,
     * which are only logged.
     */
    @PostMapping("makeNotify")
    @Override
    public BusiNotificationRspBO makeNotify(@RequestBody BusiNotificationReqBO reqBO) {
        // The guard keeps the two string concatenations from running when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("开票通知业务服务入参：" + reqBO.toString());
            LOGGER.debug("开票通知业务服务入参："+reqBO.getUserId()+reqBO.getName());
        }



        // 参数判空验证
        if(null == reqBO.getMaxOrderNumber() || reqBO.getMaxOrderNumber() <= 0) {
            // A null, zero or negative maxOrderNumber is rejected here; the upper bound of 300 is
            // checked later.
            throw new PfscExtBusinessException("0001", "单张通知最大订单数[maxOrderNumber]不能为空");
        }

        // The value must have text because it is later passed to the BigDecimal constructor, which
        // throws NumberFormatException for text that is not numeric.
        if(!StringUtils.hasText((reqBO.getMaxOrderAmt()))) {
            throw new PfscExtBusinessException("0001", "单张通知最大金额[maxOrderAmt]不能为空");
        }

        if(null == reqBO.getGroupWay()) {
            throw new PfscExtBusinessException("0001", "分组方式[groupWay]不能为空");
        }

        // Only the title is checked as proof that invoice data is present; the other invoice
        // fields are copied later as they are.
        if(null == reqBO.getInvoiceInfo() || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001", "发票信息不正确");
        }

        // Only the recipient name is checked as proof that mailing data is present.
        if(null == reqBO.getMailAddrInfo() || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())) {
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }



        // Both selectAllFlag branches replace this empty list.
        List<OrderInfoVO> orderInfos = new LinkedList<>();

        // With pay model "purchaser", the current user becomes the request's purchaserId, which
        // the select-all query uses as a filter.
        if (null!=reqBO.getPayModel()&&"purchaser".equals(reqBO.getPayModel())){
            reqBO.setPurchaserId(reqBO.getUserId());
        }
        // 查询组织信息，结算模式为下单人时取当前用户id作为下单人
        Long purchaserId=null;
        // For orgs not marked "0", the org's extJson may set settleModel to "purchaser". In that
        // case the local purchaserId becomes the user id and later overrides the request's
        // purchaserId in the query.
        if(!"0".equals(reqBO.getIsProfessionalOrgExt())){
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            LOGGER.info("查询组织机构信息结果出参1:"+umcZhEnterpriseOrgDetailAbilityRspBO.toString());
            // Only a "0000" response that carries an org body is used; otherwise purchaserId stays
            // null and the request's value is used.
            if("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()){
                LOGGER.info("查询组织机构信息结果出参2:"+umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode());
                LOGGER.info("查询组织机构信息结果出参3:"+umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().toString());
                String extJson=umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                // An empty or missing extJson skips parsing, so no settle-model override happens.
                if(null!=extJson&&!"".equals(extJson)){
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel=json.getString("settleModel");
                    if ("purchaser".equals(settleModel)){
                        LOGGER.info("下单人ID赋值:"+purchaserId+"模式："+settleModel);
                        purchaserId=reqBO.getUserId();
                    }
                }
            }

        }


        // 供应商编号[必填]
        if(null == reqBO.getSupplierNo()) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-供应商编号[supplierNo]不能为空");
        }

        // 是否全选标识[必填]
        if(null == reqBO.getSelectAllFlag()) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-是否全选标识[selectAllFlag]不能为空");
        }

        // Null was already rejected above; this step rejects any value outside the three known
        // group ways.
        String groupWay = reqBO.getGroupWay();

        if (!(GROUPWAY_NOSPLIT.equals(groupWay)
                || GROUPWAY_PURUNIT.equals(groupWay)
                || GROUPWAY_ORDER.equals(groupWay))) {
            throw new PfscExtBusinessException("0001", "分组方式不正确");
        }

        // 参数校验

        if (!SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag())
                && !SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-全选标识[selectAllFlag]只能输入Y或N");
        }

        // 根据机构类型确定业务模式
        String busiModel = null;
        // Non-professional orgs ("0") use the trade model and others the matchmaking model.
        // memUserType "1" then overrides this with the request's busiModel, or with trade when
        // that is empty. Example: isProfessionalOrgExt "1", memUserType "1", busiModel blank →
        // trade model.
        if("0".equals(reqBO.getIsProfessionalOrgExt())){
            busiModel = BusiModel.TRADE_MODEL.getCode();
        }else{
            busiModel = BusiModel.MATCH_UP_MODEL.getCode();
        }
        if("1".equals(reqBO.getMemUserType())){
            if(StringUtils.isEmpty(reqBO.getBusiModel())){
                busiModel = BusiModel.TRADE_MODEL.getCode();
            }else{
                busiModel = reqBO.getBusiModel();
            }
        }
        // Select-all mode ignores the request's order list and queries every pending order that
        // matches the request's filters.
        if (SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
            // 查询数据库校验
            PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
            payPurchaseOrderInfoVO.setSource(reqBO.getSource());
            payPurchaseOrderInfoVO.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
            payPurchaseOrderInfoVO.setExtOrderId(reqBO.getExtOrderId());
            payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupplierNo());
            payPurchaseOrderInfoVO.setOrderDateStart(reqBO.getOrderDateStart());
            payPurchaseOrderInfoVO.setOrderDateEnd(reqBO.getOrderDateEnd());
            payPurchaseOrderInfoVO.setRecvDateStart(reqBO.getRecvDateStart());
            // The order-code filter is set only when codes are given, so an empty list does not
            // narrow the query.
            if (reqBO.getOrderCodes() != null && !reqBO.getOrderCodes().isEmpty()) {
                payPurchaseOrderInfoVO.setOrderCodes(reqBO.getOrderCodes());
            }
            payPurchaseOrderInfoVO.setRecvDateEnd(reqBO.getRecvDateEnd());
            // 电商对账状态
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(reqBO.getSource())) {
                // 设置对账状态
                payPurchaseOrderInfoVO.setReconcilitionStatus(reqBO.getReconcilitionStatus());
            }

            // Orders come back by ascending amount, and the split service receives them in that
            // order.
            payPurchaseOrderInfoVO.setOrderBy("ORDER_AMT asc");
            payPurchaseOrderInfoVO.setPurchaserId(reqBO.getPurchaserId());
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(reqBO.getSource())) {
                // 采销类型，支持多个
                payPurchaseOrderInfoVO.setPurchaseSaleType(reqBO.getPurchaseSaleType());
            }
            payPurchaseOrderInfoVO.setBusiModel(busiModel);
            // isByApply equal to 1 forces the trade model and replaces the busiModel set just
            // above.
            if (reqBO.getIsByApply() != null&&1==reqBO.getIsByApply()){
                payPurchaseOrderInfoVO.setBusiModel(BusiModel.TRADE_MODEL.getCode());//如果选了代申请就是看交易
            }
            // Non-professional orgs filter by operating unit plus the request's purchaseNo; other
            // orgs use the company id as purchaseNo.
            if("0".equals(reqBO.getIsProfessionalOrgExt())){
                payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
                payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getPurchaseNo());
            }else{
                payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
            }
            // The settle-model user id from the org lookup wins over the request's purchaserId.
            if (null!=purchaserId){
                payPurchaseOrderInfoVO.setPurchaserId(purchaserId);
            }
            payPurchaseOrderInfoVO.setIsApply(reqBO.getIsByApply());

            if (!StringUtils.isEmpty(reqBO.getPayMentType())){
                payPurchaseOrderInfoVO.setPayMentType(reqBO.getPayMentType());
            }
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListExt(payPurchaseOrderInfoVO);

            // No match stops the call here, before any number or row is created.
            if (payPurchaseOrderInfoPOs.isEmpty()) {
                throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
            }

            // 验证采购订单都是同一种支付方式

            String payType = payPurchaseOrderInfoPOs.get(0).getPayType();

            // Every returned order must have the same pay type as the first one; one mismatch
            // rejects the whole selection.
            for (PayPurchaseOrderInfo payPurchaseOrderInfo: payPurchaseOrderInfoPOs) {
                if (! payType.equals(payPurchaseOrderInfo.getPayType())) {
                    throw new PfscExtBusinessException("0001", "开票通知业务服务-必须支付方式相同的订单才能发起开票通知！");
                }
            }

            // Loads each order's pending items and builds the VOs the split service works on.
            orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);

        } else if (SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())) {

            // Only null is rejected here; an empty list is caught by the check below.
            if (null == reqBO.getOrderInfos()) {
                throw new PfscExtBusinessException("0001", "开票通知业务服务-非全选时，订单列表不得为空");
            }
            // Orders supplied by the caller are used as they are, with no database lookup of their
            // items.
            orderInfos = reqBO.getOrderInfos();

        }

        // Catches an empty list from either branch.
        if(CollectionUtils.isEmpty(orderInfos)) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-没有满足条件的订单");
        }
        // Both values come from the first order only and are stamped on every notification of the
        // batch.
        String purchaseSaleType = orderInfos.get(0).getPurchaseSaleType();
        String noAgreeOrderCategory=orderInfos.get(0).getNoAgreeOrderCategory();

        LOGGER.debug("无协议铺货标识字段："+noAgreeOrderCategory);



        Integer maxOrderNumber = reqBO.getMaxOrderNumber();

        // Example: a maxOrderNumber of 301 fails here even though it passed the positive check
        // above.
        if(maxOrderNumber > MAX_ORDER_NUM){
            throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许订单数量为" + MAX_ORDER_NUM + "条");
        }

        // Example: "600" gives 600, which compares greater than 500, so the call is rejected.
        BigDecimal maxOrderAmt = new BigDecimal(reqBO.getMaxOrderAmt());

        if(maxOrderAmt.compareTo(new BigDecimal(MAX_ORDER_AMT)) > 0) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许开票金额为" + MAX_ORDER_AMT + "万元");
        }

        // Each inner list is one future notification; the group limits come from maxOrderNumber,
        // groupWay and maxOrderAmt.
        List<List<OrderInfoVO>> invoices = busiNotificationSplitService.getSplitResult(orderInfos, maxOrderNumber, groupWay, maxOrderAmt);

        List<BillNotificationInfoExt> notifications = new LinkedList<>();

        // The batch number is the 8-digit date prefix plus the sequence value padded to 4 digits,
        // so sequence 42 gives the prefix followed by "0042".
        String batchNo = generateSeqNoFormated(new SimpleDateFormat("yyyyMMdd").format(new Date()));

        // 插入申请关联的表
        for (List<OrderInfoVO> singleInvoice: invoices) {

            // 总金额
            BigDecimal sumAmt = BigDecimal.ZERO;

            // The notification amount is the sum of its orders' amounts; example 120.50 + 79.50 =
            // 200.00.
            for (OrderInfoVO orderInfoVO:
                    singleInvoice) {
                sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
            }
            Date now = new Date();

            //开票通知单号编码
            String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);


            // 1 开票通知单
            BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
            notifyInfo.setNotificationNo(notifyNo);
            notifyInfo.setAmt(sumAmt);
            notifyInfo.setApplyDate(now);
            // isApply is set only for isByApply equal to 1 and otherwise stays at its default.
            if (reqBO.getIsByApply() != null&&1==reqBO.getIsByApply()){
                notifyInfo.setIsApply(1);
            }
            notifyInfo.setOperNo(reqBO.getCompanyId());
            notifyInfo.setSource(String.valueOf(reqBO.getSource()));
            notifyInfo.setSupplierNo(reqBO.getSupplierNo());
            notifyInfo.setSupplierName(reqBO.getSupplierName());
            notifyInfo.setUserId(reqBO.getUserId());
            notifyInfo.setDrawerName(reqBO.getUsername());
            notifyInfo.setAddr(reqBO.getInvoiceInfo().getAddress());
            notifyInfo.setBankAccNo(reqBO.getInvoiceInfo().getAccount());
            notifyInfo.setBankName(reqBO.getInvoiceInfo().getBank());
            notifyInfo.setInvoceName(reqBO.getInvoiceInfo().getInvoiceTitle());

            // Invoice type 0 maps to the special invoice and any other value to the normal one.
            notifyInfo.setInvoceType(reqBO.getInvoiceInfo().getInvoiceType().intValue() == 0 ? InvoiceType.SPECIAL.getCode() : InvoiceType.NORMAL.getCode());
            // E-market notifications start as not submitted and are pushed to the messaging
            // service after the loop; other sources start as submitted.
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(reqBO.getSource())) {
                // 待提交
                notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.NO_SUBMITED.getCode());
            } else {
                notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
            }
            notifyInfo.setPhone(reqBO. getInvoiceInfo().getPhone());
            notifyInfo.setTaxNo(reqBO.getInvoiceInfo().getTaxpayerId());
            notifyInfo.setAddrDesc(reqBO.getMailAddrInfo().getAddrDesc());
            notifyInfo.setProvince(reqBO.getMailAddrInfo().getProvince());
            notifyInfo.setCity(reqBO.getMailAddrInfo().getCity());
            notifyInfo.setCounty(reqBO.getMailAddrInfo().getCounty());
            notifyInfo.setTown(reqBO.getMailAddrInfo().getTown());
            notifyInfo.setProvId(reqBO.getMailAddrInfo().getProvId());
            notifyInfo.setCityId(reqBO.getMailAddrInfo().getCityId());
            notifyInfo.setCountyId(reqBO.getMailAddrInfo().getCountyId());
            notifyInfo.setTownId(reqBO.getMailAddrInfo().getTownId());
            notifyInfo.setCompany(reqBO.getMailAddrInfo().getCompany());
            // Mobile is taken from the address's tel field and the landline from specialPlane.
            notifyInfo.setMobile(reqBO.getMailAddrInfo().getTel());
            notifyInfo.setTel(reqBO.getMailAddrInfo().getSpecialPlane());
            notifyInfo.setName(reqBO.getMailAddrInfo().getName());
            notifyInfo.setPostCode(reqBO.getMailAddrInfo().getPostCode());
            notifyInfo.setBatchNo(batchNo);
            notifyInfo.setPurchaseSaleType(purchaseSaleType);
            if(reqBO.getOrgId() != null) {
                notifyInfo.setStartOrgId(String.valueOf(reqBO.getOrgId()));
            }
            // The drawer name ends up as the request's name, replacing the username set earlier on
            // this object.
            notifyInfo.setIsPay(1);
            notifyInfo.setDrawerId(reqBO.getUserId());
            notifyInfo.setDrawerName(reqBO.getName());
            notifyInfo.setNoAgreeOrderCategory(noAgreeOrderCategory);
            // Type 0 marks this as an e-market pending-invoice notification, as the inline note
            // says.
            notifyInfo.setBillNotificationType(0);//标识是电商待开发票

            if(reqBO.getPurchaseNo() != null){
                notifyInfo.setPurchaseNo(reqBO.getPurchaseNo().toString());
            }
            notifyInfo.setPurchaseName(reqBO.getPurchaseName());
            if(reqBO.getPurchaseProjectId() != null){
                notifyInfo.setPurchaseProjectId(reqBO.getPurchaseProjectId().toString());
            }
            notifyInfo.setPurchaseProjectName(reqBO.getPurchaseProjectName());
            notifyInfo.setInvoiceRemark(reqBO.getInvoiceRemark());

            // 插入开票通知信息表
            int insert = billNotificationInfoMapper.insert(notifyInfo);

            // A zero insert count stops processing before any order in this group is updated.
            if (insert < 1) {
                throw new PfscExtBusinessException("18000", "生成开票通知信息异常");
            }

            //批量修改订单信息，商品明细信息
            List<String> orderIdCombStr = new LinkedList<>();

            // 2 采购订单
            List<Long> inspectionList = new ArrayList<>();

            // Each update record carries only the order id and inspection id. Long.valueOf throws
            // NumberFormatException if either string is not numeric.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoS = new ArrayList<>();
            for (OrderInfoVO singleOrder: singleInvoice) {

                PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();

                payPurchaseOrderInfo.setOrderId(Long.valueOf(singleOrder.getOrderId()));

                payPurchaseOrderInfo.setInspectionId(Long.valueOf(singleOrder.getInspectionId()));

                // 修改采购订单
                payPurchaseOrderInfoS.add(payPurchaseOrderInfo);

                // External order ids are collected and attached to the in-memory notification at
                // the end of the group.
                orderIdCombStr.add(singleOrder.getExtOrderId());


                inspectionList.add(Long.valueOf(singleOrder.getInspectionId()));
            }

            if (!CollectionUtils.isEmpty(payPurchaseOrderInfoS)) {

                PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();

                payPurchaseOrderInfoVO.setPayPurchaseOrderInfos(payPurchaseOrderInfoS);

//                设置通知信息
                payPurchaseOrderInfoVO.setNotificationNo(notifyNo);

                // The batch update stamps the notification number, APPLIED status and pay model on
                // every order in the list.
                payPurchaseOrderInfoVO.setOrderStatus(OrderStatus.APPLIED.getCode());

                payPurchaseOrderInfoVO.setPayModel(reqBO.getPayModel());

                // 调用批量修改订单
                int updResult = payPurchaseOrderInfoMapper.updateStatusAndNotifyNoBatch(payPurchaseOrderInfoVO);

                // Fewer updated rows than orders in the group is treated as failure.
                if (updResult < payPurchaseOrderInfoS.size()) {
                    throw new PfscExtBusinessException("18000", "更新采购订单信息异常");
                }

                // 3 采购商品明细
                PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
                // Counts the items still NO_APPLY for these inspections before the update, so the
                // update result can be checked against it. Example: 12 pending items but 11
                // updated → exception.
                payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
                payItemInfoVO.setInspectionIds(inspectionList);
                int count = payItemInfoMapper.selectByCount(payItemInfoVO);
                LOGGER.info("查询的商品明细数量总数为："+count);

                PayItemInfoVO item = new PayItemInfoVO();
                item.setNotificationNo(notifyNo);
                item.setItemStatus(OrderStatus.APPLIED.getCode());
                item.setPayPurchaseOrderInfos(payPurchaseOrderInfoS);
                int  updCount = payItemInfoMapper.updateStatusAndNotifyNoBatch(item);

                if (updCount < count) {
                    throw new PfscExtBusinessException("18000", "更新采购商品明细信息异常");
                }
            }

            // 分批调用订单中心修改撮合订单的开票状态
            List<Long> orderIds = new ArrayList<>();
            // Matchmaking order ids are sent to the order center in chunks. A call is made once
            // 500 ids are collected or at the last order of the group, and the list is then
            // cleared. Example: a 3-order group with one matchmaking order gives one call at index
            // 2 carrying that single id.
            for(int i=0;i < singleInvoice.size();i++){
                if(BusiModel.MATCH_UP_MODEL.getCode().equals(singleInvoice.get(i).getBusiModel())){
                    orderIds.add(Long.valueOf(singleInvoice.get(i).getOrderId()));
                }
                if(orderIds.size() == 500 || i == singleInvoice.size() - 1){
                    // Errors from the order center are logged and swallowed, so the notification
                    // and the local updates stay in place.
                    try {
                        UocPebUpdateBillStatusReqBO ubsreqBO = new UocPebUpdateBillStatusReqBO();
                        ubsreqBO.setOrderIds(orderIds);
                        ubsreqBO.setBillState(Integer.valueOf(OrderStatus.APPLIED.getCode()));
                        LOGGER.info("调用订单中心修改状态入参："+ JSON.toJSONString(ubsreqBO));
                        fscUocPebUpdateBillStatusExternalService.updateBillStatus(ubsreqBO);
                    }catch (Exception e){
                        LOGGER.error("调用订单中心修改状态异常",e);
                    }
                orderIds.clear();
                }
            }

            // Orders are attached after the database work; the inserted row was written without
            // them.
            notifyInfo.setOrderIds(orderIdCombStr);

            notifications.add(notifyInfo);

        }

        // The batch number lets the caller find every notification created in this call.
        BusiNotificationRspBO rspBO = new BusiNotificationRspBO();
        rspBO.setBatchNo(batchNo);
        // 电商订单调消息服务推送开票通知
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(reqBO.getSource())) {
			NotificationSendRequestReqBO notificationSendRequestReqBO = new NotificationSendRequestReqBO();
            notificationSendRequestReqBO.setBatchNo(batchNo);
            notificationSendRequestReqBO.setCompanyId(reqBO.getCompanyId());
            // A null response counts as success. A non-"0000" code is passed back to the caller,
            // although the notifications are already written by then.
            PfscExtRspBaseBO pfscExtRspBaseBO = notificationSendRequestService.processPushInfo(notificationSendRequestReqBO);
            if (pfscExtRspBaseBO != null && !"0000".equals(pfscExtRspBaseBO.getRespCode())) {
                rspBO.setRespCode(pfscExtRspBaseBO.getRespCode());
                rspBO.setRespDesc(pfscExtRspBaseBO.getRespDesc());
                return rspBO;
            }
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 接口描述：删除开票通知单
     */
    @PostMapping("deleteBillNotify")
    public PfscExtRspBaseBO deleteBillNotify(@RequestBody BusiNotificationReqBO busiNotificationReqBO) {
        // Handles each listed notification number in turn with three updates: orders back to
        // NO_APPLY, items back to NO_APPLY, and the notification to status "100".
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // A null or empty list returns the error code without touching the database.
        if(CollectionUtils.isEmpty(busiNotificationReqBO.getNotificationNos())){
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("开票通知单不能为空");
            return pfscExtRspBaseBO;
        }
        try {
            for (String notificationNo : busiNotificationReqBO.getNotificationNos()) {
                PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
                payOrderInfo.setNotificationNo(notificationNo);
                payOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                payPurchaseOrderInfoMapper.updateStatus(payOrderInfo);
                PayItemInfo item = new PayItemInfo();
                item.setNotificationNo(notificationNo);
                item.setItemStatus(OrderStatus.NO_APPLY.getCode());
                payItemInfoMapper.updateByPrimaryKeySelective(item);
                BillNotificationInfo record = new BillNotificationInfo();
                record.setNotificationNo(notificationNo);
                record.setInvoiceStatus("100");
                billNotificationInfoMapper.updateByPrimaryKeySelective(record);
            }
        }catch (Exception e){
            LOGGER.debug("删除开票通知单失败",e);
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("删除开票通知单失败");
        }
        return pfscExtRspBaseBO;
    }

    // 针对全选，将查询到的订单转换为订单信息VO
    private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos) {

        // Used only in select-all mode. Items are read with one query and grouped by inspection id
        // instead of one query per order.
        List<OrderInfoVO> infos = new LinkedList<>();


        // 一次查询全部商品明细，再按验收单id分组
        Map<Long, List<PayItemInfo>> payItemInfoMap = new HashMap<>();
        List<Long> inspectionList = new ArrayList<>();
        for(PayPurchaseOrderInfo payPurchaseOrderInfo : orderInfos){
            inspectionList.add(payPurchaseOrderInfo.getInspectionId());
        }
        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        // Only items still NO_APPLY are loaded, so orders whose items are already applied get no
        // item list.
        payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
        payItemInfoVO.setInspectionIds(inspectionList);
        List<PayItemInfo> itemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
        // No pending items for any of the orders rejects the whole selection.
        if(itemInfos.isEmpty()) {
            throw new PfscExtBusinessException("18000", "未查询到订单商品明细");
        }
        // Groups items by inspection id; the first item for an id creates the list and later ones
        // are appended.
        for(PayItemInfo payItemInfo : itemInfos){
            if(!payItemInfoMap.containsKey(payItemInfo.getInspectionId())){
                List<PayItemInfo> payItemInfoList = new ArrayList<>();
                payItemInfoList.add(payItemInfo);
                payItemInfoMap.put(payItemInfo.getInspectionId(),payItemInfoList);
            }else {
                payItemInfoMap.get(payItemInfo.getInspectionId()).add(payItemInfo);
            }
        }

        for (PayPurchaseOrderInfo singleInfo: orderInfos) {

            OrderInfoVO singleVO = new OrderInfoVO();

            // The receive date is used for both the confirm date and the last confirm date.
            singleVO.setConfirmDate(singleInfo.getRecvDate());

            singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));

            singleVO.setLastConfirmDate(singleInfo.getRecvDate());

            singleVO.setOrderAmt(singleInfo.getOrderAmt());

            singleVO.setOrderCreateDate(singleInfo.getOrderDate());

            singleVO.setOrderCreator(singleInfo.getPurchaserName());

            singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));

            singleVO.setExtOrderId(singleInfo.getExtOrderId());

            singleVO.setOrderStatus(singleInfo.getOrderStatus());

            singleVO.setOrderType(singleInfo.getOrderType());

            singleVO.setPurchaseNo(singleInfo.getPurchaseNo());

            singleVO.setPurchaseProjectId(singleInfo.getPurchaseProjectId());

            singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());

            singleVO.setSupplierNo(singleInfo.getSupplierNo());

            singleVO.setPurchaseSaleType(singleInfo.getPurchaseSaleType());

            singleVO.setSource(singleInfo.getSource());

            singleVO.setNoAgreeOrderCategory(singleInfo.getNoAgreeOrderCategory());

            singleVO.setBusiModel(singleInfo.getBusiModel());


            // A single order without pending items rejects the whole request, and its purchase
            // order code is named in the message.
            if (!payItemInfoMap.containsKey(singleInfo.getInspectionId())){

                throw new PfscExtBusinessException("18000", "订单编号：" + singleInfo.getPurchaseOrderCode() + "没有商品明细");

            }

            List<OrderItemVO> itemVOs = new LinkedList<>();

            for (PayItemInfo itemInfo: payItemInfoMap.get(singleInfo.getInspectionId())) {
                OrderItemVO vo = new OrderItemVO();
                vo.setItemName(itemInfo.getItemName());
                vo.setSpec(itemInfo.getSpec());
                vo.setModel(itemInfo.getModel());
                vo.setUnit(itemInfo.getUnitName());
                vo.setUnitId(itemInfo.getUnitId());
                vo.setQuantity(itemInfo.getQuantity());
                vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
                // The tax-inclusive total is the untaxed amount plus tax; example 100.00 + 13.00 =
                // 113.00.
                vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));

                itemVOs.add(vo);
            }

            singleVO.setItemList(itemVOs);

            infos.add(singleVO);
        }

        return infos;
    }

    /**
     * Builds a 12-character number when the prefix is short enough. The sequence value is
     * zero-padded to 12 minus the prefix length; an empty or null prefix gives width 12. A value
     * longer than the width is printed in full by String.format and is not cut.
     */
    private String generateSeqNoFormated(String prefix){
        prefix = StringUtils.hasText(prefix) ? prefix : "";
        int lengthWithoutPrefix = 12 - prefix.length();
        String withoutPrefix;
        try {
            // Example: prefix length 8 gives the format "%04d", so sequence value 7 becomes
            // "0007".
            withoutPrefix = String.format("%0"+lengthWithoutPrefix+"d", billNotificationBatchNoSeq.nextId());
        } catch (SQLException e) {
            LOGGER.debug("生成序列号异常" + e);
            throw new PfscExtBusinessException("18000","生成批次号异常");
        }
        return prefix + withoutPrefix;
    }


}
