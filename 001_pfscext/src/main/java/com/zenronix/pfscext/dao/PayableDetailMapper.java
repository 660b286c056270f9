/*
 * MyBatis mapper for payable detail rows, addressed by numeric id, by payable number or by filter
 * objects. Besides single-row CRUD it offers paged queries and batch updates of status or amount
 * over lists of payable numbers. Some methods take no arguments at all. Write methods return the
 * number of rows affected, except insertBatch, which returns nothing.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 应付信息主表
 */
@Repository
public interface PayableDetailMapper {
    int insert(PayableDetailPO payableDetail);

    int deleteById(long id);

    /**
     * Takes a primitive int array while deleteById takes a long, so ids above Integer.MAX_VALUE
     * cannot be passed here.
     */
    int deleteByIds(int[] ids);

    int deleteBy(PayableDetailPO payableDetail);

    int updateById(PayableDetailPO payableDetail);

    PayableDetailPO getModelById(String id);

    PayableDetailPO getModelBy(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    List<PayableDetailPO> getList(PayableDetailPO payableDetail);

    List<PayableDetailPO> getListPage(@Param("payableDetailPO") PayableDetailPO payableDetailPO,
                                      @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    List<PayableDetailPO> getOverdueListPage(@Param("payableDetailPO") PayableDetailPO payableDetailPO,
                                             @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    List<PayableDetailPO> getListPageByTerms(@Param("payableDetailReqBO") QueryPayableDetailReqBO payableDetailReqBO,
                                             @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    int getCheckById(long id);

    int getCheckBy(PayableDetailPO payableDetail);

    /**
     * Returns void, so callers cannot learn how many rows the batch inserted.
     */
    void insertBatch(List<PayableDetailPO> records);

    //根据公司ID及日期范围更新金额
    int updateAmount(PayableDetailPO payableDetailPO);

    int updateSelective(PayableDetailPO payableDetail);

    /**
     * Returns a PayableDetailPO for one order id, or null when the statement yields no row.
     */
    PayableDetailPO sumOrderPayAmt(Long orderId);
    //根据应付支付单Id查询供应商id和平台id
    List<Long> getSupIdByIds(@Param("payableNos") List<String> payableNos);
    //根据应付支付单Id查询平台id
    Long getPlaNumByIds(@Param("payableNos") List<String> payableNos);

    List<PayableDetailPO> selectListJoinApplyPayInfo(@Param("payno") Long payno);

    /**
     * 查询主表金额
     * @param payableDetailPO
     * @return
     */
    List<PayableDetailPO> querysumAmtByOrderId(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    List<PayableDetailPO> selectList(PayableDetailVO payableDetailVO);

    int updateByPayableNo(PayableDetailPO payableDetailPO);

    int updateBy(PayableDetailPO payableDetailPO);

    /**
     * Binds the number list as payableNos and the new value as payAbleStatus. updateAmtByNOs uses
     * the same two names.
     */
    int updateByNOs(@Param("payableNos") List<String> payableNos, @Param("payAbleStatus") String status);

    int updateAmtByNOs(@Param("payableNos") List<String> payableNos, @Param("payAbleStatus") String status);

    /**
     * Takes a whole PO, bound as payableDetailPO, as the values to write, rather than a single
     * status string.
     */
    int updateByNOsBatch(@Param("payableNos") List<String> payableNos, @Param("payableDetailPO") PayableDetailPO payableDetailPO);

    /**
     * 分批支付后，原支付单号截取分批次的最大值 分批支付次数最大值
     * @param payableNo
     * @return
     */
    String selectMaxPayNoNum(String payableNo);

    /**
     * The date is passed as a String, so its text format must match whatever the statement
     * compares it with.
     */
    List<PayableDetailPO> selectListByPaidDate(@Param("date") String date);

    int updateOverduePenalty(@Param("payableNos") List<String> payableNos);

    /**
     * Takes no arguments, so the rows and values it touches are chosen entirely by the statement.
     * The same holds for updateOverduePenaltyByOverdueNone, updatePayStatus and
     * updatePayStatusSection.
     */
    int updateOverduePenaltyByOverdue();

    int updateOverduePenaltyByOverdueNone();

    int updateExtPayNoByNOs(PayableDetailPO payableDetailPO);

    List<PayableDetailPO> selectExtApplyPayNoList();

    int updatePayResultByNo(@Param("payNos") List<String> payNos);

    int updatePayStatus();

    List<PayableDetailPO> selectListByStatus(@Param("status") String status);

    int updatePayStatusSection();

    /**
     * 根据条件查询采购仓应付信息
     * @param purchasePageReqBO
     * @param page
     * @return
     */
    List<PayableDetailPO> selectPurchaseWarehousePage(@Param("reqBO") BusiGetPayAblePageReqBO purchasePageReqBO, @Param("page") Page<Map<String, Object>> page);

    int updateByConditionsReset(PayableDetailVO whereVO);
}
