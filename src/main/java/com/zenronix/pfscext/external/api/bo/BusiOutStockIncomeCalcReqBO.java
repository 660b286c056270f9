/*
 * Builds the header of an accrued income reconciliation request: identifying strings for the call,
 * unit, user and flow, a summary, the detail lines and two attachment lists. It is a plain
 * serializable holder filled through setters. All three lists are kept by reference, so changes
 * made to them after a set call remain visible through the getters.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 业务功能：供应商-应计收入对账传BO对象
 * 
 */
public class BusiOutStockIncomeCalcReqBO implements Serializable {

	/**
	 * Fixed so that serialized instances of this header stay readable after rebuilds.
	 */
	private static final long serialVersionUID = -2982060403749899671L;

	// 接口代码 seqid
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
	 * 二级数据
	 */
	List<BusiOutStockIncomeCalcDetailReqBO> items;

    // 附件信息
	private List<BusiTransferPayIncomeCalcExcelAttachReqBO> excelAttachItems;

	/**
	 * Kept separate from the Excel list, so each attachment format travels in its own list. Either
	 * list may be null when nothing of that kind was set.
	 */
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

	/**
	 * Stores the caller's list as is. Null, empty and duplicate entries are all accepted, and the
	 * same holds for the attachment setters.
	 */
	public void setItems(List<BusiOutStockIncomeCalcDetailReqBO> items) {
		this.items = items;
	}

	public List<BusiTransferPayIncomeCalcExcelAttachReqBO> getExcelAttachItems() {
		return excelAttachItems;
	}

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
		// Wraps strings in single quotes and prints the three lists through their own toString. As
		// a result, the detail lines appear in full through their toString.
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
