// Stand-in for RspInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.uoc.bo.common;

import lombok.Data;

import java.io.Serializable;

@Data
public class RspInfoBO implements Serializable {
    private static final long serialVersionUID = 605721831874035852L;

    private String respCode;
    private String respDesc;
}
