/*
 * Request keyed by a single applyNo string on top of PfscExtReqBaseBO's fields, which join equals
 * and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryEntryTotalInfoByIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -257061957452267378L;

    /** 汇总单号 */
    private String applyNo;
}
