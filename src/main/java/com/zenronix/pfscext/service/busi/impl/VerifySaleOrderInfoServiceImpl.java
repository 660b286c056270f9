/*
 * Validates a set of sale orders before an invoicing notice is raised, and reports the outcome
 * through the response code and description. The single endpoint first gathers the orders, either
 * by rebuilding the page's list-query filters or by looking up explicitly ticked inspection ids.
 * It then walks the orders once to collect purchase numbers, project ids, activity ids, supplier
 * names and purchaser ids. Those sets drive an ordered series of checks that each return early
 * with respCode "0000" and their own respDesc, while missing mandatory input raises
 * PfscExtBusinessException. Only a request that passes every check gets respDesc "1000", plus
 * supplier names and, for web requests, activity creator ids or purchaser ids.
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
import com.zenronix.pfscext.api.busi.VerifySaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseOrderRspBO;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoQueryVO;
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
 * REST controller exposing the service interface under the request-mapping path; every field
 * except the logger and the string constant is an injected collaborator used only by
 * saleOrderAwaitVerify.
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifySaleOrderInfoService"})
public class VerifySaleOrderInfoServiceImpl implements VerifySaleOrderInfoService{

	private static final Logger logger = LoggerFactory.getLogger(VerifySaleOrderInfoServiceImpl.class);

	@Autowired
    private ConfTabStateMapper confTabStateMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    
    @Autowired
    private UocActiveOrderCanBeInvoicedQuantityAbilityService uocActiveOrderCanBeInvoicedQuantityAbilityService;
    
	@Autowired
	private ActQueryActivityDetailAbilityService actQueryActivityDetailAbilityService;
    
    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;

    private final String PURCHASER="purchaser";
    
    // The first failing rule decides respDesc: an order whose status is not NO_APPLY gives 2001,
    // more than one purchase number 2002, more than one project 2003, then for verifyFrom "2" or
    // "4" an activity with status 4 gives 2004 and a positive invoiced-quantity count gives 2005.
    @PostMapping("saleOrderAwaitVerify")
	@Override
    public VerifyPurchaseOrderRspBO saleOrderAwaitVerify(@RequestBody SaleOrderVerifyReqBO reqBO) {
    	
    	if (logger.isDebugEnabled())
		{
			logger.debug("统签结算开票通知校验入参："+reqBO.toString());
		}
    	// A null companyId throws, while an empty verifyFrom below returns respCode "18000"
    	// without throwing, so callers must handle both outcomes.
    	if (null == reqBO.getCompanyId())
    	{
    		throw new PfscExtBusinessException("0001","统签结算开票通知校验-运营商编号[companyId]不能为空");
    	}
    	VerifyPurchaseOrderRspBO rspBO = new VerifyPurchaseOrderRspBO();
    	
    	if(StringUtils.isEmpty(reqBO.getVerifyFrom())){
    		rspBO.setRespCode("18000");
    		rspBO.setRespDesc("校验来源【verifyFrom】不能为空！");
    		return rspBO;
    	}
    	
    	logger.debug("校验verifyFrom入参："+reqBO.getVerifyFrom());

        List<SaleOrderInfo> saleOrderInfoList = new ArrayList<>();
        // 是否勾选订单
        if("0".equals(reqBO.getIsSelectOrder())) {

        	// With isSelectOrder "0" the orders come from the same filters as the list page, so
        	// the page parameter object is mandatory.
        	QueryPayPurchaseOrderInfoAwaitReqBO pageReqBO =  reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO();
        	if (null == pageReqBO)
        	{
        		throw new PfscExtBusinessException("0001","统签结算开票通知校验-页面参数对象[queryPayPurchaseOrderInfoAwaitReqBO]不能为空");
        	}
        	String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
        	SaleOrderInfoQueryVO vo = new SaleOrderInfoQueryVO();
        	// "0" scopes to the operating unit and, when no purchase number is given, excludes the
        	// company itself via excludeOrg; "1" uses companyId as the purchase number; "2"
        	// filters by supId; any other value adds none of these filters.
        	if ("0".equals(isProfessionalOrgExt))
        	{
            	vo.setOperUnitNo(reqBO.getCompanyId());
        	 	vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        	 	Long excludeOrg = null;
        	 	if (StringUtils.isNotEmpty(pageReqBO.getPurchaseNo()))
        	 	{
        	 		vo.setPurchaseNo(Long.valueOf(pageReqBO.getPurchaseNo()));
        	 	}else
        	 	{
        	 		excludeOrg = reqBO.getCompanyId();
        	 	}
        	 	vo.setExcludeOrg(excludeOrg);
        	}else if ("1".equals(isProfessionalOrgExt))
        	{
        		vo.setPurchaseNo(reqBO.getCompanyId());
        		vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
        		if (StringUtils.isNotEmpty(pageReqBO.getPurchaserId())) {
					vo.setPurchaserId(Long.valueOf(pageReqBO.getPurchaserId()));
				}
        	}else if ("2".equals(isProfessionalOrgExt))
        	{
        		vo.setSupplierNo(reqBO.getSupId());
        		vo.setPurchaserId(null);
        	}
        	
        	//采购单编号
        	if (StringUtils.isNotEmpty(pageReqBO.getPurchaseNo())) {
            	// Runs after the branch above, so a page purchase number replaces the companyId
            	// stored as purchase number in case "1".
            	vo.setPurchaseNo(Long.valueOf(pageReqBO.getPurchaseNo()));
			}
        	//采购项目编号
        	if (StringUtils.isNotEmpty(pageReqBO.getPurchaseProjectId())) {
        		vo.setPurchaseProjectId(Long.valueOf(pageReqBO.getPurchaseProjectId()));
			}
        	//供应商Id
        	if (StringUtils.isNotEmpty(pageReqBO.getSupplierNo())) {
        		// Likewise, a page supplier number replaces the supId set in case "2".
        		vo.setSupplierNo(Long.valueOf(pageReqBO.getSupplierNo()));
			}

            List<String> orderStatusCodes = Lists.newArrayList();
            // Status filter precedence: an explicit hand-up status, else the comma-separated codes
            // configured for the tab (e.g. "A,B" gives ["A","B"]), else the four default statuses.
            if(!StringUtils.isEmpty(pageReqBO.getHandUpStatus())){
                orderStatusCodes.add(pageReqBO.getHandUpStatus());
            }else if(!StringUtils.isEmpty(pageReqBO.getTabId())){
                // Integer.valueOf throws NumberFormatException on a non-numeric tabId, and the
                // looked-up row is dereferenced without a null check.
                ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(pageReqBO.getTabId()));
                Collections.addAll(orderStatusCodes, confTabStatePO.getStatusCode().split(","));
            }else{
                orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
                orderStatusCodes.add(OrderStatus.HANGING.getCode());
                orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
                orderStatusCodes.add(OrderStatus.SENDING.getCode());
            }
            vo.setOrderStatusCodes(orderStatusCodes);
            
            //订单编号
	        vo.setSaleOrderCode(pageReqBO.getSaleOrderCode());
	        //外部订单编号
	        vo.setExtOrderId(pageReqBO.getExtOrderId());
	        //订单日期-开始
	        vo.setOrderDateStart(pageReqBO.getOrderDateStart());
	        //订单日期-结束
	        vo.setOrderDateEnd(pageReqBO.getOrderDateEnd());
	        //支付方式
            vo.setPayType(pageReqBO.getPayType());
            //销货清单
            if(StringUtils.isNotEmpty(pageReqBO.getInspectionId())){
            	vo.setInspectionId(Long.valueOf(pageReqBO.getInspectionId()));
            }
            //采购人名称
            vo.setPurchaserName(pageReqBO.getPurchaserName());
            // 订单来源
            vo.setSource(pageReqBO.getSource());
            //对账状态
            vo.setReconciliationStatus(pageReqBO.getReconciliationStatus());
            //活动订单查询
            if ("1".equals(pageReqBO.getIsActivity())) {
            	// Activity orders are marked with category "1" and may be narrowed by one activity
            	// id and an id list; all other queries set isNotActivity to "0".
            	vo.setOrderCategory("1");
            	if (StringUtils.isNotEmpty(pageReqBO.getActivityId())) {
            		vo.setActivityId(Long.valueOf(pageReqBO.getActivityId()));
    			}
            	if(!CollectionUtils.isEmpty(pageReqBO.getActivityIds())){
            		vo.setActivityIds(pageReqBO.getActivityIds());
            	}
            }else {
            	vo.setIsNotActivity("0");
    		}

            logger.debug("统签结算验证查询入参："+vo.toString());
            // Fetches the matching orders with a Page built from -1 for both arguments.
            saleOrderInfoList = saleOrderInfoMapper.getSaleOrderListPage(vo, new com.ohaotian.plugin.db.Page(-1,-1));
        } else if ("1".equals(reqBO.getIsSelectOrder())) {
            // With isSelectOrder "1" the ticked inspection ids are parsed with Long.valueOf, so
            // one non-numeric entry raises NumberFormatException before any query runs.
            if(CollectionUtils.isEmpty(reqBO.getInspectionIdList())){
                throw new PfscExtBusinessException("0001","开票通知校验-勾选订单列表[inspectionIdList]不能为空");
            }
            List<Long> inspectionIds = Lists.newArrayList();
            reqBO.getInspectionIdList().stream().forEach(inspectionIdStr->{
                inspectionIds.add(Long.valueOf(inspectionIdStr));
            });
            saleOrderInfoList = saleOrderInfoMapper.getListSaleOrderInfo(inspectionIds);
        } else {
            // Any isSelectOrder other than "0" or "1" is rejected.
            throw new PfscExtBusinessException("0001","统签结算开票通知校验-是否勾选订单[isSelectOrder]不正确");
        }

        // An empty result from either lookup path is an error rather than a pass.
        if(CollectionUtils.isEmpty(saleOrderInfoList)) {
        	throw new PfscExtBusinessException("0001","数据为空！");
        }

        // HashSets reduce the orders to distinct values so the checks below can count them; a null
        // field counts as one more distinct value.
        Set<Long> purchaseNoSet = new HashSet<>();
        Set<Long> purchaseProjectIdSet = new HashSet<>();
        Set<Long> activityIdSet = new HashSet<>();
        Set<String> supplierNameSet = new HashSet<>();
        Set<String> purchaseOrderCodeSet = new HashSet<>();
        Set<SaleOrderInfo> otherStatusSet = new HashSet<>();
        // 采购人id
        Set<String> purchaserIdSet = new HashSet<>();
        for (SaleOrderInfo info : saleOrderInfoList) {
            purchaseNoSet.add(info.getPurchaseNo());
            purchaseProjectIdSet.add(info.getPurchaseProjectId());
            activityIdSet.add(info.getActivityId());
            if (StringUtils.isNotEmpty(info.getSupplierName())) {
                supplierNameSet.add(info.getSupplierName());
            }
            if (OrderStatus.AUTO_HANG_UP.getCode().equals(info.getUpOrderStatus()) || OrderStatus.HANGING.getCode().equals(info.getUpOrderStatus())) {
                purchaseOrderCodeSet.add(info.getPurchaseOrderCode());
            }
            if (info.getPurchaserId() != null) {
                purchaserIdSet.add(info.getPurchaserId() + "");
            }
            // Returns at the first order not in NO_APPLY, so later orders are never examined and
            // the sets built so far are discarded.
            if (!OrderStatus.NO_APPLY.getCode().equals(info.getOrderStatus())) {
                otherStatusSet.add(info);
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("2001");
                return rspBO;
            }
        }
        if(otherStatusSet.size()!=0) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("2001");
            return rspBO;
        }
        // E.g. orders with purchase numbers 10, 10 and 11 give a set of size 2 and respDesc
        // "2002".
        if(purchaseNoSet.size()!=1) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("2002");
            return rspBO;
        }
        if(purchaseProjectIdSet.size()!=1) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("2003");
            return rspBO;
        }
        
        
        // 活动验证
	    if("2".equals(reqBO.getVerifyFrom())||"4".equals(reqBO.getVerifyFrom())){
	    	// Runs once per distinct activity id, making two remote calls each time; the first
	    	// activity that fails either check ends the request.
	    	for(Long activityId : activityIdSet){
			    //根据活动ID查询活动状态
	    		ActQueryActivityDetailAbilityReqBO actQueryActivityDetailAbilityReqBO = new ActQueryActivityDetailAbilityReqBO();
	    		//活动ID
	    		actQueryActivityDetailAbilityReqBO.setActiveId(activityId);
	    		ActQueryActivityDetailAbilityRspBO actQueryActivityDetailAbilityRspBO = actQueryActivityDetailAbilityService.queryActiveDetailNew(actQueryActivityDetailAbilityReqBO);
	    		// If the detail call returns no activity data the status check is skipped, but the
	    		// quantity check below still runs.
	    		if(actQueryActivityDetailAbilityRspBO != null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO() != null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo() != null){
	    			if(actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo().getActiveStatus().intValue() == 4){
	    		        rspBO.setRespCode("0000");
	    		        rspBO.setRespDesc("2004");
	    		        return rspBO;
	    			}
	    		}
	    		
		        //验收退货数验证---start---
		        // 活动订单是否全部已验收-接口服务
				UocActiveOrderCanBeInvoicedQuantityReqBO uocReqBO = new UocActiveOrderCanBeInvoicedQuantityReqBO();
				//查询条件编号
				uocReqBO.setCouponNo(activityId.toString());
				// When the page lists supplier ids, the quantity query is limited to those
				// suppliers.
				QueryPayPurchaseOrderInfoAwaitReqBO awaitReqBO = reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO();
				if(awaitReqBO != null && !CollectionUtils.isEmpty(awaitReqBO.getSupplierIdList())){
					//供应商ID list
					uocReqBO.setSupplierIdList(awaitReqBO.getSupplierIdList());
				}
				UocActiveOrderCanBeInvoicedQuantityRspBO UocRspBO = uocActiveOrderCanBeInvoicedQuantityAbilityService.qryActiveOrderCanBeInvoicedQuantity(uocReqBO);
		    	logger.debug("查询当前活动是否全部验收返回数量为：" + JSON.toJSONString(UocRspBO));
				// On success a count above zero fails with 2005; any other response code is copied
				// into the response together with its description.
				if("0000".equals(UocRspBO.getRespCode())){
			        if(UocRspBO.getCount().intValue() > 0){
				        rspBO.setRespCode("0000");
				        rspBO.setRespDesc("2005");
				        return rspBO;
			        }
				}else{
					rspBO.setRespCode(UocRspBO.getRespCode());
					rspBO.setRespDesc(UocRspBO.getRespDesc());
					return rspBO;
				}
		        //验收退货数验证---end---
	    	}
 	    }

        if(!CollectionUtils.isEmpty(supplierNameSet)) {
            // The set's toString gives "[A, B]", and stripping the brackets leaves "A, B"; name
            // order follows HashSet iteration and is not fixed.
            String supplierNameArr = supplierNameSet.toString();
            rspBO.setSupplierNameArr(supplierNameArr.substring(1,supplierNameArr.length()-1));
        }
        // Recipient data is added only for web requests made with isProfessionalOrgExt "0".
        if("1".equals(reqBO.getWebRequest()) && "0".equals(reqBO.getIsProfessionalOrgExt())) {
        	if("4".equals(reqBO.getVerifyFrom())) {
        		List<Long> activityIdList = new ArrayList<>();
        		activityIdList.addAll(activityIdSet);
        		ActQryActiveListAbilityReqBO activeListAbilityReqBO = new ActQryActiveListAbilityReqBO();
		    	activeListAbilityReqBO.setActiveIds(activityIdList);
		    	// Looks up all distinct activities in one call; a non-"0000" response throws with
		    	// code "18000".
		    	ActQryActiveListAbilityRspBO activeListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(activeListAbilityReqBO);
		    	if (!"0000".equals(activeListAbilityRspBO.getRespCode())) {
		    		throw new PfscExtBusinessException("18000", "查询活动管理员报错，请联系运营平台");
		    	}
		    	List<String> createLoginIdList = new ArrayList<>();
		    	for (ActivitiesBO row : activeListAbilityRspBO.getRows()) {
		    		createLoginIdList.add(row.getCreateLoginId());
		    	}
		    	// An empty creator list is treated as an error too, so a successful verifyFrom "4"
		    	// web response always carries at least one creator login id.
		    	if (CollectionUtils.isEmpty(createLoginIdList)) {
		    		throw new PfscExtBusinessException("18000", "查询活动管理员为空，请联系运营平台");
		    	}
        		rspBO.setCreateLoginIdList(createLoginIdList);
        	} else {
        		List<String> purchaserIdList = new ArrayList<>();
        		purchaserIdList.addAll(purchaserIdSet);
        		rspBO.setPurchaserIdList(purchaserIdList);
        	}
        	// After the 2002 check every order shares one purchase number, so the first order
        	// stands for all of them.
        	rspBO.setPurchaseNo(saleOrderInfoList.get(0).getPurchaseNo() + "");
        }
        
        // Reaching this point means every applicable check passed.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("1000");
        return rspBO;
    }

}
