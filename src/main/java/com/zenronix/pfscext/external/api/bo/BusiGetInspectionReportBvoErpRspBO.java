/*
 * Holds one detail row of an inspection-report response as a serializable bean. Its 24 fields are
 * filled from JSON keys named by fastjson's @JSONField annotations, so underscore keys such as
 * pk_qualitylv_b land on camelCase fields. Getters and setters give plain access to the fields.
 * equals, hashCode and toString read every field through the getters in one fixed order. equals
 * works together with canEqual, so two objects match only when each accepts the other's type and
 * every field pair is equal or both null.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description : 查询检验报告返回表体对象
 */
public class BusiGetInspectionReportBvoErpRspBO implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable while this value is unchanged; changing it
	 * makes earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3769874047485686947L;
    /**
     * The name attribute fixes the JSON key independently of the Java field name, so renaming a
     * field here does not change the key it is read from or written to.
     */
    @JSONField(name = "crowno")
    private String crowno; // 检验记录单号
    /**
     * No format attribute is given, so fastjson's default date parsing decides which JSON date
     * shapes are accepted into this Date.
     */
    @JSONField(name = "weighdate")
    private Date weighdate; // 入库日期
    @JSONField(name = "vlicenseplateno")
    private String vlicenseplateno; // 车牌号
    /**
     * Kept as text rather than a number, so any value the JSON carries is stored as-is; callers
     * that need arithmetic must parse it themselves.
     */
    @JSONField(name = "nastnum")
    private String nastnum; // 入库数量
    @JSONField(name = "castunitid")
    private String castunitid; // 入库单位
    /**
     * Declared as Date, unlike vbdef5 through vbdef14 which are String, so the JSON value for this
     * key goes through date parsing rather than being kept as text.
     */
    @JSONField(name = "vbdef2")
    private Date vbdef2; // 入库日期
    @JSONField(name = "vbdef3")
    private Date vbdef3; // 上次取样日期
    @JSONField(name = "vcontractno")
    private String vcontractno; // 合同编号
    @JSONField(name = "vpoundbillno")
    private String vpoundbillno; // 称量记录单号
    /**
     * Here the key pk_qualitylv_b differs from the field name pkQualitylvB, and the annotation is
     * what ties the two together.
     */
    @JSONField(name = "pk_qualitylv_b")
    private String pkQualitylvB; // 检验明细pk
    @JSONField(name = "pk_afterstockstate")
    private String pkAfterstockstate; // 入库后库存状态
    @JSONField(name = "pk_suggprocess")
    private String pkSuggprocess; // 建议处理方式Pk
    /**
     * Held as a String, not a boolean, so the exact text sent is preserved and any check on it
     * must compare strings.
     */
    @JSONField(name = "beligible")
    private String beligible; // 是否合格
    @JSONField(name = "fprocessjudge")
    private String fprocessjudge; // 处理意见
    @JSONField(name = "pk_defecttype")
    private String pkDefecttype; // 缺陷类型
    @JSONField(name = "pk_notelgiitem")
    private String pkNotelgiitem; // 检验项目不合格原因
    @JSONField(name = "vnotelignote")
    private String vnotelignote; // 不其他合格备注
    @JSONField(name = "vmemob")
    private String vmemob; // 检验记录备注字段
    @JSONField(name = "vbdef5")
    private String vbdef5; // 数量
    @JSONField(name = "vbdef8")
    private String vbdef8; // 退货单位
    @JSONField(name = "vbdef11")
    private String vbdef11; // 检验部门
    @JSONField(name = "vbdef12")
    private String vbdef12; // 检验化验员
    @JSONField(name = "vbdef13")
    private String vbdef13; // 质量部检验员
    @JSONField(name = "vbdef14")
    private String vbdef14; // 行车工检验员
	/**
	 * equals, hashCode and toString all read fields through these getters, so a subclass
	 * overriding a getter changes those results as well.
	 */
	public String getCrowno() {
		return crowno;
	}
	/**
	 * Returns the stored Date reference itself, so a caller that mutates it changes this object's
	 * state and its hashCode.
	 */
	public Date getWeighdate() {
		return weighdate;
	}
	public String getVlicenseplateno() {
		return vlicenseplateno;
	}
	public String getNastnum() {
		return nastnum;
	}
	public String getCastunitid() {
		return castunitid;
	}
	public Date getVbdef2() {
		return vbdef2;
	}
	public Date getVbdef3() {
		return vbdef3;
	}
	public String getVcontractno() {
		return vcontractno;
	}
	public String getVpoundbillno() {
		return vpoundbillno;
	}
	public String getPkQualitylvB() {
		return pkQualitylvB;
	}
	public String getPkAfterstockstate() {
		return pkAfterstockstate;
	}
	public String getPkSuggprocess() {
		return pkSuggprocess;
	}
	public String getBeligible() {
		return beligible;
	}
	public String getFprocessjudge() {
		return fprocessjudge;
	}
	public String getPkDefecttype() {
		return pkDefecttype;
	}
	public String getPkNotelgiitem() {
		return pkNotelgiitem;
	}
	public String getVnotelignote() {
		return vnotelignote;
	}
	public String getVmemob() {
		return vmemob;
	}
	public String getVbdef5() {
		return vbdef5;
	}
	public String getVbdef8() {
		return vbdef8;
	}
	public String getVbdef11() {
		return vbdef11;
	}
	public String getVbdef12() {
		return vbdef12;
	}
	public String getVbdef13() {
		return vbdef13;
	}
	public String getVbdef14() {
		return vbdef14;
	}
	/**
	 * Setters store values without validation; null is accepted and counts as equal to another
	 * null in equals.
	 */
	public void setCrowno(String crowno) {
		this.crowno = crowno;
	}
	/**
	 * Keeps the reference passed in, so later changes to that Date by the caller show through this
	 * object.
	 */
	public void setWeighdate(Date weighdate) {
		this.weighdate = weighdate;
	}
	public void setVlicenseplateno(String vlicenseplateno) {
		this.vlicenseplateno = vlicenseplateno;
	}
	public void setNastnum(String nastnum) {
		this.nastnum = nastnum;
	}
	public void setCastunitid(String castunitid) {
		this.castunitid = castunitid;
	}
	public void setVbdef2(Date vbdef2) {
		this.vbdef2 = vbdef2;
	}
	public void setVbdef3(Date vbdef3) {
		this.vbdef3 = vbdef3;
	}
	public void setVcontractno(String vcontractno) {
		this.vcontractno = vcontractno;
	}
	public void setVpoundbillno(String vpoundbillno) {
		this.vpoundbillno = vpoundbillno;
	}
	public void setPkQualitylvB(String pkQualitylvB) {
		this.pkQualitylvB = pkQualitylvB;
	}
	public void setPkAfterstockstate(String pkAfterstockstate) {
		this.pkAfterstockstate = pkAfterstockstate;
	}
	public void setPkSuggprocess(String pkSuggprocess) {
		this.pkSuggprocess = pkSuggprocess;
	}
	public void setBeligible(String beligible) {
		this.beligible = beligible;
	}
	public void setFprocessjudge(String fprocessjudge) {
		this.fprocessjudge = fprocessjudge;
	}
	public void setPkDefecttype(String pkDefecttype) {
		this.pkDefecttype = pkDefecttype;
	}
	public void setPkNotelgiitem(String pkNotelgiitem) {
		this.pkNotelgiitem = pkNotelgiitem;
	}
	public void setVnotelignote(String vnotelignote) {
		this.vnotelignote = vnotelignote;
	}
	public void setVmemob(String vmemob) {
		this.vmemob = vmemob;
	}
	public void setVbdef5(String vbdef5) {
		this.vbdef5 = vbdef5;
	}
	public void setVbdef8(String vbdef8) {
		this.vbdef8 = vbdef8;
	}
	public void setVbdef11(String vbdef11) {
		this.vbdef11 = vbdef11;
	}
	public void setVbdef12(String vbdef12) {
		this.vbdef12 = vbdef12;
	}
	public void setVbdef13(String vbdef13) {
		this.vbdef13 = vbdef13;
	}
	public void setVbdef14(String vbdef14) {
		this.vbdef14 = vbdef14;
	}
	@Override
	public boolean equals(final Object o) {
		// Identity shortcut: an object always equals itself without comparing the 24 fields.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here rather than throwing.
		if (!(o instanceof BusiGetInspectionReportBvoErpRspBO)) return false;
		final BusiGetInspectionReportBvoErpRspBO other = (BusiGetInspectionReportBvoErpRspBO) o;
		// Asks the other object whether it accepts this one; a subclass that overrides canEqual to
		// demand its own type makes the comparison fail in both directions.
		if (!other.canEqual((Object) this)) return false;
		final Object this$crowno = this.getCrowno();
		final Object other$crowno = other.getCrowno();
		// Null-safe comparison: both null passes on to the next field, exactly one null returns
		// false, otherwise String.equals decides; for example null versus "A" returns false.
		if (this$crowno == null ? other$crowno != null : !this$crowno.equals(other$crowno)) return false;
		final Object this$weighdate = this.getWeighdate();
		final Object other$weighdate = other.getWeighdate();
		// Date.equals compares the millisecond instants, so two separate Date objects for the same
		// moment count as equal.
		if (this$weighdate == null ? other$weighdate != null : !this$weighdate.equals(other$weighdate)) return false;
		final Object this$vlicenseplateno = this.getVlicenseplateno();
		final Object other$vlicenseplateno = other.getVlicenseplateno();
		if (this$vlicenseplateno == null ? other$vlicenseplateno != null : !this$vlicenseplateno.equals(other$vlicenseplateno)) return false;
		final Object this$nastnum = this.getNastnum();
		final Object other$nastnum = other.getNastnum();
		if (this$nastnum == null ? other$nastnum != null : !this$nastnum.equals(other$nastnum)) return false;
		final Object this$castunitid = this.getCastunitid();
		final Object other$castunitid = other.getCastunitid();
		if (this$castunitid == null ? other$castunitid != null : !this$castunitid.equals(other$castunitid)) return false;
		final Object this$vbdef2 = this.getVbdef2();
		final Object other$vbdef2 = other.getVbdef2();
		if (this$vbdef2 == null ? other$vbdef2 != null : !this$vbdef2.equals(other$vbdef2)) return false;
		final Object this$vbdef3 = this.getVbdef3();
		final Object other$vbdef3 = other.getVbdef3();
		if (this$vbdef3 == null ? other$vbdef3 != null : !this$vbdef3.equals(other$vbdef3)) return false;
		final Object this$vcontractno = this.getVcontractno();
		final Object other$vcontractno = other.getVcontractno();
		if (this$vcontractno == null ? other$vcontractno != null : !this$vcontractno.equals(other$vcontractno)) return false;
		final Object this$vpoundbillno = this.getVpoundbillno();
		final Object other$vpoundbillno = other.getVpoundbillno();
		if (this$vpoundbillno == null ? other$vpoundbillno != null : !this$vpoundbillno.equals(other$vpoundbillno)) return false;
		final Object this$pkQualitylvB = this.getPkQualitylvB();
		final Object other$pkQualitylvB = other.getPkQualitylvB();
		if (this$pkQualitylvB == null ? other$pkQualitylvB != null : !this$pkQualitylvB.equals(other$pkQualitylvB)) return false;
		final Object this$pkAfterstockstate = this.getPkAfterstockstate();
		final Object other$pkAfterstockstate = other.getPkAfterstockstate();
		if (this$pkAfterstockstate == null ? other$pkAfterstockstate != null : !this$pkAfterstockstate.equals(other$pkAfterstockstate)) return false;
		final Object this$pkSuggprocess = this.getPkSuggprocess();
		final Object other$pkSuggprocess = other.getPkSuggprocess();
		if (this$pkSuggprocess == null ? other$pkSuggprocess != null : !this$pkSuggprocess.equals(other$pkSuggprocess)) return false;
		final Object this$beligible = this.getBeligible();
		final Object other$beligible = other.getBeligible();
		if (this$beligible == null ? other$beligible != null : !this$beligible.equals(other$beligible)) return false;
		final Object this$fprocessjudge = this.getFprocessjudge();
		final Object other$fprocessjudge = other.getFprocessjudge();
		if (this$fprocessjudge == null ? other$fprocessjudge != null : !this$fprocessjudge.equals(other$fprocessjudge)) return false;
		final Object this$pkDefecttype = this.getPkDefecttype();
		final Object other$pkDefecttype = other.getPkDefecttype();
		if (this$pkDefecttype == null ? other$pkDefecttype != null : !this$pkDefecttype.equals(other$pkDefecttype)) return false;
		final Object this$pkNotelgiitem = this.getPkNotelgiitem();
		final Object other$pkNotelgiitem = other.getPkNotelgiitem();
		if (this$pkNotelgiitem == null ? other$pkNotelgiitem != null : !this$pkNotelgiitem.equals(other$pkNotelgiitem)) return false;
		final Object this$vnotelignote = this.getVnotelignote();
		final Object other$vnotelignote = other.getVnotelignote();
		if (this$vnotelignote == null ? other$vnotelignote != null : !this$vnotelignote.equals(other$vnotelignote)) return false;
		final Object this$vmemob = this.getVmemob();
		final Object other$vmemob = other.getVmemob();
		if (this$vmemob == null ? other$vmemob != null : !this$vmemob.equals(other$vmemob)) return false;
		final Object this$vbdef5 = this.getVbdef5();
		final Object other$vbdef5 = other.getVbdef5();
		if (this$vbdef5 == null ? other$vbdef5 != null : !this$vbdef5.equals(other$vbdef5)) return false;
		final Object this$vbdef8 = this.getVbdef8();
		final Object other$vbdef8 = other.getVbdef8();
		if (this$vbdef8 == null ? other$vbdef8 != null : !this$vbdef8.equals(other$vbdef8)) return false;
		final Object this$vbdef11 = this.getVbdef11();
		final Object other$vbdef11 = other.getVbdef11();
		if (this$vbdef11 == null ? other$vbdef11 != null : !this$vbdef11.equals(other$vbdef11)) return false;
		final Object this$vbdef12 = this.getVbdef12();
		final Object other$vbdef12 = other.getVbdef12();
		if (this$vbdef12 == null ? other$vbdef12 != null : !this$vbdef12.equals(other$vbdef12)) return false;
		final Object this$vbdef13 = this.getVbdef13();
		final Object other$vbdef13 = other.getVbdef13();
		if (this$vbdef13 == null ? other$vbdef13 != null : !this$vbdef13.equals(other$vbdef13)) return false;
		final Object this$vbdef14 = this.getVbdef14();
		final Object other$vbdef14 = other.getVbdef14();
		if (this$vbdef14 == null ? other$vbdef14 != null : !this$vbdef14.equals(other$vbdef14)) return false;
		// Reached only when all 24 field pairs matched in the fixed order above.
		return true;
	}
	/**
	 * Kept protected and separate from equals so that subclasses can narrow which types they agree
	 * to be equal to, keeping equals symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof BusiGetInspectionReportBvoErpRspBO;
	}
	@Override
	public int hashCode() {
		// Each field folds into the running result as result * 59 + fieldHash, with 43 standing in
		// for a null field; with all fields null the steps run 1, 102, 6061 and so on, wrapping
		// silently on int overflow.
		final int PRIME = 59;
		int result = 1;
		final Object $crowno = this.getCrowno();
		// The field order here affects the hash value, but equal objects still hash alike as long
		// as this method and equals cover the same fields.
		result = result * PRIME + ($crowno == null ? 43 : $crowno.hashCode());
		final Object $weighdate = this.getWeighdate();
		// Date.hashCode is derived from the millisecond value, so it agrees with Date.equals used
		// in the equals method.
		result = result * PRIME + ($weighdate == null ? 43 : $weighdate.hashCode());
		final Object $vlicenseplateno = this.getVlicenseplateno();
		result = result * PRIME + ($vlicenseplateno == null ? 43 : $vlicenseplateno.hashCode());
		final Object $nastnum = this.getNastnum();
		result = result * PRIME + ($nastnum == null ? 43 : $nastnum.hashCode());
		final Object $castunitid = this.getCastunitid();
		result = result * PRIME + ($castunitid == null ? 43 : $castunitid.hashCode());
		final Object $vbdef2 = this.getVbdef2();
		result = result * PRIME + ($vbdef2 == null ? 43 : $vbdef2.hashCode());
		final Object $vbdef3 = this.getVbdef3();
		result = result * PRIME + ($vbdef3 == null ? 43 : $vbdef3.hashCode());
		final Object $vcontractno = this.getVcontractno();
		result = result * PRIME + ($vcontractno == null ? 43 : $vcontractno.hashCode());
		final Object $vpoundbillno = this.getVpoundbillno();
		result = result * PRIME + ($vpoundbillno == null ? 43 : $vpoundbillno.hashCode());
		final Object $pkQualitylvB = this.getPkQualitylvB();
		// Strings hash by content, so two distinct String objects with the same text contribute
		// the same amount here.
		result = result * PRIME + ($pkQualitylvB == null ? 43 : $pkQualitylvB.hashCode());
		final Object $pkAfterstockstate = this.getPkAfterstockstate();
		result = result * PRIME + ($pkAfterstockstate == null ? 43 : $pkAfterstockstate.hashCode());
		final Object $pkSuggprocess = this.getPkSuggprocess();
		result = result * PRIME + ($pkSuggprocess == null ? 43 : $pkSuggprocess.hashCode());
		final Object $beligible = this.getBeligible();
		result = result * PRIME + ($beligible == null ? 43 : $beligible.hashCode());
		final Object $fprocessjudge = this.getFprocessjudge();
		result = result * PRIME + ($fprocessjudge == null ? 43 : $fprocessjudge.hashCode());
		final Object $pkDefecttype = this.getPkDefecttype();
		result = result * PRIME + ($pkDefecttype == null ? 43 : $pkDefecttype.hashCode());
		final Object $pkNotelgiitem = this.getPkNotelgiitem();
		result = result * PRIME + ($pkNotelgiitem == null ? 43 : $pkNotelgiitem.hashCode());
		final Object $vnotelignote = this.getVnotelignote();
		result = result * PRIME + ($vnotelignote == null ? 43 : $vnotelignote.hashCode());
		final Object $vmemob = this.getVmemob();
		result = result * PRIME + ($vmemob == null ? 43 : $vmemob.hashCode());
		final Object $vbdef5 = this.getVbdef5();
		result = result * PRIME + ($vbdef5 == null ? 43 : $vbdef5.hashCode());
		final Object $vbdef8 = this.getVbdef8();
		result = result * PRIME + ($vbdef8 == null ? 43 : $vbdef8.hashCode());
		final Object $vbdef11 = this.getVbdef11();
		result = result * PRIME + ($vbdef11 == null ? 43 : $vbdef11.hashCode());
		final Object $vbdef12 = this.getVbdef12();
		result = result * PRIME + ($vbdef12 == null ? 43 : $vbdef12.hashCode());
		final Object $vbdef13 = this.getVbdef13();
		result = result * PRIME + ($vbdef13 == null ? 43 : $vbdef13.hashCode());
		final Object $vbdef14 = this.getVbdef14();
		result = result * PRIME + ($vbdef14 == null ? 43 : $vbdef14.hashCode());
		// The result can be negative after overflow; hash-based collections accept any int value.
		return result;
	}
	@Override
	public String toString() {
		// Null fields print as the word null, and Date fields print through Date.toString in the
		// JVM's default time zone, so the text for the same instant can differ between machines.
		return "BusiGetInspectionReportBvoErpRspBO(crowno=" + this.getCrowno() + ", weighdate=" + this.getWeighdate() + ", vlicenseplateno=" + this.getVlicenseplateno() + ", nastnum=" + this.getNastnum() + ", castunitid=" + this.getCastunitid() + ", vbdef2=" + this.getVbdef2() + ", vbdef3=" + this.getVbdef3() + ", vcontractno=" + this.getVcontractno() + ", vpoundbillno=" + this.getVpoundbillno() + ", pkQualitylvB=" + this.getPkQualitylvB() + ", pkAfterstockstate=" + this.getPkAfterstockstate() + ", pkSuggprocess=" + this.getPkSuggprocess() + ", beligible=" + this.getBeligible() + ", fprocessjudge=" + this.getFprocessjudge() + ", pkDefecttype=" + this.getPkDefecttype() + ", pkNotelgiitem=" + this.getPkNotelgiitem() + ", vnotelignote=" + this.getVnotelignote() + ", vmemob=" + this.getVmemob() + ", vbdef5=" + this.getVbdef5() + ", vbdef8=" + this.getVbdef8() + ", vbdef11=" + this.getVbdef11() + ", vbdef12=" + this.getVbdef12() + ", vbdef13=" + this.getVbdef13() + ", vbdef14=" + this.getVbdef14() + ")";
	}
}
