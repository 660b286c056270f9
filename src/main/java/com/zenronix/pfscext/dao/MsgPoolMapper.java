package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.MsgPool;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MsgPoolMapper {


    /**
     * 动态更新数据
     * @param msgPool 更新条件
     * @return 影响条数
     */
    int update(MsgPool msgPool);

    /**
     * 新增数据
     * @param msgPool 待新增的数据
     * @return 影响条数
     */
    int insert(MsgPool msgPool);

    /**
     * 查询数据
     * @param msgPool 查询条件
     * @return 查询结果
     */
    List<MsgPool> getList(MsgPool msgPool);

    /**
     * 获取数据条数
     * @param msgPool 查询条件
     * @return 数据条数
     */
    int getCheckBy(MsgPool msgPool);

    /**
     * 根据运行结果和推送次数获取数据（运行结果list）
     * @param supNo 供应商
     * @param runResultList 运行结果list
     * @param failureCount 推送次数
     * @return 消息池数据
     */
    List<MsgPool> getListByRunResultAndFailureCount(@Param("supNo") Long supNo,
                                                    @Param("runResultList") List<Integer> runResultList,
                                                    @Param("failureCount") Integer failureCount);

    /**
     * 消息上游返回结果更新
     * @param upPool 待更新数据
     * @return 影响条数
     */
    int updateResult(MsgPool upPool);
}
