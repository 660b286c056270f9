// Stand-in for the JD open API SDK's express trace record TraceDTO (outside code, which no registry serves). It holds
// the fields of a trace record as the program's own JD express mock answers them (opeTitle, opeTime, opeRemark,
// opeName, waybillCode); BusiJdExpressService.receiveTrace reads them from the answer, and the mail trace query
// copies them to its rows.
package com.jd.open.api.sdk.domain.etms.TraceQueryJsf;

import java.io.Serializable;

public class TraceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String opeTitle;
    private String opeTime;
    private String opeRemark;
    private String opeName;
    private String waybillCode;

    public String getOpeTitle() { return opeTitle; }
    public void setOpeTitle(String opeTitle) { this.opeTitle = opeTitle; }
    public String getOpeTime() { return opeTime; }
    public void setOpeTime(String opeTime) { this.opeTime = opeTime; }
    public String getOpeRemark() { return opeRemark; }
    public void setOpeRemark(String opeRemark) { this.opeRemark = opeRemark; }
    public String getOpeName() { return opeName; }
    public void setOpeName(String opeName) { this.opeName = opeName; }
    public String getWaybillCode() { return waybillCode; }
    public void setWaybillCode(String waybillCode) { this.waybillCode = waybillCode; }
}
