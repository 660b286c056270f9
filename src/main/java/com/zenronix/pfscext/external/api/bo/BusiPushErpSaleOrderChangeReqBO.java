/*
 * Serializable request holder for a push call, made of an action string, an args string and a
 * PushErpBaseInfo context object, with accessors from Lombok.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 推送ERP销售订单变更入参
 */
@Data
public class BusiPushErpSaleOrderChangeReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -3897967328818727774L;

    /**
     * 接口动作
     */
    private String action;

    /**
     * 接口参数(JSON串)
     */
    private String args;

    /**
     * ERP基础信息
     */
    private PushErpBaseInfo context;
}
