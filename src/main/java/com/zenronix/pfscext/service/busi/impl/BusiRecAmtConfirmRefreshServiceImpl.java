/*
 * Recomputes the receipt status of collection confirmations that are not yet fully received.
 * process selects candidates by document numbers and creation date range, and falls back to the
 * last 30 days when neither is given. It then runs two refresh statements over the selected
 * document numbers: one for electronic-market receipts, and one for power zone, price comparison
 * and coal zone receipts.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiRecAmtConfirmRefreshService;
import com.zenronix.pfscext.api.busi.bo.BusiRecAmtConfirmRefreshReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.vo.RecAmtConfirmPagination;
import com.zenronix.pfscext.enums.ReceiptStatus;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BusiRecAmtConfirmRefreshServiceImpl implements BusiRecAmtConfirmRefreshService {
	private static final Logger logger = LoggerFactory.getLogger(BusiRecAmtConfirmRefreshServiceImpl.class);

	@Resource
	private SequenceNoService recAmtConfirmSeqNoService;

	@Autowired
	private RecAmtConfirmMapper recAmtConfirmMapper;

	@Override
	public PfscExtRspBaseBO process(BusiRecAmtConfirmRefreshReqBO reqBO) {

		if(logger.isDebugEnabled()) {
			logger.debug("刷新收款单服务入参：" + reqBO);
		}

		List<Long> docNums = reqBO.getDocNums();
		Date createDateStart = reqBO.getCreateDateStart();
		Date createDateEnd = reqBO.getCreateDateEnd();

		// 当传入参数为空时 取近30天的收款单进行刷新
		if (CollectionUtils.isEmpty(docNums) && createDateStart == null && createDateEnd == null) {
			Calendar calendar = Calendar.getInstance();
			// 取当前日期为 创建时间的结束时间
			createDateEnd = calendar.getTime();
			// 取30天前日期时间为 创建时间的开始时间
			calendar.add(Calendar.DATE, -30);
			createDateStart = calendar.getTime();
		}

		// 查询状态为 未达账 部分达账 的收款单
		RecAmtConfirmPagination vo = new RecAmtConfirmPagination();
		vo.setDocNums(docNums);
		vo.setCreateDateStart(createDateStart);
		vo.setCreateDateEnd(createDateEnd);
		// Only ALL_RECEIPT is excluded, so unreceived and partly received receipts are both
		// refreshed.
		List<String> receiptStatusNotIn = new ArrayList<>();
		receiptStatusNotIn.add(ReceiptStatus.ALL_RECEIPT.getCode());
		vo.setReceiptStatusNotIn(receiptStatusNotIn);
		List<RecAmtConfirm> recAmtConfirms = recAmtConfirmMapper.selectByCondition(vo);

		// When nothing matches, no update runs and an empty base response is still returned.
		if (!CollectionUtils.isEmpty(recAmtConfirms)) {
			// 循环更新收款单状态
			docNums = new ArrayList<>();
			for (RecAmtConfirm recAmtConfirm : recAmtConfirms) {
				docNums.add(recAmtConfirm.getDocNum());
			}
			// A fresh filter carries just the collected document numbers, so both refresh
			// statements act on exactly the rows found above rather than on the date range.
			vo = new RecAmtConfirmPagination();
			vo.setDocNums(docNums);
			int count = recAmtConfirmMapper.refreshReceiptStatus(vo);
			logger.debug("更新收款单（电子超市）笔数：" + count);
			count = recAmtConfirmMapper.refreshReceiptStatusDlzq(vo);
			logger.debug("更新收款单（电力专区、询比价、煤炭专区）笔数：" + count);
		}
		return new PfscExtRspBaseBO();
	}
}
