/*
 * Gives MyBatis access to ApplyDetail rows, whose key is the pair applyNo plus payableNo. It
 * covers single and batch writes, list and single-row queries by apply number, payable number or a
 * VO filter, and bulk status updates. Each method runs the mapped statement with the same name,
 * and int results are counts of rows changed.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.vo.ApplyDetailVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import com.zenronix.pfscext.dao.po.PayableDetailPO;

@Repository
public interface ApplyDetailMapper {
    int deleteByPrimaryKey(@Param("applyNo") String applyNo, @Param("payableNo") String payableNo);

    int insert(ApplyDetail record);

    int insertSelective(ApplyDetail record);

    ApplyDetail selectByPrimaryKey(@Param("applyNo") String applyNo, @Param("payableNo") String payableNo);

    int updateByPrimaryKeySelective(ApplyDetail record);

    int updateByPrimaryKey(ApplyDetail record);

    /**
     * 根据申请单号查询关联的应付单
     * @param applyNo
     * @return
     */
    List<ApplyDetail> selectPayableList(@Param("applyNo") String applyNo);

    List<ApplyDetail> selectPayableListByPayno(@Param("payableNo") String payableNo);


    List<ApplyDetail> selectByApplyNo(String applyNo);


    List<ApplyDetail> selectList(ApplyDetailVO applyDetailVO);

    int updateByApplyNo(ApplyDetail applyDetail);

    /**
     * This method and selectByPayNo1, selectByPayableNo, getModelByPayableNo and
     * selectAmtByPayableNo each return one row. If a payable number matches several rows, MyBatis
     * throws TooManyResultsException.
     */
    ApplyDetail selectByPayNo(@Param("payableNo") String payableNo);

    ApplyDetail selectByPayNo1(@Param("payableNo") String payableNo);

    List<ApplyDetail> selectListByPayableNo(@Param("payableNo") String payableNo);

    List<ApplyDetail> getListByOutRefundOrderSn(@Param("outRefundOrderSn") String outRefundOrderSn);

    ApplyDetail selectAmtByPayableNo(@Param("payableNo") String payableNo);

    List<ApplyDetail> selectListByPayableNoAndStatus(@Param("payableNo") String payableNo);

    ApplyDetail selectByPayableNo(@Param("payableNo") String payableNo);

    ApplyDetail getModelByPayableNo(@Param("payableNo") String payableNo);

    List<ApplyDetail> selectByPayableNos(@Param("payableNos") List<String> payableNos);

    int deleteBatch(@Param("applyDetailList") List<ApplyDetail> applyDetailList);

    List<ApplyDetail> getList(ApplyDetailVO applyDetailVO);

    int insertBatch(@Param("payDetailList")List<ApplyDetail> payDetailList);

    List<ApplyDetail> selectByPayAbleNo(@Param("payAbleNOList")List<String> payAbleNOList);

    List<ApplyDetail> selectByPayAbleNoOne(String payAbleNO);

    List<PayableDetailPO> selectPayableLists(@Param("applyNo")String applyNo);

    int updateStatusBatches(ApplyDetail applyDetail);

    /**
     * Returns void, so the count of changed rows is dropped and the caller cannot tell whether
     * payNo matched anything.
     */
    void updateStatusByApplyNo(@Param("payNo")String payNo,@Param("status") String status);
}
