/*
 * Contract for user lookups by user ID: the name, a finance user code under a given FinanceConfig,
 * the detail record and the project list, plus finding user IDs from a partial name.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;

import java.util.List;

public interface UserInfoService {
    
    /**
     * 查询用户姓名
     * @param userId 用户ID
     */
    String queryUserNameByUserId(Long userId);

    String queryFinanceUserCodeByUserId(String key, FinanceConfig financeConfig, Long userId);

    List<Long> queryUserIdListByUserNameLike(String userName);

    UserDetailInfoBO queryUserInfoByUserId(Long userId);

    List<ProjectInfoBO> queryProjectInfoByUserId(Long userId);
    
}
