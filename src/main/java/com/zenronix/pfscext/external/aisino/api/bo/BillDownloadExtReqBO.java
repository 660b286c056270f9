/*
 * Adds no fields to PfscExtReqBaseBO; with callSuper true, equals and hashCode compare only
 * inherited state.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BillDownloadExtReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 752858105911834473L;
}
