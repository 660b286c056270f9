/*
 * Repository interface for reconciliation records: insert and update a record, fetch one by its
 * code, list a record's detail rows, run two paged list queries, and count matches. Following the
 * MyBatis convention, the int results of insert and update are affected-row counts.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListRspBO;
import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.RqeconciliationListRspBO;
import com.zenronix.pfscext.dao.po.ReconcilitionDetailsReqPO;
import com.zenronix.pfscext.dao.po.ReconcilitionDetailsRspPO;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface   CheckBillInfoMapper {

    int insert(ReconcilitionZmPO record);

    int updateByPrimaryKey(ReconcilitionZmPO record);

    ReconcilitionZmPO selectByCode(@Param("reconcilitionCode") String reconcilitionCode);

    List<ReconcilitionDetailsRspPO> queryReconcilitionDetails(ReconcilitionDetailsReqPO reqBo);

    List<RqeconciliationListRspBO> queryReconcilitionList(@Param("condition") QueryRqeconciliationListReqBO condition, @Param("page") Page<Map<String, Object>> page);

    List<QueryNotiRqeconciliationListRspBO> queryNotiReconcilitionList(@Param("condition") QueryNotiRqeconciliationListReqBO condition, @Param("page") Page<Map<String, Object>> page);

    /**
     * Counts records matching supName and the two date strings, which must use whatever format the
     * mapped query compares against.
     */
    int selectCount(@Param("supName") String supName, @Param("date1") String date1, @Param("date2") String date2);

}
