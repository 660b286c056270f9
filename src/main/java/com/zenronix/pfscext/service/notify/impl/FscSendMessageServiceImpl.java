/*
 * Resolves who should be notified about a payment order and returns each receiver as a user ID
 * with registered email and mobile. getMemDetailInfo first settles the purchaser organisation,
 * supplier and operator IDs from the request, falling back to the order's purchase rows, then lets
 * the requested receiver role choose a lookup path. Buyer-side and operator roles go through
 * getReceiver, which asks the authority service for users holding a role within one organisation.
 * The supplier role goes through getSupplierRoleListInfo, which finds the supplier's organisation,
 * lists its members and filters them by role. Both paths turn user IDs into contact details with
 * doGetMemInfo and append to one list owned by the calling method.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.authority.role.bo.HasUserListBO;
import com.ohaotian.authority.role.bo.SelectAlreadyAndNorUsersReqBO;
import com.ohaotian.authority.role.bo.UserBO;
import com.ohaotian.authority.role.service.SelectAlreadyUser;
import com.zenronix.order.extend.constant.PebExtConstant;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcQrySupMemAbilityPageReqBO;
import com.zenronix.umc.ability.user.UmcQrySupMemByPageAbilityService;
import com.zenronix.umc.base.bo.UmcRspPageBO;
import com.zenronix.umc.common.UmcSupMemberInfoBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscSendMessageService.class)
public class FscSendMessageServiceImpl implements FscSendMessageService {
    private static final Logger log = LoggerFactory.getLogger(FscSendMessageServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Read only on the operator-role path, to find the operator organisation from the bill
     * notification linked to an order.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * Role-to-user lookup used by getReceiver; the three member-centre consumers below serve
     * doGetMemInfo and the supplier path.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "AUTH_GROUP_DEV")
    private SelectAlreadyUser selectAlreadyUser;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcQrySupMemByPageAbilityService umcQrySupMemByPageAbilityService;

    @Override
    public List<MemDetailInfoBO> getMemDetailInfo(FscPebExtSendMessageReqBO reqBO, Integer value) {
        // Created fresh on every call and filled in place by the helpers; it is the only output,
        // so nothing carries over between calls.
        List<MemDetailInfoBO> menList = new ArrayList<>();
        log.debug("传入的订单号:" + reqBO.getOrderId());
        // Zero means "not supplied" for all three IDs; the later checks compare against 0L to
        // decide whether to fall back to order data.
        Long OrgId = 0L;
        Long SupplierNo = 0L;
        Long operNo = 0L;
        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new ArrayList<>();
        menList.clear();
        // Each ID replaces its zero default only when the request carries it, so a request with
        // just orgId=5 keeps OrgId=5 while SupplierNo can still come from the order.
        if (reqBO.getSupId() != null || reqBO.getOrgId() != null || reqBO.getOperNo() != null) {
            if (reqBO.getSupId() != null) {
                SupplierNo = reqBO.getSupId();
            }
            if (reqBO.getOrgId() != null) {
                OrgId = reqBO.getOrgId();
            }
            if (reqBO.getOperNo() != null) {
                operNo = reqBO.getOperNo();
            }
        }
        if (reqBO.getOrderId() != null) {
            // The first purchase row supplies purchaser and supplier IDs the request left at zero;
            // request values win. If the order has no rows, get(0) throws
            // IndexOutOfBoundsException to the caller.
            payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByOrderId(reqBO.getOrderId());
            if (OrgId == 0L || OrgId == null) {
                OrgId = payPurchaseOrderInfos.get(0).getPurchaseNo();
            }
            if (SupplierNo == 0L || SupplierNo == null) {
                SupplierNo = payPurchaseOrderInfos.get(0).getSupplierNo();
            }
        }
        // The value picks the receiver role; each branch pairs a fixed role ID with the
        // organisation it is searched in: OrgId for buyer roles, SupplierNo for the supplier role,
        // operNo for the operator role. A value matching no branch returns an empty list.
        if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGY)) {
            //采购员岗位ID
            Long CGYID = 469954648318189568L;
            log.debug("查找采购方采购员 orgID" + OrgId + "roleID:" + CGYID);
            getReceiver(menList, OrgId, CGYID);
        } else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGF_CWZFG)) {
            //采购方_企业结算员岗位ID
            Long id = 473178099007184896L;
            log.debug("查找采购方_企业结算员 orgID" + OrgId + "roleID:" + id);
            getReceiver(menList, OrgId, id);
        } else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGF_QYJSY)) {
            //采购方_企业结算员岗位ID
            Long CGF_QYJSY = 469955367435804672L;
            log.debug("查找采购方_企业结算员 orgID" + OrgId + "roleID:" + CGF_QYJSY);
            getReceiver(menList, OrgId, CGF_QYJSY);
        } else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.GYS_JSGLY)) {
            //供应商_结算管理员岗位ID
            Long GYS_JSGLY = 434396441209397248L;
            log.debug("查询供应商管理员的参数信息为: " + "供应商ID" + SupplierNo + "roleId：" + GYS_JSGLY + "menList：" + menList.toString());
            getSupplierRoleListInfo(SupplierNo, GYS_JSGLY, menList);
        } else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.YYF_JSZZ)) {
            //运营方_结算组长岗位ID
            Long YYF_JSZZ = 469955800564801536L;
            // Falls back to the bill notification only when the request gave no operNo, order rows
            // were loaded and the first row names a notification; without an orderId the list is
            // empty, so operNo stays 0 and the role is looked up in organisation 0.
            if (operNo == 0L && payPurchaseOrderInfos.size() > 0 && payPurchaseOrderInfos.get(0).getNotificationNo() != null) {
                BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(payPurchaseOrderInfos.get(0).getNotificationNo());
                operNo = billNotificationInfo.getOperNo();
            }
            log.debug("查找运营方 orgID" + operNo + "roleID:" + YYF_JSZZ);
            getReceiver(menList, operNo, YYF_JSZZ);
        }
        // An empty result is only logged, not treated as an error; callers receive an empty list.
        if (null == menList || menList.size() == 0) {
            log.debug("获取到的用户UserID为空");
        }
        log.debug(JSON.toJSONString("返回的角色信息为:" + JSON.toJSONString(menList)));
        return menList;
    }

    /**
     * Fetches the users assigned to roleId inside OrgId and appends one contact record per user,
     * in the order the service returns them. Any failure, including a failed detail lookup for a
     * single user or a null user list, is rethrown as BusinessException code 8888, so the whole
     * getMemDetailInfo call fails.
     */
    public void getReceiver(List<MemDetailInfoBO> menList, Long OrgId, Long roleId) {
        try {
            SelectAlreadyAndNorUsersReqBO reqBO = new SelectAlreadyAndNorUsersReqBO();
            reqBO.setOrgId(OrgId);
            reqBO.setRoleId(roleId);
            log.debug("查询用户列表入参:" + JSON.toJSONString(reqBO));
            HasUserListBO hasUserListBO = selectAlreadyUser.selectAlreadyDistributeUser(reqBO);
            log.debug("查询用户列表入参:" + JSON.toJSONString(hasUserListBO));
            List<UserBO> userBOS = hasUserListBO.getAllUser();
            // Each user costs one extra remote member-detail call, so a role with n users makes n
            // + 1 remote calls in total.
            for (UserBO userBO : userBOS) {
                //建立影射
                menList.add(doGetMemInfo(userBO.getUserId()));
            }
        } catch (Exception e) {
            log.error("查询岗位信息异常，异常信息：{}", e.getMessage());
            throw new BusinessException("8888", "查询岗位信息异常:" + e.getMessage());
        }
    }

    /**
     * 调用会员查询相关第三方服务 返回邮箱和电话
     * @param userId 用户ID
     */
    public MemDetailInfoBO doGetMemInfo(Long userId) {
        UmcMemDetailQueryAbilityReqBO umcMemDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
        umcMemDetailQueryAbilityReqBO.setUserIdWeb(userId);
        log.debug("会员详情入参：" + JSON.toJSONString(umcMemDetailQueryAbilityReqBO));
        UmcMemDetailQueryAbilityRspBO umcMemDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(umcMemDetailQueryAbilityReqBO);
        log.debug("会员详情出参：" + JSON.toJSONString(umcMemDetailQueryAbilityRspBO));
        MemDetailInfoBO memDetailInfoBO = new MemDetailInfoBO();
        // Reads both contact fields from the nested detail object; if that object is null the
        // NullPointerException reaches the caller, where getReceiver rethrows it and
        // getSupplierRoleListInfo only logs it.
        memDetailInfoBO.setRegEmail(umcMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO().getRegEmail());
        memDetailInfoBO.setRegMobile(umcMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO().getRegMobile());
        memDetailInfoBO.setUserId(userId);
        log.debug("查找到的信息为:邮箱:" + memDetailInfoBO.getRegEmail() + "电话" + memDetailInfoBO.getRegMobile());
        return memDetailInfoBO;
    }

    /**
     * 获取供应商_结算管理员信息
     *
     * @param SUPPLIER_NO                      供应商ID
     * @param supplierOrderAdminRoleId         岗位ID
     * @param menList                          结果列表
     */
    private void getSupplierRoleListInfo(Long SUPPLIER_NO, Long supplierOrderAdminRoleId, List<MemDetailInfoBO> menList) {
        // Everything is wrapped so that any failure, including the BusinessExceptions thrown
        // below, is caught at the end and merely logged; unlike getReceiver, the supplier path
        // returns normally with whatever receivers were added before the failure.
        try {
            log.debug("进入查询供应商服务 SUPPLIER_NO：" + SUPPLIER_NO);
            /**
             * 1、查询供应商信息
             */

            UmcQrySupplierInfoDetailAbilityReqBO supplierInfoDetail = new UmcQrySupplierInfoDetailAbilityReqBO();
            supplierInfoDetail.setSupplierId(SUPPLIER_NO);
            log.debug("查询供应商入参：" + JSON.toJSONString(supplierInfoDetail));
            //查询供应商信息
            UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = new UmcQrySupplierInfoDetailAbilityRspBO();
            umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(supplierInfoDetail);
            // "0000" is treated as the success code; any other code stops the lookup before the
            // member query.
            if (!"0000".equals(umcQrySupplierInfoDetailAbilityRspBO.getRespCode())) {
                log.debug("查询会员供应商：[{}]信息失败，原因：{}", SUPPLIER_NO, umcQrySupplierInfoDetailAbilityRspBO.getRespDesc());
                throw new BusinessException("8888", "查询会员服务供应商的详情查询失败");
            }
            log.debug("查询会员服务：供应商详情出参：{}", JSON.toJSON(umcQrySupplierInfoDetailAbilityRspBO));
            /**
             * 2、查询供应商服务查询供应商会员信息
             * req入参：机构编号
             */
            log.debug("查询供应商机构");
            UmcQrySupMemAbilityPageReqBO umcQrySupMem = new UmcQrySupMemAbilityPageReqBO();
            // Members are looked up by the supplier's orgCode rather than by the supplier ID, and
            // only the rows of the single page returned here are examined.
            umcQrySupMem.setOrgId(umcQrySupplierInfoDetailAbilityRspBO.getOrgCode());
            UmcRspPageBO<UmcSupMemberInfoBO> umcSupMemberInfoUmcBO = umcQrySupMemByPageAbilityService.qrySupplierMem(umcQrySupMem);
            if (!"0000".equals(umcSupMemberInfoUmcBO.getRespCode())) {
                log.error("查询供应商机构：[{}]的会员信息失败，原因：{}", umcQrySupplierInfoDetailAbilityRspBO.getOrgCode(), umcSupMemberInfoUmcBO.getRespDesc());
                throw new BusinessException("8888", "查询会员服务查询供应商会员信息失败");
            }
            log.debug("根据roleID查找符合的UserID");
            //3、多岗位查询
            if (CollectionUtils.isNotEmpty(umcSupMemberInfoUmcBO.getRows())) {
                log.debug("开始查找供应商_结算管理员");
                // Collecting into a TreeSet ordered by userId keeps the first row for each userId
                // and then visits users in ascending userId order, so rows with userIds 7, 3, 7
                // become 3, 7. A null userId makes the comparator throw, which lands in the catch
                // below.
                List<UmcSupMemberInfoBO> rows = umcSupMemberInfoUmcBO.getRows();
                //去重
                rows.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(UmcSupMemberInfoBO::getUserId))),
                        ArrayList::new)).forEach(umc -> {
                    if (CollectionUtils.isNotEmpty(umc.getUmcRoleBOS())) {
                        umc.getUmcRoleBOS().forEach(role -> {
                            log.debug("查找到该岗位信息：" + role.getRoleId());
                            // equals compares the boxed Long values; == would compare object
                            // identity. A member is added once per matching role entry, so a role
                            // listed twice for the same member adds that member twice.
                            if (supplierOrderAdminRoleId.equals(role.getRoleId())) {
                                log.debug("查询到适合的角色" + umc.getUserId());
                                menList.add(doGetMemInfo(umc.getUserId()));
                            }
                        });
                    }
                });
            }

        } catch (Exception e) {
            log.error("查询会员供应商侧角色信息失败，异常信息：{}", e);
        }
    }
}
