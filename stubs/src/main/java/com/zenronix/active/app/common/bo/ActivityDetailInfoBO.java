// Stand-in for ActivityDetailInfoBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.common.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivityDetailInfoBO implements Serializable {
    private static final long serialVersionUID = 874360544789396515L;

    private ActivitiesBO activityBo;
}
