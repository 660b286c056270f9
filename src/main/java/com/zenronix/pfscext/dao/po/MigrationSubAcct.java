/*
 * Serializable bean describing one sub-account migration row, including a status and failure
 * message, with all accessors and equality generated by Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 子账户迁移
 */
@Data
public class MigrationSubAcct implements Serializable {

    private static final long serialVersionUID = 3485804213204129948L;

    private String failMsg;

    private String id;

    private String mainAcctNo;

    private Long orgId;

    private Long projectId;

    private Integer serviceType;

    private String subAcctName;

    private String status;
}
