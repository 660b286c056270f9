package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryExpressTraceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5854182922189898920L;

    private List<QueryExpressTraceDetailRspBO> rows;

    private String recieverName;

    private String recieverTel;

    private String recieverAddr;
}
