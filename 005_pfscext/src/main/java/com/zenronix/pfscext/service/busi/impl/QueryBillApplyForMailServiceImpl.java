/*
 * Serves three queries over invoice mailing records: invoices still waiting to be mailed, invoices
 * already mailed, and the carrier tracking trail for one express number. Each list query first
 * fetches one page of rows through a paged mapper call, then loads the invoices behind those rows
 * and attaches them to each row with a count and readable enum descriptions. The to-mail list
 * matches invoices to rows in memory by recipient fields, while the sent list runs one invoice
 * query per mail ticket. Every public method rejects a request without a company ID before any
 * mapper call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.TraceDTO;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryBillApplyForMailService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiApplyMailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.enums.InvoiceMailSentStatusCustom;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.JDAssignStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.JdExpressTokenService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Published as a remote provider of QueryBillApplyForMailService, with the version and group given
 * in the annotation.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryBillApplyForMailService.class)
public class QueryBillApplyForMailServiceImpl implements QueryBillApplyForMailService {

	private static final Logger logger = LoggerFactory.getLogger(QueryBillApplyForMailServiceImpl.class);
	/**
	 * Accepts only a comma-separated list of column names, each optionally prefixed by one alias
	 * and a dot and optionally followed by asc or desc in any case; for example "b.MAIL_TICKET_NO
	 * desc, a.ORDER_ID" matches, while text with parentheses, quotes or semicolons does not.
	 */
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile(
			"^\\s*[A-Za-z_]\\w*(\\.[A-Za-z_]\\w*)?(\\s+(?i:asc|desc))?\\s*(,\\s*[A-Za-z_]\\w*(\\.[A-Za-z_]\\w*)?(\\s+(?i:asc|desc))?\\s*)*$");
	@Autowired
	private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;
    @Autowired
    private BusiJdExpressService busiJdExpressService;
    @Autowired
    private JdExpressTokenService jdExpressTokenService;
    /**
     * Turns enum instances into display descriptions for the invoice type, mail status and
     * assignment status fields.
     */
    @Autowired
    private EnumsService enumsService;
	
	@Override
	public QueryBillApplyForMailRspBO queryInvoiceForMail(QueryBillApplyForMailReqBO reqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("查询待邮寄发票列表服务入参："+reqBO);
		}
		if(reqBO.getCompanyId() == null) {
			throw new PfscExtBusinessException("0001","公司ID不能为空");
		}
		QueryBillApplyForMailRspBO rspPageBO = new QueryBillApplyForMailRspBO();
		String orderBy = FscStringUtils.obtainOrderBy(reqBO, "d_bill_apply_info c", null);
		
		// The page object carries the requested page number and size into the paged row query, and
		// its totals are read back for the response at the end.
		Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		// The exact-name filter is moved into the like field for the row query only; the
		// statements after that query clear both name fields and both receiver fields, so none of
		// them are carried into the invoice query, which reuses this same request object.
		reqBO.setInvoceNameLike(reqBO.getInvoceName());
		reqBO.setInvoceName(null);
		List<PurchaseNoListVO> purchaseNoListVOs = saleInvoiceMailInfoMapper.queryToMailListPage(reqBO, page, orderBy);
		reqBO.setInvoceNameLike(null);
		reqBO.setInvoceName(null);
		reqBO.setReceiverLike(null);
		reqBO.setReceiver(null);
		// Each row on the page contributes one key of its invoceName and name; the list is
		// attached to the request before it is filled, which works because the request holds the
		// same list reference.
		List<BusiApplyMailVO> keyFields= new ArrayList<>();
		reqBO.setKeyFields(keyFields);
		for (PurchaseNoListVO purchaseNoListVO : purchaseNoListVOs) {
			BusiApplyMailVO keyField = new BusiApplyMailVO();
			keyFields.add(keyField);
			keyField.setInvoceName(purchaseNoListVO.getInvoceName());
			keyField.setName(purchaseNoListVO.getName());
		}
		// Invoices come back sorted by invoice number, so within each group the first invoice is
		// the one that sorts first.
		orderBy = " a.INVOICE_NO asc";
		List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.queryToMailInvoice(reqBO, orderBy);
		
		// Groups invoices under rows by exact match on both invoceName and name; each matched
		// invoice is removed from the pool, so it is assigned once and later rows scan fewer
		// items. Example: rows (A, X) and (B, Y) with invoices A/X #1, B/Y #2, A/X #3 give the
		// first row [#1, #3] and the second [#2]; an invoice matching no row is dropped.
		for (PurchaseNoListVO purchaseNoListVO : purchaseNoListVOs) {
			List<InvoiceForMailVO> invoices = new ArrayList<>();
			for (Iterator<InvoiceForMailVO> iterator = invoiceForMailVOs.iterator(); iterator.hasNext();) {
				InvoiceForMailVO invoice = iterator.next();
				if(purchaseNoListVO.getInvoceName().equals(invoice.getInvoceName())
						&& purchaseNoListVO.getName().equals(invoice.getName())){
					invoices.add(invoice);
					iterator.remove();
				}
			}
			// Mobile, type description and address come from the first invoice only; a row that
			// matched nothing leaves these unset but still gets a count of 0 and an empty list.
			if(!invoices.isEmpty()){
				InvoiceForMailVO firstInvoice = invoices.get(0);
				purchaseNoListVO.setMobile(firstInvoice.getMobile());
				// The invoice type is converted to an Integer to find its enum instance before the
				// description lookup.
				purchaseNoListVO.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(firstInvoice.getInvoiceType()))));
				purchaseNoListVO.setDetailAddress(getDetailAddress(firstInvoice));
			}
			purchaseNoListVO.setCount(invoices.size());
			purchaseNoListVO.setInvoiceForMailList(invoices);
		}
		rspPageBO.setRows(purchaseNoListVOs);
		rspPageBO.setRecordsTotal(page.getTotalCount());
		rspPageBO.setTotal(page.getTotalPages());
		rspPageBO.setPageNo(page.getPageNo());
		return rspPageBO;
	}

	@Override
	public QueryBillApplyForMailRspBO queryInvoiceSent(QueryBillApplyForMailReqBO reqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("查询已邮寄发票列表服务 入参："+reqBO);
		}
		if(reqBO.getCompanyId() == null) {
			throw new PfscExtBusinessException("0001","公司ID不能为空");
		}
		
		QueryBillApplyForMailRspBO rspPageBO = new QueryBillApplyForMailRspBO();
		String orderBy;
		// A caller's ordering is used only when it is non-blank and matches the column-list
		// pattern; otherwise the list falls back to ascending mail ticket number.
		if (StringUtils.hasText(reqBO.getOrderBy()) && ORDER_BY_PATTERN.matcher(reqBO.getOrderBy()).matches()) {
			orderBy = reqBO.getOrderBy();
		} else {
			orderBy = " b.MAIL_TICKET_NO asc";
		}
		Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		reqBO.setInvoceNameLike(reqBO.getInvoceName());
		reqBO.setInvoceName(null);
		// Only mail records at the DONE code of the custom sent-status enum are returned, one page
		// at a time.
		List<SaleInvoiceMailInfo> mails = saleInvoiceMailInfoMapper.queryMailedListPage(reqBO, InvoiceMailSentStatusCustom.DONE.getCode(), page, orderBy);
		// A separate request carries only the ordering and the express number into the per-mail
		// invoice query, so the caller's filters do not narrow it; its express number is
		// overwritten on each loop pass.
		QueryBillApplyForMailReqBO reqBO2 = new QueryBillApplyForMailReqBO();
		reqBO2.setOrderBy(" a.MAIL_TICKET_NO asc,a.ORDER_ID asc");
		// Local to this call, which matters because SimpleDateFormat is not thread-safe; dates
		// render as year-month-day.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<PurchaseNoListVO> purchaseNoListVOs = new ArrayList<>();
		for (SaleInvoiceMailInfo mail : mails) {
			PurchaseNoListVO vo = new PurchaseNoListVO();
			// Row fields read below, such as receiver, tel, address, statuses and create date, are
			// populated only through this property copy.
			BeanUtils.copyProperties(mail, vo);
			purchaseNoListVOs.add(vo);
			reqBO2.setExpressNo(mail.getMailTicketNo());
			List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.getHasMailInvoiceList(reqBO2);
			for (InvoiceForMailVO invoiceForMailVO : invoiceForMailVOs) {
				invoiceForMailVO.setInvoiceDateString(dateFormat.format(invoiceForMailVO.getInvoiceDate()));
			}
			// Receiver, tel and address are copied into name, mobile and detailAddress, the fields
			// queryInvoiceForMail fills, so both lists fill matching display fields.
			vo.setName(vo.getReceiver());
			vo.setMobile(vo.getTel());
			vo.setDetailAddress(vo.getAddress());
			vo.setJdAssignStatusDescr(enumsService.getDescr(JDAssignStatus.getInstance(vo.getJdAssignStatus())));
			vo.setMailStatusDescr(enumsService.getDescr(InvoiceMailSentStatus.getInstance(vo.getMailStatus())));
			// Invoice type here comes from the mail record itself, not from its invoices.
			vo.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(mail.getInvoiceType()))));
			vo.setCreateDateString(dateFormat.format(vo.getCreateDate()));
			// Count is the number of invoices found under this mail's express number.
			vo.setCount(invoiceForMailVOs.size());
			vo.setInvoiceForMailList(invoiceForMailVOs);
		}

		rspPageBO.setRows(purchaseNoListVOs);
		rspPageBO.setRecordsTotal(page.getTotalCount());
		rspPageBO.setTotal(page.getTotalPages());
		rspPageBO.setPageNo(page.getPageNo());
		return rspPageBO;
	}

	@Override
	public QueryExpressTraceRspBO queryExpressTrace(QueryExpressTraceReqBO reqBO) {
		if(logger.isDebugEnabled()){
			logger.debug("查询物流信息服务 入参："+reqBO);
		}

		if(reqBO.getCompanyId() == null){
		    throw new PfscExtBusinessException("0001", "查询邮寄详情-专业公司[companyId]不能为空");
        }

        if(reqBO.getExpressNo() == null){
            throw new PfscExtBusinessException("0001", "查询邮寄详情-快递单号[expressNo]不能为空");
        }

        // Carrier credentials are looked up per company and copied into the token type the express
        // client accepts.
        JdexpressToken token = jdExpressTokenService.getToken(reqBO.getCompanyId());
        JdexpressTokenVO tokenVO = new JdexpressTokenVO();
        BeanUtils.copyProperties(token, tokenVO);
        List<TraceDTO> traceDTOList = busiJdExpressService.receiveTrace(reqBO.getExpressNo(),tokenVO);
        QueryExpressTraceRspBO rspBO = new QueryExpressTraceRspBO();
        List<QueryExpressTraceDetailRspBO> rows = new ArrayList<>();
        // A null trace list leaves the rows empty instead of failing; each trace entry is mapped
        // by copying properties with matching names.
        if(traceDTOList != null){
            for (TraceDTO traceDTO : traceDTOList) {
                QueryExpressTraceDetailRspBO row = new QueryExpressTraceDetailRspBO();
                BeanUtils.copyProperties(traceDTO, row);
                rows.add(row);
            }
        }
        // Rows are returned in the reverse of the order the carrier service gave them.
        Collections.reverse(rows);
        rspBO.setRows(rows);
        // Receiver details come from the first mail record stored under this express number; when
        // none exists the three receiver fields stay unset.
        List<SaleInvoiceMailInfo> listForRecieverInfo = saleInvoiceMailInfoMapper.selectByExpressNo(reqBO.getExpressNo());
        if(!CollectionUtils.isEmpty(listForRecieverInfo)){
            SaleInvoiceMailInfo firstRecieverInfo = listForRecieverInfo.get(0);
            com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(firstRecieverInfo);
            rspBO.setRecieverName(firstRecieverInfo.getReceiver());
            rspBO.setRecieverTel(firstRecieverInfo.getTel());
            rspBO.setRecieverAddr(firstRecieverInfo.getAddress());
        }
		return rspBO;
	}

	/**
	 * Returns an empty string for a null invoice; a stored address with non-whitespace text is
	 * used as is, otherwise the address is assembled from province, city, county, town and address
	 * description through the shared helper. Example: an address of only spaces counts as blank,
	 * so the parts are used.
	 */
	static String getDetailAddress(InvoiceForMailVO invoiceForMailVO) {
		String detailAddress = "";
		if(null != invoiceForMailVO){
			if(StringUtils.hasText(invoiceForMailVO.getAddress())){
				detailAddress = invoiceForMailVO.getAddress();
			} else {
				String province = FscStringUtils.valueOf(invoiceForMailVO.getProvince());
				String city = FscStringUtils.valueOf(invoiceForMailVO.getCity());
				String county = FscStringUtils.valueOf(invoiceForMailVO.getCounty());
				String town = FscStringUtils.valueOf(invoiceForMailVO.getTown());
				String addrDesc = FscStringUtils.valueOf(invoiceForMailVO.getAddrDesc());
				detailAddress = FscStringUtils.simplifyAddrdesc(province,city,county,town,addrDesc);
			}
		}
		return detailAddress;
	}

}
