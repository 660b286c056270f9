/*
 * Request with mainAcctNo and source strings, neither of which is checked here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiLoadMainAcctReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 137404721597319453L;

    private String mainAcctNo;

    private String source;
}
