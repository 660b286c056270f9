/*
 * Pages through sale item rows that have not yet been applied for invoicing. Results are limited
 * to a required list of inspection IDs and can be narrowed by optional SKU name, tax rate, order
 * code, amount and order-date filters. The single method checks the request and builds a
 * SaleItemInfoVO filter with the no-apply status forced. It passes that filter and a Page to the
 * mapper, then copies each returned row into a SaleItemInfoExt with a status description. The same
 * Page is read after the query for the record total, page count and current page.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoByItemsService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExt;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * description: 申请开票可以拆分商品明细接口<br>
 *
 */
public class BusiQuerySaleOrderInfoByItemsServiceImpl implements BusiQuerySaleOrderInfoByItemsService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQuerySaleOrderInfoByItemsServiceImpl.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * description：申请开票可以拆分商品明细（分页查询未申请的商品明细） <br>
     *
     * @param reqBO 查询条件，验收单号列表必填
     * @return BusiQuerySaleOrderInfoByItemsRspBO
     * @throws PfscExtBusinessException
     */
    @Override
    public BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfoByItemsList(BusiQuerySaleOrderInfoByItemsReqBO reqBO) {
        // The isDebugEnabled guard means the request is turned into a string only when debug
        // logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询申请开票拆分商品明细入参reqBO:").append(reqBO).toString());
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        //验收单号
        List<Long> inspectionIds = reqBO.getInspectionIds();

        // A null or empty list is rejected with code 18000, so the mapper is always given at least
        // one inspection ID.
        if (CollectionUtils.isEmpty(inspectionIds)) {
            throw new PfscExtBusinessException("18000", "请选择验收单不为空的订单数据");
        }

        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setSkuName(reqBO.getSkuName());
        saleItemInfoVO.setTaxRate(reqBO.getTaxRate());
        saleItemInfoVO.setSaleOrderCode(reqBO.getSaleOrderCode());
        saleItemInfoVO.setApplyAmountMin(reqBO.getApplyAmountMin());
        saleItemInfoVO.setApplyAmountMax(reqBO.getApplyAmountMax());
        saleItemInfoVO.setOrderDateBegin(reqBO.getOrderDateBegin());
        saleItemInfoVO.setOrderDateEnd(reqBO.getOrderDateEnd());
        // The status filter is fixed to NO_APPLY and is not taken from the request, so only items
        // not yet applied for are returned.
        saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
        saleItemInfoVO.setInspectionIdList(inspectionIds);
        saleItemInfoVO.setOrderAmtMin(reqBO.getOrderAmtMin());
        saleItemInfoVO.setOrderAmtMax(reqBO.getOrderAmtMax());
        // This is a raw SQL fragment that uses the alias o, so it depends on the alias in the
        // mapper's query. DESC applies only to INSPECTION_ID, so ORDER_ID sorts in SQL's default
        // ascending order.
        saleItemInfoVO.setOrderBy(" o.ORDER_ID, o.INSPECTION_ID DESC");

        List<SaleItemInfoExt> rows = new ArrayList<SaleItemInfoExt>();
        // The page number and size come straight from the request, and the mapper receives this
        // object together with the filter.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleItemInfoVO> dataList = saleItemInfoMapper.querySaleJoinOrderItemsPage(saleItemInfoVO, page);
        for (SaleItemInfoVO saleVO : dataList) {
            SaleItemInfoExt saleExtBO = new SaleItemInfoExt();
            BeanUtils.copyProperties(saleVO, saleExtBO);
            // The stored status code is turned back into its OrderStatus enum, and EnumsService
            // supplies the display text for it.
            saleExtBO.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleVO.getItemStatus())));
            rows.add(saleExtBO);
        }
        BusiQuerySaleOrderInfoByItemsRspBO rspPageBO = new BusiQuerySaleOrderInfoByItemsRspBO();
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询成功");
        rspPageBO.setRows(rows);
        // Totals and the page number are read after the mapper call, so they belong to the query
        // just run.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        // 总页数
        rspPageBO.setTotal(page.getTotalPages());
        // 当前页数
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
