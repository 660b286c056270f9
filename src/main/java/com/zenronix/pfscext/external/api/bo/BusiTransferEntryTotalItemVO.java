/*
 * Holds one line of a total-amount detail as plain mutable state. String codes and labels sit
 * beside BigDecimal amounts, rates and sums, each read and written through a matching getter and
 * setter. No method computes, checks or links one value with another, so a sum field keeps
 * whatever a caller set even if it disagrees with its parts. Every field starts as null and may
 * stay null. Instances travel in the items list of BusiTransferEntryTotalReqBO, whose toString
 * prints each one through the toString at the end of this class.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable so instances can be written by Java serialization; every field type
 * here, String and BigDecimal, is itself serializable.
 */
public class BusiTransferEntryTotalItemVO implements Serializable {

    /**
     * Java serialization compares this fixed id on read, so changing it makes earlier serialized
     * instances fail to load with InvalidClassException; keep it when adding fields.
     */
    private static final long serialVersionUID = -2802589464541299960L;
	
	/**“物资分类”*/
	private String wzfl;
	
	/**“是否入库”*/
	private String sfrk;
	
	/**“仓库分类”*/
	private String ckfl;
	
	/**“货物执行金额”*/
	private BigDecimal hwzcje;
	
	/**“货物执行税率”*/
	private BigDecimal hwzcsl;
	
	/**“货物执行税额”*/
	private BigDecimal hwzcse;
	
	/**“货物执行是否抵扣”*/
	private String hwzcsfdk;
	
	/**“货物执行价税合计”*/
	private BigDecimal hwzcjshj;
	
	/**“运费执行金额”*/
	private BigDecimal yfzcje;
	
	/**“运费执行税率”*/
	private BigDecimal yfzcsl;
	
	/**“运费执行税额”*/
	private BigDecimal yfzcse;
	
	/**“运费执行是否抵扣”*/
	private String yfzcsf;
	
	/**“运费执行价税合计”*/
	private BigDecimal yfzcjshj;
	
	/**“港杂”*/
	private BigDecimal gs;
	
	/**“装卸”*/
	private BigDecimal zf;
	
	/**“其他费用”*/
	private BigDecimal qtfy;
	
	/**“金额小计”*/
	private BigDecimal jexj;
	
	/**“核减对象”*/
	private String hjdx;
	
	/**“采购合同编号”*/
	private String cghtbh;
	
	/**“供货单位”*/
	private String ghdw;
	
	/**“车号/类别”*/
	private String cllb;
	
	/**“预付款余额”*/
	private BigDecimal yfkye;
	
	/**“本次冲销预付款”*/
	private BigDecimal bccxyfk;
	
	/**“本次剩余预付款余额”*/
	private BigDecimal bcsyyfkye;
	
	/**“质保金扣款金额”*/
	private BigDecimal bzjkkje;
	
	/**“本次应付金额”*/
	private BigDecimal bcyfje;
	
	/**“本次采购金额”*/
	private BigDecimal bccgje;

	public String getWzfl() {
		return wzfl;
	}

	/**
	 * Setters store the value as passed, null included, and none of them trims or validates it.
	 */
	public void setWzfl(String wzfl) {
		this.wzfl = wzfl;
	}

	public String getSfrk() {
		return sfrk;
	}

	public void setSfrk(String sfrk) {
		this.sfrk = sfrk;
	}

	public String getCkfl() {
		return ckfl;
	}

	public void setCkfl(String ckfl) {
		this.ckfl = ckfl;
	}

	/**
	 * Amounts are BigDecimal, which keeps decimal digits exactly and carries its scale, so a value
	 * set from new BigDecimal("100.00") is returned and printed as 100.00, not 100.
	 */
	public BigDecimal getHwzcje() {
		return hwzcje;
	}

	/**
	 * No range or sign check is made on any amount or rate, so zero or negative values are stored
	 * unchanged.
	 */
	public void setHwzcje(BigDecimal hwzcje) {
		this.hwzcje = hwzcje;
	}

	public BigDecimal getHwzcsl() {
		return hwzcsl;
	}

	public void setHwzcsl(BigDecimal hwzcsl) {
		this.hwzcsl = hwzcsl;
	}

	public BigDecimal getHwzcse() {
		return hwzcse;
	}

	public void setHwzcse(BigDecimal hwzcse) {
		this.hwzcse = hwzcse;
	}

	public String getHwzcsfdk() {
		return hwzcsfdk;
	}

	public void setHwzcsfdk(String hwzcsfdk) {
		this.hwzcsfdk = hwzcsfdk;
	}

	public BigDecimal getHwzcjshj() {
		return hwzcjshj;
	}

	public void setHwzcjshj(BigDecimal hwzcjshj) {
		this.hwzcjshj = hwzcjshj;
	}

	public BigDecimal getYfzcje() {
		return yfzcje;
	}

	public void setYfzcje(BigDecimal yfzcje) {
		this.yfzcje = yfzcje;
	}

	public BigDecimal getYfzcsl() {
		return yfzcsl;
	}

	public void setYfzcsl(BigDecimal yfzcsl) {
		this.yfzcsl = yfzcsl;
	}

	public BigDecimal getYfzcse() {
		return yfzcse;
	}

	public void setYfzcse(BigDecimal yfzcse) {
		this.yfzcse = yfzcse;
	}

	/**
	 * Accessor names mirror the field names exactly, including the shorter yfzcsf beside hwzcsfdk,
	 * so JavaBeans property names follow these spellings.
	 */
	public String getYfzcsf() {
		return yfzcsf;
	}

	public void setYfzcsf(String yfzcsf) {
		this.yfzcsf = yfzcsf;
	}

	public BigDecimal getYfzcjshj() {
		return yfzcjshj;
	}

	public void setYfzcjshj(BigDecimal yfzcjshj) {
		this.yfzcjshj = yfzcjshj;
	}

	public BigDecimal getGs() {
		return gs;
	}

	public void setGs(BigDecimal gs) {
		this.gs = gs;
	}

	public BigDecimal getZf() {
		return zf;
	}

	public void setZf(BigDecimal zf) {
		this.zf = zf;
	}

	public BigDecimal getQtfy() {
		return qtfy;
	}

	public void setQtfy(BigDecimal qtfy) {
		this.qtfy = qtfy;
	}

	public BigDecimal getJexj() {
		return jexj;
	}

	/**
	 * Like every sum field here, it is set directly and never derived from the other fields.
	 */
	public void setJexj(BigDecimal jexj) {
		this.jexj = jexj;
	}

	public String getHjdx() {
		return hjdx;
	}

	public void setHjdx(String hjdx) {
		this.hjdx = hjdx;
	}

	public String getCghtbh() {
		return cghtbh;
	}

	public void setCghtbh(String cghtbh) {
		this.cghtbh = cghtbh;
	}

	public String getGhdw() {
		return ghdw;
	}

	public void setGhdw(String ghdw) {
		this.ghdw = ghdw;
	}

	public String getCllb() {
		return cllb;
	}

	public void setCllb(String cllb) {
		this.cllb = cllb;
	}

	public BigDecimal getYfkye() {
		return yfkye;
	}

	public void setYfkye(BigDecimal yfkye) {
		this.yfkye = yfkye;
	}

	public BigDecimal getBccxyfk() {
		return bccxyfk;
	}

	public void setBccxyfk(BigDecimal bccxyfk) {
		this.bccxyfk = bccxyfk;
	}

	public BigDecimal getBcsyyfkye() {
		return bcsyyfkye;
	}

	public void setBcsyyfkye(BigDecimal bcsyyfkye) {
		this.bcsyyfkye = bcsyyfkye;
	}

	public BigDecimal getBzjkkje() {
		return bzjkkje;
	}

	public void setBzjkkje(BigDecimal bzjkkje) {
		this.bzjkkje = bzjkkje;
	}

	public BigDecimal getBcyfje() {
		return bcyfje;
	}

	public void setBcyfje(BigDecimal bcyfje) {
		this.bcyfje = bcyfje;
	}

	public BigDecimal getBccgje() {
		return bccgje;
	}

	public void setBccgje(BigDecimal bccgje) {
		this.bccgje = bccgje;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order; null fields appear as the text null, and
		// BigDecimal values use BigDecimal.toString, which prints some values in exponent form,
		// such as 1E+3.
		return "BusiTransferEntryTotalItemVO [wzfl=" + wzfl + ", sfrk=" + sfrk + ", ckfl=" + ckfl + ", hwzcje="
				+ hwzcje + ", hwzcsl=" + hwzcsl + ", hwzcse=" + hwzcse + ", hwzcsfdk=" + hwzcsfdk + ", hwzcjshj="
				+ hwzcjshj + ", yfzcje=" + yfzcje + ", yfzcsl=" + yfzcsl + ", yfzcse=" + yfzcse + ", yfzcsf=" + yfzcsf
				+ ", yfzcjshj=" + yfzcjshj + ", gs=" + gs + ", zf=" + zf + ", qtfy=" + qtfy + ", jexj=" + jexj
				+ ", hjdx=" + hjdx + ", cghtbh=" + cghtbh + ", ghdw=" + ghdw + ", cllb=" + cllb + ", yfkye=" + yfkye
				+ ", bccxyfk=" + bccxyfk + ", bcsyyfkye=" + bcsyyfkye + ", bzjkkje=" + bzjkkje + ", bcyfje=" + bcyfje
				+ ", bccgje=" + bccgje + "]";
	}

}
