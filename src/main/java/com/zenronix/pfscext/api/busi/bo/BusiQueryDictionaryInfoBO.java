/*
 * Serializable holder of five String fields; Lombok @Data generates their accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 字典信息
 */
@Data
public class BusiQueryDictionaryInfoBO implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6711050176832856939L;

    private String code;

    private String title;

    private String orgCode;

    private String description;

    private String createTime;
}
