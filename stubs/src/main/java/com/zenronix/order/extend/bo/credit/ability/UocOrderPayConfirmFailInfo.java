// Stand-in for UocOrderPayConfirmFailInfo of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.credit.ability;

import lombok.Data;

import java.io.Serializable;

@Data
public class UocOrderPayConfirmFailInfo implements Serializable {
    private static final long serialVersionUID = 72898023208558785L;

    private Long orderId;
    private Long inspectionId;
}
