/*
 * Serializable request envelope that carries five header strings and a list of
 * BusiOutStockIncomeCalcDetailReqBO rows. It also holds two attachment lists, one of
 * BusiTransferPayIncomeCalcExcelAttachReqBO and one of BusiTransferPayIncomeCalcPdfAttachReqBO.
 * Its header fields match those of BusiOutStockGoodsTraReqBO, but attachments are split by type.
 * Each list is set independently, so any one may be null while the others are filled.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

public class BusiOutStockIncomeCalcReqBO implements Serializable {

    private static final long serialVersionUID = -2982060403749899671L;


    private String seqid;

    private String ssdw;

    private String yhdm;

    private String flowid;

    private String summary;

    /**
     * Package-private, so same-package classes can assign it without going through setItems.
     */
    List<BusiOutStockIncomeCalcDetailReqBO> items;

    private List<BusiTransferPayIncomeCalcExcelAttachReqBO> excelAttachItems;

    private List<BusiTransferPayIncomeCalcPdfAttachReqBO> pdfAttachItems;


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

    public List<BusiOutStockIncomeCalcDetailReqBO> getItems() {
        return items;
    }

    public void setItems(List<BusiOutStockIncomeCalcDetailReqBO> items) {
        this.items = items;
    }

    public List<BusiTransferPayIncomeCalcExcelAttachReqBO> getExcelAttachItems() {
        return excelAttachItems;
    }

    /**
     * Both attachment setters keep the passed list reference without copying, so the caller's
     * later edits are visible through the getters.
     */
    public void setExcelAttachItems(List<BusiTransferPayIncomeCalcExcelAttachReqBO> excelAttachItems) {
        this.excelAttachItems = excelAttachItems;
    }

    public List<BusiTransferPayIncomeCalcPdfAttachReqBO> getPdfAttachItems() {
        return pdfAttachItems;
    }

    public void setPdfAttachItems(List<BusiTransferPayIncomeCalcPdfAttachReqBO> pdfAttachItems) {
        this.pdfAttachItems = pdfAttachItems;
    }

    @Override
    public String toString() {
        // Prints each list through its elements' toString, so a large items list yields one long
        // string containing every detail row.
        return "BusiOutStockIncomeCalcReqBO{" +
                "seqid='" + seqid + '\'' +
                ", ssdw='" + ssdw + '\'' +
                ", yhdm='" + yhdm + '\'' +
                ", flowid='" + flowid + '\'' +
                ", summary='" + summary + '\'' +
                ", items=" + items +
                ", excelAttachItems=" + excelAttachItems +
                ", pdfAttachItems=" + pdfAttachItems +
                '}';
    }
}
