/*
 * Request to upload a file for a business bill number, with an archive file type and the original
 * file name. It also carries a flag that decides whether the resulting file address is saved to
 * the table or returned to the caller, on top of the base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class DzcsInvoiceReturnUploadFileReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1L;

    //判断文件地址是否保存库表还是将地址返回给调用方
    private Boolean isUpdate;

    //业务单号
    private String billNo;

    //文件归档类型
    private Integer fileType;

    //原始文件名
    private String originalFilename;

    /**
     * Returns a Boolean, so the value is null when never set, and unboxing it directly would then
     * throw a NullPointerException.
     */
    public Boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Boolean update) {
        isUpdate = update;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
    }

    @Override
    public String toString() {
        // The inherited fields are appended right after originalFilename, inside the brackets.
        return "InvoiceReturnUploadFileReqBO [isUpdate=" + isUpdate + ", billNo=" + billNo + ", fileType=" + fileType + ", originalFilename=" + originalFilename + super.toString()+ "]";
    }
}
