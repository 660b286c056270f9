/*
 * MyBatis mapper for bill notification records keyed by notification number. Each method is bound
 * by name to a mapped statement. Insert, update and delete calls return affected-row counts, and
 * the @Param names are the identifiers those statements use. Single-row lookups return null when
 * nothing matches.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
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

/**
 * 开票通知单主表
 *
 */
@Repository
public interface BillNotificationInfoMapper {

    int deleteByPrimaryKey(String notificationNo);

    int insert(BillNotificationInfo record);

    int insertSelective(BillNotificationInfo record);

    BillNotificationInfo selectByPrimaryKey(String notificationNo);

    int updateByPrimaryKeySelective(BillNotificationInfo record);

    int updateByPrimaryKey(BillNotificationInfo record);

    List<BillNotificationInfo> selectByInvoiceStatus(String status);

    List<BillNotificationInfo> selectList(BillNotificationInfo record);

    List<BillNotificationInfo> selectByTerms(@Param("orgId") Long orgId, @Param("source") String source, @Param("status") String status, @Param("supplierNo") Long supplierNo, @Param("orderstartDate") Date orderstartDate, @Param("orderendDate") Date orderendDate);

    /**
     * @param billNotifReqBO 查询条件
     * @param ifOnlyCurComp  true:true，只查发起方是本公司 false:可以查非自己公司的
     * @return
     */
    List<BillNotificationInfo> getListPage(@Param("billNotifReqBO") BusiQryNotificationListReqBO billNotifReqBO, @Param("ifOnlyCurComp") Boolean ifOnlyCurComp, @Param("page") Page<Map<String, Object>> page, @Param ("orderBy") String orderBy);




    int countForPage(BillNotificationInfoExt notification);

    List<BillNotificationInfo> selectForPage(BillNotificationInfoExt notification);

    List<NotificationInvoiceVO> selectForPageAndFilter(BillNotificationInfoExt notification,@Param("page") Page<Map<String, Object>> page);

    int updateByConditions(BillNotificationInfo notificationInfo);

    BillNotificationInfo selectByPrimaryAndCompany(@Param("notificationNo") String notificationNo,@Param("companyId") Long companyId);

    /**
     * Only the notification number is passed. Any amounts written are worked out inside the
     * statement, not by the caller.
     */
    int updateAmtByNotificationNo(String notificationNo);

    /**
     * 校验list中的编号是否在限制状态内
     * @param list
     * @return
     */
    int selectStatusCountByNos(@Param("list") List<String> list, @Param("status1") String status1, @Param("status2") String status2);

    int update(BillNotificationInfoVO notificationInfoVO);

    /**
     * Returns void, so a batch insert gives the caller no row count back.
     */
    void insertBatch(List<BillNotificationInfoExt> billNotificationInfoList);

    List<NotificationInvoiceVO> selectNotificationImportInfoForPage(BillNotificationInfoExt notification, @Param("page") Page<Map<String, Object>> page);

    /**
     * 校验list中单据编码是否有已存在
     * @param list
     * @return
     */
    int checkExist(@Param("list")List<String> list);
    /**
     * 校验通知单编码已经存在的集合
     * @param list
     * @return
     */
    List<BillNotificationInfo> selectBatchNotifyNo(@Param("list")List<String> list);

    int updateAccessories(@Param("notificationNo") String notificationNo,@Param("accessories") String accessories);

    /**
     * 通过编号编辑状态
     * @param notificationInfo
     * @return
     */
    int updateStatusByPrimaryKey(BillNotificationInfo notificationInfo);

    /**
     * 批量更改支付状态
     *
     * @param notificationNos
     * @param status
     * @return
     */
    int updatePayStatus(@Param(value = "notificationNos") List<String> notificationNos, @Param(value = "isPay") Integer status);

    /**
     * Expects at most one row. If more than one notification matches, MyBatis throws
     * TooManyResultsException rather than picking one.
     */
    BillNotificationInfo selectByExtPurNo(String extPurNo);

    /**
     * The same single-row rule applies: several matches raise TooManyResultsException, and no
     * match returns null.
     */
    BillNotificationInfo selectByNotion(String notion);

    int updateExtPur(BillNotificationInfoVO billNotificationInfoVO);

   /**
    * The condition object is bound as whereVO, so the statement reads its fields with that prefix.
    */
   List<BillNotificationInfo> getList(@Param("whereVO") BillNotificationInfoExt whereVO);
}
