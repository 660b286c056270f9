/*
 * Posts a transfer between a payer and a receiver account and records it. The caller's TranDetail
 * is filled in and returned. It gets a sequence number from biTxnSeq, a normalised currency and
 * dates. It is handed to SubAccountService.accountTransfer, optionally saved to the bank history
 * table, and finally inserted as a transaction record. After the account update, any AcctTranInfo
 * rows that carry the new txnNo are stamped with the transfer's business type and service number.
 * linkBusiAndCoreSsn later binds a business serial number to the stored record holding a given
 * core serial number.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.dao.AcctTranInfoMapper;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.bo.AcctTranInfoVO;
import com.zenronix.pfscext.dao.po.AcctTranInfo;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.CurrencyService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.TransactionService;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 交易处理实现类
 */
@Service("transactionServiceImpl")
public class TransactionServiceImpl implements TransactionService {

    private static final Log logger = LogFactory.getLog(TransactionServiceImpl.class);

    @Autowired
    private TranDetailMapper tranDetailMapper;
    @Autowired
    private AcctTranInfoMapper acctTranInfoMapper;
    @Autowired
    private SubAccountService subAcctService;

    /**
     * Source of txnNo values; nextId can throw SQLException, which transfer converts into business
     * error 18000.
     */
    @Autowired
    @Qualifier("biTxnSeq")
    private OrderSequence biTxnSeq;

    /**
     * 标识,extraData中含此键表示不需要变更子账户
     */
    private static final String NOT_CHANGE_SUB_ACCT = "NOT_CHANGE_SUB_ACCT";

    /**
     * 划转流水入库平安交易流水，并处理子账户分类余额流水
     *
     */
    @Override
    public TranDetail transfer(TranDetail tranDetail, boolean needInformBank, Map<String, Object> extraData) {
        // This overload always allows overdraft and delegates to the four-argument form.
        return transfer(tranDetail, true, needInformBank, extraData);
    }

    /**
     * 划转流水入库平安交易流水，并处理子账户分类余额流水
     *
     */
    @Override
    public TranDetail transfer(TranDetail tranDetail, boolean allowOverdraft, boolean needInformBank, Map<String, Object> extraData) {
        // 交易参数检查
        if (tranDetail == null) {
            throw new PfscExtBusinessException("0001", "交易信息不能为空");
        }
        // 业务类型必传
        String bizType = tranDetail.getBusinessType();
        // hasText rejects null, empty and whitespace-only business types alike.
        if (!StringUtils.hasText(bizType)) {
            throw new PfscExtBusinessException("0001", "业务类型不能为空");
        }
        String fromAcctNo = tranDetail.getPayAcctNo();
        String toAcctNo = tranDetail.getRecvAcctNo();
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder(">>转账交易开始,BusinessType=").append(bizType)
                    .append(",fromAcctNo=").append(fromAcctNo).append(",toAcctNo=")
                    .append(toAcctNo).append(",amount=").append(tranDetail.getTranAmt()).toString());
        }
        // 产生流水号
        long seqNo;
        try {
            seqNo = biTxnSeq.nextId();
        } catch (SQLException e) {
            throw new PfscExtBusinessException("18000", "产生交易流水号异常");
        }
        // The currency is normalised through CurrencyService before anything is stored.
        tranDetail.setCcy(CurrencyService.getCcy(tranDetail.getCcy()));
        tranDetail.setTxnNo(seqNo);
        tranDetail.setPostDate(new Date());
        // A caller-supplied service number is kept; otherwise the sequence number's text is used,
        // for example seqNo 10023 gives "10023".
        if (tranDetail.getServiceNo() == null) {
            tranDetail.setServiceNo(seqNo + "");
        }

        boolean needChangeSubAcct = true;
        // Only the presence of the key matters, not its value, so {NOT_CHANGE_SUB_ACCT: false}
        // still disables the sub-account change.
        if (extraData != null && extraData.containsKey(NOT_CHANGE_SUB_ACCT)) {
            needChangeSubAcct = false;
        }
        //更新账户
        String ssn = subAcctService.accountTransfer(fromAcctNo, toAcctNo, tranDetail.getTranAmt(), seqNo,
                tranDetail.getRemark(), allowOverdraft, needInformBank, needChangeSubAcct);

        // The serial number returned by accountTransfer replaces the detail's ssn only when it has
        // text; otherwise any ssn the caller set is kept.
        if (StringUtils.hasText(ssn)) {
            tranDetail.setSsn(ssn);
        }
        tranDetail.setTranDate(new Date());

        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder(">>转账交易,businessType=").append(tranDetail.getBusinessType())
                    .append(",txnNo=").append(seqNo).append(",fromAcctNo=")
                    .append(fromAcctNo).append(",toAcctNo=")
                    .append(toAcctNo).append(",amount=")
                    .append(tranDetail.getTranAmt()).append(",allowOverdraft=")
                    .append(allowOverdraft).append(",needInformBank=").append(needInformBank)
                    .append(" ssn=").append(tranDetail.getSsn()).toString());
        }
        // 互联网数据入库
        if (needInformBank) {
            // The bank history is saved only when the bank is informed; a failure here is logged
            // and swallowed, so the transfer still completes.
            try {
                // 保存交易历史
                int cnt = tranDetailMapper.insertPingAnHis(tranDetail);
                if (logger.isDebugEnabled()) {
                    logger.debug(new StringBuilder("平安成功交易历史保存成功(").append(cnt).append(")")
                            .append(",txnNo=").append(tranDetail.getTxnNo())
                            .append(",fromAcctNo=").append(tranDetail.getPayAcctNo())
                            .append(",toAcctNo=").append(tranDetail.getRecvAcctNo())
                            .append(",amt=").append(tranDetail.getTranAmt())
                            .append(",ssn=").append(tranDetail.getSsn()).toString());
                }
            } catch (Exception e) {
                logger.error(new StringBuilder("平安银行成功交易历史记录失败,业务流水号:").append(seqNo).toString(), e);
            }

        }
        if (tranDetail.getTxnNo() != null) {
            AcctTranInfoVO vo = new AcctTranInfoVO();
            vo.setTxnNo(tranDetail.getTxnNo());
            List<AcctTranInfo> acctTranInfos = acctTranInfoMapper.selectBy(vo);
            // Each update object carries only seq, businessType and serviceNo, so the selective
            // update keyed by seq changes just those two fields. The lookup runs after
            // accountTransfer and matches rows by the new txnNo.
            for (AcctTranInfo acctTranInfo : acctTranInfos) {
                AcctTranInfo acctTranInfo2 = new AcctTranInfo();
                acctTranInfo2.setSeq(acctTranInfo.getSeq());
                acctTranInfo2.setBusinessType(tranDetail.getBusinessType());
                acctTranInfo2.setServiceNo(tranDetail.getServiceNo());
                acctTranInfoMapper.updateByPrimaryKeySelective(acctTranInfo2);
            }
        }

        // 交易流水
        tranDetailMapper.insert(tranDetail);
        // The success code is set on the same object that is returned to the caller.
        tranDetail.setRespCode("0000");
        tranDetail.setRespDesc("成功");
        return tranDetail;
    }

    /**
     * 核心流水和业务流水关联
     */
    @Override
    public int linkBusiAndCoreSsn(String coreSsn, String busiSsn) {
        // Returns 0 when either serial number is blank or the update throws; otherwise it returns
        // the mapper's update count.
        int ret = 0;
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("用核心流水[").append(coreSsn).append("]关联业务受理流水[").append(busiSsn).append("]").toString());
        }
        if (!StringUtils.hasText(coreSsn) || !StringUtils.hasText(busiSsn)) {
            return ret;
        }
        // 交易主流水绑定核心流水
        TranDetail param = new TranDetail();
        param.setSsn(coreSsn);
        param.setBusiSsn(busiSsn);
        try {
            // The parameter carries coreSsn as ssn and busiSsn as the value to bind.
            ret = tranDetailMapper.linkBusiSSn(param);
            if (logger.isDebugEnabled()) {
                logger.debug(new StringBuilder("核心流水绑定成功,CoreLinkBusiSsn=").append(busiSsn)
                        .append(" link to ").append(coreSsn).append(",更新数=").append(ret).toString());
            }
        } catch (Exception e) {
            // Exceptions are logged rather than rethrown, so callers see only a count of 0.
            logger.error(new StringBuilder("业务流水绑定核心失败,CoreLinkFailed with busissn").append(busiSsn).toString(), e);
        }
        return ret;
    }

}
