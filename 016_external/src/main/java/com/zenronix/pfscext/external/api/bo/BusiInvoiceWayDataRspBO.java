/*
 * Serializable response holder that carries one list of BusiInvoiceWayDataVO entries. The list is
 * set and read through a plain getter and setter, and toString prints it.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * jd票t+接口
 */
public class BusiInvoiceWayDataRspBO implements Serializable {

    private static final long serialVersionUID = -7345093300970258240L;


    private List<BusiInvoiceWayDataVO> mailStatusList;

    public List<BusiInvoiceWayDataVO> getMailStatusList() {
        return mailStatusList;
    }

    public void setMailStatusList(List<BusiInvoiceWayDataVO> mailStatusList) {
        this.mailStatusList = mailStatusList;
    }

    @Override
    public String toString() {
        // A list that was never set prints as mailStatusList=null.
        return "BusiInvoiceWayDataRspBO [mailStatusList=" + mailStatusList + "]";
    }


}
