/*
 * Serializable history snapshot of a payment configuration. It holds the ids, version and parent
 * config, business type and sub-classes, and period and exception settings. It also holds payment
 * ratios and days, credit amounts, overdue thresholds and the current overdue state. The paying
 * organisation and user, the agreement and contract, audit fields, status and delete flag complete
 * it, and payment-log ids tie each snapshot to a log.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class FscPayConfigHisPO implements Serializable {

    private static final long serialVersionUID = 616797398378990095L;

    /**
     * These lists sit beside payConfigHisId and payLogId so one object can carry many ids. They
     * are separate fields and are not kept in step with the single ids.
     */
    private List<Long> payConfigHisIdList;

    private Long payConfigHisId;

    private String payType;

    private Long payLogId;

    private List<Long> payLogIdList;

    private String payLogFlag;

    private Long payConfigId;

    private Long parentConfigId;

    private Long versionNo;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payConfigMode;

    private String payConfigType;

    private Integer payUsedPeriodFlag;

    private Integer payAllowExceptionFlag;

    private Integer exceptionOrgNum;

    private Integer exceptionAgrNum;

    private Integer exceptionConnNum;

    /**
     * Ratios, amounts and indices here are stored BigDecimals that the class never computes, so
     * balanceAmount is not derived from creditAmount and usedAmount.
     */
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

    private Long payOrgId;

    private String payOrgName;

    private String payOrgPath;

    private Long payUserId;

    private String payUserName;

    private String payAgrName;

    private String payAgrNo;

    private Long payAgrId;

    private String payAgrEcpNo;

    private String payAgrOrgNo;

    private String payAgrSupName;

    private Long payAgrSupId;

    private String payAgrProName;

    private Long payAgrProId;

    /**
     * agreementType and agreementVariety are Integers with String twins, agreementTypeStr and
     * agreementVarietyStr; setting one does not fill the other.
     */
    private Integer agreementType;

    private String agreementTypeStr;

    private Integer agreementVariety;

    private String agreementVarietyStr;

    private String payContractName;

    private String payContractNo;

    private Long payContractId;

    private Long payContractSignOrgId;

    private String payContractSignOrgName;

    private Date createTime;

    private Long createUserId;

    private String createUserName;

    private Date updateTime;

    private Long updateUserId;

    private String updateUserName;

    private String remark;

    private Integer status;

    private Integer deleteFlag;
}
