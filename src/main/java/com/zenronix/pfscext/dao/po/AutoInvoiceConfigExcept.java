/*
 * Serializable persistence type that reuses every property of DealAutoInvoiceAddExceptVO; equals
 * and hashCode also defer to that parent class.
 */
package com.zenronix.pfscext.dao.po;

import com.zenronix.pfscext.dao.vo.DealAutoInvoiceAddExceptVO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AutoInvoiceConfigExcept extends DealAutoInvoiceAddExceptVO implements Serializable {

    private static final long serialVersionUID = 101701358488655205L;
}
