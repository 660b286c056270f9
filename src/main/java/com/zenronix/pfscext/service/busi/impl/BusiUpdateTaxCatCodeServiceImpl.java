/*
 * Parses the request's tax category code into a Long and writes it onto the sale item row keyed by
 * the request's seq. A null request or blank code skips the write, and an empty response is
 * returned either way.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiUpdateTaxCatCodeService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateTaxCatCodeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 更新税收分类编码服务
 */
@Service
public class BusiUpdateTaxCatCodeServiceImpl implements BusiUpdateTaxCatCodeService {

    private static final Logger logger= LoggerFactory.getLogger(BusiUpdateTaxCatCodeServiceImpl.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Override
    public PfscExtRspBaseBO updateTaxCatCode(BusiUpdateTaxCatCodeReqBO busiUpdateTaxCatCodeReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新税收分类编码服务入参：" + busiUpdateTaxCatCodeReqBO);
        }

        // hasText rejects null, empty and whitespace-only codes, so such requests reach the empty
        // response without touching the database.
        if (busiUpdateTaxCatCodeReqBO != null && StringUtils.hasText(busiUpdateTaxCatCodeReqBO.getTaxCatCode())) {

            Long taxCatCode;
            try {
                // parseLong fails on letters, on surrounding spaces and on values above
                // Long.MAX_VALUE, for example "12a" or a 20-digit code. Each such failure is
                // logged and rethrown as business error 18000.
                taxCatCode = Long.parseLong(busiUpdateTaxCatCodeReqBO.getTaxCatCode());
            } catch (Exception e) {
                logger.error("格式化税收分类编码：" + busiUpdateTaxCatCodeReqBO.getTaxCatCode() + "失败", e);
                throw new PfscExtBusinessException("18000", "税收分类编码必须是数字且不能过长");
            }

            // Only seq and the parsed code are set on the update object, and seq is passed to the
            // mapper unchecked.
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setSeq(busiUpdateTaxCatCodeReqBO.getSeq());
            saleItemInfo.setTaxCatCode(taxCatCode);
            saleItemInfoMapper.updateByPrimaryKeyInNewTransaction(saleItemInfo);
        }

        return new PfscExtRspBaseBO();
    }
}
