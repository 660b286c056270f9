/*
 * Starts the daily billing run. It takes today's day of the month from the default calendar and
 * asks the enterprise organisation query service for the purchasing units whose bill day matches
 * that day. It then hands all of their org ids to the bill generation service in one request.
 * After the 28th of the month, or when no unit matches, it returns early with a descriptive
 * response and does not call bill generation.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.zm.GenerateBillsService;
import com.zenronix.pfscext.api.zm.SelectPurcharIdByBillDayService;
import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityReqPageBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umc.base.bo.UmcRspListBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SelectPurcharIdByBillDayServiceImpl implements SelectPurcharIdByBillDayService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SelectPurcharIdByBillDayServiceImpl.class);

    @Autowired
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;

    @Autowired
    private GenerateBillsService generateBillsService;
    @Override
    public PfscExtRspBaseBO selectPurcharIdByBillDay() {
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        UmcEnterpriseOrgAbilityReqPageBO umcEnterpriseOrgAbilityReqPageBO = new UmcEnterpriseOrgAbilityReqPageBO();
        //查询当日日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is the day of the month, 1 to 31, taken in the JVM default time zone at
        // the moment of the call.
        int day = calendar.get(Calendar.DATE);
        // On the 29th, 30th or 31st the method returns before any query runs, so this path bills
        // no unit on those days.
        if(day > 28){
            pfscExtRspBaseBO.setRespDesc("超过28天，不能发起账单");
            pfscExtRspBaseBO.setRespCode("成功");
            return pfscExtRspBaseBO;
        }
        // The bill day filter is the unpadded number: on the 5th the filter value is "5", not
        // "05".
        umcEnterpriseOrgAbilityReqPageBO.setBillDay(String.valueOf(day));
        LOGGER.error("查询当日需要生成账单的采购单位入参"+umcEnterpriseOrgAbilityReqPageBO.toString());
        UmcRspListBO<UmcEnterpriseOrgAbilityBO> umcEnterpriseOrgAbilityBOUmcRspListBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgList(umcEnterpriseOrgAbilityReqPageBO);
        List<UmcEnterpriseOrgAbilityBO> umcEnterpriseOrgAbilityBOS  = umcEnterpriseOrgAbilityBOUmcRspListBO.getRows();
        LOGGER.error("查询当日需要生成账单的采购单位出参"+umcEnterpriseOrgAbilityBOS);
        // A null or empty row list falls through to the "no account set" response below, and
        // generation is never called.
        if(umcEnterpriseOrgAbilityBOS != null && umcEnterpriseOrgAbilityBOS.size()>0){
            List<Long> puchearsIds = new ArrayList<>();
            for (UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO : umcEnterpriseOrgAbilityBOS
                    ) {
                puchearsIds.add(umcEnterpriseOrgAbilityBO.getOrgId());
            }
            AddBillReqBO addBillReqBO = new AddBillReqBO();
            // All matched org ids go into one request as purchase numbers, in the order the query
            // returned them. The generation service's response is returned unchanged.
            addBillReqBO.setPurchaseNos(puchearsIds);
            LOGGER.error("开始生成账单"+puchearsIds.toString());
            pfscExtRspBaseBO = generateBillsService.generateBills(addBillReqBO);
            return pfscExtRspBaseBO;
        }
        pfscExtRspBaseBO.setRespDesc("未查询到账套");
        pfscExtRspBaseBO.setRespCode("成功");
        return pfscExtRspBaseBO;
    }
}
