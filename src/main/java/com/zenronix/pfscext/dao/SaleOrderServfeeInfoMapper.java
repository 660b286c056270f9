/*
 * MyBatis mapper for service-fee sale orders: insert, lookup by order and inspection id, paged
 * list, fee update and fee lookup by order code.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 服务费销售单
 */
@Repository
public interface SaleOrderServfeeInfoMapper {

    int insert(SaleOrderInfo record);

    /**
     * Both ids are bound by name for the lookup; returns null when no row matches.
     */
    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    int updateServiceFeeByPrimaryKey(SaleOrderInfo record);

    /**
     * 按销售单号取成交服务费
     */
    SaleOrderInfo getCommDealFeeByOrderCode(SaleOrderInfo record);
}
