/*
 * Adds only a serialVersionUID to PayCheckingRst, and callSuper makes equality rely on the
 * inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayCheckingRst;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对账结果登记对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayAddCheckingRstVO extends PayCheckingRst {

    private static final long serialVersionUID = -7198992932467088799L;

}
