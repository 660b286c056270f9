/*
 * Declares MyBatis mapper operations for PayItemInfo rows, read and changed by key, notification
 * number, order id and inspection id. It also offers a batch insert, refund-related updates and a
 * statistics query that returns a Statis. Inputs arrive either as individual @Param-named values
 * or as a PayItemInfoVO criteria object. Results come back as PayItemInfo, PayItemInfoExt or
 * Statis objects, and no state is kept between calls.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PayItemInfo;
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

    /**
     * 查询申请未发送的 结果集,(不包括,申请已发送,详细一个或多次结果)
     *
     * @param seq
     * @return
     */
    PayItemInfo selectByPrimaryKeyUnsent(Long seq);

    /**
     * A single unannotated String can be referenced by any name inside the statement, since
     * MyBatis binds it as the sole value.
     */
    List<PayItemInfo> selectByUpdatedNtfNo(String notificationNo);

    int updateByPrimaryKeySelective(PayItemInfo record);

    int updateByPrimaryKey(PayItemInfo record);

    //查询 同一通知单 同一订单信息 同一验收单的 支付单详情
    List<PayItemInfo> selectByNotifNoAndOrderId(@Param("notificationNo") String notificationNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    // 查询mall同步过来的支付信息
    List<PayItemInfo> selectByNtfNoAndOrderIdAndInspId(@Param("notificationNo") String notificationNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    List<PayItemInfo> selectByOrderId(@Param("orderId") Long orderId);

    List<PayItemInfo> selectBy(PayItemInfoVO po);

    int deleteBy(PayItemInfo po);

    /**
     * The list is unannotated, so MyBatis exposes it to the statement under its default names,
     * list and collection.
     */
    int insertBatch(List<PayItemInfo> items);

    /**
     * Returns one Statis, so no row gives null and several rows make MyBatis throw
     * TooManyResultsException.
     */
    Statis orderStatis(@Param("notificationNo") String notificationNo);

    List<PayItemInfo> selectByNotifNo(String notificationNo);

    int updateByPKUnsent(PayItemInfo po);

    /**
     * 保存支付申请支付信息,0代表未提交,不可以编辑
     **/
    int updateByPKSeqUnsent(PayItemInfo po);

    /**
     * 根据订单id 或者 验收单id 查询 支付信息(不包含生成裕惠易的)
     **/
    List<PayItemInfo> selectByOrderAndInspector(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * The result is a primitive int, so if the statement yielded null, MyBatis would throw instead
     * of returning zero.
     */
    int selectCount(PayItemInfoVO param);
    public List<PayItemInfo> selectGroupByOrder(String notificationNo);
    public int updateByReset(PayItemInfo po);
    public int updateByResetDlzq(PayItemInfoVO po);


    public int updateForRefund(PayItemInfoVO po);

    public int deleteForRefund(PayItemInfoVO po);

    public int freshSumForRefund(PayItemInfoVO po);

    /**
     * 根据验收单id修改信息
     *
     * @param inspectionIds 入参
     * @return 响应
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> inspectionIds, @Param("status") String status);

    int update(PayItemInfoVO o);

    List<PayItemInfoExt> selectListByNotificationNo(@Param("notificationNo") String notificationNo);

    /**
     * 根据订单id集合批量查询
     *
     * @param list
     * @return
     */
    List<PayItemInfo> selectListByOrderIdList(@Param("orderIdList") List<Long> list);
}
