// Stand-in for UocPebUpdatePayStatusReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.pay;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocPebUpdatePayStatusReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1141231424018069417L;

    private String payMod;
}
