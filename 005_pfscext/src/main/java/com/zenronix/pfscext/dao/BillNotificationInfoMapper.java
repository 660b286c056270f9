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
 * 开票通知 持久层接口
 *
 */
@Repository
public interface BillNotificationInfoMapper {

    /**
     * del by id
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);

    /**
     * ins
     *
     * @param record
     * @return
     */
    int insert(BillNotificationInfo record);

    /**
     * ins select
     *
     * @param record
     * @return
     */
    int insertSelective(BillNotificationInfo record);

    /**
     * sel by pk
     *
     * @param id
     * @return
     */
    BillNotificationInfo selectByPrimaryKey(String id);

    /**
     * upd by pk ignore null
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(BillNotificationInfo record);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(BillNotificationInfo record);

    /**
     * sel by invoice status
     *
     * @param status
     * @return
     */
    List<BillNotificationInfo> selectByInvoiceStatus(String status);

    /**
     * sel selective
     *
     * @param record
     * @return
     */
    List<BillNotificationInfo> selectList(BillNotificationInfo record);

    /**
     * sel by param
     *
     * @param orgId
     * @param source
     * @param status
     * @param supplierNo
     * @param startDate
     * @param endDate
     * @return
     */
    List<BillNotificationInfo> selectByTerms(@Param("orgId") Long orgId,
                                             @Param("source") String source,
                                             @Param("status") String status,
                                             @Param("supplierNo") Long supplierNo,
                                             @Param("orderstartDate") Date startDate,
                                             @Param("orderendDate") Date endDate);


    /**
     * 查询开票通知单 分页查询
     *
     * @param billNotifReqBO
     * @param ifOnlyCurComp
     * @param page
     * @return
     */
    List<BillNotificationInfo> getListPage(@Param("billNotifReqBO") BusiQryNotificationListReqBO billNotifReqBO,
                                           @Param("ifOnlyCurComp") Boolean ifOnlyCurComp,
                                           @Param("page") Page<Map<String, Object>> page,
                                           @Param("orderBy") String orderBy);
    /**
     * 根据条件查询开票通知单存在记录数
     *
     * @param billNotificationInfoExt
     * @return
     */
    int countForPage(BillNotificationInfoExt billNotificationInfoExt);

    /**
     * 开票通知分页查询
     *
     * @param billNotificationInfoExt
     * @return
     */
    List<BillNotificationInfo> selectForPage(BillNotificationInfoExt billNotificationInfoExt);

    /**
     * 根据条件查询开票通知单分页列表
     *
     * @param billNotificationInfoExt
     * @return
     */
    List<NotificationInvoiceVO> selectForPageAndFilter(BillNotificationInfoExt billNotificationInfoExt
            ,@Param("page") Page<Map<String,Object>> page);

    /**
     * 根据条件修改开票通知单信息
     *
     * @param record
     * @return
     */
    int updateByConditions(BillNotificationInfo record);

    /**
     * 根据主键和公司ID获取开票通知单信息
     *
     * @param notificationNo
     * @param companyId
     * @return
     */
    BillNotificationInfo selectByPrimaryAndCompany(@Param("notificationNo") String notificationNo,
                                                   @Param("companyId") Long companyId);

    /**
     * 根据开票通知单号修改通知单金额为应收预收
     *
     * @param notificationNo
     * @return
     */
    int updateAmtByNotificationNo(String notificationNo);

    /**
     * 通过通知单号统计指定状态的通知单数量
     *
     * @param notificationNos
     * @param status1
     * @param status2
     * @return
     */
    int selectStatusCountByNos(@Param("list") List<String> notificationNos, @Param("status1") String status1,
                               @Param("status2") String status2);

    /**
     * 修改开票通知单
     *
     * @param notificationInfoVO
     * @return
     */
    int update(BillNotificationInfoVO notificationInfoVO);

    /**
     * 批量导入
     *
     * @param notifications
     */
    void insertBatch(List<BillNotificationInfoExt> notifications);

    /**
     * 根据条件分页查询开票通知单导入信息
     *
     * @param notificationInfoExt
     * @param page
     * @return
     */
    List<NotificationInvoiceVO> selectNotificationImportInfoForPage(BillNotificationInfoExt notificationInfoExt
            , @Param("page")Page<Map<String,Object>> page);

    /**
     * 检验开票通知单是否存在
     *
     * @param notificationNos
     * @return
     */
    int checkExist(@Param("list") List<String> notificationNos);
}
