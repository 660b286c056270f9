/*
 * MyBatis mapper for sales bills: insert and update by bill number, key lookup, bill-with-order
 * queries filtered by request objects, and order-sale row queries keyed by bill number.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.api.zm.vo.BillInfoAndOrderInfoVO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 销售账单
 */
@Repository
public interface SaleBillInfoMapper {

    int insertSelective(SaleBillInfoPO record);

    SaleBillInfoPO selectByPrimaryKey(String billNo);

    int updateByBillNo(SaleBillInfoPO record);

    /**
     * This query takes the PageHelper Page class, first and unannotated, while selectByBillStatus
     * takes the project's Page second; callers must pass the matching type.
     */
    List<BillInfoAndOrderInfoVO> select(com.github.pagehelper.Page<Map<String, Object>> page, @Param("reqBO") BillInfoAndOrderInfoReqBO reqBO);

    List<BillInfoAndOrderInfoVO> selectByBillStatus(@Param("reqBO") BillInfoAndOrderInfoReqBO reqBO, Page<Map<String, Object>> page);

    /**
     * The single unannotated request object lets the statement name its properties directly.
     */
    List<BillInfoAndOrderInfoVO> selectDetail(QueryBillDetailReqBO reqBO);

    List<OrderInfoVO11> selectOrderSale(String billNo);

    List<OrderInfoVO11> selectOrderSale1(BillInfoAndOrderInfoReqBO reqBO);

    List<OrderInfoVO11> selectOrderSale2(String billNo);

    List<OrderInfoVO11> selectOrderSaleDetail(String billNo);
}
