/*
 * Request naming the main dynamic payment configuration by id alone; it has no field choosing
 * between suspend and resume.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 动态付款配置-修改状态(挂起、恢复)服务对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigUpdateStatusBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1067843135605573439L;
    /**
     * 主动态付款配置ID
     */
    private Long mainPayConfigId;


}
