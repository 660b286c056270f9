/*
 * Serializable flat record for one imported row: batch and shard position fields, company
 * identity, payment terms, credit and overdue amounts and ratios, and operator details.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over these fields only, since no
 * superclass fields are involved.
 */
@Data
public class FscPayConfigImportTempSaveBusiReqBO implements Serializable {

    private static final long serialVersionUID = 4314255066087781693L;

    private Long id;

    private Long impId;

    private String impType;

    private Long shardId;

    private Integer shardSize;

    private Integer totalCount;

    private Integer lineNum;

    private Long parentConfigId;

    private Long companyId;

    private String companyName;

    private String companyTreePath;

    private String secondaryCompanyName;

    private Integer payType;

    private Integer payNodeRule;

    private Integer paymentDays;

    private Integer delayDays;

    /**
     * Amounts and ratios use BigDecimal so decimal values keep their exact scale without binary
     * floating-point rounding.
     */
    private BigDecimal creditAmount;

    private BigDecimal usedWarningAmount;

    private BigDecimal overdueStartAmount;

    private BigDecimal overdueWarningRatio;

    private BigDecimal overdueControlRatio;

    private BigDecimal overdueRecoveryRatio;

    private BigDecimal overdueIndexRatio;

    private BigDecimal overdueWarningIndex;

    private BigDecimal overdueControlIndex;

    private BigDecimal overdueRecoveryIndex;

    private String payMethod;

    private Integer processFlag;

    private Long operatorId;

    /**
     * Date is mutable, and the Lombok getter returns the stored instance itself.
     */
    private Date createTime;

    private String operateType;
}
