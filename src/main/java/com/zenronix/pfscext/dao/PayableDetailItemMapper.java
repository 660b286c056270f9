/*
 * MyBatis mapper for payable item rows. It inserts items, changes pay status or external apply
 * numbers, and selects rows for ERP sync. Lookups take PO or VO filters or payment numbers, and
 * write methods return the number of rows affected.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayableDetailItemBO;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.vo.PayableDetailItemVO;
import com.zenronix.pfscext.external.api.bo.BusiApplyPaySyncErpBO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 支付信息子表
 */
@Repository
public interface PayableDetailItemMapper {
    int insert(PayableDetailItemPO payableDetailItem);

    int updatePayStatus(PayableDetailItemBO record);

    int updateExtApplyPayNoByItemNo(PayableDetailItemBO record);

    List<PayableDetailItemPO> getList(PayableDetailItemPO record);

    List<PayableDetailItemBO> getListPage(Page<PayableDetailItemPO> page, @Param("po") PayableDetailItemPO payableDetailItemPO);

    List<PayableDetailItemBO> getWaitSyncList();

    List<PayableDetailItemBO> qrySuccessPayableItem(@Param("payNos") List<String> payableNos);

    /**
     * 定时任务查询 状态是待推送、审批通过和推送失败的记录
     */
    List<PayableDetailItemBO> qryPayableSyncErpInfo();

    /**
     * 定时任务更新 状态是待推送、审批通过和推送失败的状态更新为 推送中
     */
    int updatePayStatusAll();

    List<BusiApplyPaySyncErpBO> getCRownAndBodyB(String payNo);

    int updatePayStatusByPayNo(PayableDetailItemBO payableDetailItemBO);

    int updateExtApplyPayNoByPayableNo(PayableDetailItemBO payableDetailItemBO);

    List<PayableDetailItemBO> selectPurchPayable();

    List<PayableDetailItemPO> selectList(@Param("whereVO") PayableDetailItemVO whereVO);

    /**
     * Takes the criteria as whereVO and the values as record, so matching and writing stay apart
     * in the statement.
     */
    int updateByConditions(@Param("whereVO") PayableDetailItemVO payableDetailItemVO, @Param("record")PayableDetailItemPO payableDetailItemPO);

    int deleteByPayableNo(String payableNo);
}
