/*
 * Looks up payable detail records and runs the daily overdue-penalty recalculation, published as a
 * remote HSF service. queryDetails turns the request into a mapper query and maps each returned
 * record into a response object with readable status texts. calculateOverduePenalty finds the
 * records whose paid date is yesterday, then runs three mapper updates in a fixed order. Both
 * methods fill in "0000" on success and turn any runtime failure into a PfscExtBusinessException
 * with code "18000".
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailRspBO;
import com.zenronix.pfscext.api.trade.QueryOverduePenaltyDetailsService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.ApproveResult;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Registers this bean as the HSF provider for QueryOverduePenaltyDetailsService, under the version
 * and group given here.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryOverduePenaltyDetailsService.class)
public class QueryOverduePenaltyDetailsServiceImpl implements QueryOverduePenaltyDetailsService {

	private static final Logger logger = LoggerFactory.getLogger(QueryOverduePenaltyDetailsServiceImpl.class);

	@Autowired
	private PayableDetailMapper payableDetailMapper;

	public QueryPayableDetailRspBO queryDetails(QueryPayableDetailReqBO querypayableDetailReqBO) {
		// This check sits outside the try block, so a null or empty payable number list reaches
		// the caller with this message, not the generic failure below.
		if(querypayableDetailReqBO.getPayableNos() == null || querypayableDetailReqBO.getPayableNos().size() == 0){
			throw new PfscExtBusinessException("18000", "入参应付编号不能为空");
		}
		QueryPayableDetailRspBO queryPayableDetailRspBO = new QueryPayableDetailRspBO();
		try {
			List<PayableDetailBO> payableDetailBOs = new ArrayList<>();
			PayableDetailVO payableDetailVO = new PayableDetailVO();
			// Request properties are copied by matching name and type, so only fields shared with
			// PayableDetailVO become query filters.
			BeanUtils.copyProperties(querypayableDetailReqBO, payableDetailVO);
			List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
			if(payableDetailPOs != null && payableDetailPOs.size()>0) {
				for (PayableDetailPO payableDetailPO : payableDetailPOs) {
					PayableDetailBO payableDetailBO = new PayableDetailBO();
					BeanUtils.copyProperties(payableDetailPO, payableDetailBO);
					// Each lookup is guarded for null, so a record with no code leaves the
					// matching descriptive string unset instead of failing.
					if (payableDetailPO.getPayableType() != null) {
						payableDetailBO.setPayableTypeStr(PayableType.getInstance(payableDetailPO.getPayableType().toString()).getDescr());
					}
					if (payableDetailPO.getPayableStatus() != null) {
						payableDetailBO.setPayableStatusStr(PayableStatus.getInstance(payableDetailPO.getPayableStatus()).getDescr());
					}
					if (payableDetailPO.getApproveStatus() != null) {
						payableDetailBO.setApproveStatusStr(ApproveStatus.getInstance(payableDetailPO.getApproveStatus().toString()).getDescr());
					}
					if (payableDetailPO.getApproveResult() != null) {
						payableDetailBO.setApproveResultStr(ApproveResult.getInstance(payableDetailPO.getApproveResult().toString()).getDescr());
					}
					payableDetailBOs.add(payableDetailBO);
				}
			}
			// The list is always set, so a query with no matches returns an empty list, not null.
			queryPayableDetailRspBO.setList(payableDetailBOs);
			queryPayableDetailRspBO.setRespCode("0000");
			queryPayableDetailRspBO.setRespDesc("成功");
		}catch(Exception e) {
			logger.error("查询逾期金额详情服务查询失败",e);
			// Every exception inside the try block, including a failed enum lookup, is logged with
			// its cause and rethrown as this one generic error.
			throw new PfscExtBusinessException("18000", "查询逾期金额详情服务查询失败");
		}
		return queryPayableDetailRspBO;
	}

	/*
	* 查询支付日期为前一天的应付数据，计算逾期违约金金额
	*
	* */
	public PfscExtRspBaseBO calculateOverduePenalty() {
		PfscExtRspBaseBO pfscExtRspBaseBONew = new PfscExtRspBaseBO();
		try {
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// 24小时制
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);

			calendar.add(Calendar.DATE, -1);
			String date = sd.format(calendar.getTime());
			List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectListByPaidDate(date);
			List<PayableDetailBO> payableDetailBOs = new ArrayList<>();
			List<String> notPayableNos = new ArrayList<>();
			Map<String,Object> map = new HashMap<>();
			// Only the payable numbers of yesterday's paid records are kept, as the argument for
			// the last update.
			for (PayableDetailPO payableDetailPO : payableDetailPOs) {
				notPayableNos.add(payableDetailPO.getPayableNo());
			}
			// The two bulk updates always run first. The targeted update runs only when yesterday
			// had matching records, so an empty list is never passed to it.
			payableDetailMapper.updateOverduePenaltyByOverdue();
			payableDetailMapper.updateOverduePenaltyByOverdueNone();
			if(notPayableNos.size()>0){
				payableDetailMapper.updateOverduePenalty(notPayableNos);
			}
			pfscExtRspBaseBONew.setRespCode("0000");
			pfscExtRspBaseBONew.setRespDesc("成功");
		}catch(Exception e) {
			logger.error("计算逾期违约金金额失败",e);
			throw new PfscExtBusinessException("18000", "计算逾期违约金金额失败");
		}
		return pfscExtRspBaseBONew;
	}

}
