/*
 * Marks one online payment flow record as a successful refund, then checks whether the total
 * recorded against that refund's outer order number equals the amount requested. Only then does it
 * notify the order service through PebExtPayFscRefundAbilityService.dealPayResult, passing the
 * payable numbers gathered from the apply details that share the outer refund order number. The
 * request is validated first, then the flow row is updated, re-read and its extJson parsed. The
 * response gets respCode SUCCESS only when the amounts match and the order service replies with
 * result code SUCCESS; a mismatch returns an empty response without an error.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.order.PebExtPayFscRefundAbilityService;
import com.zenronix.order.extend.bo.order.PebExtPayRefundReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayRefundRspBO;
import com.zenronix.pfscext.api.busi.BusiUpdateRefundFlowService;
import com.zenronix.pfscext.api.busi.bo.BusiRefundFlowRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiRefundFlowRsqBO;
import com.zenronix.pfscext.api.busi.bo.PaymentFlowInfoExtJsonBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateRefundFlowService")
public class BusiUpdateRefundFlowServiceImpl implements BusiUpdateRefundFlowService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiUpdateRefundFlowServiceImpl.class);
    /**
     * Status written onto the payment flow row when the refund flow is recorded.
     */
    private static final String PAYMENT_STATUS = "SUCCESS";
    /** 返回成功状态码 */
    private static final String SUCCESS_STATUS = "SUCCESS";
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PebExtPayFscRefundAbilityService pebExtPayFscRefundAbilityService;
    @PostMapping("updateRefundFlow")
    public BusiRefundFlowRsqBO updateRefundFlow(@RequestBody BusiRefundFlowRepBO reqBO) {
        BusiRefundFlowRsqBO busiRefundFlowRsqBO = new BusiRefundFlowRsqBO();
        // Checks run in order, so a request missing several fields reports only the first one; all
        // use code 18000.
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }
        if (StringUtils.isBlank(reqBO.getRefundFlowNo())) {
            throw new PfscExtBusinessException("18000", "流水号不能为空");
        }
        if (null == reqBO.getSeq()) {
            throw new PfscExtBusinessException("18000", "在线支付流水号不能为空");
        }
        // A selective update by primary key seq: fields left null here are not written, so only
        // flow id, pay time and status change on the row.
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setSeq(reqBO.getSeq());
        paymentFlowInfo.setPaymentFlowId(reqBO.getRefundFlowNo());
        paymentFlowInfo.setPayTime(new Date());
        paymentFlowInfo.setPaymentStatus(PAYMENT_STATUS);
        int i = paymentFlowInfoMapper.updateByPrimaryKeySelective(paymentFlowInfo);
        // A count below 1 means no row has this seq, and the call stops before anything is read or
        // sent on.
        if (i < 1) {
            throw new PfscExtBusinessException("18000", "更新在线支付流水失败");
        }
        // Re-reads the whole row because the update object holds only the four fields just set,
        // while extJson and the fields copied below come from the stored row.
        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByPrimaryKey(reqBO.getSeq());
        PaymentFlowInfoExtJsonBO paymentFlowInfoExtJsonBO = JSON.parseObject(paymentFlowInfo1.getExtJson(), PaymentFlowInfoExtJsonBO.class);
        // Looks up the amount summed under the outer refund order number taken from extJson, then
        // compares it with the refund amount stored in that same JSON.
        PaymentFlowInfo flowInfo = paymentFlowInfoMapper.selectRefundAmtBySn(paymentFlowInfoExtJsonBO.getOutRefundOrderSn());
        // compareTo ignores scale, so 100.0 and 100.00 count as equal; when they differ the method
        // returns a response with no respCode and no exception.
        if (flowInfo.getOrderAmt().compareTo(paymentFlowInfoExtJsonBO.getRefundAmt()) == 0) {
            PebExtPayRefundReqBO pebExtPayRefundReqBO = new PebExtPayRefundReqBO();
            // Copies every same-named property of the stored flow row, and the lines after
            // override result code, pay method, fees and trade time.
            BeanUtils.copyProperties(paymentFlowInfo1, pebExtPayRefundReqBO);
            pebExtPayRefundReqBO.setResultCode(SUCCESS_STATUS);
            pebExtPayRefundReqBO.setPayMethod(PayFlowPayType.PAY_TYPE_30.getCode());
            pebExtPayRefundReqBO.setRealFee(flowInfo.getOrderAmt().toString());
            pebExtPayRefundReqBO.setTotalFee(flowInfo.getOrderAmt().toString());
            pebExtPayRefundReqBO.setTradeTime(DateUtil.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // Every apply detail under the outer refund order number adds its payable number, so
            // an empty result sends an empty list.
            List<ApplyDetail> applyDetails = applyDetailMapper.getListByOutRefundOrderSn(paymentFlowInfoExtJsonBO.getOutRefundOrderSn());
            List<String> payableNos = new ArrayList<>();
            applyDetails.forEach(apply -> {
                payableNos.add(apply.getPayableNo());
            });
            pebExtPayRefundReqBO.setPayableNos(payableNos);
            pebExtPayRefundReqBO.setOutOrderId(paymentFlowInfoExtJsonBO.getOutRefundOrderSn());
            LOGGER.info("调用订单退款完成中心服务： 入参" + pebExtPayRefundReqBO);
            PebExtPayRefundRspBO pebExtPayRefundRspBO = pebExtPayFscRefundAbilityService.dealPayResult(pebExtPayRefundReqBO);
            LOGGER.info("调用订单退款完成中心服务： 出参" + pebExtPayRefundRspBO);
            // A null reply or any result code other than SUCCESS throws, which leaves the order
            // status unchanged as far as this method is concerned.
            if (pebExtPayRefundRspBO == null || !SUCCESS_STATUS.equals(pebExtPayRefundRspBO.getResultCode())) {
                throw new PfscExtBusinessException("18000", "订单状态变更失败，请重新登记");
            }
            busiRefundFlowRsqBO.setRespCode(SUCCESS_STATUS);
        }
        return busiRefundFlowRsqBO;
    }
}
