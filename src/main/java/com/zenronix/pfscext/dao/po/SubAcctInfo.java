/*
 * Sub-account record that extends PfscExtRspBaseBO. It holds status, name, balance, currency, main
 * and sub account numbers, overdraft limit and used overdraft, and owner and audit fields. Because
 * of callSuper, the inherited fields take part in equals and hashCode.
 */
package com.zenronix.pfscext.dao.po;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SubAcctInfo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 691564763715232197L;

    private String status;

    private String subAcctName;

    private BigDecimal balance;

    private String ccy;

    private String subAcctNo;

    private BigDecimal usedOverdraft;

    private String mainAcctNo;

    private Long orgId;

    private Integer serviceType;

    private Long projectId;

    private BigDecimal overdraft;

    private Date createDate;

    private Long updateOrgId;

    private Long updateId;

    private Date updateDate;

    private Long loginId;

    private Long createOrgId;

    private Integer companyType;

    /**
     * 可用余额: 余额, 允许透支时加上透支额度(余额为负时已含已用透支)
     */
    public BigDecimal getValidBalance(boolean allowOverdraft) {
        // A null balance counts as zero, so the method never returns null. For example, balance
        // null with overdraft null gives 0.
        BigDecimal bal = balance == null ? BigDecimal.ZERO : balance;
        // The overdraft limit is added only when the caller allows it and a limit is set, and
        // usedOverdraft is not read. For example, balance -200 with overdraft 1000 gives 800, or
        // -200 when allowOverdraft is false.
        if (allowOverdraft && overdraft != null) {
            return bal.add(overdraft);
        }
        return bal;
    }
}
