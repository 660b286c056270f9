/*
 * Declares MyBatis mapper operations on bill notification records. They include key-based CRUD,
 * several paged queries taking a Page and an orderBy or a BillNotificationInfoExt, status and
 * pay-status updates over lists of notification numbers, and batch inserts. Some queries filter by
 * company, supplier, source, status and order date range, and others count or check existence of
 * notification numbers. Each @Param name is the name its mapped statement binds, so both sides
 * must change together. Methods without @Param pass their single argument straight to the
 * statement.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceVO;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BillNotificationInfoMapper {

    /**
     * Key-based CRUD on one notification row addressed by its String id.
     */
    int deleteByPrimaryKey(String id);

    int insert(BillNotificationInfo record);

    int insertSelective(BillNotificationInfo record);

    BillNotificationInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(BillNotificationInfo record);

    int updateByPrimaryKey(BillNotificationInfo record);

    /**
     * Returns all rows with the given invoice status; the single argument is passed unnamed.
     */
    List<BillNotificationInfo> selectByInvoiceStatus(String invoiceStatus);
    
    /**
     * Filters by the non-key fields set on the passed record.
     */
    List<BillNotificationInfo> selectList(BillNotificationInfo record);
    
    /**
     * Six named filters: organisation, source, status, supplier and an order date range given as
     * orderstartDate and orderendDate.
     */
    List<BillNotificationInfo> selectByTerms(@Param("orgId") Long orgId,@Param("source") String source,@Param("status") String status,@Param("supplierNo") Long supplierNo, @Param("orderstartDate")Date orderstartDate, @Param("orderendDate") Date orderendDate
    );

    /**
     * 根据条件分页查询
     * @param request 请求入参
     * @param ifOnlyCurComp 是否只查当前公司
     * @param page 分页对象
     * @param orderBy 排序
     * @return
     */
    List<BillNotificationInfo> getListPage(@Param("billNotifReqBO") BusiQryNotificationListReqBO request,@Param("ifOnlyCurComp") Boolean ifOnlyCurComp, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
    
    /**
     * 根据条件分页查询代理货架账单
     * @param request 请求入参
     * @param page 分页对象
     * @param orderBy 排序
     * @return
     */
    List<BillNotificationInfo> getListPageByTerms(@Param("reqBo") BusiQryBillNotificationInfoListReqBo request,  @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * 分页计数
     * @param billNotificationInfoExt
     * @return
     */
    int countForPage(BillNotificationInfoExt billNotificationInfoExt);

    /**
     * 分页查询
     * @param billNotificationInfoExt
     * @return
     */
    List<BillNotificationInfo> selectForPage(BillNotificationInfoExt billNotificationInfoExt);

    /**
     * 分页查询并发票号过滤
     * @param billNotificationInfoExt
     * @return
     */
    List<NotificationInvoiceVO> selectForPageAndFilter(BillNotificationInfoExt billNotificationInfoExt,@Param("page") Page<Map<String, Object>> page);
    
    /**
     * 更新状态
     */
    int updateByConditions(BillNotificationInfo billNotificationInfo);
	/**
	 * 根据通知单号和公司查询
	 * @param notificationNo
	 * @param companyId
	 * @return
	 */
    BillNotificationInfo selectByPrimaryAndCompany(@Param("notificationNo") String notificationNo,@Param("companyId") Long companyId);

    /**
     * Takes one notification number and returns the affected-row count; the amounts written are
     * computed inside the statement.
     */
    int updateAmtByNotificationNo(String notificationNo);
    
    /**
     * 统计通知状态个数
     * @param noList  通知单号列表
     * @param status1 计算是否手动同步状态
     * @param status2 计算通知单与账单单据状态不一致状态
     * @return
     */
    int selectStatusCountByNos(@Param("list") List<String> noList,@Param("status1") String status1,@Param("status2") String status2);

    /**
     * 更新
     * @param billNotificationInfoVO
     * @return
     */
    int update(BillNotificationInfoVO billNotificationInfoVO);

    /**
     * 批量插入
     * @param billNotificationInfoExtList
     */
    void insertBatch(List<BillNotificationInfoExt> billNotificationInfoExtList);

    /**
     * 分页查询发票信息
     * @param billNotificationInfoExt
     * @return
     */
    List<NotificationInvoiceVO> selectNotificationImportInfoForPage(BillNotificationInfoExt billNotificationInfoExt,
        @Param("page") Page<Map<String, Object>> page);

    /**
     * Returns a count over the given numbers bound as list, so callers test it against zero to see
     * whether any exist.
     */
    int checkExist(@Param("list") List<String> landInfoNoList);

    /**
     * Loads notifications for the given numbers, bound as list.
     */
    List<BillNotificationInfo> selectBatchNotifyNo(@Param("list") List<String> notifyNoList);

    /**
     * Replaces the accessories value of one notification; returns the affected-row count.
     */
    int updateAccessories(@Param("notificationNo") String notificationNo,@Param("accessories") String accessories);
    
    /**
     * 更新状态  
     * @param record
     * @return
     */
    int updateStatusByPrimaryKey(BillNotificationInfo record);
    
    /**
     * <p>
     * Description: 更新支付状态<br>
     * </p>
     * 
     * @param notificationNos
     * @param isPay
     * @return
     */
    int updatePayStatus(@Param("notificationNos") List<String> notificationNos, @Param("isPay") Integer isPay);

    /**
     * <p>
     * Description:查询账单 <br>
     * </p>
     * 
     * @return
     *@param invoiceDate
     */
    List<BillNotificationInfo> selectByNopayment(@Param("invoiceDate") String invoiceDate, @Param("isPay") Integer isPay,
        @Param("payType") String payType);

    /**
     * No parameters, so the statement alone decides which rows count as paid.
     */
    List<BillNotificationInfo> selectBypayment();

    /**
     * 更新开票状态
     * 
     * @param notificationNos
     * @param status
     * @return
     */
    int updateBillInvoiceStatus(@Param("notificationNos") List<String> notificationNos, @Param("status") String status);

    
    /**
     * 查询账单
     * @return
     */
    List<BillNotificationInfo> selectByTime();
}
