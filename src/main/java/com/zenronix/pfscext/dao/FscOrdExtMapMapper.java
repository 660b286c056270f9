package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscOrdExtMapPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscOrdExtMapMapper {
    /**
    * <p>新增</p>
    * @param fscOrdExtMap 传入参数
    * @return 影响行树
    */
    int insert(FscOrdExtMapPO fscOrdExtMap);

    /**
    * <p>根据条件删除</p>
    * @param fscOrdExtMap 传入参数
    * @return 影响行树
    */
    int deleteBy(FscOrdExtMapPO fscOrdExtMap);

    /**
     * <p>根据主键id更新</p>
     * @param fscOrdExtMap 传入参数
     * @return 影响行树
     */
    int updateById(FscOrdExtMapPO fscOrdExtMap);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 参数
     *  @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscOrdExtMapPO set,@Param("where") FscOrdExtMapPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscOrdExtMap 传入参数
    * @return 记录数
    */
    int getCheckBy(FscOrdExtMapPO fscOrdExtMap);

    /**
    * <p>根据条件查询</p>
    * @param fscOrdExtMap 传入参数
    * @return 单个对象
    */
    FscOrdExtMapPO getModelBy(FscOrdExtMapPO fscOrdExtMap);

    /**
    * <p>根据条件查询</p>
    * @param fscOrdExtMap 传入参数
    * @return 对象集合
    */
    List<FscOrdExtMapPO> getList(FscOrdExtMapPO fscOrdExtMap);

    /**
    * <p>根据条件查询</p>
    * @param fscOrdExtMap 传入参数
    * @return 对象集合
    */
    List<FscOrdExtMapPO> getListPage(FscOrdExtMapPO fscOrdExtMap, Page<FscOrdExtMapPO> page);

    /**
    * 批量新增
    * @param fscOrdExtMapList 传入参数
    */
    void insertBatch(List<FscOrdExtMapPO> fscOrdExtMapList);
}
