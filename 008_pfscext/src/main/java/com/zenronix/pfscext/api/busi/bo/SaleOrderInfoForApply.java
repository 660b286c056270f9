package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SaleOrderInfoForApply implements Serializable {

    private static final long serialVersionUID = 776306692419880530L;

    private String orderStatusDesc;
}
