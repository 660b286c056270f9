/*
 * Request adding a fee-type filter, a status set and a name filter to PfscExtReqPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Set;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryBillApplyInfoXbjReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -882623709376660526L;

    private String inquiryPayFeeType;

    /**
     * A Set, so a repeated status is kept only once.
     */
    private Set<String> billStatusSet;

    /**
     * 名称查询
     */
    private String userNameLike;
}
