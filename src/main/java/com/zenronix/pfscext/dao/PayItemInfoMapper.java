/*
 * MyBatis mapper for PayItemInfo rows keyed by a Long id. Rows are read and changed by
 * notification number, order id, inspection id or outstock number, with batch insert and update,
 * status changes, reset and refund statements, and a Statis aggregate. Methods with several
 * arguments bind them through @Param names. The rest take a PayItemInfoVO or PayItemInfo whose
 * properties the SQL reads as filters and values.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayItemInfoPO;
import com.zenronix.pfscext.dao.vo.PayItemInfoExt;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PayItemInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayItemInfo record);

    int insertSelective(PayItemInfo record);

    PayItemInfo selectByPrimaryKey(Long id);

    PayItemInfo selectByPrimaryKeyUnsent(Long id);

    List<PayItemInfo> selectByUpdatedNtfNo(String notificationNo);

    int updateByPrimaryKeySelective(PayItemInfo record);

    int updateByBatch(List<PayItemInfo> payItemInfoList);

    int updateByPrimaryKey(PayItemInfo record);

    List<PayItemInfo> selectByNotifNoAndOrderId(@Param("notificationNo")String notificationNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    List<PayItemInfo> selectByNotifNoAndCount(@Param("notificationNo")String notificationNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId, @Param("page") Page page, @Param("combinationQuery")String combinationQuery);

    List<PayItemInfo> selectByNtfNoAndOrderIdAndInspId(@Param("notificationNo")String notificationNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    List<PayItemInfo> selectByOrderId(@Param("orderId") Long orderId);

    List<PayItemInfo> selectBy(PayItemInfoVO payItemInfoVO);

    int deleteBy(PayItemInfo payItemInfo);

    int insertBatch(List<PayItemInfo> payItemInfoList);

    Statis orderStatis(@Param("notificationNo") String notificationNo);

    List<PayItemInfo> selectByNotifNo(String notificationNo);

    /**
     * selectByNotifNo, selectByNotifNo1 and selectByNotifNo2 take the same argument but run
     * different statements, and selectByNotifNo2 maps its rows into PayItemInfoPO instead of
     * PayItemInfo.
     */
    List<PayItemInfo> selectByNotifNo1(String notificationNo);

    int updateByPKUnsent(PayItemInfo payItemInfo);

    int updateByPKSeqUnsent(PayItemInfo payItemInfo);

    List<PayItemInfo> selectByOrderAndInspector(@Param("orderId") Long id, @Param("inspectionId") Long inspectionId);

    /**
     * The primitive int return means MyBatis throws if the statement yields no row, because it
     * cannot return null here; selectByCount behaves the same way.
     */
    int selectCount(PayItemInfoVO payItemInfoVO);

    List<PayItemInfo> selectGroupByOrder(String notificationNo);

    int updateByReset(@Param("orderIdList") List<Long> orderIdList, @Param("inspectionIdList") List<Long> inspectionIdList);

    int updateByResetDlzq(PayItemInfoVO payItemInfoVO);

    int updateForRefund(PayItemInfoVO payItemInfoVO);

    int deleteForRefund(PayItemInfoVO payItemInfoVO);

    int freshSumForRefund(PayItemInfoVO payItemInfoVO);

    /**
     * The inspection ids are bound as list and the new value as status, so the SQL must use those
     * names.
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> inspectionIds,  @Param("status") String status);

    int update(PayItemInfoVO payItemInfoVO);

    List<PayItemInfoExt> selectListByNotificationNo(@Param("notificationNo") String notificationNo);

    List<PayItemInfo> selectByInspectionIds(@Param("inspectionIds") List<Long> inspectionIds);

    int updateStatus(PayItemInfoVO payItemInfoVO);

    List<PayItemInfo> getListByOutStockNo(String outStockNo);

    int updateByOrderCodes(PayItemInfo payItemInfo);

    int updateStatusAndNotifyNoBatch(PayItemInfoVO payItemInfoVO);

    int updateNotifyNoBatch(PayItemInfoVO payItemInfoVO);

    int selectByCount(PayItemInfoVO payItemInfoVO);

    List<PayItemInfoPO> selectByNotifNo2(String notificationNo);

    int updateBackToInit(PayItemInfo record);

    int updateStatusByNotifyNoBatch(PayItemInfo payItemInfo);

    /**
     * Returns one PayItemInfo, so MyBatis fails if the filter matches more than one row and
     * returns null on none.
     */
    PayItemInfo selectAmtByNoti(PayItemInfoVO payItemInfoVO);

    List<PayItemInfo> selectListByNotify(String notificationNo);

    /**
     * 根据订单id集合批量查询
     *
     * @param list
     * @return
     */
    List<PayItemInfo> selectListByOrderIdList(@Param("orderIdList") List<Long> list);
}
