package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class ApplySaleOrderInfoRspPO implements Serializable {

    private static final long serialVersionUID = 116750455945733323L;

    private String orderStatus;
}
