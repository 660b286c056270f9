package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：资金流水明细表(FscPaymentFlowInfoDetail)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPaymentFlowInfoDetailMapper {

    /**
    * 新增
    */
    int insert(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO);

    /**
    * 根据ID 修改数据
    */
    @Deprecated
    int updateById(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPaymentFlowInfoDetailPO set, @Param("where") FscPaymentFlowInfoDetailPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPaymentFlowInfoDetailPO getModelBy(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPaymentFlowInfoDetailPO> getList(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPaymentFlowInfoDetailPO> getListPage(FscPaymentFlowInfoDetailPO fscPaymentPlanInfoDetailPO, Page<FscPaymentFlowInfoDetailPO> page);

    /**
     * 批量新增
     * @param paymentFlowInfoDetailPOList
     */
    void insertBatch(List<FscPaymentFlowInfoDetailPO> paymentFlowInfoDetailPOList);

}
