/*
 * Declares MyBatis statements for payment records: a paged query, single and batch inserts, a read
 * returning a String list, and a status update over a list of ids.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsReqBO;
import com.zenronix.pfscext.dao.po.PaymentRecordsInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PaymentRecordsInfoMapper {
    /**
     * reqBO and page are both annotated, unlike the paged methods in other mappers, so the
     * statement can name the Page directly.
     */
    List<PaymentRecordsInfo> selectPage(@Param("reqBO") BusiGetPaymentRecordsReqBO reqBO, @Param("page") Page<Map<String, Object>> page);

    int insertBatch(@Param("paymentRecordsInfos") List<PaymentRecordsInfo> paymentRecordsInfos);

    int insert(PaymentRecordsInfo paymentRecordsInfo);

    List<String> selectPaidList();

    int updatePayStatus(@Param("paymentRecordsInfoIds") List<String> paymentRecordsInfoIds,@Param("status") String status);
}
