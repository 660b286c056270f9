// Stand-in for ActQryActivitiesByConditionAbilityReqBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActQryActivitiesByConditionAbilityReqBO implements Serializable {
    private static final long serialVersionUID = 593786840170588006L;

    private Long activeId;
    private String createLoginId;
    private Integer pageNo;
    private Integer pageSize;
}
