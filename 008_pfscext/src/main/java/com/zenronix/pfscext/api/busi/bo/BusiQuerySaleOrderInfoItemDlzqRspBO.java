package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiQuerySaleOrderInfoItemDlzqRspBO implements Serializable {

    private static final long serialVersionUID = 16604352638038266L;

    private String spec;

    private String model;

    private String figureNo;

    private String specModelFigureNo;

    private String seq;

    private String orderId;

    private String inspectionId;

    private String itemNo;
}
