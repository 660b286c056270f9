/*
 * Adds a gather status string to the inherited bill application fields.
 */
package com.zenronix.pfscext.dao.vo;

import lombok.Data;

/**
 * @类名:  BillApplyGatherInfoVO
 * @包名:  com.zenronix.pfscext.dao.vo
 */
@Data
public class BillApplyGatherInfoVO extends BillApplyInfoVO {

    private String gatherStatus;


}
