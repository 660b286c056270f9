/*
 * Returns an inbound entry's header data together with one page of its receipt detail rows. The
 * entry number is required. The header is read from the entry table by that number, and its
 * purchase id is turned into a supplier name. Detail rows are queried with a filter copied from
 * the request, newest entry date first. A failed lookup or a missing entry ends the call with a
 * business exception. An entry with no detail rows still returns its header.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryReceiptInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReceiptInfoBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Title : QueryReceiptInfoService
 * Description:queryReceiptInfo ：入库详情服务
 */
@Service
public class QueryReceiptInfoServiceImpl implements QueryReceiptInfoService {
	private static final Logger logger = LoggerFactory.getLogger(QueryReceiptInfoServiceImpl.class);
	
	@Autowired 
	private ReceiptInfoMapper receiptInfoMapper;
	

	@Autowired 
	private EntryInfoMapper entryInfoMapper;
	
	//机构查询服务
	@Autowired
	private OrganizationInfoService organizationInfoService;
	
	@Override
	public BusiReceiptInfoRspBO<ReceiptInfoBO> queryListPage(QueryReceiptInfoReqBO queryReceiptInfoReqBO) {
				if(logger.isDebugEnabled()){
					logger.debug("入库详情服务的实现类入参："+queryReceiptInfoReqBO.toString());
				}
				// 校验entryNo，入库单号不能为空
				if (queryReceiptInfoReqBO.getEntryNo()==null|| StringUtils.isEmpty(queryReceiptInfoReqBO.getEntryNo())) {
					throw new PfscExtBusinessException("18000", "入库单号不能为空");
				}
				// The detail order is fixed, and the request has no say in it.
				String orderBy  = "t.ENTRY_DATE DESC" ;
				//返回
				BusiReceiptInfoRspBO<ReceiptInfoBO> rspPageBO = new BusiReceiptInfoRspBO<ReceiptInfoBO>();			
				ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
				// Copies the request's same-named properties into the detail query filter.
				// Whatever filter fields the request carries narrow the receipt rows.
				BeanUtils.copyProperties(queryReceiptInfoReqBO, receiptInfoPO);
				//分页
				Page<Map<String,Object>> page = new Page<Map<String,Object>>(queryReceiptInfoReqBO.getPageNo(), queryReceiptInfoReqBO.getPageSize());
				//根据入库单号查询入库主表
				EntryInfoPO entryInfoPO = new EntryInfoPO();
				entryInfoPO.setEntryNo(queryReceiptInfoReqBO.getEntryNo());
				try {
					// Any exception from the entry lookup is logged with the entry number and
					// rethrown as a business exception, so the caller never sees the raw database
					// error.
					entryInfoPO = entryInfoMapper.getModelBy(entryInfoPO);
				} catch (Exception e) {
					logger.error("根据入库单号查询入库单记录失败，入库单号为："+queryReceiptInfoReqBO.getEntryNo(), e);
					throw new PfscExtBusinessException("18000", "根据入库单号查询入库单记录失败");
				}
				// No matching entry raises the same error message as a failed lookup.
				if (entryInfoPO == null) {
					throw new PfscExtBusinessException("18000", "根据入库单号查询入库单记录失败");
				}
				//返回主表的信息
				rspPageBO.setEntryDate(entryInfoPO.getEntryDate());
				rspPageBO.setNotificationNo(entryInfoPO.getNotificationNo());
				rspPageBO.setTotalNotTaxAmt(entryInfoPO.getNotTaxAmt());
				rspPageBO.setTaxAmt(entryInfoPO.getTax());
				rspPageBO.setTotalAmt(entryInfoPO.getAmt());
				rspPageBO.setEntryNo(entryInfoPO.getEntryNo());
				// The entry's purchase id is resolved to a name through the supplier name query,
				// and that name fills the response's purchase name.
				String purchaseName = organizationInfoService.querySupplierName(entryInfoPO.getPurchaseId());
				logger.info("供应商ID为："+entryInfoPO.getPurchaseId()+"对应的供应商名称为："+purchaseName);
				rspPageBO.setPurchaseName(purchaseName);
				//根据入库单号获取入库详情列表信息
				List<ReceiptInfoBO> receiptInfoBOs = null;
				try {
					// The mapper result is serialized to JSON and parsed back as a list of receipt
					// info objects. This converts the rows by matching field names.
					receiptInfoBOs = JSON.parseArray(JSON.toJSONString(receiptInfoMapper.getListPage(receiptInfoPO, page, orderBy)), ReceiptInfoBO.class);
				} catch (Exception e) {
					logger.error("查询入库单号对应的入库单详情记录失败，入库单号为："+queryReceiptInfoReqBO.getEntryNo(), e);
					throw new PfscExtBusinessException("18000", "查询入库单号对应的入库单详情记录失败");
				}
				// With no detail rows, the response returns after the header is filled. Rows and
				// paging totals stay unset, and only an error is logged.
				if(receiptInfoBOs == null || receiptInfoBOs.isEmpty()){
					logger.error("找不到入库单号对应的入库详情记录，入库单号为："+queryReceiptInfoReqBO.getEntryNo());
					return rspPageBO;
				}
				logger.info("成功查询到入库单号对应的入库单详情，count="+receiptInfoBOs.size()+"具体的入库单详情为："+receiptInfoBOs.toString());
				// Paging totals are read from the page object that was passed into the detail
				// query.
				rspPageBO.setRows(receiptInfoBOs);
				//记录总数
				rspPageBO.setRecordsTotal(page.getTotalCount());
				//总页数
				rspPageBO.setTotal(page.getTotalPages());
				//当前页码
				rspPageBO.setPageNo(page.getPageNo());
				return rspPageBO;
	}
}
