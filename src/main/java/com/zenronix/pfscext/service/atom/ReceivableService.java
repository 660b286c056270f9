/*
 * Records receivables and receipt confirmations in the database and books the matching accounting
 * entry. createPreReceivableBill builds an advance receivable that is already marked received and
 * inserts it under a bill number from BillSNService. It then maps the order source to an
 * accounting target source and passes the amount to the accountant engine as an order-payment
 * entry. createReceiveConfirm separately inserts a receipt confirmation, numbered from a
 * date-based sequence and marked valid.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvType;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("receivableService")
public class ReceivableService {
	private static final Logger logger = LoggerFactory.getLogger(ReceivableService.class);
	@Autowired
	private RecvAbleInfoMapper recvAbleInfoMapper;
	@Autowired
	private RecvAmtDetailMapper recvAmtDetailMapper;
	@Autowired
	private BillSNService billSNService;
	/**
	 * Optional injection: the field stays null when no such bean exists.
	 */
	@Autowired(required = false)
	private AccountantEngineService accountantEngineService;

	@Autowired
	private SequenceNoService recAmtConfirmSeqNoService;
	/**
	 * Optional injection, like the accountant engine: the field stays null when no such bean
	 * exists.
	 */
	@Autowired(required = false)
	private SourceMappingService sourceMappingService;
	@Autowired
	private RecAmtConfirmMapper recAmtConfirmMapper;
	@Autowired
	private AdvanceReceiveMapper advanceReceiveMapper;

	/**
	 * 记账动作
	 * @param saleOrderCode     销售订单编号
	 * @param purchaseAcctNo    买方主账号
	 * @param amount            金额
	 * @param source            订单来源
	 */
	private void receivableAccountBook(String saleOrderCode, String purchaseAcctNo, BigDecimal amount, Long operUnitNo,
										String remark, String source ) {
		// Builds a single-amount ORDER_PAY request with the sale order code as service number and
		// the buyer's main account as client account. Collections.singletonList gives an immutable
		// one-element amount list.
		AccountantEngineReqBO accBo = new AccountantEngineReqBO();
		accBo.setBusinessType(BusinessType.ORDER_PAY.getCode());
		accBo.setSource(source);
		accBo.setClientAcctNo(purchaseAcctNo);
		accBo.setOperUnit(operUnitNo);
		accBo.setServiceNo(saleOrderCode);
		accBo.setRemark(remark);
		accBo.setAmounts(Collections.singletonList(amount));
		accountantEngineService.executeAccountantEngine(accBo);
	}

	/**
	 * 创建预收款单并生成应收单
	 * @param saleOrderId       销售订单
	 * @param saleOrderCode     销售单编码
	 * @param operUnitNo        运营主体ID
	 * @param purchaseNo        采购组织ID
	 * @param projectId         采购项目ID
	 * @param supNo             供应商ID
	 * @param recvAmt           金额
	 * @param payAcctNo         买方主账号
	 * @param recvAcctNo        卖方主账号
	 * @param recConfirDocNum   收款单号
	 * @param source            订单来源
	 * @return 应收单信息
	 */
	public RecvAbleInfo createPreReceivableBill(Long saleOrderId, String saleOrderCode, Long operUnitNo,
												Long purchaseNo,
												Long projectId, Long supNo, BigDecimal recvAmt, String payAcctNo,
												String recvAcctNo, Long recConfirDocNum, Long oprLoginId,String source) {
		// A new entry carries the whole amount as still to be offset, with nothing written off.
		// Example: recvAmt 100.00 gives recvable 100.00, needAgainst 100.00 and writeoff 0.
		RecvAbleInfo recv = new RecvAbleInfo();
		recv.setRecvType(RecvAbleInfoRecvType.ADVANCE_RECV.getCode());
		// 默认直接完成到账
		recv.setRecvStatus(RecvAbleInfoRecvStatus.RECEIVED.getCode());
		recv.setSource(source);
		recv.setSupplierNo(supNo);
		recv.setOperUnitNo(operUnitNo);
		recv.setPurchaseNo(purchaseNo);
		recv.setOrderId(saleOrderId);
		recv.setSaleOrderCode(saleOrderCode);
		recv.setPurchaseProjectId(projectId);
		recv.setRecvableAmt(recvAmt);
		recv.setNeedAgainstAmt(recvAmt);
		recv.setCreateDate(new Date());
		recv.setWriteoffAmt(BigDecimal.ZERO);
		// The insert runs before the accounting entry is booked, and it assigns the bill number to
		// the returned recv.
		createReceivable(recv);
		createRecvDetail(recv, payAcctNo, recvAcctNo, recConfirDocNum, oprLoginId);

		// The stored receivable keeps the original source, while the accounting entry uses the
		// mapped target source.
		String targetSource = sourceMappingService.queryAccountingTargetSource(source);
		receivableAccountBook(saleOrderCode,payAcctNo,recvAmt,operUnitNo,"销售订单预收核销", targetSource);
		return recv;
	}

	/**
	 * Changes the given object in place. It overwrites createDate with the current time and
	 * assigns the next RECVABLE_ACCOUNT number before inserting, so the caller sees both
	 * afterwards.
	 */
	private void createReceivable(RecvAbleInfo recv) {
		recv.setCreateDate(new Date());
		String sn = billSNService.getSnAsString(BillType.RECVABLE_ACCOUNT);
		recv.setRecvableNo(sn);
		recvAbleInfoMapper.insert(recv);
		logger.info("产生应收单成功,应收单号=" + recv.getRecvableNo() + ",金额=" + recv.getRecvableAmt());
	}

	private List<RecvAmtDetail> createRecvDetail(RecvAbleInfo recvable, String paySubAcctNo,
	        String recvAcctNo, Long docNum, Long oprLoginId) {
		return null;
	}

	/**
	 * 生成--收款单
	 */
	public RecAmtConfirm createReceiveConfirm(Integer detailCount, BigDecimal totalAmt, String remark, Long operUnitNo,
											  Long oprLoginId, OrderSource source) {
		// The generated sequence text is parsed with Long.valueOf, so it must be all digits and
		// fit in a long. Non-numeric text throws NumberFormatException before anything is
		// inserted. The date string passed in is today's date in yyyyMMdd form.
		Long docNum = Long.valueOf(recAmtConfirmSeqNoService.generateSeqNoFormated(18,new SimpleDateFormat("yyyyMMdd").format(new Date())));
		RecAmtConfirm recAmtConfirm = new RecAmtConfirm();
		recAmtConfirm.setDocNum(docNum);
		recAmtConfirm.setSumCount(detailCount);
		recAmtConfirm.setSumAmt(totalAmt);
		recAmtConfirm.setOrgId(operUnitNo);
		recAmtConfirm.setLoginId(oprLoginId);
		recAmtConfirm.setRemark(remark);
        recAmtConfirm.setCreateDate(new Date());
		recAmtConfirm.setStatus(RecAmtConfirmStatus.VALID.getCode());
		// source must not be null, because getCode is called on it directly.
		recAmtConfirm.setSource(source.getCode());
		// The method returns the same instance that was inserted.
		recAmtConfirmMapper.insert(recAmtConfirm);
		return recAmtConfirm;
	}
}
