package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class ZmSaleOrderInfoRqePO implements Serializable {

    private static final long serialVersionUID = 513674041697941434L;

    private String source;

    private String orderStatus;
}
