package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.NotificationRejectOrderInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * selectRejectReason exposes its list to the SQL under orderCodeList, not orderCode.
 */
@Repository
public interface NotificationRejectOrderInfoMapper {


    /**
     * 插入数据
     * @param notificationRejectOrderInfo 待插入数据
     * @return 插入条数
     */
    int insert(NotificationRejectOrderInfo notificationRejectOrderInfo);

    /**
     * 批量插入数据
     * @param insertRejectOrderInfoList 待插入数据
     * @return 插入条数
     */
    int insertBatch(List<NotificationRejectOrderInfo> insertRejectOrderInfoList);

    /**
     * 查询最近一条拒单信息
     * @param orderCode 订单编号
     * @return 拒单原因
     */
    List<NotificationRejectOrderInfo> selectRejectReason(@Param("orderCodeList") List<String> orderCode);

}
