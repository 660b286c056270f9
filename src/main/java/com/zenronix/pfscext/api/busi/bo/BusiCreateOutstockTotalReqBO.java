/*
 * Request object for creating outstock total documents. allFlag tells whether all documents should
 * be summarized, outstockNoList names a chosen subset of outstock numbers, and source is carried
 * alongside them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiCreateOutstockTotalReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8920071295964022698L;

    /**
     * 是否全部生成汇总单
     */
    private String allFlag;

    private String source;

    /**
     * 部分出库单
     */
    private List<String> outstockNoList;

    public String getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(String allFlag) {
        this.allFlag = allFlag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getOutstockNoList() {
        return outstockNoList;
    }

    public void setOutstockNoList(List<String> outstockNoList) {
        this.outstockNoList = outstockNoList;
    }

    @Override
    public String toString() {
        // Neither source nor the base request state is printed, so this string shows only allFlag
        // and outstockNoList.
        return "BusiCreateOutstockTotalReqBO [" +
                "allFlag=" + allFlag +
                ", outstockNoList=" + outstockNoList +
                ']';
    }
}
