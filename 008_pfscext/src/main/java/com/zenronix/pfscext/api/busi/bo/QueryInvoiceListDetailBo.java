package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryInvoiceListDetailBo implements Serializable {

    private static final long serialVersionUID = 888676537857723241L;
}
