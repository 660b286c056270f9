package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryInvoiceListBo implements Serializable {

    private static final long serialVersionUID = 53928681260198712L;
}
