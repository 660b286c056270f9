package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscCreditControlLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscCreditControlLogMapper {
    /**
    * <p>新增</p>
    * @param fscCreditControlLog 传入参数
    * @return 影响行树
    */
    int insert(FscCreditControlLogPO fscCreditControlLog);

    /**
    * <p>根据条件删除</p>
    * @param fscCreditControlLog 传入参数
    * @return 影响行树
    */
    int deleteBy(FscCreditControlLogPO fscCreditControlLog);

    /**
     * <p>根据主键id更新, 该方法已经废弃</p>
     * @param fscCreditControlLog 传入参数
     * @return 影响行树
     */
    @Deprecated
    int updateById(FscCreditControlLogPO fscCreditControlLog);

    /**
     * <p>根据条件更新</p>
     *  @param set 参数
     * @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscCreditControlLogPO set,@Param("where") FscCreditControlLogPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscCreditControlLog 传入参数
    * @return 记录数
    */
    int getCheckBy(FscCreditControlLogPO fscCreditControlLog);

    /**
    * <p>根据条件查询</p>
    * @param fscCreditControlLog 传入参数
    * @return 单个对象
    */
    FscCreditControlLogPO getModelBy(FscCreditControlLogPO fscCreditControlLog);

    /**
    * <p>根据条件查询</p>
    * @param fscCreditControlLog 传入参数
    * @return 对象集合
    */
    List<FscCreditControlLogPO> getList(FscCreditControlLogPO fscCreditControlLog);

    /**
    * <p>根据条件查询</p>
    * @param fscCreditControlLog 传入参数
    * @return 对象集合
    */
    List<FscCreditControlLogPO> getListPage(FscCreditControlLogPO fscCreditControlLog, Page<FscCreditControlLogPO> page);

    /**
    * 批量新增
    * @param fscCreditControlLogList 传入参数
    */
    void insertBatch(List<FscCreditControlLogPO> fscCreditControlLogList);
}
