/*
 * Renders a payment application as a PDF into the caller's byte stream. dataToPdf checks the
 * stream and the payment info, opens an A4 document and adds an optional centred title. It then
 * builds one six-column table: a vertical print-count cell first, then label/value cells for the
 * application fields, an approval header, and either one row per approval record or four blank
 * rows. After the table is added, it closes the document. getCountCell builds the count cell, and
 * getBaseFont supplies the Chinese font that every Font in the method shares.
 */
package com.zenronix.pfscext.service.conversion.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zenronix.pfscext.service.conversion.api.PaymentApplyInfoToPdfService;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfApproveInfoBO;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfInfoBO;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfReqBO;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.StringJoiner;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Slf4j
@Service
public class PaymentApplyInfoToPdfServiceImpl implements PaymentApplyInfoToPdfService {

    // 表格-列数
    private final int NUM_COLUMNS = 6;
    // 表格-列宽比例占比
    private final float[] WIDTHS = {5f, 10.57f, 10.57f, 14.28f, 10.57f, 26.28f};
    // 字号 - 标题
    private final int TITLE_FOUNT_SIZE = 12;
    // 字号 - 单元格内容
    private final int CELL_FOUNT_SIZE = 10;


    /**
     * reqBO must be non-null. A null outputStream or null payment info raises a RuntimeException,
     * and a null or empty approval list gets four blank approval rows instead.
     */
    @Override
    public void dataToPdf(PaymentApplyInfoToPdfReqBO reqBO, ByteArrayOutputStream outputStream) throws DocumentException {
        log.debug("生成付款申请导出文档的数据：{}", JSON.toJSONString(reqBO, SerializerFeature.NotWriteRootClassName));
        if (null == outputStream) {
            throw new RuntimeException("输出流为空");
        }
        PaymentApplyInfoToPdfInfoBO paymentApplyInfoBo = reqBO.getPaymentApplyInfoBo();
        List<PaymentApplyInfoToPdfApproveInfoBO> approveInfoList = reqBO.getApproveInfoList();
        // The font is loaded before the payment-info check, so a font failure surfaces first even
        // for a request that would be rejected.
        BaseFont baseFont = getBaseFont();

        if (null == paymentApplyInfoBo) {
            throw new RuntimeException("付款申请信息对象为空");
        }

        Document document = new Document(new RectangleReadOnly(PageSize.A4.getWidth(),
                PageSize.A4.getHeight()));
        // The writer is attached before open so that everything added to the document is encoded
        // into outputStream.
        PdfWriter.getInstance(document, outputStream);
        document.open();

        // 添加标题
        if (StringUtils.hasText(reqBO.getTitle())) {
            Paragraph p = new Paragraph(reqBO.getTitle(), new Font(baseFont, TITLE_FOUNT_SIZE));
            // 居中
            p.setAlignment(Element.ALIGN_CENTER);
            document.add(p);
        }

        PdfPTable table = new PdfPTable(NUM_COLUMNS);
        // 间距
        table.setSpacingBefore(16f);
        // These are relative widths and must number NUM_COLUMNS, or setWidths throws. They sum to
        // 77.27, so the first column, which holds the count cell, gets about 5/77.27 ≈ 6.5% of the
        // table width.
        table.setWidths(WIDTHS);
        // 字号 - 单元格内容
        Font font = new Font(baseFont, CELL_FOUNT_SIZE);
        // A null or empty approval list counts as four results, one per default blank row. This
        // value only feeds the count cell's row span.
        int resultNum = CollectionUtils.isEmpty(approveInfoList) ? 4 : approveInfoList.size();
        // Added before any other cell, so it sits at the top of the first column. Its row span
        // keeps that column occupied for the rows below it.
        table.addCell(getCountCell(reqBO.getPrintCount(), resultNum, font));
        // 构建单元格
        table.addCell(new CellInfo("", "申请人", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getApplicantName(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "申请部门", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getApplicantDept(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "申请单号", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getPaymentApplyNo(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "申请日期", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getApplyDate(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "收款单位", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getPayeeOrgName(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "付款内容", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getDetailedDescription(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "工程项目", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getProjectName(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "资金类型", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getFundTypeName(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "合同名称", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getContractName(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "付款方式", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getContractPaymentMethodName(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "欠票数", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getVotesOwedNum(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "欠款数", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getArrearsAmt(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "开户行", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        // The bank details are left-aligned, while every other value cell is centred.
        table.addCell(new CellInfo("", paymentApplyInfoBo.getBankAccount(), 2, Element.ALIGN_LEFT, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "账户", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getBankNo(), 2, Element.ALIGN_LEFT, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "银行联行号", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        // 1 + 4 = 5, so this label and value alone fill the five columns beside the count cell.
        table.addCell(new CellInfo("", paymentApplyInfoBo.getBankCooperativeNo(), 4, Element.ALIGN_LEFT, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "付款金额", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getPaymentAmount(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "大写金额", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getPaymentAmountInWords(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "用途", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getPurpose(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", "备注", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
        table.addCell(new CellInfo("", paymentApplyInfoBo.getRemark(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());

        // 构建审批单元格
        Font fontBold = new Font(baseFont, CELL_FOUNT_SIZE, Font.BOLD);
        // The header spans 1 + 1 + 2 + 1 = 5 columns, the same as each approval row, so every
        // approval entry lines up under its heading.
        table.addCell(new CellInfo("", "审批人", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, fontBold).getCell());
        table.addCell(new CellInfo("", "审批意见", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, fontBold).getCell());
        table.addCell(new CellInfo("", "审批日期", 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, fontBold).getCell());
        table.addCell(new CellInfo("", "批语", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, fontBold).getCell());

        // Adds one five-column row per approval entry, in list order. A null field in an entry
        // shows as a single space.
        if (!CollectionUtils.isEmpty(approveInfoList)) {
            for (PaymentApplyInfoToPdfApproveInfoBO approveInfoBO : approveInfoList) {
                table.addCell(new CellInfo("", approveInfoBO.getCheckman(), 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", approveInfoBO.getApproveresult(), 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", approveInfoBO.getDealdate(), 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", approveInfoBO.getChecknote(), 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
            }
        } else {
            // 没有审批流程或者审批流程不带任何人员，输出默认四行空审批
            for (int i = 0; i < 4; i++) {
                // "" is not null, so these cells stay empty rather than getting a space. The four
                // rows match the resultNum of 4 used for the row span.
                table.addCell(new CellInfo("", "", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", "", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", "", 2, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
                table.addCell(new CellInfo("", "", 1, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, font).getCell());
            }
        }
        table.setSpacingBefore(16f);
        // 添加表格
        document.add(table);
        // 关闭文档
        document.close();
    }


    /**
     * <p> 生成 “第[序号]次打印” 对应的竖排单元格，该单元格跨越申请单部分及审批记录的行 </p>
     * @param printCount        打印次数
     * @param resultNum         审批结果数量
     * @param font              字体
     * @return 打印次数单元格
     */
    private PdfPCell getCountCell(String printCount, int resultNum, Font font) {
        String prefix = "第";
        // A null or blank count defaults to "1".
        printCount = StringUtils.hasText(printCount) ? printCount : "1";
        String suffix = "次打印";

        // For printCount "3" the lines are "", "", "第", "", " 3", "", "次", "", "打", "", "印", "":
        // 12 lines joined by 11 newlines, giving one character per line with blank lines between.
        StringJoiner joiner = new StringJoiner("\n");
        // 前两行留空，之后每个字符后跟一个空行
        joiner.add("").add("")
                .add(prefix).add("");
        // Integer.valueOf throws NumberFormatException for non-numeric text such as "2a". A
        // two-digit count such as "12" gets no leading space.
        if (Integer.valueOf(printCount) < 10) {
            // 个位数前补空格
            joiner.add(" " + printCount + "").add("");
        } else {
            joiner.add(printCount + "").add("");
        }
        for (char c : suffix.toCharArray()) {
            joiner.add(c + "").add("");  // 剩余行
        }

        PdfPCell countCell = new PdfPCell(new Phrase(joiner.toString(), font));
        countCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        countCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        countCell.setColspan(1);
        // 跨越申请单部分及审批记录的行
        countCell.setRowspan(11 + resultNum);
        // 禁用单元格左、上、下边框
        countCell.disableBorderSide(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
        // Same value as the CellInfo default height.
        countCell.setMinimumHeight(23);

        return countCell;
    }


    /**
     * 获取字体对象
     * @return 宋体中文字体
     */
    private BaseFont getBaseFont() {
        // Every Font in dataToPdf is built from this one BaseFont.
        try {
            // 加载字体对象
            return BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
        } catch (Exception e) {
            e.printStackTrace();
            // The thrown exception carries only the message; the original cause appears only in
            // the stack trace printed above.
            throw new RuntimeException("获取字体对象异常");
        }
    }

}
