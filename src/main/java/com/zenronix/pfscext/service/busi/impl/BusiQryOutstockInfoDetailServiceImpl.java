/*
 * Serves a POST endpoint that lists one page of outstock detail rows, filtered by SKU, sale unit
 * price and item number. Rows on that page that share SKU, price and outstock number are merged by
 * adding their quantities. Each merged entry is a copy of the first matching row, so all its
 * fields other than quantity come from that row. Paging figures are taken from the Page passed to
 * the query, so they count rows before merging.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryOutstockInfoDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.OutstockDetailBO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 出库单查看商品明细
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOutstockInfoDetailService")
public class BusiQryOutstockInfoDetailServiceImpl implements BusiQryOutstockInfoDetailService {
    private static final Logger log = LoggerFactory.getLogger(BusiQryOutstockInfoDetailServiceImpl.class);

    @Autowired
    private OutstockDetailMapper outstockDetailMapper;

    @PostMapping("qryOutstockInfoDetail")
    public BusiQryOutstockInfoDetailRspBO qryOutstockInfoDetail(@RequestBody BusiQryOutstockInfoDetailReqBO reqBO) {
        // SKU and price are required; item number is passed through as given, possibly null.
        if (reqBO.getSkuId() == null) {
            throw new PfscExtBusinessException("失败", "出库单查看商品编码不能为空！");
        }
        if (reqBO.getSaleUnitPrice() == null) {
            throw new PfscExtBusinessException("失败", "出库单查看商品价格不能为空！");
        }
        List<OutstockDetailBO> outstockDetailBOList = new ArrayList<OutstockDetailBO>();
        BusiQryOutstockInfoDetailRspBO rspBO = new BusiQryOutstockInfoDetailRspBO();

        // 分页查询
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        OutstockDetail outstockDetail = new OutstockDetail();
        try {
            // flag marks whether the current row still needs its own entry; it is reset to true
            // for each row.
            boolean flag = true;
            outstockDetail.setSkuId(reqBO.getSkuId()); // 商品编码
            outstockDetail.setSaleUnitPrice(reqBO.getSaleUnitPrice()); // 商品价格
            outstockDetail.setItemNo(reqBO.getItemNo()); // 商品明细id

            List<OutstockDetail> outstockDetails = outstockDetailMapper.getListByCon(outstockDetail, page, "t.OUTSTOCK_DATE");
            for (OutstockDetail bo : outstockDetails) {
                flag = true;
                // Linear scan of the entries built so far; merging only covers rows within the
                // current page.
                for (OutstockDetailBO detailBO : outstockDetailBOList) {
                    // 重复数据合并
                    if (detailBO.getSkuId().longValue() == bo.getSkuId().longValue() && detailBO.getSaleUnitPrice().compareTo(bo.getSaleUnitPrice()) == 0 && bo.getOutstockNo()
                        .equals(detailBO.getOutstockNo())) {
                        detailBO.setQuantity(detailBO.getQuantity().add(bo.getQuantity()));
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    OutstockDetailBO entryInfoDetailBO = new OutstockDetailBO();
                    // A new entry starts as a copy of the row; later matches only add to its
                    // quantity.
                    BeanUtils.copyProperties(bo, entryInfoDetailBO);
                    outstockDetailBOList.add(entryInfoDetailBO);
                }
            }
        } catch (Exception e) {
            // Any failure in the query or the merge is rethrown with the original message after a
            // fixed prefix.
            e.printStackTrace();
            throw new PfscExtBusinessException("失败", "出库单查看" + e.getMessage());
        }

        rspBO.setRows(outstockDetailBOList);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        // Counts come from the query, so recordsTotal can exceed the number of merged rows
        // returned.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
