/*
 * Serializable request holder made of an action string, an args string and a PushErpBaseInfo
 * context, with accessors generated by Lombok.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 推送ERP应收单入参
 */
@Data
public class BusiPushErpYSDetailReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 6448640880194245723L;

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
