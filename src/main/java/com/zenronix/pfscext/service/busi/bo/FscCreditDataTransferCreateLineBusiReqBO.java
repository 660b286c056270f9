/*
 * Request carrying a batch of credit record rows for a data transfer that creates credit lines;
 * generated equality also compares the inherited base request fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditDataTransferCreateLineBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -931101778758461851L;

    /**
     * 授信记录集合
     */
    private List<FscCreditRecordPO> fscCreditRecordList;
}
