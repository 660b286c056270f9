/*
 * MyBatis mapper for original order rows. It reads rows by push type, sets a status on one order
 * id, and inserts a list of rows in one call.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.OriginalOrderInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 原始单据操作
 */
@Repository
public interface OriginalOrderInfoMapper {

    /**
     * 根据推送状态查询
     * @param status
     * @return
     */
    List<OriginalOrderInfo> selectByStatus(@Param("pushErpType") String status);

    /**
     * 根据id修改状态
     * @param orderId
     * @param status
     * @return
     */
    int updateStatusByOrderId(@Param("orderId") String orderId, @Param("status") String status);

    /**
     * Binds the list as originalOrderInfos and returns the number of rows affected.
     */
    int insertBatch(@Param("originalOrderInfos") List<OriginalOrderInfo> originalOrderInfos);
}
