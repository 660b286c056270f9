// Stand-in for PebOrderCreditInfoStatisticsQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebOrderCreditInfoStatisticsQueryRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 645226084711551380L;

    private List<UocCreditInfoBO> creditInfoBOList;
}
