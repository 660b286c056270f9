/*
 * Looks up a single entry total record by apply number and reports it in a response object. The
 * mapper receives a query object holding only that number and returns a record or null. A hit is
 * copied into a business object for the caller.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.QueryEntryTotalInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoByIdRspBO;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryEntryTotalInfoByIdServiceImpl implements QueryEntryTotalInfoByIdService{
	
    /**
     * Injected by Spring; its getModelById call is the only data access here.
     */
    @Autowired
    private EntryTotalInfoMapper entryTotalInfoMapper;
	
	/**
	 * A match returns code 0000 with the copied record. No match returns code 18000 with no record
	 * set, and no exception is thrown.
	 */
	@Override
	public QueryEntryTotalInfoByIdRspBO queryById(QueryEntryTotalInfoByIdReqBO reqBO) {
		QueryEntryTotalInfoByIdRspBO queryEntryTotalInfoByIdRspBO = new QueryEntryTotalInfoByIdRspBO();
		
		EntryTotalInfoVO entryTotalInfoVO = new EntryTotalInfoVO();
		// Only the apply number is set, so it is the sole criterion given to the mapper; a null
		// reqBO throws NullPointerException here.
		entryTotalInfoVO.setApplyNo(reqBO.getApplyNo());
		EntryTotalInfoPO entryTotalInfoPO = entryTotalInfoMapper.getModelById(entryTotalInfoVO);
		if(entryTotalInfoPO!=null) {
			EntryTotalInfoBO entryTotalInfoBO = new EntryTotalInfoBO();
			// Only properties with matching names and types are copied into the BO.
			BeanUtils.copyProperties(entryTotalInfoPO, entryTotalInfoBO);
			// On the other branch this stays unset, so callers must check the response code before
			// reading the record.
			queryEntryTotalInfoByIdRspBO.setEntryTotalInfoBO(entryTotalInfoBO);
			queryEntryTotalInfoByIdRspBO.setRespCode("0000");
			queryEntryTotalInfoByIdRspBO.setRespDesc("成功");
		}else {
			queryEntryTotalInfoByIdRspBO.setRespCode("18000");
			queryEntryTotalInfoByIdRspBO.setRespDesc("失败");
		}
		return queryEntryTotalInfoByIdRspBO;
	}

}
