/*
 * Declares MyBatis mapper operations for PayConfigDetail rows. It covers lookups and deletes by a
 * Long key, inserts, paged and unpaged list queries, and a long family of update variants. Each
 * update variant takes only one PayConfigDetail, so any values it selects on or writes must be
 * carried inside that record. The interface holds no state, and nothing in it requires a
 * particular order of calls.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailReqBo;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PayConfigDetailMapper {

    int deleteByPrimaryKey(Long id);

    int insert(PayConfigDetail record);

    int insertSelective(PayConfigDetail record);

    PayConfigDetail selectByPrimaryKey(Long id);

    /**
     * Returns one record, so under MyBatis no matching row gives null and more than one row makes
     * it throw TooManyResultsException.
     */
    PayConfigDetail selectByExceptId(PayConfigDetail record);

    List<PayConfigDetail> selectPage(PayConfigDetail record, Page<PayConfigDetail> page);

    List<PayConfigDetail> selectPageNoPage(PayConfigDetail record);

    List<PayConfigDetail> getUseQuotaMax(PayConfigDetail record);

    int updateByPrimaryKeySelective(PayConfigDetail record);

    int updateByPrimaryKey(PayConfigDetail record);

    int updateByCondition(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigId(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithIsExcept(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigId2(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuotaAndIsExcept(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota3(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota3AndIsExcept(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota4(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota4AndIsExcept(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota2(PayConfigDetail record);

    /**
     * The raw List is bound under the key payOrgIdList. Its element type is unchecked, so the
     * statement receives whatever objects the caller put in.
     */
    List<PayConfigDetail> selectPayConfigDetailList(@Param("payOrgIdList") List payOrgIdList);


    /**
     * Unlike the other updates, this one takes a PayConfigDetailReqBo rather than the entity, so
     * the statement reads that request object's properties.
     */
    int updateByPrimaryKeyByQuota(PayConfigDetailReqBo reqBo);


    /**
     * 根据供应商id及组织id修改支付方式配置详情
     */
    int updateByOrgIdAndSupplierId(PayConfigDetail payConfigDetail);
}
