/*
 * Lists electric-market purchase orders that have not yet been applied for invoicing, for one
 * purchaser and supplier, one page at a time, together with an overall order amount. queryListPage
 * validates the request, fixes the source, status and purchaser filters, and builds and checks a
 * sort clause. It then runs the paged query and a summing query over the same
 * PayPurchaseOrderInfoVO. Each returned order gets its items by order id and a status description.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoForPurchaseOrgService;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoForPurchaseOrgReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoForPurchaseOrgRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryPayPurchaseOrderInfoForPurchaseOrgServiceImpl implements QueryPayPurchaseOrderInfoForPurchaseOrgService {

	private static final Logger logger = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoForPurchaseOrgServiceImpl.class);
	/**
	 * Accepts a bare column or one qualified name such as "t.ORDER_DATE"; spaces, commas, brackets
	 * or a second dot make it fail.
	 */
	private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("^[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?$");
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private EnumsService enumsService;

	@Override
	public QueryPayPurchaseOrderInfoForPurchaseOrgRspBO queryListPage(QueryPayPurchaseOrderInfoForPurchaseOrgReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("开票待申请查询业务服务入参：" + reqBO.toString());
		}
		// orderDateEnd, companyId and supplierNo are required; orderDateStart may be null.
		if (reqBO.getOrderDateEnd() == null) {
			throw new PfscExtBusinessException("0001", "开票待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
		}
		if (reqBO.getCompanyId() == null) {
			throw new PfscExtBusinessException("0001", "开票待申请查询业务服务-运营商编号[companyId]不能为空");
		}
		if (reqBO.getSupplierNo() == null) {
			throw new PfscExtBusinessException("0001", "开票待申请查询业务服务-供应商[supplierNo]不能为空");
		}

		QueryPayPurchaseOrderInfoForPurchaseOrgRspBO rspBO = new QueryPayPurchaseOrderInfoForPurchaseOrgRspBO();
		PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
		BeanUtils.copyProperties(reqBO, payPurchaseOrderInfo);
		payPurchaseOrderInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		payPurchaseOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
		// The caller's companyId becomes the purchaseNo filter, and source and status are forced
		// after the copy, so any request values copied into them are replaced.
		payPurchaseOrderInfo.setPurchaseNo(reqBO.getCompanyId());
		if (reqBO.getPurchaseOrderCode() != null) {
			payPurchaseOrderInfo.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
		}
		if (reqBO.getSupplierNo() != null) {
			payPurchaseOrderInfo.setSupplierNo(reqBO.getSupplierNo());
		}

		// 排序
		String orderBy = null;
		// isEmpty treats only null and "" as empty. A blank sortName such as "  " therefore goes
		// to the else branch, trims to "", fails the pattern and raises the error instead of using
		// the default.
		if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
			orderBy = "ORDER_DATE,ORDER_ID desc";//默认按订单日期升序，订单号降序
		}else {
			String sortName = reqBO.getSortName().trim();
			String sortOrder = reqBO.getSortOrder().trim();
			// sqlValidate must return false for both values, the column must match
			// SORT_COLUMN_PATTERN, and the direction must be asc or desc in any letter case. For
			// example, "ORDER_DATE" with "DESC" gives "ORDER_DATE DESC".
			if(AntiSqlInjectionManage.sqlValidate(sortName)||AntiSqlInjectionManage.sqlValidate(sortOrder)
					|| !SORT_COLUMN_PATTERN.matcher(sortName).matches()
					|| !("asc".equalsIgnoreCase(sortOrder) || "desc".equalsIgnoreCase(sortOrder))){
				logger.error("您发送请求中的参数中含有非法字符");
				throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
			}
			orderBy = sortName + " " + sortOrder;
		}
		
		Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
		List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();
		PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
		// The VO is built from the filled PO, so it carries the fixed filters; the date range and
		// sort clause are added only to the VO.
		BeanUtils.copyProperties(payPurchaseOrderInfo, vo);
		vo.setOrderDateStart(reqBO.getOrderDateStart());
		vo.setOrderDateEnd(reqBO.getOrderDateEnd());
		vo.setOrderBy(orderBy);
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPageExcludePurchase(vo,
				page);
		for (PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
			PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
			BeanUtils.copyProperties(singlePO, singleBO);
			singleBO.setParentOrderId(String.valueOf(singlePO.getParentOrderId()));
			singleBO.setOrderId(String.valueOf(singlePO.getOrderId()));
			singleBO.setInspectionId(String.valueOf(singlePO.getInspectionId()));
			List<PayItemInfoExtVO> itemVOList = new LinkedList<>();
			// Items are fetched by order id alone, one query per order on the page.
			List<PayItemInfo> itemList = payItemInfoMapper.selectByOrderId(singlePO.getOrderId());
			for (PayItemInfo singleItem : itemList) {
				PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
				BeanUtils.copyProperties(singleItem, sinleItemVO);
				sinleItemVO.setSeq(String.valueOf(singleItem.getSeq()));
				itemVOList.add(sinleItemVO);
			}
			singleBO.setItemInfos(itemVOList);
			OrderStatus orderStatusEnum = OrderStatus.getInstance(singleBO.getOrderStatus());
			singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
			boList.add(singleBO);
		}
		// The summing query gets the same VO but no page object, and its result replaces the PO
		// variable; only its orderAmt reaches the reply as totalAmt.
		payPurchaseOrderInfo  = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);
		rspBO.setRows(boList);
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		rspBO.setTotalAmt(payPurchaseOrderInfo.getOrderAmt());//订单总金额
		return rspBO;
	}

}
