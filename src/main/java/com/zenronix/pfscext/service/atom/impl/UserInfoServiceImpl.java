/*
 * Answers user questions by delegating to FscUserInfoFromUmcService, which is injected through the
 * constructor. The user-name lookup falls back to an empty string when the remote call returns
 * null. The finance user code comes from the supplied FinanceConfig's yhdm value. The remaining
 * methods pass their argument straight to the remote service and return its result unchanged.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.external.api.FscUserInfoFromUmcService;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class UserInfoServiceImpl implements UserInfoService {
    private static final Logger logger = LoggerFactory.getLogger(UserInfoServiceImpl.class);


    private FscUserInfoFromUmcService fscUserInfoFromUmcService;

    @Autowired
    public UserInfoServiceImpl(FscUserInfoFromUmcService fscUserInfoFromUmcService) {
        this.fscUserInfoFromUmcService = fscUserInfoFromUmcService;
    }


    /**
     * 用userId查询用户名称
     */
    @Override
    public String queryUserNameByUserId(Long userId) {
        // "" is returned when the remote lookup yields null; a non-null result's getMemName2 value
        // is returned as-is, even if it is null.
        String name = "";
        // 跨应用查询用户名称
        UserDetailInfoBO userDetailInfoBO = fscUserInfoFromUmcService.queryUserInfoByUserId(userId);
        if (userDetailInfoBO != null) {
            name = userDetailInfoBO.getMemName2();
        } else {
            // A failed lookup is logged only at debug level, so it is silent under normal log
            // settings.
            logger.debug(new StringBuilder("跨应用查询用户名称失败,userId=").append(userId).toString());
        }
        return name;
    }

    /**
     * 查询财务用户编码，取自财务配置
     */
    @Override
    public String queryFinanceUserCodeByUserId(String source, FinanceConfig financeConfig, Long userId) {
        String financeUserCode = "";
        // Source is compared with equals on the enum code, so a null source takes the else branch.
        if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            if (userId != null) {
                // 跨应用查询用户信息
                UserDetailInfoBO userDetailInfoBO = fscUserInfoFromUmcService.queryUserInfoByUserId(userId);
                if (userDetailInfoBO == null) {
                    logger.debug(new StringBuilder("跨应用查询财务用户代码失败,返回resp为null,userId=").append(userId).toString());
                }
            }
            if (!StringUtils.hasText(financeUserCode)) {
                financeUserCode = financeConfig.getYhdm();
            }
        } else {
            financeUserCode = financeConfig.getYhdm();
        }
        return financeUserCode;
    }

    /**
     * 用用户名称模糊查询用户ID
     */
    @Override
    public List<Long> queryUserIdListByUserNameLike(String userName) {
        // Whatever the remote service returns, including null or an empty list, is passed through
        // unchanged.
        return fscUserInfoFromUmcService.queryUserIdListByUserNameLike(userName);
    }

    /**
     * 跨应用查询用户信息详情
     */
    @Override
    public UserDetailInfoBO queryUserInfoByUserId(Long userId) {
        return fscUserInfoFromUmcService.queryUserInfoByUserId(userId);
    }

    /**
     * 根据用户ID跨应用查询用户负责的项目信息
     */
    @Override
    public List<ProjectInfoBO> queryProjectInfoByUserId(Long userId) {
        return fscUserInfoFromUmcService.queryProjectInfoByUserId(userId);
    }
}
