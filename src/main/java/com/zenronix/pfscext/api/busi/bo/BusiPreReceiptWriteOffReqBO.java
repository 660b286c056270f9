/*
 * Pre-receipt write-off request holding PrepayOrderVO entries, a project id and a purchase number.
 * The list is null unless set, and both ids are Long objects that can be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.PrepayOrderVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiPreReceiptWriteOffReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1128495802466452008L;

    private List<PrepayOrderVO> writeOffDatas;

    private Long projectId;

    private Long purchaseNo;
}
