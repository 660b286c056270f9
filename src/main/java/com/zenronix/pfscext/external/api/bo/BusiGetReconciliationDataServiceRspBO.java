/*
 * Holds the list of reconciliation data records returned by a service call. It is a serializable
 * bean whose only state is that list, which plain accessors set and read.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 业务功能：获取对账数据应答BO对象
 * 
 */
public class BusiGetReconciliationDataServiceRspBO implements Serializable {

    private static final long serialVersionUID = 9179295240197460163L;
    private List<BusiGetReconciliationDataRspVO> dataList;

    public List<BusiGetReconciliationDataRspVO> getDataList() {
        return dataList;
    }

    public void setDataList(List<BusiGetReconciliationDataRspVO> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Shows dataList as null when no list was set.
        return "BusiGetReconciliationDataServiceRspBO [dataList=" + dataList + "]";
    }

}
