/*
 * Response declaring no fields, so it carries only PfscExtRspBaseBO's content and equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteBatchBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1780777885003067527L;
}
