/*
 * Mapper for invoice rows linked to settlement notifications, keyed on invoice code, invoice
 * number and invoice date together. Rows are looked up, updated or deleted by that key, by
 * notification number, by apply number or by invoice number. The paged queries take a Page and an
 * orderBy string alongside their filter. Single-object returns expect at most one row, and the int
 * returns of updates and deletes are affected-row counts.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.trade.bo.InvoiceNameUrlVO;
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

@Repository
public interface PayInvoiceInfoMapper {
    /**
     * 根据主键：发票代码，发票号码，发票日期 删除
     */
    int deleteByPrimaryKey(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    int insert(PayInvoiceInfo record);

    int insertSelective(PayInvoiceInfo record);

    /**
     * 根据主键：发票代码，发票号码，发票日期 查询对象
     */
    PayInvoiceInfo selectByPrimaryKey(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    int updateByPrimaryKeySelective(PayInvoiceInfo record);

    /**
     * The record is the sole unannotated argument, so the statement reads its properties directly
     * by name.
     */
    int updateByNotificationNo(PayInvoiceInfo record);

    int updateByPrimaryKey(PayInvoiceInfo record);

    /**
     * @param whereRecord  发票信息主键
     * @param valueRecord 更新为的主键
     */
    int updateBy(@Param("whereRecord") PayInvoiceInfo whereRecord, @Param("valueRecord") PayInvoiceInfo valueRecord);

    /**
     * Both selectByNotifyNo overloads share one statement id in MyBatis, so the XML holds a single
     * statement serving both.
     */
    List<PayInvoiceInfo> selectByNotifyNo(String notificationNo);

    /**
     * The string and page are unannotated, so they reach the statement positionally rather than by
     * name.
     */
    List<PayInvoiceInfo> selectByNotifyNo(String notificationNo, Page<PayInvoiceInfo> page);

    /**
     * Two unannotated arguments: the filter's fields are not reachable by bare property name and
     * must be referenced positionally.
     */
    List<PayInvoiceInfo> selectByNotifyNoByExport(PayInvoiceInfo payInvoiceDetail, Page<PayInvoiceInfo> page);

    /**
     * The numbers are bound as notificationNos; the result is a count, not rows.
     */
    int selectCountByNotifyNos(@Param("notificationNos") List<String> list);

    /**
     * Returns a count of matching rows, not the rows themselves.
     */
    int selectCount(PayInvoiceInfoVO payInvoiceInfoVO);

    /**
     * page and orderBy are bound by name; declared to throw Exception, so callers must handle or
     * rethrow it.
     */
    List<PayInvoiceInfo> getListPageByNotifNo(@Param("notificationNo")String notificationNo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy)  throws Exception;

    int updateInvoiceStatus(PayInvoiceInfo payInvoiceInfo);

    List<PayInvoiceInfo> selectByInvoiceNo(String invoiceNo);

    List<PayInvoiceDetailVO> selectJoinDetail(PayInvoiceInfo condition);

    List<PayInvoiceDetailVO> selectJoinDetailByOrder(PayInvoiceInfo condition);

    /**
     * Expects one aggregate row; a second result row makes MyBatis throw, and no row gives null.
     */
    Statis invoiceStatis(String notificationNo);

    List<PayInvoiceInfo> selectUnsentInvoices(PayInvoiceInfo invoiceConditon);
    int updateMailStatus(PayInvoiceInfo record);


    /**
     * A lone unannotated List is exposed to the XML as list; returns the number of rows inserted.
     */
    int batchInsert(List<PayInvoiceInfo> payInvoiceInfos);

    /**
     * Takes a notification number and an invoice number together; returns the number of rows
     * deleted.
     */
    int deleteByNotificationNo(@Param("notificationNo")String notificationNo, @Param("invoiceNo")String invoiceNo);

    /**
     * The argument is bound as list, whatever its Java name.
     */
    int deleteByNotificationNos(@Param("list") List<String> invoiceNoList);

    List<EntryInvoicePO> selectByApplyNo(@Param("applyNo") String applyNo);

    List<EntryInvoicePO> selectListByApplyNo(@Param("applyNo") String applyNo,@Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;
    /**
     * The page argument, named newPage in Java, is bound as page for the statement.
     */
    List<EntryInvoicePO> getListByNotificationNo(@Param("notificationNo") String notificationNo,
                                  @Param("page") Page<Map<String, Object>> newPage,
                                  @Param("orderBy") String orderBy) throws Exception;

    /**
     * Can return several invoices for one filter.
     */
    List<PayInvoiceInfo> selectByNotifyNoAndInvoice(PayInvoiceInfoVO payInvoiceInfoVO);

    List<PayInvoiceInfoBO> selectByNo(@Param("notificationNo") String notificationNo);

    /**
     * A lone unannotated List is exposed to the XML as list.
     */
    List<PayInvoiceInfo> selectByBatchInvoiceNo(List<String> invoiceNoList);

    /**
    * @Description: 根据通知单查询发票
    **/
    List<PayInvoiceInfo> selectByNotifyNoList(@Param("notificationNoList") List<String> notificationNoList);

    /**
    *     根据通知单查询发票，生成文件名称
    **/
    List<InvoiceNameUrlVO> getInvoiceInfoByNotificationNo(@Param("notificationNo") String notificationNo);

    List<PayInvoiceDetailVO> selectJoinDetailByStatus(PayInvoiceInfo payInvoiceInfo);

    List<PayInvoiceInfo> selectListByNotificationNos(@Param("notificationNos") List<String> notificationNos);

    /**
     * The record is bound as payInvoiceInfo, so the XML must reach its fields as
     * payInvoiceInfo.field, unlike the unannotated updates above.
     */
    int updateByInvoiceNo(@Param("payInvoiceInfo") PayInvoiceInfo payInvoiceInfo);
}
