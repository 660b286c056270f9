/*
 * Requests one bill apply's detail for income calculation by applyNo, with paging inherited from
 * the page request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -960429567172862259L;

    private String applyNo;
}
