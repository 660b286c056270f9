// Stand-in for ActQueryActivityDetailAbilityRspBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability.bo;

import com.zenronix.active.app.common.bo.ActivityDetailInfoBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class ActQueryActivityDetailAbilityRspBO implements Serializable {
    private static final long serialVersionUID = 640731850527416275L;

    private String respCode;
    private ActivityDetailInfoBO activityDetailInfoBO;
}
