/*
 * Builds the data for exporting a receipt detail list for one summary number (applyNo). It reads
 * the summary record, lists the entry records for that applyNo, and for each entry fetches
 * invoices by the entry's notification number. Each invoice becomes a row item with formatted
 * untaxed and tax amounts. Both amounts are added to running totals across all entries, which are
 * formatted once the loop finishes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportReceiptDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptDetailInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowReceiptDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoRowVO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.BeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  导出入库单明细业务服务实现
 */
@Service
public class BusiExportReceiptDetailInfoServiceImpl implements BusiExportReceiptDetailInfoService {
	private static final Logger logger = LoggerFactory.getLogger(BusiExportReceiptDetailInfoServiceImpl.class);
	@Autowired
	private EntryInfoMapper entryInfoMapper;
	@Autowired
	private EntryTotalInfoMapper entryTotalInfoMapper;
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;

	@Override
	public BusiExportReceiptDetailInfoRsqBO exportReceiptDetailInfo(BusiExportListReceiptInfoReqBO reqBO) {

		if(logger.isDebugEnabled()){
			logger.debug("导出入库单服务入参：" + reqBO);
		}
		BusiExportReceiptDetailInfoRsqBO rspBO = new BusiExportReceiptDetailInfoRsqBO();
		// applyNo is required; when it is missing, the method throws code "0001" before any query
		// runs.
		if(reqBO.getApplyNo() == null){
			throw new PfscExtBusinessException("0001", "汇总单号不能为空");
		}
		//查询汇总信息
		EntryTotalInfoVO entryTotalInfoVO = new EntryTotalInfoVO();
		entryTotalInfoVO.setApplyNo(reqBO.getApplyNo());
		// The summary record is read now but used only after the loop, for company id and
		// documentation date.
		EntryTotalInfoPO entryTotalInfoPO = entryTotalInfoMapper.getModelById(entryTotalInfoVO);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The running totals start at zero. For example, invoices with untaxed amounts 100.00 and
		// 50.00 leave notTaxAmtSum at 150.00.
		BigDecimal notTaxAmtSum = BigDecimal.ZERO;
		BigDecimal taxAmtSum = BigDecimal.ZERO;
		// Rows keep the order in which the entry list returns them.
		List<BusiExportRowReceiptDetailInfoRspBO> rows = new LinkedList<>();
		EntryInfoPO entryInfoPO = new EntryInfoPO();
		entryInfoPO.setApplyNo(reqBO.getApplyNo());
		List<EntryInfoPO> entryInfoList = entryInfoMapper.getList(entryInfoPO);

		for (EntryInfoPO entryInfo : entryInfoList){
			BusiExportRowReceiptDetailInfoRspBO row = new BusiExportRowReceiptDetailInfoRspBO();
			row.setEntryNo(entryInfo.getEntryNo());
			String notificationNo = entryInfo.getNotificationNo();
			// One invoice query runs per entry, keyed by that entry's notification number.
			List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
			// An entry with no invoices still yields a row, with an empty invoice list.
			List<PayInvoiceInfoRowVO> InvoiceInfoList = new ArrayList<>();
			for (PayInvoiceInfo payInvoiceInfo : payInvoiceInfoList){
				PayInvoiceInfoRowVO payInvoiceInfoVO = new PayInvoiceInfoRowVO();
				payInvoiceInfoVO.setInvoiceNo(payInvoiceInfo.getInvoiceNo());
				payInvoiceInfoVO.setNotTaxAmt(AmountUtils.format(payInvoiceInfo.getNotTaxAmt()));
				payInvoiceInfoVO.setTaxAmt(AmountUtils.format(payInvoiceInfo.getTaxAmt()));
				InvoiceInfoList.add(payInvoiceInfoVO);
				// BigDecimal is immutable, so the result of add must be reassigned or the total
				// would stay at zero.
				notTaxAmtSum=notTaxAmtSum.add(payInvoiceInfo.getNotTaxAmt());
				taxAmtSum=taxAmtSum.add(payInvoiceInfo.getTaxAmt());
			}
			row.setInvoiceInfoList(InvoiceInfoList);
			// Only the row's null fields get defaults; the invoice items built above are not
			// passed through null2DefaultValue.
			BeanUtils.null2DefaultValue(row);
			rows.add(row);
		}
		rspBO.setCompanyId(entryTotalInfoPO.getCompanyId());
		rspBO.setRows(rows);
		rspBO.setDocumentationDate(sdf.format(entryTotalInfoPO.getDocumentationDate()));
		// The totals cover every invoice of every entry under this applyNo, not just one row.
		rspBO.setNotTaxAmtSum(AmountUtils.format(notTaxAmtSum));
		rspBO.setTaxAmtSum(AmountUtils.format(taxAmtSum));
		return rspBO;
	}

}
