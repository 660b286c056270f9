/*
 * Names one mail attachment by file name and URL; @Data supplies accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.notify.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 邮件附件信息
 */
@Data
public class MailFileBO implements Serializable {

    private static final long serialVersionUID = 639535006257737293L;

    /**
     * 附件名称
     */
    private String fileName;

    /**
     * 附件地址
     */
    private String fileUrl;
}
