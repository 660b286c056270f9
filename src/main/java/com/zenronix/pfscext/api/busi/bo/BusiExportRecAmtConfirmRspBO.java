/*
 * Response carrying the export of confirmed receivable amounts as one head object plus a list of
 * row objects, on top of the response fields inherited from its base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 应收金额确认单导出接口（获取已认领回单列表）
 * 应收金额确认单导出接口出参bo
 */
public class BusiExportRecAmtConfirmRspBO extends PfscExtRspBaseBO{

    private static final long serialVersionUID = 8748238006065715784L;
    /**
     * head对象
     */
    private BusiExportHeadRecAmtConfirmRspBO head;
    /**
     * rows集合
     */
    private List<BusiExportRowRecAmtConfirmRspBO> rows;

    public BusiExportHeadRecAmtConfirmRspBO getHead(){
        return head;
    }
    public void setHead(BusiExportHeadRecAmtConfirmRspBO head){
        this.head=head;
    }
    public List<BusiExportRowRecAmtConfirmRspBO> getRows(){
        return rows;
    }
    public void setRows(List<BusiExportRowRecAmtConfirmRspBO> rows){
        this.rows=rows;
    }

    @Override
    public String toString() {
        // The inherited toString text is appended after the rows, separated by a period, so base
        // response fields appear inside the same bracketed string.
        return "BusiExportRecAmtConfirmRspBO [head=" + head +
                ", rows=" + rows + "." + super.toString() +
                "]";
    }
}
