/*
 * A serializable data holder with no logic of its own: Lombok's @Data generates getters, setters,
 * equals, hashCode, toString and a no-argument constructor over every instance field, and because
 * all fields are object types, each stays null until a setter assigns it.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The generated equals and hashCode cover every non-static field, including the lists and the
 * Start, End, Like and NotEqual fields, so two objects with identical record values but different
 * extra fields are unequal; BigDecimal fields compare with equals, which counts scale, so 1.0 and
 * 1.00 differ.
 */
@Data
public class FscCreditControlLogPO implements Serializable {


    /**
     * Keep this value fixed, since changing it makes Java serialization reject previously
     * serialized instances with InvalidClassException.
     */
    private static final long serialVersionUID = -8249866780938524814L;
    private Long creditControlLogId;
    /**
     * Serializing this object fails with NotSerializableException if a List assigned here, or to
     * the other list fields, is of a class that is not serializable.
     */
    private List<Long> creditControlLogIdList;
    private Long payConfigId;
    private Long parentConfigId;
    private Long versionNo;
    private String payBusiType;
    private String paySubClass;
    private String paySubType;
    private Long payOrgId;
    private List<Long> payOrgIdList;
    private String payOrgName;
    private String payOrgPath;
    private Long payUserId;
    private String payUserName;
    private String payType;
    private BigDecimal downPaymentRatio;
    private BigDecimal checkPaymentRatio;
    private Integer payNodeRule;
    private Integer paymentDays;
    private Integer delayDays;
    private BigDecimal creditAmount;
    private BigDecimal usedAmount;
    private BigDecimal balanceAmount;
    private BigDecimal usedWarningAmount;
    private BigDecimal overdueStartAmount;
    private BigDecimal overdueWarningRatio;
    private BigDecimal overdueControlRatio;
    private BigDecimal overdueRecoveryRatio;
    private BigDecimal overdueIndexRatio;
    private BigDecimal overdueWarningIndex;
    private BigDecimal overdueControlIndex;
    private BigDecimal overdueRecoveryIndex;
    private String currentOrgControlStatus;
    private String currentOrgControlTag;
    private String currentOrgWarningTag;
    private BigDecimal currentOverdueRatio;
    private BigDecimal currentOverdueAmount;
    private BigDecimal currentPenaltyAmount;
    private BigDecimal currentOverdueIndex;
    private BigDecimal currentDayOverdueRatio;
    private BigDecimal currentDayOverdueAmount;
    private BigDecimal currentDayOverdueIndex;
    private String currentOrgControlReason;
    private String currentOrgControlStatusStr;
    private List<String> currentOrgControlStatusStrList;
    /**
     * The generated accessors hand over the Date instance itself, so mutating a Date after setting
     * it, or one returned by a getter, changes this object's value too.
     */
    private Date createTime;
    private Date createTimeStart;
    private Date createTimeEnd;
    private Long createUserId;
    private String createUserName;
    private String remark;
    private String orderBy;
    private BigDecimal creditAmountStart;
    private BigDecimal creditAmountEnd;
    private BigDecimal usedAmountStart;
    private BigDecimal usedAmountEnd;
    private BigDecimal balanceAmountStart;
    private BigDecimal balanceAmountEnd;
    private BigDecimal currentDayOverdueRatioStart;
    private BigDecimal currentDayOverdueRatioEnd;
    private BigDecimal currentDayOverdueAmountStart;
    private BigDecimal currentDayOverdueAmountEnd;
    private BigDecimal currentDayOverdueIndexStart;
    private BigDecimal currentDayOverdueIndexEnd;
    private BigDecimal currentOverdueIndexStart;
    private BigDecimal currentOverdueIndexEnd;
    private BigDecimal currentOverdueRatioStart;
    private BigDecimal currentOverdueRatioEnd;

    private String currentOrgControlTagLike;
    private String payOrgNameLike;
    private String payBusiTypeNotEqual;
    private String payOrgPathLike;
}
