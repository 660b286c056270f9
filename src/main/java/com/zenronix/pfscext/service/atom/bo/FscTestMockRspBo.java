/*
 * Mock query output that returns its whole result as a single string in data.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 挡板查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscTestMockRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -377230227423046597L;

    private String data;
}
