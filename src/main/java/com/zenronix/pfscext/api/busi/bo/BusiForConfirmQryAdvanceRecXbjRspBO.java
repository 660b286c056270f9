/*
 * Row of the advance-receivable page query: one posted transfer with its traded, written-off and
 * not-written-off amounts, its transaction serial, receiving account details and a match status.
 * It implements Comparable so a list of rows can be sorted with matched rows first, then by
 * supplierNameSort, both in descending order. matchStatus and supplierNameSort start at 0, so
 * newly built rows can be compared without a null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName : BusiForConfirmQryAdvanceRecXbjRspBO
 * @Description :
 * <p>预收账款分页查询Rsp对象</p>
 */
public class BusiForConfirmQryAdvanceRecXbjRspBO extends PfscExtRspBaseBO implements Comparable<BusiForConfirmQryAdvanceRecXbjRspBO> {
    /**
     * Fixed so that serialized rows stay compatible when fields change.
     */
    private static final long serialVersionUID = 14453555623L;
    private Long seq;
    /**
     * （对方）外部供应商名称
     */
    private String transferAcctName;

    /**
     * 挂账日期
     */
    private Date postDate;
    /**
     * 交易金额
     */
    private BigDecimal tranAmt;
    /**
     * 已冲销金额
     */
    private BigDecimal writeoffAmt;
    /**
     * 未冲销金额
     */
    private BigDecimal unWriteoffAmt;
    /**
     * 交易流水号
     */
    private String jiaoylsh;
    /**
     * 央行分行名称
     */
    private String recOrgName;
    /**
     * 收款人账号
     */
    private String recAcct;
    /**
     * 收款子账户号(例如SMT、CMT、EBA、SFA、LTA)
     */
    private String recSubAcct;

    /**
     * 挂账信息对照状态 0-未对照 1-已对照
     */
    private Integer matchStatus = 0;

    /**
     * 供应商名称排序值
     */
    private Integer supplierNameSort = 0;

    /**
     * 款项类型
     */
    private String recType;

    /**
     * 款项类型名称
     */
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

    /**
     * Setting null here makes compareTo throw a NullPointerException whenever this row is
     * compared.
     */
    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Integer getSupplierNameSort() {
        return supplierNameSort;
    }

    /**
     * Setting null here also makes compareTo throw a NullPointerException, but only when two rows
     * have the same matchStatus.
     */
    public void setSupplierNameSort(Integer supplierNameSort) {
        this.supplierNameSort = supplierNameSort;
    }

    /**
     * Compares obj against this rather than the other way round, so both keys sort descending.
     * Example: this has matchStatus 0 and obj has 1; 1.compareTo(0) is positive, so this sorts
     * after obj and matched rows come first. With equal statuses, supplierNameSort 5 on this and 2
     * on obj gives 2.compareTo(5), a negative result, so this sorts first. A null obj throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(BusiForConfirmQryAdvanceRecXbjRspBO obj) {

        // Equal statuses fall through to supplierNameSort; otherwise the status comparison alone
        // decides the order.
        if (obj.matchStatus.compareTo(matchStatus) == 0) {

            //默认排序
            return obj.supplierNameSort.compareTo(supplierNameSort);
        } else {
            //自定义排序
            return obj.matchStatus.compareTo(matchStatus);
        }

    }

    @Override
    public String toString() {
        // Prints every field after the base class's text, with string fields in single quotes and
        // numbers and dates bare.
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
