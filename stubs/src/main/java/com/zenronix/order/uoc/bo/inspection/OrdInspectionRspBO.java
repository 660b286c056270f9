// Stand-in for OrdInspectionRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.uoc.bo.inspection;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrdInspectionRspBO implements Serializable {
    private static final long serialVersionUID = 46555080097087190L;

    private Long inspectionVoucherId;
}
