/*
 * Bundles a payment request: five String header fields, a list of BusiTransferApplyPayItemVO lines
 * and a list of BusiTransferApplyPayFileVO attachments. The setters keep the list references they
 * receive without copying, so later changes to a caller's list show through this object. Either
 * list may be null or empty, and nothing here checks for that.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 转账支付 请求参数
 */
public class BusiTransferApplyPayReqBO implements Serializable {
    private static final long serialVersionUID = -4344748458975429374L;
    private String seqid;
    private String ssdw;
    private String yhdm;
    private String flowid;
    private String summary;
    /**
     * For Java serialization, the runtime List instance and every element in it must be
     * serializable. BusiTransferApplyPayItemVO is.
     */
    private List<BusiTransferApplyPayItemVO> items;
    private List<BusiTransferApplyPayFileVO> attachItems;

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

    public List<BusiTransferApplyPayItemVO> getItems() {
        return items;
    }

    public void setItems(List<BusiTransferApplyPayItemVO> items) {
        this.items = items;
    }

    public List<BusiTransferApplyPayFileVO> getAttachItems() {
        return attachItems;
    }

    public void setAttachItems(List<BusiTransferApplyPayFileVO> attachItems) {
        this.attachItems = attachItems;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' and cannot be
        // told apart from the text null. The lists print through List.toString, which calls each
        // item's toString.
        return "BusiTransferApplyPayReqBO{" +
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
