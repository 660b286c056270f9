/*
 * Declares bill-check data access: rows are stored one at a time or in batch, cleared by billing
 * period, and compared through detail queries and a summary query. Every select method takes a
 * FscCheckDataPO as its filter.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BillCheckDetailPO;
import com.zenronix.pfscext.dao.po.BillCheckResultSummaryPO;
import com.zenronix.pfscext.dao.po.FscCheckDataPO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface FscCheckDataMapper {

    int insert(FscCheckDataPO checkDataPO);
    
    int insertSelective(FscCheckDataPO checkDataPO);

    //根据账单周期清除数据
    void deleteByBillDate(FscCheckDataPO checkDataPO);

    //批量插入
    void insertBatch(List<FscCheckDataPO> checkDataPOs);
    //平台账
    List<BillCheckDetailPO> selectBillSame(FscCheckDataPO checkDataPO);

    /**
     * Each Same, DiffByMore and DiffByLess query has a Refund counterpart with the same signature.
     */
    List<BillCheckDetailPO> selectBillRefundSame(FscCheckDataPO checkDataPO);

    List<BillCheckDetailPO> selectBillDiffByMore(FscCheckDataPO checkDataPO);

    List<BillCheckDetailPO> selectBillDiffRefundByMore(FscCheckDataPO checkDataPO);

    List<BillCheckDetailPO> selectBillDiffByLess(FscCheckDataPO checkDataPO);

    List<BillCheckDetailPO> selectBillDiffRefundByLess(FscCheckDataPO checkDataPO);
    //校验汇总
    BillCheckResultSummaryPO selectBillResult(FscCheckDataPO checkDataPO);
}
