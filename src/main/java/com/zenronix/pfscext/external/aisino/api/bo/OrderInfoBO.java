/*
 * Order block of an issue request holding three strings; dDDATE is text, not a Date.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class OrderInfoBO implements Serializable {

    private static final long serialVersionUID = 65838639744129578L;

    private String tHDH;

    private String dDDATE;

    private String dDH;
}
