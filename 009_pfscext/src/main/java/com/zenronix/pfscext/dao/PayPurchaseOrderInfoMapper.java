/*
 * Declares MyBatis mapper operations on purchase-order payment rows. The signatures key these rows
 * by the pair orderId and inspectionId, or by notification number, purchase order code or lists of
 * inspection ids. Reads return single models, counts or lists, filtered by date window, sort
 * string, reconciliation condition or payable request, and several take a Page. Writes reset,
 * restate or reconcile rows through criteria objects or id lists. Parameters are bound by their
 * @Param names; a method with one unannotated object exposes that object's properties directly.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayableDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayablesReqBo;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.busi.bo.QryPayPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PayPurchaseOrderInfoMapper {

    int insert(PayPurchaseOrderInfo po);

    /**
     * Deletion is keyed by the pair orderId and inspectionId, both bound under those names, so
     * callers must supply both values.
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * Returns a list rather than one row, so a request can yield zero, one or several records
     * without MyBatis throwing.
     */
    List<PayPurchaseOrderInfo> selectByPrimaryKey(@Param("reqBO") QryPayPurchaseOrderDetailInfoReqBO reqBO);

    int deleteBy(PayPurchaseOrderInfo po);

    int updateBy(PayPurchaseOrderInfo po);

    int updateByPrimaryKeySelective(PayPurchaseOrderInfo po);

    int updateByPKUnsent(PayPurchaseOrderInfo paySeqRuleUnsent);

    /**
     * Single-row read on the same id pair; no match gives null, and several matches make MyBatis
     * throw TooManyResultsException.
     */
    PayPurchaseOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId,
                                              @Param("inspectionId") Long inspectionId);

    PayPurchaseOrderInfo getModelBy(PayPurchaseOrderInfo po);

    /**
     * The criteria object is bound as payPurchaseOrderInfo, so the statement reaches its fields
     * through that prefix; startDate, endDate and orderBy travel as separate values.
     */
    List<PayPurchaseOrderInfo> getList(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO po,
                                       @Param("startDate") Date startDate,
                                       @Param("endDate") Date endDate,
                                       @Param("orderBy") String orderBy);

    List<PayPurchaseOrderInfo> getListPage(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO purchaseOrderInfo,
                                           @Param("startDate") Date startDate,
                                           @Param("endDate") Date endDate,
                                           @Param("page") Page<Map<String, Object>> page,
                                           @Param("orderBy") String orderBy);

    /**
     * Here the criteria object is bound as vo rather than payPurchaseOrderInfo, so this method and
     * the next two use a different prefix from getList and getListPage.
     */
    List<PayPurchaseOrderInfo> getListPageExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO purchaseOrderInfo,
                                                          @Param("page") Page<Map<String, Object>> page);

    List<PayPurchaseOrderInfo> getListPageExcludePurchaseByJD(@Param("vo") PayPurchaseOrderInfoVO purchaseOrderInfo);

    /**
     * Returns one aggregate record built from the vo criteria; a result with more than one row
     * makes MyBatis throw.
     */
    PayPurchaseOrderInfo sumUpExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO purchaseOrderInfo);

    /**
     * Both ids are primitive long, so a caller passing a null Long gets a NullPointerException
     * from unboxing before the query runs.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    int getCheckBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    List<PayPurchaseOrderInfo> getListPageByNotifNo(@Param("notificationNo") String notificationNo,
                                                    @Param("page") Page<Map<String, Object>> page,
                                                    @Param("orderBy") String orderBy);

    List<PayPurchaseOrderInfo> getListPageByItemNotifNo(@Param("notificationNo") String notificationNo,
                                                        @Param("page") Page<Map<String, Object>> page,
                                                        @Param("orderBy") String orderBy);

    List<PayPurchaseOrderInfo> selectByNotifNo(String notificationNo);

    int updateByReset(PayPurchaseOrderInfo req);

    int updateByResetDlzq(PayPurchaseOrderInfo req);

    int updateStatus(PayPurchaseOrderInfo req);

    List<PayPurchaseOrderInfo> getListByCondition(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfo purchaseOrderInfo);

    List<PayPurchaseOrderInfo> getListExt(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    int getSupplierCountByInspectionId(List<Long> inspectionIds);

    int getNotAppliedCountByInspectionIds(@Param("list") List<Long> ids,@Param("status") String status);
    /**
     * 根据验收单id修改信息
     *
     * @param inspectionIds 入参
     * @return 响应
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status") String status);

    /**
     * Returns a single String; with no match it is null, and more than one row makes MyBatis
     * throw.
     */
    String getNoficationNoByInspectionId(@Param("inspectionId") Long inspectionId);

    List<PayPurchaseOrderInfo> getListPageByReq(@Param("req") BusiQryNotificationDetailReqBO req,
                                                @Param("page") Page<Map<String, Object>> page,
                                                @Param("orderBy") String orderBy);

    /**
     * Two overloads share the name getReconclListPage. MyBatis keys mapped statements by method
     * name, so both resolve to the same statement; this one passes a page and the other does not.
     */
    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo condition,
                                                  @Param("page") Page<Map<String, Object>> page);

    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo condition);

    /**
     * The list of purchase order codes is bound under the key orderId, not its Java name, so the
     * statement must refer to orderId.
     */
    int updateReconciliation(@Param("orderId") List<String> purchaseOrderCode,
                             @Param("status") String status);

    /**
     * Inspection ids are bound under the key Ids, with a capital I, which the statement must match
     * exactly.
     */
    int updateReconciliationByInspectionIds(@Param("Ids") List<Long> inspectionIds,
                                            @Param("status") String status);

    List<PayPurchaseOrderInfo> getListByReconcilition(@Param("condition") QueryReconcilitionOrderVO condition);

    /**
     * Takes an Integer version and a String status, and returns one String per result row.
     */
    List<String> selectByrstatus(@Param("version") Integer version,
                                 @Param("status") String status);

    List<PayPurchaseOrderInfo> getListByItemNotifNo(PayPurchaseOrderInfoVO payPurchaseOrderInfo);

    int updateOrderStatusByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status") String status);

    List<PayPurchaseOrderInfo> getListByVO(PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    List<PayPurchaseOrderInfoDetailBO> getListByNo(@Param("notificationNo") String notificationNo);

    List<PayPurchaseOrderInfo> getListByPayable(FscQryPurchaseOrderListByPayableDetailReqBo reqBo);

    /**
     * Unlike getListByPayable, this request is bound as reqBo, so the statement reaches its
     * properties through that prefix.
     */
    List<PayPurchaseOrderInfo> getListByPayables(@Param("reqBo") FscQryPurchaseOrderListByPayablesReqBo reqBo);

    int updateByPurchaseOrderCode(PayPurchaseOrderInfo purchaseOrderInfo);
    /**
     * 根据采购订单信息
     *
     * @param purchaseOrderCode
     */
    List<PayPurchaseOrderInfo> selectByPurchaseOrderCode(@Param("purchaseOrderCode") String purchaseOrderCode);

    /**
     * 根据orderId更新信息
     *
     * @param payPurchaseOrderInfo
     */
    int updatePayStatusByOrderId(PayPurchaseOrderInfo payPurchaseOrderInfo);
    /**
     * 根据orderId查询
     */
    List<PayPurchaseOrderInfo> selectByOrderId(Long orderId);
    /**
     * 按通知单号集合查询
     */
    List<PayPurchaseOrderInfo> selectByNotifNoBatch(@Param("notificationNos") List<String> notificationNos);
    /**
     * 按通知单集合查询
     */
    List<PayPurchaseOrderInfo> selectByNotifNoList(@Param("notificationNos") List<String> notificationNoS);
    /**
     * Returns a boxed Integer, so no matching row yields null, and callers must check for it
     * before unboxing.
     */
    Integer selectLeastDaysByNotificationNo(@Param("notificationNo") String notificationNo);
}
