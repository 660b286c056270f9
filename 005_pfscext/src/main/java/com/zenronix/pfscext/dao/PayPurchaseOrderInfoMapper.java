/*
 * Declares the MyBatis data-access operations for purchase order rows, which the key methods
 * identify by the pair orderId and inspectionId. Spring registers the interface as a repository
 * bean, and MyBatis binds each method to the mapped statement that has the same name. Paged
 * queries take a Page bound under the name page, and some also take an orderBy string. Status and
 * reconciliation updates act on a whole list of ids in one call. Reads that return a single object
 * must match at most one row, or MyBatis throws.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 采购订单表
 */
@Repository
public interface PayPurchaseOrderInfoMapper {
    /**
     * 将对象插入数据库，保存所有字段
     *
     * @param record
     * @return
     */
    int insert(PayPurchaseOrderInfo record);

    /**
     * 根据主键删除记录
     *
     * @param orderId,inspectionId
     * @return
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * 根据其它条件删除 多个时候用 收款方账号--业务传过来的验收单号及收款方账号确定唯一主键信息
     *
     * @param record
     * @return
     */
    int deleteBy(PayPurchaseOrderInfo record);

    /**
     * 修改其它字段 以及 付款金额版本号 收款方账号
     * @param record
     * @return
     */
    int updateBy(PayPurchaseOrderInfo record);

    /**
     * 更新数据库中的记录，其中对象中的字段值不为null时，数据库中相应字段才被更新
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PayPurchaseOrderInfo record);

    /**
     * 根据主键更新不为null的字段
     *
     * @param record
     * @return
     */
    int updateByPKUnsent(PayPurchaseOrderInfo record);

    /**
     * 根据主键返回一个对象
     *
     * @param orderId,inspectionId
     * @return
     */
    PayPurchaseOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * MyBatis returns null when nothing matches and throws if more than one row comes back, so the
     * fields set on record must narrow the match to a single order.
     */
    PayPurchaseOrderInfo getModelBy(PayPurchaseOrderInfo record);

    /**
     * The VO is bound as payPurchaseOrderInfo, so the statement reads its fields as
     * payPurchaseOrderInfo.field. startDate and endDate are passed beside the VO, not inside it.
     */
    List<PayPurchaseOrderInfo> getList(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO recordVo,
                                       @Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("orderBy") String orderBy);

    List<PayPurchaseOrderInfo> getListPage(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO recordVo,
                                           @Param("startDate") Date startDate, @Param("endDate") Date endDate, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * Here the filter is bound as vo, not payPurchaseOrderInfo, so this statement and
     * sumUpExcludePurchase both read it as vo.field.
     */
    List<PayPurchaseOrderInfo> getListPageExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO vo, @Param("page") Page<Map<String, Object>> page);

    /**
     * Single-row result that takes the same vo filter as getListPageExcludePurchase, so one filter
     * object can serve both calls.
     */
    PayPurchaseOrderInfo sumUpExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO vo);

    /**
     * Takes primitive longs, unlike getModelByPrimaryKey. Passing a null Long unboxes and throws a
     * NullPointerException before any query runs.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    int getCheckBy(PayPurchaseOrderInfo record);

    List<PayPurchaseOrderInfo> getListPageByNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * Binds notificationNo, page and orderBy exactly as getListPageByNotifNo does. The two differ
     * only in the statement each method name selects.
     */
    List<PayPurchaseOrderInfo> getListPageByItemNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    List<PayPurchaseOrderInfo> selectByNotifNo(String notificationNo);

    /**
     * 逻辑删除东莞结算中心项目下的订单
     *
     * @param record
     * @return
     */
    int updateByReset(PayPurchaseOrderInfo record);

    /**
     * 逻辑删除东莞结算中心项目下的订单
     *
     * @param vo
     * @return
     */
    int updateByResetDlzq(PayPurchaseOrderInfo vo);

    /**
     * Returns the affected row count; zero means nothing was updated.
     */
    int updateStatus(PayPurchaseOrderInfo record);

    /**
     * 根据条件，维度例如（供应商），查找列表
     *
     * @param record
     * @return
     */
    List<PayPurchaseOrderInfo> getListByCondition(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfo record);

    List<PayPurchaseOrderInfo> getListExt(PayPurchaseOrderInfoVO vo);

    /**
     * 根据订单id往上找到验收单id查找到除个人和无销售合同外的供应商id个数
     *
     * @param orderIds
     * @return
     */
    int getSupplierCountByInspectionId(List<Long> orderIds);

    /**
     * The id list is bound as list and the status code as status. The Java parameter name
     * inspectionId is not seen by the mapping.
     */
    int getNotAppliedCountByInspectionIds(@Param("list") List<Long> inspectionId, @Param("status") String notificationStatus);

    /**
     * 新增订单信息的时候更新本次新增的数据
     *
     * @param inspectionId
     * @param notificationStatus
     * @return
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> inspectionId, @Param("status") String notificationStatus);

    /**
     * Returns null when no row matches, and MyBatis throws if several rows match instead of
     * picking one.
     */
    String getNoficationNoByInspectionId(@Param("inspectionId") Long inspectionId);

    /**
     * The request BO is bound as req, so the statement reads its fields as req.field.
     */
    List<PayPurchaseOrderInfo> getListPageByReq(@Param("req") BusiQryNotificationDetailReqBO req, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * This overload and the next share the statement id getReconclListPage, because MyBatis looks
     * statements up by method name only. Only this one binds page.
     */
    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo reconciliationReqBo,
                                                  @Param("page") Page<Map<String, Object>> page);

    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo reconciliationReqBo);

    List<PayPurchaseOrderInfo> getReconclHis(@Param("condition") ReconciliationReqBo reconciliationReqBo);

    /**
     * The order id list is bound under the singular name orderId and the new value under status.
     * The int is the number of rows changed.
     */
    int updateReconciliation(@Param("orderId") List<Long> orderId, @Param("status") String status);

    /**
     * The list key here is Ids with a capital I. MyBatis names are case-sensitive, so the
     * statement must use exactly that.
     */
    int updateReconciliationByInspectionIds(@Param("Ids") List<Long> inspectionId, @Param("status") String status);

    List<PayPurchaseOrderInfo> getListByReconcilition(@Param("condition") QueryReconcilitionOrderVO vo);

    /**
     * Returns only ids for a version and status pair, and an empty list when nothing matches.
     */
    List<Long> selectByrstatus(@Param("version")Integer version,@Param("status") String status);

    List<PayPurchaseOrderInfo> getListByItemNotifNo(PayPurchaseOrderInfoVO po1);

    /**
     * Uses the same list and status binding as updateHandStatusByInspectionIds.
     */
    int updateOrderStatusByInspectionIds(@Param("list") List<Long> inspectionId, @Param("status") String status);

    List<PayPurchaseOrderInfo> getListByVO(PayPurchaseOrderInfoVO updatevo);

    /**
     * Maps results straight onto API-layer detail BOs, not onto PayPurchaseOrderInfo rows.
     */
    List<PayPurchaseOrderInfoDetailBO> getListByNo(@Param("notificationNo") String notificationNo);

    int updateByPurchaseOrderCode(PayPurchaseOrderInfo info);
}
