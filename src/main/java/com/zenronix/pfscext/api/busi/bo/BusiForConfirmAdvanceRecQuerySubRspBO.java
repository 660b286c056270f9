/*
 * One claimed receipt row in the confirmation query, holding payer and payee account details,
 * amounts and status values. Its natural order, used when a list of these rows is sorted, puts
 * higher match status first, then higher supplier-name priority, then later effective dates, with
 * null match status and null dates placed last.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiForConfirmAdvanceRecQuerySubRspBO  implements Serializable,Comparable<BusiForConfirmAdvanceRecQuerySubRspBO>{

	private static final long serialVersionUID = -7372785292049109709L;
	 //序号seq
	 private Long seq;
	 //付款单位
	 private String payOrgName;
	 //转出账户编码
	 private String transferAcct;
	 
	/**
	 * 转出户名称
	 */
	private String transferAcctName;
	 
	 //转出账户开户行
	 private String transferBankName;
	 //金额
	 private BigDecimal tranAmt;
	 //收款单位
	 private String recOrgName;
	 //收款子账户
	 private String recSubAcct;
	 //款项类型
	 private String recTypeName;
	 //来源
	 private String sourceName;
	 //状态
	 private String statusDescr;
	 //交易流水号
	 private String jiaoylsh;
	 //生效日期
	 private Date postDate;
	 //核销金额
	 private BigDecimal writeoffAmt;
	 //回单状态                                     
	 private String status;
	 //匹配状态标识
     private Integer matchStatus;
     //子账户余额
     private BigDecimal subAcctBal;
     //未核销金额
     private BigDecimal unWriteoffAmt;
     //默认优先级为零 不为零则优先排在前面
     private Integer supplierNameSort=0;
     //转入子账户开户行
     private String recBankName;
     //转入子账户账号
     private String recAcct;
	public String getTransferAcctName() {
		return transferAcctName;
	}
	
	public void setTransferAcctName(String transferAcctName) {
		this.transferAcctName = transferAcctName;
	}
	public Long getSeq() {
		return seq;
	}
	public void setSeq(Long seq) {
		this.seq = seq;
	}
	public String getPayOrgName() {
		return payOrgName;
	}
	public void setPayOrgName(String payOrgName) {
		this.payOrgName = payOrgName;
	}
	public String getRecSubAcct() {
		return recSubAcct;
	}
	public void setRecSubAcct(String recSubAcct) {
		this.recSubAcct = recSubAcct;
	}
	public String getTransferBankName() {
		return transferBankName;
	}
	public void setTransferBankName(String transferBankName) {
		this.transferBankName = transferBankName;
	}
	public BigDecimal getTranAmt() {
		return tranAmt;
	}
	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}
	public String getRecOrgName() {
		return recOrgName;
	}
	public void setRecOrgName(String recOrgName) {
		this.recOrgName = recOrgName;
	}
	public String getTransferAcct() {
		return transferAcct;
	}
	public void setTransferAcct(String transferAcct) {
		this.transferAcct = transferAcct;
	}
	public String getRecTypeName() {
		return recTypeName;
	}
	public void setRecTypeName(String recTypeName) {
		this.recTypeName = recTypeName;
	}
	public String getSourceName() {
		return sourceName;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	
	public String getStatusDescr() {
		return statusDescr;
	}

	public void setStatusDescr(String statusDescr) {
		this.statusDescr = statusDescr;
	}

	public String getJiaoylsh() {
		return jiaoylsh;
	}
	public void setJiaoylsh(String jiaoylsh) {
		this.jiaoylsh = jiaoylsh;
	}
	public Date getPostDate() {
		return postDate;
	}
	public void setPostDate(Date postDate) {
		this.postDate = postDate;
	}
	public BigDecimal getWriteoffAmt() {
		return writeoffAmt;
	}
	public void setWriteoffAmt(BigDecimal writeoffAmt) {
		this.writeoffAmt = writeoffAmt;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Integer getMatchStatus(){return this.matchStatus;}
    public void setMatchStatus(Integer matchStatus){this.matchStatus = matchStatus;}
    public BigDecimal getSubAcctBal() {
		return subAcctBal;
	}
	public void setSubAcctBal(BigDecimal subAcctBal) {
		this.subAcctBal = subAcctBal;
	}
	
	/**
	 * unWriteoffAmt and writeoffAmt are set separately; nothing here derives one from tranAmt and
	 * the other.
	 */
	public BigDecimal getUnWriteoffAmt() {
		return unWriteoffAmt;
	}
	public void setUnWriteoffAmt(BigDecimal unWriteoffAmt) {
		this.unWriteoffAmt = unWriteoffAmt;
	}
    
	/**
	 * supplierNameSort starts at 0, and compareTo calls compareTo on it directly, so it must not
	 * be set to null before sorting.
	 */
	public void setSupplierNameSort(Integer supplierNameSort) {
		this.supplierNameSort = supplierNameSort;
	}

	public Integer getSupplierNameSort() {
		return supplierNameSort;
	}
	
	public String getRecBankName() {
		return recBankName;
	}
	public void setRecBankName(String recBankName) {
		this.recBankName = recBankName;
	}
	public String getRecAcct() {
		return recAcct;
	}
	public void setRecAcct(String recAcct) {
		this.recAcct = recAcct;
	}
    @Override
	public String toString() {
		// supplierNameSort and recBankName are not printed, and matchStatus appears under the
		// label matchFlag.
		return "BusiForConfirmAdvanceRecQuerySubRspBO [seq=" + seq + ", payOrgName=" + payOrgName + ", transferAcct="
				+ transferAcct + ", transferAcctName=" + transferAcctName + ", transferBankName=" + transferBankName + ", tranAmt="
				+ tranAmt + ", recOrgName=" + recOrgName + ", recSubAcct=" + recSubAcct + ", recTypeName=" + recTypeName
				+ ", sourceName=" + sourceName + ", statusDescr=" + statusDescr + ", jiaoylsh=" + jiaoylsh + ", postDate="
				+ postDate + ", " + "writeOffAmt=" + writeoffAmt + ", status=" + status + ", matchFlag="+ matchStatus +", subAcctBal="+ subAcctBal
				+ ", unWriteoffAmt="+ unWriteoffAmt +", recAcct="+recAcct+"]";
	}

	/**
	 * Only these three keys are compared, so two rows that differ in other fields can still
	 * compare as 0.
	 */
	@Override
	public int compareTo(BusiForConfirmAdvanceRecQuerySubRspBO obj) {
		// First key: match status descending. The operands are swapped, so for this=2 and obj=1
		// the result is 1.compareTo(2) = -1 and this row sorts ahead. A null status on either side
		// sorts after any non-null one.
		Integer matchStatusFlag ;
		if(matchStatus==null && obj.matchStatus==null) {
			matchStatusFlag=0;
		}else if(matchStatus==null) {
			matchStatusFlag= 1;
		}else if(obj.matchStatus==null) {
			matchStatusFlag= -1;
		}else {
			matchStatusFlag= obj.matchStatus.compareTo(matchStatus);
		}
		// Only an equal match status falls through to the tie-breakers; any other result is
		// returned unchanged at the end.
		if( matchStatusFlag.compareTo(0) ==0) {
	           // Second key: supplier-name priority, also descending, so a row set to 1 comes
	           // before one left at the default 0, since 0.compareTo(1) = -1.
	           if(supplierNameSort.compareTo(obj.supplierNameSort) != 0) {
	        	   return obj.supplierNameSort.compareTo(supplierNameSort);
	           }else {
	        	   // Third key: effective date, latest first, with null dates after dated rows;
	        	   // two nulls compare equal, as do two identical dates.
	        	   if(this.postDate==null && obj.postDate==null) {
	        		   return 0;
	        	   }else if(postDate==null) {
	        		   return 1;
	        	   }else if(obj.postDate==null) {
	        		   return -1;
	        	   }
	        	   return obj.postDate.compareTo(postDate);
	           }
		}
		
		// Returned as is; its sign decides the order, and Integer.compareTo yields only -1, 0 or 1
		// here.
		return matchStatusFlag;
	}
    
}
