/*
 * Pushes invoice apply numbers to the tax control center over a message queue. A POST request is
 * first checked through VerifyPushTaxParamAtomService. If it passes, the matching bill apply
 * records are loaded and split by invoice type into an electronic group and a paper group. Each
 * non-empty group is sent as a JSON message through its own producer and topic. Records whose
 * message is accepted are marked PUSHING, and the response code and description are built up
 * across both sends.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.aisino.BusiPushTaxControlCenterService;
import com.zenronix.pfscext.api.aisino.bo.BusiPushTaxControlCenterReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiPushTaxControlCenterRspBO;
import com.zenronix.pfscext.api.busi.VerifyPushTaxParamAtomService;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamAtomReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamAtomRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.PushStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiPushTaxControlCenterService")
public class BusiPushTaxControlCenterServiceImpl implements BusiPushTaxControlCenterService {

    private static final Logger log = LoggerFactory.getLogger(BusiPushTaxControlCenterServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private VerifyPushTaxParamAtomService verifyPushTaxParamAtomService;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    /**
     * The producer beans are chosen by name, so electronic and paper messages leave through
     * separate producers.
     */
    @Resource(name = "fscPushTaxElcMsgProvider")
    private ProxyMessageProducer elcMessageProducer;

    @Resource(name = "fscPushTaxPapMsgProvider")
    private ProxyMessageProducer papMessageProducer;

    /**
     * A send counts as accepted only when the producer's status string equals this value; a null
     * status falls into the failure branch.
     */
    private final String SEND_SUCCESS = "SEND_OK";

    @Value("${FSC_PUSH_TAX_TOPIC:FSC_ELC_TAX_TOPIC}")
    private String pushTaxCenterElcTopic;

    /**
     * Read from its own key, so setting FSC_PUSH_TAX_TOPIC for the electronic topic leaves paper
     * messages on the paper topic.
     */
    @Value("${FSC_PUSH_TAX_PAP_TOPIC:FSC_PAP_TAX_TOPIC}")
    private String pushTaxCenterPapTopic;

    /**
     * This one tag is used for both the electronic and the paper message.
     */
    @Value("${FSC_PUSH_TAX_ELC_TAG:*}")
    private String tag;

    @PostMapping("busiPushTaxControlCenter")
    @Override
    public BusiPushTaxControlCenterRspBO busiPushTaxControlCenter(@RequestBody BusiPushTaxControlCenterReqBO reqBO) {
        BusiPushTaxControlCenterRspBO rspBO =new BusiPushTaxControlCenterRspBO();
        //参数校验
        VerifyPushTaxParamAtomReqBO verifyPushTaxParamAtomReqBO = JSON.parseObject(JSON.toJSONString(reqBO), VerifyPushTaxParamAtomReqBO.class);
        VerifyPushTaxParamAtomRspBO verifyPushTaxParamAtomRspBO = verifyPushTaxParamAtomService.verifyParam(verifyPushTaxParamAtomReqBO);
        // Any failed check, and zero-tax apply numbers not yet confirmed, stop the push. For the
        // zero-tax numbers the code is 0000 so the caller can confirm them instead.
        if(!"0000".equals(verifyPushTaxParamAtomRspBO.getRespCode()) || !CollectionUtils.isEmpty(verifyPushTaxParamAtomRspBO.getZeroTaxApplyNos())){
            // The verifier's description is passed through unchanged for both the failure case and
            // the zero-tax case.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc(verifyPushTaxParamAtomRspBO.getRespDesc());
            if(!CollectionUtils.isEmpty(verifyPushTaxParamAtomRspBO.getZeroTaxApplyNos())){
                rspBO.setRespCode("0000");
                rspBO.setZeroTaxApplyNos(verifyPushTaxParamAtomRspBO.getZeroTaxApplyNos());
                rspBO.setZeroTaxConfirm(verifyPushTaxParamAtomRspBO.getZeroTaxConfirm());
            }
            return rspBO;
        }
        BillApplyInfoVO billApplyInfoVO =new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(reqBO.getApplyNoList());
        // If no records match, the method returns without setting a code or description.
        List<BillApplyInfo> applyInfos = billApplyInfoMapper.getList(billApplyInfoVO);
        List<String> updateList =new ArrayList<>();
        // These lists are assigned only when records were found, so they are used only inside that
        // branch.
        List<String> elcApplyInfos ;
        List<String> papApplyInfos ;
        if(!CollectionUtils.isEmpty(applyInfos)){
            elcApplyInfos = new ArrayList<>();
            papApplyInfos  = new ArrayList<>();
            // Records whose type is neither NORMAL nor SPECIAL are skipped and get no message.
            for (BillApplyInfo applyInfo:applyInfos) {
                if(InvoiceType.NORMAL.getCode().toString().equals(applyInfo.getInvoiceType())){
                    elcApplyInfos.add(applyInfo.getApplyNo());
                }
                if(InvoiceType.SPECIAL.getCode().toString().equals(applyInfo.getInvoiceType())){
                    papApplyInfos.add(applyInfo.getApplyNo());
                }
            }

            try{
                if(!CollectionUtils.isEmpty(elcApplyInfos)) {
                    Map<String,List<String>> map =new HashMap<>();
                    map.put("applyNoList",elcApplyInfos);
                    // The message body is an object with one key, for example
                    // {"applyNoList":["A1","A3"]}.
                    String jsonString = JSON.toJSONString(map);
                    ProxyMessage message = new ProxyMessage(pushTaxCenterElcTopic, tag, jsonString);
                    ProxySendResult sendResult = elcMessageProducer.send(message);
                    if (SEND_SUCCESS.equals(sendResult.getStatus())) {
                        BillApplyInfoVO elcUpdateVO =new BillApplyInfoVO();
                        elcUpdateVO.setApplyNoList(elcApplyInfos);
                        elcUpdateVO.setPushStatus(PushStatus.PUSHING.getCode());
                        // Marking happens only after the send is accepted, so a failed send leaves
                        // the records' push status unchanged.
                        billApplyInfoMapper.updatePushStatus(elcUpdateVO);
                        rspBO.setRespDesc("电子发票" + elcApplyInfos.toString() + "推送税控中");
                        rspBO.setRespCode("0000");
                    } else {
                        // After a failed electronic send, the code 18000 can still be replaced by
                        // 0000 if the paper send below is accepted.
                        rspBO.setRespCode("18000");
                        rspBO.setRespDesc("电子发票" + elcApplyInfos.toString() + "推送税控失败");
                    }
                }
                if(!CollectionUtils.isEmpty(papApplyInfos)){
                    Map<String,List<String>> map =new HashMap<>();
                    map.put("applyNoList",papApplyInfos);
                    String jsonString = JSON.toJSONString(map);
                    // The paper message goes to its own topic but carries the same tag as the
                    // electronic one.
                    ProxyMessage message = new ProxyMessage(pushTaxCenterPapTopic, tag, jsonString);
                    ProxySendResult sendResult = papMessageProducer.send(message);
                    if (SEND_SUCCESS.equals(sendResult.getStatus())) {
                        // Paper numbers are collected here and marked after both sends.
                        updateList.addAll(papApplyInfos);
                        // This sets 0000 whatever the electronic send produced. On a paper failure
                        // the code is not touched, so it keeps the electronic result, or stays
                        // unset when there were no electronic numbers.
                        rspBO.setRespCode("0000");
                        if(StringUtils.isEmpty(rspBO.getRespDesc())){
                            rspBO.setRespDesc("纸质发票" + papApplyInfos.toString() + "推送税控中");
                        }else{
                            // Both results are joined with a full-width semicolon. For A1 NORMAL
                            // and A2 SPECIAL, both accepted, the description reads
                            // 电子发票[A1]推送税控中；纸质发票[A2]推送税控中.
                            rspBO.setRespDesc(rspBO.getRespDesc()+"；"+"纸质发票" + papApplyInfos.toString() + "推送税控中");
                        }
                    } else {
                        if(StringUtils.isEmpty(rspBO.getRespDesc())){
                            rspBO.setRespDesc("纸质发票" + papApplyInfos.toString() + "推送税控失败");
                        }else{
                            rspBO.setRespDesc(rspBO.getRespDesc()+"；"+"纸质发票" + papApplyInfos.toString() + "推送税控失败");
                        }
                    }
                }

                // Electronic records are marked right after their send; the paper status update
                // runs here. If it throws, the paper message has already gone out but the records
                // stay unmarked.
                if(!CollectionUtils.isEmpty(updateList)){
                    BillApplyInfoVO applyInfoVO =new BillApplyInfoVO();
                    applyInfoVO.setApplyNoList(updateList);
                    applyInfoVO.setPushStatus(PushStatus.PUSHING.getCode());
                    billApplyInfoMapper.updatePushStatus(applyInfoVO);
                }
            } catch (Exception e) {
                // Any exception from a send or an update ends up here. Electronic records already
                // marked PUSHING keep that status, and the description becomes the exception
                // message.
                rspBO.setRespCode("18000");
                rspBO.setRespDesc(e.getMessage());
            }
        }
        return rspBO;
    }


}
