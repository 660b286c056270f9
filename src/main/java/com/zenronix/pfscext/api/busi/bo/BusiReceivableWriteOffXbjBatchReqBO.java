/*
 * Request with no fields of its own; it relies only on PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiReceivableWriteOffXbjBatchReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1010007850137214854L;
}
