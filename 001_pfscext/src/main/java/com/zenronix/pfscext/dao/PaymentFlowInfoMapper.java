/*
 * Declares data-access operations for PaymentFlowInfo: delete and read take a Long id, while
 * inserts and updates take a whole record carrying its key.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PaymentFlowInfo;

public interface PaymentFlowInfoMapper {

    int deleteByPrimaryKey(Long id);

    int insert(PaymentFlowInfo record);

    int insertSelective(PaymentFlowInfo record);

    PaymentFlowInfo selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PaymentFlowInfo record);

    int updateByPrimaryKey(PaymentFlowInfo record);

    int updateByOutOrderId(PaymentFlowInfo record);
}
