/*
 * Carries one request made of five header strings plus two lists: the total-amount lines as
 * BusiTransferEntryTotalItemVO and the attachments as BusiTransferEntryTotalFileVO. It only stores
 * and returns values, and the lists are kept by reference, so later changes to a list passed in
 * show through the getter.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 业务中心单据接收总额明细生成货物接收明细接口
 */
public class BusiTransferEntryTotalReqBO implements Serializable {

    private static final long serialVersionUID = -7158975764989548974L;

    private String seqid;//取贸易链唯一标识
    private String ssdw;//所属单位组织机构编码
    private String yhdm;//用户代码
    private String flowid;//流程编码
    private String summary;//摘要
    private List<BusiTransferEntryTotalItemVO> items;//总额明细
    private List<BusiTransferEntryTotalFileVO> attachItems;//附件信息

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

    public List<BusiTransferEntryTotalItemVO> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object itself; null is accepted, and getItems then returns null.
     */
    public void setItems(List<BusiTransferEntryTotalItemVO> items) {
        this.items = items;
    }

    public List<BusiTransferEntryTotalFileVO> getAttachItems() {
        return attachItems;
    }

    public void setAttachItems(List<BusiTransferEntryTotalFileVO> attachItems) {
        this.attachItems = attachItems;
    }

    @Override
    public String toString() {
        // items prints through List.toString, which calls BusiTransferEntryTotalItemVO.toString on
        // each element, so one request prints every line in full.
        return "BusiTransferEntryTotalReqBO{" +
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
