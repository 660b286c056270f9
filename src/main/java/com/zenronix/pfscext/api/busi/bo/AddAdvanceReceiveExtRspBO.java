/*
 * Result of adding advance-receipt extension records; it adds no fields to PfscExtRspBaseBO, so
 * callers read only the inherited response.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增预收款扩展信息出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AddAdvanceReceiveExtRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -3256132128482849856L;

}
