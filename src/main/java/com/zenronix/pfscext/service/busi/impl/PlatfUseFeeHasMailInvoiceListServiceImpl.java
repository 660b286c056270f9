/*
 * Lists a company's platform-use-fee invoices whose mailing is done, one page at a time. It
 * requires a company id and fills in a default page size. It queries the mapper with the done
 * mail-status code, a page object and a fixed sort order. It then adds display descriptions to
 * each row and copies the page figures into the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.PlatfUseFeeHasMailInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeHasMailInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.enums.InvoiceMailSentStatusCustom;
import com.zenronix.pfscext.enums.JDAssignStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Desc	平台使用费已邮寄发票列表查询服务实现层
 */
@Service
public class PlatfUseFeeHasMailInvoiceListServiceImpl implements PlatfUseFeeHasMailInvoiceListService {
	/** 日志管理器 */
	private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeHasMailInvoiceListServiceImpl.class);

	
	@Autowired
	private SaleInvoiceMailInfoMapper invoiceMailInfoMapper;
	@Autowired
	private EnumsService enumsService;


	@Override
	public PlatfUseFeeHasMailInvoiceListRspBO queryHasMailInvoice(PlatfUseFeeHasMailInvoiceListReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询平台使用费已邮寄发票列表服务入参：" + reqBO);
		}
		// 入参非空校验
		if (reqBO.getCompanyId()==null) {
			// The company id is the only input checked here; a null id is thrown as code "0001".
			throw new PfscExtBusinessException("0001", "专业公司Id不能为空");
		}

		 PlatfUseFeeHasMailInvoiceListRspBO rspPageBO = new PlatfUseFeeHasMailInvoiceListRspBO();
		 // The fixed sort means that paging through results is stable by invoice number.
		 String orderBy  = " a.INVOICE_NO asc";
		 // A page size of zero or less becomes 99999. For example, a request with pageSize 0
		 // normally gets all matching rows on a single page.
		 if (reqBO.getPageSize() <= 0) {
				reqBO.setPageSize(99999);
			}
		 // The page object is passed into the query, and its totals are read only after the query
		 // has run.
		 Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		 
		 // Only rows carrying the done code of the custom mail-sent status are requested.
		 List<InvoiceForMailVO> platfUseFeeInvoiceList = invoiceMailInfoMapper.getPlatfUseFeeHasMailInvoice(reqBO, InvoiceMailSentStatusCustom.DONE.getCode(), page, orderBy);
		 for( InvoiceForMailVO invoiceForMailVO : platfUseFeeInvoiceList){
			 // Descriptions are looked up from the raw status codes stored on each row, so the
			 // caller gets readable text alongside the codes.
			 invoiceForMailVO.setJdAssignStatusDescr(enumsService.getDescr(JDAssignStatus.getInstance(invoiceForMailVO.getJdAssignStatus())));
			 invoiceForMailVO.setMailStatusDescr(enumsService.getDescr(InvoiceMailSentStatus.getInstance(invoiceForMailVO.getMailStatus())));
			 // Rows from this query expose the address under detailAddress too.
			 invoiceForMailVO.setDetailAddress(invoiceForMailVO.getAddress());
		 }
		 //封装出参
		 rspPageBO.setRows(platfUseFeeInvoiceList);
		 // The total-count and total-page figures come from the page object that was passed into
		 // the mapper call.
		 rspPageBO.setRecordsTotal(page.getTotalCount());
		 rspPageBO.setTotal(page.getTotalPages());
		 rspPageBO.setPageNo(page.getPageNo());
		return rspPageBO;

	}



}
