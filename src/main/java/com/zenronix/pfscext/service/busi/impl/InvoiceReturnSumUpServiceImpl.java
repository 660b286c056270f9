/*
 * Totals a return bill's matched invoices. The method checks the bill number, loads the bill
 * header, and collects the invoice numbers from the bill's detail rows. It then fetches those sale
 * invoices in a single list query and adds up their amounts. The response carries the header's
 * supplier number, the invoice count and the total. The class keeps no state of its own beyond its
 * Spring-injected mappers.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnSumUpService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSumUpReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSumUpRspBO;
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
 * 合计金额服务
 */
@Service
public class InvoiceReturnSumUpServiceImpl implements InvoiceReturnSumUpService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnSumUpServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * Sums amt over the sale invoices whose numbers appear in this bill's detail rows.
     * recordsTotal counts the invoices found, not the detail rows.
     */
    @Override
    public InvoiceReturnSumUpRspBO query(InvoiceReturnSumUpReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("合计金额服务（平台使用费退票）入参：" + reqBO);
        }
        String billNo = reqBO.getBillNo();
        // A null or blank bill number fails with code 0001 before any database read.
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        // A missing bill raises the same code 0001, so callers can tell the two failures apart
        // only by the message.
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }

        // 查询明细
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billNo);
        // Only detail rows whose bill number matches are read, and an empty result is allowed.
        List<InvoiceReturnDetail> details = invoiceReturnDetailMapper.selectList(vo);
        List<String> invoiceNo1s = new ArrayList<>();
        for (InvoiceReturnDetail detail : details) {
            // Invoice numbers are collected in detail-row order and repeats are kept, so the
            // mapper alone decides how the list is matched.
            invoiceNo1s.add(detail.getInvoiceNo1());
        }
        // 查询总金额
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        // One query with the whole number list replaces a lookup for each detail row.
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNo1s);
        List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
        // Starting from zero means no matching invoices give a total of 0 and a count of 0. For
        // example, amounts 100.00 and 25.50 give 125.50 with a count of 2.
        BigDecimal totalAmt = BigDecimal.ZERO;
        for (SaleInvoiceInfo invoice : invoices) {
            // BigDecimal.add keeps the exact scale of each amount, and a null amount would throw
            // here.
            totalAmt = totalAmt.add(invoice.getAmt());
        }

        InvoiceReturnSumUpRspBO rspBO = new InvoiceReturnSumUpRspBO();
        // The supplier comes from the bill header, not from the invoices.
        rspBO.setSupplierId(invoiceReturn.getSupplierNo());
        rspBO.setRecordsTotal(invoices.size());
        rspBO.setTotalAmt(totalAmt);

        return rspBO;
    }

}
