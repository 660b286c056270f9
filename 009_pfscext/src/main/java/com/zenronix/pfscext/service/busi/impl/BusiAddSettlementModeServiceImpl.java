/*
 * Creates one settlement-mode record from a remote request and publishes this as an HSF service.
 * Request properties are copied onto a new SettlementMode. A generated id, the caller as creator,
 * the current time and isDelete 0 are then set before the row is inserted through
 * settlementModeMapper. When the insert reports rows, the response returns the new id with
 * respCode "0000".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddSettlementModeService;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscRspBo;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 *内部接口服务类
 */
@HSFProvider(serviceInterface = BusiAddSettlementModeService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiAddSettlementModeServiceImpl implements BusiAddSettlementModeService{
	private static final Logger log = LoggerFactory.getLogger(BusiAddSettlementModeServiceImpl.class);
	@Autowired
	private SettlementModeMapper settlementModeMapper;
	/**
	 * *新增结算配置
	 */
	@Override
	public AddSettlementModeFscRspBo addSettlementMode(
			AddSettlementModeFscReqBo addSettlementModeFscReqBo) {
		// A null request throws a NullPointerException here, before the try, so the caller sees
		// that exception.
		log.error("新增结算配置的入参是"+ addSettlementModeFscReqBo.toString());
		AddSettlementModeFscRspBo addSettlementModeFscRspBo = new AddSettlementModeFscRspBo();
		try {
			Long settlementModeId = Sequence.getInstance().nextId();
			SettlementMode settlementMode = new SettlementMode();
			BeanUtils.copyProperties(addSettlementModeFscReqBo, settlementMode);
			// These are set after copyProperties, so copied request properties cannot replace the
			// generated id or the creator fields.
			settlementMode.setSettlementModeId(settlementModeId);
			settlementMode.setCreateUserId(addSettlementModeFscReqBo.getUserId());
			settlementMode.setCreateUserName(addSettlementModeFscReqBo.getUsername());
			settlementMode.setCreateTime(new Date());
			settlementMode.setIsDelete(0);// 0是有效，
			int insertCount = settlementModeMapper.insertSelective(settlementMode);
			if(insertCount > 0){
				// This is the key that the exception service's request passes as settlementModeId
				// to find the mode to flag.
				addSettlementModeFscRspBo.setSettlementModeId(settlementModeId);
				addSettlementModeFscRspBo.setRespCode("0000");
				addSettlementModeFscRspBo.setRespDesc("保存成功");
			}
		} catch (Exception e) {
			
			// Exceptions are printed and not rethrown, so on failure the caller gets a response
			// with no id and no respCode rather than an error.
			e.printStackTrace();
		}
		
		return addSettlementModeFscRspBo;
	}

}
