/*
 * MyBatis mapper for sale order rows identified by the pair orderId and inspectionId; each method
 * maps to the same-named statement in this namespace. It offers keyed CRUD and filtered lists,
 * sums and pages through SaleOrderInfoVO, some joined to receive-amount or purchase order data. It
 * also provides status and amount updates by condition, and lookups by apply number.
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

/**
 * 订单销售行信息录入用户表的Mapper文件
 */
@Repository
public interface SaleOrderInfoMapper {
    int insert(SaleOrderInfo record);//插入数据，全字段插入

    /**
     * Composite key with both parts named and boxed, so a null part reaches the SQL as null rather
     * than failing in Java.
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);//主键物理删除

    int deleteBy(SaleOrderInfo saleOrderInfo);//条件删除(如果有逻辑删除条件，会增加逻辑删除的条件)

    /**
     * Unlike deleteByPrimaryKey, this takes primitive longs, so a caller passing null Long values
     * gets a NullPointerException on unboxing.
     */
    int updateByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);//主键删除(逻辑删除)

    int updateByPrimaryKeySelective(SaleOrderInfo saleOrderInfo);//根据主键更新数据

    int updateByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
                          @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    int cancelBillApplyInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
                            @Param("saleOrderInfo") SaleOrderInfo saleOrderInfo);

    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);//主键查询数据

    SaleOrderInfo getModelBy(SaleOrderInfo saleOrderInfo);//根据传入对象条件查询数据

    List<SaleOrderInfo> getList(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListJoin(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Returns one aggregate row; more than one result row makes MyBatis throw.
     */
    SaleOrderInfo getSumJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
                                        Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPageJoinDlzq(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
                                            Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
                                    Page<Map<String, Object>> page);

    SaleOrderInfo getSum(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Keys and count are primitive, so null keys fail at unboxing, and a null count makes MyBatis
     * throw a binding error.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);//查单条是否存在

    int getCheckBy(SaleOrderInfo saleOrderInfo);//查满足条件的数据是否存在

    /**
     * 根据发票对应的申请单号查询订单销售行
     *
     * @param saleOrderInfoVO
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
                                             Page<Map<String, Object>> page);

    /**
     * 根据账单号更新该账单的销售订单最终收票日期,最终收票金额,订单配票状态
     *
     * @param saleOrderInfoVO 条件传任意其中一个条件即可
     * @return
     */
    int updateOrderByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 根据筛选条件更新销售订单状态
     *
     * @param saleOrderInfoVO
     * @return
     */
    int updateOrderStatusByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 查询销售订单 join 本次实际入账金额
     *
     * @param saleOrderInfoVO
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageJoinRecvAmtDetail(
            @Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
            Page<Map<String, Object>> page);

    /**
     * 根据申请单号获取信息
     *
     * @param saleOrderInfoVO
     * @return
     */
    List<SaleOrderInfo> getListByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Rows map to SaleAndPurchaseOrderInfo instead of SaleOrderInfo, so the result can carry the
     * joined purchase order columns.
     */
    List<SaleAndPurchaseOrderInfo> getListPageJoinPurchaseOrderInfo(
            @Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,
            Page<Map<String, Object>> objectPage);

    /**
     * Returns null when no row matches; MyBatis throws if several rows come back.
     */
    String getApplyNoByInspectionId(@Param("inspectionId") Long inspectionId);

    /**
     * 根据申请单号获取信息
     *
     * @param applyNo
     * @return
     */
    List<SaleOrderInfo> getMarketSaleOrderListByApplyNo(@Param("applyNo") String applyNo);

    /**
     * The Java parameter name differs from its binding, so the statement must use applyNo, not
     * saleInvoiceApplyNo.
     */
    List<SaleOrderInfo> getSaleOrderListByApplyNo(@Param("applyNo") String saleInvoiceApplyNo);
}
