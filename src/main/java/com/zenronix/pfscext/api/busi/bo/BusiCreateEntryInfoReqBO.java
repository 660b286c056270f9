/*
 * Adds a notification number and an entry type to the request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCreateEntryInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4587960016337062475L;

    private String notificationNo;

    /**
     * This is a primitive int, so it reads 0 when never set and can never be null, which means a
     * missing value looks the same as zero.
     */
    private int entryType;
}
