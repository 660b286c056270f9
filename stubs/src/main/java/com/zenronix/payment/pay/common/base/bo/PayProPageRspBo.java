// Stand-in for PayProPageRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.common.base.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProPageRspBo<T> implements Serializable {
    private static final long serialVersionUID = 97257148893057056L;

    private String respCode;
    private String respDesc;
    private PayProPageDataBo<T> data;
}
