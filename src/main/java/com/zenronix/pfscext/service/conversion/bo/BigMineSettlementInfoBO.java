/*
 * Lombok @Data settlement details that extend SettlementInfoBO; each field is a String, so amounts
 * and quantities are held as text.
 */
package com.zenronix.pfscext.service.conversion.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenronix.pfscext.service.conversion.bo.base.SettlementInfoBO;
import lombok.Data;

@Data
public class BigMineSettlementInfoBO  extends SettlementInfoBO {
    private static final long serialVersionUID = 7255116365384340598L;
    @JSONField( name = "contractNo")
    private String contractno;
    @JSONField( name = "minePoint")
    private String minepoint;
    @JSONField( name = "orgIssueTotalNum")
    private String orgissuetotalnum;
    @JSONField( name = "mineTotalNum")
    private String minetotalnum;
    @JSONField( name = "frightRate")
    private String frightrate;
    /**
     * fastjson maps this field under the key mineTotalPrice, not minetotalamt, so renaming the
     * Java field leaves the JSON key unchanged.
     */
    @JSONField( name = "mineTotalPrice")
    private String minetotalamt;
    @JSONField( name = "adjustAmt")
    private String adjustamt;
    @JSONField( name = "specialLineUseFee")
    private String speclineuseamt;
    @JSONField( name = "mineReduceAmt")
    private String minereduceamt;

}
