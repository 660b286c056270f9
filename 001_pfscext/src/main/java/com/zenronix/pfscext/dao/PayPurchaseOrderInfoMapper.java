/*
 * MyBatis mapper for purchase order rows, keyed by orderId and inspectionId together. Callers read
 * orders by key, by notification number, by external purchase code or by filter objects such as
 * VOs, request BOs and reconciliation conditions. The paged variants add a Page and sometimes an
 * orderBy string. Several batch updates take a list of inspection ids or order ids together with a
 * status string. Write methods return the number of rows affected.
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
 * @Description 采购单信息
 */
@Repository
public interface PayPurchaseOrderInfoMapper {
    /**
     * 插入表
     *
     * @param record
     * @return
     */
    int insert(PayPurchaseOrderInfo record);

    /**
     * 根据orderId和inspectionId删除
     *
     * @param orderId
     * @param inspectionId
     * @return
     */
    int deleteByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * 根据条件删除
     *
     * @param payPurchaseOrderInfo
     * @return
     */
    int deleteBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 根据条件更新
     *
     * @param payPurchaseOrderInfo
     * @return
     */
    int updateBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 选择性更新
     *
     * @param payPurchaseOrderInfo
     * @return
     */
    int updateByPrimaryKeySelective(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 根据orderId与inspectionId来将数据更新为未发送
     *
     * @param payPurchaseOrderInfo
     * @return
     */
    int updateByPKUnsent(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 获取单个对象
     *
     * @param orderId
     * @param inspectionId
     * @return
     */
    PayPurchaseOrderInfo getModelByPrimaryKey(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * 根据条件获取单个对象
     *
     * @param payPurchaseOrderInfo
     * @return
     */
    PayPurchaseOrderInfo getModelBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * The startDateDate argument reaches the statement as startDate, so the SQL must use that
     * name. getListPage takes the same filter and dates plus a Page.
     */
    List<PayPurchaseOrderInfo> getList(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO payPurchaseOrderInfo, @Param("startDate") Date startDateDate,
                                       @Param("endDate") Date endDate, @Param("orderBy") String orderBy);
    List<PayPurchaseOrderInfo> getListPage(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfoVO payPurchaseOrderInfo, @Param("startDate") Date startDateDate,
                                           @Param("endDate") Date endDate, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    /**
     * 查询不包含采购的订单
     *
     * @param vo
     * @return
     */
    List<PayPurchaseOrderInfo> getListPageExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO vo,
                                                          @Param("page") Page<Map<String,Object>> page);

    /**
     * 京东查询不包含采购的订单
     *
     * @param vo
     * @return
     */
    List<PayPurchaseOrderInfo> getListPageExcludePurchaseByJD(@Param("vo") PayPurchaseOrderInfoVO vo);


    /**
     * 不包含采购的订单的合计金额
     *
     * @param vo
     * @return
     */
    PayPurchaseOrderInfo sumUpExcludePurchase(@Param("vo") PayPurchaseOrderInfoVO vo);


    /**
     * Takes primitive longs, so a caller passing a null Long fails with a NullPointerException
     * during unboxing, before any query runs. getModelByPrimaryKey takes boxed Long instead.
     */
    int getCheckByPrimaryKey(@Param("orderId") long orderId, @Param("inspectionId") long inspectionId);

    int getCheckBy(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 根据条件查询列表（无需对象对应cnt）
     *
     * @param notificationNo
     * @param page
     * @return
     */
    List<PayPurchaseOrderInfo> getListPageByNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    /**
     * 根据条件查询列表（对应于联合查询缺陷率的item型列表）
     *
     * @param notificationNo
     * @param page
     * @return
     */
    List<PayPurchaseOrderInfo> getListPageByItemNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    List<PayPurchaseOrderInfo> selectByNotifNo(String notificationNo);

    int updateByReset(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * 账期更新
     * @param payPurchaseOrderInfo
     * @return
     */
    int updateByResetDlzq(PayPurchaseOrderInfo payPurchaseOrderInfo);

    int updateStatus(PayPurchaseOrderInfo payPurchaseOrderInfo);


    /**
     * Binds the record under the name payPurchaseOrderInfo, so the statement reads its fields
     * through that prefix.
     */
    List<PayPurchaseOrderInfo> getListByCondition(@Param("payPurchaseOrderInfo") PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * Takes the VO unwrapped, so the statement reads its properties by bare name. getList, by
     * contrast, binds its VO under payPurchaseOrderInfo.
     */
    List<PayPurchaseOrderInfo> getListExt(PayPurchaseOrderInfoVO payPurchaseOrderInfoVO);

    /**
     * 根据对账id查找相同的供应商数量
     * @param inspectionIds
     * @return
     */
    int getSupplierCountByInspectionId(List<Long> inspectionIds);

    /**
     * 查询未开票订单数量
     *
     * @param inspectionIds
     * @param status
     */
    int getNotAppliedCountByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status") String status);

    /**
     * 批量更新请款状态
     * @param inspectionIds
     * @param status
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status") String status);

    /**
     * 根据对账单id获取获取单据编号
     *
     * @param inspectionId
     * @return
     */
    String getNoficationNoByInspectionId(@Param("inspectionId") Long inspectionId);


    /**
     * 申请发票列表
     * @param req
     * @return
     */
    List<PayPurchaseOrderInfo> getListPageByReq(@Param("req") BusiQryNotificationDetailReqBO req, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     *  对账申请的查询列表
     * @param page
     * @param condition
     * @return
     */
    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo condition, @Param("page") Page<Map<String,Object>> page);



    /**
     * Takes the same condition under the same name as the paged form above, but no Page.
     */
    List<PayPurchaseOrderInfo> getReconclListPage(@Param("condition") ReconciliationReqBo condition);

    /**
     * 对账通知/对账取消
     * @param orderIds
     * @param status
     */
    int updateReconciliation(@Param("orderId") List<String> orderIds,@Param("status") String status);

    /**
     * Binds the id list as Ids, while the other batch updates use list or orderId, so this
     * statement must loop over Ids.
     */
    int updateReconciliationByInspectionIds(@Param("Ids") List<Long> inspectionIds, @Param("status")String status);

    List<PayPurchaseOrderInfo> getListByReconcilition(@Param("condition") QueryReconcilitionOrderVO condition);

    /**
     * Returns one string per matching row for the given version and status.
     */
    List<String> selectByrstatus(@Param("version") Integer version, @Param("status") String status);

    /**
     * 查询订单编码
     * @param vo
     * @return
     */
    List<PayPurchaseOrderInfo> getListByItemNotifNo(PayPurchaseOrderInfoVO vo);

    /**
     * Binds the ids as list and the new value as status, the same names used by
     * updateHandStatusByInspectionIds.
     */
    int updateOrderStatusByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status")String status);

    List<PayPurchaseOrderInfo> getListByVO(PayPurchaseOrderInfoVO payPurchaseOrder);

    /**
     * Returns PayPurchaseOrderInfoDetailBO rather than the table PO, so the statement's result
     * mapping targets that BO.
     */
    List<PayPurchaseOrderInfoDetailBO> getListByNo(@Param("notificationNo") String no);

    int updateByPurchaseOrderCode(PayPurchaseOrderInfo payPurchaseOrderInfo);

    /**
     * Takes no status argument, so whatever this writes is decided by the statement alone.
     */
    int updateStatusByPurchaseOrderId(@Param("orderId") Long orderId);

    /**
     * 按主键修改作废状态
     * @param orderId
     * @return
     */
    int updateStatusByOrderId(@Param("orderId") Long orderId);

    /**
     * Returns one row for an external purchase order code, or null when none matches.
     */
    PayPurchaseOrderInfo selectByExtPurCode(String extPurchaseOrderCode);

    /**
     * Returns a single string, or null when no row matches.
     */
    String selectSupNOByNotion(@Param("notificationNo") String notificationNo);

    /**
     * 按主键查询单号
     * @param orderId
     * @return
     */
    String selectByNotifNoByOrderId(@Param("orderId") Long orderId);
}
