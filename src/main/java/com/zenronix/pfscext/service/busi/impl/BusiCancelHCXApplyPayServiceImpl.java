/*
 * Handles a request to cancel a payment made through the GYLJR pay method. checkParam rejects a
 * null request, any other pay method and a blank payno, each with code 0001. The payment
 * application is then loaded by payno, and a missing one fails with 18000. When the application
 * exists, the method returns a new response object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiCancelHCXApplyPayService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelHCXApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelHCXApplyPayRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述：取消核财信付款接口
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelHCXApplyPayService")
public class BusiCancelHCXApplyPayServiceImpl implements BusiCancelHCXApplyPayService {

    private static final Logger log = LoggerFactory.getLogger(BusiCancelHCXApplyPayServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @PostMapping("cancelHCXApplyPay")
    @Override
    public BusiCancelHCXApplyPayRspBO cancelHCXApplyPay(@RequestBody BusiCancelHCXApplyPayReqBO reqBO) {
        // The request is logged before checkParam runs, so this line also records input that is
        // then rejected.
        log.info("核财信取消付款入参" + JSON.toJSONString(reqBO));

        // 1、请求参数校验
        this.checkParam(reqBO);

        // 定义响应
        BusiCancelHCXApplyPayRspBO rspBO = new BusiCancelHCXApplyPayRspBO();

        // 2、根据请求入参，从数据库查询付款申请信息
        ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(reqBO.getPayno());

        // 3、校验付款申请信息是否存在
        if (null == applyPayInfoPO) {
            throw new PfscExtBusinessException("18000", "付款申请单为空");
        }

        // No response field is set in this method, and the loaded application is neither read nor
        // changed, so a found application yields an empty response.
        return rspBO;
    }

    /**
     * 校验请求参数
     */
    private void checkParam(BusiCancelHCXApplyPayReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // The emptiness test comes first, so a null or blank pay method fails with the same
        // message as a wrong one.
        if (StringUtils.isEmpty(reqBO.getPayMethod()) || !PayMethod.GYLJR.getCode().equals(reqBO.getPayMethod())) {
            throw new PfscExtBusinessException("0001", "支付方式不为核财信");
        }
        if (StringUtils.isEmpty(reqBO.getPayno())) {
            throw new PfscExtBusinessException("0001", "付款申请单号不能为空");
        }
    }
}
