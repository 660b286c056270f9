/*
 * Serializable type with no fields of its own.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class DSaleOrderInfoDataPO implements Serializable {

    private static final long serialVersionUID = 258557494355672790L;
}
