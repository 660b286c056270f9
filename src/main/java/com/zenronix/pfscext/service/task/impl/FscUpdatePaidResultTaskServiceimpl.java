/*
 * Polls the external settlement status of every apply-pay record still in APPLYING state and hands
 * settled ones on for result processing. For each record, the code gets the payer's double-link
 * account id from the UMC service using the record's paying organization id. It then queries the
 * apply-pay service with the trade id and that account id. Each request and response pair is
 * logged in its own transaction before the status is checked. Only PRE_CLEARED or CLEARED
 * responses go on to FscUpdatePaidResultService. The incoming request object is not read, and an
 * empty response is returned.
 */
package com.zenronix.pfscext.service.task.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscUpdatePaidResultService;
import com.zenronix.pfscext.api.busi.FscUpdatePaidResultTaskService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityReqBO;
import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityRspBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.external.api.BusiQueryApplyPayInfoService;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiQueryApplyPayInfoRspBo;
import com.zenronix.pfscext.external.service.impl.BusiQueryApplyPayInfoServiceImpl;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityReqBO;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityRspBO;
import com.zenronix.umcext.ability.doubleLink.UmcEnterpriseSelectDoubleLinkAbilityService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceInterface = FscUpdatePaidResultTaskService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscUpdatePaidResultTaskServiceimpl implements FscUpdatePaidResultTaskService {

    @Autowired
    private PaymentLogMapper paymentLogMapper;
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;
    @Autowired
    private FscUpdatePaidResultService fscUpdatePaidResultService;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    /**
     * This instance is built with new rather than injected, so Spring does not manage it or wire
     * its dependencies.
     */
    private BusiQueryApplyPayInfoService busiQueryApplyPayInfoService = new BusiQueryApplyPayInfoServiceImpl();

    /**
     * HSF injects a remote UMC service proxy from the UMC_GROUP_DEV group.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseSelectDoubleLinkAbilityService umcEnterpriseSelectDoubleLinkAbilityService;


    /**
     * 对申请中的付款单做如下处理：
     * 1，先调用 查询申请单信息接口 ，根据返回的结果里的状态进行以下处理：
     * 2，已结算或暂结算：更新付款结果
     * 3，其他状态：不处理.
     */
    @Override
    public FscSupplierNotificationInvoiceResultAbilityRspBO dealResult(FscSupplierNotificationInvoiceResultAbilityReqBO fscSupplierNotificationInvoiceResultAbilityReqBO) {
        //查询支付状态为申请中的数据
        ApplyPayInfoVO applyPayInfoReqBO = new ApplyPayInfoVO();
        // Only records whose pay status is APPLYING are selected, which makes each call a sweep
        // over every pending payment.
        applyPayInfoReqBO.setPayStatus(PayResultStatus.APPLYING.getCode());
        List<ApplyPayInfoVO> applyPayInfoPoList = applyPayInfoMapper.selectListPayableDetailByPayableNo(applyPayInfoReqBO);
        BusiQueryApplyPayInfoRspBo queryApplyPayInfoRspBo = null;
        // CollectionUtils.isEmpty treats both null and an empty list as nothing to process.
        if (!CollectionUtils.isEmpty(applyPayInfoPoList) && applyPayInfoPoList.size() > 0) {
            for (ApplyPayInfoVO applyPayInfoPo : applyPayInfoPoList) {
                String tradeId = applyPayInfoPo.getTradeId();
                String signDate = applyPayInfoPo.getSignData();
                BusiQueryApplyPayInfoReqBo busiQueryApplyPayInfoReqBo = new BusiQueryApplyPayInfoReqBo();
                busiQueryApplyPayInfoReqBo.setTrade_id(tradeId);
                UmcEnterpriseSelectDoubleLinkAbilityReqBO umcEnterpriseSelectDoubleLinkAbilityReqBO = new UmcEnterpriseSelectDoubleLinkAbilityReqBO();
                umcEnterpriseSelectDoubleLinkAbilityReqBO.setOrgIdWeb(applyPayInfoPo.getPayOrgId());
                //获取付款方的双链通账号id
                UmcEnterpriseSelectDoubleLinkAbilityRspBO umcEnterpriseSelectDoubleLinkAbilityRspBO = umcEnterpriseSelectDoubleLinkAbilityService.selectDoubleLink(umcEnterpriseSelectDoubleLinkAbilityReqBO);
                // The loop has no try block, so a null UMC response or any exception from the
                // calls ends the whole run and skips the remaining records.
                busiQueryApplyPayInfoReqBo.setPayer_acct_id(umcEnterpriseSelectDoubleLinkAbilityRspBO.getDoubleAccountId());
                queryApplyPayInfoRspBo = busiQueryApplyPayInfoService.queryApplyPayInfo(busiQueryApplyPayInfoReqBo);
                //保存日志
                String reqStr = JSON.toJSONString(busiQueryApplyPayInfoReqBo);
                String rspStr = JSON.toJSONString(queryApplyPayInfoRspBo);
                // Every query is logged, including those that lead to no update. REQUIRES_NEW lets
                // the log row commit even if a later step fails.
                savelog("BusiQueryApplyPayInfoService", reqStr, rspStr);

                //处理返回结果，其他状态不处理
                if (queryApplyPayInfoRspBo != null && ("PRE_CLEARED".equals(queryApplyPayInfoRspBo.getStatus()) || "CLEARED".equals(queryApplyPayInfoRspBo.getStatus()))) {
                    // A null response or any other status leaves the record untouched, so it is
                    // still APPLYING and a later run queries it again.
                    ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
                    BeanUtils.copyProperties(applyPayInfoPo, applyPayInfoBO);
                    // The local record, copied by matching property names into an ApplyPayInfoBO,
                    // is what gets passed on. The external response itself is not passed along.
                    fscUpdatePaidResultService.dealResult(applyPayInfoBO);
                }
            }
        }
        return new FscSupplierNotificationInvoiceResultAbilityRspBO();
    }

    /**
     * Inserts one PaymentLog row with the service name, the request and response JSON and the
     * current time, under a new transaction.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // A failed insert or commit is rolled back and not rethrown, so logging errors never
            // stop the polling loop.
            dataSourceTransactionManager.rollback(status);
        }
    }
}
