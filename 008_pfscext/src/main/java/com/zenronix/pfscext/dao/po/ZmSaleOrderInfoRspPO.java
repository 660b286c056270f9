package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class ZmSaleOrderInfoRspPO implements Serializable {

    private static final long serialVersionUID = 151171788612918341L;

    private String payModel;

    private String orderId;

    private String inspectionId;

    private String saleOrderCode;

    private Date orderDate;

    private BigDecimal orderAmt;

    private String payType;

    private String orderStatus;

    private String billNo;
}
