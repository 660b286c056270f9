/*
 * Exports or imports the invoice data of one billing notification, depending on processType. Both
 * paths first check the request fields, load the notification by number and company, make sure it
 * belongs to the given supplier and reject it once its invoices are marked received. Export builds
 * one invoice with one detail per item line, deriving untaxed figures from the tax-included amount
 * when a line has no invoice number or code yet. Import checks every submitted invoice and detail
 * and matches each detail to an item line by "itemNo-seq". It then deletes the notification's old
 * invoices, batch-inserts the new ones and marks the matched item lines, and possibly the
 * notification, as invoiced.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiProcessInvoiceDataInOutService;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoExt;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.InvoiceStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Stateless Spring service: the four injected mappers are the only fields, so nothing is carried
 * between calls.
 */
@Service
public class BusiProcessInvoiceDataInOutServiceImpl implements BusiProcessInvoiceDataInOutService {
	
	private static final Logger logger = LoggerFactory.getLogger(BusiProcessInvoiceDataInOutServiceImpl.class);
	
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	
	@Autowired
	private PayInvoiceDetailMapper payInvoiceDetailMapper;
	
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	
	/**
	 * 发票数据导出(processType=1)与导入(processType=2)
	 * 1) 导出: 按通知单的商品明细生成发票明细
	 * 2) 导入: 格式验证(金额求和，金额项>0)后替换通知单的发票数据
	 */
	@Override
	public BusiProcessInvoiceInOutRspBO processInvoiceInOut(BusiProcessInvoiceInOutReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("发票数据导入导出入参=" + reqBO);
		}
		// The null check on data has to come first, because processType, notificationNo and
		// supplierNo are all read from it.
		BusiProcessInvoiceInOutVO data = reqBO.getData();
		
		if (data == null) {
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "未发现有效的数据(data)");
		}
		//入参
		Integer processType = data.getProcessType();
		String notificationNo = data.getNotificationNo();
		// companyId comes from the request wrapper, not from data.
		Long companyId 	 = reqBO.getCompanyId();
		Long supplierNo  = data.getSupplierNo();
		
		if (processType == null) {
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "必须指定处理类型(processType)");
		}
		if (companyId == null) {
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "无法确定专业公司(companyId)");
		}
		if (supplierNo == null) {
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "必须指定供应商ID(supplierNo)");
		}
		//校验
		BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryAndCompany(notificationNo, companyId);
		if (bill == null) {
			logger.info("发票导入导出处理失败,开票通知单不存在,通知单=" + notificationNo+",companyID=" + companyId);
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "开票通知单" + notificationNo + "不存在");
		}
		// A supplier mismatch gets the same error code and almost the same message as a missing
		// notification.
		if (!bill.getSupplierNo().equals(supplierNo)) {
			logger.info("发票导入导出处理失败,开票通知单不属于指定的供应商,通知单=" + notificationNo+",supplierNo=" + supplierNo);
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "开票通知单" + notificationNo + "不存在!!!");
		}
		// Only the RECEIVED status blocks processing; a notification already marked as made can
		// still be exported and imported again.
		NotificationInvoiceStatus iSta = NotificationInvoiceStatus.getInstance(bill.getInvoiceStatus());
		if (iSta == NotificationInvoiceStatus.RECEIVED) {
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "开票通知单号的发票已收票,不允许再处理");
		}
		
		// The response always carries an empty VO; the import path returns it without filling it.
		BusiProcessInvoiceInOutRspBO resp = new BusiProcessInvoiceInOutRspBO();
		resp.setData(new BusiProcessInvoiceInOutVO());
		
		//导出
		if (processType == 1) {
			// From here data points at the response VO, so the export fills the response and never
			// reads the request data again.
			data = resp.getData();
			BillNotificationInfoVO vo = new BillNotificationInfoVO();
			BeanUtils.copyProperties(bill, vo);
			// The type description is set only when the stored invoice type code maps to a known
			// type.
			InvoiceType ivType = InvoiceType.getInstance(bill.getInvoceType());
			data.setNotification(vo);
			if (ivType != null) {
				vo.setInvoiceTypeDescr(ivType.getDescr());
			}
			// Spaces are stripped from the bank account number, e.g. "6222 0000 11" becomes
			// "6222000011".
			if (StringUtils.hasText(vo.getBankAccNo())) {
				vo.setBankAccNo(vo.getBankAccNo().replaceAll(" ", ""));
			}
			data.setInvoices(new ArrayList<>());
			
			//查询对应的商品明细
			List<PayItemInfoExt> payItemExtList = payItemInfoMapper.selectListByNotificationNo(notificationNo);
			logger.debug("--导出开票通知单["+ notificationNo +"]数据,涉及商品明细数量=" + payItemExtList.size());
			
			// Exactly one invoice is exported, and it holds every item line of the notification.
			InvoiceInfoVO invoice = new InvoiceInfoVO();
			data.getInvoices().add(invoice);
			
			invoice.setNotificationNo(notificationNo);
			invoice.setInvoiceDetails(new ArrayList<>());
			
			for (PayItemInfoExt payItemInfoExt : payItemExtList) { //一条明细即一条发票明细
				InvoiceDetailVO ivDetail = new InvoiceDetailVO();
				invoice.getInvoiceDetails().add(ivDetail);
				
				//基础数据
				ivDetail.setOrderId(payItemInfoExt.getPurchaseOrderCode());
				ivDetail.setItemNo(payItemInfoExt.getItemNo());
				ivDetail.setItemName(payItemInfoExt.getItemName());
				ivDetail.setSpecOrModel(payItemInfoExt.getSpec());
				ivDetail.setItemUnit(payItemInfoExt.getUnitName());
				ivDetail.setQuantity(payItemInfoExt.getQuantity());
				ivDetail.setPriceIntax(payItemInfoExt.getPurchaseUnitPrice());
				// The identify key is itemNo-seq, e.g. item 1001 with seq 7 gives "1001-7"; the
				// import matches details back to item lines with this same key.
				ivDetail.setIdentify(payItemInfoExt.getItemNo() + "-" + payItemInfoExt.getSeq());
				ivDetail.setInvoiceNo(payItemInfoExt.getInvoiceNo());
				ivDetail.setInvoiceCode(payItemInfoExt.getInvoiceCode());
				ivDetail.setInvoiceDate(payItemInfoExt.getInvoiceDate());
				ivDetail.setSkuId(payItemInfoExt.getSkuId());
				
				// A line with no invoice number or no invoice code gets figures computed from its
				// tax-included amount. A line with both uses the values already stored for it.
				if (StringUtils.isEmpty(ivDetail.getInvoiceNo()) 
						|| StringUtils.isEmpty(ivDetail.getInvoiceCode())) {
					BigDecimal rate = payItemInfoExt.getTaxRate();
					ivDetail.setTaxRate(rate);
					ivDetail.setAmount(payItemInfoExt.getAmount());
					// With a null tax rate only the rate and amount are set, and the untaxed
					// amount, tax and untaxed unit price stay empty.
					if (rate != null) {
						rate = rate.add(new BigDecimal("1"));
						
						// Worked example: amount 113.00 at rate 0.13 divides by 1.13 to give an
						// untaxed amount of 100.00 (2 decimals, half up) and tax of 13.00. With
						// quantity 4 the untaxed unit price is 25.00000000 (8 decimals). The tax
						// is taken as the remainder, so untaxed plus tax always equals the amount,
						// which is the check the import applies.
						BigDecimal untaxAmt = payItemInfoExt.getAmount().divide(
							rate, 
							2, //金额,小数位 
							BigDecimal.ROUND_HALF_UP);
						
						ivDetail.setUntaxAmt(untaxAmt);
						ivDetail.setTaxAmt(payItemInfoExt.getAmount().subtract(untaxAmt));
						
						untaxAmt = untaxAmt.divide(
								payItemInfoExt.getQuantity(), //除以数量
								8,//单价,小数位
								BigDecimal.ROUND_HALF_UP);
						ivDetail.setPriceUntax(untaxAmt);
					}
				} else {
					// The quantity set earlier is overwritten with the real quantity, and amount,
					// rate, untaxed amount, tax and untaxed unit price are all taken from the
					// item's stored fields.
					ivDetail.setQuantity(payItemInfoExt.getRealQuantity());
					ivDetail.setAmount(payItemInfoExt.getRealAmount());
					ivDetail.setTaxRate(payItemInfoExt.getRealTaxrate());
					ivDetail.setUntaxAmt(payItemInfoExt.getUntaxAmt());
					ivDetail.setTaxAmt(payItemInfoExt.getTaxAmt());
					ivDetail.setPriceUntax(payItemInfoExt.getPriceUntax());
				}
				
				//规格型号图号
				StringBuilder specModelFigureNo = new StringBuilder();
				if (StringUtils.hasText(payItemInfoExt.getSpec())) {
					specModelFigureNo.append(payItemInfoExt.getSpec()).append("\\");
				}
				if (StringUtils.hasText(payItemInfoExt.getModel())) {
					specModelFigureNo.append(payItemInfoExt.getModel()).append("\\");
				}
				if (StringUtils.hasText(payItemInfoExt.getFigureNo())) {
					specModelFigureNo.append(payItemInfoExt.getFigureNo()).append("\\");
				}
				if (specModelFigureNo.length() >= 1)
				ivDetail.setSpecModelFigureNo(
					specModelFigureNo.toString().substring(0, specModelFigureNo.length() - 1)
				);
			}
			return resp;
		}
		
		if (processType == 2) {//导入
			List<InvoiceInfoVO> invoiceVoLs = data.getInvoices();
			// A null or empty invoice list is rejected before anything is deleted.
			if (invoiceVoLs == null || invoiceVoLs.size() == 0 ) {
				throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "未发现发票数据(invoices)");
			}
			logger.debug("---导入发票数据,需导入的发票数量:"+invoiceVoLs.size());
			
			//1 清除旧数据
			List<PayInvoiceInfo> oldInvoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
			// For each old invoice of the notification the details are deleted before the invoice
			// header.
			for(PayInvoiceInfo oldInvoice: oldInvoices) {
				payInvoiceDetailMapper.deleteByInvoiceNo(oldInvoice.getInvoiceCode(), oldInvoice.getInvoiceNo(), oldInvoice.getInvoiceDate());
				payInvoiceInfoMapper.deleteByPrimaryKey(oldInvoice.getInvoiceCode(), oldInvoice.getInvoiceNo(), oldInvoice.getInvoiceDate());
			}
			
			//2 查询对应的商品明细
			List<PayItemInfo> sampItems = payItemInfoMapper.selectByNotifNo(notificationNo);
			// The import needs item lines to match against, so a notification without any is
			// rejected.
			if (sampItems.size() == 0) {
				throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "未发现通知单相关的商品明细");
			}
			
			//3 准备对应的数据对象(发票,明细,商品明细)
			List<PayInvoiceInfo> newInvoices = new ArrayList<>();
			// The details of every invoice go into one list, so they are inserted in a single
			// batch.
			List<PayInvoiceDetail> newIvDetails = new ArrayList<>();
			List<PayItemInfo> sampsForUpdate = new ArrayList<>();
			// payItemSeqSet collects the seq of every matched item line and invoiceNoSet the
			// invoice numbers of all details. Both are used after the inserts to find and update
			// the invoiced item lines.
			Set<Long> payItemSeqSet = new HashSet<>();
			Set<String> invoiceNoSet = new HashSet<>();//存入发票明细的发票号码
			
			// amtTotal adds up the detail-derived amounts of all invoices and is compared with the
			// notification amount at the end.
			BigDecimal amtTotal = BigDecimal.ZERO;
			
			//3-1 逐张发票处理
			for (InvoiceInfoVO ivVo : invoiceVoLs) {
				
				String invoiceCodeLs = ivVo.getInvoiceCode();
				String invoiceNoLs = ivVo.getInvoiceNo();
				Date invoiceDateLs = ivVo.getInvoiceDate();
				
				//发票唯一性校验(代码-号码-开票日期)
				PayInvoiceInfo payInvoiceData = payInvoiceInfoMapper.selectByPrimaryKey(invoiceCodeLs, invoiceNoLs, invoiceDateLs);
				// An invoice with the same code, number and date may already exist only if it
				// belongs to this notification; if it belongs to another one, the import stops.
				if (null != payInvoiceData) {
					String payNotificationNo = payInvoiceData.getNotificationNo();
					if (!notificationNo.equals(payNotificationNo)) {
						//如果当前的通知单号不一致，那么不予导入，提示发票已经占用
						String invoiceDateLsStr = "";
						// The date is formatted only for the error message; if formatting fails,
						// the error is logged and the message shows an empty date.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						try {
							invoiceDateLsStr = sdf.format(invoiceDateLs);
						} catch(Exception e) {
							logger.error("日期转换异常", e);
						}
						throw new PfscExtBusinessException(
								"18000", "发票代码" + invoiceCodeLs + ",发票号码" + invoiceNoLs + ",开票日期" + invoiceDateLsStr + "已经在开票通知单"+payNotificationNo+"中使用。");
					}
				}
				
				logger.debug("导入的通知单号、发票代码、发票号码、开票日期:" + notificationNo + "-" + invoiceCodeLs + "-" + invoiceNoLs + "-"+invoiceDateLs);
				
				//3-1-1  构造准备入库数据
				PayInvoiceInfo iv = new PayInvoiceInfo();
				// Header fields are copied from the VO, and type, address and bank data are then
				// taken from the notification. amt and notTaxAmt are replaced later by the sums of
				// the details.
				BeanUtils.copyProperties(ivVo, iv);
				
				iv.setInvoiceType(bill.getInvoceType());
				iv.setAddress(bill.getAddr());
				iv.setBankName(bill.getBankName());
				iv.setBankAcNo(bill.getBankAccNo());
				iv.setAmt(ivVo.getAmt());
				iv.setNotTaxAmt(ivVo.getNotTaxAmt());
				// Newly imported invoices start with status made and mail status not signed.
				iv.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
				iv.setMailStatus(InvoiceMailStatus.NOT_SIGNED.getCode());
				
				List<InvoiceDetailVO> detailVoLs = ivVo.getInvoiceDetails();
				// Each invoice needs at least one detail.
				if (detailVoLs == null || detailVoLs.size() == 0) {
					throw new PfscExtBusinessException("18000", 
							"未发现发票"+iv.getInvoiceNo()+"的明细数据");
				}
				logger.debug("---导入发票数据,发票" + iv.getInvoiceNo() +"的明细数量="+detailVoLs.size()+",总金额="+iv.getAmt());
				// Per-invoice totals, rebuilt from the details and not taken from the client's
				// header values.
				BigDecimal amt = BigDecimal.ZERO;
				BigDecimal untaxAmt = BigDecimal.ZERO;
				BigDecimal taxAmt = BigDecimal.ZERO;
				for (InvoiceDetailVO detailVo : detailVoLs) {
					PayInvoiceDetail ivDetail = new PayInvoiceDetail();
					// The detail joins the batch list before it is validated, but any failure
					// below throws before the batch insert runs.
					BeanUtils.copyProperties(detailVo, ivDetail);
					
					newIvDetails.add(ivDetail);
					
					// zeroCheck rejects a null or non-positive value for each of amount, untaxed
					// amount, tax, untaxed unit price and tax rate.
					zeroCheck(ivDetail.getAmount(),  ivDetail.getItemName()+"的金额不正确(必须大于0)");
					zeroCheck(ivDetail.getUntaxAmt(),ivDetail.getItemName()+"的不含税金额不正确(必须大于0)");
					zeroCheck(ivDetail.getTaxAmt(),  ivDetail.getItemName()+"的税额不正确(必须大于0)");
					zeroCheck(ivDetail.getPriceUntax(),ivDetail.getItemName()+"的不含税单价金额不正确(必须大于0)");
					zeroCheck(ivDetail.getTaxRate(), ivDetail.getItemName()+"的不含税单价金额不正确(必须大于0)");
					//发票明细的合计
					if (ivDetail.getAmount().compareTo(ivDetail.getUntaxAmt().add(ivDetail.getTaxAmt())) != 0) {
						// Reached when amount differs from untaxed plus tax. compareTo ignores
						// scale, so 100.00 + 13.00 matches 113.0 but not 113.01.
						logger.error("发票明细金额(不含税)、税额之和与价税合计不相等,通知单号=" + bill.getNotificationNo());
						throw new PfscExtBusinessException("18000", 
								"发票明细金额(不含税)、税额之和与价税合计不相等");
					}
					
					amt = amt.add(ivDetail.getAmount());
					untaxAmt = untaxAmt.add(ivDetail.getUntaxAmt());
					taxAmt = taxAmt.add(ivDetail.getTaxAmt());
					
					//3-1-2 商品核对(单号,行号)
					String ordId = detailVo.getOrderId();
					// The identify key must have the itemNo-seq form that the export produced.
					String identify = detailVo.getIdentify();
					PayItemInfo matchSamp = null;
					// The first item line whose key matches wins, and its seq is recorded for the
					// status update.
					for (PayItemInfo samp : sampItems) {
						String sampIdentify = samp.getItemNo() + "-" + samp.getSeq();
						if (sampIdentify.equals(identify)) {
							matchSamp = samp;
							payItemSeqSet.add(matchSamp.getSeq());
							break;
						}
					}
					//未找到对应的商品(可能是单号行号不匹配)
					if (matchSamp == null) {
						logger.error("--导入发票数据失败,无法找到发票明细对应的商品明细,通知单号=" +  bill.getNotificationNo()
							+ " 商品="+detailVo.getItemName() + ",订单号="+ordId+",识别="+identify);
						throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "无法找到原始商品明细,单号及行号不匹配,商品="+ detailVo.getItemName()
							+",订单号="+ordId+",行号="+identify);
					}
					//设置相关商品明细的信息(方便后面关联查询)
					ivDetail.setSkuId(matchSamp.getSkuId());
					ivDetail.setItemNo(matchSamp.getItemNo());
					ivDetail.setOrderCode(matchSamp.getPurchaseOrderCode());
					ivDetail.setOrderId(matchSamp.getOrderId());
					ivDetail.setInspectionId(matchSamp.getInspectionId());
					
					
					invoiceNoSet.add(ivDetail.getInvoiceNo());
				}
				// The per-invoice sums must also satisfy amount = untaxed + tax.
				if (amt.compareTo(untaxAmt.add(taxAmt)) != 0) { //金额、不含税、税额三者之和与总金额不一致
					logger.error("金额(不含税)、税额之和与价税合计不相等,通知单号=" + bill.getNotificationNo());
					throw new PfscExtBusinessException("18000", 
							"金额(不含税)、税额之和与价税合计不相等");
				}
				// The stored header totals are the detail sums, e.g. details of 113.00 and 56.50
				// give amt 169.50.
				iv.setAmt(amt);
				iv.setNotTaxAmt(untaxAmt);
				iv.setTaxAmt(taxAmt);
				newInvoices.add(iv);
				
				amtTotal = amtTotal.add(amt);   //发票总金额处理
			}
			//4  数据库操作
			//旧的开票/发票数据处理
			clearOldInvoice(bill.getNotificationNo());
			//4-1 新的发票数据入库
			payInvoiceDetailMapper.insertByBatch(newIvDetails);
			// The details are inserted before their invoice headers.
			payInvoiceInfoMapper.batchInsert(newInvoices);
			
			//4-2 商品明细修改(处理状态、发票号)
			for (PayItemInfo payItemInfo : sampItems) {
				// Only matched item lines are updated; the others keep their current invoice
				// fields and status.
				if (payItemSeqSet.contains(payItemInfo.getSeq())) {
					/** 1-根据具体的商品来查询发票明细来判断金额是否相等
						2-从对应的明细中获取信息来更新商品的发票代码和发票号码信息
					 */
					Long itemNo = payItemInfo.getItemNo();
					Long inspectionId = payItemInfo.getInspectionId();
					BigDecimal payItemAmount = payItemInfo.getAmount();
					// Looks up the inserted detail by item number, inspection id and the imported
					// invoice numbers. Its tax-included amount must equal the item line's amount
					// exactly.
					PayInvoiceDetail payDetailsInfo = payInvoiceDetailMapper.selectBySomeConditions(itemNo, inspectionId, invoiceNoSet);
					logger.debug("发票明细金额为:"+payDetailsInfo.getAmount() + ",商品金额为:"+payItemAmount+", 商品明细主键为："+payItemInfo.getSeq());
					if (payItemAmount.compareTo(payDetailsInfo.getAmount()) != 0) { //比较价税合计是否相等
						String payItemInfoIdentify = payItemInfo.getItemNo()+"-"+payItemInfo.getSeq();
						logger.error("--商品的开票明细金额与商品金额不一致，商品行号-商品ID："+payItemInfoIdentify+",通知单号="+bill.getNotificationNo());
						throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "商品的开票明细金额与商品金额不一致，商品行号-商品ID："+payItemInfoIdentify);
					}
					
					// A sparse object for a selective update keyed by seq: it sets only the
					// invoice code, invoice number and item status "02".
					PayItemInfo updatePayItemInfo = new PayItemInfo();
					updatePayItemInfo.setInvoiceCode(payDetailsInfo.getInvoiceCode());
					updatePayItemInfo.setInvoiceNo(payDetailsInfo.getInvoiceNo());//标记该商品明细已开具发票
					updatePayItemInfo.setItemStatus("02");
					updatePayItemInfo.setSeq(payItemInfo.getSeq());
					sampsForUpdate.add(updatePayItemInfo);
				}
			}
			
			//4-3 通知单处理是否全部开票
			if (amtTotal.compareTo(bill.getAmt()) >= 0 ) {
				// The notification is marked as made only when the imported total reaches its
				// amount; 500 against 600 leaves its status as it was.
				BillNotificationInfo forUpdate = new BillNotificationInfo();
				forUpdate.setNotificationNo(bill.getNotificationNo());
				forUpdate.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
				billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);
			}
			//4-4 更新商品明细的已开票状态
			updateSampsInvoiceNo(notificationNo, sampsForUpdate);
			
			logger.info("--导入通知单["+bill.getNotificationNo()+"]发票完成,发票数量="+newInvoices.size());
			
			return resp;
		}
		
		// Any processType other than 1 or 2 ends up here.
		throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "无法识别的处理类型(processType)");
	}

	//清除旧的发票数据
	private void clearOldInvoice(String notificationNo) {
		// Deletes every invoice still recorded for the notification, details first and then the
		// header, and logs how many details each deletion removed.
		List<PayInvoiceInfo> ls = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
		logger.info("--通知单["+notificationNo+"]涉及的需清除旧发票数量=" + ls.size());
		for (PayInvoiceInfo iv : ls) {
			int cnt = payInvoiceDetailMapper.deleteByInvoiceNo(
					iv.getInvoiceCode(), iv.getInvoiceNo(), iv.getInvoiceDate()
				);
			logger.info("--删除旧发票["+iv.getInvoiceNo()+"]数据明细,数量="+cnt);
			payInvoiceInfoMapper.deleteByPrimaryKey(iv.getInvoiceCode(), iv.getInvoiceNo(), iv.getInvoiceDate());
		}
	}
	
	private void updateSampsInvoiceNo(String notificationNo, List<PayItemInfo> sampsForUpdate) {
		// With no matched item lines there is nothing to update.
		if (sampsForUpdate.size() == 0) {
			return;
		}
		//逐条更新商品明细
		for (PayItemInfo item : sampsForUpdate) {
			// The selective update writes only the non-null fields, that is the invoice code,
			// invoice number and status, to the row keyed by seq.
			int cnt = payItemInfoMapper.updateByPrimaryKeySelective(item);
			logger.info("导入发票,更新商品明细,通知单号="+notificationNo+",商品seq="+item.getSeq()+",发票号=" + item.getInvoiceNo() + ",更新数="+cnt);
		}
	}
	
	private void zeroCheck(BigDecimal amt, String errMsg) {
		// Null, zero or negative values fail; compareTo ignores scale, so 0.00 fails and 0.01
		// passes.
		if (amt == null || BigDecimal.ZERO.compareTo(amt) >= 0) {//必须大于0
			throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", errMsg);
		}
	}
}
