/*
 * Sends order refund result notifications from a POST "send" endpoint, gated by the
 * UNC_MESSAGE_SENDING_FLAG property. The request type picks the success or failure config name,
 * and the configs under that name are queried. For each config a fresh remind request is built,
 * with placeholders in the content filled in from the request. On success only the requesting user
 * is notified; on failure the user is notified and so are members resolved by each receive role
 * for the supplier. Nothing here catches exceptions, so a failure in any lookup or send propagates
 * to the caller.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendRefundResultService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.api.notify.bo.SendRefundResultReq;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.enums.YesOrNo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc    订单退款结果通知
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendRefundResultService")
public class SendRefundResultServiceImpl implements SendRefundResultService {

	private static final Logger logger = LoggerFactory.getLogger(SendRefundResultServiceImpl.class);
	
	/**
	 * SUCCESS and FAIL are compared with the request type. A null type, or any value other than 0
	 * or 1, selects the success name but sends nothing in the loop.
	 */
	private static final Integer SUCCESS = 1;   // 成功
	
	private static final Integer FAIL = 0;      // 失败
	
	/**
	 * Compared only with the first configured notify way to decide whether the mail placeholders
	 * apply.
	 */
	private static final String  MAIL="3";      // 通知方式
	
	@Autowired
	private FscRemindBusiService fscRemindBusiService;
	
	@Autowired
	private FscSendMessageService fscSendMessageService;

	@Autowired
	private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;

    /**
     * Defaults to "0" when the property is absent, which with the check below means no
     * notifications are sent.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;
	
	@Override
    @PostMapping("send")
	public PfscExtRspBaseBO send(@RequestBody SendRefundResultReq sendRefundResultReq) {
		PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Unless the flag equals the YES code string, the method returns 0000 without querying
        // anything.
        if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("通知配置不发送通知，直接结束");
            return pfscExtRspBaseBO;
        }
		PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
		pebExtQueryNotifyConfListReqBO.setNotifyName("订单退款成功通知");
		// Type 0 selects the failure config name; type 1, null or any other value keeps the
		// success name.
		if(null != sendRefundResultReq.getType() &&  sendRefundResultReq.getType().equals(FAIL)){
			pebExtQueryNotifyConfListReqBO.setNotifyName("订单退款失败通知");
		}
		pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.ORDER_NOTIFY.getCode()));
		PebExtQueryNotifyConfListRspBO rspBO =  pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
		if(null == rspBO || rspBO.getRows().size()<=0){
			pfscExtRspBaseBO.setRespCode("18004");
			pfscExtRspBaseBO.setRespDesc("获取通知中心相关配置为空！");
			logger.debug("获取订单退款通知配置为空");
			return pfscExtRspBaseBO;
		} else {
			List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
			for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO :boList){
				logger.debug("获取订单退款通知配置列表信息==="+pebExtQueryNotifyConfListInfoBO.toString());
				// A new remind request per config keeps one config's fields from carrying into the
				// next. Within a config, sendNotifyMessage still overwrites the receiver fields
				// member by member.
				FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
				fscRemindReqBO.setUserId(sendRefundResultReq.getUserId());
				fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());      // 标题
				fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());    // 主题
				// The replacement is quoted, so "$" and "\" in the order code are taken literally. A
				// null order code becomes "".
				String content = pebExtQueryNotifyConfListInfoBO.getContent().replaceAll("XXX", Matcher.quoteReplacement(sendRefundResultReq.getOrderCode()==null?"":sendRefundResultReq.getOrderCode()));   // 内容
				// For mail, the content is rebuilt from the raw template, so the earlier
				// XXX-to-order-code result is discarded. ZZZ becomes the order code, XXX the payer
				// org, YYY the receiving org and SSS the order description. For example, "Order
				// ZZZ from XXX" with code A1 and payer P gives "Order A1 from P". An empty notify
				// way list makes get(0) throw.
				if(MAIL.equals(pebExtQueryNotifyConfListInfoBO.getNotifyWayList().get(0).toString())){ //邮件通知
                   content = pebExtQueryNotifyConfListInfoBO.getContent().replaceAll("ZZZ", Matcher.quoteReplacement(sendRefundResultReq.getOrderCode()==null?"":sendRefundResultReq.getOrderCode()));   // 内容
                   content = content.replaceAll("XXX", Matcher.quoteReplacement(sendRefundResultReq.getPayOrgName()==null?"":sendRefundResultReq.getPayOrgName()));
                   content = content.replaceAll("YYY", Matcher.quoteReplacement(sendRefundResultReq.getRecOrgName()==null?"":sendRefundResultReq.getRecOrgName()));
                   content = content.replaceAll("SSS", Matcher.quoteReplacement(sendRefundResultReq.getOrderDesc()==null?"":sendRefundResultReq.getOrderDesc()));
                }
				fscRemindReqBO.setText(content);
				// 失败
				if(null != sendRefundResultReq.getType() && sendRefundResultReq.getType().equals(FAIL)){
					// On failure the requesting user is notified first, then the supplier-side
					// members of each receive role.
					List<MemDetailInfoBO> memDetailInfoBOS = new ArrayList<MemDetailInfoBO>();
					memDetailInfoBOS.add(fscSendMessageService.doGetMemInfo(sendRefundResultReq.getUserId()));
					sendNotifyMessage(memDetailInfoBOS,fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
					// Each iteration sets the same supplier id and operation id on this one
					// request; only the role passed to getMemDetailInfo changes.
					FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
					// 根据接收角色（供应商）查询通知
					for (String str : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
						reqBO.setSupId(sendRefundResultReq.getSupplierId());
						reqBO.setOperNo(sendRefundResultReq.getOperationId());
						List<MemDetailInfoBO> memDetailInfoBOS1 = fscSendMessageService.getMemDetailInfo(reqBO, Integer.parseInt(str));
						sendNotifyMessage(memDetailInfoBOS1,fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
					}
				}
				// 成功
				if(null != sendRefundResultReq.getType() && sendRefundResultReq.getType().equals(SUCCESS)){
					// On success only the requesting user, looked up by id, receives the
					// notification.
					List<MemDetailInfoBO> memDetailInfoBOS = new ArrayList<MemDetailInfoBO>();
					// 根据用户id去获取用户信息,进行发送通知
					MemDetailInfoBO memDetailInfoBO = fscSendMessageService.doGetMemInfo(sendRefundResultReq.getUserId());
					memDetailInfoBOS.add(memDetailInfoBO);
					sendNotifyMessage(memDetailInfoBOS,fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
				}
			}
		}
		return pfscExtRspBaseBO;
	}
	
	/**
	 * Copies each member's id, mobile and email onto the shared remind request, then makes one
	 * dealFscRemind call per notify way parsed as an int. A null or empty list is logged and
	 * nothing is sent.
	 */
	public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS,FscRemindReqBO fscRemindReqBO,PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO){
		// 根据查询到的会员信息进行通知发送
		if(null == memDetailInfoBOS || memDetailInfoBOS.size()<=0){
			logger.error("查找到的会员信息为空");
			return;
		}
		for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS){
			fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
			fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
			fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
			for(String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
				logger.debug("调用通知中心发送方式:" + notify);
				fscRemindReqBO.setSendType(Integer.parseInt(notify));
				fscRemindBusiService.dealFscRemind(fscRemindReqBO);
			}
		}
	}
}
