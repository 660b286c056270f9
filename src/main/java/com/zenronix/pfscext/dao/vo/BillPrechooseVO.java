/*
 * Adds only a serialVersionUID to BillPrechoose, and callSuper makes equality rely on the
 * inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.BillPrechoose;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票预选查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillPrechooseVO extends BillPrechoose {

    private static final long serialVersionUID = 7437827448260762972L;

}
