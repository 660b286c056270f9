/*
 * Request carrying two String fields, source and mainAcctNo, on top of PfscExtReqBaseBO; equality
 * includes the inherited state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryMainAcctReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -717384179643468028L;

    private String source;

    private String mainAcctNo;
}
