/*
 * Builds monthly mall bills for the purchasing units listed in the request and mails each unit a
 * notice once a bill is stored. generateBills works out a date window running from the same day
 * last month to the end of yesterday. For each unit it asks the enterprise service how that unit
 * settles. Units settling per buyer get one bill per buyer, through insertBillByPurchaserId; all
 * others get one bill per account set, through insertBill and insertBillNo. Each stored bill
 * stamps its number onto its orders and triggers sendEmail. One response object is shared across
 * all units.
 */
package com.zenronix.pfscext.service.zm;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.NewGenerateBillsService;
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
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.member.UmcQryUserByOrgAndRoleAbilityService;
import com.zenronix.umcext.ability.member.bo.UmcAuthUserInfoBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserByOrgAndRoleAbilityRspBO;
import com.zenronix.umcext.bo.base.UmcRspListBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商城账单生成
 */
@Service(version = "1.0.0", group = "FSC_GROUP_DEV", interfaceClass = NewGenerateBillsService.class)
public class NewGenerateBillsServiceImpl implements NewGenerateBillsService {
    private static final Logger LOGGER = LoggerFactory.getLogger(NewGenerateBillsServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    /**
     * Remote Dubbo services are resolved by interface, version and group; the authorization lookup
     * uses a different group from the others.
     */
    @Reference(interfaceClass = UmcQryEnterpriseAccountListAbilityService.class, version = "1.0.0", group = "service")
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Reference(interfaceClass = UmcQryEnterpriseAccountDetailAbilityService.class, version = "1.0.0", group = "service")
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;
    @Reference(interfaceClass = SelectByOrgAndRoleWebService.class, version = "1.0.0", group = "AUTH_GROUP_DEV")
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;
    @Reference(interfaceClass = SendMailService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private SendMailService sendMailService;
    @Autowired
    private RoleConfigMapper roleConfigMapper;
    @Reference(interfaceClass = UmcEnterpriseOrgQueryAbilityService.class, version = "1.0.0", group = "service")
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;
    @Reference(interfaceClass = UmcQryUserByOrgAndRoleAbilityService.class, version = "1.0.0", group = "service")
    private UmcQryUserByOrgAndRoleAbilityService umcQryUserByOrgAndRoleAbilityService;

    /**
     * Throws before any lookup when the request or its unit list is null. An empty unit list
     * returns the response with no code set. A unit whose org lookup or org data comes back null
     * is skipped without touching the response.
     */
    @Override
    public PfscExtRspBaseBO generateBills(AddBillReqBO reqBo) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        if (null == reqBo) {
            throw new PfscExtBusinessException("0001", "入参为空");
        }
        if (null == reqBo.getPurchaseNos()) {
            throw new PfscExtBusinessException("0001", "当日无采购单位需要生成账单");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //calendar 为结束时间，calendarA 为开始时间
        Calendar calendar = Calendar.getInstance();
        Calendar calendarA = Calendar.getInstance();
        //结束时间：前一天 23:59:59
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) - 1, 23, 59, 59);
        long tt = calendar.getTime().getTime();
        //开始时间：上月同日 0 点
        int dayA = calendarA.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so January moves back to December (11) of the previous
        // year. Every other month steps back by one, starting on the 1st so the clamp below can
        // read that month's real length.
        if ((calendarA.get(Calendar.MONTH) + 1) == 1) {
            calendarA.set(calendarA.get(Calendar.YEAR) - 1, 11, 1, 0, 0, 0);
        } else {
            calendarA.set(calendarA.get(Calendar.YEAR), calendarA.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
        }
        // Restores today's day-of-month in the previous month, clamped to its length. Run on the
        // 31st of March, the start is February 1st, then day min(31, 28 or 29), at 00:00:00. Run
        // on the 15th, the window is the 15th of last month through the 14th of this month at
        // 23:59:59.
        calendarA.set(Calendar.DATE, Math.min(dayA, calendarA.getActualMaximum(Calendar.DATE)));
        long tt1 = calendarA.getTime().getTime();
        Date end = new Date(tt);
        Date start = new Date(tt1);
        // Holds the current account set id for the per-account branch and is overwritten on each
        // iteration.
        Long account = 0L;
        for (Long purchaseNo : reqBo.getPurchaseNos()) {
            //根据采购单位ID 查询单位信息
            UmcEnterpriseOrgQueryAbilityReqBO reqBO = new UmcEnterpriseOrgQueryAbilityReqBO();
            reqBO.setOrgIdWeb(purchaseNo);
            // The unit's settle model picks the branch below: "purchaser" bills each buyer
            // separately, and any other value, null included, bills each account set.
            UmcEnterpriseOrgDetailAbilityRspBO rspBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(reqBO);
            if (null != rspBO) {
                UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO = rspBO.getUmcEnterpriseOrgAbilityBO();
                if (null != umcEnterpriseOrgAbilityBO) {
                    String settleModel = umcEnterpriseOrgAbilityBO.getSettleModel();
                    if ("purchaser".equals(settleModel)) {
                        UmcQryUserByOrgAndRoleAbilityReqBO umcQryUserByOrgAndRoleAbilityReqBO = new UmcQryUserByOrgAndRoleAbilityReqBO();
                        umcQryUserByOrgAndRoleAbilityReqBO.setOrgId(purchaseNo);
                        //采购员
                        umcQryUserByOrgAndRoleAbilityReqBO.setAuthIdentity("bj:zm:cgy");
                        LOGGER.error("查询采购单位下的所有采购员入参："+ umcQryUserByOrgAndRoleAbilityReqBO.toString());
                        // Asks for every user of this unit who holds the buyer authority identity.
                        UmcQryUserByOrgAndRoleAbilityRspBO umcQryUserByOrgAndRoleAbilityRspBO = umcQryUserByOrgAndRoleAbilityService.qryUserByOrgAndRole(umcQryUserByOrgAndRoleAbilityReqBO);
                        if (null != umcQryUserByOrgAndRoleAbilityRspBO) {
                            if (null != umcQryUserByOrgAndRoleAbilityRspBO.getRows() && umcQryUserByOrgAndRoleAbilityRspBO.getRows().size() > 0) {
                                for (UmcAuthUserInfoBO umcAuthUserInfoBO : umcQryUserByOrgAndRoleAbilityRspBO.getRows()) {
                                    Long userId = umcAuthUserInfoBO.getUserId();
                                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                                    saleOrderInfoVO.setEndRecvDate(end);
                                    saleOrderInfoVO.setBeginRecvDate(start);
                                    saleOrderInfoVO.setPurchaserId(userId);
                                    // Returns only this buyer's orders whose receive date falls
                                    // within the start/end window.
                                    List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getSaleOrderByPurchaserId(saleOrderInfoVO);
                                    // 生成账单
                                    if (null != saleOrderInfos && saleOrderInfos.size() > 0) {
                                        // Runs only for a non-empty order list, because
                                        // insertBillByPurchaserId reads the first order for the
                                        // unit number and name. A mail goes out per bill, so a
                                        // unit with three billed buyers gets three notices.
                                        insertBillByPurchaserId(saleOrderInfos, userId,purchaseNo);
                                        //发送邮件
                                        sendEmail(purchaseNo);
                                    }
                                }
                                // This is set even when no buyer had orders in the window. The
                                // response is shared across units, so a failure recorded for an
                                // earlier unit is kept.
                                if (!"失败".equals(pfscExtRspBaseBO.getRespCode())) {
                                    pfscExtRspBaseBO.setRespCode("成功");
                                    pfscExtRspBaseBO.setRespDesc("新增成功");
                                }
                            } else {
                                // A unit with no buyers marks the shared response as failed, and
                                // later units cannot turn it back to success.
                                pfscExtRspBaseBO.setRespCode("失败");
                                pfscExtRspBaseBO.setRespDesc("查询采购员为空");
                            }

                        } else {
                            pfscExtRspBaseBO.setRespCode("失败");
                            pfscExtRspBaseBO.setRespDesc("查询采购员为空");
                        }
                    } else {
                        //查询 采购单位下的所有账套
                        UmcQryEnterpriseAccountListAbilityReqBO umcQryUpOrgAccountAbilityReqBO = new UmcQryEnterpriseAccountListAbilityReqBO();
                        umcQryUpOrgAccountAbilityReqBO.setOrgIdWeb(purchaseNo);
                        umcQryUpOrgAccountAbilityReqBO.setQueryType("00");
                        LOGGER.error("查询采购单位下的所有账套入参"+umcQryUpOrgAccountAbilityReqBO.getQueryType()+umcQryUpOrgAccountAbilityReqBO.getOrgIdWeb());
                        // Lists every account set of the unit; each set is billed on its own.
                        UmcRspListBO<UmcEnterpriseAccountAbilityBO> um = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(umcQryUpOrgAccountAbilityReqBO);
                        if (null != um) {
                            if (null != um.getRows() && um.getRows().size() > 0) {
                                for (UmcEnterpriseAccountAbilityBO umcQryUpOrgAccountAbilityRspBO : um.getRows()) {
                                    //按 账套 进行区分 生成 账单
                                    account = umcQryUpOrgAccountAbilityRspBO.getAccountId();
                                    LOGGER.error("要查询的账套ID"+account);
                                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                                    saleOrderInfoVO.setPurchaseProjectId(account);
                                    saleOrderInfoVO.setEndRecvDate(end);
                                    saleOrderInfoVO.setBeginRecvDate(start);

                                    LOGGER.error("开始查询订单"+saleOrderInfoVO.toString());
                                    // Returns only this account set's orders received within the
                                    // window.
                                    List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getOrderByAccountMonth(saleOrderInfoVO);
                                    // 生成账单
                                    if (null != saleOrderInfos && saleOrderInfos.size() > 0) {
                                        // Same non-empty guard as the buyer branch, since
                                        // insertBill also reads the first order. The notice goes
                                        // to the unit as a whole, not to the account set.
                                        insertBill(saleOrderInfos, account,purchaseNo);
                                        //发送邮件
                                        sendEmail(purchaseNo);
                                    }
                                }
                                if (!"失败".equals(pfscExtRspBaseBO.getRespCode())) {
                                    pfscExtRspBaseBO.setRespCode("成功");
                                    pfscExtRspBaseBO.setRespDesc("新增成功");
                                }
                            }else {
                                // Marks the shared response failed when the unit has no account
                                // sets; that failure then holds for the whole call.
                                pfscExtRspBaseBO.setRespCode("失败");
                                pfscExtRspBaseBO.setRespDesc("查询账套为空");
                            }
                        } else {
                            pfscExtRspBaseBO.setRespCode("失败");
                            pfscExtRspBaseBO.setRespDesc("查询账套为空");
                        }
                    }

                }
            }
        }
        // The code and description reflect every unit: any failure recorded for one unit stays,
        // even if later units produce bills.
        return pfscExtRspBaseBO;
    }

    //生成账单 账户
    public void insertBill(List<SaleOrderInfo> saleOrderInfos, Long account,Long purchaseNo) {
        //定义初始金额  账单金额从0累加
        BigDecimal billMoney = BigDecimal.ZERO;
        // Sums the order amounts with BigDecimal, so there is no rounding drift; a null order
        // amount would throw from add.
        LOGGER.error("订单列表"+saleOrderInfos.toString());
        for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
            //订单金额相加
            billMoney = billMoney.add(saleOrderInfo.getOrderAmt());
        }
        LOGGER.error("金额"+billMoney);
        //  生成 账单账号 单位账套 年 月 日
        String billNo = insertBillNo(account,purchaseNo);
        //生成账单
        SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
        //账单序列号
        saleBillInfoPO.setBillNo(billNo);
        //账单生成日期
        saleBillInfoPO.setBillDate(new Date());
        //账单金额
        saleBillInfoPO.setBillMoney(billMoney);
        //账单状态
        saleBillInfoPO.setBillStatus(BillStatus1.NO_APPLY.getCode());
        //订单数量
        saleBillInfoPO.setOrderNum(Long.valueOf(saleOrderInfos.size()));
        // Unit number and name come from the first order, on the assumption that every order in
        // the list belongs to the same unit.
        saleBillInfoPO.setPurchaseNo(String.valueOf(saleOrderInfos.get(0).getPurchaseNo()));
        saleBillInfoPO.setPurchaseName(saleOrderInfos.get(0).getPurchaseName());
        // The project id column stores the account set id here; the per-buyer variant stores the
        // buyer id in the same column.
        saleBillInfoPO.setPurchaseProjectId(String.valueOf(account));
        LOGGER.error("开始新增账单"+saleBillInfoPO.toString());
        //调用 账单新增 接口
        int num = saleBillInfoMapper.insertSelective(saleBillInfoPO);
        //如果 返回 值为1 （影响行数为1） 则账单生成成功
        if (num == 1) {
            //生成成功后 更新订单表中订单的账单编号
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                LOGGER.error("开始更新订单状态");
                // Each order is keyed by its order id together with its inspection id, so each
                // inspection record is tagged separately.
                saleOrderInfoMapper.updateBillNoByPrimaryKey(saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId(), billNo);
            }
        }
    }
    //生成账单 用户
    public void insertBillByPurchaserId(List<SaleOrderInfo> saleOrderInfos, Long purchaserId,Long purchaseNo) {
        //定义初始金额  账单金额从0累加
        BigDecimal billMoney = BigDecimal.ZERO;
        // Totals the orders the same way as insertBill.
        for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
            //订单金额相加
            billMoney = billMoney.add(saleOrderInfo.getOrderAmt());
        }

        //当前日期
        Calendar utcC = Calendar.getInstance();
        // Zero-pads month and day to two digits, so month 3 becomes "03" and day 7 becomes "07",
        // keeping the date suffix at eight characters.
        String month = String.valueOf(utcC.get(Calendar.MONTH) + 1);
        if (utcC.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + month;
        }
        String day = String.valueOf(utcC.get(Calendar.DATE));
        if (utcC.get(Calendar.DATE) < 10) {
            day = "0" + day;
        }
        String sun = String.valueOf(utcC.get(Calendar.YEAR)) + month + day;
        // The number joins the unit id, the buyer id and the date; unit 1001 and buyer 42 give
        // "100142" followed by the eight date digits. The same buyer billed twice on one day gets
        // the same number.
        String billNo = String.valueOf(purchaseNo) + purchaserId + sun;
        //生成账单
        SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
        //账单序列号
        saleBillInfoPO.setBillNo(billNo);
        //账单生成日期
        saleBillInfoPO.setBillDate(new Date());
        //账单金额
        saleBillInfoPO.setBillMoney(billMoney);
        //账单状态
        saleBillInfoPO.setBillStatus(BillStatus1.NO_APPLY.getCode());
        //订单数量
        saleBillInfoPO.setOrderNum(Long.valueOf(saleOrderInfos.size()));
        saleBillInfoPO.setPurchaseNo(String.valueOf(saleOrderInfos.get(0).getPurchaseNo()));
        saleBillInfoPO.setPurchaseName(saleOrderInfos.get(0).getPurchaseName());
        // Stores the buyer id where insertBill stores the account set id.
        saleBillInfoPO.setPurchaseProjectId(String.valueOf(purchaserId));
        //调用 账单新增 接口
        int num = saleBillInfoMapper.insertSelective(saleBillInfoPO);
        //如果 返回 值为1 （影响行数为1） 则账单生成成功
        if (num == 1) {
            //生成成功后 更新订单表中订单的账单编号
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                LOGGER.error("开始更新订单状态");
                // Tags each billed order with the new number only after the insert reported one
                // row, as in insertBill.
                saleOrderInfoMapper.updateBillNoByPrimaryKey(saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId(), billNo);
            }
        }
    }

    /**
     * Builds the per-account bill number; it makes a remote call to turn the account id into its
     * account code.
     */
    public String insertBillNo(Long account,Long purchaseNo) {
        //当前日期
        Calendar utcC = Calendar.getInstance();
        String month = String.valueOf(utcC.get(Calendar.MONTH) + 1);
        if (utcC.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + month;
        }
        String day = String.valueOf(utcC.get(Calendar.DATE));
        if (utcC.get(Calendar.DATE) < 10) {
            day = "0" + day;
        }
        String sun = String.valueOf(utcC.get(Calendar.YEAR)) + month + day;
        //  查询账套详情 获取账套编码
        UmcQryEnterpriseAccountDetailAbilityReqBO um = new UmcQryEnterpriseAccountDetailAbilityReqBO();
        um.setAccountId(account);
        UmcQryEnterpriseAccountDetailAbilityRspBO umcQryEnterpriseAccountDetailAbilityRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(um);
        // The account code comes from the detail response, whose nested account object must be
        // present for the number to be built.
        return purchaseNo + umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO().getAccountCode() + sun;
    }
    //生成后发送邮件
    private void sendEmail(Long orgId) {
        //当前日期
        Calendar utcC = Calendar.getInstance();

        // The role to notify is read from a config row keyed by this fixed name, and its config
        // text is parsed as a numeric role id; a non-numeric value throws NumberFormatException.
        RoleConfigPO roleConfigPO = roleConfigMapper.selectByPrimaryKey("结算员采购");
        //查询 采购单位下指定角色的用户
        SelectByOrgAndRoleWebReqBO selectByOrgAndRoleWebReqBO = new SelectByOrgAndRoleWebReqBO();
        selectByOrgAndRoleWebReqBO.setRoleId(Long.valueOf(roleConfigPO.getConfig()));
        selectByOrgAndRoleWebReqBO.setOrgId(orgId);
        LOGGER.error("查询采购单位下的所有账套入参" + selectByOrgAndRoleWebReqBO.toString());
        SelectByOrgAndRoleWebRspBO selectByOrgAndRoleWebRspBO = selectByOrgAndRoleWebService.selectByOrgAndRole(selectByOrgAndRoleWebReqBO);
        LOGGER.error("查询采购单位下的所有账套入参" + (null == selectByOrgAndRoleWebRspBO || null == selectByOrgAndRoleWebRspBO.getUserList() ? null : selectByOrgAndRoleWebRspBO.getUserList().size()));
        String Email = null;
        // Only the first matching user's address is used; with no users the address stays null.
        if (null != selectByOrgAndRoleWebRspBO && null != selectByOrgAndRoleWebRspBO.getUserList() && selectByOrgAndRoleWebRspBO.getUserList().size() > 0) {
            Email = selectByOrgAndRoleWebRspBO.getUserList().get(0).getEmail();
        }
        SendMailBO sendMailBO = new SendMailBO();
        // Because Calendar.MONTH is zero-based, the raw value already equals the previous month's
        // one-based number: run in April, MONTH is 3, so the text says month 3. January (0)
        // becomes month 12 of the previous year.
        int month = utcC.get(Calendar.MONTH);
        int year = utcC.get(Calendar.YEAR);
        if (utcC.get(Calendar.MONTH) == 0) {
            month = 12;
            year = utcC.get(Calendar.YEAR) - 1;
        }
        String content = "贵单位" + year + "年" + month + "月的商城月度账单已生成，可通过商城查看，特此通知";
        sendMailBO.setContent(content);
        sendMailBO.setMail(Email);
        sendMailBO.setSubject("账单生成通知");
        LOGGER.error("查询采购单位下的所有账套入参" + Email);
        // Called once per stored bill, so a unit may receive several identical notices in one run.
        sendMailService.sendMail(sendMailBO);
    }
}
