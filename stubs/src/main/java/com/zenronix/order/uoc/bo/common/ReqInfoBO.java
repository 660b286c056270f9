// Stand-in for ReqInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.uoc.bo.common;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 372769313236997736L;
}
