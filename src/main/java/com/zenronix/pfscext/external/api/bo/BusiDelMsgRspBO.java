/*
 * Carries the result of a delete-message call: a success flag plus a response code and
 * description.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BusiDelMsgRspBO implements Serializable {
    private static final long serialVersionUID = 9061845118339219491L;

    /**
     * This is a boxed Boolean, so it is null rather than false until it is set.
     */
    private Boolean success;

    private String respCode;

    private String respDesc;
}
