/*
 * Adds a settlement-mode exception row and then flags its parent settlement mode as having
 * exceptions, both inside one transaction that rolls back on any Exception. The request's
 * properties are copied onto a new SettlementModeExcept. That object gets a generated id, the
 * caller as updater, the current time and isDelete 0, and is then inserted. Only if the insert
 * reports rows is the SettlementMode named by the request's settlementModeId updated with isExcept
 * 1. The response carries respCode "0000" only when both steps report affected rows.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddSettlementModeExceptService;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscRspBo;
import com.zenronix.pfscext.dao.SettlementModeExceptMapper;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;
import com.zenronix.pfscext.dao.po.SettlementModeExcept;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 *内部接口服务类
 */
@HSFProvider(serviceInterface = BusiAddSettlementModeExceptService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiAddSettlementModeExceptServiceImpl implements BusiAddSettlementModeExceptService{
	
	private static final Logger log = LoggerFactory.getLogger(BusiAddSettlementModeExceptServiceImpl.class);
	
	@Autowired
	
	private SettlementModeExceptMapper settlementModeExceptMapper;
	@Autowired
	
	private SettlementModeMapper settlementModeMapper;
	/**
	 * 
	 * 新增结算例外配置
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public AddSettlementModeExceptFscRspBo addSettlementModeExcept(
			AddSettlementModeExceptFscReqBo addSettlementModeExceptFscReqBo) {
		AddSettlementModeExceptFscRspBo addSettlementModeExceptFscRspBo = new AddSettlementModeExceptFscRspBo();
		// A null request fails here with a NullPointerException, before the try is entered.
		log.error("新增结算例外配置的入参是"+ addSettlementModeExceptFscReqBo.toString());
		try {
			Long exceptDetailId = Sequence.getInstance().nextId();
			SettlementModeExcept settlementModeExcept = new SettlementModeExcept();
			BeanUtils.copyProperties(addSettlementModeExceptFscReqBo, settlementModeExcept);
			// The id and updater fields are set after copyProperties, so the generated and caller
			// values win over any same-named request properties.
			settlementModeExcept.setExceptDetailId(exceptDetailId);
			settlementModeExcept.setUpdateUserId(addSettlementModeExceptFscReqBo.getUserId());
			settlementModeExcept.setUpdateUserName(addSettlementModeExceptFscReqBo.getUsername());
			settlementModeExcept.setUpdateTime(new Date());
			settlementModeExcept.setIsDelete(0);
			//新增结算例外配置
			int insertCount = settlementModeExceptMapper.insertSelective(settlementModeExcept);
			if(insertCount > 0){
				// The object carries only isDelete, isExcept and the key; for example, request
				// settlementModeId 42 targets row 42 with isExcept 1 and isDelete 0.
				SettlementMode settlementMode = new SettlementMode();
				settlementMode.setIsDelete(0);
				settlementMode.setIsExcept(1);
				settlementMode.setSettlementModeId(addSettlementModeExceptFscReqBo.getSettlementModeId());
				//更新结算配置，设置是否例外为1
				int updateCount = settlementModeMapper.updateByPrimaryKeySelective(settlementMode);
				// If no row has that id, updateCount is 0 and no exception is thrown, so the
				// inserted exception row is kept and the response comes back without a code.
				if(updateCount > 0){
					addSettlementModeExceptFscRspBo.setRespCode("0000");
					addSettlementModeExceptFscRspBo.setRespDesc("保存成功");
				}
			}
		} catch (Exception e) {
			
			// Exceptions are logged and rethrown, so the insert and update roll back together and
			// the caller sees the failure.
			log.error("新增结算例外配置异常", e);
			throw new RuntimeException(e);
		}
		return addSettlementModeExceptFscRspBo;
	}

}
