package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayConfigLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：付款方式调整变更记录(FscPayConfigLog)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPayConfigLogMapper {

    /**
    * 新增
    */
    int insert(FscPayConfigLogPO fscPayConfigLogPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPayConfigLogPO fscPayConfigLogPO);

    /**
    * 根据ID 修改数据
    */
    int updateById(FscPayConfigLogPO fscPayConfigLogPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPayConfigLogPO set, @Param("where") FscPayConfigLogPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPayConfigLogPO fscPayConfigLogPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPayConfigLogPO getModelBy(FscPayConfigLogPO fscPayConfigLogPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPayConfigLogPO> getList(FscPayConfigLogPO fscPayConfigLogPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPayConfigLogPO> getListPage(FscPayConfigLogPO fscPayConfigLogPO, Page<FscPayConfigLogPO> page);

    /**
     * 批量新增付款方式调整变更记录
     * @param fscPayConfigLogPOList
     */
    void insertBatch(List<FscPayConfigLogPO> fscPayConfigLogPOList);

    /**
     * 根据条件 分页查询-查询操作人名称
     * @param fscPayConfigLogPO
     * @param page
     * @return
     */
    List<FscPayConfigLogPO> getListPageCreateUserName(FscPayConfigLogPO fscPayConfigLogPO, Page<FscPayConfigLogPO> page);
}
