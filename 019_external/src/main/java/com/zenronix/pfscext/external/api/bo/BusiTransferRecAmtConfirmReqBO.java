/*
 * Request payload that adds five string header fields and two child lists, item details and
 * attachment details, to what FscSupplierBaseReqBo holds. Values go in and out only through plain
 * getters and setters, and toString joins the parent's text with its own.
 */
package com.zenronix.pfscext.external.api.bo;

import java.util.List;

public class BusiTransferRecAmtConfirmReqBO extends FscSupplierBaseReqBo {
    /**
     * Fixed serialization id; changing it makes streams written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -127031577593569479L;
    private String seqid;
    private String ssdw;
    private String yhdm;
    private String flowid;
    private String summary;
    private List<BusiTransferRecAmtConfirmDetailReqBO> items;
    private List<BusiTransferRecAmtConfirmAttachDetailReqBO> attachItems;

    public String getSeqid() {
        return this.seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public String getSsdw() {
        return this.ssdw;
    }

    public void setSsdw(String ssdw) {
        this.ssdw = ssdw;
    }

    public String getYhdm() {
        return this.yhdm;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    public String getFlowid() {
        return this.flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<BusiTransferRecAmtConfirmDetailReqBO> getItems() {
        return this.items;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here; null is
     * stored as is.
     */
    public void setItems(List<BusiTransferRecAmtConfirmDetailReqBO> items) {
        this.items = items;
    }

    public List<BusiTransferRecAmtConfirmAttachDetailReqBO> getAttachItems() {
        return this.attachItems;
    }

    public void setAttachItems(List<BusiTransferRecAmtConfirmAttachDetailReqBO> attachItems) {
        this.attachItems = attachItems;
    }

    public String toString() {
        // Parent text comes first; null fields print as null, and each list prints through its
        // elements' toString.
        return super.toString() + "BusiTransferRecAmtConfirmReqBO{seqid='" + this.seqid + '\'' + ", ssdw='" + this.ssdw + '\'' + ", yhdm='" + this.yhdm + '\'' + ", flowid='" + this.flowid + '\'' + ", summary='" + this.summary + '\'' + ", items=" + this.items + ", attachItems=" + this.attachItems + '}';
    }
}
