/*
 * Declares MyBatis mapper operations on apply detail records, which are addressed by the pair
 * applyNo and payableNo. The @Param names are the names that the mapped statements bind, so
 * renaming one requires the matching statement to change too.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.ApplyDetailVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ApplyDetailMapper {
    /**
     * Deletes by the two-part key; both values are required to identify one row.
     */
    int deleteByPrimaryKey(@Param("applyNo") String applyNo, @Param("payableNo") String payableNo);

    int insert(ApplyDetail applyDetail);

    int insertSelective(ApplyDetail applyDetail);

    ApplyDetail selectByPrimaryKey(@Param("applyNo") String applyNo, @Param("payableNo") String payableNo);

    int updateByPrimaryKeySelective(ApplyDetail applyDetail);

    int updateByPrimaryKey(ApplyDetail applyDetail);

    List<ApplyDetail> selectPayableList(@Param("applyNo")String applyNo);
    /**
     * Same applyNo lookup as selectPayableList but returns PayableDetailPO rows.
     */
    List<PayableDetailPO> selectPayableLists(@Param("applyNo")String applyNo);

    /**
     * 根据单号查询支付申请列表
     * @param applyNo 支付单号
     * @return
     */
    List<ApplyDetail> selectByApplyNo(@Param("applyNo")String applyNo);

    List<ApplyDetail> selectList(ApplyDetailVO applyDetail);

    int updateByApplyNo(ApplyDetail applyDetail);

	int updateStatusBatch(ApplyDetail applyDetail);
	
	int updateStatusBatches(ApplyDetail applyDetail);
	
    /**
     * The list is bound under the name payAbleNOList for the statement to iterate.
     */
    List<ApplyDetail> selectByPayAbleNo(@Param("payAbleNOList")List<String> payAbleNOList);
    /**
     * Single unannotated parameter, passed to the statement directly.
     */
    List<ApplyDetail> selectByPayAbleNoOne(String payAbleNO);
    /**
     * The batch is bound as payDetailList; the int result is the affected-row count.
     */
    int insertBatch(@Param("payDetailList")List<ApplyDetail> payDetailList);

	void updateStatusByApplyNo(@Param("payNo")String payNo,@Param("status") String status);

	List<ApplyDetail> getPayDetailByPayNos(@Param("payNos")List<String> payNos);

	/**
	 * Unannotated list parameter; no row count is returned.
	 */
	void insertByList(List<ApplyDetail> applyList);
}
