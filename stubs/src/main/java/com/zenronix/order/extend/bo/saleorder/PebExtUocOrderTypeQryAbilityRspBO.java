// Stand-in for PebExtUocOrderTypeQryAbilityRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtUocOrderTypeQryAbilityRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 788741277083005392L;

    private List<PebExtUocOrderTypeQryInfoBO> infoList;
}
