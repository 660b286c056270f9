/*
 * MyBatis mapper for sub-account rows keyed by subAcctNo, each method bound to the same-named
 * statement. Besides keyed CRUD, it finds a sub-account by org, project and main account, or by
 * service type and main account. It also counts and lists through filter objects, offers a locking
 * read by key, and keeps checking results through three writes that each run in their own
 * transaction.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.po.SubAcctInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 子帐户(sub_acct_info)生成主键方式，从主键序列生成
 */
@Repository
public interface SubAcctInfoMapper {
    int deleteByPrimaryKey(String subAcctNo);

    int insert(SubAcctInfo record);

    int insertSelective(SubAcctInfo record);

    SubAcctInfo selectByPrimaryKey(String subAcctNo);

    int updateByPrimaryKeySelective(SubAcctInfo record);

    int updateByPrimaryKey(SubAcctInfo record);

    /**
     * All three arguments are named. If no row matches the result is null, and more than one match
     * makes MyBatis throw.
     */
    SubAcctInfo selectPKByOrgIdAndProjId(@Param(value = "orgId") Long orgId,
                                         @Param(value = "projId") Long projId,
                                         @Param(value = "mainAcctNo") String mainAcctNo);

    SubAcctInfo selectPKByServiceTypeAndMainAcct(@Param(value = "serviceType") Integer serviceType, @Param(value = "mainAcctNo") String mainAcctNo);

    /**
     * The count is a primitive int, so a null result from the statement makes MyBatis throw a
     * binding error.
     */
    int selectForCount(SubAcctInfo subAcctInfo);

    List<SubAcctInfo> querySelective(SubAcctInfoExt subAcctInfoExt);

    List<SubAcctInfo> selectSelective(SubAcctInfo subAcctInfo);

    int selectCountWihtMainAcct(SubAcctInfoExt subAcctInfoExt);

    /**
     * 分页查询用于校对的子帐户信息，子帐户信息中的清算序列号-SETTLE_SSN为空，主帐户序列号-SSN不为空
     * PACKAGE_NO非空以及前3位不是‘F3_’才是集团转包订单的子帐户；SUB_ACCT_NO非空以及前4位不是‘F4_’才是集团保证金的子帐户
     *
     * @param subAcctInfoExt
     * @return
     */
    List<SubAcctInfoExt> selectWihtMainAcct(SubAcctInfoExt subAcctInfoExt);

    /**
     * 悲观锁
     * @param subAcctNo
     * @return
     */
    SubAcctInfo selectLockPrimaryKey(@Param(value = "subAcctNo")String subAcctNo);

    List<SubAcctInfoExt> selectCheckingResult(SubAcctInfoExt subAcctInfoExt);

    /**
     * REQUIRES_NEW, when applied by Spring, suspends the caller's transaction and commits this
     * delete on its own, so it survives a later rollback of the caller; init and update below
     * behave the same.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int deleteCheckingResult(SubAcctInfoExt subAcctInfoExt);

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int initCheckingResult(SubAcctInfoExt subAcctInfoExt);

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int updateCheckingResult(SubAcctInfoExt subAcctInfoExt);
}
