package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayableDetailOverduePenaltyChangePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：应付单逾期金额变更明细(FscPayableDetailOverduePenaltyChange)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPayableDetailOverduePenaltyChangeMapper {

    /**
    * 新增
    */
    int insert(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO);

    /**
    * 根据ID 修改数据
    */
    @Deprecated
    int updateById(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPayableDetailOverduePenaltyChangePO set, @Param("where") FscPayableDetailOverduePenaltyChangePO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPayableDetailOverduePenaltyChangePO getModelBy(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPayableDetailOverduePenaltyChangePO> getList(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPayableDetailOverduePenaltyChangePO> getListPage(FscPayableDetailOverduePenaltyChangePO fscPayableDetailOverduePenaltyChangePO, Page<FscPayableDetailOverduePenaltyChangePO> page);

    /**
     * 批量新增
     * @param payableDetailOverduePenaltyChangePOList
     */
    void insertBatch(List<FscPayableDetailOverduePenaltyChangePO> payableDetailOverduePenaltyChangePOList);
}
