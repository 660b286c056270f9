/*
 * Holds one advance-receipt record returned by a confirmation query, with its amounts, accounts
 * and reconciliation status, and defines how records order against each other. compareTo sorts by
 * two integer keys: records with a higher matchStatus come first, and among records with equal
 * matchStatus, a higher supplierNameSort comes first. Both keys start at 0, so records that never
 * set them compare as equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

public class BusiForConfirmQryAdvanceRecXbjRspBO extends PfscExtRspBaseBO implements
		Comparable<BusiForConfirmQryAdvanceRecXbjRspBO> {

	private static final long serialVersionUID = 14453555623L;

	private Long seq;

	private String transferAcctName;

	private Date postDate;

	private BigDecimal tranAmt;

	/**
	 * No code here keeps tranAmt equal to writeoffAmt plus unWriteoffAmt. Each of the three
	 * amounts is set on its own.
	 */
	private BigDecimal writeoffAmt;

	private BigDecimal unWriteoffAmt;

	private String jiaoylsh;

	private String recOrgName;

	private String recAcct;

	private String recSubAcct;

	/**
	 * This is the primary key in compareTo. Starting at 0 keeps the comparison from dereferencing
	 * null, unless a caller passes null to the setter.
	 */
	private Integer matchStatus = 0;

	/**
	 * This is the tie-breaker key that compareTo uses only when the matchStatus values are equal.
	 * It also defaults to 0.
	 */
	private Integer supplierNameSort = 0;

	/**  对账状态 */
	private String recType;

	/**  对账状态名称 */
	private String recTypeName;

	public String getRecType() {
		return recType;
	}

	public void setRecType(String recType) {
		this.recType = recType;
	}

	public String getRecTypeName() {
		return recTypeName;
	}

	public void setRecTypeName(String recTypeName) {
		this.recTypeName = recTypeName;
	}

	public Long getSeq() {
		return seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
	}

	public String getTransferAcctName() {
		return transferAcctName;
	}

	public void setTransferAcctName(String transferAcctName) {
		this.transferAcctName = transferAcctName;
	}

	public Date getPostDate() {
		return postDate;
	}

	public void setPostDate(Date postDate) {
		this.postDate = postDate;
	}

	public BigDecimal getTranAmt() {
		return tranAmt;
	}

	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}

	public BigDecimal getWriteoffAmt() {
		return writeoffAmt;
	}

	public void setWriteoffAmt(BigDecimal writeoffAmt) {
		this.writeoffAmt = writeoffAmt;
	}

	public BigDecimal getUnWriteoffAmt() {
		return unWriteoffAmt;
	}

	public void setUnWriteoffAmt(BigDecimal unWriteoffAmt) {
		this.unWriteoffAmt = unWriteoffAmt;
	}

	public String getJiaoylsh() {
		return jiaoylsh;
	}

	public void setJiaoylsh(String jiaoylsh) {
		this.jiaoylsh = jiaoylsh;
	}

	public String getRecOrgName() {
		return recOrgName;
	}

	public void setRecOrgName(String recOrgName) {
		this.recOrgName = recOrgName;
	}

	public String getRecAcct() {
		return recAcct;
	}

	public void setRecAcct(String recAcct) {
		this.recAcct = recAcct;
	}

	public String getRecSubAcct() {
		return recSubAcct;
	}

	public void setRecSubAcct(String recSubAcct) {
		this.recSubAcct = recSubAcct;
	}

	public Integer getMatchStatus() {
		return matchStatus;
	}

	public void setMatchStatus(Integer matchStatus) {
		this.matchStatus = matchStatus;
	}

	public Integer getSupplierNameSort() {
		return supplierNameSort;
	}

	public void setSupplierNameSort(Integer supplierNameSort) {
		this.supplierNameSort = supplierNameSort;
	}

	@Override
	public int compareTo(BusiForConfirmQryAdvanceRecXbjRspBO obj){
		// The comparison runs obj against this, so the order is descending. With this.matchStatus
		// 1 and obj.matchStatus 0, 0.compareTo(1) is negative, so this record sorts ahead of obj.
		// A null key on either side throws NullPointerException.
		if(obj.matchStatus.compareTo(this.matchStatus) == 0){
			// 再根据供应商名称排序
			return obj.supplierNameSort.compareTo(this.supplierNameSort);
		}
		// This line is reached only when the two statuses differ, so the result is nonzero and
		// supplierNameSort plays no part.
		return obj.matchStatus.compareTo(this.matchStatus);
	}

	@Override
	public String toString() {
		// Prepends the base response's toString output, so inherited fields print before this
		// class's field list.
		return super.toString() + "BusiForConfirmQryAdvanceRecXbjRspBO{" +
				"seq=" + seq +
				", transferAcctName='" + transferAcctName + '\'' +
				", postDate=" + postDate +
				", tranAmt=" + tranAmt +
				", writeoffAmt=" + writeoffAmt +
				", unWriteoffAmt=" + unWriteoffAmt +
				", jiaoylsh='" + jiaoylsh + '\'' +
				", recOrgName='" + recOrgName + '\'' +
				", recAcct='" + recAcct + '\'' +
				", recSubAcct='" + recSubAcct + '\'' +
				", matchStatus=" + matchStatus +
				", supplierNameSort=" + supplierNameSort +
				", recType='" + recType + '\'' +
				", recTypeName='" + recTypeName + '\'' +
				'}';
	}
}
