/*
 * Lombok response BO extending RspInfoBO, with equals and hashCode covering the inherited fields
 * too; it carries a list of UocOverdueIndexStatisticsBO entries.
 */
package com.zenronix.pfscext.external.uoc.bo;

import com.zenronix.order.pec.ability.bo.UocOverdueIndexStatisticsBO;
import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUocOrderOverdueIndexStatisticsQryExternalRspBO extends RspInfoBO {
    private static final long serialVersionUID = 110771114960531646L;
    private List<UocOverdueIndexStatisticsBO> overdueIndexStatisticsBOList;
}
