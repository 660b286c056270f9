package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PushErpLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/*推送ERP日志表(PushErpLog)表数据库访问层*/
@Repository
public interface PushErpLogMapper {

 /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    PushErpLogPO queryById(Long id);

    /**
     * offset is the number of rows skipped and limit is the most rows returned. Both are
     * primitives, so neither can be null.
     */
    List<PushErpLogPO> queryAllByLimit(@Param("offset")int offset, @Param("limit")int limit);

    List<PushErpLogPO> queryAll(PushErpLogPO pushErpLogPO);

    /**
     * 新增数据
     *
     * @param pushErpLogPO 实例对象
     * @return 影响行数
     */
    int insert(PushErpLogPO pushErpLogPO);

    /**
     * 修改数据
     *
     * @param pushErpLogPO 实例对象
     * @return 影响行数
     */
    int update(PushErpLogPO pushErpLogPO);

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteById(Long id);

    /**
     * Single row. MyBatis throws if several logs match the apply number.
     */
    PushErpLogPO queryLastPushLog(@Param("applyNo") String applyNo);
}
