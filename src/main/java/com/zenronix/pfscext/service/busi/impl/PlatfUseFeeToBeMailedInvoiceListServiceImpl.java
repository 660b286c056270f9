/*
 * Returns one page of the to-be-mailed platform-fee invoices for a company, sorted by invoice
 * number ascending. It ignores the express number, requires a company id, and defaults a
 * non-positive page size to 99999. It fills in each row's detail address and copies the record and
 * page totals from the Page object passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.PlatfUseFeeToBeMailedInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceForMailVO;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询平台使用费待邮寄发票列表 服务实现
 */
@Service
public class PlatfUseFeeToBeMailedInvoiceListServiceImpl implements PlatfUseFeeToBeMailedInvoiceListService {

    private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeToBeMailedInvoiceListServiceImpl.class);

    @Autowired
    private SaleInvoiceMailInfoMapper invoiceMailInfoMapper;

    /**
     * 查询待邮寄发票列表
     */
    @Override
    public PlatfUseFeeToBeMailedInvoiceListRspBO queryToBeMailedInvoice(PlatfUseFeeToBeMailedInvoiceListReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询平台使用费待邮寄发票列表服务入参：" + reqBO);
        }

        // 快递单号不作为查询条件
        reqBO.setExpressNo(null);

        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "专业公司Id不能为空");
        }

        PlatfUseFeeToBeMailedInvoiceListRspBO rspPageBO = new PlatfUseFeeToBeMailedInvoiceListRspBO();
        //排序字段
        String orderBy = " a.INVOICE_NO asc";
        //分页
        if (reqBO.getPageSize() <= 0) {
            reqBO.setPageSize(99999);
        }
        Page<Map<String, Object>> page = new Page<>(
                reqBO.getPageNo(),
                reqBO.getPageSize());

        //查询平台使用费商品采购的待邮寄发票列表
        List<InvoiceForMailVO> platfUseFeeInvoiceList = invoiceMailInfoMapper.getPlatfUseFeeToBeMailedInvoice(reqBO, page, orderBy);

        //拼装详细地址
        for (InvoiceForMailVO invoiceForMailVO : platfUseFeeInvoiceList) {
            // Uses the static address builder shared with QueryBillApplyForMailServiceImpl,
            // replacing whatever detailAddress the query returned.
            invoiceForMailVO.setDetailAddress(QueryBillApplyForMailServiceImpl.getDetailAddress(invoiceForMailVO));
        }

        rspPageBO.setRows(platfUseFeeInvoiceList);
        // Totals are read from the page only after the mapper call that received it. recordsTotal
        // is the row count and total is the page count.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
