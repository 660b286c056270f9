/*
 * Request for saving a pay configuration exception. It names the parent config and the business
 * type, subclass and subtype, and lists the organizations and agreement connections it covers. It
 * then carries the same credit, channel, ratio, day-count and overdue-threshold fields as the edit
 * request. Unlike the edit request it has no payConfigId. Payer organization and agreement details
 * arrive as the two lists rather than as single ids, and no field is validated here.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAgrConnInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveOrgInfoBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionSaveBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 237559042696302369L;

    private Long parentConfigId;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String exceptionType;

    private List<FscPayConfigExceptionSaveOrgInfoBO> orgInfoList;

    private List<FscPayConfigExceptionSaveAgrConnInfoBO> agrConnInfoList;

    private String name;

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
