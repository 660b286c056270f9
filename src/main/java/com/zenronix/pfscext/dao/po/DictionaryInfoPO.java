/*
 * Serializable dictionary entry: code, title, description, type, organisation code and creation
 * time, with no parent link.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 字典信息
 */
@Data
public class DictionaryInfoPO implements Serializable {

    private static final long serialVersionUID = -7903859130246639370L;

    private String code;

    private Date createTime;

    private String description;

    private String orgCode;

    private String title;

    private String type;
}
