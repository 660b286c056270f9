// Stand-in for OrdStakeholderRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.uoc.bo.order;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrdStakeholderRspBO implements Serializable {
    private static final long serialVersionUID = 988443412911488237L;

    private String supNo;
    private String purNo;
    private String purName;
}
