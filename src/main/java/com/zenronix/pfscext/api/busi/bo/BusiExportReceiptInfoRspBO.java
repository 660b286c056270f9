/*
 * Response for exporting the information tied to a given entry number, pairing a single head
 * object with a list of row objects.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 导出指定报账单号相关信息服务响应BO
 */
public class BusiExportReceiptInfoRspBO extends PfscExtRspBaseBO{


    private static final long serialVersionUID = 39560031394575923L;

    //head
    private BusiExportHeadReceiptInfoRspBO head;

    //row
    private List<BusiExportRowReceiptInfoRspBO> rows;

    public BusiExportHeadReceiptInfoRspBO getHead() {
        return head;
    }

    public void setHead(BusiExportHeadReceiptInfoRspBO head) {
        this.head = head;
    }

    public List<BusiExportRowReceiptInfoRspBO> getRows() {
        return rows;
    }

    public void setRows(List<BusiExportRowReceiptInfoRspBO> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Only head and rows are printed; unlike the confirmation export response, the inherited
        // base fields are not appended.
        return "BusiExportReceiptInfoRspBO [head=" + head + ", rows=" + rows +"]";
    }

}
