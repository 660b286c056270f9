/*
 * Creates a reversing stock entry for a red billing notification. Item rows are fetched by the old
 * notification number together with the invoice number, while the header record and invoice totals
 * come from the red notification number. As in the forward entry, one entry number and one
 * timestamp are shared by every receipt row, stock-detail row and the header, but the monetary
 * amounts are written negated. Invalid arguments throw PfscExtBusinessException, and missing items
 * or a missing header are logged and answered with null before any insert.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.CreateReturnEntryInfoService;
import com.zenronix.pfscext.service.atom.bo.CreateReturnEntryInfoReqBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 创建入库单
 *
 */
@Service
public class CreateReturnEntryInfoServiceImpl implements CreateReturnEntryInfoService {
	private static final Logger logger = LoggerFactory.getLogger(CreateReturnEntryInfoServiceImpl.class);
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private EntryInfoMapper entryInfoMapper;
	@Autowired
	private ReceiptInfoMapper receiptInfoMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	@Autowired
	private BillSNService billSNService;
	@Autowired
	private StocksDetailMapper stocksDetailMapper;
	@Override
	public String createEntryInfo(CreateReturnEntryInfoReqBO reqBO) {
		if(logger.isDebugEnabled()) logger.debug("生成入库单原子服务执行");
		//参数校验
		if(reqBO.getRedNotificationNo() == null || !StringUtils.hasText(reqBO.getRedNotificationNo())) throw new PfscExtBusinessException("0001", "开票通知编号不能为空");
		// Only entry types 1 and 2 pass this check.
		if(reqBO.getEntryType() != 1 && reqBO.getEntryType() != 2) throw new PfscExtBusinessException("0001", "入库类型值不正确");
		if(reqBO.getWriteoffAmt() == null || reqBO.getWriteoffAmt().compareTo(BigDecimal.ZERO) < 0) throw new PfscExtBusinessException("0001", "核销金额不能为空或小于0");
		
		// The query is filled with the original notification number and the invoice number, so the
		// items belong to the original notification rather than the red one.
		PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
		payItemInfoVO.setNotificationNo(reqBO.getOldNotificationNo());
		payItemInfoVO.setInvoiceNo(reqBO.getInvoiceNo());
		List<PayItemInfo> itemList = payItemInfoMapper.selectBy(payItemInfoVO);
		if(itemList == null || itemList.isEmpty()) {
			logger.error(new StringBuilder("找不到开票通知编号对应的商品信息记录，开票通知编号为：")
					.append(reqBO.getOldNotificationNo()).toString());
			return null;
		}
		
		// The header lookup uses the red notification number, unlike the item lookup above.
		BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getRedNotificationNo());
		if(billNotificationInfo == null) {
			logger.error(new StringBuilder("找不到开票通知编号对应的开票信息记录，开票通知编号为：")
					.append(reqBO.getRedNotificationNo()).toString());
			return null;
		}
		
		// The header totals are taken from the red notification's invoices and negated further
		// down, so a total of 100.00 is stored as -100.00.
		Statis statis = payInvoiceInfoMapper.invoiceStatis(reqBO.getRedNotificationNo());
		
		Date entryDate = new Date();
		String entryNo = billSNService.getSnAsString(BillType.PURCHASE_STORAGE);
		for (PayItemInfo payItemInfo : itemList) {
			ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
			BeanUtils.copyProperties(payItemInfo, receiptInfoPO);
			receiptInfoPO.setOrderNo(payItemInfo.getOrderId());
			// The untaxed amount is negated from the item. The tax amount is negated in place from
			// whatever value copyProperties put on the receipt, so a copied tax of 13.00 becomes
			// -13.00.
			receiptInfoPO.setNotTaxAmt(payItemInfo.getUntaxAmt().negate());
			receiptInfoPO.setTaxAmt(receiptInfoPO.getTaxAmt().negate());
			receiptInfoPO.setTaxPercent(payItemInfo.getTaxRate());
			receiptInfoPO.setEntryDate(entryDate);
			receiptInfoPO.setEntryNo(entryNo);
			receiptInfoMapper.insert(receiptInfoPO);

			//保存库存明细
			StocksDetail stocksDetail = new StocksDetail();
			BeanUtils.copyProperties(payItemInfo, stocksDetail);
			stocksDetail.setEntryNo(entryNo);
			// The quantity is not negated: the remaining quantity is stored as the item quantity
			// unchanged, while the amounts carry the sign.
			stocksDetail.setRemainQuality(payItemInfo.getQuantity());
			stocksDetail.setEntryDate(entryDate);
			stocksDetailMapper.insert(stocksDetail);
		}
		
		// The header is written last under the red notification number. Its three amounts are the
		// negated totals, while writeoffAmt is stored as given, which the checks above keep at
		// zero or more.
		EntryInfoPO entryInfoPO = new EntryInfoPO();
		entryInfoPO.setEntryDate(entryDate);
		entryInfoPO.setEntryNo(entryNo);
		entryInfoPO.setEntryType(reqBO.getEntryType());
		entryInfoPO.setNotificationNo(reqBO.getRedNotificationNo());
		entryInfoPO.setPurchaseId(billNotificationInfo.getSupplierNo());
		entryInfoPO.setNotTaxAmt(statis.getTotUntaxAmt().negate());
		entryInfoPO.setTax(statis.getTotTaxAmt().negate());
		entryInfoPO.setAmt(statis.getTotAmt().negate());
		entryInfoPO.setStatus("01");
		entryInfoPO.setSource(billNotificationInfo.getSource());
		entryInfoPO.setOprCompanyId(billNotificationInfo.getOperNo());
		entryInfoPO.setWriteoffAmt(reqBO.getWriteoffAmt());
		entryInfoPO.setCreateUser(reqBO.getUserId());
		entryInfoPO.setBranchCompany(billNotificationInfo.getBranchCompany());
		entryInfoMapper.insert(entryInfoPO);
		return entryNo;
	}

}
