// Stand-in for EntAgreementCodeBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.other;

import lombok.Data;

import java.io.Serializable;

@Data
public class EntAgreementCodeBO implements Serializable {
    private static final long serialVersionUID = 446667405422603545L;

    private String entAgreementCode;
}
