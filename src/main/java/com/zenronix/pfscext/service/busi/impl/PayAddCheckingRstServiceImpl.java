/*
 * Reconciles one checking day of paid inquiry orders against the payment channel's settlement
 * lines and writes one result row per order id. Successful trades for the day are loaded first
 * into a map keyed by order id. Each settlement line then either completes and removes its map
 * entry or becomes a standalone mismatch row. A line whose settled amount equals the order amount
 * is marked 'Y' and moves its pay order to the check-succeeded status; every other line is marked
 * 'N'. Entries still in the map after the loop have no settlement line, and insertOrderMap writes
 * them as mismatches, so that call must come last.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayAddCheckingRstService;
import com.zenronix.pfscext.api.busi.bo.PayAddCheckingRstReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InquiryCheckingMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InquiryTranInfoMapper;
import com.zenronix.pfscext.dao.OrgPayConfigMapper;
import com.zenronix.pfscext.dao.UnionSettleInfoMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.UnionSettleInfo;
import com.zenronix.pfscext.dao.vo.InquiryTranInfoExt;
import com.zenronix.pfscext.dao.vo.InquiryTranInfoVO;
import com.zenronix.pfscext.dao.vo.PayAddCheckingRstVO;
import com.zenronix.pfscext.dao.vo.PayCheckingRstVO;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InquiryTradeState;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DatesUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 询比价对账服务
 */
@Service
public class PayAddCheckingRstServiceImpl implements PayAddCheckingRstService {

    private static final Logger logger = LoggerFactory.getLogger(PayAddCheckingRstServiceImpl.class);

    @Autowired
    private InquiryCheckingMapper inquiryCheckingMapper;

    @Autowired
    private InquiryTranInfoMapper inquiryTranInfoMapper;

    @Autowired
    private UnionSettleInfoMapper unionSettleInfoMapper;

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Autowired
    private OrgPayConfigMapper orgPayConfigMapper;

    @Override
    public PfscExtRspBaseBO addCheckingRst(PayAddCheckingRstReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("询比价对账服务入参：" + reqBO);
        }
        //对账日期
        Date settleDate = reqBO.getSettleDate();
        //如果对账日期为空则放前一天的日期
        if (settleDate == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Formatting to yyyy-MM-dd and parsing the text back drops the time of day, so the
                // default checking date is midnight.
                settleDate = sdf.parse(sdf.format(DatesUtils.dateBefore(-1)));
            } catch (ParseException e) {
                throw new PfscExtBusinessException("18005", "对账日期转换失败");
            }
        }
        logger.info("对账日期：" + settleDate);

        InquiryTranInfoVO inquiryTranInfoVO = new InquiryTranInfoVO();
        inquiryTranInfoVO.setSettleDate(settleDate);
        // Only trades in the success state are loaded, so failed or pending trades contribute no
        // order data to the results.
        inquiryTranInfoVO.setTradeState(InquiryTradeState.TRADE_SUCCESS.getCode());
        //先得到已缴费订单及交易信息
        List<InquiryTranInfoExt> tranInfoList = inquiryTranInfoMapper.queryList4Checking(inquiryTranInfoVO);

        //对账过程中并未有交易，但是存在支付成功的缴费订单
        Map<String, PayAddCheckingRstVO> finalMap = new HashMap<String, PayAddCheckingRstVO>();

        //使用已有交易信息并同时和已缴费订单信息合并,先以支付订单号来映射
        if (tranInfoList.isEmpty() || tranInfoList == null) {
            logger.info("不存在对账日期为:" + settleDate + "的已缴费订单信息。");
        }
        for (InquiryTranInfoExt inquiryTranInfoExt : tranInfoList) {
            PayAddCheckingRstVO checkingVO = new PayAddCheckingRstVO();
            checkingVO.setOrderId(inquiryTranInfoExt.getOrderId());
            checkingVO.setSettleDate(settleDate);
            checkingVO.setOrderNo(inquiryTranInfoExt.getOrderNo());
            checkingVO.setInquiryNo(inquiryTranInfoExt.getInquiryNo());
            checkingVO.setOrderDate(inquiryTranInfoExt.getOrderDate());
            checkingVO.setOrderAmt(inquiryTranInfoExt.getOrderAmt());
            checkingVO.setPaymentStatus(inquiryTranInfoExt.getPaymentStatus());
            checkingVO.setSupplierId(inquiryTranInfoExt.getSupplierId());
            checkingVO.setOperUnitNo(inquiryTranInfoExt.getOperUnitNo());
            checkingVO.setPayPass(inquiryTranInfoExt.getPayType());
            // The map is keyed by order id, so a second trade row with the same order id replaces
            // the first and each order yields at most one result.
            finalMap.put(checkingVO.getOrderId(), checkingVO);
        }

        //下面根据于当日对账文件中的已支付的订单，以交易流水号对比交易信息表，匹配出每笔支付订单，并判断订单金额和支付金额是否一致，一致则对账结果为'Y'
        UnionSettleInfo unionSettleInfo = new UnionSettleInfo();
        unionSettleInfo.setSettleDate(settleDate);
        List<UnionSettleInfo> settleList = unionSettleInfoMapper.queryListByCondition(unionSettleInfo);

        //若对账及交易表信息都为空则退出
        if (settleList == null || settleList.isEmpty()) {
            logger.info("日期:" + settleDate + "不存在联动优势对账信息。");
            // With no settlement lines, every loaded order has nothing to match and is written as
            // a mismatch. With neither source, nothing is written.
            if (finalMap == null || finalMap.isEmpty()) {
                logger.info("日期:" + settleDate + "不存在已缴费订单信息和联动优势对账信息。");
                return new PfscExtRspBaseBO();
            }
            //不存在对账信息，直接分别插入对账信息
            insertOrderMap(finalMap);
            return new PfscExtRspBaseBO();
        }


        for (UnionSettleInfo settleInfo : settleList) {
            String orderId = settleInfo.getOrderId();
            PayAddCheckingRstVO checkingRst = null;
            //有交易记录
            if (finalMap != null && !finalMap.isEmpty() && finalMap.get(orderId) != null) {
                checkingRst = finalMap.get(orderId);
                checkingRst.setOrderId(settleInfo.getOrderId());
                checkingRst.setMerDate(settleInfo.getMerDate());
                checkingRst.setPayDate(settleInfo.getPayDate());
                // payAmt is the settlement amount, which the file loader stores in yuan at scale
                // 4. compareTo below ignores scale, so an order amount of 123.45 matches a settled
                // 123.4500, where equals would not.
                checkingRst.setPayAmt(settleInfo.getAmount());
                checkingRst.setTransState(settleInfo.getTransState());
                checkingRst.setTransTime(settleInfo.getTransTime());
                //交易金额=订单金额
                if (checkingRst.getOrderAmt() != null && checkingRst.getPayAmt() != null
                        && checkingRst.getOrderAmt().compareTo(checkingRst.getPayAmt()) == 0) {
                    //更新对账结果信息
                    checkingRst.setOrderPaySameAmt(new BigDecimal(checkingRst.getOrderAmt().toString()));
                    // A matched line counts as one order carrying the full order amount.
                    // Mismatches record a count of 0 and an amount of 0.
                    checkingRst.setOrderPaySameCount(1L);
                    checkingRst.setCheckingRst('Y');
                    //更新订单状态为：已对账
                    if (checkingRst.getPaymentStatus().equals(InquiryPaymentStatus.ALREADY_PAID.getCode())) {
                        // Only an order still in the already-paid status has its pay order row
                        // updated. The result row is marked check-succeeded either way.
                        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
                        inquiryPayOrderExt.setPayOrderNo(checkingRst.getOrderNo());
                        // The finish time joins the settlement pay date with the HHmmss
                        // transaction time. A transaction time of 143005 gives 14:30:05 on the pay
                        // date.
                        StringBuffer payFinshTimeStr = new StringBuffer();
                        payFinshTimeStr.append(new SimpleDateFormat("yyyy-MM-dd").format(checkingRst.getPayDate()) + " ");
                        payFinshTimeStr.append(new SimpleDateFormat("HHmmss").format(checkingRst.getTransTime()));
                        Date payFinshTime = null;
                        try {
                            payFinshTime = new SimpleDateFormat("yyyy-MM-dd HHmmss").parse(payFinshTimeStr.toString());
                        } catch (ParseException e) {
                            throw new PfscExtBusinessException("18005", "支付完成日期格式化错误");
                        }
                        inquiryPayOrderExt.setPayFinshTime(payFinshTime);
                        inquiryPayOrderExt.setPaymentStatus(InquiryPaymentStatus.CHECK_SUCCEED.getCode());
                        inquiryPayOrderMapper.updateState(inquiryPayOrderExt);
                    }
                    checkingRst.setPaymentStatus(InquiryPaymentStatus.CHECK_SUCCEED.getCode());
                } else {
                    checkingRst.setOrderPaySameAmt(new BigDecimal(0));
                    checkingRst.setOrderPaySameCount(0L);
                    checkingRst.setCheckingRst('N');
                }
                // Removing matched orders leaves the map holding only successful trades with no
                // settlement line, which insertOrderMap writes after the loop.
                finalMap.remove(orderId);
            } else {
                //交易流水中不存在该订单的记录，按对账文件信息记录，对账结果设为不一致
                logger.info("支付流水中不存在" + orderId);
                checkingRst = new PayAddCheckingRstVO();
                // With no trade row, the operating unit is looked up from the settlement line's
                // merchant id. The order number, inquiry number and order amount stay unset.
                Long operUnitNo = orgPayConfigMapper.queryOrgIdByMerId(settleInfo.getMerId());
                checkingRst.setOperUnitNo(operUnitNo);
                checkingRst.setOrderId(orderId);
                checkingRst.setMerDate(settleInfo.getMerDate());
                checkingRst.setPayDate(settleInfo.getPayDate());
                checkingRst.setPayAmt(settleInfo.getAmount());
                checkingRst.setSettleDate(settleInfo.getSettleDate());
                checkingRst.setTransState(settleInfo.getTransState());
                checkingRst.setTransTime(settleInfo.getTransTime());
                checkingRst.setOrderPaySameAmt(new BigDecimal(0));
                checkingRst.setOrderPaySameCount(0L);
                checkingRst.setCheckingRst('N');
            }
            //查看库里有没有新增过
            checkingRst.setSettleDate(settleDate);
            PayCheckingRstVO payCheckingRstVO = new PayCheckingRstVO();
            payCheckingRstVO.setOrderId(checkingRst.getOrderId());
            // This is an upsert keyed only by order id: a zero count inserts a row, and otherwise
            // the existing row for that order is overwritten. Rerunning a day therefore replaces
            // earlier results instead of duplicating them.
            int flg = inquiryCheckingMapper.queryCountByConditions(payCheckingRstVO);
            if (flg == 0) {
                inquiryCheckingMapper.addResult(checkingRst);
            } else {
                inquiryCheckingMapper.updateResult(checkingRst);
            }
        }
        //把未匹配到对账信息的订单也放进对账结果表里
        insertOrderMap(finalMap);
        return new PfscExtRspBaseBO();
    }

    /**
     * 未匹配到对账信息的订单记为对账不一致，并新增或更新到对账结果表
     */
    private void insertOrderMap(Map<String, PayAddCheckingRstVO> finalMap) {
        for (Map.Entry<String, PayAddCheckingRstVO> entry : finalMap.entrySet()) {
            PayAddCheckingRstVO checkingRst = entry.getValue();
            String orderId = entry.getKey();
            // These entries carry order data from the trade rows but no settlement fields, so pay
            // amount, pay date and transaction time stay null in the written row.
            checkingRst.setOrderPaySameCount(0L);
            checkingRst.setOrderPaySameAmt(BigDecimal.ZERO);
            checkingRst.setCheckingRst('N');
            //查看库里有没有新增过
            PayCheckingRstVO payCheckingRstVO = new PayCheckingRstVO();
            payCheckingRstVO.setOrderId(orderId);
            // This uses the same order-id upsert as addCheckingRst, so a line matched on a later
            // run overwrites this mismatch.
            int flg = inquiryCheckingMapper.queryCountByConditions(payCheckingRstVO);
            if (flg == 0) {
                inquiryCheckingMapper.addResult(checkingRst);
            } else {
                inquiryCheckingMapper.updateResult(checkingRst);
            }
        }
    }
}
