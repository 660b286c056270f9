/*
 * Returns two String lists, sucessList and failList, on the response base. Both are null until
 * set, and equals compares each of them in order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发票认证出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAuthInvoiceServiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 7215207584819022328L;

    private List<String> sucessList;

    private List<String> failList;
}
