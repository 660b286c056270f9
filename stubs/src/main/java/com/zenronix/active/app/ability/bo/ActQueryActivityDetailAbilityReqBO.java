// Stand-in for ActQueryActivityDetailAbilityReqBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActQueryActivityDetailAbilityReqBO implements Serializable {
    private static final long serialVersionUID = 633584416678452848L;

    private Long activeId;
    private String orgIdIn;
}
