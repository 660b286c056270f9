/*
 * Stores result messages pushed by an external e-commerce platform in a message pool and reports
 * which message IDs are now held. Each result with a non-null payload becomes a pool row marked as
 * waiting to run. The row is first checked against existing rows with the same order ID, supplier
 * and message ID, and is inserted only if none exists. The returned list holds the IDs of messages
 * that were already stored or newly inserted; skipped messages and failed inserts are left out.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.order.pec.constant.PecConstant;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.busi.FscQryOutPushMsgBusiService;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgRspBO;
import com.zenronix.pfscext.api.busi.bo.MsgResultBO;
import com.zenronix.pfscext.dao.MsgPoolMapper;
import com.zenronix.pfscext.dao.po.MsgPool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部电商推送订单审批结果内部查询接口业务层实现类
 */
@Service
public class FscQryOutPushMsgBusiServiceImpl implements FscQryOutPushMsgBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscQryOutPushMsgBusiServiceImpl.class);

    @Autowired
    private MsgPoolMapper msgPoolMapper;

    @Override
    public FscQryOutPushMsgRspBO createAndQryOutPushMsg(FscQryOutPushMsgReqBO reqBO) {
        FscQryOutPushMsgRspBO rspBO = new FscQryOutPushMsgRspBO();
        //返回的消息集合
        List<String> list = new ArrayList<>();
        //处理消息入参
        insertOutPushMsg(reqBO.getResultVOlist(), reqBO.getGoodsSupplierId(), list,reqBO.getType());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("推送消息处理成功");
        rspBO.setList(list);
        return rspBO;
    }

    /**
     * 处理外部推送消息
     *
     * @param resultVOlist 外部推送消息结构体
     * @param supNo 供应商ID
     * @param msgList 已处理的消息ID集合
     */
    private void insertOutPushMsg(List<MsgResultBO> resultVOlist, Long supNo, List<String> msgList,String type) {
        // Results without a payload are logged and skipped, and they do not appear in the returned
        // ID list.
        for (MsgResultBO resultVO : resultVOlist) {
            //如果result为空(即推送的结果为空)
            if (resultVO.getResult() == null) {
                log.error("=======外部电商未返回具体推送结果=======");
                continue;
            }
            String orderId = null;
            if (StringUtils.isNotBlank(resultVO.getResult().getMarkId())) {
                //获取订单ID
                orderId = resultVO.getResult().getMarkId();
            }
            //组装消息入库对象
            MsgPool msgPool = assemblyMsgPoolPO(resultVO, supNo);
            //插入消息池
            addMsgPoolAndDelOutPushMsg(msgPool, resultVO, supNo, msgPool.getOrderId(), msgList);
        }
    }

    /**
     * 组装消息入消息池入库对象
     *
     * @param resultVO 结果信息
     * @param supNo    供应商ID
     * @return 消息池入库对象
     */
    private MsgPool assemblyMsgPoolPO(MsgResultBO resultVO, Long supNo) {
        MsgPool msgPoolPO = new MsgPool();
        // The whole pushed result, not just its payload, is kept as JSON in the message content.
        String jsonStr = JSONObject.toJSONString(resultVO);
        msgPoolPO.setSupNo(supNo);
        //消息ID
        msgPoolPO.setMsgId(resultVO.getId());
        // Type and state are converted with toString, so both must be present on every pushed
        // result.
        msgPoolPO.setMsgType(resultVO.getType().toString());
        msgPoolPO.setMsgContent(jsonStr);
        //消息创建时间
        msgPoolPO.setCreateTime(new Date());
        //消息推送时间
        msgPoolPO.setPushTime(resultVO.getTime());
        //初始化消息推送失败次数
        msgPoolPO.setFailureCount(0);
        //设置消息处理结果为等待消息处理
        msgPoolPO.setRunResult(PecConstant.OUT_MSG_RUN_RESULT.WAIT_RUN);
        //设置订单ID
        msgPoolPO.setOrderId(resultVO.getResult().getMarkId());
        // The order ID taken from markId also serves as the object ID, with object type 1.
        msgPoolPO.setObjId(msgPoolPO.getOrderId());
        msgPoolPO.setObjType(1);
        //电商处理状态
        msgPoolPO.setMsgState(resultVO.getResult().getState().toString());
        //电商处理描述
        msgPoolPO.setReserve1(resultVO.getResult().getRemark());
        return msgPoolPO;
    }

    /**
     * 消息入消息池，已入库的消息直接返回消息ID
     */
    private void addMsgPoolAndDelOutPushMsg(MsgPool msgPool, MsgResultBO resultVO, Long supNo, String orderId,List<String> msgList) {
        MsgPool checkMsgPoolPo = new MsgPool();
        checkMsgPoolPo.setOrderId(orderId);
        checkMsgPoolPo.setSupNo(supNo);
        checkMsgPoolPo.setMsgId(resultVO.getId());
        try {
            // A match on order ID, supplier and message ID reports the message ID as handled
            // without inserting it again.
            int count = msgPoolMapper.getCheckBy(checkMsgPoolPo);
            if(count != 0){
                //如果查出是重复消息，则返回消息id
                msgList.add(msgPool.getMsgId());
                return;
            }

            try {
                int line = msgPoolMapper.insert(msgPool);
                // An insert that affects 0 rows is only logged, so that message ID is not added to
                // the list.
                if (line >= 1) {
                    //消息入库成功
                    msgList.add(msgPool.getMsgId());
                    return;
                } else {
                    log.error("消息[" + msgPool.getMsgId() + "]入库消息池失败!");
                    return;
                }
            } catch (Exception e) {
                log.error("外部推送消息入库消息池表异常," + e);
                // This exception is thrown inside the outer try, so the outer catch below catches
                // it as well and the caller receives the outer message instead.
                throw new BusinessException("8888", "执行查询外部推送消息业务异常：供应商"+ supNo + ":" + resultVO.getId() +
                        "入库消息池表异常" + e);
            }
        } catch (Exception e) {
            log.error("执行处理外部推送消息业务异常：查询外部推送消息是否已入库异常," + e);
            throw new BusinessException("8888", "执行处理外部推送消息业务异常：供应商"+
                    supNo + ":"+ resultVO.getId() +
                    "查询消息池表异常");
        }
    }
}
