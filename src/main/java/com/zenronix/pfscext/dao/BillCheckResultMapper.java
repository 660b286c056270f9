/*
 * Runs MyBatis statements on BillCheckResultPO rows: CRUD by Long id, a paged query with a filter,
 * a Page and an order-by string, and a delete by bill date.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.BillCheckResultPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BillCheckResultMapper {

    int deleteByPrimaryKey(Long id);

    int insert(BillCheckResultPO record);

    int insertSelective(BillCheckResultPO record);

    /**
     * Returns null when no row has this id.
     */
    BillCheckResultPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BillCheckResultPO record);

    int updateByPrimaryKey(BillCheckResultPO record);

    /**
     * 分页查询
     *
     * @param billCheckResultPO
     * @param page
     * @param orderBy
     * @return
     */
    List<BillCheckResultPO> getListPage(@Param("billCheckResultPO") BillCheckResultPO billCheckResultPO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * Returns void, so the number of rows removed is discarded.
     */
    void deleteByBillDate(BillCheckResultPO yfjfPayRecordPO);
}
