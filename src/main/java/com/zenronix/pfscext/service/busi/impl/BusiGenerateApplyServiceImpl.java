/*
 * Creates one invoice application record from a request holding an invoice header, a mailing
 * address and a list of sale orders, stores it, then stamps the new application number onto those
 * orders and their line items. busiGenerateApply checks the input, folds the orders into totals
 * and de-duplicated text lists, and builds the number with getBillApplyNo from the day's highest
 * stored serial. It trims the remark with getWordCount, inserts the record, updates orders and
 * items, and writes a business log through saveBusiLog. Because the method is synchronized, calls
 * on this bean run one at a time, so two calls in one JVM don't read the same highest serial
 * together.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.order.pec.ability.pay.UocPebUpdateBillStatusAbilityService;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.FscBillBusiType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PushStatus;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.FscBillBusiLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscBillBusiLogAtomReqBO;
import com.zenronix.pfscext.service.busi.BusiGenerateApplyService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateApplyReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateApplyRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**发票申请
 * service
 */
@Service
public class BusiGenerateApplyServiceImpl implements BusiGenerateApplyService {
    private static final Logger log = LoggerFactory.getLogger(BusiGenerateApplyServiceImpl.class);

    @Autowired
    private UocPebUpdateBillStatusAbilityService uocPebUpdateBillStatusAbilityService;

    /**
     * Used twice: getBillApplyNo reads the day's highest serial through it, and the finished
     * application is inserted through it.
     */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private FscBillBusiLogAtomService fscBillBusiLogAtomService;

    private final String DEFAULT = "0";
    /**
     * The remark-way value that selects the user's own remark; any other value, including null,
     * falls back to the order-code list.
     */
    private final String MANUAL = "1";


    /**
     * 生成发票申请单
     */
    @Override
    public synchronized BusiGenerateApplyRspBO busiGenerateApply(BusiGenerateApplyReqBO reqBO) {

        // These checks run before the try block, so their code 0001 reaches the caller as is,
        // while failures inside the try come back as code 18000.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "生成开票申请单入参不能为空");
        }
        if (reqBO.getInvoiceInfo() == null) {
            throw new PfscExtBusinessException("0001", "发票信息入参不能为空");
        }
        if (reqBO.getMailAddrInfo() == null) {
            throw new PfscExtBusinessException("0001", "邮寄信息入参不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getSaleOrderInfoList())) {
            throw new PfscExtBusinessException("0001", "订单信息入参不能为空");
        }

        BusiGenerateApplyRspBO rspBO = new BusiGenerateApplyRspBO();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();
        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        List<SaleOrderInfo> saleOrderInfoList = reqBO.getSaleOrderInfoList();
        // The operating unit, purchaser, purchase project and single supplier number come from
        // this first order only; the other orders count only through the totals, lists and sets
        // built below.
        SaleOrderInfo orderInfo = saleOrderInfoList.get(0);
        BigDecimal totalAmt = BigDecimal.ZERO;
        List<Long> orderIdList = new LinkedList<>();
        List<Long> inspectionIdList = new LinkedList<>();
        // Sets remove duplicates, so ten orders from one supplier yield one supplier entry; the
        // order code list is a list and keeps every code.
        Set<String> sourceSet = new HashSet<>();
        Set<String> sourceStrSet = new HashSet<>();
        Set<String> supplierNoSet = new HashSet<>();
        Set<String> supplierNameSet = new HashSet<>();
        List<String> orderCodeList = new LinkedList<>();
        Set<String> purchaserIdSet = new HashSet<>();

        try {
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            StringBuffer stringBuffer = new StringBuffer();
            // Each order needs a non-null orderAmt and supplierNo, or add and toString throw a
            // NullPointerException, which the catch below turns into code 18000.
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                totalAmt = totalAmt.add(saleOrderInfo.getOrderAmt());
                orderIdList.add(saleOrderInfo.getOrderId());
                inspectionIdList.add(saleOrderInfo.getInspectionId());
                supplierNoSet.add(saleOrderInfo.getSupplierNo().toString());
                supplierNameSet.add(saleOrderInfo.getSupplierName());
                orderCodeList.add(saleOrderInfo.getSaleOrderCode());
                sourceSet.add(saleOrderInfo.getSource());
                sourceStrSet.add(Source.getInstance(saleOrderInfo.getSource()).getDescr());

                //收集采购会员id
                if (saleOrderInfo.getPurchaserId() != null) {
                    purchaserIdSet.add(saleOrderInfo.getPurchaserId().toString());
                }
            }

            // The number is made before the insert and reused for the order and item updates, the
            // log and the response.
            String applyNo = getBillApplyNo();
            billApplyInfo.setApplyNo(applyNo);
            billApplyInfo.setApplyDate(new Date());
            billApplyInfo.setOperUnitNo(orderInfo.getOperUnitNo());
            billApplyInfo.setOperUnitName(orderInfo.getOperUnitName());

            billApplyInfo.setSubUserName(reqBO.getName());
            billApplyInfo.setUserId(reqBO.getUserId());

            if (!CollectionUtils.isEmpty(purchaserIdSet)) {
                //逗号拼接，末位补一个","
                billApplyInfo.setPurchaserIdJson(String.join(",", purchaserIdSet) + ",");
            }
            //申请类型 按订单申请
            billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ORDER.getCode());
            //申请状态默认未申请
            billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
            //推送状态默认未推送
            billApplyInfo.setPushStatus(PushStatus.NOT_PUSH.getCode());
            //开票金额
            billApplyInfo.setAmt(totalAmt);
            //采购单位编码
            billApplyInfo.setPurchaseNo(orderInfo.getPurchaseNo());
            //采购单位名称
            billApplyInfo.setPurchaseName(orderInfo.getPurchaseName());
            //采购项目
            billApplyInfo.setPurchaseProjectId(orderInfo.getPurchaseProjectId());

            // 开票申请单是否需要付款默认赋值为1
            billApplyInfo.setIsPay(1);

            //供应商编码
            if (!CollectionUtils.isEmpty(supplierNoSet)) {
                // A set prints as "[a, b]", and cutting the first and last character leaves "a,
                // b"; entry order follows the HashSet and is not fixed.
                String s = supplierNoSet.toString();
                billApplyInfo.setSupplierNoList(s.substring(1, s.length() - 1));
                billApplyInfo.setSupplierNo(saleOrderInfoList.get(0).getSupplierNo());
            }
            //供应商名称
            if (!CollectionUtils.isEmpty(supplierNameSet)) {
                String s = supplierNameSet.toString();
                billApplyInfo.setSupplierName(s.substring(1, s.length() - 1));
            }
            //来源
            if (!CollectionUtils.isEmpty(sourceSet)) {
                String s = sourceSet.toString();
                billApplyInfo.setSource(s.substring(1, s.length() - 1));
            }
            //来源str
            if (!CollectionUtils.isEmpty(sourceStrSet)) {
                String s = sourceStrSet.toString();
                billApplyInfo.setSourceStr(s.substring(1, s.length() - 1));
            }

            //发票抬头
            billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
            //纳税人识别号
            billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());


            //联系电话
            billApplyInfo.setPhone(invoiceInfo.getPhone());
            //开户银行
            billApplyInfo.setBankName(invoiceInfo.getBank());
            //开户银行账号
            billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
            //注册地址
            billApplyInfo.setAddr(invoiceInfo.getAddress());
            //发票类型
            if (invoiceInfo.getInvoiceType() != null) {
                // Type 0 gives SPECIAL and paper, type 2 gives NORMAL and electronic, and any
                // other value, such as 1, gives NORMAL and paper. A null type leaves both fields
                // unset.
                Integer invType = invoiceInfo.getInvoiceType() == 0 ? InvoiceType.SPECIAL.getCode() : InvoiceType.NORMAL.getCode();
                if (invType != null) {
                    billApplyInfo.setInvoiceType(invType.toString());
                }

                //发票种类：电子发票或纸质发票
                String invClass = invoiceInfo.getInvoiceType() == 2 ?
                        InvoiceClasses.ELECTRONIC_INVOICE.getCode() : InvoiceClasses.PAPER_INVOICE.getCode();
                billApplyInfo.setInvoiceClasses(invClass);
            }

            //手动方式且录入了备注时取录入内容，否则取订单编号作为备注
            if (MANUAL.equals(reqBO.getRemarkWay()) && !StringUtils.isEmpty(invoiceInfo.getInvoiceRemark())) {
                //发票备注
                billApplyInfo.setInvoiceRemark(this.getWordCount(invoiceInfo.getInvoiceRemark(), 200));
            } else {
                //发票备注,此处要判断订单编号的长度 不能大于200
                String s = orderCodeList.toString();
                // Here the brackets stay, so codes SO1 and SO2 give "[SO1, SO2]", which is then
                // cut to a width of 200.
                billApplyInfo.setInvoiceRemark(this.getWordCount(s, 200));
            }

            //邮寄信息
            //电话
            billApplyInfo.setTel(mailAddrInfo.getTel());
            //手机号（领票人）
            billApplyInfo.setMobile(mailAddrInfo.getSpecialPlane());
            //领票人电话
            billApplyInfo.setReceiveInvoicePhone(mailAddrInfo.getReceiveInvoicePhone());
            //收票人邮箱
            billApplyInfo.setReceiveInvoiceEmail(mailAddrInfo.getReceiveInvoiceEmail());
            //邮寄人
            billApplyInfo.setName(mailAddrInfo.getName());
            //省
            billApplyInfo.setProvince(mailAddrInfo.getProvince());
            //市
            billApplyInfo.setCity(mailAddrInfo.getCity());
            //区县
            billApplyInfo.setCounty(mailAddrInfo.getCounty());
            //乡镇
            billApplyInfo.setTown(mailAddrInfo.getTown());
            //省编码
            billApplyInfo.setProvId(mailAddrInfo.getProvId());
            //市编码
            billApplyInfo.setCityId(mailAddrInfo.getCityId());
            //区县编码
            billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
            //详细地址
            billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());


            // The result is the count of inserted rows.
            int i = billApplyInfoMapper.insertSelective(billApplyInfo);

            // The updates run only when a row was inserted; otherwise the code still writes the
            // log and returns success with the number.
            if (i > 0) {
                //查询封装参数
                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                saleOrderInfoVO.setOrderIdList(orderIdList);
                saleOrderInfoVO.setInspectionIdList(inspectionIdList);
                //更新信息封装
                SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                //已申请
                saleOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
                saleOrderInfo.setApplyNo(applyNo);
                // Orders matching the collected order ids and inspection ids get status APPLIED
                // and the application number.
                saleOrderInfoMapper.updateByCondition(saleOrderInfoVO, saleOrderInfo);


                //明细数据更新申请单号
                SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setApplyNo(applyNo);
                saleItemInfoVO.setInspectionIdList(inspectionIdList);
                saleItemInfoVO.setOrderIdList(orderIdList);
                // Items matching the same id lists get only the application number; their status
                // is left as it is.
                saleItemInfoMapper.updateByCondition(saleItemInfoVO, saleItemInfo);
            }


            //保存操作日志
            saveBusiLog(billApplyInfo, reqBO);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            rspBO.setNotificationNo(applyNo);

            return rspBO;
        } catch (Exception e) {
            //异常
            log.error("生成开票申请单失败：" + e);
            // Any exception inside the try, such as a NullPointerException from a missing amount,
            // is rethrown with code 18000 and the original message.
            throw new PfscExtBusinessException("18000", e.getMessage());
        }
    }

    /**
     * Builds a log entry that ties this operation to the application number and hands it to the
     * log atom service.
     */
    private void saveBusiLog(BillApplyInfo billApplyInfo, BusiGenerateApplyReqBO reqBO) {
        try {
            FscBillBusiLogAtomReqBO atomReqBo = new FscBillBusiLogAtomReqBO();
            // Same-named properties are copied first, so the setters below override any copied
            // values for those fields.
            BeanUtils.copyProperties(reqBO, atomReqBo);
            atomReqBo.setBusiBillNo(billApplyInfo.getApplyNo());
            // The operator comes from getUsername, while the application's subUserName was taken
            // from getName.
            atomReqBo.setOperId(reqBO.getUsername());
            atomReqBo.setBusiSystem(reqBO.getBillMakeSystem());
            atomReqBo.setBusiType(FscBillBusiType.BILL_APPLY.getCode());
            atomReqBo.setBusiName(FscBillBusiType.BILL_APPLY.getDesc());
            atomReqBo.setDealDesc("开票申请");
            fscBillBusiLogAtomService.dealBillBusiLog(atomReqBo);
        } catch (Exception e) {
            // The error is only logged and not rethrown, so a failed log write never fails the
            // application.
            log.error("记录开票操作日志失败：{}", e.getMessage());
        }
    }

    /**
     * KPSQ + 日期yyyyMMdd + 6位流水号
     */
    private String getBillApplyNo() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateL = Long.valueOf(df.format(new Date())).toString();
        String prefix = "KPSQ";
        // The mapper receives "KPSQ" plus the date and returns the highest serial it finds as a
        // string, or null or empty when there is none that day.
        String maxNum = billApplyInfoMapper.selectMaxPayNoNum(prefix + dateL);
        String num = "000001";
        if (maxNum != null && !"".equals(maxNum)) {
            // A stored serial of "000041" becomes "000042", giving "KPSQ" + date + "000042"; once
            // a day passes 999999, %06d yields seven digits.
            num = String.format("%06d", Integer.parseInt(maxNum) + 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(dateL).append(num);
        return sb.toString();
    }

    /**
     * 按宽度截取：单字节字符计1，其余计2，保留累计不超过len的字符
     */
    private String getWordCount(String oldName, int len) {
        String newName = "";
        int oldNameLength = 0;
        // Each char is weighed by its code point: 0–255 counts 1 and anything higher counts 2. A
        // char is kept only while the running width is still within len, and a null input throws
        // here.
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255) {
                oldNameLength++;
            } else {
                oldNameLength += 2;
            }
            // After the width first exceeds len it only grows, so no later char is kept. With len
            // 200, 199 ASCII chars followed by one CJK char reach 201, and the CJK char is
            // dropped; 150 CJK chars keep only the first 100.
            if (oldNameLength <= len) {
                char c = names[i];
                newName = newName + c;
            }
        }
        return newName;
    }
}
