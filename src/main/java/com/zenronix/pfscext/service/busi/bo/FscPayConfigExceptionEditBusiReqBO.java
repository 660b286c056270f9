/*
 * Request that holds the editable fields of a pay configuration exception. These are the parent
 * and own config ids; the payer organization, agreement, contract and user; payment type, mode and
 * channels; the credit amount; the down-payment and check-payment ratios; the pay node rule with
 * payment and delay days; and the overdue thresholds, given as start amount and as warning,
 * control and recovery ratios and indexes. It carries data only: no field is checked here, and
 * Lombok equality includes the inherited base request fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionEditBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 852037569165672174L;

    private Long parentConfigId;

    private Long payConfigId;

    private String exceptionType;

    private Long payOrgId;

    private Long payAgrId;

    private Long payContractId;

    private String name;

    private String paySubType;

    private Long payUserId;

    private String payUserName;

    private String payOrgName;

    private String payOrgPath;

    private String payType;

    private BigDecimal creditAmount;

    private List<FscPayConfigChannelBO> payConfigChannels;

    private String payConfigMode;

    private BigDecimal downPaymentRatio;

    private BigDecimal checkPaymentRatio;

    private Integer payNodeRule;

    private Integer paymentDays;

    private Integer delayDays;

    private BigDecimal usedWarningAmount;

    private BigDecimal overdueStartAmount;

    private BigDecimal overdueWarningRatio;

    private BigDecimal overdueControlRatio;

    private BigDecimal overdueRecoveryRatio;

    private BigDecimal overdueIndexRatio;

    private BigDecimal overdueWarningIndex;

    private BigDecimal overdueControlIndex;

    private BigDecimal overdueRecoveryIndex;
}
