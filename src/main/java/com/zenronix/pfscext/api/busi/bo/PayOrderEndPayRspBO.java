/*
 * Response that adds no fields; its content and equality come from the response base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayOrderEndPayRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -735072233776541922L;
}
