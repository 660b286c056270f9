// Stand-in for ActQryActiveListAbilityRspBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability.bo;

import com.zenronix.active.app.common.bo.ActivitiesBO;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class ActQryActiveListAbilityRspBO implements Serializable {
    private static final long serialVersionUID = 860765345392247399L;

    private String respCode;
    private List<ActivitiesBO> rows;
}
