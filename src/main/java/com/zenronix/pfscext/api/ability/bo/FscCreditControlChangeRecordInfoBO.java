/*
 * Holds one credit-control change record row: payment classification codes and two tag codes, each
 * paired with a String display field ending in Str.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field below; there is no
 * superclass state to include.
 */
@Data
public class FscCreditControlChangeRecordInfoBO implements Serializable {

    /**
     * Fixed serial version so serialized rows stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 483315925210727993L;

    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payType;

    private String currentOrgControlTag;

    private String currentOrgControlTagStr;

    private String currentOrgWarningTag;

    private String currentOrgWarningTagStr;

    /**
     * Stands alone: unlike the other Str fields, it has no matching code field in this class.
     */
    private String currentOrgTagStr;

    private String payBusiTypeStr;

    private String paySubClassStr;

    private String paySubTypeStr;

    private String payTypeStr;
}
