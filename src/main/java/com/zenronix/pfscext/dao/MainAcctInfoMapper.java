/*
 * Provides MyBatis row operations on main account records keyed by organization id and source.
 * Lookups run either from a filled-in record or from the main account number.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.MainAcctInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MainAcctInfoMapper {
    /**
     * 根据多个主键删除
     * @param orgId
     * @param source
     * @return
     */
    int deleteByPrimaryKey(@Param("orgId") Long orgId, @Param("source") String source);

    int insert(MainAcctInfo record);

    int insertSelective(MainAcctInfo record);

    /**
     * Both named key parts are needed here, whereas selectByMainAcc finds a single record from the
     * account number alone.
     */
    MainAcctInfo selectByPrimaryKey(@Param("orgId") Long orgId, @Param("source") String source);

    int updateByPrimaryKeySelective(MainAcctInfo record);

    int updateByPrimaryKey(MainAcctInfo record);

    /**
     * 根据条件查询主账户
     * @param mainAcctInfo
     * @return
     */
    List<MainAcctInfo> selectByConditions(MainAcctInfo mainAcctInfo);

    /**
     * 根据主账号查询
     * @param mainAcc
     * @return
     */
    MainAcctInfo selectByMainAcc(String mainAcc);
}
