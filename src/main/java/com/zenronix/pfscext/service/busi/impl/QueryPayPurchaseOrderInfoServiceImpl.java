/*
 * Serves a paged query for orders awaiting an invoice-notification application and returns one
 * page of rows with totals and reconciliation counts. The request is checked, then mapped into a
 * PayPurchaseOrderInfo filter whose buyer, supplier, operator and business-model fields depend on
 * isProfessionalOrgExt, and copied into a PayPurchaseOrderInfoVO with date, amount, sort and
 * exclusion criteria. The page query's orders drive two batch lookups: item lines by inspection id
 * and account names by purchase project id, both joined back onto each row with enum descriptions.
 * The same VO then feeds four aggregate calls, with its reconciliation status changed between
 * them.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @function 开票通知待申请
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoService")
public class QueryPayPurchaseOrderInfoServiceImpl implements QueryPayPurchaseOrderInfoService {

	private static final Logger LOGGER = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoServiceImpl.class);

	/**
	 * Set only by the constructor; the other two collaborators below are field-injected.
	 */
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	private PayItemInfoMapper payItemInfoMapper;
	private EnumsService enumsService;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

	@Autowired
	public QueryPayPurchaseOrderInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
			PayItemInfoMapper payItemInfoMapper, EnumsService enumsService) {
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.payItemInfoMapper = payItemInfoMapper;
		this.enumsService = enumsService;
	}

	/**
	 * Builds the filter, runs the page query, enriches each row, then runs the aggregates, so the
	 * aggregates reuse the VO's final filter apart from the status each one sets.
	 */
	@Override
	@PostMapping("queryListPage")
	public QueryPayPurchaseOrderInfoRspBO queryListPage(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("开票通知待申请查询业务服务入参：" + reqBO.toString());
		}
		//校验必须项
		if (null == reqBO.getOrderDateEnd()) {
			throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
		}
		if(null == reqBO.getCompanyId() ){
			throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-运营商编号[companyId]不能为空");
		}
		if(null == reqBO.getSource() ){
			throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-来源[source]不能为空");
		}
		// Selects which filter column receives companyId: "0" sets operUnitNo with the trade
		// model, "1" sets purchaseNo with the match-up model, "2" sets supplierNo from supId with
		// the match-up model, and any other value leaves those fields as copied from the request.
		String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
		QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();
		PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
		// Same-named properties are copied; source is then set explicitly as a String via
		// String.valueOf.
		BeanUtils.copyProperties(reqBO, payPurchaseOrderInfo);
		payPurchaseOrderInfo.setSource(String.valueOf(reqBO.getSource()));
		if(null != reqBO.getSupplierNo()){
			payPurchaseOrderInfo.setSupplierNo(reqBO.getSupplierNo());
		}
		// 账户模式
		if ("0".equals(isProfessionalOrgExt)) {
			//运营商账户
			payPurchaseOrderInfo.setOperUnitNo(reqBO.getCompanyId());
			payPurchaseOrderInfo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
		} else if ("1".equals(isProfessionalOrgExt)) {
			//平台账户
			payPurchaseOrderInfo.setPurchaseNo(reqBO.getCompanyId());
			//平台模式
			payPurchaseOrderInfo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
		}else if("2".equals(isProfessionalOrgExt)){
			// 供应商模式
			payPurchaseOrderInfo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
			// In supplier mode supId overwrites any supplierNo copied above, and purchaseId is
			// cleared so no buyer id reaches the filter.
			payPurchaseOrderInfo.setSupplierNo(reqBO.getSupId());
			payPurchaseOrderInfo.setPurchaseId(null);
		}
		//平台运营商
		Long excludeOrg  = null;
		// In operator mode an explicit purchaseNo narrows the filter; otherwise the operator's own
		// id is passed as excludeOrg, e.g. companyId 100 with no purchaseNo gives excludeOrg 100.
		if ("0".equals(isProfessionalOrgExt)){
			if(null != reqBO.getPurchaseNo()){
				payPurchaseOrderInfo.setPurchaseNo(reqBO.getPurchaseNo());
			}else{
				excludeOrg = reqBO.getCompanyId();
			}
		}

		//防止sql注入的拼接
		String orderBy;
		// A custom sort needs both sortName and sortOrder; if either is empty the default order is
		// used.
		if(!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())){
			//字段排序传值之前，先去验证是否有非法字符串
			if(AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
				//如果真的有非法字符串，则抛出异常
				LOGGER.error("您发送请求的参数中含有非法字符");
				// Rejects the request with code 18000 when sqlValidate flags either sort value,
				// before it is concatenated into the ORDER BY text.
				throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
			}
			// For example sortName "t.ORDER_AMT" and sortOrder "ASC" give "t.ORDER_AMT ASC".
			orderBy = reqBO.getSortName() + " " +reqBO.getSortOrder();
		}else{
			//默认排序
			orderBy = "t.ORDER_DATE DESC";
		}

		// The mapper fills this page's totals, which are read when the response is built.
		Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();
		PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
		// Carries over the mode-dependent filter fields built above.
		BeanUtils.copyProperties(payPurchaseOrderInfo, vo);
		vo.setOrderDateStart(reqBO.getOrderDateStart());
		vo.setOrderDateEnd(reqBO.getOrderDateEnd());
		vo.setRecvDateStart(reqBO.getRecvDateStart());
		vo.setRecvDateEnd(reqBO.getRecvDateEnd());
		vo.setExcludeOrg(excludeOrg);
		vo.setInspectionIds(reqBO.getInsepectionIds());
		vo.setOrderBy(orderBy);
		// Amount bounds arrive as text; a non-numeric value makes the BigDecimal constructor throw
		// NumberFormatException.
		if(StringUtils.isNotEmpty(reqBO.getMinOrderAmt())){
			vo.setMinOrderAmt(new BigDecimal(reqBO.getMinOrderAmt()));
		}
		if(StringUtils.isNotEmpty(reqBO.getMaxOrderAmt())){
			vo.setMaxOrderAmt(new BigDecimal(reqBO.getMaxOrderAmt()));
		}
		if(!CollectionUtils.isEmpty(reqBO.getInsepectionIds())){
			vo.setInspectionIds(reqBO.getInsepectionIds());
		}
		// A non-empty busiModel in the request replaces the one chosen by account mode.
		if(reqBO.getBusiModel() != null && !"".equals(reqBO.getBusiModel())){
			vo.setBusiModel(reqBO.getBusiModel());
		}

		//发起查询
		vo.setSource(String.valueOf(reqBO.getSource()));
		LOGGER.debug("开票通知发起查询入参：" + vo.toString());
		// Returns only the rows of the requested page.
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPageExcludePurchase(vo, page);
		List<Long> inspectionIds = new ArrayList<>();
		List<Long> accountIds = new ArrayList<>();
		// Ids are collected as they are, so duplicates and nulls from the page reach the batch
		// lookups unchanged.
		if(!CollectionUtils.isEmpty(payPurchaseOrderInfoPOs)){
			payPurchaseOrderInfoPOs.forEach(payPurOrderInfo->{
				inspectionIds.add(payPurOrderInfo.getInspectionId());
				accountIds.add(payPurOrderInfo.getPurchaseProjectId());
			});
			// itemMap groups item lines by inspection id; accountMap maps account id to account
			// name.
			Map<Long, List<PayItemInfoExtVO>> itemMap = new HashMap<>();
			Map<Long, String> accountMap = new HashMap<>();
			if(!CollectionUtils.isEmpty(inspectionIds)){
				// One batch query fetches the items for every order on the page rather than one
				// query per order.
				List<PayItemInfo> payItemInfos = payItemInfoMapper.selectByInspectionIds(inspectionIds);
				if(!CollectionUtils.isEmpty(payItemInfos)){
					for (PayItemInfo payItemInfo : payItemInfos) {
						PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
						BeanUtils.copyProperties(payItemInfo, sinleItemVO);
						// 将响应依赖Long转成String类型
						sinleItemVO.setSeq(FscCommonUtils.long2String(payItemInfo.getSeq()));
						//去除末尾的0,可能变成科学计数法
						sinleItemVO.setQuantity(null == payItemInfo.getQuantity() ? null : payItemInfo.getQuantity().stripTrailingZeros());
						sinleItemVO.setQuantitySale(null == payItemInfo.getQuantitySale() ? null : payItemInfo.getQuantitySale().stripTrailingZeros());
						// The first item of an inspection creates its list; later items append in
						// the order the mapper returned them.
						if(null == itemMap.get(payItemInfo.getInspectionId())){
							List<PayItemInfoExtVO> payItemInfoExtVOS = new ArrayList<>();
							payItemInfoExtVOS.add(sinleItemVO);
							itemMap.put(payItemInfo.getInspectionId(), payItemInfoExtVOS);
						}else{
							itemMap.get(payItemInfo.getInspectionId()).add(sinleItemVO);
						}
					}
				}
			}
			if(!CollectionUtils.isEmpty(accountIds)){
				UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
				umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
				// One remote call resolves every collected account id; if two rows share an
				// accountId, the later name wins in accountMap.
				UmcQryEnterpriseAccountListNoPageAbilityRspBO umcQryEnterpriseAccountListNoPageAbilityRspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
				if(!CollectionUtils.isEmpty(umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows())){
					umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows().forEach(umcEnterpriseAccountAbilityBO->{
						accountMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
					});
				}
			}
			// Rows are built in the page query's order.
			for (PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
				PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
				BeanUtils.copyProperties(singlePO, singleBO);
				// 将响应依赖Long转成String类型
				singleBO.setParentOrderId(FscCommonUtils.long2String(singlePO.getParentOrderId()));
				singleBO.setOrderId(FscCommonUtils.long2String(singlePO.getOrderId()));
				singleBO.setInspectionId(FscCommonUtils.long2String(singlePO.getInspectionId()));
				// An order with no item lines gets null here, not an empty list.
				singleBO.setItemInfos(itemMap.get(singlePO.getInspectionId()));
				singleBO.setPurchaseProjectName(accountMap.get(singlePO.getPurchaseProjectId()));
				//订单状态，往来对账状态，采购方式中文描述
				OrderStatus orderStatusEnum = OrderStatus.getInstance(singleBO.getOrderStatus());
				singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
				ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(singleBO.getReconcilitionStatus());
				singleBO.setReconcilitionStatusStr(enumsService.getDescr(reconciliationStatus));
				PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(singleBO.getPurchaseSaleType());
				singleBO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
				// When a project id is present, the name from organizationInfoService replaces the
				// one taken from accountMap.
				if(singleBO.getPurchaseProjectId() != null){
					//封装返回项目名称
					singleBO.setPurchaseProjectName(organizationInfoService.queryProjectName(singleBO.getPurchaseProjectId()).getAccountName());
				}
				boList.add(singleBO);
			}
		}
		//总订单金额，可用金额的总金额
		payPurchaseOrderInfo = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);
		//对账成功笔数
		vo.setReconcilitionStatus("1");
		PayPurchaseOrderInfo payPurchaseOrderInfoSame = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);
		// A null aggregate leaves the matching count unset in the response.
		if (payPurchaseOrderInfoSame != null) {
			rspBO.setReconOkCount(payPurchaseOrderInfoSame.getOrderCount());
		}
		//对账不一致笔数
		vo.setReconcilitionStatus("2");
		PayPurchaseOrderInfo payPurchaseOrderInfoDiff = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);
		if (payPurchaseOrderInfoDiff != null) {
			rspBO.setReconDiffCount(payPurchaseOrderInfoDiff.getOrderCount());
		}
		//未对账笔数
		vo.setReconcilitionStatus("0");
		PayPurchaseOrderInfo payPurchaseOrderInfoFail = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);
		if (payPurchaseOrderInfoFail != null) {
			rspBO.setReconFailCount(payPurchaseOrderInfoFail.getOrderCount());
		}
		rspBO.setRows(boList);
		// Record and page totals come from the Page object filled by the page query.
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		// Totals come from the first aggregate, not from the rows of this page.
		rspBO.setTotalAmt(payPurchaseOrderInfo.getOrderAmt());
		rspBO.setExtAvailableAmt(payPurchaseOrderInfo.getExtAvailableAmt());
		return rspBO;
	}

}
