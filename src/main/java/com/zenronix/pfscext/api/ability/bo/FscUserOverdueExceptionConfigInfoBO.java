/*
 * Serializable row of one user overdue exception config: its id plus control, recovery and warning
 * counts as nullable Integers.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscUserOverdueExceptionConfigInfoBO implements Serializable {

    private static final long serialVersionUID = 769150635194667918L;

    private Long configId;

    private Integer controlNum;

    private Integer recoveryNum;

    private Integer warningNum;
}
