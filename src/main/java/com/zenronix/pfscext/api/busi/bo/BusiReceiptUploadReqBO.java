/*
 * Carries the parameters of a receipt file upload request: an update flag, an invoice sequence
 * number and the original file name, on top of the shared request base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiReceiptUploadReqBO extends PfscExtReqBaseBO {
    
    private static final long serialVersionUID = 1L;
    /**
     * 是否仅提示更新，非false表示仅提示更新
     */
    private Boolean isUpdate;
    /**
     * 发票序列
     */
    private Long seq;

    /**
     * 原始文件名
     */
    private String originalFilename;

    /**
     * Returns the boxed flag as stored, which may be null. A caller that unboxes it to a primitive
     * boolean gets a NullPointerException on null.
     */
    public Boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
    }

    /**
     * Quotes the file name in the output but leaves out the inherited base fields.
     */
    @Override
    public String toString() {
        return "BusiReceiptUploadReqBO{" +
                "isUpdate=" + isUpdate +
                ", seq=" + seq +
                ", originalFilename='" + originalFilename + '\'' +
                '}';
    }
}
