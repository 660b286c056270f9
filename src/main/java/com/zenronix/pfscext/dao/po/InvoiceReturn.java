/*
 * Holds one invoice return request with its stored attachment names, and derives file-related
 * values from them. Most String setters trim their input and keep null as null, while authRemark,
 * redFile and writeOffFlag are stored as given. The attachment fields feed checkIsRepeat and
 * dzcsCheckIsRepeat, which test an uploaded name against them, and billNo feeds obtainOssFilename
 * and obtainOSSUrl, which build the object name and its link, so billNo should be set before those
 * are called. Two static helpers clamp a numeric file type to the sales-invoice code.
 */
package com.zenronix.pfscext.dao.po;

import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.enums.InvoiceReturnFileType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.Date;
import java.util.List;

import org.springframework.util.StringUtils;

public class InvoiceReturn {
    /**
     * 单据号
     */
    private String billNo;

    /**
     * 询价开票申请号
     */
    private String applyNo1;

    /**
     *冲减类型
     */
    private String type;

    /**
     *冲减原因
     */
    private String remark;

    /**
     *冲减转出标志
     */
    private String refundType;

    /**
     *状态
     */
    private String status;

    /**
     *供应商编号
     */
    private Long supplierNo;

    /**
     *采购申请单位编号
     */
    private Long operUnitNo;

    /**
     *邮寄公司
     */
    private String mailCompany;

    /**
     *邮寄单号
     */
    private String mailTicketNo;

    /**
     *销售发票
     */
    private String invoiceFile;

    /**
     *营业执照
     */
    private String licenseFile;

    /**
     *银行开户许可证
     */
    private String bankLicenseFile;

    /**
     *申请书
     */
    private String applyFile;

    /**
     *备注
     */
    private String remarkFile;

    /**
     *经办人
     */
    private String createUser;

    /**
     * 经办手机
     */
    private String createPhone;

    /**
     *经办邮箱
     */
    private String createMail;

    /**
     *经办单位
     */
    private String createOrg;

    /**
     *创建时间
     */
    private Date createDate;

    /**
     *审核意见
     */
    private String authRemark;

    /**
     *审核人
     */
    private String authUser;

    /**
     *审核时间
     */
    private Date authDate;

    /**
     *处理人
     */
    private String processUser;

    /**
     *处理时间
     */
    private Date processDate;

    /**
     * Set without trimming; only dzcsCheckIsRepeat, not checkIsRepeat, compares an upload name
     * against it, using exact equals.
     */
    private String redFile;

    /** 核销标志 */
    private String writeOffFlag;

    /**
     * 电子采购项目id
     */
    private Long purchaseProjectId;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        // Trims outer whitespace, so " B1 " is stored as "B1", and null stays null rather than
        // becoming empty; this value becomes the prefix of every OSS name built below.
        this.billNo = billNo == null ? null : billNo.trim();
    }

    public String getApplyNo1() {
        return applyNo1;
    }

    public void setApplyNo1(String applyNo1) {
        this.applyNo1 = applyNo1 == null ? null : applyNo1.trim();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? null : type.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType == null ? null : refundType.trim();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public String getMailCompany() {
        return mailCompany;
    }

    public void setMailCompany(String mailCompany) {
        this.mailCompany = mailCompany == null ? null : mailCompany.trim();
    }

    public String getMailTicketNo() {
        return mailTicketNo;
    }

    public void setMailTicketNo(String mailTicketNo) {
        this.mailTicketNo = mailTicketNo == null ? null : mailTicketNo.trim();
    }

    public String getInvoiceFile() {
        return invoiceFile;
    }

    /**
     * May hold several names joined by commas, which the repeat checks split on ","; the trim here
     * removes whitespace only at the two ends of the whole string.
     */
    public void setInvoiceFile(String invoiceFile) {
        this.invoiceFile = invoiceFile == null ? null : invoiceFile.trim();
    }

    public String getLicenseFile() {
        return licenseFile;
    }

    public void setLicenseFile(String licenseFile) {
        this.licenseFile = licenseFile == null ? null : licenseFile.trim();
    }

    public String getBankLicenseFile() {
        return bankLicenseFile;
    }

    public void setBankLicenseFile(String bankLicenseFile) {
        this.bankLicenseFile = bankLicenseFile == null ? null : bankLicenseFile.trim();
    }

    public String getApplyFile() {
        return applyFile;
    }

    public void setApplyFile(String applyFile) {
        this.applyFile = applyFile == null ? null : applyFile.trim();
    }

    public String getRemarkFile() {
        return remarkFile;
    }

    public void setRemarkFile(String remarkFile) {
        this.remarkFile = remarkFile == null ? null : remarkFile.trim();
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser == null ? null : createUser.trim();
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public void setCreatePhone(String createPhone) {
        this.createPhone = createPhone == null ? null : createPhone.trim();
    }

    public String getCreateMail() {
        return createMail;
    }

    public void setCreateMail(String createMail) {
        this.createMail = createMail == null ? null : createMail.trim();
    }

    public String getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(String createOrg) {
        this.createOrg = createOrg == null ? null : createOrg.trim();
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getAuthRemark() {
        return authRemark;
    }

    public void setAuthRemark(String authRemark) {
        // Stored as given, without the trim that authUser and processUser get.
        this.authRemark = authRemark;
    }

    public String getAuthUser() {
        return authUser;
    }

    public void setAuthUser(String authUser) {
        this.authUser = authUser == null ? null : authUser.trim();
    }

    public Date getAuthDate() {
        return authDate;
    }

    public void setAuthDate(Date authDate) {
        this.authDate = authDate;
    }

    public String getProcessUser() {
        return processUser;
    }

    public void setProcessUser(String processUser) {
        this.processUser = processUser == null ? null : processUser.trim();
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    public String getRedFile() {
        return redFile;
    }

    public void setRedFile(String redFile) {
        this.redFile = redFile;
    }

    public String getWriteOffFlag() {
        return writeOffFlag;
    }

    public void setWriteOffFlag(String writeOffFlag) {
        // Stored as given; no code in this class reads it.
        this.writeOffFlag = writeOffFlag;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    /**
     * 获取真实文件类型,大于销售发票类型的一律按销售发票处理
     */
    public static Integer obtainRealFileType(Integer fileType){
        // Types above the sales-invoice code collapse to that code and smaller ones pass through
        // unchanged: with a code of n, n + 2 returns n and n - 1 returns n - 1. A null fileType
        // throws NullPointerException when it is unboxed for the comparison.
        return fileType > InvoiceReturnFileType.INVOICE_FILE.getCode()
                ? InvoiceReturnFileType.INVOICE_FILE.getCode() : fileType;
    }

    /**
     * 获取真实文件类型(电子采购平台),大于销售发票类型的一律按销售发票处理
     */
    public static Integer dzcsObtainRealFileType(Integer fileType){
        // Same clamp, but against DzcsInvoiceReturnFileType's code rather than
        // InvoiceReturnFileType's, so the helper must match the enum the caller's type came from.
        return fileType > DzcsInvoiceReturnFileType.INVOICE_FILE.getCode()
                ? DzcsInvoiceReturnFileType.INVOICE_FILE.getCode() : fileType;
    }

    /**
     * 检查是否是重复的文件
     */
    public boolean checkIsRepeat(String originalFilename){
        // Compares the upload name by exact, case-sensitive equals against licenseFile,
        // bankLicenseFile, applyFile and remarkFile in turn, then against each name in
        // invoiceFile, stopping at the first match. originalFilename must not be null or the first
        // equals throws; a null field simply never matches.
        boolean isRepeat = false;
        if (originalFilename.equals(licenseFile)){
            isRepeat = true;
        }else if (originalFilename.equals(bankLicenseFile)){
            isRepeat = true;
        }else if (originalFilename.equals(applyFile)){
            isRepeat = true;
        }else if (originalFilename.equals(remarkFile)){
            isRepeat = true;
        }else{
            // Reached only when no single-file field matched; "a.pdf,b.pdf" yields two names, and
            // either one equal to the upload marks it as a repeat.
            List<String> filenames = FscStringUtils.string2List(invoiceFile, ",");
            for (String filename : filenames) {
                if (originalFilename.equals(filename)) {
                    isRepeat = true;
                    break;
                }
            }
        }
        return isRepeat;
    }

    /**
     * 检查是否是重复的文件
     */
    public boolean dzcsCheckIsRepeat(String originalFilename){
        // Works like checkIsRepeat, with redFile as one more field tested before the invoice list.
        boolean isRepeat = false;
        if (originalFilename.equals(licenseFile)){
            isRepeat = true;
        }else if (originalFilename.equals(bankLicenseFile)){
            isRepeat = true;
        }else if (originalFilename.equals(applyFile)){
            isRepeat = true;
        }else if (originalFilename.equals(remarkFile)){
            isRepeat = true;
        }else if (originalFilename.equals(redFile)){
            isRepeat = true;
        }else{
            // As in checkIsRepeat, invoiceFile is split on "," and each resulting name is compared
            // with exact equals.
            List<String> filenames = FscStringUtils.string2List(invoiceFile, ",");
            for (String filename : filenames) {
                if (originalFilename.equals(filename)) {
                    isRepeat = true;
                    break;
                }
            }
        }
        return isRepeat;
    }

    /**
     * 获取OSS文件名称
     */
    public String obtainOssFilename(String originalFilename){
        // hasText is false for null, empty and whitespace-only names, so all three are rejected
        // with code 0001 before any name is built.
        if (!StringUtils.hasText(originalFilename)){
            throw new PfscExtBusinessException("0001","文件名不能为空");
        }
        // Joins billNo and the name with "_": billNo "B1" and "a.pdf" give "B1_a.pdf"; a null
        // billNo is appended as the text null, giving "null_a.pdf".
        return new StringBuilder()
                .append(billNo)
                .append("_")
                .append(originalFilename)
                .toString();
    }

    /**
     * 获取OSS文件链接
     */
    public String obtainOSSUrl(String originalFilename){
        // Starts empty so that a blank name returns an empty link instead of the exception
        // obtainOssFilename would throw.
        String ossUrl = "";
        if (!StringUtils.hasText(originalFilename)){
            return ossUrl;
        }
        // Reuses obtainOssFilename so the link is built from the same billNo_name form the other
        // methods use.
        String ossFilename = obtainOssFilename(originalFilename);

        ossUrl = FileUtils.obtainOSSUrl(ossFilename);
        return ossUrl;
    }
}
