/*
 * Unpaged response that returns payable details as a plain list on top of the base response,
 * unlike the paged PayableDetailBO responses nearby.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayableDetailRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 78486799561128122L;

    private List<PayableDetailBO> list;
}
