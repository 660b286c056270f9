/*
 * Serializable response holding a single list of BusiGetInvoiceDataRspVO entries behind a getter
 * and setter; it defines no toString of its own.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * jd票t+接口
 */
public class BusiGetInvoiceDataServiceRspBO implements Serializable {

    private static final long serialVersionUID = -8807787875693337502L;


    private List<BusiGetInvoiceDataRspVO> dataList;

    public List<BusiGetInvoiceDataRspVO> getDataList() {
        return dataList;
    }

    /**
     * Stores the reference given, which may be null or empty.
     */
    public void setDataList(List<BusiGetInvoiceDataRspVO> dataList) {
        this.dataList = dataList;
    }
}
