/*
 * Lombok @Data settlement details that extend SettlementInfoBO, all held as Strings. fastjson maps
 * each field through @JSONField; most keys match the field name, but adjustAmt and contractNo
 * differ in case from adjustamt and contractno.
 */
package com.zenronix.pfscext.service.conversion.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.service.conversion.bo.base.SettlementInfoBO;
import lombok.Data;

@Data
public class GroupMiningSettlementInfoBO extends SettlementInfoBO {
    private static final long serialVersionUID = -6874646400849778111L;
    @JSONField( name = "area")
    private String area;
    @JSONField( name = "compensateweight")
    private String compensateweight;
    @JSONField( name = "compensatequantif")
    private String compensatequantif;
    @JSONField( name = "concessionamt")
    private String concessionamt;
    @JSONField( name = "adjustAmt")
    private String adjustamt;
    @JSONField( name = "contractNo")
    private String contractno;

}
