/*
 * MyBatis mapper for transaction detail rows keyed by a Long id, each method bound to the
 * same-named statement. It adds lookups by business type and service number, filtered counts,
 * pages and sums, and a Map-driven list for checking. Two writes run in their own transactions.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.po.TranDetail;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface TranDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(TranDetail record);

    int insertSelective(TranDetail record);

    TranDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(TranDetail record);

    int updateByPrimaryKey(TranDetail record);

    List<TranDetail> selectByBusiTypeAndServiceNo(@Param(value = "businessType") String businessType, @Param(value = "serviceNo") String serviceNo);

    int selectForCount(TranDetailExt tranDetailExt);

    List<TranDetailExt> queryPageSelective(TranDetailExt tranDetailExt);

    /**
     * Takes a raw Map, so the statement reads whatever keys the caller puts in it, and an absent
     * key comes through as null.
     */
    List<TranDetail> txnlistForChecking(Map<String, Object> map);

    /**
     * REQUIRES_NEW, when applied by Spring, commits this update apart from any caller transaction;
     * insertPingAnHis below does the same.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int linkBusiSSn(TranDetail tranDetail);

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int insertPingAnHis(TranDetail tranDetail);

    List<TranDetail> selectManageTranDetailPageList(@Param("tranDetailExt") TranDetailExt tranDetailExt,
                                                    @Param("page") Page<Map<String, Object>> page);

    /**
     * Returns a BigDecimal that may be null when the statement yields no value, so callers must
     * check it before doing arithmetic.
     */
    BigDecimal selectManageTranDetailSum(@Param("tranDetailExt") TranDetailExt tranDetailExt);
}
