/*
 * Builds the rows for exporting invoice applications to be mailed. First it asks the UMC logistics
 * service for the member's sender contact, using operation type "5" and the request's memIdExt.
 * Only the first returned record is used. It then fetches the invoice list from
 * queryBillApplyForMailService. Each row is copied into an export VO with a running serial number
 * and the same sender address, name and phone. All rows go back as one single page.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiQryMailExportService;
import com.zenronix.pfscext.api.busi.QueryBillApplyForMailService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillApplyForMailVO;
import com.zenronix.pfscext.api.busi.vo.PurchaseNoListVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.umc.ability.UmcLogisticsRelaAbilityService;
import com.zenronix.umc.ability.bo.LogisticsRelaAbilityBO;
import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilitReqBO;
import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQryMailExportService.class)
public class BusiQryMailExportServiceImpl implements BusiQryMailExportService {
    private static final Logger log = LoggerFactory.getLogger(BusiQryMailExportServiceImpl.class);

    /**
     * Remote HSF reference, resolved by version and the UMC service group rather than by Spring
     * autowiring.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcLogisticsRelaAbilityService umcLogisticsRelaAbilityService;

    @Autowired
    private QueryBillApplyForMailService queryBillApplyForMailService;

    @Override
    public PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> qryExportInvoiceForMail(QueryBillApplyForMailReqBO reqBo) {
        // It starts as an empty object, so when no sender record is found every row gets a null
        // name and phone and an empty address instead of failing.
        LogisticsRelaAbilityBO logisticsRelaAbilityBO = new LogisticsRelaAbilityBO();
        UmcLogisticsRelaAbilitReqBO reqBO = new UmcLogisticsRelaAbilitReqBO();
        reqBO.setOperType("5");
        reqBO.setUserId(reqBo.getMemIdExt());
        UmcLogisticsRelaAbilityRspBO queryFlagAddrInfor = umcLogisticsRelaAbilityService.operLogisticsRela(reqBO);
        if(queryFlagAddrInfor!=null && queryFlagAddrInfor.getRows()!=null && !queryFlagAddrInfor.getRows().isEmpty()){
            // Any further records after the first are ignored.
            logisticsRelaAbilityBO = queryFlagAddrInfor.getRows().get(0);
        }
        List<BusiExportBillApplyForMailVO> busiExportBillApplyForMailVOS = new ArrayList<>();
        // The number is incremented before it is assigned, so the first exported row is numbered
        // 1.
        int serialNumber = 0;
        QueryBillApplyForMailRspBO queryInvoiceForMail = queryBillApplyForMailService.queryInvoiceForMail(reqBo);
        // A null response or a null row list yields an empty export. An empty list simply skips
        // the loop.
        if (queryInvoiceForMail !=null && queryInvoiceForMail.getRows() != null){
            for (PurchaseNoListVO purchaseNoListVO : queryInvoiceForMail.getRows()){
                BusiExportBillApplyForMailVO busiExportBillApplyForMailVO = new BusiExportBillApplyForMailVO();
                BeanUtils.copyProperties(purchaseNoListVO,busiExportBillApplyForMailVO);
                serialNumber ++;
                busiExportBillApplyForMailVO.setSerialNumber(serialNumber);
                busiExportBillApplyForMailVO.setPurchaseName(purchaseNoListVO.getPurchaseName());
                busiExportBillApplyForMailVO.setInvoiceTypeDescr(purchaseNoListVO.getInvoiceTypeDescr());

                // The sender is the same for every row, so each row gets an identical address
                // string.
                busiExportBillApplyForMailVO.setSenderAddrDesc(buildAddr(logisticsRelaAbilityBO));

                busiExportBillApplyForMailVO.setSenderName(logisticsRelaAbilityBO.getContactName());
                busiExportBillApplyForMailVO.setSenderTel(logisticsRelaAbilityBO.getContactMobile());
                busiExportBillApplyForMailVOS.add(busiExportBillApplyForMailVO);
            }

        }
        // The whole result is one page. For example, 3 exported rows give recordsTotal 3, total 3
        // and pageNo 1.
        PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> rspPageBaseBO = new PfscExtRspPageBaseBO<>();
        rspPageBaseBO.setRows(busiExportBillApplyForMailVOS);
        rspPageBaseBO.setRecordsTotal(busiExportBillApplyForMailVOS.size());
        rspPageBaseBO.setPageNo(1);
        rspPageBaseBO.setTotal(busiExportBillApplyForMailVOS.size());
        return rspPageBaseBO;
    }
    /**
     * Joins province, city, country name and street address with no separators. A part is included
     * only when its id, or for the street its own text, is not blank. For example, a province id
     * with a blank city id and street "X" gives the province name followed by "X".
     */
    private String buildAddr(LogisticsRelaAbilityBO logisticsRelaAbilityBO){
        String addr = "";
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactProvinceId())) {
            addr += logisticsRelaAbilityBO.getContactProvinceName();
        }
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactCityId())) {
            addr += logisticsRelaAbilityBO.getContactCityName();
        }
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactCountryId())) {
            addr += logisticsRelaAbilityBO.getContactCountryName();
        }
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactAddress())) {
            addr += logisticsRelaAbilityBO.getContactAddress();
        }
        return addr;
    }
}
