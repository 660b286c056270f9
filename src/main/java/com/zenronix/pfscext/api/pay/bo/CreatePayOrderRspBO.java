/*
 * Response that adds only the payment page URL to PfscExtRspBaseBO; equality also compares the
 * inherited fields.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 创建支付订单出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CreatePayOrderRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1890173059586510972L;

    /**
     * 支付页面地址
     */
    private String url;
}
