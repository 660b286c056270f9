/*
 * Import request for user overdue-control exceptions. It carries only a file location as a String,
 * and equality includes the inherited request fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户逾期管控例外配置导入入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueControlConfigImportAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3126986206608067223L;

    /**
     * 导入文件地址
     */
    private String fileUrl;
}
