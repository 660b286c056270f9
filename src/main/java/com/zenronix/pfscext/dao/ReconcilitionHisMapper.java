/*
 * MyBatis mapper over reconciliation history records. Besides key-based insert, update, delete and
 * select, it reads records by condition (paged or whole) and by version number, and writes groups
 * of agreement, disagreement and after-sale entries. Eight of these write methods share one
 * parameter set: version, status, rstatus, username, purchaseNo, busiModel and purchaserId. Six
 * methods also take a list of purchase-order conditions under the key "contions". Annotated values
 * reach the SQL only through their @Param keys, so the keys, not the Java names, are what the
 * statements depend on.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.dao.po.ReconcilitionSubmitInvoicePO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ReconcilitionHisMapper {
    /**
     * Returns the number of rows deleted, 0 when no record has this id.
     */
    int deleteByPrimaryKey(Long id);

    int insert(ReconcilitionHis record);

    int insertSelective(ReconcilitionHis record);

    /**
     * Returns null when no record has this id; MyBatis throws if the statement yields more than
     * one row.
     */
    ReconcilitionHis selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReconcilitionHis record);

    int updateByPrimaryKey(ReconcilitionHis record);

    /**
     * Same criteria as getHisByCondition, with the page object also passed, under the key "page".
     */
    List<ReconcilitionHis> getPageListByCondition(@Param("condition") ReconciliationReqBo condition, @Param("page")Page<Map<String, Object>> page);

    List<ReconcilitionHis> getHisByCondition(@Param("condition") ReconciliationReqBo condition);

    /**
     * A single unannotated Integer, so the statement may name it freely; returns an empty list,
     * not null, when the version has no records.
     */
    List<ReconcilitionHis> selectByVersionNo(Integer version);

    /**
     * The condition list is bound under the key "contions", not "conditions". The mapped
     * statements must use that spelling, so renaming either side breaks the binding.
     */
    int insertAccountAgreement(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username") String username, @Param("purchaseNo") Long purchaseNo, @Param("contions")List<QueryPayPurchaseOrderInfoReqBO> conditions,@Param("busiModel") String busiModel,@Param("purchaserId") Long purchaserId);

    int insertActiveAccountAgreement(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username")String username, @Param("purchaseNo") Long purchaseNo,
                                     @Param("contions") List<QueryPayPurchaseOrderInfoReqBO> conditions, @Param("busiModel") String busiModel,
                                     @Param("purchaserId") Long purchaserId, Long activeId);

    /**
     * Disagreement counterpart of insertAccountAgreement with the identical parameter keys,
     * including the list under "contions".
     */
    int insertAccountDisagreement(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username") String username, @Param("purchaseNo") Long purchaseNo, @Param("contions")List<QueryPayPurchaseOrderInfoReqBO> conditions, @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);

    int insertActiveAccountDisagreement(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus,
                                        @Param("username") String username, @Param("purchaseNo") Long purchaseNo,
                                        @Param("contions") List<QueryPayPurchaseOrderInfoReqBO> conditions, @Param("busiModel") String busiModel,
                                        @Param("purchaserId") Long purchaserId, Long activeId);

    /**
     * Takes the shared keys plus an Integer under "flag", placed between username and purchaseNo;
     * the keys, not the positions, decide what the statement sees.
     */
    int insertAccountByJD(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username") String username, @Param("flag") Integer flag, @Param("purchaseNo") Long purchaseNo, @Param("contions")List<QueryPayPurchaseOrderInfoReqBO> conditions, @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);

    /**
     * Unlike the insert methods, this takes no status, username or purchaserId.
     */
    List<ReconcilitionHis> selectNonacceptance(@Param("version")Integer version, @Param("rstatus")String rstatus, @Param("purchaseNo")Long purchaseNo, @Param("contions")List<QueryPayPurchaseOrderInfoReqBO> conditions, @Param("busiModel")String busiModel);

    /**
     * Takes no condition list; only the seven shared keys reach the statement.
     */
    int insertAftersale(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username") String username, @Param("purchaseNo") Long purchaseNo, @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);

    /**
     * Uses the same seven keys as insertAftersale and carries no condition list.
     */
    int updateAccountAgreement(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username") String username, @Param("purchaseNo") Long purchaseNo, @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);

    int updateAccountDisagreement(@Param("version") Integer version, @Param("status") String status, @Param("rstatus") String rstatus, @Param("username") String username, @Param("purchaseNo") Long purchaseNo, @Param("busiModel") String busiModel, @Param("purchaserId") Long purchaserId);

    /**
     * Returns a single row, so the statement must match at most one row for a version and status.
     * MyBatis fails when more rows come back.
     */
    ReconcilitionSubmitInvoicePO selectAccount(@Param("version") Integer version, @Param("status") String status);

    List<Integer> selectSupplierNo(@Param("version") Integer version);

    /**
     * An unannotated List is bound by MyBatis as "list" (and "collection"), which is the name the
     * statement must iterate.
     */
    int insertReconcilitionHisList(List<ReconcilitionHis> reConcilitionHisList);

    /**
     * Returns a number, not rows, despite the select name.
     */
    int selectByOrderIds(@Param("condition")List<QueryPayPurchaseOrderInfoReqBO> conditions);

    /**
     * Returns a number as well, not records.
     */
    int selectByActivity(Long activityId);

    /**
     * Returns null when no row matches the pair of external order id and reconciliation code.
     */
    String selectOutAmtByExtOrderId(@Param("extOrderId") String extOrderId, @Param("reconciliationCode") String reconciliationCode);

    /**
     * A single unannotated Integer; returns an empty list when the batch number matches nothing.
     */
    List<String> selectSupplierName(Integer batchNo);

    /**
     * The code is bound as "reconcilitionCode", spelled differently from the method name, and the
     * statement must use that exact key.
     */
    int updateReconciliationCodeByOrderId(@Param("orderId") String orderId, @Param("batchNo") Integer batchNo, @Param("reconcilitionCode") String reconcilitionCode);
}
