/*
 * Declares the MyBatis operations on reconciliation history rows. They cover key-based CRUD and
 * filtered queries that take a ReconciliationReqBo bound as condition. They also cover per-version
 * insert and update calls that take only a version number and status codes. Those calls carry no
 * row data, so whatever they write is built by the mapped statements themselves.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionSubmitInvoicePO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ReconcilitionHisMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ReconcilitionHis record);

    int insertSelective(ReconcilitionHis record);

    ReconcilitionHis selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReconcilitionHis record);

    int updateByPrimaryKey(ReconcilitionHis record);

    /**
     * Paged form of getHisByCondition. Both read the request as condition.field.
     */
    List<ReconcilitionHis> getPageListByCondition(@Param("condition") ReconciliationReqBo condition,
                                                  @Param("page") Page<Map<String,Object>> page);

    List<ReconcilitionHis> getHisByCondition(@Param("condition") ReconciliationReqBo condition);

    List<ReconcilitionHis> selectByVersionNo(Integer version);

    int insertAccountAgreement(@Param("version") Integer version,@Param("status") String status,@Param("rstatus") String rstatus);

    int insertAccountDisagreement(@Param("version") Integer version,@Param("status") String status,@Param("rstatus")  String rstatus);

    List<ReconcilitionHis>  selectNonacceptance(@Param("version") Integer version,@Param("rstatus") String rstatus);

    int insertAftersale(@Param("version") Integer version,@Param("status") String status,@Param("rstatus") String rstatus);

    int updateAccountAgreement(@Param("version") Integer version,@Param("status") String status,@Param("rstatus") String rstatus);

    int updateAccountDisagreement(@Param("version") Integer version,@Param("status") String status,@Param("rstatus") String rstatus);

    int updateNonacceptance(@Param("version") Integer version,@Param("rstatus") String rstatus);

    int updateAftersale(@Param("version") Integer version,@Param("status") String status,@Param("rstatus") String rstatus);

    /**
     * Single-row result: MyBatis returns null on no match and throws if the statement yields
     * several rows.
     */
    ReconcilitionSubmitInvoicePO selectAccount(@Param("version") Integer version,@Param("status") String status);

    List<Integer> selectSupplierNo(@Param("version") Integer version);

    int insertReconcilitionHisList(List<ReconcilitionHis> reconcilitionHisList);

}
