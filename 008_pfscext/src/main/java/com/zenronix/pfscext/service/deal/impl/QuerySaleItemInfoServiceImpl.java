/*
 * Serves a POST endpoint that returns one page of sale item records matching the request's
 * filters. Request fields are copied into a query object, and the mapper runs with a page object.
 * Each returned entity is copied into a response object. The paging totals are then read back from
 * that same page object. Any exception is logged and turned into a business exception with code
 * 18000.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.api.deal.QuerySaleItemInfoListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleItemInfoListService")
public class QuerySaleItemInfoServiceImpl implements QuerySaleItemInfoListService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySaleItemInfoServiceImpl.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Override
    @PostMapping("querySaleItemInfoList")
    public PfscExtRspPageBaseBO<SaleItemInfoRspBO> querySaleItemInfoList(@RequestBody SaleItemInfoRepBO saleItemInfoRepBO) {
        PfscExtRspPageBaseBO<SaleItemInfoRspBO> rspPage = new PfscExtRspPageBaseBO<>();
        try {
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            // Spring's copyProperties copies only properties whose names and types match, so
            // request fields with no counterpart on the query object are dropped silently.
            BeanUtils.copyProperties(saleItemInfoRepBO, saleItemInfoVO);

            // Page number and size come straight from the request, with no defaults or bounds
            // applied here.
            Page<Map<String, Object>> page = new Page<>(saleItemInfoRepBO.getPageNo(), saleItemInfoRepBO.getPageSize());
            List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.getListPage(saleItemInfoVO, page, null);
            List<SaleItemInfoRspBO> saleItemInfoRspBOs = saleItemInfos.stream().map(saleItemInfo -> {
                SaleItemInfoRspBO saleItemInfoRspBO = new SaleItemInfoRspBO();
                // A fresh response object per entity keeps rows independent, and properties
                // present only on the entity are not exposed.
                BeanUtils.copyProperties(saleItemInfo, saleItemInfoRspBO);
                return saleItemInfoRspBO;
            }).collect(Collectors.toList());
            rspPage.setRows(saleItemInfoRspBOs);
            // These values are read after the query, so they show whatever the mapper recorded on
            // this page object.
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setPageNo(page.getPageNo());
            return rspPage;
        } catch (Exception e) {
            // The full exception is logged here because callers only receive code 18000 and a
            // fixed message.
            LOGGER.error("通过订单id查询明细列表失败", e);
            throw new PfscExtBusinessException("18000", "通过订单id查询明细列表失败");
        }
    }

}
