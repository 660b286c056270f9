package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class ReconcilitionHisTemp implements Serializable {

    private static final long serialVersionUID = 160781174864529199L;

    private String supplierName;
}
