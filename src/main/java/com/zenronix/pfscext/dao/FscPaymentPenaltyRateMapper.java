package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPaymentPenaltyRatePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：付款违约金利率配置(FscPaymentPenaltyRate)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPaymentPenaltyRateMapper {

    /**
    * 新增
    */
    int insert(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO);

    /**
    * 根据ID 修改数据
    */
    int updateById(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPaymentPenaltyRatePO set, @Param("where") FscPaymentPenaltyRatePO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPaymentPenaltyRatePO getModelBy(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPaymentPenaltyRatePO> getList(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPaymentPenaltyRatePO> getListPage(FscPaymentPenaltyRatePO fscPaymentPenaltyRatePO, Page<FscPaymentPenaltyRatePO> page);

    /**
     * 批量新增付款违约金利率配置
     * @param paymentPenaltyRatePOList
     */
    void insertBatch(List<FscPaymentPenaltyRatePO> paymentPenaltyRatePOList);
}
