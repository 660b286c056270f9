/*
 * Request carrying the list of apply numbers for a reget-invoice call; Lombok @Data generates its
 * accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiRegetApplyInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2863784178771917156L;

    //申请单号列表
    private List<String> applyNos;
}
