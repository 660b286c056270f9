/*
 * Request for payable details by a list of string ids plus a source. ids stays null until set,
 * since no default list is created.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayableDetailByIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 524347187746400199L;

    private List<String> ids;

    private String source;
}
