// Stand-in for the JD open API SDK's express trace record TraceDTO (outside code, which no registry serves). The built
// callers only pass lists of it around (BusiJdExpressService.receiveTrace), so it has no members yet.
package com.jd.open.api.sdk.domain.etms.TraceQueryJsf;

import java.io.Serializable;

public class TraceDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
