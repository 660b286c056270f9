/*
 * Request naming several apply numbers in one list; null, empty or repeated entries are not
 * rejected here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatfUseFeeUrgedInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 786001307157834304L;

    private List<String> applyNoList;
}
