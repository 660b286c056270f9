/*
 * Serializable row of the payment-config log list: log id, version, classification codes, four
 * integer exception flags and creator details. Most codes and flags are paired with a Str field
 * that is set separately.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class FscPayConfigLogInfoBO implements Serializable {

    private static final long serialVersionUID = 677369551686892207L;

    private Long payLogId;

    private Long versionNo;

    private String payLogFlag;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payConfigMode;

    private Integer exceptionMain;

    private Integer exceptionOrg;

    private Integer exceptionAgr;

    private Integer exceptionConn;

    /**
     * java.util.Date is mutable and Lombok's getter returns this same instance, so changing the
     * returned object changes the row.
     */
    private Date createTime;

    private Long createUserId;

    private String createUserName;

    private String payBusiTypeStr;

    private String paySubTypeStr;

    private String paySubClassStr;

    private String exceptionMainStr;

    private String exceptionOrgStr;

    private String exceptionAgrStr;

    private String exceptionConnStr;

    private String payConfigType;

    private String payConfigTypeStr;
}
