/*
 * Serializable request envelope that pairs five header strings with two lists. One list holds
 * BusiOutStockGoodsTraDetailReqBO detail rows and the other holds BusiOutStockGoodsTraFileReqBO
 * attachment entries. Callers fill it through the setters; the class does no validation, so any
 * field or list may stay null.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

public class BusiOutStockGoodsTraReqBO implements Serializable {

    private static final long serialVersionUID = -8548030892327216489L;


    private String seqid;

    private String ssdw;

    private String yhdm;

    private String flowid;

    private String summary;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the getter.
     */
    List<BusiOutStockGoodsTraDetailReqBO> items;

    private List<BusiOutStockGoodsTraFileReqBO> attachItems;



    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getSsdw() {
        return ssdw;
    }

    public void setSsdw(String ssdw) {
        this.ssdw = ssdw;
    }

    public String getYhdm() {
        return yhdm;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<BusiOutStockGoodsTraDetailReqBO> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later additions or removals on that
     * list show up here.
     */
    public void setItems(List<BusiOutStockGoodsTraDetailReqBO> items) {
        this.items = items;
    }

    public List<BusiOutStockGoodsTraFileReqBO> getAttachItems() {
        return attachItems;
    }

    public void setAttachItems(List<BusiOutStockGoodsTraFileReqBO> attachItems) {
        this.attachItems = attachItems;
    }

    @Override
    public String toString() {
        // Nested lists print through each element's toString; a null list prints as null and an
        // empty one as [].
        return "BusiOutStockGoodsTraReqBO{" +
                "seqid='" + seqid + '\'' +
                ", ssdw='" + ssdw + '\'' +
                ", yhdm='" + yhdm + '\'' +
                ", flowid='" + flowid + '\'' +
                ", summary='" + summary + '\'' +
                ", items=" + items +
                ", attachItems=" + attachItems +
                '}';
    }
}
