/*
 * Describes one invoice shipment: a serial number, the waybill number, invoice name, recipient,
 * copy count, two status descriptions, failure reason and sender details. Each field is a plain
 * property. Statuses are held as ready-made description strings, so any mapping from status codes
 * to text is done outside this class.
 */
package com.zenronix.pfscext.api.busi.vo;

public class InvoiceSentVO {

    /**
     * 序号
     */
    private Integer serialNumber;

    /**
     * 子单编号/面单号
     */
    private String mailTicketNo;

    /**
     * 发票名称
     */
    private String invoceName;

    /**
     * 收件人姓名
     */
    private String name;

    /**
     * 收件人号码
     */
    private String mobile;

    /**
     * 收件人详细地址
     */
    private String detailAddress;

    /**
     * 发票份数
     */
    private Integer count;

    /**
     * 京东分配状态
     */
    private String jdAssignStatusDescr;

    /**
     * 寄送状态(1:未发送2:已发送3:寄送失败4:已签收5:已拒收6:爆仓在途,转常规运输中【包含拒收商品重新发出在途】)
     */
    private String mailStatusDescr;

    /**
     * 失败原因
     */
    private String failReason;

    /**
     * 发件人地址
     */
    private String senderAddrDesc;

    /**
     * 发件人姓名
     */
    private String senderName;

    /**
     * 发件人电话
     */
    private String senderTel;

    /**
     * serialNumber is assigned by whoever builds the list. Nothing here numbers rows or checks for
     * duplicates.
     */
    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMailTicketNo() {
        return mailTicketNo;
    }

    public void setMailTicketNo(String mailTicketNo) {
        this.mailTicketNo = mailTicketNo;
    }

    public String getInvoceName() {
        return invoceName;
    }

    public void setInvoceName(String invoceName) {
        this.invoceName = invoceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Integer, so null means no count was set. Zero or negative values are not rejected.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public String getJdAssignStatusDescr() {
        return jdAssignStatusDescr;
    }

    public void setJdAssignStatusDescr(String jdAssignStatusDescr) {
        this.jdAssignStatusDescr = jdAssignStatusDescr;
    }

    public String getMailStatusDescr() {
        return mailStatusDescr;
    }

    /**
     * Takes the description text, not the numeric code listed on the field. Passing "2" would
     * store and print 2 rather than a status name.
     */
    public void setMailStatusDescr(String mailStatusDescr) {
        this.mailStatusDescr = mailStatusDescr;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * Set independently of mailStatusDescr. Nothing clears it when the status changes, so an
     * earlier reason stays until it is overwritten.
     */
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getSenderAddrDesc() {
        return senderAddrDesc;
    }

    public void setSenderAddrDesc(String senderAddrDesc) {
        this.senderAddrDesc = senderAddrDesc;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    @Override
    public String toString() {
        // Joins all thirteen fields in declaration order with string concatenation, and each null
        // field prints as null.
        return "InvoiceSentVO [serialNumber=" + serialNumber + ", mailTicketNo=" + mailTicketNo + ", invoceName=" + invoceName + ", name=" + name + ", mobile=" + mobile + ", detailAddress=" + detailAddress + ", count=" + count + ", jdAssignStatusDescr=" + jdAssignStatusDescr + ", mailStatusDescr=" + mailStatusDescr + ", failReason=" + failReason + ", senderAddrDesc=" + senderAddrDesc + ", senderName=" + senderName + ", senderTel=" + senderTel + "]";
    }

}
