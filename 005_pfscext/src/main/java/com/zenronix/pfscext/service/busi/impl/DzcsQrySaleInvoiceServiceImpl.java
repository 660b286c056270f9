/*
 * Lists sale invoices one page at a time and turns each row into a response row with readable
 * labels. The request is checked first, then copied into a SaleInvoiceInfoVO that filters a paged
 * query on saleInvoiceInfoMapper. A Page object created before the query supplies the paging
 * numbers in the response. Each result row is bean-copied and then given descriptions for invoice
 * type, invoice class, red/blue flag and invoice status through enumsService. Bad input throws
 * PfscExtBusinessException with code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.DzcsQrySaleInvoiceService;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 电子超市查询销售发票服务
 */
public class DzcsQrySaleInvoiceServiceImpl implements DzcsQrySaleInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsQrySaleInvoiceServiceImpl.class);

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private EnumsService enumsService;

    @Override
    public DzcsQrySaleInvoiceRspBO query(DzcsQrySaleInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("电子超市查询发票服务(专业公司和采购单位共用)入参：" + reqBO);
        }

        // 1.参数合法性校验
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("18000", "是否专业公司不能为空");
        }
        // isOperUnit "0" also requires purchaseProjectId, and "1" later fills operUnitNo from
        // companyId; any other non-blank value passes validation and takes neither branch.
        if ("0".equals(reqBO.getIsOperUnit()) && reqBO.getPurchaseProjectId() == null) {
            throw new PfscExtBusinessException("18000", "采购单位不能为空");
        }

        // The response totals are read from this same Page object after the mapper call, so this
        // instance must be the one passed to the query.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());

        // 2.查询发票列表
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        if ("1".equals(reqBO.getIsOperUnit())) {
            saleInvoiceInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }
        // The bean copy runs after the operUnitNo assignment, so a same-named property on the
        // request would replace the companyId value set above.
        BeanUtils.copyProperties(reqBO, saleInvoiceInfoVO);
        List<SaleInvoiceInfoVO> saleInvoiceList = saleInvoiceInfoMapper.selectInvoiceAndBillInfoPage(saleInvoiceInfoVO, page);

        // 3.出参赋值
        List<DzcsQrySaleInvoiceDetailRspBO> rows = new ArrayList<>();
        for (SaleInvoiceInfoVO saleInvoice : saleInvoiceList) {
            DzcsQrySaleInvoiceDetailRspBO row = new DzcsQrySaleInvoiceDetailRspBO();
            BeanUtils.copyProperties(saleInvoice, row);
            // invoiceType is held as a string and parsed here, so a null or non-numeric value
            // throws NumberFormatException and fails the whole query.
            row.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(saleInvoice.getInvoiceType()))));
            row.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(saleInvoice.getInvoiceClasses())));
            // The blue default is written to the source VO after the row copy above, so only the
            // red/blue description reflects it, not any redBlue value already copied into the row.
            if (!StringUtils.hasText(saleInvoice.getRedBlue())) {
                saleInvoice.setRedBlue(RedBlue.BLUE.getCode());
            }
            row.setRedBlueDescr(enumsService.getDescr(RedBlue.convert(saleInvoice.getRedBlue())));
            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoice.getInvoiceStatus())));

            rows.add(row);
        }

        DzcsQrySaleInvoiceRspBO rspBO = new DzcsQrySaleInvoiceRspBO();
        rspBO.setRows(rows);
        // recordsTotal carries the total record count and total carries the page count, both taken
        // from the Page after the query.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }

}
