/*
 * Serves two lookups of imported sale invoices for mailing: those still to be mailed and those
 * already mailed. Both require a company id and a user id, move the invoice name into the like
 * field, fetch rows sorted by SEQ, and group runs of adjacent rows into mail entries. queryToMail
 * groups by the pair of invoceName and name and builds the address through
 * QueryBillApplyForMailServiceImpl.getDetailAddress. queryMailed groups by mail ticket number and
 * copies the first invoice's properties into each entry. Only adjacent rows merge, so the mapper's
 * order decides the groups, and the result is one unpaged page.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryBillApplyForImportInvoiceService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.JDAssignStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 查询待邮寄、已邮寄的发票信息(导入的发票)（不包括平台使用费）
 *
 */
@HSFProvider(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0", serviceInterface = QueryBillApplyForImportInvoiceService.class)
public class QueryBillApplyForImportInvoiceServiceImpl implements QueryBillApplyForImportInvoiceService {
	private static final Logger logger = LoggerFactory.getLogger(QueryBillApplyForImportInvoiceServiceImpl.class);
	
	@Autowired
	private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;

	@Autowired
	private EnumsService enumsService;

	@Override
	public QueryBillApplyForMailRspBO queryToMail(QueryBillApplyForMailReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询待邮寄(导入的发票)（不包括平台使用费）入参：" + reqBO);
		}
		if (reqBO.getCompanyId() == null) {
			throw new PfscExtBusinessException("0001", "公司ID不能为空");
		}
		if (reqBO.getUserId() == null) {
			throw new PfscExtBusinessException("0001", "用户ID不能为空");
		}
		// The caller's request is changed here. The mapper receives the name only through
		// invoceNameLike, and the exact field is cleared.
		reqBO.setInvoceNameLike(reqBO.getInvoceName());
		reqBO.setInvoceName(null);
		String orderBy = "b.SEQ asc";
		List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.queryToMailInvoiceImport(reqBO, orderBy);
		List<PurchaseNoListVO> mails = new ArrayList<>();
		List<InvoiceForMailVO> invoices = new ArrayList<>();

		// These hold the previous row's invoceName and name. They are null before the first row.
		String invoceName = null;
		String name = null;
		for (int i=0; i<invoiceForMailVOs.size(); i++) {
			InvoiceForMailVO invocie = invoiceForMailVOs.get(i);
			// If either previous value is blank, as on the first row, the row joins the current
			// group without comparison. For example, rows (A,x),(A,x),(B,y) give groups of 2 and
			// 1.
			if (StringUtils.hasText(invoceName) && StringUtils.hasText(name)) {
				if (invoceName.equals(invocie.getInvoceName()) && name.equals(invocie.getName())) {
					invoices.add(invocie);
				} else {
					// Closes the previous group. Its first invoice supplies mobile, invoice type
					// and address. A non-numeric invoice type makes Integer.valueOf throw
					// NumberFormatException.
					if (!invoices.isEmpty()) {
						PurchaseNoListVO mail = new PurchaseNoListVO();
						mail.setIsImport("1");
						mail.setInvoceName(invoceName);
						mail.setName(name);
						InvoiceForMailVO firstInvoice = invoices.get(0);
						mail.setMobile(firstInvoice.getMobile());
						mail.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(firstInvoice.getInvoiceType()))));
						mail.setDetailAddress(QueryBillApplyForMailServiceImpl.getDetailAddress(firstInvoice));
						mail.setCount(invoices.size());
						mail.setInvoiceForMailList(invoices);
						mails.add(mail);
					}
					// A new list is started rather than clearing the old one, because the finished
					// mail entry keeps that list.
					invoices = new ArrayList<>();
					invoices.add(invocie);
				}
			} else {
				invoices.add(invocie);
			}
			invoceName = invocie.getInvoceName();
			name = invocie.getName();
			// The last row flushes whatever group is open. An empty mapper result never enters the
			// loop and returns zero entries.
			if (i == invoiceForMailVOs.size()-1 && !invoices.isEmpty()) {
				PurchaseNoListVO mail = new PurchaseNoListVO();
				mail.setIsImport("1");
				mail.setInvoceName(invoceName);
				mail.setName(name);
				InvoiceForMailVO firstInvoice = invoices.get(0);
				mail.setMobile(firstInvoice.getMobile());
				mail.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(firstInvoice.getInvoiceType()))));
				mail.setDetailAddress(QueryBillApplyForMailServiceImpl.getDetailAddress(firstInvoice));
				mail.setCount(invoices.size());
				mail.setInvoiceForMailList(invoices);
				mails.add(mail);
			}
		}

		QueryBillApplyForMailRspBO rspBO = new QueryBillApplyForMailRspBO();
		rspBO.setRows(mails);
		// Total and page number are fixed at 1 because every group is returned in this one
		// response.
		rspBO.setRecordsTotal(mails.size());
		rspBO.setTotal(1);
		rspBO.setPageNo(1);
		return rspBO;
	}

	@Override
	public QueryBillApplyForMailRspBO queryMailed(QueryBillApplyForMailReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询已邮寄(导入的发票)（不包括平台使用费）入参：" + reqBO);
		}
		if (reqBO.getCompanyId() == null) {
			throw new PfscExtBusinessException("0001", "公司ID不能为空");
		}
		if (reqBO.getUserId() == null) {
			throw new PfscExtBusinessException("0001", "用户ID不能为空");
		}
		reqBO.setInvoceNameLike(reqBO.getInvoceName());
		reqBO.setInvoceName(null);
		reqBO.setOrderBy("c.SEQ asc");
		List<InvoiceForMailVO> invoiceList = saleInvoiceMailInfoMapper.getHasMailInvoiceListImport(reqBO);
		// The like field is cleared after the query, so the caller's request ends with both
		// invoice name fields null.
		reqBO.setInvoceNameLike(null);

		List<PurchaseNoListVO> mails = new ArrayList<>();
		// This holds the previous row's ticket number. While it is null, as on the first row or
		// after a row with no ticket, the current row joins the open group.
		String mailTicketNo = null;
		List<InvoiceForMailVO> invoices = new ArrayList<>();
		for (int i=0; i<invoiceList.size(); i++) {
			InvoiceForMailVO invoice = invoiceList.get(i);
			if (mailTicketNo != null && !mailTicketNo.equals(invoice.getMailTicketNo())) {
				if (!invoices.isEmpty()) {
					InvoiceForMailVO firstInvoice = invoices.get(0);
					PurchaseNoListVO mail = new PurchaseNoListVO();
					// The entry is filled from the first invoice by matching property names. It is
					// added to the list before the remaining setters run, and those later values
					// still show because the same object is shared.
					BeanUtils.copyProperties(firstInvoice, mail);
					mails.add(mail);
					mail.setIsImport("1");
					// 详细地址
					mail.setDetailAddress(mail.getAddress());
					// 转换京东分配状态
					mail.setJdAssignStatusDescr(enumsService.getDescr(JDAssignStatus.getInstance(mail.getJdAssignStatus())));
					// 转换邮寄状态
					mail.setMailStatusDescr(enumsService.getDescr(InvoiceMailSentStatus.getInstance(mail.getMailStatus())));
					mail.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(firstInvoice.getInvoiceType()))));
					mail.setCount(invoices.size());
					mail.setInvoiceForMailList(invoices);
				}
				invoices = new ArrayList<>();
				invoices.add(invoice);
			} else {
				invoices.add(invoice);
			}

			// Tickets T1,T1,T2 trace as follows: at the third row the T1 group of 2 is flushed and
			// [T2] is started, then this last-row check flushes [T2].
			if (i == invoiceList.size()-1 && !invoices.isEmpty()) {

				InvoiceForMailVO firstInvoice = invoices.get(0);
				PurchaseNoListVO mail = new PurchaseNoListVO();
				BeanUtils.copyProperties(firstInvoice, mail);
				mails.add(mail);
				mail.setIsImport("1");
				// 详细地址
				mail.setDetailAddress(mail.getAddress());
				// 转换京东分配状态
				mail.setJdAssignStatusDescr(enumsService.getDescr(JDAssignStatus.getInstance(mail.getJdAssignStatus())));
				// 转换邮寄状态
				mail.setMailStatusDescr(enumsService.getDescr(InvoiceMailSentStatus.getInstance(mail.getMailStatus())));
				mail.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(firstInvoice.getInvoiceType()))));
				mail.setCount(invoices.size());
				mail.setInvoiceForMailList(invoices);
			}
			// The ticket is recorded only after the flush check, so the comparison on the next row
			// uses this row's ticket.
			mailTicketNo = invoice.getMailTicketNo();
		}

		QueryBillApplyForMailRspBO rspBO = new QueryBillApplyForMailRspBO();
		rspBO.setRows(mails);
		rspBO.setRecordsTotal(mails.size());
		rspBO.setTotal(1);
		rspBO.setPageNo(1);
		return rspBO;
	}

}
