/*
 * Request bean for sending an order-related message, carrying the token, the station (0 for the
 * purchaser, otherwise a supplier id), order identifiers, notify and business codes and an
 * OrdNotifyConf; Lombok's @Data generates every accessor, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.notify.bo;

import lombok.Data;

@Data
public class FscPebExtSendMessageReqBO {


    /**
     * Lombok derives getSupId and setSupId from this capitalized name, so JavaBean introspection
     * reports the property as supId; OrgId, UserId and OperNo below behave the same way.
     */
    private Long SupId;

    private String token;
    /**
     * 标识 单位id 0为采购方，其他位供应商id
     */
    private String stationId;

    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 销售单号
     */
    private String saleVoucherNo;
    /**
     * 接口标识
     */
    private Integer notifyType;
    /**
     * 0 本地订单 11222 过来 1199 采购办 1299 药房
     */
    private Integer orderType;
    /**
     * 0 商城订单 1 医疗器械订单,入库生成订单后要在下面
     */
    private Integer notifyBusiness;

    /**
     * 待办结束时间 定时方式触发
     */
    private Integer dealTime;

    /**
     * 是否校验
     */
    private boolean check = true;

    private OrdNotifyConf ordNotifyConf;

    private Long OrgId;

    private Long UserId;

    private Long OperNo;


}
