package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;

import java.util.List;

/**
 * The name search returns only ids. Full user details need a further queryUserInfoByUserId call
 * per id.
 */
public interface FscUserInfoFromUmcService {

    /**
     *
     * @param userId : 用户ID
     * @return 用户详细信息
     */
    UserDetailInfoBO queryUserInfoByUserId(Long userId);

    /**
     * 获取用户名模糊查询集合
     * @param userName ： 用户名
     * @return 用户id集合
     */
    List<Long> queryUserIdListByUserNameLike(String userName);

    /**
     * 获取用户负责项目
     * @param userId ： 用户id
     * @return 项目信息列表
     */
    List<ProjectInfoBO> queryProjectInfoByUserId(Long userId);
}
