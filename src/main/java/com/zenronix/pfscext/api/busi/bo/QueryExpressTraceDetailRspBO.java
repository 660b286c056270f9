/*
 * Serializable trace record whose time is a String, so ordering records by opeTime depends on that
 * text's format.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 物流轨迹的一条记录
 */
@Data
public class QueryExpressTraceDetailRspBO implements Serializable {

    private static final long serialVersionUID = 3850719047381526102L;

    private String opeTitle;

    private String opeTime;

    private String opeRemark;

    private String opeName;

    private String waybillCode;
}
