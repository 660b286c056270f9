/*
 * Consumes a queue message whose sendAdvice field holds a JSON notification request, and passes it
 * to the message service once for each send type listed in it. Any error is logged and the message
 * is still reported as consumed.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.service.atom.FscSendMsgService;
import com.zenronix.pfscext.service.atom.bo.FscSendMsgReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class SendAdviceConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(SendAdviceConsumer.class);

    @Autowired
    private FscSendMsgService fscSendMsgService;
    
    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        try {
            String content = message.getContent();
            JSONObject jsonObject = JSONObject.parseObject(content);
            //参数
            String s = jsonObject.get("sendAdvice").toString();
            FscSendMsgReqBO reqBO = JSONObject.parseObject(s,FscSendMsgReqBO.class);
            if(!CollectionUtils.isEmpty(reqBO.getSendTypeList())){
                for(String sendType : reqBO.getSendTypeList()){
                    // The same request is reused with only sendType changed, so for a list [1, 3]
                    // the service runs with type 1 and then 3. A non-numeric entry throws here,
                    // which skips the remaining types while earlier ones stay sent.
                    reqBO.setSendType(Integer.valueOf(sendType));
                    fscSendMsgService.dealSendAdvice(reqBO);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            log.error("调用通知中心消费者报错"+e);
        }
        
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
}
