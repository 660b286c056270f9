/*
 * Serializable bean for a deposit-deduction record: supplier, deduction ids and type, overdue
 * days, deduction flag and updating user, with Lombok-generated methods.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayDepositPO implements Serializable {

    private static final long serialVersionUID = 402522836523536715L;

    private Integer deductionMarginType;

    private Long supplierId;

    private String deductionMarginId;

    private Long updateUserId;

    private String updateUserName;

    private Integer isDeduction;

    private Integer overdueDays;
}
