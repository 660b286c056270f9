/*
 * Consumes a queue message with a JSON list under applyNoList and, for each application number,
 * calls the invoice issue service and then updates that application's record. After a 0000
 * response, the counts of pushed child records decide the push status, and a full success also
 * moves the bill status on. Each number has its own try block, so a failing one is logged and
 * marked failed while the rest continue. The message is reported as consumed in every case, and
 * parse errors only reach the outer catch.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.api.aisino.BusiInvoiceIssueService;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyChildInfoVO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceMethod;
import com.zenronix.pfscext.enums.PushStatus;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class PushTaxCenterElcConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(PushTaxCenterElcConsumer.class);

    @Autowired
    private BusiInvoiceIssueService busiInvoiceIssueService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private BillChildApplyInfoMapper childApplyInfoMapper;

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        try {
            String content = message.getContent();
            log.info("电票推税控接受消息参数:" + content);
            JSONObject jsonObject = JSONObject.parseObject(content);
            // Unchecked cast of the parsed value; a missing key gives null, which the emptiness
            // check treats like an empty list, so nothing is called or updated.
            List<String> applyNoList = (List<String>) jsonObject.get("applyNoList");


            if (!CollectionUtils.isEmpty(applyNoList)) {
                // One request object serves the whole list; only its apply number is changed on
                // each pass.
                BusiInvoiceIssueReqBO reqBO = new BusiInvoiceIssueReqBO();
                for (String applyNo : applyNoList) {
                    // A fresh record per number, so statuses chosen for one application are never
                    // written to the next.
                    BillApplyInfo billApply = new BillApplyInfo();
                    billApply.setApplyNo(applyNo);
                    try {
                        reqBO.setApplyNo(applyNo);
                        BusiInvoiceIssueRspBO busiInvoiceIssueRspBO = busiInvoiceIssueService.invoiceIssue(reqBO);
                        log.info("[" + applyNo + "]开票申请单调用推送税控接口返回值" + JSON.toJSONString(busiInvoiceIssueRspBO));
                        // Only a non-null response with code 0000 leads to the child count check;
                        // otherwise no push status is set and the update below writes just the
                        // invoice method.
                        if (busiInvoiceIssueRspBO != null && "0000".equals(busiInvoiceIssueRspBO.getRespCode())) {
                            BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                            billApplyChildInfo.setApplyNo(applyNo);
                            BillApplyChildInfoVO vo = childApplyInfoMapper.getPushResultCount(billApplyChildInfo);
                            // Counts are boxed Integers, so a null count fails on unboxing and
                            // lands in the catch below. With 3 children, 0 successes gives
                            // PUSH_FAIL, 2 gives PARTIAL_PUSH and 3 gives PUSH_SUCCESS; a success
                            // count above the total matches no branch.
                            if (0 == vo.getSuccessCounts()) {
                                billApply.setPushStatus(PushStatus.PUSH_FAIL.getCode());
                            } else if (vo.getSuccessCounts() < vo.getTotalCounts()) {
                                billApply.setPushStatus(PushStatus.PARTIAL_PUSH.getCode());
                            } else if (vo.getSuccessCounts().equals(vo.getTotalCounts())) {
                                billApply.setPushStatus(PushStatus.PUSH_SUCCESS.getCode());
                                //推送成功变更状态为待开票
                                billApply.setBillStatus(BillStatus.SENDING_BILL.getCode());
                            }
                        }
                        // Set whatever the response was, and saved in the same selective update as
                        // any status chosen above.
                        billApply.setInvoiceMethod(InvoiceMethod.TAX.getCode());
                        billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
                    } catch (Exception e) {
                        log.error("[" + applyNo + "]服务异常" + e.getMessage());
                        // Fields set before the failure, such as a bill status when the update
                        // itself threw, stay on the record and are written along with the failed
                        // push status.
                        billApply.setPushStatus(PushStatus.PUSH_FAIL.getCode());
                        // If this update throws, it is logged and the remaining apply numbers are
                        // still handled.
                        try {
                            billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
                        } catch (Exception ex) {
                            log.error("[" + applyNo + "]服务异常" + ex.getMessage());
                        }
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
}
