/*
 * Records payable adjustments and updates the payable they belong to. submitPayableAdjust rejects
 * an empty log list, gives each log entry a new sequence id, batch-inserts the entries and then
 * calls updatePayableDetail. That method reads the payable number and resulting amount from the
 * last entry only, and sums adjustAmt over every entry. A resulting amount below zero is rejected;
 * zero marks the payable SUCCESS, and a positive amount marks it PENDING.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.jd.open.api.sdk.internal.JSON.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.FscPayableAdjustSubmitService;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustLogBo;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.PayableAdjustSubmitRspBo;
import com.zenronix.pfscext.dao.PayableAdjustLogMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 结算中心应付调整提交
 */
@HSFProvider(serviceInterface = FscPayableAdjustSubmitService.class, serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class FscPayableAdjustSubmitServiceImpl implements FscPayableAdjustSubmitService {

    private static final Logger log = LoggerFactory.getLogger(FscPayableAdjustSubmitServiceImpl.class);

    @Autowired
    private PayableAdjustLogMapper payableAdjustLogMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    /**
     * Returns an empty response on success; every rejection is thrown as PfscExtBusinessException
     * with code "18000", not reported in the response.
     */
    @Override
    public PayableAdjustSubmitRspBo submitPayableAdjust(PayableAdjustSubmitReqBo reqBo) {
        //参数校验
        if (log.isDebugEnabled()) {
            log.debug("结算中心应付调整提交 入参：" + JSON.toString(reqBo));
        }
        // An empty or missing list is rejected before any id is assigned or any row is written.
        if (reqBo.getPayableAdjustLogBos() == null || reqBo.getPayableAdjustLogBos().size() <= 0) {
            throw new PfscExtBusinessException("18000", "应付调整提交入参 应付调整日志信息不能未空");
        }

        //调整id
        List<PayableAdjustLogBo> payableAdjustLogBos = reqBo.getPayableAdjustLogBos();
        for (PayableAdjustLogBo payableAdjustLogBo : payableAdjustLogBos) {
            // Ids are set on the caller's objects, replacing any already present.
            payableAdjustLogBo.setAdjustId(Sequence.getInstance().nextId());
        }

        // The log rows are inserted before the payable row is updated, so a failure in
        // updatePayableDetail comes after this insert has run.
        payableAdjustLogMapper.insertBatch(payableAdjustLogBos);

        updatePayableDetail(reqBo);

        return new PayableAdjustSubmitRspBo();
    }

    /**
     * 更新应付单详情
     * @param reqBo
     */
    private void updatePayableDetail(PayableAdjustSubmitReqBo reqBo){
        // The last entry is treated as the final state: its payableNo picks the row to update and
        // its adjustedAmt becomes the new payable amount, whatever the earlier entries hold.
        PayableAdjustLogBo payableAdjustLogBo = reqBo.getPayableAdjustLogBos().get(reqBo.getPayableAdjustLogBos().size() -1);
        BigDecimal adjustedAmt = payableAdjustLogBo.getAdjustedAmt();
        log.debug("======================================111111" +adjustedAmt);
        log.debug("======================================payableAdjustLogBo" + payableAdjustLogBo);
        // Sum of all entries' adjustAmt, starting at zero; it is written to the payable's
        // adjustedAmt column, not used as the new amount.
        BigDecimal adjustAmt = BigDecimal.ZERO;
        for (PayableAdjustLogBo payableAdjustLogBos : reqBo.getPayableAdjustLogBos()) {
            BigDecimal adjustAmt1 = payableAdjustLogBos.getAdjustAmt();
            // Every entry needs adjustAmt; a null throws NullPointerException.
            adjustAmt = adjustAmt.add(adjustAmt1);
        }

        //如果应付金额调整后为0，则调整金额会冲掉全部金额
        if (adjustedAmt.compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "调整金额不能小于0");
        }
        // A zero result sets the payable amount to 0.
        if (adjustedAmt.compareTo(BigDecimal.ZERO) == 0){
            log.debug("======================================22222222" +adjustedAmt);
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setPayableNo(payableAdjustLogBo.getPayableNo());
            payableDetailPO.setPayableStatus(PayableStatus.SUCCESS.getCode());
            payableDetailPO.setPayableAmt(BigDecimal.ZERO);
            payableDetailPO.setAdjustedAmt(adjustAmt);
            payableDetailPO.setPayableStatus(PayableStatus.SUCCESS.getCode());
            // Exactly one row must match the payable number; otherwise this throws after the log
            // rows are already inserted.
            int i = payableDetailMapper.updateByPayableNo(payableDetailPO);
            if (i != 1) {
                throw new PfscExtBusinessException("18000", "变更应付单状态失败");
            }
        }else {
            log.debug("======================================333333333333" +adjustedAmt);
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setPayableNo(payableAdjustLogBo.getPayableNo());
            payableDetailPO.setPayableAmt(adjustedAmt);
            payableDetailPO.setAdjustedAmt(adjustAmt);
            payableDetailPO.setPayableStatus(PayableStatus.PENDING.getCode());
            // As in the zero branch, a count other than exactly one matched row, including
            // several, is treated as failure.
            int i = payableDetailMapper.updateByPayableNo(payableDetailPO);
            if (i != 1) {
                throw new PfscExtBusinessException("18000", "变更应付单状态失败");
            }
        }
    }

}
