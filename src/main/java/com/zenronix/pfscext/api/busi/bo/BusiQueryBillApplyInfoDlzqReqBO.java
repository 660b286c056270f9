/*
 * Carries filters and paging for a variant of the invoice-apply list query. It has the criteria
 * shared with BusiQueryBillApplyInfoReqBO: operating unit, source, purchaser, status, invoice
 * type, number and date ranges, apply dates, project and userNameLike. It adds sale-order code and
 * name filters, a BigDecimal amount range, professional and service department ids, a branch
 * company id and its own sortName. It has no exact invoceName field, only invoceNameLike. Setters
 * store what they are given, and no method validates ranges or combinations, so those rules have
 * to be applied by whoever builds or consumes the request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

public class BusiQueryBillApplyInfoDlzqReqBO extends PfscExtReqPageBaseBO {
    /**
     * Serial version for Java serialization; keep it unchanged for as long as serialized instances
     * of this class must stay readable.
     */
    private static final long serialVersionUID = 3657930596430971561L;

    /**
     * @Fields isOperUnit 是否运营公司 当前货物所属组织是运营单位时：若为服务商，不展示全部（为空），展示运营单位部分。若为供应商，则只展示全部（为空）
     */
    private String isOperUnit;

    /**
     * @Fields source 发票来源 消息服务推过来标识 2：电子社保卡 其他：自采平台
     */
    private String source;

    /**
     * @Fields purchaseNo 采购方单位
     */
    private Long purchaseNo;

    /**
     * @Fields operUnitNo 运营单位
     */
    private Long operUnitNo;

    /**
     * @Fields billStatus 发票状态 0待开票，1已保存 2已提交 3审批驳回 4 作废 5部分提交 6 已提交发票 7 待确认（信息服务发票待开票）
     */
    private String billStatus;

    /**
     * @Fields applyNo 开票申请单编号
     */
    private String applyNo;

    /**
     * @Fields invoiceType 发票类型 0 电子专票1 电子普票 2纸质票 3高速通行费6全电电子专用发票 7全电电子普通发票
     */
    private String invoiceType;

    /**
     * @Fields invoiceNoStart 发票起始号码
     */
    private String invoiceNoStart;

    /**
     * @Fields invoiceNoEnd 发票结束号码
     */
    private String invoiceNoEnd;

    /**
     * @Fields invoiceDateStart 开票开始时间
     */
    private Date invoiceDateStart;

    /**
     * @Fields invoiceDateEnd 开票结束时间
     */
    private Date invoiceDateEnd;

    /**
     * @Fields invoceNameLike 开票申请单名称
     */
    private String invoceNameLike;

    /**
     * @Fields applyDateStart 申请开始时间
     */
    private Date applyDateStart;

    /**
     * @Fields applyDateEnd 申请结束时间
     */
    private Date applyDateEnd;

    /**
     * @Fields saleOrderCodeLike 销售单编号
     */
    private String saleOrderCodeLike;

    /**
     * @Fields saleOrderNameLike 销售单名称
     */
    private String saleOrderNameLike;

    /**
     * @Fields minAmt 最小含税金额
     */
    private BigDecimal minAmt;

    /**
     * @Fields maxAmt 最大含税金额
     */
    private BigDecimal maxAmt;

    /**
     * 专业部门
     */
    private Long professionalDepartId;

    /**
     * 服务部门
     */
    private Long serviceDepartId;

    /**
     * 查询字段 sortName
     */
    private String sortName;

    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     * 分公司
     */
    private Long branchCompany;

    /**
     * 名称查询
     */
    private String userNameLike;

    /**
     * Overrides the base-class accessor to return the field declared here, so callers holding a
     * PfscExtReqPageBaseBO reference also get this value.
     */
    @Override
    public String getSortName() {
        return sortName;
    }

    /**
     * Writes only this class's sortName and does not pass the value to the base-class setter. The
     * value is free text, and nothing here checks it against any list of sortable columns.
     */
    @Override
    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceNoStart() {
        return invoiceNoStart;
    }

    /**
     * Invoice numbers are Strings, so leading zeros are kept as typed. The start and end bounds
     * are stored separately, and either may be null.
     */
    public void setInvoiceNoStart(String invoiceNoStart) {
        this.invoiceNoStart = invoiceNoStart;
    }

    public String getInvoiceNoEnd() {
        return invoiceNoEnd;
    }

    public void setInvoiceNoEnd(String invoiceNoEnd) {
        this.invoiceNoEnd = invoiceNoEnd;
    }

    public Date getInvoiceDateStart() {
        return invoiceDateStart;
    }

    /**
     * The invoice date bounds and the apply date bounds further down are separate ranges. Setters
     * keep the passed Date reference rather than a copy, so changing that Date afterwards also
     * changes this request.
     */
    public void setInvoiceDateStart(Date invoiceDateStart) {
        this.invoiceDateStart = invoiceDateStart;
    }

    public Date getInvoiceDateEnd() {
        return invoiceDateEnd;
    }

    public void setInvoiceDateEnd(Date invoiceDateEnd) {
        this.invoiceDateEnd = invoiceDateEnd;
    }

    public String getInvoceNameLike() {
        return invoceNameLike;
    }

    public void setInvoceNameLike(String invoceNameLike) {
        this.invoceNameLike = invoceNameLike;
    }

    public String getIsOperUnit() {
        return isOperUnit;
    }

    public void setIsOperUnit(String isOperUnit) {
        this.isOperUnit = isOperUnit;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public Date getApplyDateStart() {
        return applyDateStart;
    }

    public void setApplyDateStart(Date applyDateStart) {
        this.applyDateStart = applyDateStart;
    }

    public Date getApplyDateEnd() {
        return applyDateEnd;
    }

    public void setApplyDateEnd(Date applyDateEnd) {
        this.applyDateEnd = applyDateEnd;
    }

    public String getSaleOrderCodeLike() {
        return saleOrderCodeLike;
    }

    public void setSaleOrderCodeLike(String saleOrderCodeLike) {
        this.saleOrderCodeLike = saleOrderCodeLike;
    }

    public String getSaleOrderNameLike() {
        return saleOrderNameLike;
    }

    public void setSaleOrderNameLike(String saleOrderNameLike) {
        this.saleOrderNameLike = saleOrderNameLike;
    }

    public BigDecimal getMinAmt() {
        return minAmt;
    }

    /**
     * minAmt and maxAmt are independent nullable bounds, and nothing here compares them. With
     * minAmt 500 and maxAmt 100 the object is built as is, and any ordering rule is left to the
     * caller.
     */
    public void setMinAmt(BigDecimal minAmt) {
        this.minAmt = minAmt;
    }

    public BigDecimal getMaxAmt() {
        return maxAmt;
    }

    /**
     * As with minAmt, the value is stored unchanged, with no check on scale or sign.
     */
    public void setMaxAmt(BigDecimal maxAmt) {
        this.maxAmt = maxAmt;
    }

    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    /**
     * Department and branch filters are Long ids, and null leaves a filter unset in this object.
     * No link between the professional department, service department and branch company is
     * enforced here.
     */
    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public Long getBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    public String getUserNameLike() {
        return userNameLike;
    }

    public void setUserNameLike(String userNameLike) {
        this.userNameLike = userNameLike;
    }

    /**
     * Lists every field declared in this class in declaration order, sortName included, with nulls
     * printed as "null". Base-class paging fields are not shown because super.toString() is not
     * called.
     */
    @Override
    public String toString() {
        return "BusiQueryBillApplyInfoDlzqReqBO [isOperUnit=" + isOperUnit + ", source=" + source + ", purchaseNo="
                        + purchaseNo + ", operUnitNo=" + operUnitNo + ", billStatus=" + billStatus + ", applyNo="
                        + applyNo + ", invoiceType=" + invoiceType + ", invoiceNoStart=" + invoiceNoStart
                        + ", invoiceNoEnd=" + invoiceNoEnd + ", invoiceDateStart=" + invoiceDateStart
                        + ", invoiceDateEnd=" + invoiceDateEnd + ", invoceNameLike=" + invoceNameLike
                        + ", applyDateStart=" + applyDateStart + ", applyDateEnd=" + applyDateEnd
                        + ", saleOrderCodeLike=" + saleOrderCodeLike + ", saleOrderNameLike=" + saleOrderNameLike
                        + ", minAmt=" + minAmt + ", maxAmt=" + maxAmt + ", professionalDepartId=" + professionalDepartId
                        + ", serviceDepartId=" + serviceDepartId + ", sortName=" + sortName + ", purchaseProjectId="
                        + purchaseProjectId + ", branchCompany=" + branchCompany + ", userNameLike=" + userNameLike
                        + "]";
    }
}
