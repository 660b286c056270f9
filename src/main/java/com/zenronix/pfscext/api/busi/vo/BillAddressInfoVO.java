/*
 * Serializable data holder with no instance fields, so the equals that Lombok generates makes all
 * instances compare equal.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BillAddressInfoVO implements Serializable {

    private static final long serialVersionUID = -241607598466454438L;
}
