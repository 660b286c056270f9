/*
 * MyBatis mapper for PayOrderInfoPO rows keyed by a Long id. Paged searches take a
 * QueryPayOrderInfoReqBO bound as record and return QueryPayOrderInfoRspBO rows. Bulk updates
 * apply one PayOrderInfoPO's values to a list of ids.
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

    List<QueryPayOrderInfoRspBO> selectPageList(@Param("record") QueryPayOrderInfoReqBO queryReq, Page<Map<String, Object>> page);

    List<QueryPayOrderInfoRspBO> selectPageListAndBill(@Param("record") QueryPayOrderInfoReqBO queryReq, Page<Map<String, Object>> page);

    PayOrderInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayOrderInfoPO record);

    int updateByPrimaryKey(PayOrderInfoPO record);

    int updateForBillApply(PayOrderInfoVO payOrderInfoVO);

    /**
     * This method and updatePayOrderStatus share one argument shape: the ids are bound as
     * payOrderIds, and the new values are read from record.
     */
    int updateBatchInfo(@Param("payOrderIds") List<Long> payOrderIds,@Param("record") PayOrderInfoPO payOrderInfoPO);

    int updatePayOrderStatus(@Param("payOrderIds") List<Long> payOrderIds,@Param("record") PayOrderInfoPO payOrderInfoPO);

    List<Long> selectByDate(PayOrderInfoPO payOrderInfo);

    List<PayOrderInfoPO> selectByApplyNo(PayOrderInfoPO record);

    int deleteByApplyNo(PayOrderInfoPO po);
}
