/*
 * Issues electronic invoices for one billing application by cutting it into child applications,
 * sending one tax-control request per child to an external issuing service, and recording each
 * child's result. invoiceIssue gets the children in one of three ways: from a manual-obtain
 * service when the request type is 1, from a fresh split by tax rate when no child rows exist yet,
 * or by rebuilding only the failed or unmarked children on later calls. The split caps each child
 * at maxAmountStr in gross amount and at maxNum lines, and cuts any single line above the cap into
 * chunks through groupByAmount. The child rows and the child numbers written onto item rows during
 * the split are what the retry path reads back later, so the two paths must stay in step.
 * queryApply separately builds a detailed, order-by-order view of one application.
 */
package com.zenronix.pfscext.service.aisino.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.aisino.BusiBillManualObtainService;
import com.zenronix.pfscext.api.aisino.BusiInvoiceIssueService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainRspBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoBatchVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.OrderInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.HexUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed over HTTP: invoiceIssue answers POST requests on the path under this mapping, with the
 * request body read as JSON.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiInvoiceIssueService")
public class BusiInvoiceIssueServiceImpl implements BusiInvoiceIssueService {

    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceIssueServiceImpl.class);
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;
    @Autowired
    private InvoiceIssueExternalService invoiceIssueExternalService;
    /**
     * Sent as the authorization code in the global info of every request, and never logged.
     */
    @Value("${authorizationCode}")
    private String authorizationCode;
    /**
     * taxCode fills both seller taxpayer ID fields (NSRSBH and XHF_NSRSBH) and the taxpayer ID in
     * the global info of every request.
     */
    @Value("${taxCode}")
    private String taxCode;
    @Value("${dsptbm}")
    private String dsptbm;
    /**
     * Seller address and seller bank text are the same for every invoice; they come from
     * configuration, not from the application.
     */
    @Value("${xsfaddr}")
    private String xsfaddr;
    @Value("${xsfbank}")
    private String xsfbank;
    /**
     * Kept as text and parsed with new BigDecimal each time a split or retry starts, so a
     * non-numeric value fails only then; inside invoiceIssue that failure comes back as an 8888
     * error.
     */
    @Value("${elcMaxAmount:100000}")
    private String maxAmountStr;
    /**
     * Upper limit on lines per child in the normal grouping; chunks cut from over-limit lines are
     * always one line each, so this limit does not apply to them.
     */
    @Value("${elcMaxNum:1000}")
    private int maxNum;
    /**
     * Compared against the boxed request type, so a null invoiceIssueType never matches and takes
     * the automatic path.
     */
    private static final int MANUAL_OBTAIN_BILL=1;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Autowired
    private BusiBillManualObtainService busiBillManualObtainService;
    

    /**
     * Returns totalCounts (children attempted), successCounts (children the external service
     * accepted) and respCode "0000" whenever the loop finishes, even if some children failed;
     * failures show only in respDesc. For example, 3 children with 1 rejected give total 3,
     * success 2 and one message in respDesc.
     */
    @Override
    @PostMapping("invoiceIssue")
    public BusiInvoiceIssueRspBO invoiceIssue(@RequestBody BusiInvoiceIssueReqBO busiInvoiceIssueReqBO){
        log.info("开票申请单-电票推送税控接口开始："+ JSON.toJSONString(busiInvoiceIssueReqBO));
        BusiInvoiceIssueRspBO rspBO = new BusiInvoiceIssueRspBO();
        try {
            // Gets one message per rejected child; the messages are joined with no separator into
            // respDesc at the end.
            List<String> errMsg=new ArrayList<>();

            // The parent application number; each child's number is this value plus "_" and a
            // running index, as queryByTaxGroup builds it.
            String applyNo = busiInvoiceIssueReqBO.getApplyNo();
            BusiQueryDetailBillApplyInfoReqBO reqBO = new BusiQueryDetailBillApplyInfoReqBO();
            reqBO.setApplyNo(applyNo);
            List<BusiQueryDetailBillApplyInfoApplyRspBO> applyInfoApplyRspBOS;
            // Integer.valueOf(1).equals(null) is false, so a missing type is handled like any
            // other non-manual type.
            if(Integer.valueOf(MANUAL_OBTAIN_BILL).equals(busiInvoiceIssueReqBO.getInvoiceIssueType())){
                BusiBillManualObtainReqBO busiBillManualObtainReqBO = new BusiBillManualObtainReqBO();
                busiBillManualObtainReqBO.setApplyNo(applyNo);
                BusiBillManualObtainRspBO busiBillManualObtainRspBO=busiBillManualObtainService.manualObtainBill(busiBillManualObtainReqBO);
                // Any response code other than "0000" stops the whole call with the manual
                // service's description; the catch below wraps it again as 8888.
                if(!busiBillManualObtainRspBO.getRespCode().equals("0000")){
                    throw new PfscExtBusinessException("8888",busiBillManualObtainRspBO.getRespDesc());
                }
                // In the manual path, the child list from the service is used exactly as returned;
                // no split or retry logic runs.
                applyInfoApplyRspBOS = busiBillManualObtainRspBO.getBillApplyInfoApplyRspBOS();
            }else{
                BillApplyChildInfo billApplyChildInfoQry = new BillApplyChildInfo();
                billApplyChildInfoQry.setApplyNo(applyNo);
                // Whether child rows already exist for this parent decides between a first split
                // and a retry of earlier failures.
                List<BillApplyChildInfo> childApplyNoList = billChildApplyInfoMapper.selectChildList(billApplyChildInfoQry);
                if(CollectionUtils.isEmpty(childApplyNoList)){
                    // First run: split the application into children and write the child rows and
                    // item tags.
                    applyInfoApplyRspBOS = queryByTaxGroup(reqBO);
                }else{
                    // Later run: rebuild only the children whose earlier result was failure or was
                    // never recorded; if there are none, the parent is marked and an empty list
                    // comes back.
                    applyInfoApplyRspBOS = queryFailChildApplyNo(childApplyNoList,applyNo);
                }
            }
            log.info("开票参数:{}" + JSON.toJSONString(applyInfoApplyRspBOS));
            // Counts only children whose external response code was "0000".
            int counts = 0;
            // Each child is built and sent on its own; a rejected child is recorded and the loop
            // goes on, but any exception stops the remaining children and ends the whole call
            // through the catch.
            for (BusiQueryDetailBillApplyInfoApplyRspBO applyRspBO : applyInfoApplyRspBOS) {
                //主表
                InvoiceIssueExtReqBO invoiceIssueExtReqBO = new InvoiceIssueExtReqBO();
                //发票信息
                InvoiceIssueBO fpkjxxFptxx = new InvoiceIssueBO();
                //发票请求流水号
                fpkjxxFptxx.setFPQQLSH(applyRspBO.getApplyNo());
                //销售方纳税人识别号
                //纳税人识别号
                fpkjxxFptxx.setNSRSBH(taxCode);
                //销售方单位名称
                fpkjxxFptxx.setNSRMC(applyRspBO.getOperUnitName());
                //单开标志 否
                fpkjxxFptxx.setDKBZ("0");
                //开票项目 否
                fpkjxxFptxx.setKPXM("办公用品");
                //版面板号 否
                fpkjxxFptxx.setBMB_BBH("26");
                //分机号 否
                fpkjxxFptxx.setFJH("");
                //纳税人登记序号 否
                fpkjxxFptxx.setNSRDZDAH("");
                //电商类别代码
                fpkjxxFptxx.setDSPTBM(dsptbm);
                //购货方银行账号
                fpkjxxFptxx.setGHF_YHZH(applyRspBO.getBankName() + " " + applyRspBO.getBankAcctNo());
                //税务机关代码
                fpkjxxFptxx.setSWJG_DM("");
                //审核标志
                fpkjxxFptxx.setSGBZ("");
                //拼音代码
                fpkjxxFptxx.setPYDM("");
                //销售方电话
                fpkjxxFptxx.setXHF_DH("");
                //购货方纳税人识别号
                fpkjxxFptxx.setGHF_NSRSBH("");
                //购货方地址
                fpkjxxFptxx.setGHF_DZ(applyRspBO.getAddr());
                //省份
                fpkjxxFptxx.setGHF_SF("");
                //购货方手机
                fpkjxxFptxx.setGHF_SJ(applyRspBO.getPhone());
                //购货方邮箱
                fpkjxxFptxx.setGHF_EMAIL("");
                //销售方银行账号
                fpkjxxFptxx.setXHF_YHZH(xsfbank);
                //行业代码
                fpkjxxFptxx.setHY_DM("");
                //行业名称
                fpkjxxFptxx.setHY_MC("");
                //收款人
                fpkjxxFptxx.setSKY("张三");
                //复核人
                fpkjxxFptxx.setFHR("李四");
                //开票日期
                fpkjxxFptxx.setKPRQ(applyRspBO.getApplyDate());
                //销货方纳税人识别号
                //纳税人识别号
                fpkjxxFptxx.setXHF_NSRSBH(taxCode);
                //原发票代码
                fpkjxxFptxx.setYFP_DM("");
                //原发票号码
                fpkjxxFptxx.setYFP_HM("");
                //特殊册号标志
                fpkjxxFptxx.setTSCHBZ("");
                //清单项目名称
                fpkjxxFptxx.setQDXMMC("");
                //冲红原因
                fpkjxxFptxx.setCHYY("");
                //备注
                fpkjxxFptxx.setBZ(StrUtil.isBlank(applyRspBO.getInvoiceRemark())?"备注":applyRspBO.getInvoiceRemark());
                //备用字段1~5
                fpkjxxFptxx.setBYZD1("");
                fpkjxxFptxx.setBYZD2("");
                fpkjxxFptxx.setBYZD3("");
                fpkjxxFptxx.setBYZD4("");
                fpkjxxFptxx.setBYZD5("");
                //销售方名称
                fpkjxxFptxx.setXHFMC(applyRspBO.getOperUnitName());
                //销售发地址
                fpkjxxFptxx.setXHF_DZ(xsfaddr);
                //购货方名称
                fpkjxxFptxx.setGHFMC(applyRspBO.getInvoceName());
                //购货方固定电话
                fpkjxxFptxx.setGHF_GDDH(applyRspBO.getPhone());
                //购货方纳税人识别号
                fpkjxxFptxx.setGHF_NSRSBH(applyRspBO.getTaxNo());
                //购货方企业类型
                fpkjxxFptxx.setGHFQYLX("01");
                //开票员
                fpkjxxFptxx.setKPY("王五");
                //开票类型
                fpkjxxFptxx.setKPLX("1");
                //操作代码
                fpkjxxFptxx.setCZDM("10");
                //清单标志
                fpkjxxFptxx.setQD_BZ("0");
                //开票含计金额
                BigDecimal childAmt = BigDecimal.ZERO;
                BigDecimal taxAmt = BigDecimal.ZERO;
                // Sums gross amounts over the child's items; each item must have a non-null amount
                // and tax rate, and the item list itself must not be null.
                for (BusiQueryDetailBillApplyInfoItemRspBO itemRspBO : applyRspBO.getItemList()) {
                    childAmt = childAmt.add(itemRspBO.getAmount());
                    //合计税额
                    taxAmt = taxAmt.add(itemRspBO.getAmount().divide(BigDecimal.ONE.add(itemRspBO.getTaxRate()), 5, BigDecimal.ROUND_HALF_UP).multiply(itemRspBO.getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                // KPHJJE takes the gross total; the BigDecimal sums are turned into doubles only
                // when placed into the request.
                fpkjxxFptxx.setKPHJJE(childAmt.doubleValue());
                // taxAmt sums, over the items, the tax taken out of each gross amount at that item's
                // rate: gross / (1 + rate) to 5 places, times the rate, rounded to 2 places. Example:
                // 106.00 at 0.06 gives 100.00000, so the tax is 6.00 and the net is 100.00.
                fpkjxxFptxx.setHJSE(taxAmt.doubleValue());
                //合计不含税金额
                fpkjxxFptxx.setHJBHSJE(childAmt.subtract(taxAmt).doubleValue());

                //应用级参数
                GlobalInfoBO globalInfo = new GlobalInfoBO();
                //终端识别码 0
                globalInfo.setTerminalCode("0");
                // An invoice type of "2" selects one app ID; any other value, including null,
                // selects the other.
                if (applyRspBO != null && "2".equals(applyRspBO.getInvoiceType())) {
                    //接口应用代码
                    globalInfo.setAppId("ZZS_PT_DZFP");
                } else {
                    //接口应用代码
                    globalInfo.setAppId("DZFP");
                }

                // The taxpayer ID uses the same configured taxCode as the seller fields above.
                globalInfo.setTaxpayerId(taxCode);
                //秘钥
                globalInfo.setAuthorizationCode(authorizationCode);

                //发票详情
                List<BillItemBO> fpkjxxXmxxs = new ArrayList<>();
                // Replaces the fixed KPXM text set earlier with the first item's skuName, so each
                // child needs at least one item; get(0) on an empty list throws, and the catch
                // turns that into an 8888 error.
                fpkjxxFptxx.setKPXM(applyRspBO.getItemList().get(0).getSkuName());
                // Builds one request line per item, in the same order as the child's item list.
                for (BusiQueryDetailBillApplyInfoItemRspBO infoItemRspBO : applyRspBO.getItemList()) {
                    BillItemBO billItemBO = new BillItemBO();
                    //项目名称
                    if (!StringUtils.isEmpty(infoItemRspBO.getSkuName()))
                        billItemBO.setXMMC(getWordCount(infoItemRspBO.getSkuName()));
                    //含税标志
                    billItemBO.setHSBZ("1");
                    //项目单位
                    billItemBO.setXMDW(infoItemRspBO.getUnitName());
                    //规格型号

                    String ggxh = "";
                    // Spec comes before model, and a null part counts as empty; for example spec
                    // "A4" and model "80g" give "A480g". If both are null the value stays "".
                    if (infoItemRspBO.getModel() != null || infoItemRspBO.getSpec() != null) {
                        ggxh =  (infoItemRspBO.getSpec() == null ? "" : infoItemRspBO.getSpec()) + (infoItemRspBO.getModel() == null ? "" : infoItemRspBO.getModel());
                    }
                    // The combined text is cut to 40 width units, using the same rule as the
                    // 70-unit name cut.
                    billItemBO.setGGXH(getWordCount(ggxh, 40));
                    //申请数量
                    if ( infoItemRspBO.getQuantityApply() != null) {
                        // setScale(8) with no rounding mode pads to 8 decimals, so 2 becomes
                        // "2.00000000"; a quantity with more than 8 decimals throws
                        // ArithmeticException. Chunks from groupByAmount have null quantities and
                        // skip this line.
                        billItemBO.setXMSL(infoItemRspBO.getQuantityApply().setScale(8).toString());
                    }
                    //扣除额
                    billItemBO.setKCE(0d);
                    //税额
                    billItemBO.setSE(0d);
                    //子项编码
                    billItemBO.setZXBM(infoItemRspBO.getSeq().toString());
                    //零税率标识
                    if (new BigDecimal("0").compareTo(infoItemRspBO.getTaxRate()) == 0 && new BigDecimal("0").compareTo(infoItemRspBO.getTaxAmt()) == 0) {
                        //税率为0 税额为0
                        billItemBO.setLSLBS("3");
                    } else {
                        // Reached when the rate or the item's taxAmt is non-zero. compareTo
                        // ignores scale, so 0.00 counts as zero in the test above.
                        billItemBO.setLSLBS("");
                    }
                    //增值税特殊管理 否
                    billItemBO.setZZSTSGL("");
                    //发票行性质
                    billItemBO.setFPHXZ("0");
                    //项目单价
                    billItemBO.setXMDJ(infoItemRspBO.getSaleUnitPrice().doubleValue());
                    //税务编号
                    if (infoItemRspBO.getTaxCatCode() != null) {
                        // SWBM and SPBM both take the tax category code; both stay unset when the
                        // code is null.
                        billItemBO.setSWBM(infoItemRspBO.getTaxCatCode().toString());
                        //商品编码
                        billItemBO.setSPBM(infoItemRspBO.getTaxCatCode().toString());
                    }
                    //优惠政策标识
                    billItemBO.setYHZCBS("0");
                    //备用字段
                    billItemBO.setBYZD1("");
                    billItemBO.setBYZD2("");
                    billItemBO.setBYZD3("");
                    billItemBO.setBYZD4("");
                    billItemBO.setBYZD5("");
                    //项目金额
                    billItemBO.setXMJE(infoItemRspBO.getAmount().doubleValue());
                    //税率
                    billItemBO.setSL(infoItemRspBO.getTaxRate().toString());
                    fpkjxxXmxxs.add(billItemBO);
                }
                //订单信息
                OrderInfoBO fpkjxxDdxx = new OrderInfoBO();
                // The order number repeats the child application number, the same value sent as
                // FPQQLSH.
                fpkjxxDdxx.setDDH(applyRspBO.getApplyNo());
                //退货单号 否
                fpkjxxDdxx.setTHDH("");
                //订单时间 否
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//使用format方法将时间转换为字符串
                // The order time is when this child is sent, not the application date used for
                // KPRQ.
                String date = sd.format(new Date());
                fpkjxxDdxx.setDDDATE(date);
                // All three request parts are attached before logging; the global info is attached
                // after logging.
                invoiceIssueExtReqBO.setFpkjxxDdxx(fpkjxxDdxx);
                invoiceIssueExtReqBO.setFpkjxxFptxx(fpkjxxFptxx);
                invoiceIssueExtReqBO.setFpkjxxXmxxs(fpkjxxXmxxs);
                log.info("发送开票入参为:{}", JSON.toJSONString(invoiceIssueExtReqBO));
                //应用级参数含授权码，在写日志之后再设置
                invoiceIssueExtReqBO.setGlobalInfo(globalInfo);

                // A null response is handled as a failure below, with a null description.
                InvoiceIssueExtRspBO invoiceIssueExtRspBO = invoiceIssueExternalService.invoiceIssue(invoiceIssueExtReqBO);

                // Only an exact "0000" counts as success.
                if (invoiceIssueExtRspBO != null && "0000".equals(invoiceIssueExtRspBO.getRespCode())) {
                    //成功修改子表为成功
                    BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                    billApplyChildInfo.setChildApplyNo(applyRspBO.getApplyNo());
                    billApplyChildInfo.setApplyStatus("0");
                    billApplyChildInfo.setFailMsg("成功");
                    // The update is keyed by the child number, so it hits the row inserted during
                    // the split, which keeps the same number across retries.
                    billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
                    counts ++;
                } else {
                    //失败修改子表为失败
                    errMsg.add("拆分子票【"+ applyRspBO.getApplyNo() + "】开票失败:"+ (invoiceIssueExtRspBO == null ? null : invoiceIssueExtRspBO.getRespDesc()));
                    // A failure sets applyStatus "1", which is one of the two states
                    // queryFailChildApplyNo picks up on the next call.
                    BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                    billApplyChildInfo.setChildApplyNo(applyRspBO.getApplyNo());
                    billApplyChildInfo.setApplyStatus("1");
                    billApplyChildInfo.setFailMsg(invoiceIssueExtRspBO == null ? null : invoiceIssueExtRspBO.getRespDesc());
                    billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
                }
            }
            // Reports the number of children attempted; an empty list gives total 0 and success 0
            // with no message.
            rspBO.setTotalCounts(applyInfoApplyRspBOS.size());
            rspBO.setSuccessCounts(counts);
            rspBO.setRespCode("0000");
            if(CollectionUtils.isEmpty(errMsg)){
                return rspBO;
            }
            StringBuilder stringBuilder=new StringBuilder();
            errMsg.forEach(stringBuilder::append);
            rspBO.setRespDesc(stringBuilder.toString());
            return rspBO;
        } catch (Exception e) {
            // Every exception, including the business errors thrown above, is logged and rethrown
            // as code 8888 with the original message.
            log.error("服务报错：",e);
            throw new PfscExtBusinessException("8888", e.getMessage());
        }
    }
    /**
     * Checks the request, loads the application, then lists its orders sorted by inspectionId
     * descending through a Page(-1, -1). For each order it loads the items with their applied
     * values, adds names from PayInvoiceDetail, and picks amounts by apply type. Paging totals are
     * read from the page after the query.
     */
    public BusiQueryDetailBillApplyInfoApplyRspBO queryApply(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000","入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000","入参开票申请单号【applyNo】不能为空");
        }

        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000","找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(applyNo);
        saleOrderInfoVO.setSource(billApplyInfo.getSource());
        // A raw SQL ordering fragment that refers to the alias tt in the mapper's query.
        saleOrderInfoVO.setOrderBy(" tt.inspectionId DESC");
        Page<Map<String, Object>> page = new Page<>(-1, -1);
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageByApplyNo(saleOrderInfoVO, page);
        List<BusiQueryDetailBillApplyInfoOrderRspBO> orderList = new ArrayList<>();
        if (saleOrderInfoList != null) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                SaleItemInfoVO condition = new SaleItemInfoVO();
                condition.setInspectionId(saleOrderInfo.getInspectionId());
                condition.setApplyNo(billApplyInfo.getApplyNo());
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getListContainsItemApplyInfo(condition);

                List<Long> skuIds = new ArrayList<>();
                for(SaleItemInfo saleItemInfo : saleItemInfoList){
                    skuIds.add(saleItemInfo.getSkuId());
                }
                Map<Long,String> skuIdNameMap  = new HashMap<>();
                // One name lookup per order; if several detail rows share a skuId, the last one
                // put into the map wins.
                List<PayInvoiceDetail> payInvoiceDetails = payInvoiceDetailMapper.getItemNameBySkuId(skuIds);
                for(PayInvoiceDetail payInvoiceDetail : payInvoiceDetails){
                    skuIdNameMap.put(payInvoiceDetail.getSkuId(),payInvoiceDetail.getItemName());
                }

                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                    BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
                    BeanUtils.copyProperties(saleItemInfo, item);
                    if(skuIdNameMap.get(saleItemInfo.getSkuId()) != null){
                        item.setSkuName(skuIdNameMap.get(saleItemInfo.getSkuId()));
                    }

                    // Item-level applications use the applied amount and quantity; every other
                    // apply type uses the line's full amount and quantity.
                    if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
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
                order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
                // The numeric order status is mapped to its enum and then to a display text
                // through enumsService.
                order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
                order.setItemList(itemList);
                orderList.add(order);
            }
        }

        BusiQueryDetailBillApplyInfoApplyRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        // The order count and paging fields all come from the page object, not from the size of
        // orderList.
        rspBO.setOrderCount(page.getTotalCount());
        rspBO.setRows(orderList);

        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }


    /**
     * 自动生成开票子申请单
     *
     * @param reqBO
     * @return
     */
    private List<BusiQueryDetailBillApplyInfoApplyRspBO> queryByTaxGroup(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        // For each tax rate, items are loaded and keyed by seq, then pulled out in passes. Items
        // above the cap go to groupByAmount; the rest fill a group while the running total stays
        // at or below the cap and the group has fewer than maxNum lines. Each group and each chunk
        // becomes a child "applyNo_n". Example with cap 100000 and items 60000, 50000 and 30000 in
        // map order: the first pass takes 60000, then 110000 is over the cap, so child _1 is
        // [60000]. The second pass makes child _2 as [50000, 30000].
        List<BusiQueryDetailBillApplyInfoApplyRspBO> busiQueryDetailBillApplyInfoApplyRspBOS = new ArrayList<>();
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");
        }

        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(applyNo);
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListNoPageByApplyNo(saleOrderInfoVO);
        // The index starts at 1 and goes up once per child produced, across all tax rates, so
        // child numbers never repeat within one split.
        int count = 1;
        String ChildApplyNo;
        // With no orders, the method returns an empty list and writes nothing, so invoiceIssue
        // sends nothing.
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            BigDecimal maxAmount = new BigDecimal(maxAmountStr);
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setApplyNo(applyNo);
            //按税率分组获取此单下的交易明细
            List<SaleItemInfo> saleItemInfoTaxGroupList = saleItemInfoMapper.selectSaleItemGroupByTax(saleItemInfoVO);
            // Each row of the grouped query supplies one tax rate; the items for that rate are
            // then loaded in full.
            for (SaleItemInfo groupSaleItem : saleItemInfoTaxGroupList) {
                SaleItemInfoVO condition = new SaleItemInfoVO();
                condition.setApplyNo(billApplyInfo.getApplyNo());
                condition.setTaxRate(groupSaleItem.getTaxRate());
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.selectListByTaxRate(condition);
                // Keyed by seq, and a duplicate seq keeps the later row. The map is a HashMap, so
                // passes go in hash order rather than query order.
                Map<Long, SaleItemInfo> saleItemInfoMap = saleItemInfoList.stream().collect(Collectors.toMap(SaleItemInfo::getSeq, Function.identity(), (key1, key2) -> key2));
                // Collects the chunk lists made from over-limit items during the current pass; it
                // is cleared at the end of every pass.
                List<List<List<SaleItemInfo>>> aboveMaxAmountSaleItems = new ArrayList<>();
                // Each pass removes at least one item, since an item at or below the cap always
                // fits an empty group, so the loop ends once the map is empty.
                while (saleItemInfoMap.size() > 0) {
                    BigDecimal totalAmount = new BigDecimal("0");
                    List<SaleItemInfo> saleItemInfoGroup = new ArrayList<>();
                    List<List<SaleItemInfo>> groupByAmountSaleItems = null;
                    for (Iterator<Map.Entry<Long, SaleItemInfo>> it = saleItemInfoMap.entrySet().iterator(); it.hasNext(); ) {
                        // A new list is created per entry, so each over-limit item gets its own
                        // list of chunks.
                        groupByAmountSaleItems = new LinkedList<>();
                        SaleItemInfo saleItem = it.next().getValue();
                        // Strictly greater: an item exactly equal to the cap stays in normal
                        // grouping and fills a child alone.
                        if (saleItem.getAmount().compareTo(maxAmount) > 0) {
                            groupByAmountSaleItems = groupByAmount(saleItem, maxAmount, groupByAmountSaleItems);
                            aboveMaxAmountSaleItems.add(groupByAmountSaleItems);
                            it.remove();
                        } else {
                            // The item is added to the total before the check, so the item that
                            // would go over the cap is not removed and starts the next pass. The
                            // discarded total does no harm, because each pass starts again at
                            // zero.
                            totalAmount = totalAmount.add(saleItem.getAmount());
                            if (totalAmount.compareTo(maxAmount) > 0 || saleItemInfoGroup.size() >= maxNum) {
                                break;
                            }
                            // A copy carries the cleaned skuName into the group, while the
                            // original entry is removed from the map.
                            SaleItemInfo saleItemCopy = new SaleItemInfo();
                            BeanUtils.copyProperties(saleItem, saleItemCopy);
                            saleItemCopy.setSkuName(hex2Str(saleItemCopy.getSkuName()));
                            saleItemInfoGroup.add(saleItemCopy);
                            it.remove();
                        }
                    }
                    // The group is empty when a pass only found over-limit items; then only chunk
                    // children come from this pass.
                    if (saleItemInfoGroup.size() > 0) {
                        List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo, saleItemInfoGroup);
                        ChildApplyNo = billApplyInfo.getApplyNo() + "_" + count;
                        BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
                        BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
                        infoApplyRspBO.setItemList(itemList);
                        infoApplyRspBO.setApplyNo(ChildApplyNo);
                        busiQueryDetailBillApplyInfoApplyRspBOS.add(infoApplyRspBO);

                        BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                        billApplyChildInfo.setApplyNo(billApplyInfo.getApplyNo());
                        billApplyChildInfo.setChildApplyNo(ChildApplyNo);
                        billApplyChildInfo.setStatus(0);
                        billApplyChildInfo.setInvoiceType(billApplyInfo.getInvoiceType());
                        // Deleting before inserting lets a rerun of the split replace a child row
                        // with the same key instead of failing on a duplicate.
                        billChildApplyInfoMapper.deleteByPrimaryKey(billApplyChildInfo);
                        billChildApplyInfoMapper.insert(billApplyChildInfo);
                        // One object is reused: with only seq and childApplyNo set, each selective
                        // update writes the child number onto the item row with that seq.
                        SaleItemInfo saleItemInfo = new SaleItemInfo();
                        for (BusiQueryDetailBillApplyInfoItemRspBO itemInfo : itemList) {
                            saleItemInfo.setSeq(itemInfo.getSeq());
                            saleItemInfo.setChildApplyNo(ChildApplyNo);
                            saleItemInfoMapper.updateByPrimaryKeySelective(saleItemInfo);
                        }
                        count++;
                    }

                    log.info("单条明细超过10W集合：" + JSON.toJSONString(aboveMaxAmountSaleItems) + "条数：" + aboveMaxAmountSaleItems.size());
                    if (!CollectionUtils.isEmpty(aboveMaxAmountSaleItems)) {
                        for (List<List<SaleItemInfo>> aboveMaxAmountSaleItem : aboveMaxAmountSaleItems) {
                            // Each inner list holds one chunk and becomes its own child with the
                            // next index.
                            for (List<SaleItemInfo> saleItemInfoGroup2 : aboveMaxAmountSaleItem) {
                                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo, saleItemInfoGroup2);
                                ChildApplyNo = billApplyInfo.getApplyNo() + "_" + count;
                                BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
                                BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
                                infoApplyRspBO.setItemList(itemList);
                                infoApplyRspBO.setApplyNo(ChildApplyNo);
                                busiQueryDetailBillApplyInfoApplyRspBOS.add(infoApplyRspBO);

                                BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                                // The chunk's amount and source seq are stored on the child row;
                                // queryFailChildApplyNo later uses them to rebuild this chunk.
                                if (!CollectionUtils.isEmpty(itemList) && null != itemList.get(0)) {
                                    billApplyChildInfo.setItemAmount(itemList.get(0).getAmount());
                                    billApplyChildInfo.setItemSeq(itemList.get(0).getSeq());
                                }
                                billApplyChildInfo.setApplyNo(billApplyInfo.getApplyNo());
                                billApplyChildInfo.setChildApplyNo(ChildApplyNo);
                                billApplyChildInfo.setStatus(0);
                                billApplyChildInfo.setInvoiceType(billApplyInfo.getInvoiceType());
                                billChildApplyInfoMapper.deleteByPrimaryKey(billApplyChildInfo);
                                billChildApplyInfoMapper.insert(billApplyChildInfo);

                                LinkedList<Long> itemSeqList = new LinkedList<>();
                                for (BusiQueryDetailBillApplyInfoItemRspBO itemInfo : itemList) {
                                    itemSeqList.add(itemInfo.getSeq());
                                }
                                SaleItemInfoBatchVO saleItemInfoBatchVO = new SaleItemInfoBatchVO();
                                saleItemInfoBatchVO.setChildApplyNo(ChildApplyNo);
                                saleItemInfoBatchVO.setItemSeqList(itemSeqList);
                                log.info("更新数量为：" + itemSeqList.size());
                                // Passes this child number and the chunk's seq list, always a
                                // single seq here, to the batch update.
                                saleItemInfoMapper.updateSeqByBatch(saleItemInfoBatchVO);
                                count++;
                            }
                        }
                    }
                    // Chunks are handled once per pass; clearing keeps them from being issued
                    // again in the next pass.
                    aboveMaxAmountSaleItems.clear();
                }
            }
        }
        // Children for all tax rates, in the order they were made; invoiceIssue sends them in this
        // order.
        return busiQueryDetailBillApplyInfoApplyRspBOS;
    }

    //单品大于10W拆分
    private List<List<SaleItemInfo>> groupByAmount(SaleItemInfo saleItem, BigDecimal maxAmount, List<List<SaleItemInfo>> groupByAmountSaleItems) {
        // Cuts one over-limit item into single-item lists, adds them to the list passed in and
        // returns it. Each chunk is a copy with its own amount, cleared quantities and a cleaned
        // name.
        List<SaleItemInfo> saleItemInfos;
        BigDecimal amount = saleItem.getAmount();
        BigDecimal saleUnitPrice = saleItem.getSaleUnitPrice();
        log.info(saleItem.getSeq() + "号明细开始拆分,总金额：" + amount + ",单价：" + saleUnitPrice);
        // When the unit price alone reaches the cap, the chunks are exactly the cap: amount 250000
        // with cap 100000 gives two chunks of 100000 and a remainder chunk of 50000.
        if (saleUnitPrice.compareTo(maxAmount) >= 0) {
            // Index 0 of divideAndRemainder is the whole-number part of the division.
            int counts = amount.divideAndRemainder(maxAmount)[0].intValue();
            for (int i = 0; i < counts; i++) {
                saleItemInfos = new ArrayList<>();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, saleItemInfo);
                saleItemInfo.setAmount(maxAmount);
                // Quantities are cleared because a chunk amount need not match a whole number of
                // units; the invoice line is then sent with no quantity.
                saleItemInfo.setQuantity(null);
                saleItemInfo.setQuantityApplied(null);
                saleItemInfo.setSkuName(hex2Str(saleItemInfo.getSkuName()));
                saleItemInfos.add(saleItemInfo);
                groupByAmountSaleItems.add(saleItemInfos);
            }
            BigDecimal leftAmount = amount.subtract(BigDecimal.valueOf(counts).multiply(maxAmount));
            if (leftAmount.compareTo(BigDecimal.ZERO) > 0) {
                SaleItemInfo leftSaleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, leftSaleItemInfo);
                leftSaleItemInfo.setAmount(leftAmount);
                leftSaleItemInfo.setQuantityApplied(null);
                leftSaleItemInfo.setQuantity(null);
                saleItemInfos = new ArrayList<>();
                saleItemInfos.add(leftSaleItemInfo);
                // Cleaning the name after the list add still takes effect, because the list holds
                // the same object.
                leftSaleItemInfo.setSkuName(hex2Str(leftSaleItemInfo.getSkuName()));
                groupByAmountSaleItems.add(saleItemInfos);
            }
        } else {
            // Otherwise each chunk is the largest whole number of units that fits under the cap:
            // unit price 30000 with cap 100000 gives 3 × 30000 = 90000 per chunk.
            BigDecimal leftAmount = amount;
            BigDecimal newAmount = maxAmount.divideAndRemainder(saleUnitPrice)[0].multiply(saleUnitPrice);
            // divide(BigDecimal, int) with rounding mode 1 (round down) keeps the scale of amount,
            // so intValue() is the number of whole newAmount chunks. For example, 250000 / 90000
            // gives 2.
            int counts = amount.divide(newAmount, 1).intValue();
            for (int i = 0; i < counts; i++) {
                saleItemInfos = new ArrayList<>();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, saleItemInfo);
                saleItemInfo.setAmount(newAmount);
                saleItemInfo.setQuantity(null);
                saleItemInfo.setQuantityApplied(null);
                saleItemInfo.setSkuName(hex2Str(saleItemInfo.getSkuName()));
                saleItemInfos.add(saleItemInfo);
                groupByAmountSaleItems.add(saleItemInfos);
                // Tracks what is left after each full chunk; in the example, 250000 − 2 × 90000
                // leaves 70000 for the last chunk.
                leftAmount = leftAmount.subtract(newAmount);
            }
            // The remainder becomes one more chunk only when it is positive, so an exact multiple
            // makes no empty chunk.
            if (leftAmount.compareTo(BigDecimal.ZERO) > 0) {
                SaleItemInfo leftSaleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, leftSaleItemInfo);
                leftSaleItemInfo.setAmount(leftAmount);
                leftSaleItemInfo.setQuantityApplied(null);
                leftSaleItemInfo.setQuantity(null);
                leftSaleItemInfo.setSkuName(hex2Str(leftSaleItemInfo.getSkuName()));
                saleItemInfos = new ArrayList<>();
                saleItemInfos.add(leftSaleItemInfo);
                groupByAmountSaleItems.add(saleItemInfos);
            }
        }
        log.info("单条明细拆票后结果：" + JSON.toJSONString(groupByAmountSaleItems));
        return groupByAmountSaleItems;
    }

    /**
     * Turns sale items into response items with bean copies. A name from PayInvoiceDetail, cleaned
     * by hex2Str, replaces skuName when one exists for the skuId; amount and quantity are picked
     * by apply type, the same way as in queryApply.
     */
    private List<BusiQueryDetailBillApplyInfoItemRspBO> getDetailBillApplyInfoItems(BillApplyInfo billApplyInfo, List<SaleItemInfo> saleItemInfoList) {
        List<Long> skuIds = new ArrayList<>();
        for(SaleItemInfo saleItemInfo : saleItemInfoList){
            skuIds.add(saleItemInfo.getSkuId());
        }
        Map<Long,String> skuIdNameMap  = new HashMap<>();
        List<PayInvoiceDetail> payInvoiceDetails = payInvoiceDetailMapper.getItemNameBySkuId(skuIds);
        for(PayInvoiceDetail payInvoiceDetail : payInvoiceDetails){
            skuIdNameMap.put(payInvoiceDetail.getSkuId(),payInvoiceDetail.getItemName());
        }

        List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
        for (SaleItemInfo saleItemInfo : saleItemInfoList) {
            BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
            BeanUtils.copyProperties(saleItemInfo, item);
            if(skuIdNameMap.get(saleItemInfo.getSkuId()) != null){
                item.setSkuName(skuIdNameMap.get(saleItemInfo.getSkuId()));
                item.setSkuName(hex2Str(item.getSkuName()));
            }

            if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
                item.setAmountApply(saleItemInfo.getAmountApplied());
                item.setQuantityApply(saleItemInfo.getQuantityApplied());
            } else {
                item.setAmountApply(saleItemInfo.getAmount());
                item.setQuantityApply(saleItemInfo.getQuantity());
            }
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * Keeps leading characters while the width count stays at or below 70, counting a code point
     * of 0–255 as 1 and anything else as 2. For example, 40 Chinese characters count as 80, so the
     * first 35 are kept. The count only grows, so nothing after the first overflow is appended.
     */
    private String getWordCount(String oldName) {
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255) {
                oldNameLength++;
            } else {
                oldNameLength += 2;
            }
            if (oldNameLength <= 70) {
                char c = names[i];
                newName += c;
            }
        }
        return newName;
    }

    /**
     * Same width rule as the one-argument version, with the limit passed in; invoiceIssue uses 40
     * for the spec and model text.
     */
    private String getWordCount(String oldName, int length) {
        String newName = "";
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        for (int i = 0; i < oldName.length(); i++) {
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255) {
                oldNameLength++;
            } else {
                oldNameLength += 2;
            }
            if (oldNameLength <= length) {
                char c = names[i];
                newName += c;
            }
        }
        return newName;
    }

    /**
     * Turns the string's bytes into hex text, replaces every "C2A0" in that text with "20", and
     * decodes the hex back into a string. The bytes use the platform default charset.
     */
    private String hex2Str(String str) {
        String temp = String.valueOf(HexUtils.encodeHex(str.getBytes(), false));
        String result = temp.replace("C2A0", "20");
        return new String(HexUtils.decodeHex(result.toCharArray()));
    }

    /**
     * 处理失败子票重新申请
     *
     * @param childApplyNoList
     * @param applyNo
     */
    private List<BusiQueryDetailBillApplyInfoApplyRspBO> queryFailChildApplyNo(List<BillApplyChildInfo> childApplyNoList, String applyNo) {
        // Rebuilds the children whose applyStatus is "1" or empty, keeping their original numbers
        // so the status updates in invoiceIssue hit the same rows. Items at or below the cap are
        // grouped by the child number on the item row. Chunk children are rebuilt from the seq and
        // amount stored on the child row. With no such children, the parent's billStatus is set to
        // "02" and an empty list is returned.
        BigDecimal maxAmount = new BigDecimal(maxAmountStr);
        List<BusiQueryDetailBillApplyInfoApplyRspBO> busiQueryDetailBillApplyInfoApplyRspBOS = new ArrayList<>();
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        List<String> failChildNo = new ArrayList<>();
        for (BillApplyChildInfo billApplyChildInfo : childApplyNoList) {
            // An empty or null applyStatus also counts, which covers child rows inserted by the
            // split (they set status but not applyStatus) that never got a result.
            if ("1".equals(billApplyChildInfo.getApplyStatus()) || StringUtils.isEmpty(billApplyChildInfo.getApplyStatus())) {
                failChildNo.add(billApplyChildInfo.getChildApplyNo());
            }
        }
        Map<Long, SaleItemInfo> saleItemInfoMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(failChildNo)) {
            Map<String, List<SaleItemInfo>> itemListMap = new HashMap<>();
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setApplyNo(applyNo);
            // Items are loaded for every child, not just the failed ones; only failed children are
            // emitted below, so the extra groups are never used.
            List<String> allChildNo = new ArrayList<>();
            for (BillApplyChildInfo childInfo : childApplyNoList) {
                allChildNo.add(childInfo.getChildApplyNo());
            }
            saleItemInfoVO.setChildNoList(allChildNo);
            List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.getListByApplyNoAndChildNos(saleItemInfoVO);
            if (!CollectionUtils.isEmpty(saleItemInfos)) {
                for (SaleItemInfo saleItemInfo : saleItemInfos) {
                    saleItemInfo.setSkuName(hex2Str(saleItemInfo.getSkuName()));
                    // Items up to maxAmount are regrouped by the child they were tagged with.
                    // Larger items are kept by seq so their split chunks can be rebuilt below.
                    if (saleItemInfo.getAmount().compareTo(maxAmount) <= 0) {
                        if (itemListMap.containsKey(saleItemInfo.getChildApplyNo())) {
                            itemListMap.get(saleItemInfo.getChildApplyNo()).add(saleItemInfo);
                        } else {
                            List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
                            saleItemInfoList.add(saleItemInfo);
                            itemListMap.put(saleItemInfo.getChildApplyNo(), saleItemInfoList);
                        }
                        continue;
                    }
                    saleItemInfoMap.put(saleItemInfo.getSeq(), saleItemInfo);
                }
            }

            for (BillApplyChildInfo billApplyChildInfo : childApplyNoList) {
                // Only chunk children have itemSeq set, so this rebuilds exactly the chunk
                // children, each as one copy of the source item carrying the stored chunk amount.
                if (("1".equals(billApplyChildInfo.getApplyStatus()) || StringUtils.isEmpty(billApplyChildInfo.getApplyStatus())) && billApplyChildInfo.getItemSeq() != null) {
                    List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
                    SaleItemInfo saleItemInfo = new SaleItemInfo();
                    // The source item is looked up by seq among the over-limit items gathered
                    // above.
                    BeanUtils.copyProperties(saleItemInfoMap.get(billApplyChildInfo.getItemSeq()), saleItemInfo);
                    saleItemInfo.setAmount(billApplyChildInfo.getItemAmount());
                    saleItemInfo.setQuantityApplied(null);
                    saleItemInfo.setQuantity(null);
                    saleItemInfoList.add(saleItemInfo);
                    itemListMap.put(billApplyChildInfo.getChildApplyNo(), saleItemInfoList);
                }
            }
            for (BillApplyChildInfo billApplyChildInfo : childApplyNoList) {
                if ("1".equals(billApplyChildInfo.getApplyStatus()) || StringUtils.isEmpty(billApplyChildInfo.getApplyStatus())) {
                    // Each failed child is emitted again under its original child number, with
                    // items from the map built above.
                    List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo, itemListMap.get(billApplyChildInfo.getChildApplyNo()));
                    BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
                    BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
                    infoApplyRspBO.setItemList(itemList);
                    infoApplyRspBO.setApplyNo(billApplyChildInfo.getChildApplyNo());
                    busiQueryDetailBillApplyInfoApplyRspBOS.add(infoApplyRspBO);
                }
            }
        } else {
            // Reached when every child row has applyStatus other than "1" or empty; only
            // billStatus is changed on the parent.
            BillApplyInfo billApply = new BillApplyInfo();
            billApply.setApplyNo(applyNo);
            billApply.setBillStatus("02");
            billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
        }
        return busiQueryDetailBillApplyInfoApplyRspBOS;
    }

}
