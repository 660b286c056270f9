/*
 * Serves a POST endpoint that pages through sale item records joined with their orders, for
 * invoice application. Only items in the not-yet-applied status and belonging to the given
 * inspection ids are searched. Other request fields narrow the search: SKU name, tax rate, sale
 * order code, and ranges of apply amount, order date and order amount. Each result is copied into
 * an extended row with its status description. The response carries code 0000 and the paging
 * totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoByItemsService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExt;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoByItemsService")
public class BusiQuerySaleOrderInfoByItemsServiceImpl implements BusiQuerySaleOrderInfoByItemsService {
	private final static Logger logger = LoggerFactory.getLogger(BusiQuerySaleOrderInfoByItemsServiceImpl.class);
	
	@Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    
	@Autowired
    private EnumsService enumsService;
	
	@PostMapping(value = "querySaleOrderInfoByItemsList")
	public BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfoByItemsList(@RequestBody BusiQuerySaleOrderInfoByItemsReqBO reqBO) {
	    if(logger.isDebugEnabled()) {
	    	logger.debug("查询申请开票拆分商品明细入参reqBO:" + reqBO);
		}
	    // A null request is rejected with code 18000; the debug log before it runs without needing
	    // any request field.
	    if(null == reqBO) {
	    	throw new PfscExtBusinessException("18000","入参不能为空");
	    }
	    List<Long> inspectionIds = reqBO.getInspectionIds();
		// The check treats a null list the same as an empty one, and both fail with code 18000.
		if(CollectionUtils.isEmpty(inspectionIds)) {
			throw new PfscExtBusinessException("18000","请选择验收单不为空的订单数据");
		}
		
		// Filters are copied one by one rather than by a bean copy, so request fields not listed
		// here have no effect on the query.
		SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
		saleItemInfoVO.setSkuName(reqBO.getSkuName());
		saleItemInfoVO.setTaxRate(reqBO.getTaxRate());
		saleItemInfoVO.setSaleOrderCode(reqBO.getSaleOrderCode());
		// 开票申请金额
		saleItemInfoVO.setApplyAmountMin(reqBO.getApplyAmountMin());
		saleItemInfoVO.setApplyAmountMax(reqBO.getApplyAmountMax());
		// 下单日期
		saleItemInfoVO.setOrderDateBegin(reqBO.getOrderDateBegin());
		saleItemInfoVO.setOrderDateEnd(reqBO.getOrderDateEnd());
		// 销售明细状态：未申请
		saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
		saleItemInfoVO.setInspectionIdList(inspectionIds);
		saleItemInfoVO.setOrderAmtMin(reqBO.getOrderAmtMin());
		saleItemInfoVO.setOrderAmtMax(reqBO.getOrderAmtMax());
		// In SQL, DESC here binds only to INSPECTION_ID, so rows sort by ORDER_ID ascending, then
		// by inspection id descending within each order.
		saleItemInfoVO.setOrderBy(" o.ORDER_ID, o.INSPECTION_ID DESC");
		// 查询
		List<SaleItemInfoExt> rows = new ArrayList<>();
		Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
		// The joined query returns view objects, and each one is copied into the extended row type
		// below.
		List<SaleItemInfoVO> dataList = saleItemInfoMapper.querySaleJoinOrderItemsPage(saleItemInfoVO, page);
		for(SaleItemInfoVO saleVO : dataList) {
			SaleItemInfoExt saleExtBO = new SaleItemInfoExt();
			BeanUtils.copyProperties(saleVO, saleExtBO);
			// Converts the stored item status code through its enum into display text.
			saleExtBO.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleVO.getItemStatus())));
			rows.add(saleExtBO);
		}
		// 返回数据
		BusiQuerySaleOrderInfoByItemsRspBO rspPageBO = new BusiQuerySaleOrderInfoByItemsRspBO();
		rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询成功");
        rspPageBO.setRows(rows);
        // The totals are read from the page object after the mapper call that received it,
        // together with the page number.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
	}
}
