/*
 * Queries purchase orders of the SELFUSE purchase/sale type for one operator and date range, page
 * by page, together with the total order amount. query checks the required fields and copies the
 * request into a filter with a fixed source code, an optional purchaser or exclusion, and a sort
 * clause that is checked before use. The list query fills rows through the shared Page. Each order
 * is enriched with its item lines and enum description text, and a sum query over the same filter
 * supplies the total amount.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoSelfUseService;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoSelfUseReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoSelfUseRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryPayPurchaseOrderInfoSelfUseServiceImpl implements QueryPayPurchaseOrderInfoSelfUseService {
	
	private static final Logger logger = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoSelfUseServiceImpl.class);
	
	/**
	 * Spring injects the two mappers and the enum service into these fields; query uses all three.
	 */
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	
	@Autowired
	private EnumsService enumsService;
	
	@Override
	public QueryPayPurchaseOrderInfoSelfUseRspBO query(QueryPayPurchaseOrderInfoSelfUseReqBO reqBO) {
		// 日志入参
		if(logger.isDebugEnabled()){
			logger.debug(new StringBuilder("开票通知待申请查询业务服务入参：").append(reqBO.toString()).toString());
		}		
		
		//入参检验
		if(reqBO.getOrderDateEnd() == null){
			// The order-date end and the company id are the only fields rejected when null, each
			// with code 0001.
			throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
		}
		if(reqBO.getCompanyId() == null){
			throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-运营商编号[companyId]不能为空");
		}
		
		QueryPayPurchaseOrderInfoSelfUseRspBO rspBO = new QueryPayPurchaseOrderInfoSelfUseRspBO();
		//入参转换
		PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
		// The bean copy runs first, so the fixed source code and operUnitNo set next override
		// anything it copied.
		BeanUtils.copyProperties(reqBO, payPurchaseOrderInfo);
		payPurchaseOrderInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		payPurchaseOrderInfo.setOperUnitNo(reqBO.getCompanyId());
		if(reqBO.getSupplierNo() != null){
			payPurchaseOrderInfo.setSupplierNo(reqBO.getSupplierNo());
		}
		
		// excludeOrg stays null when a purchaser is named. With no purchaser, it takes the company
		// id, for example 200, and is handed to both queries.
		Long excludeOrg = null;
		// 指定采方时只查询该采方
		if(reqBO.getPurchaseNo() != null){
			payPurchaseOrderInfo.setPurchaseNo(reqBO.getPurchaseNo());
		}else{
			// 未指定采方时，按运营商编号排除
			excludeOrg = reqBO.getCompanyId();
		}
		
		String orderBy = null;
	    // The sort fields are used only when both are non-empty and pass sqlValidate, otherwise
	    // the request fails with 18000. For example, "ORDER_DATE" and "desc" become "ORDER_DATE
	    // desc"; empty input falls back to the default.
	    if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
	        if(AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())){
	            logger.error("您发送请求中的参数中含有非法字符");
	            throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
	        }
	        orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
	    } else {
	    	orderBy = "ORDER_DATE,ORDER_ID desc";
	    }
	    // The request's page number and size reach Page exactly as given; nothing here substitutes
	    // a default or lower bound.
	    Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
	    
		List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();
		PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
		// The date ranges, sort clause and SELFUSE code are set on vo after the copy, and the sum
		// query later reuses this vo.
		BeanUtils.copyProperties(payPurchaseOrderInfo, vo);
		vo.setOrderDateStart(reqBO.getOrderDateStart());
		vo.setOrderDateEnd(reqBO.getOrderDateEnd());
		vo.setRecvDateStart(reqBO.getRecvDateStart());
		vo.setRecvDateEnd(reqBO.getRecvDateEnd());
		
		vo.setExcludeOrg(excludeOrg);
		vo.setOrderBy(orderBy);
		vo.setPurchaseSaleType(PurchaseSaleType.SELFUSE.getCode());
		
		// The list query receives page, and the response later reads its count, page total and
		// page number from it.
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPageExcludePurchase(vo, page);
		for(PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs){
			PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
			BeanUtils.copyProperties(singlePO, singleBO);
			singleBO.setParentOrderId(FscCommonUtils.long2String(singlePO.getParentOrderId()));
			singleBO.setOrderId(FscCommonUtils.long2String(singlePO.getOrderId()));
			singleBO.setInspectionId(FscCommonUtils.long2String(singlePO.getInspectionId()));
			
			List<PayItemInfoExtVO> itemVOList = new LinkedList<>();
			// One item query runs per order, and an order without items ends up with an empty
			// itemInfos list.
			List<PayItemInfo> itemList = payItemInfoMapper.selectByOrderId(singlePO.getOrderId());
			for(PayItemInfo singleItem : itemList){
				PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
				BeanUtils.copyProperties(singleItem, sinleItemVO);
				sinleItemVO.setSeq(FscCommonUtils.long2String(singleItem.getSeq()));
				// stripTrailingZeros turns 3.00 into 3, while null quantities are kept null.
				sinleItemVO.setQuantity(singleItem.getQuantity()==null?null:singleItem.getQuantity().stripTrailingZeros());
				sinleItemVO.setQuantitySale(singleItem.getQuantitySale()==null?null:singleItem.getQuantitySale().stripTrailingZeros());
				itemVOList.add(sinleItemVO);
			}
			singleBO.setItemInfos(itemVOList);
			
			OrderStatus orderStatusEnum = OrderStatus.getInstance(singleBO.getOrderStatus());
			// Status, reconciliation and type codes are each mapped to an enum, and enumsService
			// provides the description placed in the Str fields.
			singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
			
			ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(singleBO.getReconcilitionStatus());
			singleBO.setReconcilitionStatusStr(enumsService.getDescr(reconciliationStatus));
			
			PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(singleBO.getPurchaseSaleType());
			singleBO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
			
			boList.add(singleBO);
		}
		
		// Running without the page, the sum query's orderAmt becomes totalAmt; the variable is
		// reused to hold this result.
		payPurchaseOrderInfo = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);

		rspBO.setRows(boList);
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		rspBO.setTotalAmt(payPurchaseOrderInfo.getOrderAmt());
		return rspBO;
	}
}
