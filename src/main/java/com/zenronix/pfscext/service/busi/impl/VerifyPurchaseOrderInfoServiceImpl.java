/*
 * Checks whether a set of purchase orders can go ahead to an invoicing notice and returns a
 * verdict code. It loads the orders in one of two ways. With isSelectOrder "0" it rebuilds the
 * page's search filter into a PayPurchaseOrderInfoVO, shaped by the caller's organisation type.
 * With isSelectOrder "1" it looks the orders up by inspection ids. Every order must then be in
 * NO_APPLY status, and when verifyFrom is "1" or "2" all orders must share one purchaseNo and one
 * purchaseProjectId. For professional companies in the activity flow, getActivityIds first asks
 * the activity service which activities the caller created, and only orders in those activities
 * are searched.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActivitiesByConditionAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.VerifyPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseOrderRspBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 运营商开票校验通知实现类
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPurchaseOrderInfoService")
public class VerifyPurchaseOrderInfoServiceImpl implements VerifyPurchaseOrderInfoService {

    /**
     * Both loggers use this class; purchaseOrderVerify writes to logger and getActivityIds writes
     * to log.
     */
    private static final Logger log = LoggerFactory.getLogger(VerifyPurchaseOrderInfoServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(VerifyPurchaseOrderInfoServiceImpl.class);

    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private ActQryActivitiesByConditionAbilityService actQryActivitiesByConditionAbilityService;

    /**
     * A comma-separated list of role keys. In the activity flow, if any permission key of the
     * caller matches one of them, the purchaser filter is dropped.
     */
    @Value("${FSC_MATCH_UP_FL_GLY_ROLE:119,020}")
    private String fscMatchFlRoles;
    /**
     * Spring converts this to a Long when the bean is built. It replaces companyId as the
     * operator-unit filter only in the activity flow.
     */
    @Value("${FSC_UMC_OPER_UNIT_NO:494330226086400000}")
    private Long operUnitNo; // FSC_UMC_OPER_UNIT_NO
    
    /**
     * Checks run in a fixed order. A missing companyId throws, while a missing verifyFrom returns
     * respCode "18000" in the response, so callers must handle both forms.
     */
    @Override
    @PostMapping("purchaseOrderVerify")
    public VerifyPurchaseOrderRspBO purchaseOrderVerify(@RequestBody PurchaseOrderVerifyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("分签结算开票通知校验入参：" + reqBO.toString());
        }
        // 1.参数校验
        // 1). 运营商编号companyId不能为空
        if (null == reqBO.getCompanyId()) {
            throw new PfscExtBusinessException("0001", "分签结算开票通知校验-运营商编号[companyId]不能为空");
        }

        VerifyPurchaseOrderRspBO rspBO = new VerifyPurchaseOrderRspBO();

        // 来源必输:由上游传递的校验来源
        if (StringUtils.isEmpty(reqBO.getVerifyFrom())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("校验来源【verifyFrom】不能为空！");
            return rspBO;
        }

        logger.debug("校验verifyFrom入参：" + reqBO.getVerifyFrom());

        // One of the two search branches below replaces this list, and any other isSelectOrder
        // value throws, so it is never read while still empty.
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = new ArrayList<>();

        // 1.服务实现：未勾选订单时按页面查询条件查询订单
        if ("0".equals(reqBO.getIsSelectOrder())) {
            // 2) 页面参数对象：queryPayPurchaseOrderInfoAwaitReqBO
            QueryPayPurchaseOrderInfoAwaitReqBO pageReqBO = reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO();
            if (null == pageReqBO) {
                throw new PfscExtBusinessException("0001", "结算开票通知校验-页面参数对象[queryPayPurchaseOrderInfoAwaitReqBO]不能为空");
            }
            // Values "0", "1" and "2" each select a branch. Any other value, including null, adds
            // none of the organisation filters, and only the common page filters below apply.
            String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
            PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
            Long excludeOrg = null;
            // 判断用户所属机构类型
            if ("0".equals(isProfessionalOrgExt)) {
                // 当前机构为非专业公司：业务模式默认为贸易模式
                if (StringUtils.isEmpty(pageReqBO.getBusiModel())) {
                    vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                } else {
                    vo.setBusiModel(pageReqBO.getBusiModel());
                }
                // 运营商：operUnitNo = companyId
                vo.setOperUnitNo(reqBO.getCompanyId());
                // 如果采购单位为空:excludeOrg = companyId
                if (StringUtils.isNotEmpty(pageReqBO.getPurchaseNo())) {
                    vo.setPurchaseNo(Long.valueOf(pageReqBO.getPurchaseNo()));
                } else {
                    // Only when the page gives no purchaseNo is the caller's own company set as
                    // excludeOrg. For example, companyId 8 with an empty purchaseNo gives
                    // excludeOrg 8 and no purchaseNo filter.
                    excludeOrg = reqBO.getCompanyId();
                }
                vo.setExcludeOrg(excludeOrg);
            } else if ("1".equals(isProfessionalOrgExt)) {
                // 当前机构为专业公司：业务模式为撮合模式
                // 采购单位：purchaseNo = companyId
                vo.setPurchaseNo(reqBO.getCompanyId());
                vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
                // 采购人员：页面参数对象存在purchaserId
                if (StringUtils.isNotEmpty(pageReqBO.getPurchaserId())) {
                    vo.setPurchaserId(Long.valueOf(pageReqBO.getPurchaserId()));
                }
                // 判断流程是否是活动
                if (pageReqBO.getIsActivity() != null && YesNo.YES.getCode().equals(pageReqBO.getIsActivity()) ) {
                    // 运营商：operUnitNo
                    vo.setOperUnitNo(operUnitNo);
                    List<String> activityIds = getActivityIds(reqBO, pageReqBO);
                    //查询名下没任何活动，直接返回
                    if (CollectionUtils.isEmpty(activityIds)) {
                        // The caller has no matching activities, so the method returns "18000"
                        // before querying any orders.
                        rspBO.setRespCode("18000");
                        rspBO.setRespDesc("活动查询为空！");
                        return rspBO;
                    }
                    vo.setActivityIdList(activityIds);
                    // 拥有配置角色之一时不按采购人员过滤
                    if (!CollectionUtils.isEmpty(reqBO.getPermission()) && org.springframework.util.StringUtils.hasText(fscMatchFlRoles)) {
                        // The split does not trim. Entries must be listed without spaces around
                        // the commas, or they never equal a permission key.
                        List<String> fscMatchFlRoleList = Arrays.asList(fscMatchFlRoles.split(","));
                        boolean anyMatch = reqBO.getPermission().stream().map(AuthorityInfo::getKey).anyMatch(fscMatchFlRoleList::contains);
                        if (anyMatch) {
                            // Clearing purchaserId makes the search cover the orders of every
                            // purchaser in the caller's activities.
                            vo.setPurchaserId(null);
                        }
                    }
                }
            } else if ("2".equals(isProfessionalOrgExt)) {
                // 当前机构为供应商：
                // 供应商：supplierNo = supId
                // 采购人员：purchaserId为空
                vo.setSupplierNo(reqBO.getSupId());
                // A supplierNo from the page, applied below, overrides supId.
                vo.setPurchaserId(null);
            }
            // 3) 采购单编号：页面参数对象存在purchaseNo
            if (StringUtils.isNotEmpty(pageReqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.valueOf(pageReqBO.getPurchaseNo()));
            }
            // 4) 采购方项目编号：页面参数对象存在purchaseProjectId
            if (StringUtils.isNotEmpty(pageReqBO.getPurchaseProjectId())) {
                vo.setPurchaseProjectId(Long.valueOf(pageReqBO.getPurchaseProjectId()));
            }
            // 5) 供应商：页面参数对象存在supplierNo
            if (StringUtils.isNotEmpty(pageReqBO.getSupplierNo())) {
                vo.setSupplierNo(Long.valueOf(pageReqBO.getSupplierNo()));
            }
            // 活动id
            if (StringUtils.isNotEmpty(pageReqBO.getActivityId())) {
            	// Here and in the other Long conversions, a non-numeric page value throws
            	// NumberFormatException.
            	vo.setActivityId(Long.parseLong(pageReqBO.getActivityId()));
            }
            // 6) 订单列表页签：页面参数对象handUpStatus、tabId都为空时取默认状态
            List<String> orderStatusCodes = Lists.newArrayList();
            // The status filter is chosen in this order: an explicit handUpStatus first, then the
            // statuses configured for tabId, then four default statuses.
            if (!StringUtils.isEmpty(pageReqBO.getHandUpStatus())) {
                orderStatusCodes.add(pageReqBO.getHandUpStatus());
            } else if (!StringUtils.isEmpty(pageReqBO.getTabId())) {
                ConfTabStatePO confTabStatePO = confTabStateMapper
                        .selectByTabId(Integer.valueOf(pageReqBO.getTabId()));
                // The tab's statusCode is split on commas, so "10,20" adds two codes. If no row
                // exists for the tab, confTabStatePO is null here.
                Collections.addAll(orderStatusCodes, confTabStatePO.getStatusCode().split(","));
            } else {
                orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
                orderStatusCodes.add(OrderStatus.HANGING.getCode());
                orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusCodes.add(OrderStatus.SENDING.getCode());
            }
            vo.setOrderStatusCodes(orderStatusCodes);
            // 7) 关键字：页面参数对象存在关键字段(purchaseOrderCode、extOrderId)
            vo.setPurchaseOrderCode(pageReqBO.getPurchaseOrderCode());
            vo.setExtOrderId(pageReqBO.getExtOrderId());
            // 8) 订单日期：页面参数对象存在订单日期orderDateStart、orderDateEnd
            vo.setOrderDateStart(pageReqBO.getOrderDateStart());
            vo.setOrderDateEnd(pageReqBO.getOrderDateEnd());
            // 9) 汇款方式：页面参数对象存在汇款方式payType
            vo.setPayType(pageReqBO.getPayType());
            //质检单入参
            if (StringUtils.isNotEmpty(pageReqBO.getInspectionId())) {
                vo.setInspectionId(Long.valueOf(pageReqBO.getInspectionId()));
            }
            //采购员
            vo.setPurchaserName(pageReqBO.getPurchaserName());
            //订单来源
            vo.setSource(pageReqBO.getSource());
            //对账状态
            vo.setReconciliationStatus(pageReqBO.getReconciliationStatus());
            //是否有冗余单0-否,1-是
            if ("1".equals(reqBO.getVerifyFrom())) {
                // verifyFrom "1" sets noRedundancy and "2" sets onlyRedundancy. Any other value
                // sets neither, so both kinds of order are searched.
                vo.setNoRedundancy("1");
            } else if ("2".equals(reqBO.getVerifyFrom())) {
                vo.setOnlyRedundancy("1");
            }
            // 校验待开票订单列表分页查询
            payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getPurchaseOrderListPage(vo, new Page(-1, -1));
        } else if ("1".equals(reqBO.getIsSelectOrder())) {
            // 2.服务实现：勾选订单分签结算开票通知校验
            // 1) inspectionIdList 不能为空
            if (CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
                // Selected mode requires at least one inspection id. Each id is parsed to a Long
                // below, and a non-numeric id throws NumberFormatException.
                throw new PfscExtBusinessException("0001", "开票通知校验-勾选订单列表[inspectionIdList]不能为空");
            }
            List<Long> inspectionIds = Lists.newArrayList();
            reqBO.getInspectionIdList().stream().forEach(inspectionIdStr -> inspectionIds.add(Long.valueOf(inspectionIdStr)));
            // 按质检单查询订单
            payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getListPurchaseOrderInfo(inspectionIds);
        } else {
            // Only "0" and "1" are accepted for isSelectOrder, and null or any other value ends
            // here.
            throw new PfscExtBusinessException("0001", "分签结算开票通知校验-是否勾选订单[isSelectOrder]不正确");
        }
        if (CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
            // An empty result throws an exception and is not returned as a response code.
            throw new PfscExtBusinessException("0001", "数据为空！");
        }

        // The sets count distinct purchaseNo and purchaseProjectId values for the checks below. A
        // null counts as one distinct value.
        Set<Long> purchaseNoSet = new HashSet<>();
        Set<Long> purchaseProjectIdSet = new HashSet<>();
        Set<String> supplierNameSet = new HashSet<>();
        List<String> purchaserIdList = new ArrayList<>();
        for (PayPurchaseOrderInfo info : payPurchaseOrderInfoList) {
            if (StringUtils.isNotEmpty(info.getSupplierName())) {
                supplierNameSet.add(info.getSupplierName());
            }
            // Orders without a purchaser are skipped. Duplicate ids are removed when the response
            // is built.
            if (info.getPurchaserId() != null) {
                purchaserIdList.add(info.getPurchaserId().toString());
            }

            // 3) 返回结果，需校验以下内容：
            // 3.1) 订单状态须为未申请
            purchaseNoSet.add(info.getPurchaseNo());
            purchaseProjectIdSet.add(info.getPurchaseProjectId());

            // The first order not in NO_APPLY status ends the loop with respDesc "1001", and later
            // orders are not examined.
            if (!OrderStatus.NO_APPLY.getCode().equals(info.getOrderStatus())) {
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("1001");
                return rspBO;
            }
        }

        // 3.2) 来源为1或2时：对返回结果校验purchaseNo相同且purchaseProjectId一致
        if ("1".equals(reqBO.getVerifyFrom()) || "2".equals(reqBO.getVerifyFrom())) {
            // 3.2.1) 校验purchaseNo
            if (purchaseNoSet.size() != 1) {
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("1002");
                return rspBO;
            }
            // 3.2.2) 校验purchaseProjectId
            if (purchaseProjectIdSet.size() != 1) {
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("1003");
                return rspBO;
            }
        }

        // supplierNameArr
        if (!CollectionUtils.isEmpty(supplierNameSet)) {
            // HashSet.toString gives "[a, b]", and the substring strips the brackets, leaving "a,
            // b". The order follows the set's iteration order, not the order of the list.
            String supplierNameArr = supplierNameSet.toString();
            rspBO.setSupplierNameArr(supplierNameArr.substring(1, supplierNameArr.length() - 1));
        }
        // The first order's purchaseNo is used. When verifyFrom is "1" or "2" every order shares
        // it, but for other sources the orders may differ.
        if (payPurchaseOrderInfoList.get(0).getPurchaseNo() != null) {
            rspBO.setPurchaseNo(payPurchaseOrderInfoList.get(0).getPurchaseNo().toString());
        }
        // distinct keeps the first occurrence of each id in list order.
        rspBO.setPurchaserIdList(purchaserIdList.stream().distinct().collect(Collectors.toList()));

        // respDesc "1000" marks that every check passed, in contrast with "1001" to "1003" above.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("1000");
        return rspBO;
    }

    /**
     * Asks the activity service for activities created by the caller's memIdExt, narrowed to the
     * page's activityId when one is given. It returns the ids as strings, and the list is empty
     * when the response is null, its code is not "0000", or it has no rows.
     */
    private List<String> getActivityIds(PurchaseOrderVerifyReqBO reqBO, QueryPayPurchaseOrderInfoAwaitReqBO pageReqBO) {
        List<String> activityIds = new ArrayList<>();
        ActQryActivitiesByConditionAbilityReqBO activitiesByConditionAbilityReqBO = new ActQryActivitiesByConditionAbilityReqBO();
        // 经办人
        activitiesByConditionAbilityReqBO.setCreateLoginId(reqBO.getMemIdExt().toString());
        if (StringUtils.isNotEmpty(pageReqBO.getActivityId())){
            activitiesByConditionAbilityReqBO.setActiveId(Long.parseLong(pageReqBO.getActivityId()));
        }
        activitiesByConditionAbilityReqBO.setPageNo(-1);
        activitiesByConditionAbilityReqBO.setPageSize(-1);
        log.error("员工福利分签活动结算开票查询调用活动中心服务入参："+JSON.toJSON(activitiesByConditionAbilityReqBO));
        ActQryActivitiesByConditionAbilityRspBO actQryActivitiesByConditionAbilityRspBO = actQryActivitiesByConditionAbilityService.qryActivitiesByCondition(activitiesByConditionAbilityReqBO);
        // Only the record total is logged, not the activity rows themselves.
        log.error("员工福利分签活动结算开票查询调用活动中心服务出参："+JSON.toJSON(actQryActivitiesByConditionAbilityRspBO == null ? null : actQryActivitiesByConditionAbilityRspBO.getRecordsTotal()));
        if (actQryActivitiesByConditionAbilityRspBO != null && "0000".equals(actQryActivitiesByConditionAbilityRspBO.getRespCode())
                && !CollectionUtils.isEmpty(actQryActivitiesByConditionAbilityRspBO.getRows())) {
            for (ActivitiesBO activitiesBO : actQryActivitiesByConditionAbilityRspBO.getRows()){
                // Rows without an activeId are skipped. The Long is concatenated with "" to give
                // its decimal string.
                if (activitiesBO.getActiveId() != null) {
                    activityIds.add(activitiesBO.getActiveId() + "");
                }
            }
        }
        return activityIds;
    }
}
