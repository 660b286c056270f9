// Stand-in for UlcOrderCreateAbilityRspBo of the logistics centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UlcOrderCreateAbilityRspBo implements Serializable {
    private static final long serialVersionUID = 379370787977605791L;

    private String respCode;
    private String mailNo;
}
