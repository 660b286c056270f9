/*
 * Loads finance dictionary rows for a source and bill type and merges them into a code-to-value
 * map. Rows with organization number 0 act as defaults, and rows for the requested organization
 * override them. A failed query or an empty result raises a business exception with code 18000 or
 * 18001.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.FinanceDictionaryMapper;
import com.zenronix.pfscext.dao.po.FinanceDictionary;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description 查询财务字典表键值原子服务实现类
 */
@Service("queryDictKeyValueService")
public class QueryDictKeyValueServiceImpl implements QueryDictKeyValueService {

	private static final Logger logger = LoggerFactory.getLogger(QueryDictKeyValueServiceImpl.class);

	@Autowired
	private FinanceDictionaryMapper financeDictionaryMapper;

	/**
	 * 查询键值
	 * @param source 来源
	 * @param billType 单据类型
	 * @return 查询结果
	 */
	@Override
	public Map<String, String> queryDictKeyValue(String source, String billType) {
		// Passing a null organization means only the organization-0 default rows fill the map.
		return queryDictKeyValue(source,billType,null);
	}

	/**
	 * 查询键值
	 * @param source 来源
	 * @param billType 单据类型
	 * @param operUnitNo 机构编号
	 * @return 查询结果
	 */
	@Override
	public Map<String, String> queryDictKeyValue(String source, String billType, Long operUnitNo) {
		if(logger.isDebugEnabled()){
			logger.debug("查询财务字典表键值原子服务实现类入参，source=" + source + ";billType=" + billType + ";operUnitNo=" + operUnitNo);
		}
        List<FinanceDictionary> financeDictList = null;
        try {
            // Any mapper exception is logged and replaced by business error 18000, so callers see
            // only that code.
            financeDictList = financeDictionaryMapper.selectByConditions(source, billType);
        }catch (Exception e){
            logger.error("根据来源+单据类型查询财务字典表失败，来源为"+source+",单据类型为："+billType);
			throw new PfscExtBusinessException("18000","根据来源+单据类型查询财务字典表失败");
        }
        if(CollectionUtils.isEmpty(financeDictList)){
			logger.error("根据来源+单据类型查询财务字典表返回为空，来源为"+source+",单据类型为："+billType);
			throw new PfscExtBusinessException("18001","根据来源+单据类型查询财务字典表返回为空");
		}
		// The map is sized from the row count, which is the most keys it can hold.
		Map<String, String> keyvalue = new HashMap<>(financeDictList.size() + 1);
		// 机构编号为0的记录作为默认值，指定机构的记录覆盖默认值
		for (FinanceDictionary financeDict : financeDictList) {
			String key = financeDict.getCode();
			String value = financeDict.getValue();
			// A default row fills a code only if that code is still absent. This way a default
			// never overwrites an organization-specific value stored earlier, and the first
			// default per code wins.
			if (!keyvalue.containsKey(key) && financeDict.getOperUnitNo().longValue() == 0) {
				keyvalue.put(key, value);
			}
			// A row for the requested organization always overwrites. For rows (A,"x",0) and
			// (A,"y",5) with organization 5, A maps to "y" in either row order; with a null
			// organization, A maps to "x".
			if (operUnitNo != null && operUnitNo.equals(financeDict.getOperUnitNo())) {
				keyvalue.put(key, value);
			}
		}
		return keyvalue;
	}

}
