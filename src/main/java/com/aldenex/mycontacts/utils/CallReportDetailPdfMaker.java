/*
 * Builds an A4 PDF call report for one contact, then either opens a share chooser for it or sends
 * it to the print service. createFile stores the date label, call list, call type and listener in
 * fields, signals onStart and runs makepdf. makepdf writes the title block and then the call table
 * into a new timestamped file, closes it and fires onComplete. The public isShare field then picks
 * sharing or printing. ParagraphBorder is registered as a page event so each finished page gets a
 * frame at the static offset margin, and every createFile call overwrites the shared fields.
 */
package com.aldenex.mycontacts.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CallReportDetailPdfMaker {
    Context mContext;
    /**
     * Margin in points, used both for the document margins and for the frame drawn by
     * ParagraphBorder; it is static and public, so a change affects every instance and both
     * drawings.
     */
    public static float offset = 30;
    PdfMakerListener pdfMakerListener;
    /**
     * Picks the step after the file is written: true opens a share chooser, false starts a print
     * job. Callers set this field directly before createFile, which leaves its value as it is.
     */
    public boolean isShare=false;
    String durationDate="";
    ArrayList<RecentCall> saleItems = new ArrayList<>();
    /**
     * Pattern for the Date Time column, built with the device default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    float totalAmount = 0;
    File file;
    String callType;
    public CallReportDetailPdfMaker(Context context) {
        mContext = context;
    }
    /**
     * Upper-cases the first character of each whitespace-separated word and rejoins the words with
     * single spaces, so "missed calls" becomes "Missed Calls". Every word needs at least one
     * character for substring(0, 1) to succeed.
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
     * Calls onStart before any file work, so the listener sees start followed by complete or
     * error. Only IOException and DocumentException become onError. Other exceptions reach the
     * caller, such as the one an empty call list raises in addTitlePage.
     */
    public void createFile(String durationDate, ArrayList<RecentCall> saleItems, String callType, PdfMakerListener pdfMakerListener) {
        this.saleItems = saleItems;
        this.durationDate = durationDate;
        this.isShare = isShare;
        this.callType = callType;
        this.pdfMakerListener = pdfMakerListener;
        try {
            pdfMakerListener.onStart();
            makepdf();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            pdfMakerListener.onError();
        }
    }

    /**
     * Runs synchronously on the calling thread, from creating the folder through to starting the
     * share or print step.
     */
    public void makepdf() throws IOException, DocumentException {
        // init params
        Document document = new Document(PageSize.A4, offset, offset, offset, offset);
        // Creates the storage folder and any missing parents on first use. If that fails, the
        // FileOutputStream below throws FileNotFoundException, which createFile reports through
        // onError.
        File myDirectory=new File(DriveUtils.STORAGE_FOLDER_PATH);
        if(!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        // The millisecond timestamp keeps each file name distinct, so the delete below only
        // matters when two reports start in the same millisecond.
        String filename = "call_log_report_detail"+ System.currentTimeMillis() +".pdf";
        file = new File(myDirectory, filename);
        if (file.exists())
            file.delete();
        // init writer
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // Registered before any content is added, so every page gets its frame when that page
        // ends.
        writer.setPageEvent(new ParagraphBorder());
        document.bottom(document.bottomMargin());
        document.left(document.leftMargin());
        document.right(document.rightMargin());
        document.top(document.topMargin());
        // The title block must be added first so it sits at the top of page one, above the call
        // table.
        addTitlePage(document);
        addProductTable(document);
        // close() finishes the PDF and its stream; sharing or printing needs the complete file on
        // disk.
        document.close();
        // onComplete fires before sharing or printing, so the listener hears completion even when
        // printing later fails and is only logged.
        pdfMakerListener.onComplete();
        if (isShare)
            ShareFile();
        else
            printPDF();
    }

    /**
     * Builds the header and the body as two separate tables so line separators can frame the
     * header. The relative widths 10:40:25:25 add up to 100, giving columns of 10%, 40%, 25% and
     * 25% of the full width.
     */
    private void addProductTable(Document document) throws DocumentException {
        //table headerRow
        Font TitleFont = new Font(Font.FontFamily.HELVETICA, 10, Font.BOLD);
        Font ContentFont = new Font(Font.FontFamily.HELVETICA, 10, Font.NORMAL);
        LineSeparator lineSeparator = new LineSeparator(0.5f, 100, null, Element.ALIGN_CENTER, 1.0f);
        DecimalFormat format = new DecimalFormat("#,##,###.00");
        PdfPTable table = new PdfPTable(new float[]{10, 40, 25, 25});
        table.setWidthPercentage(100);
        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        table.addCell(getProductCell1("NO", TitleFont, Element.ALIGN_CENTER));
        table.addCell(getProductCell1("Date Time", TitleFont, Element.ALIGN_LEFT));
        table.addCell(getProductCell1("Call Type", TitleFont, Element.ALIGN_LEFT));
        table.addCell(getProductCell1("Duration", TitleFont, Element.ALIGN_RIGHT));
        // One separator above and one below the header table give a ruled header band; body rows
        // draw their own bottom rules.
        document.add(lineSeparator);
        document.add(table);
        document.add(lineSeparator);
        // table body
        PdfPTable table1 = new PdfPTable(new float[]{10, 40, 25, 25});
        table1.setWidthPercentage(100);
        // Adds one row per call, numbered from 1. An empty list leaves only the header, but
        // addTitlePage has already failed on it by then.
        for (int i = 0; i < saleItems.size(); i++) {
            RecentCall AccountModel = saleItems.get(i);
            table1.addCell(getProductCell2(String.valueOf(i + 1), ContentFont, Element.ALIGN_CENTER));
            table1.addCell(getProductCell2(dateFormat.format(AccountModel.getStartTS()), ContentFont, Element.ALIGN_LEFT));
            // Every row gets the same label, taken from the createFile argument with "calls"
            // removed and trimmed, so "Outgoing calls" becomes "Outgoing".
            table1.addCell(getProductCell2(callType.replace("calls","").trim(), ContentFont, Element.ALIGN_LEFT));
            table1.addCell(getProductCell2(DateUtil.getFormattedDuration(AccountModel.getDuration(), false), ContentFont, Element.ALIGN_RIGHT));
        }
        document.add(table1);
    }

    /**
     * Parses the input with the shared pattern; on ParseException it prints the trace and returns
     * the input unchanged.
     */
    private String getDateTime1(String date_time) {
        SimpleDateFormat srcDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date srcDate;
        try {
            srcDate = dateFormat.parse(date_time);
            return srcDateFormat.format(date_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date_time;
    }

    /**
     * Header cell: borderless and at least 20 points tall, with its text vertically centred so the
     * labels line up in one band.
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
     * Body cell with only a bottom border, so each row is underlined and there are no vertical
     * rules; its height follows the text.
     */
    public PdfPCell getProductCell2(String text, Font TitleFont, int alignLeft) {
        PdfPCell cell = new PdfPCell(new Phrase(text, TitleFont));
        cell.setPaddingLeft(3f);
        cell.setHorizontalAlignment(alignLeft);
        cell.setBorder(Rectangle.BOTTOM);
        return cell;
    }


    /**
     * Body cell that also has a 20-point minimum height.
     */
    public PdfPCell getProductCell3(String text, Font TitleFont, int alignLeft) {
        PdfPCell cell = new PdfPCell(new Phrase(text, TitleFont));
        cell.setPaddingLeft(3f);
        cell.setMinimumHeight(20);
        cell.setHorizontalAlignment(alignLeft);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.BOTTOM);
        return cell;
    }


    /**
     * Writes a centred 30-point title, then a three-column borderless row with the date on the
     * left, the name in the centre and the number on the right. Name and number come from the
     * first call only, so the list must hold at least one entry.
     */
    private void addTitlePage(Document document) throws DocumentException {
        Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font smallfont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL, BaseColor.BLACK);
        Font subfont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD, BaseColor.BLACK);
        // Lets write a big header
        String fromName = "Contact Report";
        Paragraph preface = new Paragraph(fromName, catFont);
        preface.setAlignment(Element.ALIGN_CENTER);
        document.add(preface);

        String date = "Date :" + this.durationDate;
        String name = "Name :" + this.saleItems.get(0).getName();
        String billTo = "No :" + this.saleItems.get(0).getPhoneNumber();


        // date, name and number in one row
        PdfPTable table1 = new PdfPTable(3);
        table1.setWidthPercentage(100);
        PdfPCell cell = getCell1(date, Element.ALIGN_LEFT, 9);
        cell.setPaddingLeft(7f);
        table1.addCell(cell);
        // cell3 is built early to set its right padding but is added after the name cell, so the
        // number lands in the third column.
        PdfPCell cell3 = getCell1("" + billTo, Element.ALIGN_RIGHT, 9);
        cell3.setPaddingRight(7f);
        table1.addCell(getCell1("" + name, Element.ALIGN_CENTER, 9));
        table1.addCell(cell3);
        // 10 points of space separate this row from the separator above the call table.
        table1.setSpacingAfter(10f);
        document.add(table1);


    }

    /**
     * Bold black Helvetica cell in the given point size, with zero padding and no border; callers
     * add side padding themselves.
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
     * Each pass appends a blank paragraph to paragraph and adds paragraph to the document again; a
     * DocumentException is printed and the loop continues.
     */
    private void addEmptyLine(Document document, Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
            try {
                document.add(paragraph);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Today's date as day-month-year in the default locale.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }




    /**
     * The content URI authority is the package name plus ".provider". It must match a FileProvider
     * the app declares whose paths cover the storage folder, or getUriForFile throws
     * IllegalArgumentException.
     */
    private void ShareFile() {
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
     * Sends the finished file to the system print service as an A4 job named "Document". Any
     * exception is logged and swallowed, so the listener gets no error for a print failure.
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
         * Stores the top of the content area at each new page. onParagraph below stores each
         * paragraph's starting position; neither value is used for drawing.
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

        /**
         * Draws on the writer's direct content, which lies over the page's text.
         */
        public void onEndPage(PdfWriter paramPdfWriter, Document paramDocument) {


            PdfContentByte localPdfContentByte = paramPdfWriter
                    .getDirectContent();
            Rectangle localRectangle = paramDocument.getPageSize();
            float f1 = offset;
            float f2 = offset;
            // Inner frame size: on A4, 595 x 842 points, with offset 30 the frame starts at (30,
            // 30) and measures 535 x 782, matching the document margins.
            float f3 = paramDocument.getPageSize().getWidth() - offset * 2;
            float f4 = paramDocument.getPageSize().getHeight() - offset * 2;

            localPdfContentByte.rectangle(f1, f2, f3, f4);

            // Styles the rectangle from getPageSize as a 1-point black box and draws it, outlining
            // the page edge.
            localRectangle.setBorder(Rectangle.BOX);
            localRectangle.setBorderWidth(1.0F);
            localRectangle.setBorderColor(BaseColor.BLACK);
            localRectangle.setUseVariableBorders(false);
            localPdfContentByte.rectangle(localRectangle);

        }

    }
}
