package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscSyntheticPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：应付单同步记录表(FscSynthetic)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscSyntheticMapper {

    /**
    * 新增
    */
    int insert(FscSyntheticPO fscSyntheticPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscSyntheticPO fscSyntheticPO);

    /**
    * 根据ID 修改数据
    */
    @Deprecated
    int updateById(FscSyntheticPO fscSyntheticPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscSyntheticPO set, @Param("where") FscSyntheticPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscSyntheticPO fscSyntheticPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscSyntheticPO getModelBy(FscSyntheticPO fscSyntheticPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscSyntheticPO> getList(FscSyntheticPO fscSyntheticPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscSyntheticPO> getListPage(FscSyntheticPO fscSyntheticPO, Page<FscSyntheticPO> page);

    /**
     * 批量新增
     * @param fscSyntheticPOS
     */
    void insertBatch(List<FscSyntheticPO> fscSyntheticPOS);

}
