/*
 * Builds the flat rows for exporting billing notifications. notifiInvoiceList turns the request
 * into a BillNotificationInfoExt filter and fetches one page of notifications. It then emits one
 * row per invoice of each notification, or a single row without invoice data when the notification
 * has none. getExportInfo fills each row: it copies the notification, overlays the given invoice,
 * and looks up names, enum descriptions, purchase orders, grouped invoice numbers, day counts and
 * amount totals through the mappers and atom services. The paging figures in the response count
 * notifications, not rows, so a page can return more rows than its page size.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportNotificationInvoiceInfoVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiExportNotificationInvoiceListServiceImpl implements BusiExportNotificationInvoiceListService {
	private static final Logger logger = LoggerFactory
            .getLogger(BusiExportNotificationInvoiceListServiceImpl.class);
	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper; // 发票Mapper
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper; // 开票通知单Mapper
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	@Autowired
	private UserInfoService userInfoService;

	/**
	 * Request invoice type meaning "any type"; it is cleared to null so that no type filter is
	 * set.
	 */
	private static final String NON_INVOICE_TYPE = "0";
    @Override
    public BusiExportNotificationInvoiceListRspBO notifiInvoiceList(BusiExportNotificationInvoiceListReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票通知单服务入参:" + reqBO);
        }
        Long companyId = reqBO.getCompanyId();
        if (companyId == null) {
            throw new PfscExtBusinessException("0001", "公司ID错误");
        }
        Long operUnitNo = reqBO.getOperUnitNo(); // 当前选择的运营单位ID ,可为空

        String notificationNo = reqBO.getNotificationNo();

        // Filtering uses the value judgeOperUnitNo returns for this company, not the raw request
        // value.
        operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, companyId, false);

        Long supNo = reqBO.getSupplierNo(); // 供应商单位ID,可为空
        BusiExportNotificationInvoiceListRspBO resp = new BusiExportNotificationInvoiceListRspBO();
        resp.setRows(new ArrayList<BusiExportNotificationInvoiceInfoVO>());
        String invoiceNo = reqBO.getInvoiceNo();
        // 使用发票查询
        if (StringUtils.hasText(invoiceNo)) {
        	List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByInvoiceNo(invoiceNo);
        	if (invoices.size() <= 0) {
        		resp.setTotal(0);
        		resp.setRecordsTotal(0);
        		resp.setPageNo(1);
        		return resp;
        	} else {
        		notificationNo = invoices.get(0).getNotificationNo();
        	}
        }
        String invoiceStatus = reqBO.getInvoiceStatus();
        // An empty status string is treated like null, so it adds no status condition.
        if (invoiceStatus != null && invoiceStatus.length() == 0) {
            invoiceStatus = null;
        }

        String source = reqBO.getSource();
        if (!StringUtils.hasText(source)) {
            source = OrderSource.ELECTRIC_MARKET.getCode();
        }
        // 开票类型
        String invoiceType = reqBO.getInvoiceType();
        if (NON_INVOICE_TYPE.equals(invoiceType)) {
            invoiceType = null;
        }

        BillNotificationInfoExt extInfo = new BillNotificationInfoExt();
        // Matching properties are copied first, and the explicit setters below then override them,
        // so those setters decide the final filter.
        BeanUtils.copyProperties(reqBO, extInfo);
        
        extInfo.setNotificationNo(notificationNo);
        if (StringUtils.hasText(invoiceType)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric type, and that
            // exception is not caught here.
            extInfo.setInvoceType(Integer.valueOf(invoiceType));
        }
        extInfo.setInvoiceStatus(invoiceStatus);
        
        extInfo.setSupplierNo(supNo);
        extInfo.setSource(source);
        extInfo.setOperNo(operUnitNo);
        extInfo.setFromApplyDate(reqBO.getFromDate());
        extInfo.setToApplyDate(reqBO.getToDate());

        extInfo.setSignStartDate(reqBO.getSignStartDate());
        extInfo.setSignEndDate(reqBO.getSignEndDate());
        extInfo.setInvoiceDateStart(reqBO.getInvoiceDateStart());
        extInfo.setInvoiceDateEnd(reqBO.getInvoiceDateEnd());
        
        // The electric-market source, which is also the default when no source is given, always
        // restricts results to the MINMARKET purchase/sale type.
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
        	extInfo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
        }
		
        String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc ";
        String tableName = "d_bill_notification_info";
        // Ordering falls back to apply date and then notification number, both newest first, via
        // the given default string.
        String orderBy = FscStringUtils.obtainOrderBy(reqBO,tableName,defaultOrderBy);
		extInfo.setOrderBy(orderBy);
        
        // The same Page instance is handed to the mapper, and its totals are read back afterwards
        // for the response.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());

        List<NotificationInvoiceVO> list = billNotificationInfoMapper.selectForPageAndFilter(extInfo, page);
        
        if (CollectionUtils.isNotEmpty(list)) {
        	for (NotificationInvoiceVO inf : list) {
        		// 获取发票列表
        		List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(inf.getNotificationNo());
        		if (CollectionUtils.isNotEmpty(invoices)) {
        			for (PayInvoiceInfo payInvoiceInfo : invoices) {
        				// A notification with three invoices yields three rows; each row carries
        				// one invoice's own fields plus the notification-wide data.
        				resp.getRows().add(getExportInfo(inf, payInvoiceInfo));
					}
        		} else {
        			resp.getRows().add(getExportInfo(inf, null));
        		}
        	}
        }
        resp.setTotal(page.getTotalPages());
        resp.setRecordsTotal(page.getTotalCount());
        resp.setPageNo(page.getPageNo());
        return resp;
    }
    /**
	 * @Description: 设置开票通知信息
	 * @Return com.zenronix.pfscext.api.busi.vo.BusiExportNotificationInvoiceInfoVO
	 */
	private BusiExportNotificationInvoiceInfoVO getExportInfo(NotificationInvoiceVO inf, PayInvoiceInfo invoiceInfo) {
		BusiExportNotificationInvoiceInfoVO vo = new BusiExportNotificationInvoiceInfoVO();
		BeanUtils.copyProperties(inf, vo);
		// The sign date shown in the export is the notification's entry date.
		vo.setSignDate(inf.getEntryDate());
		// 设置发票相关信息
		if (null != invoiceInfo) {
			vo.setInvoiceDate(invoiceInfo.getInvoiceDate());
			vo.setImportDate(invoiceInfo.getCreateDate());
			vo.setInvoiceNos(invoiceInfo.getInvoiceNo());
			vo.setInvoiceAmt(invoiceInfo.getAmt());
			vo.setInvoiceNotTaxAmt(invoiceInfo.getNotTaxAmt());
			vo.setInvoiceTaxAmt(invoiceInfo.getTaxAmt());
			InvoiceType vt = InvoiceType.getInstance(invoiceInfo.getInvoiceType());
			if (vt != null) {
				vo.setInvoiceTypeDescr(vt.getDescr()); //发票类型
			}
		}
		if (!StringUtils.isEmpty(inf.getVerifyPersonId())) {
			vo.setReceiver(userInfoService.queryUserNameByUserId(inf.getVerifyPersonId())); //验收人员名称
		}
		// 供应商名称
		String supName = this.organizationInfoService.querySupplierName(inf.getSupplierNo());
		vo.setSupplierName(supName);
		// 开票通知单状态
		NotificationInvoiceStatus nis = NotificationInvoiceStatus.getInstance(vo.getInvoiceStatus());
		if (nis != null) {
			vo.setInvoiceStatusDescr(nis.getDescr());
		}
		// 订单来源
		vo.setSourceDescr(this.enumsService.getDescr(OrderSource.getInstance(vo.getSource())));
		List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<PurchaseOrderDetailInfoRspBO>();//采购单编号
		List<String> purchaseOrderNameList = new LinkedList<String>();//采购单名称
		List<String> invoiceNoList = new LinkedList<String>();//发票号
		PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
		purchaseOrderInfoVO.setNotificationNo(vo.getNotificationNo());
		// Purchase orders are fetched by notification number. Their detail list and name list are
		// filled in the same order, so index i refers to the same order in both.
		List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
		PurchaseOrderDetailInfoRspBO detailRspBO = null;
		for (PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos) {
			detailRspBO = new PurchaseOrderDetailInfoRspBO();
			detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());//采购单编号
			detailRspBO.setInspectionId(purchaseOrder.getInspectionId());//验收单编号
			detailRspBO.setRecvDate(purchaseOrder.getRecvDate());//验收日期
			purchaseOrderDetailList.add(detailRspBO);
			purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
		}

		//处理发票编号，每5个一组
		List<PayInvoiceInfo> allInvoices = payInvoiceInfoMapper.selectByNotifyNo(vo.getNotificationNo());
		StringBuilder sb = new StringBuilder();
		for (PayInvoiceInfo payInvoiceInfo : allInvoices) {
			// A group is flushed once the buffer already holds five numbers. For example, with
			// "a,b,c,d,e," the trailing comma yields no extra split element, giving length 5. On
			// the sixth invoice, "a,b,c,d,e" is stored without its trailing comma, and the buffer
			// restarts with "f,".
			if(!StringUtils.isEmpty(sb.toString()) && sb.toString().split(",").length >= 5){
				invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
				sb.delete(0, sb.length());
				sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
			}else{
				sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
			}
		}
		//基于开票通知单申请日期（提交时间）为起点，发票导入时间为终点，计算天数
		vo.setTicketDays(DatesUtils.obtainDaysBetween(vo.getApplyDate(),vo.getImportDate()));
		//基于发票导入时间为起点，验收时间为终点，计算天数
		vo.setSignDays(DatesUtils.obtainDaysBetween(vo.getImportDate(),vo.getSignDate()));
		// Flushes the last partial group. Seven invoices give "a,b,c,d,e" and "f,g". With no
		// invoices the buffer is empty and the list stays empty.
		if(sb.length() >= 1){
			invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
		}

		PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(inf.getPurchaseSaleType());
		vo.setPurchaseSaleTypeStr(this.enumsService.getDescr(purchaseSaleTypeEnum));
		vo.setPurchaseSaleType(inf.getPurchaseSaleType());
		//查询专业部门
		vo.setProfessionalDepartDescr(this.organizationInfoService.queryOrgName(vo.getProfessionalDepartId()));
		//查询业务部门
		vo.setServiceDepartDescr(this.organizationInfoService.queryServiceDepartName(vo.getServiceDepartId()));
		vo.setPurchaseOrderCodeList(purchaseOrderDetailList);
		vo.setPurchaseOrderNameList(purchaseOrderNameList);
		vo.setInvoiceNoList(invoiceNoList);

		//查询总发票金额
		Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(vo.getNotificationNo());
		if (null != ivStatis) {
			vo.setSumInvoiceAmt(ivStatis.getTotAmt());
		}

		//查询总开票金额
		Statis ordStatis = payItemInfoMapper.orderStatis(vo.getNotificationNo());
		if (null != ordStatis) {
			vo.setNotificationSumAmt(ordStatis.getTotAmt());
			vo.setNotificationSumNotTaxAmt(ordStatis.getTotUntaxAmt());
			vo.setNotificationSumTaxAmt(ordStatis.getTotTaxAmt());
		}
		return vo;
	}
}
