/*
 * Creates blue invoice applications for a return bill and moves the bill on to the next status.
 * The request is checked first: bill number, invoice type and class and how they combine, the
 * contact data each class needs, and the invoice header. Then the return bill must exist with
 * status RETURNED. Its details are grouped by original application number. Each group gets one new
 * application, whose amount is the sum of its original invoices, and each detail records the new
 * number. The bill's status then becomes TO_BILL, and the reply lists the numbers created.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnApplyBlueInvoiceService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderXbjVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoXbjVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 蓝字开票申请服务（平台使用费退票）
 */
@Service
public class InvoiceReturnApplyBlueInvoiceServiceImpl implements InvoiceReturnApplyBlueInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnApplyBlueInvoiceServiceImpl.class);

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Override
    public InvoiceReturnApplyBlueInvoiceRspBO process(InvoiceReturnApplyBlueInvoiceReqBO reqBO) {

        // The guard keeps the request from being turned into a string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("蓝字开票申请服务（平台使用费退票）入参：" + reqBO);
        }

        String billNo = reqBO.getBillNo();
        InvoiceHeaderXbjVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoXbjVO mailAddrInfo = reqBO.getMailAddrInfo();

        String invoiceType = reqBO.getInvoiceType(); // 发票类型：普票或专票
        String invoiceClasses = reqBO.getInvoiceClasses(); // 发票类别：纸质发票或电子发票

        String receiveInvoicePhone = reqBO.getReceiveInvoicePhone(); // 接收电子发票手机
        String receiveInvoiceEmail = reqBO.getReceiveInvoiceEmail(); // 接收电子发票邮箱

        // hasText rejects null, empty and whitespace-only numbers, so the key lookup below always
        // receives real text.
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }

        // The type arrives as a string and is matched against the string form of each code; a null
        // type matches neither and is rejected.
        if (!InvoiceType.NORMAL.getCode().toString().equals(invoiceType) && !InvoiceType.SPECIAL.getCode().toString().equals(invoiceType)) {
            throw new PfscExtBusinessException("0001", "发票类型错误");
        }

        // A null or unknown class fails both equals checks and is rejected here, so later branches
        // only see paper or electronic.
        if (!(InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses) || InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses))) {
            throw new PfscExtBusinessException("0001", "发票类别错误");
        }

        if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses) && InvoiceType.SPECIAL.getCode().toString().equals(invoiceType)) {
            // 电子发票不能开专票
            throw new PfscExtBusinessException("0001", "电子发票不能开专票");
        }

        // An electronic invoice needs a phone or an email; one of the two may still be empty, and
        // both are stored unchanged later.
        if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)
                && !StringUtils.hasText(receiveInvoicePhone)
                && !StringUtils.hasText(receiveInvoiceEmail)) {
            throw new PfscExtBusinessException("0001", "申请电子发票时，手机号和邮箱至少填写一项");
        }

        // This check is what makes the mail address reads in the paper branch below safe from a
        // null address.
        if (InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses) && mailAddrInfo == null) {
            // 电子发票不需要发票邮寄地址
            throw new PfscExtBusinessException("0001", "申请纸质发票时，发票邮寄地址不能为空");
        }

        // The header is read for every group created below, so it must be present even though it
        // is checked last.
        if (invoiceInfo == null) {
            throw new PfscExtBusinessException("0001", "发票抬头不能为空");
        }

        // The bill is looked up only after every request check has passed, so bad input never
        // reaches the database.
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }
        // Only the bill number is set, so every detail of this bill is loaded, whether or not it
        // has been linked before.
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billNo);
        // 退票申请明细
        List<InvoiceReturnDetail> details = invoiceReturnDetailMapper.selectList(vo);

        // The bill must already be RETURNED; the error message shows that status's description
        // from enumsService.
        if (!InvoiceReturnStatus.RETURNED.getCode().equals(invoiceReturn.getStatus())) {
            throw new PfscExtBusinessException("0001", "状态必须是：" + enumsService.getDescr(InvoiceReturnStatus.RETURNED));
        }

        // 求出：每个原发票申请单申请蓝字发票：applyNo1(原发票申请单号) invoiceNo1s(原发票号)
        Map<String, List<String>> applyNo1Map = new HashMap<>();
        // Details are grouped by original application, e.g. (A, I1), (A, I2), (B, I3) gives {A:
        // [I1, I2], B: [I3]}. A repeated invoice number is kept twice. With no details the map is
        // empty, no application is created, and the status update still runs.
        for (InvoiceReturnDetail detail : details) {
            if (applyNo1Map.containsKey(detail.getApplyNo1())) {
                applyNo1Map.get(detail.getApplyNo1()).add(detail.getInvoiceNo1());
            } else {
                List<String> invoiceNo1s = new ArrayList<>();
                invoiceNo1s.add(detail.getInvoiceNo1());
                applyNo1Map.put(detail.getApplyNo1(), invoiceNo1s);
            }
        }

        // New numbers are collected in the map's iteration order, so the reply does not follow the
        // order of the details.
        List<String> applyNo3s = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : applyNo1Map.entrySet()) {
            String applyNo1 = entry.getKey();

            List<String> invoiceNo1s = entry.getValue();

            // 明确申请蓝字发票的金额 amt
            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            // The query is limited to this original application and its listed invoice numbers.
            saleInvoiceInfoVO.setApplyNo(applyNo1);
            saleInvoiceInfoVO.setInvoiceNoList(invoiceNo1s);

            List<SaleInvoiceInfo> invoice1s = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

            // The rows found must match the listed numbers one for one; any mismatch stops the
            // call before this group's application is written.
            if (invoice1s.size() != invoiceNo1s.size()) {
                throw new PfscExtBusinessException("0001", "原发票数据有误");
            }

            // The new amount is the exact BigDecimal sum of the original invoices, e.g. 100.00 +
            // 50.50 = 150.50.
            BigDecimal amt = BigDecimal.ZERO;
            // 申请金额是原发票金额累加
            for (SaleInvoiceInfo invoice1 : invoice1s) {
                amt = amt.add(invoice1.getAmt());
            }

            // The original application supplies the source, type, supplier, operating unit and fee
            // type copied below.
            BillApplyInfo billApplyInfo1 = billApplyInfoMapper.selectByPrimaryKey(applyNo1);

            // 生成开票申请
            String applyNo3 = this.billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
            BillApplyInfo billApplyInfo3 = new BillApplyInfo();
            billApplyInfo3.setApplyNo(applyNo3);
            // The new application is dated now, links back to the return bill, is marked blue and
            // starts in status NO_APPLY.
            billApplyInfo3.setApplyDate(new Date());
            billApplyInfo3.setReturnBillNo(billNo);
            billApplyInfo3.setRedBlue(RedBlue.BLUE.getCode()); // 蓝字
            billApplyInfo3.setAmt(amt);
            billApplyInfo3.setBillStatus(BillStatus.NO_APPLY.getCode());
            billApplyInfo3.setUserId(reqBO.getUserId());
            billApplyInfo3.setSource(billApplyInfo1.getSource());
            billApplyInfo3.setApplyType(billApplyInfo1.getApplyType());
            billApplyInfo3.setSupplierNo(billApplyInfo1.getSupplierNo());
            billApplyInfo3.setSupplierName(billApplyInfo1.getSupplierName());
            billApplyInfo3.setOperUnitNo(billApplyInfo1.getOperUnitNo());
            billApplyInfo3.setOperUnitName(billApplyInfo1.getOperUnitName());
            billApplyInfo3.setPayFeeType(billApplyInfo1.getPayFeeType());

            // Class, type and header come from the request, so every group created in one call
            // gets the same header.
            billApplyInfo3.setInvoiceClasses(invoiceClasses);
            billApplyInfo3.setInvoiceType(invoiceType);
            billApplyInfo3.setInvoceName(invoiceInfo.getCompName());
            billApplyInfo3.setTaxNo(invoiceInfo.getNum());
            billApplyInfo3.setAddr(invoiceInfo.getAddress());
            billApplyInfo3.setPhone(invoiceInfo.getTel());
            billApplyInfo3.setBankName(invoiceInfo.getBankName());
            billApplyInfo3.setBankAcctNo(invoiceInfo.getBankAcct());

            // For paper invoices the mailing fields are copied. The address's tel goes to mobile
            // and its specialPlane goes to tel.
            if (InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)) {
                billApplyInfo3.setName(mailAddrInfo.getName());
                billApplyInfo3.setProvince(mailAddrInfo.getProvinceName());
                billApplyInfo3.setCity(mailAddrInfo.getCityName());
                billApplyInfo3.setCounty(mailAddrInfo.getCountyName());
                billApplyInfo3.setTown(mailAddrInfo.getTown());
                billApplyInfo3.setProvId(mailAddrInfo.getProvId());
                billApplyInfo3.setCityId(mailAddrInfo.getCityId());
                billApplyInfo3.setCountyId(mailAddrInfo.getCountyId());
                billApplyInfo3.setTownId(mailAddrInfo.getTownId());
                billApplyInfo3.setAddrDesc(mailAddrInfo.getAddrDesc());
                billApplyInfo3.setMobile(mailAddrInfo.getTel());
                billApplyInfo3.setTel(mailAddrInfo.getSpecialPlane());
                billApplyInfo3.setPostCode(mailAddrInfo.getPostCode());
            } else {
                // 电子发票上面已经校验了必须有一个不为空
                billApplyInfo3.setReceiveInvoicePhone(receiveInvoicePhone);
                billApplyInfo3.setReceiveInvoiceEmail(receiveInvoiceEmail);
            }

            // The application is inserted before the details are pointed at its number.
            billApplyInfoMapper.insert(billApplyInfo3);

            //明细更新申请单号
            InvoiceReturnDetailVO whereRecord = new InvoiceReturnDetailVO();
            whereRecord.setBillNo(billNo);
            whereRecord.setApplyNo1(applyNo1);

            InvoiceReturnDetailVO valueRecord = new InvoiceReturnDetailVO();
            valueRecord.setApplyNo3(applyNo3);

            invoiceReturnDetailMapper.updateBy(whereRecord, valueRecord);
            applyNo3s.add(applyNo3);
        }

        //主单更新状态（待开票）
        invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setStatus(InvoiceReturnStatus.TO_BILL.getCode());
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);

        InvoiceReturnApplyBlueInvoiceRspBO rspBO = new InvoiceReturnApplyBlueInvoiceRspBO();
        // For two groups the message reads "后台生成2个…" followed by the two numbers joined with "，".
        rspBO.setMsg("后台生成" + applyNo3s.size() + "个蓝字开票申请单，和原开票申请单一一对应：" + FscStringUtils.list2String(applyNo3s, "，"));

        return rspBO;
    }

}
