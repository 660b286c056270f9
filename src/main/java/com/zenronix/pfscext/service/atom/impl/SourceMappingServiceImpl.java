/*
 * Maps an order source code to its configured target source for one of two mapping types, reading
 * the mapping through SourceMappingMapper by source and type. When no mapping exists, both lookups
 * use EnumsService to get the source's description for the message, log it and throw business
 * error 18001.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.SourceMappingMapper;
import com.zenronix.pfscext.dao.po.SourceMapping;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SourceMappingType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.SourceMappingService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SourceMappingServiceImpl implements SourceMappingService {
	
	private static final Logger logger = LoggerFactory.getLogger(SourceMappingServiceImpl.class);
	
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private SourceMappingMapper sourceMappingMapper;

	@Override
	public String queryAccountingTargetSource(String source) {
		String mappingType = SourceMappingType.MAPPING_TYPE_SUB.getCode();
		// The key is the source together with the SUB mapping type, so a mapping of another type
		// for the same source is not found here.
		SourceMapping sourceMapping = sourceMappingMapper.selectByPrimaryKey(source, mappingType);
		if(null == sourceMapping){
			// The description is used only to build the error text.
			String sourceName =enumsService.getDescr(OrderSource.getInstance(source));
			logger.error("来源["+sourceName+"]未配置记账映射关系，请配置");
			throw new PfscExtBusinessException("18001","来源["+sourceName+"]未配置记账映射关系，请配置");
		}
		return sourceMapping.getSourceTarget();
	}

	@Override
	public String queryYuanguangTargetSource(String source) {
		String mappingType = SourceMappingType.MAPPING_TYPE_YUANGUANG.getCode();
		// Same lookup with the other mapping type, so each source needs a row configured for each
		// type it is queried with.
		SourceMapping sourceMapping = sourceMappingMapper.selectByPrimaryKey(source, mappingType);
		if(null == sourceMapping){
			String sourceName =enumsService.getDescr(OrderSource.getInstance(source));
			logger.error("来源["+sourceName+"]未配置远光参数映射关系，请配置");
			throw new PfscExtBusinessException("18001","来源["+sourceName+"]未配置远光参数映射关系，请配置");
		}
		return sourceMapping.getSourceTarget();
	}

}
