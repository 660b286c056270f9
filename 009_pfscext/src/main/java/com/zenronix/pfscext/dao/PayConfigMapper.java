/*
 * Declares stateless MyBatis mapper operations for PayConfig rows: keyed lookup and delete,
 * inserts, paged and unpaged queries, and updates, each bound by method name to a mapped
 * statement.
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

    List<PayConfig> selectPage(PayConfig record, Page<PayConfig> page);

    List<PayConfig> selectNoPage(PayConfig bo);

    /**
     * As with selectPage, both arguments are unannotated, so the statement reaches them only by
     * position, as param1 and param2.
     */
    List<PayConfig> selectPageLeftJoinPayTypeConfig(PayConfig payConfig, Page<PayConfig> payConfigPage);

    int updateByPrimaryKeySelective(PayConfig record);

    int updateByPrimaryKey(PayConfig record);

    int updateByCondition(PayConfig record);

    List<PayConfig> selectPayConfigList();
}
