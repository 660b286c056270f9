// Stand-in for QueryInfoMechartParaAttrRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.web.bo.rsp;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryInfoMechartParaAttrRspBo implements Serializable {
    private static final long serialVersionUID = 211402594897633044L;

    private String attrCode;
    private String attrName;
    private String attrValue;
}
