/*
 * Lombok response BO extending RspInfoBO, so equals and hashCode also cover the inherited fields;
 * it adds a list of PebExtUocOrderTypeQryInfoBO entries.
 */
package com.zenronix.pfscext.external.uoc.bo;

import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryInfoBO;
import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPebExtUocOrderTypeQryExternalRspBO extends RspInfoBO {

    private static final long serialVersionUID = -2460482109630329715L;
    private List<PebExtUocOrderTypeQryInfoBO> infoList;
}
