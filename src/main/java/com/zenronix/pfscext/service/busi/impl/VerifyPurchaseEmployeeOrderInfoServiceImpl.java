/*
 * Checks whether a batch of employee welfare settlement orders may move on to invoicing. The
 * orders come either from a rebuilt version of the page's search filter or from explicitly
 * selected inspection IDs. The loaded orders then pass ordered checks, and the first failure
 * returns: every order must be awaiting application, all must share one purchase number and one
 * purchase project, and for some verify sources each activity must be neither in status 4 nor
 * still have orders to invoice. On success the response also gets supplier names and, for web
 * calls by a professional company, the notification recipients and purchase number. Database
 * mappers and three remote ability services do the lookups, and the controller keeps no request
 * state between calls.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.ActQueryActivityDetailAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.order.pec.ability.other.UocActiveOrderCanBeInvoicedQuantityAbilityService;
import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityReqBO;
import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityRspBO;
import com.zenronix.pfscext.api.busi.VerifyPurchaseEmployeeOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseEmployeeOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseEmployeeOrderRspBO;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST entry point that checks whether a batch of self-purchased employee welfare orders can go
 * forward to invoicing.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPurchaseEmployeeOrderInfoService")
public class VerifyPurchaseEmployeeOrderInfoServiceImpl implements VerifyPurchaseEmployeeOrderInfoService {
    private static final Logger logger = LoggerFactory.getLogger(VerifyPurchaseEmployeeOrderInfoServiceImpl.class);

    /**
     * Maps a search tab ID to its stored order status codes. It is read only when the page sends a
     * tab ID and no hand-up status.
     */
    @Autowired
    private ConfTabStateMapper confTabStateMapper;
    /**
     * Gives the two order loads: a filtered query built from page fields, and a direct lookup by
     * inspection IDs.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Counts an activity's orders that can still be invoiced. It is consulted only for verify
     * sources 2, 4 and 5, after the activity status check passes.
     */
    @Autowired
    private UocActiveOrderCanBeInvoicedQuantityAbilityService uocActiveOrderCanBeInvoicedQuantityAbilityService;
    /**
     * Fetches one activity's detail so its status can be tested before counting its orders.
     */
    @Autowired
    private ActQueryActivityDetailAbilityService actQueryActivityDetailAbilityService;
    /**
     * Looks up activities in bulk. It is used only for verify source 4, to collect each activity's
     * creator login ID.
     */
    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;
    private final String PURCHASER = "purchaser";

    /**
     * Missing or malformed request fields throw PfscExtBusinessException, while failed business
     * checks come back as a normal response. Callers must handle both paths.
     */
    @Override
    @PostMapping("purchaseOrderAwaitVerify")
    public VerifyPurchaseEmployeeOrderRspBO purchaseOrderAwaitVerify(@RequestBody VerifyPurchaseEmployeeOrderReqBO reqBO) {
        // The level check avoids building the request string when debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("自采员工福利结算开票通知校验入参："+reqBO.toString());
        }
        // This check runs before the mode is known, so companyId is required even in
        // selected-order mode, where the order lookup does not use it.
        if (null == reqBO.getCompanyId()) {
            throw new PfscExtBusinessException("0001", "自采员工福利通知校验-运营商编号[companyId]不能为空");
        }
        VerifyPurchaseEmployeeOrderRspBO rspBO = new VerifyPurchaseEmployeeOrderRspBO();
        // A missing verify source is reported as code 18000 in the response. Missing companyId
        // above throws instead.
        if(StringUtils.isEmpty(reqBO.getVerifyFrom())){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("校验来源【verifyFrom】不能为空！");
            return rspBO;
        }
        logger.debug("校验verifyFrom入参："+reqBO.getVerifyFrom());
        // Each mode branch below either replaces this list with a mapper result or throws. The
        // empty check after the branches therefore only ever sees query results.
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = new ArrayList<>();
        // isSelectOrder "0" rebuilds the page's search filter, "1" loads the ticked inspection
        // IDs, and any other value, including null, throws.
        if ("0".equals(reqBO.getIsSelectOrder())) {
            //1.1根据条件查询结算订单
            QueryPayPurchaseOrderInfoAwaitReqBO pageReqBO = reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO();
            if (null == pageReqBO) {
                throw new PfscExtBusinessException("0001", "统签结算开票通知校验-页面参数对象[queryPayPurchaseOrderInfoAwaitReqBO]不能为空");
            }
            String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
            PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
            // excludeOrg is only passed to the filter in the professional-company branch. The
            // other roles leave the filter's excludeOrg untouched.
            Long excludeOrg = null;
            //专业公司操作
            if ("0".equals(isProfessionalOrgExt)) {
                // A professional company filters on itself as operating unit and restricts results
                // to the trade business model.
                vo.setOperUnitNo(reqBO.getCompanyId());
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                if (StringUtils.isNotEmpty(pageReqBO.getPurchaseNo())) {
                    // Long.valueOf throws NumberFormatException on non-numeric text, here and in
                    // the other ID fields parsed below.
                    vo.setPurchaseNo(Long.valueOf(pageReqBO.getPurchaseNo()));
                } else {
                    // Without a purchase number, the operating company itself is passed as
                    // excludeOrg, so its own orders stay out of the result.
                    excludeOrg = reqBO.getCompanyId();
                }
                // When a purchase number was given, excludeOrg is still null here, so the
                // company's own orders are not excluded.
                vo.setExcludeOrg(excludeOrg);
            }
            //成员公司操作
            else if ("1".equals(isProfessionalOrgExt)) {
                // For a member company the company ID is the purchase number. A purchase number in
                // the page request replaces it further down.
                vo.setPurchaseNo(reqBO.getCompanyId());
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                if (StringUtils.isNotEmpty(pageReqBO.getPurchaserId())) {
                    vo.setPurchaserId(Long.valueOf(pageReqBO.getPurchaserId()));
                }
            }
            //供应商操作
            else if ("2".equals(isProfessionalOrgExt)) {
                // The supplier branch uses supId as supplier number and sets no business model,
                // unlike the other two roles. An unrecognised isProfessionalOrgExt value applies
                // no role filter at all.
                vo.setSupplierNo(reqBO.getSupId());
                vo.setPurchaserId(null);
            }
            // This runs after the role branches, so a page value overrides the purchase number set
            // there. The same holds for the supplier number below.
            if (StringUtils.isNotEmpty(pageReqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.valueOf(pageReqBO.getPurchaseNo()));
            }
            if (StringUtils.isNotEmpty(pageReqBO.getPurchaseProjectId())) {
                vo.setPurchaseProjectId((Long.valueOf(pageReqBO.getPurchaseProjectId())
                ));
            }
            if (StringUtils.isNotEmpty(pageReqBO.getSupplierNo())) {
                vo.setSupplierNo((Long.valueOf(pageReqBO.getSupplierNo())));
            }
            List<String> orderStatusCodes = Lists.newArrayList();
            //搜索状态优先，取传参的状态值进行查询
            if (!StringUtils.isEmpty(pageReqBO.getHandUpStatus())) {
                orderStatusCodes.add(pageReqBO.getHandUpStatus());
            } else if (!StringUtils.isEmpty(pageReqBO.getTabId())) {//传搜索tab页查询，从配置表中根据查询范围获取订单状态数组
                // Integer.valueOf throws NumberFormatException if the tab ID is not numeric.
                ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(pageReqBO.getTabId()));
                // The tab's status codes are stored comma-separated, so "1,2" adds two statuses.
                Collections.addAll(orderStatusCodes, confTabStatePO.getStatusCode().split(","));
            } else {
                //查询待开票、挂起、自动挂起、发送中的订单
                orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
                orderStatusCodes.add(OrderStatus.HANGING.getCode());
                orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusCodes.add(OrderStatus.SENDING.getCode());
            }
            vo.setOrderStatusCodes(orderStatusCodes);
            vo.setPurchaseOrderCode(pageReqBO.getPurchaseOrderCode());
            vo.setExtOrderId(pageReqBO.getExtOrderId());
            vo.setOrderDateStart(pageReqBO.getOrderDateStart());
            vo.setOrderDateEnd(pageReqBO.getOrderDateEnd());
            vo.setPayType(pageReqBO.getPayType());
            if (StringUtils.isNotEmpty(pageReqBO.getInspectionId())) {
                vo.setInspectionId(Long.valueOf(pageReqBO.getInspectionId()));
            }
            vo.setPurchaserName(pageReqBO.getPurchaserName());
            vo.setSource(pageReqBO.getSource());
            vo.setReconciliationStatus(pageReqBO.getReconciliationStatus());
            //查询自采员工福利订单
            if ("1".equals(pageReqBO.getIsActivity())) {
                vo.setOrderCategory("1");
                if (StringUtils.isNotEmpty(pageReqBO.getActivityId())) {
                    vo.setActivityId(Long.valueOf(pageReqBO.getActivityId()));
                }
                if (!CollectionUtils.isEmpty(pageReqBO.getActivityIds())) {
                    vo.setActivityIds(pageReqBO.getActivityIds());
                }
            } else {
                vo.setIsNotActivity("0");
            }
            logger.debug("自采员工福利结算验证查询入参："+vo.toString());
            // The page arguments come from no request field, and the mapper's whole result list is
            // used for the checks below.
            payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getPurchaseOrderListEmployeePage(vo, new Page(-1, -1));
        } else if ("1".equals(reqBO.getIsSelectOrder())) {
            if (CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
                throw new PfscExtBusinessException("0001", "开票通知校验-勾选订单列表[inspectionIdList]不能为空");
            }
            //1.2根据订单编号查询订单
            List<Long> inspectionIds = Lists.newArrayList();
            // Each selected ID string is parsed to a Long, and one non-numeric entry makes the
            // whole call throw.
            reqBO.getInspectionIdList().stream().forEach(inspectionIdStr -> inspectionIds.add(Long.valueOf(inspectionIdStr)));
            // Selected orders are loaded by ID alone, with no status, company or role filter. The
            // checks below are what enforce status and uniformity in this mode.
            payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.getListPurchaseOrderInfo(inspectionIds);
        } else {
            throw new PfscExtBusinessException("0001", "统签结算开票通知校验-是否勾选订单[isSelectOrder]不正确");
        }
        //验证查询数据是否为空
        if (CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
            throw new PfscExtBusinessException("0001", "数据为空！");
        }
        //2.校验查询订单集合
        //2.1 校验订单状态，校验采购单号是否一致，校验采购项目是否一致
        Set<Long> purchaseNoSet = new HashSet<>();
        Set<Long> purchaseProjectIdSet = new HashSet<>();
        Set<Long> activityIdSet = new HashSet<>();
        Set<String> supplierNameSet = new HashSet<>();
        Set<PayPurchaseOrderInfo> otherStatusSet = new HashSet<>();
        Set<String> purchaserIdSet = new HashSet<>();
        for (PayPurchaseOrderInfo info : payPurchaseOrderInfoList) {
            purchaseNoSet.add(info.getPurchaseNo());
            purchaseProjectIdSet.add(info.getPurchaseProjectId());
            activityIdSet.add(info.getActivityId());
            if(StringUtils.isNotEmpty(info.getSupplierName())){
                supplierNameSet.add(info.getSupplierName());
            }
            if(info.getPurchaserId() != null){
                // Purchaser IDs are stored as strings by concatenation, and orders without a
                // purchaser add nothing.
                purchaserIdSet.add(info.getPurchaserId() + "");
            }
            //订单状态校验
            if(!OrderStatus.NO_APPLY.getCode().equals(info.getOrderStatus())){
                otherStatusSet.add(info);
                // Business rejections keep respCode 0000 and carry the result in respDesc: 1000
                // passes, 2001 to 2005 name the failed check.
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("2001");
                return rspBO;
            }
        }
        if(otherStatusSet.size() != 0){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("2001");
            return rspBO;
        }
        //采购单号或采购项目ID不一致
        if(purchaseNoSet.size() != 1){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("2002");
            return rspBO;
        }
        if(purchaseProjectIdSet.size() != 1){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("2003");
            return rspBO;
        }
        //2.2校验活动状态
        if("2".equals(reqBO.getVerifyFrom()) || "4".equals(reqBO.getVerifyFrom()) || "5".equals(reqBO.getVerifyFrom())
        ){
            for (Long activityId : activityIdSet) {
                ActQueryActivityDetailAbilityReqBO actQueryActivityDetailAbilityReqBO = new ActQueryActivityDetailAbilityReqBO();
                actQueryActivityDetailAbilityReqBO.setActiveId(activityId);
                // The remote calls are made once per distinct activity, not once per order. Three
                // orders under one activity therefore trigger one detail lookup and one count
                // lookup.
                ActQueryActivityDetailAbilityRspBO actQueryActivityDetailAbilityRspBO = actQueryActivityDetailAbilityService.queryActiveDetailNew(actQueryActivityDetailAbilityReqBO);
                // An activity whose status is 4 rejects the batch with 2004 before the order
                // service is called.
                if (actQueryActivityDetailAbilityRspBO != null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO()!= null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo()!=null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo().getActiveStatus().intValue() == 4) {
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("2004");
                    return rspBO;
                }
                UocActiveOrderCanBeInvoicedQuantityReqBO uocReqBO = new UocActiveOrderCanBeInvoicedQuantityReqBO();
                // The order service receives the activity ID as its coupon number, in string form.
                uocReqBO.setCouponNo(activityId.toString());
                // The supplier filter only exists in query mode, so selected-order calls count
                // across all suppliers of the activity.
                if(reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO() != null
                        && !CollectionUtils.isEmpty(reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO().getSupplierIdList())){
                    uocReqBO.setSupplierIdList(reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO().getSupplierIdList());
                }
                UocActiveOrderCanBeInvoicedQuantityRspBO uocRspBO = uocActiveOrderCanBeInvoicedQuantityAbilityService.qryActiveOrderCanBeInvoicedQuantity(uocReqBO);
                logger.debug("查询当前活动是否全部验收返回数量为："+JSON.toJSONString(uocRspBO));
                // A non-success code from the order service is returned to the caller unchanged,
                // code and description.
                if (!"0000".equals(uocRspBO.getRespCode())) {
                    rspBO.setRespCode(uocRspBO.getRespCode());
                    rspBO.setRespDesc(uocRspBO.getRespDesc());
                    return rspBO;
                }
                // The activity must have zero orders still left to invoice; any positive count
                // rejects with 2005.
                if (uocRspBO.getCount() > 0) {
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("2005");
                    return rspBO;
                }
            }
        }
        //设置供应商信息
        if(!CollectionUtils.isEmpty(supplierNameSet)){
            String supplierNameArr = supplierNameSet.toString();
            // Set.toString gives "[A, B]"; dropping the first and last character leaves "A, B".
            // The name order follows the HashSet and is not fixed.
            rspBO.setSupplierNameArr(supplierNameArr.substring(1,supplierNameArr.length() - 1));
        }
        //如果是本地页面选择开票方法返回采购员，如果是外采员工福利返回活动管理员
        if("1".equals(reqBO.getWebRequest()) && "0".equals(reqBO.getIsProfessionalOrgExt())){
            // Source 4 returns the creators of the activities. Any other source returns the
            // distinct non-null purchaser IDs as strings.
            if("4".equals(reqBO.getVerifyFrom())){
                List<Long> activityIdList = new ArrayList<>();
                activityIdList.addAll(activityIdSet);
                ActQryActiveListAbilityReqBO activeListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                activeListAbilityReqBO.setActiveIds(activityIdList);
                // The service is called with every distinct activity ID at once. A failure code
                // aborts with an exception rather than a coded response.
                ActQryActiveListAbilityRspBO activeListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(activeListAbilityReqBO);
                if (!"0000".equals(activeListAbilityRspBO.getRespCode())) {
                    throw new PfscExtBusinessException("18000","查询活动管理员报错，请联系运营平台");
                }
                List<String> createLoginIdList = new ArrayList<>();
                for (ActivitiesBO row : activeListAbilityRspBO.getRows()) {
                    // Creator IDs are copied row by row without removing duplicates, so two
                    // activities with the same creator give that ID twice.
                    createLoginIdList.add(row.getCreateLoginId());
                }
                if (CollectionUtils.isEmpty(createLoginIdList)) {
                    // An empty activity list from the service ends in an exception instead of a
                    // response with no recipients.
                    throw new PfscExtBusinessException("18000","查询活动管理员为空，请联系运营平台");
                }
                rspBO.setCreateLoginIdList(createLoginIdList);
            }else{
                List<String> purchaserIdList = new ArrayList<>();
                // The purchaser order follows the HashSet and is not fixed between calls.
                purchaserIdList.addAll(purchaserIdSet);
                rspBO.setPurchaserIdList(purchaserIdList);
            }
            //web入口返回采购单位编号
            rspBO.setPurchaseNo(payPurchaseOrderInfoList.get(0).getPurchaseNo() + "");
        }
        // Only requests that passed every check applying to their verify source reach this point,
        // with code 0000 and result 1000.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("1000");
        return rspBO;
    }

}
