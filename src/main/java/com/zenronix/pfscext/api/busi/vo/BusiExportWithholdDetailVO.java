/*
 * Serializable Lombok bean with no instance fields, so all of its instances compare equal.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiExportWithholdDetailVO implements Serializable {

    private static final long serialVersionUID = -854732034158448498L;
}
