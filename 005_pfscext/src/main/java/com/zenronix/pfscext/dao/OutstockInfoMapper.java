/*
 * Declares MyBatis access to outstock header records keyed by a String id, alongside queries
 * driven by condition objects. Paged lists and inspection-id lookups take a QueryOutstockInfoVO.
 * Single lookups, condition lists, cancellation and item counts take an OutstockInfoVO. Each
 * method maps to the statement of the same name.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.vo.OutStockWithItemVO;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.QueryOutstockInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OutstockInfoMapper{

    int deleteByPrimaryKey(String id);

    int insert(OutstockInfo outstockInfo);

    int insertSelective(OutstockInfo outstockInfo);

    OutstockInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(OutstockInfo outstockInfo);

    int updateByPrimaryKey(OutstockInfo outstockInfo);


    /**
     * The condition object is bound under the name queryOutstockInfoVO, so the mapped SQL must
     * prefix its fields with that name.
     */
    List<OutstockInfo> getListPage(@Param("queryOutstockInfoVO") QueryOutstockInfoVO outstockInfoVO,
                                   @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    List<OutstockInfo> selectByConditions(@Param("totalNo") String totalNo,@Param("page") Page<Map<String, Object>> page);

    /**
     * 根据条件查询出库信息
     * @param outstockInfoVO
     * @return
     */
    OutstockInfo selectSelective(OutstockInfoVO outstockInfoVO);

    /**
     * 通过 对象中的属性 查询列表
     * @param outstockInfoVO
     * @return
     */
    List<OutstockInfo> selectByCondition(OutstockInfoVO outstockInfoVO);

    /**
     * These take one unannotated object, whose properties the statement reads directly by name.
     * The int is the affected-row count MyBatis reports.
     */
    int cancelOutstockTotal(OutstockInfoVO entryInfoVO);

    List<OutStockWithItemVO> selectOutStockWithItemCountByCondition(OutstockInfoVO entryInfoVO);

    List<OutstockInfo> getOutStockInfoList(@Param("queryOutstockInfoVO") QueryOutstockInfoVO queryOutstockInfoVO,
                                           @Param("page") Page<Map<String, Object>> page);

    List<Long> selectInspectionIdsByCondition(QueryOutstockInfoVO queryOutstockInfoVO);
}
