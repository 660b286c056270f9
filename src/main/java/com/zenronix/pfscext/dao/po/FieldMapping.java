/*
 * Serializable holder for a single column name used in field mapping.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 字段映射
 */
@Data
public class FieldMapping implements Serializable {

    private static final long serialVersionUID = -5461647815198574586L;

    private String columnName;
}
