/*
 * MyBatis mapper for PayConfigDetail rows keyed by a Long id. Most methods take a PayConfigDetail
 * whose set properties the mapped SQL reads as filters or new values. Their int results are the
 * affected-row counts, which callers can check to see whether an update hit anything. Many update
 * variants share the same argument type and differ only by statement id, so a caller chooses the
 * SQL by choosing the method.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.util.List;

import org.springframework.stereotype.Repository;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailReqBo;
import org.apache.ibatis.annotations.Param;

@Repository
public interface PayConfigDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayConfigDetail record);

    int insertSelective(PayConfigDetail record);

    int insertBatch(List<PayConfigDetail> record);

    PayConfigDetail selectByPrimaryKey(Long id);

    PayConfigDetail selectByExceptId(PayConfigDetail payConfigDetail);

    List<PayConfigDetail> selectPage(PayConfigDetail payConfigDetailPO, Page<PayConfigDetail> page);

    List<PayConfigDetail> selectPageNoPage(PayConfigDetail payConfigDetailPO);

    List<PayConfigDetail> selectPageNoPageOnlyId(PayConfigDetail payConfigDetailPO);

    List<PayConfigDetail> getUseQuotaMax(PayConfigDetail payConfigDetail);

    int updateByPrimaryKeySelective(PayConfigDetail record);

    int updateByPrimaryKey(PayConfigDetail record);

    int updateByCondition(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigId(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithIsExcept(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigId2(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota(PayConfigDetail payConfigDetailPO);

    int updateByPrimaryKeyByPayConfigIdWithQuotaAndIsExcept(PayConfigDetail payConfigDetailPO);

    int updateByPrimaryKeyByPayConfigIdWithQuota3(PayConfigDetail payConfigDetailPO);

    int updateByPrimaryKeyByPayConfigIdWithQuota3AndIsExcept(PayConfigDetail payConfigDetailPO);

    int updateByPrimaryKeyByPayConfigIdWithQuota4(PayConfigDetail payConfigDetailPO);

    int updateByPrimaryKeyByPayConfigIdWithQuota4AndIsExcept(PayConfigDetail record);

    int updateByPrimaryKeyByPayConfigIdWithQuota2(PayConfigDetail record);

    int updateAddFee(PayConfigDetail payConfigDetail);

    List<PayConfigDetail> selectByCondition(PayConfigDetail payConfigDetailPO);

    int updateSubFee(PayConfigDetail param);

    /**
     * The raw List type means the compiler checks no element type, and whatever is passed is bound
     * as payOrgIdList.
     */
    List<PayConfigDetail> selectPayConfigDetailList(@Param("payOrgIdList") List payOrgIdList);

    /**
     * Unlike the other updates, this takes a PayConfigDetailReqBo, so the request object's
     * properties, not a PayConfigDetail's, feed the SQL.
     */
    int updateByPrimaryKeyByQuota(PayConfigDetailReqBo reqBo);
}
