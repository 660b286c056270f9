/*
 * Pages through warehouse entry records filtered by the request and turns each row into a display
 * object. For each row it resolves names through OrganizationInfoService and the source label
 * through EnumsService. It also gathers purchase orders, order names, project names and invoice
 * numbers for the entry's notification number. A global switch from EnumsService, together with
 * the row's source, decides how these linked purchase and invoice records are looked up, or
 * whether they are looked up at all. Each row adds several more lookups to the one paged query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryEntryInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiEntryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoReqBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryEntryInfoService")
public class QueryEntryInfoServiceImpl implements QueryEntryInfoService {

	private final static Logger logger = LoggerFactory.getLogger(QueryEntryInfoServiceImpl.class);

	@Autowired
	private EntryInfoMapper entryInfoMapper;

	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private EnumsService enumsService;
	
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;

	/**
	 * The request source is required. The page object passed to the mapper is read again
	 * afterwards for the total count, total pages and page number placed in the response.
	 */
	@PostMapping(value = "queryListPage")
	public BusiEntryInfoRspBO<EntryInfoBO> queryListPage(@RequestBody QueryEntryInfoReqBO queryEntryInfoReqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("电子超市入库单查询业务服务的实现类入参：" + queryEntryInfoReqBO.toString());
		}
		if (StringUtils.isEmpty(queryEntryInfoReqBO.getSource())) {
			throw new PfscExtBusinessException("18000", "来源不能为空");
		}
		// Newest entry date first, then entry number descending, so rows that share a date still
		// come in a stable order.
		String orderBy = "t.ENTRY_DATE DESC,t.ENTRY_NO DESC";
		BusiEntryInfoRspBO<EntryInfoBO> rspPageBO = new BusiEntryInfoRspBO<>();
		EntryInfoVO entryInfoVO = new EntryInfoVO();
		BeanUtils.copyProperties(queryEntryInfoReqBO,entryInfoVO);
		entryInfoVO.setOprCompanyId(queryEntryInfoReqBO.getCompanyId());
		// The page number and page size come straight from the request.
		Page<Map<String, Object>> page = new Page<>(queryEntryInfoReqBO.getPageNo(), queryEntryInfoReqBO.getPageSize());
		
		String notificationNo = entryInfoVO.getNotificationNo();
		// A comma-separated list such as "N1,N2" becomes ["N1","N2"] for a multi-value filter.
		// Parts are not trimmed, and the list has a fixed size.
		if(StringUtils.isNotBlank(notificationNo)){
			String[] notificationNoArray = notificationNo.split(",");
			List<String> notificationNoList = Arrays.asList(notificationNoArray);
			entryInfoVO.setNotificationNoList(notificationNoList);
		}
		
		List<EntryInfoPO> entryInfoPOs = entryInfoMapper.getListPage(entryInfoVO, page, orderBy);
		List<EntryInfoBO> entryInfoBOs = new ArrayList<EntryInfoBO>();
		for(EntryInfoPO entryInfo:entryInfoPOs){
			EntryInfoBO entryInfoBO = new EntryInfoBO();
			BeanUtils.copyProperties(entryInfo,entryInfoBO);
			entryInfoBO.setCompanyId(entryInfo.getOprCompanyId());
			entryInfoBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(entryInfo.getSource())));
			String purchaseName=organizationInfoService.querySupplierName(entryInfoBO.getPurchaseId());
			// Only status 01 shows as unsummarised. Any other value, null included, shows as
			// summarised.
			if ("01".equals(entryInfo.getStatus())) {
				entryInfoBO.setStatusDesc("未汇总");
			} else {
				entryInfoBO.setStatusDesc("已汇总");
			}
			entryInfoBO.setPurchaseName(purchaseName);
			// These four lists are filled by whichever branch below applies. If no branch fills
			// them, they are still set on the row empty, never null.
			List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<PurchaseOrderDetailInfoRspBO>();
			List<String> purchaseOrderNameList = new LinkedList<String>();
			List<String> purchaseProjectNameList = new LinkedList<String>();
			List<String> invoiceNoList = new LinkedList<String>();
			
			/**
			 * 订单号显示开关
			 */
			if("0".equals(enumsService.queryShowOrderCodeSwitch())){
				// With switch value 0, electric-market rows keep all four lists empty. Every other
				// case looks up orders and invoices by the entry's notification number.
				if(OrderSource.ELECTRIC_MARKET.getCode().equals(entryInfo.getSource())){
					/**
					 * 开关为0且来源是电子超市，不返回采购单号、采购单名称、采购项目名称、发票号
					 */
				}else{
					PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();

					purchaseOrderInfoVO.setNotificationNo(entryInfo.getNotificationNo());
					// Non-market sources find orders through getListByItemNotifNo with a VO
					// carrying the notification number. The electric-market branch at 247 uses
					// selectByNotifNo instead.
					List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
					PurchaseOrderDetailInfoRspBO detailRspBO = null;
					for(PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos){
						detailRspBO = new PurchaseOrderDetailInfoRspBO();
						detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
						detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
						purchaseOrderDetailList.add(detailRspBO);
						purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
						// Each order adds one code-and-inspection detail, one order name and one
						// project account name, so the three lists stay the same length and in the
						// same order.
						purchaseProjectNameList.add(organizationInfoService.queryProjectName(purchaseOrder.getPurchaseProjectId()).getAccountName());
					}
					List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(entryInfo.getNotificationNo());
					// Invoice numbers are packed into comma-joined groups of at most five. For
					// seven invoices A to G: after A to E the buffer holds "A,B,C,D,E," and splits
					// into 5 parts, so F first flushes "A,B,C,D,E". The leftover "F,G," is flushed
					// after the loop as "F,G".
					StringBuilder sb = new StringBuilder();
					for (PayInvoiceInfo payInvoiceInfo : invoices) {
						if (StringUtils.isEmpty(sb.toString())) {
							sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
						} else {
							// split drops the trailing empty string, so the part count equals the
							// number of invoice numbers already in the buffer.
							if (sb.toString().split(",").length >= 5) {
								invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
								sb.delete(0, sb.length());
								sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
							} else {
								sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
							}
						}
					}
					// Flushes the last partial group, dropping its trailing comma. With no
					// invoices the buffer stays empty and nothing is added.
					if (sb.length() >= 1) {
						invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
					}
				}
			}else{
				if(OrderSource.ELECTRIC_MARKET.getCode().equals(entryInfo.getSource())){

					// Electric-market orders are looked up directly by notification number, unlike
					// the VO-based query used for other sources.
					List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(entryInfo.getNotificationNo());
					for(PayPurchaseOrderInfo singleOrder : orders){
						PurchaseOrderDetailInfoRspBO purchaseOrderInfo = new PurchaseOrderDetailInfoRspBO();
						purchaseOrderInfo.setPurchaseOrderCode(singleOrder.getPurchaseOrderCode());
						purchaseOrderInfo.setInspectionId(singleOrder.getInspectionId());
						purchaseOrderDetailList.add(purchaseOrderInfo);
						purchaseOrderNameList.add(singleOrder.getPurchaseOrderName());
						purchaseProjectNameList.add(organizationInfoService.queryProjectName(singleOrder.getPurchaseProjectId()).getAccountName());
					}
					List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(entryInfo.getNotificationNo());
					if (!CollectionUtils.isEmpty(invoices)) {
						PayInvoiceInfo payInvoiceInfo = invoices.get(0);
						if (!StringUtils.isEmpty(payInvoiceInfo.getInvoiceNo())) {
							String[] invoiceNoVal = payInvoiceInfo.getInvoiceNo().split(",");
							StringBuilder sb = new StringBuilder();
							for (String invoiceNo : invoiceNoVal) {
								if (StringUtils.isEmpty(sb.toString())) {
									sb.append(invoiceNo).append(",");
								} else {
									if (sb.toString().split(",").length >= 5) {
										invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
										sb.delete(0, sb.length());
										sb.append(invoiceNo).append(",");
									} else {
										sb.append(invoiceNo).append(",");
									}
								}
							}
							if (sb.length() >= 1) {
								invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
							}
						}
					}

				}else{
					 // Same order and invoice handling as the non-market branch under switch value
					 // 0, so a switch value other than 0 changes only electric-market rows.
					 PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();

					purchaseOrderInfoVO.setNotificationNo(entryInfo.getNotificationNo());
					List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
					PurchaseOrderDetailInfoRspBO detailRspBO = null;
					for(PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos){
						detailRspBO = new PurchaseOrderDetailInfoRspBO();
						detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
						detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
						purchaseOrderDetailList.add(detailRspBO);
						purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
						purchaseProjectNameList.add(organizationInfoService.queryProjectName(purchaseOrder.getPurchaseProjectId()).getAccountName());
					}
					List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(entryInfo.getNotificationNo());
					StringBuilder sb = new StringBuilder();
					for (PayInvoiceInfo payInvoiceInfo : invoices) {
						if (StringUtils.isEmpty(sb.toString())) {
							sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
						} else {
							if (sb.toString().split(",").length >= 5) {
								invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
								sb.delete(0, sb.length());
								sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
							} else {
								sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
							}
						}
					}
					if (sb.length() >= 1) {
						invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
					}
				}
			}



			entryInfoBO.setPurchaseOrderCodeList(purchaseOrderDetailList);
			entryInfoBO.setPurchaseOrderNameList(purchaseOrderNameList);
			entryInfoBO.setPurchaseProjectNameList(purchaseProjectNameList);
			entryInfoBO.setInvoiceNoList(invoiceNoList);
			// The branch company code is turned into an organisation name for display.
			entryInfoBO.setBranchCompanyName(organizationInfoService.queryOrgName(entryInfo.getBranchCompany()));
			entryInfoBOs.add(entryInfoBO);
		}
		rspPageBO.setRows(entryInfoBOs);
		// recordsTotal is the number of matching records across all pages, and total is the number
		// of pages. Both are filled in on the page object by the paged query.
		rspPageBO.setRecordsTotal(page.getTotalCount());
		rspPageBO.setTotal(page.getTotalPages());
		rspPageBO.setPageNo(page.getPageNo());
		return rspPageBO;
	}

}
