package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayConfigHisPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：支付方式配置历史表(FscPayConfigHis)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPayConfigHisMapper {

    /**
    * 新增
    */
    int insert(FscPayConfigHisPO fscPayConfigHisPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPayConfigHisPO fscPayConfigHisPO);

    /**
    * 根据ID 修改数据
    */
    int updateById(FscPayConfigHisPO fscPayConfigHisPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPayConfigHisPO set, @Param("where") FscPayConfigHisPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPayConfigHisPO fscPayConfigHisPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPayConfigHisPO getModelBy(FscPayConfigHisPO fscPayConfigHisPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPayConfigHisPO> getList(FscPayConfigHisPO fscPayConfigHisPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPayConfigHisPO> getListPage(FscPayConfigHisPO fscPayConfigHisPO, Page<FscPayConfigHisPO> page);

    /**
     * 批量新增支付方式配置历史表
     * @param fscPayConfigHisPOList
     */
    void insertBatch(List<FscPayConfigHisPO> fscPayConfigHisPOList);
}
