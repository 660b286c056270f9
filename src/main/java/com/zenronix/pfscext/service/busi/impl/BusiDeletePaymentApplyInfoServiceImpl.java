/*
 * Deletes or withdraws a local payment application and keeps its ERP copy in step.
 * dealDeletePaymentApplyInfo validates the request, loads the non-deleted application and its
 * items by local id, then branches on the operation type. Type "2" deletes a draft or failed
 * application with its items and attachments, and also calls the ERP delete for failed ones. Type
 * "1" turns an application under approval back into a draft, clears the external keys on it and on
 * each item, and calls the ERP delete. deletePaymentApplyInfo2Erp names the bill maker from the
 * user id and turns any ERP code other than "0" into an exception, and every rejected case throws
 * code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiDeletePaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDeletePaymentApplyInfoRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.FscAccessoryMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoItemMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;
import com.zenronix.pfscext.enums.ApplyStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.FscExtDeletePaymentApplyInfoService;
import com.zenronix.pfscext.external.api.bo.FscBusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.external.api.bo.FscExtDeletePaymentApplyInfoRspBO;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 付款申请删除/撤回服务
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiDeletePaymentApplyInfoService.class)
public class BusiDeletePaymentApplyInfoServiceImpl implements BusiDeletePaymentApplyInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiDeletePaymentApplyInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(BusiDeletePaymentApplyInfoServiceImpl.class);


    @Autowired
    private  PaymentApplyInfoMapper  paymentApplyInfoMapper;
    @Autowired
    private FscAccessoryMapper fscAccessoryMapper;
    @Autowired
    private PaymentApplyInfoItemMapper paymentApplyInfoItemMapper;
    /**
     * Remote ERP-side delete, called by deletePaymentApplyInfo2Erp for failed applications and for
     * withdrawals.
     */
    @Autowired
    private FscExtDeletePaymentApplyInfoService fscExtDeletePaymentApplyInfoService;
    /**
     * Supplies the bill maker for the ERP delete request from the caller's user id.
     */
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;


    // 1（撤回）  2（执行删除操作）
    private static final String OPERATION_TYPE_DELETE = "2";

    private static final String OPERATION_TYPE_CANCEL = "1";



    // 业务功能：付款申请管理列表项删除
    public BusiDeletePaymentApplyInfoRspBO dealDeletePaymentApplyInfo(BusiDeletePaymentApplyInfoReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("结算-付款申请-付款申请管理列表项删除服务入参：" + reqBO);
        }
        // 校验参数合法性
        parameterVerification(reqBO);
        // 根据付款申请ID进行查询 结算状态
        Long paymentApplyId = Long.valueOf(reqBO.getPaymentApplyId());
        // The id was only checked for text, so a non-numeric value such as "12a" makes
        // Long.valueOf throw NumberFormatException before any query.
        PaymentApplyInfoPO applyInfoPO = new PaymentApplyInfoPO();
        applyInfoPO.setPaymentApplyId(paymentApplyId);
        applyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        PaymentApplyInfoPO paymentApplyInfoBy = paymentApplyInfoMapper.getPaymentApplyInfoBy(applyInfoPO);
        if(null == paymentApplyInfoBy) {
            throw new PfscExtBusinessException("18000", "付款申请ID参数异常");
        }

        // 查询付款申请信息明细
        PaymentApplyInfoItemPO paymentApplyInfoItemPO = new PaymentApplyInfoItemPO();
        paymentApplyInfoItemPO.setPaymentApplyId(paymentApplyId);
        paymentApplyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        // Items are loaded once, before the branch, because both deletion and withdrawal use this
        // list.
        List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOS = paymentApplyInfoItemMapper.listPaymentApplyInfoItem(paymentApplyInfoItemPO);
        // When the stored apply status is blank, neither branch runs and the method still returns
        // success without changing anything.
        if(StringUtils.hasText(paymentApplyInfoBy.getApplyStatus())) {
            // operationType 操作类型: 1（撤回）  2（执行删除操作）
            if (OPERATION_TYPE_DELETE.equals(reqBO.getOperationType())) {


                // Only draft and approval-failed applications may be deleted; any other status,
                // including under approval, is rejected with the status in the message.
                if(Arrays.asList(ApplyStatus.DRAFT.getCode(),ApplyStatus.APPROVAL_FAILED.getCode()).contains(paymentApplyInfoBy.getApplyStatus())){


                    if (ApplyStatus.DRAFT.getCode().equals(paymentApplyInfoBy.getApplyStatus()) ) {
                        // 删除付款申请及明细
                        deletePaymentApplyInfo(reqBO, paymentApplyInfoItemPOS, paymentApplyId);
                    }else if(ApplyStatus.APPROVAL_FAILED.getCode().equals(paymentApplyInfoBy.getApplyStatus())){
                        // 先删除付款申请与明细，再删除ERP的付款申请数据
                        deletePaymentApplyInfo(reqBO, paymentApplyInfoItemPOS, paymentApplyId);
                        // 删除ERP的付款申请信息
                        deletePaymentApplyInfo2Erp(paymentApplyInfoBy.getExternalPrimaryKey(),reqBO.getUserId() );
                    }


                }else{
                    throw new PfscExtBusinessException("18000", "付款申请结算状态为【"+paymentApplyInfoBy.getApplyStatus()+"】不能删除");
                }

            } else if (OPERATION_TYPE_CANCEL.equals(reqBO.getOperationType())) {

                // Withdrawal is allowed only while the application is under approval; approved,
                // archived, draft or failed applications are rejected.
                if( ApplyStatus.UNDER_APPROVAL.getCode().equals(paymentApplyInfoBy.getApplyStatus())){

                    // 付款申请表恢复草稿
                    PaymentApplyInfoPO upadeApplyInfoPO = new PaymentApplyInfoPO();
                    upadeApplyInfoPO.setPaymentApplyId(paymentApplyId);
                    upadeApplyInfoPO.setApplyStatus(ApplyStatus.DRAFT.getCode());
                    upadeApplyInfoPO.setExternalPrimaryKey(null);
                    upadeApplyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
                    //  付款申请信息表 付款申请状态更新为 草稿
                    int count =  paymentApplyInfoMapper.updateFallBackPaymentApplyInfo(upadeApplyInfoPO);
                    if(count < 1){
                        throw new PfscExtBusinessException("18000", "付款申请撤销状态回退异常");
                    }
                    // 付款申请明细表 清空外部主键
                    if(!CollectionUtils.isEmpty(paymentApplyInfoItemPOS)){
                        log.info("结算明细信息paymentApplyInfoItemPOS：{}",paymentApplyInfoItemPOS);
                        for (PaymentApplyInfoItemPO applyInfoItemPO : paymentApplyInfoItemPOS) {
                            // Items without an id are skipped. Every other item has its row number
                            // and both external keys set to null, and each update must change a
                            // row or the withdrawal fails at that item.
                            PaymentApplyInfoItemPO updateApplyInfoItemPO = new PaymentApplyInfoItemPO();
                            if(null != applyInfoItemPO.getPaymentApplyItemId()) {

                                updateApplyInfoItemPO.setPaymentApplyItemId(applyInfoItemPO.getPaymentApplyItemId());
                                updateApplyInfoItemPO.setRowNum(null);
                                updateApplyInfoItemPO.setExternalPrimaryKey(null);
                                updateApplyInfoItemPO.setExternalDetailPrimaryKey(null);
                                updateApplyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
                                int infoItemCount = paymentApplyInfoItemMapper.updateFallBackPaymentApplyInfo(updateApplyInfoItemPO);
                                if (infoItemCount < 1) {
                                    throw new PfscExtBusinessException("18000", "付款申请明细撤销状态回退异常");
                                }
                            }
                        }
                    }
                    // 删除ERP的付款申请信息
                    deletePaymentApplyInfo2Erp(paymentApplyInfoBy.getExternalPrimaryKey(),reqBO.getUserId() );
                }else {
                    throw new PfscExtBusinessException("18000", "付款申请结算状态为【"+paymentApplyInfoBy.getApplyStatus()+"】不能撤回");
                }
            }
        }


        // Reached after either operation, and also in the blank-status case.
        BusiDeletePaymentApplyInfoRspBO rspBO = new BusiDeletePaymentApplyInfoRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }

    /***
     * 删除付款申请信息
     * @param reqBO
     * @param paymentApplyInfoItemPOS
     * @param paymentApplyId
     */
    private void deletePaymentApplyInfo(BusiDeletePaymentApplyInfoReqBO reqBO, List<PaymentApplyInfoItemPO> paymentApplyInfoItemPOS, Long paymentApplyId) {
        // The item delete runs only when items were found, and it must then remove at least one
        // row. An application without items goes straight to attachments.
        if(!CollectionUtils.isEmpty(paymentApplyInfoItemPOS)){
            PaymentApplyInfoItemPO applyInfoItemPO = new PaymentApplyInfoItemPO();
            applyInfoItemPO.setPaymentApplyId(paymentApplyId);
            applyInfoItemPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
            int count =  paymentApplyInfoItemMapper.deletePaymentApplyInfoItemBy(applyInfoItemPO);
            if(count < 1){
                throw new PfscExtBusinessException("18000", "删除结算付款申请信息明细信息异常");
            }
        }
        // 附件信息
        FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
        // Attachments are matched by the string id as object id, and the affected count is
        // ignored, so an application without attachments is not an error.
        fscAccessoryPO.setObjectId(reqBO.getPaymentApplyId());
        fscAccessoryPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        fscAccessoryMapper.deleteFscAccessoryBy(fscAccessoryPO);

        PaymentApplyInfoPO applyInfoPO = new PaymentApplyInfoPO();
        applyInfoPO.setPaymentApplyId(paymentApplyId);
        applyInfoPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        // The header is deleted last and must affect at least one row.
        int count =  paymentApplyInfoMapper.deletePaymentApplyInfoBy(applyInfoPO);
        if(count < 1){
            throw new PfscExtBusinessException("18000", "删除结算付款申请信息异常");
        }
    }

    /***
     * 删除付款申请ERP单据
     * @param externalPrimaryKey
     * @param userId
     */
    private void deletePaymentApplyInfo2Erp(String externalPrimaryKey, Long userId) {
        FscBusiDeletePaymentApplyInfoReqBO deletePaymentApplyInfoReqBO = new FscBusiDeletePaymentApplyInfoReqBO();
        // 制单人
        deletePaymentApplyInfoReqBO.setBillMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(userId));
        deletePaymentApplyInfoReqBO.setPkApply(externalPrimaryKey);  // 传ERP外部主键
        FscExtDeletePaymentApplyInfoRspBO erpRspBO = null;


        try {  // 传递主键信息过去
            erpRspBO = fscExtDeletePaymentApplyInfoService.
                    dealExtDeletePaymentApplyInfo(deletePaymentApplyInfoReqBO);
        } catch (Exception e) {
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "付款申请ERP调用删除失败");
        }
        // ERP success is code "0", unlike this service's own "0000", and any other code is logged
        // and thrown. Example: code "1" with message "x" gives "付款申请删除失败-ERP返回信息：x", while a null
        // message leaves only "付款申请删除失败".
        final String SUCCESS = "0";
        if (!SUCCESS.equals(erpRspBO.getCode())) {
            log.error("付款申请删除erp失败：{}", erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("付款申请删除失败");
            if (null != erpRspBO.getMsg()) {
                sb.append("-ERP返回信息：")
                        .append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
    }


    /**
     * Requires a non-blank paymentApplyId and operationType, and operationType must be exactly "1"
     * or "2". A value such as " 2" with a leading space fails the last check.
     */
    private void parameterVerification(BusiDeletePaymentApplyInfoReqBO reqBO) {
        if (!StringUtils.hasText(reqBO.getPaymentApplyId())) {
            throw new PfscExtBusinessException("18000", "付款申请ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getOperationType())) {
            throw new PfscExtBusinessException("18000", "操作类型不能为空");
        }
        if (!Arrays.asList(OPERATION_TYPE_CANCEL, OPERATION_TYPE_DELETE).contains(reqBO.getOperationType())) {
            throw new PfscExtBusinessException("18000", "操作类型类型错误");
        }
    }
}
