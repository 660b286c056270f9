/*
 * MyBatis mapper for invoice notice rows, whose key is the invoice code, invoice number and
 * invoice date together. Most reads and deletes work from a notification number, an invoice number
 * or an apply number. Several reads return other shapes: PayInvoiceDetailVO, EntryInvoicePO,
 * PayInvoiceInfoBO, or a Statis object for one notice number. Update and delete methods return the
 * number of rows affected.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.dao.po.EntryInvoicePO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 发票通知单表
 */
@Repository
public interface PayInvoiceInfoMapper {
    int deleteByPrimaryKey(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    int insert(PayInvoiceInfo record);

    int insertSelective(PayInvoiceInfo record);

    PayInvoiceInfo selectByPrimaryKey(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    int updateByPrimaryKeySelective(PayInvoiceInfo record);

    int updateByNotificationNo(PayInvoiceInfo record);

    int updateByPrimaryKey(PayInvoiceInfo record);

    /**
     * Takes two records bound as whereRecord and valueRecord, so the statement keeps the match
     * criteria apart from the values to write.
     */
    int updateBy(@Param("whereRecord") PayInvoiceInfo whereRecord, @Param("valueRecord") PayInvoiceInfo valueRecord);

    List<PayInvoiceInfo> selectByNotifyNo(String notifyNo);

    List<PayInvoiceInfo> selectByNotifyNo(String notifyNo, Page<PayInvoiceInfo> page);

    /**
     * This int comes from a select, so it is a query result, not an affected-row total like the
     * int returned by the write methods.
     */
    int selectCountByNotifyNos(@Param("notificationNos") List<String> notificationNos);

    int selectCount(PayInvoiceInfoVO payInvoiceInfo);

    List<PayInvoiceInfo> getListPageByNotifNo(@Param("notificationNo") String notificationNo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy)throws Exception;

    int updateInvoiceStatus(PayInvoiceInfo record);

    List<PayInvoiceInfo> selectByInvoiceNo(String invoiceNo);

    List<PayInvoiceDetailVO> selectJoinDetail(PayInvoiceInfo payInvoiceInfo);

    Statis invoiceStatis(String noticeNo);

    List<PayInvoiceInfo> selectUnsentInvoices(PayInvoiceInfo payInvoiceInfo);

    int updateMailStatus(PayInvoiceInfo payInvoiceInfo);

    int batchInsert(List<PayInvoiceInfo> batchInvoice);

    int deleteByNotificationNo(@Param("notificationNo") String notificationNo, @Param("invoiceNo") String invoiceNo);

    int deleteByNotificationNos(@Param("list") List<String> notificationNos);

    List<EntryInvoicePO> selectByApplyNo(@Param("applyNo") String applyNo);

    List<EntryInvoicePO> selectListByApplyNo(@Param("applyNo") String applyNo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy)throws Exception;

    List<EntryInvoicePO> getListByNotificationNo(@Param("notificationNo")String noticeNo, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy)throws Exception;

    List<PayInvoiceInfoBO> selectByNo(@Param("notificationNo") String notificationNo);

	List<PayInvoiceInfo> selectByBatchInvoiceNo(List<String> invoiceNoList);

    List<PayInvoiceDetailVO> selectJoinDetailByStatus(PayInvoiceInfo payInvoiceInfo);

    /**
     * The record is bound under the name payInvoiceInfo, so the statement must prefix its
     * properties with that name.
     */
    int updateByInvoiceNo(@Param("payInvoiceInfo") PayInvoiceInfo payInvoiceInfo);

    List<PayInvoiceInfo> selectListByNotificationNos(@Param("notificationNos") List<String> notificationNos);
}
