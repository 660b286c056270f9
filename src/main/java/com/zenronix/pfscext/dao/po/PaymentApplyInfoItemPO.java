/*
 * Holds one line item of a payment application as a serializable bean whose getters, setters,
 * equals, hashCode and toString come from Lombok's @Data. It carries money amounts as BigDecimal
 * and paired id and name fields for several classifications.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class PaymentApplyInfoItemPO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 5017623856906261128L;

    private Long paymentApplyItemId;

    /**
     * Sits beside the single paymentApplyItemId; nothing in this class links the two.
     */
    private List<Long> paymentApplyItemIdList;

    private Long paymentApplyId;

    private String rowNum;

    private String purpose;

    /**
     * BigDecimal keeps decimal amounts exact, which double would not.
     */
    private BigDecimal applyDetailAmt;

    private BigDecimal cumulativePaymentAmount;

    private BigDecimal unpaidAmount;

    private String paymentApplyType;

    private BigDecimal contractAmount;

    private String applyDetailAmtInWords;

    private String natureOfFundPaymentId;

    private String natureOfFundPaymentName;

    private String companyAttributeCode;

    private String companyAttributeName;

    private String engineerTypeId;

    private String engineerTypeName;

    private String productLineId;

    private String productLineName;

    private String initialContractArchivesId;

    private String initialContractArchivesName;

    private String informationProjectCode;

    private String informationProjectName;

    private String externalPrimaryKey;

    private String externalDetailPrimaryKey;

    private Integer deleteFlag;

    private String free1;

    private String free2;

    private String free3;

    private String orderBy;
}
