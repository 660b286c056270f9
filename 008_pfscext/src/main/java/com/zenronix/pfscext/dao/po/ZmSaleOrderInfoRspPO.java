package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class ZmSaleOrderInfoRspPO implements Serializable {

    private static final long serialVersionUID = 151171788612918341L;

    private String payModel;

    private Long inspectionId;
}
