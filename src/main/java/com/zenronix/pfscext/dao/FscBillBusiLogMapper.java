package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscBillBusiLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscBillBusiLogMapper {
    /**
    * <p>新增</p>
    * @param fscBillBusiLog 传入参数
    * @return 影响行树
    */
    int insert(FscBillBusiLogPO fscBillBusiLog);

    /**
    * <p>根据条件删除</p>
    * @param fscBillBusiLog 传入参数
    * @return 影响行树
    */
    int deleteBy(FscBillBusiLogPO fscBillBusiLog);

    /**
     * <p>根据主键id更新，已经废弃该方法</p>
     * @param fscBillBusiLog 传入参数
     * @return 影响行树
     */
    @Deprecated
    int updateById(FscBillBusiLogPO fscBillBusiLog);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 参数
     *  @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscBillBusiLogPO set,@Param("where") FscBillBusiLogPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscBillBusiLog 传入参数
    * @return 记录数
    */
    int getCheckBy(FscBillBusiLogPO fscBillBusiLog);

    /**
    * <p>根据条件查询</p>
    * @param fscBillBusiLog 传入参数
    * @return 单个对象
    */
    FscBillBusiLogPO getModelBy(FscBillBusiLogPO fscBillBusiLog);

    /**
    * <p>根据条件查询</p>
    * @param fscBillBusiLog 传入参数
    * @return 对象集合
    */
    List<FscBillBusiLogPO> getList(FscBillBusiLogPO fscBillBusiLog);

    /**
    * <p>根据条件查询</p>
    * @param fscBillBusiLog 传入参数
    * @return 对象集合
    */
    List<FscBillBusiLogPO> getListPage(FscBillBusiLogPO fscBillBusiLog, Page<FscBillBusiLogPO> page);

    /**
    * 批量新增
    * @param fscBillBusiLogList 传入参数
    */
    void insertBatch(List<FscBillBusiLogPO> fscBillBusiLogList);
}
