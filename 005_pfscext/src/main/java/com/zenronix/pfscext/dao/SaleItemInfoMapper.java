/*
 * MyBatis mapper for sale item rows keyed by a primitive long id, each method bound to the
 * same-named statement in this namespace. Beyond keyed reads and writes, it queries, counts and
 * aggregates by a SaleItemInfoVO filter, and joins apply info and order items. It also updates
 * amounts by seq, locks and deletes rows for refunds, and runs one update in its own transaction.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 销售入账用户表的Mapper文件
 */
@Repository
public interface SaleItemInfoMapper {
    int insert(SaleItemInfo record);//插入数据，全字段插入

    int deleteByPrimaryKey(long id);//主键物理删除

    /**
     * The array is the only unannotated argument, so the statement iterates it under the name
     * array.
     */
    int deleteByPrimaryKeys(int[] ids);//主键物理删除

    int deleteBy(SaleItemInfo saleItemInfo);//条件删除(如果有逻辑删除条件，会增加逻辑删除的条件)

    /**
     * Only the id is passed, so any column values this update writes must come from the statement
     * itself.
     */
    int updateByPrimaryKey(long id);//主键删除(逻辑删除)

    int updateByPrimaryKeySelective(SaleItemInfo saleItemInfo);//根据主键更新数据

    /**
     * REQUIRES_NEW, when applied by Spring, suspends the caller's transaction and commits this
     * update on its own. The change therefore stays even if the caller later rolls back, and it
     * cannot see the caller's uncommitted rows.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int updateByPrimaryKeyInNewTransaction(SaleItemInfo saleItemInfo);

    /**
     * Both arguments are named, so the statement must address each field through its prefix,
     * saleItemInfoVO or saleItemInfo.
     */
    int updateByCondition(@Param("saleItemInfoVO") SaleItemInfoVO saleItemInfoVO,
                          @Param("saleItemInfo") SaleItemInfo saleItemInfo);

    int cancelBillApplyInfo(@Param("saleItemInfoVO") SaleItemInfoVO saleItemInfoVO,
                            @Param("saleItemInfo") SaleItemInfo saleItemInfo);

    SaleItemInfo getModelByPrimaryKey(long id);//主键查询数据

    SaleItemInfo getModelBy(SaleItemInfo saleItemInfo);//根据传入对象条件查询数据

    SaleItemInfoVO selectVO(SaleItemInfoVO saleItemInfoVO);

    SaleItemInfoVO selectVOJoinSaleItemApplyInfo(SaleItemInfoVO saleItemInfoVO);

    List<SaleItemInfo> getList(SaleItemInfoVO saleItemInfoVO);

    List<SaleItemInfo> getListJoin(SaleItemInfoVO saleItemInfoVO);

    List<SaleItemInfo> getListJoinSaleItemApplyInfo(SaleItemInfoVO saleItemInfoVO);

    List<SaleItemInfo> getListPage(@Param("saleItemInfo") SaleItemInfo saleItemInfo,
                                   @Param("page") Page<Map<String,Object>> page,
                                   @Param("orderBy") String orderBy);

    /**
     * Both the key and the count are primitive. A null Long fails when unboxed at the call, and a
     * null result makes MyBatis throw a binding error.
     */
    int getCheckByPrimaryKey(long id);//查单条是否存在

    int getCheckBy(SaleItemInfo saleItemInfo);//查满足条件的数据是否存在

    /**
     * Returns void, so callers cannot see how many rows the batch inserted. The list is
     * unannotated and is reached as list or collection in the statement.
     */
    void insertBatch(List<SaleItemInfo> saleItemInfoList);

    /**
     * 根据对账单号和商品编号查询对应的销售行金额
     *
     * @param inspectionId
     * @param itemNo
     * @return
     */
    SaleItemInfo selectByConditions(@Param("inspectionId") Long inspectionId,
                                    @Param("itemNo") Long itemNo);

    /**
     * 根据序列号更新销售订单入账详细信息
     *
     * @param taxAmt
     * @param untaxAmt
     * @param amount
     * @param seq
     * @return
     */
    int updateByConditions(@Param("taxAmt") BigDecimal taxAmt,
                           @Param("untaxAmt") BigDecimal untaxAmt,
                           @Param("amount") BigDecimal amount,
                           @Param("seq") Long seq);

    int selectCount(SaleItemInfoVO saleItemInfoVO);

    List<Long> selectDistinctInspectionId(SaleItemInfoVO saleItemInfoVO);

    /**
     * Each grouped result row becomes one SaleOrderInfo; when no groups match, the result is an
     * empty list.
     */
    List<SaleOrderInfo> selectSumGroupByOrderId(SaleItemInfoVO saleItemInfoVO);

    List<SaleOrderInfo> selectSumGroupByInspectionId(SaleItemInfoVO saleItemInfoVO);

    /**
     * 查询所有关联采购订单为入账撤销申请保存的入账信息
     *
     * @param saleItemInfoVO
     * @return
     */
    List<SaleItemInfoVO> querySaleJoinPurchaseItems(SaleItemInfoVO saleItemInfoVO);

    int updateRefundLock(SaleItemInfoVO saleItemInfoVO);

    int deleteWithLock(SaleItemInfoVO saleItemInfoVO);

    /**
     * 撤销时重新计算所有的入账信息总金额
     *
     * @param saleItemInfoVO
     * @return
     */
    int freshSumForRefund(SaleItemInfoVO saleItemInfoVO);

    /**
     * 根据销售订单序列查询供应商
     *
     * @param seqs
     * @return
     */
    List<Long> getSupIdBySeqs(@Param("seqs") List<Long> seqs);

    List<SaleItemInfo> getListByTaxRateGreaterThanZero(SaleItemInfoVO saleItemInfoVO);

    /**
     * Declared Integer rather than int, so a null result reaches the caller unchanged and must be
     * checked before unboxing.
     */
    Integer selectCountByTaxRate(SaleItemInfoVO query);

    /**
     * 查询订单的入账数据
     * @param query
     * @param page
     * @return
     */
    List<SaleItemInfoVO> querySaleJoinOrderItemsPage(@Param("saleItemInfoVO") SaleItemInfoVO query,
                                                     @Param("page") Page<Map<String, Object>> page);

    /**
     * 查询订单的入账数据 列表
     *
     * @param query
     * @return
     */
    List<SaleItemInfoVO> querySaleJoinOrderItemList(@Param("saleItemInfoVO") SaleItemInfoVO query);

    /**
     * 获取包含入账申请信息的订单入账信息
     *
     * @param saleItemInfoVO
     * @return
     */
    List<SaleItemInfo> getListContainsItemApplyInfo(SaleItemInfoVO saleItemInfoVO);

    /**
     * 根据入账申请信息更新入账信息
     *
     * @param saleItemInfoVO
     * @return
     */
    int updateByItemApplyInfo(SaleItemInfoVO saleItemInfoVO);

}
