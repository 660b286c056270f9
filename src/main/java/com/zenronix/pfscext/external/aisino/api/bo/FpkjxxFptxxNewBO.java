/*
 * Holds four string keys, dDH, fPQQLSH, nSRSBH and pDF_XZFS, sent as the invoice request part of a
 * detail download.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FpkjxxFptxxNewBO implements Serializable {

    private static final long serialVersionUID = 550521863149013403L;

    private String dDH;

    private String fPQQLSH;

    private String nSRSBH;

    private String pDF_XZFS;
}
