/*
 * Declares the MyBatis operations on purchase-sale order records (PayPurchaseOrderInfo): inserts,
 * single and batch updates, filtered and paged reads, and summary queries. MyBatis binds each
 * method by name to a mapped SQL statement, so the interface fixes only argument names (through
 * @Param) and result shapes. Several methods take the pair orderId and inspectionId as a key.
 * Others filter by notification number, order codes, inspection id lists, or a VO or request
 * object. The interface keeps no state and needs no call order.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoExtendPO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfoZm;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoZmVO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListRspBO;

/**
 * @Description:PAY_PURCHASE_ORDER_INFODAO
 */
@Repository
public interface PayPurchaseOrderInfoMapper{


    /**
     * For an insert, update or delete statement MyBatis returns the number of rows affected, so
     * the int from this and the other writes here is a row count that callers can test for zero.
     */
    int insert(PayPurchaseOrderInfo record);

    /**
     * The two key parts are separate boxed Long arguments that the statement reads as orderId and
     * inspectionId, so either can be passed as null.
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId,
                           @Param("inspectionId") Long inspectionId);

    int deleteBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    int updateBy(PayPurchaseOrderInfo record);

    int updateByPrimaryKeySelective(PayPurchaseOrderInfo record);

    int updateBySaleCodes(PayPurchaseOrderInfo record);

    int updateByPKUnsent(PayPurchaseOrderInfo record);

    /**
     * Single-object result: MyBatis returns null when no row matches and throws
     * TooManyResultsException when more than one does.
     */
    PayPurchaseOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId,
                                              @Param("inspectionId") Long inspectionId);

    /**
     * Same single-row rule as getModelByPrimaryKey, so the fields set on the argument must narrow
     * the match to at most one row.
     */
    PayPurchaseOrderInfo getModelBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    List<PayPurchaseOrderInfo> getList(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO payPurchaseOrderInfo, @Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("orderBy") String orderBy);

    /**
     * Takes the same filter, date range and ordering as getList, with a page object added under
     * the name page.
     */
    List<PayPurchaseOrderInfo> getListPage(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO payPurchaseOrderInfo, @Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * Binds the filter as vo rather than payPurchaseOrderInfo, so the statement reads vo.<field>.
     * getExceptionExportOrder, getListPageExcludePurchaseByJD and sumUpExcludePurchase use the
     * same vo prefix.
     */
    List<PayPurchaseOrderInfo> getListPageExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO payPurchaseOrderInfoVO, @Param("page") Page<Map<String, Object>> page);

    List<PayPurchaseOrderInfo> getExceptionExportOrder(@Param("vo") PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    List<PayPurchaseOrderInfo> getListPageExcludePurchaseByJD(@Param("vo") PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    /**
     * Returns a single PayPurchaseOrderInfo, so the statement must yield at most one row or
     * MyBatis throws; no row gives null.
     */
    PayPurchaseOrderInfo sumUpExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    /**
     * Unlike deleteByPrimaryKey, the key parts are primitive long, so null cannot be passed. The
     * int result cannot be null either: MyBatis throws rather than return null into a primitive.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId,
                             @Param("inspectionId") long inspectionId);

    int getCheckBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * Filters by a bare notification number bound as notificationNo. getListPageByItemNotifNo
     * takes the identical three arguments.
     */
    List<PayPurchaseOrderInfo> getListPageByNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
    List<PayPurchaseOrderInfo> getListByNotificationNo(PayPurchaseOrderInfo payPurchaseOrderInfo);
    List<PayPurchaseOrderInfo> getListPageByItemNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
    List<PayPurchaseOrderInfo> selectByNotifNo(String notificationNo);

    /**
     * @return
     * @Description:重置增值税普票, 采销单, 以及对账单状态
     */
    int updateByReset(@Param("orderIdList") List<Long> orderIdList, @Param("inspectionIdList") List<Long> inspectionIdList);

    /**
     * @return
     * @Description: 重置调拨直配单状态
     */
    int updateByResetDlzq(PayPurchaseOrderInfo payPurchaseOrderInfo);

    int updateStatus(PayPurchaseOrderInfo object);

    /**
     * The Java name is orderInfo, but the statement must use the annotation name
     * payPurchaseOrderInfo.
     */
    List<PayPurchaseOrderInfo> getListByCondition(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfo orderInfo);

    List<PayPurchaseOrderInfo> getListExt(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    int getSupplierCountByInspectionId(List<Long> inspectionIdList);

    /**
     * @return
     * @Description 根据检验单号，判断是否存在未申请付款(待申请)的订单
     */
    int getNotAppliedCountByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status") String status);

    /**
     * Both arguments are annotated, so the statement iterates list and reads status.
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> noPaymentList, @Param("status") String status);

    String getNoficationNoByInspectionId(@Param("inspectionId") Long inspectionId);

    /**
     * The request is bound as req, so its fields are read as req.<field>.
     * getRejectOrderListPageByNotificationNo binds its request the same way.
     */
    List<PayPurchaseOrderInfo> getListPageByReq(@Param("req") BusiQryNotificationDetailReqBO reqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
    /**
     * 查询待对账的采销单
     *
     * @param vo
     * @param page
     * @return 采销单列表
     */
    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo vo , @Param("page") Page<Map<String, Object>> page);
    
    /**
     * 查询待对账的采销单
     *
     * @param vo
     * @return 采销单列表
     */
    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo vo );
    /**
     * Order ids here are Strings under the name orderId. updateReconciliationByInspectionIds
     * instead takes Long ids under the name Ids; both pass a status string.
     */
    int updateReconciliation(@Param("orderId")List<String> orderId,@Param("status")String status);

    int updateReconciliationByInspectionIds(@Param("Ids")List<Long> Ids,@Param("status")String status);


    List<PayPurchaseOrderInfo> getListByReconcilition(@Param("condition") QueryReconcilitionOrderVO vo  );


    /**
     * 根据采销单的对账状态、试点标识查询采销单
     * @param version 试点标识
     * @param status 对账状态
     * @return
     */
    List<String> selectByrstatus(@Param("version") Integer version,@Param("status") String status);

    List<PayPurchaseOrderInfo> getListByItemNotifNo(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    /**
     * 根据检验单id,修改采销单状态
     *
     * @param noPaymentList 检验单列表
     */
    int updateOrderStatusByInspectionIds(@Param("list") List<Long> noPaymentList, @Param("status") String status);

    List<PayPurchaseOrderInfo> getListByVO(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    List<PayPurchaseOrderInfoDetailBO> getListByNo(@Param("notificationNo") String notificationNo);
    /**
     * 通过采购单号修改
     * @param payPurchaseOrderInfo
     * @return
     */
    int updateByPurchaseOrderCode(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 通过采购单号查询采销单
     * @param
     * @return
     */
    List<PayPurchaseOrderInfo> selectByPurchaseOrderCode(@Param("purchaseOrderCode")String purchaseOrderCode);

    List<PayPurchaseOrderInfo> selectByOrderId(Long orderId);

    /**
     * limit is a boxed Long and supplierIds a List, so either may arrive as null.
     * getListByFirmCreateTimeNew adds four more filters to these three.
     */
    List<SaleOrderInfo> getListByFirmCreateTime(@Param("limit") Long limit, @Param("supplierIds") List<Long> supplierIds,@Param("orderDate")Date orderDate);

    List<SaleOrderInfo> getListByFirmCreateTimeTest(@Param("purchaseOrderCode") String purchaseOrderCode);

    int updateByCancel(PayPurchaseOrderInfo saleOrderInfo);

    List<PayPurchaseOrderInfo> selectHangOrder(@Param("days")Long days,@Param("limit")Long limit);

    List<PayPurchaseOrderInfo> getListExtException(PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    int updateStatusAndNotifyNoBatch(PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    /**
     * limit is a boxed Integer. The supplier list is named shieldSupplierCodes in Java but
     * shieldSupplier in the statement.
     */
    List<PayPurchaseOrderInfo> getNeedToReconcileOrders(@Param("limit") Integer limit, @Param("orderIds") List<Long> orderIds, @Param("shieldSupplier") List<Long> shieldSupplierCodes);

    /**
     * The whole list goes to one mapped statement under the name updateReconcililitionOrders.
     */
    int updateReconciliationBatch(@Param("updateReconcililitionOrders") List<PayPurchaseOrderInfo> updateReconcililitionOrders);

    int selectByOrderIds(@Param("condition") List<QueryPayPurchaseOrderInfoReqBO> condition);


    int getAvailableNotiOrder(PayPurchaseOrderInfo inInfo);

    /**
     * 根据订单编号查询采销单
     * @param orderCodes 订单编号
     * @return java.util.List<com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo>
     */
    List<PayPurchaseOrderInfo> getListByOrderCodes(@Param("orderCodes") List<String> orderCodes);

    List<Long> getIdsByOrderCodes(@Param("orderCodes") List<String> orderCodes);

    List<Long> getIdsByNotiNo(String notificationNo);
    List<Long> getInspectionIdListByCondition(PayPurchaseOrderInfoVO vo);
    List<PayPurchaseOrderInfoVO> getListByCondition2(PayPurchaseOrderInfoVO vo);
    int updateStatusBatchByOrderIds(PayPurchaseOrderInfoVO vo);

    List<PayPurchaseOrderInfo> getPurchaseOrderListPage(@Param("vo") PayPurchaseOrderInfoVO vo ,@Param("page") Page<Map<String, Object>> page);

    /**
     * Primitive int result, so the statement must always yield a value.
     * sumPurchaseOrderByReconciliation returns Integer and can come back null.
     */
    int getPurchaseChCount(PayPurchaseOrderInfoVO vo );

    Integer sumPurchaseOrderByReconciliation(PayPurchaseOrderInfoVO vo );

    List<PayPurchaseOrderInfo> getListPurchaseOrderInfo(@Param("inspectionIds") List<Long> inspectionIds);
    
    int updateStatusBatchByNoti(PayPurchaseOrderInfoVO vo);
    
    /**
     * The summary object is built from one row, so more than one row throws; the filter is bound
     * as vo.
     */
    PayPurchaseOrderSumVO sumPurchaseOrderInfo(@Param("vo") PayPurchaseOrderInfoVO req);

    List<PayPurchaseOrderInfo> getRejectOrderListPageByNotificationNo(@Param("req") BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    int updateFailResult(PayPurchaseOrderInfoVO vo);
    
    List<PayPurchaseOrderInfoVO> getRedundantOrderListByCondition(PayPurchaseOrderInfoVO param);

    int getCountByCondition(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    List<Long> getPurchaseNoByCondition(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    List<String> getOrderCodesByCondition(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    List<PayPurchaseOrderInfo> selectCodeAndUserByCondition(PayPurchaseOrderInfoVO param);

    /**
     * All seven arguments are annotated. limit, purchaseNo and invoiceDay are boxed and may be
     * null, and the single purchaseNo and the list purchaseNos are both passed.
     */
    List<SaleOrderInfo> getListByFirmCreateTimeNew(@Param("limit") Long limit,@Param("supplierIds")  List<Long> supplierIds,@Param("orderDate") Date orderDate,@Param("purchaseNo") Long purchaseNo,@Param("invoiceDay") Integer invoiceDay,@Param("purchaseNos") List<Long> purchaseNos,@Param("noAgreeOrderCategory") String noAgreeOrderCategory);

   /**
     * 查询个人采购单
    */
    List<PayPurchaseOrderInfo> getPurchaseOrderListEmployeePage(@Param("vo") PayPurchaseOrderInfoVO vo , @Param("page") Page<Map<String, Object>> page);

    /**
     * 查询个人采购单合计
     * @param req
     * @return
     */
    PayPurchaseOrderSumVO sumPurchaseOrderEmployeeInfo(@Param("vo") PayPurchaseOrderInfoVO req);

    /**
     * 查询个人采购单根据对账状态
     * @param vo
     * @return
     */
    Integer sumPurchaseOrderEmployeeByReconciliation(PayPurchaseOrderInfoVO vo);
    /**
     * 查询个人采购单根据消息表状态
     * @param vo
     * @return
     */
    Integer getPurchaseEmployeeCount(PayPurchaseOrderInfoVO vo);

    /**
     * @Description 根据订单id集合查询
     * @param inspectionIdList 订单id集合
     * @return List<PayPurchaseOrderInfo>
    **/
    List<PayPurchaseOrderInfo> getListByInspectionIdList(@Param("inspectionIdList") List<Long> inspectionIdList);

    /**
     * @Description 查询送货签收超时的采销单
     * @param applyDate 申请时间
     * @return List<PayPurchaseOrderInfo>
    **/
    List<PayPurchaseOrderInfo> getSendingTimeOutList(@Param("applyDate") String applyDate);

    /**
     * @Description 订单查询
     * @param payPurchaseOrderInfoExtendPO 参数
     * @return List<PayPurchaseOrderInfoExtendPO>
    **/
    List<PayPurchaseOrderInfoExtendPO> getListNew(PayPurchaseOrderInfoExtendPO payPurchaseOrderInfoExtendPO);

    List<PayPurchaseOrderInfo> getListByPayable(FscQryPurchaseOrderListByPayableDetailReqBo reqBo);

    /**
     * 按通知单号集合查询
     */
    List<PayPurchaseOrderInfo> selectByNotifNoBatch(@Param("notificationNos") List<String> notificationNos);

    /**
     * 按通知单集合查询
     */
    List<PayPurchaseOrderInfo> selectByNotifNoList(@Param("notificationNos") List<String> notificationNoS);

    /**
     * Returns a list, filtered by the request object bound as reqBO.
     */
    List<PayPurchaseOrderInfo> selectByPrimaryKey(@Param("reqBO") QryPayPurchaseOrderDetailInfoReqBO reqBO);

    String selectSupNOByNotion(@Param("notificationNo") String notificationNo);

    /**
     * 根据orderId更新信息
     *
     * @param payPurchaseOrderInfo
     */
    int updatePayStatusByOrderId(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * A lone String with a primitive int result, so a select that yields no row makes MyBatis
     * throw instead of returning zero.
     */
    int getCheck1ByPrimaryKey(String reconciliationCode);

    List<PayPurchaseOrderInfo> getListPageExcludePurchaseZm(PayPurchaseOrderInfoVO vo, Page<Map<String,Object>> page);

    /**
     * Same unannotated two-argument shape as getListPageExcludePurchaseZm, returning the Zm record
     * type.
     */
    List<PayPurchaseOrderInfoZm> getListPageNotReconciliationZm(PayPurchaseOrderInfoZmVO vo, Page<Map<String,Object>> page);

    List<PayPurchaseOrderInfo> getNewListExt(QryNotificationAmtReqBO qryNotificationAmtReqBO);

    int getNum(@Param("status") String status, @Param("reconciliationCode") String reconciliationCode);

    PayPurchaseOrderInfoZm getReconciliationZmByOrderId(String orderId);

    QueryNotiRqeconciliationListRspBO sumAmt(PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    /**
     * The annotation spells reconcilitionCode, and the statement must use that exact spelling.
     */
    int updateReconciliationCodeByOrderCode(@Param("orderId") Long orderId, @Param("reconcilitionCode") String reconcilitionCode);
}
