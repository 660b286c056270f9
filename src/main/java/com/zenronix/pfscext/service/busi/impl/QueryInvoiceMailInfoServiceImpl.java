/*
 * Pages through electric-area bill applications for a professional-company user or a purchasing
 * unit, and returns rows that carry a readable bill-status description. query checks the caller
 * flag, turns the request into a BillApplyInfoVO filter and stretches the end date to the last
 * second of its day. It then runs the paged mapper query with the highest apply number first and
 * copies each record into a response row.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDetailDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class QueryInvoiceMailInfoServiceImpl implements BusiQueryBillApplyInfoDlzqService {

	private static final Logger logger = LoggerFactory.getLogger(QueryInvoiceMailInfoServiceImpl.class);

	@Autowired
	private EnumsService enumsService;
	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Override
	public BusiQueryBillApplyInfoDlzqRspBO query(BusiQueryBillApplyInfoDlzqReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询开票申请服务(电力专区)(专业公司和采购单位共用)入参：" + reqBO);
		}
		if(reqBO == null){
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		// isOperUnit must be non-blank. "0" also needs purchaseNo, and "1" makes companyId the
		// operUnitNo filter; any other non-blank value passes with neither.
		if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
			throw new PfscExtBusinessException("0001", "是否专业公司用户【isOperUnit】不能为空");
		}
		if ("0".equals(reqBO.getIsOperUnit()) && reqBO.getPurchaseNo() == null) {
			throw new PfscExtBusinessException("0001", "采购单位【purchaseNo】不能为空");
		}

		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		BeanUtils.copyProperties(reqBO, billApplyInfoVO);
		// These fixed values are set after the property copy, so they override any source or
		// returnBillNoIsNull the request carried.
		billApplyInfoVO.setSource(OrderSource.ELECTRIC_AREA.getCode());
		billApplyInfoVO.setReturnBillNoIsNull("1");
		if ("1".equals(reqBO.getIsOperUnit())) {
			billApplyInfoVO.setOperUnitNo(reqBO.getCompanyId());
		}

		if (null != billApplyInfoVO.getApplyDateEnd()) {
			try {
				// An end date at, say, 14:30 is formatted to its day and reparsed as 23:59:59 of
				// that day, so records from later that day still fall inside the range.
				String applyDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(billApplyInfoVO.getApplyDateEnd())+ " 23:59:59";
				billApplyInfoVO.setApplyDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(applyDateEndString));
			} catch (ParseException e) {
				throw new PfscExtBusinessException("18000", "格式化日期出错");
			}
		}
		billApplyInfoVO.setOrderBy("t.APPLY_NO DESC");
		// The reply's totals are read back from this page object after getListPage receives it, so
		// they must be read after that call.
		Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
		List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getListPage(billApplyInfoVO, page);
		List<BusiQueryBillApplyInfoDetailDlzqRspBO> rows = new ArrayList<>();
		for (BillApplyInfo billApplyInfo : billApplyInfoList) {
			BusiQueryBillApplyInfoDetailDlzqRspBO row = new BusiQueryBillApplyInfoDetailDlzqRspBO();
			BeanUtils.copyProperties(billApplyInfo, row);
			// Other fields reach the row by matching property names; only the status code needs an
			// enum lookup to get its text.
			row.setBillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyInfo.getBillStatus())));
			rows.add(row);
		}
		BusiQueryBillApplyInfoDlzqRspBO rspBO = new BusiQueryBillApplyInfoDlzqRspBO();
		rspBO.setRows(rows);
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		return rspBO;
	}

}
