package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：支付方式配置表(FscPayConfig)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscPayConfigDataMapper {

    /**
    * 新增
    */
    int insert(FscPayConfigPO fscPayConfigPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscPayConfigPO fscPayConfigPO);

    /**
    * 根据ID 修改数据
    */
    int updateById(FscPayConfigPO fscPayConfigPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscPayConfigPO set, @Param("where") FscPayConfigPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscPayConfigPO fscPayConfigPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscPayConfigPO getModelBy(FscPayConfigPO fscPayConfigPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscPayConfigPO> getList(FscPayConfigPO fscPayConfigPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscPayConfigPO> getListPage(FscPayConfigPO fscPayConfigPO, Page<FscPayConfigPO> page);

    /**
     * 批量新增支付方式配置
     * @param FscPayConfigPOList
     */
    void insertBatch(List<FscPayConfigPO> FscPayConfigPOList);

    /**
     * 查询支付方式配置最大版本号
     * @param fscPayConfigPO
     * @return
     */
    FscPayConfigPO getMaxVersionNo(FscPayConfigPO fscPayConfigPO);

    /**
     * 支付方式配置额度更新
     * @param payConfigId
     * @param creditAmount
     * @return
     */
    int updateCreditAmount(@Param("payConfigId") Long payConfigId, @Param("creditAmount") BigDecimal creditAmount);

    /**
     * 支付方式配置使用额度更新
     * @param payConfigId
     * @param useAmount
     * @return
     */
    int updateUsedAmount(@Param("payConfigId") Long payConfigId, @Param("useAmount") BigDecimal useAmount);

    /**
     * 支付方式配置退回额度更新
     * @param payConfigId
     * @param rebateAmount
     * @return
     */
    int updateRebateAmount(@Param("payConfigId") Long payConfigId, @Param("rebateAmount") BigDecimal rebateAmount);

    /**
     * 支付方式配置欠款金额和逾期金额更新
     * @param payConfigId
     * @param overdueRatio
     * @param overdueAmount
     * @param penaltyAmount
     * @param overdueIndex
     * @return
     */
    int updateOverdueAmount(@Param("payConfigId") Long payConfigId, @Param("overdueRatio") BigDecimal overdueRatio, @Param("overdueAmount") BigDecimal overdueAmount, @Param("penaltyAmount") BigDecimal penaltyAmount,@Param("overdueIndex") BigDecimal overdueIndex);

    /**
     * 付款法人和账期条件求和信控金额
     * @param payConfigQry
     * @return
     */
    FscPayConfigPO getCreditCompanyAmountSum(FscPayConfigPO payConfigQry);
}
