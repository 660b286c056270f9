package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.UnionSettleInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 银联清算信息
 */
@Repository
public interface UnionSettleInfoMapper {

    /**
     * 新增清算信息
     */
    int addSettleInfo(UnionSettleInfo unionSettleInfo);

    /**
     * 按订单号更新清算信息
     */
    int updateSettleInfo(UnionSettleInfo unionSettleInfo);

    /**
     * 按订单号查询清算信息，无记录时返回null
     */
    UnionSettleInfo queryInfoByOrderId(String orderId);

    /**
     * 按条件查询清算信息
     */
    List<UnionSettleInfo> queryListByCondition(UnionSettleInfo unionSettleInfo);
}
