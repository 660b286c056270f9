/*
 * Serializable bean for main-account name, number, opening bank, organization id and source, with
 * accessors and equality generated by Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 主账户信息
 */
@Data
public class MainAcctInfo implements Serializable {

    private static final long serialVersionUID = 1353088726638603034L;

    private String mainAcctName;

    private String mainAcctNo;

    private String openBank;

    private Long orgId;

    private String source;
}
