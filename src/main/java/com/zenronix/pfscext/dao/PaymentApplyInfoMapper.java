package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for payment-application rows. Method names must be unique because each binds to
 * one statement id. getPaymentApplyInfoBy returns null on no match and throws on several matches.
 * selectMaxPayNoNum returns a String that is null when no row exists for the purchaseNo, so
 * callers must check it before parsing. In updatePaymentApplyInfoBy the SQL reads the two objects
 * only as "set" and "where".
 */
@Mapper
@Repository
public interface PaymentApplyInfoMapper {

    /**
     * 新增资金流水（支付申请记录）
     *
     * @param paymentApplyInfoPO
     * @return
     */
    int insertPaymentApplyInfo(PaymentApplyInfoPO paymentApplyInfoPO);

    /**
     * 删除资金流水（支付申请记录）
     *
     * @param paymentApplyInfoPO 入参
     * @return 实际删除的数量
     */
    int deletePaymentApplyInfoBy(PaymentApplyInfoPO paymentApplyInfoPO);

    /**
     * 根据ID修改资金流水（支付申请记录）
     *
     * @param paymentApplyInfoPO
     * @return
     */
    int updatePaymentApplyInfoById(PaymentApplyInfoPO paymentApplyInfoPO);

    /**
     * 按条件修改资金流水（支付申请记录）
     *
     * @param set   更新入参
     * @param where 更新条件
     * @return
     */
    int updatePaymentApplyInfoBy(
        @Param("set") PaymentApplyInfoPO set,
        @Param("where") PaymentApplyInfoPO where);

    /**
     * 按条件查询资金流水（支付申请记录）是否存在
     *
     * @param paymentApplyInfoPO
     * @return
     */
    int countCheckBy(PaymentApplyInfoPO paymentApplyInfoPO);

    /**
     * 按条件查询单个资金流水（支付申请记录）
     *
     * @param paymentApplyInfoPO
     * @return
     */
    PaymentApplyInfoPO getPaymentApplyInfoBy(PaymentApplyInfoPO paymentApplyInfoPO);

    /**
     * 按条件查询资金流水（支付申请记录）集合
     *
     * @param paymentApplyInfoPO
     * @return
     */
    List<PaymentApplyInfoPO> listPaymentApplyInfo(PaymentApplyInfoPO paymentApplyInfoPO);

    /**
     * 分页按条件查询资金流水（支付申请记录）
     *
     * @param paymentApplyInfoPO
     * @param page
     * @return
     */
    List<PaymentApplyInfoPO> listPagePaymentApplyInfo(PaymentApplyInfoPO paymentApplyInfoPO,
                                                      Page<Map<String, Object>> page);

    /**
     * 批量新增资金流水（支付申请记录）
     */
    void insertBatchPaymentApplyInfo(List<PaymentApplyInfoPO> paymentApplyInfoPOList);

    /**
     * 根据purchaseNo查询最大编号
     *
     * @param purchaseNo
     * @return
     */
    String selectMaxPayNoNum(String purchaseNo);


    /**
     * 根据orderId回退
     * @param paymentApplyInfoPO
     * @return
     */
    int updateFallBackPaymentApplyInfo(PaymentApplyInfoPO paymentApplyInfoPO);

}
