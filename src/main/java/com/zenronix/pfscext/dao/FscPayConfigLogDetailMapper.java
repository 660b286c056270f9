package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayConfigLogDetailPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：付款方式调整变更明细(FscPayConfigLogDetail)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPayConfigLogDetailMapper {

    /**
    * 新增
    */
    int insert(FscPayConfigLogDetailPO fscPayConfigLogDetailPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPayConfigLogDetailPO fscPayConfigLogDetailPO);

    /**
    * 根据ID 修改数据
    */
    @Deprecated
    int updateById(FscPayConfigLogDetailPO fscPayConfigLogDetailPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPayConfigLogDetailPO set, @Param("where") FscPayConfigLogDetailPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPayConfigLogDetailPO fscPayConfigLogDetailPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPayConfigLogDetailPO getModelBy(FscPayConfigLogDetailPO fscPayConfigLogDetailPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPayConfigLogDetailPO> getList(FscPayConfigLogDetailPO fscPayConfigLogDetailPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPayConfigLogDetailPO> getListPage(FscPayConfigLogDetailPO fscPayConfigLogDetailPO, Page<FscPayConfigLogDetailPO> page);

    /**
     * 批量新增付款方式调整变更明细
     * @param fscPayConfigLogDetailPOList
     */
    void insertBatch(List<FscPayConfigLogDetailPO> fscPayConfigLogDetailPOList);

}
