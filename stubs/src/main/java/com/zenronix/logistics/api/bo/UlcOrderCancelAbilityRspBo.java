// Stand-in for UlcOrderCancelAbilityRspBo of the logistics centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UlcOrderCancelAbilityRspBo implements Serializable {
    private static final long serialVersionUID = 256127439057136232L;

    private String respCode;
    private String respDesc;
}
