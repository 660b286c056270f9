// Stand-in for PebExtOrderOverdueRecordQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtOrderOverdueRecordQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1066022572249297409L;

    private Long fscPayConfigId;
    private Integer pageNo;
    private Integer pageSize;
}
