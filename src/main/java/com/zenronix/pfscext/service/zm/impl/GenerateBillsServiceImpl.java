/*
 * Builds sale bills for a one-month window: for each purchase-unit id in the request it asks the
 * UMC account-list service for that unit's accounts. For each account it loads the orders received
 * between the same day last month and yesterday's end, and writes one bill per account that has
 * orders. generateBills computes the window and drives both loops. insertBill totals the orders,
 * inserts the bill and stamps its number onto each order; insertBillNo derives that number. One
 * shared response carries a single overall code, so a unit without accounts marks the whole run
 * failed while other units are still billed.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.GenerateBillsService;
import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RoleConfigMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.bo.base.UmcRspListBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published as the HSF provider of GenerateBillsService; the account services are remote HSF calls
 * made once per purchase unit and once per billed account.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = GenerateBillsService.class)
public class GenerateBillsServiceImpl implements GenerateBillsService {
    private static final Logger LOGGER = LoggerFactory.getLogger(GenerateBillsServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "AUTH_GROUP_DEV")
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;
    @Autowired
    private RoleConfigMapper roleConfigMapper;
    @Override
    public PfscExtRspBaseBO generateBills(AddBillReqBO reqBo) {
             PfscExtRspBaseBO pfscExtRspBaseBO=new PfscExtRspBaseBO();
        if (null == reqBo) {
            throw new PfscExtBusinessException("0001","入参为空");
        }
        if (null == reqBo.getPurchaseNos()){
            throw new PfscExtBusinessException("0001","当日无采购单位需要生成账单");
        }
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar=Calendar.getInstance();
        Calendar calendar1=Calendar.getInstance();
        // End of the window is yesterday at 23:59:59. Calendar is lenient by default, so on the
        // 1st of a month DATE-1 rolls back to the last day of the previous month.
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE)-1,23,59,59);
        long tt=calendar.getTime().getTime();
        // The year-back branch runs only when today falls in January. Otherwise the start uses
        // today's year and month minus one, at today's day-of-month (at most that month's last day)
        // and midnight. Run on the 15th of May, the window is 15 April 00:00:00 to 14 May 23:59:59.
        int day1=calendar1.get(Calendar.DATE);
        if(calendar1.get(Calendar.MONTH)+1==1){
            calendar1.set(calendar1.get(Calendar.YEAR)-1,11,1,0,0,0);
        }else{
            // Day 1 is set before the month change so it cannot overflow, since day 31 with
            // February would roll into March. It also makes getActualMaximum on the next line read
            // the target month.
            calendar1.set(calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH)-1,1,0,0,0);
        }
        calendar1.set(Calendar.DATE,Math.min(day1,calendar1.getActualMaximum(Calendar.DATE)));
        long tt1=calendar1.getTime().getTime();
        Date date1=new Date(tt);
        Date date2=new Date(tt1);
        Long account=0L;
        // A failure recorded for an earlier purchase unit is kept.
        for (Long repertoryId : reqBo.getPurchaseNos()) {
            UmcQryEnterpriseAccountListAbilityReqBO umcQryUpOrgAccountAbilityReqBO = new UmcQryEnterpriseAccountListAbilityReqBO();
            umcQryUpOrgAccountAbilityReqBO.setOrgIdWeb(repertoryId);
            umcQryUpOrgAccountAbilityReqBO.setQueryType("00");
            LOGGER.error("查询采购单位下的所有账套入参" + umcQryUpOrgAccountAbilityReqBO.getQueryType()+umcQryUpOrgAccountAbilityReqBO.getOrgIdWeb());
            UmcRspListBO<UmcEnterpriseAccountAbilityBO> um = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(umcQryUpOrgAccountAbilityReqBO);
            // A null reply and an empty row list both set 失败 with 查询账套为空, and the loop still goes
            // on to the next purchase unit.
            if (null != um) {
                if (null != um.getRows() && um.getRows().size() > 0) {
                    for (UmcEnterpriseAccountAbilityBO accountAbilityBO : um.getRows()) {
                            // Each account of the unit is billed separately: the order query
                            // filters on the account id as purchase project and on the receive
                            // date between date2 (start) and date1 (end).
                            account=accountAbilityBO.getAccountId();
                            LOGGER.error("要查询的账套ID"+account);
                            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                            saleOrderInfoVO.setPurchaseProjectId(account);
                            saleOrderInfoVO.setEndRecvDate(date1);
                            saleOrderInfoVO.setBeginRecvDate(date2);
                            LOGGER.error("开始查询订单"+saleOrderInfoVO.toString());
                            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getOrderByAccountMonth(saleOrderInfoVO);
                            // insertBill is reached only with a non-empty list, because it reads
                            // the first order for the purchaser number and name.
                            if (null != saleOrderInfos) {
                                if (saleOrderInfos.size() > 0) {
                                    insertBill(saleOrderInfos,account,repertoryId);
                                }
                            }
                    }
                        if(!"失败".equals(pfscExtRspBaseBO.getRespCode())){
                            pfscExtRspBaseBO.setRespCode("成功");
                            pfscExtRspBaseBO.setRespDesc("新增成功");
                        }
                } else {
                    pfscExtRspBaseBO.setRespCode("失败");
                    pfscExtRspBaseBO.setRespDesc("查询账套为空");
                }
            } else {
                pfscExtRspBaseBO.setRespCode("失败");
                pfscExtRspBaseBO.setRespDesc("查询账套为空");
            }
        }
        return pfscExtRspBaseBO;
    }
    /**
     * Totals orderAmt over all orders; a null amount makes BigDecimal.add throw. It then inserts
     * one bill in status NO_APPLY with the order count, and orders of 120.50 and 79.50 give
     * billMoney 200.00 and orderNum 2. Only when insertSelective reports exactly one row does it
     * write the bill number back onto each order, keyed by order id and inspection id.
     */
    public void insertBill(List<SaleOrderInfo> orderInfoss,Long account,Long repertoryId){
        BigDecimal money=BigDecimal.ZERO;
        LOGGER.error("订单列表"+orderInfoss.toString());
        for (SaleOrderInfo saleOrderInfo : orderInfoss) {
            money=money.add(saleOrderInfo.getOrderAmt());
        }
        LOGGER.error("金额"+money);
        String accountCode=insertBillNo(account,repertoryId);
        SaleBillInfoPO saleBillInfo = new SaleBillInfoPO();
        saleBillInfo.setBillNo(accountCode);
        saleBillInfo.setBillDate(new Date());
        saleBillInfo.setBillMoney(money);
        saleBillInfo.setBillStatus(BillStatus1.NO_APPLY.getCode());
        saleBillInfo.setOrderNum((long) orderInfoss.size());
        saleBillInfo.setPurchaseNo(String.valueOf(orderInfoss.get(0).getPurchaseNo()));
        saleBillInfo.setPurchaseName(orderInfoss.get(0).getPurchaseName());
        saleBillInfo.setPurchaseProjectId(String.valueOf(account));
        LOGGER.error("开始新增账单"+saleBillInfo.toString());
        int num = saleBillInfoMapper.insertSelective(saleBillInfo);
        if(num==1){
             for (SaleOrderInfo orderInfos : orderInfoss) {
                        LOGGER.error("开始更新订单状态");
                        saleOrderInfoMapper.updateBillNoByPrimaryKey(orderInfos.getOrderId(),orderInfos.getInspectionId(),accountCode);
               }
        }
    }
    /**
     * Builds the bill number from repertoryId, the account code returned by the UMC account-detail
     * service, and today's date as yyyyMMdd. Calendar months start at 0, so March reads 2, becomes
     * 3 and is padded to "03"; day 5 is padded to "05". A null detail reply or account BO throws a
     * NullPointerException. The same unit and account billed twice on one day get the same number.
     */
    public String insertBillNo(Long account,Long repertoryId){
        Calendar calendar=Calendar.getInstance();
        String month=String.valueOf(calendar.get(Calendar.MONTH)+1);
        if(calendar.get(Calendar.MONTH)+1<10){
            month="0"+month;
        }
        String day=String.valueOf(calendar.get(Calendar.DATE));
        if(calendar.get(Calendar.DATE)<10){
            day="0"+day;
        }

        String sun=String.valueOf(calendar.get(Calendar.YEAR))+month+day;
        UmcQryEnterpriseAccountDetailAbilityReqBO um=new UmcQryEnterpriseAccountDetailAbilityReqBO();
        um.setAccountId(account);
        UmcQryEnterpriseAccountDetailAbilityRspBO umcQryEnterpriseAccountDetailAbilityRspBO=umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(um);
        return repertoryId+umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO().getAccountCode()+sun;
    }

}
