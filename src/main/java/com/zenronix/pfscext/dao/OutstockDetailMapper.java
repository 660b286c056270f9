package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.vo.OutstockDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OutstockDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OutstockDetail record);

    int insertSelective(OutstockDetail record);

    OutstockDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OutstockDetail record);

    int updateByPrimaryKey(OutstockDetail record);

    /**
     * 分页查询
     * @param outstockDetail
     * @param page
     * @param orderBy
     * @return
     * @throws Exception
     */
    List<OutstockDetail> getListPage(@Param("outstockDetail") OutstockDetail outstockDetail, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    /**
     * 出库单详情查询
     * @param outstockNo 出库单号
     * @return
     */
    List<OutstockDetail> selectByCondition(@Param("outstockNo") String outstockNo);

    /**
     * 出库单详情条件查询
     * @param outstockDetailVO
     * @return
     */
    List<OutstockDetail> selectList(OutstockDetailVO outstockDetailVO);

    /**
     * 根据出库单号条数查询
     * @param outstockNo
     * @return
     */
    Integer getCountByOutstockNo(@Param("outstockNo") String outstockNo);

    /**
     * 根据出库单明细查询对应验证单
     * @param outstockNo
     * @return
     */
    List<Long> selectInspectionIdList(@Param("outstockNo") String outstockNo);

    /**
     * 根据条件查询出库单列表
     * @param outstockDetail
     * @param page
     * @param orderBy
     * @return
     * @throws Exception
     */
    List<OutstockDetail> getListByCon(@Param("outstockDetail") OutstockDetail outstockDetail, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

    int insertBatch(List<OutstockDetail> outstockDetails);
}
