/*
 * Works out who should receive a billing notification and then sends it through the reminder
 * service. getMemDetailInfo reads the purchase-order row for the request's order. Based on the
 * receiver-role code, it fills a list through getReceiver, which returns users holding a role in
 * an organisation, or through getSupplierRoleListInfo, which returns supplier members holding a
 * role. sendNotifyMessage takes such a list, looks up each user's mobile and email with
 * doGetMemInfo, and calls the reminder service once per configured notify way. The lookup helpers
 * append to a list the caller owns instead of returning new ones.
 */
package com.zenronix.pfscext.service.notify;

import com.alibaba.fastjson.JSON;
import com.ohaotian.authority.role.bo.HasUserListBO;
import com.ohaotian.authority.role.bo.SelectAlreadyAndNorUsersReqBO;
import com.ohaotian.authority.role.bo.UserBO;
import com.ohaotian.authority.role.service.SelectAlreadyUser;
import com.ohaotian.authority.station.bo.SelectUserByStationWebReqBO;
import com.ohaotian.authority.station.bo.SelectUserByStationWebRspBO;
import com.ohaotian.authority.station.service.SelectUserByStationWebService;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtSendMessageReqBO;
import com.zenronix.order.extend.busi.notify.PebExtSendMessageBusiService;
import com.zenronix.order.extend.constant.PebExtConstant;
import com.zenronix.order.third.intf.ability.umc.PebIntfMemDetailQueryAbilityService;
import com.zenronix.order.third.intf.bo.umc.MemDetailInfoBO;
import com.zenronix.order.third.intf.bo.umc.MemDetailQueryReqBO;
import com.zenronix.order.third.intf.bo.umc.MemDetailQueryRspBO;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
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

public class NotifyUtils {

    private static final Logger log = LoggerFactory.getLogger(NotifyUtils.class);

    @Autowired
    private SelectUserByStationWebService selectUserByStationWebService;
    @Autowired
    private PebIntfMemDetailQueryAbilityService pebIntfMemDetailQueryAbilityService;
    @Autowired
    private SelectAlreadyUser selectAlreadyUser;
    @Autowired
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;
    @Autowired
    private PebExtSendMessageBusiService pebExtSendMessageBusiService;
    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;
    @Autowired
    private UmcQrySupMemByPageAbilityService umcQrySupMemByPageAbilityService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private FscRemindBusiService fscRemindBusiService;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * 按岗位查询用户
     */
    public SelectUserByStationWebRspBO getUser(SelectUserByStationWebReqBO userByStationWebReqBO){
        return selectUserByStationWebService.selectUserBy(userByStationWebReqBO);
    }

    /**
     * Returns the receivers for one role code. Most branches set only the user id on each entry,
     * so callers still need doGetMemInfo to get contact details.
     */
    public List<MemDetailInfoBO> getMemDetailInfo(PebExtSendMessageReqBO reqBO, Integer value) throws Exception {
        List<MemDetailInfoBO> menList = new ArrayList<>();
        // Only the first row matched by the order id is used. The order must already have a
        // purchase-order record, or get(0) has nothing to return.
        PayPurchaseOrderInfo payPurchaseOrderInfo = payPurchaseOrderInfoMapper.selectByOrderId(reqBO.getOrderId()).get(0);
        billNotificationInfoMapper.selectByPrimaryKey(payPurchaseOrderInfo.getNotificationNo());
        // The role code picks which org and which hard-coded role id are queried. The three
        // purchaser-side codes use the purchaser org, the supplier code goes through the supplier
        // lookup, and the last code uses the org from the request. A code matching none of them
        // leaves the list empty.
        if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGY)){
            //采购员
            Long CGYID = 458618700265512960L;
            getReceiver(menList, payPurchaseOrderInfo.getPurchaserOrgId(), CGYID);
        }else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGF_CWZFG)) {
            //采购方 财务支付岗
            Long id = 473178099007184896L;
            getReceiver(menList, payPurchaseOrderInfo.getPurchaserOrgId(), id);
        }else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGF_QYJSY)){
            //企业结算员
            Long CGF_QYJSY = 469955367435804672L;
            getReceiver(menList, payPurchaseOrderInfo.getPurchaserOrgId(), CGF_QYJSY);
        }else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.GYS_JSGLY)){
            //供应商结算管理员
            Long GYS_JSGLY = 470762220761886720L;
            // Unlike the other branches, this one adds full member details for each match rather
            // than bare user ids.
            getSupplierRoleListInfo(payPurchaseOrderInfo.getSupplierNo(), GYS_JSGLY, menList);
        }else if (value.equals(PebExtConstant.NOTIFY_RECEIVE_ROLE.YYF_JSZZ)){
            //云应付结算专责
            Long YYF_JSZZ = 469955800564801536L;
            getReceiver(menList, reqBO.getOrgId(), YYF_JSZZ);
        }
        if (null== menList && menList.size()==0) {
            throw new BusinessException("8888", "获取会员信息UserID为空");
        }
        return menList;
    }

    /**
     * 根据userid获取邮箱、电话等
     */
    public List<MemDetailInfoBO> doGetMemInfo(Long userId){
        // When the method returns normally, the list always holds exactly one entry.
        List<MemDetailInfoBO> memInfoList = new ArrayList<>();
        //获取用户信息
        MemDetailQueryReqBO memDetailReq = new MemDetailQueryReqBO();
        memDetailReq.setUserIdWeb(userId);
        log.debug("获取会员信息入参：{}"+ JSON.toJSONString(memDetailReq));
        MemDetailQueryRspBO memDetailRsp = null;
        try{
            memDetailRsp = pebIntfMemDetailQueryAbilityService.memDetailQuery(memDetailReq);
            log.debug("获取会员信息出参：{}"+ JSON.toJSONString(memDetailRsp));
            // "0000" is the success code checked throughout this class. Any other code, and a null
            // payload below, are thrown but then caught by the surrounding catch.
            if(!"0000".equals(memDetailRsp.getRespCode())){
                log.debug("获取会员信息失败，失败描述:{}",memDetailRsp.getRespDesc());
                throw new BusinessException("8888",memDetailRsp.getRespDesc());
            }
            if(memDetailRsp.getUmcMemDetailInfoAbilityRspBO() == null){
                log.debug("获取会员信息无数据返回");
                throw new BusinessException("8888","获取会员信息无数据返回");
            }
            memInfoList.add(memDetailRsp.getUmcMemDetailInfoAbilityRspBO());
            return memInfoList;
        } catch (Exception e) {
            log.error("获取会员详情调用服务失败，异常信息：{}", e.getMessage());
            throw new BusinessException("8888", "获取会员详情调用服务失败");
        }
    }

    /**
     * Appends one entry per user assigned roleId in OrgId, filling only the user id. Entries
     * already in the list are kept, so calling twice with the same arguments adds duplicates.
     */
    public void getReceiver(List<MemDetailInfoBO> menList, Long OrgId, Long roleId){
        try{
            SelectAlreadyAndNorUsersReqBO reqBO = new SelectAlreadyAndNorUsersReqBO();
            reqBO.setOrgId(OrgId);
            reqBO.setRoleId(roleId);
            HasUserListBO hasUserListBO = selectAlreadyUser.selectAlreadyDistributeUser(reqBO);
            List<UserBO> userBOS = hasUserListBO.getAllUser();
            for (UserBO userBO : userBOS){
                MemDetailInfoBO memDetailInfoBO = new MemDetailInfoBO();
                memDetailInfoBO.setUserId(userBO.getUserId());
                menList.add(memDetailInfoBO);
            }
        }catch (Exception e){
            log.error("查询采购方企业审批岗信息异常，异常信息：{}",e.getMessage());
        }
    }

    /**
     * The same request object is reused and overwritten for every recipient and send type, so its
     * receiver, mobile, email and send-type fields end up holding the last call's values. For 2
     * recipients and notify ways "1" and "2", dealFscRemind runs 4 times.
     */
    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS,
                                  FscRemindReqBO fscRemindReqBO, PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO){
        //遍历memDetailInfoBOS，获取这个接受人的邮箱以及电话号码信息，触发通知中心
        for (MemDetailInfoBO memDetailInfoBO : memDetailInfoBOS){
            //根据UserId获取会员的邮箱、电话
            List<MemDetailInfoBO> memDetailInfoBOS1 = doGetMemInfo(memDetailInfoBO.getUserId());
            if (null == memDetailInfoBOS1 && memDetailInfoBOS1.size() <= 0){
                log.error("查找到的会员信息为空");
            }
            //调用通知中心
            for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS1){
                fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
                fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
                fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
                for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()){
                    log.debug("调用通知中心发送方式:" +notify);
                    // Each notify way is a numeric string. A non-numeric entry throws
                    // NumberFormatException before the remaining ways are sent.
                    fscRemindReqBO.setSendType(Integer.parseInt(notify));
                    fscRemindBusiService.dealFscRemind(fscRemindReqBO);
                }
            }
        }
    }
    /**
     * 获取供应商下拥有指定角色的会员信息
     */
    private void getSupplierRoleListInfo(Long SUPPLIER_NO, Long supplierOrderAdminRoleId, List<MemDetailInfoBO> menList) {
        try {

            // 查会员 对应的公司信息，获得查询角色信息的orgCode
            UmcQrySupplierInfoDetailAbilityReqBO  supplierInfoDetail = new UmcQrySupplierInfoDetailAbilityReqBO();
            supplierInfoDetail.setSupplierId(SUPPLIER_NO);
            UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO= umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(supplierInfoDetail);

            if(!"0000".equals(umcQrySupplierInfoDetailAbilityRspBO.getRespCode())){
                log.error("查询会员供应商：[{}]信息失败，原因：{}",SUPPLIER_NO,umcQrySupplierInfoDetailAbilityRspBO.getRespDesc());
                throw new BusinessException("8888","查询会员服务供应商的详情查询失败");
            }
            log.info("查询会员服务：供应商详情出参：{}",JSON.toJSON(umcQrySupplierInfoDetailAbilityRspBO));
            // 根据公司信息查询
            UmcQrySupMemAbilityPageReqBO umcQrySupMem = new UmcQrySupMemAbilityPageReqBO();
            // The org code from the supplier detail is what identifies the organisation in the
            // member query.
            umcQrySupMem.setOrgId(umcQrySupplierInfoDetailAbilityRspBO.getOrgCode());
            UmcRspPageBO<UmcSupMemberInfoBO> umcSupMemberInfoUmcBO = umcQrySupMemByPageAbilityService.qrySupplierMem(umcQrySupMem);
            if(!"0000".equals(umcSupMemberInfoUmcBO.getRespCode())){
                log.error("查询供应商机构：[{}]的会员信息失败，原因：{}",umcQrySupplierInfoDetailAbilityRspBO.getOrgCode(),umcSupMemberInfoUmcBO.getRespDesc());
                throw new BusinessException("8888","查询会员服务查询供应商会员信息失败");
            }
            if(CollectionUtils.isNotEmpty(umcSupMemberInfoUmcBO.getRows())){
                List<UmcSupMemberInfoBO> rows = umcSupMemberInfoUmcBO.getRows();
                // Members are deduplicated by user id through a TreeSet keyed on getUserId. It
                // keeps the first row seen for each id and orders the result by user id; for
                // example, rows for users 7, 3, 7 yield 3, 7.
                rows.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(UmcSupMemberInfoBO::getUserId))), ArrayList::new)).forEach(umc -> {
                    if(CollectionUtils.isNotEmpty(umc.getUmcRoleBOS())){
                        umc.getUmcRoleBOS().forEach(role -> {
                            // A member is added once per matching role entry, so a member who
                            // lists the role twice is added twice.
                            if(supplierOrderAdminRoleId.equals(role.getRoleId())){
                                menList.addAll(doGetMemInfo(umc.getUserId()));
                            }
                        });
                    }
                });
            }
        }catch (Exception e){
            log.error("查询会员供应商侧角色信息失败，异常信息：{}",e.getMessage());
        }
    }
}
