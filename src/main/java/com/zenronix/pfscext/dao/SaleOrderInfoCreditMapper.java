/*
 * Declares the MyBatis mapper methods for sale-order records. MyBatis supplies the implementation
 * at runtime, and each call runs the statement whose id matches the method name in this
 * interface's own namespace. The methods have the same names and parameters as the first block of
 * SaleOrderInfoMapper, with one exception: getListPageForBackMoney here filters by a single
 * notification number instead of a list of order codes. The namespace is the interface's full
 * name, so same-named statements in the two mappers are separate and can run different SQL.
 * Records are keyed by the pair orderId and inspectionId, and write methods return the number of
 * rows affected.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.ApplySaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.po.BusiBackMoneyPO;
import com.zenronix.pfscext.dao.po.SaleAndPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRqePO;
import com.zenronix.pfscext.dao.po.ZmSaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoForApplyVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleOrderInfoCreditMapper {


    int insert(SaleOrderInfo record);


    /**
     * The boxed Long keys here let a caller pass null, which is bound to the SQL as a null
     * parameter. updateByPrimaryKey and getCheckByPrimaryKey take primitive long instead, so
     * handing them a null Long throws NullPointerException during unboxing, before any SQL runs.
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId,@Param("inspectionId") Long inspectionId);


    int deleteBy(SaleOrderInfo record);


    int updateByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId);

    int updateBillNoByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId,@Param("billNo") String billNo);

    int updateBillConfirmByBillNo(@Param("billNo") String billNo);

    int updateByPrimaryKeySelective(SaleOrderInfo record);

    int updateByApplyNo(SaleOrderInfo record);

    /**
     * The two objects are bound under separate names, so the SQL reads filter values as
     * saleOrderInfoVO.x and new column values as saleOrderInfo.x without the property names
     * clashing.
     */
    int updateByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,@Param("saleOrderInfo") SaleOrderInfo record);

    int cancelBillApplyInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,@Param("saleOrderInfo") SaleOrderInfo record);

    /**
     * Returns null when no row matches the key pair. If the statement yields more than one row,
     * MyBatis throws TooManyResultsException, so the filter must select at most one record.
     */
    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId,@Param("inspectionId") Long inspectionId);

    SaleOrderInfo getModelBy(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getModelByApplyNO(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getModelByBillNo(SaleOrderInfo saleOrderInfo);


    List<SaleOrderInfo> getList(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getOrderByAccountMonth(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListJoin(SaleOrderInfoVO saleOrderInfoVO);

    SaleOrderInfo getSumJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);

    List<SaleOrderInfo> getListPageJoinDlzq(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);

    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);

    SaleOrderInfo getSum(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);


    int getCheckByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId);

    int getCheck(@Param("billNo") String billNo);

    int getCheckBy(SaleOrderInfo record);

    List<SaleOrderInfo> getListPageByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);

    int updateOrderByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    int updateOrderStatusByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoinRecvAmtDetail(
            @Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String, Object>> page);

    List<SaleOrderInfo> getListByApplyNo( @Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    List<SaleAndPurchaseOrderInfo> getListPageJoinPurchaseOrderInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);


    String getApplyNoByInspectionId(@Param("inspectionId")Long inspectionId);


    List<SaleOrderInfo> getMarketSaleOrderListByApplyNo(@Param("applyNo") String applyNo);


    List<SaleOrderInfo> getSaleOrderListByApplyNo(@Param("applyNo")String applyNo);

    List<SaleOrderInfo> getSaleOrderListByNotifyNo(@Param("notificationNo")String notificationNo);

    List<ZmSaleOrderInfoRspPO> getListPageSaleOrderInfo(@Param("zmSaleOrderInfoRqePO")ZmSaleOrderInfoRqePO zmSaleOrderInfoRqePO, Page<Map<String,Object>> page);

    List<ZmSaleOrderInfoRspPO> getListNoBill(@Param("zmSaleOrderInfoRqePO")ZmSaleOrderInfoRqePO zmSaleOrderInfoRqePO, Page<Map<String,Object>> page);

    List<Long> getInspectionIdByBillNo(@Param("billNo") String billNo);

    int updateStatusByApplyNo(@Param("applyNo") String applyNo,@Param("orderStatus") String orderStatus);

    List<SaleOrderInfo>  getOrderInfoForPay(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * Both arguments are named, so the SQL addresses the id list as payOrderIds and the filter
     * record as saleOrderInfo.
     */
    List<SaleOrderInfo>  getOrderInfoByPayOrderId(@Param("payOrderIds")List<Long> payOrderIds,@Param("saleOrderInfo")SaleOrderInfo saleOrderInfo);

    /**
     * Binds the order list under the explicit name list together with four named scalar values, so
     * the per-order rows and the shared pay-order values travel in one call. The int result is the
     * affected row count.
     */
    int updatePayOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfoList,@Param("payOrderId")Long payOrderId,
                           @Param("payOrderCode")String payOrderCode, @Param("isPayFlag") String isPayFlag,@Param("payOrderIdYear") Long payOrderIdYear);

    List<ApplySaleOrderInfoRspPO> getListPageForApply(@Param("saleOrderInfoForApplyVO") SaleOrderInfoForApplyVO saleOrderInfoForApplyVO,
                                                      Page<Map<String,Object>> page);

    int updateStatusByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId,@Param("orderStatus")String orderStatus);

    /**
     * SaleOrderInfoMapper.getListPageForBackMoney takes a list of order codes instead of this
     * notification number. The two statements live in different namespaces, so both can exist
     * under the same name.
     */
    List<BusiBackMoneyPO> getListPageForBackMoney(@Param("notificationNo") String notificationNo,
                                                      Page<Map<String,Object>> page);

    List<SaleOrderInfo> getListOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfoList);

    List<SaleOrderInfo> getCheckOrderStatus(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);
}
