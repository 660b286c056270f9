/*
 * Exposes an HSF service that, for one billing notification owned by the given supplier, either
 * exports its goods lines as a draft invoice (processType 1) or imports supplier invoices against
 * those lines (processType 2). Both paths first pass the uploaded attachment on, then load the
 * notification and reject it if it is missing, belongs to another supplier or has invoice status
 * "03". Export maps each pay item to an InvoiceDetailVO and derives untaxed amount and tax from
 * the tax rate when the line has no invoice yet. Import validates every detail, matches each pay
 * item to exactly one detail by "itemNo-seq", replaces the notification's stored invoices and sets
 * status "02" on the matched items and, when fully invoiced, on the notification. Every rejection
 * is a PfscExtBusinessException; success returns code "0000".
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscUpdatePayInvoiceInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.api.deal.BusiBillNotificationService;
import com.zenronix.pfscext.api.deal.BusiPayItemService;
import com.zenronix.pfscext.api.deal.FscInvoiceUploadService;
import com.zenronix.pfscext.api.deal.QueryPayInvoiceDetailService;
import com.zenronix.pfscext.api.deal.QueryPayInvoiceService;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoRspBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayItemReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayItemRspBO;
import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderCreateRspBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceDetailBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoExtBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;

/**
 * 发票新增服务.<br>
 * @Filename: FscInvoiceUploadServiceImpl.java
 * 
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscInvoiceUploadService.class)
public class FscInvoiceUploadServiceImpl implements FscInvoiceUploadService {
	
	private static final Logger logger = LoggerFactory.getLogger(FscInvoiceUploadServiceImpl.class);
		
	/**
	 * Each of these fields is an HSF remote service proxy bound to group FSC_GROUP_DEV, version
	 * 1.0.0, so every call through them is a remote call.
	 */
	@HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
	private QueryPayInvoiceService queryPayInvoiceService; 

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QueryPayInvoiceDetailService queryPayInvoiceDetailService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiBillNotificationService busiBillNotificationService;
    
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiPayItemService busiPayItemService;

	@HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
	private FscUpdatePayInvoiceInfoService fscUpdatePayInvoiceInfoService;

    
    /**
     * The attachment upload is called before any check below, so it runs even when the request is
     * then rejected by one of the exceptions.
     */
    @Override
	public FscPayableOrderCreateRspBO dealUpload(FscInvoiceUploadReqBO reqBO) {
    	
    	//保存上传的发票附件
		fscUpdatePayInvoiceInfoService.uploadInvoiceAttch(reqBO);
		
		if(logger.isDebugEnabled()){
			logger.debug("发票数据导入导出入参="+reqBO);
		}
		

		FscPayableOrderCreateRspBO fsc = new FscPayableOrderCreateRspBO();
		
		// Used only as a holder for a fresh BusiProcessInvoiceInOutVO that the export path fills
		// and hands to fsc; resp itself is never returned.
		BusiProcessInvoiceInOutRspBO resp = new BusiProcessInvoiceInOutRspBO();
		
		BusiProcessInvoiceInOutVO data = reqBO.getData();
		if(data==null){
			throw new PfscExtBusinessException("0001", "未发现有效的数据(data)");
		}
		Integer processType = data.getProcessType();
		String notificationNo = data.getNotificationNo();
		Long supplierNo =data.getSupplierNo();
		if(processType==null){
			throw new PfscExtBusinessException("0001", "必须指定处理类型(processType)");
		}
		if(supplierNo==null){
			throw new PfscExtBusinessException("0001", "必须指定供应商ID(supplierNo)");
		}
		// The notification is looked up by notification number alone, through a new VO that
		// carries only that field.
		BusiProcessInvoiceInOutVO busiProcessInvoiceInOutVO = new BusiProcessInvoiceInOutVO();
		busiProcessInvoiceInOutVO.setNotificationNo(notificationNo);
		BillNotificationInfoVO bill = busiBillNotificationService.selectByPrimary(busiProcessInvoiceInOutVO);
		if(bill==null){
			logger.info("发票导入导出处理失败,开票通知单不存在,通知单="+notificationNo);
			throw new PfscExtBusinessException("0001", "开票通知单" + notificationNo + "不存在");
		}
		// A notification owned by another supplier is reported with the same not-found wording as
		// a missing one.
		if (!bill.getSupplierNo().equals(supplierNo)) {
			logger.info("发票导入导出处理失败,开票通知单不属于指定的供应商,通知单="+notificationNo+",supplierNo="+supplierNo);
			throw new PfscExtBusinessException("0001", "开票通知单" + notificationNo + "不存在!!!");
		}
		String invoiceStatus = bill.getInvoiceStatus();
		// Status "03" blocks export and import alike; a null or any other status lets processing
		// continue.
		if (null != invoiceStatus && "03".equals(invoiceStatus)) {
			throw new PfscExtBusinessException("0001", "开票通知单号的发票已收票,不允许再处理");
		}
		resp.setData(new BusiProcessInvoiceInOutVO());
		// Unboxing processType here cannot throw, because a null value was rejected above.
		if(processType==1){
			//导出
			data = resp.getData();
			fsc.setData(data);
			BillNotificationInfoVO vo = new BillNotificationInfoVO();
			// BeanUtils makes a shallow property copy, so the space stripping below alters only
			// the exported VO and not bill.
			BeanUtils.copyProperties(bill, vo);
			data.setNotification(vo);
			Integer invoceType = bill.getInvoceType();
			// Type 1 is described as an ordinary VAT invoice; any other value, null included, is
			// described as a special VAT invoice.
			if(invoceType!=null&&invoceType==1){
				vo.setInvoiceTypeDescr("增值税普通发票");
			}else{
				vo.setInvoiceTypeDescr("增值税专用发票");
			}
			if (StringUtils.hasText(vo.getBankAccNo())) {
				vo.setBankAccNo(vo.getBankAccNo().replaceAll(" ",
						""));
			}
			data.setInvoices(new ArrayList<>());
			BusiPayItemReqBO busiPayItemReqBO = new BusiPayItemReqBO();
			busiPayItemReqBO.setNotificationNo(notificationNo);
			BusiPayItemRspBO busiPayItemRspBO = busiPayItemService.selectListByNotificationNo(busiPayItemReqBO);
			List<PayItemInfoExtBO> payItemExtList = new ArrayList<>();
			if (null != busiPayItemRspBO) {
				payItemExtList = busiPayItemRspBO.getPayItemInfoExtBOs();
			}
			logger.debug("--导出开票通知单["+notificationNo+"]数据,涉及商品明细数量="+payItemExtList.size());
			// Every pay item of the notification goes into this single InvoiceInfoVO, so export
			// always yields exactly one invoice.
			InvoiceInfoVO invoice = new InvoiceInfoVO();
			data.getInvoices().add(invoice);
			invoice.setNotificationNo(notificationNo);
			invoice.setInvoiceDetails(new ArrayList<>());
			for(PayItemInfoExtBO payItemInfoExt:payItemExtList){
				InvoiceDetailVO ivDetail = new InvoiceDetailVO();
				invoice.getInvoiceDetails().add(ivDetail);
				ivDetail.setOrderId(payItemInfoExt.getPurchaseOrderCode());
				ivDetail.setItemNo(payItemInfoExt.getItemNo());
				ivDetail.setItemName(payItemInfoExt.getItemName());
				ivDetail.setSpecOrModel(payItemInfoExt.getSpec());
				ivDetail.setItemUnit(payItemInfoExt.getUnitName());
				ivDetail.setQuantity(payItemInfoExt.getQuantity());
				ivDetail.setPriceIntax(payItemInfoExt.getPurchaseUnitPrice());//含税单价
				// Identify is itemNo joined to seq by a hyphen, e.g. item 7 with seq 12 gives
				// "7-12"; import matches details back to pay items on this exact string.
				ivDetail.setIdentify(payItemInfoExt.getItemNo()+"-"+payItemInfoExt.getSeq());
				ivDetail.setInvoiceNo(payItemInfoExt.getInvoiceNo());
				ivDetail.setInvoiceCode(payItemInfoExt.getInvoiceCode());
				ivDetail.setInvoiceDate(payItemInfoExt.getInvoiceDate());
				ivDetail.setSkuId(payItemInfoExt.getSkuId());
				// A line that still lacks an invoice number or code gets amounts derived from its
				// planned amount and tax rate; otherwise the stored real and invoiced figures are
				// exported.
				if (StringUtils.isEmpty(ivDetail.getInvoiceNo())
						|| StringUtils.isEmpty(ivDetail.getInvoiceCode())) {
					BigDecimal rate = payItemInfoExt.getTaxRate();
					ivDetail.setTaxRate(rate);
					ivDetail.setAmount(payItemInfoExt.getAmount());
					if (rate != null) {
						// Worked example: amount 113.00 at rate 0.13 divides by 1.13 to untaxed
						// 100.00 (2 places, half-up), tax 113.00 − 100.00 = 13.00, and quantity 4
						// gives untaxed unit price 25.00000000.
						rate = rate.add(new BigDecimal("1"));
						BigDecimal untaxAmt = payItemInfoExt.getAmount().divide(rate, 2,
								BigDecimal.ROUND_HALF_UP);
						ivDetail.setUntaxAmt(untaxAmt);
						ivDetail.setTaxAmt(payItemInfoExt.getAmount().subtract(untaxAmt));
						// A zero quantity makes this division throw ArithmeticException; when the
						// rate is null, untaxed amount, tax and untaxed price are all left unset.
						untaxAmt = untaxAmt.divide(payItemInfoExt.getQuantity(), 8, BigDecimal.ROUND_HALF_UP);
						ivDetail.setPriceUntax(untaxAmt);
					}
				} else {
					// Quantity set above from getQuantity is replaced here by the real quantity.
					ivDetail.setQuantity(payItemInfoExt.getRealQuantity());
					ivDetail.setAmount(payItemInfoExt.getRealAmount());
					ivDetail.setTaxRate(payItemInfoExt.getRealTaxrate());
					ivDetail.setUntaxAmt(payItemInfoExt.getUntaxAmt());
					ivDetail.setTaxAmt(payItemInfoExt.getTaxAmt());
					ivDetail.setPriceUntax(payItemInfoExt.getPriceUntax());
				}
				// Non-blank spec, model and figure number are each followed by one backslash, e.g.
				// spec "A" and model "B" give "A\B\", and the last backslash is trimmed to "A\B".
				StringBuilder specModelFigureNo = new StringBuilder();
				if(StringUtils.hasText(payItemInfoExt.getSpec())){
					specModelFigureNo.append(payItemInfoExt.getSpec()).append("\\");
				}
				if(StringUtils.hasText(payItemInfoExt.getModel())){
					specModelFigureNo.append(payItemInfoExt.getModel()).append("\\");
				}
				if(StringUtils.hasText(payItemInfoExt.getFigureNo())){
					specModelFigureNo.append(payItemInfoExt.getFigureNo()).append("\\");
				}
				// With all three blank the builder is empty and specModelFigureNo stays unset.
				if(specModelFigureNo.length()>=1){
					ivDetail.setSpecModelFigureNo(specModelFigureNo.toString().substring(0,specModelFigureNo.length()-1));
				}
			}
		}else if(processType==2){
			//导入
			List<InvoiceInfoVO> invoiceVoLs = data.getInvoices();
			// Import needs at least one invoice; a null or empty list is rejected before any
			// lookup.
			if(invoiceVoLs==null||invoiceVoLs.size()==0){
				throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "未发现发票数据(invoices)");
			}
			logger.debug("---导入发票数据,需导入的发票数量:"+	invoiceVoLs.size());
			
			
		    //查询发票信息
	    	BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO = new BusiPayInvoiceInfoReqBO();
	    	busiPayInvoiceInfoReqBO.setNotificationNo(notificationNo);
	    	List<PayInvoiceInfoBO> oldInvoices = new ArrayList<>();
	    	// Old invoices are read now but deleted only after every check on the new data has
	    	// passed.
	    	BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = queryPayInvoiceService.selectByNotifyNo(busiPayInvoiceInfoReqBO);
	    	if(null != busiPayInvoiceInfoRspBO){
	    		oldInvoices = busiPayInvoiceInfoRspBO.getPayInvoiceInfoBOs();
	    	}
	    	BusiPayItemReqBO busiPayItemReqBO = new BusiPayItemReqBO();
	    	busiPayItemReqBO.setNotificationNo(notificationNo);
	    	// These PayItemInfoBO rows are the reference list every imported detail must be
	    	// matched against.
	    	BusiPayItemRspBO busiPayItemRspBO = busiPayItemService.selectByNotifNo(busiPayItemReqBO);
	    	List<PayItemInfoBO> sampItems = new ArrayList<PayItemInfoBO>();
	    	if(null != busiPayItemRspBO){
	    		sampItems = busiPayItemRspBO.getPayItemInfoBOs();
	    	}
			if(sampItems.size()==0){
				throw new PfscExtBusinessException("0001", "未发现通知单相关的商品明细");
			}
			List<PayInvoiceInfoBO> newInvoices = new ArrayList<PayInvoiceInfoBO>();
			List<PayInvoiceDetailBO> newIvDetails = new ArrayList<PayInvoiceDetailBO>();
			List<PayItemInfoBO> sampsForUpdate = new ArrayList<PayItemInfoBO>();
			// payItemSeqSet records the seq of each matched pay item; invoiceNoSet gathers the
			// invoice numbers of all imported details across all invoices.
			Set<Long>payItemSeqSet = new HashSet<Long>();
			Set<String>invoiceNoSet = new HashSet<String>();
			BigDecimal amtTotal = BigDecimal.ZERO;
			// A separate copy is kept because sampItems is consumed by the matching loop below.
			List<PayItemInfoBO> allSampItems = new ArrayList<PayItemInfoBO>(sampItems);
			for(InvoiceInfoVO ivVo:invoiceVoLs){
				logger.debug("开票明细"+bill.getAddr()+bill.getBankName()+bill.getPhone()+bill.getTaxNo());
				PayInvoiceInfoBO iv = new PayInvoiceInfoBO();
				// Properties with matching names are copied from the request invoice, then the
				// buyer details are filled from the notification.
				BeanUtils.copyProperties(ivVo, iv);
				iv.setInvoiceType(bill.getInvoceType());
				iv.setAddress(bill.getAddr());
				iv.setBankName(bill.getBankName());
				iv.setPhone(bill.getPhone());
				iv.setTaxNo(bill.getTaxNo());
				iv.setBankAcNo(bill.getBankAccNo());
				// Address and bank account from the request replace the notification values set
				// just above.
				iv.setAddress(ivVo.getAddress());//公司地址
				iv.setBankAcNo(ivVo.getBankAcNo());//开户银行账号
				iv.setAmt(ivVo.getAmt());
				iv.setNotTaxAmt(ivVo.getNotTaxAmt());
				// Both statuses start at "01" for each newly imported invoice.
				iv.setInvoiceStatus("01");
				iv.setMailStatus("01");
				List<InvoiceDetailVO> detailVoLs = ivVo.getInvoiceDetails();
				if(detailVoLs==null||detailVoLs.size()==0){
					throw new PfscExtBusinessException("0001", "未发现发票"+iv.getInvoiceNo()+"的明细数据");
				}
				logger.debug("---导入发票数据,发票"+iv.getInvoiceNo()+"的明细数量="+detailVoLs.size()+",总金额="+iv.getAmt());
				BigDecimal amt = BigDecimal.ZERO;
				BigDecimal untaxAmt = BigDecimal.ZERO;
				BigDecimal taxAmt = BigDecimal.ZERO;
				for(InvoiceDetailVO detailVo:detailVoLs){
					PayInvoiceDetailBO ivDetail = new PayInvoiceDetailBO();
					// Details are collected before validation; a later exception discards the
					// batch, since nothing is inserted until all checks pass.
					BeanUtils.copyProperties(detailVo, ivDetail);
					newIvDetails.add(ivDetail);
					// Each of the five figures must be non-null and strictly greater than zero; a
					// zero value is rejected.
					if(ivDetail.getAmount()==null||BigDecimal.ZERO.compareTo(ivDetail.getAmount())>=0){
						throw new PfscExtBusinessException("0001", ivDetail.getItemName()+"的金额不正确(必须大于0)");
					}
					if(ivDetail.getUntaxAmt()==null||BigDecimal.ZERO.compareTo(ivDetail.getUntaxAmt())>=0){
						throw new PfscExtBusinessException("0001", ivDetail.getItemName()+"的不含税金额不正确(必须大于0)");
					}
					if(ivDetail.getTaxAmt()==null||BigDecimal.ZERO.compareTo(ivDetail.getTaxAmt())>=0){
						throw new PfscExtBusinessException("0001", ivDetail.getItemName()+"的税额不正确(必须大于0)");
					}
					if(ivDetail.getPriceUntax()==null||BigDecimal.ZERO.compareTo(ivDetail.getPriceUntax())>=0){
						throw new PfscExtBusinessException("0001", ivDetail.getItemName()+"的不含税单价金额不正确(必须大于0)");
					}
					if(ivDetail.getTaxRate()==null||BigDecimal.ZERO.compareTo(ivDetail.getTaxRate())>=0){
						throw new PfscExtBusinessException("0001", ivDetail.getItemName()+"的税率不正确(必须大于0)");
					}
					// compareTo ignores scale, so 113.00 equals 113.0; a detail fails only when
					// untaxed plus tax differs in value from the amount.
					if(ivDetail.getAmount().compareTo(ivDetail.getUntaxAmt().add(ivDetail.getTaxAmt()))!=0){
						logger.error("发票明细金额(不含税)、税额之和与价税合计不相等,通知单号="+bill.getNotificationNo());
						throw new PfscExtBusinessException("0001", "发票明细金额(不含税)、税额之和与价税合计不相等");
					}
					amt = amt.add(ivDetail.getAmount());
					untaxAmt = untaxAmt.add(ivDetail.getUntaxAmt());
					taxAmt = taxAmt.add(ivDetail.getTaxAmt());
					//发票明细与原始商品明细对账,必须对账成功
					String ordId = detailVo.getOrderId();
					String identify = detailVo.getIdentify();
					PayItemInfoBO matchSamp = null;
					// A matched pay item is removed from sampItems, so it can match at most one
					// detail; a second detail with the same identify finds nothing and is
					// rejected.
					for(Iterator<PayItemInfoBO> it = sampItems.iterator();it.hasNext();){
						PayItemInfoBO samp = it.next();
						String sampIdentify = samp.getItemNo()+"-"+samp.getSeq();
						if(sampIdentify.equals(identify)){
							matchSamp = samp;
							payItemSeqSet.add(matchSamp.getSeq());
							it.remove();
							break;
						}
					}
					if(matchSamp==null){
						logger.error("--导入发票数据失败,无法找到发票明细对应的商品明细,通知单号="+bill.getNotificationNo()+" 商品="+detailVo.getItemName()+",订单号="+ ordId+",识别="+identify);
						throw new PfscExtBusinessException("0001", 
								"无法找到原始商品明细,单号及行号不匹配,商品="+ detailVo.getItemName()+",订单号="+ ordId+",行号="+identify);
					}
					// Each detail amount must equal the matched pay item's amount in value.
					if(matchSamp.getAmount().compareTo(ivDetail.getAmount()) != 0){
						throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "商品的开票明细金额与商品金额不一致，商品行号-商品ID："+matchSamp.getItemNo()+"-"+matchSamp.getSeq());
					}
					// These fields are always taken from the matched pay item, overriding any
					// values the request supplied.
					ivDetail.setSkuId(matchSamp.getSkuId());
					ivDetail.setItemNo(matchSamp.getItemNo());
					ivDetail.setOrderCode(matchSamp.getPurchaseOrderCode());
					ivDetail.setOrderId(matchSamp.getOrderId());
					ivDetail.setInspectionId(matchSamp.getInspectionId());
					invoiceNoSet.add(ivDetail.getInvoiceNo());
				}
				if(amt.compareTo(untaxAmt.add(taxAmt))!=0){
					logger.error("金额(不含税)、税额之和与价税合计不相等,通知单号="+bill.getNotificationNo());
					throw new PfscExtBusinessException("0001", "金额(不含税)、税额之和与价税合计不相等");
				}
				// The invoice header totals come from the detail sums, replacing the amt and
				// notTaxAmt values supplied in the request.
				iv.setAmt(amt);//以发票明细的金额数据来记录发票的价税合计
				iv.setNotTaxAmt(untaxAmt);//以发票明细的不含税金额数据来记录发票的不含税总额
				iv.setTaxAmt(taxAmt);//以发票明细的税额数据来记录发票的税额
				newInvoices.add(iv);
				amtTotal = amtTotal.add(amt);

				if(amt.compareTo(iv.getAmt())!=0){
					throw new PfscExtBusinessException("0001", "发票["+iv.getInvoiceNo()+"]总金额"+iv.getAmt()+"与明细合计金额"+amt+"不匹配,金额请填写保留2位小数后的值");
				}
				if(untaxAmt.compareTo(iv.getNotTaxAmt())!=0){
					throw new PfscExtBusinessException("0001", "发票["+iv.getInvoiceNo()+"]不含税总金额"+iv.getNotTaxAmt()+"与明细合计金额"+untaxAmt+"不匹配,金额请填写保留2位小数后的值");
				}
				if(taxAmt.compareTo(iv.getTaxAmt())!=0){
					throw new PfscExtBusinessException("0001", "发票["+iv.getInvoiceNo()+"]总税额"+iv.getTaxAmt()+"与明细合计金额"+taxAmt+"不匹配,金额请填写保留2位小数后的值");
				}
			}
			// Items still left here had no matching detail, so the notification is not fully
			// covered and the import stops before any delete or insert.
			if(sampItems.size()>0){
				logger.error("--导入发票数据失败,发票明细与原始商品不一致,发票明细少"+sampItems.size()+"笔,通知单号="+bill.getNotificationNo());
				throw new PfscExtBusinessException("0001", 
						"通知单涉及的开票商品明细资料不匹配,缺少"+sampItems.size()+"笔明细");
			}
	    	// These deletes run only after the validation above has passed. clearOldInvoice repeats
	    	// the same delete.
	    	for(PayInvoiceInfoBO oldInvoice : oldInvoices){
	    		QueryPayInvoiceDetailReqBO queryPayInvoiceDetailReqBO = new QueryPayInvoiceDetailReqBO();
	    		queryPayInvoiceDetailReqBO.setPayInvoiceInfoBO(oldInvoice);
	    		//清除之前通知单关联的旧发票、发票明细,以新替老
	    		queryPayInvoiceDetailService.deleteByInvoiceNo(queryPayInvoiceDetailReqBO);
	    		BusiPayInvoiceInfoReqBO payInvoiceInfoReqBO = new BusiPayInvoiceInfoReqBO();
	    		payInvoiceInfoReqBO.setPayInvoiceInfoBO(oldInvoice);
	    		//清除之前通知单关联的旧发票、发票明细,以新替老
	    		queryPayInvoiceService.deleteByPrimaryKey(payInvoiceInfoReqBO);
			}
			//当前通知单原关联的发票、发票明细清空掉
			clearOldInvoice(bill.getNotificationNo());
			// Details are inserted first, then invoice headers; the lookup in the loop below reads
			// these inserted details.
			QueryPayInvoiceDetailReqBO addreqBO = new QueryPayInvoiceDetailReqBO();
			addreqBO.setNewIvDetails(newIvDetails);
			queryPayInvoiceDetailService.insertByBatch(addreqBO);
			BusiPayInvoiceInfoReqBO newInvoicesBO = new BusiPayInvoiceInfoReqBO();
			newInvoicesBO.setNewIvDetails(newInvoices);
			queryPayInvoiceService.batchInsert(newInvoicesBO);
			
			// Only pay items that were matched by seq get an update record.
			for(PayItemInfoBO payItemInfo : allSampItems){
				if(payItemSeqSet.contains(payItemInfo.getSeq())){
					payItemInfo.getItemNo();
					payItemInfo.getInspectionId();
					BigDecimal payItemAmount = payItemInfo.getAmount();
					if(payItemSeqSet.contains(payItemInfo.getSeq())){
					}else{
						logger.error("--导入发票数据失败,发票明细与原始商品不一致,发票明细缺失商品行为"+payItemInfo.getSeq()+"-"+payItemInfo.getItemNo()+"的明细,通知单号="+bill.getNotificationNo());
						throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", 
								"通知单涉及的开票商品明细资料不匹配,缺少商品行为"+payItemInfo.getSeq()+"-"+payItemInfo.getItemNo()+"的明细");
					}
					// The invoice number set attached here holds numbers from every imported
					// invoice, not only those of this item.
					payItemInfo.setInvoiceNoSet(invoiceNoSet);
					QueryPayInvoiceDetailReqBO payItemInfoBO = new QueryPayInvoiceDetailReqBO();
					payItemInfoBO.setPayItemInfo(payItemInfo);
					// Reads back the stored detail for this item, so it must run after
					// insertByBatch above; its amount is checked again against the pay item
					// amount.
					QueryPayInvoiceDetailRspBO payDetailsInfo = queryPayInvoiceDetailService.selectBySomeConditions(payItemInfoBO);
					logger.debug("发票明细金额为:"+payDetailsInfo.getPayInvoiceDetailBO().getAmount()+",商品金额为:"+payItemAmount+", 商品明细主键为："+payItemInfo.getSeq());
					if(payItemAmount.compareTo(payDetailsInfo.getPayInvoiceDetailBO().getAmount()) != 0){   //不相等时,认为不合法
						String payItemInfoIdentify = payItemInfo.getItemNo()+"-"+payItemInfo.getSeq();//商品行号-商品ID
						logger.error("--商品的开票明细金额与商品金额不一致，商品行号-商品ID："+payItemInfoIdentify+",通知单号="+bill.getNotificationNo());
						throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "商品的开票明细金额与商品金额不一致，商品行号-商品ID："+payItemInfoIdentify);
					}
					//更新商品明细的发票号
					PayItemInfoBO updatePayItemInfo = new PayItemInfoBO();
					updatePayItemInfo.setInvoiceCode(payDetailsInfo.getPayInvoiceDetailBO().getInvoiceCode());
					updatePayItemInfo.setInvoiceNo(payDetailsInfo.getPayInvoiceDetailBO().getInvoiceNo());
					updatePayItemInfo.setItemStatus("02");
					updatePayItemInfo.setSeq(payItemInfo.getSeq());
					sampsForUpdate.add(updatePayItemInfo);
				}
			}
			// Example: notification amount 500 with invoices of 300 and 200 gives 500 ≥ 500, so
			// its status becomes "02"; a single invoice of 300 leaves the status unchanged.
			if (amtTotal.compareTo(bill.getAmt()) >= 0) {
				BillNotificationInfoVO forUpdate = new BillNotificationInfoVO();
				forUpdate.setNotificationNo(bill.getNotificationNo());
				forUpdate.setInvoiceStatus("02");
				busiBillNotificationService.updateByPrimaryKeySelective(forUpdate);
			}
			// Item updates run last, after the invoices are stored and the notification status is
			// decided.
			updateSampsInvoiceNo(notificationNo, sampsForUpdate);
			logger.info("--导入通知单["+bill.getNotificationNo()+"]发票完成,发票数量="+newInvoices.size());
		}else{
			throw new PfscExtBusinessException("0001", "无法识别的处理类型(processType)");
		}

		// Export returns the filled data with this code; import returns only code and description,
		// with no data set.
		fsc.setRespCode("0000");
		fsc.setRespDesc("成功");

		return fsc;
	}

	/**
	 * Looks up the notification's current invoices and, for each one, deletes its details before
	 * the invoice record itself.
	 */
	private void clearOldInvoice(String notificationNo) {

        BusiPayInvoiceInfoReqBO reqBO = new BusiPayInvoiceInfoReqBO();
    	reqBO.setNotificationNo(notificationNo);
    	List<PayInvoiceInfoBO> ls = new ArrayList<PayInvoiceInfoBO>();
    	BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = queryPayInvoiceService.selectByNotifyNo(reqBO);
    	if(null != busiPayInvoiceInfoRspBO){
    		ls = busiPayInvoiceInfoRspBO.getPayInvoiceInfoBOs();
    	}
		logger.info("--通知单["+notificationNo+"]涉及的需清除旧发票数量="+ls.size());
        for(PayInvoiceInfoBO iv:ls){
    		QueryPayInvoiceDetailReqBO ivs = new QueryPayInvoiceDetailReqBO();
    		ivs.setPayInvoiceInfoBO(iv);
    		queryPayInvoiceDetailService.deleteByInvoiceNo(ivs);
    		BusiPayInvoiceInfoReqBO payInvoiceInfoReq = new BusiPayInvoiceInfoReqBO();
    		payInvoiceInfoReq.setPayInvoiceInfoBO(iv);
    		queryPayInvoiceService.deleteByPrimaryKey(payInvoiceInfoReq);
        }
	}

	
	/**
	 * An empty list returns at once with no remote call; otherwise each item is updated by its own
	 * call and the response is logged.
	 */
	private void updateSampsInvoiceNo(String notificationNo, List<PayItemInfoBO> sampsForUpdate) {
		if(sampsForUpdate.size()==0){
			return;
		}
		for(PayItemInfoBO item:sampsForUpdate){
			BusiPayInvoiceInfoReqBO itemBO = new BusiPayInvoiceInfoReqBO();
			itemBO.setPayItemInfoBO(item);
			BusiPayInvoiceInfoRspBO cnt = queryPayInvoiceService.updateByPrimaryKeySelective(itemBO);
			logger.info("导入发票,更新商品明细,通知单号="+notificationNo+",商品seq="+item.getSeq()+",发票号="+item.getInvoiceNo()+",更新数="+cnt);
		}
	}
	

}
