/*
 * Builds the data for a summary-bill PDF export from an application number and an
 * operating-company ID. It loads the summary header, its detail lines, the approval workflow
 * record and that workflow's audit trail, then puts header fields, detail rows, payable rows and
 * approver names into one response. Each detail line yields one detail row and one payable row, in
 * the same order, so the two lists stay parallel. If the header, the detail list, the workflow
 * record or the audit response comes back null, the export stops with business error code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.FscQryAuditDetailBusiService;
import com.zenronix.pfscext.api.busi.bo.AuditLogDetailBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportEntryTotalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportEntryTotalInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportApplyPayVO;
import com.zenronix.pfscext.api.busi.vo.BusiExportEntryInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiExportHeadEntryTotalVO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AmountUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 物资入库管理-物资汇总管理-PDF 拼导出-汇总单PDF 拼导出
 */
@Service
public class BusiExportEntryTotalInfoServiceImpl implements BusiExportEntryTotalInfoService {

	private static final Logger logger = LoggerFactory.getLogger(BusiExportEntryTotalInfoServiceImpl.class);

	@Autowired
	private EntryTotalInfoMapper entryTotalMapper;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private EntryInfoMapper entryInfoMapper;
	@Autowired
	private SupplierInfoMapper supplierInfoMapper;
	@Autowired
	private WorkFlowDataMapper workFlowDataMapper;
	@Autowired
	private FscQryAuditDetailBusiService fscQryAuditDetailBusiService;
	@Autowired
	private EnumsService enumsService;
	@Override
	public BusiExportEntryTotalInfoRspBO exportEntryTotal(BusiExportEntryTotalInfoReqBO reqBO){
		// 日志记录导入参数
		if (logger.isDebugEnabled()) {
			logger.info(new StringBuilder("导出物资汇总单PDF服务实现类的入参：").append(reqBO).toString());
		}
		// 校验参数
		// 校验汇总单号
		if (!StringUtils.hasText(reqBO.getApplyNo())) {
			throw new PfscExtBusinessException("18000","汇总单号不能为空");
		}

		reqBO.setCompanyId(reqBO.getCompanyId());
		if (reqBO.getCompanyId()==null) {
			throw new PfscExtBusinessException("18000","运营单位ID不能为空");
		}
		// 申请号查寻应付
		List<BusiExportApplyPayVO> applyPayVOList = new ArrayList<>();
		// 申请号查询物资汇总单详情
		List<BusiExportEntryInfoVO> entryInfoVOList = new ArrayList<>();
		// 申请号查寻 应付、物资汇总单
		EntryTotalInfoVO entryTotalInfoVO = new EntryTotalInfoVO();
		entryTotalInfoVO.setApplyNo(reqBO.getApplyNo());
		entryTotalInfoVO.setCompanyId(reqBO.getCompanyId());
		// The header is looked up by application number together with company ID, so a number that
		// exists only under another company counts as not found.
		EntryTotalInfoPO entryTotalPO  = entryTotalMapper.getModelById(entryTotalInfoVO);
		if (entryTotalPO == null) {
			logger.error("根据汇总单号查询汇总单信息返回为空，汇总单号为："+reqBO.getApplyNo());
			throw new PfscExtBusinessException("18000","根据汇总单号查询汇总单信息返回为空");
		}
		// 查询汇总单详情
		EntryInfoPO entryInfo = new EntryInfoPO();
		entryInfo.setApplyNo(reqBO.getApplyNo());
		// Detail lines are queried by application number alone, without the company ID used for
		// the header.
		List<EntryInfoPO> entryInfoList = entryInfoMapper.getList(entryInfo);
		// Only a null result is rejected; an empty list passes and leaves both row lists empty.
		if (entryInfoList == null) {
			logger.error("根据汇总单号查询汇总单详情返回为空，汇总单号为:"+reqBO.getApplyNo());
			throw new PfscExtBusinessException("18000","根据汇总单号查询汇总单详情返回为空");
		}
		for (EntryInfoPO entryInfoPO : entryInfoList) {
			/**
			 * 汇总单详情
			 */
			BusiExportEntryInfoVO exportEntryInfo = new BusiExportEntryInfoVO();
			exportEntryInfo.setNotTaxAmt(entryInfoPO.getNotTaxAmt().toString());
			exportEntryInfo.setTax(entryInfoPO.getTax().toString());
			exportEntryInfo.setAmt(entryInfoPO.getAmt().toString());
			//查询配置的默认税率
			exportEntryInfo.setTaxRate(AmountUtils.format(enumsService.queryDefaultTaxRate()));
			entryInfoVOList.add(exportEntryInfo);
			// The line's purchase ID serves as the supplier key, both for the contact lookup here
			// and for the supplier name below.
			Long supplierId = entryInfoPO.getPurchaseId();
			SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(supplierId);
			// 查询应付关联的对象赋值
			BusiExportApplyPayVO exportApplyPay = new BusiExportApplyPayVO();
			// 供应商联系电话
			if (supplierInfo == null) {
				exportApplyPay.setContactNo("");
			}else {
				exportApplyPay.setContactNo(supplierInfo.getEffectContactNo());
			}	
			String orgName = organizationInfoService.querySupplierName(entryInfoPO.getPurchaseId());
			
			exportApplyPay.setSupplierName(orgName);
			// Each payable row's amount is the line's tax-inclusive amount, the same value shown
			// in the matching detail row.
			exportApplyPay.setPayAmt(entryInfoPO.getAmt().toString());
			applyPayVOList.add(exportApplyPay);
		}
		// 查询流程审批数据表获取流程实例ID
		WorkFlowDataInfo workFlowDataInfo = new WorkFlowDataInfo();
		workFlowDataInfo.setBillNo(reqBO.getApplyNo());	
		// The workflow record found by bill number supplies the process instance ID that the
		// audit-trail query needs.
		workFlowDataInfo = workFlowDataMapper.getModelBy(workFlowDataInfo);
		if (workFlowDataInfo==null) {
			logger.error("根据汇总单号查询审批流数据表返回为空,汇总单号为："+reqBO.getApplyNo());
			throw new PfscExtBusinessException("18000","根据汇总单号查询审批流数据表返回为空");
		}
		FscQryAuditDetailBusiReqBO qryAuditDetailBusiReqBO = new FscQryAuditDetailBusiReqBO();
	    qryAuditDetailBusiReqBO.setProcInstId(workFlowDataInfo.getProcInstId());
		FscQryAuditDetailBusiRspBO qryAuditDetailBusiRspBO =   fscQryAuditDetailBusiService.qryAuditDetail(qryAuditDetailBusiReqBO);
		if (qryAuditDetailBusiRspBO == null) {
			throw new PfscExtBusinessException("18000","查询审批过程失败");
		}
		List<AuditLogDetailBO> detailBOS = qryAuditDetailBusiRspBO.getRows();
		/** 
		 * 物资汇总表头数据
		 */
		BusiExportHeadEntryTotalVO headEntryTotalVO = new BusiExportHeadEntryTotalVO();
		// The company name comes from the header's own company ID rather than from the request.
		headEntryTotalVO.setCompanyName(organizationInfoService.queryOrgName(entryTotalPO.getCompanyId()));
		// Formats the documentation date as a four-digit year, month and day joined by dashes; a
		// new formatter is created on each call.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String date = formatter.format(entryTotalPO.getDocumentationDate());
		
		headEntryTotalVO.setDocumentationDate(date);
		headEntryTotalVO.setApplyNo(entryTotalPO.getApplyNo());
		headEntryTotalVO.setNotTaxAmt(entryTotalPO.getNotTaxAmt().toString());
		headEntryTotalVO.setTax(entryTotalPO.getTax().toString());
		headEntryTotalVO.setAmt(entryTotalPO.getAmt().toString());
		// The amount-in-words field is derived from the header's total amount, not from summing
		// the detail lines.
		String amtUpper = AmountUtils.upper(entryTotalPO.getAmt());
		headEntryTotalVO.setAmtUpper(amtUpper);
		String supplierName = organizationInfoService.querySupplierName(entryTotalPO.getPurchaseId());
		// The text means settlement of the named supplier's material payment; the same string
		// fills both the economic-content and the remark fields.
		String economiContent = "结算"+supplierName+"材料款";
		headEntryTotalVO.setEconomiContent(economiContent);
		headEntryTotalVO.setRemark(economiContent);
		BusiExportEntryTotalInfoRspBO rspBO = new BusiExportEntryTotalInfoRspBO();
		rspBO.setApplyPayRows(applyPayVOList);
		rspBO.setEntryInfoRows(entryInfoVOList);
		rspBO.setHeadData(headEntryTotalVO);
		// The return message is a readable dump of the header, the detail rows and the payable
		// rows, built from their toString output.
		rspBO.setReturnMsg(new StringBuilder("表头信息：").append(headEntryTotalVO.toString()).append("物资分类相关信息：").append(entryInfoVOList.toString()).append(",采购合同相关信息：").append(applyPayVOList.toString()).toString());
		// The first three audit entries, in the order returned, become the initiator and two
		// approvers; a missing or null entry gives an empty name, so a trail with fewer than three
		// entries still exports.
		rspBO.setFqr(detailBOS.size()>=1&&detailBOS.get(0)!=null?detailBOS.get(0).getOperName():"");
		rspBO.setSpr1(detailBOS.size()>=2&&detailBOS.get(1)!=null?detailBOS.get(1).getOperName():"");
		rspBO.setSpr2(detailBOS.size()>=3&&detailBOS.get(2)!=null?detailBOS.get(2).getOperName():"");
		return rspBO;
	}
}
