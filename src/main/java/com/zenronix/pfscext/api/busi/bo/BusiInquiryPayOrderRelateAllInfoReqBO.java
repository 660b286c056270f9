/*
 * Paged request with no fields of its own. Its page settings come from the paged request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiInquiryPayOrderRelateAllInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -981571629598091779L;
}
