/*
 * Declares no fields, so instances carry no data and all compare equal.
 */
package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiQueryPaymentInfoFromErpBO implements Serializable {
    private static final long serialVersionUID = 6417385300200383262L;


}
