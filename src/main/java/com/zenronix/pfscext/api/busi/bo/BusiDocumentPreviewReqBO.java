/*
 * Selects a document by number or by the combined docOrgCode, together with a type, a list of cell
 * paths and a regenerate flag held as a String.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDocumentPreviewReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1086576870747310327L;

    private String type;

    /**
     * BusiCellPathBO is resolved from this same package, so no import is needed. The list is null
     * until set.
     */
    private List<BusiCellPathBO> cellPathBO;

    private String documentNo;

    /**
     * 单据编号+组织/公司编码
     */
    private String docOrgCode;

    private String regenerate;
}
