/*
 * Declares MyBatis data access for outstock detail rows. It offers single-row insert, read, update
 * and delete by a Long id, plus lookups by outstock number and a paged list. Each method is bound
 * to the mapped SQL statement of the same name, so the interface itself holds no logic.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.vo.OutstockDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OutstockDetailMapper{



    int deleteByPrimaryKey(Long id);

    int insert(OutstockDetail outstockDetail);

    int insertSelective(OutstockDetail outstockDetail);

    OutstockDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OutstockDetail outstockDetail);

    int updateByPrimaryKey(OutstockDetail outstockDetail);


    List<OutstockDetail> getListPage(@Param("outstockDetail") OutstockDetail outstockDetail,
                                     @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    List<OutstockDetail> selectByCondition(@Param("outstockNo") String outstockNo);

    List<OutstockDetail> selectList(OutstockDetailVO outstockDetailVO);

    Integer getCountByOutstockNo(@Param("outstockNo") String outstockNo);

    /**
     * 根据出库单查询验收单ID
     * @param outstockNo
     * @return
     */
    List<Long> selectInspectionIdList(@Param("outstockNo") String outstockNo);

}
