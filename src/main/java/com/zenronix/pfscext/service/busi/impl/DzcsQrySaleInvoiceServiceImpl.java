/*
 * Handles the paged invoice query shared by specialist companies and purchasing units. It
 * validates the request, copies it into a SaleInvoiceInfoVO filter, runs the paged mapper query,
 * and turns each returned invoice into a detail row with readable descriptions for its type,
 * class, red/blue flag and status. Paging totals are read from the same Page object handed to the
 * mapper.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电子超市查询发票服务(专业公司和采购单位共用)
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.DzcsQrySaleInvoiceService")
public class DzcsQrySaleInvoiceServiceImpl implements DzcsQrySaleInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsQrySaleInvoiceServiceImpl.class);

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private EnumsService enumsService;

    @Override
    @PostMapping("query")
    public DzcsQrySaleInvoiceRspBO query(@RequestBody DzcsQrySaleInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("电子超市查询发票服务(专业公司和采购单位共用)入参：" + reqBO);
        }
        // 入参校验
        {
            // Checks run in order and stop at the first failure, each raising business code 18000.
            // When isOperUnit is "0" a purchaseProjectId is required, while "1" or any other
            // non-blank value passes.
            if (reqBO == null) {
                throw new PfscExtBusinessException("18000", "入参不能为空");
            }
            if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
                throw new PfscExtBusinessException("18000", "是否专业公司不能为空");
            }
            if ("0".equals(reqBO.getIsOperUnit()) && null == reqBO.getPurchaseProjectId()) {
                throw new PfscExtBusinessException("18000", "采购单位不能为空");
            }
        }

        // Created before the query and passed to the mapper, so the totals read at the end reflect
        // that call.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // 入参转换
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        BeanUtils.copyProperties(reqBO, saleInvoiceInfoVO);
        // Only for "1" is the company id used as the operating-unit filter; in other cases
        // operUnitNo keeps whatever copyProperties set.
        if ("1".equals(reqBO.getIsOperUnit())) {
            saleInvoiceInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }

        List<SaleInvoiceInfoVO> saleInvoiceList = saleInvoiceInfoMapper.selectInvoiceAndBillInfoPage(saleInvoiceInfoVO, page);

        List<DzcsQrySaleInvoiceDetailRspBO> rows = new ArrayList<>();
        for (SaleInvoiceInfoVO saleInvoice : saleInvoiceList) {

            DzcsQrySaleInvoiceDetailRspBO row = new DzcsQrySaleInvoiceDetailRspBO();

            BeanUtils.copyProperties(saleInvoice, row);

            // Each code is mapped to its enum with getInstance, and EnumsService then supplies the
            // display text.
            row.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(saleInvoice.getInvoiceType())));
            row.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(saleInvoice.getInvoiceClasses())));

            // A blank red/blue code is treated as blue before the lookup, and this default is
            // written back into the query result object, not into the row.
            if (!StringUtils.hasText(saleInvoice.getRedBlue())) {
                saleInvoice.setRedBlue(RedBlue.BLUE.getCode());
            }
            row.setRedBlueDescr(enumsService.getDescr(RedBlue.convert(saleInvoice.getRedBlue())));

            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoice.getInvoiceStatus())));
            rows.add(row);
        }

        DzcsQrySaleInvoiceRspBO rspBO = new DzcsQrySaleInvoiceRspBO();
        rspBO.setRows(rows);
        // recordsTotal takes the row count and total takes the number of pages.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }
}
