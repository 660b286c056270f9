/*
 * Declares MyBatis mapper operations for pay order rows: keyed insert, read, update and delete on
 * PayOrderInfoPO, and paged queries that turn a QueryPayOrderInfoReqBO into QueryPayOrderInfoRspBO
 * results. It also declares bulk updates that apply one record across a list of ids.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoRspBO;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.vo.PayOrderInfoVO;

import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface PayOrderInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayOrderInfoPO record);

    int insertSelective(PayOrderInfoPO record);

    /**
     * The request is bound as record, while the page stays unannotated, so the statement sees the
     * page only as param2.
     */
    List<QueryPayOrderInfoRspBO> selectPageList(@Param("record") QueryPayOrderInfoReqBO payOrderInfoBO, Page<Map<String, Object>> page);

    List<QueryPayOrderInfoRspBO> selectPageListAndBill(@Param("record") QueryPayOrderInfoReqBO payOrderInfoBO, Page<Map<String, Object>> page);

    PayOrderInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayOrderInfoPO record);

    int updateByPrimaryKey(PayOrderInfoPO record);

    int updateForBillApply(PayOrderInfoVO po);

    /**
     * One PayOrderInfoPO, bound as record, serves every id in payOrderIds, so the same field
     * values go with all of them in a single call.
     */
    int updateBatchInfo(@Param("payOrderIds") List<Long> payOrderIds, @Param("record") PayOrderInfoPO record);

    int updatePayOrderStatus(@Param("payOrderIds") List<Long> payOrderIds, @Param("record") PayOrderInfoPO record);

    List<Long> selectByDate(PayOrderInfoPO po);

    int deleteByApplyNo(PayOrderInfoPO po);

}
