/*
 * Returns one page of invoice-application records with display fields filled in. It checks the
 * request and copies it into a BillApplyInfoVO filter. It can turn a user-name filter into user
 * ids through the member services, scoped to the caller's root organisation. It then widens the
 * end date to the end of that day, maps invoice type "2" to "0", and picks one of two mapper
 * queries. Each record becomes a response row with the purchase project name, comma-joined invoice
 * numbers and dates, status and source descriptions, and the user's name. Paging totals come from
 * the Page object that the mapper query fills.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;
import com.zenronix.pfscext.api.zm.QueryZmBillApplyInfoService;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityRspBO;
import com.zenronix.umc.ability.user.UmcQryMemByManagementAbilityService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class QueryZmBillApplyInfoServiceImpl implements QueryZmBillApplyInfoService {

	private static final Logger logger = LoggerFactory.getLogger(QueryZmBillApplyInfoServiceImpl.class);

	@Autowired
	private EnumsService enumsService;

	@Autowired
	private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private UserInfoService userInfoService;

	@Autowired
	private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;

	@Autowired
	private UmcQryMemByManagementAbilityService umcQryMemByManagementAbilityService;


	@Override
	public BusiQueryBillApplyInfoRspBO query(BusiQueryBillApplyInfoReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询开票申请服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
		}
		//检验入参
		if (reqBO == null) {
			throw new PfscExtBusinessException("18000", "入参不能为空");
		}
		// isOperUnit is required. "0" also requires purchaseProjectId, and "1" adds companyId as
		// the operUnitNo filter further down. Any other non-blank value passes with neither rule
		// applied.
		if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
			throw new PfscExtBusinessException("18000", "是否专业公司用户【isOperUnit】不能为空");
		}
		if ("0".equals(reqBO.getIsOperUnit())) {
			if (reqBO.getPurchaseProjectId() == null) {
				throw new PfscExtBusinessException("18000", "采购单位不能为空");
			}
		}
		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		// Every filter value the request shares by property name moves into the query VO here.
		// That is why the adjustments below must come after this copy.
		BeanUtils.copyProperties(reqBO, billApplyInfoVO);
		//只查询退票单号为空的记录
		billApplyInfoVO.setReturnBillNoIsNull("1");

		UmcMemDetailQueryAbilityReqBO umcMemDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
		umcMemDetailQueryAbilityReqBO.setUserIdWeb(reqBO.getUserId());
		// The caller's member details supply the rootOrgId that scopes the name search. When this
		// response is null, the user-name filter is skipped entirely and no user-id restriction is
		// added.
		UmcMemDetailQueryAbilityRspBO umcMemDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(umcMemDetailQueryAbilityReqBO);
		if (umcMemDetailQueryAbilityRspBO != null) {
			/**
			 * 查询用户(调用会员中心接口)
			 */
			try {
				if(reqBO.getUserNameLike()!=null&&StringUtils.hasText(reqBO.getUserNameLike())){
					List<Long> userIdList = new ArrayList<>();
					UmcQryMemByManagementAbilityReqBO umcQryMemByManagementAbilityReqBO = new UmcQryMemByManagementAbilityReqBO();
					umcQryMemByManagementAbilityReqBO.setMemName2(reqBO.getUserNameLike());
					umcQryMemByManagementAbilityReqBO.setOrgIdWeb(umcMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO().getRootOrgId());
					umcQryMemByManagementAbilityReqBO.setQueryType("02");
					logger.debug("调用会员中心服务查询用户ID列表入参：" + JSON.toJSONString(umcQryMemByManagementAbilityReqBO));
					UmcQryMemByManagementAbilityRspBO umcQryMemByManagementAbilityRspBO = umcQryMemByManagementAbilityService.qryMem(umcQryMemByManagementAbilityReqBO);
					logger.debug("调用会员中心服务查询用户ID列表返回出参：" + JSON.toJSONString(umcQryMemByManagementAbilityRspBO));
					if(umcQryMemByManagementAbilityRspBO!=null&&umcQryMemByManagementAbilityRspBO!=null&&!CollectionUtils.isEmpty(umcQryMemByManagementAbilityRspBO.getRows())){
						for(UmcMemDetailInfoAbilityBO umcMemDetailInfoAbilityBO:umcQryMemByManagementAbilityRspBO.getRows()){
							userIdList.add(umcMemDetailInfoAbilityBO.getUserId());
						}
					}
					// When no member matches the name, -1 is added so the list passed to the query
					// is never empty.
					if(userIdList.isEmpty()){
						userIdList.add(-1L);
					}
					billApplyInfoVO.setUserIdList(userIdList);
				}
			} catch (Exception e) {
				logger.error(e.getMessage());
				throw new PfscExtBusinessException("18000", "调用会员中心【UmcQryMemByManagementAbilityService】接口查询用户信息失败");
			}
		}
		if ("1".equals(reqBO.getIsOperUnit())) {
			//是专业公司用户，以专业公司编号为查询条件
			billApplyInfoVO.setOperUnitNo(reqBO.getCompanyId());
		}
		if(billApplyInfoVO.getApplyDateEnd()!=null){
			//申请结束时间需要加23:59:59，保证能查到当天的数据
			try {
				// The end date is formatted to its day and re-parsed with 23:59:59, both in the
				// JVM default time zone. For example, a 10:15 end time becomes 23:59:59 of the
				// same day.
				String applyDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(billApplyInfoVO.getApplyDateEnd())+" 23:59:59";
				billApplyInfoVO.setApplyDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(applyDateEndString));
			} catch (ParseException e) {
				throw new PfscExtBusinessException("18000", "格式化日期出错");
			}
		}

		//发票类型为"2"时按"0"查询
		if(reqBO.getInvoiceType()!=null && reqBO.getInvoiceType().equals("2")){
			billApplyInfoVO.setInvoiceType("0");
			// The caller's request object is changed as well, so after this method returns it
			// holds "0" instead of "2".
			reqBO.setInvoiceType("0");
		}
		//按照申请编号倒序
		billApplyInfoVO.setOrderBy("t.APPLY_NO DESC");

		// The mapper fills this page's total count and page count during the query. Those values
		// are read only after the query runs, when the response is built.
		Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
		List<BillApplyInfo> billApplyInfoList = null;
		// The second mapper query is used as soon as any invoice-number bound or invoice-date
		// bound is present. Otherwise the plain paged list query runs.
		if(StringUtils.isEmpty(reqBO.getInvoiceNoStart())&&
				StringUtils.isEmpty(reqBO.getInvoiceNoEnd())&&
				reqBO.getInvoiceDateStart()==null&&
				reqBO.getInvoiceDateEnd()==null){
			billApplyInfoList = billApplyInfoMapper.getListPage(billApplyInfoVO, page);
		}else{
			billApplyInfoList = billApplyInfoMapper.getListPageForQryBillApply(billApplyInfoVO, page);
		}
		List<BusiQueryBillApplyInfoDetailRspBO> rows = new ArrayList<>();
		for (BillApplyInfo billApplyInfo : billApplyInfoList) {
			BusiQueryBillApplyInfoDetailRspBO row = new BusiQueryBillApplyInfoDetailRspBO();
			BeanUtils.copyProperties(billApplyInfo, row);
			try {
				//查询采购单位名称
				ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(billApplyInfo.getPurchaseProjectId());
				if (projectInfoBO != null) {
					row.setPurchaseProjectName(projectInfoBO.getAccountName());
				}
			} catch (Exception e) {
				throw new PfscExtBusinessException("18000", "调用会员中心接口异常");
			}
			//关联出申请编号下所有的发票号码，多个之间逗号间隔
			String invoiceNos = "";
			//发票日期，多个之间逗号间隔
			String invoiceDates = "";
			SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
			saleInvoiceInfoVO.setApplyNo(billApplyInfo.getApplyNo());
			// These are all the sale invoices recorded under this application number.
			List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
				if (saleInvoiceInfoList != null && !saleInvoiceInfoList.isEmpty()) {
					for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {

					//发票作废时，发票号码加上“作废”标记
					if(SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(saleInvoiceInfo.getInvoiceStatus())){
						// A cancelled invoice is shown wrapped in parentheses with a 作废 marker, so
						// cancelled numbers stay in the list but are flagged.
						invoiceNos += "(" + saleInvoiceInfo.getInvoiceNo() + "作废),";
					}else{
						invoiceNos += saleInvoiceInfo.getInvoiceNo() + ",";
					}
						// One date is appended per invoice, so positions in invoiceDates line up
						// with positions in invoiceNos.
						invoiceDates += new SimpleDateFormat("yyyy-MM-dd").format(saleInvoiceInfo.getInvoiceDate()) + ",";
				}
				// This step only runs when there was at least one invoice, so each string ends
				// with a comma to drop. For example, invoices A (cancelled) then B give "(A作废),B".
				// With no invoices, both fields stay empty strings.
				invoiceNos = invoiceNos.substring(0, invoiceNos.length() - 1);
				invoiceDates = invoiceDates.substring(0, invoiceDates.length() - 1);
			}
			row.setInvoiceNos(invoiceNos);
			row.setInvoiceDates(invoiceDates);

			//票据状态，状态要做关联（调公共方法）
			row.setBillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyInfo.getBillStatus())));

			//来源
			row.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(billApplyInfo.getSource())));

			//用户名称
			row.setSubUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));

			rows.add(row);
		}
		BusiQueryBillApplyInfoRspBO rspBO = new BusiQueryBillApplyInfoRspBO();
		rspBO.setRows(rows);
		// These totals come from the page object the mapper filled, not from the number of rows
		// built here.
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("查询成功");
		return rspBO;
	}

}
