/*
 * Serializable response for a consumption summary query, holding a list of result entries and a
 * total count.
 */
package com.zenronix.pfscext.service.comb.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscConsumptionSummaryRspBO implements Serializable {
    private static final long serialVersionUID = 6214029404320719035L;

    private List<FscConsumptionSummaryInfoBO> infoList;

    /**
     * recordsTotal is set on its own and is not computed from infoList in this class.
     */
    private Integer recordsTotal;

}
