/*
 * Declares the MyBatis operations on PayTypeConfig rows: lookups and updates by Long id, single
 * and batch inserts, deletes by id or by config id, and a filtered page query.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayTypeConfig;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description:支付方式配置表DAO
 */
@Repository
public interface  PayTypeConfigMapper{
    int deleteByPrimaryKey(Long id);

    int deleteByPayConfigId(Long payConfigId);

    int deleteByPayConfigDetailId(Long payConfigDetailId);

    int batchDeleteByPayConfigDetailId(@Param("payConfigDetailIds") List<Long> configDetailIds);

    int insert(PayTypeConfig record);

    int insertSelective(PayTypeConfig record);

    int insertBatch(List<PayTypeConfig> list);

    PayTypeConfig selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayTypeConfig record);

    int updateByPrimaryKey(PayTypeConfig record);

    List<PayTypeConfig> selectPage(PayTypeConfig record, Page<PayTypeConfig> page);

    List<PayTypeConfig> selectPage(PayTypeConfig record);
}
