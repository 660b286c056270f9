/*
 * Holds a list of application numbers on the request base. The list is null until set, and
 * equality compares its elements in order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelPushTaxSystemReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1111428550035642493L;

    private List<String> applyNoList;
}
