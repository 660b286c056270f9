/*
 * Serializable response with no instance fields; any two instances compare equal under the
 * generated equals.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiQueryBalanceManagerAccountInfoRspBO implements Serializable {

    private static final long serialVersionUID = -575309683664340395L;
}
