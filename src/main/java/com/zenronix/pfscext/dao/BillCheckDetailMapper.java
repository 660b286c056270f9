/*
 * Runs MyBatis statements on BillCheckDetailPO rows: CRUD by Long id, a paged query that takes a
 * filter, a Page and an order-by string, and a delete-by-bill-date call paired with a void batch
 * insert.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.BillCheckDetailPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BillCheckDetailMapper {

    /**
     * Returns the number of rows removed, which is 0 when no row has this id.
     */
    int deleteByPrimaryKey(Long id);

    int insert(BillCheckDetailPO record);

    int insertSelective(BillCheckDetailPO record);

    /**
     * Returns null when no row has this id.
     */
    BillCheckDetailPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BillCheckDetailPO record);

    int updateByPrimaryKey(BillCheckDetailPO record);

    /**
     * 分页查询
     *
     * @param billCheckDetailPO
     * @param page
     * @param orderBy
     * @return
     */
    List<BillCheckDetailPO> getListPage(@Param("billCheckDetailPO") BillCheckDetailPO billCheckDetailPO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * 根据账期删除
     * @param yfjfPayRecordPO
     */
    void deleteByBillDate(BillCheckDetailPO yfjfPayRecordPO);

    /**
     * 批量插入
     * @param yfjfPayRecordPOList
     */
    void insertBatch(List<BillCheckDetailPO> yfjfPayRecordPOList);
}
