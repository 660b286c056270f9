/*
 * Wraps two bank sub-account operations, a transfer and a sub-account creation, each of which
 * returns a PingAnResult. Both methods take the same steps: get a request serial number from
 * PingAnCustIDService, fill a request object, call the injected external service, then copy the
 * response's code and message into the result. An exception thrown by the external call is caught
 * and stored in the result as code 000001, so it does not reach the caller. A failure while
 * generating the serial number is not caught here. Each call logs its outcome with the elapsed
 * milliseconds and stamps both result dates with the local current time.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.external.api.BusiSubAcctManageService;
import com.zenronix.pfscext.external.api.BusiSubAcctTransService;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctManageReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctManageRspBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctTransReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctTransRspBO;
import com.zenronix.pfscext.service.atom.bo.PingAnResult;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pingAnBankService")
public class PingAnBankService {
    private static final Log logger = LogFactory.getLog(PingAnBankService.class);
    /**
     * Default transfer type, used when the caller passes null or an empty string.
     */
    private static final String TRANS_TYPE_SUB_TO_SUB = "0";
    private static final String TRANS_TYPE_SUB_TO_MAIN = "1";
    private static final String TRANS_TYPE_MAIN_TO_SUB = "2";
    @Autowired
    private BusiSubAcctTransService busiSubAcctTransService;
    @Autowired
    private BusiSubAcctManageService busiSubAcctManageService;
    @Autowired
    private PingAnCustIDService pingAnCustIDService;


    /**
     * 子账户转账
     * 
     * @param mainAcctNo    主账号
     * @param mainAcctName  主账号名称
     * @param transType     调帐类别 (0:子账户间 1:子转主 2:主转子)
     * @param fromAcctNo    转出账号
     * @param fromAcctName  转出子账号名称
     * @param toAcctNo      转入子账号
     * @param toAcctName    转入子账号名称
     * @param amount        交易金额
     * @param remark        摘要
     * @return 转账结果
     */
    public PingAnResult accountTransfer(String mainAcctNo, String mainAcctName, String transType,
                    String fromAcctNo, String fromAcctName, String toAcctNo, String toAcctName, BigDecimal amount, String remark) {
        // Example: a transType of null or "" becomes "0". Any other value, even one outside 0, 1
        // and 2, is passed through unchanged.
        if(transType==null || transType.length()==0){
            transType = TRANS_TYPE_SUB_TO_SUB;
        }

        // The serial number is generated before the request is built, so if generation throws, the
        // exception leaves this method and no transfer is attempted. The same value is sent as
        // ConsumerSeqNo and logged as reqSn, which lets a request be matched to its log line.
        String reqSn = pingAnCustIDService.genReqSn();
        BusiSubAcctTransReqBO reqBO = new BusiSubAcctTransReqBO();
        reqBO.setConsumerSeqNo(reqSn);
        reqBO.setJiaoyije(amount);
        reqBO.setTiaozlb(transType);
        reqBO.setZhaiyao(remark);
        reqBO.setZhuanczh(fromAcctNo);
        reqBO.setZhuanczhmc(fromAcctName);
        reqBO.setZhuanrzh(toAcctNo);
        reqBO.setZhuanrzhmc(toAcctName);
        reqBO.setZhuzhanghao(mainAcctNo);
        reqBO.setZhuzhmc(mainAcctName);

        // bo stays null when the call throws, and the null check below relies on this to tell a
        // response apart from an exception.
        BusiSubAcctTransRspBO bo = null;
        PingAnResult result = new PingAnResult();
        result.setSuccess(false);
        // Start time for the timeCost figure in the info log. The interval covers the remote call
        // and the debug logging.
        long tick = System.currentTimeMillis();
        // Any exception from the remote call is caught here, so once the call is reached the
        // caller gets a result object instead of an exception. The exception text becomes the
        // return message.
        try {
            bo = busiSubAcctTransService.subAcctTransfer(reqBO);
        } catch (Exception e) {
            logger.error("调平安银行子账户资金划转接口Sub account transer error" + e.getMessage(), e);
            result.setReturnCode("000001");
            result.setReturnMsg("Exception " + e.getMessage());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("ReturnBO:" + bo);
        }

        // A response replaces the response serial, code and message as a whole. If the response
        // carries null fields, the result gets nulls.
        if (bo != null) {
            result.setResSn(bo.getRspSeqNo());
            result.setReturnCode(bo.getRespCode());
            result.setReturnMsg(bo.getRespDesc());
        }
        logger.info("--调平安银行子账号转账Sub account transfer,su:" + result.isSuccess() + " reqSn:" + reqSn
                        + " rspSn:" + result.getResSn() + " mainAcctNo:" + mainAcctNo + " fromAcctNo:" + fromAcctNo
                        + " toAcctNo:" + toAcctNo
                        + " returnCode:" + result.getReturnCode()
                        + " returnMsg:" + result.getReturnMsg() + " timeCost:" + (System.currentTimeMillis() - tick)
                        + "ms");

        // Both dates come from the local clock at return time, not from the bank response, and
        // they are set on failure as well.
        result.setAccountDate(new Date());
        result.setTranDate(new Date());
        return result;
    }

    /**
     * 新增调帐子账户的创建方法
     * 
     * @return 返回的子账户号在PingAnResult.subAcctNo中
     */
    public PingAnResult createSubAccount(String mainAcctNo, String subAcctName, boolean allowOverdraft) {
        String reqSn = pingAnCustIDService.genReqSn();
        // Maps the boolean to a flag string: true gives "1" and false keeps "0".
        String allowOverdraftFlag = "0";
        if (allowOverdraft) {
            allowOverdraftFlag = "1";
        }

        // Apart from the main account, sub-account name and overdraft flag, every field is a fixed
        // value or an empty string, so every sub-account created here gets the same remaining
        // settings.
        BusiSubAcctManageReqBO reqBO = new BusiSubAcctManageReqBO();
        reqBO.setConsumerSeqNo(reqSn);
        reqBO.setShoukgnm("A");
        reqBO.setTouzhibz(allowOverdraftFlag);
        reqBO.setZhuzhanghao(mainAcctNo);
        reqBO.setZizhmc(subAcctName);
        reqBO.setZizhanghao("");
        reqBO.setZizhsxh("");
        reqBO.setJixibj("0");
        reqBO.setJixilv(new BigDecimal(0));
        reqBO.setJixizq("1QA21E");
        reqBO.setBeizhu1("");
        reqBO.setBeizhu2("");
        reqBO.setBeizhu3("");
        reqBO.setBeizhu4("");
        reqBO.setBeizhu5("");
        reqBO.setBeizhu6("");

        BusiSubAcctManageRspBO bo = null;
        PingAnResult result = new PingAnResult();
        result.setSuccess(false);
        long tick = System.currentTimeMillis();
        // Handled the same way as the transfer: an exception leaves bo null and puts code 000001
        // and the exception text into the result.
        try {
            bo = busiSubAcctManageService.subAcctManage(reqBO);
        } catch (Exception e) {
            logger.error("create sub account error" + e.getMessage(), e);
            result.setReturnCode("000001");
            result.setReturnMsg("Exception " + e.getMessage());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("ReturnBO:" + bo);
        }

        if (bo != null) {
            result.setReturnCode(bo.getRespCode());
            result.setReturnMsg(bo.getRespDesc());
            // The new sub-account number comes only from the response, so after an exception
            // subAcctNo stays unset.
            result.setSubAcctNo(bo.getZizhanghao());
        }
        logger.info("--创建子账号Create sub account,su:" + result.isSuccess() + " reqSn:" + reqSn + " mainAcctNo:" + mainAcctNo
                        + " subAcctNo:[" + result.getSubAcctNo() + "] returnCode:" + result.getReturnCode()
                        + " returnMsg:" + result.getReturnMsg() + " timeCost:"
                        + (System.currentTimeMillis() - tick) + "ms");

        result.setAccountDate(new Date());
        result.setTranDate(new Date());

        return result;
    }
}
