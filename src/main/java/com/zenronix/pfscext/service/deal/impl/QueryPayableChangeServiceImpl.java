/*
 * Serves a POST endpoint that returns one page of change records for a single payable number,
 * sorted by change type. The request's payable number is checked first, then it becomes the only
 * filter field for the mapper query. The requested page number and size go in a Page object, and
 * the totals are read back from that same object after the query runs. Each result row is copied
 * into a response BO, and an empty result is reported as an error rather than as an empty page.
 */
package com.zenronix.pfscext.service.deal.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.deal.QueryPayableChangeService;
import com.zenronix.pfscext.api.deal.bo.PayableDetailChangeBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayableChangeReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayableDetailChangeMapper;
import com.zenronix.pfscext.dao.po.PayableDetailChange;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayableChangeService")
public class QueryPayableChangeServiceImpl implements QueryPayableChangeService {

	private static final Logger log = LoggerFactory.getLogger(QueryPayableChangeServiceImpl.class);
	@Autowired private PayableDetailChangeMapper payableDetailChangeMapper;

	/**
	 * 查询应付单变更记录
	 */
	@Override
	@PostMapping("queryPayableChangeListPage")
	public PfscExtRspPageBaseBO<PayableDetailChangeBO> queryPayableChangeListPage(@RequestBody QueryPayableChangeReqBO reqBO) {
		// The whole request is logged as JSON before validation, so rejected requests also appear
		// in the log.
		log.info("查询应付单变更记录入参"+ JSON.toJSONString(reqBO));
		// 参数校验
		if (StringUtils.isEmpty(reqBO.getPayableNo())){
			// StringUtils.isEmpty treats null and "" alike, so both end the call here with code
			// 0001 before any query runs.
			throw new PfscExtBusinessException("0001","应付单号不能为空");
		}
		// 出参定义及组装分页信息
		PfscExtRspPageBaseBO<PayableDetailChangeBO> rspBO = new PfscExtRspPageBaseBO<>();
		Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
		// This ordering clause is passed to the mapper as given and sorts rows by change type
		// ascending.
		String orderBy =" CHANGE_TYPE asc";

		// 入参数据信息定义
		PayableDetailChange payableDetailChange = new PayableDetailChange();
		// Only the payable number is set, so no other field of the filter object carries a value
		// from the request.
		payableDetailChange.setPayableNo(reqBO.getPayableNo());

		// 库表数据交互
		List<PayableDetailChange> changes = payableDetailChangeMapper.getListPage(payableDetailChange,page,orderBy);

		// 格式化出参数据信息
		List<PayableDetailChangeBO> changeBOS =new LinkedList<>();
		if (CollectionUtils.isEmpty(changes)) {
			// Zero rows is treated as a business error with code 18000, so callers never receive a
			// success response with an empty list.
			throw  new PfscExtBusinessException("18000","查询无相关应付单变更记录，请联系平台工作人员");
		}
		for (PayableDetailChange change : changes) {
			PayableDetailChangeBO bo =new PayableDetailChangeBO();
			// Hutool copies each property whose name matches from the persisted row into the
			// response BO.
			BeanUtil.copyProperties(change,bo);
			changeBOS.add(bo);
		}
		rspBO.setRows(changeBOS);
		// Record count, page number and page count are read from the Page object after the mapper
		// call has used it.
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setPageNo(page.getPageNo());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		return rspBO;
	}
}
