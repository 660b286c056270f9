/*
 * Builds a preview of how pending-invoice orders would be split into invoicing notices, without
 * saving anything. querySplitResult validates the request and collects orders in one of two ways.
 * When versionNo is set, orders come from reconciliation records. Otherwise they come from a
 * filtered query or from the caller's own list. It then checks the count and amount caps and hands
 * the orders to BusiNotificationSplitService. Each returned group is summarized into the response
 * list that matches groupWay. moveOrderInfosToVO turns database orders into view objects and loads
 * each order's item lines, so every order costs one extra query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryNotificationSplitResultService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationNoSplitGroupBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationOrderGroupBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationPurchaseUnitGroupBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationSplitGroupRspBO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 类功能说明： 开票通知业务服务-查询拆分结果业务服务实现类
 */
@Service
public class BusiQueryNotificationSplitResultServiceImpl implements BusiQueryNotificationSplitResultService {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(BusiQueryNotificationSplitResultServiceImpl.class);
	
	//页面标识Y：表示页面选择全选订单；N表示页面不是全选订单
	private static final String SELECT_ALL_YES = "Y";
	private static final String SELECT_ALL_NO = "N";
	//分组方式：noSplitGroup-不分组，purchaseUnitGroup-按采购单位分组，orderGroup-按订单分组
	private static final String GROUPWAY_NOSPLIT = "noSplitGroup";
	/**
	 * Each group-way code picks one switch branch in querySplitResult and is passed unchanged to
	 * the split service. Any other value is rejected during validation, so the switch's default is
	 * never reached.
	 */
	private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";
	private static final String GROUPWAY_ORDER = "orderGroup";
	//最大允许金额数量500万元
	private static final String MAX_ORDER_AMT = "500";
	//最大允许订单数量300
	private static final Integer MAX_ORDER_NUM = 300;

	/**
	 * Used only in moveOrderInfosToVO, to load the not-yet-applied item lines of each order by
	 * inspection id.
	 */
	private PayItemInfoMapper payItemInfoMapper;
	
	/**
	 * Supplies the candidate orders: by reconciliation version when versionNo is set, or by filter
	 * when selectAllFlag is Y.
	 */
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	
	/**
	 * Resolves supplier, project-account and organization names from the first order of each split
	 * group.
	 */
	private OrganizationInfoService organizationInfoService;
	
	/**
	 * Does the actual partition into notice groups; this class only validates, collects and
	 * summarizes.
	 */
	private BusiNotificationSplitService busiNotificationSplitService;
	
	@Autowired
	public BusiQueryNotificationSplitResultServiceImpl(PayItemInfoMapper payItemInfoMapper,
			PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
			OrganizationInfoService organizationInfoService,
			BusiNotificationSplitService busiNotificationSplitService){
		this.payItemInfoMapper = payItemInfoMapper;
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.organizationInfoService = organizationInfoService;
		this.busiNotificationSplitService = busiNotificationSplitService;
	}
	
	/**
	 * Validation failures and empty lookups end the call with PfscExtBusinessException rather than
	 * a failure code in the response. The database queries run before the count and amount caps
	 * are checked.
	 */
	@Override
	public BusiNotificationSplitGroupRspBO querySplitResult(BusiNotificationExReqBO reqBO) {
		// The guard keeps reqBO.toString() from being built when debug logging is off.
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug(new StringBuilder("开票通知拆分结果查询入参:")
					.append(reqBO).toString());
		}
		// 参数校验
		if(reqBO.getMaxOrderNumber() == null || reqBO.getMaxOrderNumber()<=0){
			// Only the lower bound is checked here; the upper cap of MAX_ORDER_NUM is applied
			// after the orders are collected.
			throw new PfscExtBusinessException("0001","单张通知最大订单数[maxOrderNumber]不正确");
		}
		if(reqBO.getMaxOrderAmt()==null){
			// Only null is rejected here; the amount cap is compared after the orders are
			// collected.
			throw new PfscExtBusinessException("0001","单张通知最大金额数[maxOrderAmt]不正确");
		}
		//返回的订单
		List<OrderInfoVO> orderInfos = new LinkedList<OrderInfoVO>();
		//分组方式
		String groupWay;
		/** 2-3、根据是否是核对单自动生成的开票通知单，来判断是否需要进行数据验证和查询待开票结果 */
		if(reqBO.getVersionNo() != null) {
			// In this branch the orders come only from the database: selectAllFlag, orderInfos,
			// companyId and the date filters on the request are not read. Rows must be unapplied
			// and in agreement status, oldest order date first.
			QueryReconcilitionOrderVO queryReconcilitionOrderVO = new QueryReconcilitionOrderVO();
			queryReconcilitionOrderVO.setVersionNo(reqBO.getVersionNo());
			queryReconcilitionOrderVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
			queryReconcilitionOrderVO.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
			queryReconcilitionOrderVO.setOrderBy("orderDate asc");
			List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListByReconcilition(queryReconcilitionOrderVO);
			if(CollectionUtils.isEmpty(payPurchaseOrderInfoPOs)){
				throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
			}
			// Fails the whole request if any returned order has no unapplied item lines.
			orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);
			// groupWay is checked here the same way as in the other branch.
			groupWay = reqBO.getGroupWay();
			// groupWay is read only after the query has run. A null or unknown value therefore
			// still costs the database round trips before it is rejected.
			if(!GROUPWAY_NOSPLIT.equals(groupWay) && !GROUPWAY_PURUNIT.equals(groupWay) &&
					!GROUPWAY_ORDER.equals(groupWay)){
				throw new PfscExtBusinessException("0001", "分组方式不正确");
			}
		}else{
			//非自动生成的开票通知单，则转换递上来的VO对象
			//1、验证开票通知基础信息
			if(reqBO.getSelectAllFlag()==null){
				// The manual path needs the selection flag, an end date, the session company and a
				// group way before any order is fetched.
				throw new PfscExtBusinessException("0001", "是否全选标识[selectAllFlag]不能为空");
			}
			if(reqBO.getOrderDateEnd()==null){
				throw new PfscExtBusinessException("0001", "结束日期[orderDateEnd]不能为空");
			}
			if(reqBO.getCompanyId()==null){
				throw new PfscExtBusinessException("0001", "Session专业公司机构ID[companyId]不能为空");
			}
			if(reqBO.getGroupWay() ==null){
				throw new PfscExtBusinessException("0001", "分组方式[groupWay]不能为空");
			}else{
				groupWay = reqBO.getGroupWay();
				if(!GROUPWAY_NOSPLIT.equals(groupWay) && !GROUPWAY_PURUNIT.equals(groupWay) &&
						!GROUPWAY_ORDER.equals(groupWay)){
					throw new PfscExtBusinessException("0001", "分组方式不正确");
				}
			}
			//2、用于匹配订单
			reqBO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
			//3、验证是否全选的标识
			if(!SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag())
					&&!SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())){
				throw new PfscExtBusinessException("0001", "开票通知业务服务-全选标识[selectAllFlag]只能输入Y或N");
			}
			// Y ignores the caller's orderInfos and re-queries every matching order. The filters
			// come from the request, including its own reconcilitionStatus, limited to the
			// electric-market source and ordered by order date.
			if(SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag())){
				if((reqBO.getSupplierNo() ==null)){
					throw new PfscExtBusinessException("0001", "供应商编号[supplierNo]不能为空");
				}
				PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
				payPurchaseOrderInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
				payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
				payPurchaseOrderInfoVO.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
				payPurchaseOrderInfoVO.setExtOrderId(reqBO.getExtOrderId());
				payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupplierNo());
				payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getPurchaseNo());
				payPurchaseOrderInfoVO.setOrderDateStart(reqBO.getOrderDateStart());
				payPurchaseOrderInfoVO.setOrderDateEnd(reqBO.getOrderDateEnd());
				payPurchaseOrderInfoVO.setRecvDateStart(reqBO.getRecvDateStart());
				payPurchaseOrderInfoVO.setRecvDateEnd(reqBO.getRecvDateEnd());
				payPurchaseOrderInfoVO.setReconcilitionStatus(reqBO.getReconcilitionStatus());
				payPurchaseOrderInfoVO.setOrderBy("orderDate asc");
				payPurchaseOrderInfoVO.setPurchaseSaleType(reqBO.getPurchaseSaleType());
				List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListExt(payPurchaseOrderInfoVO);
				// An empty result is reported as "no pending-invoice result" before any conversion
				// work.
				if(payPurchaseOrderInfoPOs.isEmpty()) {
					throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
				}
				orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);
			}else if(SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())){
				// With N the caller's list is used as is, with no item lookup. An empty list
				// passes this null check and is rejected by the emptiness check below.
				if(reqBO.getOrderInfos() ==null){
					throw new PfscExtBusinessException("0001", "开票通知业务服务-非全选时，订单列表不得为空");
				}
				orderInfos = reqBO.getOrderInfos();
			}
		}
		
		//验证基础信息
		if(CollectionUtils.isEmpty(orderInfos)){
			// Catches an empty list from any source, most importantly a caller's empty orderInfos
			// under N.
			throw new PfscExtBusinessException("0001", "开票通知业务服务-没有满足条件的订单");
		}
		
		Integer maxOrderNumber = reqBO.getMaxOrderNumber();
		BigDecimal maxOrderAmt = new BigDecimal(reqBO.getMaxOrderAmt());
		//验证参数是否在限制范围
		if (maxOrderNumber > MAX_ORDER_NUM) {
			throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许订单数量为"+MAX_ORDER_NUM+"条");
		}
		// Compares numerically, so "500.00" passes and "500.01" is rejected; equal to 500 is
		// allowed.
		if (maxOrderAmt.compareTo(new BigDecimal(MAX_ORDER_AMT)) > 0) {
			throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许开票金额为"+MAX_ORDER_AMT+"万元");
		}
		
		//调用规则拆分出开票通知VO组
		BusiNotificationSplitGroupRspBO busiNotificationSplitGroupRspBO = new BusiNotificationSplitGroupRspBO();
		// groupWay is non-null here because both branches reject null and unknown values, so
		// switching on the String cannot hit a null.
		switch (groupWay) {
			case GROUPWAY_NOSPLIT://不分组
				List<BusiNotificationNoSplitGroupBO> noSplitGroupBoList = new LinkedList<>();
				// Each group becomes one summary: total amount, number of distinct purchaseNo
				// values and order count. For example, orders of 10.5 and 4.5 from purchase unit 7
				// give orderAmt 15.0, purchaseUnitCount 1 and orderCount 2. list.get(0) requires
				// every returned group to be non-empty.
				List<List<OrderInfoVO>> orderInfosList = busiNotificationSplitService.
								getSplitResult(orderInfos, maxOrderNumber, GROUPWAY_NOSPLIT, maxOrderAmt);
				for(List<OrderInfoVO> list : orderInfosList){
					BusiNotificationNoSplitGroupBO busiNotificationNoSplitGroupBo = new BusiNotificationNoSplitGroupBO();
					Set<Long> purchaseUnitSet = new HashSet<>();
					BigDecimal sumAmt = BigDecimal.ZERO;
					for(OrderInfoVO orderInfoVO : list){
						sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
						purchaseUnitSet.add(orderInfoVO.getPurchaseNo());
					}
					busiNotificationNoSplitGroupBo.setSupplierName(organizationInfoService.querySupplierName(list.get(0).getSupplierNo()));
					busiNotificationNoSplitGroupBo.setPurchaseUnitCount(purchaseUnitSet.size());
					busiNotificationNoSplitGroupBo.setOrderCount(list.size());
					busiNotificationNoSplitGroupBo.setOrderAmt(sumAmt);
					noSplitGroupBoList.add(busiNotificationNoSplitGroupBo);
				}
				busiNotificationSplitGroupRspBO.setNoSplitGroupBoList(noSplitGroupBoList);
				// orderCount on the response is the number of groups (notices), not the number of
				// orders.
				busiNotificationSplitGroupRspBO.setOrderCount(noSplitGroupBoList.size());
			break;
			case GROUPWAY_PURUNIT://采购单位分组
				List<BusiNotificationPurchaseUnitGroupBO> purchaseUnitGroupBoList = new LinkedList<>();
				orderInfosList = busiNotificationSplitService.
						getSplitResult(orderInfos, maxOrderNumber, GROUPWAY_PURUNIT, maxOrderAmt);
				for(List<OrderInfoVO> list : orderInfosList){
					BusiNotificationPurchaseUnitGroupBO busiNotificationPurchaseUnitGroupBo = new BusiNotificationPurchaseUnitGroupBO();
					busiNotificationPurchaseUnitGroupBo.setSupplierName(organizationInfoService.querySupplierName(list.get(0).getSupplierNo()));
					// The unit name comes from the first order's purchaseProjectId account, not
					// from purchaseNo as in the order grouping below.
					busiNotificationPurchaseUnitGroupBo.setPurchaseUnitName(organizationInfoService.queryProjectName(list.get(0).getPurchaseProjectId()).getAccountName());
					busiNotificationPurchaseUnitGroupBo.setOrderCount(list.size());
					BigDecimal sumAmt = BigDecimal.ZERO;
					for(OrderInfoVO orderInfoVO : list){
						sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
					}
					busiNotificationPurchaseUnitGroupBo.setOrderAmt(sumAmt);
					purchaseUnitGroupBoList.add(busiNotificationPurchaseUnitGroupBo);
				}
				busiNotificationSplitGroupRspBO.setPurchaseUnitGroupBoList(purchaseUnitGroupBoList);
				busiNotificationSplitGroupRspBO.setOrderCount(purchaseUnitGroupBoList.size());
			break;
			case GROUPWAY_ORDER:
				List<BusiNotificationOrderGroupBO> orderGroupBoList = new LinkedList<>();
				// No count cap is passed for order grouping; only the amount cap reaches the split
				// service.
				orderInfosList = busiNotificationSplitService.
						getSplitResult(orderInfos, null, GROUPWAY_ORDER, maxOrderAmt);
				for(List<OrderInfoVO> list : orderInfosList){
					BusiNotificationOrderGroupBO busiNotificationOrderGroupBo = new BusiNotificationOrderGroupBO();
					busiNotificationOrderGroupBo.setSupplierName(organizationInfoService.querySupplierName(list.get(0).getSupplierNo()));
					busiNotificationOrderGroupBo.setPurchaseUnitName(organizationInfoService.queryOrgName(list.get(0).getPurchaseNo()));
					busiNotificationOrderGroupBo.setPurchaseOrderCode(list.get(0).getPurchaseOrderCode());
					// Only the first order of each group is read, so its code and amount stand for
					// the whole group.
					busiNotificationOrderGroupBo.setOrderAmt(list.get(0).getOrderAmt());
					orderGroupBoList.add(busiNotificationOrderGroupBo);
				}
				busiNotificationSplitGroupRspBO.setOrderGroupBoList(orderGroupBoList);
				busiNotificationSplitGroupRspBO.setOrderCount(orderGroupBoList.size());
			break;
			default:
			break;
		}
		/** 4、组装返回结果并返回 */
		busiNotificationSplitGroupRspBO.setRespCode("0000");
		// Reached only when every check and lookup above succeeded.
		busiNotificationSplitGroupRspBO.setRespDesc("查询开票通知拆分结果成功");
		return busiNotificationSplitGroupRspBO;
	}

	/**
	 *  根据查询待开票结果查询对应订单，改造成返回页面的vo对象
	 * @param orderInfos
	 * @return 
	 */
	private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos){
		//如果订单为空，则不执行拆分开票通知业务
		List<OrderInfoVO> infos = new LinkedList<>();
		// Null or empty input yields an empty list; both callers have already rejected empty
		// results.
		if (!CollectionUtils.isEmpty(orderInfos)) {
			for(PayPurchaseOrderInfo singleInfo : orderInfos){
				OrderInfoVO singleVO = new OrderInfoVO();
				// Both confirmation dates are filled from the same receive date.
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
				//查询商品明细列表
				PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
				payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
				payItemInfoVO.setInspectionId(singleInfo.getInspectionId());
				// Only items still in NO_APPLY status for this order's inspection id are loaded.
				List<PayItemInfo> itemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
				if(CollectionUtils.isEmpty(itemInfos)){
					// One order without such items aborts the conversion of all orders.
					throw new PfscExtBusinessException("18000", "订单编号："+singleInfo.getPurchaseOrderCode()+"没有商品明细");
				}else{
					//将商品明细转成页面的商品明细对象
					List<OrderItemVO> itemVOs = new LinkedList<>();
					for(PayItemInfo itemInfo : itemInfos){
						OrderItemVO vo = new OrderItemVO();
						vo.setItemName(itemInfo.getItemName());
						vo.setSpec(itemInfo.getSpec());
						vo.setModel(itemInfo.getModel());
						vo.setUnit(itemInfo.getUnitName());
						vo.setUnitId(itemInfo.getUnitId());
						vo.setQuantity(itemInfo.getQuantity());
						vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
						// Line total including tax is untaxed amount plus tax, e.g. 100.00 + 13.00
						// = 113.00; either being null would throw here.
						vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));
						itemVOs.add(vo);
					}
					singleVO.setItemList(itemVOs);
				}
				infos.add(singleVO);
			}
			// Both returns hand back the same list, which is empty when there was no input.
			return infos;
		}
		return infos;
	}
}
