/*
 * Static helpers that build contract numbers. The two docking-number methods put "E" in front of a
 * non-blank order code and return an empty string for blank input, while the deprecated
 * sales-contract method picks its value by order source.
 */
package com.zenronix.pfscext.utils;

import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.enums.OrderSource;

import org.springframework.util.StringUtils;

public class ContactUtils {

    /**
     * 获取采购合同-对接编号
     */
    public static String obtainCghthDlzq(String purchaseOrderCode){
        if(!StringUtils.hasText(purchaseOrderCode)){
            return "";
        }
        return "E"+purchaseOrderCode;
    }

    /**
     * 获取销售合同-对接编号
     */
    public static String obtainXshthDlzq(String saleOrderCode){
        if(!StringUtils.hasText(saleOrderCode)){
            return "";
        }
        return "E"+saleOrderCode;
    }

    /**
     * 获取销售合同编号
     */
    @Deprecated
    public static String obtainXshtbh(FinanceConfig financeConfig, PurchaseUnitInfo purchaseUnitInfo, String source){
        String xshtbh="";
        String unitName="";
        String purchaseName="";

        unitName = financeConfig.getUnitName();
        purchaseName= purchaseUnitInfo.getPurchaseProjectName();
        if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
            xshtbh=purchaseUnitInfo.getSaleContactNo();
        }else if(OrderSource.ELECTRIC_AREA.getCode().equals(source)){
            xshtbh=purchaseName;
        }else if(OrderSource.CONSULT_PRICE.getCode().equals(source)){
            // no contract number for this source
        }else if(OrderSource.COAL_AREA.getCode().equals(source)){
            xshtbh="煤炭专区|"+unitName+"|"+purchaseName;
        }
        return xshtbh;
    }
}
