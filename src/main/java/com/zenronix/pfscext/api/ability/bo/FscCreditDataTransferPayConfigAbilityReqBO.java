/*
 * Request body for credit data transfer of payment configurations, identified by config ids and
 * config detail ids plus a system detail string; equality includes base class fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscCreditDataTransferPayConfigAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -931101778758461851L;
    private List<Long> payConfigIdList;
    private String sysDetail;
    private List<Long> payConfigDetailIdList;
}
