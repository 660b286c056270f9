/*
 * Response returning BusiQueryErpBankInfoBO entries in bankInfos beside the inherited
 * PfscExtRspBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryErpBankInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 75390161869979029L;

    /**
     * Null until set; Java serialization also needs a Serializable list implementation, as the
     * elements already are.
     */
    private List<BusiQueryErpBankInfoBO> bankInfos;
}
