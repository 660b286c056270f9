/*
 * Bundles the values for one received transfer: payer and payee bank details, transaction and
 * write-off amounts, dates, the claim document number and status. It also carries query inputs
 * such as a list of sequence numbers and a posting-date range. Each field is a private reference
 * with a plain getter and setter, and nothing here checks or derives values. toString builds its
 * text only from this class's own fields, since the class extends nothing but Object.
 */
package com.zenronix.pfscext.dao.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 预收款认领的业务对象类
 */
public class AdvanceReceiveExtBO implements Serializable {

    /**
     * Fixed serialization version. Serialized copies stay readable only while this number and the
     * field layout remain compatible.
     */
    private static final long serialVersionUID = -6883288033980072925L;

    /**
     * Single sequence value. seqList holds a separate list of the same type, and nothing here
     * keeps the two consistent.
     */
    private Long seq;

    /**
     * 账户来源
     */
    private String source;

    /**
     * 转账行名称
     */
    private String transferBankName;
    /**
     * 转账账号
     */
    private String transferAcct;
    /**
     * 转账账户名
     */
    private String transferAcctName;
    /**
     * 收款行名称
     */
    private String recBankName;
    /**
     * 收款账号
     */
    private String recAcct;
    /**
     * 交易金额
     */
    private BigDecimal tranAmt;
    /**
     * 核销金额
     */
    private BigDecimal writeoffAmt;
    /**
     * 交易日期
     */
    private Date postDate;
    /**
     * 创建日期
     */
    private Date createDate;
    /**
     * 备注
     */
    private String remark;
    /**
     * 收款方归属单位
     */
    private Long recOrgId;
    /**
     * 认领单据号
     */
    private Long docNum;
    /**
     * 流程 跳转状态
     */
    private String status;

    /**
     * Held separately from tranAmt and writeoffAmt, because no method here derives it from them.
     * If tranAmt is 1000.00 and writeoffAmt is 300.00, this still returns whatever was last set,
     * or null, rather than 700.00.
     */
    private BigDecimal unWriteoffAmt;

    /**
     * The list is stored and returned by reference, so adding to or clearing the returned list
     * changes this bean's contents. Both null and an empty list are accepted as given.
     */
    private List<Long> seqList;


    /**
     * 匹配状态
     */
    private Integer matchStatus;

    /**
     * Start of a posting-date range, kept apart from postDate itself. Nothing here orders the two
     * bounds, so a begin date later than postDateEnd is stored exactly as passed.
     */
    private Date postDateBegin;

    private Date postDateEnd;

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTransferBankName() {
        return transferBankName;
    }

    public void setTransferBankName(String transferBankName) {
        this.transferBankName = transferBankName;
    }

    public String getTransferAcct() {
        return transferAcct;
    }

    public void setTransferAcct(String transferAcct) {
        this.transferAcct = transferAcct;
    }

    public String getTransferAcctName() {
        return transferAcctName;
    }

    public void setTransferAcctName(String transferAcctName) {
        this.transferAcctName = transferAcctName;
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

    /**
     * Date fields are mutable objects returned as stored rather than copied, so callers that
     * modify them modify this bean too.
     */
    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRecOrgId() {
        return recOrgId;
    }

    public void setRecOrgId(Long recOrgId) {
        this.recOrgId = recOrgId;
    }

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getUnWriteoffAmt() {
        return unWriteoffAmt;
    }

    public void setUnWriteoffAmt(BigDecimal unWriteoffAmt) {
        this.unWriteoffAmt = unWriteoffAmt;
    }

    public List<Long> getSeqList() {
        return seqList;
    }

    public void setSeqList(List<Long> seqList) {
        this.seqList = seqList;
    }

    public Integer getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Date getPostDateBegin() {
        return postDateBegin;
    }

    public void setPostDateBegin(Date postDateBegin) {
        this.postDateBegin = postDateBegin;
    }

    public Date getPostDateEnd() {
        return postDateEnd;
    }

    public void setPostDateEnd(Date postDateEnd) {
        this.postDateEnd = postDateEnd;
    }

    /**
     * Concatenates the fields in declaration order and quotes the String values. A null field
     * shows as null, and seqList prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "AdvanceReceiveExtBO{" +
                "seq=" + seq +
                ", source='" + source + '\'' +
                ", transferBankName='" + transferBankName + '\'' +
                ", transferAcct='" + transferAcct + '\'' +
                ", transferAcctName='" + transferAcctName + '\'' +
                ", recBankName='" + recBankName + '\'' +
                ", recAcct='" + recAcct + '\'' +
                ", tranAmt=" + tranAmt +
                ", writeoffAmt=" + writeoffAmt +
                ", postDate=" + postDate +
                ", createDate=" + createDate +
                ", remark='" + remark + '\'' +
                ", recOrgId=" + recOrgId +
                ", docNum=" + docNum +
                ", status='" + status + '\'' +
                ", unWriteoffAmt=" + unWriteoffAmt +
                ", seqList=" + seqList +
                ", matchStatus=" + matchStatus +
                ", postDateBegin=" + postDateBegin +
                ", postDateEnd=" + postDateEnd +
                '}';
    }
}
