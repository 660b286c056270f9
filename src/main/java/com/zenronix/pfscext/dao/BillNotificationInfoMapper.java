/*
 * Runs MyBatis statements over BillNotificationInfo rows. It covers CRUD by string id, lookups by
 * notification number and other single keys, filtered and paged lists, and tab counts. It also
 * handles status, payment, invoice-status and attachment updates, plus export and auto-sign
 * candidate queries. Each method runs the mapped statement with the same name, and MyBatis builds
 * the result from the return type: null for a single-object method with no row, an empty List for
 * list methods, and a count of changed rows for int updates.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.ActivityInfoVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInfoTabVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceVO;
import com.zenronix.pfscext.api.notify.bo.QueryInvoiceExportVO;
import com.zenronix.pfscext.dao.bo.BillNotificationInfoTab;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.NotificationStatusCountVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListReqBo;

@Repository
public interface BillNotificationInfoMapper {
    int deleteByPrimaryKey(String id);

    int insert(BillNotificationInfo record);

    int insertSelective(BillNotificationInfo record);

    BillNotificationInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(BillNotificationInfo record);

    int updateByPrimaryKey(BillNotificationInfo record);



    /**
     * Takes a single unannotated String, so the statement can refer to it under any placeholder
     * name.
     */
    List<BillNotificationInfo> selectByInvoiceStatus(String notificationNo);

    List<BillNotificationInfo> selectList(BillNotificationInfo record);

    List<BillNotificationInfo> selectByTerms(@Param("orgId") Long orgId,
                                             @Param("source") String source,
                                             @Param("status") String status,
                                             @Param("supplierNo") Long supplierNo,
                                             @Param("orderstartDate") Date orderstartDate,
                                             @Param("orderendDate") Date orderendDate);


    /**
     * 获取 结算通知单 列表
     *
     * @param
     * @return
     */

    List<BillNotificationInfo> getListPage(@Param(value = "billNotifReqBO") BusiQryNotificationListReqBO billNotifReqBO,@Param(value = "ifOnlyCurComp") Boolean ifOnlyCurComp,
        @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);


    /**
     * 获取 结算通知单 列表分页排除开票结果
     *
     * @param
     * @return
     */
    int countForPage(BillNotificationInfoExt select);

    List<BillNotificationInfo> selectForPage(BillNotificationInfoExt select);

    List<NotificationInvoiceVO> selectForPageAndFilter(BillNotificationInfoExt select, @Param("page") Page<Map<String, Object>> page);

    int updateByConditions(BillNotificationInfo billNotificationInfo);

    /**
     * Matches notification number and company together. It returns null when no row has both, and
     * MyBatis throws TooManyResultsException when several rows do.
     */
    BillNotificationInfo selectByPrimaryAndCompany(@Param(value = "notificationNo") String notificationNo, @Param(value = "companyId") Long companyId);

    int updateAmtByNotificationNo(String notificationNo);

    /**
     * The names shift here: the Java argument status is bound as status1, and status1 is bound as
     * status2. So the statement's status1 is the second argument.
     */
    int selectStatusCountByNos(@Param("list") List<String> notificationNoList, @Param("status1") String status, @Param("status2") String status1);

    int update(BillNotificationInfoVO billNotificationInfoVO);

    /**
     * A void batch insert, so the count of inserted rows is dropped.
     */
    void insertBatch(List<BillNotificationInfoExt> billNotificationPOList);

    /**
     * Binds like selectForPageAndFilter: the unannotated filter through a generated name such as
     * param1, and the Page as page.
     */
    List<NotificationInvoiceVO> selectNotificationImportInfoForPage(BillNotificationInfoExt select, @Param("page") Page<Map<String, Object>> page);

    /**
     * The result is a primitive int, so a null query result makes MyBatis throw BindingException
     * instead of returning 0.
     */
    int checkExist(@Param("list") List<String> notificationNoList);

    List<BillNotificationInfo> selectBatchNotifyNo(@Param("list") List<String> list);

    /**
     * 更新附件信息
     * @param notificationNo
     * @param accessories 附件
     * @return
     */
    int updateAccessories(@Param("notificationNo") String notificationNo, @Param("accessories") String accessories);


    /**
     * 通过通知单号更新通知单
     *
     * @param record
     * @return
     */
    int updateStatusByPrimaryKey(BillNotificationInfo record);

    /**
     * Binds the list as notificationNos and the flag as isPay; the int is the total number of rows
     * changed across the whole list.
     */
    int updatePayStatus(@Param("notificationNos") List<String> notificationNos, @Param("isPay") Integer isPay);

    /**
     * The Java argument newDateStr is bound as invoiceDate and stays a String, so the caller's
     * formatting decides what the statement compares.
     */
    List<BillNotificationInfo> selectByNopayment(@Param("invoiceDate") String newDateStr, @Param("isPay") Integer isPay, @Param("payType") String payType);

    List<BillNotificationInfo> selectBypayment();

    /**
     * 获取活动结算单 列表
     * @param billNotifReqBO
     * @param ifOnlyCurComp
     * @param page
     * @param orderBy
     * @return
     */
    List<BillNotificationInfo> getListPageByActivityId(@Param(value = "billNotifReqBO") BusiQryNotificationListReqBO billNotifReqBO, @Param(value = "ifOnlyCurComp") Boolean ifOnlyCurComp,
                                                      @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * 获取用户列表时 填入的活动信息
     * @param billNotificationList
     */
    List<ActivityInfoVO> getListActivity(@Param(value = "billNotificationList") List<BillNotificationInfo> billNotificationList);

    /**
     * 分页查询结算通知单页签  计数
     * @param billNotifReqBO
     * @return
     */
    List<NotificationStatusCountVO> selectForPageAndTabCount(@Param(value = "billNotifReqBO") BillNotificationInfoTab billNotifReqBO);

    /**
     * 分页查询结算通知单页签
     * @param billNotifReqBO
     * @return
     */
    List<NotificationInfoTabVO> selectForPageAndTab(@Param(value = "billNotifReqBO") BillNotificationInfoTab billNotifReqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * Takes a single unannotated entity, so the statement reads its properties directly by name.
     */
    int getCountByCondition(BillNotificationInfo billNotificationInfo);

    List<QueryInvoiceExportVO> queryInvoiceExport(@Param("notificationNoList") List<String> notificationNoList,@Param("page") Page<Map<String, Object>> page);

    /**
     * Bound as day, limit and signFailMaxCount, the same argument shape as the bill-apply
     * auto-sign queries.
     */
    List<BillNotificationInfo> qryNotificationAutoSign(@Param("day") Integer day, @Param("limit") Long limit, @Param("signFailMaxCount") Long signFailMaxCount);

    int updateSignFailCount(BillNotificationInfo billNotificationInfo);

    List<BillNotificationInfo> getNotiNoAndSupNoByCondition(BillNotificationInfoExt select);

    Long selectPurchaseNoByNotificationNo(String notificationNo);

    List<NotificationStatusCountVO> selectForEmployeePageAndTabCount(@Param("billNotifReqBO") BillNotificationInfoTab billNotifReqBO);

    List<NotificationInfoTabVO> selectForEmployeePageAndTab(@Param("billNotifReqBO") BillNotificationInfoTab billNotifReqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * 企业店铺员工 用户列表时 需要填入 活动标志
     * @param billNotificationList
     * @return
     */
    List<ActivityInfoVO> getEmployeeListActivity(@Param("billNotificationList") List<BillNotificationInfo> billNotificationList);

    /**
     * 通过结算通知单号唯一确定通知单
     * @param notificationNo
     * @return
     */
    BillNotificationInfo selectByNotifyNo(@Param("notificationNo") String notificationNo);

   /**
    * The filter is bound as whereVO, so the statement reads its fields with that prefix. The other
    * BillNotificationInfoExt queries here pass the filter unannotated instead.
    */
   List<BillNotificationInfo> getList(@Param("whereVO") BillNotificationInfoExt whereVO);

    /**
     * 根据条件分页查询代理货架账单
     * @param request 请求入参
     * @param page 分页对象
     * @param orderBy 排序
     * @return
     */
    List<BillNotificationInfo> getListPageByTerms(@Param("reqBo") BusiQryBillNotificationInfoListReqBo request,  @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * Returns a single row, as selectByNotion does: null on no match, and TooManyResultsException
     * from MyBatis when several rows match.
     */
    BillNotificationInfo selectByExtPurNo(String extPurNo);

    BillNotificationInfo selectByNotion(String notion);

    /**
     * 查询账单
     * @return
     */
    List<BillNotificationInfo> selectByTime();

    /**
     * 更新开票状态
     * 
     * @param notificationNos
     * @param status
     * @return
     */
    int updateBillInvoiceStatus(@Param("notificationNos") List<String> notificationNos, @Param("status") String status);

    int updateExtPur(BillNotificationInfoVO billNotificationInfoVO);

    int updateIsPay(BillNotificationInfo billNotificationInfo);
}
