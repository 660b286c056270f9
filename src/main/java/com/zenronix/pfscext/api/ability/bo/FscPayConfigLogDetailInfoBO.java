/*
 * Serializable holder for one payment-config log change. Lombok's @Data supplies accessors and
 * equality, and two FscPayConfigLogHisInfoBO snapshots carry the new and the old state.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class FscPayConfigLogDetailInfoBO implements Serializable {

    private static final long serialVersionUID = 740988328071593959L;

    private String payLogFlag;

    private String payLogFlagStr;

    private String payConfigType;

    private List<String> changeFiled;

    private FscPayConfigLogHisInfoBO newPayConfigInfo;

    private FscPayConfigLogHisInfoBO oldPayConfigInfo;

    private String payTypeFlag;
}
