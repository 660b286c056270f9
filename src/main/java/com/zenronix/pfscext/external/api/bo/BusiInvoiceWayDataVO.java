/*
 * Serializable Lombok bean with eight String fields for one notification: identifiers, carrier,
 * time, state, and a result code with its message. Times and states are stored as received,
 * without parsing.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票邮寄状态信息
 */
@Data
public class BusiInvoiceWayDataVO implements Serializable {

    /**
     * A fixed version lets serialized copies still load after compatible changes such as added
     * fields.
     */
    private static final long serialVersionUID = 7737275628985489139L;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 邮寄单号
     */
    private String postId;

    /**
     * 运单号
     */
    private String deliveryId;

    /**
     * 快递公司
     */
    private String postCompany;

    /**
     * 邮寄时间
     */
    private String postTime;

    /**
     * 邮寄状态
     */
    private String state;

    /**
     * 结果编码
     */
    private String resultCode;

    /**
     * 结果描述
     */
    private String resultMsg;
}
