/*
 * Serializable class that declares no fields besides its version id.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SupplierBillInfoVO implements Serializable {

    private static final long serialVersionUID = 435846377081599604L;
}
