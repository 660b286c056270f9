package com.zenronix.pfscext.service.atom;

import java.util.Map;

public interface QueryDictKeyValueService {
    /**
     * <p>
     * 方法名称: queryDictKeyValue</p>
     * <p>
     * 方法描述: 获取数据字典key,value</p>
     *
     * @param fcode      查询数据字典fcode
     * @param key        查询数据字典key值
     */
    public Map<String, String> queryDictKeyValue(String fcode, String key);

    /**
     * Same lookup as the two-argument form, narrowed to one organisation.
     */
    public Map<String, String> queryDictKeyValue(String fcode, String key, Long orgId);
}
