// Stand-in for the JD open API SDK's express trace record TraceDTO (outside code, which no registry serves): one entry of
// the trace's "data" list as BusiJdExpressService.receiveTrace reads it, with the members the express answer carries.
package com.jd.open.api.sdk.domain.etms.TraceQueryJsf;

import java.io.Serializable;
import lombok.Data;

@Data
public class TraceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String opeTitle;

    private String opeTime;

    private String opeRemark;

    private String opeName;

    private String waybillCode;
}
