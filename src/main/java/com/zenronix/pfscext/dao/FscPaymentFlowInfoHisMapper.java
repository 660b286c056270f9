package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoHisPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：资金流水表(FscPaymentFlowInfoHis)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPaymentFlowInfoHisMapper {

    /**
    * 新增
    */
    int insert(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO);

    /**
    * 根据ID 修改数据
    */
    @Deprecated
    int updateById(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPaymentFlowInfoHisPO set, @Param("where") FscPaymentFlowInfoHisPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPaymentFlowInfoHisPO getModelBy(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPaymentFlowInfoHisPO> getList(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPaymentFlowInfoHisPO> getListPage(FscPaymentFlowInfoHisPO fscPaymentPlanInfoHisPO, Page<FscPaymentFlowInfoHisPO> page);

    /**
     * 批量新增
     * @param paymentFlowInfoHisPOList
     */
    void insertBatch(List<FscPaymentFlowInfoHisPO> paymentFlowInfoHisPOList);

}
