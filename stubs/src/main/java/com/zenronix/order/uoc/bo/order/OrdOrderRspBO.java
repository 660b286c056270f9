// Stand-in for OrdOrderRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.uoc.bo.order;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrdOrderRspBO implements Serializable {
    private static final long serialVersionUID = 1105742960630100122L;

    private String payType;
}
