/*
 * Handles a supplier's deposit requests, with the branch chosen by item type: paying in a deposit,
 * refunding one, or locking part of the deposit pool for a sourcing project. Payment and refund
 * both find the organisation's pool through BalanceMapper and check the amount against it. They
 * then pass the money movement to FscPayableOrderCreateService as a payable order of type 14 or
 * 24, with OPE_ID as the platform party. Project locking instead moves the amount from balance to
 * lockBalance directly and records a BalanceChngLog row. Every rejection in balanceSubmit is a
 * PfscExtBusinessException with code 18001, and success returns an empty BalanceSubmitRspBo.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiBalanceSubmitService;
import com.zenronix.pfscext.api.busi.FscPayableOrderCreateService;
import com.zenronix.pfscext.api.busi.bo.BalanceSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.BalanceSubmitRspBo;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateReqBO;
import com.zenronix.pfscext.dao.BalanceChngLogMapper;
import com.zenronix.pfscext.dao.BalanceMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.Balance;
import com.zenronix.pfscext.dao.po.BalanceChngLog;
import com.zenronix.pfscext.dao.po.BalanceChngLogPo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.ItemType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

@HSFProvider(serviceInterface = BusiBalanceSubmitService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiBalanceSubmitServiceImpl implements BusiBalanceSubmitService {

    private static final Logger logger = LoggerFactory.getLogger(BusiBalanceSubmitServiceImpl.class);
    @Autowired
    private BalanceMapper balanceMapper;
    @Autowired
    private FscPayableOrderCreateService fscPayableOrderCreateService;
    @Autowired
    private BalanceChngLogMapper balanceChngLogMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    /**
     * Injected from the OPE_ID configuration property and used as the platform party on every
     * payable order built here: receiver for payments in, payer for refunds, and operator for
     * both.
     */
    @Value("${OPE_ID}")
    private Long OPE_ID;

    @Override
    public BalanceSubmitRspBo balanceSubmit(BalanceSubmitReqBo reqBo) {

        // Item types are compared through ItemType codes; a type that matches none of the three
        // branches ends in the exception at the bottom.
        if (ItemType.DEPOSIT.getCode().equals(reqBo.getItemType())){
            /**
             * 保证金缴纳
             *
             * 查询当前供应商是否有保证金资金池，如果没有则创建（余额、已用、可用、冻结均为0）
             * 判断是否大于限制金额
             * 创建应付单
             */
            checkItemAmt(reqBo.getItemAmt());
            Balance balance = new Balance();
            balance.setObjId(reqBo.getOrgId());
            balance.setObjType("00");
            Balance balance1 = balanceMapper.selectByBalance(balance);
            BalanceChngLog record = new BalanceChngLog();

            BigDecimal balances = BigDecimal.ZERO;
            BigDecimal allBalance = BigDecimal.ZERO;

            // With no pool yet, one is inserted with every amount at zero, so the new total is
            // just this payment and allBalance starts from zero.
            if (balance1 == null){
                Balance balance2 = new Balance();
                balance2.setBalanceId(Sequence.getInstance().nextId());
                balance2.setObjId(reqBo.getOrgId());
                balance2.setObjType("00");
                balance2.setBalanceType("00"); //保证金
                balance2.setBalance(BigDecimal.ZERO);
                balance2.setUsedAmt(BigDecimal.ZERO);   //已用
                balance2.setAvailableBalance(BigDecimal.ZERO);  //可用
                balance2.setLockBalance(BigDecimal.ZERO);  //冻结资金
                balance2.setCreateTime(new Date());
                balance2.setCreatorId(reqBo.getPayId());
                balance2.setUpdateTime(new Date());
                balance2.setUpdatorId(reqBo.getPayId());
                record.setBalanceId(balance2.getBalanceId());
                balanceMapper.insert(balance2);
                balances = reqBo.getItemAmt();  //缴纳保证金之后的总额
            } else {
                record.setBalanceId(balance1.getBalanceId());
                // For an existing pool, the new total adds this payment to the stored balance, and
                // allBalance starts from that stored balance for the second check below.
                balances = balance1.getBalance().add(reqBo.getItemAmt());  //缴纳保证金之后的总额
                allBalance = balance1.getBalance();
            }

            BigDecimal twoHundredThousand = new BigDecimal("200000");  //保证金上限
            // compareTo returns 1 only when the total is above the cap, so exactly 200000 is
            // allowed: a balance of 150000 plus 50000 passes, while plus 60000 is refused.
            if (balances.compareTo(twoHundredThousand) ==1){
                throw new PfscExtBusinessException("18001", "保证金总额需小于等于二十万元，请确认申请缴纳金额");
            }
            //累加未付款完成的缴纳保证金，合计超过上限则限制
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setPayableType(14);
            payableDetailPO.setPayOrgId(reqBo.getOrgId());
            // Type 14 is the payable type this branch creates below, so this sums the
            // organisation's earlier deposit orders of the same kind.
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getList(payableDetailPO);
            for (PayableDetailPO payableDetailPO1 : payableDetailPOS) {
                allBalance = allBalance.add(payableDetailPO1.getPayableAmt());
            }
            // The second check adds those orders to the stored balance. With a balance of 100000,
            // orders of 80000 and a new payment of 30000, the total is 210000 and the request is
            // refused, even though the first check passed.
            if (allBalance.add(reqBo.getItemAmt()).compareTo(twoHundredThousand) ==1){
                throw new PfscExtBusinessException("18001", "尚有未付款完成的缴纳保证金，且总额大于二十万");
            }

            FscPayableOrderCreateReqBO fscPayableOrderCreateReqBO = new FscPayableOrderCreateReqBO();
            fscPayableOrderCreateReqBO.setSupplierId(reqBo.getOrgId());
            fscPayableOrderCreateReqBO.setRecOrgId(OPE_ID);
            fscPayableOrderCreateReqBO.setOperatorId(OPE_ID);
            fscPayableOrderCreateReqBO.setPayableAmt(reqBo.getItemAmt());
            fscPayableOrderCreateReqBO.setPayOrgId(reqBo.getOrgId());
            fscPayableOrderCreateReqBO.setPayableAmt(reqBo.getItemAmt());
            fscPayableOrderCreateReqBO.setPayableType("14");
            // The payment itself happens through this order, with the organisation paying and
            // OPE_ID receiving; the stored balance is not raised in this branch.
            fscPayableOrderCreateService.createPayableOrder(fscPayableOrderCreateReqBO);
        }else if(ItemType.REFUND_OF_DEPOSIT.getCode().equals(reqBo.getItemType())) {

            /**
             * 保证金退款
             * 生成应收单
             */
                if (reqBo.getReturnAmtStatus().equals("1")){
                    Balance balance = new Balance();
                    balance.setObjId(reqBo.getOrgId());
                    balance.setObjType("00");
                    Balance balance1 = balanceMapper.selectByBalance(balance);
                    if (balance1 == null){
                        throw new PfscExtBusinessException("18001","资金池不存在");
                    }
                    //生成应收单
                    FscPayableOrderCreateReqBO fscPayableOrderCreateReqBO = new FscPayableOrderCreateReqBO();
                    fscPayableOrderCreateReqBO.setSupplierId(reqBo.getOrgId());
                    fscPayableOrderCreateReqBO.setRecOrgId(reqBo.getOrgId());
                    fscPayableOrderCreateReqBO.setPayOrgId(OPE_ID);
                    fscPayableOrderCreateReqBO.setOperatorId(OPE_ID);
                    fscPayableOrderCreateReqBO.setPayableAmt(reqBo.getItemAmt());
                    // This second setter replaces the item amount just set, so the order is for
                    // the pool's entire stored balance, whatever amount the request named.
                    fscPayableOrderCreateReqBO.setPayableAmt(balance1.getBalance());
                    fscPayableOrderCreateReqBO.setBondAmt(reqBo.getCurrentBalance());
                    fscPayableOrderCreateReqBO.setPayableType("24");
                    fscPayableOrderCreateService.createPayableOrder(fscPayableOrderCreateReqBO);

                }else {
                    checkItemAmt(reqBo.getItemAmt());
                    Balance balance = new Balance();
                    balance.setObjId(reqBo.getOrgId());
                    balance.setObjType("00");
                    Balance balance1 = balanceMapper.selectByBalance(balance);
                    // Equal amounts pass: a pool of 20000 allows a refund of 20000 but refuses
                    // 20000.01.
                    if (balance1 == null || reqBo.getItemAmt().compareTo(balance1.getBalance()) > 0){
                        throw new PfscExtBusinessException("18001","退还金额大于保证金余额");
                    }

                    //生成应收单
                    FscPayableOrderCreateReqBO fscPayableOrderCreateReqBO = new FscPayableOrderCreateReqBO();
                    fscPayableOrderCreateReqBO.setSupplierId(reqBo.getOrgId());
                    fscPayableOrderCreateReqBO.setRecOrgId(reqBo.getOrgId());
                    fscPayableOrderCreateReqBO.setPayOrgId(OPE_ID);
                    fscPayableOrderCreateReqBO.setOperatorId(OPE_ID);
                    fscPayableOrderCreateReqBO.setPayableAmt(reqBo.getItemAmt());
                    fscPayableOrderCreateReqBO.setBondAmt(reqBo.getCurrentBalance());
                    fscPayableOrderCreateReqBO.setPayableType("24");
                    fscPayableOrderCreateService.createPayableOrder(fscPayableOrderCreateReqBO);
                    //生成交易流水
                    BalanceChngLog record = new BalanceChngLog();
                    long billNoValue = Sequence.getInstance().nextId();
                    String billNo = new Long(billNoValue).toString();
                    record.setBillNo(billNo);  //纯数字
                    record.setLogId(Sequence.getInstance().nextId());
                    // The property copy runs after billNo and logId are assigned, so any
                    // same-named property on reqBo replaces them, and every other matching field
                    // of the log comes from the request.
                    BeanUtils.copyProperties(reqBo, record);
                    balanceChngLogMapper.insert(record);


                }

        } else if (ItemType.PROJECT_QUOTA_OCCUPATION.getCode().equals(reqBo.getItemType())) {

            checkItemAmt(reqBo.getItemAmt());
            BalanceChngLog balanceChngLog = new BalanceChngLog();
            BeanUtils.copyProperties(reqBo, balanceChngLog);
            Long payId = reqBo.getPayId();
            // 查询当前用户的资金池
            Balance balance = new Balance();
            balance.setObjId(payId);
            // This lookup filters on payId alone, with no object type, unlike the deposit
            // branches, which look up by orgId and type 00.
            Balance balance1 = balanceMapper.selectByBalance(balance);
            if (null == balance1) {
                throw new PfscExtBusinessException("18001", "当前用户保证金池不存在");
            }
            BigDecimal afterBalance = BigDecimal.ZERO;
            // 当前余额-项目金额 > 0 才进入后续步骤
            BigDecimal balance2 = balance1.getBalance();
            // The balance must be strictly greater than the amount, because compareTo != 1 rejects
            // equality: 5000 against 5000 fails, while 5001 leaves a balance of 1.
            if (balance2.compareTo(reqBo.getItemAmt()) != 1) {
                throw new PfscExtBusinessException("18001", "扣除寻源项目资金不足");
            }

            // 当前 - 项目金额 修改当前余额
            afterBalance = balance2.subtract(reqBo.getItemAmt());
            balance1.setBalance(afterBalance);
            // Locking moves the amount rather than spending it: a balance of 10000 with a lock of
            // 2000 and an item of 3000 becomes a balance of 7000 and a lock of 5000, keeping their
            // sum at 12000.
            balance1.setLockBalance(balance1.getLockBalance().add(reqBo.getItemAmt()));
            // 修改余额
            int updateCount = balanceMapper.updateByPrimaryKeySelective(balance1);
            // Anything other than exactly one updated row stops the request before the log is
            // written.
            if (updateCount != 1) {
                throw new PfscExtBusinessException("18001", "寻源项目冻结资金失败");
            }
            // 插入交易流水

            balanceChngLog.setBalanceId(balance1.getBalanceId());
            balanceChngLog.setChngType("2");
            balanceChngLog.setCreateTime(new Date());
            balanceChngLog.setLogId(Sequence.getInstance().nextId());
            // The log was filled from reqBo at the start, so only the pool id, change type 2, the
            // time, a new log id and the company as creator are set on top.
            balanceChngLog.setCreatorId(reqBo.getCompanyId());
            balanceChngLogMapper.insert(balanceChngLog);

        }else {
            throw new PfscExtBusinessException("18001", "项目类型不存在");
        }

        return new BalanceSubmitRspBo();
    }

    private void checkItemAmt(BigDecimal itemAmt) {
        // Null, zero and negative amounts are all refused, so the later comparisons that use the
        // item amount never see a null.
        if (itemAmt == null || itemAmt.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("18001", "金额必须大于零");
        }
    }

    /**
     * Logs the request at debug level and, for refund requests only, rejects the refund when
     * blocking records exist; other item types pass through untouched.
     */
    private void initParam(BalanceSubmitReqBo reqBo) {
        if (logger.isDebugEnabled()) {
            logger.debug("缴纳保证金提交入参：" + reqBo.toString());
        }
        // 校验退款状态
        if (ItemType.REFUND_OF_DEPOSIT.getCode().equals(reqBo.getItemType())) {
            // 查询应付单
            PayableDetailVO payableDetailVO = new PayableDetailVO();
            payableDetailVO.setPayableType(11);
            payableDetailVO.setPayableStatus("01");
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectList(payableDetailVO);
            // 查询应收单
            PayableDetailVO payableDetailVO1 = new PayableDetailVO();
            ArrayList<Integer> payableTypes = new ArrayList<>();
            payableTypes.add(13);
            payableTypes.add(23);
            payableDetailVO1.setPayableTypes(payableTypes);
            payableDetailVO1.setPayableStatus("01");
            List<PayableDetailPO> payableDetailPOS1 = payableDetailMapper.selectList(payableDetailVO1);
            // 应收单、应付单同时存在则不允许退款
            if (payableDetailPOS1 != null && !payableDetailPOS1.isEmpty()) {
                if (payableDetailPOS != null && !payableDetailPOS.isEmpty()) {
                    throw new PfscExtBusinessException("18001", "有尚未清分的成交服务费或未缴纳的罚款，请确认申请退还金额！");
                }
            }

            BalanceChngLogPo balanceChngLogPo1 = new BalanceChngLogPo();
            balanceChngLogPo1.setSupId(reqBo.getOrgId());
            balanceChngLogPo1.setProjectFlag("2");
            // Any change-log row for this supplier with project flag 2 blocks the refund, whatever
            // its item type.
            List<BalanceChngLog> listByTerms1 = balanceMapper.getListByTerms(balanceChngLogPo1);
            if (listByTerms1 != null && !listByTerms1.isEmpty()) {
                throw new PfscExtBusinessException("18001", "您有进行中的寻源项目，请确认申请退还金额！");
            }

            // 校验项目合同
            BalanceChngLogPo balanceChngLogPo = new BalanceChngLogPo();
            balanceChngLogPo.setSupId(reqBo.getOrgId());
            balanceChngLogPo.setItemType("06");
            balanceChngLogPo.setProjectFlag("2");
            // This query adds item type 06 to the same supplier and flag, and raises the
            // contract-or-order message when it finds rows.
            List<BalanceChngLog> listByTerms = balanceMapper.getListByTerms(balanceChngLogPo);
            if (listByTerms != null && !listByTerms.isEmpty()) {
                throw new PfscExtBusinessException("18001", "您有履约中的合同或订单，请履约完成后申请退还保证金！");
            }
        }

    }
}
