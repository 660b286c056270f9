/*
 * Request naming one inspection by id with an optional remark; nothing here makes either field
 * required.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProcessHangReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3254097627771256879L;

    private Long inspectionId;

    /**
     * 备注
     */
    private String remark;
}
