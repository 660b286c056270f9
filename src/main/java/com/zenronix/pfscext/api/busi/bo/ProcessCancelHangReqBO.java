/*
 * Request naming one inspection by its Long id, which may be null because it is boxed.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProcessCancelHangReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2779847010075055138L;

    private Long inspectionId;
}
