/*
 * Extends the StocksDetail record with a sale quantity and with its own storage for the inspection
 * id and item number, whose accessors override the parent's. toString prints only these three
 * values.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.StocksDetail;

import java.math.BigDecimal;

/**
 * 备货单明细表对象
 */

public class StocksDetailVO extends StocksDetail {
    private BigDecimal saleQuantity;

    //销售清单的服务数量
    public BigDecimal getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(BigDecimal saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    /**
     * Because the accessors below override the parent's, every call to them on a StocksDetailVO,
     * including calls made from the parent's own code, reads and writes these fields instead of
     * whatever storage the parent's versions use.
     */
    private Long inspectionId;
    private Long itemNo;

    @Override
    public Long getInspectionId() {
        return inspectionId;
    }

    @Override
    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    @Override
    public Long getItemNo() {
        return itemNo;
    }

    @Override
    public void setItemNo(Long itemNo) {
        this.itemNo = itemNo;
    }

    /**
     * Prints only saleQuantity, inspectionId and itemNo, and never calls super.toString(), so no
     * values held by the parent appear.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StocksDetailVO [saleQuantity=");
        builder.append(saleQuantity);
        builder.append(", inspectionId=");
        builder.append(inspectionId);
        builder.append(", itemNo=");
        builder.append(itemNo);
        builder.append("]");
        return builder.toString();
    }
}
