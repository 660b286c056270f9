/*
 * Handles receivable write-off requests. processWriteOff rejects an empty batch, then loads each
 * receivable by its number and requires that they all share one source. When that source is the
 * consult-price order source, it copies each detail into the consult-price write-off service's
 * request type and delegates; any other source ends in a business exception. Helpers group details
 * by purchase project and validate a group against stored receivables and the purchaser's
 * sub-account balance. They also update each receivable's written-off amount and status and build
 * one accounting-engine request per detail, with the receivable mapper as the shared state these
 * steps read and write.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffExtService;
import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffDetailExtReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffExtReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SequenceNoService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BusiReceivableWriteOffExtServiceImpl implements BusiReceivableWriteOffExtService {
    private static final Logger logger = LoggerFactory.getLogger(BusiReceivableWriteOffExtServiceImpl.class);
    @Autowired
    private SubAccountService subAccountService;
    @Resource
    private SequenceNoService recAmtConfirmSeqNoService;
    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;
    /**
     * Optional injection: Spring leaves this field null when the context holds no bean of this
     * type.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;
    @Autowired(required = false)
    private BusiReceivableWriteOffXbjService busiReceivableWriteOffXbjService;

    @Override
    public PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffExtReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("应收核销服务入参：" + reqBO);
        }
        // A null or empty detail list is rejected with code 0001 before any database lookup
        // happens.
        if (CollectionUtils.isEmpty(reqBO.getWriteOffDatas())) {
            throw new PfscExtBusinessException("0001", "核销数据不能为空");
        }
        // Does one primary-key lookup per detail; a missing receivable or mixed sources throws
        // here, so a mixed batch never reaches delegation.
        String source = checkAndGetSource(reqBO.getWriteOffDatas());
        // 询比价来源的应收交给询比价核销服务处理
        if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            BusiReceivableWriteOffXbjReqBO xbjReqBO = getXbjWriteOffData(reqBO.getWriteOffDatas());
            busiReceivableWriteOffXbjService.processWriteOff(xbjReqBO);
            // Returns an empty base response; any exception thrown by the delegate propagates to
            // the caller unchanged.
            return new PfscExtRspBaseBO();
        }
        throw new PfscExtBusinessException("18000", "电力专区、煤炭专区不支持办理该业务");
    }

    /**
     * 按projectId汇总请求bo
     */
    private List<BusiReceivableWriteOffReqBO> groupByProjectId(BusiReceivableWriteOffExtReqBO reqBO) {
        List<BusiReceivableWriteOffReqBO> writeOffList = new LinkedList<BusiReceivableWriteOffReqBO>();
        Map<Long, List<BusiReceivableWriteOffDetailExtReqBO>> writeOffMap =
                new HashMap<Long, List<BusiReceivableWriteOffDetailExtReqBO>>();
        for (BusiReceivableWriteOffDetailExtReqBO reWriteOffDetailExt : reqBO.getWriteOffDatas()) {
            Long projectId = reWriteOffDetailExt.getPurchaseProjectId();
            // Details are bucketed by purchase project id; HashMap accepts a null key, so details
            // without a project id form their own group.
            if (writeOffMap.containsKey(projectId)) {
                writeOffMap.get(projectId).add(reWriteOffDetailExt);
            } else {
                List<BusiReceivableWriteOffDetailExtReqBO> newWriteOffList =
                        new LinkedList<BusiReceivableWriteOffDetailExtReqBO>();
                newWriteOffList.add(reWriteOffDetailExt);
                writeOffMap.put(projectId, newWriteOffList);
            }
        }

        // Groups come out in HashMap iteration order, not in the order the details arrived.
        Iterator<Map.Entry<Long, List<BusiReceivableWriteOffDetailExtReqBO>>> it = writeOffMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, List<BusiReceivableWriteOffDetailExtReqBO>> entry = it.next();
            BusiReceivableWriteOffReqBO reWriteOff = new BusiReceivableWriteOffReqBO();
            reWriteOff.setWriteOffDatas(new LinkedList<BusiReceivableWriteOffDetailReqBO>());
            BusiReceivableWriteOffDetailReqBO reWriteOffDetail = null;
            for (BusiReceivableWriteOffDetailExtReqBO reWriteOffDetailExt : entry.getValue()) {
                reWriteOffDetail = new BusiReceivableWriteOffDetailReqBO();
                // copyProperties copies the properties that share a name and have a getter and
                // setter; properties missing on either side are skipped.
                BeanUtils.copyProperties(reWriteOffDetailExt, reWriteOffDetail);
                reWriteOff.getWriteOffDatas().add(reWriteOffDetail);
            }
            // The group's project id and purchase number come from its first detail; each stored
            // receivable is later checked against these values in dealWithWriteOff.
            reWriteOff.setPurchaseProjectId(entry.getValue().get(0).getPurchaseProjectId());
            reWriteOff.setPurchaseNo(entry.getValue().get(0).getPurchaseNo());
            // Every group shares the company id of the outer request.
            reWriteOff.setCompanyId(reqBO.getCompanyId());
            writeOffList.add(reWriteOff);
        }
        return writeOffList;

    }

    /**
     * 处理核销数据
     *
     * @param reWriteOffReqBO 详细核销数据
     * @return 会计引擎请求列表
     */
    private List<AccountantEngineReqBO> dealWithWriteOff(BusiReceivableWriteOffReqBO reWriteOffReqBO) {
        // 1. 校验入参
        Long purchaseNo = reWriteOffReqBO.getPurchaseNo();
        Long purchaseProjectId = reWriteOffReqBO.getPurchaseProjectId();
        Long operUnitNo = reWriteOffReqBO.getCompanyId();
        List<BusiReceivableWriteOffDetailReqBO> writeOffDatas = reWriteOffReqBO.getWriteOffDatas();
        // Ids must be present and positive; null, zero and negative values are all rejected with
        // code 0001.
        if (purchaseNo == null || purchaseNo <= 0L) {
            throw new PfscExtBusinessException("0001", "入参采购单位不能为空");
        }
        if (purchaseProjectId == null || purchaseProjectId <= 0L) {
            throw new PfscExtBusinessException("0001", "入参采购单位账套不能为空");
        }
        if (operUnitNo == null || operUnitNo <= 0L) {
            throw new PfscExtBusinessException("0001", "入参公司ID不能为空");
        }
        if (writeOffDatas == null || writeOffDatas.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参应收记录不能为空");
        }

        // 2. 对入参逐条校验： 必须属于同一采购单位且来源相同
        String source = null;
        BigDecimal toWriteoffAmtSum = BigDecimal.ZERO;
        for (BusiReceivableWriteOffDetailReqBO writeOffData : writeOffDatas) {
            String recvableNo = writeOffData.getRecvableNo();
            BigDecimal toWriteoffAmt = writeOffData.getToWriteoffAmt();
            // The amount must be strictly positive, so zero is rejected as well as null and
            // negatives.
            if (toWriteoffAmt == null || toWriteoffAmt.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error("应收记录[应收编号=" + recvableNo + "]的本次收款金额必须大于0");
                throw new PfscExtBusinessException("18000",
                        "应收记录[应收编号=" + recvableNo + "]的本次收款金额必须大于0");
            }
            RecvAbleInfo recvAbleInfo = recvAbleInfoMapper.selectByPrimaryKey(recvableNo);
            if (!RecvAbleInfoRecvStatus.TO_RECEIVE.getCode().equals(recvAbleInfo.getRecvStatus())) {
                throw new PfscExtBusinessException("18000", "只有收款状态为待收款的记录才能办理此业务");
            }
            // Writable amount is receivable amount minus amount already written off; with 100
            // receivable and 30 written off, a request of 70 passes and 80 is rejected.
            if (recvAbleInfo.getRecvableAmt().subtract(recvAbleInfo.getWriteoffAmt()).compareTo(toWriteoffAmt) < 0) {
                logger.error("应收记录[应收编号=" + recvableNo + "]的可核销金额小于本次收款金额");
                throw new PfscExtBusinessException("18000",
                        "应收记录[应收编号=" + recvableNo + "]的可核销金额小于本次收款金额");
            }
            // The stored receivable must belong to the same purchase number and project as the
            // group it was submitted in.
            if (!recvAbleInfo.getPurchaseNo().equals(purchaseNo) || !recvAbleInfo.getPurchaseProjectId().equals(purchaseProjectId)) {
                throw new PfscExtBusinessException("18000", "应收记录和子账户的采购单位信息不匹配");
            }

            // The first receivable's source becomes the reference, and every later one must equal
            // it.
            if (source == null) {
                source = recvAbleInfo.getSource();
            } else {
                if (!source.equals(recvAbleInfo.getSource())) {
                    throw new PfscExtBusinessException("18000", "来源不同的应收记录不能一起核销");
                }
            }
            // 3. 计算合计金额
            toWriteoffAmtSum = toWriteoffAmtSum.add(toWriteoffAmt);
        }
        // The mapped target source, not the raw source, selects the sub-account and is written
        // into each accounting request.
        String targetSource = sourceMappingService.queryAccountingTargetSource(source);

        // 4. 校验子账户余额
        SubAcctInfoExt withMainAccount =
                subAccountService.getWithMainAccount(operUnitNo, targetSource, purchaseNo, purchaseProjectId,
                        SubAccountServiceType.DEFAULT.getCode());
        // The sub-account is looked up by company, target source, purchase number, project and the
        // default service type.
        if (withMainAccount == null) {
            logger.error("采购单位子账户不存在");
            throw new PfscExtBusinessException("18000", "采购单位子账户不存在");
        }

        String subAcctNo = withMainAccount.getSubAcctNo();
        BigDecimal subBalance = withMainAccount.getBalance();
        // Balance is checked against the batch total, not per detail: with a balance of 150,
        // details of 70 and 80 pass, but 70 and 90 fail.
        if (subBalance.compareTo(toWriteoffAmtSum) < 0) {
            logger.error("采购单位子账户余额不足。账号=" + withMainAccount.getSubAcctNo() + ",余额=" + withMainAccount.getBalance()
                    + ",待核销金额=" + toWriteoffAmtSum);
            throw new PfscExtBusinessException("18000", "采购单位子账户余额不足。账号=" + withMainAccount.getSubAcctNo() + ",余额="
                    + withMainAccount.getBalance() + ",待核销金额=" + toWriteoffAmtSum);
        }
        // 5. 更新核销金额
        List<AccountantEngineReqBO> accountantEngineReqBOList = new ArrayList<>();
        // Validation finishes for every detail before any update, so one bad detail leaves all
        // receivables unchanged; each receivable is re-read so the new total builds on its current
        // written-off amount.
        for (BusiReceivableWriteOffDetailReqBO writeOffData : writeOffDatas) {
            String recvableNo = writeOffData.getRecvableNo();
            RecvAbleInfo recvAbleInfo = recvAbleInfoMapper.selectByPrimaryKey(recvableNo);
            // The record only carries the key, the new written-off amount and possibly a status,
            // so a selective update writes just those columns.
            RecvAbleInfo record = new RecvAbleInfo();
            record.setRecvableNo(recvableNo);
            record.setWriteoffAmt(recvAbleInfo.getWriteoffAmt().add(writeOffData.getToWriteoffAmt()));
            // Status turns to received once the cumulative write-off reaches or passes the
            // receivable amount, for example 30 already plus 70 now against 100; otherwise the
            // status is left as it is.
            if (recvAbleInfo.getRecvableAmt().compareTo(record.getWriteoffAmt()) <= 0) {
                record.setRecvStatus(RecvAbleInfoRecvStatus.RECEIVED.getCode());
            }
            recvAbleInfoMapper.updateByPrimaryKeySelective(record);
            // 6. 组装会计引擎请求
            AccountantEngineReqBO accountantEngineReqBO = new AccountantEngineReqBO();
            accountantEngineReqBO.setBusinessType(BusinessType.ORDER_PAY.getCode());
            accountantEngineReqBO.setSource(targetSource);
            accountantEngineReqBO.setClientAcctNo(subAcctNo);
            accountantEngineReqBO.setOperUnit(operUnitNo);
            accountantEngineReqBO.setServiceNo(recvAbleInfo.getSaleOrderCode());
            accountantEngineReqBO.setRemark("应收核销");
            // Each detail yields its own engine request carrying its single amount, keyed by the
            // receivable's sale order code.
            accountantEngineReqBO.setAmounts(Arrays.asList(writeOffData.getToWriteoffAmt()));
            accountantEngineReqBOList.add(accountantEngineReqBO);
        }
        return accountantEngineReqBOList;
    }

    /**
     * 获取数据的来源，并校验数据来源是否一致
     */
    private String checkAndGetSource(List<BusiReceivableWriteOffDetailExtReqBO> writeOffDatas) {
        String source = null;
        for (BusiReceivableWriteOffDetailExtReqBO writeOffData : writeOffDatas) {
            String recvableNo = writeOffData.getRecvableNo();
            RecvAbleInfo recvAbleInfo = recvAbleInfoMapper.selectByPrimaryKey(recvableNo);
            // An unknown receivable number stops the whole batch with an error naming that number.
            if (recvAbleInfo == null) {
                logger.error("应收记录[应收编号=" + recvableNo + "]不存在");
                throw new PfscExtBusinessException("18000", "应收记录[应收编号=" + recvableNo + "]不存在");
            }
            // While the reference is still null, each record's source replaces it, so records with
            // a null source are not compared against each other.
            if (source == null) {
                source = recvAbleInfo.getSource();
            } else {
                if (!source.equals(recvAbleInfo.getSource())) {
                    throw new PfscExtBusinessException("18000", "来源不同的应收记录不能一起核销");
                }
            }
        }
        return source;
    }

    /**
     * 转换为询比价核销服务的入参
     */
    private BusiReceivableWriteOffXbjReqBO getXbjWriteOffData(
            List<BusiReceivableWriteOffDetailExtReqBO> writeOffDatas) {
        // One consult-price entry is built per detail, in input order, by property copy.
        BusiReceivableWriteOffXbjReqBO xbjReqBO = new BusiReceivableWriteOffXbjReqBO();
        xbjReqBO.setXbjWriteOffInfo(new LinkedList<BusiReceivableWriteOffXbjInfoReqBO>());
        BusiReceivableWriteOffXbjInfoReqBO xbjInfoReqBO = null;
        for (BusiReceivableWriteOffDetailExtReqBO reqBO : writeOffDatas) {
            xbjInfoReqBO = new BusiReceivableWriteOffXbjInfoReqBO();
            BeanUtils.copyProperties(reqBO, xbjInfoReqBO);
            xbjReqBO.getXbjWriteOffInfo().add(xbjInfoReqBO);
        }
        return xbjReqBO;
    }
}
