/*
 * Adds only a serialVersionUID to BillNotificationImportInfo, and callSuper makes equals and
 * hashCode rely on the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.BillNotificationImportInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票通知导入信息查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillNotificationImportInfoVO extends BillNotificationImportInfo {

    private static final long serialVersionUID = 7869460468174565252L;

}
