/*
 * Carries a list of application numbers on the request base. The list stays null until set, and
 * equality depends on its elements and their order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请提交入参（询比价）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiApplyBillApplyInfoXbjReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5607980679190587169L;

    private List<String> applyNoList;
}
