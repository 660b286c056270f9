/*
 * Issues invoices in bulk for a list of bill apply numbers and exposes this as a REST POST
 * endpoint. For each apply number, invoiceIssue calls queryApply to load the apply header and
 * builds a header block, global info and an order block. It also fetches the apply's pay order
 * rows through queryPayOrderInfoList and turns each row into one item, then sends the whole
 * request to the external invoice service. A reply with code "0000" sets the apply's bill status
 * to "02" and is counted. The response carries the total and success counts plus the code and
 * description of the last reply. queryPayOrderInfoList and queryApply are also public queries that
 * map stored rows into response objects and fill descriptions from enums.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.aisino.BusiPayOrderIssueService;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.PayOrderInfoType;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.OrderInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description：批量开票
 **/
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiPayOrderIssueService"})
public class BusiPayOrderIssueServiceImpl implements BusiPayOrderIssueService {

    private static final Logger log = LoggerFactory.getLogger(BusiPayOrderIssueServiceImpl.class);

    // Supplies the pay order rows that become invoice items, through one of two paged select
    // queries.
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;
    // Receives each assembled request; the respCode of its reply decides whether the apply counts
    // as issued.
    @Autowired
    private InvoiceIssueExternalService invoiceIssueExternalService;
    // Turns an order status enum into the description set on each order in queryApply.
    @Autowired
    private EnumsService enumsService;
    // Read by primary key in queryApply, and updated selectively with bill status "02" after a
    // successful issue.
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    // Used only by queryApply to page the sale orders linked to an apply.
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    // Used only by queryApply to load each order's items together with their apply fields.
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    // Injected from the authorizationCode property and sent in the global info of every request.
    @Value("${authorizationCode}")
    private String authorizationCode;
    // Injected from the taxCode property and written to three places: NSRSBH, XHF_NSRSBH and the
    // global taxpayer id.
    @Value("${taxCode}")
    private String taxCode;

    // Handles POST invoiceIssue under the class's request path. Apply numbers are processed one by
    // one in list order, each with its own external call. A null reply, or a code other than
    // "0000", leaves that apply unchanged and the loop moves on.
    @PostMapping("invoiceIssue")
    @Override
    public BusiInvoiceIssueRspBO invoiceIssue(@RequestBody BusiInvoiceIssueReqBO busiInvoiceIssueReqBO) {
        // Its code and description are overwritten by each non-null reply, so after the loop they
        // hold the last such reply, not a summary. If no reply arrives, the loop never sets them.
        BusiInvoiceIssueRspBO rspBO = new BusiInvoiceIssueRspBO();
        // Read before the try block, so a null apply list throws out of the method instead of
        // producing the 18000 response.
        Integer totalCounts = busiInvoiceIssueReqBO.getApplyNoList().size();
        Integer successCounts = 0;
        // Any exception, such as queryApply rejecting an apply number, ends the whole loop.
        // Applies already marked "02" stay marked, and the catch below reports the counts so far
        // with an error code.
        try {
            // 循环调用对外开票接口
            for (String applyNo : busiInvoiceIssueReqBO.getApplyNoList()) {
                // 根据开票申请单查询开票申请单的基础信息以及销方的信息
                BusiQueryDetailBillApplyInfoReqBO reqBO = new BusiQueryDetailBillApplyInfoReqBO();
                reqBO.setApplyNo(applyNo);
                reqBO.setPageNo(-1);
                reqBO.setPageSize(-1);
                // Only the apply header fields are used from this result. The order rows it also
                // loads are read unpaged (-1).
                BusiQueryDetailBillApplyInfoApplyRspBO applyRspBO = queryApply(reqBO);

                // 准备开票接口的入参
                InvoiceIssueExtReqBO invoiceIssueExtReqBO = new InvoiceIssueExtReqBO();

                // 组装fpkjxx_fptxx表数据
                InvoiceIssueBO fpkjxxFptxx = new InvoiceIssueBO();
                // The apply number fills both FPQQLSH here and DDH in the order block, and each
                // apply produces exactly one external request.
                fpkjxxFptxx.setFPQQLSH(applyRspBO.getApplyNo());
                fpkjxxFptxx.setNSRSBH(taxCode);
                fpkjxxFptxx.setNSRMC(applyRspBO.getOperUnitName());
                fpkjxxFptxx.setFJH("");
                fpkjxxFptxx.setNSRDZDAH("");
                fpkjxxFptxx.setDSPTBM("");
                // Bank name and account number are joined with one space. By Java string
                // concatenation, a null part becomes the text "null".
                fpkjxxFptxx.setGHF_YHZH(applyRspBO.getBankName() + " " + applyRspBO.getBankAcctNo());
                fpkjxxFptxx.setSWJG_DM("");
                fpkjxxFptxx.setSGBZ("");
                fpkjxxFptxx.setPYDM("");
                fpkjxxFptxx.setXHF_DH("");
                fpkjxxFptxx.setGHF_DZ(applyRspBO.getAddr());
                fpkjxxFptxx.setGHF_SF("");
                fpkjxxFptxx.setGHF_GDDH(applyRspBO.getPhone());
                fpkjxxFptxx.setGHF_SJ(applyRspBO.getPhone());
                fpkjxxFptxx.setGHF_EMAIL("");
                fpkjxxFptxx.setXHF_YHZH("");
                fpkjxxFptxx.setHY_DM("");
                fpkjxxFptxx.setHY_MC("");
                fpkjxxFptxx.setSKY("张三");
                fpkjxxFptxx.setFHR("李四");
                // KPRQ takes the apply date as loaded, while DDDATE below uses the current time.
                fpkjxxFptxx.setKPRQ(applyRspBO.getApplyDate());
                fpkjxxFptxx.setYFP_DM("");
                fpkjxxFptxx.setYFP_HM("");
                fpkjxxFptxx.setTSCHBZ("");
                fpkjxxFptxx.setQDXMMC("");
                fpkjxxFptxx.setCHYY("");
                fpkjxxFptxx.setBZ("");
                fpkjxxFptxx.setBYZD1("");
                fpkjxxFptxx.setBYZD2("");
                fpkjxxFptxx.setBYZD3("");
                fpkjxxFptxx.setBYZD4("");
                fpkjxxFptxx.setBYZD5("");
                fpkjxxFptxx.setDKBZ("0");
                // The header item name is the same text as the XMMC set on every item row below.
                fpkjxxFptxx.setKPXM("现代服务-电子商城平台服务费");
                fpkjxxFptxx.setBMB_BBH("26");
                fpkjxxFptxx.setXHFMC(applyRspBO.getOperUnitName());
                fpkjxxFptxx.setXHF_NSRSBH(taxCode);
                fpkjxxFptxx.setXHF_DZ(applyRspBO.getAddr());
                fpkjxxFptxx.setGHFMC(applyRspBO.getInvoceName());
                fpkjxxFptxx.setGHF_NSRSBH(applyRspBO.getTaxNo());
                fpkjxxFptxx.setGHFQYLX("01");
                fpkjxxFptxx.setKPY("王五");
                fpkjxxFptxx.setKPLX("1");
                fpkjxxFptxx.setCZDM("10");
                fpkjxxFptxx.setQD_BZ("0");
                // The apply amount is treated as tax-inclusive. It is the base for the tax and net
                // amounts derived next.
                fpkjxxFptxx.setKPHJJE(applyRspBO.getAmt().doubleValue());
                // 获取税额
                BigDecimal taxAmt = applyRspBO.getAmt()
                        .divide(BigDecimal.ONE.add(new BigDecimal("0.06")), 5, BigDecimal.ROUND_HALF_UP)
                        .multiply(new BigDecimal("0.06"))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                // Tax is the amount divided by 1.06 at five decimal places, times 0.06, then
                // rounded half-up to two places. For 100.00: 100 / 1.06 = 94.33962, times 0.06 =
                // 5.6603772, so HJSE is 5.66. For 106.00 the tax is exactly 6.00.
                fpkjxxFptxx.setHJSE(taxAmt.doubleValue());
                // The subtraction is exact BigDecimal arithmetic, so tax plus net equals the apply
                // amount before both are converted to double. For 100.00 the net is 94.34.
                fpkjxxFptxx.setHJBHSJE(applyRspBO.getAmt().subtract(taxAmt).doubleValue());// 含税金额-税额

                // 组装global_info中的数据
                GlobalInfoBO globalInfo = new GlobalInfoBO();
                globalInfo.setTerminalCode("0");
                // Invoice type "2" selects app id ZZS_PT_DZFP. Any other value, including null,
                // selects DZFP.
                if (applyRspBO != null && "2".equals(applyRspBO.getInvoiceType())) {
                    globalInfo.setAppId("ZZS_PT_DZFP");
                } else {
                    globalInfo.setAppId("DZFP");
                }
                globalInfo.setTaxpayerId(taxCode);
                globalInfo.setAuthorizationCode(authorizationCode);

                // 组装fpkjxx_xmxxs中的数据
                List<BillItemBO> fpkjxxXmxxs = new ArrayList<>();
                QueryPayOrderInfoReqBO queryPayOrderInfoReqBO = new QueryPayOrderInfoReqBO();
                queryPayOrderInfoReqBO.setApplyNo(applyNo);
                // Calls the list query with only the apply number set, so the items are whatever
                // pay order rows the mapper matches for that apply.
                PfscExtRspPageBaseBO<QueryPayOrderInfoRspBO> pfscExtRspPageBaseBO = queryPayOrderInfoList(queryPayOrderInfoReqBO);
                // When the query returns no rows, the request is still sent, with an empty item
                // list.
                if (pfscExtRspPageBaseBO.getRows() != null && pfscExtRspPageBaseBO.getRows().size() > 0) {
                    for (QueryPayOrderInfoRspBO infoRspBO : pfscExtRspPageBaseBO.getRows()) {
                        BillItemBO billItemBO = new BillItemBO();
                        billItemBO.setXMMC("现代服务-电子商城平台服务费");
                        billItemBO.setXMDW("");
                        billItemBO.setSPBM("3049900000000000000");
                        billItemBO.setGGXH("");
                        // Quantity is fixed at "1", so unit price XMDJ and amount XMJE both take
                        // the row's actual amount rounded half-up to two places; 12.345 becomes
                        // 12.35.
                        billItemBO.setXMSL("1");
                        billItemBO.setZXBM("");
                        billItemBO.setLSLBS("");
                        billItemBO.setZZSTSGL("");
                        billItemBO.setKCE(0.0);
                        billItemBO.setSE(0.0);
                        billItemBO.setHSBZ("1");
                        billItemBO.setFPHXZ("0");
                        billItemBO.setXMDJ(infoRspBO.getActualAmount().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        billItemBO.setSWBM("3049900000000000000");
                        billItemBO.setYHZCBS("0");
                        billItemBO.setXMJE(infoRspBO.getActualAmount().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        // Rate "0.06" matches the 6% used for the header tax. The item tax SE
                        // above is sent as 0.0 and is not derived per row.
                        billItemBO.setSL("0.06");
                        billItemBO.setBYZD1("");
                        billItemBO.setBYZD2("");
                        billItemBO.setBYZD3("");
                        billItemBO.setBYZD4("");
                        billItemBO.setBYZD5("");
                        fpkjxxXmxxs.add(billItemBO);
                    }
                }

                // 组装fpkjxx_ddxx中的数据
                OrderInfoBO fpkjxxDdxx = new OrderInfoBO();
                fpkjxxDdxx.setDDH(applyNo);
                fpkjxxDdxx.setTHDH("");
                // The order date is the current server time formatted as yyyy-MM-dd HH:mm:ss.
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = sd.format(new Date());
                log.error("date入参：" + date);
                fpkjxxDdxx.setDDDATE(date);

                invoiceIssueExtReqBO.setFpkjxxDdxx(fpkjxxDdxx);
                invoiceIssueExtReqBO.setFpkjxxFptxx(fpkjxxFptxx);
                invoiceIssueExtReqBO.setGlobalInfo(globalInfo);
                invoiceIssueExtReqBO.setFpkjxxXmxxs(fpkjxxXmxxs);
                // 调用对外开票接口
                InvoiceIssueExtRspBO invoiceIssueExtRspBO = invoiceIssueExternalService.invoiceIssue(invoiceIssueExtReqBO);
                if (invoiceIssueExtRspBO != null && "0000".equals(invoiceIssueExtRspBO.getRespCode())) {
                    successCounts++;
                    // 成功后将开票申请单的状态修改为02
                    BillApplyInfo billApply = new BillApplyInfo();
                    billApply.setApplyNo(applyNo);
                    // The update is selective, so only the bill status column is written.
                    // successCounts has already been incremented, so if this update throws, the
                    // catch still counts the apply as a success.
                    billApply.setBillStatus("02");
                    billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
                    rspBO.setRespCode(invoiceIssueExtRspBO.getRespCode());
                    rspBO.setRespDesc(invoiceIssueExtRspBO.getRespDesc());
                } else if (invoiceIssueExtRspBO != null) {
                    rspBO.setRespCode(invoiceIssueExtRspBO.getRespCode());
                    rspBO.setRespDesc(invoiceIssueExtRspBO.getRespDesc());
                }
            }
            // totalCounts minus successCounts gives the number of applies not confirmed by a
            // "0000" reply, whether they failed or were never reached.
            rspBO.setTotalCounts(totalCounts);
            rspBO.setSuccessCounts(successCounts);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("入参：", e);
            rspBO.setTotalCounts(totalCounts);
            rspBO.setSuccessCounts(successCounts);
            // The fixed code 18000 replaces any code set by an earlier reply, and the description
            // appends the exception message.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("批量开票失败：" + e.getMessage());
        }
        return rspBO;
    }

    // Runs a paged pay order query, then fills description strings from enums and rebuilds
    // payOrderTime from the stored year and month. Any exception inside, from the mapper or an
    // enum lookup, is logged and rethrown as a PfscExtBusinessException with code 18000 and a
    // fixed message.
    public PfscExtRspPageBaseBO<QueryPayOrderInfoRspBO> queryPayOrderInfoList(QueryPayOrderInfoReqBO queryPayOrderInfoReqBO) {
        if (log.isDebugEnabled()) {
            log.debug("入参：" + queryPayOrderInfoReqBO);
        }
        PfscExtRspPageBaseBO<QueryPayOrderInfoRspBO> rspPage = new PfscExtRspPageBaseBO<>();
        try {
            // A given payOrderTime becomes year and month filters. In the yyyy-MM-dd text,
            // characters 0 to 4 are the year and 5 to 7 the two-digit month. This changes the
            // caller's request object.
            if (queryPayOrderInfoReqBO.getPayOrderTime() != null) {
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                String time = sd.format(queryPayOrderInfoReqBO.getPayOrderTime());
                queryPayOrderInfoReqBO.setPayOrderYear(time.substring(0, 4));
                queryPayOrderInfoReqBO.setPayOrderMonth(time.substring(5, 7));
            }
            List<Long> payOrderIds = new ArrayList<>();
            // Paging comes from the request's pageNo and pageSize. The page object is passed to
            // the mapper, and its totals are read back after the query.
            Page<Map<String, Object>> page = new Page<>(queryPayOrderInfoReqBO.getPageNo(), queryPayOrderInfoReqBO.getPageSize());
            List<QueryPayOrderInfoRspBO> payOrderInfoPOs = null;
            // Pay order status "5" or "6" selects the query variant with bill data. Any other
            // value, including null, uses the plain list query.
            if ("5".equals(queryPayOrderInfoReqBO.getPayOrderStatus()) || "6".equals(queryPayOrderInfoReqBO.getPayOrderStatus())) {
                payOrderInfoPOs = payOrderInfoMapper.selectPageListAndBill(queryPayOrderInfoReqBO, page);
            } else {
                payOrderInfoPOs = payOrderInfoMapper.selectPageList(queryPayOrderInfoReqBO, page);
            }

            for (QueryPayOrderInfoRspBO queryPayOrderInfoRspBO : payOrderInfoPOs) {
                payOrderIds.add(queryPayOrderInfoRspBO.getPayOrderId());
            }
            // With no rows, neither the mapping nor the page fields below run, and rspPage is
            // returned as constructed.
            if (payOrderIds.size() > 0) {
                List<QueryPayOrderInfoRspBO> queryPayOrderInfoRspBOs = payOrderInfoPOs.stream().map(queryPayOrderInfoRspBO -> {
                    // The status description is looked up for every row. The lookups below run
                    // only when their source value is non-null, and for string codes also
                    // non-empty.
                    queryPayOrderInfoRspBO.setPayOrderStatusStr(PayOrderStatus.getInstance(queryPayOrderInfoRspBO.getPayOrderStatus()).getDescr());
                    if (queryPayOrderInfoRspBO.getPayOrderType() != null && !"".equals(queryPayOrderInfoRspBO.getPayOrderType())) {
                        queryPayOrderInfoRspBO.setPayOrderTypeStr(PayOrderInfoType.getInstance(queryPayOrderInfoRspBO.getPayOrderType()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getPayType() != null && !"".equals(queryPayOrderInfoRspBO.getPayType())) {
                        queryPayOrderInfoRspBO.setPayTypeStr(PayFlowPayType.getInstance(queryPayOrderInfoRspBO.getPayType()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getInvoiceClasses() != null) {
                        queryPayOrderInfoRspBO.setInvoiceClassesStr(InvoiceClasses.getInstance(queryPayOrderInfoRspBO.getInvoiceClasses().toString()).getDescr());
                    }
                    // Invoice type is the only lookup that also needs a matching enum instance, so
                    // an unknown code leaves invoiceTypeStr unset instead of failing.
                    if (queryPayOrderInfoRspBO.getInvoiceType() != null && InvoiceType.getInstance(queryPayOrderInfoRspBO.getInvoiceType()) != null) {
                        queryPayOrderInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(queryPayOrderInfoRspBO.getInvoiceType()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getBillStatus() != null) {
                        queryPayOrderInfoRspBO.setBillStatusStr(BillStatus.getInstance(queryPayOrderInfoRspBO.getBillStatus().toString()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getPayChannel() != null && !"".equals(queryPayOrderInfoRspBO.getPayChannel())) {
                        queryPayOrderInfoRspBO.setPayChannelStr(PayChannel.getInstance(queryPayOrderInfoRspBO.getPayChannel()).getDescr());
                    }
                    // Parsing "yyyy-MM" gives midnight on the first day of that month. A year
                    // alone gives the first day of that year. Both use the default time zone.
                    try {
                        if (queryPayOrderInfoRspBO.getPayOrderYear() != null) {
                            if (queryPayOrderInfoRspBO.getPayOrderMonth() != null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                String orderTime = queryPayOrderInfoRspBO.getPayOrderYear() + "-" + queryPayOrderInfoRspBO.getPayOrderMonth();
                                queryPayOrderInfoRspBO.setPayOrderTime(sdf.parse(orderTime));
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                                queryPayOrderInfoRspBO.setPayOrderTime(sdf.parse(queryPayOrderInfoRspBO.getPayOrderYear()));
                            }
                        }
                    } catch (ParseException ee) {
                        log.error("时间格式化失败", ee);
                        // The caller never sees this message. The outer catch wraps it and
                        // replaces it with the generic list-query failure.
                        throw new PfscExtBusinessException("18000", "时间格式化失败");
                    }
                    return queryPayOrderInfoRspBO;
                }).collect(Collectors.toList());
                rspPage.setRows(queryPayOrderInfoRspBOs);
                rspPage.setRecordsTotal(page.getTotalCount());
                rspPage.setTotal(page.getTotalPages());
                rspPage.setPageNo(page.getPageNo());
            }
            return rspPage;
        } catch (Exception e) {
            log.error("查询订单列表服务失败", e);
            throw new PfscExtBusinessException("18000", "查询订单列表服务失败");
        }
    }

    // Validates the request, then loads one bill apply with its sale orders for the requested page
    // and each order's items. Every missing input or record throws code 18000. The result carries
    // the apply fields, the order rows with their nested items, and the page totals.
    public BusiQueryDetailBillApplyInfoApplyRspBO queryApply(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();

        // hasText rejects null, empty and whitespace-only apply numbers.
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");
        }

        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);

        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        // 准备查询销售订单的参数
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(applyNo);
        saleOrderInfoVO.setOperUnitNo(billApplyInfo.getOperUnitNo());
        saleOrderInfoVO.setSource(billApplyInfo.getSource());
        // Passed as raw text for the mapper's ordering, by inspection id descending.
        saleOrderInfoVO.setOrderBy(" tt.inspectionId DESC");

        // 分页查询开票申请单关联的销售订单
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageByApplyNo(saleOrderInfoVO, page);
        List<BusiQueryDetailBillApplyInfoOrderRspBO> orderList = new ArrayList<>();
        // A null order list yields an empty orderList instead of an error.
        if (saleOrderInfoList != null) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                // 查询销售订单相关的明细(带申请字段信息)
                SaleItemInfoVO condition = new SaleItemInfoVO();
                // Items are selected by the order's inspection id together with the apply number.
                condition.setInspectionId(saleOrderInfo.getInspectionId());
                condition.setApplyNo(billApplyInfo.getApplyNo());
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getListContainsItemApplyInfo(condition);
                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                    BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
                    // Spring copies the properties with matching names and compatible types. The
                    // apply amount and quantity are then set explicitly.
                    BeanUtils.copyProperties(saleItemInfo, item);
                    // For an item-level apply, the already-applied amount and quantity are used.
                    // For any other apply type, the item's full amount and quantity are used.
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
                        // 单项
                        item.setAmountApply(saleItemInfo.getAmountApplied());
                        item.setQuantityApply(saleItemInfo.getQuantityApplied());
                    } else {
                        item.setAmountApply(saleItemInfo.getAmount());
                        item.setQuantityApply(saleItemInfo.getQuantity());
                    }
                    itemList.add(item);
                }

                BusiQueryDetailBillApplyInfoOrderRspBO order = new BusiQueryDetailBillApplyInfoOrderRspBO();
                BeanUtils.copyProperties(saleOrderInfo, order);
                // After the copy, the order id is set explicitly as its String.valueOf form.
                order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
                // The description comes from enumsService, using the OrderStatus instance for the
                // stored status code.
                order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
                order.setItemList(itemList);
                orderList.add(order);
            }
        }

        BusiQueryDetailBillApplyInfoApplyRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        // Order count and records total both take the page's total count, so with paging on,
        // orderCount can exceed the number of rows returned.
        rspBO.setOrderCount(page.getTotalCount());
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }
}
