/*
 * Turns an invoice application into one or more child invoices and submits each one to an external
 * tax-control service. A child goes out as an electronic request when its first item has a zero
 * tax rate, and as a paper request otherwise. The list of children comes from one of three
 * sources: a manual re-pull of the latest bill, a first-time split of the application's items, or
 * a rebuild of only the children whose recorded status is failed or blank. A first-time split
 * writes rows to the child table and stamps the child numbers onto the items. Splitting runs per
 * tax rate and caps each group by a configured maximum amount and item count. Any single item
 * above the amount cap is cut into pieces whose amounts are stored on the child rows, so a later
 * retry can rebuild them. After each submission the child row is updated with the outcome, and the
 * endpoint returns success and total counts plus the joined failure messages.
 */
package com.zenronix.pfscext.service.aisino.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.aisino.BuisSajtIssueInvoiceService;
import com.zenronix.pfscext.api.aisino.BusiBillManualObtainService;
import com.zenronix.pfscext.api.aisino.bo.BuisSajtIssueInvoiceReqBO;
import com.zenronix.pfscext.api.aisino.bo.BuisSajtIssueInvoiceRspBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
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
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.SajtIssueInvoiceExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceBO;
import com.zenronix.pfscext.external.aisino.api.bo.BuisSajtIssueInvoiceDetailsBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtRspBO;
import com.zenronix.pfscext.external.aisino.api.bo.OrderInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.SajtIssueInvoiceExternalRspBO;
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

import org.apache.commons.collections.CollectionUtils;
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
 * @description: 开票申请单-纸票推送税控服务实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BuisSajtIssueInvoiceService")
public class BuisSajtIssueInvoiceServiceImpl implements BuisSajtIssueInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(BuisSajtIssueInvoiceServiceImpl.class);

    /**
     * Used only by queryApply, to turn an order status code into its description.
     */
    @Autowired
    private EnumsService enumsService;

    /**
     * Receives the paper-invoice request, whose content is the JSON-serialized invoice document.
     */
    @Autowired
    private SajtIssueInvoiceExternalService sajtIssueInvoiceExternalService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;

    /**
     * Called only when the request asks for a manual pull; its response supplies the list of
     * applications to invoice.
     */
    @Autowired
    private BusiBillManualObtainService busiBillManualObtainService;

    /**
     * Receives the electronic-invoice request built in invoiceIssue for zero-rate children.
     */
    @Autowired
    private InvoiceIssueExternalService invoiceIssueExternalService;

    /**
     * Compared against the request's invoiceIssueType. A value of 1 selects the manual re-pull
     * path; any other value, including null, selects the automatic path.
     */
    private static final int MANUAL_OBTAIN_BILL = 1;

    /**
     * Seller tax identifier, used three times in each electronic request: as the issuer
     * identifier, as the seller identifier and as the global taxpayer id.
     */
    @Value("${taxCode}")
    private String taxCode;

    /**
     * Together with branchNr, issueMethod, orgnCode, password, taxNr and version, this value forms
     * the envelope of every paper request; the invoice itself travels as the JSON content.
     */
    @Value("${clientId}")
    private String clientId;

    @Value("${taxNr}")
    private String taxNr;

    @Value("${orgnCode}")
    private String orgnCode;

    @Value("${version}")
    private String version;

    @Value("${branchNr}")
    private String branchNr;

    @Value("${issueMethod}")
    private String issueMethod;

    @Value("${password}")
    private String password;

    @Value("${queryMethod}")
    private String queryMethod;

    /**
     * Kept as a string and parsed into a BigDecimal on each use, so it must be a valid decimal
     * literal; it is 100000 when the property is absent. No packed group total and no split piece
     * exceeds this amount.
     */
    @Value("${papMaxAmount:100000}")
    private String maxAmountStr;

    /**
     * Maximum number of items in one packed child; over-cap pieces always form single-item
     * children and are not counted against it. Defaults to 1000.
     */
    @Value("${papMaxNum:1000}")
    private int maxNum;

    //电票开票参数
    @Value("${dsptbm}")
    private String dsptbm;

    /**
     * Seller bank and seller address for the electronic request are written verbatim into XHF_YHZH
     * and XHF_DZ; the paper path sends blank seller fields instead.
     */
    @Value("${xsfbank}")
    private String xsfbank;

    @Value("${xsfaddr}")
    private String xsfaddr;


    /**
     * Copied into the global info block of every electronic request.
     */
    @Value("${authorizationCode}")
    private String authorizationCode;

    /**
     * Resolves the list of child applications to invoice, submits each one, and reports counts.
     * Any exception inside, including the 8888 errors thrown on purpose, is logged and rethrown as
     * a PfscExtBusinessException with code 8888 and the original message. A response with code
     * 0000 is returned even when some children failed; failures show only in successCounts being
     * below totalCounts and in respDesc.
     */
    @PostMapping("buisSajtIssueInvoice")
    @Override
    public BuisSajtIssueInvoiceRspBO buisSajtIssueInvoice(@RequestBody BuisSajtIssueInvoiceReqBO buisSajtIssueInvoiceReqBO) {
        log.info("开票申请单-纸票推送税控接口开始：" + JSON.toJSONString(buisSajtIssueInvoiceReqBO));
        BuisSajtIssueInvoiceRspBO rspBO = new BuisSajtIssueInvoiceRspBO();
        try {
            // Collects one message per failed child across both invoice kinds; invoiceIssue
            // appends to this same list.
            List<String> errMsg = new ArrayList<>();
            String applyNo = buisSajtIssueInvoiceReqBO.getApplyNo();
            //结构处理
            BusiQueryDetailBillApplyInfoReqBO reqBO = new BusiQueryDetailBillApplyInfoReqBO();
            reqBO.setApplyNo(applyNo);
            // Filled by exactly one of the three branches below.
            List<BusiQueryDetailBillApplyInfoApplyRspBO> busiQueryDetailBillApplyInfoApplyRspBOS;
            //手动获取最新账单
            if (Integer.valueOf(MANUAL_OBTAIN_BILL).equals(buisSajtIssueInvoiceReqBO.getInvoiceIssueType())) {
                // Integer.valueOf(...).equals avoids unboxing a null invoiceIssueType, which
                // therefore falls through to the automatic branch.
                BusiBillManualObtainReqBO busiBillManualObtainReqBO = new BusiBillManualObtainReqBO();
                busiBillManualObtainReqBO.setApplyNo(applyNo);
                //手动调用请求结算接口重新拉取最新账单信息
                BusiBillManualObtainRspBO busiBillManualObtainRspBO = busiBillManualObtainService.manualObtainBill(busiBillManualObtainReqBO);
                // Any code other than 0000 aborts the whole call before any child is submitted.
                if (!busiBillManualObtainRspBO.getRespCode().equals("0000")) {
                    throw new PfscExtBusinessException("8888", busiBillManualObtainRspBO.getRespDesc());
                }
                //手动获取最新账单成功后查询申请单信息开票
                busiQueryDetailBillApplyInfoApplyRspBOS = busiBillManualObtainRspBO.getBillApplyInfoApplyRspBOS();
            } else {
                //自动状态下，根据子票信息查询
                BillApplyChildInfo billApplyChildInfoQry = new BillApplyChildInfo();
                billApplyChildInfoQry.setApplyNo(applyNo);
                // An empty child table for this application means it has never been split, so
                // queryApplyGroup splits it and writes the child rows. Otherwise only children
                // with status 1 or blank are rebuilt, and children marked 0 are not sent again.
                List<BillApplyChildInfo> childApplyNoList = billChildApplyInfoMapper.selectChildList(billApplyChildInfoQry);
                if (CollectionUtils.isEmpty(childApplyNoList)) {
                    //查询结算申请单信息
                    busiQueryDetailBillApplyInfoApplyRspBOS = queryApplyGroup(reqBO);
                } else {
                    //查询失败的子单号信息
                    busiQueryDetailBillApplyInfoApplyRspBOS = queryFailChildApplyNo(childApplyNoList, applyNo);
                }
            }

            //开票成功个数
            int successCount = 0;
            // Every application in the list must carry at least one item, because the first item's
            // tax rate picks the invoice kind. An empty item list raises an
            // IndexOutOfBoundsException, which ends the call as an 8888 error. queryApplyGroup
            // fetches each group's items with one tax rate set on the query condition.
            for (BusiQueryDetailBillApplyInfoApplyRspBO applyRspBO : busiQueryDetailBillApplyInfoApplyRspBOS) {
                // compareTo is used rather than equals, so 0 and 0.00 both count as zero and both
                // route to the electronic path.
                if (applyRspBO.getItemList().get(0).getTaxRate().compareTo(BigDecimal.ZERO) == 0) {
                    //电票开票
                    successCount = invoiceIssue(applyRspBO, successCount, errMsg);
                } else {
                    //纸票开票
                    //定义子票信息
                    BillApplyChildInfo billApplyChildInfo1 = new BillApplyChildInfo();
                    //文档推送接口入参
                    BuisSajtIssueInvoiceBO buisSajtIssueInvoiceBO = new BuisSajtIssueInvoiceBO();
                    // The child number is sent as the document number, which ties the paper result
                    // back to the child row updated below.
                    buisSajtIssueInvoiceBO.setDocumentNr(applyRspBO.getApplyNo());

                    // Invoice type 0 is fixed for the request; the invType returned in the
                    // response is what gets stored on the child row on success.
                    buisSajtIssueInvoiceBO.setInvType(0);

                    buisSajtIssueInvoiceBO.setCustomerName(applyRspBO.getInvoceName());
                    buisSajtIssueInvoiceBO.setCustomerTaxNr(applyRspBO.getTaxNo());
                    // Address and phone, and bank name and account, are each joined by one space;
                    // through string concatenation a null part becomes the text null.
                    buisSajtIssueInvoiceBO.setCustomerAddressTel(applyRspBO.getAddr() + " " + applyRspBO.getPhone());
                    buisSajtIssueInvoiceBO.setCustomerBankAccount(applyRspBO.getBankName() + " " + applyRspBO.getBankAcctNo());
                    // A blank remark is replaced with a fixed text, the same rule the electronic
                    // path applies to BZ.
                    buisSajtIssueInvoiceBO.setMemo(StrUtil.isBlank(applyRspBO.getInvoiceRemark()) ? "备注" : applyRspBO.getInvoiceRemark());
                    buisSajtIssueInvoiceBO.setSellerAddressTel("");
                    buisSajtIssueInvoiceBO.setSellerBankAccount("");
                    buisSajtIssueInvoiceBO.setIssuer("张三");
                    buisSajtIssueInvoiceBO.setChecker("李四");
                    buisSajtIssueInvoiceBO.setPayee("王五");
                    buisSajtIssueInvoiceBO.setIsIncTax(1);
                    buisSajtIssueInvoiceBO.setTaxDeduction(null);
                    buisSajtIssueInvoiceBO.setGoodsListName("");

                    //获取明细信息
                    List<BuisSajtIssueInvoiceDetailsBO> detailsBOS = new ArrayList<>();
                    // Items are copied in list order, and each one becomes one detail line whose
                    // goods number is its seq.
                    if (CollectionUtils.isNotEmpty(applyRspBO.getItemList())) {
                        for (BusiQueryDetailBillApplyInfoItemRspBO infoItemRspBO : applyRspBO.getItemList()) {
                            log.error("商品明细出参============" + infoItemRspBO.toString());
                            BuisSajtIssueInvoiceDetailsBO buisSajtIssueInvoiceDetailsBO = new BuisSajtIssueInvoiceDetailsBO();
                            // getWordCount cuts the product name to a width of 70, and
                            // spec-plus-model to a width of 40. skuName must not be null here,
                            // because getWordCount reads it unconditionally.
                            buisSajtIssueInvoiceDetailsBO.setProductName(getWordCount(infoItemRspBO.getSkuName(), 70));
                            // Model is appended only when spec is present. An item with a model
                            // but no spec sends no spec at all, unlike the electronic path, which
                            // uses either part alone.
                            if (infoItemRspBO.getSpec() != null) {
                                buisSajtIssueInvoiceDetailsBO.setSpec(infoItemRspBO.getSpec());
                                if (infoItemRspBO.getModel() != null) {
                                    buisSajtIssueInvoiceDetailsBO.setSpec(infoItemRspBO.getSpec() + infoItemRspBO.getModel());
                                }
                            }

                            // Truncation runs only on a non-empty spec, so getWordCount never
                            // receives null here.
                            if (!StringUtils.isEmpty(buisSajtIssueInvoiceDetailsBO.getSpec())) {
                                buisSajtIssueInvoiceDetailsBO.setSpec(getWordCount(buisSajtIssueInvoiceDetailsBO.getSpec(), 40));
                            }

                            buisSajtIssueInvoiceDetailsBO.setUnit(infoItemRspBO.getUnitName());
                            buisSajtIssueInvoiceDetailsBO.setQuantity(infoItemRspBO.getQuantity());
                            buisSajtIssueInvoiceDetailsBO.setPrice(infoItemRspBO.getSaleUnitPrice());
                            // 金额
                            if (infoItemRspBO.getQuantity() == null) {
                                buisSajtIssueInvoiceDetailsBO.setValue(infoItemRspBO.getAmount());
                            } else {
                                buisSajtIssueInvoiceDetailsBO
                                        .setValue(infoItemRspBO.getQuantity().multiply(infoItemRspBO.getSaleUnitPrice()));
                            }
                            buisSajtIssueInvoiceDetailsBO.setTaxItem("");
                            buisSajtIssueInvoiceDetailsBO.setTaxRate(infoItemRspBO.getTaxRate());
                            buisSajtIssueInvoiceDetailsBO.setDiscountValue("");
                            buisSajtIssueInvoiceDetailsBO.setDiscountTax("");
                            // 税编版本号 默认就是 1
                            buisSajtIssueInvoiceDetailsBO.setGoodsNoVer("1");
                            // String.valueOf turns a null tax category code into the text null
                            // rather than failing.
                            buisSajtIssueInvoiceDetailsBO.setGoodsTaxNo(String.valueOf(infoItemRspBO.getTaxCatCode()));
                            buisSajtIssueInvoiceDetailsBO.setTaxPre("");
                            buisSajtIssueInvoiceDetailsBO.setTaxPreCon("");
                            // Zero-tax marker 3 is set only when tax amount and tax rate both
                            // compare equal to zero; both values must be non-null for compareTo.
                            if (new BigDecimal("0").compareTo(infoItemRspBO.getTaxAmt()) == 0 && new BigDecimal("0").compareTo(infoItemRspBO.getTaxRate()) == 0) {
                                buisSajtIssueInvoiceDetailsBO.setZeroTax("3");
                            } else {
                                buisSajtIssueInvoiceDetailsBO.setZeroTax("");
                            }
                            // seq must be non-null, since its text becomes the goods number of the
                            // line.
                            buisSajtIssueInvoiceDetailsBO.setGoodsNo(infoItemRspBO.getSeq().toString());
                            detailsBOS.add(buisSajtIssueInvoiceDetailsBO);
                        }
                    }
                    buisSajtIssueInvoiceBO.setItems(detailsBOS);

                    // The envelope is built from configuration; only the content, the JSON of the
                    // invoice document above, changes per child.
                    SajtIssueInvoiceExternalReqBO sajtIssueInvoiceExternalReqBO = new SajtIssueInvoiceExternalReqBO();
                    sajtIssueInvoiceExternalReqBO.setBranchNr(branchNr);
                    sajtIssueInvoiceExternalReqBO.setClientId(clientId);
                    sajtIssueInvoiceExternalReqBO.setMethod(issueMethod);
                    sajtIssueInvoiceExternalReqBO.setOrgnCode(orgnCode);
                    sajtIssueInvoiceExternalReqBO.setPassword(password);
                    sajtIssueInvoiceExternalReqBO.setTaxNr(taxNr);
                    sajtIssueInvoiceExternalReqBO.setVersion(version);
                    // The whole invoice document, including its detail list, is serialized with
                    // fastjson and sent as one content string.
                    String Str = JSONObject.toJSONString(buisSajtIssueInvoiceBO);
                    sajtIssueInvoiceExternalReqBO.setContent(Str);
                    SajtIssueInvoiceExternalRspBO sajtIssueInvoiceExternalRspBO =
                            sajtIssueInvoiceExternalService.sajtIssueInvoiceExternal(sajtIssueInvoiceExternalReqBO);

                    // 根据开票结果修改子票状态
                    log.error("纸票开票接口返回出参:" + sajtIssueInvoiceExternalRspBO.toString());
                    // A failure marks the child's applyStatus as 1 with the returned description,
                    // which makes queryFailChildApplyNo pick it up on the next automatic call.
                    // continue skips the success counter.
                    if (!"0000".equals(sajtIssueInvoiceExternalRspBO.getRespCode())) {//开票失败
                        errMsg.add("拆分子票【" + applyRspBO.getApplyNo() + "】开票失败:" + sajtIssueInvoiceExternalRspBO.getRespDesc());
                        BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                        billApplyChildInfo.setChildApplyNo(applyRspBO.getApplyNo());
                        billApplyChildInfo.setApplyStatus("1");
                        //失败原因
                        billApplyChildInfo.setFailMsg(sajtIssueInvoiceExternalRspBO.getRespDesc());
                        billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
                        continue;
                    } else {
                        // Success is written in two updates keyed by the same child number. The
                        // first sets status 0 and a result text; the second, on a separate object,
                        // sets the tax-control number, the code and the invoice type from the
                        // response.
                        BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                        billApplyChildInfo.setChildApplyNo(applyRspBO.getApplyNo());
                        billApplyChildInfo.setApplyStatus("0");
                        //开票结果信息
                        billApplyChildInfo.setFailMsg("成功");
                        billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);

                        //子票编号
                        billApplyChildInfo1.setSkNr(sajtIssueInvoiceExternalRspBO.getNr());
                        //子票代码
                        billApplyChildInfo1.setSkCode(sajtIssueInvoiceExternalRspBO.getCode());
                        //发票类型
                        billApplyChildInfo1.setInvType(sajtIssueInvoiceExternalRspBO.getInvType());
                        //子票号
                        billApplyChildInfo1.setChildApplyNo(applyRspBO.getApplyNo());
                        billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo1);
                    }

                    // 开票成功计数
                    if (sajtIssueInvoiceExternalRspBO != null && "0000".equals(sajtIssueInvoiceExternalRspBO.getRespCode())) {
                        successCount++;
                    }

                }
            }
            // totalCounts counts every child attempted in this call. On a retry that means only
            // the failed or blank children, not all children of the application.
            rspBO.setSuccessCounts(successCount);
            //总个数
            rspBO.setTotalCounts(busiQueryDetailBillApplyInfoApplyRspBOS.size());
            rspBO.setRespCode("0000");
            // Messages are joined without a separator; respDesc stays unset when every child
            // succeeds.
            if (errMsg.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                errMsg.forEach(stringBuilder::append);
                rspBO.setRespDesc(stringBuilder.toString());
            }
            return rspBO;
        } catch (Exception e) {
            log.error("服务报错：", e);
            throw new PfscExtBusinessException("8888", e.getMessage());
        }
    }

    /**
     * 发送开票
     *
     * @param applyRspBO
     * @param successCount
     * @param errMsg
     * @return
     */
    private int invoiceIssue(BusiQueryDetailBillApplyInfoApplyRspBO applyRspBO, int successCount, List<String> errMsg) {
        // Builds and sends one electronic invoice for a zero-rate child, then records the outcome
        // on the child row. The counter is passed by value, so the caller must take the returned
        // value. It is the input plus one on a 0000 response and the input unchanged otherwise.
        InvoiceIssueExtReqBO invoiceIssueExtReqBO = new InvoiceIssueExtReqBO();
        InvoiceIssueBO fpkjxxFptxx = new InvoiceIssueBO();
        //发票请求流水号=申请单号
        fpkjxxFptxx.setFPQQLSH(applyRspBO.getApplyNo());
        //销货方 纳税人识别号
        fpkjxxFptxx.setNSRSBH(taxCode);
        //销货方名称
        fpkjxxFptxx.setNSRMC(applyRspBO.getOperUnitName());
        //电开标志
        fpkjxxFptxx.setDKBZ("0");
        //开票项目
        fpkjxxFptxx.setKPXM("办公用品");
        //默认 26
        fpkjxxFptxx.setBMB_BBH("26");
        //否 Rpa代征税人序号
        fpkjxxFptxx.setFJH("");
        //否 Rpa可登录销项方纳税人查询账户
        fpkjxxFptxx.setNSRDZDAH("");
        // Platform code comes from configuration; the many empty-string fields around it are sent
        // blank rather than left null.
        fpkjxxFptxx.setDSPTBM(dsptbm);
        //购货方开户行+银行账号
        fpkjxxFptxx.setGHF_YHZH(applyRspBO.getBankName() + " " + applyRspBO.getBankAcctNo());
        //税务机构代码
        fpkjxxFptxx.setSWJG_DM("");
        fpkjxxFptxx.setSGBZ("");
        fpkjxxFptxx.setPYDM("");
        //销货方电话
        fpkjxxFptxx.setXHF_DH("");
        //购货方税号
        fpkjxxFptxx.setGHF_NSRSBH("");
        //购货方地址
        fpkjxxFptxx.setGHF_DZ(applyRspBO.getAddr());
        //购货方省份
        fpkjxxFptxx.setGHF_SF("");
        //购货方手机
        fpkjxxFptxx.setGHF_SJ(applyRspBO.getPhone());
        fpkjxxFptxx.setGHF_EMAIL("");
        //销货方开户行+银行账号
        fpkjxxFptxx.setXHF_YHZH(xsfbank);
        //行业代码
        fpkjxxFptxx.setHY_DM("");
        //行业名称
        fpkjxxFptxx.setHY_MC("");
        //收款员 票面收款员
        fpkjxxFptxx.setSKY("赵六");
        //复核人 票面复核人
        fpkjxxFptxx.setFHR("钱七");
        //开票日期 票面开票日期
        fpkjxxFptxx.setKPRQ(applyRspBO.getApplyDate());
        //销货方纳税人识别号
        fpkjxxFptxx.setXHF_NSRSBH(taxCode);
        fpkjxxFptxx.setYFP_DM("");
        fpkjxxFptxx.setYFP_HM("");
        fpkjxxFptxx.setTSCHBZ("");
        //否 清单项目名称
        fpkjxxFptxx.setQDXMMC("");
        //否 冲红原因
        fpkjxxFptxx.setCHYY("");
        // 备注  销方备注
        fpkjxxFptxx.setBZ(StrUtil.isBlank(applyRspBO.getInvoiceRemark()) ? "备注" : applyRspBO.getInvoiceRemark());
        fpkjxxFptxx.setBYZD1("");
        fpkjxxFptxx.setBYZD2("");
        fpkjxxFptxx.setBYZD3("");
        fpkjxxFptxx.setBYZD4("");
        fpkjxxFptxx.setBYZD5("");
        //销货方名称
        fpkjxxFptxx.setXHFMC(applyRspBO.getOperUnitName());
        //销货方地址
        fpkjxxFptxx.setXHF_DZ(xsfaddr);
        //购货方名称 票面购货方名称
        fpkjxxFptxx.setGHFMC(applyRspBO.getInvoceName());
        //购货方固定电话
        fpkjxxFptxx.setGHF_GDDH(applyRspBO.getPhone());
        //购货方纳税人识别号 票面购货方纳税人识别号
        fpkjxxFptxx.setGHF_NSRSBH(applyRspBO.getTaxNo());
        //购货方企业类型
        fpkjxxFptxx.setGHFQYLX("01");
        //销货方开票人 票面销货方开票人
        fpkjxxFptxx.setKPY("孙八");
        //开票类型 1、蓝票 2、红票
        fpkjxxFptxx.setKPLX("1");
        fpkjxxFptxx.setCZDM("10");
        //清单标志  默认0
        fpkjxxFptxx.setQD_BZ("0");
        //开票合计金额（单位：元）
        BigDecimal totalAmt = BigDecimal.ZERO;
        // The total is the plain sum of item amounts, so every item must have a non-null amount;
        // for a split piece this is the capped piece amount. For example, items of 60.00 and 40.50
        // give KPHJJE 100.50.
        for (BusiQueryDetailBillApplyInfoItemRspBO itemRspBO : applyRspBO.getItemList()) {
            totalAmt = totalAmt.add(itemRspBO.getAmount());
        }
        fpkjxxFptxx.setKPHJJE(totalAmt.doubleValue());
        // 零税率明细，合计税额为0
        BigDecimal taxAmt = BigDecimal.ZERO;
        // With total tax fixed at zero, the tax-exclusive total sent equals the full total. All
        // three totals go out as doubles.
        fpkjxxFptxx.setHJSE(taxAmt.doubleValue());
        // 合计不含税金额
        fpkjxxFptxx.setHJBHSJE(totalAmt.subtract(taxAmt).doubleValue());

        // The global block carries the terminal code, the application id, the seller tax id and
        // the configured authorization code.
        GlobalInfoBO globalInfo = new GlobalInfoBO();
        // 初始化
        globalInfo.setTerminalCode("0");
        // 电票常量
        globalInfo.setAppId("DZFP");
        // 销货方 纳税人识别号
        globalInfo.setTaxpayerId(taxCode);
        globalInfo.setAuthorizationCode(authorizationCode);
        // The fixed project text set earlier for KPXM is replaced just below by the first item's
        // SKU name, so the invoice's project follows the first line.
        List<BillItemBO> fpkjxxXmxxs = new ArrayList<>();
        // 第一项商品名称
        fpkjxxFptxx.setKPXM(applyRspBO.getItemList().get(0).getSkuName());

        // One electronic line is built per item, in list order.
        for (BusiQueryDetailBillApplyInfoItemRspBO infoItemRspBO : applyRspBO.getItemList()) {
            BillItemBO billItemBO = new BillItemBO();
            // Name truncation runs only when the name has text; a blank name leaves XMMC unset.
            if (!StringUtils.isEmpty(infoItemRspBO.getSkuName())) {
                billItemBO.setXMMC(getWordCount(infoItemRspBO.getSkuName(), 70));
            }
            //含税标志  含税1不含税0
            billItemBO.setHSBZ("1");
            //项目单位
            billItemBO.setXMDW(infoItemRspBO.getUnitName());
            //项目规格型号
            String ggxh = "";
            // Spec and model are joined with null parts treated as empty, so either one alone
            // still fills GGXH; when both are null it is sent empty.
            if (infoItemRspBO.getModel() != null || infoItemRspBO.getSpec() != null) {
                ggxh = StrUtil.nullToEmpty(infoItemRspBO.getSpec()) + StrUtil.nullToEmpty(infoItemRspBO.getModel());
            }
            billItemBO.setGGXH(ggxh);
            //项目数量
            if (infoItemRspBO.getQuantityApply() != null) {
                // setScale(8) without a rounding mode pads to eight decimals, so 3 becomes
                // 3.00000000. It throws ArithmeticException when the quantity has more than eight
                // non-zero decimals. Split pieces carry no quantity, so XMSL stays unset for them.
                billItemBO.setXMSL(infoItemRspBO.getQuantityApply().setScale(8).toString());
            }
            // Deduction and line tax are fixed at zero, consistent with the zero header totals.
            billItemBO.setKCE(0.0);
            //项目税额
            billItemBO.setSE(0.0);
            //项目子序号
            billItemBO.setZXBM(infoItemRspBO.getSeq().toString());
            //零税率标识
            if (new BigDecimal("0").compareTo(infoItemRspBO.getTaxRate()) == 0
                    && new BigDecimal("0").compareTo(infoItemRspBO.getTaxAmt()) == 0) {
                billItemBO.setLSLBS("3");
            } else {
                billItemBO.setLSLBS("");
            }
            billItemBO.setZZSTSGL("");
            //发票行性质 0 正常、1 折扣、2被折扣
            billItemBO.setFPHXZ("0");
            //项目单价
            billItemBO.setXMDJ(infoItemRspBO.getSaleUnitPrice().doubleValue());
            //税务编码和商品编码均取税收分类编码
            if (infoItemRspBO.getTaxCatCode() != null) {
                // The tax code and the goods code both get the tax category code; a null code
                // leaves both unset.
                billItemBO.setSWBM(infoItemRspBO.getTaxCatCode().toString());
                billItemBO.setSPBM(infoItemRspBO.getTaxCatCode().toString());
            }
            //优惠政策标识
            billItemBO.setYHZCBS("0");
            billItemBO.setBYZD1("");
            billItemBO.setBYZD2("");
            billItemBO.setBYZD3("");
            billItemBO.setBYZD4("");
            billItemBO.setBYZD5("");
            //项目金额
            billItemBO.setXMJE(infoItemRspBO.getAmount().doubleValue());
            //项目税率
            billItemBO.setSL(infoItemRspBO.getTaxRate().toString());
            fpkjxxXmxxs.add(billItemBO);
        }
        // In the order block, the order number is the child number and the order date is the
        // current time, formatted in the JVM's default time zone.
        OrderInfoBO fpkjxxDdxx = new OrderInfoBO();
        //订单号 订单号=申请单号
        fpkjxxDdxx.setDDH(applyRspBO.getApplyNo());
        //退货单号
        fpkjxxDdxx.setTHDH("");
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sd.format(new Date());
        //订单日期 订单日期=系统当前日期
        fpkjxxDdxx.setDDDATE(date);
        invoiceIssueExtReqBO.setFpkjxxDdxx(fpkjxxDdxx);
        invoiceIssueExtReqBO.setFpkjxxFptxx(fpkjxxFptxx);
        invoiceIssueExtReqBO.setGlobalInfo(globalInfo);
        invoiceIssueExtReqBO.setFpkjxxXmxxs(fpkjxxXmxxs);
        //发请求报文
        log.info("发送开票入参为:{}", JSON.toJSONString(invoiceIssueExtReqBO));
        // The response decides the child row update. 0000 sets applyStatus 0; anything else sets 1
        // with the returned description, so the retry path selects that child again.
        InvoiceIssueExtRspBO invoiceIssueExtRspBO = invoiceIssueExternalService.invoiceIssue(invoiceIssueExtReqBO);
        // 根据开票结果修改子票状态
        if (invoiceIssueExtRspBO != null && "0000".equals(invoiceIssueExtRspBO.getRespCode())) {
            BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
            billApplyChildInfo.setChildApplyNo(applyRspBO.getApplyNo());
            billApplyChildInfo.setApplyStatus("0");
            //开票结果信息
            billApplyChildInfo.setFailMsg("成功");
            billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
            successCount++;
        } else {
            // The failure message uses the same format as the paper path, so the caller's joined
            // respDesc reads uniformly.
            errMsg.add("拆分子票【" + applyRspBO.getApplyNo() + "】开票失败:" + invoiceIssueExtRspBO.getRespDesc());
            BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
            billApplyChildInfo.setChildApplyNo(applyRspBO.getApplyNo());
            billApplyChildInfo.setApplyStatus("1");
            //失败原因
            billApplyChildInfo.setFailMsg(invoiceIssueExtRspBO.getRespDesc());
            billChildApplyInfoMapper.updateByPrimaryKey(billApplyChildInfo);
        }
        return successCount;
    }

    /**
     * 开票申请单-查询申请单明细信息(单条)
     *
     * @param reqBO
     * @return
     */
    public BusiQueryDetailBillApplyInfoApplyRspBO queryApply(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        // Builds a detail view of one whole application: its orders, sorted by inspection id
        // descending, each with its items, plus page totals. A null request, a blank applyNo or an
        // unknown application each raise code 18000.
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");
        }
        //查询开票申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(applyNo);
        saleOrderInfoVO.setSource(billApplyInfo.getSource());
        // 按验收单ID倒序排序
        saleOrderInfoVO.setOrderBy(" tt.inspectionId DESC");
        //查询订单
        Page<Map<String, Object>> page = new Page<>(-1, -1);
        // The mapper call fills the page object, and its totals are copied onto the response at
        // the end, so the page must be read only after this query.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageByApplyNo(saleOrderInfoVO, page);
        List<BusiQueryDetailBillApplyInfoOrderRspBO> orderList = new ArrayList<>();
        if (saleOrderInfoList != null) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                //查询订单项
                SaleItemInfoVO condition = new SaleItemInfoVO();
                condition.setInspectionId(saleOrderInfo.getInspectionId());
                condition.setApplyNo(billApplyInfo.getApplyNo());
                // Items are fetched per order by inspection id and application number.
                // queryApplyGroup uses the same mapper method with a tax rate set on the condition
                // instead.
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.selectListByTaxRate(condition);
                //查询订单项名称
                List<Long> skuIds = new ArrayList<>();
                for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                    skuIds.add(saleItemInfo.getSkuId());
                }
                Map<Long, String> skuIdNameMap = new HashMap<>();
                // Names from the invoice-detail table override the copied SKU name where present.
                // Skus without an entry keep their own name, and among duplicate rows for one sku
                // the last one wins.
                List<PayInvoiceDetail> payInvoiceDetails = payInvoiceDetailMapper.getItemNameBySkuId(skuIds);
                for (PayInvoiceDetail payInvoiceDetail : payInvoiceDetails) {
                    skuIdNameMap.put(payInvoiceDetail.getSkuId(), payInvoiceDetail.getItemName());
                }
                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
                for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                    BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
                    BeanUtils.copyProperties(saleItemInfo, item);
                    if (skuIdNameMap.get(saleItemInfo.getSkuId()) != null) {
                        item.setSkuName(skuIdNameMap.get(saleItemInfo.getSkuId()));
                    }
                    // Item-type applications use the applied amount and quantity; other
                    // applications use the item's full amount and quantity.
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
                //订单状态描述
                order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
                order.setItemList(itemList);
                orderList.add(order);
            }
        }
        //组装
        BusiQueryDetailBillApplyInfoApplyRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
        // Header fields come from the application itself; orderCount and recordsTotal both take
        // the page's total count.
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        rspBO.setOrderCount(page.getTotalCount());
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * 开票申请单-查询申请单明细信息(多条)
     * 根据配置按照不超过最大金额进行拆分
     *
     * @param reqBO
     * @return
     */
    public List<BusiQueryDetailBillApplyInfoApplyRspBO> queryApplyGroup(BusiQueryDetailBillApplyInfoReqBO reqBO) {
        // Splits an application that has no child rows yet into child applications and persists
        // them. For each tax rate, items are packed into groups within maxAmount in total and
        // maxNum in count, and any single item above maxAmount is cut into capped pieces. Each
        // child is numbered applyNo_n, gets a row in the child table, and has its number stamped
        // onto its items. Validation matches queryApply and raises 18000.
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNo】不能为空");
        }

        //查询开票申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        List<BusiQueryDetailBillApplyInfoApplyRspBO> busiQueryDetailBillApplyInfoApplyRspBOList = new ArrayList<>();
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(applyNo);
        // Orders are only checked for presence: an application without orders yields an empty list
        // and no child rows.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListNoPageByApplyNo(saleOrderInfoVO);
        // count runs across every tax rate and both kinds of child, so child numbers stay unique
        // within the application and start at 1.
        int count = 1;
        // Stays empty and is set as rows on every child.
        List<BusiQueryDetailBillApplyInfoOrderRspBO> orderList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            //最大金额
            BigDecimal maxAmount = new BigDecimal(maxAmountStr);
            //查询订单项
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setApplyNo(applyNo);
            // Each returned row supplies one tax rate. Items are then fetched with that rate set
            // on the condition and split separately from items of other rates.
            List<SaleItemInfo> saleItemInfoTaxGroupList = saleItemInfoMapper.selectSaleItemGroupByTax(saleItemInfoVO);
            for (SaleItemInfo groupSaleItem : saleItemInfoTaxGroupList) {
                SaleItemInfoVO condition = new SaleItemInfoVO();

                condition.setApplyNo(billApplyInfo.getApplyNo());
                condition.setTaxRate(groupSaleItem.getTaxRate());
                // The map is keyed by seq, and a duplicate seq keeps the later item. The HashMap's
                // iteration order, not the database order, decides which items share a child.
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.selectListByTaxRate(condition);
                //订单项集合
                Map<Long, SaleItemInfo> saleItemInfoMap = saleItemInfoList.stream()
                        .collect(Collectors.toMap(SaleItemInfo::getSeq, Function.identity(), (key1, key2) -> key2));
                //大于最大值子票集合
                List<List<List<SaleItemInfo>>> aboveMaxAmountSaleItems = new ArrayList<>();
                // Each round packs one group and removes its items from the map; leftover items
                // wait for the next round. Progress relies on maxNum being at least 1: the first
                // in-range item of a round then always fits, and over-cap items are always
                // removed.
                while (saleItemInfoMap.size() > 0) {
                    BigDecimal totalAmount = new BigDecimal("0");
                    List<SaleItemInfo> saleItemInfoGroup = new ArrayList<>();
                    Iterator<Map.Entry<Long, SaleItemInfo>> entries = saleItemInfoMap.entrySet().iterator();
                    // 大于最大值子票集合
                    List<List<SaleItemInfo>> groupByAmountSaleItems = null;
                    while (entries.hasNext()) {
                        // A fresh list is made per entry, so each over-cap item's pieces end up in
                        // their own list inside aboveMaxAmountSaleItems.
                        groupByAmountSaleItems = new LinkedList<>();
                        SaleItemInfo saleItem = entries.next().getValue();
                        // An over-cap item never joins a packed group. It is split and removed at
                        // once, even after the current group is partly filled.
                        if (saleItem.getAmount().compareTo(maxAmount) > 0) {
                            //单条明细超过最大金额进行再拆分
                            groupByAmountSaleItems = groupByAmount(saleItem, maxAmount, groupByAmountSaleItems);
                            aboveMaxAmountSaleItems.add(groupByAmountSaleItems);
                            entries.remove();
                        } else {
                            //不大于最大金额处理
                            totalAmount = totalAmount.add(saleItem.getAmount());
                            // The running total already includes the current item, so an item that
                            // would push the total over the cap, or that arrives when the group is
                            // full, stays in the map for the next round. Example with cap 100000
                            // and items met as 60000, 50000, 30000: the first round keeps 60000
                            // and stops at 110000, and the second round packs 50000 and 30000 for
                            // a total of 80000.
                            if (totalAmount.compareTo(maxAmount) > 0 || saleItemInfoGroup.size() >= maxNum) {
                                break;
                            }
                            //复制新对象
                            SaleItemInfo saleItemCopy = new SaleItemInfo();
                            // The group holds copies, while the original entries are removed from
                            // the map.
                            BeanUtils.copyProperties(saleItem, saleItemCopy);
                            saleItemInfoGroup.add(saleItemCopy);
                            entries.remove();
                        }
                    }
                    // A round that met only over-cap items ends with an empty group, and then no
                    // packed child is written.
                    if (saleItemInfoGroup.size() > 0) {
                        List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo,
                                saleItemInfoGroup);
                        String ChildApplyNo = billApplyInfo.getApplyNo() + "_" + count;
                        //拼装返参
                        BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
                        BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
                        infoApplyRspBO.setItemList(itemList);
                        //子单
                        infoApplyRspBO.setApplyNo(ChildApplyNo);
                        //list<order> 为空集合置空
                        infoApplyRspBO.setRows(orderList);
                        busiQueryDetailBillApplyInfoApplyRspBOList.add(infoApplyRspBO);

                        //插入子票表
                        BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                        billApplyChildInfo.setStatus(0);
                        billApplyChildInfo.setApplyNo(billApplyInfo.getApplyNo());
                        // A zero first rate records the child as InvoiceType.NORMAL, matching the
                        // electronic route the caller takes for zero-rate children; any other rate
                        // takes the application's own invoice type.
                        billApplyChildInfo.setChildApplyNo(ChildApplyNo);
                        //开票申请单税率为零应开票种类改为电票与入参匹配
                        if (itemList.get(0).getTaxRate().compareTo(BigDecimal.ZERO) == 0) {
                            billApplyChildInfo.setInvoiceType(InvoiceType.NORMAL.getCode().toString());
                        } else {
                            billApplyChildInfo.setInvoiceType(billApplyInfo.getInvoiceType());
                        }
                        //防止开票中多次重复拉取开票申请单产生大量重复子票
                        billChildApplyInfoMapper.deleteByPrimaryKey(billApplyChildInfo);
                        billChildApplyInfoMapper.insert(billApplyChildInfo);

                        //更新子票至订单项
                        SaleItemInfo updateCondition = new SaleItemInfo();
                        // The child's item seqs are sent in one batch so the items carry the child
                        // number; queryFailChildApplyNo later finds packed-group items by that
                        // number.
                        LinkedList<Long> itemSeqList = new LinkedList<>();
                        for (BusiQueryDetailBillApplyInfoItemRspBO itemInfo : itemList) {
                            itemSeqList.add(itemInfo.getSeq());
                        }
                        SaleItemInfoBatchVO saleItemInfoBatchVO = new SaleItemInfoBatchVO();
                        saleItemInfoBatchVO.setChildApplyNo(ChildApplyNo);
                        saleItemInfoBatchVO.setItemSeqList(itemSeqList);
                        log.info("更新数量为：" + itemSeqList.size());
                        saleItemInfoMapper.updateSeqByBatch(saleItemInfoBatchVO);
                        count++;
                    }

                    log.info("单条明细超过10W集合：" + JSON.toJSONString(aboveMaxAmountSaleItems) + "条数：" + aboveMaxAmountSaleItems.size());
                    if (!CollectionUtils.isEmpty(aboveMaxAmountSaleItems)) {
                        // Within a round, pieces become children after the packed group, each
                        // piece as its own child, continuing the same count.
                        for (List<List<SaleItemInfo>> aboveMaxAmountSaleItem : aboveMaxAmountSaleItems) {
                            for (List<SaleItemInfo> saleItemInfoGroup2 : aboveMaxAmountSaleItem) {
                                List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo,
                                        saleItemInfoGroup2);
                                String ChildApplyNo = billApplyInfo.getApplyNo() + "_" + count;
                                //拼装返参
                                BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
                                BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
                                infoApplyRspBO.setItemList(itemList);
                                //子单
                                infoApplyRspBO.setApplyNo(ChildApplyNo);
                                //list<order> 为空集合置空
                                infoApplyRspBO.setRows(orderList);
                                busiQueryDetailBillApplyInfoApplyRspBOList.add(infoApplyRspBO);

                                //插入子票表
                                BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
                                // Unlike packed children, piece rows record the piece amount and
                                // the source item's seq; these two values are what
                                // queryFailChildApplyNo uses to rebuild a failed piece.
                                if (!CollectionUtils.isEmpty(itemList) && null != itemList.get(0)) {
                                    billApplyChildInfo.setItemAmount(itemList.get(0).getAmount());
                                    billApplyChildInfo.setItemSeq(itemList.get(0).getSeq());
                                }
                                billApplyChildInfo.setApplyNo(billApplyInfo.getApplyNo());
                                billApplyChildInfo.setChildApplyNo(ChildApplyNo);
                                billApplyChildInfo.setStatus(0);
                                if (itemList.get(0).getTaxRate().compareTo(BigDecimal.ZERO) == 0) {
                                    billApplyChildInfo.setInvoiceType(InvoiceType.NORMAL.getCode().toString());
                                } else {
                                    billApplyChildInfo.setInvoiceType(billApplyInfo.getInvoiceType());
                                }

                                //防止开票中多次重复拉取开票申请单产生大量重复子票
                                billChildApplyInfoMapper.deleteByPrimaryKey(billApplyChildInfo);
                                billChildApplyInfoMapper.insert(billApplyChildInfo);

                                // Each piece overwrites the same item's child number with its own,
                                // so after the loop the item holds the number of its last piece.
                                LinkedList<Long> itemSeqList = new LinkedList<>();
                                for (BusiQueryDetailBillApplyInfoItemRspBO itemInfo : itemList) {
                                    itemSeqList.add(itemInfo.getSeq());
                                }
                                SaleItemInfoBatchVO saleItemInfoBatchVO = new SaleItemInfoBatchVO();
                                saleItemInfoBatchVO.setChildApplyNo(ChildApplyNo);
                                saleItemInfoBatchVO.setItemSeqList(itemSeqList);
                                log.info("更新数量为：" + itemSeqList.size());
                                saleItemInfoMapper.updateSeqByBatch(saleItemInfoBatchVO);
                                count++;
                            }
                        }
                    }
                    //重新置空
                    aboveMaxAmountSaleItems.clear();
                }
            }
        }

        return busiQueryDetailBillApplyInfoApplyRspBOList;
    }

    /**
     * 单条明细先拆分再组合（1个或多个组合为一个子票）
     *
     * @param saleItem
     * @param maxAmount
     * @param groupByAmountSaleItems
     * @return
     */
    private List<List<SaleItemInfo>> groupByAmount(SaleItemInfo saleItem, BigDecimal maxAmount,
                                                   List<List<SaleItemInfo>> groupByAmountSaleItems) {
        // Cuts one item whose amount exceeds maxAmount into pieces. Each piece is its own
        // single-item list, appended to the given list, which is also returned. Pieces are copies
        // with the amount replaced and both quantities cleared, so later stages rely on the amount
        // alone. The second branch divides by the unit price, so the price must be non-zero.
        List<SaleItemInfo> saleItemInfos = new ArrayList<>();
        //计算总金额、子票数量
        BigDecimal amount = saleItem.getAmount();
        BigDecimal saleUnitPrice = saleItem.getSaleUnitPrice();
        log.info(saleItem.getSeq() + "号明细开始拆分,总金额：" + amount + ",单价：" + saleUnitPrice);
        // When the price is at or above the cap, each piece is exactly maxAmount, and at least one
        // piece is made because the amount exceeds the cap. Example: amount 250000, price 120000
        // and cap 100000 give 2 pieces of 100000 and a remainder piece of 50000.
        if (saleUnitPrice.compareTo(maxAmount) >= 0) {
            //单条明细单价不小于最大金额
            int counts = amount.divideAndRemainder(maxAmount)[0].intValue();
            for (int i = 0; i < counts; i++) {
                List<SaleItemInfo> saleItemInfoss = new ArrayList<>();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, saleItemInfo);
                saleItemInfo.setAmount(maxAmount);
                saleItemInfo.setQuantity(null);
                saleItemInfo.setQuantityApplied(null);
                saleItemInfoss.add(saleItemInfo);
                groupByAmountSaleItems.add(saleItemInfoss);
            }
            BigDecimal leftAmount = amount.subtract(BigDecimal.valueOf(counts).multiply(maxAmount));
            //余额大于0生成对象
            if (leftAmount.compareTo(BigDecimal.ZERO) > 0) {
                SaleItemInfo leftSaleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, leftSaleItemInfo);
                leftSaleItemInfo.setAmount(leftAmount);
                leftSaleItemInfo.setQuantityApplied(null);
                leftSaleItemInfo.setQuantity(null);
                saleItemInfos.add(leftSaleItemInfo);
                groupByAmountSaleItems.add(saleItemInfos);
            }
        } else {
            //单条明细单价小于最大金额，每张子票取单价整数倍且尽量接近最大金额
            //可以整除的行计算
            BigDecimal newAmount = maxAmount.divideAndRemainder(saleUnitPrice)[0].multiply(saleUnitPrice);
            //总行数
            int counts = amount.divideAndRemainder(newAmount)[0].intValue();
            //余额
            BigDecimal leftAmount = amount;
            // newAmount is the largest multiple of the unit price that is not above the cap. It is
            // at most maxAmount, which is below the amount, so at least one full piece is made.
            // Example: cap 100000, price 30000 and amount 200000 give newAmount 90000, 2 pieces of
            // 90000 and a remainder piece of 20000.
            for (int i = 0; i < counts; i++) {
                List<SaleItemInfo> saleItemInfoss = new ArrayList<>();
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, saleItemInfo);
                saleItemInfo.setAmount(newAmount);
                saleItemInfo.setQuantity(null);
                saleItemInfo.setQuantityApplied(null);
                saleItemInfoss.add(saleItemInfo);
                groupByAmountSaleItems.add(saleItemInfoss);
                leftAmount = leftAmount.subtract(newAmount);
            }
            //关于余额计算
            if (leftAmount.compareTo(BigDecimal.ZERO) > 0) {
                SaleItemInfo leftSaleItemInfo = new SaleItemInfo();
                BeanUtils.copyProperties(saleItem, leftSaleItemInfo);
                leftSaleItemInfo.setAmount(leftAmount);
                leftSaleItemInfo.setQuantityApplied(null);
                leftSaleItemInfo.setQuantity(null);
                saleItemInfos.add(leftSaleItemInfo);
                groupByAmountSaleItems.add(saleItemInfos);
            }
        }
        log.info("单条明细拆票后结果：" + JSON.toJSONString(groupByAmountSaleItems));

        return groupByAmountSaleItems;
    }

    /**
     * 获取订单项
     *
     * @param billApplyInfo
     * @param saleItemInfoList
     * @return
     */
    private List<BusiQueryDetailBillApplyInfoItemRspBO> getDetailBillApplyInfoItems(BillApplyInfo billApplyInfo,
                                                                                    List<SaleItemInfo> saleItemInfoList) {
        //查询订单项名称
        List<Long> skuIds = new ArrayList<>();
        // Maps a group of sale items to response items in the same order, using the same name
        // override and applied-versus-full rule as queryApply. The list must not be null; an empty
        // list still runs the name query with an empty sku id list.
        for (SaleItemInfo saleItemInfo : saleItemInfoList) {
            skuIds.add(saleItemInfo.getSkuId());
        }
        Map<Long, String> skuIdNameMap = new HashMap<>();
        List<PayInvoiceDetail> payInvoiceDetails = payInvoiceDetailMapper.getItemNameBySkuId(skuIds);
        for (PayInvoiceDetail payInvoiceDetail : payInvoiceDetails) {
            skuIdNameMap.put(payInvoiceDetail.getSkuId(), payInvoiceDetail.getItemName());
        }
        List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
        for (SaleItemInfo saleItemInfo : saleItemInfoList) {
            BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
            BeanUtils.copyProperties(saleItemInfo, item);
            if (skuIdNameMap.get(saleItemInfo.getSkuId()) != null) {
                item.setSkuName(skuIdNameMap.get(saleItemInfo.getSkuId()));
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
     * @description: 按字节长度截取（非单字节字符按2计），超出len的部分舍弃
     * @return java.lang.String
     */
    private String getWordCount(String oldName, int len) {
        // Keeps the longest prefix whose weighted width stays within len. Once the width passes
        // len no later character is added, because the width only grows. Example with len 5: two
        // ASCII letters followed by three CJK characters weigh 1, 2, 4, 6 and 8, so the two
        // letters and the first CJK character are kept.
        String newName = "";
        // 记录长度
        int oldNameLength = 0;
        char[] names = oldName.toCharArray();
        // 循环条件为oldName.length()而不是oldNameLength
        for (int i = 0; i < oldName.length(); i++) {
            // 获取该字符的unicode码点,然后与单字节范围比较
            int ascii = Character.codePointAt(oldName, i);
            if (ascii >= 0 && ascii <= 255) {
                oldNameLength++;
            } else {
                oldNameLength = oldNameLength + 2;
            }
            if (oldNameLength <= len) {
                char c = names[i];
                newName = newName + c;
            }
        }
        return newName;
    }

    /**
     * 查询失败的子单号信息
     *
     * @param childApplyNoList
     * @param applyNo
     * @return
     */
    private List<BusiQueryDetailBillApplyInfoApplyRspBO> queryFailChildApplyNo(List<BillApplyChildInfo> childApplyNoList,
                                                                               String applyNo) {

        //最大金额
        BigDecimal maxAmount = new BigDecimal(maxAmountStr);
        // Rebuilds the children whose applyStatus is 1 or blank so they can be sent again without
        // re-splitting the application. Packed children get back the items stamped with their
        // number; piece children get one copy of their source item carrying the piece amount
        // recorded on their row. When no child is failed or blank, the application's bill status
        // is set to 02 and an empty list is returned, so the caller reports zero of zero.
        List<BusiQueryDetailBillApplyInfoApplyRspBO> busiQueryDetailBillApplyInfoApplyRspBOS = new ArrayList<>();
        //查询开票申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        // Failed children and children with no recorded answer are both retried; a null
        // applyStatus counts as blank.
        List<String> failChildNo = new ArrayList<>();
        for (BillApplyChildInfo billApplyChildInfo : childApplyNoList) {
            if ("1".equals(billApplyChildInfo.getApplyStatus()) || StringUtils.isEmpty(billApplyChildInfo.getApplyStatus())) {
                failChildNo.add(billApplyChildInfo.getChildApplyNo());
            }
        }
        //订单项集合
        Map<Long, SaleItemInfo> saleItemInfoMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(failChildNo)) {
            Map<String, List<SaleItemInfo>> itemListMap = new HashMap<>();
            //查询订单项
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setApplyNo(applyNo);
            //拆分明细的各子票号一并查询，订单项上仅记录最后一张拆分子票号
            List<String> itemChildNo = new ArrayList<>(failChildNo);
            // For every failed piece, all pieces sharing its item seq are added to the query.
            // Example: an item split into pieces _3, _4 and _5 carries _5, so if only _3 failed
            // the query still asks for _5 and the item is found.
            for (BillApplyChildInfo failChild : childApplyNoList) {
                if (failChild.getItemSeq() != null && failChildNo.contains(failChild.getChildApplyNo())) {
                    for (BillApplyChildInfo pieceChild : childApplyNoList) {
                        if (failChild.getItemSeq().equals(pieceChild.getItemSeq()) && !itemChildNo.contains(pieceChild.getChildApplyNo())) {
                            itemChildNo.add(pieceChild.getChildApplyNo());
                        }
                    }
                }
            }
            saleItemInfoVO.setChildNoList(itemChildNo);
            List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.getListByApplyNoAndChildNos(saleItemInfoVO);
            if (!CollectionUtils.isEmpty(saleItemInfos)) {
                // Names are cleaned before grouping; skuName must be non-null, because hex2Str
                // reads its bytes.
                for (SaleItemInfo saleItemInfo : saleItemInfos) {
                    //不超过最大金额的直接进行添加,超过的需要二次拆分
                    //处理品名中的特殊空格
                    saleItemInfo.setSkuName(hex2Str(saleItemInfo.getSkuName()));
                    // Items up to maxAmount are regrouped under the child number stored on the
                    // item. Items above maxAmount are held by seq so they can be rebuilt
                    // from the amounts recorded in the child table.
                    if (saleItemInfo.getAmount().compareTo(maxAmount) <= 0) {
                        // Grouping by the stored child number recreates the original packed groups
                        // for the failed numbers that were queried.
                        if (itemListMap.containsKey(saleItemInfo.getChildApplyNo())) {
                            itemListMap.get(saleItemInfo.getChildApplyNo()).add(saleItemInfo);
                        } else {
                            List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
                            saleItemInfoList.add(saleItemInfo);
                            itemListMap.put(saleItemInfo.getChildApplyNo(), saleItemInfoList);
                        }
                    } else {
                        //将明细存入saleItemInfoMap（seq,item），待子单拆分
                        saleItemInfoMap.put(saleItemInfo.getSeq(), saleItemInfo);
                    }
                }
            }

            //子票表中按单条明细拆分过的子票，按记录的金额重新组装
            for (BillApplyChildInfo billApplyChildInfo : childApplyNoList) {
                if ("1".equals(billApplyChildInfo.getApplyStatus()) || StringUtils.isEmpty(billApplyChildInfo.getApplyStatus())) {
                    // Only piece children carry itemSeq. Their source item must already be in the
                    // seq map, because copyProperties needs a non-null source. The recorded
                    // itemAmount then replaces the full amount, and both quantities are cleared as
                    // in groupByAmount.
                    if (billApplyChildInfo.getItemSeq() != null) {
                        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
                        SaleItemInfo saleItemInfo = new SaleItemInfo();
                        BeanUtils.copyProperties(saleItemInfoMap.get(billApplyChildInfo.getItemSeq()), saleItemInfo);
                        saleItemInfo.setAmount(billApplyChildInfo.getItemAmount());
                        saleItemInfo.setQuantityApplied(null);
                        saleItemInfo.setQuantity(null);
                        saleItemInfoList.add(saleItemInfo);
                        // put replaces any list already stored under this number, so a piece child
                        // always carries just its one rebuilt item.
                        itemListMap.put(billApplyChildInfo.getChildApplyNo(), saleItemInfoList);
                    }
                }
            }
            //组装失败子票的返参
            for (BillApplyChildInfo billApplyChildInfo : childApplyNoList) {
                // Each failed child, in child-table order, gets one response entry. Its list must
                // exist in itemListMap, because getDetailBillApplyInfoItems iterates it.
                if ("1".equals(billApplyChildInfo.getApplyStatus()) || StringUtils.isEmpty(billApplyChildInfo.getApplyStatus())) {
                    List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo,
                            itemListMap.get(billApplyChildInfo.getChildApplyNo()));
                    //拼装返参
                    BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
                    BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
                    infoApplyRspBO.setItemList(itemList);
                    //子单
                    infoApplyRspBO.setApplyNo(billApplyChildInfo.getChildApplyNo());
                    busiQueryDetailBillApplyInfoApplyRspBOS.add(infoApplyRspBO);
                }
            }

        } else {
            //没有失败的子票时更新开票申请单状态
            BillApplyInfo billApply = new BillApplyInfo();
            billApply.setApplyNo(applyNo);
            billApply.setBillStatus("02");
            billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
        }

        return busiQueryDetailBillApplyInfoApplyRspBOS;
    }


    /**
     * 将字符串中的不间断空格（C2A0）替换为普通空格
     *
     * @param str 原字符串
     * @return
     */
    private String hex2Str(String str) {
        // Works at the byte level. The bytes become a hex string, the sequence named above is
        // replaced by the single-byte space, and the result is decoded back into bytes. getBytes()
        // and new String(byte[]) both use the platform default charset.
        String temp = String.valueOf(HexUtils.encodeHex(str.getBytes(), false));
        String result = temp.replace("C2A0", "20");
        return new String(HexUtils.decodeHex(result.toCharArray()));
    }


}
