/*
 * Request with source, mainAcctNo and mainAcctName strings. This class performs no validation on
 * them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiModifyMainAcctReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -322765471003524716L;

    private String source;

    private String mainAcctNo;

    private String mainAcctName;
}
