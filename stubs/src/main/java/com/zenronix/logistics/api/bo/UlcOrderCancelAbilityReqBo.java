// Stand-in for UlcOrderCancelAbilityReqBo of the logistics centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.logistics.api.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UlcOrderCancelAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 144464272537070404L;

    private String busiCode;
    private Long outLogisticsOrderId;
}
