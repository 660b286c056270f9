/*
 * Records one change to a merchant's credit quota and adjusts the matching payment-config detail
 * row. It first resolves the detail id, taken for change types 3 and 4 from the order's type 0
 * record. Then, holding this instance's lock, it loads the row, swaps a deleted row for its live
 * replacement, and applies the change. Types 0 and 4 are always applied; other types are applied
 * only when the order's recorded changes sum to a net negative. Each applied change goes through a
 * mapper update and a new credit-line row under a generated id. Failures return code 8888 or throw
 * a code 18000 exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscRspBo;
import com.zenronix.pfscext.dao.CreditLineMapper;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.po.CreditLine;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddCreditLineService")
public class BusiAddCreditLineServiceImpl implements BusiAddCreditLineService {
    private static final Logger log = LoggerFactory.getLogger(BusiAddCreditLineServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(BusiAddCreditLineServiceImpl.class);

    @Autowired
    private CreditLineMapper creditLineMapper;
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @Override
    @PostMapping("addCreditLine")
    public AddCreditLineFscRspBo addCreditLine(@RequestBody AddCreditLineFscReqBo addCreditLineFscReqBo) {
        AddCreditLineFscRspBo addCreditLineFscRspBo = new AddCreditLineFscRspBo();
        log.error("新增授信额度使用记录入参是====" + addCreditLineFscReqBo);
        try {

        // The id is taken before any check, so rejected or no-op requests still consume one.
        Long creditLineId = Sequence.getInstance().nextId();
        // With a null change type nothing happens and the response is returned at the end with no
        // code or message.
        if (addCreditLineFscReqBo.getChangeType() != null){
            // The account and detail id come from the first type 0 record for the order. If there
            // is none, the request's own values, possibly null, are kept.
            if ( addCreditLineFscReqBo.getChangeType().equals("3") ||  addCreditLineFscReqBo.getChangeType().equals("4")) {
                // 通过订单号查询授信记录,取出授信账号和支付配置例外ID
                CreditLine record = new CreditLine();
                record.setOrderCode(addCreditLineFscReqBo.getOrderCode());
                record.setChangeType("0");
                List<CreditLine> creditLines = creditLineMapper.selectNoPage(record);
                if(creditLines != null && creditLines.size() >0){
                    addCreditLineFscReqBo.setAccountId(creditLines.get(0).getAccountId());
                    addCreditLineFscReqBo.setPayConfigDetailId(creditLines.get(0).getPayConfigDetailId());
                }
            }
            if (addCreditLineFscReqBo.getPayConfigDetailId() == null){
                addCreditLineFscRspBo.setCode("8888");
                addCreditLineFscRspBo.setMessage("无支付配置例外ID！！");
                return addCreditLineFscRspBo;
            }
            //对商户余额扣减/增加
            synchronized (this) {
                //通过商户例外id查询实体
                PayConfigDetail payConfigDetail1 = payConfigDetailMapper.selectByPrimaryKey(addCreditLineFscReqBo.getPayConfigDetailId());
                // The lock serializes read, check and update only for calls on this instance in
                // one JVM. A missing row skips every change but still returns 0000.
                if (payConfigDetail1 != null) {
                    //已删除的实体用最新的未删除实体替代
                    dealIsDelete(payConfigDetail1);
                    // changeInfo is signed, and a negative value spends credit. Example: balance
                    // 500 with changeInfo -200 gives 300 and raises usedQuota by 200. changeInfo
                    // -600 gives -100 and is refused with 8888 before anything is written.
                    if ("0".equals(addCreditLineFscReqBo.getChangeType()) || "4".equals(addCreditLineFscReqBo.getChangeType())) {
                        BigDecimal changeInfo = addCreditLineFscReqBo.getChangeInfo();
                        if (payConfigDetail1.getUsedQuota() != null) {
                            //已用额度
                            payConfigDetail1.setUsedQuota(payConfigDetail1.getUsedQuota().add(changeInfo.negate()));
                        } else {
                            payConfigDetail1.setUsedQuota(changeInfo.negate());
                        }
                        // The balance is checked only when an overdraft quota is set.
                        if (payConfigDetail1.getOverdraftQuota() != null) {
                            if (payConfigDetail1.getBalance() == null) {
                                payConfigDetail1.setBalance(BigDecimal.ZERO);
                            }
                            //变动后授信余额小于0时不允许操作
                            BigDecimal add = payConfigDetail1.getBalance().add(changeInfo);
                            if (add.signum() == -1) {
                                addCreditLineFscRspBo.setMessage("授信余额不足！");
                                addCreditLineFscRspBo.setCode("8888");
                                return addCreditLineFscRspBo;
                            }
                            payConfigDetail1.setBalance(payConfigDetail1.getBalance().add(changeInfo));
                        } else {
                            log.error("授信额度无上限");
                        }

                        // The mapper gets only the id and the negated change for both fields, so
                        // the totals computed above serve just the balance check.
                        PayConfigDetail update = new PayConfigDetail();
                        update.setPayConfigDetailId(payConfigDetail1.getPayConfigDetailId());
                        update.setUsedQuota(changeInfo.negate());
                        update.setBalance(changeInfo.negate());
                        payConfigDetailMapper.updateAddFee(update);
                        log.error("额度修改成功===================================");

                        //将这次的变动记录到授信额度使用记录表中
                        CreditLine creditLine = new CreditLine();
                        // Matching request properties are copied, including the resolved account
                        // and detail ids.
                        BeanUtils.copyProperties(addCreditLineFscReqBo, creditLine);
                        creditLine.setCreditLineId(creditLineId);
                        creditLine.setUpdateTime(new Date());
                        creditLineMapper.insertSelective(creditLine);
                        log.error("额度记录新增成功===================================");
                    } else {
                        // Credit is given back only when the order has a net spend. Example:
                        // records of -300 and +100 sum to -200, so the change applies. A sum of 0
                        // or more writes nothing but still returns 0000.
                        boolean creditFlag = false;
                        //按订单号汇总授信额度使用记录中的变动额
                        CreditLine record = new CreditLine();
                        record.setOrderCode(addCreditLineFscReqBo.getOrderCode());
                        BigDecimal changeAmt = creditLineMapper.getSumChange(record);
                        if (changeAmt == null) {
                            //未查询到记录，直接返回
                            addCreditLineFscRspBo.setCode("8888");
                            addCreditLineFscRspBo.setMessage("额度返回时未查询到记录");
                            return addCreditLineFscRspBo;
                        }
                        //汇总变动额小于0时才回退额度
                        if (changeAmt.compareTo(BigDecimal.ZERO) == -1) {
                            creditFlag = true;
                        }
                        if (creditFlag) {
                            BigDecimal changeInfo = addCreditLineFscReqBo.getChangeInfo();
                            if (payConfigDetail1.getUsedQuota() != null) {
                                //已用额度
                                payConfigDetail1.setUsedQuota(payConfigDetail1.getUsedQuota().add(changeInfo.negate()));
                            } else {
                                payConfigDetail1.setUsedQuota(changeInfo.negate());
                            }

                            if (payConfigDetail1.getOverdraftQuota() != null) {
                                // 授信余额
                                if (payConfigDetail1.getBalance() == null) {
                                    payConfigDetail1.setBalance(BigDecimal.ZERO);
                                }
                                payConfigDetail1.setBalance(payConfigDetail1.getBalance().add(changeInfo));
                            } else {
                                log.error("授信额度无上限");
                            }

                            // The change goes unnegated to updateSubFee, and no balance check is
                            // made on this path.
                            PayConfigDetail update = new PayConfigDetail();
                            update.setPayConfigDetailId(payConfigDetail1.getPayConfigDetailId());
                            update.setUsedQuota(changeInfo);
                            update.setBalance(changeInfo);
                            payConfigDetailMapper.updateSubFee(update);
                            log.error("额度修改成功===================================");

                            //将这次的变动记录到授信额度使用记录表中
                            CreditLine creditLine = new CreditLine();
                            // 授信记录表
                            BeanUtils.copyProperties(addCreditLineFscReqBo, creditLine);
                            creditLine.setUpdateTime(new Date());
                            creditLine.setCreditLineId(creditLineId);
                            creditLineMapper.insertSelective(creditLine);
                            log.error("额度记录新增成功===================================");
                        }
                    }
                }
                addCreditLineFscRspBo.setCode("0000");
                addCreditLineFscRspBo.setMessage("成功");
                return addCreditLineFscRspBo;
            }
        }
        }catch (Exception e){
            // Any exception, such as a null changeInfo or a mapper failure, is rethrown as 18000
            // with its message, which may be null.
            logger.error("失败",e);
            throw new PfscExtBusinessException("18000", e.getMessage());
        }
        return addCreditLineFscRspBo;
    }

    /**
     * 实体已删除时，若按同样条件恰好查到一条未删除的支付配置，则用它替换当前实体的属性
     * @param payConfigDetail1 需要被处理的支付配置实体
     */
    private void dealIsDelete(PayConfigDetail payConfigDetail1) {
        // Only a flag of 1 triggers replacement; null or any other value keeps the loaded row.
        if(payConfigDetail1.getIsDelete()!=null && payConfigDetail1.getIsDelete()==1){
            //按条件查询未删除的支付配置
            PayConfigDetail queryVo = new PayConfigDetail();
            queryVo.setPayBusiType(payConfigDetail1.getPayBusiType());
            queryVo.setPaySubClass(payConfigDetail1.getPaySubClass());
            queryVo.setPaySubType(payConfigDetail1.getPaySubType());
            queryVo.setPayType(payConfigDetail1.getPayType());
            queryVo.setExceptId(payConfigDetail1.getExceptId());
            queryVo.setIsDelete(0);
            List<PayConfigDetail> payConfigDetailList = payConfigDetailMapper.selectPageNoPage(queryVo);
            //只有一条未删除数据时才替换
            if(!CollectionUtils.isEmpty(payConfigDetailList)){
                if(payConfigDetailList.size()==1){
                    // All properties are copied, including the id, so the later update and credit
                    // record target the live row. With zero or several matches, the deleted row is
                    // used as loaded.
                    BeanUtils.copyProperties( payConfigDetailList.get(0),payConfigDetail1);
                }
            }
        }

    }
}
