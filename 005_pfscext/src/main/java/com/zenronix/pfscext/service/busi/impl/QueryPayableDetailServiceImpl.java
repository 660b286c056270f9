/*
 * Returns one page of payable detail rows that match the request. A source is required, and the
 * operating company is resolved before the query runs. The sort clause is either a fixed
 * descending payable number or the caller's sort name and order after an injection check. Each
 * fetched record is copied into a row and given status, source and pay type descriptions,
 * supplier, operator, department and branch names, and a full-payment flag. Paging totals are read
 * back from the page object that was passed to the mapper query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayableDetailService;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Title : QueryPayableDetailService
 * Description:queryPayableDetail ：应付明细表查询业务服务
 */
public class QueryPayableDetailServiceImpl implements QueryPayableDetailService {
	private static final Logger logger = LoggerFactory.getLogger(QueryPayableDetailServiceImpl.class);

	@Autowired
	private PayableDetailMapper payableDetailMapper;

	// 枚举取值描述服务
	@Autowired
	private EnumsService enumsService;
	// 机构查询服务
	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private OrderService orderService;

	@Override
	public PfscExtRspPageBaseBO<PayableDetailBO> queryListPage(QueryPayableDetailReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询预付应付服务入参：" + reqBO.toString());
		}
		// A null or empty source is rejected with code 18000 before any other work.
		if(StringUtils.isEmpty(reqBO.getSource()) || reqBO.getSource() == null){
			throw new PfscExtBusinessException("18000", "应付列表查询业务服务-来源[source]不能为空");
		}
		// The company id in the request is replaced with the value resolved from the operating
		// unit number and the original company id. The changed request is what the mapper query
		// receives.
		Long operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(),reqBO.getCompanyId(), false);
		reqBO.setCompanyId(operUnitNo);
		// 返回
		PfscExtRspPageBaseBO<PayableDetailBO> rspPageBO = new PfscExtRspPageBaseBO<PayableDetailBO>();
		// 校验排序字段是否含有注入字段攻击
		String orderBy = null;
		// If either the sort name or the sort order is empty, both are ignored and the default
		// order is used.
		if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
			// 按应付编号倒序排列
			orderBy = " PAYABLE_NO desc";
		} else {
			//是否含有注入字段攻击
			if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName())
					|| AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
				logger.error("您发送请求中的参数中含有非法字符");
				throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
			} else {
				// For example, sort name PAYABLE_AMT and order asc give "PAYABLE_AMT asc", which
				// is passed as is to the mapper as the order clause.
				orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
			}
		}
		// 分页
		Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
		// 查询数据库
		List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListPageByTerms(reqBO, page, orderBy);
		// Stays empty when the query returns no records, so the response then carries an empty row
		// list alongside the page totals.
		List<PayableDetailBO> payableDetailBOs = new LinkedList<PayableDetailBO>();
		Set<Long> purchaseOrderIdsSet = null;
		if (!CollectionUtils.isEmpty(payableDetailPOs)) {
			purchaseOrderIdsSet = new HashSet<Long>();
			for (PayableDetailPO payableDetailPO : payableDetailPOs) {
				String payTypeStr = payableDetailPO.getPayType();
				// 数据库表记录的基础信息
				PayableDetailBO singleDetail = new PayableDetailBO();
				// Copies same-named properties from the record into the row. The order id is then
				// set separately as a string made from the record's Long order id.
				BeanUtils.copyProperties(payableDetailPO, singleDetail);
				// 采购订单号将其单独存出
				singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));
				// Only non-null order ids are collected, and each distinct order id is kept once.
				if (payableDetailPO.getOrderId() != null) {
					purchaseOrderIdsSet.add(payableDetailPO.getOrderId());
				}
				// 获得各描述字段
				// 枚举类处理
				PayableStatus payableEnum = PayableStatus.getInstance(singleDetail.getPayableStatus());
				singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));
				OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
				singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));
				String supplierStr = organizationInfoService.querySupplierName(singleDetail.getSupplierId());
				singleDetail.setSupplierStr(supplierStr);
				// 经办人姓名
				String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
				singleDetail.setOperatorStr(orgNameStr);
				// 付款类型
				PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
				// The same pay type description is stored in two row fields, payTypeStr and
				// payTypeName.
				singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
				// 付款类型名称
				singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));
				// 专业分部描述
				singleDetail.setProfessionalDepartDescr(
						organizationInfoService.queryOrgName(singleDetail.getProfessionalDepartId()));
				// 服务机构描述
				singleDetail.setServiceDepartDescr(
						organizationInfoService.queryServiceDepartName(singleDetail.getServiceDepartId()));
				// 分公司
				singleDetail.setBranchCompanyName(organizationInfoService.queryOrgName(payableDetailPO.getBranchCompany()));
				// 全额付款标志：已付金额与待付金额之和不小于应付金额时为Y
				BigDecimal totAmt = singleDetail.getPayableAmt();
				BigDecimal paidAmt = singleDetail.getPaidAmt().add(singleDetail.getPendingAmt());
				// Worked example: payable 100, paid 60 and pending 40 sum to 100, compareTo
				// returns 0 and the flag is Y. With pending 30 the sum is 90, the comparison is
				// positive and the flag is N. Paid and pending must be non-null, or add throws.
				if (totAmt.compareTo(paidAmt) <= 0) {
					singleDetail.setAllInPaying("Y");
				} else {
					singleDetail.setAllInPaying("N");
				}
				//根据订单id获取发票信息
				SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(payableDetailPO.getOrderId());
				// A sale order lookup and a receive detail lookup run for every record on the
				// page, so each row costs these extra service calls.
				SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
				saleOrderInfoVO.setSource(payableDetailPO.getSource());
				saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
				
				saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
				orderService.obtainReceiveDetail(saleOrderInfoVO);
				
				payableDetailBOs.add(singleDetail);
			}
		}

		// Total count, total pages and current page number are read from the page object after the
		// query has run.
		rspPageBO.setRows(payableDetailBOs);

		// 记录总数
		rspPageBO.setRecordsTotal(page.getTotalCount());
		// 总页数
		rspPageBO.setTotal(page.getTotalPages());
		// 当前页码
		rspPageBO.setPageNo(page.getPageNo());
		return rspPageBO;
	}
}
