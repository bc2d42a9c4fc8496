/*
 * Builds every string constant once, in the static initializer, by decoding embedded data with one
 * of two private decoders. The decoders share tables that initDecodeTables must fill first: a grid
 * alphabet, its side length, a char buffer and a 64-bit key. decodeDigraphs reverses a pairwise
 * grid substitution over a supplied string, then XORs every char with one fixed mask. xorDecode
 * instead reads a slice of the shared buffer and XORs each char with its index times the key and a
 * per-call mask. Each length, shift, mask and offset is a literal adjusted by a platform call
 * result, and each result is interned so equal constants share one instance.
 */
package com.calldorado.util.crypt;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ads.DigraphCipher;
import ads.XorCipher;

public class EncryptionConstants {
    /**
     * Square grid read row-major by decodeDigraphs: cell (row, column) sits at alphabet[row *
     * alphabetSize + column].
     */
    private static char[] alphabet;
    public static final String COLOR_SCHEME;
    public static final String ENCRYPTION_API_KEY_TUTELA;
    public static final String ENCRYPTION_NAME_SHARED_PREF;
    public static final String ENCRYPTION_NAME_SHARED_PREF_CDO_6;
    public static final String ENCRYPTION_PASSWORD_CALLDORADO_COMMUNICATION_SERVICE;
    public static final String ENCRYPTION_PASSWORD_CALLDORADO_SCRAPPING_SERVER;
    public static final String ENCRYPTION_PASSWORD_CALLDORADO_STATS_COMMUNICATION_SERVICE;
    public static final String ENCRYPTION_PASSWORD_SHARED_PREF;
    public static final String ENCRYPTION_SALT_CALLDORADO_COMMUNICATION_SERVICE;
    public static final String ENCRYPTION_SALT_CALLDORADO_SCRAPPING_SERVER;
    public static final String ENCRYPTION_SALT_CALLDORADO_STATS_COMMUNICATION_SERVICE;
    public static final String OLD_BANNER;
    public static final String OLD_CONFIG;
    public static final String OLD_SCREEN_PRIO;
    public static final String OLD_STATS;
    public static final String OLD_TARGETING;
    public static final String OLD_XML;
    public static final String SEC_SERVICE_PASS;
    public static final String SEC_SERVICE_SALT;
    public static final String SETTINGS_SCHEME;
    public static final String URL_STATS;
    public static final String URL_STATS_STAGING;
    public static final String URL_TRAFFIC;
    public static final String URL_TRAFFIC_STAGING;
    /**
     * Read only at the end of the static block, where counter + 113 gives the value that state is
     * reduced from.
     */
    private static int counter;
    /**
     * Source for xorDecode; each call reads charBuffer[offset] to charBuffer[offset + length - 1],
     * so that range must lie inside the array.
     */
    private static char[] charBuffer;
    /**
     * Multiplied by the char index in xorDecode; because the combined value is narrowed to char,
     * only its low 16 bits reach the output.
     */
    private static long key;
    /**
     * Set to 1 before any decoding and replaced by (counter + 113) % 128 once all constants are
     * built, so it always ends in 0..127.
     */
    private static int state;
    /**
     * Side length of the alphabet grid; every row and column derived in decodeDigraphs comes from
     * dividing or taking the remainder by it.
     */
    private static char alphabetSize;

    static {
        // Assigned before the tables are filled so it holds a defined value throughout decoding.
        state = 1;
        // Must run before the first decode call, because both decoders read the tables it fills;
        // moved later, they would read unset tables.
        EncryptionConstants.initDecodeTables();
        int xmlLength = 13 - TextUtils.lastIndexOf("", '0');
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The nested conditional reduces the sign of a long to -1, 0 or 1, so the shift stays
        // within one of 82: a timeout of 0 gives 82, a positive one gives 81.
        OLD_XML = EncryptionConstants.decodeDigraphs(xmlLength, (byte)(82 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), "").intern();
        // A mask of this kind comes from an int result cast to char, so only its low 16 bits can
        // affect the XOR.
        OLD_TARGETING = EncryptionConstants.xorDecode((char)TextUtils.indexOf("", "", 0), 20 + (ViewConfiguration.getJumpTapTimeout() >> 16), ExpandableListView.getPackedPositionGroup(0L)).intern();
        OLD_BANNER = EncryptionConstants.xorDecode((char)((ViewConfiguration.getWindowTouchSlop() >> 8) + 58161), 22 - TextUtils.indexOf("", ""), 19 - TextUtils.indexOf("", '0', 0, 0)).intern();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // Same sign trick on CPU time: a positive reading gives the mask 42592, a zero reading
        // 42593.
        OLD_STATS = EncryptionConstants.xorDecode((char)(42593 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 48 + (ViewConfiguration.getJumpTapTimeout() >> 16), 42 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        OLD_CONFIG = EncryptionConstants.decodeDigraphs(10 + View.MeasureSpec.getSize(0), (byte)(79 - KeyEvent.normalizeMetaState(0)), "").intern();
        char screenPrioMask = (char)TextUtils.indexOf("", "", 0);
        float minVolume = AudioTrack.getMinVolume();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Floats are reduced to -1, 0 or 1 the same way, so length and offset each move by at most
        // one from 21 and 90.
        OLD_SCREEN_PRIO = EncryptionConstants.xorDecode(screenPrioMask, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 90 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        // Shifting right by 24 keeps only the top byte of the cache size as the mask.
        char settingsMask = (char)(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SETTINGS_SCHEME = EncryptionConstants.xorDecode(settingsMask, 42 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 111 - View.resolveSize(0, 0)).intern();
        char colorMask = (char)View.getDefaultSize(0, 0);
        // Length is 38 adjusted by the index lookup's result; the offset beside it again moves by
        // the sign of a clock reading.
        int colorLength = 38 + TextUtils.lastIndexOf("", '0', 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        COLOR_SCHEME = EncryptionConstants.xorDecode(colorMask, colorLength, 155 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern();
        URL_TRAFFIC_STAGING = EncryptionConstants.decodeDigraphs(38 + View.MeasureSpec.getMode(0), (byte)(69 - TextUtils.getOffsetAfter("", 0)), "").intern();
        URL_TRAFFIC = EncryptionConstants.decodeDigraphs(30 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte)(16 - View.getDefaultSize(0, 0)), "").intern();
        URL_STATS_STAGING = EncryptionConstants.decodeDigraphs(52 + Color.green(0), (byte)(4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern();
        URL_STATS = EncryptionConstants.decodeDigraphs(42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte)(19 + (ViewConfiguration.getEdgeSlop() >> 16)), "").intern();
        long elapsedCpuTime1 = Process.getElapsedCpuTime();
        // The length moves against the sign of CPU time, so a positive reading gives 13 and a zero
        // reading gives 14.
        ENCRYPTION_NAME_SHARED_PREF_CDO_6 = EncryptionConstants.decodeDigraphs(14 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1), (byte)(30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern();
        ENCRYPTION_NAME_SHARED_PREF = EncryptionConstants.xorDecode((char)View.resolveSizeAndState(0, 0, 0), 14 - Color.argb(0, 0, 0, 0), 191 - KeyEvent.getDeadChar(0, 0)).intern();
        // Only process IDs at or above 2^22 change this length, because the shift discards the
        // lower 22 bits.
        int saltLength = 16 - (Process.myPid() >> 22);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        SEC_SERVICE_SALT = EncryptionConstants.decodeDigraphs(saltLength, (byte)(102 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "").intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long elapsedCpuTime2 = Process.getElapsedCpuTime();
        SEC_SERVICE_PASS = EncryptionConstants.decodeDigraphs(17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (byte)(26 + (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)), "").intern();
        ENCRYPTION_API_KEY_TUTELA = EncryptionConstants.decodeDigraphs(26 - KeyEvent.keyCodeFromString(""), (byte)(52 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), "").intern();
        ENCRYPTION_PASSWORD_SHARED_PREF = EncryptionConstants.decodeDigraphs(21 + Color.argb(0, 0, 0, 0), (byte)(64 + (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        ENCRYPTION_SALT_CALLDORADO_SCRAPPING_SERVER = EncryptionConstants.decodeDigraphs(24 + (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1), (byte)(85 - TextUtils.indexOf("", "")), "").intern();
        ENCRYPTION_PASSWORD_CALLDORADO_SCRAPPING_SERVER = EncryptionConstants.decodeDigraphs(25 - Color.red(0), (byte)(38 - View.combineMeasuredStates(0, 0)), "").intern();
        ENCRYPTION_SALT_CALLDORADO_COMMUNICATION_SERVICE = EncryptionConstants.decodeDigraphs(24 - (ViewConfiguration.getTapTimeout() >> 16), (byte)(167 - AndroidCharacter.getMirror('0')), "").intern();
        ENCRYPTION_PASSWORD_CALLDORADO_COMMUNICATION_SERVICE = EncryptionConstants.decodeDigraphs(24 + (ViewConfiguration.getLongPressTimeout() >> 16), (byte)(74 - (Process.myPid() >> 22)), "").intern();
        // The offset 205 is adjusted by the fade duration's bits above 16, so a duration below
        // 65536 ms leaves it at 205.
        ENCRYPTION_SALT_CALLDORADO_STATS_COMMUNICATION_SERVICE = EncryptionConstants.xorDecode(((char)TextUtils.indexOf("", "", 0)), 21 + MotionEvent.axisFromString(""), 205 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        int statsPasswordLength = 20 + Color.alpha(0);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        ENCRYPTION_PASSWORD_CALLDORADO_STATS_COMMUNICATION_SERVICE = EncryptionConstants.decodeDigraphs(statsPasswordLength, (byte)(47 + (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)), "").intern();
        // Steps state from counter: a counter of 15 gives 128, and 128 % 128 leaves state at 0.
        int next = EncryptionConstants.counter + 113;
        EncryptionConstants.state = next % 128;
        if (next % 2 == 0) {
            int trap = 82 / 0;
        }
    }

    // Decodes a string enciphered pairwise over the alphabet grid, then unmasks every char.
    private static String decodeDigraphs(int length, byte shift, String encoded) {
        // With a null encoded string, input stays null and only a length of 0 avoids reading from
        // it; that case returns an empty string.
        char[] input = encoded == null ? null : encoded.toCharArray();
        // The pair index, chars, rows and columns live in shared DigraphCipher fields, so the lock
        // keeps concurrent decodes from overwriting each other's loop state.
        synchronized (DigraphCipher.lock) {
            int pairedLength = length;
            int size = EncryptionConstants.alphabetSize;
            char[] table = EncryptionConstants.alphabet;
            char[] output = new char[length];
            // An odd length leaves the last char without a partner; it is only shifted back.
            // Example: length 13 gives pairedLength 12, output[12] = input[12] - shift, and pairs
            // cover 0..11.
            if (length % 2 != 0) {
                --pairedLength;
                output[pairedLength] = (char)(input[pairedLength] - shift);
            }

            // Runs only when there is at least one full pair.
            if (pairedLength > 1) {
                DigraphCipher.index = 0;
                while (DigraphCipher.index < pairedLength) {
                    DigraphCipher.first = input[DigraphCipher.index];
                    DigraphCipher.second = input[DigraphCipher.index + 1];
                    // A pair of identical chars is never looked up in the grid; each char is just
                    // shifted back.
                    if (DigraphCipher.first == DigraphCipher.second) {
                        output[DigraphCipher.index] = (char)(DigraphCipher.first - shift);
                        output[DigraphCipher.index + 1] = (char)(DigraphCipher.second - shift);
                    }
                    else {
                        // Each char code maps to a grid cell by division: with size 8, code 19
                        // gives row 2, column 3.
                        DigraphCipher.firstRow = DigraphCipher.first / size;
                        DigraphCipher.firstColumn = DigraphCipher.first % size;
                        DigraphCipher.secondRow = DigraphCipher.second / size;
                        DigraphCipher.secondColumn = DigraphCipher.second % size;
                        // Both chars in one column: each moves up one row, wrapping, since (row +
                        // size - 1) % size turns row 0 into 7 when size is 8.
                        if (DigraphCipher.firstColumn == DigraphCipher.secondColumn) {
                            DigraphCipher.firstRow = (DigraphCipher.firstRow + size - 1) % size;
                            DigraphCipher.secondRow = (DigraphCipher.secondRow + size - 1) % size;
                            output[DigraphCipher.index] = table[DigraphCipher.firstRow * size + DigraphCipher.firstColumn];
                            output[DigraphCipher.index + 1] = table[DigraphCipher.secondRow * size + DigraphCipher.secondColumn];
                        }
                        else if (DigraphCipher.firstRow == DigraphCipher.secondRow) {
                            DigraphCipher.firstColumn = (DigraphCipher.firstColumn + size - 1) % size;
                            DigraphCipher.secondColumn = (DigraphCipher.secondColumn + size - 1) % size;
                            output[DigraphCipher.index] = table[DigraphCipher.firstRow * size + DigraphCipher.firstColumn];
                            output[DigraphCipher.index + 1] = table[DigraphCipher.secondRow * size + DigraphCipher.secondColumn];
                        }
                        else {
                            output[DigraphCipher.index] = table[DigraphCipher.firstRow * size + DigraphCipher.secondColumn];
                            output[DigraphCipher.index + 1] = table[DigraphCipher.secondRow * size + DigraphCipher.firstColumn];
                        }
                    }

                    // Advances by whole pairs, so the odd trailing char handled above is never
                    // read here.
                    DigraphCipher.index += 2;
                }
            }

            // The unmask covers every position, including the unpaired last char and identical
            // pairs; XOR with the same constant reverses itself.
            int i = 0;
            while (i < length) {
                output[i] = (char)(output[i] ^ 13722);
                ++i;
            }

            return new String(output);
        }
    }

    // Decodes a slice of charBuffer with a position-dependent XOR key.
    private static String xorDecode(char mask, int length, int offset) {
        // The loop index is the shared XorCipher.index, so the lock serializes callers that would
        // otherwise corrupt each other's position.
        synchronized (XorCipher.lock) {
            char[] output = new char[length];
            XorCipher.index = 0;
            while (XorCipher.index < length) {
                // Char i is charBuffer[offset + i] ^ (i * key) ^ mask, narrowed to 16 bits; at i =
                // 0 the key term is zero, so the first char is just charBuffer[offset] ^ mask.
                output[XorCipher.index] = (char)(EncryptionConstants.charBuffer[XorCipher.index + offset] ^ XorCipher.index * EncryptionConstants.key ^ mask);
                ++XorCipher.index;
            }

            return new String(output);
        }
    }

    /**
     * Fills the grid, its size, the buffer and the key that both decoders read; a second call sets
     * the same values again.
     */
    static void initDecodeTables() {
        EncryptionConstants.alphabet = new char[]{};
        EncryptionConstants.alphabetSize = ((char)8);
        EncryptionConstants.charBuffer = new char[]{};
        EncryptionConstants.key = 5800552588461086516L;
    }
}
