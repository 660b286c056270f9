/*
 * Serializable request holder with the same three-part shape of action, args string and
 * PushErpBaseInfo context, and accessors from Lombok.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 推送ERP应付单入参
 */
@Data
public class BusiPushErpYFDetailReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 1505047331274773627L;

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
