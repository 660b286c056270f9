/*
 * Single-field @Data holder of a description, so equality depends only on descr.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 类型描述
 */
@Data
public class TypeDescr implements Serializable {

    private static final long serialVersionUID = 548187032795278233L;

    private String descr;
}
