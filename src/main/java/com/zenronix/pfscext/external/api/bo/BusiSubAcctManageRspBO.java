/*
 * Holds a response payload as eighteen String fields added to FscSupplierBaseRspBo, and whatever
 * state that parent holds travels with it. Callers fill it through the setters and read it through
 * the getters. No method checks, converts or links one field to another, so any field may be null
 * or empty and the setters can be called in any order. Its only behaviour beyond plain access is
 * toString, which flattens every field and the parent's text into one line for logging.
 */
package com.zenronix.pfscext.external.api.bo;

/**
 * 子账户信息维护 响应参数
 */
public class BusiSubAcctManageRspBO extends FscSupplierBaseRspBo {
	/**
	 * Fixed serialVersionUID. If instances are serialized through the parent, changing this value
	 * makes streams written earlier fail to deserialize. Adding fields while keeping it lets those
	 * streams load, with the new fields left null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All eighteen fields are plain Strings that start as null. Nothing here parses or trims them,
	 * so any format rules belong to the code that fills them.
	 */
	private String zizhanghmc;
	private String jixlv;
	private String zhujfhxx;
	private String zizhanghzt;
	private String gengxinrq;
	private String zizhsxh;
	private String jixizq;
	private String jianlirq;
	private String jixibz;
	private String zhujfhdm;
	private String zhanghumc;
	private String zhuzhanghao;
	private String bizhong;
	private String danweidm;
	private String shoukgnm;
	private String touzhibz;
	private String zizhanghao;
	private String zhujfhzt;

	public String getZizhanghmc() {
		return zizhanghmc;
	}

	public void setZizhanghmc(String zizhanghmc) {
		this.zizhanghmc = zizhanghmc;
	}

	public String getJixlv() {
		return jixlv;
	}

	public void setJixlv(String jixlv) {
		this.jixlv = jixlv;
	}

	public String getZhujfhxx() {
		return zhujfhxx;
	}

	public void setZhujfhxx(String zhujfhxx) {
		this.zhujfhxx = zhujfhxx;
	}

	public String getZizhanghzt() {
		return zizhanghzt;
	}

	public void setZizhanghzt(String zizhanghzt) {
		this.zizhanghzt = zizhanghzt;
	}

	public String getGengxinrq() {
		return gengxinrq;
	}

	public void setGengxinrq(String gengxinrq) {
		this.gengxinrq = gengxinrq;
	}

	public String getZizhsxh() {
		return zizhsxh;
	}

	public void setZizhsxh(String zizhsxh) {
		this.zizhsxh = zizhsxh;
	}

	public String getJixizq() {
		return jixizq;
	}

	public void setJixizq(String jixizq) {
		this.jixizq = jixizq;
	}

	public String getJianlirq() {
		return jianlirq;
	}

	public void setJianlirq(String jianlirq) {
		this.jianlirq = jianlirq;
	}

	public String getJixibz() {
		return jixibz;
	}

	public void setJixibz(String jixibz) {
		this.jixibz = jixibz;
	}

	public String getZhujfhdm() {
		return zhujfhdm;
	}

	public void setZhujfhdm(String zhujfhdm) {
		this.zhujfhdm = zhujfhdm;
	}

	public String getZhanghumc() {
		return zhanghumc;
	}

	public void setZhanghumc(String zhanghumc) {
		this.zhanghumc = zhanghumc;
	}

	public String getZhuzhanghao() {
		return zhuzhanghao;
	}

	public void setZhuzhanghao(String zhuzhanghao) {
		this.zhuzhanghao = zhuzhanghao;
	}

	public String getBizhong() {
		return bizhong;
	}

	public void setBizhong(String bizhong) {
		this.bizhong = bizhong;
	}

	public String getDanweidm() {
		return danweidm;
	}

	public void setDanweidm(String danweidm) {
		this.danweidm = danweidm;
	}

	public String getShoukgnm() {
		return shoukgnm;
	}

	public void setShoukgnm(String shoukgnm) {
		this.shoukgnm = shoukgnm;
	}

	public String getTouzhibz() {
		return touzhibz;
	}

	public void setTouzhibz(String touzhibz) {
		this.touzhibz = touzhibz;
	}

	public String getZizhanghao() {
		return zizhanghao;
	}

	public void setZizhanghao(String zizhanghao) {
		this.zizhanghao = zizhanghao;
	}

	public String getZhujfhzt() {
		return zhujfhzt;
	}

	public void setZhujfhzt(String zhujfhzt) {
		this.zhujfhzt = zhujfhzt;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order, printing null ones as the word null, then appends
		// the parent's toString under the label toString()=. For example, with only zizhanghao set
		// to A1, the text begins BusiSubAcctManageRspBO [zizhanghmc=null, jixlv=null and shows
		// zizhanghao=A1 near the end.
		return "BusiSubAcctManageRspBO [zizhanghmc=" + zizhanghmc + ", jixlv=" + jixlv + ", zhujfhxx=" + zhujfhxx
				+ ", zizhanghzt=" + zizhanghzt + ", gengxinrq=" + gengxinrq + ", zizhsxh=" + zizhsxh + ", jixizq="
				+ jixizq + ", jianlirq=" + jianlirq + ", jixibz=" + jixibz + ", zhujfhdm=" + zhujfhdm + ", zhanghumc="
				+ zhanghumc + ", zhuzhanghao=" + zhuzhanghao + ", bizhong=" + bizhong + ", danweidm=" + danweidm
				+ ", shoukgnm=" + shoukgnm + ", touzhibz=" + touzhibz + ", zizhanghao=" + zizhanghao + ", zhujfhzt="
				+ zhujfhzt + ", toString()=" + super.toString() + "]";
	}

}
