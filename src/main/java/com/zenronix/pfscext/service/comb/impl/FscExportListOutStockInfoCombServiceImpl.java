/*
 * Builds one landscape A4 PDF that prints every outbound stock slip under an outbound summary
 * number, uploads it to OSS and returns the file's URL. exportData first fetches the list of slips
 * for reqBo.totalNo. It then fetches each slip's head and detail rows and draws them into a single
 * iText Document backed by an in-memory stream, with each slip starting on a new page. After the
 * document is closed, its bytes become an input stream and the attachment-name service supplies a
 * file name, using the first slip's company. FileUploadUtil then uploads the file; failures set
 * respCode 18000 with a description, and success sets 0000 and the URL.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiExportListOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiExportOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.api.comb.FscExportListOutStockInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;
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

/**
 * @Description 出库汇总单查询出库汇总单详情页打印时导出同一个出库汇总单下多个出库单PDF Service实现
 */

@Service
public class FscExportListOutStockInfoCombServiceImpl implements FscExportListOutStockInfoCombService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
    * 基础文件上传路径
    */
   private static final String BASE_UPLOAD_PATH = "fsc";

    /**
     * Fetches one outbound slip's head and detail rows; it is called once for each entry of the
     * summary list.
     */
    @Autowired
    private BusiExportOutstockInfoService busiExportOutstockInfoService;

    /**
     * Returns the slips that belong to a summary number; each entry feeds a per-slip request, and
     * the first entry also supplies the company id for the file name.
     */
    @Autowired
    private BusiExportListOutstockInfoService busiExportListOutstockInfoService;

    /**
     * Supplies the file name for the uploaded PDF from bill type, bill number, company id and
     * suffix.
     */
    @Autowired
    private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;

    @Autowired
    private FscProperties fscProperties;
    @Resource
    FileClient fileClient;

    /**
     * Returns code 0000 with the OSS URL, or code 18000 with a description in these cases: the
     * summary number is empty, no slips are found, font or writer setup fails, a slip lookup
     * fails, a table cannot be added, or the upload fails. Request properties are copied by
     * matching name into the list request, so only fields whose names and types match reach the
     * list service.
     */
    @Override
    public FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo) {
        LOGGER.info("进入出库单查询出库单详情页打印/导出出库单 comb服务:" + reqBo);
        FscExportOutStockInfoCombRspBo retBo = new FscExportOutStockInfoCombRspBo();
        //入参对象属性' totalNo'不能为空
        if(StringUtils.isEmpty(reqBo.getTotalNo())){
            LOGGER.error("入参对象属性'totalNo'不能为空");
            retBo.setRespCode("18000");
            retBo.setRespDesc("入参对象属性'totalNo'不能为空");
            return retBo;
        }

        BusiExportListOutstockInfoReqBO busiExportListOutstockInfoReqBO= new BusiExportListOutstockInfoReqBO();
        BeanUtils.copyProperties(reqBo,busiExportListOutstockInfoReqBO);
        List<BusiExportListOutstockInfoRsqBO> busiExportListOutstockInfoRsqBO = busiExportListOutstockInfoService.exportListOutstockInfo(busiExportListOutstockInfoReqBO);
        // A null or empty list stops the export before any PDF resources are created, which also
        // guarantees the later get(0) has an entry.
        if(CollectionUtils.isEmpty(busiExportListOutstockInfoRsqBO)){
            LOGGER.error("查询数据失败");
            retBo.setRespCode("18000");
            retBo.setRespDesc("查询数据失败");
            return retBo;
        }

        BaseFont baseFont = null;
        try {
            //定义字体为宋体
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        } catch (Exception e) {
            LOGGER.error("定义字体出错：" + e);
            retBo.setRespCode("18000");
            retBo.setRespDesc("定义字体出错：" + e);
            return retBo;
        }

        // Only the sheet title uses this 14 pt bold face; body text uses the per-slip font chosen
        // inside the loop.
        Font titleFont=new Font(baseFont, 14, Font.BOLD);
        //设置A4纸格式
        int COLUMNS = 22;// 数据列数
        //设置左边距 右边距 上边距 下边距
        Document document = new Document(PageSize.A4.rotate(), -60, -60, 15, 40);

        //创建ByteArrayOutputStream对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //得到写PDF文档的对象
        PdfWriter writer = null;
        try {
            // The writer must be attached before document.open(); everything added later is
            // written into baos, which is read only after close().
            writer = PdfWriter.getInstance(document, baos);
        } catch (Exception e) {
            LOGGER.error("把pdf写到输出流出错 ："+e);
            retBo.setRespCode("18000");
            retBo.setRespDesc("把pdf写到输出流出错 ："+e);
            return retBo;
        }
        // 设定页脚
        FscCommonUtils.setFooter(writer, baseFont, 10, PageSize.A4);
        //打开文档
        document.open();

        // Each iteration renders one slip in order: company name, title, date, number line,
        // supplier and buyer lines, column header, detail rows, subtotal and total lines, then a
        // signature line for source 4.
        for(int i = 0;i < busiExportListOutstockInfoRsqBO.size(); i++) {
            BusiExportOutstockInfoReqBO busiExportOutstockInfoReqBO=new BusiExportOutstockInfoReqBO();
            // Fields are copied by matching property name from the list entry into the per-slip
            // request.
            BeanUtils.copyProperties(busiExportListOutstockInfoRsqBO.get(i),busiExportOutstockInfoReqBO);
            BusiExportOutstockInfoRspBO rspBO = null;
            try {
                rspBO = busiExportOutstockInfoService.exportOutstockInfo(busiExportOutstockInfoReqBO);
                // A missing response or any code other than 0000 ends the whole export, and
                // nothing is uploaded for the slips already drawn.
                if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
                    LOGGER.error(rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
                    retBo.setRespCode("18000");
                    retBo.setRespDesc(rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
                    return retBo;
                }
            }catch(Exception e){
                // When the service call itself throws, rspBO is still null, so the fixed message
                // is used.
                LOGGER.error(rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
                retBo.setRespCode("18000");
                retBo.setRespDesc(rspBO == null ? "查询出库数据失败," : rspBO.getRespDesc());
                return retBo;
            }
            BusiExportHeadOutstockInfoRspBO head = rspBO.getHead();
            List<BusiExportRowOutstockInfoRspBO> rows = rspBO.getRows();

            Font font;
            // Slips whose head source is "4" get 10 pt body text and the signature line at the
            // bottom; all other slips get 8 pt.
            if(head.getSource().equals("4")){
                font=new Font(baseFont, 10, Font.NORMAL);
            }else{
                font=new Font(baseFont, 8, Font.NORMAL);
            }
            //制作表格
            PdfPTable table = new PdfPTable(1);
            // A single-column borderless table serves as a centered heading line; the company
            // name, the title and the date each use one such table.
            PdfPCell cell = new PdfPCell(new Phrase(head.getCompanyName(), font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setBorder(0);//设置单元格无框线
            cell.setFixedHeight(30);//单元格高度
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table.addCell(cell);
            try {
                document.add(table);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作表格
            PdfPTable table0 = new PdfPTable(1);
            cell = new PdfPCell(new Phrase("物资销售出库单", titleFont));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setBorder(0);//设置单元格无框线
            cell.setFixedHeight(30);//单元格高度
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table0.addCell(cell);
            try {
                document.add(table0);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作表格
            PdfPTable table0_1 = new PdfPTable(1);
            cell = new PdfPCell(new Phrase(head.getOutstockDate(), font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setBorder(0);//设置单元格无框线
            cell.setFixedHeight(20);//单元格高度
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table0_1.addCell(cell);
            try {
                document.add(table0_1);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作表格
            PdfPTable table1=new PdfPTable(6);
            // Colspan 0 is replaced before the cell is ever added; the right alignment and missing
            // border set here carry over to all three cells of this line.
            cell=new PdfPCell();
            cell.setColspan(0);//列合并
            cell.setBorder(0);//设置单元格无框线
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直对齐
            // The phrase and colspan are then changed on the same object for the three labelled
            // cells, each spanning 2 of the 6 columns.
            cell.setPhrase(new Phrase("出库单号：" + head.getOutstockNo(), font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            table1.addCell(cell);
            cell.setPhrase(new Phrase("出库汇总单号：" + reqBo.getTotalNo(), font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            table1.addCell(cell);
            cell.setPhrase(new Phrase("金额单位：元", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            table1.addCell(cell);

            try {
                document.add(table1);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }


            //制作表格
            PdfPTable table2=new PdfPTable(COLUMNS);
            // The supplier line splits the 22 columns as 1 + 12 + 1 + 8. The same cell object is
            // reused, so its centered alignment carries over to the value cells.
            cell=new PdfPCell(new Phrase("厂商名称", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table2.addCell(cell);
            cell.setPhrase(new Phrase(head.getSupplierName(), font));// 单元格内容及格式
            cell.setColspan(12);//列合并
            table2.addCell(cell);
            cell.setPhrase(new Phrase("合同号", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            table2.addCell(cell);
            cell.setPhrase(new Phrase(head.getContractNumber(), font));// 单元格内容及格式
            cell.setColspan(8);//列合并
            table2.addCell(cell);

            try {
                document.add(table2);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作表格
            PdfPTable table3=new PdfPTable(COLUMNS);
            // The buyer line repeats the 1 + 12 + 1 + 8 split, and its contract-number value cell
            // is left empty.
            cell=new PdfPCell(new Phrase("需用单位", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table3.addCell(cell);
            cell.setPhrase(new Phrase(head.getPurchaseName(), font));// 单元格内容及格式
            cell.setColspan(12);//列合并
            table3.addCell(cell);
            cell.setPhrase(new Phrase("合同号", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            table3.addCell(cell);
            cell.setPhrase(new Phrase("", font));// 单元格内容及格式
            cell.setColspan(8);//列合并
            table3.addCell(cell);

            try {
                document.add(table3);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作表格
            PdfPTable headTable=new PdfPTable(22);
            // Header spans 1, 8, 2, 1, 1, 2, 2, 2, 1 and 2 add up to 22. Each detail row below
            // uses the same spans so that its values sit under their headings.
            cell=new PdfPCell(new Phrase("序号", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("物资名称", font));// 单元格内容及格式
            cell.setColspan(8);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("规格型号 ", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("单位", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("数量", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("成本", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("单价", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("货款", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("税率", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            headTable.addCell(cell);
            cell.setPhrase(new Phrase("税金", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            headTable.addCell(cell);

            try {
                document.add(headTable);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作数据表格
            for (BusiExportRowOutstockInfoRspBO row : rows) {
                // Each detail row is its own 22-column table added straight to the document; an
                // empty rows list draws no detail lines, yet the header and totals still follow.
                PdfPTable detailTable=new PdfPTable(COLUMNS);
                // Concatenating with "" turns the sequence into text; a null value would print as
                // the word null.
                cell=new PdfPCell(new Phrase(row.getSeq() + "", font));// 单元格内容及格式
                cell.setColspan(1);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getSkuName(), font));// 单元格内容及格式
                cell.setColspan(8);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getSpecModel(), font));// 单元格内容及格式
                cell.setColspan(2);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getUnitName(), font));// 单元格内容及格式
                cell.setColspan(1);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getQuantity(), font));// 单元格内容及格式
                cell.setColspan(1);//列合并
                // Quantity and the money columns after it are right-aligned, while the text
                // columns before them stay centered.
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getAmt(), font));// 单元格内容及格式
                cell.setColspan(2);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getSaleUnitPrice(), font));// 单元格内容及格式
                cell.setColspan(2);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getUntaxAmt(), font));// 单元格内容及格式
                cell.setColspan(2);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getTaxRate() + "", font));// 单元格内容及格式
                cell.setColspan(1);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
                detailTable.addCell(cell);
                cell.setPhrase(new Phrase(row.getTaxAmt() + "", font));// 单元格内容及格式
                cell.setColspan(2);//列合并
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
                detailTable.addCell(cell);

                try {
                    document.add(detailTable);//将表格输出文档
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }
            }


            //制作表格
            PdfPTable table5=new PdfPTable(22);
            // The label spans 13 columns, the width of sequence, name, spec, unit and quantity (1
            // + 8 + 2 + 1 + 1). The next five cells therefore fall under cost, unit price, goods
            // amount, tax rate and tax, holding: cost subtotal, blank, untaxed subtotal, blank,
            // tax subtotal.
            cell=new PdfPCell(new Phrase("成本小计", font));// 单元格内容及格式
            cell.setColspan(13);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table5.addCell(cell);
            cell.setPhrase(new Phrase(head.getSumCost() + "", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            table5.addCell(cell);
            cell.setPhrase(new Phrase("", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            table5.addCell(cell);
            cell.setPhrase(new Phrase(head.getSumUntaxAmt() + "", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            table5.addCell(cell);
            cell.setPhrase(new Phrase("", font));// 单元格内容及格式
            cell.setColspan(1);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            table5.addCell(cell);
            // Alignment is not reset, so this last cell stays right-aligned like the cell before
            // it.
            cell.setPhrase(new Phrase(head.getSumTaxAmt() + "", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            table5.addCell(cell);

            try {
                document.add(table5);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            //制作表格
            PdfPTable table6=new PdfPTable(22);
            // Spans 13 + 2 + 2 + 5 = 22. The cost total sits under the cost column and the
            // invoice-total label under unit price; the invoice value spans goods amount, tax rate
            // and tax.
            cell=new PdfPCell(new Phrase("成本合计", font));// 单元格内容及格式
            cell.setColspan(13);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);//设置垂直居中
            table6.addCell(cell);
            cell.setPhrase(new Phrase(head.getSum(), font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            table6.addCell(cell);
            cell.setPhrase(new Phrase("发票合计", font));// 单元格内容及格式
            cell.setColspan(2);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);// 设置水平居右
            table6.addCell(cell);
            cell.setPhrase(new Phrase(head.getSumAmt(), font));// 单元格内容及格式
            cell.setColspan(5);//列合并
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);// 设置水平居中
            table6.addCell(cell);
            try {
                document.add(table6);//将表格输出文档
            } catch (DocumentException e) {
                LOGGER.error("pdf追加table出错:" + e);
                retBo.setRespCode("18000");
                retBo.setRespDesc("pdf追加table出错:" + e);
                return retBo;
            }

            if (head.getSource().equals("4")) {
                // The signature line uses its own 20-column grid, 1 + 8 + 7 + 4, so it does not
                // follow the 22-column layout above. The empty first cell indents the labels, and
                // the borderless 30-high setting carries over to all four cells.
                PdfPTable table7 = new PdfPTable(20);
                cell = new PdfPCell(new Phrase("", font));// 单元格内容及格式
                cell.setColspan(1);//列合并
                cell.setBorder(0);//设置单元格无框线
                cell.setFixedHeight(30);//单元格高度
                table7.addCell(cell);
                cell.setPhrase(new Phrase("部门主管：", font));// 单元格内容及格式
                cell.setColspan(8);//列合并
                table7.addCell(cell);
                cell.setPhrase(new Phrase("出库：" + head.getOutstockUserName(), font));// 单元格内容及格式
                cell.setColspan(7);//列合并
                table7.addCell(cell);
                cell.setPhrase(new Phrase("制单：" + head.getUserName(), font));// 单元格内容及格式
                cell.setColspan(4);//列合并
                table7.addCell(cell);

                try {
                    document.add(table7);//将表格输出文档
                } catch (DocumentException e) {
                    LOGGER.error("pdf追加table出错:" + e);
                    retBo.setRespCode("18000");
                    retBo.setRespDesc("pdf追加table出错:" + e);
                    return retBo;
                }
            }

            //换页
            if (!(busiExportListOutstockInfoRsqBO.size() == i + 1)) {
                document.newPage();
            }
        }
        // Closing finishes writing the PDF into baos; the bytes form a complete file only after
        // this call.
        document.close();

        InputStream inputStream = null;
        try {
            // If the conversion yields null, the upload block is skipped and retBo is returned
            // without any code set by this method.
            inputStream = FscCommonUtils.outputStreamToInputStream(baos);
            //上传附件到OSS
            if (inputStream != null) {
                //获取附件名称
                BusiGetYuanGuangAttachmentNameReqBO nameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
                nameReqBO.setBillTypeCode( YuanGuangBillType.OUTSTOCK_TOTAL_OUTBOUND_DETAIL.getCode());//物资销售出库汇总单总出库明细列表
                nameReqBO.setBillNo(reqBo.getTotalNo());
                // The company id comes from the first slip only; the list is non-empty here
                // because of the earlier check.
                nameReqBO.setCompanyId(busiExportListOutstockInfoRsqBO.get(0).getCompanyId());
                nameReqBO.setSuffixName(".pdf");
                BusiGetYuanGuangAttachmentNameRspBO nameRspBO = busiGetYuanGuangAttachmentNameService.query(nameReqBO);
                // The name service's response is used directly as the object name, and the URL
                // returned by the upload becomes the result.
                String ossurl = FileUploadUtil.uploadFileToOss(inputStream, nameRspBO.getAttachmentName());
                retBo.setUrl(ossurl);
                LOGGER.debug("文件上传成功，保存到路径(" + retBo.getUrl() + ")中");
                retBo.setRespCode("0000");
                retBo.setRespDesc("上传成功");
            }
        } catch (Exception e) {
            // Any failure in naming or uploading lands here. Unlike the earlier errors, it does
            // not return at once; it falls through to the finally block and the final return.
            LOGGER.error("上传文件到OSS失败:" + e.getMessage());
            retBo.setRespCode("18000");
            retBo.setRespDesc("上传文件到OSS失败:" + e.getMessage());
        }finally {
            // A close failure sets 18000 even after a successful upload, and the description
            // becomes the upload-failure text plus the close message.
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
