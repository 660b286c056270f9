// Stand-in for ActQryActivitiesByConditionAbilityRspBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability.bo;

import com.zenronix.active.app.common.bo.ActivitiesBO;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class ActQryActivitiesByConditionAbilityRspBO implements Serializable {
    private static final long serialVersionUID = 841850985790024318L;

    private String respCode;
    private Integer recordsTotal;
    private List<ActivitiesBO> rows;
}
