/*
 * Applies an ERP approval callback to a local payment application, and answers existence checks by
 * ERP key. dealErpCallbackPaymentApplyInfo validates the request and loads the non-deleted record
 * whose external primary key equals pkApply. It maps the callback status to a local apply status,
 * enforces two transition rules, then writes the new status and the approval time by local id.
 * dealCheckPaymentApplyInfo only counts records by the external key and reports the result in the
 * response code instead of throwing. Every failure in the callback path raises
 * PfscExtBusinessException with code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiDealErpCallbackPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealErpCallbackPaymentApplyInfoRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;
import com.zenronix.pfscext.enums.ApplyStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiDealErpCallbackPaymentApplyInfoService.class)
public class BusiDealErpCallbackPaymentApplyInfoServiceImpl implements BusiDealErpCallbackPaymentApplyInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiDealErpCallbackPaymentApplyInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(BusiDealErpCallbackPaymentApplyInfoServiceImpl.class);


    /**
     * Used to find the record by external key, to update it by local id, and to count matches for
     * the existence check.
     */
    @Autowired
    private  PaymentApplyInfoMapper  paymentApplyInfoMapper;


    // 审批状态  0:未通过 1:审批通过   -1:驳回  9:封存
    private static final String APPROVAL_SUCCEED = "1";

    private static final String APPROVAL_FAILED = "0";

    private static final String APPROVAL_REJECT = "-1";

    private static final String APPROVAL_ARCHIVED = "9";


    @Override
    public BusiDealErpCallbackPaymentApplyInfoRspBO dealErpCallbackPaymentApplyInfo(BusiDealErpCallbackPaymentApplyInfoReqBO reqBO) {


        // The guard skips building the concatenated request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("结算-付款申请-付款申请NC回调服务入参：" + reqBO);
        }

        // 校验参数合法性
        parameterVerification(reqBO);

        PaymentApplyInfoPO paymentApplyInfoPO = new PaymentApplyInfoPO();
        paymentApplyInfoPO.setExternalPrimaryKey(reqBO.getPkApply());
        paymentApplyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        // The lookup filters on both the external key and the normal delete flag, so a record
        // already flagged as deleted is reported as not found.
        PaymentApplyInfoPO paymentApplyInfoBy = paymentApplyInfoMapper.getPaymentApplyInfoBy(paymentApplyInfoPO);
        if(paymentApplyInfoBy == null) {
            throw new PfscExtBusinessException("18000", "根据付款申请主键查询数据为空");
        }
        // A separate object holds only the id plus the fields set below, which leaves the loaded
        // record untouched for the rule checks that follow.
        PaymentApplyInfoPO updatePaymentApplyInfo = new PaymentApplyInfoPO();
        updatePaymentApplyInfo.setPaymentApplyId(paymentApplyInfoBy.getPaymentApplyId());
        // 审批中的付款申请不能封存
        if(ApplyStatus.UNDER_APPROVAL.getCode().equals(paymentApplyInfoBy.getApplyStatus())&& APPROVAL_ARCHIVED.equals(reqBO.getStatus())){
            throw new PfscExtBusinessException("18000", "付款申请状态为审批中的不能封存");
        }
        // Status "1" maps to approved, and both "0" and "-1" map to the single failed state; "9"
        // is handled after the next check. Example: callback status "-1" on a draft record gives
        // APPROVAL_FAILED.
        if(APPROVAL_SUCCEED.equals(reqBO.getStatus())) {
            updatePaymentApplyInfo.setApplyStatus(ApplyStatus.APPROVAL_SUCCEED.getCode());
        } else if(Arrays.asList(APPROVAL_FAILED, APPROVAL_REJECT).contains(reqBO.getStatus())){
            updatePaymentApplyInfo.setApplyStatus(ApplyStatus.APPROVAL_FAILED.getCode());
        }
        //审批通过的付款申请只能封存
        if(ApplyStatus.APPROVAL_SUCCEED.getCode().equals(paymentApplyInfoBy.getApplyStatus())&&!APPROVAL_ARCHIVED.equals(reqBO.getStatus())){
            throw new PfscExtBusinessException("18000", "付款申请状态为审批通过的只能进行封存操作");
        }
        if(APPROVAL_ARCHIVED.equals(reqBO.getStatus())) {
            updatePaymentApplyInfo.setApplyStatus(ApplyStatus.ARCHIVED.getCode());
        }
        // 审批时间
        updatePaymentApplyInfo.setApprovalTime(new Date());
        int count = paymentApplyInfoMapper.updatePaymentApplyInfoById(updatePaymentApplyInfo);
        // Zero affected rows is treated as a failure and ends the call with an exception instead
        // of a success response.
        if (count < 1) {
            throw new PfscExtBusinessException("18000", "付款申请更新数据异常");
        }
        BusiDealErpCallbackPaymentApplyInfoRspBO rspBO = new BusiDealErpCallbackPaymentApplyInfoRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }

    @Override
    public BusiDealErpCallbackPaymentApplyInfoRspBO dealCheckPaymentApplyInfo(BusiDealErpCallbackPaymentApplyInfoReqBO reqBO) {

        BusiDealErpCallbackPaymentApplyInfoRspBO rspBO = new BusiDealErpCallbackPaymentApplyInfoRspBO();

        // A blank key is not thrown as an error here; it comes back as code 18000 in the response.
        if(StringUtils.hasText(reqBO.getPkApply())) {
            PaymentApplyInfoPO paymentApplyInfoQry = new PaymentApplyInfoPO();
            paymentApplyInfoQry.setExternalPrimaryKey(reqBO.getPkApply());
            // Only the external key is set on the query, so no delete flag is supplied to the
            // count, unlike the lookup in the callback.
            int countCheckBy = paymentApplyInfoMapper.countCheckBy(paymentApplyInfoQry);

            if(countCheckBy > 0){
                // 数据存在

                rspBO.setRespCode("0000");
                rspBO.setRespDesc("付款申请管理中查询到外部主键为【" + reqBO.getPkApply() + "】的数据");

            } else {
                // An unset code would be stamped 0000 by the busi aspect, so not-found answers its own code.
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("付款申请管理中未查询到外部主键为【" + reqBO.getPkApply() + "】的数据");
            }

        }else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("付款申请外部主键不为空");
        }

        return rspBO;
    }


    /**
     * Checks run in order: non-blank pkApply, non-null status, then membership in the four codes
     * 1, 0, -1 and 9. A status such as "2", or a blank but non-null one, fails the last check.
     */
    private void parameterVerification(BusiDealErpCallbackPaymentApplyInfoReqBO reqBO) {
        if (!StringUtils.hasText(reqBO.getPkApply())) {
            throw new PfscExtBusinessException("18000", "付款申请ID不能为空");
        }
        if(null== reqBO.getStatus()){
            throw new PfscExtBusinessException("18000", "审批状态不能为空");
        }
        if (!Arrays.asList(APPROVAL_SUCCEED, APPROVAL_FAILED, APPROVAL_REJECT,APPROVAL_ARCHIVED).contains(reqBO.getStatus())) {
            throw new PfscExtBusinessException("18000", "审批状态类型异常");
        }
    }
}
