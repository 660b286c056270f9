/*
 * Computes refund amounts from an after-sale amount and the ratios and amounts carried in
 * PrepaymentRefundAmountBO. Two of the three formulas, A and C, derive one refund figure and pass
 * it to updatePayableDetailPO. That method either zeroes and terminates the payable or sets it to
 * the size of the shortfall. B only returns its three figures and writes nothing. A wraps failures
 * as error 18000 with the cause's message, while C lets them propagate unchanged.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.deal.ReverseAmountCalculationService;
import com.zenronix.pfscext.api.deal.bo.PrepaymentRefundAmountBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.ReverseAmountCalculationService")
public class ReverseAmountCalculationServiceImpl implements ReverseAmountCalculationService {

    /**
     * Target of the single write done by updatePayableDetailPO, keyed by payable number.
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    
    /**
     * The refund is afterSaleAmount minus prepaymentAcceptanceAmount, so 1000 − 800 = 200. Any
     * exception, including one from a null amount, becomes 18000 carrying the original message,
     * and success is reported as 0000.
     */
    @PostMapping("calculatePrepaymentRefundAmountA")
    public PfscExtRspBaseBO calculatePrepaymentRefundAmountA(@RequestBody PrepaymentRefundAmountBO prepaymentRefundAmountBO){
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try{
            BigDecimal RefundAmount = prepaymentRefundAmountBO.getAfterSaleAmount().subtract(prepaymentRefundAmountBO.getPrepaymentAcceptanceAmount());
            updatePayableDetailPO(RefundAmount,prepaymentRefundAmountBO);
        }catch(Exception e){
            throw new PfscExtBusinessException("18000",e.getMessage());
        }
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

    /**
     * Both refund parts are the after-sale amount times a ratio, so 1000 × 0.3 = 300 and 1000 ×
     * 0.6 = 600, for a total of 900. The array order is down payment, prepaid, total, and nothing
     * is persisted.
     */
    @PostMapping("calculatePrepaymentRefundAmountB")
    public BigDecimal[] calculatePrepaymentRefundAmountB(@RequestBody PrepaymentRefundAmountBO prepaymentRefundAmountBO){
        BigDecimal downRefundAmount = prepaymentRefundAmountBO.getAfterSaleAmount().multiply(prepaymentRefundAmountBO.getDownPaymentRatio());
        BigDecimal prepaidRefundAmount = prepaymentRefundAmountBO.getAfterSaleAmount().multiply(prepaymentRefundAmountBO.getProportionAcceptance());
        BigDecimal totalRefundAmount = downRefundAmount.add(prepaidRefundAmount);
        return new BigDecimal[]{downRefundAmount,prepaidRefundAmount,totalRefundAmount};
    }

    /**
     * The refund is the after-sale amount minus both unpaid amounts minus the warranty share, so
     * 1000 − 200 − 100 − 1000 × 0.05 = 650. The payable is updated before the value is returned,
     * and exceptions are not wrapped.
     */
    @PostMapping("calculatePrepaymentRefundAmountC")
    public BigDecimal calculatePrepaymentRefundAmountC(@RequestBody PrepaymentRefundAmountBO prepaymentRefundAmountBO){
        BigDecimal RefundAmount = prepaymentRefundAmountBO.getAfterSaleAmount()
                .subtract(prepaymentRefundAmountBO.getArrivalUnpaidAmount())
                .subtract(prepaymentRefundAmountBO.getAcceptanceUnpaidAmount())
                .subtract(prepaymentRefundAmountBO.getAfterSaleAmount().multiply(prepaymentRefundAmountBO.getWarrantyRatio()));
        updatePayableDetailPO(RefundAmount,prepaymentRefundAmountBO);
        return RefundAmount;
    }

    /**
     * 修改应付单金额
     */
    public void updatePayableDetailPO(BigDecimal RefundAmount, PrepaymentRefundAmountBO prepaymentRefundAmountBO){
        // A refund of zero or more closes the payable, with amount 0 and status TERMINATION. A
        // negative refund sets the payable amount to its magnitude, so −250 gives 250, and no
        // status is set.
        PayableDetailPO payableDetailPO = new PayableDetailPO();
        if(RefundAmount.compareTo(BigDecimal.ZERO) >= 0){
            payableDetailPO.setPayableAmt(BigDecimal.ZERO);
            payableDetailPO.setPayableStatus(PayableStatus.TERMINATION.getCode());
            // The update is keyed only by payable number. Without a non-empty number, the computed
            // values are discarded and nothing is written, in either branch.
            if(null != prepaymentRefundAmountBO.getPayableNo() && !"".equals(prepaymentRefundAmountBO.getPayableNo())){
                payableDetailPO.setPayableNo(prepaymentRefundAmountBO.getPayableNo());
                payableDetailMapper.updatePayableAmt(payableDetailPO);
            }
        } else {
            payableDetailPO.setPayableAmt(RefundAmount.abs());
            if(null != prepaymentRefundAmountBO.getPayableNo() && !"".equals(prepaymentRefundAmountBO.getPayableNo())){
                payableDetailPO.setPayableNo(prepaymentRefundAmountBO.getPayableNo());
                payableDetailMapper.updatePayableAmt(payableDetailPO);
            }
        }
    }
}
