package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * One trace record of an express waybill, as the courier answers it (copied from its trace record by name).
 */
@Data
public class QueryExpressTraceDetailRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String opeTitle;

    private String opeTime;

    private String opeRemark;

    private String opeName;

    private String waybillCode;
}
