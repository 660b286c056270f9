/*
 * Validates an invoicing-notification request, runs it through one of two purchase-order
 * verification services, and then publishes it as a JSON message on a configured topic and tag.
 * makeNotificationMsg checks the required fields in a fixed order and fills in a default billing
 * system. It then chooses the verifier by verifyFrom and publishes only when that verifier answers
 * "0000". Validation and verification failures are thrown as PfscExtBusinessException with code
 * "0001". A publish whose status is not SEND_OK instead comes back as a normal response with code
 * "18000".
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.annotation.DuplicateCommitLimit;
import com.zenronix.pfscext.api.aisino.MakeNotiMsgService;
import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationRspBO;
import com.zenronix.pfscext.api.busi.VerifyPurchaseEmployeeOrderInfoService;
import com.zenronix.pfscext.api.busi.VerifyPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseEmployeeOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPurchaseEmployeeOrderRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.enums.FscBillBusiSystem;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.MakeNotiMsgService"})
/**
 * 开票申请类
 */
public class MakeNotiMsgServiceImpl implements MakeNotiMsgService {

    private static final Logger log = LoggerFactory.getLogger(MakeNotiMsgServiceImpl.class);
    // Compared with the status string reported by the producer after each send.
    private final String SEND_SUCCESS = "SEND_OK";

    // Reads the FSC_MAKE_NOTI_TOPIC property and falls back to the same literal when the property
    // is not set.
    @Value("${FSC_MAKE_NOTI_TOPIC:FSC_MAKE_NOTI_TOPIC}")
    private String makeNotiTopic;

    // Defaults to "*" when FSC_MAKE_NOTI_TAG is not configured.
    @Value("${FSC_MAKE_NOTI_TAG:*}")
    private String tag;

    @Autowired
    private VerifyPurchaseOrderInfoService verifyPurchaseOrderInfoService;

    // Injected by bean name, so only the producer registered as fscMakeNotiMsgProvider is used for
    // this topic.
    @Resource(name = "fscMakeNotiMsgProvider")
    private ProxyMessageProducer proxyMessageProducer;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    private final String PURCHASE = "purchaser";
    @Autowired
    private VerifyPurchaseEmployeeOrderInfoService verifyPurchaseEmployeeOrderInfoService;

    /**
     * 开票通知发起
     *
     * @param reqBO
     * @return
     */
    @DuplicateCommitLimit
    @PostMapping("makeNotificationMsg")
    @Override
    public BusiMakeNotificationRspBO makeNotificationMsg(@RequestBody BusiMakeNotificationReqBO reqBO) {
        log.info("开票通知发起-消息生产者入参：" + JSON.toJSONString(reqBO));
        BusiMakeNotificationRspBO rspBO = new BusiMakeNotificationRspBO();
        // The request must name its orders in at least one way: a query BO or a non-empty
        // inspection id list. For example, a null query together with an empty list is rejected
        // with "0001".
        if (reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO() == null && CollectionUtils.isEmpty(reqBO.getInspectionIdList())) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        // StringUtils.isEmpty rejects only null or "", so a whitespace-only group way passes,
        // unlike the hasText checks below.
        if (StringUtils.isEmpty(reqBO.getGroupWay())) {
            throw new PfscExtBusinessException("0001", "分组方式不能为空");
        }

        // hasText rejects a null, empty or whitespace-only title, and a missing invoiceInfo is
        // rejected first.
        if (null == reqBO.getInvoiceInfo() || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001", "发票信息不正确");
        }
        if (null == reqBO.getMailAddrInfo() || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())) {
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }

        // The default is set on reqBO itself before the copy below, so both the verifier and the
        // published message see it.
        if (!StringUtils.hasText(reqBO.getBillMakeSystem())) {
            reqBO.setBillMakeSystem(FscBillBusiSystem.PC.getCode());
        }

        // Only the exact value "5" selects the employee-order verifier; null, empty or any other
        // value goes to the general purchase-order verifier.
        if (!StringUtils.isEmpty(reqBO.getVerifyFrom()) && "5".equals(reqBO.getVerifyFrom())) {
            VerifyPurchaseEmployeeOrderReqBO employeeOrderReqBO = new VerifyPurchaseEmployeeOrderReqBO();
            // copyProperties copies only properties whose names and types match, and the remaining
            // request fields stay at their defaults.
            BeanUtils.copyProperties(reqBO, employeeOrderReqBO);
            VerifyPurchaseEmployeeOrderRspBO verifyPurchaseEmployeeOrderRspBO = verifyPurchaseEmployeeOrderInfoService.purchaseOrderAwaitVerify(employeeOrderReqBO);
            // Any code other than "0000", including null, aborts before anything is sent, and the
            // verifier's description is passed through as the message.
            if (!"0000".equals(verifyPurchaseEmployeeOrderRspBO.getRespCode())) {
                throw new PfscExtBusinessException("0001", verifyPurchaseEmployeeOrderRspBO.getRespDesc());
            }
        } else {
            PurchaseOrderVerifyReqBO purchaseOrderVerifyReqBO = new PurchaseOrderVerifyReqBO();
            BeanUtils.copyProperties(reqBO, purchaseOrderVerifyReqBO);
            PfscExtRspBaseBO pfscExtRspBaseBO = verifyPurchaseOrderInfoService.purchaseOrderVerify(purchaseOrderVerifyReqBO);
            if (!"0000".equals(pfscExtRspBaseBO.getRespCode())) {
                throw new PfscExtBusinessException("0001", pfscExtRspBaseBO.getRespDesc());
            }
        }
        // The consumer receives the request wrapped under the key "makeNotification", e.g.
        // {"makeNotification":{...}}.
        Map<String, BusiMakeNotificationReqBO> map = new HashMap<String, BusiMakeNotificationReqBO>();
        map.put("makeNotification", reqBO);
        ProxyMessage proxyMessage = new ProxyMessage(makeNotiTopic, tag, JSON.toJSONString(map));
        ProxySendResult sendResult = proxyMessageProducer.send(proxyMessage);
        // A null status also counts as failure here, because the comparison is made on the
        // constant.
        if (SEND_SUCCESS.equals(sendResult.getStatus())) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } else {
            // A send failure is returned rather than thrown, so callers must check respCode.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
        }
        return rspBO;
    }
}
