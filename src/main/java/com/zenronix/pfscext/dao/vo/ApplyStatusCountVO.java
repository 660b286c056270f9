/*
 * Pairs an applyStatus with an Integer num, which is the count for that status.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class ApplyStatusCountVO implements Serializable {

    private static final long serialVersionUID = 799209062869905726L;

    private String applyStatus;

    private Integer num;
}
