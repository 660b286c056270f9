/*
 * Mock query input that names a method and a service as plain strings, on top of the shared
 * request base.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 挡板查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscTestMockReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3613269852649687721L;

    private String method;

    private String service;
}
