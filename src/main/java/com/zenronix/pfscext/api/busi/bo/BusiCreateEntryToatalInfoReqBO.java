/*
 * Request object that adds a list of entry numbers, used to create an entry total, to the fields
 * of PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiCreateEntryToatalInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5388825357762496687L;

    /**
     * 入账单号集合
     */
    private List<String> entryNoList;

    public List<String> getEntryNoList(){
        return entryNoList;
    }

    public void setEntryNoList(List<String> entryNoList) {
        this.entryNoList = entryNoList;
    }

    @Override
    public String toString() {
        // Only entryNoList is printed; super.toString() is not included, so base request fields do
        // not show in this string.
        return "BusiCreateEntryToatalInfoReqBO [" +
                "entryNoList=" + entryNoList +
                ']';
    }
}
