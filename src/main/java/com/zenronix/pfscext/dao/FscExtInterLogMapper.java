package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscExtInterLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscExtInterLogMapper {
    /**
    * <p>新增</p>
    * @param fscExtInterLog 传入参数
    * @return 影响行树
    */
    int insert(FscExtInterLogPO fscExtInterLog);

    /**
    * <p>根据条件删除</p>
    * @param fscExtInterLog 传入参数
    * @return 影响行树
    */
    int deleteBy(FscExtInterLogPO fscExtInterLog);

    /**
     * <p>根据主键id更新,该方法已经废弃</p>
     * @param fscExtInterLog 传入参数
     * @return 影响行树
     */
    @Deprecated
    int updateById(FscExtInterLogPO fscExtInterLog);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 更新参数
     *  @param where where参数
     * @return 影响行树
     */
    int updateBy(@Param("set") FscExtInterLogPO set,@Param("where") FscExtInterLogPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscExtInterLog 传入参数
    * @return 记录数
    */
    int getCheckBy(FscExtInterLogPO fscExtInterLog);

    /**
    * <p>根据条件查询</p>
    * @param fscExtInterLog 传入参数
    * @return 单个对象
    */
    FscExtInterLogPO getModelBy(FscExtInterLogPO fscExtInterLog);

    /**
    * <p>根据条件查询</p>
    * @param fscExtInterLog 传入参数
    * @return 对象集合
    */
    List<FscExtInterLogPO> getList(FscExtInterLogPO fscExtInterLog);

    /**
    * <p>根据条件查询</p>
    * @param fscExtInterLog 传入参数
    * @return 对象集合
    */
    List<FscExtInterLogPO> getListPage(FscExtInterLogPO fscExtInterLog, Page<FscExtInterLogPO> page);

    /**
    * 批量新增
    * @param fscExtInterLogList 传入参数
    */
    void insertBatch(List<FscExtInterLogPO> fscExtInterLogList);
}
