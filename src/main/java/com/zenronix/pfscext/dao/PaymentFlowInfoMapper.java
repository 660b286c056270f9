/*
 * Declares the MyBatis operations on PaymentFlowInfo records. Rows are addressed by Long id, by
 * outOrderId or refund order numbers, by order code, or by an extJson string. There are paged and
 * unpaged list queries, and updates keyed the same ways.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: PAYMENT_FLOW_INFODAO
 */
@Mapper
@Repository
public interface PaymentFlowInfoMapper {

    int deleteByPrimaryKey(Long id);

    /**
     * insert and insertSelective return long; MyBatis gives the affected-row count there, not a
     * generated key.
     */
    long insert(PaymentFlowInfo record);

    long insertSelective(PaymentFlowInfo record);

    PaymentFlowInfo selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PaymentFlowInfo record);

    int updateByPrimaryKey(PaymentFlowInfo record);

    int updateByOutOrderId(PaymentFlowInfo record);

    /**
     * The record is bound as record and the paging object as page. qryPaymentList and select use
     * the same record prefix.
     */
    List<PaymentFlowInfo> qryPaymentFlowList(@Param("record") PaymentFlowInfo record, @Param("page") Page<Map<String, Object>> page);

    PaymentFlowInfo selectByOutOrderId(String outOrderId);

    PaymentFlowInfo select(@Param("record") PaymentFlowInfo po);

    PaymentFlowInfo qryPaymentFlowByRefundOrderId(@Param("refundOrderSn") String refundOrderSn);

    PaymentFlowInfo selectRefundAmt(@Param("outOrderId") String outOrderId);

    int updateByReturnOutOrderId(PaymentFlowInfo paymentFlowInfo);

    /**
     * All three arguments are Strings; payMathodList is a single String, not a List.
     */
    List<PaymentFlowInfo> getListByConfirmStatusExceed(@Param("payMathodList") String payMathodList, @Param("timeFlag") String timeFlag, @Param("applyNo")String applyNo);

    PaymentFlowInfo selectRefundAmtBySn(@Param("outRefundOrderSn")String outRefundOrderSn);

    int updateBatchByOutOrderId(PaymentFlowInfo paymentFlowInfo);

    int updateByExtJson(PaymentFlowInfo paymentFlowInfo);

    PaymentFlowInfo selectByOrderCodePayment(@Param("orderCode")String saleOrderId);

    PaymentFlowInfo selectByOrderCodeRefund(@Param("orderCode")String saleOrderId);

    PaymentFlowInfo qryPaymentFlowByExtJson(@Param("extJson")String extJson);

    List<PaymentFlowInfo> qryPaymentList(@Param("record") PaymentFlowInfo paymentFlowInfoPO);

    /**
     * Takes a list of codes under orderCodes but returns one object, so more than one matching row
     * throws.
     */
    PaymentFlowInfo selectByOrderCodeListRefund(@Param("orderCodes") List<String> saleOrderIds);

    PaymentFlowInfo getModelBy(PaymentFlowInfo paymentFlowInfoPO);

    List<PaymentFlowInfo> getList(PaymentFlowInfo payableDetailPO);
    /**
     * Neither argument is annotated. Unless parameter names are compiled in, the statement sees
     * them only by positional names.
     */
    List<PaymentFlowInfo> getListPage( PaymentFlowInfo payableDetailPO, Page<PaymentFlowInfo> pages);
}
