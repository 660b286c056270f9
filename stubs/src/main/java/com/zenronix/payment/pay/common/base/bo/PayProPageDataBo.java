// Stand-in for PayProPageDataBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.common.base.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class PayProPageDataBo<T> implements Serializable {
    private static final long serialVersionUID = 155612432672666792L;

    private List<T> rows;
}
