/*
 * Marks invoice applications as signed for by the supplier and records who signed on their payment
 * records. It first rejects the whole batch if any listed application is not in the invoice-sent
 * status. It then moves the listed applications from sent to signed-in and stamps the sign time,
 * user id and user name on the payment orders linked to those application numbers. The check runs
 * before either update, so a rejected batch changes nothing.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.bo.BusiSignedBillForDealServiceFeeOfSupReqBO;
import com.zenronix.pfscext.api.deal.BusiSignedBillForDealServiceFeeOfSupService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.PayOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 供应商处理签收接口
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiSignedBillForDealServiceFeeOfSupService.class)
public class BusiSignedBillForDealServiceFeeOfSupServiceImpl implements BusiSignedBillForDealServiceFeeOfSupService {

    private static final Logger logger = LoggerFactory.getLogger(BusiSignedBillForDealServiceFeeOfSupServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;


    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;


    @Override
    public PfscExtRspBaseBO update(BusiSignedBillForDealServiceFeeOfSupReqBO reqBO) {
        //接口日志记录
        if (logger.isDebugEnabled()) {
            logger.debug("供应商发票签收入参："+reqBO);
        }

        // 数据校验
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        List<String> applyNoList = reqBO.getApplyNoList();

        // Null and empty lists are both rejected before any query runs.
        if(applyNoList == null || applyNoList.isEmpty()){
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNoList】不能为空");
        }

        //判断开票申请单的开票状态，必须是已开票

        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        List<String> billStatusNotIn = new ArrayList<>();
        billStatusNotIn.add(BillStatus.SEND_BILL.getCode());
        billApplyInfoVO.setBillStatusNotIn(billStatusNotIn);
        // Counts listed applications whose status is anything but invoice-sent; a single such
        // application rejects the whole batch with code 18000.
        int count = billApplyInfoMapper.selectCount(billApplyInfoVO);

        if(count > 0){
            throw new PfscExtBusinessException("18000", "开票申请单的开票状态必须是已开票");
        }

        //更新开票申请单状态 发票已签收
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        // The status condition repeats the check, so only rows still in invoice-sent move to
        // signed-in.
        billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());
        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setBillStatus(BillStatus.SIGNED_IN.getCode());
        billApplyInfoMapper.updateByCondition(billApplyInfoVO,billApplyInfo);


        //更新支付详情
       PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
        payOrderInfoVO.setApplyNoList(applyNoList);
        payOrderInfoVO.setSignTime(new Date());
        // The signer comes from the request's user id and user name, and the time is the server's
        // current time.
        payOrderInfoVO.setSignUserId(reqBO.getUserId());
        payOrderInfoVO.setSignUserName(reqBO.getUsername());
        payOrderInfoMapper.updateForBillApply(payOrderInfoVO);

        // The response is a new base object; no code or description is set on it here.
        return new PfscExtRspBaseBO();
    }
}
