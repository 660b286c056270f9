/*
 * Serves a POST endpoint that tells a caller how many pending settlement to-do items exist for
 * their roles, and pairs each count with a target page URL and page parameters. queryToDoCounts
 * loads the to-do definitions for the caller's unit category and keeps the item codes whose
 * role-authority text contains any of the caller's authorities. It may fill in activity ids on the
 * request, then hands the codes to queryTodoItem. queryTodoItem sends each code to one counting
 * method. Each counting method builds a condition object, asks a mapper for a count, attaches the
 * page link through queryPageUrl, and appends one entry to the shared result list. getActivityIds
 * must run before the counting methods, because benefitNoApply and benefitSendingBill read the
 * activity ids it writes onto the request.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.deal.QueryToDoCountsService;
import com.zenronix.pfscext.api.deal.bo.QueryToDoCountsReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryToDoCountsRspBO;
import com.zenronix.pfscext.api.deal.bo.ToDoInfoBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.ToDoPageUrlMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.ToDoDetail;
import com.zenronix.pfscext.dao.po.ToDoPageUrl;
import com.zenronix.pfscext.dao.vo.BillApplyInfoTabVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.dao.vo.ToDoDetailMapper;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.enums.ToDoItem;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds only injected mappers, one injected activity service and constant strings. Each request
 * builds its own condition objects and result list, and the only request data changed is the
 * activity-id list on the incoming request object.
 */
@RestController
@Slf4j
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryToDoCountsService"})
public class QueryToDoCountsServiceImpl implements QueryToDoCountsService {

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    // Notification mapper shared by the supplier, redundancy and match-up counters, which differ
    // only in the invoice status, party field and source they set on the condition.
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private ToDoPageUrlMapper toDoPageUrlMapper;

    @Autowired
    private ToDoDetailMapper toDoDetailMapper;

    // Called only from getActivityIds, and only on the benefit-administrator path chosen in
    // queryToDoCounts.
    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;

    // Compared with the request's settleModel. When they are equal, several counters narrow the
    // count to the requesting user's id instead of the whole company.
    private final String PURCHASER = "purchaser";

    // Compared with each matched to-do definition's role name. Together with the next constant, it
    // decides whether the user's activity ids must be looked up.
    private final String PURCHASE_SETTLE = "采购单位结算员";
    private final String PURCHASE_BENEFIT = "采购单位福利管理员";


    // Returns a response whose code is "0000" on every path that does not throw. Only the
    // description and the presence of the to-do list tell the three outcomes apart.
    @Override
    @PostMapping("queryToDoCounts")
    public QueryToDoCountsRspBO queryToDoCounts(@RequestBody QueryToDoCountsReqBO reqBO) {
        log.info("查询结算待办事项入参" + JSON.toJSONString(reqBO));
        List<String> roleAuthoritys = reqBO.getRoleAuthoritys();
        // A null or empty authority list stops the request with an exception before any database
        // access.
        if (CollectionUtils.isEmpty(roleAuthoritys)) {
            throw new PfscExtBusinessException("0001", "角色不能为空");
        }
        List<ToDoInfoBO> toDoInfoBOS = new LinkedList<ToDoInfoBO>();
        QueryToDoCountsRspBO rspBO = new QueryToDoCountsRspBO();
        // benefitFlag1 is set when a matched definition's role name equals PURCHASE_BENEFIT.
        // benefitFlag2 is set when one equals PURCHASE_SETTLE.
        boolean benefitFlag1 = false, benefitFlag2 = false;
        ToDoDetail toDoDetail = new ToDoDetail();
        // Definitions are filtered in the database only by unit category. Matching against roles
        // happens in memory below.
        toDoDetail.setUnitCategory(reqBO.getIsProfessionalOrgExt());
        List<ToDoDetail> toDoDetails = toDoDetailMapper.getListByCondition(toDoDetail);
        // When no definitions exist for the category, the method returns early and never sets the
        // to-do list on the response. The later empty-set branch does set an empty list.
        if (CollectionUtils.isEmpty(toDoDetails)) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("未找到对应待办事项");
            return rspBO;
        }
        // Collecting into a set merges duplicates. A code granted by several definitions or
        // several authorities is counted only once.
        Set<String> toDoItemSet = new HashSet<String>();
        for (ToDoDetail doDetail : toDoDetails) {
            for (String roleAuthority : roleAuthoritys) {
                // Matching is substring containment on the definition's roleAuth text. For
                // example, roleAuth "A1,A2" matches a requested authority "A1". A blank roleAuth
                // never matches.
                if (!StringUtils.isEmpty(doDetail.getRoleAuth()) && doDetail.getRoleAuth().contains(roleAuthority)) {
                    String toDoItem = doDetail.getToDoItem();
                    // A comma-separated item field adds every piece. For example, "X,Y" adds X and
                    // Y. A field without a comma is added whole unless it is null or empty.
                    if (toDoItem != null && toDoItem.contains(",")) {
                        List<String> toDoItemList = Arrays.asList(toDoItem.split(","));
                        toDoItemSet.addAll(toDoItemList);
                    } else if (!StringUtils.isEmpty(toDoItem)) {
                        toDoItemSet.add(toDoItem);
                    }
                    // Both flags are read only from definitions that matched an authority. A role
                    // name seen on an unmatched row has no effect.
                    if (PURCHASE_BENEFIT.equals(doDetail.getRoleName())) {
                        benefitFlag1 = true;
                    }
                    if (PURCHASE_SETTLE.equals(doDetail.getRoleName())) {
                        benefitFlag2 = true;
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(toDoItemSet)) {
            // The activity lookup runs only when the benefit-administrator role matched, the
            // settlement role did not, and the caller supplied no ids. For example, if both roles
            // matched and no ids were given, activityIds stays as supplied and the benefit
            // counters receive it unchanged.
            if (benefitFlag1 && (!benefitFlag2) && CollectionUtils.isEmpty(reqBO.getActivityIds())) {
                getActivityIds(reqBO);
            }
            queryTodoItem(toDoItemSet, reqBO, toDoInfoBOS);
        } else {
            // Matching definitions existed but none granted this user an item code. The result is
            // success with an empty to-do list.
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("该用户没有需要查询的待办事项");
            rspBO.setToDoCountsBOS(toDoInfoBOS);
            return rspBO;
        }
        // The list now holds one entry per recognised code, in the order the counters appended
        // them.
        rspBO.setToDoCountsBOS(toDoInfoBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 按待办事项编码分别统计数量
     */
    private void queryTodoItem(Set<String> toDoItemSet, QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS) {
        // HashSet iteration order is not defined, so nothing in this method fixes the order of
        // entries in the response.
        log.info("该用户最终查询的待办事项为：" + JSON.toJSONString(toDoItemSet));
        for (String toDoItemCode : toDoItemSet) {
            // 采购单位待申请开票
            if (ToDoItem.MATCH_UP_NO_APPLY.getCode().equals(toDoItemCode)) {
                matchUpNoApply(reqBO, toDoInfoBOS, toDoItemCode);
                // 交易模式待申请开票
            } else if (ToDoItem.TRADE_NO_APPLY.getCode().equals(toDoItemCode)) {
                tradeNoApply(reqBO, toDoInfoBOS, toDoItemCode);
                // 福利模式待申请开票
            } else if (ToDoItem.BENEFIT_NO_APPLY.getCode().equals(toDoItemCode)) {
                benefitNoApply(reqBO, toDoInfoBOS, toDoItemCode);
                // 冗余模式待申请开票
            } else if (ToDoItem.REDUNDANCY_NO_APPLY.getCode().equals(toDoItemCode)) {
                redundancyNoApply(reqBO, toDoInfoBOS, toDoItemCode);
                // 冗余模式已申请开票
            } else if (ToDoItem.REDUNDANCY_APPLIED.getCode().equals(toDoItemCode)) {
                redundancyApplied(reqBO, toDoInfoBOS, toDoItemCode);
                // 冗余模式撤销中
            } else if (ToDoItem.REDUNDANCY_CANCELING.getCode().equals(toDoItemCode)) {
                redundancyCanceling(reqBO, toDoInfoBOS, toDoItemCode);
                // 采购单位待确认收票
            } else if (ToDoItem.MATCH_UP_SENDING_BILL.getCode().equals(toDoItemCode)) {
                matchUpSendingBill(reqBO, toDoInfoBOS, toDoItemCode);
                // 交易模式待确认收票
            } else if (ToDoItem.TRADE_SENDING_BILL.getCode().equals(toDoItemCode)) {
                tradeSendingBill(reqBO, toDoInfoBOS, toDoItemCode);
                // 福利模式待确认收票
            } else if (ToDoItem.BENEFIT_SENDING_BILL.getCode().equals(toDoItemCode)) {
                benefitSendingBill(reqBO, toDoInfoBOS, toDoItemCode);
                // 冗余模式待确认收票
            } else if (ToDoItem.REDUNDANCY_SENDING_BILL.getCode().equals(toDoItemCode)) {
                redundancySendingBill(reqBO, toDoInfoBOS, toDoItemCode);
                // 上游供应商待申请开票
            } else if (ToDoItem.UP_SUPPLIER_NO_APPLY.getCode().equals(toDoItemCode)) {
                upSupplierNoApply(reqBO, toDoInfoBOS, toDoItemCode);
                // 下游销售单位交易模式待申请开票
            } else if (ToDoItem.DOWN_PURCHASE_APPLIED.getCode().equals(toDoItemCode)) {
                downPurchaseApplied(reqBO, toDoInfoBOS, toDoItemCode);
                // 上游供应商待寄送纸票
            } else if (ToDoItem.UP_SUPPLIER_SENDING_BILL.getCode().equals(toDoItemCode)) {
                upSupplierSendingBill(reqBO, toDoInfoBOS, toDoItemCode);
                // 下游销售单位待确认冻结
            } else if (ToDoItem.DOWN_PURCHASE_CANCELING.getCode().equals(toDoItemCode)) {
                downPurchaseCanceling(reqBO, toDoInfoBOS, toDoItemCode);
                // 供应商已申请开票(实物发票与收票通知单)
            } else if (ToDoItem.SUPPLIER_APPLIED.getCode().equals(toDoItemCode)) {
                supplierApplied(reqBO, toDoInfoBOS, toDoItemCode);
                // 供应商已取消(实物发票与收票通知单)
            } else if (ToDoItem.SUPPLIER_CANCELING.getCode().equals(toDoItemCode)){
                supplierCanceling(reqBO, toDoInfoBOS, toDoItemCode);
            }
        }
    }

    /**
     * 供应商已取消(实物发票与收票通知单)
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void supplierCanceling(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts notifications in the canceling invoice status for the supplier given by the
        // request's supId. The redundancy counters filter on companyId instead.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.SUPPLIER_CANCELING.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.CANCELING.getCode());
        info.setSupplierNo(reqBO.getSupId());
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 供应商已申请开票(实物发票与收票通知单)
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void supplierApplied(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Same count as supplierCanceling, but for notifications in the submitted invoice status.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.SUPPLIER_APPLIED.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        info.setSupplierNo(reqBO.getSupId());
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 下游销售单位待确认冻结
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void downPurchaseCanceling(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // The condition carries only the canceling bill status and the trade business model. No
        // company or user field is set on it here.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.DOWN_PURCHASE_CANCELING.getDescr());
        BillApplyInfoTabVO vo = new BillApplyInfoTabVO();
        vo.setBillStatus(BillStatus.CANCELING.getCode());
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        int count = billApplyInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 上游供应商待寄送纸票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void upSupplierSendingBill(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts notifications in the HAS_MAKE invoice status whose operator number is the
        // requesting company. There is no source filter and no per-user narrowing, unlike
        // matchUpSendingBill and redundancySendingBill.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.UP_SUPPLIER_SENDING_BILL.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
        info.setOperNo(reqBO.getCompanyId());
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 下游销售单位交易模式待申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void downPurchaseApplied(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // The condition carries only the NO_APPLY bill status and the trade business model,
        // matching downPurchaseCanceling apart from the status.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.DOWN_PURCHASE_APPLIED.getDescr());
        BillApplyInfoTabVO vo = new BillApplyInfoTabVO();
        vo.setBillStatus(BillStatus.NO_APPLY.getCode());
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        int count = billApplyInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 上游供应商待申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void upSupplierNoApply(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts trade-model pay-purchase orders with noAgreeOrderCategory "1" in any of four
        // pending order statuses.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.UP_SUPPLIER_NO_APPLY.getDescr());
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        vo.setNoAgreeOrderCategory("1");
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        List<String> orderStatusCodes = new ArrayList<String>();
        orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
        orderStatusCodes.add(OrderStatus.SENDING.getCode());
        orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusCodes.add(OrderStatus.HANGING.getCode());
        // The company id is passed both as the operating unit and as the organisation to exclude.
        // The mapper's query decides how the two fields combine.
        vo.setOperUnitNo(reqBO.getCompanyId());
        vo.setExcludeOrg(reqBO.getCompanyId());
        vo.setOrderStatusCodes(orderStatusCodes);
        int count = payPurchaseOrderInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 冗余模式待确认收票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void redundancySendingBill(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Condition built as in matchUpSendingBill, with the NORMAL_ELC source added so only that
        // source is counted.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.REDUNDANCY_SENDING_BILL.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
        info.setOperNo(reqBO.getCompanyId());
        info.setSource(Source.NORMAL_ELC.getCode());
        // Under the purchaser settle model, the count is further limited to notifications whose
        // drawer is the requesting user.
        if (PURCHASER.equals(reqBO.getSettleModel())) {
            info.setDrawerId(reqBO.getUserId());
        }
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 福利模式待确认收票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void benefitSendingBill(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts trade-model bill applications that are either SEND_BILL or PART_BILL for the
        // company. It is narrowed by the activity ids on the request, which queryToDoCounts may
        // have just filled through getActivityIds.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.BENEFIT_SENDING_BILL.getDescr());
        BillApplyInfoTabVO vo = new BillApplyInfoTabVO();
        List<String> billStatusSet = new ArrayList<String>();
        billStatusSet.add(BillStatus.SEND_BILL.getCode());
        billStatusSet.add(BillStatus.PART_BILL.getCode());
        vo.setBillStatusSet(billStatusSet);
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        vo.setPurchaseNo(reqBO.getCompanyId());
        vo.setActivityIds(reqBO.getActivityIds());
        int count = billApplyInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 交易模式待确认收票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void tradeSendingBill(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Same status pair and trade model as benefitSendingBill, but with no activity filter. It
        // is narrowed to the user only under the purchaser settle model.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.TRADE_SENDING_BILL.getDescr());
        BillApplyInfoTabVO vo = new BillApplyInfoTabVO();
        if (PURCHASER.equals(reqBO.getSettleModel())) {
            vo.setUserId(reqBO.getUserId());
        }
        List<String> billStatusSet = new ArrayList<String>();
        billStatusSet.add(BillStatus.SEND_BILL.getCode());
        billStatusSet.add(BillStatus.PART_BILL.getCode());
        vo.setBillStatusSet(billStatusSet);
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        vo.setPurchaseNo(reqBO.getCompanyId());
        int count = billApplyInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 采购单位待确认收票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void matchUpSendingBill(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts notifications in the HAS_MAKE invoice status for the requesting company, with no
        // source filter. Under the purchaser settle model it is limited to notifications drawn by
        // this user.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.MATCH_UP_SENDING_BILL.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
        info.setOperNo(reqBO.getCompanyId());
        if (PURCHASER.equals(reqBO.getSettleModel())) {
            info.setDrawerId(reqBO.getUserId());
        }
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 冗余模式撤销中
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void redundancyCanceling(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts NORMAL_ELC notifications in the canceling invoice status where the requesting
        // company is the supplier.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.REDUNDANCY_CANCELING.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.CANCELING.getCode());
        info.setSupplierNo(reqBO.getCompanyId());
        info.setSource(Source.NORMAL_ELC.getCode());
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 冗余模式已申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void redundancyApplied(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Same as redundancyCanceling, but for the submitted invoice status.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.REDUNDANCY_APPLIED.getDescr());
        BillNotificationInfo info = new BillNotificationInfo();
        info.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        info.setSupplierNo(reqBO.getCompanyId());
        info.setSource(Source.NORMAL_ELC.getCode());
        int count = billNotificationInfoMapper.getCountByCondition(info);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 冗余模式待申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void redundancyNoApply(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts match-up-model pay-purchase orders from the NORMAL_ELC source with
        // noAgreeOrderCategory "0" in the four pending statuses. matchUpNoApply uses "1" and sets
        // no source.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.REDUNDANCY_NO_APPLY.getDescr());
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // Under the purchaser settle model, only orders whose purchaser is the requesting user are
        // counted. Otherwise the count covers the whole company.
        if (PURCHASER.equals(reqBO.getSettleModel())) {
            vo.setPurchaserId(reqBO.getUserId());
        }
        vo.setPurchaseNo(reqBO.getCompanyId());
        vo.setSource(Source.NORMAL_ELC.getCode());
        vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
        List<String> orderStatusCodes = new ArrayList<String>();
        orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
        orderStatusCodes.add(OrderStatus.SENDING.getCode());
        orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusCodes.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusCodes(orderStatusCodes);
        vo.setNoAgreeOrderCategory("0");
        int count = payPurchaseOrderInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 福利模式群编码待申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void benefitNoApply(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts trade-model sale orders of order category "1" in the four pending statuses. It
        // uses the request's activity ids and never narrows to a user.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.BENEFIT_NO_APPLY.getDescr());
        SaleOrderInfoVO vo = new SaleOrderInfoVO();
        vo.setActivityIds(reqBO.getActivityIds());
        vo.setPurchaseNo(reqBO.getCompanyId());
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        List<String> orderStatusList = new ArrayList<String>();
        orderStatusList.add(OrderStatus.NO_APPLY.getCode());
        orderStatusList.add(OrderStatus.SENDING.getCode());
        orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusList.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusList(orderStatusList);
        vo.setOrderCategory("1");
        int count = saleOrderInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 交易模式待申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void tradeNoApply(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts trade-model sale orders of order category "0" in the same four pending statuses.
        // Under the purchaser settle model it is narrowed to the requesting user.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.TRADE_NO_APPLY.getDescr());
        SaleOrderInfoVO vo = new SaleOrderInfoVO();
        if (PURCHASER.equals(reqBO.getSettleModel())) {
            vo.setPurchaserId(reqBO.getUserId());
        }
        vo.setPurchaseNo(reqBO.getCompanyId());
        vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        vo.setOrderCategory("0");
        List<String> orderStatusList = new ArrayList<String>();
        orderStatusList.add(OrderStatus.NO_APPLY.getCode());
        orderStatusList.add(OrderStatus.SENDING.getCode());
        orderStatusList.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusList.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusList(orderStatusList);
        int count = saleOrderInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 采购单位待申请开票
     * @param reqBO
     * @param toDoInfoBOS
     * @param toDoItemCode
     */
    private void matchUpNoApply(QueryToDoCountsReqBO reqBO, List<ToDoInfoBO> toDoInfoBOS, String toDoItemCode) {
        // Counts match-up-model pay-purchase orders with noAgreeOrderCategory "1" in the four
        // pending statuses for the company. Under the purchaser settle model it is narrowed to the
        // user.
        ToDoInfoBO bo = new ToDoInfoBO();
        bo.setToDoItem(ToDoItem.MATCH_UP_NO_APPLY.getDescr());
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        vo.setPurchaseNo(reqBO.getCompanyId());
        vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
        vo.setNoAgreeOrderCategory("1");
        if (PURCHASER.equals(reqBO.getSettleModel())) {
            vo.setPurchaserId(reqBO.getUserId());
        }
        List<String> orderStatusCodes = new ArrayList<String>();
        orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
        orderStatusCodes.add(OrderStatus.SENDING.getCode());
        orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
        orderStatusCodes.add(OrderStatus.HANGING.getCode());
        vo.setOrderStatusCodes(orderStatusCodes);
        int count = payPurchaseOrderInfoMapper.getCountByCondition(vo);
        bo.setCount(count);
        ToDoPageUrl toDoPageUrl = new ToDoPageUrl();
        queryPageUrl(toDoItemCode, toDoPageUrl, bo);
        toDoInfoBOS.add(bo);
    }

    /**
     * 查询待办事项后跳转URL
     * @param toDoItemCode
     * @param toDoPageUrl
     * @param bo
     */
    private void queryPageUrl(String toDoItemCode, ToDoPageUrl toDoPageUrl, ToDoInfoBO bo) {
        // Writes the item code into the caller's condition object, then looks up exactly one
        // page-link row for that code.
        toDoPageUrl.setToDoItem(toDoItemCode);
        ToDoPageUrl toDoPageUrl2 = toDoPageUrlMapper.selectOneByCondition(toDoPageUrl);
        bo.setPageUrl(toDoPageUrl2.getPageUrl());
        // The stored page parameters are parsed from JSON text into an untyped Map and returned to
        // the caller as-is.
        Map map = JSONObject.parseObject(toDoPageUrl2.getPageParam(), Map.class);
        bo.setPageParam(map);
    }

    /**
     * 查询用户所有活动ID
     * @param reqBO
     */
    private void getActivityIds(QueryToDoCountsReqBO reqBO) {
        // Fills the request's activity ids with every activity the remote activity service returns
        // for the member id carried on the request.
        List<Long> activityIds = new LinkedList<Long>();
        ActQryActivitiesByConditionAbilityReqBO activitiesByConditionAbilityReqBO = new ActQryActivitiesByConditionAbilityReqBO();
        // The member id is sent as the creator login id, converted to text.
        activitiesByConditionAbilityReqBO.setCreateLoginId(reqBO.getMemIdExt().toString());
        activitiesByConditionAbilityReqBO.setPageNo(-1);
        activitiesByConditionAbilityReqBO.setPageSize(-1);
        ActQryActivitiesByConditionAbilityRspBO activitiesByConditionAbilityRspBO = actQryActivitiesByConditionAbilityService.qryActivitiesByCondition(activitiesByConditionAbilityReqBO);
        // Rows are read only when a response came back with code "0000". On any other outcome the
        // list stays empty.
        if (activitiesByConditionAbilityRspBO != null && "0000".equals(activitiesByConditionAbilityRspBO.getRespCode())) {
            for (ActivitiesBO row : activitiesByConditionAbilityRspBO.getRows()) {
                activityIds.add(row.getActiveId());
            }
        }
        // Always overwrites the request's list, so after a failed lookup the benefit counters
        // receive an empty list rather than null.
        reqBO.setActivityIds(activityIds);
    }
}
