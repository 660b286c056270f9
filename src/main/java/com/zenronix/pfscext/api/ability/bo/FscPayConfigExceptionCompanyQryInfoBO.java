/*
 * Holds one company exception row: classification codes and flags with matching Str display text,
 * a channel list and text summaries of channels and methods.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * No base class, so generated equals covers only these fields.
 */
@Data
public class FscPayConfigExceptionCompanyQryInfoBO implements Serializable {

    /**
     * Fixed serial version for Java serialization.
     */
    private static final long serialVersionUID = 841815120140297222L;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    /**
     * Only the display text of the mode is carried; this class has no payConfigMode code field.
     */
    private String payConfigModeStr;

    private String payType;

    /**
     * Boxed Integer flag; its readable form is payAllowExceptionFlagStr.
     */
    private Integer payAllowExceptionFlag;

    private Integer payNodeRule;

    private Long payConfigId;

    private List<FscPayConfigChannelBO> payConfigChannels;

    /**
     * Text form held beside the structured payConfigChannels list; the two are separate fields and
     * nothing here keeps them in step.
     */
    private String payChannelsStr;

    private String payMethodsStr;

    private String payBusiTypeStr;

    private String paySubClassStr;

    private String paySubTypeStr;

    private String payTypeStr;

    private String payAllowExceptionFlagStr;

    private String payNodeRuleStr;
}
