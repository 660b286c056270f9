/*
 * Serializable mock-data row: a service name and a method name, with the data string stored for
 * that pair.
 */
package com.zenronix.pfscext.dao.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 挡板数据
 */
@Data
public class FscTestMockPo implements Serializable {

    private static final long serialVersionUID = -3389793634805729196L;

    private String service;

    private String method;

    private String data;
}
