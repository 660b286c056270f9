/*
 * Response that carries one record id in addition to the base response fields. Lombok equality
 * also compares the inherited fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderOverdueInspectionRecordAddBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 527694712607619804L;

    private Long recordId;
}
