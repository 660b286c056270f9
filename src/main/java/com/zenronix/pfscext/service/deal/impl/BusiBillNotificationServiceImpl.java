/*
 * Exposes POST endpoints that read and update notification records and their linked purchase
 * orders through two mappers. Lookups copy the stored record into a VO by matching bean
 * properties, and the company-scoped lookup also fills in the starting organization's name from
 * the enterprise organization service. The status update writes the record first and then may send
 * an advice message built from the first linked purchase order. Failures while sending are logged
 * and never reach the caller. A separate endpoint sets one order status on all orders under a
 * notification number.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.deal.BusiBillNotificationService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiBillNotificationService")
public class BusiBillNotificationServiceImpl implements BusiBillNotificationService {

    private static final Logger log = LoggerFactory.getLogger (BusiBillNotificationServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;
    /**
     * Sending is switched on only when this property equals the YES code as a string; when the
     * property is absent it falls back to "0".
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    @PostMapping("selectByPrimaryAndCompany")
    public BillNotificationInfoVO selectByPrimaryAndCompany(@RequestBody BusiProcessInvoiceInOutVO data ) {
        BillNotificationInfoVO billVO = new BillNotificationInfoVO();
    	// Matches on both notification number and company id, so a number that exists under
    	// another company also yields null here.
    	BillNotificationInfo bill=billNotificationInfoMapper.selectByPrimaryAndCompany(data.getNotificationNo(),data.getCompanyId());
        if(bill==null){
            return null;
        }
        BeanUtils.copyProperties(bill,billVO);

    	// The organization name is looked up only for a non-null, non-empty start org id;
    	// Long.valueOf throws NumberFormatException if the id is not numeric.
    	if (null != bill.getStartOrgId() && !"".equals(bill.getStartOrgId())) {
			UmcEnterpriseOrgQueryAbilityReqBO umcEnterpriseOrgAbilityReqPageBO = new UmcEnterpriseOrgQueryAbilityReqBO();
			umcEnterpriseOrgAbilityReqPageBO.setOrgIdWeb(Long.valueOf(bill.getStartOrgId()));
			UmcEnterpriseOrgDetailAbilityRspBO umcEnterpriseOrgDetailAbilityRspBO =
					umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcEnterpriseOrgAbilityReqPageBO);
			// A null response or null organization object leaves startOrgName as whatever the
			// property copy set, and the record is still returned.
			if (null != umcEnterpriseOrgDetailAbilityRspBO) {
				UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO = umcEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO();
				if (null != umcEnterpriseOrgAbilityBO) {
					billVO.setStartOrgName(umcEnterpriseOrgAbilityBO.getOrgName());
				}
			}
		}
		return billVO;
    }

    /**
     * 按通知单号查询结算单，不存在时返回null
     */
    @PostMapping("selectByPrimary")
    public BillNotificationInfoVO selectByPrimary(@RequestBody BusiProcessInvoiceInOutVO data) {
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(data.getNotificationNo());
        if (bill == null) {
            return null;
        }
        BillNotificationInfoVO billVO = new BillNotificationInfoVO();
        BeanUtils.copyProperties(bill, billVO);
        return billVO;
    }

    @PostMapping("updateByPrimaryKeySelective")
    public BillNotificationInfoVO updateByPrimaryKeySelective(@RequestBody BillNotificationInfoVO vo) {
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        BeanUtils.copyProperties(vo,billNotificationInfo);
        // The mapper receives every property copied from the request VO, and the advice is sent
        // only after this write.
        billNotificationInfoMapper.updateStatusByPrimaryKey(billNotificationInfo);
        // sendAdvice catches every exception itself, so a disabled flag, a missing order or a
        // failed send still lets this endpoint return normally.
        sendAdvice(vo);
        // The response is a fresh, empty VO and does not echo the updated record.
        return new BillNotificationInfoVO();
    }

    /**
     * 推送-代办通知
     * @param vo 通知单信息
     */
    private void sendAdvice(BillNotificationInfoVO vo) {
        try{
            // Skipping here happens before any order lookup, so a disabled flag costs no database
            // access.
            if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO reqBO = new SendApplyAdviceMsgReqBO();
            reqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            reqBO.setNotificationNo(vo.getNotificationNo());
            reqBO.setTemplateName("待收票结算通知");
            // Only the first order returned for the notification number decides the title,
            // organization and receiver of the message.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(vo.getNotificationNo());
            if (CollectionUtils.isEmpty(payPurchaseOrderInfos)){
                // This exception is caught by the handler below and only logged, so the caller
                // never sees code 18003.
                throw new PfscExtBusinessException("18003","发送通知时未查到订单信息!");
            }
            // Business model "0" uses a fixed receiver taken from the advice type and the order's
            // operating unit as organization.
            if("0".equals(payPurchaseOrderInfos.get(0).getBusiModel())){
                reqBO.setTitle(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_STAY_TICKET.getAdviceName());
                reqBO.setOrgId(payPurchaseOrderInfos.get(0).getOperUnitNo());
                reqBO.setReceiver(SendApplyAdviceType.UNIFIED_SIGNATURE_UP_STAY_TICKET.getReceiver());
            }else if("1".equals(payPurchaseOrderInfos.get(0).getBusiModel())){
                // For model "1", only a category of exactly "0" picks the redundancy title; null,
                // empty or any other category picks the subcontracting title.
                if(StringUtils.isNotEmpty(payPurchaseOrderInfos.get(0).getNoAgreeOrderCategory()) && "0".equals(payPurchaseOrderInfos.get(0).getNoAgreeOrderCategory())){
                    reqBO.setTitle(SendApplyAdviceType.REDUNDANCY_STAY_TICKET.getAdviceName());
                    reqBO.setOrgId(payPurchaseOrderInfos.get(0).getPurchaseNo());
                }else {
                    reqBO.setTitle(SendApplyAdviceType.SUBCONTRACTING_STAY_TICKET.getAdviceName());
                    reqBO.setOrgId(payPurchaseOrderInfos.get(0).getPurchaseNo());
                }
                // Model "1" addresses a person by the purchaser id instead of the fixed receiver
                // used for model "0".
                reqBO.setReceiverId(payPurchaseOrderInfos.get(0).getPurchaserId());
            }
            fscSendApplyAdviceMsgService.sendApplyAdvice(reqBO);
        }catch (Exception e){
            log.error("发起通知失败, notificationNo={}", vo.getNotificationNo(), e);
        }
    }

    @PostMapping("updateOrderByNotiNo")
    public PfscExtRspBaseBO updateOrderByNotiNo(@RequestBody PayPurchaseOrderInfoBO payPurchaseOrderInfoBO) {
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        vo.setNotificationNo(payPurchaseOrderInfoBO.getNotificationNo());
        vo.setOrderStatus(payPurchaseOrderInfoBO.getOrderStatus());
        // Updates every order carrying this notification number in one batch, setting only the
        // given order status.
        payPurchaseOrderInfoMapper.updateStatusBatchByNoti(vo);
        // The response always reports 0000 and does not depend on how many rows the update
        // touched.
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("成功");
        return rspBaseBO;
    }
}
