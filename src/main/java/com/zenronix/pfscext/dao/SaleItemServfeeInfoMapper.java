/*
 * MyBatis mapper that declares the same method signatures as SaleItemInfoMapper, in the same
 * order, from insert through selectOrderItemAmtSum. It uses the same SaleItemInfo, SaleItemInfoVO,
 * SaleOrderInfo and Statis types. MyBatis binds statements by this interface's own name plus the
 * method name, so each method here resolves to a separate statement even where its name matches
 * one in SaleItemInfoMapper. The list stops there, without SaleItemInfoMapper's later methods.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface SaleItemServfeeInfoMapper {

    int insert(SaleItemInfo record);

    int deleteByPrimaryKey(long id);

    /**
     * The unannotated int array reaches the statement as array.
     */
    int deleteByPrimaryKeys(int[] ids);

    int deleteBy(SaleItemInfo record);

    /**
     * Only the key is passed, so any values written must be fixed in the statement.
     */
    int updateByPrimaryKey(long id);

	int updateByPrimaryKeySelective(SaleItemInfo record);

    /**
     * Under Spring's transactional proxy, REQUIRES_NEW suspends the caller's transaction, so this
     * update commits or rolls back independently.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
	int updateByPrimaryKeyInNewTransaction(SaleItemInfo record);

    int updateByCondition(@Param("saleItemInfoVO") SaleItemInfoVO saleItemInfoVO, @Param("saleItemInfo") SaleItemInfo saleItemInfo);

	int cancelBillApplyInfo(@Param("saleItemInfoVO") SaleItemInfoVO saleItemInfoVO, @Param("saleItemInfo") SaleItemInfo record);
    
    SaleItemInfo getModelByPrimaryKey(long id);

    SaleItemInfo getModelBy(SaleItemInfo record);

    SaleItemInfoVO selectVO(SaleItemInfoVO vo);

    SaleItemInfoVO selectVOJoinSaleItemApplyInfo(SaleItemInfoVO vo);

    List<SaleItemInfoVO> selectVOJoinSaleItemApplyInfoA(SaleItemInfoVO vo);

    List<SaleItemInfo> getList(SaleItemInfoVO vo);

    List<SaleItemInfo> getListJoin(SaleItemInfoVO vo);

    List<SaleItemInfo> getListJoinSaleItemApplyInfo(SaleItemInfoVO vo);

    /**
     * All three arguments are named, so the Page goes in as page and orderBy as a plain string.
     */
    List<SaleItemInfo> getListPage(@Param("saleItemInfo") SaleItemInfo saleItemInfo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);
    
	int getCheckByPrimaryKey(long id);

    int getCheckBy(SaleItemInfo record);

	/**
	 * With a void return no row count comes back, and the unannotated list is exposed as list.
	 */
	void insertBatch(List<SaleItemInfo> saleItemInfoList);

    /**
     * Returns one record, so MyBatis throws if more than one row matches the inspection id and
     * item number.
     */
    SaleItemInfo selectByConditions(@Param("inspectionId") Long inspectionId, @Param("itemNo") Long itemNo);

    /**
     * The four named scalars are the only inputs, and the int is the affected-row count.
     */
    int updateByConditions(@Param("taxAmt") BigDecimal taxAmt, @Param("untaxAmt") BigDecimal untaxAmt, @Param("amount") BigDecimal amount, @Param("seq") Long seq);

    /**
     * A primitive int select makes MyBatis throw when no row comes back, whereas
     * selectCountByTaxRate returns Integer and can yield null.
     */
    int selectCount(SaleItemInfoVO vo);

    List<Long> selectDistinctInspectionId(SaleItemInfoVO vo);

    List<SaleOrderInfo> selectSumGroupByOrderId(SaleItemInfoVO vo);

    List<SaleOrderInfo> selectSumGroupByInspectionId(SaleItemInfoVO vo);

    List<SaleItemInfoVO> querySaleJoinPurchaseItems(SaleItemInfoVO saleItemInfoVO);


	int updateRefundLock(SaleItemInfoVO vo);

    int deleteWithLock(SaleItemInfoVO vo);

    int freshSumForRefund(SaleItemInfoVO vo);

    List<Long> getSupIdBySeqs(@Param("seqs") List<Long> seqs);

	List<SaleItemInfo> getListByTaxRateGreaterThanZero(SaleItemInfoVO vo);

	Integer selectCountByTaxRate(SaleItemInfoVO wait);

    List<SaleItemInfoVO> querySaleJoinOrderItemsPage(@Param("saleItemInfoVO") SaleItemInfoVO saleItemInfoVO, @Param("page") Page<Map<String,Object>> page);

    List<SaleItemInfoVO> querySaleJoinOrderItemList(@Param("saleItemInfoVO") SaleItemInfoVO saleItemInfoVO);

    List<SaleItemInfo> getListContainsItemApplyInfo(SaleItemInfoVO vo);

	List<SaleItemInfo> selectSaleItemGroupByTax(SaleItemInfoVO saleVO);

    int updateByItemApplyInfo(SaleItemInfoVO saleItemInfoVO);

    int updateStatusByApplyNo(@Param("applyNo") String applyNo, @Param("itemStatus") String itemStatus);

    Statis orderStatis(@Param("applyNo") String applyNo);

    List<SaleItemInfo> selectByApplyNoAndOrderId(@Param("applyNo") String applyNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId);

    List<SaleItemInfo> selectByApplyNoAndOrderIdAndChild(@Param("applyNo") String applyNo, @Param("orderId") Long orderId, @Param("inspectionId") Long inspectionId, @Param("childApplyNo") String childApplyNo);

    List<SaleItemInfo> selectGroupOrderByApply(String ApplyNo);

	int updateByActivityCondition(@Param("applyNo") String applyNo, @Param("activityId") Long activityId, @Param("source") String source, @Param("orderStatus") String orderStatus);

    int updateByItemNo(SaleItemInfo record);

    int updateServiceFeeByPrimaryKey(SaleItemInfo record);

    SaleItemInfo selectOrderItemAmtSum(SaleItemInfo vo);
}
