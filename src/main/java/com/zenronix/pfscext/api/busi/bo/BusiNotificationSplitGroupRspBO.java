/*
 * Extends the base response with up to three lists of group rows, one per row type above
 * (purchasing-unit rows, unsplit rows and single-order rows), plus an order count. No list is
 * required to be filled, so readers must null-check each one before use.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 *
 * Description: 电子对账智能分单返回信息聚合BO
 *
*/
public class BusiNotificationSplitGroupRspBO extends PfscExtRspBaseBO {

	/**
	 * Fixed serialization id; changing it breaks reading of instances serialized earlier.
	 */
	private static final long serialVersionUID = -1181994561026817947L;

    /**
     * 单位分组
     */
    private List<BusiNotificationPurchaseUnitGroupBO> purchaseUnitGroupBoList;

    /**
     * 不按单位分组
     */
    private List<BusiNotificationNoSplitGroupBO> noSplitGroupBoList;

    /**
     * 按订单分组
     */
    private List<BusiNotificationOrderGroupBO> orderGroupBoList;

    /**
     * 订单数量
     */
    private Integer orderCount;

    /**
     * The getters return the field's own list, so edits made through them alter this response.
     */
    public List<BusiNotificationPurchaseUnitGroupBO> getPurchaseUnitGroupBoList() {
        return purchaseUnitGroupBoList;
    }

    public void setPurchaseUnitGroupBoList(List<BusiNotificationPurchaseUnitGroupBO> purchaseUnitGroupBoList) {
        this.purchaseUnitGroupBoList = purchaseUnitGroupBoList;
    }

    public List<BusiNotificationNoSplitGroupBO> getNoSplitGroupBoList() {
        return noSplitGroupBoList;
    }

    public void setNoSplitGroupBoList(List<BusiNotificationNoSplitGroupBO> noSplitGroupBoList) {
        this.noSplitGroupBoList = noSplitGroupBoList;
    }

    public List<BusiNotificationOrderGroupBO> getOrderGroupBoList() {
        return orderGroupBoList;
    }

    public void setOrderGroupBoList(List<BusiNotificationOrderGroupBO> orderGroupBoList) {
        this.orderGroupBoList = orderGroupBoList;
    }

    /**
     * Set on its own and not derived from any list size, so it can differ from the number of rows
     * in the lists.
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    @Override
    public String toString() {
        // The base response text comes first, then each list through the row beans' toString.
        return super.toString() +
                "BusiNotificationSplitGroupRspBO{" +
                "purchaseUnitGroupBoList=" + purchaseUnitGroupBoList +
                ", noSplitGroupBoList=" + noSplitGroupBoList +
                ", orderGroupBoList=" + orderGroupBoList +
                ", orderCount=" + orderCount +
                '}';
    }
}
