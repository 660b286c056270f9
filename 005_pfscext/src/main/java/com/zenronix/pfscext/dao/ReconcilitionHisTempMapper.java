/*
 * Declares MyBatis operations on the temporary reconciliation table, from key-based CRUD to
 * reading the current version and the rows stored under it.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ReconcilitionHisTempMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ReconcilitionHisTemp record);

    // 将临时表更新到对账单历史表
    int insertSelective(ReconcilitionListTempPo po);

    /**
     * Returns null when no row has this id.
     */
    ReconcilitionHisTemp selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReconcilitionHisTemp record);

    int updateByPrimaryKey(ReconcilitionHisTemp record);

    //查询版本号
    Integer selectVersion();

    //根据版本号查询对账单状态（验收合格、账期内，账期外）
    List<ReconcilitionHisTemp> selectByVersionNo(Integer version);
}
