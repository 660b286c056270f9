/*
 * Extends EntryInfoPO with a notificationNoList, and callSuper makes equals and hashCode also
 * cover the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.EntryInfoPO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EntryInfoVO extends EntryInfoPO {

    private static final long serialVersionUID = 517711757486196205L;

    private List<String> notificationNoList;
}
