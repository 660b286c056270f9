/*
 * Serializable type with no instance fields. Only its fixed serialization version is declared.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 收款明细
 */
@Data
public class ReceiveDetailBO implements Serializable {

    private static final long serialVersionUID = -2088235744280264928L;

}
