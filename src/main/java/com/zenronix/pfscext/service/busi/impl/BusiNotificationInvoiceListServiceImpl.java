/*
 * Serves one POST endpoint that returns a page of invoicing notifications, each enriched for
 * display. In import mode ("importFlag" equal to "1"), only notifications with the requested
 * numbers in HAS_MAKE status are fetched, ordered by sequence. Otherwise a filter is built from
 * the request: a company id is required, an invoice number narrows the search to its
 * notifications, blank or "0" values mean no filter, and for professional companies whose
 * settlement model is "purchaser" results are limited to the current user. Each row is then filled
 * through per-row calls to the invoice, purchase order, organisation, user and enum services. The
 * Page object passed to the mapper is read back afterwards for the totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceAttchVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceInfoVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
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
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询开票通知单
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiNotificationInvoiceListService")
public class BusiNotificationInvoiceListServiceImpl implements BusiNotificationInvoiceListService {
	/**
	 * Used only for a debug-level log of the request.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BusiNotificationInvoiceListServiceImpl.class);

	@Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	@Autowired
	private UserInfoService userInfoService;
	/**
	 * Called only to read the company's extension JSON when the request marks it as a professional
	 * company.
	 */
	@Autowired
	private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

	/**
	 * In non-import mode, a missing company id raises PfscExtBusinessException with code "0001"
	 * instead of returning a response.
	 */
	@PostMapping("notifiInvoiceList")
	@Override
	public BusiNotificationInvoiceListRspBO notifiInvoiceList(@RequestBody BusiNotificationInvoiceListReqBO reqBO) {
		if (logger.isDebugEnabled()){
			logger.debug("查询开票通知单服务入参:"+reqBO);
		}

		BusiNotificationInvoiceListRspBO resp = new BusiNotificationInvoiceListRspBO();
		// Rows start as an empty list so that an early return or an empty page still yields a
		// list, and the loop below appends to it through getRows().
		resp.setRows(new ArrayList<NotificationInvoiceInfoVO>());
		// Filled only when an invoice number is given, with the notification number of every
		// invoice carrying it; otherwise it is passed on empty.
		List<String> notificationNos = new ArrayList<>();
		// The page number, total pages and total count returned at the end are read from this same
		// object after the mapper call.
		Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		List<NotificationInvoiceVO> list = null;
		if("1".equals(reqBO.getImportFlag())){//开票名单导入
			String orderBy = " t3.SEQ asc";

			BillNotificationInfoExt notificationInfoExt = new BillNotificationInfoExt();
			notificationInfoExt.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
			notificationInfoExt.setOrderBy(orderBy);
			notificationInfoExt.setNotificationNos(reqBO.getNotificationNos());

			list = billNotificationInfoMapper.selectNotificationImportInfoForPage(notificationInfoExt, page);
		}else {
			Long companyId = reqBO.getCompanyId();
			if (null == companyId){
				throw new PfscExtBusinessException("0001", "公司ID错误");
			}
			Long operUnitNo = reqBO.getOperUnitNo();//操作单位编码
	        String notificationNo = reqBO.getNotificationNo();
			// The operating unit is resolved against the company id by
			// BusinessUtils.judgeOperUnitNo before it is used as a filter.
			operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, companyId, false);
			Long supNo = reqBO.getSupplierNo();
			String invoiceNo = reqBO.getInvoiceNo();

			if(StringUtils.hasText(invoiceNo)){
				List<PayInvoiceInfo> invoices = payInvoiceInfoMapper
						.selectByInvoiceNo(invoiceNo);
				for (PayInvoiceInfo invoice : invoices) {
					notificationNos.add(invoice.getNotificationNo());
				}
				// If no invoice has the given number, an empty page with total 0 and page 1 is
				// returned without querying notifications.
				if(invoices.size() <= 0){
					resp.setTotal(0);
					resp.setRecordsTotal(0);
					resp.setPageNo(1);
					return resp;
				}
				notificationNo = invoices.get(0).getNotificationNo();
			}
			String invoiceStatus = reqBO.getInvoiceStatus();
			// An empty status means no status filter; a value of only spaces is passed through
			// unchanged.
			if (invoiceStatus != null && invoiceStatus.length() == 0) {
				invoiceStatus = null;
			}
			String source = reqBO.getSource();
			// A blank source defaults to ELECTRIC_MARKET, which further down also restricts
			// results to the MINMARKET purchase/sale type.
			if(!StringUtils.hasText(source)){
				source = OrderSource.ELECTRIC_MARKET.getCode();
			}
			String invoiceType = reqBO.getInvoiceType();
			// Type "0" means every invoice type, so it becomes null and no type filter is set.
			if ("0".equals(invoiceType)){
				invoiceType = null;
			}


			// Stays null unless the company is professional, the lookup succeeds and the
			// settlement model in its extension JSON is "purchaser". In that case it holds the
			// requesting user's id and limits results to that user.
			Long purchaserId = null;
			// 判断是否是专业公司
			if("1".equals(reqBO.getIsProfessionalOrgExt())){
				// 查询当前登录人是否为经办人
				UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
				umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
				UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
				if("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) &&
						null != umcZhEnterpriseOrgDetailAbilityRspBO &&
						null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()){
					String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
					if(null != extJson && !"".equals(extJson)){//扩展字段中取出结算对象判断采购商是否为经办人
						JSONObject json = JSON.parseObject(extJson);
						String settleModel = json.getString("settleModel");
						if("purchaser".equals(settleModel)) { //经办人
							purchaserId = reqBO.getUserId();
						}
					}
				}
			}
			//查询开票通知单列表
			BillNotificationInfoExt extInfo = new BillNotificationInfoExt();

			// Same-named request fields are copied first; the explicit setters that follow
			// override them, including the user id at the end, which replaces any copied value
			// with purchaserId even when that is null.
			BeanUtils.copyProperties(reqBO, extInfo);
			extInfo.setNotificationNos(notificationNos);
			if (StringUtils.hasText(invoiceType)) {
				// A non-numeric type string makes Integer.valueOf throw NumberFormatException and
				// fails the request.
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
			if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
				extInfo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
			}
			String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc ";
			String tableName = "d_bill_notification_info";
			// The ordering comes from the request via FscStringUtils.obtainOrderBy, which is given
			// newest apply date then highest notification number as the default.
			String orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, defaultOrderBy);
			extInfo.setOrderBy(orderBy);
			extInfo.setUserId(purchaserId);
			list = billNotificationInfoMapper.selectForPageAndFilter(extInfo, page);
		}
	    for (NotificationInvoiceVO inf : list) {
	    	NotificationInvoiceInfoVO vo = new NotificationInvoiceInfoVO();
	    	BeanUtils.copyProperties(inf, vo);
	    	// The sign date shown is the notification's entry date; it is later used to compute
	    	// the sign days.
	    	vo.setSignDate(inf.getEntryDate());
	    	
	    	String notificationNo = inf.getNotificationNo();
	    	List<PayInvoiceInfo> invoices = payInvoiceInfoMapper
					.selectByNotifyNo(notificationNo);
			// Stays an empty string when the notification has no invoices.
			vo.setInvoiceNos("");
			if(invoices.size()>0){
				List<InvoiceAttchVO> attchVOSlist= new ArrayList<>();
				StringBuilder ivs = new StringBuilder();
				for (PayInvoiceInfo invoice : invoices) {

					InvoiceAttchVO voattch = new InvoiceAttchVO();
					// Each number gets a leading comma, and the first one is removed afterwards:
					// invoices A and B give ",A,B", then "A,B".
					ivs.append(",").append(invoice.getInvoiceNo());// 多张票

					// These two values are overwritten on every pass, so the last invoice returned
					// sets the invoice date and the import date.
					vo.setInvoiceDate(invoice.getInvoiceDate());//票据日期
					vo.setImportDate(invoice.getCreateDate());//票据导入

					voattch.setInvoiceCode(invoice.getInvoiceCode());//票据代码
					voattch.setInvoiceNo(invoice.getInvoiceNo());//票据号码

					// Null attachment names and URLs become empty strings in the JSON sent to the
					// client.
					voattch.setElectronicInvoiceName(null==invoice.getElectronicInvoiceName()?"":invoice.getElectronicInvoiceName());//电子发票名称
					voattch.setElectronicInvoiceUrl(null==invoice.getElectronicInvoiceUrl()?"":invoice.getElectronicInvoiceUrl());//电子发票路径
					attchVOSlist.add(voattch);
				}
				vo.setInoviceAttch(JSON.toJSONString(attchVOSlist));
				vo.setInvoiceNos(ivs.deleteCharAt(0).toString());
			}
			if(!StringUtils.isEmpty(inf.getVerifyPersonId())){
				vo.setReceiver(userInfoService.queryUserNameByUserId(inf.getVerifyPersonId()));
			}
			// Falls back to the organisation name when no supplier name exists; if both are empty,
			// the name copied from the row is kept.
			String supName = organizationInfoService
					.querySupplierName(inf.getSupplierNo());
			if (StringUtils.isEmpty(supName)) {
				// 客户名称
				String orgName = organizationInfoService.queryOrgName(inf
						.getSupplierNo());
				if (!StringUtils.isEmpty(orgName)) {
					vo.setSupplierName(orgName);
				}
			} else {
				vo.setSupplierName(supName);
			}
			// An unknown type or status code leaves the description unset instead of failing.
			InvoiceType vt = InvoiceType.getInstance(vo.getInvoceType());
			if (vt != null) {
				vo.setInvoiceTypeDescr(vt.getDescr());
			}
			NotificationInvoiceStatus nis = NotificationInvoiceStatus.getInstance(vo.getInvoiceStatus()) ;
			if (nis != null) {
				vo.setInvoiceStatusDescr(nis.getDescr());
			}

			vo.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(vo.getSource())));

			List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<>();
			List<String> purchaseOrderNameList = new LinkedList<>();
			List<String> invoiceNoList = new LinkedList<>();//按照发票号自动分区并展示
			//采购订单名称

			PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
			purchaseOrderInfoVO.setNotificationNo(vo.getNotificationNo());
			List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
			PurchaseOrderDetailInfoRspBO detailRspBO = null;
			//项目
			Long purchaseProjectId = null;
			// After the loop this holds the project of the last purchase order, or null when the
			// notification has none.
			for ( PayPurchaseOrderInfo purchaseOrder:purchaseOrderInfos) {
				purchaseProjectId = purchaseOrder.getPurchaseProjectId();
				detailRspBO = new PurchaseOrderDetailInfoRspBO();
				detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
				detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
				detailRspBO.setRecvDate(purchaseOrder.getRecvDate());

				purchaseOrderDetailList.add(detailRspBO);
				purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
			}
			vo.setPurchaseProjectName(organizationInfoService.queryProjectName(purchaseProjectId).getAccountName());//项目名称
			//组合发票号
			List<PayInvoiceInfo> allInvoices = payInvoiceInfoMapper.selectByNotifyNo(vo.getNotificationNo());
			StringBuilder sb = new StringBuilder();
			// Numbers are grouped five per entry. Before a number is appended, a full buffer is
			// flushed without its trailing comma. With 7 invoices, "1,2,3,4,5" is flushed when the
			// sixth arrives, and "6,7" is added after the loop.
			for (PayInvoiceInfo payInvoiceInfo:allInvoices) {
				if(!StringUtils.isEmpty(sb.toString()) && sb.toString().split(",").length>=5){//每5个发票号一组
					invoiceNoList.add(sb.toString().substring(0, sb.length()-1));
					sb.delete(0,sb.length());
					sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
				}else{
					sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
				}
			}

			//开票天数  收票天数
			vo.setTicketDays(DatesUtils.obtainDaysBetween(vo.getApplyDate(),vo.getImportDate()));
			vo.setSignDays(DatesUtils.obtainDaysBetween(vo.getImportDate(),vo.getSignDate()));
			if(sb.length()>=1){
				invoiceNoList.add(sb.toString().substring(0, sb.length()-1));
			}

			//销售类型
			PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(inf.getPurchaseSaleType());
			vo.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
			vo.setPurchaseSaleType(inf.getPurchaseSaleType());

			//运维部门
			vo.setProfessionalDepartDescr(organizationInfoService.queryOrgName(vo.getProfessionalDepartId()));
			//服务部门
			vo.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(vo.getServiceDepartId()));
			//分公司
			vo.setBranchCompanyName(organizationInfoService.queryOrgName(inf.getBranchCompany()));
			vo.setPurchaseOrderCodeList(purchaseOrderDetailList);//采购订单列表
			vo.setPurchaseOrderNameList(purchaseOrderNameList);//采购订单名称列表
			vo.setInvoiceNoList(invoiceNoList);
			//总金额
			Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(vo.getNotificationNo());
			// With no statistics row, the total invoice amount stays unset.
			if(null != ivStatis){
				vo.setSumInvoiceAmt(ivStatis.getTotAmt());
			}
			resp.getRows().add(vo);
		}
		// Total holds the number of pages and recordsTotal the number of records.
		resp.setTotal(page.getTotalPages());
		resp.setRecordsTotal(page.getTotalCount());
		resp.setPageNo(page.getPageNo());
		return resp;
	}

}
