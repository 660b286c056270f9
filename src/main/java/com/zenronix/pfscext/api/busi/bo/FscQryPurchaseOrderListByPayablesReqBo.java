/*
 * Query input holding two lists of codes, notification numbers and purchase order codes; Lombok
 * annotations supply the accessors, a builder and both constructors.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName FscQryPurchaseOrderListByPayablesReqBo
 * @Description 根据应付预通知单编号查询采购协议列表入参
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class FscQryPurchaseOrderListByPayablesReqBo implements Serializable {
    private List<String> notificationNo;
    private List<String> purchaseOrderCode;
}
