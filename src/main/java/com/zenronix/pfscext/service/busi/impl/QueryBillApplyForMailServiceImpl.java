/*
 * Serves invoice-mailing queries over HSF: a paged list of invoices waiting to be mailed, grouped
 * by invoice name and receiver name; a paged list of mailings already sent, each with its
 * invoices; flat invoice lists for either state; and a courier trace for one express number. The
 * paged methods work in two passes through SaleInvoiceMailInfoMapper. A paged query picks the
 * rows, an unpaged query fetches the invoices, and those invoices are attached to each row with a
 * count and with enum codes turned into descriptions by EnumsService. The request object is
 * changed between passes, so the caller's filter fields are altered or cleared by the time a
 * method returns.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryBillApplyForMailService;
import com.zenronix.pfscext.api.busi.bo.InvoiceMailDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.TraceDTO;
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
import com.zenronix.pfscext.external.api.BusiEMSExpressService;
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

import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 查询待邮寄发票列表
 */
@HSFProvider(serviceInterface = QueryBillApplyForMailService.class,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class QueryBillApplyForMailServiceImpl  implements QueryBillApplyForMailService {
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(QueryBillApplyForMailServiceImpl.class);
    @Autowired
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;
    @Autowired
    private BusiJdExpressService busiJdExpressService;
    @Autowired
    private JdExpressTokenService jdExpressTokenService;
    @Autowired
    private EnumsService enumsService;
    @Autowired(required = false)
    private BusiEMSExpressService busiEMSExpressService;

    /**
     * Pass one pages the groups and pass two loads all their invoices in one query, so the page
     * size bounds the groups and not the invoices.
     */
    @Override
    public QueryBillApplyForMailRspBO queryInvoiceForMail(QueryBillApplyForMailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询待邮寄发票列表服务入参：" + reqBO);
        }
        // 设置返回对象
        QueryBillApplyForMailRspBO rspPageBO = new QueryBillApplyForMailRspBO();

        // The sort comes from the request through FscStringUtils, with the bill-apply table alias
        // as the context.
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, "d_bill_apply_info c", null);
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // The caller's exact invoice name becomes a like filter for the paged group query, and the
        // company filter is dropped for both passes because the same request is reused.
        reqBO.setInvoceNameLike(reqBO.getInvoceName());
        reqBO.setInvoceName(null);
        reqBO.setCompanyId(null);
        List<PurchaseNoListVO> purchaseNoListVOs = saleInvoiceMailInfoMapper.queryToMailListPage(reqBO,page,orderBy);

        // The name filters are cleared so the second query is narrowed only by the key pairs
        // collected below, not by the caller's text.
        reqBO.setInvoceNameLike(null);
        reqBO.setInvoceName(null);
        reqBO.setReceiverLike(null);
        reqBO.setReceiver(null);
        // One invoice-name and receiver-name pair is added per group on the current page; an empty
        // page leaves this list empty.
        List<BusiApplyMailVO> keyFields = new ArrayList<BusiApplyMailVO>();
        reqBO.setKeyFields(keyFields);
        for(PurchaseNoListVO purchaseNoListVO:purchaseNoListVOs){
            BusiApplyMailVO keyField = new BusiApplyMailVO();
            keyFields.add(keyField);
            keyField.setInvoceName(purchaseNoListVO.getInvoceName());
            keyField.setName(purchaseNoListVO.getName());
        }
        // Ascending invoice number fixes the order of invoices inside each group, and the first
        // one in that order supplies the group's header fields.
        orderBy = " a.INVOICE_NO asc";
        List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.queryToMailInvoice(reqBO,orderBy);
        // Matched invoices are removed from the shared list, so each invoice lands in at most one
        // group and later groups scan fewer items. For example, with groups X/P and Y/Q and
        // invoices [X/P#1, Y/Q#2, X/P#3], group X/P takes #1 and #3 with count 2, leaving [#2] for
        // Y/Q.
        for(PurchaseNoListVO purchaseNoListVO:purchaseNoListVOs){
            List<InvoiceForMailVO> invoices = new ArrayList<InvoiceForMailVO>();
            Iterator<InvoiceForMailVO> iterator = invoiceForMailVOs.iterator();
            while (iterator.hasNext()) {

                InvoiceForMailVO invoice = iterator.next();
                if (purchaseNoListVO.getInvoceName().equals(invoice.getInvoceName()) && purchaseNoListVO.getName().equals(invoice.getName())) {
                    invoices.add(invoice);
                    iterator.remove();
                }

            }
            // A group with no matching invoice keeps the values from the first query and gets
            // count 0 with an empty list.
            if (!invoices.isEmpty()) {
                InvoiceForMailVO firstInvoice = invoices.get(0);
                purchaseNoListVO.setMobile(firstInvoice.getMobile());
                purchaseNoListVO.setMobile(firstInvoice.getMobile());
                purchaseNoListVO.setPurchaseName(firstInvoice.getPurchaseName());
                // The invoice type is stored as text; Integer.valueOf throws NumberFormatException
                // if it is not numeric, and that ends the whole call.
                purchaseNoListVO.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(firstInvoice.getInvoiceType()))));
                purchaseNoListVO.setDetailAddress(getDetailAddress(firstInvoice));
                // Address and detail address get the same composed text, so both fields show one
                // address.
                purchaseNoListVO.setAddress(getDetailAddress(firstInvoice));
                purchaseNoListVO.setReceiver(firstInvoice.getName());

            }
            purchaseNoListVO.setCount(invoices.size());
            purchaseNoListVO.setInvoiceForMailList(invoices);
        }


        // The totals are read from the same Page object that was handed to the paged group query.
        rspPageBO.setRows(purchaseNoListVOs);
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    public InvoiceMailDetailListRspBO queryNoMailDetailList(QueryBillApplyForMailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询待邮寄发票列表服务入参：" + reqBO);
        }
        // 设置返回对象
        InvoiceMailDetailListRspBO rspPageBO = new InvoiceMailDetailListRspBO();
        // Any exception is caught here and turned into code 18000 with a failure message instead
        // of being thrown; success sets 0000.
        try {
            reqBO.setInvoceName(reqBO.getInvoceName());
            // The name field filters by receiver, and the company filter is cleared as in the list
            // query.
            reqBO.setReceiver(reqBO.getName());
            reqBO.setCompanyId(null);
            String orderBy = " a.INVOICE_NO asc";
            List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.queryToMailInvoice(reqBO,orderBy);
            rspPageBO.setRows(invoiceForMailVOs);
            rspPageBO.setRespCode("0000");
            rspPageBO.setRespDesc("成功");
        } catch (Exception e) {
            rspPageBO.setRespCode("18000");
            rspPageBO.setRespDesc("查询邮寄详情失败");
            logger.debug("查询邮寄详情失败", e);
        }
        return rspPageBO;
    }

    /**
     * 查询已邮寄发票列表
     * @param reqBO
     * @return
     */
    @Override
    public QueryBillApplyForMailRspBO queryInvoiceSent(QueryBillApplyForMailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询已邮寄发票列表服务 入参：" + reqBO);
        }
        // 设置返回对象
        QueryBillApplyForMailRspBO rspPageBO = new QueryBillApplyForMailRspBO();

        // 排序
        String orderBy = safeOrderBy(reqBO.getOrderBy(), " b.MAIL_TICKET_NO asc");
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        reqBO.setInvoceNameLike(reqBO.getInvoceName());
        reqBO.setInvoceName(null);

        // Only mailings with the DONE custom sent status are paged here.
        List<SaleInvoiceMailInfo> mails = saleInvoiceMailInfoMapper.queryMailedListPage(reqBO, InvoiceMailSentStatusCustom.DONE.getCode(), page, orderBy);

        // One request object is reused for every mailing, with only the express number changing,
        // so each mailing costs one more invoice query.
        QueryBillApplyForMailReqBO reqBO2 = new QueryBillApplyForMailReqBO();
        reqBO2.setOrderBy(" a.MAIL_TICKET_NO asc,a.ORDER_ID asc");
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<PurchaseNoListVO> purchaseNoListVOs = new ArrayList<>();
        for (SaleInvoiceMailInfo mail : mails) {
            PurchaseNoListVO vo = new PurchaseNoListVO();
            // Properties are copied by matching name from the mail record; receiver, tel and
            // address are then mirrored into name, mobile and detailAddress so sent rows carry the
            // same fields as the to-mail list.
            BeanUtils.copyProperties(mail,vo);
            purchaseNoListVOs.add(vo);
            reqBO2.setExpressNo(mail.getMailTicketNo());
            List<InvoiceForMailVO> invoiceForMailVOs = saleInvoiceMailInfoMapper.getHasMailInvoiceList(reqBO2);
            for (InvoiceForMailVO invoiceForMailVO : invoiceForMailVOs) {
                invoiceForMailVO.setInvoiceDateString(format.format(invoiceForMailVO.getInvoiceDate()));
            }
            if(invoiceForMailVOs!=null && invoiceForMailVOs.size()>0) {
                vo.setPurchaseName(invoiceForMailVOs.get(0).getPurchaseName());
            }
            vo.setName(vo.getReceiver());
            vo.setMobile(vo.getTel());
            vo.setDetailAddress(vo.getAddress());
            //京东 物流状态
            vo.setJdAssignStatusDescr(enumsService.getDescr(JDAssignStatus.getInstance(vo.getJdAssignStatus())));
            //物流状态枚举翻译
            vo.setMailStatusDescr(enumsService.getDescr(InvoiceMailSentStatus.getInstance(vo.getMailStatus())));
            //发票类型枚举翻译
            vo.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(mail.getInvoiceType()))));

            // The creation date is rendered as yyyy-MM-dd text, in the same format used for each
            // invoice date above.
            vo.setCreateDateString(format.format(vo.getCreateDate()));

            vo.setCount(invoiceForMailVOs.size());
            vo.setInvoiceForMailList(invoiceForMailVOs);
        }
        rspPageBO.setRows(purchaseNoListVOs);
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    /**
     * 查询邮寄详情列表
     * @param reqBO
     * @return
     */
    public InvoiceMailDetailListRspBO queryInvoiceMailDetailList(QueryBillApplyForMailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询已邮寄发票详情列表服务 入参：" + reqBO);
        }
        // 设置返回对象
        InvoiceMailDetailListRspBO rspPageBO = new InvoiceMailDetailListRspBO();

        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The caller's sort is always overwritten with mail ticket number, then order id.
            reqBO.setOrderBy(" a.MAIL_TICKET_NO asc,a.ORDER_ID asc");
            // 发票明细列表
            List<InvoiceForMailVO> invoiceForMailVO = saleInvoiceMailInfoMapper.getHasMailInvoiceList(reqBO);
            for (InvoiceForMailVO invoiceForMailVO1 : invoiceForMailVO) {
                invoiceForMailVO1.setInvoiceDateString(format.format(invoiceForMailVO1.getInvoiceDate()));
            }
            rspPageBO.setRows(invoiceForMailVO);
            rspPageBO.setRespCode("0000");
            rspPageBO.setRespDesc("成功");
        } catch (Exception e) {
            rspPageBO.setRespCode("18000");
            rspPageBO.setRespDesc("查询邮寄详情失败");
            logger.debug("查询邮寄详情失败", e);
        }
        return rspPageBO;
    }

    public QueryExpressTraceRspBO queryExpressTrace(QueryExpressTraceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询物流信息服务 入参：" + reqBO);
        }
        // Company, logistics-center id and express number are required; a missing one throws a
        // business exception before any external call.
        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "查询邮寄详情-专业公司[companyId]不能为空");
        }
        if (reqBO.getLogisticsCenterId() == null) {
            throw new PfscExtBusinessException("0001", "查询邮寄详情-物流中心id[LogisticsCenterId]不能为空");
        }
        if (reqBO.getExpressNo() == null) {
            throw new PfscExtBusinessException("0001", "查询邮寄详情-快递单号[expressNo]不能为空");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The courier token is looked up per company and copied field by field into the VO type
        // the express service accepts.
        JdexpressToken token = jdExpressTokenService.getToken(reqBO.getCompanyId());
        JdexpressTokenVO tokenVO = new JdexpressTokenVO();
        BeanUtils.copyProperties(token, tokenVO);
        List<TraceDTO> traceDTOList = busiJdExpressService.receiveTrace(reqBO.getExpressNo(), tokenVO);
        QueryExpressTraceRspBO rspBO = new QueryExpressTraceRspBO();
        List<QueryExpressTraceDetailRspBO> rows = new ArrayList<>();
        // A null trace list gives an empty row list rather than an error.
        if (traceDTOList != null) {
            for (TraceDTO traceDTO : traceDTOList) {
                QueryExpressTraceDetailRspBO row = new QueryExpressTraceDetailRspBO();
                BeanUtils.copyProperties(traceDTO, row);
                rows.add(row);
            }
        }
        // Rows are returned newest first, the reverse of the courier's order.
        Collections.reverse(rows);
        rspBO.setRows(rows);
        // The receiver details come from the first mail record with this express number.
        List<SaleInvoiceMailInfo> listForRecieverInfo = saleInvoiceMailInfoMapper.selectByExpressNo(reqBO.getExpressNo());
        if (!CollectionUtils.isEmpty(listForRecieverInfo)) {
            SaleInvoiceMailInfo firstRecieverInfo = listForRecieverInfo.get(0);
            com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(firstRecieverInfo);
            rspBO.setRecieverName(firstRecieverInfo.getReceiver());
            rspBO.setRecieverTel(firstRecieverInfo.getTel());
            rspBO.setRecieverAddr(firstRecieverInfo.getAddress());
        }
        return rspBO;
    }


    /**
     * Accepts only a comma-separated list of column or alias.column names, each optionally
     * followed by asc or desc in any case. For example, "b.MAIL_TICKET_NO desc, a.ORDER_ID" is
     * returned as given, while blank text or text with brackets, quotes or semicolons yields the
     * default.
     */
    private static String safeOrderBy(String orderBy, String defaultOrderBy) {
        if (StringUtils.hasText(orderBy) && orderBy.matches(
                "\\s*\\w+(\\.\\w+)?(\\s+(?i:asc|desc))?(\\s*,\\s*\\w+(\\.\\w+)?(\\s+(?i:asc|desc))?)*\\s*")) {
            return orderBy;
        }
        return defaultOrderBy;
    }

    /**
     * Returns "" for a null invoice. Stored address text wins when it has any non-blank character;
     * otherwise the address is composed from province, city, county, town and the detail line.
     */
    static String getDetailAddress(InvoiceForMailVO invoiceForMailVO) {
        String detailAddress = "";
        if (null != invoiceForMailVO) {

            if(StringUtils.hasText(invoiceForMailVO.getAddress())){
                detailAddress=invoiceForMailVO.getAddress();
            }else{
                // 省直辖
                String province = FscStringUtils.valueOf(invoiceForMailVO.getProvince());
                // 市直辖
                String city = FscStringUtils.valueOf(invoiceForMailVO.getCity());
                // 区县直辖
                String county = FscStringUtils.valueOf(invoiceForMailVO.getCounty());
                // 乡镇
                String town = FscStringUtils.valueOf(invoiceForMailVO.getTown());
                // 收件人详细地址
                String addrDesc = FscStringUtils.valueOf(invoiceForMailVO.getAddrDesc());
                detailAddress = FscStringUtils.simplifyAddrdesc(province, city, county, town, addrDesc);
            }
        }
        return detailAddress;
    }



}
