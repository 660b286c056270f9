/*
 * Carries one confirmation request: five header strings, a list of
 * BusiTransferRecAmtConfirmDetailReqBO lines and a list of attachment entries, on top of what
 * FscSupplierBaseReqBo holds. The getters and setters hand back and keep the exact list objects
 * passed in, with no null check.
 */
package com.zenronix.pfscext.external.api.bo;

import java.util.List;

/**
 * 收款确认反馈接口 请求类
 */
public class BusiTransferRecAmtConfirmReqBO extends FscSupplierBaseReqBo {

    private static final long serialVersionUID = -127031577593569479L;

    private String seqid;//取贸易链唯一标识
    private String ssdw;//所属单位组织机构编码
    private String yhdm;//用户代码
    private String flowid;//流程编码
    private String summary;//收款摘要
    private List<BusiTransferRecAmtConfirmDetailReqBO> items;//收款明细
    private List<BusiTransferRecAmtConfirmAttachDetailReqBO> attachItems;//附件信息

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

    public List<BusiTransferRecAmtConfirmDetailReqBO> getItems() {
        return items;
    }

    /**
     * A null or empty list is stored as given.
     */
    public void setItems(List<BusiTransferRecAmtConfirmDetailReqBO> items) {
        this.items = items;
    }

    public List<BusiTransferRecAmtConfirmAttachDetailReqBO> getAttachItems() {
        return attachItems;
    }

    public void setAttachItems(List<BusiTransferRecAmtConfirmAttachDetailReqBO> attachItems) {
        this.attachItems = attachItems;
    }

    @Override
    public String toString() {
        // Starts with super.toString() and appends this class's fields straight after it with no
        // separator, so the text reads as the base output followed by
        // BusiTransferRecAmtConfirmReqBO{...}. Items print through each detail line's own
        // toString.
        return super.toString() +
                "BusiTransferRecAmtConfirmReqBO{" +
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
