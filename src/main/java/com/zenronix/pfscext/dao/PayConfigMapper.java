/*
 * Declares the data-access operations for PayConfig records: single-row lookups, inserts, updates
 * and deletes, plus paged and unpaged list queries. The @Repository annotation marks it for Spring
 * to register as a data-access bean.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayConfig;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface PayConfigMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayConfig record);

    int insertSelective(PayConfig record);

    PayConfig selectByPrimaryKey(Long id);

    PayConfig selectByPrimary(PayConfig record);

    PayConfig selectByPrimaryForUpdate(PayConfig record);


    /**
     * Takes the filter record together with a Page typed to PayConfig, so paging details travel
     * beside the criteria rather than inside the record.
     */
    List<PayConfig> selectPage(PayConfig record, Page<PayConfig> page);

    List<PayConfig> selectNoPage(PayConfig record);

    /**
     * Same unannotated two-argument binding as selectPage.
     */
    List<PayConfig> selectPageLeftJoinPayTypeConfig(PayConfig record, Page<PayConfig> page);

    int updateByPrimaryKeySelective(PayConfig record);

    int updateByPrimaryKey(PayConfig record);

    int updateByCondition(PayConfig record);

    List<PayConfig> selectPayConfigList();
}
