/*
 * Serves a paged query of inbound entry records: it rejects a request without a source, copies the
 * request into an EntryInfoVO filter, splits any comma-separated notification numbers into a list,
 * and runs the paged mapper query sorted newest entry date and entry number first. Each returned
 * record is copied into an EntryInfoBO and enriched through several lookups per row: source
 * description, supplier name, status text, branch company name and, unless the display switch
 * hides them, linked purchase orders, their project names and invoice numbers grouped five per
 * string. Paging totals are read from the same Page object after the query.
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

public class QueryEntryInfoServiceImpl implements QueryEntryInfoService {

	private static final Logger logger = LoggerFactory.getLogger(QueryEntryInfoServiceImpl.class);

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
     * Throws PfscExtBusinessException with code 18000 when source is null or empty; otherwise
     * returns one BO per mapper row, and an empty row list when nothing matches.
     */
    @Override
    public BusiEntryInfoRspBO<EntryInfoBO> queryListPage(QueryEntryInfoReqBO queryEntryInfoReqBO) {
    	if (logger.isDebugEnabled()) {
			logger.debug("电子超市入库单查询业务服务的实现类入参："+ queryEntryInfoReqBO.toString());
		}
        //验证来源是否为空
        if(StringUtils.isEmpty(queryEntryInfoReqBO.getSource())){
            throw new PfscExtBusinessException("18000","来源不能为空");
        }
        //组装排序参数
        String orderBy = "t.ENTRY_DATE DESC,t.ENTRY_NO DESC";
        //定义响应对象
        BusiEntryInfoRspBO<EntryInfoBO> rspPageBO = new BusiEntryInfoRspBO<>();
        //将入参转移至查询条件对象
        EntryInfoVO entryInfoVO = new EntryInfoVO();
        BeanUtils.copyProperties(queryEntryInfoReqBO, entryInfoVO);
        //入参的单位id为当前操作单位
        entryInfoVO.setOprCompanyId(queryEntryInfoReqBO.getCompanyId());
        //创建分页查询对象
        Page<Map<String, Object>> page = new Page<>(queryEntryInfoReqBO.getPageNo(),
                queryEntryInfoReqBO.getPageSize());
        // The notification number filter may hold several values separated by commas, so "N1,N2"
        // becomes the list [N1, N2]; a blank value leaves the list unset.
        String notificationNo = entryInfoVO.getNotificationNo();
        if(StringUtils.isNotBlank(notificationNo)){
            String[] notificationNoarray = notificationNo.split(",");
            List<String> notificationNoList = Arrays.asList(notificationNoarray);
            entryInfoVO.setNotificationNoList(notificationNoList);
        }
        //调用查询方法
        List<EntryInfoPO> entryInfoPOs = entryInfoMapper.getListPage(entryInfoVO, page, orderBy);
        //定义响应对象
        List<EntryInfoBO> entryInfoBOs = new ArrayList<>();
        //遍历查询值
        for (EntryInfoPO entryInfo : entryInfoPOs) {
            EntryInfoBO entryInfoBO = new EntryInfoBO();
            BeanUtils.copyProperties(entryInfo, entryInfoBO);
			// The response exposes the operating company as companyId, the reverse of the request
			// mapping where companyId was copied into oprCompanyId.
			entryInfoBO.setCompanyId(entryInfo.getOprCompanyId());
            entryInfoBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(entryInfo.getSource())));
            String purchaseName = organizationInfoService.querySupplierName(entryInfoBO.getPurchaseId());
            // Only status "01" reads as not yet summarized; any other value, including null, is
            // shown as summarized.
            if("01".equals(entryInfo.getStatus())){
            	entryInfoBO.setStatusDesc("未汇总");
			}else {
				entryInfoBO.setStatusDesc("已汇总");
    		}
            entryInfoBO.setPurchaseName(purchaseName);
            List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<>();
			List<String> purchaseOrderNameList = new LinkedList<>();
			List<String> purchaseProjectNameList = new LinkedList<>();
			List<String> invoiceNoList = new LinkedList<>();
			// Order and invoice details are gathered unless the switch returns "0" and the record
			// comes from the electric market; for example switch "0" with a non-market source
			// still fills the lists, while switch "0" with a market source leaves all four lists
			// empty.
			if (!"0".equals(enumsService.queryShowOrderCodeSwitch()) || !OrderSource.ELECTRIC_MARKET.getCode().equals(entryInfo.getSource())) {
				if(OrderSource.ELECTRIC_MARKET.getCode().equals(entryInfo.getSource())){
					// Market-sourced records find orders by notification number, and each order
					// adds one code and inspection entry, one order name and one project name, so
					// these three lists stay index-aligned.
					List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(entryInfo.getNotificationNo());
					for(PayPurchaseOrderInfo singleOrder:orders){
						PurchaseOrderDetailInfoRspBO purchaseOrderInfo = new PurchaseOrderDetailInfoRspBO();
						purchaseOrderInfo.setPurchaseOrderCode(singleOrder.getPurchaseOrderCode());
						purchaseOrderInfo.setInspectionId(singleOrder.getInspectionId());
						purchaseOrderDetailList.add(purchaseOrderInfo);
						purchaseOrderNameList.add(singleOrder.getPurchaseOrderName());
						purchaseProjectNameList.add(organizationInfoService.queryProjectName(singleOrder.getPurchaseProjectId()).getAccountName());
					}
					List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(entryInfo.getNotificationNo());
					if(!CollectionUtils.isEmpty(invoices)) {
						// Only the first invoice record is read here, and its invoiceNo field
						// itself holds comma-separated numbers.
						PayInvoiceInfo payInvoiceInfo = invoices.get(0);
						if(!StringUtils.isEmpty(payInvoiceInfo.getInvoiceNo())) {
							String[] invoiceNoVal = payInvoiceInfo.getInvoiceNo().split(",");
							StringBuilder sb = new StringBuilder();
							for (String invoiceNo : invoiceNoVal) {
								// Numbers are regrouped into strings of at most five. The buffer
								// keeps a trailing comma, which split ignores, so "A,B,C,D,E,"
								// counts 5 and is flushed before F is added; "A,B,C,D,E,F,G" ends
								// as ["A,B,C,D,E", "F,G"].
								if (!StringUtils.isEmpty(sb.toString()) && sb.toString().split(",").length >= 5) {
									// The substring drops the trailing comma before the group is
									// stored, and the buffer is then restarted with the current
									// number.
									invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
									sb.delete(0, sb.length());
									sb.append(invoiceNo).append(",");
								} else {
									sb.append(invoiceNo).append(",");
								}
							}
							// The length check skips the final flush when nothing was appended,
							// for example when invoiceNo holds only commas and splits into no
							// elements.
							if (sb.length() >= 1) {
								invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
							}
						}
					}
				}else {
					// Other sources look orders up through a VO filter holding only the
					// notification number, building the same three aligned lists.
					PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
					purchaseOrderInfoVO.setNotificationNo(entryInfo.getNotificationNo());
					List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
					PurchaseOrderDetailInfoRspBO detailRspBO = null;
					
					for (PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos) {
						detailRspBO = new PurchaseOrderDetailInfoRspBO();
						detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
						detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
						purchaseOrderDetailList.add(detailRspBO);
						purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
						purchaseProjectNameList
								.add(organizationInfoService.queryProjectName(purchaseOrder.getPurchaseProjectId()).getAccountName());
					}
					List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(entryInfo.getNotificationNo());
					StringBuilder sb = new StringBuilder();
					for (PayInvoiceInfo payInvoiceInfo : invoices) {
						// Here each invoice record supplies one number, and the same
						// five-per-string grouping runs across all records.
						if (!StringUtils.isEmpty(sb.toString()) && sb.toString().split(",").length >= 5) {
							invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
							sb.delete(0, sb.length());
							sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
						} else {
							sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
						}
					}
					if (sb.length() >= 1) {
						invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
					}
				}
			}
			// Non-null lists are always passed, empty when the switch branch was skipped or no
			// orders or invoices were found.
			entryInfoBO.setPurchaseOrderCodeList(purchaseOrderDetailList);
			entryInfoBO.setPurchaseOrderNameList(purchaseOrderNameList);
			entryInfoBO.setPurchaseProjectNameList(purchaseProjectNameList);
			entryInfoBO.setInvoiceNoList(invoiceNoList);

            entryInfoBO.setBranchCompanyName(organizationInfoService.queryOrgName(entryInfo.getBranchCompany()));
			entryInfoBOs.add(entryInfoBO);
        }
        //设置响应对应属性
        rspPageBO.setRows(entryInfoBOs);
        // Totals come from the Page object handed to getListPage, so these reads must follow that
        // call.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
