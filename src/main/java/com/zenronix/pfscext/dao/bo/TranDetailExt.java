/*
 * Extends the transaction detail record with paging values, an amount ceiling and end date, and
 * payer and payee organisation IDs, names, account names, and type codes with descriptions. It
 * also holds a main account number, a list of business types, a transaction date range and a
 * sub-account number. Each value is stored and returned as given, with no checks. Pairs such as
 * payServiceType and payServiceTypeDescr, or tranDateStart and tranDateEnd, are only as consistent
 * as the caller makes them. toString renders name=value pairs in brackets and places the parent's
 * text just before the closing bracket.
 */
package com.zenronix.pfscext.dao.bo;

import com.zenronix.pfscext.dao.po.TranDetail;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TranDetailExt extends TranDetail{
	
    /**
     * Fixed serialization version number for this subclass, independent of any number the parent
     * declares.
     */
    private static final long serialVersionUID = 2550848727827197823L;
    private Integer rowIndex;

    private Integer pageSize;

    /**
     * Ceiling amount held as a BigDecimal. It is null until set, and no method here compares it
     * with any amount.
     */
    private BigDecimal maxTranAmount;

    private Date endTranDate;

    /**
     * 付款方归属组织ID
     */
    private Long payOrgId;

    /**
     * 付款方归属组织名称
     */
    private String payOrgName;

    /**
     * 付款方账户名称
     */
    private String payAcctName;

    /**
     * 付款方账户类型
     */
    private Integer payServiceType;
    
    /**
     * 付款方账户类型描述
     */
    private String payServiceTypeDescr;
    
    /**
     * 收款方归属组织ID
     */
    private Long recvOrgId;

    /**
     * 收款方归属组织名称
     */
    private String recvOrgName;

    /**
     * 收款方账户名称
     */
    private String recvAcctName;

    /**
     * 收款方账户类型
     */
    private Integer recvServiceType;
    
    /**
     * 收款方账户类型描述
     */
    private String recvServiceTypeDescr;
    
    private String mainAcctNo;
    
    /**
     * Stored by reference, so the caller's list and this bean share contents. An empty list and
     * null are both kept as given.
     */
    private List<String> businessTypeList;
    
    /**
     * Start of the transaction date range. Nothing here checks that it precedes tranDateEnd, and
     * endTranDate is a separate field with its own accessors.
     */
    private Date tranDateStart;
    
    private Date tranDateEnd;

    private String subAcctNo;

    public BigDecimal getMaxTranAmount() {
        return maxTranAmount;
    }

    public void setMaxTranAmount(BigDecimal maxTranAmount) {
        this.maxTranAmount = maxTranAmount;
    }

    public Date getEndTranDate() {
        return endTranDate;
    }

    public void setEndTranDate(Date endTranDate) {
        this.endTranDate = endTranDate;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPayOrgId() {
        return payOrgId;
    }

    public void setPayOrgId(Long payOrgId) {
        this.payOrgId = payOrgId;
    }

    public String getPayOrgName() {
        return payOrgName;
    }

    public void setPayOrgName(String payOrgName) {
        this.payOrgName = payOrgName;
    }

    public String getPayAcctName() {
        return payAcctName;
    }

    public void setPayAcctName(String payAcctName) {
        this.payAcctName = payAcctName;
    }

	/**
	 * The type code and its description are set independently, so changing this code does not
	 * update payServiceTypeDescr.
	 */
	public Integer getPayServiceType() {
		return payServiceType;
	}

	public void setPayServiceType(Integer payServiceType) {
		this.payServiceType = payServiceType;
	}

	public String getPayServiceTypeDescr() {
		return payServiceTypeDescr;
	}

	public void setPayServiceTypeDescr(String payServiceTypeDescr) {
		this.payServiceTypeDescr = payServiceTypeDescr;
	}

	public Long getRecvOrgId() {
		return recvOrgId;
	}

	public void setRecvOrgId(Long recvOrgId) {
		this.recvOrgId = recvOrgId;
	}

	public String getRecvOrgName() {
		return recvOrgName;
	}

	public void setRecvOrgName(String recvOrgName) {
		this.recvOrgName = recvOrgName;
	}

	public String getRecvAcctName() {
		return recvAcctName;
	}

	public void setRecvAcctName(String recvAcctName) {
		this.recvAcctName = recvAcctName;
	}

	public Integer getRecvServiceType() {
		return recvServiceType;
	}

	public void setRecvServiceType(Integer recvServiceType) {
		this.recvServiceType = recvServiceType;
	}

	public String getRecvServiceTypeDescr() {
		return recvServiceTypeDescr;
	}

	public void setRecvServiceTypeDescr(String recvServiceTypeDescr) {
		this.recvServiceTypeDescr = recvServiceTypeDescr;
	}

	public String getMainAcctNo() {
		return mainAcctNo;
	}

	public void setMainAcctNo(String mainAcctNo) {
		this.mainAcctNo = mainAcctNo;
	}

	public List<String> getBusinessTypeList() {
		return businessTypeList;
	}

	public void setBusinessTypeList(List<String> businessTypeList) {
		this.businessTypeList = businessTypeList;
	}

	public Date getTranDateStart() {
		return tranDateStart;
	}

	public void setTranDateStart(Date tranDateStart) {
		this.tranDateStart = tranDateStart;
	}

	public Date getTranDateEnd() {
		return tranDateEnd;
	}

	public void setTranDateEnd(Date tranDateEnd) {
		this.tranDateEnd = tranDateEnd;
	}

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    /**
     * Values are joined without quotes. The parent's text is concatenated straight after the
     * tranDateEnd value, so the output ends with tranDateEnd=null, then the parent's text, then ]
     * when that date is unset.
     */
    @Override
    public String toString() {
        return "TranDetailExt [rowIndex=" + rowIndex + ", pageSize=" + pageSize + ", maxTranAmount=" + maxTranAmount
                + ", endTranDate=" + endTranDate + ", payOrgId=" + payOrgId + ", payOrgName=" + payOrgName
                + ", payAcctName=" + payAcctName + ", payServiceType=" + payServiceType + ", payServiceTypeDescr="
                + payServiceTypeDescr + ", recvOrgId=" + recvOrgId + ", recvOrgName=" + recvOrgName + ", recvAcctName="
                + recvAcctName + ", recvServiceType=" + recvServiceType + ", recvServiceTypeDescr="
                + recvServiceTypeDescr + ", mainAcctNo=" + mainAcctNo + ", businessTypeList=" + businessTypeList
                + ", tranDateStart=" + tranDateStart + ", tranDateEnd=" + tranDateEnd + super.toString()+ "]";
    }
}
