/*
 * Cancels payment application orders named in the request by their pay numbers. Each order read
 * from the database that is still in the applying payment-result state is first deleted on the
 * external payment system, using a payer account found through the enterprise double-link service,
 * and then queried for its outcome; both calls are logged. Every payable under each order must be
 * in the paying state. Each such payable is reset to pending with its pending amount reduced, and
 * the order and its detail rows are marked cancelled. The response gets a success code only after
 * a status update changes rows and some queried result was DELETED.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscCancelPayApplyOrderService;
import com.zenronix.pfscext.api.busi.bo.FscCancelPayApplyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.FscCancelPayApplyOrderRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiDeleteApplyPayInfoService;
import com.zenronix.pfscext.external.api.BusiQueryApplyPayInfoService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitRspBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoRspBo;
import com.zenronix.pfscext.external.service.impl.BusiDeleteApplyPayInfoServiceImpl;
import com.zenronix.pfscext.external.service.impl.BusiQueryApplyPayInfoServiceImpl;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityReqBO;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityRspBO;
import com.zenronix.umcext.ability.doubleLink.UmcEnterpriseSelectDoubleLinkAbilityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscCancelPayApplyOrderService.class)
public class FscCancelPayApplyOrderServiceImpl implements FscCancelPayApplyOrderService {
    private static final Logger logger = LoggerFactory.getLogger(FscCancelPayApplyOrderServiceImpl.class);
    @Autowired
    private PaymentLogMapper paymentLogMapper;

    /**
     * Used only by savelog, which opens a separate transaction for each log row.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    /**
     * Remote HSF consumer; its double-link account id becomes the payer account sent to the
     * external delete and query calls.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseSelectDoubleLinkAbilityService umcEnterpriseSelectDoubleLinkAbilityService;

    //删除付款申请
    private BusiDeleteApplyPayInfoService busiDeleteApplyPayInfoService = new BusiDeleteApplyPayInfoServiceImpl();

    //查询付款申请结果
    private BusiQueryApplyPayInfoService busiQueryApplyPayInfoService= new BusiQueryApplyPayInfoServiceImpl();

    /**
     * Throws on a null request or empty payNos; otherwise returns a response whose code and
     * description stay unset unless the success condition below is met.
     */
    @Override
    public FscCancelPayApplyOrderRspBO cancelPayOrder(FscCancelPayApplyOrderReqBO reqBO) {
        FscCancelPayApplyOrderRspBO rspBO = new FscCancelPayApplyOrderRspBO();
        if(logger.isDebugEnabled()){
            logger.debug("取消付款申请入参："+reqBO);
        }
        if(reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        List<String> payNos = reqBO.getPayNos();
        if(payNos == null || payNos.isEmpty()){
            throw new PfscExtBusinessException("0001","入参付款申请单【PayNos】不能为空");
        }
        // Declared once outside the order loop, so after any order's query reports DELETED it
        // stays true for every later order.
        Boolean flag=false;
        // Shared across orders; its payable-number list is replaced on each iteration.
        PayableDetailVO payableDetailVO=new PayableDetailVO();
        //查询付款申请单
        ApplyPayInfoVO applyPayInfoVO=new ApplyPayInfoVO();
        applyPayInfoVO.setPaynos(payNos);
        List<ApplyPayInfoVO> applyPayInfoVOS=applyPayInfoMapper.selectListPayableDetailByPayableNo(applyPayInfoVO);
        for (ApplyPayInfoVO applyPayInfoVO1:applyPayInfoVOS) {
            // Only orders whose status matches the PayResultStatus applying code go through the
            // external delete and query; other orders go straight to the payable checks.
            if(PayResultStatus.APPLYING.getCode().equals(applyPayInfoVO1.getPayStatus())){
                BusiQueryApplyPayInfoReqBo busiQueryApplyPayInfoReqBo=new BusiQueryApplyPayInfoReqBo();
                busiQueryApplyPayInfoReqBo.setTrade_id(applyPayInfoVO1.getTradeId());
                UmcEnterpriseSelectDoubleLinkAbilityReqBO umcEnterpriseSelectDoubleLinkAbilityReqBO=new UmcEnterpriseSelectDoubleLinkAbilityReqBO();
                umcEnterpriseSelectDoubleLinkAbilityReqBO.setOrgIdWeb(applyPayInfoVO1.getPayOrgId());
                UmcEnterpriseSelectDoubleLinkAbilityRspBO umcEnterpriseSelectDoubleLinkAbilityRspBO=umcEnterpriseSelectDoubleLinkAbilityService.selectDoubleLink(umcEnterpriseSelectDoubleLinkAbilityReqBO);
                // The same request object, holding the trade id and payer account, is sent to the
                // delete call and then copied for the query call.
                busiQueryApplyPayInfoReqBo.setPayer_acct_id(umcEnterpriseSelectDoubleLinkAbilityRspBO.getDoubleAccountId());
                //删除付款申请单
                BusiApplyPayInfoSubmitRspBo busiApplyPayInfoSubmitRspBo = busiDeleteApplyPayInfoService.deleteApplyPayInfo(busiQueryApplyPayInfoReqBo);
                String reqStr = JSON.toJSONString(busiQueryApplyPayInfoReqBo);
                String rspStr = JSON.toJSONString(busiApplyPayInfoSubmitRspBo);
                savelog("BusiDeleteApplyPayInfoService", reqStr, rspStr);

                BusiQueryApplyPayInfoReqBo busiQueryApplyPayInfoReqBo1=new BusiQueryApplyPayInfoReqBo();
                // Copies matching properties so the query call gets its own request object with
                // the same trade id and payer account.
                BeanUtils.copyProperties(busiQueryApplyPayInfoReqBo,busiQueryApplyPayInfoReqBo1);
                //查询付款申请单结果
                BusiQueryApplyPayInfoRspBo busiQueryApplyPayInfoRspBo = busiQueryApplyPayInfoService.queryApplyPayInfo(busiQueryApplyPayInfoReqBo1);
                String reqStrs = JSON.toJSONString(busiQueryApplyPayInfoReqBo1);
                String rspStrs = JSON.toJSONString(busiQueryApplyPayInfoRspBo);
                savelog("BusiQueryApplyPayInfoService", reqStrs, rspStrs);
                // A failed query ends the whole call with an exception; a successful query whose
                // status is not DELETED lets processing go on but leaves flag unchanged.
                if(!busiQueryApplyPayInfoRspBo.getSuccess()){
                    throw new PfscExtBusinessException("18000","应付款单尚未完成审批，无法取消");
                }else {
                    if("DELETED".equals(busiQueryApplyPayInfoRspBo.getStatus())){
                        flag=true;
                    }

                }

            }
            //根据付款申请单编号查询付款申请明细
            String applyNo = applyPayInfoVO1.getPayno();
            // Rebuilt for each order from the payable numbers on its apply detail rows.
            List<String> payAbleNos=new ArrayList<>();
            List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(applyNo);
            for (ApplyDetail applyDetail:applyDetails) {
                String payableNo = applyDetail.getPayableNo();
                payAbleNos.add(payableNo);
            }
            payableDetailVO.setPayableNos(payAbleNos);
            //查询应付款单信息
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(payableDetailVO);
            //应付款单状态是否为付款中
            for (PayableDetailPO payableDetailPO:payableDetailPOS) {
                    // Any payable not in the paying state throws and ends the call, including
                    // payables of later orders that have not been reached yet.
                    if(payableDetailPO.getPayableStatus().equals(PayableStatus.PAYINGS.getCode())){
                        //修改应付款金额
                        PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                        payableDetailPO1.setPayableNo(payableDetailPO.getPayableNo());
                        BigDecimal pendingAmt = payableDetailPO.getPendingAmt();
                        BigDecimal payableAmt = payableDetailPO.getPayableAmt();
                        // Removes this payable's amount from its pending amount; for example,
                        // pending 1000 and payable 300 leave 700.
                        pendingAmt=pendingAmt.subtract(payableAmt);
                        payableDetailPO1.setPendingAmt(pendingAmt);
                        payableDetailPO1.setPayableStatus(PayableStatus.PENDING.getCode());
                        payableDetailMapper.updateById(payableDetailPO1);
                        //修改申请单明细状态
                        ApplyDetail applyDetail = new ApplyDetail();
                        applyDetail.setApplyNo(applyPayInfoVO1.getPayno());
                        applyDetail.setStatus(ApplyPayStatus.CANCEL_ORDER_STATUS.getCode());
                        // Marks every detail row of the order, and is repeated once for each
                        // paying payable under that order.
                        applyDetailMapper.updateByApplyNo(applyDetail);
                        //修改状态
                        // The order must have been APPLYING under ApplyPayStatus when it was read
                        // above, before an earlier payable of this same order cancelled it.
                        if(!ApplyPayStatus.APPLYING.getCode().equals(applyPayInfoVO1.getPayStatus())){
                            throw new PfscExtBusinessException("18000","付款状态必须为付款中");
                        }
                        ApplyPayInfoPO applyPayInfoPo = new ApplyPayInfoPO();
                        applyPayInfoPo.setPayno(applyPayInfoVO1.getPayno());
                        applyPayInfoPo.setCancelMsg(reqBO.getCancelMsg());
                        applyPayInfoPo.setPayStatus(ApplyPayStatus.CANCEL_ORDER_STATUS.getCode());
                        // i is the number of order rows updated; a success code is set only when
                        // it is positive and flag is already true, and later payables may set it
                        // again.
                        int i = applyPayInfoMapper.updateStatus(applyPayInfoPo);
                        if(i>0 && flag){
                            rspBO.setRespCode("0000");
                            rspBO.setRespDesc("成功");
                        }
                    }else {
                        throw new PfscExtBusinessException("18000","付款状态必须为付款中");
                    }
            }
        }

        // An empty query result, or an order with no payables, returns the response with no code
        // set.
        return rspBO;
    }
    /**
     * Inserts one PaymentLog row holding the service name, request JSON, response JSON and current
     * time.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any current transaction, so the log row commits on its own.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            //提交事务
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // The exception is swallowed after rollback, so a logging failure never interrupts the
            // cancellation flow.
            dataSourceTransactionManager.rollback(status);
        }
    }
}
