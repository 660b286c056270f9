/*
 * Holds the reply to a confirmation request as four strings, added to what FscSupplierBaseRspBo
 * holds, each stored and returned unchanged.
 */
package com.zenronix.pfscext.external.api.bo;

/**
 * 收款确认反馈接口 返回类
 */
public class BusiTransferRecAmtConfirmRspBO extends FscSupplierBaseRspBo {

    private static final long serialVersionUID = -5269021568508933790L;

    /**取贸易链唯一标识*/
    private String seqid;
    /**凭证号*/
    private String cwdjid;
    /**反馈结果代码*/
    private String rspcode;
    /**反馈结果描述*/
    private String rspmsg;

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getCwdjid() {
        return cwdjid;
    }

    public void setCwdjid(String cwdjid) {
        this.cwdjid = cwdjid;
    }

    public String getRspcode() {
        return rspcode;
    }

    public void setRspcode(String rspcode) {
        this.rspcode = rspcode;
    }

    public String getRspmsg() {
        return rspmsg;
    }

    public void setRspmsg(String rspmsg) {
        this.rspmsg = rspmsg;
    }

    @Override
    public String toString() {
        // Unlike BusiTransferRecAmtConfirmReqBO, this does not call super.toString(), so only the
        // four fields declared here appear in the text.
        return "BusiTransferRecAmtConfirmRspBO [seqid=" + seqid + ", cwdjid=" + cwdjid + ", rspcode=" + rspcode
                + ", rspmsg=" + rspmsg + "]";
    }

}
