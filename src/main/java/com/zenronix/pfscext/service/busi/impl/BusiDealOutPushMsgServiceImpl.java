/*
 * Processes a pushed approval result for an upstream cancellation of an invoicing notification.
 * The notification is loaded by orderId and must be in the CANCELING status. A pending
 * cancel-apply record of type "1" with status "0" must also exist. Request status "0" maps to
 * PASSED and "1" maps to REJECT with the remark. The audit atom service then decides the outcome,
 * and the message pool row is marked with run result 1 on success. On failure the row is marked 0
 * in a separate transaction before the audit error is thrown.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiDealOutPushMsgService;
import com.zenronix.pfscext.api.busi.bo.BusiDealOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealOutPushMsgRspBO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.dao.MsgPoolMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.MsgPool;
import com.zenronix.pfscext.enums.CancelApplyStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.CancelApplyAuditAtomService;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoReqBO;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoRspBO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处理物资商城下推的发票审批消息内容定时任务
 */
@Slf4j
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDealOutPushMsgService")
public class BusiDealOutPushMsgServiceImpl implements BusiDealOutPushMsgService {

    /**
     * Loads the notification by its primary key, using the request's orderId.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    /**
     * Performs the actual approval or rejection of the cancel-apply record.
     */
    @Autowired
    private CancelApplyAuditAtomService cancelApplyAuditAtomService;
    @Autowired
    private CancelApplyInfoMapper cancelApplyInfoMapper;
    /**
     * Used directly by updateMsgPool to run an independent transaction.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;
    /**
     * Records the message processing result, using update on success and updateResult on failure.
     */
    @Autowired
    private MsgPoolMapper msgPoolMapper;
    @Override
    @PostMapping("dealOutPushMsg")
    public BusiDealOutPushMsgRspBO dealOutPushMsg(@RequestBody BusiDealOutPushMsgReqBO reqBO) {
        // Filled on every early return. Only the audit failure path throws instead of returning.
        BusiDealOutPushMsgRspBO rspBO = new BusiDealOutPushMsgRspBO();
        //校验入参
        validParam(reqBO);
        //查询通知单信息
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getOrderId());
        // The early "18001" returns leave the message pool row untouched, so its run result stays
        // as it was.
        if(billNotificationInfo == null){
            rspBO.setRespDesc("通知单记录不存在");
            rspBO.setRespCode("18001");
            return rspBO;
        }
        //校验通知单状态，取消申请中才允许操作
        if(!NotificationInvoiceStatus.CANCELING.getCode().equals(billNotificationInfo.getInvoiceStatus())){
            rspBO.setRespDesc("通知单状态不是取消申请中");
            rspBO.setRespCode("18001");
            return rspBO;
        }
        // The lookup keys are the notification number, cancel type "1" and pending status "0".
        Map<String, Object> param = new HashMap<>();
        param.put("applyNo", reqBO.getOrderId());
        param.put("qxApplyType", "1"); // 通知单上游取消
        param.put("qxApplyStatus", "0"); // 取消申请中
        CancelApplyInfoBO info = cancelApplyInfoMapper.selectCancelApplyInfoByCondition(param);
        if(info == null){
            rspBO.setRespDesc("未查询到通知单[" + reqBO.getOrderId() + "]取消申请中的取消申请记录");
            rspBO.setRespCode("18001");
            return rspBO;
        }
        //封装审批取消申请的请求入参，审批成功则上游取消成功，审批驳回取消失败
        AuditCancelInfoReqBO auditCancelInfoReqBO = new AuditCancelInfoReqBO();
        // Any status other than "0" or "1" passes validation but leaves the audit status unset.
        if("0".equals(reqBO.getStatus())){
            //同意上游取消
            auditCancelInfoReqBO.setQxApplyStatus(CancelApplyStatus.PASSED.getCode());
        }else if("1".equals(reqBO.getStatus())){
            //审批拒绝
            auditCancelInfoReqBO.setQxApplyStatus(CancelApplyStatus.REJECT.getCode());
            auditCancelInfoReqBO.setAuditDesc(reqBO.getRemark());
        }
        auditCancelInfoReqBO.setQxApplyNo(info.getQxApplyNo());
        auditCancelInfoReqBO.setApplyNo(info.getApplyNo());
        // A fixed user id 99999 and the name are sent as the operator, since the request carries
        // no user.
        auditCancelInfoReqBO.setUserId(99999L);
        auditCancelInfoReqBO.setName("定时任务处理消息");
        AuditCancelInfoRspBO auditCancelInfoRspBO = cancelApplyAuditAtomService.auditCancelInfo(auditCancelInfoReqBO);
        // updateMsgPool uses REQUIRES_NEW, so its result 0 is committed on its own even though the
        // exception below may roll back any transaction the caller holds.
        if(!"0000".equals(auditCancelInfoRspBO.getRespCode())){
            //更新消息消费状态为失败
            updateMsgPool(reqBO, 0);
            throw new PfscExtBusinessException(auditCancelInfoRspBO.getRespCode(), auditCancelInfoRspBO.getRespDesc());
        }
        //更新消息消费状态为成功
        MsgPool msgPool = new MsgPool();
        msgPool.setMsgId(reqBO.getMsgId());
        msgPool.setId(reqBO.getId());
        msgPool.setRunResult(1);
        msgPool.setChngTime(new Date());
        msgPoolMapper.update(msgPool);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("电商发票审核消息处理成功");
        return rspBO;
    }

    /***
     * 入参校验
     * @param reqBO
     */
    private void validParam(BusiDealOutPushMsgReqBO reqBO) {
        // Only orderId, supplierId, msgId and status are required. The remark and id are not
        // checked.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getOrderId())) {
            throw new PfscExtBusinessException("0001", "入参通知单号不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getSupplierId())) {
            throw new PfscExtBusinessException("0001", "入参供应商ID不能为空");
        }
        if(StringUtils.isEmpty(reqBO.getMsgId())){
            throw new PfscExtBusinessException("0001", "入参消息ID不能为空");
        }
        if(StringUtils.isEmpty(reqBO.getStatus())){
            throw new PfscExtBusinessException("0001", "入参消息审核结果不能为空");
        }
    }
    /***
     * 更新消息消费状态
     */
    private void updateMsgPool(BusiDealOutPushMsgReqBO reqBO, int result){
        //开启事物更新消息处理结果
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        //新开独立事务
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        //获取事务状态
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        // A failed update is logged and rolled back but not rethrown, so dealOutPushMsg still
        // throws the audit error that follows.
        try{
            //更新消息的处理结果状态
            MsgPool msgPool = new MsgPool();
            msgPool.setMsgId(reqBO.getMsgId());
            msgPool.setOrderId(reqBO.getOrderId());
            msgPool.setSupNo(reqBO.getSupplierId());
            msgPool.setRunResult(result);
            msgPool.setChngTime(new Date());
            msgPoolMapper.updateResult(msgPool);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            log.error("更新消息处理结果失败，msgId:{}", reqBO.getMsgId(), e);
            dataSourceTransactionManager.rollback(status);
        }
    }
}
