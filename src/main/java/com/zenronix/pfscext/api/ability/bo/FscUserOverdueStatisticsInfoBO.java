/*
 * Serializable row of a user's overdue statistics: control, recovery and warning counts, current
 * credit and overdue counts and amounts, and a control status. Each of these numbers and the
 * status has a String companion ending in Str that is set separately, while opeEditAuth is a plain
 * String.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FscUserOverdueStatisticsInfoBO implements Serializable {

    private static final long serialVersionUID = 326914365515418893L;

    private Long configUserId;

    private Long configId;

    private Integer controlNum;

    private String controlNumStr;

    private Integer recoveryNum;

    private String recoveryNumStr;

    private Integer warningNum;

    private String warningNumStr;

    private Integer currentCreditNum;

    private String currentCreditNumStr;

    private Integer currentOverdueNum;

    private String currentOverdueNumStr;

    private BigDecimal currentCreditAmount;

    private String currentCreditAmountStr;

    private BigDecimal currentOverdueAmount;

    private String currentOverdueAmountStr;

    private String currentUserControlStatus;

    private String opeEditAuth;

    private String currentUserControlStatusStr;
}
