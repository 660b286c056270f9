/*
 * One id/name pair, both kept as strings. Lombok's generated equality compares both fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 基础档案条目
 */
@Data
public class BusiGetBasicFileItemRspBO implements Serializable {

    private static final long serialVersionUID = -5986279504097207681L;

    private String id;

    private String name;
}
