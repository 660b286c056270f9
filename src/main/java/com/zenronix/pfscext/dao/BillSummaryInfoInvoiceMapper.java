/*
 * MyBatis mapper for bill summary invoice rows keyed by a string id. It also offers condition
 * lists, bulk deletes by merge set number and bulk status updates by id.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BillSummaryInfoInvoiceMapper {
    int deleteByPrimaryKey(String id);

    int insert(BillSummaryInfoInvoicePO record);

    int insertSelective(BillSummaryInfoInvoicePO record);

    BillSummaryInfoInvoicePO selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(BillSummaryInfoInvoicePO record);

    int updateByPrimaryKey(BillSummaryInfoInvoicePO record);

    /**
     * The condition object is bound as whereVO.
     */
    List<BillSummaryInfoInvoicePO> selectListCondition(@Param(value = "whereVO") BillSummaryInfoInvoiceConditionVO billSummaryInfoInvoiceConditionVO);

    /**
     * Deletes the rows for every merge set number in the list bound as mergeSetNoList and returns
     * the number of rows removed.
     */
    int deleteByMergeSetNo(@Param(value = "mergeSetNoList")List<String> mergeSetNoList);

    /**
     * Sets one status on every id in the list, which is bound as idList.
     */
    int updateInvoiceStatusByIdList(@Param(value = "idList")List<String> billMergeInfoIdList,@Param(value = "status") String status);
}
