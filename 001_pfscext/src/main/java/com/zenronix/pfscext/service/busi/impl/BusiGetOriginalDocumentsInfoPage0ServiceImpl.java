/*
 * Pages original purchase-receipt documents for a supplier or a department. getPageInfo checks the
 * request and maps the type code through CtrantType to its ctrantType value. It resolves the
 * supplier id to a credit code via the external UMC service, then places it in
 * settlementSupplierCode for ctrantType "1" and in supplierId otherwise. Rows are converted with
 * fastjson, given status descriptions, and paged with totals read from the Page passed to
 * selectUnionPage.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsInfoPageService;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiGetOriginalDocumentsInfoPage0ServiceImpl implements BusiGetOriginalDocumentsInfoPageService {

	private static final Logger log = LoggerFactory.getLogger(BusiGetOriginalDocumentsInfoPage0ServiceImpl.class);

	@Autowired
	private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;


	@Autowired
	private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;


	@Override
	public BusiGetOriginalDocumentsInfoPageRspBO getPageInfo(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
		log.info("查询采购入库入参：{}", reqBO);
		if (null == reqBO.getType()) {
			throw new PfscExtBusinessException("失败", "采购类型不能为空");
		}
		if ("1".equals(reqBO.getIsProfessionalOrgExt()) && null == reqBO.getPurDeptId()) {
			throw new PfscExtBusinessException("失败", "采购部门id不能为空");
		}
		// The department rule tests for "1", but supplierId is required only when the flag is
		// exactly "0". A null or other flag value passes without either id.
		if ("0".equals(reqBO.getIsProfessionalOrgExt()) && null == reqBO.getSupplierId()) {
			throw new PfscExtBusinessException("失败", "供应商编码不能为空");
		}
		// A code CtrantType does not know yields null here and is rejected with code "18000".
		CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
		if (null == ctrantType) {
			throw new PfscExtBusinessException("18000", "未知类型");
		}
		reqBO.setType(ctrantType.getCtrantType());
		BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
		Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		String supplierId = reqBO.getSupplierId();
		String creditNo = umcPurSupInfoListQryExternalService.getcreditNoFromUMC(supplierId);
		// For ctrantType "1" the credit code filters on the settlement supplier, and supplierId is
		// cleared so the mapper does not also filter on it.
		if("1".equals(ctrantType.getCtrantType())){
		    reqBO.setSettlementSupplierCode(creditNo);
		    reqBO.setSupplierId(null);
        } else {
		    reqBO.setSupplierId(creditNo);
        }
        List<GetOriginalDocumentsInfoVO> pageVos = originalDocumentsInfoMapper.selectUnionPage(reqBO, page);
		List<BusiGetOriginalDocumentsInfoRspBO> dataList = JSON.parseArray(JSON.toJSONString(pageVos), BusiGetOriginalDocumentsInfoRspBO.class);
		// Each row gets the description of its invoice status from FscBillStatus.
		dataList.forEach(documentsInfo->documentsInfo.setInvoiceStatusDesc(FscBillStatus.getInstance(documentsInfo.getInvoiceStatus()).getDescr()));
		rspBO.setRows(dataList);
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		rspBO.setTotal(page.getTotalPages());  // 总页数
		rspBO.setRecordsTotal(page.getTotalCount());  // 总记录数
		rspBO.setPageNo(page.getPageNo()); // 当前页
		return rspBO;
	}
    }
