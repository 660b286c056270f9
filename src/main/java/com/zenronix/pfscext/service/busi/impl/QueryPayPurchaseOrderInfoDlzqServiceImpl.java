/*
 * Lists purchase orders still awaiting invoicing for a company, one page at a time, each with its
 * line items and display texts. queryListPage validates companyId and source, resolves the
 * operating unit and builds a PayPurchaseOrderInfoVO filter that holds a source list. It passes
 * that filter, the order-date range, the page and a sort clause to the order mapper. For each
 * returned order it loads the items by order and inspection id, joins each item's spec, model and
 * figure number, and fills in status, source, department and branch names through the enum and
 * organization services.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.OrderStatus2;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class QueryPayPurchaseOrderInfoDlzqServiceImpl implements QueryPayPurchaseOrderInfoDlzqService {

	private static final Logger logger = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoDlzqServiceImpl.class);
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	
	@Override
	public QueryPayPurchaseOrderInfoDlzqRspBO queryListPage(QueryPayPurchaseOrderInfoDlzqReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询待开票采购订单服务（电力专区等）入参：" + reqBO.toString());
		}
		
		// 运营商编号（公司）
		Long companyId = reqBO.getCompanyId();

		Long operUnitNo = reqBO.getOperUnitNo();

		// 入参校验
		if (companyId == null) {
			throw new PfscExtBusinessException("0001", "公司ID不能为空");
		}
		if (reqBO.getSource() == null) {
			throw new PfscExtBusinessException("0001", "来源不能为空");
		}
		
		// From here on the filter uses whatever BusinessUtils.judgeOperUnitNo returns for the
		// requested operUnitNo and companyId, not the raw request value.
		operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, companyId, false);
		
		QueryPayPurchaseOrderInfoDlzqRspBO rspBO = new QueryPayPurchaseOrderInfoDlzqRspBO();
		PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
		BeanUtils.copyProperties(reqBO, payPurchaseOrderInfoVO);
		String orderBy=null;

		List<String> sourceList = new ArrayList<String>();
		//询价来源的需要兼容询价和询价框架
		if(OrderSource.CONSULT_PRICE.getCode().equals(String.valueOf(reqBO.getSource()))){
			sourceList.add(OrderSource.CONSULT_PRICE.getCode());
			sourceList.add(OrderSource.CONSULT_PRICE_FRAME.getCode());
		}else{
			sourceList.add(String.valueOf(reqBO.getSource()));
		}
		// Clears the single source that copyProperties brought over, so the list is the only
		// source value handed to the mapper.
		payPurchaseOrderInfoVO.setSource(null);
		payPurchaseOrderInfoVO.setSourceList(sourceList);
		payPurchaseOrderInfoVO.setOperUnitNo(operUnitNo);
		
		if (reqBO.getPurchaseOrderCode() != null) {
			payPurchaseOrderInfoVO.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
		}
		if (reqBO.getSupplierNo() != null) {
			payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupplierNo());
		}
		// Unlike the guarded fields above, these four are set unconditionally, so a null bound in
		// the request is passed on as null.
		payPurchaseOrderInfoVO.setRecvDateStart(reqBO.getRecvDateStart());
		payPurchaseOrderInfoVO.setRecvDateEnd(reqBO.getRecvDateEnd());
		payPurchaseOrderInfoVO.setMinOrderAmt(reqBO.getMinOrderAmt());
		payPurchaseOrderInfoVO.setMaxOrderAmt(reqBO.getMaxOrderAmt());
		if (reqBO.getPurchaseNo() != null) {
			payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getPurchaseNo());
		}
		String tableName="d_pay_purchase_order_info";
		// The sort clause is whatever FscStringUtils.obtainOrderBy derives from the request for
		// this table name.
		orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, null);
		
		Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
		List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();


		// The order-date range travels as separate mapper arguments instead of inside the VO.
		Date startDate = reqBO.getOrderDateStart();
		Date endDate = reqBO.getOrderDateEnd();
		
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPage(payPurchaseOrderInfoVO, startDate, endDate, page, orderBy);
		for (PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
			PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
			BeanUtils.copyProperties(singlePO, singleBO);
			// String.valueOf turns a null id into the text "null" rather than leaving the field
			// null.
			singleBO.setParentOrderId(String.valueOf(singlePO.getParentOrderId()));
			singleBO.setOrderId(String.valueOf(singlePO.getOrderId()));
			singleBO.setInspectionId(String.valueOf(singlePO.getInspectionId()));
			List<PayItemInfoExtVO> itemVOList = new LinkedList<>();
			// One extra item query runs per order, so a page of 20 orders issues 20 item queries.
			List<PayItemInfo> itemList = payItemInfoMapper.selectByOrderAndInspector(singlePO.getOrderId(),
					singlePO.getInspectionId());
			for (PayItemInfo singleItem : itemList) {
				PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
				BeanUtils.copyProperties(singleItem, sinleItemVO);
				sinleItemVO.setSeq(String.valueOf(singleItem.getSeq()));
				//规格型号图号
				StringBuilder specModelFigureNo = new StringBuilder();
				if(StringUtils.hasText(singleItem.getSpec())){
					specModelFigureNo.append(singleItem.getSpec()).append("\\");
				}
				if(StringUtils.hasText(singleItem.getModel())){
					specModelFigureNo.append(singleItem.getModel()).append("\\");
				}
				if(StringUtils.hasText(singleItem.getFigureNo())){
					specModelFigureNo.append(singleItem.getFigureNo()).append("\\");
				}
				if(specModelFigureNo.length() >= 1){
					sinleItemVO.setSpecModelFigureNo(specModelFigureNo.toString().substring(0, specModelFigureNo.length()-1));
				}
				itemVOList.add(sinleItemVO);
			}
			
			singleBO.setItemInfos(itemVOList);
			// Status, source and status2 codes go through their enums to EnumsService text. The
			// professional department, service department and branch ids go to
			// OrganizationInfoService for names, so each order adds three organization lookups.
			OrderStatus orderStatusEnum = OrderStatus.getInstance(singleBO.getOrderStatus());
			singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
			singleBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(singleBO.getSource())));
			singleBO.setProfessionalDepartDescr(organizationInfoService.queryOrgName(singleBO.getProfessionalDepartId()));
			singleBO.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(singleBO.getServiceDepartId()));
			OrderStatus2 orderStatus2Enum = OrderStatus2.getInstance(singlePO.getOrderStatus2());
			singleBO.setOrderStatus2Descr(enumsService.getDescr(orderStatus2Enum));
			singleBO.setBranchCompanyName(organizationInfoService.queryOrgName(singlePO.getBranchCompany()));
			boList.add(singleBO);
		}
		
		// Rows keep the mapper's order, and the totals are read from the page object that
		// getListPage received.
		rspBO.setRows(boList);
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		return rspBO;
	}

}
