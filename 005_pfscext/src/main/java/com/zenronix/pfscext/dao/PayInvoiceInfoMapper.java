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
 * 发票
 */
@Repository
public interface PayInvoiceInfoMapper {

	/**
	 * 根据主键删除记录，真实删除数据
	 * @param invoiceCode
	 * @param invoiceNo
	 * @param invoiceDate
	 * @return
	 */
	int deleteByPrimaryKey(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

	/**
	 * 将对象插入数据库，保存所有字段
	 * @param record
	 * @return
	 */
	int insert(PayInvoiceInfo record);

	/**
	 * 选取不为null的字段插入数据库
	 * @param record
	 * @return
	 */
	int insertSelective(PayInvoiceInfo record);

	/**
	 * 根据主键查询记录
	 * @param invoiceCode
	 * @param invoiceNo
	 * @param invoiceDate
	 * @return
	 */
	PayInvoiceInfo selectByPrimaryKey(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

	/**
	 * 根据主键更新不为null的字段值
	 * @param record
	 * @return
	 */
	int updateByPrimaryKeySelective(PayInvoiceInfo record);

	/**
	 * 根据主键更新所有字段值
	 * @param record
	 * @return
	 */
	int updateByPrimaryKey(PayInvoiceInfo record);

	/**
	 * 所有记录中符合where条件的值更新为value对象内不为null的字段值，若value中非空字段为where中的查询条件，更新后不一定可以查询到
	 * @param where
	 * @param value
	 * @return
	 */
	int updateBy(@Param("whereRecord") PayInvoiceInfo where, @Param("valueRecord") PayInvoiceInfo value);


	/**
	 * 根据通知书编号获取记录列表
	 *
	 * @param notifyNo
	 * */
	List<PayInvoiceInfo> selectByNotifyNo(String notifyNo);

	/**
	 * 根据通知书编号获取记录列表
	 *
	 * @param notifyNo
	 * */
	List<PayInvoiceInfo> selectByNotifyNo(String notifyNo,Page<PayInvoiceInfo> pages);

	/**
	 * 根据通知书编号列表统计发票数量
	 * @param notificationNos
	 * @return
     */
	int selectCountByNotifyNos(@Param("notificationNos") List<String> notificationNos);


	/**
	 * Returns a primitive int, so the statement must always yield a row. A null result makes
	 * MyBatis throw rather than return 0.
	 */
	int selectCount(PayInvoiceInfoVO payInvoiceInfoVO);

	/**
     * 查询订单发票信息列表分页
     * @param notificationNo
     * @param pages
     * @return
     * @throws Exception
     */
    List<PayInvoiceInfo> getListPageByNotifNo(@Param("notificationNo") String notificationNo ,@Param("page") Page<Map<String,Object>> pages,@Param("orderBy")String orderBy)throws  Exception;

	/**
	 * 根据流程类型区分生效条件，更新发票状态
	 * @param invoiceInfo
	 * @return
	 */
	int updateInvoiceStatus(PayInvoiceInfo invoiceInfo);

	/**
	 * 根据invoiceNo查询
	 * @param invoiceNo
	 * @return
	 */
	List<PayInvoiceInfo> selectByInvoiceNo(String invoiceNo);

	/**
	 * 关联详单查询
	 * @param invoice
	 * @return
	 */
	List<PayInvoiceDetailVO> selectJoinDetail(PayInvoiceInfo invoice);

	/**
	 * 统计本项目所有发票
	 * @param notificationNo
	 * @return
	 */
	Statis invoiceStatis(String notificationNo);

	/**
	 * 本次通知单尖待发送的发票信息
	 * @param invoice
	 * @return
	 */
	List<PayInvoiceInfo> selectUnsentInvoices(PayInvoiceInfo invoice);

	/**
	 * 重置邮件相关信息
	 * @param invoice
	 * @return
	 */
	int updateMailStatus(PayInvoiceInfo invoice);
	
	/**
	 * 批量插入
	 * @param recordList
	 * @return
	 */
	int batchInsert(List<PayInvoiceInfo> recordList);

	/**
	 * Both arguments are bound by name. The returned count is 0 when no invoice matches, and no
	 * exception is raised for that.
	 */
	int deleteByNotificationNo(@Param("notificationNo") String notificationNo, @Param("invoiceNo") String invoiceNo);

    int deleteByNotificationNos(@Param("list")List<String> list);

	/**
	 * Unpaged counterpart of selectListByApplyNo. Both bind the same "applyNo" name.
	 */
	List<EntryInvoicePO> selectByApplyNo(@Param("applyNo")String applyNo);

	/**
	 * Declares the checked Exception, so every caller must catch or rethrow it.
	 */
	List<EntryInvoicePO> selectListByApplyNo(@Param("applyNo") String applyNo, @Param("page") Page<Map<String, Object>> pages,@Param("orderBy")String orderBy)throws  Exception;

	/**
	 * Takes the same paging and ordering parameters as selectListByApplyNo, but is keyed by
	 * notification number.
	 */
	List<EntryInvoicePO> getListByNotificationNo(@Param("notificationNo") String notificationNo,@Param("page") Page<Map<String, Object>> pages,@Param("orderBy")String orderBy)throws  Exception;

	List<PayInvoiceInfo> selectByNotifyNoAndInvoice(PayInvoiceInfoVO vo);

	/**
	 * Result rows map onto the API BO type, not a PO.
	 */
	List<PayInvoiceInfoBO> selectByNo(@Param("notificationNo") String notificationNo);
}
