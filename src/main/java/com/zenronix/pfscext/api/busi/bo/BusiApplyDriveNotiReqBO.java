/*
 * Request to apply for a shipment notice, carrying the sale orders with their order details and a
 * list of order codes, on top of the inherited request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiApplyDriveNotiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -408816330916234484L;

    /**
     * 待发货销售单以及其订单信息
     */
    private List<BusiQuerySaleOrderInfoReqBO> saleOrderInfoList;

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    /**
     * 待发货订单
     */
    private List<String> orderCodeList;
}
