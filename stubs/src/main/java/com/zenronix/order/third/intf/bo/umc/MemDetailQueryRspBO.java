// Stand-in for MemDetailQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.third.intf.bo.umc;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class MemDetailQueryRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 296239906638332308L;

    private MemDetailInfoBO umcMemDetailInfoAbilityRspBO;
}
