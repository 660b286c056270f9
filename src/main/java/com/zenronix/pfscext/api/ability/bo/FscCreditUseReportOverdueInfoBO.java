/*
 * Holds one overdue report row, carrying only a purchasing organisation id.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * Generated equals and hashCode rest on purOrgId alone.
 */
@Data
public class FscCreditUseReportOverdueInfoBO implements Serializable {

    /**
     * Fixed serial version for Java serialization.
     */
    private static final long serialVersionUID = 201554468325624846L;

    /**
     * Boxed Long, so a row may hold null here.
     */
    private Long purOrgId;
}
