/*
 * Declares the MyBatis mapper for sale-order records; MyBatis implements the interface at runtime
 * and, for each call, runs the statement whose id equals the method name in this interface's
 * namespace. The first block of methods is shared with SaleOrderInfoCreditMapper. After it come
 * lookups by lists of ids, codes and apply numbers, sums and counts returned as single objects,
 * scans bounded by limit, date and day-count arguments, and status updates. Parameters are bound
 * in two styles: @Param names, which the SQL uses as prefixes, and single unannotated arguments,
 * whose properties or value the SQL reaches directly.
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
import java.util.Date;
import com.zenronix.pfscext.api.busi.bo.NotifyOrderInfoBO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.dao.po.SaleOrderInfoExtendPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoQueryVO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportOrderBO;

@Repository
public interface SaleOrderInfoMapper {

    /**
     * 添加
     * @param record
     * @return
     */
    int insert(SaleOrderInfo record);


    /**
     * orderId and inspectionId together form the key used by the ByPrimaryKey methods. Here both
     * are boxed Long. updateByPrimaryKey, updateBillNoByPrimaryKey, getCheckByPrimaryKey and
     * updateStatusByPrimaryKey take primitive long instead, so passing a null Long to any of them
     * throws NullPointerException during unboxing, before any SQL runs.
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId,@Param("inspectionId") Long inspectionId);

    /**
     * 根据条件删除
     * @param record
     * @return
     */
    int deleteBy(SaleOrderInfo record);

    /**
     * 根据条件更新
     * @param orderId
     * @param inspectionId
     * @return
     */
    int updateByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId);

    int updateBillNoByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId,@Param("billNo") String billNo);

    int updateBillConfirmByBillNo(@Param("billNo") String billNo);

    int updateByPrimaryKeySelective(SaleOrderInfo record);

    int updateByApplyNo(SaleOrderInfo record);

    int updateByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,@Param("saleOrderInfo") SaleOrderInfo record);

    int cancelBillApplyInfo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO,@Param("saleOrderInfo") SaleOrderInfo record);

    /**
     * Returns null when nothing matches. More than one matching row makes MyBatis throw
     * TooManyResultsException.
     */
    SaleOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId,@Param("inspectionId") Long inspectionId);


    /**
     * 根据条件查询单条
     * @param saleOrderInfo
     * @return
     */
    SaleOrderInfo getModelBy(SaleOrderInfo saleOrderInfo);

    /**
     * Takes the entity as its only argument, so the SQL reads the apply number from the entity's
     * properties. Compare getModelByApplyNo further down, which takes the string itself.
     */
    List<SaleOrderInfo> getModelByApplyNO(SaleOrderInfo saleOrderInfo);

    List<SaleOrderInfo> getModelByBillNo(SaleOrderInfo saleOrderInfo);


    /**
     * 条件查询所有
     * @return
     */
    List<SaleOrderInfo> getList(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getOrderByAccountMonth(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /********************************************************************************/
    /********************以下为关联查询操作*********************************************/
    /********************************************************************************/
    /**
     * 关联查询所有
     * @return
     */
    List<SaleOrderInfo> getListJoin(SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 关联查询字段求和
     * @return
     */
    SaleOrderInfo getSumJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 关联查询所有分页
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageJoin(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);
    /**
     * 关联查询所有分页
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageJoinDlzq(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);
    /**
     * 关联查询所有分页
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPage(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);

    /**
     * 关联查询所有字段求和
     * @return
     */
    SaleOrderInfo getSum(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);


    /**
     * The result is mapped to a primitive int, so if the statement yields no row, MyBatis raises a
     * BindingException rather than returning zero.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId);

    /**
     * 校验账单是否重复
     * @param billNo
     * @return
     */
    int getCheck(@Param("billNo") String billNo);

    int getCheckBy(SaleOrderInfo record);

    /**
     * 关联查询所有分页
     * @param page
     * @return
     */
    List<SaleOrderInfo> getListPageByApplyNo(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);



    int updateOrderByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    int updateOrderStatusByCondition(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 关联查询所有分页
     * @param page
     * @return
     */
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

    List<SaleOrderInfo>  getOrderInfoByPayOrderId(@Param("payOrderIds")List<Long> payOrderIds,@Param("saleOrderInfo")SaleOrderInfo saleOrderInfo);

    int updatePayOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfoList,@Param("payOrderId")Long payOrderId,
        @Param("payOrderCode")String payOrderCode, @Param("isPayFlag") String isPayFlag,@Param("payOrderIdYear") Long payOrderIdYear);

    List<ApplySaleOrderInfoRspPO> getListPageForApply(@Param("saleOrderInfoForApplyVO") SaleOrderInfoForApplyVO saleOrderInfoForApplyVO,
        Page<Map<String,Object>> page);

    int updateStatusByPrimaryKey(@Param("orderId") long orderId,@Param("inspectionId") long inspectionId,@Param("orderStatus")String orderStatus);

    /**
     * The credit mapper's method of the same name takes a notification number. This one takes a
     * list of order codes named orderCodes, so calls to the two mappers are not interchangeable.
     */
    List<BusiBackMoneyPO> getListPageForBackMoney(@Param("orderCodes") List<String> orderCodes,
        Page<Map<String,Object>> page);

    List<SaleOrderInfo> getListOrderInfo(@Param("list") List<SaleOrderInfo> saleOrderInfoList);

    List<SaleOrderInfo> getCheckOrderStatus(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);


    /**
     * 判断是否有履约奖励
     * @param saleOrderInfoVO
     */
    List<SaleOrderInfo> getListPageJoinActivity(@Param("saleOrderInfoVO") SaleOrderInfoVO saleOrderInfoVO);

    /**
     * 按申请单号列表校验订单状态
     * @param applyNoList
     * @return
     */
    List<String> checkOrderStatus(@Param("applyNoList") List<String> applyNoList);

    /**
     * 根据订单编号查询出销售订单数据
     * @param orderCodes
     * @return
     */
    List<SaleOrderInfo> getListBySaleCode(@Param("orderCodes") List<String> orderCodes);

    /**
     * Takes no arguments, so any filtering and ordering is fixed in the SQL itself.
     * selectByOrderStatus below is likewise argument-free.
     */
    List<SaleOrderInfo> getListByCreateTime();

    List<SaleOrderInfo> selectByOrderStatus();

    int getCheckByReconciliation(SaleOrderInfo orderInfo);

    SaleOrderInfo getCheckByRecvDate(SaleOrderInfo orderInfoRecvDate);

    /**
     * The filter is a single unannotated value object, whose properties the SQL reads directly. A
     * null count would raise BindingException because the return type is primitive int, whereas
     * getSaleMyCount returns Integer and can yield null.
     */
    int getCountByCondition(SaleOrderInfoVO vo);

    List<Long> getIdsByApplyNo(String applyNo);

    List<SaleOrderInfo> getListByConditionNotBill(SaleOrderInfo saleOrderInfoV);

    /**
     * All three arguments are named, so the SQL reads limit, supplierIds and orderDate directly.
     * limit is a boxed Long and may be bound as null.
     */
    List<SaleOrderInfo> getListByFirmCreateTime(@Param("limit") Long limit, @Param("supplierIds") List<Long> supplierIds, @Param("orderDate") Date orderDate);

    /**
     * Extends getListByFirmCreateTime with invoiceDay, a single purchaseNo and a purchaseNos list.
     * All six arguments are named and boxed, so a caller may bind any of them as null.
     */
    List<SaleOrderInfo> getListByFirmCreateTimeNew(@Param("limit") Long limit, @Param("supplierIds") List<Long> supplierIds, @Param("orderDate") Date orderDate, @Param("invoiceDay") Integer invoiceDay, @Param("purchaseNo") Long purchaseNo, @Param("purchaseNos") List<Long> purchaseNos);

    List<SaleOrderInfo> getListByInspectionIds(SaleOrderInfoQueryVO vo);

    List<SaleOrderInfo> getListByLimitSize(@Param("inspectionIds") List<Long> inspectionIds, @Param("supplierIds") List<Long> supplierIds, @Param("inspectionIdStart") Long inspectionIdStart, @Param("intervalDay") Integer intervalDay, @Param("limitSize") Long limitSize);

    /**
     * The unannotated Page sits between two named arguments, so the SQL can reach it only by
     * position, as param2. notificationNo and orderBy are read by name.
     */
    List<SaleOrderInfo> getListByNotiNo(@Param("notificationNo") String notificationNo, Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    List<SaleOrderInfo> getListBySaleApplyNo(SaleOrderInfo info);

    List<SaleOrderInfoExtendPO> getListNew(SaleOrderInfoExtendPO saleOrderInfoExtendQry);

    List<SaleOrderInfo> getListNoPageByApplyNo(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListOrderInfoByStatus(List<SaleOrderInfo> list);

    /**
     * Neither argument is annotated, so the SQL reaches the filter object and the Page by position
     * as param1 and param2. Contrast getListPageJoin, whose filter is named saleOrderInfoVO.
     */
    List<SaleOrderInfo> getListPageJoin2(SaleOrderInfoVO saleOrderInfoVO, Page<Map<String,Object>> page);

    /**
     * Takes the same filter object as getListPageJoin2 but returns a single SaleOrderInfo, so the
     * statement must produce at most one row.
     */
    SaleOrderInfo getListPageJoin2Sum(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoinActivityHaveNoll(SaleOrderInfoVO infoVO);

    List<SaleOrderInfo> getListPageJoinActivityNoNoll(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoinActivityNoNollCheck(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListPageJoinActivityNoNollOnlyPrivate(SaleOrderInfoVO saleOrderInfoVO);

    SaleOrderInfo getListPageJoinSum(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getListSaleOrderInfo(List<Long> inspectionIds);

    List<SaleOrderInfo> getListSaleOrderInfoByOrderIds(List<Long> subOrderIds);

    SaleOrderInfo getModelBy2(SaleOrderInfo saleOrderInfo);

    /**
     * Differs from getModelByApplyNO only in letter case. MyBatis statement ids are
     * case-sensitive, so the two bind to separate statements, and this one takes the apply number
     * string directly.
     */
    List<SaleOrderInfo> getModelByApplyNo(String applyNo);

    List<SaleOrderInfo> getModelByOrderCode(SaleOrderInfo saleOrderInfo);

    List<NotifyOrderInfoBO> getNotifyListByApplyNo(String applyNo);

    List<NotifyOrderInfoBO> getNotifyOrderListByApplyNo(@Param("applyNo") String applyNo, Page<Map<String,Object>> page);

    List<String> getOrderCodesByCondition(SaleOrderInfoVO vo);

    /**
     * Returns the order id as a String, although other methods here treat order ids as Long. The
     * result is null when no row matches.
     */
    String getOrderIdByInspectionId(Long inspectionId);

    List<Long> getOrderIdListByCondition(SaleOrderInfoQueryVO vo);

    List<VerifyPushTaxParamExportOrderBO> getOrderListCheckOrderStatus(List<String> applyNoList);

    String getOrderStatusByInspectionId(Long inspectionId);

    List<Long> getPurchaseNoByCondition(SaleOrderInfoVO vo);

    /**
     * The return type is a boxed Integer, so a query that yields no row returns null instead of
     * failing. Callers that unbox the result should check for null first.
     */
    Integer getSaleMyCount(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getSaleOrderByPurchaserId(SaleOrderInfoVO saleOrderInfoVO);

    List<SaleOrderInfo> getSaleOrderListPage(SaleOrderInfoQueryVO vo, Page<Map<String,Object>> page);

    List<SaleOrderInfo> getSendingTimeOutList(String formatTime);

    List<SaleOrderInfo> getUnReconciliationList(String reconciliationStatus);

    List<SaleOrderInfo> selectCodeAndUserIdByCondition(SaleOrderInfoVO vo);

    List<SaleOrderInfo> selectHangOrder(@Param("hangDays") Long hangDays, @Param("limit") Long limit);

    PayPurchaseOrderSumVO sumPersonSaleOrderInfo(SaleOrderInfoVO saleOrderInfoVO);

    Integer sumSaleOrderByReconciliation(SaleOrderInfoQueryVO vo);

    PayPurchaseOrderSumVO sumSaleOrderInfo(SaleOrderInfoQueryVO vo);

    /**
     * Like the other single-entity updates here, the int result is the number of rows changed, so
     * zero means no row matched the entity's values.
     */
    int updateBillStatusToNoApply(SaleOrderInfo saleOrderInfo);

    int updateOrderPayStatus(SaleOrderInfo saleOrderInfo);

    int updateReconciliationStatus(SaleOrderInfo saleOrderInfo);

    /**
     * Takes the whole value object, so the inspection ids must travel as one of its properties
     * rather than as a separate list argument.
     */
    int updateStatusByInspectionIds(SaleOrderInfoVO saleOrderInfoVO);
}
