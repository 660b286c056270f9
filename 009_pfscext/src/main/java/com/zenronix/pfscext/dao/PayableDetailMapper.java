/*
 * Declares MyBatis mapper operations on payable detail rows. They include single and batch
 * inserts, deletes by id, by id array or by criteria, single and list reads, and paged and overdue
 * queries. Bulk updates change status, amounts and penalties over lists of payable numbers or
 * order ids. Most reads take a PayableDetailPO as criteria, passed directly or bound as
 * payableDetailPO, and the interface keeps no state.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemReqBo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PayableDetailMapper {

    /**
     * operation: fsc  desc: add 中文描述: 新增
     *
     * @param po
     ***/
    int insert(PayableDetailPO po);

    /**
     * operation: fsc  desc: del_id 中文描述: 删除
     *
     * @param id
     ***/
    int deleteById(long id);

    /**
     * operation: fsc  desc: del_id 中文描述: 删除
     *
     * @param ids
     ***/
    int deleteByIds(int[] ids);

    int deleteBy(PayableDetailPO po);

    /**
     * operation: fsc  desc: upd_id 中文描述: 更新
     *
     * @param po
     ***/
    int updateById(PayableDetailPO po);

    /**
     * operation: fsc  desc: get_model_by_id 中文描述: 获取po
     *
     * @param id
     ***/
    PayableDetailPO getModelById(String id);

    /**
     * The criteria are bound as payableDetailPO. Because one result is returned, several matching
     * rows make MyBatis throw TooManyResultsException.
     */
    PayableDetailPO getModelBy(@Param("payableDetailPO") PayableDetailPO reqPO);

    /**
     * operation: fsc  desc: get_list 中文描述: 获取列表
     *
     * @param po
     ***/
    List<PayableDetailPO> getList(PayableDetailPO po);

    List<PayableDetailPO> getListPage(@Param("payableDetailPO") PayableDetailPO payableDetailPO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    List<PayableDetailPO> getOverdueListPage(@Param("payableDetailPO") PayableDetailPO payableDetailPO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * This method and the next take different request types but bind both under
     * payableDetailReqBO, so their statements share that prefix.
     */
    List<PayableDetailPO> getListPageByTerms(@Param("payableDetailReqBO") QueryPayableDetailReqBO reqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    List<PayableDetailPO> getPayableDetailListPageByTerms(@Param("payableDetailReqBO") QueryPayableWithPayItemReqBo reqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * The id is a primitive long, so a null Long from a caller unboxes to a NullPointerException.
     */
    int getCheckById(long id);

    int getCheckBy(PayableDetailPO po);

    /**
     * Returns void, so the caller gets no count of inserted rows; the unannotated list is exposed
     * as list and collection.
     */
    void insertBatch(List<PayableDetailPO> payableDetailPOs);

    int updateAmount(PayableDetailPO payableDetailPO);

    int updateSelective(PayableDetailPO po);

    /**
     * Takes a Long order id and returns one PayableDetailPO, so no match gives null and several
     * rows make MyBatis throw.
     */
    PayableDetailPO sumOrderPayAmt(Long orderId);

    List<Long> getSupIdByIds(@Param("payableNos") List<String> payableNos);

    /**
     * 查询通知单状态都在待计提  返回状态不为待计提的数量
     */

   Long getPlaNumByIds(@Param("payableNos") List<String> payableNos);



    /**
     * 查询应付单的数据（包含是否存在申请或者推送到支付中心并且成功）
     * @param payno
     * @return
     */
    List<PayableDetailPO> selectListJoinApplyPayInfo(@Param("payno") Long payno);
    /**
     * Returns a list of PayableDetailPO rather than a single value, with the criteria bound as
     * payableDetailPO.
     */
    List<PayableDetailPO> querysumAmtByOrderId(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    List<PayableDetailPO> selectList(PayableDetailVO paybleDetail);

    /**
     * 根据多个应付单号查询应付单列表（仅包含有效字段）
     */
    List<PayableDetailPO> selectListByNos(@Param("payableNos") List<String> payableNos);

    int updateByPayableNo(PayableDetailPO po);


    int updateBy(PayableDetailPO po);

    /**
     * This method and updateAmtByNOs take the same pair of keys, payableNos and payAbleStatus
     * (with that capitalisation), which their statements must match exactly.
     */
    int updateByNOs(@Param("payableNos") List<String> payableNos, @Param("payAbleStatus") String payAbleStatus);

    /**
     * Takes Long order ids bound as orderIds, not payable number strings.
     */
    int updateStatusByNos(@Param("orderIds") List<Long> orderIds, @Param("payAbleStatus") String payAbleStatus);

    int updateAmtByNOs(@Param("payableNos") List<String> payableNos, @Param("payAbleStatus") String payAbleStatus);

    int updateByNOsBatch(@Param("payableNos") List<String> payableNos, @Param("payableDetailPO") PayableDetailPO payableDetailPO);

    /**
     * Returns a String, which MyBatis sets to null when no row matches, so callers must handle
     * null; the same holds for the next method.
     */
    String selectMaxPayNoNum(String payNo);

    String selectMaxPayAbleNoNum(String payAbleNo);

    /**
     * The date arrives as a String bound as date, so its text format must match whatever the
     * statement compares it with.
     */
    List<PayableDetailPO> selectListByPaidDate(@Param("date") String date);

    int updateOverduePenalty(@Param("payableNos") List<String> payableNos);

    /**
     * Takes no parameters, so this method and the next can select their rows only by conditions
     * written into their own statements.
     */
    int updateOverduePenaltyByOverdue();

    int updateOverduePenaltyByOverdueNone();

    List<PayableDetailPO> selectByNotifNo(@Param("notificationNo") String notificationNo);

    /**
     * 根据po-list查询po-list结果集
     *
     * @param payableNos
     * @return
     */
    List<PayableDetailPO> getListByIds(@Param("payableNos") List<String> payableNos);
    int updatePayAmount(PayableDetailPO payableDetailPO);

    int updateCallBackResultByNo(PayableDetailPO payableDetailPO);
    List<PayableDetailPO> selectToBePaidList();

    /**
     * Bound as payableDetail, a different key from the payableDetailPO used by other methods in
     * this mapper.
     */
    int updateToBePaidPayable(@Param("payableDetail") PayableDetailPO payableDetail);

    /**
     * Returns one PayableDetailPO for a purchase order code; no match gives null, and several make
     * MyBatis throw.
     */
    PayableDetailPO selectByPurchaseOrderCode(
            @Param("purchaseOrderCode") String purchaseOrderCode);

    List<PayableDetailPO> selectByOrderIdAndPayableType(PayableDetailPO payableDetailPO);

    int updateByPayableDetail(PayableDetailPO payableDetailPO);

    /**
     * Takes the whole list, bound as payableDetailPOS with a capital S, and returns one int for
     * the entire call.
     */
    int updateList(@Param("payableDetailPOS") List<PayableDetailPO> payableDetailPOS);
}
