/*
 * Balance of one object, returned with its type and with total, used, available and locked amounts
 * as BigDecimal, plus creator and updater ids and times.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQueryBalanceByObjIdRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -897512346858666796L;

    private String objType;

    private Long balanceId;

    private String balanceType;

    /**
     * Lombok's equals compares these amounts with BigDecimal.equals, which also checks scale: 1.0
     * and 1.00 differ there, while compareTo treats them as equal.
     */
    private BigDecimal balance;

    private BigDecimal usedAmt;

    private BigDecimal availableBalance;

    private BigDecimal lockBalance;

    private Date createTime;

    private Date updateTime;

    private Long objId;

    private Long creatorId;

    private Long updatorId;
}
