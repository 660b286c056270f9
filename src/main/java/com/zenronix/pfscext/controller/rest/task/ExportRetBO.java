/*
 * Carries an export call's result as a code, a description and a payload; Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.controller.rest.task;

import java.io.Serializable;
import lombok.Data;

/**
 * 导出接口返回结果：code为"0"表示成功，否则为业务响应编码
 */
@Data
public class ExportRetBO implements Serializable {

    private static final long serialVersionUID = 2286345197413682709L;

    /**
     * 结果编码
     */
    private String code;

    /**
     * 结果描述
     */
    private String message;

    /**
     * 导出数据
     */
    private Object data;
}
