/*
 * Request carrying Long docNums and two Date bounds, with the same names and types as in
 * BusiQueryRecAmtConfirmReqBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiRecAmtConfirmRefreshReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 859817636185712928L;

    /**
     * Null until set; an empty list and a null list compare unequal.
     */
    private List<Long> docNums;

    /**
     * 创建时间开始
     */
    private Date createDateStart;

    /**
     * 申请日期开始时间
     */
    private Date createDateEnd;
}
