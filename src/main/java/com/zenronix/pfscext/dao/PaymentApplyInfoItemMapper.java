package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for claim-application detail rows. Each method binds to the statement of the same
 * id in this interface's namespace, so methods cannot be overloaded. getPaymentApplyInfoItemBy and
 * getPurpose return null when no row matches and throw when more than one matches. countCheckBy
 * returns a count, not a flag. updateFallBackPaymentApplyInfo runs this namespace's statement, not
 * the same-named one in PaymentApplyInfoMapper. The unannotated page argument reaches SQL only by
 * position.
 */
@Mapper
@Repository
public interface PaymentApplyInfoItemMapper {

    /**
     * 新增资金流水明细（索赔申请记录）
     *
     * @param paymentApplyInfoItemPO
     * @return
     */
    int insertPaymentApplyInfoItem(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 删除资金流水明细（索赔申请记录）
     *
     * @param paymentApplyInfoItemPO 入参
     * @return 实际删除的数量
     */
    int deletePaymentApplyInfoItemBy(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 根据ID修改资金流水明细（索赔申请记录）
     *
     * @param paymentApplyInfoItemPO
     * @return
     */
    int updatePaymentApplyInfoItemById(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 按条件修改资金流水明细（索赔申请记录）
     *
     * @param set   更新入参
     * @param where 更新条件
     * @return
     */
    int updatePaymentApplyInfoItemBy(
        @Param("set") PaymentApplyInfoItemPO set,
        @Param("where") PaymentApplyInfoItemPO where);

    /**
     * 按条件查询资金流水明细（索赔申请记录）是否存在
     *
     * @param paymentApplyInfoItemPO
     * @return
     */
    int countCheckBy(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 按条件查询单个资金流水明细（索赔申请记录）
     *
     * @param paymentApplyInfoItemPO
     * @return
     */
    PaymentApplyInfoItemPO getPaymentApplyInfoItemBy(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 按条件查询资金流水明细（索赔申请记录）集合
     *
     * @param paymentApplyInfoItemPO
     * @return
     */
    List<PaymentApplyInfoItemPO> listPaymentApplyInfoItem(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 分页按条件查询资金流水明细（索赔申请记录）
     *
     * @param paymentApplyInfoItemPO
     * @param page
     * @return
     */
    List<PaymentApplyInfoItemPO> listPagePaymentApplyInfoItem(PaymentApplyInfoItemPO paymentApplyInfoItemPO,
                                                              Page<Map<String, Object>> page);

    /**
     * 批量新增资金流水明细（索赔申请记录）
     */
    void insertBatchPaymentApplyInfoItem(List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOList);

    /**
     * 根据应用单号和批次查询，用途为是否是动力煤或冶金焦
     * @param paymentApplyInfoItemPO
     * @return
     */
    PaymentApplyInfoItemPO getPurpose(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

    /**
     * 根据orderId回退
     * @param paymentApplyInfoItemPO
     * @return
     */
    int updateFallBackPaymentApplyInfo(PaymentApplyInfoItemPO paymentApplyInfoItemPO);

}
