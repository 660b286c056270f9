/*
 * Serializable bean wrapping a single config string, via Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 角色配置
 */
@Data
public class RoleConfigPO implements Serializable {

    private static final long serialVersionUID = 6072080044531097060L;

    private String config;
}
