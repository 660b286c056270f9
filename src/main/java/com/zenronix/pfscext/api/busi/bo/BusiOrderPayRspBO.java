/*
 * Payment response with a transaction number and a Boolean isSuccess that stays null, not false,
 * when unset. Because the type is the wrapper, Lombok names its getter getIsSuccess.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiOrderPayRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4846081963990365907L;

    private String txnNo;

    private Boolean isSuccess;
}
