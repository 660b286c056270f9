/*
 * Declares the basic MyBatis operations on PaymentLog rows: delete and lookup by Long id, insert
 * and insertSelective, and two updates keyed by the record.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PaymentLog;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * @Description:PAYMENT_LOGDAO
 */
@Mapper
@Repository
public interface PaymentLogMapper{

    int deleteByPrimaryKey(Long id);

    int insert(PaymentLog record);

    int insertSelective(PaymentLog record);

    PaymentLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PaymentLog record);

    int updateByPrimaryKey(PaymentLog record);
}
