/*
 * Holds the reply to an outbound stock goods request as four strings, with no logic beyond
 * accessors. A caller reads the code and message to learn the outcome and the document id when one
 * is present.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

/**
 * 
 * 业务功能：供应商货款收款信息应答BO对象
 * 
 */
public class BusiOutStockGoodsTraRspBO implements Serializable {

    private static final long serialVersionUID = -875352127762402890L;

    // 接口标识seqid
    private String seqid;
    /**
     * 财务单据id
     */
    private String cwdjid;
    /**
     * 响应代码
     */
    private String rspcode;
    /**
     * 响应说明
     */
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

    /**
     * The code is kept as a String and is never parsed here; any meaning of its value is decided
     * outside this class.
     */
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
        // Prints every field in declaration order, with null for unset ones.
        return "BusiOutStockGoodsTraRspBO [seqid=" + seqid + ", cwdjid=" + cwdjid + ", rspcode=" + rspcode + ", rspmsg=" + rspmsg + "]";
    }
}
