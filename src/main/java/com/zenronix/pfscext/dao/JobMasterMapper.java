/*
 * Provides MyBatis row operations on job master records keyed by a String id.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.JobMaster;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface JobMasterMapper {
    /**
     * 根据ID删除
     * @param id 异步任务记录ID
     * @return
     */
    int deleteByPrimaryKey(String id);

    int insert(JobMaster jobMaster);

    int insertSelective(JobMaster jobMaster);

    /**
     *查询单个
     * 根据ID查询数据
     * @param id 异步任务记录ID
     * @return 返回数据
     */
    JobMaster selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(JobMaster jobMaster);

    int updateByPrimaryKey(JobMaster jobMaster);

    /**
     * REQUIRES_NEW makes Spring suspend any caller transaction and run this update in its own,
     * committed on return. The check code change therefore persists even if the caller later rolls
     * back.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int updateCheckCode(JobMaster jobMaster);

}
