/*
 * Declares one query method taking a BusiQueryReceivable4WriteOffReqBO and returning a
 * BusiQueryReceivable4WriteOffRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffRspBO;

public interface BusiQueryReceivable4WriteOffService {
    
    BusiQueryReceivable4WriteOffRspBO query(BusiQueryReceivable4WriteOffReqBO req);
}
