/*
 * Posts a purchaser's payments against one or more receivable records and raises a
 * collection-confirmation approval for the batch. processWriteOff first checks every requested
 * entry, the purchaser and settlement sub-accounts and the unconfirmed advance payments, throwing
 * before any write if something is short. It then walks the entries again, spreading each amount
 * over advance-payment records chosen by pickOne and writing detail rows, receivable updates and
 * one confirmation record under a single voucher number. Accounting-engine requests are collected
 * during that pass but only sent after the approval workflow reports success.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.SequenceNoService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiReceivableWriteOffServiceImpl implements BusiReceivableWriteOffService {

    /**
     * Slf4j日志，该类中，一律使用Slf4j
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiReceivableWriteOffServiceImpl.class);

    /**
     * Looks up sub-accounts with their main account; used once for the purchaser's paying account
     * and once for the company's own pending-settlement account.
     */
    @Autowired
    private SubAccountService subAccountService;

    /**
     * 账务引擎服务接口
     */
    @Autowired
    private AccountantEngineService accountantEngineService;

    /**
     * Injected by name, so the bean named like this field supplies the voucher sequence numbers.
     */
    @Resource
    private SequenceNoService recAmtConfirmSeqNoService;

    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;

    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;

    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;

    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;

    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;

    /**
     * Maps a receivable's source code to the source used for sub-account lookup and accounting
     * requests.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    /**
     * All checks run before any database write, so a rejected request leaves records untouched;
     * from the first update onward, a later exception leaves earlier writes in place unless a
     * surrounding transaction rolls them back.
     */
    @Override
    public PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("应收核销服务入参：" + reqBO);
        }

        Long purchaseNo = reqBO.getPurchaseNo();
        Long purchaseProjectId = reqBO.getPurchaseProjectId();
        Long operUnitNo = reqBO.getCompanyId();
        List<BusiReceivableWriteOffDetailReqBO> writeOffDatas = reqBO.getWriteOffDatas();
        // 参数校验
        if (purchaseNo == null || purchaseNo <= 0) {
            throw new PfscExtBusinessException("0001", "入参采购单位[purchaseNo]不能为空");
        }
        if (purchaseProjectId == null || purchaseProjectId <= 0) {
            throw new PfscExtBusinessException("0001", "入参采购单位账套[purchaseProjectId]不能为空");
        }
        if (operUnitNo == null || operUnitNo <= 0) {
            throw new PfscExtBusinessException("0001", "入参公司ID[companyId]不能为空");
        }
        if (writeOffDatas == null || writeOffDatas.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参应收记录[writeOffDatas]不能为空");
        }


        // Placeholder only; the first entry's source replaces it, and every later entry must match
        // that source.
        String source = OrderSource.ELECTRIC_AREA.getCode();
        int indexSource = 0;

        BigDecimal toWriteoffAmtSum = BigDecimal.ZERO;
        // Running requested total per receivable number, so one receivable listed twice is checked
        // against its combined amount.
        Map<String, BigDecimal> requestedAmtMap = new HashMap<>();
        String recvableNo;
        // 1、校验各个应收记录
        for (BusiReceivableWriteOffDetailReqBO writeOffData : writeOffDatas) {
            recvableNo = writeOffData.getRecvableNo();
            BigDecimal toWriteoffAmt = writeOffData.getToWriteoffAmt();
            indexSource++;
            if (toWriteoffAmt == null || toWriteoffAmt.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error("应收记录[应收编号=" + recvableNo + "]的本次收款金额必须大于0");
                throw new PfscExtBusinessException("18000", "应收记录[应收编号=" + recvableNo + "]的本次收款金额必须大于0");
            }

            // 取应收记录
            RecvAbleInfo recvAbleInfo = recvAbleInfoMapper.selectByPrimaryKey(recvableNo);
            if (recvAbleInfo == null) {
                logger.error("应收记录[应收编号=" + recvableNo + "]不存在");
                throw new PfscExtBusinessException("18000", "应收记录[应收编号=" + recvableNo + "]不存在");
            }
            // Example: receivable 100 with 40 already written off leaves 60; entries of 35 and 35
            // merge to 70 on the second pass, which fails the next check.
            BigDecimal requestedAmt = requestedAmtMap.merge(recvableNo, toWriteoffAmt, BigDecimal::add);
            // 校验应收记录
            if (recvAbleInfo.getRecvableAmt().subtract(recvAbleInfo.getWriteoffAmt()).compareTo(requestedAmt) < 0) {
                logger.error("应收记录[应收编号=" + recvableNo + "]的可核销金额小于本次收款金额");
                throw new PfscExtBusinessException("18000", "应收记录[应收编号=" + recvableNo + "]的可核销金额小于本次收款金额");
            }

            // The receivable must belong to the same purchaser and account set given in the
            // request, since the paying sub-account is found from those two values.
            if (!(recvAbleInfo.getPurchaseNo().equals(purchaseNo)) || !(recvAbleInfo.getPurchaseProjectId().equals(purchaseProjectId))) {
                throw new PfscExtBusinessException("18000", "应收记录和子账户的采购单位信息不匹配");
            }

            if (indexSource == 1) {
                source = recvAbleInfo.getSource();
            } else if (indexSource > 1) {
                // 2、判断是否来源是否相同：同源才能一起核销
                if (!source.equals(recvAbleInfo.getSource())) {
                    throw new PfscExtBusinessException("18000", "来源不同的应收记录不能一起核销");
                }
            }
            toWriteoffAmtSum = toWriteoffAmtSum.add(toWriteoffAmt);

        }


        //通过获取基础数据服务[收支项目（科目编码）到结算项科目映射]接口获取数据源映射关系
        String targetSource = sourceMappingService.queryAccountingTargetSource(source);
        //3、取子账号
        SubAcctInfoExt paySubAcctInfo = subAccountService
                .getWithMainAccount(operUnitNo, targetSource, purchaseNo, purchaseProjectId, SubAccountServiceType.DEFAULT.getCode());
        if (paySubAcctInfo == null) {
            logger.error("采购单位子账户不存在");
            throw new PfscExtBusinessException("18000", "采购单位子账户不存在");
        }
        String subAcctNo = paySubAcctInfo.getSubAcctNo();

        //     取待结算子账户
        SubAcctInfoExt recvSubAcctInfo = subAccountService.getWithMainAccount(operUnitNo, targetSource, operUnitNo,
                null, SubAccountServiceType.FOR_SETTLE.getCode());
        if (recvSubAcctInfo == null) {
            logger.error("待结算款项子账户不存在");
            throw new PfscExtBusinessException("18000", "待结算款项子账户不存在");
        }

        // 校验采购单位子账户的余额大于等于本次核销的金额
        if (paySubAcctInfo.getBalance().compareTo(toWriteoffAmtSum) < 0) {
            logger.error("采购单位子账户余额不足。账号=" + paySubAcctInfo.getSubAcctNo() + ",余额=" + paySubAcctInfo.getBalance() + ",待核销金额=" + toWriteoffAmtSum);
            throw new PfscExtBusinessException("18000", "采购单位子账户余额不足。账号=" + paySubAcctInfo.getSubAcctNo() + ",余额=" + paySubAcctInfo.getBalance() + ",待核销金额=" + toWriteoffAmtSum);
        }

        // 根据客户子账号，查询打款记录
        AdvanceReceive param = new AdvanceReceive();
        param.setRecSubAcct(subAcctNo);
        param.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
        List<AdvanceReceive> advanceReceiveList = advanceReceiveMapper.selectUnwriteOff(param);
        if (advanceReceiveList.isEmpty()) {
            logger.error("采购单位子账户[账号=" + subAcctNo + "]没有可核销的打款记录");
            throw new PfscExtBusinessException("18000", "采购单位子账户[账号=" + subAcctNo + "]没有可核销的打款记录");
        }

        // 校验采购单位子账户的打款记录金额总和大于等于本次核销的金额
        BigDecimal writeoffAmtSum = BigDecimal.ZERO;
        // Second coverage check: the remaining balances of those payments must together reach the
        // requested total.
        for (AdvanceReceive advanceReceive : advanceReceiveList) {
            writeoffAmtSum = writeoffAmtSum.add(advanceReceive.getSubAcctBal());
        }
        if (writeoffAmtSum.compareTo(toWriteoffAmtSum) < 0) {
            logger.error("采购单位子账户[账号=" + subAcctNo + "]的打款记录的金额不足");
            throw new PfscExtBusinessException("18000", "采购单位子账户[账号=" + subAcctNo + "]的打款记录的金额不足");
        }

        //     生成核销凭证号：18位，含年月日
        Long docNum = Long.valueOf(recAmtConfirmSeqNoService.generateSeqNoFormated(18, new SimpleDateFormat("yyyyMMdd").format(new Date())));

        List<AccountantEngineReqBO> accountantEngineReqBOList = new ArrayList<>();
        Set<Long> advRecvSeqSet = new HashSet<>();
        // 开始核销应收记录
        for (BusiReceivableWriteOffDetailReqBO writeOffData : writeOffDatas) {
            String recvableNo1 = writeOffData.getRecvableNo();
            BigDecimal toWriteoffAmt = writeOffData.getToWriteoffAmt();
            // 取方法入参应收记录
            RecvAbleInfo recvAbleInfo = recvAbleInfoMapper.selectByPrimaryKey(recvableNo1);

            // Fresh list per entry; pickOne removes records from the list it is given, so reusing
            // one list would drop payments that still have balance left.
            advanceReceiveList = advanceReceiveMapper.selectUnwriteOff(param);
            // 取打款记录，进行核销
            AdvanceReceive advanceReceive;
            // Repeats until the entry is fully covered, taking one advance payment per pass.
            while (toWriteoffAmt.compareTo(BigDecimal.ZERO) > 0) {
                // 挑出第一条余额足够的打款记录，都不够时取最后一条
                advanceReceive = pickOne(advanceReceiveList, toWriteoffAmt);
                if (advanceReceive == null) {
                    logger.error("应收记录[应收编号=" + recvableNo1 + "," + "本次收款金额=" + writeOffData.getToWriteoffAmt() + "]核销失败，采购单位子账户打款记录的金额不足");
                    throw new PfscExtBusinessException("18000", "应收记录[应收编号=" + recvableNo1 + "," + "本次收款金额=" + writeOffData.getToWriteoffAmt() + "]核销失败，采购单位子账户打款记录的金额不足");
                }

                // Collects distinct payment records touched, later stored as the confirmation's
                // item count.
                advRecvSeqSet.add(advanceReceive.getSeq());

                BigDecimal writeoffAmtActual = null;
                //         打款记录余额等于剩余待核销的金额，使用全部，并将打款记录状态更新为“核销”；
                //         打款记录余额大于剩余待核销的金额，则使用剩余待核销的金额；
                //         打款记录余额小于剩余待核销的金额，则使用全部打款记录金额，剩余待核销的金额修改为差额，并将打款记录状态更新为“核销”
                BigDecimal writeoffAmt = advanceReceive.getSubAcctBal();
                // Example: balance 50 against 40 needed uses 40, leaves 10 on the payment and ends
                // the loop; balance 20 against 100 uses all 20 and leaves 80 still to cover.
                if (writeoffAmt.compareTo(toWriteoffAmt) >= 0) {
                    writeoffAmtActual = toWriteoffAmt;
                    writeoffAmt = writeoffAmt.subtract(toWriteoffAmt);
                    toWriteoffAmt = BigDecimal.ZERO;
                } else {
                    writeoffAmtActual = writeoffAmt;
                    toWriteoffAmt = toWriteoffAmt.subtract(writeoffAmt);
                    writeoffAmt = BigDecimal.ZERO;
                }

                // 更新打款记录
                AdvanceReceive record = new AdvanceReceive();
                record.setSeq(advanceReceive.getSeq());
                // Adds this allocation to the payment's stored write-off amount; only the seq,
                // amount and possibly status are sent, so other columns stay as they are.
                record.setWriteoffAmt(advanceReceive.getWriteoffAmt().add(writeoffAmtActual));
                // Zero left means the payment is used up and is marked confirmed, which drops it
                // from later selectUnwriteOff queries.
                if (writeoffAmt.compareTo(BigDecimal.ZERO) == 0) {
                    record.setStatus(AdvanceReceiveStatus.CONFIRM.getCode());
                }
                advanceReceiveMapper.updateByPrimaryKeySelective(record);

                // 新增应收核销明细表
                RecvAmtDetail recvAmtDetail = new RecvAmtDetail();
                // 预收款记录SEQ
                recvAmtDetail.setAdvRecvSeq(advanceReceive.getSeq());
                // 本次核销金额 : 实际核销金额
                recvAmtDetail.setAmount(writeoffAmtActual);
                // 记录NO : 应收账款编号
                recvAmtDetail.setRecvableNo(recvableNo1);
                // 支付账号 : 采购单位子账户号
                recvAmtDetail.setPayAcctNo(subAcctNo);
                // 收款账号 : 待结算子账户号
                recvAmtDetail.setRecAcctNo(recvSubAcctInfo.getSubAcctNo());
                // 公司ID
                recvAmtDetail.setOperUnitNo(recvAbleInfo.getOperUnitNo());
                // 供货商ID
                recvAmtDetail.setSupplierNo(recvAbleInfo.getSupplierNo());
                // 采购单位
                recvAmtDetail.setPurchaseNo(recvAbleInfo.getPurchaseNo());
                // 采购单位账套
                recvAmtDetail.setPurchaseProjectId(recvAbleInfo.getPurchaseProjectId());
                // 核销凭证编号
                recvAmtDetail.setDocNum(docNum);
                // 订单号 : 应收记录的订单ID
                recvAmtDetail.setOrderId(recvAbleInfo.getOrderId());
                // 操作人
                recvAmtDetail.setLoginId(reqBO.getUserId());
                // 操作日期 : 当前时间
                recvAmtDetail.setCreateDate(new Date());
                recvAmtDetailMapper.insert(recvAmtDetail);
            }

            //         更新应收记录 - 累加已核销金额，判断满收标志
            RecvAbleInfo record = new RecvAbleInfo();
            record.setRecvableNo(recvableNo1);
            // Adds the entry's full requested amount, not the per-payment pieces, which sum to the
            // same value once the loop ends.
            record.setWriteoffAmt(recvAbleInfo.getWriteoffAmt().add(writeOffData.getToWriteoffAmt()));
            // Marks the receivable as received once the accumulated write-off reaches or passes
            // the receivable amount.
            if (recvAbleInfo.getRecvableAmt().compareTo(record.getWriteoffAmt()) <= 0) {
                record.setRecvStatus(RecvAbleInfoRecvStatus.RECEIVED.getCode());
            }
            recvAbleInfoMapper.updateByPrimaryKeySelective(record);

            //         增加账务引擎的请求数据对象
            AccountantEngineReqBO accountantEngineReqBO = new AccountantEngineReqBO();
            accountantEngineReqBO.setBusinessType(BusinessType.ORDER_PAY.getCode()); // 业务类型-订单支付
            accountantEngineReqBO.setSource(targetSource); // 数据来源
            accountantEngineReqBO.setClientAcctNo(subAcctNo); // 客户子账号
            accountantEngineReqBO.setOperUnit(operUnitNo); // 操作公司
            accountantEngineReqBO.setServiceNo(recvAbleInfo.getSaleOrderCode()); // 业务编号
            accountantEngineReqBO.setRemark("应收核销"); // 备注
            accountantEngineReqBO.setAmounts(Arrays.asList(writeOffData.getToWriteoffAmt())); // 操作金额
            accountantEngineReqBOList.add(accountantEngineReqBO);
        }
        //     增加核销记录表
        RecAmtConfirm recAmtConfirm = new RecAmtConfirm();
        recAmtConfirm.setDocNum(docNum); // 核销凭证编号
        // Counts distinct advance payments used, not request entries; two entries drawn from one
        // payment count once.
        recAmtConfirm.setSumCount(advRecvSeqSet.size()); // 核销笔数
        recAmtConfirm.setSumAmt(toWriteoffAmtSum); // 核销金额
        recAmtConfirm.setOrgId(operUnitNo); // 机构组织ID
        recAmtConfirm.setLoginId(reqBO.getUserId()); // 制单人
        recAmtConfirm.setRemark("应收核销"); // 备注，核销凭证类型
        recAmtConfirm.setCreateDate(new Date()); // 制单日期
        // Stores the receivables' original source, whereas the accounting requests carry the
        // mapped target source.
        recAmtConfirm.setSource(source); // 来源
        recAmtConfirm.setStatus(RecAmtConfirmStatus.VALID.getCode()); // 状态
        recAmtConfirmMapper.insert(recAmtConfirm);
        
        // 审批处理
        FscWfStartAtomReqBO req = new FscWfStartAtomReqBO();
        // Copies same-named request properties such as user and company details, then overrides
        // the bill fields.
        BeanUtils.copyProperties(reqBO, req);
        req.setBillNo(String.valueOf(docNum));
        req.setBillType(WFBillType.COLLECTION_CONFIRMATION);
        // Names the bean that is called back when the approval workflow finishes for this bill.
        req.setFinishEvtServiceId("recAmtConfirmWorkFlowFinshEventImpl");
        FscWfStartAtomRspBO atomRspBO = fscWfStartAtomService.dealStartApproval(req);
        // Any response code other than "0000" aborts the call after all database writes have
        // already been made.
        if(!"0000".equals(atomRspBO.getRespCode())) {
        	throw new PfscExtBusinessException("18000", "应收核销服务失败，发起审批异常");
        }

        // 调用账务引擎
        for (AccountantEngineReqBO accountantEngineReqBO : accountantEngineReqBOList) {
            accountantEngineService.executeAccountantEngine(accountantEngineReqBO);
        }

        return new PfscExtRspBaseBO();
    }

    /**
     * Picks and removes from the list the first payment whose balance covers the amount; if none
     * does, it takes the last one so the caller can use it up and loop. Example: balances 30, 50,
     * 20 and 40 needed gives 50; with 100 needed it gives 20, then 50, then 30 as the remainder
     * shrinks to 80 and then 30.
     */
    private AdvanceReceive pickOne(List<AdvanceReceive> advanceReceiveList, final BigDecimal toWriteoffAmt) {
        Iterator<AdvanceReceive> iterator = advanceReceiveList.iterator();
        AdvanceReceive advanceReceive;
        while (iterator.hasNext()) {
            advanceReceive = iterator.next();
            if (advanceReceive.getSubAcctBal().compareTo(toWriteoffAmt) >= 0) {
                iterator.remove();
                return advanceReceive;
            }
            // Reached only when no earlier record covered the amount, so the last record becomes
            // the fallback.
            if (!iterator.hasNext()) {
                iterator.remove();
                return advanceReceive;
            }
        }
        // Returned only for an empty list, which the caller reports as insufficient payment funds.
        return null;
    }
}
