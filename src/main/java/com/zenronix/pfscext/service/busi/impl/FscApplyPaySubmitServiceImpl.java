/*
 * Turns a list of payable numbers into one payment application. submit validates the request,
 * loads the payable rows, checks that they can be paid together and totals their amounts, then
 * takes a new pay number. It then writes one detail row per payable, marks each payable as paying,
 * writes the header row and passes the same rows to the double-link application service.
 * checkPayable must run before the writers, because it raises a row's payable amount by its
 * penalty when the approval status qualifies, and the writers then store that raised amount.
 * Failures are raised as PfscExtBusinessException with code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.jd.open.api.sdk.internal.JSON.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.FscApplyPaySubmitService;
import com.zenronix.pfscext.api.busi.FscCreateDoubleLinkApplyService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayRspBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 功 能：结算中心付款申请服务，生成付款申请单
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscApplyPaySubmitService.class)
public class FscApplyPaySubmitServiceImpl implements FscApplyPaySubmitService {
    private static final Logger logger = LoggerFactory.getLogger(FscApplyPaySubmitServiceImpl.class);
    private static final String OVERDUEAPPROVE = "2";
    /**
     * String codes compared against the approval-status lookup in checkPayable; a positive overdue
     * penalty is folded into the amount only when the lookup equals WAITAPPROVE or FAILUREAPPROVE.
     */
    private static final String WAITAPPROVE = "0";
    private static final String FAILUREAPPROVE = "3";

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private FscCreateDoubleLinkApplyService fscCreateDoubleLinkApplyService;

    @Override
    public BusiApplyPayRspBO submit(BusiApplyPayReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("结算中心付款申请服务 入参：" + JSON.toString(reqBO));
        }

        /****    参数处理    ****/
        initParam(reqBO);
        logger.debug("==============================payableNos" + reqBO.getPayableNos());

        /****    检查    ****/
        // 校验入参单号并获取对应的单据
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(reqBO.getPayableNos());
        // The result holds, in order, the total to pay, the plain payable sum and the penalty sum;
        // writeApplyPayInfo reads them by index 0, 1 and 2.
        List<BigDecimal> AmtSums = checkPayable(payableDetailPOS, reqBO);
        /****    账操作    ****/
        // 生成payno
        Long payNo = billSNService.getSn(BillType.PAY_APPLICATION);

        // 入申请单明细表，更新应付单状态
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            // Each detail insert is followed by a status update on its payable; a row whose update
            // count is not 1 throws, after the calls for earlier rows in this loop have already
            // been issued.
            writeApplyDetail(payableDetailPO, reqBO, payNo);
        }
        // The first row supplies source, supplier and organisation ids for the header;
        // checkPayable has already ensured that the receiving org id matches across all rows.
        writeApplyPayInfo(payableDetailPOS, payableDetailPOS.get(0), AmtSums, reqBO, payNo);

        BusiApplyPayRspBO busiApplyPayRspBO = new BusiApplyPayRspBO();
        busiApplyPayRspBO.setPayNo(String.valueOf(payNo));

        return busiApplyPayRspBO;
    }

    /**
     * Writes one apply-detail row linked by the pay number, then moves the payable to paying with
     * a pending amount equal to the stored amount; because checkPayable may have added the
     * penalty, both values can include it.
     */
    private void writeApplyDetail(PayableDetailPO payableDetailPO, BusiApplyPayReqBO reqBO, Long payno) {
        ApplyDetail applyDetail = new ApplyDetail();
        // 设置申请流水号
        applyDetail.setApplyNo(payno.toString());
        // 应付流水
        applyDetail.setPayableNo(payableDetailPO.getPayableNo());
        // 操作员
        applyDetail.setOperatorId(reqBO.getOperatorId());
        // 来源
        applyDetail.setSource(payableDetailPO.getSource());
        // 供应商id
        applyDetail.setSupplierId(payableDetailPO.getSupplierId());
        // 状态
        applyDetail.setStatus(ApplyPayStatus.APPLYING.getCode());
        // 设置金额
        applyDetail.setAmt(payableDetailPO.getPayableAmt());
        // 设置公司id
        applyDetail.setCompanyId(payableDetailPO.getOperatorId());
        applyDetailMapper.insert(applyDetail);

        // 修改应付单状态和在途金额
        // 设置是否付款中
        PayableDetailPO forUpdate = new PayableDetailPO();
        forUpdate.setPayableStatus(PayableStatus.PAYINGS.getCode());
        // 设置在途金额
        forUpdate.setPendingAmt(payableDetailPO.getPayableAmt());
        forUpdate.setPayableNo(payableDetailPO.getPayableNo());
        // updatePayAmount is keyed by payable number; anything other than exactly one affected row
        // is treated as failure.
        int updateCount = payableDetailMapper.updatePayAmount(forUpdate);
        if (updateCount != 1) {
            throw new PfscExtBusinessException("18000", "变更应付单状态失败");
        }

    }

    /**
     * 记入账单信息表
     *
     * @param payableDetailPOS
     * @param payableDetailPO
     * @param amtSum
     * @param reqBO
     * @param payno
     */
    private void writeApplyPayInfo(List<PayableDetailPO> payableDetailPOS, PayableDetailPO payableDetailPO, List<BigDecimal> amtSum, BusiApplyPayReqBO reqBO, Long payno) {
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // Index order follows checkPayable: the total including qualifying penalties, the payable
        // sum without penalties, then all penalties.
        applyPayInfoPO.setPayAmt(amtSum.get(0));
        applyPayInfoPO.setPayableAtm(amtSum.get(1));
        applyPayInfoPO.setLiquidatedAmt(amtSum.get(2));
        applyPayInfoPO.setPayno(payno.toString());
        applyPayInfoPO.setSource(payableDetailPO.getSource());
        applyPayInfoPO.setApplyDate(new Date());
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setPayStatus(ApplyPayStatus.APPLYING.getCode());
        applyPayInfoPO.setSupplierId(payableDetailPO.getSupplierId());
        applyPayInfoPO.setCompanyId(reqBO.getCompanyId());
        applyPayInfoPO.setCompanyName(reqBO.getCompanyName());
        applyPayInfoPO.setRecOrgId(payableDetailPO.getRecOrgId());
        applyPayInfoPO.setPayOrgId(payableDetailPO.getPayOrgId());
        // The approval flow code is a fresh id from the Sequence plugin and is independent of the
        // pay number.
        applyPayInfoPO.setApprovalFlowCode(Sequence.getInstance().nextId());
        applyPayInfoMapper.insert(applyPayInfoPO);
        // 生成双链申请单
        FscPayApplyOrderSubmitReqBo fscPayApplyOrderSubmitReqBo = new FscPayApplyOrderSubmitReqBo();
        fscPayApplyOrderSubmitReqBo.setPayno(applyPayInfoPO.getPayno());
        ArrayList<PayableDetailBO> payableDetailBOS = new ArrayList<>();
        for (PayableDetailPO payableDetailItem : payableDetailPOS) {
            PayableDetailBO payableDetailBO = new PayableDetailBO();
            // Copied after checkPayable has run, so payableAmt in each BO carries any penalty
            // already added.
            BeanUtils.copyProperties(payableDetailItem, payableDetailBO);
            payableDetailBOS.add(payableDetailBO);
        }
        fscPayApplyOrderSubmitReqBo.setPayableDetailBOS(payableDetailBOS);
        // Called after the header insert, so the downstream service receives a pay number whose
        // header row this method has already inserted.
        fscCreateDoubleLinkApplyService.createDoubleLinkApplyOrder(fscPayApplyOrderSubmitReqBo);
    }

    /**
     * 校验合并支付数据，返回应付单三种合计金额，第一个属性为总计金额，第二个属性为应付金额，第三个属性为滞纳金
     *
     * @param payableDetailPOS
     * @param reqBO
     * @return
     */
    private List<BigDecimal> checkPayable(List<PayableDetailPO> payableDetailPOS, BusiApplyPayReqBO reqBO) {
        List<BigDecimal> bigDecimals = new ArrayList<>();
        // 判断是否为有效数据
        if (CollectionUtils.isEmpty(payableDetailPOS) || payableDetailPOS.size() != reqBO.getPayableNos().size()) {
            throw new PfscExtBusinessException("18000", "存在无效应付单号");
        }
        BigDecimal payAmtSum = new BigDecimal(0);
        BigDecimal payableAmtSum = new BigDecimal(0);
        BigDecimal liquidatedAmt = new BigDecimal(0);
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            // 检查应付类型是否相同
            if (null == payableDetailPO.getPayableType() || !payableDetailPOS.get(0).getPayableType().equals(payableDetailPO.getPayableType())) {
                throw new PfscExtBusinessException("18000", "合并支付应付类型必须相同");
            }
            // 检查收款方是否为同一个
            if (null == payableDetailPO.getRecOrgId() || !payableDetailPOS.get(0).getRecOrgId().equals(payableDetailPO.getRecOrgId())) {
                throw new PfscExtBusinessException("18000", "合并支付必须收款方相同");
            }
            // 检查到期日期：已到期与尚未到期的应付单不能合并
            if (null == payableDetailPO.getPaidDate() || payableDetailPO.getPaidDate().after(new Date()) != payableDetailPOS.get(0).getPaidDate().after(new Date())) {
                throw new PfscExtBusinessException("18000", "已过期应付单不可以于未到期应付单合并支付");
            }
            // 检查状态是否是待付款
            if (!PayableStatus.PENDING.getCode().equals(payableDetailPO.getPayableStatus())) {
                throw new PfscExtBusinessException("18000", "应付状态不是待付款，不能发起付款");
            }

            // 检查应付金额是否大于0
            if (null == payableDetailPO.getPayableAmt() || payableDetailPO.getPayableAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "应付金额必须大于0");
            }

            //检查在途金额
            if (null != payableDetailPO.getPendingAmt() && payableDetailPO.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
                throw new PfscExtBusinessException("18000", "应付单【" + payableDetailPO.getPayableNo() + "】处于付款中，请待付款完成再进行操作");
            }
            // 累积金额
            payableAmtSum = payableAmtSum.add(payableDetailPO.getPayableAmt());
            // Example: amounts 100 and 50 with a penalty of 10 on the first and a qualifying
            // status give a row amount of 110, payAmtSum 160, payableAmtSum 150 and liquidatedAmt
            // 10. With a non-qualifying status, liquidatedAmt is still 10 but payAmtSum is 150.
            // getApproveStatus is read only when the penalty is positive.
            if (null != payableDetailPO.getOverduePenalty() && payableDetailPO.getOverduePenalty().compareTo(BigDecimal.ZERO) > 0 && (WAITAPPROVE.equals(ApproveStatus.getInstance(payableDetailPO.getApproveStatus().toString())) || FAILUREAPPROVE.equals(ApproveStatus.getInstance(payableDetailPO.getApproveStatus().toString())))) {
                payableDetailPO.setPayableAmt(payableDetailPO.getPayableAmt().add(payableDetailPO.getOverduePenalty()));
            }
            liquidatedAmt = liquidatedAmt.add(null != payableDetailPO.getOverduePenalty() ? payableDetailPO.getOverduePenalty() : BigDecimal.ZERO);
            payAmtSum = payAmtSum.add(payableDetailPO.getPayableAmt());
        }
        bigDecimals.add(payAmtSum);
        bigDecimals.add(payableAmtSum);
        bigDecimals.add(liquidatedAmt);
        return bigDecimals;
    }

    /**
     * Checks only the request object and its payable list; other fields, such as the user or
     * company id, are passed on unchecked.
     */
    private void initParam(BusiApplyPayReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }

        if (CollectionUtils.isEmpty(reqBO.getPayableNos()) || reqBO.getPayableNos().size() == 0) {
            throw new PfscExtBusinessException("18000", "入参应付单号为空");
        }
    }
}
