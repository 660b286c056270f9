/*
 * Returns one page of FscBalanceManageInfoBo records through the paging base, together with three
 * account-level balance amounts.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * Because callSuper is false, equality ignores the inherited page contents and compares only the
 * three balance amounts.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper=false)
public class FscBalanceManageQryPageListRspBo extends PfscExtRspPageBaseBO<FscBalanceManageInfoBo> {

    private BigDecimal balance; //可提现金额

    private BigDecimal lockBalance; //锁定部分的金额

    private BigDecimal availableBalance; //可提现金额（含保证金冻结）
}
