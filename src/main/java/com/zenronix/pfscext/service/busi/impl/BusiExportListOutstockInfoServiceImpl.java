/*
 * Exports the outbound-stock records that match a request. Request fields are copied onto a query
 * object, the matching records are fetched, and each record is copied into a response row. A query
 * failure becomes business error 18000, and no matches give an empty list.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportListOutstockInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoRsqBO;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiExportListOutstockInfoServiceImpl implements BusiExportListOutstockInfoService {
	private static final Logger logger = LoggerFactory.getLogger(BusiExportListOutstockInfoServiceImpl.class);
	@Autowired
	private OutstockInfoMapper outstockInfoMapper;
	
	@Override
	public List<BusiExportListOutstockInfoRsqBO> exportListOutstockInfo(BusiExportListOutstockInfoReqBO reqBO) {

		List<BusiExportListOutstockInfoRsqBO> rspBO = new ArrayList<>();

		// 日志记录传入参数
		logger.info(new StringBuilder("导出物资采购验收出库单服务入参：").append(reqBO).toString());

		// 出库单PO
		List<OutstockInfo> outInfoPOs = null;
		// 出库单VO
		OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
		// Only properties whose names and types match between the request and the query object are
		// copied, so a request field with no counterpart has no effect on the filter.
		BeanUtils.copyProperties(reqBO, outstockInfoVO);
		try {
			outInfoPOs = outstockInfoMapper.selectByCondition(outstockInfoVO);
		} catch (Exception e) {
			logger.error(new StringBuilder("查询汇总单号对应的出库单失败，汇总编号为：").append(reqBO.getTotalNo()).toString(), e);
			throw new PfscExtBusinessException("18000","查询汇总单号对应的出库单失败");
		}
		// Finding no matches is logged as an error, but the method returns the empty list instead
		// of throwing.
		if (outInfoPOs == null || outInfoPOs.isEmpty()) {
			logger.error(new StringBuilder("找不到汇总单号对应的汇总单详情记录，汇总单号为：").append(reqBO.getTotalNo()).toString());
			return rspBO;
		}

		for (OutstockInfo outstockInfo : outInfoPOs) {
			BusiExportListOutstockInfoRsqBO busiExportListOutstockInfoRsqBO = new BusiExportListOutstockInfoRsqBO();
			BeanUtils.copyProperties(outstockInfo, busiExportListOutstockInfoRsqBO);
			// The company ID is overwritten with the record's company org after the bulk copy, so
			// this value wins over any same-named property copied in.
			busiExportListOutstockInfoRsqBO.setCompanyId(outstockInfo.getCompanyOrg());
			rspBO.add(busiExportListOutstockInfoRsqBO);
		}
		return rspBO;
	}

}
