/*
 * Request that carries image text in base64Img together with a creating operator id, a business id
 * and a file name. It only holds these four strings, and equality, hashing and toString all cover
 * every one of them in the same order. Nothing here validates or decodes base64Img, so whatever
 * text is set is exactly what gets compared, hashed and printed.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class FscOssUploadFileReqBO implements Serializable {
    private static final long serialVersionUID = -3278760980161288713L;
    /**
     * Holds the whole image text in memory as one String, so its size drives the cost of equals,
     * hashCode and toString.
     */
    private String base64Img;
    private String createOperId;
    private String businessId;
    private String fileName;

    public String getBase64Img() {
        return this.base64Img;
    }

    public String getCreateOperId() {
        return this.createOperId;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * Stores the text as given, with no decoding, length check or null check.
     */
    public void setBase64Img(final String base64Img) {
        this.base64Img = base64Img;
    }

    public void setCreateOperId(final String createOperId) {
        this.createOperId = createOperId;
    }

    public void setBusinessId(final String businessId) {
        this.businessId = businessId;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     * Compares base64Img first, then createOperId, businessId and fileName, and returns false at
     * the first mismatch; two nulls match, and a null never matches a non-null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscOssUploadFileReqBO)) {
            return false;
        } else {
            FscOssUploadFileReqBO other = (FscOssUploadFileReqBO)o;
            // A subclass that overrides canEqual can refuse equality here.
            if (!other.canEqual(this)) {
                return false;
            } else {
                label59: {
                    Object this$base64Img = this.getBase64Img();
                    Object other$base64Img = other.getBase64Img();
                    if (this$base64Img == null) {
                        if (other$base64Img == null) {
                            break label59;
                        }
                    } else if (this$base64Img.equals(other$base64Img)) {
                        break label59;
                    }

                    return false;
                }

                Object this$createOperId = this.getCreateOperId();
                Object other$createOperId = other.getCreateOperId();
                if (this$createOperId == null) {
                    if (other$createOperId != null) {
                        return false;
                    }
                } else if (!this$createOperId.equals(other$createOperId)) {
                    return false;
                }

                Object this$businessId = this.getBusinessId();
                Object other$businessId = other.getBusinessId();
                if (this$businessId == null) {
                    if (other$businessId != null) {
                        return false;
                    }
                } else if (!this$businessId.equals(other$businessId)) {
                    return false;
                }

                Object this$fileName = this.getFileName();
                Object other$fileName = other.getFileName();
                if (this$fileName == null) {
                    if (other$fileName != null) {
                        return false;
                    }
                } else if (!this$fileName.equals(other$fileName)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscOssUploadFileReqBO;
    }

    /**
     * All four fields go through result = result * 59 + hash, with 43 for null; with only fileName
     * set to "a" (hash 97), the steps give 102, 6061, 357642 and then 357642 * 59 + 97 = 21100975.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $base64Img = this.getBase64Img();
        result = result * 59 + ($base64Img == null ? 43 : $base64Img.hashCode());
        Object $createOperId = this.getCreateOperId();
        result = result * 59 + ($createOperId == null ? 43 : $createOperId.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * 59 + ($businessId == null ? 43 : $businessId.hashCode());
        Object $fileName = this.getFileName();
        result = result * 59 + ($fileName == null ? 43 : $fileName.hashCode());
        return result;
    }

    /**
     * Includes the full base64Img text, so the printed string is at least as long as the image
     * text; null fields print as null.
     */
    @Override
    public String toString() {
        return "FscOssUploadFileReqBO(base64Img=" + this.getBase64Img() + ", createOperId=" + this.getCreateOperId() + ", businessId=" + this.getBusinessId() + ", fileName=" + this.getFileName() + ")";
    }
}
