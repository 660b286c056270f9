// Stand-in for PebOrderCreditInfoStatisticsQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebOrderCreditInfoStatisticsQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 679287671572524878L;

    private List<Long> userIdList;
}
