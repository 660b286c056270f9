/*
 * MyBatis mapper for PayCheckDataPO rows keyed by a Long id, plus a bill-date delete, a batch
 * insert and a summary read into BillCheckResultSummaryPO.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BillCheckResultSummaryPO;
import com.zenronix.pfscext.dao.po.PayCheckDataPO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface PayCheckDataMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayCheckDataPO record);

    int insertSelective(PayCheckDataPO record);

    PayCheckDataPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayCheckDataPO record);

    int updateByPrimaryKey(PayCheckDataPO record);

    /**
     * This method and insertBatch return void, so callers cannot learn how many rows were
     * affected.
     */
    void deleteByBillDate(PayCheckDataPO record);

    void insertBatch(List<PayCheckDataPO> billCheckSumList);

    BillCheckResultSummaryPO selectBillResult(PayCheckDataPO record);
}
