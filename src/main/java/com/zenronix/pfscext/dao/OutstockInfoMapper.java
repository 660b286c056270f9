/*
 * Spring-registered MyBatis mapper for OutstockInfo rows, keyed by a String id. Callers get the
 * interface injected, and each method runs the mapped statement whose id equals the method name,
 * so names must stay unique and match the mapping. Single-argument methods expose that object's
 * properties to the SQL, while multi-argument ones rely on their @Param names. Paged queries take
 * a Page of maps next to their filters.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoBO;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.vo.OutStockWithItemVO;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.QueryOutstockInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OutstockInfoMapper {
    int deleteByPrimaryKey(String id);

    int insert(OutstockInfo record);

    int insertSelective(OutstockInfo record);

    OutstockInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(OutstockInfo record);

    int updateByPrimaryKey(OutstockInfo record);

    List<OutstockInfo> getListPage(@Param("queryOutstockInfoVO") QueryOutstockInfoVO queryOutstockInfoVO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    List<OutstockInfo> selectByConditions(@Param("totalNo") String totalNo, @Param("page") Page<Map<String, Object>> page);

    /**
     * Returns one object, so MyBatis yields null when nothing matches and fails when the filter
     * matches more than one row.
     */
    OutstockInfo selectSelective(OutstockInfoVO outstockInfoVO);

    List<OutstockInfo> selectByCondition(OutstockInfoVO outstockInfoVO);

    int cancelOutstockTotal(OutstockInfoVO record);
    List<OutStockWithItemVO> selectOutStockWithItemCountByCondition(OutstockInfoVO outstockInfoVO);

    List<OutstockInfo> getOutStockInfoList(@Param("queryOutstockInfoVO") QueryOutstockInfoVO queryReq,@Param("page") Page<Map<String, Object>> page);

    List<Long> selectInspectionIdsByCondition(QueryOutstockInfoVO vo);

    /**
     *     根据出库单编号
     * @param outStockNoList
     * @param newPage
     */
    List<ExportEntryInfoBO> queryOutStockInfoByNo(@Param("outStockNoList") List<String> outStockNoList, @Param("page")Page<Map<String, Object>> newPage);

}
