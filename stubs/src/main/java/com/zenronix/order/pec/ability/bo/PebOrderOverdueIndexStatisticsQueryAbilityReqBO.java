// Stand-in for PebOrderOverdueIndexStatisticsQueryAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebOrderOverdueIndexStatisticsQueryAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 53264043847911386L;

    private List<String> purOrgIdList;
    private String busiType;
}
