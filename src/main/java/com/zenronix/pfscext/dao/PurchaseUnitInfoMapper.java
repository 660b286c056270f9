package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 采购单位表
 */
@Repository
public interface PurchaseUnitInfoMapper {
    /**
     * 根据主键删除记录
     * @param purchaseProjectId
     * @return
     */
    int deleteByPrimaryKey(@Param("purchaseProjectId") Long purchaseProjectId);

    /**
     * 将对象插入数据库，保存所有字段
     * @param record
     * @return
     */
    int insert(PurchaseUnitInfo record);

    /**
     * 选取不为null的字段插入数据库
     * @param record
     * @return
     */
    int insertSelective(PurchaseUnitInfo record);

    /**
     * 根据主键查询记录
     * @param purchaseProjectId
     * @return
     */
    PurchaseUnitInfo selectByPrimaryKey(@Param("purchaseProjectId") Long purchaseProjectId);

    /**
     * 根据主键更新不为null的字段值
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PurchaseUnitInfo record);
    /**
     * 根据主键更新所有字段值
     * @param record
     * @return
     */
    int updateByPrimaryKey(PurchaseUnitInfo record);
    /**
     * 根据采购项目id列表和销售合同号查询
     * @param purchaseProjectIds
     * @param saleContactNo
     * @return
     */
    List<PurchaseUnitInfo> selectAllBy(@Param("purchaseProjectIds") List<Long> purchaseProjectIds, @Param("saleContactNo") String saleContactNo);
}
