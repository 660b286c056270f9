/*
 * Serializable snapshot of one payment configuration; FscPayConfigLogDetailInfoBO holds one for
 * the new state and one for the old. Channels appear both as a FscPayConfigChannelBO list and as
 * strings. Each coded or integer field has a Str companion that is set through its own setter,
 * apart from the raw value.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class FscPayConfigLogHisInfoBO implements Serializable {

    private static final long serialVersionUID = 699829096287445572L;

    private String payType;

    private List<FscPayConfigChannelBO> payConfigChannels;

    private String payChannelsStr;

    private String payMethodsStr;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payConfigModeStr;

    private Integer payNodeRule;

    private Integer payAllowExceptionFlag;

    private Integer payUsedPeriodFlag;

    private String operationDesc;

    private String payBusiTypeStr;

    private String paySubClassStr;

    private String payTypeStr;

    private String paySubTypeStr;

    private String payNodeRuleStr;

    private String payAllowExceptionFlagStr;

    private String payUsedPeriodFlagStr;
}
