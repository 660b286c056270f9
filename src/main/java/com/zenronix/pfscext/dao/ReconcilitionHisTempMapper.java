/*
 * Declares MyBatis statements for temporary reconciliation rows grouped by version number. Rows go
 * in singly or as a batch bound under the name list, and reads by id, version or external order id
 * return ReconcilitionHisTemp.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ReconcilitionHisTemp;
import com.zenronix.pfscext.dao.po.ReconcilitionListTempPo;

import org.apache.ibatis.annotations.Param;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ReconcilitionHisTempMapper {

    int deleteByPrimaryKey(Long id);

    int insert(ReconcilitionHisTemp record);

    /**
     * Takes ReconcilitionListTempPo, unlike insert, which takes ReconcilitionHisTemp, so the two
     * inserts accept different types.
     */
    int insertSelective(ReconcilitionListTempPo record);

    /**
     * Returns null when no row has the id.
     */
    ReconcilitionHisTemp selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReconcilitionHisTemp record);

    int updateByPrimaryKey(ReconcilitionHisTemp record);

    /**
     * 最大版本号
     * 功能：最大版本号
     * @return Object
     */
    Integer selectVersion();

    /**
     * 根据版本号查询结果集
     * 功能：根据版本号查询结果集
     * @param versionNo
     * @return Object
     */
    List<ReconcilitionHisTemp> selectByVersionNo(Integer versionNo);

    /**
     * 批量新增
     * 功能：批量新增
     * @param list
     * @return Object
     */
    int insertBatch(@Param("list") List<ReconcilitionListTempPo> list);

    /**
     * 根据外部订单号查询
     * @param extOrderId
     * @return
     */
    List<ReconcilitionHisTemp> selectByExtOrderId(String extOrderId);

    /**
     * 根据版本号查询导入数据中不同供应商的个数（大于1表示不是同一供应商）
     * @param versionNo
     * @return
     */
    Integer selectSupplierName(Integer versionNo);
}
