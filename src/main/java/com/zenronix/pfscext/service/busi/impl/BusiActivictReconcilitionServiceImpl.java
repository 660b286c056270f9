/*
 * Exposes REST endpoints that stage externally supplied order amounts and then turn them into
 * reconciliation results for supplier payment orders. The cancel endpoints fetch order ids and
 * amounts from BusiGetReconciliationDataService, write them to the temp table under one fresh
 * version number, and return that number. The register endpoints take that version number and
 * write a supplier reconciliation record. They then run mapper inserts that file orders as
 * agreement, disagreement, non-acceptance or after-sale history, and update the reconciliation
 * status of the matching payment orders. A register call therefore needs a prior cancel call for
 * the same version, or it answers 18000. getOrderList builds the payment-order filter shared by
 * two cancel endpoints. The two batch helpers split inserts into chunks of at most 1000 rows.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiActivictReconcilitionService;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.dao.DicDictionaryMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconciliationSupMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReconciliationSup;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetReconciliationDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;
import com.zenronix.pfscext.external.api.bo.PayReconciliationDetailVO;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <b>功能说明：</b>
 * 		对账组件
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiActivictReconcilitionService")
public class BusiActivictReconcilitionServiceImpl  implements BusiActivictReconcilitionService {

	private static final Logger logger = LoggerFactory.getLogger(BusiActivictReconcilitionServiceImpl.class);
	/**
	 * Compared with the request's isTempTable in queryReconcilitionHisListTo; only this exact
	 * string selects the temp-table read, and any other non-blank value gets an 18000 reply with
	 * an empty row list.
	 */
	private static final String IS_TEMP_YES = "1";

	/**
	 * Holds final reconciliation history; both register endpoints read it by version first, and a
	 * non-empty result stops the history inserts from being repeated for that version.
	 */
	@Autowired
	private ReconcilitionHisMapper reconcilitionHisMapper;
	
	/**
	 * Both the source of payment orders for getOrderList and the target of the reconciliation
	 * status updates that follow each history insert.
	 */
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	
	/**
	 * Used only to fill order id, order date, supplier and company fields on non-accepted history
	 * rows, keyed by external order id.
	 */
	@Autowired
	private OrderService orderService;
	
    /**
     * Looked up with parent code SOURCE and the supplier number as code; getDescrip of the match
     * becomes the supplier name written to temp rows, or null when nothing matches.
     */
    @Autowired
    private DicDictionaryMapper dicDictionaryMapper;
    
    @Autowired
    private BusiGetReconciliationDataService busiGetReconciliationDataService;
    
    /**
     * Staging table keyed by version number: written by the cancel endpoints, read by both
     * register endpoints and by queryReconcilitionHisListTo.
     */
    @Autowired
    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;
    
    @Autowired
    private ReconciliationSupMapper reconciliationSupMapper;
    
    @Autowired
   	private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService; 

	/**
	 * Each cancel endpoint calls nextId once and stores the value plus one as the batch version;
	 * for example nextId returning 41 makes every temp row of that call carry version 42.
	 */
	@Resource(name = "versionSeq")
	public OrderSequence versionSeq;
	
	
	/**
	 * 对账接口
	 * 适用商城接口
	 * @param reqBO
	 */
	@PostMapping("registerReconcilition")
	public BusiReconcilitionRspBO registerReconcilition(@RequestBody BusiReconcilitionRepBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
		}
		BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();
		// 入参版本号校验
		if (!StringUtils.hasText(reqBO.getVersionNo())) {
			// Blank or missing version returns at once without touching the database; non-numeric
			// text passes this check, but Integer.valueOf inside the try below then throws and is
			// reported as the supplier-record failure.
			rspBO.setRespCode("18000");
			rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
			return rspBO;
		}
		// These three filters are never assigned in this method, so every mapper call below
		// receives null for purchase number, purchaser id and business model.
		Long purchaseNo = null;
		Long purchaserId = null;
		String busiModel = null;
		try {
	   		List<ReconciliationSup> reconciliationSups = new ArrayList<ReconciliationSup>();
			// Temp rows for this version exist only after a cancel endpoint has run; none means
			// nothing was imported, so the method answers 18000 before writing anything.
			List<ReconcilitionHisTemp> listTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
			if(CollectionUtils.isEmpty(listTemp)){
				rspBO.setRespCode("18000");
				rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
				return rspBO;
			}
			//记录供应商对账时间
			ReconciliationSup reconciliationSup = new ReconciliationSup();
			reconciliationSup.setReconciliationDate(new Date());
			// Only the first temp row's supplier name is recorded; every cancel endpoint writes
			// the same supplier name on all rows of one version.
			reconciliationSup.setSupplierName(listTemp.get(0).getSupplierName());
			reconciliationSup.setUserName(reqBO.getName());
			reconciliationSup.setVersionNo(Integer.valueOf(reqBO.getVersionNo()));
			reconciliationSups.add(reconciliationSup);
			// The list always holds exactly one entry here, so insertHisSupBatch takes its
			// single-insert path.
			if(reconciliationSups.size() > 0){
				insertHisSupBatch(reconciliationSups);
			}
		} catch (Exception e) {
			logger.error("添加结算供应商对账记录失败，版本号为：" + reqBO.getVersionNo(), e);
			throw new PfscExtBusinessException("18000",
					"添加结算供应商对账记录失败");
		}
			List<ReconcilitionHis> reconcilitionHis;
		try {
			// Existing history for this version means it was already reconciled; the whole block
			// below is then skipped, yet the method still reports success with the same batch
			// number.
			reconcilitionHis = reconcilitionHisMapper
					.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
		} catch (Exception e) {
			logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
			throw new PfscExtBusinessException("18000", "查询结算对账失败");
		}
		// First-time run performs five stages in this order: agreement insert, agreement status
		// update, disagreement insert, disagreement status update, non-accepted rows, then
		// after-sale insert. Each status update runs directly after the insert with the same
		// status code and selects by that same version and code. Any failure throws 18000, and
		// inserts already made by this call are not undone by this code.
		if (CollectionUtils.isEmpty(reconcilitionHis)) {
			// 金额一致已对账
			try {
				// Passes the request's selected-order list and activity id along with the null
				// filters; the AFTER_SALE order status and AGREEMENT reconciliation codes are
				// parameters whose use lies in the mapper.
				reconcilitionHisMapper.insertActiveAccountAgreement(
						Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AGREEMENT.getCode(),
						reqBO.getName(), purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel,
						purchaserId, reqBO.getActivityId());
			} catch (Exception e) {
				logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
						e);
				throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
			}
			// 金额一致，更新付款业务审核表
			try {
				// Payment order ids for this version in AGREEMENT status are collected; an empty
				// list skips the update instead of issuing it with no ids.
				List<String> orderId = payPurchaseOrderInfoMapper
						.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
								ReconciliationStatus.AGREEMENT.getCode());
				if (!CollectionUtils.isEmpty(orderId)) {
					payPurchaseOrderInfoMapper.updateReconciliation(orderId,
							ReconciliationStatus.AGREEMENT.getCode());
				}
			} catch (Exception e) {
				logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
						e);
				throw new PfscExtBusinessException("18000",
						"金额一致结算对账更新状态失败");
			}
			// 金额不一致活动购买的订单已对账
			try {
				// Mirrors the agreement insert with the DISAGREEMENT code; all other arguments are
				// the same.
				reconcilitionHisMapper.insertActiveAccountDisagreement(
						Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.DISAGREEMENT.getCode(),
						reqBO.getName(), purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),
						busiModel,purchaserId, reqBO.getActivityId());
			} catch (Exception e) {
				logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
						e);
				throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
			}
			// 金额不一致，更新付款业务审核表
			try {
				List<String> orderId = payPurchaseOrderInfoMapper
						.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
								ReconciliationStatus.DISAGREEMENT.getCode());
				if (!CollectionUtils.isEmpty(orderId)) {
					payPurchaseOrderInfoMapper.updateReconciliation(orderId,
							ReconciliationStatus.DISAGREEMENT.getCode());
				}
			} catch (Exception e) {
				logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
						e);
				throw new PfscExtBusinessException("18000",
						"金额不一致结算对账更新状态失败");
			}
				// 商城未验收订单
				List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper
						.selectNonacceptance(Integer.valueOf(reqBO
										.getVersionNo()),
								ReconciliationStatus.NON_ACCEPTANCE.getCode(),purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel);
				if (null != nonacceptanceList
						&& !nonacceptanceList.isEmpty()) {
					// External order ids are gathered and de-duplicated in first-seen order before
					// the service call, for example A, B, A becomes A, B.
					List<String> extOrderIdList = new LinkedList<String>();
					for (ReconcilitionHis rechis : nonacceptanceList) {
						extOrderIdList.add(rechis.getExtOrderId());
					}
					Set<String> middleLinkedHashSet=new LinkedHashSet<>(extOrderIdList);
					List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet);

					FscUnacceptedOrderInfoBO unacceptedOrder=orderService.getUnacceptedOrder(afterHashSetList);
					// A null answer aborts with 18000 after the agreement and disagreement stages
					// have already written their rows.
					if (null == unacceptedOrder) {
						logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
						throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
					}else{
						logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");
						Map<String, String> orderIdMap = unacceptedOrder.getOrderIdMap();
						Map<String, Date> createTimeMap = unacceptedOrder.getCreateTimeMap();
						Map<String, Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();
						Map<String, String> supplierNameMap = unacceptedOrder.getSupplierNameMap();
						Map<String, Long> companyIdMap = unacceptedOrder.getCompanyIdMap();
						// Each row looks up its own external order id in all five maps; an id
						// missing from a map leaves that field null, and purchase number is set to
						// the null filter above.
						for (ReconcilitionHis reconhis : nonacceptanceList) {
							reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
							reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
							reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
							reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
							reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
							reconhis.setPurchaseNo(purchaseNo);
							reconhis.setUsername(reqBO.getName());
						}
						try {
							reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);
						} catch (Exception e) {
							logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
							throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
						}
					}
				}
			// 商城售后中，需插入对账结果表
			try {
				// After-sale history is written last and only on the first run for this version.
				reconcilitionHisMapper.insertAftersale(Integer
								.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AFTER_SALE.getCode(),
						reqBO.getName(), purchaseNo,busiModel,purchaserId);
			} catch (Exception e) {
				logger.error("商城售后中结算对账失败，版本号为：" + reqBO.getVersionNo(),
						e);
				throw new PfscExtBusinessException("18000", "商城售后中结算对账失败");
			}
		}
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		// The version string is parsed again and echoed as the batch number, on both the first and
		// repeated runs.
		rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));
		return rspBO;

	}
	/**
	 * 点击取消对账，保存至结算临时表
	 * @param queryPayPurchaseOrderInfoReqBO
	 */
	@PostMapping("cancelReconclition")
	public ReconcilitionHisListRspBO cancelReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO) {
		ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
		// The matched payment orders only decide the date range; a null or empty result returns a
		// response with no code or description set.
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = this.getOrderList(queryPayPurchaseOrderInfoReqBO);
		 String startDate = "";
		 String endDate = "";
		 if(payPurchaseOrderInfoPOs != null && payPurchaseOrderInfoPOs.size() > 0){
			 // The first row's order date becomes the start and the last row's the end, so the
			 // mapper's row order decides the range; a null order date leaves that bound as an
			 // empty string.
			 SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
			 if(payPurchaseOrderInfoPOs.get(0).getOrderDate() != null){
				 startDate = sd.format(payPurchaseOrderInfoPOs.get(0).getOrderDate()); 
			 }
			 if(payPurchaseOrderInfoPOs.get(payPurchaseOrderInfoPOs.size()-1).getOrderDate() != null){
				 endDate = sd.format(payPurchaseOrderInfoPOs.get(payPurchaseOrderInfoPOs.size()-1).getOrderDate()); 
			 }
			//获取结算临时表数据
			BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
			BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();
			recBO.setSupplierId(queryPayPurchaseOrderInfoReqBO.getSupplierNo());
			recBO.setStartDate(startDate);
			recBO.setEndDate(endDate);
			// Company id and supplier number must be non-null here, since both are turned into
			// strings directly.
			recBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId().toString());
			DicDictionaryPO dic = new DicDictionaryPO();
			dic.setCode(queryPayPurchaseOrderInfoReqBO.getSupplierNo().toString());
			dic.setPCode("SOURCE");
			DicDictionaryPO dicDictionaryPO = dicDictionaryMapper.getModelByCondition(dic);
			// A missing dictionary entry sends a null supplier name to the external service and
			// onto the temp rows.
			recBO.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
			busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getReconciliationData(recBO);
	        //获取的数据非空的情况
			if(busiGetReconciliationDataServiceRspBO != null 
					&& busiGetReconciliationDataServiceRspBO.getDataList() != null
					&& busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() != 0){	        	
				ReconcilitionDetailImportRedisAddItemReqBO reconcilitionDetailImportRedisAddItemReqBO = new ReconcilitionDetailImportRedisAddItemReqBO();
				List<ReconcilitionListTempPo> list = new ArrayList<ReconcilitionListTempPo>();
				if(busiGetReconciliationDataServiceRspBO.getDataList().size() != 0){
					//为每次获取到的订单列表添加一个相同的批次号
					Integer versionNo = null;
			    	try {
			    		// The sequence value is cast to int and any failure is turned into 18000;
			    		// the batch version used below is this value plus one.
			    		long version = versionSeq.nextId();
			    		versionNo = (int) version;
			    	} catch (Exception e) {
			    		throw new PfscExtBusinessException("18000", "获取版本号失败！");
			    	}
			    	if (versionNo == null) {
			    		versionNo = 0; // 小值给予一个默认初始值
			    	}
					// versionNo never changes inside the loop, so every data entry and every temp
					// row share the same versionNum.
					for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
						Integer versionNum = versionNo+1;
						// One PO per data entry is refilled for each order detail and written by
						// insertSelective inside the inner loop, so each detail produces its own
						// temp row.
						ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
						for(PayReconciliationDetailVO payReconciliationDetailVO: reVO.getOrders()){
							logger.error("对象：" + payReconciliationDetailVO.toString());
							reconcilitionListTempPo.setVersionNo(versionNum);
							reconcilitionListTempPo.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
							reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
							reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());
							logger.error("获取金额：" + payReconciliationDetailVO.getOrderPrice());
							reconcilitionHisTempMapper.insertSelective(reconcilitionListTempPo);
						}
						list.add(reconcilitionListTempPo);
						// Set on every pass, but always to the same value, which the caller then
						// passes to a register endpoint.
						rspBo.setVersionNo(versionNum.toString());
					}
				}
				rspBo.setRespCode("0000");
				rspBo.setRespDesc("成功");
			}else{
				// Reached when the external reply is null, has no data list, or its first entry
				// has no orders.
				rspBo.setRespCode("18000");
				rspBo.setRespDesc("电商接口返回数据为空");
			}
		 }
		return rspBo;
	}
	
	/**
	 * Returns temp rows for a version: a blank version yields success with no rows, a blank
	 * isTempTable throws 18000, "1" reads and copies temp rows, and any other value yields 18000
	 * with an empty list.
	 */
	private ReconcilitionHisListRspBO queryReconcilitionHisListTo(ReconcilitionHisListRepBO reqBo) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询结算对账服务的实现类入参：版本号：" + reqBo.getVersionNo() + "是否临时表：" + reqBo.getIsTempTable());
		}
		ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
		UmcQryEnterpriseAccountDetailAbilityReqBO bo = new UmcQryEnterpriseAccountDetailAbilityReqBO();
		UmcQryEnterpriseAccountDetailAbilityRspBO returnBo = new UmcQryEnterpriseAccountDetailAbilityRspBO();
		// 入参版本号校验
		if (!StringUtils.hasText(reqBo.getVersionNo())) {
			rspBo.setRespCode("0000");
			rspBo.setRespDesc("成功");
			return rspBo;
		}
		// 是否临时表为空，抛异常
		if (!StringUtils.hasText(reqBo.getIsTempTable())) {
			throw new PfscExtBusinessException("18000", "是否临时表不能为空");
		}

		// 是否临时表为是，查询结算临时表数据
		if (IS_TEMP_YES.equals(reqBo.getIsTempTable())) {
			List<ReconcilitionHisTemp> reconcilitionHisTemp;
			try {
				// A non-numeric version fails inside this try and is reported as the query
				// failure.
				reconcilitionHisTemp = reconcilitionHisTempMapper
						.selectByVersionNo(Integer.valueOf(reqBo.getVersionNo()));
			} catch (Exception e) {
				logger.error("查询结算对账失败，版本号为：" + reqBo.getVersionNo(), e);
				throw new PfscExtBusinessException("18000", "查询结算对账失败");
			}
			List<ReconcilitionHisListVO> reconcilitionHisListVoList= new ArrayList<ReconcilitionHisListVO>();
			for(ReconcilitionHisTemp reconcilitionHisTemps : reconcilitionHisTemp){
				ReconcilitionHisListVO reconcilitionHisListVO = new ReconcilitionHisListVO();
				// Spring copies only properties that share a name and compatible type between the
				// temp row and the VO; others stay unset.
				BeanUtils.copyProperties(reconcilitionHisTemps, reconcilitionHisListVO);
				reconcilitionHisListVoList.add(reconcilitionHisListVO);
			}
			rspBo.setRespCode("0000");
			rspBo.setRespDesc("成功");
			rspBo.setRows(reconcilitionHisListVoList);
		} else {
			logger.error("是否临时表为空，版本号为：" + reqBo.getVersionNo());
			rspBo.setRespCode("18000");
			rspBo.setRespDesc("是否临时表不能为空");
			rspBo.setRows(new ArrayList<ReconcilitionHisListVO>());
		}
		return rspBo;
	}
	
	
	/**
	 *根据条件获取付款业务审核表的采购付款单数据
	 */
	private List<PayPurchaseOrderInfo> getOrderList(
			QueryPayPurchaseOrderInfoReqBO reqBO) {
		PayPurchaseOrderInfo payPurchaseOrder = new PayPurchaseOrderInfo();
		// Same-named fields of the request seed the filter; the lines below then override source,
		// units, supplier and purchaser.
		BeanUtils.copyProperties(reqBO, payPurchaseOrder);
		payPurchaseOrder.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		String busiModel = "";
		// "0" treats the company as the operating unit under TRADE_MODEL; any other value, null
		// included, treats it as the purchasing unit under MATCH_UP_MODEL.
		if("0".equals(reqBO.getIsProfessionalOrgExt())){
			//操作单位
			payPurchaseOrder.setOperUnitNo(reqBO.getCompanyId());
			busiModel = BusiModel.TRADE_MODEL.getCode();
		}else{
			//采购单位
			payPurchaseOrder.setPurchaseNo(reqBO.getCompanyId());
			busiModel = BusiModel.MATCH_UP_MODEL.getCode();
		}
		if (null != reqBO.getSupplierNo()) {
			payPurchaseOrder.setSupplierNo(reqBO.getSupplierNo());
		}
		// An activity id clears the business model to an empty string and skips the purchaser
		// filter; otherwise payModel "purchaser" restricts orders to the requesting user.
		if (reqBO.getActivityId() != null) {
			busiModel = "";
		} else {
			if (null != reqBO.getPayModel()
				 && "purchaser"
						.equals(reqBO.getPayModel())) {
					payPurchaseOrder.setPurchaserId(reqBO.getUserId());
			}
		}
		Long excludeOrg = null;
		// Only in the "0" case: an explicit purchase number becomes a filter, otherwise the
		// company id is sent as excludeOrg. For example company 7 with no purchase number gives
		// operating unit 7 and excludeOrg 7.
		if("0".equals(reqBO.getIsProfessionalOrgExt())){
			if(null != reqBO.getPurchaseNo()){
				payPurchaseOrder.setPurchaseNo(reqBO.getPurchaseNo());
			}else{
				excludeOrg = reqBO.getCompanyId();
			}
		}

		// The VO starts as a copy of the filter PO and then receives the date ranges, excludeOrg
		// and business model that the PO does not carry.
		PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
		BeanUtils.copyProperties(payPurchaseOrder, vo);
		vo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		vo.setOrderDateStart(reqBO.getOrderDateStart());
		vo.setOrderDateEnd(reqBO.getOrderDateEnd());
		vo.setRecvDateStart(reqBO.getRecvDateStart());
		vo.setRecvDateEnd(reqBO.getRecvDateEnd());
		vo.setExcludeOrg(excludeOrg);
		vo.setPurchaserId(payPurchaseOrder.getPurchaserId());
		//业务类型
		vo.setBusiModel(busiModel);
		// Each selected entry becomes a PO carrying only its order id and inspection id, narrowing
		// the mapper query to those orders.
		if(reqBO.getQueryPayPurchaseOrderInfoReqBOs() != null){
			List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new ArrayList<>();
			for(QueryPayPurchaseOrderInfoReqBO reqBO1 : reqBO.getQueryPayPurchaseOrderInfoReqBOs()){
				PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
				payPurchaseOrderInfo.setOrderId(reqBO1.getOrderId());
				payPurchaseOrderInfo.setInspectionId(reqBO1.getInspectionId());
				payPurchaseOrderInfos.add(payPurchaseOrderInfo);
			}
			vo.setPayPurchaseOrderInfos(payPurchaseOrderInfos);
		}
		return payPurchaseOrderInfoMapper
				.getListPageExcludePurchaseByJD(vo);
	}
	
	/**
	 * 点击取消对账，保存至结算临时表(适用于京东订单)
	 * @param reqBO
	 */
	@PostMapping("cancelReconclitionJD")
	public ReconcilitionHisListRspBO cancelReconclitionJD(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
		ReconcilitionHisListRspBO rspBO = new ReconcilitionHisListRspBO();
		// 入参的供应商ID校验
		if (null == reqBO.getSupplierNo()) {
			throw new PfscExtBusinessException("0001", "供应商ID必须输入");
		}
		// Every exception raised inside, including the version-sequence 18000 error, is logged and
		// replaced with code 0001 and the supplier-required message.
		try {
			
			DicDictionaryPO dic = new DicDictionaryPO();
			dic.setCode(reqBO.getSupplierNo().toString());
			dic.setPCode("SOURCE");
			DicDictionaryPO dicDictionaryPO = dicDictionaryMapper.getModelByCondition(dic);
			// Unlike cancelReconclition, the matched payment orders drive one external call per
			// order, not just a date range.
			List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = this.getOrderList(reqBO); 
			/* 为每次获取到的订单列表添加一个相同的批次号*/
			Integer versionNum = null;
			try {
				long version = versionSeq.nextId();
				versionNum = (int) version;
			} catch (Exception e) {
				throw new PfscExtBusinessException("18000", "获取版本号失败！");
			}
			if (versionNum == null) {
				versionNum = 0; // 小值给予一个默认初始值
			}
			Integer previousVersionNum = versionNum;
			// All rows of this call share this version, for example 42 when nextId gives 41.
			versionNum = versionNum + 1;	
			BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
			List<ReconcilitionListTempPo> list = new ArrayList<ReconcilitionListTempPo>();
			for(PayPurchaseOrderInfo payPurchaseOrderInfo:payPurchaseOrderInfoPOs){
				BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
				busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
				busiGetReconciliationDataServiceReqBO.setSupplierId(reqBO.getSupplierNo());
				busiGetReconciliationDataServiceReqBO.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());

				// Only MATCH_UP_MODEL orders add their org id to the external request; blank or
				// other models send the request without it.
				String busiModel = payPurchaseOrderInfo.getBusiModel();
				if(null != busiModel && !"".equals(busiModel)){
					if(BusiModel.MATCH_UP_MODEL.getCode().equals(payPurchaseOrderInfo.getBusiModel())){
						busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
					}
				}

				busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
				//获取的数据非空
				if(busiGetReconciliationDataServiceRspBO.getDataList() != null
						&& busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null
						&& busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null
						&& busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0 ){	        	
					for(PayReconciliationDetailVO payReconciliationDetailVO: busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders()){
						// A fresh PO per detail is collected into one list, so three orders with
						// two details each give six temp rows under one version.
						ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
						reconcilitionListTempPo.setVersionNo(versionNum);
						reconcilitionListTempPo.setSupplierName(dicDictionaryPO == null ? null : dicDictionaryPO.getDescrip());
						reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
						reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());

						logger.error("对象：" + reconcilitionListTempPo.toString());
						list.add(reconcilitionListTempPo);
					}

				}
			}
			// An empty list skips the insert, but the version number and success code are still
			// returned.
			if(!list.isEmpty()){
				insertHisTempBatch(list);
			}
			
			rspBO.setVersionNo(versionNum.toString());
			rspBO.setRespCode("0000");
			rspBO.setRespDesc("成功");
		} catch (Exception e) {
			logger.error("获取对账数据失败：", e);
			throw new PfscExtBusinessException("0001", "供应商ID必须输入");
		}		
		return rspBO;
	}
	
	/**
	 *对账接口（京东订单适用）
	 * 
	 * @param reqBO
	 */
	@PostMapping("registerReconcilitionJD")
	public BusiReconcilitionRspBO registerReconcilitionJD(@RequestBody BusiReconcilitionRepBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("结算对账服务的实现类入参：" + reqBO.getVersionNo());
		}
		BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();
		// 入参版本号校验
		if (!StringUtils.hasText(reqBO.getVersionNo())) {
			rspBO.setRespCode("18000");
			rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
			return rspBO;
		}
		// Never assigned, so the JD mappers below always get null purchase number, purchaser id
		// and business model.
		Long purchaseNo = null;
		Long purchaserId = null;
		String busiModel = null;
		try {
	   		List<ReconciliationSup> reconciliationSups = new ArrayList<ReconciliationSup>();
			// Same staging check as registerReconcilition: no temp rows for the version answers
			// 18000 before any write.
			List<ReconcilitionHisTemp> listTemp = reconcilitionHisTempMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
			if(CollectionUtils.isEmpty(listTemp)){
				rspBO.setRespCode("18000");
				rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
				return rspBO;
			}
			//记录供应商对账时间
			ReconciliationSup reconciliationSup = new ReconciliationSup();
			reconciliationSup.setReconciliationDate(new Date());
			reconciliationSup.setSupplierName(listTemp.get(0).getSupplierName());
			reconciliationSup.setUserName(reqBO.getName());
			reconciliationSup.setVersionNo(Integer.valueOf(reqBO.getVersionNo()));
			reconciliationSups.add(reconciliationSup);
			if(reconciliationSups.size() > 0){
				insertHisSupBatch(reconciliationSups);
			}
		} catch (Exception e) {
			logger.error("添加结算供应商对账记录失败，版本号为：" + reqBO.getVersionNo(), e);
			throw new PfscExtBusinessException("18000",
					"添加结算供应商对账记录失败");
		}
		// 根据版本号查询对账记录，已有记录时不再重复入库
		List<ReconcilitionHis> reconcilitionHis;
		try {
			reconcilitionHis = reconcilitionHisMapper
					.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
		} catch (Exception e) {
			logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
			throw new PfscExtBusinessException("18000", "查询结算对账失败");
		}
		
		// 金额一致已对账
		try {
			// Both inserts run only on the first run for this version; the two calls differ only
			// in the fifth argument (2 then 4), whose meaning lies in the mapper, and the user
			// column comes from getUsername, not getName.
			if (CollectionUtils.isEmpty(reconcilitionHis)) {
				reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AGREEMENT.getCode(),
						reqBO.getUsername(), 2, purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel,
						purchaserId);
				reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.AGREEMENT.getCode(),
						reqBO.getUsername(), 4, purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel,
						purchaserId);
			}
		} catch (Exception e) {
			logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
					e);
			throw new PfscExtBusinessException("18000", "金额一致结算对账失败");
		}
		// 金额一致，更新付款业务审核表
		try {
			// Status updates sit outside the first-run check, so a repeated call for the same
			// version re-runs the select and update.
			List<String> orderId = payPurchaseOrderInfoMapper
					.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
							ReconciliationStatus.AGREEMENT.getCode());
			if (!CollectionUtils.isEmpty(orderId)) {
				payPurchaseOrderInfoMapper.updateReconciliation(orderId,
						ReconciliationStatus.AGREEMENT.getCode());
			}
		} catch (Exception e) {
			logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
					e);
			throw new PfscExtBusinessException("18000",
					"金额一致结算对账更新状态失败");
		}
		// 金额不一致已对账
		try {
			// The disagreement pair follows the same pattern with fifth arguments 1 and 3.
			if (CollectionUtils.isEmpty(reconcilitionHis)) {
				reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.DISAGREEMENT.getCode(),
						reqBO.getUsername(), 1, purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel,
						purchaserId);
				reconcilitionHisMapper.insertAccountByJD(Integer.valueOf(reqBO.getVersionNo()),
						OrderStatus.AFTER_SALE.getCode(),
						ReconciliationStatus.DISAGREEMENT.getCode(),
						reqBO.getUsername(), 3, purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel,
						purchaserId);
			}
			
		} catch (Exception e) {
			logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
					e);
			throw new PfscExtBusinessException("18000", "金额不一致结算对账失败");
		}
		// 金额不一致，更新付款业务审核表
		try {
			List<String> orderId = payPurchaseOrderInfoMapper
					.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()),
							ReconciliationStatus.DISAGREEMENT.getCode());
			if (!CollectionUtils.isEmpty(orderId)) {
				payPurchaseOrderInfoMapper.updateReconciliation(orderId,
						ReconciliationStatus.DISAGREEMENT.getCode());
			}
		} catch (Exception e) {
			logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(),
					e);
			throw new PfscExtBusinessException("18000",
					"金额不一致结算对账更新状态失败");
		}
			// 商城未验收订单
			List<ReconcilitionHis> nonacceptanceList = reconcilitionHisMapper
					.selectNonacceptance(Integer.valueOf(reqBO
									.getVersionNo()),
							ReconciliationStatus.NON_ACCEPTANCE.getCode(),purchaseNo,reqBO.getQueryPayPurchaseOrderInfoReqBOs(),busiModel);
			// Unlike registerReconcilition, the rows get no purchase number or user name here, and
			// no after-sale insert follows.
			if (CollectionUtils.isEmpty(reconcilitionHis) && null != nonacceptanceList
					&& !nonacceptanceList.isEmpty()) {
				List<String> extOrderIdList = new LinkedList<String>();
				for (ReconcilitionHis rechis : nonacceptanceList) {
					extOrderIdList.add(rechis.getExtOrderId());
				}
				Set<String> middleLinkedHashSet=new LinkedHashSet<>(extOrderIdList);
				List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet);
				// A null reply aborts with 18000 after the agreement and disagreement stages have
				// written their rows.
				FscUnacceptedOrderInfoBO unacceptedOrder=orderService.getUnacceptedOrder(afterHashSetList);
				if (null == unacceptedOrder) {
					logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
					throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
				}else{
					logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");

					Map<String, String> orderIdMap = unacceptedOrder.getOrderIdMap();
					Map<String, Date> createTimeMap = unacceptedOrder.getCreateTimeMap();
					Map<String, Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();
					Map<String, String> supplierNameMap = unacceptedOrder.getSupplierNameMap();
					Map<String, Long> companyIdMap = unacceptedOrder.getCompanyIdMap();
					for (ReconcilitionHis reconhis : nonacceptanceList) {
						reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
						reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
						reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
						reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
						reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
					}
					try {
						reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);
					} catch (Exception e) {
						logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
						throw new PfscExtBusinessException("18000", "商城未验收结算对账失败");
					}
				}
			}
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		// Success is returned on repeated runs as well, echoing the parsed version as the batch
		// number.
		rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));
		return rspBO;

	}
	
	/**
	 * 取消对账 (活动使用)
	 * @param queryPayPurchaseOrderInfoReqBO
	 */
	@PostMapping("cancelActiviceReconclition")
	public ReconcilitionHisListRspBO cancelActiviceReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO) {
		// Unlike the other cancel endpoints, the date range comes straight from the request
		// instead of matched payment orders.
		logger.debug("入参"+queryPayPurchaseOrderInfoReqBO);
		ReconcilitionHisListRspBO rspBo = new ReconcilitionHisListRspBO();
		//获取结算临时表数据
		BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = new BusiGetReconciliationDataServiceRspBO();
		BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();
		recBO.setSupplierId(queryPayPurchaseOrderInfoReqBO.getSupplierNo());
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		// Order date start and end, company id and supplier number must be non-null, since each is
		// formatted or turned into a string directly.
		recBO.setStartDate(sd.format(queryPayPurchaseOrderInfoReqBO.getOrderDateStart()));
		recBO.setEndDate(sd.format(queryPayPurchaseOrderInfoReqBO.getOrderDateEnd()));
		recBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId().toString());
		DicDictionaryPO dic = new DicDictionaryPO();
		dic.setCode(queryPayPurchaseOrderInfoReqBO.getSupplierNo().toString());
		// Supplier name is taken from the request rather than the SOURCE dictionary, and it goes
		// both to the external request and to each temp row.
		recBO.setSupplierName(queryPayPurchaseOrderInfoReqBO.getSupplierName());
		busiGetReconciliationDataServiceRspBO = busiGetReconciliationDataService.getReconciliationData(recBO);
        //获取的数据非空的情况
		if(busiGetReconciliationDataServiceRspBO != null 
				&& busiGetReconciliationDataServiceRspBO.getDataList() != null
				&& busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() != 0){	        	
			ReconcilitionDetailImportRedisAddItemReqBO reconcilitionDetailImportRedisAddItemReqBO = new ReconcilitionDetailImportRedisAddItemReqBO();
			List<ReconcilitionListTempPo> list = new ArrayList<ReconcilitionListTempPo>();
			if(busiGetReconciliationDataServiceRspBO.getDataList().size() != 0){
				//为每次获取到的订单列表添加一个相同的批次号
				Integer versionNo = null;
		    	try {
		    		// Sequence failures become 18000; the stored version is the returned value
		    		// plus one.
		    		long version = versionSeq.nextId();
		    		versionNo = (int) version;
		    	} catch (Exception e) {
		    		throw new PfscExtBusinessException("18000", "获取版本号失败！");
		    	}
		    	if (versionNo == null) {
		    		versionNo = 0; // 小值给予一个默认初始值
		    	}
				// Each data entry's orders are collected, batch-inserted, and then cleared, so
				// rows of one entry are written before the next entry is read; all entries share
				// versionNo plus one.
				for (BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
					Integer versionNum = versionNo+1;
					for(PayReconciliationDetailVO payReconciliationDetailVO: reVO.getOrders()){
						ReconcilitionListTempPo reconcilitionListTempPo = new ReconcilitionListTempPo();
						logger.error("对象：" + payReconciliationDetailVO.toString());
						reconcilitionListTempPo.setVersionNo(versionNum);
						reconcilitionListTempPo.setSupplierName(queryPayPurchaseOrderInfoReqBO.getSupplierName());
						reconcilitionListTempPo.setExtOrderId(payReconciliationDetailVO.getOrderId());
						reconcilitionListTempPo.setOutAmt(payReconciliationDetailVO.getOrderPrice());
						logger.error("获取金额：" + payReconciliationDetailVO.getOrderPrice());
						list.add(reconcilitionListTempPo);
					}
					if(!list.isEmpty()){
						insertHisTempBatch(list);
						list.clear();
					}
					rspBo.setVersionNo(versionNum.toString());
				}
			}
			rspBo.setRespCode("0000");
			rspBo.setRespDesc("成功");
		}else{
			rspBo.setRespCode("18000");
			rspBo.setRespDesc("电商接口返回数据为空");
		}
		return rspBo;
	}
	
	//结算临时表
	private void insertHisTempBatch(List<ReconcilitionListTempPo> list) {
		// Chunk size used for splitting: lists of at most 1000 rows go in one insert.
		int pointsDataLimit = 1000; //限制条数 
		int size = list.size();
		//判断是否有必要分批
		if(pointsDataLimit < size){
		   int  part = size/pointsDataLimit;  //分批数
		   for (int i = 0; i < part; i++) {
			    //打印一下入参的条数
				logger.error("带处理数量："+list.size());
				//1000条后 执行batch
				List<ReconcilitionListTempPo> baseVOList = new ArrayList<>(list.subList(0, pointsDataLimit));
				reconcilitionHisTempMapper.insertBatch(baseVOList);
				//剔除已经插入的记录
				list.subList(0, pointsDataLimit).clear();
			}
			//list中还有小于1000条的数据
			if(!list.isEmpty()){
				reconcilitionHisTempMapper.insertBatch(list);
			}
		}else{
		   //没有分批的
		   reconcilitionHisTempMapper.insertBatch(list);
		}
   }
	
	//对账供应商记录
	private void insertHisSupBatch(List<ReconciliationSup> list) {
		// Same chunking rule as insertHisTempBatch; the register endpoints pass a one-element
		// list, so only the single insert branch runs for them.
		int pointsDataLimit = 1000; //限制条数 
		int size = list.size();
		//判断是否有必要分批
		if(pointsDataLimit < size){
		   int  part = size/pointsDataLimit;  //分批数
		   for (int i = 0; i < part; i++) {
			    //打印一下入参的条数
				logger.error("带处理数量："+list.size());
				//1000条后 执行batch
				List<ReconciliationSup> baseVOList = new ArrayList<>(list.subList(0, pointsDataLimit));
				reconciliationSupMapper.insertBatch(baseVOList);
				//剔除已经插入的记录
				list.subList(0, pointsDataLimit).clear();
			}
			//list中还有小于1000条的数据
			if(!list.isEmpty()){
				reconciliationSupMapper.insertBatch(list);
			}
		}else{
		   //没有分批的
		   reconciliationSupMapper.insertBatch(list);
		}
   }
}
