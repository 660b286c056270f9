/*
 * Response with no fields of its own; Lombok's equals and hashCode delegate wholly to
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscEsSyncTodoTemporaryBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4996463295184217190L;
}
