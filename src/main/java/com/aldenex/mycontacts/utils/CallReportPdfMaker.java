/*
 * Builds an A4 PDF log of many calls, one row per call with that call's name and number, then
 * either shares the file or prints it. createFile stores the date label, call list, call type and
 * listener in fields, signals onStart and runs makePDF. makePDF writes a title and date row, then
 * the call table, into a timestamped file in the call backup folder and fires onComplete after
 * closing it. The public isShare field then picks shareFile or printPDF. ParagraphBorder frames
 * each page as it ends, using the static offset.
 */
package com.aldenex.mycontacts.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.aldenex.mycontacts.adapters.PDFDocumentAdapter;
import com.aldenex.mycontacts.interfaces.PdfMakerListener;
import com.aldenex.mycontacts.model.RecentCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CallReportPdfMaker {
    Context mContext;
    /**
     * Margin in points shared by the document margins and the ParagraphBorder frame; it is static
     * and public, so a change affects every instance.
     */
    public static float offset = 30;
    PdfMakerListener pdfMakerListener;
    /**
     * Chooses sharing when true and printing when false; callers set it directly before
     * createFile, which leaves it unchanged.
     */
    public boolean isShare=false;
    String durationDate="";
    ArrayList<RecentCall> saleItems = new ArrayList<>();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    float totalAmount = 0;
    File file;
    String callType;
    public CallReportPdfMaker(Context context) {
        mContext = context;
    }
    /**
     * Capitalises the first character of every whitespace-separated word, so "incoming calls"
     * becomes "Incoming Calls". Each word needs at least one character for substring(0, 1).
     */
    public static String capitalizeWord(String str) {
        String words[] = str.split("\\s");
        String capitalizeWord = "";
        for (String w : words) {
            String first = w.substring(0, 1);
            String afterfirst = w.substring(1);
            capitalizeWord +=
                    first.toUpperCase() + afterfirst + " ";
        }
        return capitalizeWord.trim();
    }

    /**
     * Calls onStart before writing and onError after a caught IOException or DocumentException,
     * also logging it. Other exceptions are not caught and reach the caller.
     */
    public void createFile(String durationDate, ArrayList<RecentCall> saleItems, String callType,PdfMakerListener pdfMakerListener) {
        this.saleItems = saleItems;
        this.durationDate = durationDate;
        this.isShare = isShare;
        this.callType = callType;
        this.pdfMakerListener = pdfMakerListener;
        try {
            pdfMakerListener.onStart();
            makePDF();
        } catch (IOException | DocumentException e) {
            Log.e("TAG", "createFile: "+e );
            e.printStackTrace();
            pdfMakerListener.onError();
        }
    }

    /**
     * Runs synchronously on the calling thread, from creating the folder through to starting the
     * share or print step.
     */
    public void makePDF() throws IOException, DocumentException {
        // init params
        Document document = new Document(PageSize.A4, offset, offset, offset, offset);
        // Creates the backup folder and any missing parents. If that fails, the FileOutputStream
        // below throws FileNotFoundException, which createFile turns into onError.
        File myDirectory=new File(DriveUtils.STORAGE_FOLDER_CAll_BACKUP);
        if(!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        String filename = "call_log_report"+ System.currentTimeMillis() +".pdf";
        // The path is folder + separator + name, and the millisecond timestamp keeps the name
        // distinct unless two reports start in the same millisecond.
        file = new File(DriveUtils.STORAGE_FOLDER_CAll_BACKUP+File.separator+filename);
        if (file.exists())
            file.delete();
        // init writer
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // Registered before any content is added, so every page is framed when it ends.
        writer.setPageEvent(new ParagraphBorder());
        document.bottom(document.bottomMargin());
        document.left(document.leftMargin());
        document.right(document.rightMargin());
        document.top(document.topMargin());
        addTitlePage(document);
        addProductTable(document);
        // close() completes the file, which the share and print steps then read from disk.
        document.close();
        // Completion is reported before sharing or printing, so a later print failure, which is
        // only logged, does not change it.
        pdfMakerListener.onComplete();
        if (isShare)
            shareFile();
        else
            printPDF();
    }

    /**
     * The header and body are separate tables so line separators can frame the header.
     */
    private void addProductTable(Document document) throws DocumentException {
        //table headerRow
        Font TitleFont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);
        Font ContentFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
        LineSeparator lineSeparator = new LineSeparator(0.5f, 100, null, Element.ALIGN_CENTER, 1.0f);
        DecimalFormat format = new DecimalFormat("#,##,###.00");
        // Relative widths 10:40:40:40:25:25 add up to 180. The number column gets about 5.6%, each
        // 40-wide column about 22.2%, and each 25-wide column about 13.9% of the width.
        PdfPTable table = new PdfPTable(new float[]{10, 40, 40, 40, 25, 25});
        table.setWidthPercentage(100);
        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        table.addCell(getProductCell1("NO", TitleFont, Element.ALIGN_CENTER));
        table.addCell(getProductCell1("Date Time", TitleFont, Element.ALIGN_LEFT));
        table.addCell(getProductCell1("Name", TitleFont, Element.ALIGN_LEFT));
        table.addCell(getProductCell1("Mobile No.", TitleFont, Element.ALIGN_LEFT));
        table.addCell(getProductCell1("Call Type", TitleFont, Element.ALIGN_LEFT));
        table.addCell(getProductCell1("Duration", TitleFont, Element.ALIGN_RIGHT));
        document.add(lineSeparator);
        document.add(table);
        document.add(lineSeparator);
        // table body
        PdfPTable table1 = new PdfPTable(new float[]{10, 40, 40, 40, 25, 25});
        table1.setWidthPercentage(100);
        // One row per call, numbered from 1; an empty list gives a header with no rows.
        for (int i = 0; i < saleItems.size(); i++) {
            RecentCall AccountModel = saleItems.get(i);
            table1.addCell(getProductCell2(String.valueOf(i + 1), ContentFont, Element.ALIGN_CENTER));
            table1.addCell(getProductCell2(dateFormat.format(AccountModel.getStartTS()), ContentFont, Element.ALIGN_LEFT));
            // Name and number come from each call, so one report can mix contacts.
            table1.addCell(getProductCell2(AccountModel.getName(), ContentFont, Element.ALIGN_LEFT));
            table1.addCell(getProductCell2(AccountModel.getPhoneNumber(), ContentFont, Element.ALIGN_LEFT));
            // The same label fills every row, taken from the createFile argument with "calls"
            // removed and trimmed, so "Missed calls" becomes "Missed".
            table1.addCell(getProductCell2(callType.replace("calls","").trim(), ContentFont, Element.ALIGN_LEFT));
            table1.addCell(getProductCell2(DateUtil.getFormattedDuration(AccountModel.getDuration(), false), ContentFont, Element.ALIGN_RIGHT));
        }
        document.add(table1);
    }


    /**
     * Header cell: borderless and at least 20 points tall, with its text vertically centred.
     */
    public PdfPCell getProductCell1(String text, Font TitleFont, int alignLeft) {
        PdfPCell cell = new PdfPCell(new Phrase(text, TitleFont));
        cell.setPaddingLeft(3f);
        cell.setHorizontalAlignment(alignLeft);
        cell.setMinimumHeight(20);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Body cell with only a bottom border, underlining each row; its height follows the text.
     */
    public PdfPCell getProductCell2(String text, Font TitleFont, int alignLeft) {
        PdfPCell cell = new PdfPCell(new Phrase(text, TitleFont));
        cell.setPaddingLeft(3f);
        cell.setHorizontalAlignment(alignLeft);
        cell.setBorder(Rectangle.BOTTOM);
        return cell;
    }


    /**
     * Writes a centred 30-point title, an empty paragraph in the same font, and a full-width row
     * with the date label. It reads nothing from the call list, so an empty list still gets a
     * title.
     */
    private void addTitlePage(Document document) throws DocumentException {
        Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font smallfont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
        Font subfont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD, BaseColor.BLACK);
        // Lets write a big header
        String fromName = "CallLog Report";
        Paragraph preface = new Paragraph(fromName, catFont);
        preface.setAlignment(Element.ALIGN_CENTER);
        document.add(preface);
        document.add(new Paragraph("", catFont));
        
        String date = "Date :" + this.durationDate;

        // single-cell row holding the date
        PdfPTable table1 = new PdfPTable(1);
        table1.setWidthPercentage(100);
        PdfPCell cell = getCell1(date, Element.ALIGN_LEFT, 9);
        cell.setPaddingLeft(7f);
        table1.addCell(cell);
        // 7 points of space separate the date row from the separator above the table.
        table1.setSpacingAfter(7f);
        document.add(table1);


    }

    /**
     * Bold black Helvetica cell in the given size, with zero padding and no border; callers add
     * their own padding.
     */
    public PdfPCell getCell1(String text, int alignCenter, int size) {
        Font TableFont = new Font(Font.FontFamily.HELVETICA, size, Font.BOLD, BaseColor.BLACK);
        PdfPCell cell = new PdfPCell(new Phrase(text, TableFont));
        cell.setPadding(0f);
        cell.setHorizontalAlignment(alignCenter);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }


    /**
     * Shares through a FileProvider content URI whose authority is the package name plus
     * ".provider". A declared provider must match it and its paths must cover the backup folder,
     * or getUriForFile throws IllegalArgumentException.
     */
    private void shareFile() {
        if (file.exists()) {
            Intent share = new Intent(Intent.ACTION_SEND);
            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
                share.setType("application/pdf");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, "Your call log Report");
                mContext.startActivity(Intent.createChooser(share, "Share call log Report"));
            }
        }
    }

    /**
     * Sends the file to the print service as an A4 job named "Document". Exceptions are logged and
     * swallowed, so the listener is never told of a print failure.
     */
    private void printPDF() {
        PrintManager printManager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);
        try {
            if (file.exists()) {
                PDFDocumentAdapter printDocumentAdapter = new PDFDocumentAdapter(mContext, file.getAbsolutePath());
                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                printManager.print("Document", printDocumentAdapter, builder.build());

            }
        } catch (Exception e) {
            Log.e("Jaga", "" + e.getMessage());
        }
    }

    static class ParagraphBorder extends PdfPageEventHelper {

        public float startPosition;
        public boolean active = false;

        public void setActive(boolean paramBoolean) {
            this.active = paramBoolean;
        }

        /**
         * Stores the content-area top at each new page, and the paragraph start in onParagraph
         * below; drawing does not use either value.
         */
        public void onStartPage(PdfWriter paramPdfWriter,
                                Document paramDocument) {
            this.startPosition = paramDocument.top();
        }

        public void onParagraph(PdfWriter paramPdfWriter,
                                Document paramDocument, float paramFloat) {
            this.startPosition = paramFloat;
        }

        public void onParagraphEnd(PdfWriter paramPdfWriter,
                                   Document paramDocument, float paramFloat) {
        }

        public void onEndPage(PdfWriter paramPdfWriter, Document paramDocument) {


            PdfContentByte localPdfContentByte = paramPdfWriter
                    .getDirectContent();
            Rectangle localRectangle = paramDocument.getPageSize();
            float f1 = offset;
            float f2 = offset;
            // On A4, 595 x 842 points, with offset 30 the inner frame starts at (30, 30) and
            // measures 535 x 782, the same area as the margins.
            float f3 = paramDocument.getPageSize().getWidth() - offset * 2;
            float f4 = paramDocument.getPageSize().getHeight() - offset * 2;

            localPdfContentByte.rectangle(f1, f2, f3, f4);

            // Styles the rectangle from getPageSize as a 1-point black box and draws it along the
            // page edge.
            localRectangle.setBorder(Rectangle.BOX);
            localRectangle.setBorderWidth(1.0F);
            localRectangle.setBorderColor(BaseColor.BLACK);
            localRectangle.setUseVariableBorders(false);
            localPdfContentByte.rectangle(localRectangle);

        }

    }
}
