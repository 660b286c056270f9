/*
 * Request object carrying the name of the cache key to delete.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 清理缓存服务
 */
@Data
public class FscRedisAbilityReqBO implements Serializable {

    private static final long serialVersionUID = -8067407551401529591L;

    /**
     * 清理key名称
     */
    private String deleteKey;

}
