package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoExt;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 通知书附表信息
 */
@Repository
public interface PayItemInfoMapper {
    /**
     * 根据主键删除记录
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 将对象插数据库，保存所有字段
     *
     * @param record
     * @return
     */
    int insert(PayItemInfo record);

    /**
     * 选取不为null的值插入数据库
     *
     * @param record
     * @return
     */
    int insertSelective(PayItemInfo record);

    /**
     * 根据主键查询
     *
     * @param id
     * @return
     */
    PayItemInfo selectByPrimaryKey(Long id);

    /**
     * 根据主键查询未被删除的记录
     *
     * @param id
     * @return
     */
    PayItemInfo selectByPrimaryKeyUnsent(Long id);

    /**
     * 获取通知书下待发送的附表信息
     *
     * @param ntfNo
     * @return
     */
    List<PayItemInfo> selectByUpdatedNtfNo(String ntfNo);

    /**
     * 根据通知单编号、订单ID、明细ID更新非null的值
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(PayItemInfo record);

    /**
     * 根据通知单编号、订单ID、明细ID全部更新所有字段，包含null值
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(PayItemInfo record);

    /**
     * 根据条件查询附表记录
     *
     * @param notificationNo
     * @param orderId
     * @param inspectionId
     * @return
     */
    List<PayItemInfo> selectByNotifNoAndOrderId(@Param("notificationNo") String notificationNo,
                                                @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * Takes the same three named parameters as selectByNotifNoAndOrderId but is a separate
     * statement, so the two may filter differently. Check both mappings before swapping one for
     * the other.
     */
    List<PayItemInfo> selectByNtfNoAndOrderIdAndInspId(@Param("notificationNo") String notificationNo,
                                                       @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * 根据订单编号查询附表信息
     *
     * @param orderId
     * @return
     */
    List<PayItemInfo> selectByOrderId(@Param("orderId") Long orderId);

    /**
     * 根据通知单编号、订单编号查询附表记录
     *
     * @param vo
     * @return
     */
    List<PayItemInfo> selectBy(PayItemInfoVO vo);

    /**
     * 根据条件删除附表信息
     *
     * @param po
     * @return
     */
    int deleteBy(PayItemInfo po);

    /**
     * 批量插入
     *
     * @param record
     * @return
     */
    int insertBatch(List<PayItemInfo> record);

    /**
     * 已订单为维度进行汇总订单附表信息
     *
     * @param notificationNo
     * @return
     */
    Statis orderStatis(@Param("notificationNo") String notificationNo);

    /**
     * 根据通知书编号获取本通知下的所有订单信息
     *
     * @param notificationNo
     * @return
     */
    List<PayItemInfo> selectByNotifNo(String notificationNo);

    /**
     * 根据主键更新未被删除的记录
     *
     * @param po
     * @return
     */
    int updateByPKUnsent(PayItemInfo po);

    /**
     * A distinct statement from updateByPKUnsent. The return value is the number of rows changed,
     * and 0 when the key matched nothing.
     */
    int updateByPKSeqUnsent(PayItemInfo po);

    /**
     * Keyed by order and inspection id alone; no notification number is passed.
     */
    List<PayItemInfo> selectByOrderAndInspector(@Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    /**
     * Primitive int return, so the statement must produce a row. A null result makes MyBatis throw
     * instead of returning 0.
     */
    int selectCount(PayItemInfoVO payItemInfoVO);

    /**
     * 按订单汇总
     *
     * @return
     */
    List<PayItemInfo> selectGroupByOrder(String ntfNo);

    /**
     * 逻辑删除所有项目下的
     *
     * @param record
     * @return
     */
    int updateByReset(PayItemInfo record);

    /**
     * 东莞逻辑删除所有项目下的数据 根据项目id和订单id
     *
     * @param recordVo
     * @return
     */
    int updateByResetDlzq(PayItemInfoVO recordVo);

    /**
     * 结算单录入退款，更新订单表数据
     */
    int updateForRefund(PayItemInfoVO recordVo);

    /**
     * Takes the same VO as updateForRefund. The return value is the number of rows removed.
     */
    int deleteForRefund(PayItemInfoVO recordVo);

    /**
     * 刷新汇总字段
     *
     * @param whereVo
     * @return
     */
    int freshSumForRefund(PayItemInfoVO whereVo);

    /**
     * 更新订单表通知书状态
     *
     * @param notificationIds
     * @param notificationStatus
     * @return
     */
    int updateHandStatusByInspectionIds(@Param("list") List<Long> notificationIds, @Param("status") String notificationStatus);

    int update(PayItemInfoVO vo);

    /**
     * Returns the PayItemInfoExt type, so its result mapping differs from the plain PayItemInfo
     * queries.
     */
    List<PayItemInfoExt> selectListByNotificationNo(@Param("notificationNo") String notificationNo);
}
