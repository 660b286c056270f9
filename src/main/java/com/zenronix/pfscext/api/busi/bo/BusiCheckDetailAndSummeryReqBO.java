/*
 * Names documents in two ways, through a documentNo list and an orgCodeDocumentNos list, alongside
 * type, merge number, status and operation type. All fields are nullable, and none is checked
 * against another here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCheckDetailAndSummeryReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -431289083723174818L;

    private String type;

    private List<String> documentNo;

    /**
     * 开票合并号
     */
    private String mergeNo;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 操作类型
     */
    private String operationType;

    private List<String> orgCodeDocumentNos;
}
