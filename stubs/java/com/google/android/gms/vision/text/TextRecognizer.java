// Stand-in for Play services vision's TextRecognizer (needs Play services on a device). The work is
// handed on to Tesseract through tess4j, with the English data of Debian's tesseract-ocr-eng
// (TESSDATA_PREFIX, when set, names another tessdata folder). Each block Tesseract finds becomes a
// TextBlock.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

public class TextRecognizer extends Detector<TextBlock> {
    private final File tessData;

    private TextRecognizer(File tessData) {
        this.tessData = tessData;
    }

    @Override
    public boolean isOperational() {
        // Without an English tessdata folder this stays false for good, since the folder is fixed
        // at build time, whereas Play services turns operational once its download ends.
        if (tessData == null) {
            return false;
        }
        try {
            return net.sourceforge.tess4j.TessAPI.INSTANCE != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null || !isOperational()) {
            return blocks;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);

        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(tessData.getAbsolutePath());
        // Only English data is loaded, whereas Play services reads text in any Latin-script
        // language.
        tesseract.setLanguage("eng");
        List<Word> words = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK);
        for (Word word : words) {
            String text = word.getText().trim();
            if (!text.isEmpty()) {
                blocks.append(blocks.size(), new TextBlock(text));
            }
        }
        return blocks;
    }

    private static File findTessData() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null && new File(prefix, "eng.traineddata").exists()) {
            return new File(prefix);
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            for (File version : versions) {
                File dir = new File(version, "tessdata");
                if (new File(dir, "eng.traineddata").exists()) {
                    return dir;
                }
            }
        }
        return null;
    }

    public static class Builder {
        /**
         * The context is ignored here.
         */
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer(findTessData());
        }
    }
}
