/*
 * Request carrying a payFeeType, a list of apply numbers, and a year and month held as Strings.
 * These Strings are neither range-checked nor parsed by this type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSummaryTheMonthPayIncomeCalcReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 625893295868147115L;

    /**
     * 费用类型
     */
    private String payFeeType;

    /**
     * Null unless set; check before iterating.
     */
    private List<String> applyNoList;

    /**
     * 年份
     */
    private String theYear;

    /**
     * 月份
     */
    private String theMonth;
}
