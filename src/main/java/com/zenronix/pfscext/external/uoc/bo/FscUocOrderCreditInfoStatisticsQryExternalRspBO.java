/*
 * Lombok response BO extending RspInfoBO, whose equals and hashCode include the parent's fields;
 * its own payload is a list of UocCreditInfoBO entries.
 */
package com.zenronix.pfscext.external.uoc.bo;

import com.zenronix.order.pec.ability.bo.UocCreditInfoBO;
import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscUocOrderCreditInfoStatisticsQryExternalRspBO extends RspInfoBO {
    private static final long serialVersionUID = 3609508481785709094L;
    private List<UocCreditInfoBO> creditInfoBOList;
}
