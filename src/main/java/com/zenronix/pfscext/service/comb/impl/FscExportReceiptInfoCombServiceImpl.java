/*
 * Builds one landscape A4 PDF of goods-receipt details for a summary request number, uploads it
 * and returns the file's URL. exportData checks applyNo, fetches the receipt list for the request,
 * then for each list entry fetches that receipt's head and rows and appends a fixed stack of iText
 * tables: title block, numbers line, two header rows, a column-heading row, one table per detail
 * row, subtotal and total rows, and an optional signature row. All receipts share one Document
 * writing into an in-memory buffer, with a page break between receipts. After the document is
 * closed, the buffer becomes a stream, an attachment name is requested for it, and the stream is
 * uploaded; the checked failures along the way set code 18000 and return early.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiExportListReceiptInfoService;
import com.zenronix.pfscext.api.busi.BusiExportReceiptInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.api.comb.FscExportReceiptInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.enums.YuanGuangBillType;
import com.zenronix.pfscext.utils.FileUploadUtil;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FscExportReceiptInfoCombServiceImpl implements FscExportReceiptInfoCombService {
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * Loads one receipt's head and rows; called once per list entry inside the page loop.
     */
    @Autowired
    private BusiExportReceiptInfoService busiExportReceiptInfoService;
    /**
     * Returns the receipts that belong to the summary request; the size of its result decides how
     * many receipts the PDF holds.
     */
    @Autowired
    private BusiExportListReceiptInfoService busiExportListReceiptInfoService;
    /**
     * Supplies the file name under which the finished PDF is uploaded.
     */
    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;
    @Resource
    FileClient fileClient;

    @Autowired
    private FscProperties fscProperties;

    private static final String BASE_UPLOAD_PATH = "fsc";


    /**
     * Returns a response with code 0000 and the uploaded PDF's URL on success, or 18000 with a
     * description when a check or step fails. The steps run in a fixed order: validate, list,
     * create writer, open, render each receipt, close, then upload, because the upload reads the
     * buffer only after close has finished writing the PDF into it.
     */
    @Override
    public FscExportReceiptInfoCombRspBO exportData(FscExportReceiptInfoCombReqBO reqBo) {
        LOGGER.info("进入入库汇总单详情查询，导出入库单明细comb服务：" + reqBo);
        // One response object is filled in place and returned from every exit; applyNo, checked
        // just below, must be non-empty because it is printed on each receipt and passed as the
        // bill number when naming the attachment.
        FscExportReceiptInfoCombRspBO retBo = new FscExportReceiptInfoCombRspBO();
        //入参校验
        if(StringUtils.isEmpty(reqBo.getApplyNo())){
            LOGGER.error("入参对象属性：'applyNo'不能为空");
            retBo.setRespCode("18000");
            retBo.setRespDesc("入参对象属性：'applyNo'不能为空");
            return retBo;
        }

        BusiExportListReceiptInfoReqBO busiReqBo = new BusiExportListReceiptInfoReqBO();
        // Spring's BeanUtils copies same-named readable properties, so the list request carries
        // applyNo and any other matching fields of the incoming request.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // 1.查询入库单列表
        List<BusiExportListReceiptInfoRsqBO> busiExportListReceiptInfoRsqBO = null;
        busiExportListReceiptInfoRsqBO = busiExportListReceiptInfoService.exportListReceiptInfo(busiReqBo);
        // An empty or null list ends the export before any PDF object is created, so the first
        // element read later for the company id exists on every path that reaches the upload.
        if(CollectionUtils.isEmpty(busiExportListReceiptInfoRsqBO)){
            LOGGER.error("物资采购验收入库单查询为空");
            retBo.setRespCode("18000");
            retBo.setRespDesc("物资采购验收入库单查询为空");
            return retBo;
        }
        // Landscape A4 (rotated), with margins given in the order left, right, top, bottom;
        // content for all receipts flows through this one document.
        Document document = new Document(PageSize.A4.rotate(),-75,-75,15,40);
        BaseFont baseFont = null;
        //todo 字体样式待优化
        try{
            // STSong-Light with the UniGB-UCS2-H encoding is an iText CJK font, used so the
            // Chinese labels and data can render; a failure here ends the export with the
            // exception text in the description.
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H",false);
        } catch (Exception e) {
            LOGGER.error("定义字体出错：" + e);
            retBo.setRespCode("18000");
            retBo.setRespDesc("定义字体出错：" + e);
            return retBo;
        }
        // Only the main title line uses this 14pt bold font; all other text uses contentFont,
        // which is chosen per receipt.
        Font titleFont = new Font(baseFont,14,Font.BOLD);
        // Every wide table is split into 22 columns and the colspans of each row add up to 22,
        // e.g. the heading row 1+2+8+1+1+1+1+2+2+1+2, so columns line up across the separately
        // added tables.
        int COLUMNS = 22;  //表格列数
        // The whole PDF accumulates in memory and is read back only after document.close().
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PdfWriter writer = null;
        try {
            // The writer binds the document to the buffer; it has to exist before the footer
            // helper receives it and before document.open().
            writer = PdfWriter.getInstance(document, baos);
        } catch (Exception e) {
            LOGGER.error("把pdf写到输出流出错 ：" + e);
            retBo.setRespCode("18000");
            retBo.setRespDesc("把pdf写到输出流出错 ：" + e);
            return retBo;
        }
        //设置页脚
        FscCommonUtils.setFooter(writer,baseFont,10,PageSize.A4);

        // Opened once; every receipt below is appended to this same document.
        document.open();
        // Reassigned per receipt from that receipt's head, so text size can differ between pages.
        Font contentFont = null;
        // 2.循环列表A4输出。每个入库单。单行输出
        for(int i = 0 ;i < busiExportListReceiptInfoRsqBO.size();i ++){
            // Each list entry's same-named properties are copied into the detail request, which is
            // how the detail lookup knows which receipt to load.
            BusiExportReceiptInfoReqBO busiExportReceiptInfoReqBO = new BusiExportReceiptInfoReqBO();
            BeanUtils.copyProperties(busiExportListReceiptInfoRsqBO.get(i), busiExportReceiptInfoReqBO);
            BusiExportReceiptInfoRspBO rspBO = null;
            // 3. 循环查询数据
            try{
                // A null response or any code other than 0000 aborts the whole export with the
                // service's description; an exception thrown by the call is caught below and
                // reported as no data, with the request in the description.
                rspBO = busiExportReceiptInfoService.exportReceiptInfo(busiExportReceiptInfoReqBO);
                if( rspBO == null || !"0000".equals(rspBO.getRespCode())){
                    // 业务接口失败，整体失败
                    LOGGER.error(rspBO == null ? "查询入库数据失败," : rspBO.getRespDesc());
                    retBo.setRespCode("18000");
                    retBo.setRespDesc(rspBO == null ? "查询入库数据失败," : rspBO.getRespDesc());
                    return retBo;
                }
            }catch (Exception e){
                LOGGER.error("查询无数据，请检查。reqBO=" + reqBo,e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("查询无数据，请检查。reqBO=" + reqBo);
                return retBo;
            }
            // 4.组织数据逐条生成pdf，待一张完整的保存输出
            BusiExportHeadReceiptInfoRspBO head = rspBO.getHead();
            // head feeds the title block, header rows, totals and signature row; rows produce one
            // table each, in list order.
            List<BusiExportRowReceiptInfoRspBO> rows = rspBO.getRows();

            //todo 字体样式待优化
            if("4".equals(head.getSource())){
                // 终端采购数据使用10号字体
                contentFont = new Font(baseFont,10,Font.NORMAL);
            }else{
                // Sources other than "4" get 8pt text; the same "4" check further down decides
                // whether the signature row is added.
                contentFont = new Font(baseFont,8,Font.NORMAL);
            }
            // 标题行1，2，3行。公司名称、入库单。入库日期
            PdfPTable titleTablex = new PdfPTable(1);//1列
            // A single-column table stacks six rows: company name, blank, title, blank, entry
            // date, blank. The one cell object is reused, so settings made earlier carry over:
            // each blank added after setPhrase(null) keeps the height and alignment of the text
            // cell before it, giving heights 8, 8, 20, 20, 8, 8.
            PdfPCell titleCellx = new PdfPCell();//创建空白cell
            titleCellx.setPhrase(new Phrase(head.getCompanyName(),contentFont));//设置cell的值
            titleCellx.setRowspan(1);//设置行跨度
            titleCellx.setColspan(1);//设置列跨度
            titleCellx.setBorder(Rectangle.NO_BORDER); //无边框
            titleCellx.setFixedHeight(8);// 行高8
            titleCellx.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            titleCellx.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            titleTablex.addCell(titleCellx);//添加cell
            titleCellx.setPhrase(null);
            titleTablex.addCell(titleCellx);//添加空白cell
            titleCellx.setPhrase(new Phrase("物资采购验收入库单",titleFont));//设置cell的值
            titleCellx.setRowspan(1);//设置行跨度
            titleCellx.setColspan(1);//设置列跨度
            titleCellx.setBorder(Rectangle.NO_BORDER); //无边框
            titleCellx.setFixedHeight(20);// 行高20
            titleCellx.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            titleCellx.setVerticalAlignment(Element.ALIGN_BOTTOM);//垂直底对齐
            titleTablex.addCell(titleCellx);//添加cell
            titleCellx.setPhrase(null);
            titleTablex.addCell(titleCellx);//添加空白cell
            titleCellx.setPhrase(new Phrase(head.getEntryDate(),contentFont));//设置cell的值
            titleCellx.setRowspan(1);//设置行跨度
            titleCellx.setColspan(1);//设置列跨度
            titleCellx.setBorder(Rectangle.NO_BORDER); //无边框
            titleCellx.setFixedHeight(8);// 行高8
            titleCellx.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            titleCellx.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            titleTablex.addCell(titleCellx);//添加cell
            titleCellx.setPhrase(null);
            titleTablex.addCell(titleCellx);//添加空白cell
            //加载字符串片段到文档末尾
            try {
                // Each table is added as soon as it is built; a DocumentException ends the export
                // with code 18000 and the request in the description, the same handling used for
                // the tables below.
                document.add(titleTablex);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }
            //标题行完，header 行表格开始。入库单号、入库汇总单号、单位
            PdfPTable table1 = new PdfPTable(6);//6列x行
            // Six-column numbers line split 2+2+2. Border 0 and middle vertical alignment set once
            // apply to all three cells, and the left alignment set just before the first add
            // replaces the earlier right alignment for all three.
            PdfPCell cell11 = new PdfPCell();//创建空白cell
            cell11.setColspan(0);//设置列跨度
            cell11.setBorder(0); //无边框
            cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
            cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            cell11.setPhrase(new Phrase("入库单号：" + head.getEntryNo(),contentFont));//设置cell的值
            cell11.setColspan(2);//设置列跨度
            cell11.setHorizontalAlignment(Element.ALIGN_LEFT);//水平左对齐
            table1.addCell(cell11);//添加cell
            // The summary number comes from the request rather than the receipt, so it is the same
            // on every page.
            cell11.setPhrase(new Phrase("入库汇总单号：" + reqBo.getApplyNo(),contentFont));//设置cell的值
            cell11.setColspan(2);//设置列跨度
            table1.addCell(cell11);//添加cell
            cell11.setPhrase(new Phrase("单位：元",contentFont));//设置cell的值
            cell11.setColspan(2);//设置列跨度
            table1.addCell(cell11);//添加cell
            //加载字符串片段到文档末尾
            try {
                document.add(table1);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }

            //头部行1.   厂商名称  compName, 合同号 ,
            PdfPTable table2 = new PdfPTable(COLUMNS);//22列x行
            // First header row spans 1+12+1+8 = 22 columns. Appending "" turns a null purchase
            // name or notification number into the text "null" rather than passing null to the
            // Phrase.
            PdfPCell cell21 = new PdfPCell(new Phrase("厂商名称",contentFont));//创建cell
            cell21.setColspan(1);//设置列跨度
            cell21.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            cell21.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            table2.addCell(cell21);//添加实体cell
            cell21.setPhrase(new Phrase(head.getPurchaseName()+"",contentFont));//设置cell值
            cell21.setColspan(12);//设置列跨度
            table2.addCell(cell21);//添加cell
            cell21.setPhrase(new Phrase("合同号",contentFont));//设置cell值
            cell21.setColspan(1);//设置列跨度
            table2.addCell(cell21);//添加cell
            cell21.setPhrase(new Phrase(head.getNotificationNo()+"",contentFont));//设置cell值
            cell21.setColspan(8);//设置列跨度
            table2.addCell(cell21);//添加cell
            //加载字符串片段到文档末尾
            try {
                document.add(table2);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }
            //头部行2.   需用单位, 合同号 ,
            PdfPTable table3 = new PdfPTable(COLUMNS);//22列x行
            // Second header row uses the same 1+12+1+8 layout as the first, but its value cells
            // are given empty strings, so only the labels print.
            PdfPCell cell31 = new PdfPCell(new Phrase("需用单位",contentFont));//创建cell
            cell31.setColspan(1);//设置列跨度
            cell31.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            cell31.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            table3.addCell(cell31);//添加实体cell
            cell31.setPhrase(new Phrase("",contentFont));//设置cell值
            cell31.setColspan(12);//设置列跨度
            table3.addCell(cell31);//添加cell
            cell31.setPhrase(new Phrase("合同号",contentFont));//设置cell值
            cell31.setColspan(1);//设置列跨度
            table3.addCell(cell31);//添加cell
            cell31.setPhrase(new Phrase("",contentFont));//设置cell值
            cell31.setColspan(8);//设置列跨度
            table3.addCell(cell31);//添加cell
            //加载字符串片段到文档末尾
            try {
                document.add(table3);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }

            //表头行   序号	发票号	物资名称  规格	型号	单位	数量	单价	货款	税率	税金
            PdfPTable headTable = new PdfPTable(COLUMNS);//22列x行
            // These headings set the 22-column grid that the detail, subtotal and total rows
            // follow: index 1, invoice 2, item name 8, spec, model, unit and quantity 1 each, unit
            // price 2, amount 2, tax rate 1, tax 2.
            PdfPCell headCell = new PdfPCell(new Phrase("序号",contentFont));//创建cell
            headCell.setColspan(1);//设置列跨度
            headCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            headTable.addCell(headCell);//添加实体cell
            headCell.setPhrase(new Phrase("发票号码",contentFont));//设置cell值
            headCell.setColspan(2);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("物资名称",contentFont));//设置cell值
            headCell.setColspan(8);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("规格 ",contentFont));//设置cell值
            headCell.setColspan(1);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("型号 ",contentFont));//设置cell值
            headCell.setColspan(1);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("单位",contentFont));//设置cell值
            headCell.setColspan(1);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("数量",contentFont));//设置cell值
            headCell.setColspan(1);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("单价",contentFont));//设置cell值
            headCell.setColspan(2);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("货款",contentFont));//设置cell值
            headCell.setColspan(2);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("税率",contentFont));//设置cell值
            headCell.setColspan(1);//设置列跨度
            headTable.addCell(headCell);//添加cell
            headCell.setPhrase(new Phrase("税金",contentFont));//设置cell值
            headCell.setColspan(2);//设置列跨度
            headTable.addCell(headCell);//添加cell
            //加载字符串片段到文档末尾
            try {
                document.add(headTable);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }

            //标题完，数据行。循环追加
            int count = 1;
            // One 22-column table per row; count is declared inside the receipt loop, so numbering
            // restarts at 1 for each receipt. An empty row list puts the totals directly under the
            // headings.
            for (BusiExportRowReceiptInfoRspBO row : rows){
                PdfPTable detailTable = new PdfPTable(COLUMNS);//22列x行
                // count++ prints the current number and then advances, so rows read 1, 2, 3.
                // Horizontal alignment is set again before every add because the cell is reused,
                // while the middle vertical alignment carries over to all eleven cells.
                PdfPCell detailCell = new PdfPCell(new Phrase(count++ + "",contentFont));//创建cell
                detailCell.setColspan(1);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                detailCell.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
                detailTable.addCell(detailCell);//添加实体cell
                detailCell.setPhrase(new Phrase(row.getInvoiceNo(),contentFont));//设置cell值
                detailCell.setColspan(2);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getItemName(),contentFont));//设置cell值
                detailCell.setColspan(8);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_LEFT);//水平居左
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getSpec(),contentFont));//设置cell值
                detailCell.setColspan(1);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getModel(),contentFont));//设置cell值
                detailCell.setColspan(1);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getUnitName(),contentFont));//设置cell值
                detailCell.setColspan(1);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                detailTable.addCell(detailCell);//添加cell
                // Quantity and tax rate are concatenated with "" to make strings, so a null shows
                // as the text "null"; unit price, amount and tax are passed as the service returns
                // them.
                detailCell.setPhrase(new Phrase(row.getQuantity() + "",contentFont));//设置cell值
                detailCell.setColspan(1);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getPurchaseUnitPrice(),contentFont));//设置cell值
                detailCell.setColspan(2);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getNotTaxAmt(),contentFont));//设置cell值
                detailCell.setColspan(2);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getTaxPercent() + "",contentFont));//设置cell值
                detailCell.setColspan(1);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
                detailTable.addCell(detailCell);//添加cell
                detailCell.setPhrase(new Phrase(row.getTaxAmt(),contentFont));//设置cell值
                detailCell.setColspan(2);//设置列跨度
                detailCell.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
                detailTable.addCell(detailCell);//添加cell
                //加载字符串片段到文档末尾
                try {
                    document.add(detailTable);
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                    return retBo;
                }
            }
            // 成本
            PdfPTable table5 = new PdfPTable(COLUMNS);
            // Subtotal row: 17 columns cover index through unit price (1+2+8+1+1+1+1+2), so the
            // untaxed total lands under the 2-column amount heading, an empty cell under the
            // 1-column rate, and the tax total under the 2-column tax heading.
            PdfPCell cell51 = new PdfPCell(new Phrase("成本小计",contentFont));//创建cell
            cell51.setColspan(17);//设置列跨度
            cell51.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            cell51.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            table5.addCell(cell51);//添加实体cell
            cell51.setPhrase(new Phrase(head.getSumNotTaxAmt(),contentFont));//设置cell值
            cell51.setColspan(2);//设置列跨度
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
            table5.addCell(cell51);//添加cell
            cell51.setPhrase(new Phrase("",contentFont));//设置cell值
            cell51.setColspan(1);//设置列跨度
            cell51.setHorizontalAlignment(Element.ALIGN_RIGHT);//水平居右
            table5.addCell(cell51);//添加cell
            // No alignment is set for the tax total, so it keeps the right alignment from the
            // cells before it.
            cell51.setPhrase(new Phrase(head.getSumTaxAmt(),contentFont));//设置cell值
            cell51.setColspan(2);//设置列跨度
            table5.addCell(cell51);
            //加载字符串片段到文档末尾
            try {
                document.add(table5);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错。reqBO=" + reqBo);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }

            // 总计
            PdfPTable table6 = new PdfPTable(COLUMNS);
            // Total row: the same 17-column label, then head.getSum() across the remaining 5
            // columns, under amount, rate and tax together; it stays centered because the label
            // cell's alignment carries over.
            PdfPCell cell61 = new PdfPCell(new Phrase("成本合计",contentFont));//创建cell
            cell61.setColspan(17);//设置列跨度
            cell61.setHorizontalAlignment(Element.ALIGN_CENTER);//水平居中
            cell61.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
            table6.addCell(cell61);//添加实体cell
            cell61.setPhrase(new Phrase(head.getSum(),contentFont));//设置cell值
            cell61.setColspan(5);//设置列跨度
            table6.addCell(cell61);
            //加载字符串片段到文档末尾
            try {
                document.add(table6);
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错。reqBO=" + reqBo);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                return retBo;
            }


            // 终端采购数据。增加审核人、制单人
            if("4".equals(head.getSource())){
                // Nine-column signature line split 1+6+2 with a blank leading cell; no border,
                // height 30 and left alignment set on the first cell carry to all three.
                PdfPTable table7 = new PdfPTable(9);
                PdfPCell cell71 = new PdfPCell(new Phrase("",contentFont));//创建空白cell
                cell71.setColspan(1);//设置列跨度
                cell71.setBorder(0); //无边框
                cell71.setFixedHeight(30);// 行高30
                cell71.setHorizontalAlignment(Element.ALIGN_LEFT);//水平居左
                cell71.setVerticalAlignment(Element.ALIGN_MIDDLE);//垂直居中
                table7.addCell(cell71);//添加实体cell
                cell71.setPhrase(new Phrase("审核人：" ,contentFont));//设置cell值
                cell71.setColspan(6);//设置列跨度
                table7.addCell(cell71);
                cell71.setPhrase(new Phrase("制单人：" + head.getCreateUserName() ,contentFont));//设置cell值
                cell71.setColspan(2);//设置列跨度
                table7.addCell(cell71);
                try {
                    document.add(table7);
                } catch (DocumentException e) {
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错。reqBO=" + reqBo);
                    return retBo;
                }
            }

            // 5. 新增分页。完成一张完整的页
            if(busiExportListReceiptInfoRsqBO.size() == i+1){
                break;
            }
            // Starts the next receipt on a fresh page; the break above skips it after the last
            // entry, so newPage runs only between receipts, e.g. 3 receipts give 2 calls.
            document.newPage();
        }
        // 6. 完成。添加到oss
        document.close();
        // close has already written the finished PDF into baos, so the stream built from it holds
        // the complete file.
        InputStream inputStream = null;
        try {
            inputStream = FscCommonUtils.outputStreamToInputStream(baos);
            // If the helper returns null, nothing is uploaded and the response goes back without a
            // code, description or URL.
            if(inputStream != null){
                BusiGetYuanGuangAttachmentNameReqBO nameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
                // The attachment name is requested with the entry-detail bill type, applyNo as
                // bill number, the first list entry's company id and a .pdf suffix; the returned
                // name becomes the uploaded file's name.
                nameReqBO.setBillTypeCode(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE_ENTRY_DETAIL.getCode());
                nameReqBO.setBillNo(reqBo.getApplyNo());
                nameReqBO.setCompanyId(busiExportListReceiptInfoRsqBO.get(0).getCompanyId());
                nameReqBO.setSuffixName(".pdf");
                BusiGetYuanGuangAttachmentNameRspBO nameRspBO = busiGetYuanGuangAttachmentNameService.query(nameReqBO);
                // The returned URL is the only output besides code and description; any exception
                // from naming or uploading is caught below and reported as an upload failure with
                // its message.
                String ossurl=FileUploadUtil.uploadFileToOss(inputStream,nameRspBO.getAttachmentName());
                retBo.setUrl(ossurl);
                LOGGER.debug("文件上传成功，保存到路径(" + retBo.getUrl() + ")中");
                retBo.setRespCode("0000");
                retBo.setRespDesc("上传成功");
            }
        }catch(Exception e){
            LOGGER.error("上传文件到OSS失败:" + e.getMessage());
            retBo.setRespCode("18000");
            retBo.setRespDesc("上传文件到OSS失败:" + e.getMessage());
            return retBo;
        }finally{
            // The stream is closed whenever it was created; a close failure sets code 18000 even
            // after a successful upload, while the URL already set stays in the response.
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("关闭输入流出错:" + e.getMessage());
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("上传文件到OSS失败:" + e.getMessage());
                }
            }
        }
        return retBo;
    }
}
