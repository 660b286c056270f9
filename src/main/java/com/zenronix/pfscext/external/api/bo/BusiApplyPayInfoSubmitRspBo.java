/*
 * Carries the outcome of a payment-info submission as a Lombok data object with a builder and both
 * constructors, pairing a success flag and codes with separate error text fields.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BusiApplyPayInfoSubmitRspBo implements Serializable {

    private String tx_hash;

    private String code;

    private String msg;

    /**
     * Boxed Boolean, so it stays null when the result is built without it.
     */
    private Boolean success;

    private String error_code;

    private String error_msg;

    private String error_view_msg;
}
