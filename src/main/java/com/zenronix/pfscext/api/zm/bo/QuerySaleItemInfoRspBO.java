/*
 * Sale-item query response holding an amount total and a list of SaleItemInfoBO rows, with
 * hand-written accessors.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.List;

public class QuerySaleItemInfoRspBO extends PfscExtRspBaseBO {

    private BigDecimal total;

    private List<SaleItemInfoBO> list;

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public List<SaleItemInfoBO> getList() {
        return list;
    }

    public void setList(List<SaleItemInfoBO> list) {
        this.list = list;
    }

    /**
     * Prints only total and list; inherited base response fields are left out because
     * super.toString is not called.
     */
    @Override
    public String toString() {
        return "QuerySaleItemInfoRspBO{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }
}
