/*
 * Request object that adds an inspectionId to the base request fields; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class BusiCheckOrderInvoiceReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 2456858179160996438L;
    /**
     * 任务ID
     */
    private Long inspectionId;

}
