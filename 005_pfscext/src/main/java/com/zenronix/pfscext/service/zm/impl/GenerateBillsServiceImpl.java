/*
 * Generates monthly sales bills for purchase units and notifies each unit by mail. generateBills
 * computes a date range that ends yesterday at 23:59:59. For each purchase unit it lists the
 * unit's accounts through the account list service, then fetches each account's orders received in
 * that range. For an account with orders, insertBill totals them, gets a number from insertBillNo,
 * stores one bill and stamps that number on each order, and then sendEmail mails the unit's first
 * settlement user. The returned response reflects only the outcome of the last purchase unit
 * processed.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebRspBO;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.GenerateBillsService;
import com.zenronix.pfscext.api.zm.SendMailService;
import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RoleConfigMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.RoleConfigPO;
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
 * 生成账单
 *
 */
public class GenerateBillsServiceImpl implements GenerateBillsService {
    private static final Logger LOGGER = LoggerFactory.getLogger(GenerateBillsServiceImpl.class);

    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;
    @Autowired
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;
    @Autowired
    private SendMailService sendMailService;
    @Autowired
    private RoleConfigMapper roleConfigMapper;

    /**
     * Throws a business exception with code 0001 when the request or its purchase unit list is
     * null. An empty list passes both checks and skips the loop, so the response comes back with
     * no code or description set.
     */
    @Override
    public PfscExtRspBaseBO generateBills(AddBillReqBO reqBo) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        //判断入参，无入参异常返回
        if (reqBo == null) {
            throw new PfscExtBusinessException("0001", "入参为空");
        }
        if (reqBo.getPurchaseNos() == null) {
            throw new PfscExtBusinessException("0001", "当日无采购单位需要生成账单");
        }
        //获取时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar ca = Calendar.getInstance();
        Calendar ca1 = Calendar.getInstance();
        // The range ends yesterday at 23:59:59. On the 1st, DATE - 1 is 0, which the default
        // lenient Calendar resolves to the last day of the previous month.
        ca.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE) - 1, 23, 59, 59);
        long tt = ca.getTime().getTime();
        // The range start is the current day of the month, one month back, at 00:00:00. For
        // example, a run on the 15th covers the 15th of last month 00:00:00 through the 14th
        // 23:59:59. The January test reads today's month, not the month of the end date.
        if (ca1.get(Calendar.MONTH) + 1 == 1) {
            // In January, month index 11 is December, because Calendar months count from 0, and
            // the year is moved back by one.
            ca1.set(ca1.get(Calendar.YEAR) - 1, 11, ca1.get(Calendar.DATE), 0, 0, 0);
        } else {
            ca1.set(ca1.get(Calendar.YEAR), ca1.get(Calendar.MONTH) - 1, ca1.get(Calendar.DATE), 0, 0, 0);
        }
        long tt1 = ca1.getTime().getTime();
        Date end = new Date(tt);
        Date start = new Date(tt1);
        //账套ID
        Long account = 0L;
        // Each purchase unit is handled on its own, and the response code and description are
        // overwritten for each one. A unit with no accounts followed by a unit with accounts
        // therefore ends as success.
        for (Long purchaseNo : reqBo.getPurchaseNos()) {
            UmcQryEnterpriseAccountListAbilityReqBO umcQryUpOrgAccountAbilityReqBO = new UmcQryEnterpriseAccountListAbilityReqBO();
            umcQryUpOrgAccountAbilityReqBO.setOrgIdWeb(purchaseNo);
            umcQryUpOrgAccountAbilityReqBO.setQueryType("00");
            LOGGER.error(new StringBuilder("查询采购单位下的所有账套入参").append(
                    umcQryUpOrgAccountAbilityReqBO.getQueryType()).append(umcQryUpOrgAccountAbilityReqBO.getOrgIdWeb()).toString());
            UmcRspListBO<UmcEnterpriseAccountAbilityBO> um
                    = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(umcQryUpOrgAccountAbilityReqBO);
            if (um != null) {
                if (um.getRows() != null && um.getRows().size() > 0) {
                    for (UmcEnterpriseAccountAbilityBO umcQryUpOrgAccountAbilityRspBO : um.getRows()) {
                        // The account id is used as the purchase project id, both when filtering
                        // orders and when it is stored on the bill.
                        account = umcQryUpOrgAccountAbilityRspBO.getAccountId();
                        LOGGER.error(new StringBuilder("要查询的账套ID").append(account).toString());
                        //本月订单
                        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                        saleOrderInfoVO.setPurchaseProjectId(account);
                        // Orders are filtered by their receive date against the start and end
                        // computed above.
                        saleOrderInfoVO.setEndRecvDate(end);
                        saleOrderInfoVO.setBeginRecvDate(start);
                        LOGGER.error(new StringBuilder("开始查询订单").append(saleOrderInfoVO.toString()).toString());
                        List<SaleOrderInfo> saleOrderInfos =
                                saleOrderInfoMapper.getOrderByAccountMonth(saleOrderInfoVO);
                        // An account with no orders in the range produces neither a bill nor an
                        // email. Each account that has orders sends its own email, so a unit with
                        // several billed accounts receives several mails.
                        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                            //添加账单
                            insertBill(saleOrderInfos, account, purchaseNo);
                            //发送邮件
                            sendEmail(purchaseNo);
                        }
                    }
                    // Success is reported whenever the account list is non-empty, even if no
                    // account had orders and no bill was created.
                    pfscExtRspBaseBO.setRespCode("成功");
                    pfscExtRspBaseBO.setRespDesc("新增成功");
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
     * Expects a non-empty list, because the purchase unit number and name are read from the first
     * order. Order amounts must be non-null, because BigDecimal.add rejects null. For example,
     * orders of 10.50 and 4.25 give a bill money of 14.75 and an order count of 2.
     */
    public void insertBill(List<SaleOrderInfo> saleOrderInfos, Long account, Long purchaseNo) {
        //账单金额
        BigDecimal billMoney = BigDecimal.ZERO;
        LOGGER.error(new StringBuilder("订单列表").append(saleOrderInfos.toString()).toString());
        for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
            billMoney = billMoney.add(saleOrderInfo.getOrderAmt());
        }
        LOGGER.error(new StringBuilder("金额").append(billMoney).toString());
        //生成账单编号
        String billNo = insertBillNo(account, purchaseNo);
        SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
        //账单编号
        saleBillInfoPO.setBillNo(billNo);
        //账单生成日期
        saleBillInfoPO.setBillDate(new Date());
        //账单金额
        saleBillInfoPO.setBillMoney(billMoney);
        //状态
        saleBillInfoPO.setBillStatus(BillStatus1.NO_APPLY.getCode());
        //订单数量
        saleBillInfoPO.setOrderNum((long) saleOrderInfos.size());
        //采购单位编号
        saleBillInfoPO.setPurchaseNo(String.valueOf(saleOrderInfos.get(0).getPurchaseNo()));
        //采购单位名称
        saleBillInfoPO.setPurchaseName(saleOrderInfos.get(0).getPurchaseName());
        //账套id
        saleBillInfoPO.setPurchaseProjectId(String.valueOf(account));
        LOGGER.error(new StringBuilder("开始新增账单").append(saleBillInfoPO.toString()).toString());
        //生成账单
        int num = saleBillInfoMapper.insertSelective(saleBillInfoPO);
        // Orders are linked to the bill only when the insert reports exactly one affected row. Any
        // other count leaves no order pointing at the bill, and no error is raised.
        if (num == 1) {
            //修改订单表状态
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                LOGGER.error("开始更新订单状态");
                // Each order is matched by both its order id and its inspection id when the bill
                // number is written.
                saleOrderInfoMapper.updateBillNoByPrimaryKey(
                        saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId(), billNo);
            }

        }

    }

    /**
     * Builds the bill number from the purchase unit id, then the account code from the account
     * detail service, then today's date as yyyyMMdd. Month and day are zero-padded, so month 3 and
     * day 5 become 03 and 05. Two bills for the same unit and account on the same day therefore
     * get the same number.
     */
    public String insertBillNo(Long account, Long purchaseNo) {
        //获取当前系统日期
        Calendar ca = Calendar.getInstance();
        String month = String.valueOf(ca.get(Calendar.MONTH) + 1);
        if (ca.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + month;
        }
        String day = String.valueOf(ca.get(Calendar.DATE));
        if (ca.get(Calendar.DATE) < 10) {
            day = "0" + day;
        }
        String sun = String.valueOf(ca.get(Calendar.YEAR)) + month + day;
        //查询账套详情
        UmcQryEnterpriseAccountDetailAbilityReqBO um = new UmcQryEnterpriseAccountDetailAbilityReqBO();
        um.setAccountId(account);
        UmcQryEnterpriseAccountDetailAbilityRspBO umcQryEnterpriseAccountDetailAbilityRspBO
                = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(um);
        // The detail response and its account object must be non-null here, or dereferencing them
        // throws a NullPointerException.
        String billNo = purchaseNo + umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO().getAccountCode() + sun;
        return billNo;
    }

    /**
     * 发送邮件方法
     */
    private void sendEmail(Long orgId) {
        //获取当前系统日期
        Calendar ca = Calendar.getInstance();

        // The settlement role id is read as a string from the role configuration row with this
        // key. The row must exist and its config must parse as a Long, or Long.valueOf throws.
        RoleConfigPO roleConfigPO = roleConfigMapper.selectByPrimaryKey("结算员采购");

        SelectByOrgAndRoleWebReqBO selectByOrgAndRoleWebReqBO = new SelectByOrgAndRoleWebReqBO();
        selectByOrgAndRoleWebReqBO.setRoleId(Long.valueOf(roleConfigPO.getConfig()));
        selectByOrgAndRoleWebReqBO.setOrgId(orgId);
        LOGGER.error(new StringBuilder("查询采购单位下的所有账套入参").append(selectByOrgAndRoleWebReqBO.toString()).toString());
        SelectByOrgAndRoleWebRspBO selectByOrgAndRoleWebRspBO = selectByOrgAndRoleWebService.selectByOrgAndRole(selectByOrgAndRoleWebReqBO);
        LOGGER.error(new StringBuilder("查询采购单位下的所有账套入参").append(selectByOrgAndRoleWebRspBO == null || selectByOrgAndRoleWebRspBO.getUserList() == null ? 0 : selectByOrgAndRoleWebRspBO.getUserList().size()).toString());
        String Email = null;
        // Only the first user holding the role in the unit is mailed. With no matching users the
        // address stays null, and the mail is still sent.
        if (selectByOrgAndRoleWebRspBO != null && selectByOrgAndRoleWebRspBO.getUserList() != null && selectByOrgAndRoleWebRspBO.getUserList().size() > 0) {
            Email = ((SelectUserInfoWebRspBO) selectByOrgAndRoleWebRspBO.getUserList().get(0)).getEmail();
        }
        SendMailBO sendMailBO1 = new SendMailBO();
        //上个月的年份和月份
        int month = ca.get(Calendar.MONTH);
        int year = ca.get(Calendar.YEAR);
        if (ca.get(Calendar.MONTH) == 0) {
            month = 12;
            year = ca.get(Calendar.YEAR) - 1;
        }
        String content = new StringBuilder("贵单位").append(year).append("年").append(month).append("月的商城月度账单已生成，可通过商城查看，特此通知").toString();
        sendMailBO1.setContent(content);
        sendMailBO1.setMail(Email);
        sendMailBO1.setSubject("账单生成通知");
        LOGGER.error(new StringBuilder("查询采购单位下的所有账套入参").append(Email).toString());
        sendMailService.sendMail(sendMailBO1);
    }
}
