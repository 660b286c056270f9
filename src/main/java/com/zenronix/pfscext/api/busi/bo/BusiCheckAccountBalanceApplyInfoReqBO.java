/*
 * Carries paged query values for a sub-account, a service number and an apply-date window.
 * applyDateStart and applyDateEnd are independent nullable Dates, and nothing here checks that the
 * start comes before the end.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCheckAccountBalanceApplyInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -26152371720542123L;

    /**
     * 子账户编号
     */
    private String subAcctNo;

    /**
     * 服务编码(最大长度:64)，最大64，可空
     */
    private String serviceNo;

    private Date applyDateStart;

    private Date applyDateEnd;
}
