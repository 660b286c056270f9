/*
 * Creates one pay-type configuration record from a remote request and publishes this as an HSF
 * service under the group and version in its annotation. The request is logged, and its matching
 * properties are copied onto a new PayTypeConfig. A generated id and the current time are then
 * set, and the row is inserted through payTypeConfigMapper. Any failure inside the try becomes a
 * PfscExtBusinessException with code "18000".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddPayTypeConfigService;
import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscRspBo;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayTypeConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 *内部接口服务类
 */
@HSFProvider(serviceInterface = BusiAddPayTypeConfigService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiAddPayTypeConfigServiceImpl implements BusiAddPayTypeConfigService{
	private static final Logger log = LoggerFactory.getLogger(BusiAddPayTypeConfigServiceImpl.class);
	private static final Logger logger = LoggerFactory.getLogger(BusiAddPayTypeConfigServiceImpl.class);
	
	@Autowired
	private PayTypeConfigMapper payTypeConfigMapper;
	/**
	 * *新增支付方式配置
	 */
	@Override
	public AddPayTypeConfigFscRspBo addPayTypeConfig(
			AddPayTypeConfigFscReqBo addPayTypeConfigFscReqBo) {
		AddPayTypeConfigFscRspBo addPayTypeConfigFscRspBo = new AddPayTypeConfigFscRspBo();
		// The request is logged before the try, so a null request fails here with a
		// NullPointerException rather than the "18000" business exception.
		log.error("新增支付的入参是"+ addPayTypeConfigFscReqBo.toString());
		try {
			Long payTypeConfigId = Sequence.getInstance().nextId();
			PayTypeConfig payTypeConfig = new PayTypeConfig();
			BeanUtils.copyProperties(addPayTypeConfigFscReqBo, payTypeConfig);
			// Set after copyProperties so the generated key replaces any id that was copied from
			// the request.
			payTypeConfig.setPayTypeConfigId(payTypeConfigId);
			payTypeConfig.setCreateTime(new Date());
			payTypeConfigMapper.insertSelective(payTypeConfig);
			// The response is returned empty, and the insert count is not checked.
			return addPayTypeConfigFscRspBo;		
		} catch (Exception e) {
			logger.error("失败", e);
			throw new PfscExtBusinessException("18000", e.getMessage());
		}
		
		
	}

}
