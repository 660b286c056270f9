/*
 * Response adding one String, returnMsg, to the inherited PfscExtRspBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiTestDataCreateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 381683342078544308L;

    /**
     * 返回信息
     */
    private String returnMsg;
}
