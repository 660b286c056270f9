/*
 * Records a credit-control log row each time a payment configuration's organisation control status
 * is written. The updated configuration is copied onto a new log entity that has a sequence id.
 * The entity then gets current-day overdue figures from the order-side overdue statistics service
 * and a readable status text chosen by business type and status. Finally it is stamped with the
 * creator and time and inserted.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.order.pec.ability.bo.UocOverdueIndexStatisticsBO;
import com.zenronix.pfscext.dao.FscCreditControlLogMapper;
import com.zenronix.pfscext.dao.po.FscCreditControlLogPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderOverdueIndexStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalRspBO;
import com.zenronix.pfscext.service.busi.FscCreditControlLogBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogPayConfigBO;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscCreditControlLogBusiServiceImpl implements FscCreditControlLogBusiService {

    @Resource
    private FscCreditControlLogMapper fscCreditControlLogMapper;

    @Autowired
    private FscUocOrderOverdueIndexStatisticsQryExternalService fscUocOrderOverdueIndexStatisticsQryExternalService;

    @Override
    public FscCreditControlLogBusiRspBO dealAddCreditControlLog(FscCreditControlLogBusiReqBO reqBo) {
        FscCreditControlLogPayConfigBO fscPayConfigAfterUpdate = reqBo.getFscPayConfigAfterUpdate();
        FscCreditControlLogPO fscCreditControlLogInsert = new FscCreditControlLogPO();
        // The id comes from the shared Sequence generator. It is set before copyProperties, so if
        // the source bean has a readable creditControlLogId property of a matching type, that
        // value would replace this one.
        fscCreditControlLogInsert.setCreditControlLogId(
                Sequence.getInstance().nextId());
        // Copies every same-named readable property, null values included, from the updated
        // configuration. All later setters run after this copy, so the copy cannot overwrite them.
        BeanUtils.copyProperties(fscPayConfigAfterUpdate, fscCreditControlLogInsert);
        // Must follow the copy, because it reads payOrgId, payBusiType and currentOverdueAmount
        // from the entity that the copy filled.
        initCurrentDayOverdueInfoFromUoc(fscCreditControlLogInsert);
        // The default text is the enum's own description. The branches below replace it only for
        // the RESTRICTED, NORMAL and WARNING codes, so any other status code keeps this default.
        String controlStatusStr = FscPayConfigControlStatus.desc(fscPayConfigAfterUpdate.getCurrentOrgControlStatus());
        // The FL business type describes the control as activity-creation permission (restrict,
        // restore, warn). Every other business type describes it as the organisation's ordering
        // permission.
        if (FscPayConfigBusiType.FL.getCode().equals(fscPayConfigAfterUpdate.getPayBusiType())) {
            if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(fscPayConfigAfterUpdate.getCurrentOrgControlStatus())) {
                controlStatusStr = "限制活动创建权限";
            } else if (FscPayConfigControlStatus.NORMAL.getCode().equals(fscPayConfigAfterUpdate.getCurrentOrgControlStatus())) {
                controlStatusStr = "恢复活动创建权限";
            } else if (FscPayConfigControlStatus.WARNING.getCode().equals(fscPayConfigAfterUpdate.getCurrentOrgControlStatus())) {
                controlStatusStr = "活动创建权限预警";
            }
        } else {
            if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(fscPayConfigAfterUpdate.getCurrentOrgControlStatus())) {
                controlStatusStr = "限制单位下单权限";
            } else if (FscPayConfigControlStatus.NORMAL.getCode().equals(fscPayConfigAfterUpdate.getCurrentOrgControlStatus())) {
                controlStatusStr = "恢复单位下单权限";
            } else if (FscPayConfigControlStatus.WARNING.getCode().equals(fscPayConfigAfterUpdate.getCurrentOrgControlStatus())) {
                controlStatusStr = "单位下单权限预警";
            }
        }
        fscCreditControlLogInsert.setCurrentOrgControlReason(fscPayConfigAfterUpdate.getCurrentOrgControlReason());
        fscCreditControlLogInsert.setCurrentOrgControlStatusStr(controlStatusStr);
        fscCreditControlLogInsert.setCreateTime(new Date());
        fscCreditControlLogInsert.setCreateUserId(reqBo.getUserId());
        fscCreditControlLogInsert.setCreateUserName(reqBo.getUsername());
        // Only the insert is performed. The response is a plain success and carries none of the
        // log's values.
        fscCreditControlLogMapper.insert(fscCreditControlLogInsert);
        return FscRu.success(FscCreditControlLogBusiRspBO.class);
    }

    /**
     * Fills the three current-day overdue fields. The amount mirrors the already-copied current
     * overdue amount, and the ratio is always zero here. The index comes from the order statistics
     * service when a paying organisation is known.
     */
    private void initCurrentDayOverdueInfoFromUoc(FscCreditControlLogPO fscCreditControlLogInsert) {
        fscCreditControlLogInsert.setCurrentDayOverdueAmount(fscCreditControlLogInsert.getCurrentOverdueAmount());
        fscCreditControlLogInsert.setCurrentDayOverdueRatio(BigDecimal.ZERO);
        if (fscCreditControlLogInsert.getPayOrgId() != null){
            FscUocOrderOverdueIndexStatisticsQryExternalReqBO externalReqBo = new FscUocOrderOverdueIndexStatisticsQryExternalReqBO();
            externalReqBo.setBusiType(fscCreditControlLogInsert.getPayBusiType());
            // The service takes organisation ids as strings, so the numeric payOrgId is
            // concatenated into text and sent as a one-element list.
            externalReqBo.setPurOrgIdList(Collections.singletonList(fscCreditControlLogInsert.getPayOrgId() + ""));
            FscUocOrderOverdueIndexStatisticsQryExternalRspBO externalRspBo = fscUocOrderOverdueIndexStatisticsQryExternalService.listOrgOrderOverdueIndexStatistics(externalReqBo);
            // Only the first statistics entry is used, matching the single organisation asked for.
            // With an empty list the index keeps whatever copyProperties put there.
            if (!CollectionUtils.isEmpty(externalRspBo.getOverdueIndexStatisticsBOList())){
                UocOverdueIndexStatisticsBO statisticsBo = externalRspBo.getOverdueIndexStatisticsBOList().get(0);
                fscCreditControlLogInsert.setCurrentDayOverdueIndex(statisticsBo.getRegulatoryIndexes());
            }
        }else {
            // Without a paying organisation no lookup is made, and the index is forced to zero.
            fscCreditControlLogInsert.setCurrentDayOverdueIndex(BigDecimal.ZERO);
        }
    }
}
