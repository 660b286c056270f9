/*
 * Saves one overdue inspection record as an insert or an update, and returns the record id that
 * was written. A null record id, or one that matches no stored record, gets a new id from the
 * Sequence generator and is inserted. A record id that is found is updated in place. On every path
 * the chosen id is written back onto the request, and createRecord then copies the request into a
 * new persistence object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.dao.FscOrderOverdueInspectionRecordMapper;
import com.zenronix.pfscext.dao.po.FscOrderOverdueInspectionRecordPO;
import com.zenronix.pfscext.service.busi.FscOrderOverdueInspectionRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderOverdueInspectionRecordAddBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderOverdueInspectionRecordAddBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscOrderOverdueInspectionRecordBusiServiceImpl  implements FscOrderOverdueInspectionRecordBusiService {


    @Autowired
    private FscOrderOverdueInspectionRecordMapper fscOrderOverdueInspectionRecordMapper;

    @Override
    public FscOrderOverdueInspectionRecordAddBusiRspBO dealOrderOverdueInspectionRecordSave(FscOrderOverdueInspectionRecordAddBusiReqBO reqBo) {
        FscOrderOverdueInspectionRecordAddBusiRspBO rspBo = FscRu.success(FscOrderOverdueInspectionRecordAddBusiRspBO.class);
//        1、根据入参的配置recordId是否存在，若入参记录ID为空则全部执行下面3、操作
        if(reqBo.getRecordId() == null){
            // The new id is stored on the request so that createRecord copies it. The caller's
            // request object is left holding that id.
            reqBo.setRecordId(Sequence.getInstance().nextId());
            FscOrderOverdueInspectionRecordPO insertPo = createRecord(reqBo);
            fscOrderOverdueInspectionRecordMapper.insert(insertPo);
            rspBo.setRecordId(insertPo.getRecordId());
        }else{
            FscOrderOverdueInspectionRecordPO recordPo = new FscOrderOverdueInspectionRecordPO();
            recordPo.setRecordId(reqBo.getRecordId());
            // Only the record id is set, so the lookup matches on that id alone.
            recordPo = fscOrderOverdueInspectionRecordMapper.getModelBy(recordPo);
            if(recordPo != null){
//        2、记录ID存在该用户已配置信息，则执行更新操作
                reqBo.setRecordId(recordPo.getRecordId());
                FscOrderOverdueInspectionRecordPO updatePo = createRecord(reqBo);
                // createRecord stamps createTime with the current time, so an update also replaces
                // the stored creation time with the time of this change.
                fscOrderOverdueInspectionRecordMapper.updateById(updatePo);
                rspBo.setRecordId(updatePo.getRecordId());
            }else{
//        3、记录ID不存在，则为该用户新增一条配置信息
                reqBo.setRecordId(Sequence.getInstance().nextId());
                FscOrderOverdueInspectionRecordPO insertPo = createRecord(reqBo);
                fscOrderOverdueInspectionRecordMapper.insert(insertPo);
                rspBo.setRecordId(insertPo.getRecordId());
            }
        }
        return rspBo;
    }

    /**
     * Builds an update from a subset of the request fields: it leaves out the old overdue amount
     * and the deal code, and always writes the fixed remark "修改数据". It updates by record id and
     * returns that id.
     */
    private Long modifyRecord(FscOrderOverdueInspectionRecordAddBusiReqBO reqBo) {
        FscOrderOverdueInspectionRecordPO recordPo = new FscOrderOverdueInspectionRecordPO();
        recordPo.setRecordId(reqBo.getRecordId());
        recordPo.setPayConfigId(reqBo.getPayConfigId());
        recordPo.setPurOrgId(reqBo.getPurOrgId());
        recordPo.setOverdueRatio(reqBo.getOverdueRatio());
        recordPo.setOverdueAmount(reqBo.getOverdueAmount());
        recordPo.setPenaltyAmount(reqBo.getPenaltyAmount());
        recordPo.setOverdueIndex(reqBo.getOverdueIndex());

        recordPo.setOrderId(reqBo.getOrderId());
        recordPo.setOrderCode(reqBo.getOrderCode());
        recordPo.setInspectionId(reqBo.getInspectionId());
        recordPo.setChangeReason(reqBo.getChangeReason());

        recordPo.setRemark("修改数据");
        recordPo.setCreateTime(new Date());
        recordPo.setCreateUserId(reqBo.getCreateUserId());
        recordPo.setCreateUserName(reqBo.getCreateUserName());
        fscOrderOverdueInspectionRecordMapper.updateById(recordPo);
        return recordPo.getRecordId();
    }

    /**
     * Only maps the request to a persistence object and does not touch the database. The caller
     * must set the record id on the request beforehand, and createTime is always the current time.
     */
    private FscOrderOverdueInspectionRecordPO createRecord(FscOrderOverdueInspectionRecordAddBusiReqBO reqBo){
        FscOrderOverdueInspectionRecordPO recordPo = new FscOrderOverdueInspectionRecordPO();
        recordPo.setRecordId(reqBo.getRecordId());
        recordPo.setPayConfigId(reqBo.getPayConfigId());
        recordPo.setPurOrgId(reqBo.getPurOrgId());
        recordPo.setOverdueRatio(reqBo.getOverdueRatio());
        recordPo.setOverdueAmount(reqBo.getOverdueAmount());
        recordPo.setOldOverdueAmount(reqBo.getOldOverdueAmount());
        recordPo.setPenaltyAmount(reqBo.getPenaltyAmount());
        recordPo.setOverdueIndex(reqBo.getOverdueIndex());

        recordPo.setOrderId(reqBo.getOrderId());
        recordPo.setOrderCode(reqBo.getOrderCode());
        recordPo.setInspectionId(reqBo.getInspectionId());
        recordPo.setChangeReason(reqBo.getChangeReason());
        recordPo.setDealCode(reqBo.getDealCode());

        recordPo.setRemark(reqBo.getRemark());
        recordPo.setCreateTime(new Date());
        recordPo.setCreateUserId(reqBo.getCreateUserId());
        recordPo.setCreateUserName(reqBo.getCreateUserName());
        return recordPo;
    }

}
