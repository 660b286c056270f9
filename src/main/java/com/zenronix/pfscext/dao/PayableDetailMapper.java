/*
 * Declares the MyBatis operations on payable detail records (PayableDetailPO). Most methods
 * address them by the String payableNo, or by lists of numbers under the name payableNos; others
 * use a Long orderId. The interface covers single and batch inserts, conditional and batch
 * updates, paged queries with @Param-named filters, and single-value queries returning a String, a
 * Long or a list of ids. It keeps no state and needs no call order.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.dao.po.PayAbleDetailVO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemReqBo;

/**
 * @Description:PAY_PAYABLE_DETAILDAO
 */
@Repository
public interface    PayableDetailMapper{


    int insert(PayableDetailPO payableDetailPO);

    /**
     * Keyed by the String payableNo, while getCheckById takes a primitive long payableId.
     */
    int deleteById(String payableNo);

    /**
     * The list is bound as payableNos, the same name several other methods here use for lists of
     * payable numbers.
     */
    int deleteByIds( @Param("payableNos") List<String> payableNos);

    int deleteBy(PayableDetailPO payableDetailPO);

    int updateById(PayableDetailPO payableDetailPO);


    PayableDetailPO getModelById(String payableNo);

    /**
     * Annotated as payableDetailPO here, although getList and getCheckBy take the same type
     * unannotated. Returns null on no match and throws on more than one.
     */
    PayableDetailPO getModelBy(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    List<PayableDetailPO> getList(PayableDetailPO payableDetailPO);

    List<PayableDetailPO> getListPage( @Param("payableDetailPO") PayableDetailPO payableDetailPO, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);
    List<PayableDetailPO> getOverdueListPage( @Param("payableDetailPO") PayableDetailPO payableDetailPO, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    List<PayableDetailPO> getListPageByTerms( @Param("payableDetailReqBO") QueryPayableDetailReqBO payableDetailReqBO, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

    /**
     * Primitive argument and result: null cannot be passed, and a statement yielding no row makes
     * MyBatis throw.
     */
    int getCheckById(long payableId);

    int getCheckBy(PayableDetailPO payableDetailPO);

    /**
     * void, so the number of rows inserted is not returned to the caller.
     */
    void insertBatch(List<PayableDetailPO> payableDetailPOS);

    int updateAmount(PayableDetailPO payableDetailPO);

    int updateSelective(PayableDetailPO payableDetailPO);

    int updateSelectiveBySendGoodsNo(PayableDetailPO payableDetailPO);

    /**
     * One object per orderId; an absent row yields null.
     */
    PayableDetailPO sumOrderPayAmt(Long orderId);

    List<Long> getSupIdByIds(@Param("payableNos") List<String> payableNos);

    /**
     * Boxed Long result, so callers must allow for null when the statement yields no value.
     */
    Long getPlaNumByIds(@Param("payableNos") List<String> payableNos);

    /**
     * Bound as payno, while the Java name is paynNo.
     */
    List<PayableDetailPO> selectListJoinApplyPayInfo(@Param("payno") Long paynNo);

    List<PayableDetailPO> querysumAmtByOrderId(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    List<PayableDetailPO> selectList(PayableDetailVO payableDetailPO);

    int updateByPayableNo(PayableDetailPO payableDetailPO);


    int updateBy(PayableDetailPO payableDetailForCancel);

    int updateByNOs(@Param("payableNos") List<String> payableNos,@Param("payAbleStatus") String payAbleStatus);

    int updateAmtByNOs(@Param("payableNos") List<String> payableNos,@Param("payAbleStatus") String payAbleStatus);

    /**
     * Passes one PayableDetailPO beside the number list, bound as payableDetailPO and payableNos.
     */
    int updateByNOsBatch(@Param("payableNos")List<String> payableNos, @Param("payableDetailPO")PayableDetailPO payableDetailPO);

    /**
     * Returns a String, which is null when no row matches.
     */
    String selectMaxPayNoNum(String paynoPrefix);

    List<PayableDetailPO> selectListByPaidDate(@Param("date")String date);

    int updateOverduePenalty(@Param("payableNos") List<String> payableNos);

    /**
     * No arguments, so the statement alone decides which rows it touches.
     * updateOverduePenaltyByOverdueNone has the same shape.
     */
    int updateOverduePenaltyByOverdue();
    int updateOverduePenaltyByOverdueNone();

    List<PayableDetailPO> selectByNotifNo(@Param("notificationNo") String notificationNo);

    List<PayableDetailPO> getListByIds(@Param("payableNos") List<String> payableNos);

    List<PayableDetailPO> getListByOrderId(Long orderId);


    int updateCallBackResultByNo(PayableDetailPO payableDetailPOForCancel);

    int updateCallBackRefundResultByNo(PayableDetailPO payableDetailPO);

    int updateRefundAmt(PayableDetailPO detail);

    /**
     * Lookup by two Strings; gives one row or null, and more than one row throws.
     */
    PayableDetailPO getModelBySn(@Param("payableNo")String payableNo, @Param("outPayableSn")String outPayableSn);

    int updatePayAmount(PayableDetailPO payableDetailPO);

    String selectMaxPayNoNumByLength(String paynoPrefix,String length);

    List<PayableDetailPO> getListByAllOrderId(@Param("orderId") String orderId,@Param("parentOrderId") String parentOrderId);

    /**
     * Declared as LinkedList, so MyBatis builds that concrete collection type for the result.
     */
    LinkedList<PayableDetailPO> getNegativeByPurchaserId(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    int updatePayableAmt(PayableDetailPO payableDetail);

    List<PayableDetailPO> getListAndApplyDetail(PayableDetailPO payableDetailPO);

    List<PayableDetailPO> getListAndApplyDetail2(PayableDetailPO payableDetailPO);

    List<PayableDetailPO> getListByApplyNo(@Param("applyNo") String applyNo);

    PayableDetailPO selectSumPaidAmt(PayableDetailPO payableDetailPO);

    List<PayableDetailPO> getListApplyPayInfoByPayableNo(@Param("payableNos") List<String> payableNo);

    int updateAmountOffline(PayableDetailPO payableDetailPO);

    int updatePayModifyFailed(PayableDetailPO payableDetailPO);

    /**
     * Returns PayAbleDetailVO from the po package, a different type from the PayableDetailVO in
     * the vo package that selectList takes.
     */
    PayAbleDetailVO getOrderDetail(@Param("orderId") Long orderId);

    /**
     * The whole list goes to one mapped statement, bound as payableDetailList.
     */
    int updateByBatch(@Param("payableDetailList") List<PayableDetailPO> payableDetailPOList);

    List<PayableDetailPO> getPayableDetailListPageByTerms(@Param("payableDetailReqBO") QueryPayableWithPayItemReqBo reqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    List<PayableDetailPO> selectByOrderIdAndPayableType(PayableDetailPO payableDetailPO);

    /**
     * The lagged-interest payable (type 15) of the purchase order code other than payableNo, the newest one; null when
     * it has none.
     */
    PayableDetailPO selectByPurchaseOrderCode(
            @Param("purchaseOrderCode") String purchaseOrderCode, @Param("payableNo") String payableNo);

    /**
     * 根据多个应付单号查询应付单列表（仅包含有效字段）
     */
    List<PayableDetailPO> selectListByNos(@Param("payableNos") List<String> payableNos);

    String selectMaxPayAbleNoNum(String payAbleNo);

    /**
     * 根据条件查询采购仓应付信息
     * @param purchasePageReqBO
     * @param page
     * @return
     */
    List<PayableDetailPO> selectPurchaseWarehousePage(@Param("reqBO") BusiGetPayAblePageReqBO purchasePageReqBO, @Param("page") Page<Map<String, Object>> page);

    List<PayableDetailPO> selectToBePaidList();

    int updateByConditionsReset(PayableDetailVO whereVO);

    int updateByPayableDetail(PayableDetailPO payableDetailPO);

    int updateList(@Param("payableDetailPOS") List<PayableDetailPO> payableDetailPOS);

    /**
     * Takes Long orderIds, not payable numbers, together with the payAbleStatus string.
     */
    int updateStatusByNos(@Param("orderIds") List<Long> orderIds, @Param("payAbleStatus") String payAbleStatus);

    /**
     * Annotated payableDetail, so the statement reads payableDetail.<field>.
     */
    int updateToBePaidPayable(@Param("payableDetail") PayableDetailPO payableDetail);
}
