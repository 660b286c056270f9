/*
 * Delete request carrying only the target pay configuration ID on top of the inherited base
 * request fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 删除收款配置服务入参
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteBusiReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed ID keeps serialized requests compatible.
     */
    private static final long serialVersionUID = -7599660199764179482L;

    /**
     * 收款配置ID
     */
    private Long payConfigId;

}
