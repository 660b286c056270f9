/*
 * Carries a list of payment application numbers for a benefits payment query; Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 权益付款 请求bo
 */
@Data
public class QueryBenefitsPayableReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3000875544348589676L;
    /**
     * 付款申请单编号
     */
    private List<String> applyNoList;

}
