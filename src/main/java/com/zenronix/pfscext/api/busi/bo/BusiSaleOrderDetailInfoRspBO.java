/*
 * Carries the reply to a sales-order detail query: one order header object plus a list of its item
 * rows, on top of the shared response base fields. Both members are set and read as whole
 * references with no checks, so either may be null and the list is the caller's own instance.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 销售单订单详情返回 bo
 *
 */
public class BusiSaleOrderDetailInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2048579698196235490L;
    /**
     * 销售订单信息
     */
    private SaleOrderInfoRspBO saleOrderInfo;
    /**
     * 销售商品明细数据
     */
    private List<SaleItemInfoRspBO> saleItemList;

    public SaleOrderInfoRspBO getSaleOrderInfo() {
        return saleOrderInfo;
    }

    public void setSaleOrderInfo(SaleOrderInfoRspBO saleOrderInfo) {
        this.saleOrderInfo = saleOrderInfo;
    }

    public List<SaleItemInfoRspBO> getSaleItemList() {
        return saleItemList;
    }

    public void setSaleItemList(List<SaleItemInfoRspBO> saleItemList) {
        this.saleItemList = saleItemList;
    }

    @Override
    public String toString() {
        return "BusiSaleOrderDetailInfoRspBO [saleOrderInfo=" + saleOrderInfo + ", saleItemList=" + saleItemList + "]";
    }

}
