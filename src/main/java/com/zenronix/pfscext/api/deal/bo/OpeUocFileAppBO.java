/*
 * Uploaded file carried entirely in memory as the byte array file, together with its suffix and
 * name, so the file's size bounds the serialized object.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 上传文件信息
 */
@Data
public class OpeUocFileAppBO implements Serializable {

    private static final long serialVersionUID = 2109238833638222725L;

    /**
     * 文件内容
     */
    private byte[] file;

    /**
     * 文件类型（后缀）
     */
    private String fileType;

    /**
     * 文件名称
     */
    private String fileName;
}
