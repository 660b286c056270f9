package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscCreditMenuConfigPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscCreditMenuConfigMapper {
    /**
    * <p>新增</p>
    * @param fscCreditMenuConfig 传入参数
    * @return 影响行树
    */
    int insert(FscCreditMenuConfigPO fscCreditMenuConfig);

    /**
    * <p>根据条件删除</p>
    * @param fscCreditMenuConfig 传入参数
    * @return 影响行树
    */
    int deleteBy(FscCreditMenuConfigPO fscCreditMenuConfig);

    /**
     * <p>根据主键id更新</p>
     * @param fscCreditMenuConfig 传入参数
     * @return 影响行树
     */
    int updateById(FscCreditMenuConfigPO fscCreditMenuConfig);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 参数
     *  @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscCreditMenuConfigPO set,@Param("where") FscCreditMenuConfigPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscCreditMenuConfig 传入参数
    * @return 记录数
    */
    int getCheckBy(FscCreditMenuConfigPO fscCreditMenuConfig);

    /**
    * <p>根据条件查询</p>
    * @param fscCreditMenuConfig 传入参数
    * @return 单个对象
    */
    FscCreditMenuConfigPO getModelBy(FscCreditMenuConfigPO fscCreditMenuConfig);

    /**
    * <p>根据条件查询</p>
    * @param fscCreditMenuConfig 传入参数
    * @return 对象集合
    */
    List<FscCreditMenuConfigPO> getList(FscCreditMenuConfigPO fscCreditMenuConfig);

    /**
    * <p>根据条件查询</p>
    * @param fscCreditMenuConfig 传入参数
    * @return 对象集合
    */
    List<FscCreditMenuConfigPO> getListPage(FscCreditMenuConfigPO fscCreditMenuConfig, Page<FscCreditMenuConfigPO> page);

    /**
    * 批量新增
    * @param fscCreditMenuConfigList 传入参数
    */
    void insertBatch(List<FscCreditMenuConfigPO> fscCreditMenuConfigList);
}
