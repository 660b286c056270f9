/*
 * Serializable response holding four strings: seqid, cwdjid, rspcode and rspmsg. Each is exposed
 * through a plain getter and setter, all stay null until set, and nothing here checks or relates
 * them.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiOutStockGoodsTraRspBO implements Serializable{

    private static final long serialVersionUID = -875352127762402890L;

    private String seqid;

    private String cwdjid;

    private String rspcode;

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
        // Concatenation prints null for any field never set, e.g. a fresh instance shows
        // seqid=null.
        return "BusiOutStockGoodsTraRspBO [seqid=" + seqid + ", cwdjid=" + cwdjid + ", rspcode=" + rspcode + ", rspmsg=" + rspmsg + "]";
    }

    
}
