/*
 * Declares a query that takes table names and returns state-binding records as a map with string
 * keys.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.ConfTabStatePO;

import java.util.List;
import java.util.Map;

public interface GetStateListOfConfTabAtomService {
	/**
	 * 查询状态码绑定数据
	 * @param tableNames  需要查询的表
	 * @return
	 */
	Map<String,ConfTabStatePO> getStateList(List<String> tableNames);
}
