// Stand-in for ActQryActiveListAbilityReqBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class ActQryActiveListAbilityReqBO implements Serializable {
    private static final long serialVersionUID = 87014602366665709L;

    private List<Long> activeIds;
    private List<Integer> activeStatuss;
}
