/*
 * Turns a business type and a list of amounts into bank-style transfers. It validates the request,
 * then loads the accounting configuration records for the business type, which come as consecutive
 * debit/credit pairs. For stock-in and stock-out, adjustBookEvent turns negative amounts positive
 * and swaps each affected pair's directions; every other type must carry only positive amounts.
 * Each pair then yields one TranDetail: the payer and receiver are either the client account from
 * the request or a virtual sub-account looked up through SubAccountService.
 * TransactionService.transfer books it, and the returned transaction numbers are collected in pair
 * order.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.BookEventMapper;
import com.zenronix.pfscext.dao.po.BookEvent;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.TransactionService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class AccountantEngineServiceImpl implements AccountantEngineService {
    private static final Log logger = LogFactory.getLog(AccountantEngineServiceImpl.class);

    @Autowired
    private BookEventMapper bookEventMapper;

    @Autowired
    private TransactionService transactionService;

    @Autowired
    private SubAccountService subAccountService;

    /**
     * Returns one transaction number per processed pair. Zero-amount pairs are skipped, so the
     * list can be shorter than the pair count. Any failure throws PfscExtBusinessException, and
     * transfers already made earlier in the same call are not undone by this method.
     */
    @Override
    public List<Long> executeAccountantEngine(AccountantEngineReqBO requestBo) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("会计引擎服务入参：").append(requestBo.toString()).toString());
        }
        // --------参数校验----------
        if (requestBo.getBusinessType() == null) {
            throw new PfscExtBusinessException("0001", "会计引擎服务-业务类型[businessType]不能为空");
        }
        if (requestBo.getSource() == null) {
            throw new PfscExtBusinessException("0001", "会计引擎服务-来源[source]不能为空");
        }
        if (requestBo.getOperUnit() == null) {
            throw new PfscExtBusinessException("0001", "会计引擎服务-运营商机构[operUnit]不能为空");
        }
        // Amount i belongs to configuration records 2i and 2i+1, and adjustBookEvent writes
        // absolute values back into this list. The requester's list is therefore changed in place
        // for stock types.
        List<BigDecimal> amounts = requestBo.getAmounts();
        if (amounts == null || amounts.isEmpty()) {
            throw new PfscExtBusinessException("0001", "会计引擎服务-交易金额[amounts]不能为空");
        }
        // This runs before any sign check, so the compareTo calls later cannot meet a null
        // element.
        for (BigDecimal tranAmt : amounts) {
            if (tranAmt == null) {
                logger.error(new StringBuilder("会计引擎服务-交易金额[").append(tranAmt).append("]不能为空").toString());
                throw new PfscExtBusinessException("0001", new StringBuilder("会计引擎服务-交易金额[").append(tranAmt).append("]不能为空").toString());
            }
        }
        // Pairing relies on the order the mapper returns. With four records, amounts[0] drives
        // records 0 and 1, and amounts[1] drives records 2 and 3.
        List<BookEvent> bookEvents = bookEventMapper.selectByBusinessType(requestBo.getBusinessType());
        if (bookEvents.isEmpty()) {
            throw new PfscExtBusinessException("18001", "会计引擎服务-会计配置表查询出错，记录为空");
        }
        // An odd count would leave a last record with no partner for its transfer.
        if (bookEvents.size() % 2 != 0) {
            throw new PfscExtBusinessException("18001", "会计引擎服务-会计配置表出错，记录应为偶数");
        }
        // ２.调整会计配置表的借贷记录
        if (!BusinessType.STOCK_IN.getCode().endsWith(requestBo.getBusinessType())) {
            // Reached only when the type is not STOCK_IN. The stock checks pass when the enum code
            // ends with the request's business type.
            if (!BusinessType.STOCK_OUT.getCode().endsWith(requestBo.getBusinessType())) {
                for (BigDecimal tranAmt : amounts) {
                    // Zero is rejected here as well, so the zero-skip in the main loop only ever
                    // applies to stock-in and stock-out.
                    if (tranAmt.compareTo(BigDecimal.ZERO) <= 0) {
                        logger.error(new StringBuilder("会计引擎服务-交易金额[")
                                .append(tranAmt).append("]必须大于0").toString());
                        throw new PfscExtBusinessException("0001", new StringBuilder("会计引擎服务-交易金额[")
                                .append(tranAmt).append("]必须大于0").toString());
                    }
                }
            } else {
                // For example, an amount of -50 with a D/C pair becomes 50 with a C/D pair, so
                // money moves the other way.
                adjustBookEvent(bookEvents, amounts);
            }
        } else {
            // a stock-in (red invoice) may carry negative amounts, booked the other way round as for stock-out
            adjustBookEvent(bookEvents, amounts);
        }
        List<Long> txnNo = new LinkedList<Long>();
        // ３：循环处理
        for (int i = 0; i < bookEvents.size() / 2; i++) {
            // Skipping here still leaves i advancing, so the next amount stays matched to the next
            // pair.
            if (amounts.get(i).compareTo(BigDecimal.ZERO) == 0) {
                logger.error(new StringBuilder("会计引擎服务-第").append(i + 1).append("个金额为0，跳过记账").toString());
                continue;
            }
            int baseIndex = i * 2;
            BookEvent baseBookEvent = bookEvents.get(baseIndex);
            BookEvent AddBookEvent = bookEvents.get(baseIndex + 1);
            // The service type is checked now because its first character decides the account
            // source below.
            if (baseBookEvent.getServiceType() == null || AddBookEvent.getServiceType() == null) {
                throw new PfscExtBusinessException("18000", "会计引擎服务-serviceType为空");
            }
            // A null base flag passes this check but later fails the D/C branch as an unrecognised
            // direction.
            if (baseBookEvent.getDrCrFlag() != null && baseBookEvent.getDrCrFlag().equals(AddBookEvent.getDrCrFlag())) {
                throw new PfscExtBusinessException("18000", "会计引擎服务-会计配置表出错："
                    + "同一个ID的两条记录借贷方向相同");
            }

            // 同一bookId 的同步标志必须全部一致 才进行转账操作
            if (!baseBookEvent.getSyncFlag().equals(AddBookEvent.getSyncFlag())) {
                throw new PfscExtBusinessException("18000", "会计引擎服务-会计配置表出错："
                    + "同一个ID的两条记录是否同步银行标志须相同");
            }
            // 封装交易信息
            TranDetail tranDetail = new TranDetail();
            // 流水号
            tranDetail.setSsn(requestBo.getSsn());
            tranDetail.setBusiSsn(requestBo.getBusiSsn());
            // 第一条配置记录对应的账户
            if ("1".equals(baseBookEvent.getServiceType().toString().substring(0, 1))) {
                // A service type whose text starts with "1" refers to the request's client
                // account. A debit makes it the payer and takes the org id from the request; a
                // credit makes it the receiver.
                if ("D".equals(baseBookEvent.getDrCrFlag())) {// 借
                    tranDetail.setOrgId(requestBo.getOrgId());
                    tranDetail.setPayAcctNo(requestBo.getClientAcctNo());
                } else if ("C".equals(baseBookEvent.getDrCrFlag())) {// 贷
                    tranDetail.setRecvAcctNo(requestBo.getClientAcctNo());
                } else {
                    throw new PfscExtBusinessException("18000", "会计引擎服务-会计配置表出错："
                        + "借贷方向符号无法识别");
                }
            } else {
                // Any other service type maps to a virtual sub-account found by operating unit,
                // source, project and the record's service type. The operating unit is passed for
                // two parameters.
                SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(requestBo.getOperUnit(),
                        requestBo.getSource(), requestBo.getOperUnit(),
                        requestBo.getProjectId(), baseBookEvent.getServiceType());
                if (subAcctInfoExt == null) {
                    logger.debug("查询虚拟子账户入参为： operUnitNo=" + requestBo.getOperUnit()
                            + ", souce=" + requestBo.getSource()
                            + ", operUnit=" + requestBo.getOperUnit()
                            + ", projectId=" + requestBo.getProjectId()
                            + ", serviceType= " + baseBookEvent.getServiceType());
                    throw new PfscExtBusinessException("18000", "会计引擎服务-原子服务异常："
                        + "虚拟子账户不存在");
                }
                if ("D".equals(baseBookEvent.getDrCrFlag())) {// 借
                    // When a sub-account pays, the operating unit becomes the org id instead of
                    // the request's org id.
                    tranDetail.setOrgId(requestBo.getOperUnit());
                    tranDetail.setPayAcctNo(subAcctInfoExt.getSubAcctNo());
                } else if ("C".equals(baseBookEvent.getDrCrFlag())) {// 贷
                    tranDetail.setRecvAcctNo(subAcctInfoExt.getSubAcctNo());
                } else {
                    throw new PfscExtBusinessException("18000", "会计引擎服务-会计配置表出错："
                        + "借贷方向符号无法识别");
                }
            }
            // 第二条配置记录对应的账户
            if ("1".equals(AddBookEvent.getServiceType().toString().substring(0, 1))) {
                // The second record follows the same rules. Because the two directions must
                // differ, one record fills the payer and the other the receiver, and only the
                // debit side sets the org id.
                if ("D".equals(AddBookEvent.getDrCrFlag())) {// 借
                    tranDetail.setOrgId(requestBo.getOrgId());
                    tranDetail.setPayAcctNo(requestBo.getClientAcctNo());
                } else if ("C".equals(AddBookEvent.getDrCrFlag())) {// 贷
                    tranDetail.setRecvAcctNo(requestBo.getClientAcctNo());
                } else {
                    throw new PfscExtBusinessException("18000", "会计引擎服务-会计配置表出错："
                        + "借贷方向符号无法识别");
                }
            } else {
                SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(requestBo.getOperUnit(),
                        requestBo.getSource(), requestBo.getOperUnit(),
                        requestBo.getProjectId(), AddBookEvent.getServiceType());
                if (subAcctInfoExt == null) {
                    logger.debug("查询虚拟子账户入参为： operUnitNo=" + requestBo.getOperUnit()
                            + ", souce=" + requestBo.getSource()
                            + ", operUnit=" + requestBo.getOperUnit()
                            + ", projectId=" + requestBo.getProjectId()
                            + ", serviceType= " + AddBookEvent.getServiceType());
                    throw new PfscExtBusinessException("18000", "会计引擎服务-原子服务异常："
                        + "虚拟子账户不存在");
                }
                if ("D".equals(AddBookEvent.getDrCrFlag())) {// 借
                    tranDetail.setOrgId(requestBo.getOperUnit());
                    tranDetail.setPayAcctNo(subAcctInfoExt.getSubAcctNo());
                } else if ("C".equals(AddBookEvent.getDrCrFlag())) {// 贷
                    tranDetail.setRecvAcctNo(subAcctInfoExt.getSubAcctNo());
                } else {
                    throw new PfscExtBusinessException("18000", "会计引擎服务-会计配置表出错："
                        + "借贷方向符号无法识别");
                }
            }
            // After adjustBookEvent and the zero-skip, the amount here is always positive.
            tranDetail.setTranAmt(amounts.get(i));
            tranDetail.setBusinessType(requestBo.getBusinessType());
            tranDetail.setServiceNo(requestBo.getServiceNo());
            tranDetail.setRemark(requestBo.getRemark());
            tranDetail.setSsn(requestBo.getSsn());
            tranDetail.setPostDate(requestBo.getPostDate());
            tranDetail.setLoginId(requestBo.getLoginId());
            logger.debug(tranDetail);
            // Only the base record's flag is read, since the earlier check forces both flags in
            // the pair to match.
            boolean hackSync = "Y".equals(baseBookEvent.getSyncFlag());
            TranDetail tran = transactionService.transfer(tranDetail, hackSync, null);
            // A missing result or an empty transaction number stops the loop. Earlier pairs have
            // already been transferred by then.
            if (tran == null || StringUtils.isEmpty(tran.getTxnNo())) {
                throw new PfscExtBusinessException("18004", "会计引擎服务-调用转账处理原子服务，返回为空");
            }
            txnNo.add(tran.getTxnNo());
        }
        return txnNo;
    }

    /**
     * Walks every amount index and expects a pair at 2i and 2i+1 for each one. It edits both lists
     * in place, so the caller sees the new amounts and directions.
     */
    private void adjustBookEvent(List<BookEvent> bookEvents, List<BigDecimal> amounts) {
        for (int i = 0; i < amounts.size(); i++) {
            BigDecimal tranAmt = amounts.get(i);
            // Zero and positive amounts leave their pair's directions unchanged.
            if (tranAmt.compareTo(BigDecimal.ZERO) < 0) { // 金额小于0时的处理
                amounts.set(i, tranAmt.abs()); // 进行取反操作
                int baseIndex = i * 2;
                int addIndex = i * 2 + 1;
                BookEvent baseEvent = bookEvents.get(baseIndex);
                BookEvent addEvent = bookEvents.get(addIndex);
                String drcrFlag = baseEvent.getDrCrFlag();
                // Swapping the flags rather than the records keeps the base/add order, and with it
                // the index mapping, intact.
                baseEvent.setDrCrFlag(addEvent.getDrCrFlag()); // 进行对调操作
                addEvent.setDrCrFlag(drcrFlag); // 进行对调操作
            }
        }
    }
}
