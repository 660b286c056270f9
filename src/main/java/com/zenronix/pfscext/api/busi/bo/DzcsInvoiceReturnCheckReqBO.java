/*
 * Request holding a list of application numbers. The inherited base fields also take part in
 * equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnCheckReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -979522365369942365L;

    /**
     * 申请单号列表
     */
    private List<String> applyNos;
}
