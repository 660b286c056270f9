package com.zenronix.pfscext.utils;

/**
 * @apiNote 业务工具类
 */
public class BusinessUtils {

    private BusinessUtils() {
    }

    /**
     * 判断查询用的运营单位号：传了运营单位号时用它；没传时，onlyGiven 为 false（专业公司用户）取所在公司ID，
     * 为 true 时不限运营单位（返回 null）
     */
    public static Long judgeOperUnitNo(Long operUnitNo, Long companyId, boolean onlyGiven) {
        if (operUnitNo != null) {
            return operUnitNo;
        }
        return onlyGiven ? null : companyId;
    }
}
