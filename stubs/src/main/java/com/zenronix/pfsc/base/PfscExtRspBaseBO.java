// Stand-in for PfscExtRspBaseBO of the finance centre (pfsc) API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.pfsc.base;

import lombok.Data;

import java.io.Serializable;

@Data
public class PfscExtRspBaseBO implements Serializable {
    private static final long serialVersionUID = 710677410454814452L;

    private String respCode;
    private String respDesc;
}
