package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryInvoiceListDetailVo implements Serializable {

    private static final long serialVersionUID = 945210995446399244L;
}
