/*
 * Adds sale quantity, inspection plan, order line number, remaining quantity bounds and business
 * mode to a stock detail record.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.StocksDetail;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from StocksDetail.
 */
@Data
public class StocksDetailVO extends StocksDetail {

    //销售数量
    private BigDecimal saleQuantity;
    //验收方案
    private Long inspectionId;
    //订单行项目序号
    private Long itemNo;
    //剩余需要投放质量(最大)
    private BigDecimal remainQualityMax;
    //剩余需要投放质量(最小)
    private BigDecimal remainQualityMin;
    //业务模式
    private String busiModel;
}
