/*
 * MyBatis mapper for PayConfigDetail rows, registered as a Spring repository bean. Each method
 * runs the mapped statement of the same name, and every int it returns is the number of rows
 * deleted, inserted or updated.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * @Description: 授信批复流水表mapper
 */
@Repository
public interface PayConfigDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayConfigDetail record);

    int insertSelective(PayConfigDetail record);

    PayConfigDetail selectByPrimaryKey(Long id);

    PayConfigDetail selectByExceptId(PayConfigDetail record);

    List<PayConfigDetail> selectPage(PayConfigDetail record, Page<PayConfigDetail> page);

    List<PayConfigDetail> selectPageNoPage(PayConfigDetail record);

    List<PayConfigDetail> getUseQuotaMax(PayConfigDetail record);

    int updateByPrimaryKeySelective(PayConfigDetail record);

    int updateByPrimaryKey(PayConfigDetail record);

    int updateByCondition(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigId(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota(PayConfigDetail record);
}
