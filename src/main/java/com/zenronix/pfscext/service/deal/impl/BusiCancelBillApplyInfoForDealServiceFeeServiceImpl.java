/*
 * Cancels invoicing applications for deal service fees through an HTTP POST endpoint. The
 * request's application numbers are first checked against the bill application table. Only when no
 * matching row has a status other than NO_APPLY are those rows moved to CANCEL_APPLY. The pay
 * orders tied to the same numbers are then updated through the pay-order mapper with the CONFIRMED
 * status code. The status check must come before both updates, because a rejected request returns
 * without writing anything.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoForDealServiceFeeReqBO;
import com.zenronix.pfscext.api.deal.BusiCancelBillApplyInfoForDealServiceFeeService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.PayOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @see com.zenronix.pfscext.api.deal.BusiCancelBillApplyInfoForDealServiceFeeService
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiCancelBillApplyInfoForDealServiceFeeService")
public class BusiCancelBillApplyInfoForDealServiceFeeServiceImpl implements BusiCancelBillApplyInfoForDealServiceFeeService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCancelBillApplyInfoForDealServiceFeeServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    /**
     * Validation failures throw PfscExtBusinessException with code 0001. A status conflict is not
     * thrown; it comes back in the response body with code 18000. A plain new response object
     * means success.
     */
    @PostMapping("update")
    public PfscExtRspBaseBO update(@RequestBody BusiCancelBillApplyInfoForDealServiceFeeReqBO reqBO)  {
        // The debug line runs before the null check, so a null request is logged as the text null
        // and then rejected.
        if(logger.isDebugEnabled()){
            logger.debug("取消开票申请服务(成交服务费)入参："+reqBO);
        }
        if(reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        List<String>  applyNoList= reqBO.getApplyNoList();
        if(applyNoList == null || applyNoList.isEmpty()){
            throw new PfscExtBusinessException("0001","入参开票申请单号【applyNoList】不能为空");
        }

        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        List<String>  billStatusNotIn = new ArrayList<>();
        billStatusNotIn.add(BillStatus.NO_APPLY.getCode());
        billApplyInfoVO.setBillStatusNotIn(billStatusNotIn);
        // Counts rows among the given numbers whose status is anything but NO_APPLY. Numbers that
        // have no row at all add nothing to the count, so unknown numbers pass. Example: if A is
        // in NO_APPLY and B is in another status, the count is 1, the call returns 18000, and
        // neither table changes.
        int count = billApplyInfoMapper.selectCount(billApplyInfoVO);
        if(count > 0){
            PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
            rspBaseBO.setRespCode("18000");
            rspBaseBO.setRespDesc("开票申请单的开票状态必须是已提交");
            return rspBaseBO;
        }

        // A fresh condition object is built so the not-in filter from the check does not carry
        // over into the update. The update matches only rows still in NO_APPLY and writes
        // CANCEL_APPLY to them.
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        billApplyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());

        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setBillStatus(BillStatus.CANCEL_APPLY.getCode());

        billApplyInfoMapper.updateByCondition(billApplyInfoVO,billApplyInfo);


        // Runs only after the bill rows are cancelled, and hands the pay-order mapper the same
        // application numbers together with the CONFIRMED status code.
        PayOrderInfoVO payOrderInfoVO = new PayOrderInfoVO();
        payOrderInfoVO.setApplyNoList(applyNoList);
        payOrderInfoVO.setPayOrderStatus(PayOrderStatus.CONFIRMED.getCode());

        payOrderInfoMapper.updateForBillApply(payOrderInfoVO);

        return new PfscExtRspBaseBO();
    }
}
