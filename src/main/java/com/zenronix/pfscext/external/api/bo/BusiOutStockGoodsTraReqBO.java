/*
 * Builds the header of an outbound stock goods request: identifying strings for the call, unit,
 * user and flow, a summary, the detail lines as BusiOutStockGoodsTraDetailReqBO items, and a list
 * of file attachments. Callers fill it through setters. Both lists are kept by reference, so later
 * changes to a list that was passed in also show through the getters.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 业务功能：供应商货款收款信息请求BO对象
 * 
 */
public class BusiOutStockGoodsTraReqBO implements Serializable {

    private static final long serialVersionUID = -8548030892327216489L;

    // 接口标识 seqid
    private String seqid;
    // 所属单位 ssdw
    private String ssdw;
    // 用户代码 yhdm
    private String yhdm;
    // 流程代码 flowid
    private String flowid;
    // 摘要summary
    private String summary;
    /**
     * Has package access, so classes in this package can reach it directly as well as through
     * getItems and setItems.
     */
    List<BusiOutStockGoodsTraDetailReqBO> items;
    // 附件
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
     * Stores the list itself rather than a copy; null and empty lists are both accepted.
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
        // Strings are wrapped in single quotes, so an unset one prints as 'null'. The lists print
        // through their own toString, which includes each detail line's toString.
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
