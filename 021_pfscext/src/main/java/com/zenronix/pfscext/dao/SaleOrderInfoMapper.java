/*
 * Declares the MyBatis mapper for sale order records, marked as a Spring repository, where each
 * method is bound by its name to a SQL statement. Primary-key methods take both an order ID and an
 * inspection ID, and list, sum and update methods take their conditions from a SaleOrderInfoVO.
 * Methods with two or more arguments name them with @Param, so the SQL reaches their fields
 * through that prefix, while single-object methods such as insert and getList expose the object's
 * properties directly.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SaleAndPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleOrderInfoMapper {
    /**
     * Returns the affected row count that MyBatis reports for the insert.
     */
    int insert(SaleOrderInfo saleOrderInfo);

    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    int deleteBy(SaleOrderInfo saleOrderInfo);

    /**
     * Takes primitive long keys, unlike deleteByPrimaryKey, so a caller that unboxes a null Long
     * gets a NullPointerException before any SQL runs.
     */
    int updateByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    int updateByPrimaryKeySelective(SaleOrderInfo saleOrderInfo);

    /**
     * Both objects are named, so the statement must address each through its saleOrderInfoVO or
     * saleOrderInfo prefix.
     */
    int updateByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    int cancelBillApplyInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    /**
     * MyBatis returns null here when no row matches the two keys.
     */
    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    SaleOrderInfo getModelBy(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getList(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListJoin(SaleOrderInfoVO saleOrderInfoVO);

    SaleOrderInfo getSumJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPageJoinDlzq(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    SaleOrderInfo getSum(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Uses primitive keys like updateByPrimaryKey, so null IDs fail on unboxing.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    int getCheckBy(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getListPageByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    int updateOrderByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    int updateOrderStatusByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * describe: 获取工单列表：带出订单中“是否收款”和“实收金额”
     * param: [saleOrderInfoVO, page]
     * return: java.util.List<com.zenronix.pfscext.dao.po.SaleOrderInfo>
     */
    List<SaleOrderInfo> getListPageJoinRecvAmtDetail(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    /**
     * describe: 不带出附件
     */
    List<SaleOrderInfo> getListByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * describe: 供货工单查询带出采购工单
     * param: [saleOrderInfoVO, page]
     * return: java.util.List<com.zenronix.pfscext.dao.po.SaleAndPurchaseOrderInfo>
     */
    List<SaleAndPurchaseOrderInfo> getListPageJoinPurchaseOrderInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    /**
     * A single String result means more than one matching row makes MyBatis throw
     * TooManyResultsException.
     */
    String getApplyNoByInspectionId(@Param("inspectionId") Long inspectionId);

    List<SaleOrderInfo> getMarketSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

    /**
     * describe: 根据申请单号查询大账期销售工单列表
     */
    List<SaleOrderInfo> getSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

    List<SaleOrderInfo> getSaleOrderListByNotifyNo(@Param("notificationNo") String notificationNo);
}
