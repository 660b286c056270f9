/*
 * Empty response body with only inherited base fields, which its equality ignores.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiFscReceiveOrderInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6637588812050258818L;
}
