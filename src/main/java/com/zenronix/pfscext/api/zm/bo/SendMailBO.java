/*
 * Serializable message holding a recipient address, subject and body text, with no response base
 * and no checks on any field.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 发送邮件入参
 */
@Data
public class SendMailBO implements Serializable {

    private static final long serialVersionUID = -3789753937507423584L;

    /**
     * 收件邮箱
     */
    private String mail;

    /**
     * 邮件标题
     */
    private String subject;

    /**
     * 邮件内容
     */
    private String content;
}
