/*
 * For each source document number in the request, looks up its inspection voucher id through the
 * order extension detail query and resolves the matching order id from local sale order data. It
 * then sends the order id, inspection id and pay method to the order center's pay-result service.
 * Numbers are handled in list order, and the first failure throws and stops the rest; this method
 * does not undo numbers already sent. A "0000" response is built only after every number succeeds.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.order.extend.ability.saleorder.PebErpFscOrderAbilityService;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderRspBO;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.busi.BusiGetErpPayResultService;
import com.zenronix.pfscext.api.busi.bo.BusiGetErpPayResultReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetErpPayResultRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 同步ERP付款结果 业务逻辑
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetErpPayResultService")
public class BusiGetErpPayResultServiceImpl implements BusiGetErpPayResultService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetErpPayResultServiceImpl.class);

    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private PebErpFscOrderAbilityService pebErpFscOrderAbilityService;

    /**
     * The only result code from the order center that counts as success. Calling equals on the
     * constant means a null result code counts as a failure rather than causing an error.
     */
    private static final String SUCCESS = "SUCCESS";

    @PostMapping("getErpPayResult")
    @Override
    public BusiGetErpPayResultRspBO getErpPayResult(@RequestBody BusiGetErpPayResultReqBO reqBO) {
        //入参校验
        this.valid(reqBO);

        BusiGetErpPayResultRspBO rspBO = new BusiGetErpPayResultRspBO();
        // Each number gets its own single-element query list, so the detail lookup returns records
        // for that number only.
        for (String srcDocNo : reqBO.getSrcDocNoList()) {
            // The 0 is always replaced inside the try block, because any failure there throws. So
            // 0 never reaches the mapper.
            Long inspectionId = 0l;
            //根据单号查询验收单信息
            PebErpFscOrderReqBO fscOrderReqBO = new PebErpFscOrderReqBO();
            List<String> inspectionNoList = new ArrayList<>(1);
            inspectionNoList.add(srcDocNo);
            fscOrderReqBO.setSaleNoList(inspectionNoList);
            try {
                PebErpFscOrderRspBO fscOrderRspBO = pebErpFscOrderAbilityService.queryDetailList(fscOrderReqBO);
                // "0000" is the remote success code; any other code is rethrown carrying the
                // remote description.
                if (!fscOrderRspBO.getRespCode().equals("0000")) {
                    throw new BusinessException("8888", fscOrderRspBO.getRespDesc());
                }
                if (CollectionUtils.isEmpty(fscOrderRspBO.getList())) {
                    throw new BusinessException("8888", "未查询到[" + srcDocNo + "]信息！");
                }
                // When several records come back, only the first record's inspection voucher id is
                // used.
                inspectionId = fscOrderRspBO.getList().get(0).getInspectionVoucherId();
            } catch (Exception e) {
                // Every exception is rewrapped under "8888", including the two BusinessExceptions
                // thrown just above. Their messages are kept.
                throw new BusinessException("8888", e.getMessage());
            }

            PebExtPayResultReqBO payResultReqBO = new PebExtPayResultReqBO();
            // The order id comes from local sale order data keyed by the inspection id, not from
            // the remote response.
            String orderId = saleOrderInfoMapper.getOrderIdByInspectionId(inspectionId);
            payResultReqBO.setOrderId(orderId);
            payResultReqBO.setInspectionVoucherId(inspectionId);
            payResultReqBO.setPayMethod(reqBO.getPayMethod());
            // 调用订单中心
            try {
                log.info("调用订单中心修改状态入参：" + JSONObject.toJSONString(payResultReqBO));
                PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(payResultReqBO);
                log.info("调用订单中心修改状态出参：" + JSONObject.toJSONString(pebExtPayResultRspBO));
                if (!SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                    throw new BusinessException("18000", pebExtPayResultRspBO.getResultMsg());
                }
            } catch (Exception e) {
                log.error("调用订单中心修改状态失败：", e);
                throw new BusinessException("8888", "调用订单中心修改状态失败！" + e.getMessage());
            }
        }
        // Reached only when every source document number passed both calls.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }


    /**
     * 校验参数方法
     */
    private void valid(BusiGetErpPayResultReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getInvoiceNoList())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[invoiceNoList]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getPayMethod())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[payMethod]不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getSrcDocNoList())) {
            throw new PfscExtBusinessException("0001", "入参对象属性[srcDocNoList]不能为空");
        }
    }
}
