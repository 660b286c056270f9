/*
 * Response to the refundable-goods query. It echoes the sale order id and inspection id and
 * returns the refundable goods as a list of ElecAllowRefundItemVO, the same item type that the
 * refund apply and refund operate requests carry in refundItems.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 应收单可退款商品信息查询
 */
public class BusiElecQryRefundItemsRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 8973940107610563195L;
    /**
     * 订单号
     */
    private String saleOrderId;

    /**
     * 验收单号
     */
    private String inspectionId;

    /**
     * 商品信息
     */
    private List<ElecAllowRefundItemVO> items;

    /**
     * Returns the held list reference itself, so a caller that adds or removes items through it
     * changes this response.
     */
    public List<ElecAllowRefundItemVO> getItems() {
        return items;
    }

    public void setItems(List<ElecAllowRefundItemVO> items) {
        this.items = items;
    }

    public String getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(String saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    @Override
    public String toString() {
        // super.toString() is not included, so inherited response status fields are absent from
        // this string.
        return "BusiElecQryRefundItemsRspBO [" +
                "saleOrderId=" + saleOrderId +
                ", inspectionId=" + inspectionId +
                ", items=" + items +
                ']';
    }
}
