// Stand-in for UocOrderBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.order;

import lombok.Data;

import java.io.Serializable;

@Data
public class UocOrderBO implements Serializable {
    private static final long serialVersionUID = 427496740223043476L;

    private Long orderId;
    private Integer type;
}
