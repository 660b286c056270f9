/*
 * Cancels a payment application. After checking the pay number and reason, it loads the
 * application, its detail lines and its payable rows. It then marks the application FAILED,
 * returns each payable to PENDING with its amount taken from the matching detail line, deletes the
 * detail lines, and finally notifies the external pay center. Each of the three database writes
 * must report at least one affected row, or a business exception is thrown. The external call is
 * made only after all three writes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.busi.BusiCancelApplyPayService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelApplyPayRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.aisino.api.NoticePayHcxCancelPayService;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.NoticePayHcxCancelPayRspBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 核财信取消支付实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelApplyPayService")
public class BusiCancelApplyPayServiceImpl implements BusiCancelApplyPayService {

    private static final Logger log = LoggerFactory.getLogger(BusiCancelApplyPayServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private NoticePayHcxCancelPayService noticePayHcxCancelPayService;

    /**
     * Every failure path throws a business exception; the only normal return is the success
     * response with code 0000.
     */
    @PostMapping("cancelApply")
    @Override
    public BusiCancelApplyPayRspBO cancelApply(@RequestBody BusiCancelApplyPayReqBO reqBO) {
        log.info("核财信取消支付入参：" + JSONObject.toJSONString(reqBO));
        // isEmpty treats only null and the empty string as missing, so a value made of spaces
        // still passes.
        if (StringUtils.isEmpty(reqBO.getPayNo())) {
            throw new PfscExtBusinessException("0001", "入参payNo不能为空!");
        }

        if (StringUtils.isEmpty(reqBO.getCancelReason())) {
            throw new PfscExtBusinessException("0001", "入参cancelReason不能为空!");
        }
        BusiCancelApplyPayRspBO rspBO = new BusiCancelApplyPayRspBO();
        //根据单号查询申请单信息
        ApplyPayInfoPO applyPayInfo = applyPayInfoMapper.getModelById(reqBO.getPayNo());
        if (applyPayInfo == null) {
            throw new PfscExtBusinessException("18001", "付款申请不存在!");
        }
        //查询单号和应付单号
        List<ApplyDetail> applyDetailList = applyDetailMapper.selectPayableList(reqBO.getPayNo());
        // Both the detail lines and the payable rows are looked up by the pay number.
        List<PayableDetailPO> payableDetailPoList = payableDetailMapper.getListByApplyNo(reqBO.getPayNo());
        // Both lists must be non-empty. An application with details but no payables, or the
        // reverse, is rejected before anything is written.
        if(CollectionUtils.isEmpty(applyDetailList) || CollectionUtils.isEmpty(payableDetailPoList)){
            throw new PfscExtBusinessException("18001", "该付款申请未产生应付单!");
        }
        // The status update runs first; zero affected rows is reported as the application already
        // being voided.
        applyPayInfo.setPayStatus(ApplyPayStatus.FAILED.getCode());
        int i = applyPayInfoMapper.updateStatus(applyPayInfo);
        if(i <= 0){
            throw new PfscExtBusinessException("18001", "该付款单已作废!");
        }
        //将应付单金额字段改为可用字段
        Map<String, BigDecimal> amtMap = applyDetailList.stream().collect(Collectors.toMap(ApplyDetail::getPayableNo, ApplyDetail::getAmt));
        // The map above throws IllegalStateException when two detail lines share a payable number,
        // and NullPointerException when a detail amount is null.
        for (PayableDetailPO payableDetailPo : payableDetailPoList) {
            payableDetailPo.setPayableStatus(PayableStatus.PENDING.getCode());
            // For example, a detail line for payable P1 with amt 100.00 sets payable P1's amount
            // to 100.00. A payable with no matching detail line gets a null amount.
            BigDecimal amt = amtMap.get(payableDetailPo.getPayableNo());
            payableDetailPo.setPayableAmt(amt);
            payableDetailPo.setCancelReason(reqBO.getCancelReason());
        }
        // The batch update must change at least one row; zero is reported as the payables already
        // being pending.
        int j = payableDetailMapper.updateByBatch(payableDetailPoList);
        if(j <= 0){
            throw new PfscExtBusinessException("18001", "该应付已为待付款!");
        }
        //将申请单详单作废
        int k = applyDetailMapper.deleteBatch(applyDetailList);
        // Zero deleted detail rows is reported as the application already being voided.
        if(k <= 0){
            throw new PfscExtBusinessException("18001", "改付款单已作废!");
        }

        // The notice carries the request's reason and username and a fixed operator id type and
        // code. Its outer order id is PAYMENT- followed by the pay number, so pay number 123 gives
        // PAYMENT-123.
        NoticePayHcxCancelPayReqBO noticeReqBO = new NoticePayHcxCancelPayReqBO();
        noticeReqBO.setCancelReason(reqBO.getCancelReason());
        noticeReqBO.setOperatorIdType("RESIDENT_IDC");
        noticeReqBO.setOperatorIdCode("zhds");
        noticeReqBO.setOutOrderId("PAYMENT-" + applyPayInfo.getPayno());
        noticeReqBO.setOperatorName(reqBO.getUsername());

        NoticePayHcxCancelPayRspBO noticeRspBO = noticePayHcxCancelPayService.noticePayCenterCancelPay(noticeReqBO);
        // A blank response code throws 18001, and any code other than 0000 throws 18000 carrying
        // the pay center's description.
        if (StringUtils.isEmpty(noticeRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18001", "取消付款操作失败!");
        }
        if (noticeRspBO.getRespCode().equals("0000")) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        } else {
            throw new PfscExtBusinessException("18000", noticeRspBO.getRespDesc());
        }
    }
}
