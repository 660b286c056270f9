/*
 * Serializable type for logistics trace data. It declares no fields beyond its serial id.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * EMS物流轨迹信息
 */
@Data
public class BusiEmsTraceBO implements Serializable {

    private static final long serialVersionUID = -8597248971321038803L;
}
