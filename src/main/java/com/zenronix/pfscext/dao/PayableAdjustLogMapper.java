/*
 * Declares MyBatis mapper operations for PayableAdjustLog rows: keyed read, update and delete,
 * inserts, a lookup by payable number and a batch insert.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.api.busi.bo.PayableAdjustLogBo;
import com.zenronix.pfscext.dao.po.PayableAdjustLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayableAdjustLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayableAdjustLog record);

    int insertSelective(PayableAdjustLog record);

    PayableAdjustLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayableAdjustLog record);

    int updateByPrimaryKey(PayableAdjustLog record);

     List<PayableAdjustLog> getPayableAdjustLogByPayableNo(@Param("payableNo") String payableNo);

    /**
     * The batch insert takes PayableAdjustLogBo objects rather than the PayableAdjustLog entity,
     * bound under list.
     */
    int insertBatch(@Param("list") List<PayableAdjustLogBo> paydata);
}
