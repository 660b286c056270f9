/*
 * Serializable response for a price settlement query, holding a list of result entries and a total
 * count.
 */
package com.zenronix.pfscext.service.comb.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FscPriceSettlementRspBO implements Serializable {
    private static final long serialVersionUID = 1791260036970479517L;
    private List<FscPriceSettlementInfoBO> infoList;

    /**
     * recordsTotal is set on its own and is not computed from infoList in this class.
     */
    private Integer recordsTotal;

}
