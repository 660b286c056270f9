/*
 * Builds the progress view of one order as a REST endpoint: invoicing rows from either the
 * purchase-side or the sale-side order table, and payment rows from payable details. Each row
 * carries the order's current next step and the names of the people expected to act on it.
 * queryOrderFlow validates the request and calls queryOrderInfo and then queryApplyPayInfo, each
 * of which fills a list it is given. The people are resolved by queryUmcMemByRoleAndCompany from a
 * company ID and a list of role identities. The role lists are read from comma-separated
 * configuration properties injected into this bean.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebReqBO;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebBO;
import com.ohaotian.authority.user.service.SelectByUserIdsWebService;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoBO;
import com.zenronix.pfscext.api.deal.QueryOrderFlowService;
import com.zenronix.pfscext.api.deal.bo.QueryOrderFlowReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryOrderFlowRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.org.UmcSelectMemByOrgAndRoleAbilityService;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:查询订单流程信息
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryOrderFlowService")
public class QueryOrderFlowServiceImpl implements QueryOrderFlowService {
    private static final Logger log = LoggerFactory.getLogger(QueryOrderFlowServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private ActQryActivitiesByConditionAbilityService activitiesByConditionAbilityService;

    @Autowired
    private UmcSelectMemByOrgAndRoleAbilityService umcSelectMemByOrgAndRoleAbilityService;

    @Autowired
    private SelectByUserIdsWebService selectByUserIdsWebService;

    /**
     * Compared with the settleModel read from the purchaser organisation's extension JSON; on a
     * match the next actor is taken from the order or the activity instead of from a role lookup.
     */
    private final String PURCHASE = "purchaser";

    /**
     * Comma-separated role identities, split in queryOrderInfo and used to find the purchaser-side
     * members who should start invoicing.
     */
    @Value("${PURCHASE_SETTLE}")
    private String PURCHASE_SETTLE;
    /**
     * Comma-separated role identities, split in both queryOrderInfo and queryApplyPayInfo for
     * supplier-side lookups.
     */
    @Value("${SUPPLIER_SETTLE}")
    private String SUPPLIER_SETTLE;
    /**
     * Split on commas in queryApplyPayInfo; the sale-side uploaded-invoice branch of
     * queryOrderInfo adds it as one list entry without splitting.
     */
    @Value("${OPER_SETTLE}")
    private String OPER_SETTLE;

    private final String APPLY = "发起开票";
    private final String INVOICE = "上传发票";
    private final String VERIFY = "核对签收";
    private final String FINISH = "已完成";
    private final String PAY = "发起付款";
    private final String CONFIRM = "确认付款";

    /**
     * Returns code 0000 whenever the lookups complete; any empty result shows up as empty lists,
     * not as an error.
     */
    @Override
    @PostMapping("queryOrderFlow")
    public QueryOrderFlowRspBO queryOrderFlow(@RequestBody QueryOrderFlowReqBO reqBO) {
        log.info("订单流程查询入参" + JSON.toJSONString(reqBO));
        // All four inputs are required: orderId selects the order rows, busiModel selects which
        // table is read, and orderCode drives the payable lookup; empty strings are rejected like
        // nulls.
        if (null == reqBO || null == reqBO.getOrderId() || StringUtils.isEmpty(reqBO.getBusiModel()) || StringUtils.isEmpty(reqBO.getOrderCode())) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        QueryOrderFlowRspBO rspBO = new QueryOrderFlowRspBO();
        List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS = new ArrayList<>();
        List<SaleOrderInfoBO> saleOrderInfoBOS = new ArrayList<>();
        List<ApplyPayInfoBO> applyPayInfoBOS = new ArrayList<>();
        //查询订单信息
        queryOrderInfo(reqBO, payPurchaseOrderInfoBOS, saleOrderInfoBOS);
        //查询付款信息
        queryApplyPayInfo(reqBO, applyPayInfoBOS);
        rspBO.setApplyPayInfoBOS(applyPayInfoBOS);
        rspBO.setPayPurchaseOrderInfoBOS(payPurchaseOrderInfoBOS);
        rspBO.setSaleOrderInfoBOS(saleOrderInfoBOS);
        // Flag 1 means purchase-side rows were found; 2 is set otherwise, including when both
        // order lists are empty.
        if (!CollectionUtils.isEmpty(rspBO.getPayPurchaseOrderInfoBOS())) {
            rspBO.setUpOrDownFlag("1");
        } else {
            rspBO.setUpOrDownFlag("2");
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 查询订单信息
     */
    private void queryOrderInfo(QueryOrderFlowReqBO reqBO, List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS, List<SaleOrderInfoBO> saleOrderInfoBOS) {
        // The two lists are fixed-size views over the split arrays, so they are only ever copied
        // into a fresh roleIds list and never modified.
        String[] purchaseSettleArr = PURCHASE_SETTLE.split(",");
        List<String> purchaseSettle = Arrays.asList(purchaseSettleArr);
        String[] supplierSettleArr = SUPPLIER_SETTLE.split(",");
        List<String> supplierSettle = Arrays.asList(supplierSettleArr);
        // Match-up model orders, or requests with isProfessionalOrgExt equal to 2, read the
        // purchase-side table; every other model reads the sale-side table.
        if (BusiModel.MATCH_UP_MODEL.getCode().equals(reqBO.getBusiModel()) || "2".equals(reqBO.getIsProfessionalOrgExt())) {
            PayPurchaseOrderInfo info = new PayPurchaseOrderInfo();
            info.setOrderId(reqBO.getOrderId());
            List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByCondition(info);
            if (!CollectionUtils.isEmpty(purchaseOrderInfos)) {
                String settleModel = "";
                UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                // Only the first row's purchaser organisation is queried, and its settleModel is
                // applied to every row in the loop.
                umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(purchaseOrderInfos.get(0).getPurchaseNo());
                UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                // If the call fails or returns no organisation, settleModel stays empty, so every
                // row falls back to the role-based member lookup.
                if (null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                    //获取扩展字段信息
                    String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                    if (null != extJson && !"".equals(extJson)) {
                        JSONObject json = JSON.parseObject(extJson);
                        // getString gives null when the key is absent, which still compares
                        // unequal to PURCHASE and leads to the role lookup.
                        settleModel = json.getString("settleModel");
                    }
                }
                for (PayPurchaseOrderInfo purchaseOrderInfo : purchaseOrderInfos) {
                    PayPurchaseOrderInfoBO bo = new PayPurchaseOrderInfoBO();
                    bo.setInspectionId(purchaseOrderInfo.getInspectionId().toString());
                    bo.setNotificationNo(purchaseOrderInfo.getNotificationNo());
                    bo.setOrderAmt(purchaseOrderInfo.getOrderAmt());
                    BillNotificationInfo notificationInfo = null;
                    // A new role list per row keeps roles from one row's lookup out of the next
                    // row's lookup.
                    List<String> roleIds = new ArrayList<>();
                    if (!StringUtils.isEmpty(purchaseOrderInfo.getNotificationNo())) {
                        // The notification row supplies the drawer and apply date here and, in the
                        // sent-bill branch, the name of the person who must verify receipt.
                        notificationInfo = billNotificationInfoMapper.selectByPrimaryKey(purchaseOrderInfo.getNotificationNo());
                        if (notificationInfo != null) {
                            bo.setDrawerName(notificationInfo.getDrawerName());
                            bo.setApplyDate(notificationInfo.getApplyDate());
                        }
                    }
                    // Not applied, hanging and auto hung-up orders all wait for someone to start
                    // invoicing.
                    if (OrderStatus.NO_APPLY.getCode().equals(purchaseOrderInfo.getOrderStatus()) || OrderStatus.HANGING.getCode().equals(purchaseOrderInfo.getOrderStatus()) || OrderStatus.AUTO_HANG_UP.getCode().equals(purchaseOrderInfo.getOrderStatus())) {
                        bo.setNextStep("发起开票");
                        // With purchaser settlement, the purchaser name on the order is shown
                        // directly; otherwise the names come from members of the purchaser company
                        // holding the purchase settle roles.
                        if (PURCHASE.equals(settleModel)) {
                            bo.setNextStepName(purchaseOrderInfo.getPurchaserName());
                        } else {
                            roleIds.addAll(purchaseSettle);
                            String nextStepName = queryUmcMemByRoleAndCompany(purchaseOrderInfo.getPurchaseNo(), roleIds);
                            bo.setNextStepName(nextStepName);
                        }
                    } else if (OrderStatus.APPLIED.getCode().equals(purchaseOrderInfo.getOrderStatus())) {
                        bo.setNextStep("上传发票");
                        // Orders whose source is 2 get a fixed label in place of a member lookup.
                        if ("2".equals(purchaseOrderInfo.getSource())) {
                            bo.setNextStepName("外部系统处理");
                        } else {
                            roleIds.addAll(supplierSettle);
                            String nextStepName = queryUmcMemByRoleAndCompany(purchaseOrderInfo.getSupplierNo(), roleIds);
                            bo.setNextStepName(nextStepName);
                        }
                    } else if (OrderStatus.SEND_BILL.getCode().equals(purchaseOrderInfo.getOrderStatus()) && notificationInfo != null) {
                        bo.setNextStep("核对签收");
                        bo.setNextStepName(notificationInfo.getName());
                    } else if (OrderStatus.RECEIVE_BILL.getCode().equals(purchaseOrderInfo.getOrderStatus())) {
                        // A completed row gets no next-step name.
                        bo.setNextStep("已完成");
                    }
                    // Rows whose status matches no branch are still added, with the next step left
                    // unset.
                    payPurchaseOrderInfoBOS.add(bo);
                }
            }
        } else {
            SaleOrderInfoVO vo = new SaleOrderInfoVO();
            vo.setOrderId(reqBO.getOrderId());
            List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getList(vo);
            if (!CollectionUtils.isEmpty(orderInfos)) {
                String settleModel = "";
                UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(orderInfos.get(0).getPurchaseNo());
                UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                // Same settleModel resolution as the purchase-side branch, written as two nested
                // checks.
                if (null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode())) {
                    if (null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                        //获取扩展字段信息
                        String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                        if (null != extJson && !"".equals(extJson)) {
                            JSONObject json = JSON.parseObject(extJson);
                            settleModel = json.getString("settleModel");
                        }
                    }
                }
                for (SaleOrderInfo orderInfo : orderInfos) {
                    SaleOrderInfoBO bo = new SaleOrderInfoBO();
                    bo.setInspectionId(orderInfo.getInspectionId().toString());
                    bo.setApplyNo(orderInfo.getApplyNo());
                    bo.setOrderAmt(orderInfo.getOrderAmt());
                    BillApplyInfo billApplyInfo = null;
                    List<String> roleIds = new ArrayList<>();
                    if (!StringUtils.isEmpty(orderInfo.getApplyNo())) {
                        billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(orderInfo.getApplyNo());
                        if (billApplyInfo != null) {
                            // On the sale side the drawer name comes from the bill application's
                            // name field.
                            bo.setDrawerName(billApplyInfo.getName());
                            bo.setApplyDate(billApplyInfo.getApplyDate());
                        }
                    }
                    if (OrderStatus.NO_APPLY.getCode().equals(orderInfo.getOrderStatus()) || OrderStatus.HANGING.getCode().equals(orderInfo.getOrderStatus()) || OrderStatus.AUTO_HANG_UP.getCode().equals(orderInfo.getOrderStatus())) {
                        bo.setNextStep("发起开票");
                        // Orders without an activity follow the same purchaser-name or role-lookup
                        // rule as the purchase-side branch.
                        if (StringUtils.isEmpty(orderInfo.getActivityId())) {
                            if (PURCHASE.equals(settleModel)) {
                                bo.setNextStepName(orderInfo.getPurchaserName());
                            } else {
                                roleIds.addAll(purchaseSettle);
                                String nextStepName = queryUmcMemByRoleAndCompany(orderInfo.getPurchaseNo(), roleIds);
                                bo.setNextStepName(nextStepName);
                            }
                        } else {
                            // For activity orders under purchaser settlement, the next actor is
                            // the activeField5 value of the first activity returned for the
                            // order's activity ID.
                            if (PURCHASE.equals(settleModel)) {
                                ActQryActivitiesByConditionAbilityReqBO activitiesByConditionAbilityReqBO = new ActQryActivitiesByConditionAbilityReqBO();
                                activitiesByConditionAbilityReqBO.setActiveId(orderInfo.getActivityId());
                                ActQryActivitiesByConditionAbilityRspBO activitiesByConditionAbilityRspBO = activitiesByConditionAbilityService.qryActivitiesByCondition(activitiesByConditionAbilityReqBO);
                                log.info("活动中心返回参数" + JSON.toJSONString(activitiesByConditionAbilityRspBO));
                                // If the activity query fails or returns no rows, the next-step
                                // name is left unset.
                                if ("0000".equals(activitiesByConditionAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(activitiesByConditionAbilityRspBO.getRows())) {
                                    bo.setNextStepName(activitiesByConditionAbilityRspBO.getRows().get(0).getActiveField5());
                                }
                            } else {
                                roleIds.addAll(purchaseSettle);
                                String nextStepName = queryUmcMemByRoleAndCompany(orderInfo.getPurchaseNo(), roleIds);
                                bo.setNextStepName(nextStepName);
                            }
                        }
                    } else if (OrderStatus.APPLIED.getCode().equals(orderInfo.getOrderStatus())) {
                        bo.setNextStep("上传发票");
                        // The people who upload the invoice are looked up in the order's operating
                        // unit instead of the supplier company.
                        roleIds.add(OPER_SETTLE);
                        String nextStepName = queryUmcMemByRoleAndCompany(orderInfo.getOperUnitNo(), roleIds);
                        bo.setNextStepName(nextStepName);
                    } else if (OrderStatus.SEND_BILL.getCode().equals(orderInfo.getOrderStatus()) && billApplyInfo != null) {
                        bo.setNextStep("核对签收");
                        // The verifier is the user name stored on the bill application.
                        bo.setNextStepName(billApplyInfo.getUserName());
                    } else if (OrderStatus.RECEIVE_BILL.getCode().equals(orderInfo.getOrderStatus())) {
                        bo.setNextStep("已完成");
                    }
                    saleOrderInfoBOS.add(bo);
                }
            }
        }
    }

    /**
     * 查询付款信息
     */
    private void queryApplyPayInfo(QueryOrderFlowReqBO reqBO, List<ApplyPayInfoBO> applyPayInfoBOS) {
        // Each configured value is split on commas into individual role identities.
        String[] operSettleArr = OPER_SETTLE.split(",");
        List<String> operSettle = Arrays.asList(operSettleArr);
        String[] supplierSettleArr = SUPPLIER_SETTLE.split(",");
        List<String> supplierSettle = Arrays.asList(supplierSettleArr);
        QueryPayableDetailReqBO detailReqBO = new QueryPayableDetailReqBO();
        // The order code is passed in the field named purchaseOrderCodeLike, so rows are selected
        // by that field's matching on purchase order code rather than by order ID.
        detailReqBO.setPurchaseOrderCodeLike(reqBO.getOrderCode());
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListPageByTerms(detailReqBO, new Page(-1, -1), null);
        // No payables means no payment rows, and the response keeps an empty payment list.
        if (CollectionUtils.isEmpty(payableDetailPOS)) {
            return;
        }
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            ApplyPayInfoBO bo = new ApplyPayInfoBO();
            bo.setPayableNo(payableDetailPO.getPayableNo());
            bo.setPayAmt(payableDetailPO.getPayableAmt());
            // A payable with no application detail has not been submitted for payment yet, so the
            // purchasers recorded on it are the next actors.
            ApplyDetail applyDetail = applyDetailMapper.getModelByPayableNo(payableDetailPO.getPayableNo());
            if (applyDetail == null) {
                bo.setNextStep("发起付款");
                String purchaserId = payableDetailPO.getPurchaserId();
                List<String> userIdList = new ArrayList<>();
                // purchaserId may hold several user IDs, for example 101,205 becomes 101 and 205;
                // each part must parse as a Long or Long.valueOf throws NumberFormatException.
                if (purchaserId.contains(",")) {
                    String[] userIdArr = purchaserId.split(",");
                    userIdList = Arrays.asList(userIdArr);
                } else {
                    userIdList.add(purchaserId);
                }
                List<Long> userIds = new LinkedList<>();
                for (String s : userIdList) {
                    userIds.add(Long.valueOf(s));
                }
                SelectByUserIdsWebReqBO selectByUserIdsWebReqBO = new SelectByUserIdsWebReqBO();
                selectByUserIdsWebReqBO.setUserIds(userIds);
                SelectByUserIdsWebRspBO selectByUserIdsWebRspBO = selectByUserIdsWebService.selectUserInfoByIds(selectByUserIdsWebReqBO);
                // On a failed user query the row is still added, without a name, and continue
                // skips the add at the end of the loop so it is not added twice.
                if (selectByUserIdsWebRspBO == null || CollectionUtils.isEmpty(selectByUserIdsWebRspBO.getUserInfoList())) {
                    log.error("查询会员用户信息失败" + (selectByUserIdsWebRspBO == null ? null : selectByUserIdsWebRspBO.getMessage()));
                    applyPayInfoBOS.add(bo);
                    continue;
                }
                List<SelectUserInfoWebBO> userInfoList = selectByUserIdsWebRspBO.getUserInfoList();
                List<String> nameList = new LinkedList<>();
                for (SelectUserInfoWebBO selectUserInfoWebBO : userInfoList) {
                    nameList.add(selectUserInfoWebBO.getName());
                }
                if (!CollectionUtils.isEmpty(nameList)) {
                    // List.toString renders names as [A, B]; stripping the first and last
                    // characters leaves A, B, separated by comma and space unlike the plain comma
                    // used by queryUmcMemByRoleAndCompany.
                    String s = nameList.toString();
                    bo.setNextStepName(s.substring(1, s.length() - 1));
                }
            } else {
                // The application detail links the payable to its payment application, which
                // supplies the pay number, apply date and operator.
                ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(applyDetail.getApplyNo());
                bo.setPayno(applyPayInfoPO.getPayno());
                bo.setApplyDate(applyPayInfoPO.getApplyDate());
                bo.setOperatorName(applyPayInfoPO.getOperatorName());
                // Both pending statuses wait for confirmation by members of the receipt company
                // who hold any supplier or operations settle role.
                if (ApplyPayStatus.PIDNG_DEALING.getCode().equals(applyPayInfoPO.getPayStatus()) || ApplyPayStatus.SUCCESS_PIDNG.getCode().equals(applyPayInfoPO.getPayStatus())) {
                    bo.setNextStep("确认付款");
                    List<String> roleIds = new ArrayList<>();
                    roleIds.addAll(supplierSettle);
                    roleIds.addAll(operSettle);
                    String nextStepName = queryUmcMemByRoleAndCompany(applyPayInfoPO.getReceiptCompany(), roleIds);
                    bo.setNextStepName(nextStepName);
                } else if (ApplyPayStatus.PAY_CONFIRMED.getCode().equals(applyPayInfoPO.getPayStatus())) {
                    bo.setNextStep("已完成");
                }
            }
            applyPayInfoBOS.add(bo);
        }
    }

    /**
     * 查询人员名称
     */
    private String queryUmcMemByRoleAndCompany(Long companyId, List<String> roleIds) {
        // Finds members of the given company holding any of the given role identities and joins
        // their names into one string.
        UmcSelectMemByOrgAndRoleAbilityReqBO selectMemByOrgAndRoleAbilityReqBO = new UmcSelectMemByOrgAndRoleAbilityReqBO();
        selectMemByOrgAndRoleAbilityReqBO.setCompanyId(companyId);
        selectMemByOrgAndRoleAbilityReqBO.setAuthIdentities(roleIds);
        // Starting empty lets the loop tell the first name from later ones, which are appended
        // after a comma.
        String nextStepName = "";
        log.info("查询会员角色用户信息入参" + JSON.toJSONString(selectMemByOrgAndRoleAbilityReqBO));
        UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRoleAbilityRspBO = umcSelectMemByOrgAndRoleAbilityService.selectMemByOrgAndRole(selectMemByOrgAndRoleAbilityReqBO);
        log.info("查询会员角色用户信息出参" + JSON.toJSONString(selectMemByOrgAndRoleAbilityRspBO));
        // Returns null, not an empty string, when the call reports a failure code or finds no
        // members, so callers then set a null next-step name.
        if (!"0000".equals(selectMemByOrgAndRoleAbilityRspBO.getRespCode()) || CollectionUtils.isEmpty(selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos())) {
            log.error("查询会员角色用户信息失败" + selectMemByOrgAndRoleAbilityRspBO.getRespDesc());
            return null;
        }
        List<UmcMemDetailInfoAbilityBO> memDetailInfos = selectMemByOrgAndRoleAbilityRspBO.getMemDetailInfos();
        // Names are joined in the order returned, for example Li and Wang give Li,Wang; an empty
        // name at the front is replaced by the next one rather than leaving a leading comma.
        for (UmcMemDetailInfoAbilityBO memDetailInfo : memDetailInfos) {
            if (StringUtils.isEmpty(nextStepName)) {
                nextStepName = memDetailInfo.getMemName2();
            } else {
                nextStepName = nextStepName + "," + memDetailInfo.getMemName2();
            }
        }

        return nextStepName;
    }

}
