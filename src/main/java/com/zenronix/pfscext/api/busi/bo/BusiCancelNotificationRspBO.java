/*
 * Adds a single alertMsg String to the response base. It is null unless set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelNotificationRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 188284373134460766L;

    private String alertMsg;
}
