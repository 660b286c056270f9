/*
 * MyBatis mapper for bill summary records. It offers single and batch inserts, deletes and updates
 * driven by a filled example object, and both plain and paged lists.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BillSummaryInfoMapper{

    int insertSelective(BillSummaryInfo record);

    int deleteBy(BillSummaryInfo whereVO);

    /**
     * Marked deprecated. The updateBy method below instead takes two objects, bound as set and
     * where.
     */
    @Deprecated
    int updateById(BillSummaryInfo set);

    int updateBy(@Param(value = "set") BillSummaryInfo set, @Param(value = "where") BillSummaryInfo where);

    /**
     * Returns an int computed from a filter object instead of a row.
     */
    int getCheckBy(BillSummaryInfo whereVO);

    BillSummaryInfo getModelBy(BillSummaryInfo whereVO);

    List<BillSummaryInfo> getList(BillSummaryInfoConditionVO billSummaryInfoConditionVO);

    List<BillSummaryInfo> getListPage(BillSummaryInfo whereVO, Page<Map<String, Object>> page);

    /**
     * Returns nothing, so the caller can't tell how many rows were written.
     */
    void insertBatch(List<BillSummaryInfo> toBeAddList);

    int updateByPrimaryKeySelective(BillSummaryInfo record);

    int updateByPrimaryKey(BillSummaryInfo record);

    int insert(BillSummaryInfo record);

    /**
     * The list is bound as billSummaryInfoId, in the singular, and every id in it receives the
     * same status.
     */
    int updateStatusByIdList(@Param(value = "billSummaryInfoId")List<String> billSummaryInfoIdList, @Param(value = "status")String status);
}
