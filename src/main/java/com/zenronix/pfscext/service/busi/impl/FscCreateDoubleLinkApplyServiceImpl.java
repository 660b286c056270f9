/*
 * Turns a stored payment order into a payment application on the external double-link service,
 * then signs and submits that application. It loads the order by payno and looks up the payer
 * org's account id through the member-center ability service. It takes the earliest paid date
 * among the order's payable details and builds the payee list. Without service-fee details that
 * list is one main payee for the full amount; with them, it is the receiving org for the amount
 * minus fees plus the OPE_ID account for the fee total. The application response's trade id and
 * sign data are stored on the order and read back, the decoded sign data is signed with the
 * configured private key and submitted, and the returned transaction hash is stored. Each remote
 * exchange is logged through savelog in its own transaction.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscCreateDoubleLinkApplyService;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiApplyPayInfoService;
import com.zenronix.pfscext.external.api.BusiApplyPayInfoSubmitService;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoPayee;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoPayer;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoReqBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoRspBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitReqBo;
import com.zenronix.pfscext.external.api.bo.BusiApplyPayInfoSubmitRspBo;
import com.zenronix.pfscext.utils.SignTool;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityReqBO;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityRspBO;
import com.zenronix.umcext.ability.doubleLink.UmcEnterpriseSelectDoubleLinkAbilityService;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Registered as a plain Spring bean. All per-request data lives in locals, so one instance can
 * serve concurrent calls.
 */
@Service
public class FscCreateDoubleLinkApplyServiceImpl implements FscCreateDoubleLinkApplyService {

    private static final Logger logger = LoggerFactory.getLogger(FscCreateDoubleLinkApplyServiceImpl.class);

    /**
     * Used only by savelog, to open a separate REQUIRES_NEW transaction for each log row.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Resource
    private PaymentLogMapper paymentLogMapper;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private BusiApplyPayInfoSubmitService busiApplyPayInfoSubmitService;//申请提交

    @Autowired
    private BusiApplyPayInfoService busiApplyPayInfoService;//申请接口


    /**
     * Remote HSF reference bound to a fixed version and group. It is called up to three times per
     * request: for the payer org, the receiving org, and OPE_ID.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseSelectDoubleLinkAbilityService umcEnterpriseSelectDoubleLinkAbilityService;//查询双链通账号能力

    /**
     * Passed as the org id when looking up the operator account that receives the service fee.
     */
    @Value("${OPE_ID}")
    private Long OPE_ID;//中心侧资金用户id

    /**
     * Key handed to SignTool.signSha256WithRsa together with the decoded sign data before
     * submission.
     */
    @Value("${DOUBLE_LINK_PRI_KEY}")
    private String DOUBLE_LINK_PRI_KEY;//中心侧私钥用于对dataxml签名

    /**
     * Sent unchanged in every submit request alongside the signature.
     */
    @Value("${DOUBLE_LINK_PUB_KEY}")
    private String DOUBLE_LINK_PUB_KEY;//中心侧公钥



    /**
     * Returns only on the full success path, with code 0000. Every other outcome ends in a thrown
     * PfscExtBusinessException or in an exception from a remote call.
     */
    @Override
    public PfscExtRspBaseBO createDoubleLinkApplyOrder(FscPayApplyOrderSubmitReqBo reqBo) {
        //付款单号
        ApplyPayInfoPO modelById = applyPayInfoMapper.getModelById(reqBo.getPayno());
        // An unknown payno stops the flow before any remote lookup is made.
        if (modelById == null) {
            throw new PfscExtBusinessException("18000", "付款单不存在");
        }

        BusiApplyPayInfoReqBo busiApplyPayInfoReqBo = new BusiApplyPayInfoReqBo();
        BusiApplyPayInfoRspBo applyPayInfo=null;

        logger.debug("===========================================开始查询会员中心accid");
        UmcEnterpriseSelectDoubleLinkAbilityReqBO umcEnterpriseSelectDoubleLinkAbilityReqBO = new UmcEnterpriseSelectDoubleLinkAbilityReqBO();
        umcEnterpriseSelectDoubleLinkAbilityReqBO.setOrgIdWeb(modelById.getPayOrgId());//付款方OrgID
       // The account id returned for the payer org decides the outermost branch. A null or empty
       // id skips everything and throws the payer-not-registered error at the end.
       UmcEnterpriseSelectDoubleLinkAbilityRspBO umcEnterpriseSelectDoubleLinkAbilityRspBO = umcEnterpriseSelectDoubleLinkAbilityService.selectDoubleLink(umcEnterpriseSelectDoubleLinkAbilityReqBO);
       String payeeAccountId = umcEnterpriseSelectDoubleLinkAbilityRspBO.getDoubleAccountId();//付款方双链通账号ID
        logger.debug("===========================================payeeAccid" + payeeAccountId);
        //产品代码
        busiApplyPayInfoReqBo.setProductCode("p");
        //付款人
        BusiApplyPayInfoPayer busiApplyPayInfoPayer=new BusiApplyPayInfoPayer();

        // 付款方已注册双链通账号
        if ( payeeAccountId!=null&&!payeeAccountId.equals("") ){

            busiApplyPayInfoPayer.setAcctId(payeeAccountId);//付款方双链通账号ID
            busiApplyPayInfoReqBo.setPayer(busiApplyPayInfoPayer);//付款人
            busiApplyPayInfoReqBo.setAllowHoliday(true);

            // Payable numbers come from the apply detail rows for this payno. An empty list is
            // rejected before the payable detail table is queried.
            List<String> payableNos=getPayableNos(reqBo.getPayno());
            if (payableNos.isEmpty()){
                throw new PfscExtBusinessException("18000","付款单无应付明细");
            }
            List<PayableDetailPO> listByIds=payableDetailMapper.getListByIds(payableNos);
            ArrayList<Date> dates=new ArrayList<>();
            //得出最早的付款时间

            for (PayableDetailPO payableDetailPO:listByIds){
                dates.add(payableDetailPO.getPaidDate()) ;
            }
            // Covers the case where payable numbers exist but no payable detail row matches them.
            if (dates.isEmpty()){
                throw new PfscExtBusinessException("18000","付款单无应付明细");
            }
            // A linear scan keeps the earliest date. For paid dates on days 5, 2 and 9 of one
            // month, minDate ends on day 2, and it is sent later as epoch milliseconds in payDate.
            Date minDate=dates.get(0);
            for (int j=0;j<dates.size();j++){
            if(dates.get(j).before(minDate)){
                minDate=dates.get(j);
            }
            }

            // Service-fee details come from the request, not the database. A non-empty list
            // selects the two-payee split below.
            List<PayableDetailBO> payableDetailServiceBOS =reqBo.getPayableDetailServiceBOS();

        //存在服务费
        if (payableDetailServiceBOS != null && payableDetailServiceBOS.size()>0) {

            //查询资金账户
            UmcEnterpriseSelectDoubleLinkAbilityReqBO umcEnterpriseSelectDoubleLinkAbilityReqBO1 = new UmcEnterpriseSelectDoubleLinkAbilityReqBO();
            // The main payee in the split case is the order's receiving org.
            umcEnterpriseSelectDoubleLinkAbilityReqBO1.setOrgIdWeb(modelById.getRecOrgId());//收款方OrgID
            UmcEnterpriseSelectDoubleLinkAbilityRspBO umcEnterpriseSelectDoubleLinkAbilityRspBO1 = umcEnterpriseSelectDoubleLinkAbilityService.selectDoubleLink(umcEnterpriseSelectDoubleLinkAbilityReqBO1);
            String payerMainAccountId = umcEnterpriseSelectDoubleLinkAbilityRspBO1.getDoubleAccountId();//收款方双链通账号ID
            //获取服务费总金额
            BigDecimal serviceFee=BigDecimal.ZERO;

            //获取付款金额
            BigDecimal supplierRecAmt=BigDecimal.ZERO;
            // Sums every service-fee detail. For fees of 30.00 and 20.00, serviceFee becomes
            // 50.00.
            for (PayableDetailBO payabledetailServiceBo:payableDetailServiceBOS){
                serviceFee = serviceFee.add(payabledetailServiceBo.getPayableAmt());
            }
           // The main payee gets the order amount minus the fees. With payAmt 1000.00 and fees of
           // 50.00, the main payee gets 950.00 and the operator gets 50.00, which add back up to
           // the request amount of 1000.00.
           BigDecimal payAmt=modelById.getPayAmt();
            //获取付款金额
            supplierRecAmt=payAmt.subtract(serviceFee);
            List<BusiApplyPayInfoPayee> busiApplyPayInfoPayees=new ArrayList<>();

            BusiApplyPayInfoPayee mainPayee = new BusiApplyPayInfoPayee();
            mainPayee.setMainPayee(true);
            mainPayee.setAcctId(payerMainAccountId);
            // Amounts enter the request as double values converted from BigDecimal.
            mainPayee.setAmount(supplierRecAmt.doubleValue());
            busiApplyPayInfoPayees.add(mainPayee);

            //查询运营方资金账户
            UmcEnterpriseSelectDoubleLinkAbilityReqBO umcEnterpriseSelectDoubleLinkAbilityReqBO2 = new UmcEnterpriseSelectDoubleLinkAbilityReqBO();
            // The fee receiver is found by querying the ability service with the configured OPE_ID
            // instead of an org from the order.
            umcEnterpriseSelectDoubleLinkAbilityReqBO2.setOrgIdWeb(OPE_ID);//中心用户ID
            UmcEnterpriseSelectDoubleLinkAbilityRspBO umcEnterpriseSelectDoubleLinkAbilityRspBO2 = umcEnterpriseSelectDoubleLinkAbilityService.selectDoubleLink(umcEnterpriseSelectDoubleLinkAbilityReqBO2);

            String payerOtherAccountId = umcEnterpriseSelectDoubleLinkAbilityRspBO2.getDoubleAccountId();//运营方双链通账号ID
            //收方
            BusiApplyPayInfoPayee payee=new BusiApplyPayInfoPayee();
            //服务费金额
            payee.setMainPayee(false);
            // The operator entry is marked as not the main payee and carries only the fee total.
            payee.setAcctId(payerOtherAccountId);
            payee.setAmount(serviceFee.doubleValue());
            busiApplyPayInfoPayees.add(payee);
            //收款人列表
            busiApplyPayInfoReqBo.setPayeeList(busiApplyPayInfoPayees);
            //付款单号
            busiApplyPayInfoReqBo.setOutOrderNo(modelById.getPayno());
            //付款金额
            busiApplyPayInfoReqBo.setAmount(modelById.getPayAmt().doubleValue());
            //支付时间
            busiApplyPayInfoReqBo.setPayDate(minDate.getTime());
            // This runs after the request is built but before any remote call, so nothing is sent
            // when either account is missing. Null and empty ids are both rejected here.
            if (payerOtherAccountId==null||payerOtherAccountId.equals("")||payerMainAccountId==null||payerMainAccountId.equals("")){
                throw new PfscExtBusinessException("18000","收款人未注册双链通账号");
            }
        }
        else {
            //查询账户能力
            UmcEnterpriseSelectDoubleLinkAbilityReqBO umcEnterpriseSelectDoubleLinkAbilityReqBO1 = new UmcEnterpriseSelectDoubleLinkAbilityReqBO();
            // Without service fees, the receiving org takes the whole amount as the sole payee.
            umcEnterpriseSelectDoubleLinkAbilityReqBO1.setOrgIdWeb(modelById.getRecOrgId());//收款方OrgID
            UmcEnterpriseSelectDoubleLinkAbilityRspBO umcEnterpriseSelectDoubleLinkAbilityRspBO1 = umcEnterpriseSelectDoubleLinkAbilityService.selectDoubleLink(umcEnterpriseSelectDoubleLinkAbilityReqBO1);
            String payerAccountId = umcEnterpriseSelectDoubleLinkAbilityRspBO1.getDoubleAccountId();//收款方双链通账号ID
            logger.debug("===========================================payeeAccid" + payerAccountId);

            //payee
            BusiApplyPayInfoPayee payee = new BusiApplyPayInfoPayee();

            List<BusiApplyPayInfoPayee> busiApplyPayInfoPayees=new ArrayList<>();

            listByIds.get(0).getRecOrgId();

            // A single main payee gets the full payAmt, so the payee total matches the request
            // amount.
            payee.setAcctId(payerAccountId);//收款方双链通账号ID
            payee.setAmount(modelById.getPayAmt().doubleValue());//交易金额
            payee.setMainPayee(true);
            busiApplyPayInfoPayees.add(payee);
            //收款人列表
            busiApplyPayInfoReqBo.setPayeeList(busiApplyPayInfoPayees);
            //付款单号
            busiApplyPayInfoReqBo.setOutOrderNo(modelById.getPayno());
            //付款金额
            busiApplyPayInfoReqBo.setAmount(modelById.getPayAmt().doubleValue());
            //支付时间
            busiApplyPayInfoReqBo.setPayDate(minDate.getTime());
            // Same rejection as in the fee branch, here covering the single payee account.
            if (payerAccountId==null||payerAccountId.equals("")){
                throw new PfscExtBusinessException("18000","收款人未注册双链通账号");
            }
        }

            //调用双链通申请接口
            try {
                 // Any exception from the application call is rethrown as code 18000 with its
                 // message. In that case no log row is written, because savelog runs only after a
                 // response returns.
                 applyPayInfo= busiApplyPayInfoService.createApplyPayInfo(busiApplyPayInfoReqBo);
            }catch (Exception exception){
                throw new PfscExtBusinessException("18000",exception.getMessage());
            }
        logger.debug("========================双链通申请出参"+applyPayInfo);

            //保存日志
        String reqStr = JSON.toJSONString(busiApplyPayInfoReqBo);
        String rspStr = JSON.toJSONString(applyPayInfo);
        // The log is saved before the success flag is checked. Because savelog commits
        // independently, the row survives even when this method throws next.
        savelog("BusiApplyPayInfoService", reqStr, rspStr);

        if(applyPayInfo.getSuccess()){
            //更新付款申请信息
            ApplyPayInfoPO applyPayInfoPO1 = new ApplyPayInfoPO();
            applyPayInfoPO1.setPayno(modelById.getPayno());
            applyPayInfoPO1.setSignData(applyPayInfo.getSign_data());
            applyPayInfoPO1.setTradeId(applyPayInfo.getTrade_id());
            int i = applyPayInfoMapper.updateStatus(applyPayInfoPO1);
            // An update count other than 1 is only logged at debug level, and the flow goes on to
            // submission.
            if(i!=1){
                logger.debug("==================================修改失败了");
            }
        }else{
            throw new PfscExtBusinessException("18000", "双链通创建付款单申请失败");
        }

            //提交双链通请求参数
            //获取相关信息
            ApplyPayInfoPO applyPayInfoSubmit = applyPayInfoMapper.getModelById(reqBo.getPayno());
           // tradeId and signData are read from the order row fetched again by payno, so the
           // submission uses what that row holds after the update above.
           String tradeId = applyPayInfoSubmit.getTradeId();//交易id
            String signData = applyPayInfoSubmit.getSignData();//交易信息

            BusiApplyPayInfoSubmitReqBo busiApplyPayInfoSubmitReqBo=new BusiApplyPayInfoSubmitReqBo();
            String sign = null;
            // signData arrives as Base64. Its UTF-8 decoded text is what gets signed, while the
            // still-encoded form is what the submit request carries.
            String dataXml = new String(Base64.getDecoder().decode(signData), StandardCharsets.UTF_8);
            System.out.println(dataXml);

            try {
                // A signing failure is logged with its stack trace and turned into code 18000
                // before anything is submitted.
                sign = SignTool.signSha256WithRsa(dataXml, DOUBLE_LINK_PRI_KEY);
            } catch (Exception e) {
                logger.error("=================================error", e);
                throw new PfscExtBusinessException("18000", "双链通签名失败");
            }
            //设置提交实体信息
            busiApplyPayInfoSubmitReqBo.setTradeId(tradeId);//交易id
            busiApplyPayInfoSubmitReqBo.setSignData(signData);//交易信息未签名前
            busiApplyPayInfoSubmitReqBo.setPubKey(DOUBLE_LINK_PUB_KEY);
            busiApplyPayInfoSubmitReqBo.setSignature(sign);//利用私钥签名

            //提交请求
            BusiApplyPayInfoSubmitRspBo apply = busiApplyPayInfoSubmitService.applyPayInfoSubmit(busiApplyPayInfoSubmitReqBo);

            String reqStrs = JSON.toJSONString(busiApplyPayInfoSubmitReqBo);
            String rspStrs = JSON.toJSONString(apply);
            // Logged before the success check, so a rejected submission is still recorded.
            savelog("BusiApplyPayInfoSubmitService", reqStrs, rspStrs);

            //------------------解析返回数据---------------------------
            if(apply.getSuccess()){
                //提交成功后，记录交易哈希
                ApplyPayInfoPO applyPayInfoPO1 = new ApplyPayInfoPO();
                applyPayInfoPO1.setPayno(modelById.getPayno());
                // Only payno and the transaction hash are set on a fresh object for this second
                // update. Its row count is not checked.
                applyPayInfoPO1.setTxHash(apply.getTx_hash());
                 applyPayInfoMapper.updateStatus(applyPayInfoPO1);
                PfscExtRspBaseBO rspBaseBO=new PfscExtRspBaseBO();
                rspBaseBO.setRespCode("0000");
                rspBaseBO.setRespDesc("成功");
                return rspBaseBO;
            }else{
                throw new PfscExtBusinessException("18000", "双链通创建付款提单提交失败");
            }


        }else {
            // Reached when the payer org's account id came back null or empty, before any payee
            // lookup or remote application.
            throw new PfscExtBusinessException("18000","付款人未注册双链通账号");
        }

    }

    /**
     * Maps each apply detail row for payno to its payable number, keeping row order and
     * duplicates. It returns an empty list when there are no rows.
     */
    private List<String> getPayableNos(String payno) {
        List<ApplyDetail> applyDetails=applyDetailMapper.selectPayableList(payno);
        ArrayList<String> payableNos=new ArrayList<>();
        for (ApplyDetail applyDetail:applyDetails){
            payableNos.add(applyDetail.getPayableNo());
        }
        return payableNos;
    }


    /**
     * 保存日志
     *
     * @param serviceName
     * @param reqJson
     * @param rspJson
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {

        // REQUIRES_NEW suspends any surrounding transaction, so the log row commits or rolls back
        // on its own, apart from the caller.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // 设置事务的传播行为
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        // 获得事务状态
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);// 开启事务
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // Insert or commit failures are rolled back and not rethrown, so a logging error never
            // stops the payment flow.
            dataSourceTransactionManager.rollback(status);
        }
    }
}
