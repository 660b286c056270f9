/*
 * MyBatis mapper for SaleItemInfo rows keyed by a long id. Lookups filter through a SaleItemInfoVO
 * or a SaleItemInfo example, or by apply number, order id, inspection id, item number or tax rate.
 * Some lookups join other item data into SaleItemInfoVO, or group sums into SaleOrderInfo and
 * Statis. Writes cover single and batch inserts, updates by key, condition, batch and status,
 * lock-related updates and deletes, and deletes by key or example. One update asks for its own
 * transaction.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExportVO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoBatchVO;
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
public interface SaleItemInfoMapper {

    int insert(SaleItemInfo record);

    int deleteByPrimaryKey(long id);

    int deleteByPrimaryKeys(int[] ids);

    int deleteBy(SaleItemInfo record);

    /**
     * Takes only the key, so any column values it sets must come from the statement itself rather
     * than from a record.
     */
    int updateByPrimaryKey(long id);

	int updateByPrimaryKeySelective(SaleItemInfo record);

    /**
     * When Spring's transactional proxy applies, REQUIRES_NEW suspends the caller's transaction
     * and commits or rolls back this update on its own. A later rollback by the caller therefore
     * does not undo it.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
	int updateByPrimaryKeyInNewTransaction(SaleItemInfo record);

    /**
     * Both arguments are named, so the statement addresses their fields as saleItemInfoVO.x and
     * saleItemInfo.x.
     */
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

    List<SaleItemInfo> getListPage(@Param("saleItemInfo") SaleItemInfo saleItemInfo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);
    
	/**
	 * With a primitive int return, a statement that yields no row makes MyBatis throw instead of
	 * giving zero. The same holds for getCheckBy, selectCount and the other int-returning selects.
	 */
	int getCheckByPrimaryKey(long id);

    int getCheckBy(SaleItemInfo record);

	void insertBatch(List<SaleItemInfo> saleItemInfoList);

    SaleItemInfo selectByConditions(@Param("inspectionId") Long inspectionId, @Param("itemNo") Long itemNo);

    int updateByConditions(@Param("taxAmt") BigDecimal taxAmt, @Param("untaxAmt") BigDecimal untaxAmt, @Param("amount") BigDecimal amount, @Param("seq") Long seq);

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

	/**
	 * Unlike selectCount this returns Integer, so an empty result gives null, and unboxing that
	 * null in a caller throws NullPointerException.
	 */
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

    int updateByBatch(List<SaleItemInfo> orderItemList);

    List<SaleItemInfo> selectListByTaxRate(SaleItemInfoVO saleVO);

    int updateSeqByBatch(SaleItemInfoBatchVO vo);

    List<SaleItemInfo> getListByApplyNoAndChildNos(SaleItemInfoVO vo);

    int getZeroTaxItemByApply(String applyNo);

    List<SaleItemInfo> getZeroTaxItemByInspectionIds(@Param("inspectionIds")List<Long> inspectionIdList);

	List<SaleItemInfoExportVO> getSaleItemInfoByApplyNo(@Param("applyNo") String applyNo);

    List<SaleItemInfo> selectByInspectionIds(@Param(value = "inspectionIds") List<Long> inspectionIds);

    int updateItemStatusBackToNew(SaleItemInfo saleItemInfo);

    List<SaleItemInfo> getNullTaxCodeList(@Param(value = "list") List<String> taxCodeList);

    int getNoTaxCatCodeNumber(@Param("orderId") String orderId);

    /**
     * Returns one record, so MyBatis throws if several rows share the item number.
     */
    SaleItemInfo selectByItemNo(@Param("itemNo") Long itemNo);

	/**
	 * Neither argument is annotated, so the statement sees them only as param1 and param2.
	 */
	List<SaleItemInfoExportVO> getPageSaleItemInfoByApplyNo(SaleItemInfoExportVO saleItemInfoExportVO, Page<SaleItemInfoExportVO> page);
}
