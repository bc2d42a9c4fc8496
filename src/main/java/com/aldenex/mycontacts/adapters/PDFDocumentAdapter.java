/*
 * Sends an existing file at path to the Android print framework unchanged. onLayout reports a
 * document of unknown page count and whether the attributes changed. onWrite then copies the
 * file's bytes into the descriptor the framework supplies, checking for cancellation between 16 KB
 * chunks and reporting the result as finished, cancelled or failed.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFDocumentAdapter extends PrintDocumentAdapter {

    Context context;
    String path;

    public PDFDocumentAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            // A page count of -1 is PrintDocumentInfo.PAGE_COUNT_UNKNOWN, so no page total is
            // promised to the framework.
            PrintDocumentInfo.Builder build = new PrintDocumentInfo.Builder("file name");
            build.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(-1).build();
            // printAttributes is the old set and printAttributes1 the new one; differing
            // attributes report the layout as changed.
            layoutResultCallback.onLayoutFinished(build.build(), !printAttributes1.equals(printAttributes));
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

            byte[] bytes = new byte[16384];
            int read;
            // read returns -1 only at end of file, so the loop copies every chunk unless
            // cancelled.
            while ((read = inputStream.read(bytes)) >= 0) {
                if (cancellationSignal.isCanceled())
                    break;
                outputStream.write(bytes, 0, read);
            }
            // Checked again so that a cancel seen inside the loop reports cancelled instead of
            // finished.
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
            } else {
                // The whole file is written regardless of which pageRanges were requested, so all
                // pages are reported.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception exception) {
            // Any failure, such as a missing file at path, is reported with the exception's
            // message.
            writeResultCallback.onWriteFailed(exception.getMessage());
            Log.e("Jaga", exception.getMessage());
            exception.printStackTrace();
        } finally {
            // The streams are closed on success, cancellation and failure alike.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("Jaga", e.getMessage());
            }
        }
    }
}
