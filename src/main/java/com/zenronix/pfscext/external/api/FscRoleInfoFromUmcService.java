package com.zenronix.pfscext.external.api;

/**
 * Both checks return a primitive boolean, so the result is never null.
 */
public interface FscRoleInfoFromUmcService {

    /**
     * 验证该用户是否是部门-结算员角色
     * @param userId 用户id
     * @return true/false  是/否
     */
    boolean isDepartSettleRole(Long userId);

    /**
     * 验证该用户是否是经营单位-结算员角色
     * @param userId 用户id
     * @return true/false  是/否
     */
    boolean isOperUnitSettleRole(Long userId);

}
