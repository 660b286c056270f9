package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryInvoiceListVo implements Serializable {

    private static final long serialVersionUID = 350242473631770354L;
}
