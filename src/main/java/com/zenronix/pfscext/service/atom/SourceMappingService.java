package com.zenronix.pfscext.service.atom;

/**
 * The codes returned here are external to this module. Callers pass them to the accounting engine
 * or the Yuanguang side and never store them.
 */
public interface SourceMappingService {

    /**
     * 通过来源查询记账引擎来源编码
     * @param source 来源
     * @return 记账引擎来源编码
     */
    String queryAccountingTargetSource(String source);

    /**
     * 通过来源查询Yuanguang来源编码
     * @param source 来源
     * @return Yuanguang来源编码
     */
    String queryYuanguangTargetSource(String source);

}
