/*
 * Builds a mail-export listing in which every invoice mail row from queryBillApplyForMailService
 * carries the same sender address, name and mobile. The sender is looked up once through
 * umcLogisticsRelaAbilityService for the request's member ID, and only its first returned row is
 * used. Each mail row is copied into an export VO, given a running serial number and stamped with
 * that sender. buildAddr joins the sender's address parts into one string. The rows are returned
 * as a single page with no paging applied.
 */
package com.zenronix.pfscext.service.busi.impl;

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

public class BusiQryMailExportServiceImpl implements BusiQryMailExportService {
    private static final Logger log = LoggerFactory.getLogger(BusiQryMailExportServiceImpl.class);

    @Autowired
    private UmcLogisticsRelaAbilityService umcLogisticsRelaAbilityService;

    @Autowired
    private QueryBillApplyForMailService queryBillApplyForMailService;

    @Override
    public PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> qryExportInvoiceForMail(QueryBillApplyForMailReqBO reqBo) {
        //发送方，查询寄出方地址
        LogisticsRelaAbilityBO logisticsRelaAbilityBO = new LogisticsRelaAbilityBO();
        UmcLogisticsRelaAbilitReqBO reqBO = new UmcLogisticsRelaAbilitReqBO();
        reqBO.setOperType("5");
        reqBO.setUserId(reqBo.getMemIdExt());
        UmcLogisticsRelaAbilityRspBO queryFlagAddrInfor = umcLogisticsRelaAbilityService.operLogisticsRela(reqBO);
        if (null != queryFlagAddrInfor && null != queryFlagAddrInfor.getRows() && !queryFlagAddrInfor.getRows().isEmpty()) {
            // Only the first returned address is used; any further rows are ignored.
            logisticsRelaAbilityBO = queryFlagAddrInfor.getRows().get(0);
        }
        List<BusiExportBillApplyForMailVO> busiExportBillApplyForMailVOS = new ArrayList<>();
        // Serial numbers are 1-based and follow the order of the returned rows, so the third row
        // gets 3.
        int serialNumber = 0;
        //接收方，查询邮寄信息
        QueryBillApplyForMailRspBO queryInvoiceForMail = queryBillApplyForMailService.queryInvoiceForMail(reqBo);
        // A null response or null row list leaves the list empty, giving a page with zero records.
        if (null != queryInvoiceForMail && null != queryInvoiceForMail.getRows()) {
            for (PurchaseNoListVO purchaseNoListVO : queryInvoiceForMail.getRows()) {
                BusiExportBillApplyForMailVO busiExportBillApplyForMailVO = new BusiExportBillApplyForMailVO();
                // Copies the properties whose names and types match; the serial number and sender
                // fields are then set on top.
                BeanUtils.copyProperties(purchaseNoListVO, busiExportBillApplyForMailVO);
                serialNumber = serialNumber + 1;
                busiExportBillApplyForMailVO.setSerialNumber(serialNumber);
                // The same sender BO is passed for every row, so each row gets an identical
                // address string.
                busiExportBillApplyForMailVO.setSenderAddrDesc(buildAddr(logisticsRelaAbilityBO));
                busiExportBillApplyForMailVO.setSenderName(logisticsRelaAbilityBO.getContactName());
                busiExportBillApplyForMailVO.setSenderTel(logisticsRelaAbilityBO.getContactMobile());
                busiExportBillApplyForMailVOS.add(busiExportBillApplyForMailVO);
            }
        }
        PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> rspPageBaseBO = new PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO>();
        rspPageBaseBO.setRows(busiExportBillApplyForMailVOS);
        // Both totals equal the list size and the page number is fixed at 1, so the whole result
        // is one page.
        rspPageBaseBO.setRecordsTotal(busiExportBillApplyForMailVOS.size());
        rspPageBaseBO.setPageNo(1);
        rspPageBaseBO.setTotal(busiExportBillApplyForMailVOS.size());
        return rspPageBaseBO;
    }

    /**
     * Joins province name, city name, country name and street address in that order, with no
     * separator. Each region name is added only when its ID is non-blank, and the street address
     * only when it is itself non-blank. For example, a province ID with name "Zhejiang", a blank
     * city ID, a country ID with name "Xihu" and an address "1 Main St" give "ZhejiangXihu1 Main
     * St". With every part blank the result is "".
     */
    private String buildAddr(LogisticsRelaAbilityBO logisticsRelaAbilityBO) {
        String addr = "";
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactProvinceId())) {
            addr = addr + logisticsRelaAbilityBO.getContactProvinceName();
        }
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactCityId())) {
            addr = addr + logisticsRelaAbilityBO.getContactCityName();
        }
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactCountryId())) {
            addr = addr + logisticsRelaAbilityBO.getContactCountryName();
        }
        if (StringUtils.isNotBlank(logisticsRelaAbilityBO.getContactAddress())) {
            addr = addr + logisticsRelaAbilityBO.getContactAddress();
        }
        return addr;
    }

}
