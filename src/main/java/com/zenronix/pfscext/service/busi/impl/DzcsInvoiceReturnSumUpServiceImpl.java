/*
 * Totals the amounts of the sale invoices linked to one invoice-return bill. It checks the bill
 * number, loads the bill, collects invoice numbers from the bill's detail rows, fetches those
 * invoices in one query, and returns the bill's project id, the invoice count and the summed
 * amount.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnSumUpService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSumUpReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSumUpRspBO;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 合计金额服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnSumUpServiceImpl implements DzcsInvoiceReturnSumUpService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnSumUpServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Override
    public DzcsInvoiceReturnSumUpRspBO query(DzcsInvoiceReturnSumUpReqBO reqBO) {
        // The guard skips building the concatenated message when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("合计金额服务（电子超市退票）入参：" + reqBO);
        }
        String billNo = reqBO.getBillNo();
        // A null, empty or whitespace-only bill number is rejected here, before any database read.
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }

        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        // A missing bill uses the same error code, 0001, as a blank number, so callers can tell
        // the two apart only by the message.
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }

        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billNo);
        List<InvoiceReturnDetail> details = invoiceReturnDetailMapper.selectList(vo);

        // Only invoiceNo1 is collected; the invoices themselves are fetched in a single query.
        List<String> invoiceNo1s = new ArrayList<>();
        for (InvoiceReturnDetail detail : details) {
            invoiceNo1s.add(detail.getInvoiceNo1());
        }

        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNo1s);
        List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

        // BigDecimal addition keeps amounts exact. For example, 100.00 + 23.50 gives 123.50 with
        // recordsTotal 2.
        BigDecimal totalAmt = BigDecimal.ZERO;
        // Each returned invoice must carry a non-null amount, since BigDecimal.add throws
        // NullPointerException on a null argument; no invoices leaves the total at zero.
        for (SaleInvoiceInfo invoice : invoices) {
            totalAmt = totalAmt.add(invoice.getAmt());
        }

        DzcsInvoiceReturnSumUpRspBO rspBO = new DzcsInvoiceReturnSumUpRspBO();
        // The account id comes from the bill's purchase project, not from any invoice, so it is
        // set even when no invoices are found.
        rspBO.setAccountId(invoiceReturn.getPurchaseProjectId());
        // This counts the invoices the query returns, which need not equal the number of detail
        // rows.
        rspBO.setRecordsTotal(invoices.size());
        rspBO.setTotalAmt(totalAmt);

        return rspBO;
    }
}
