/*
 * Serves XML resources whose asset files may be encrypted, by subclassing BaseResources and
 * overriding getXml. getXml resolves a resource id to a string TypedValue through a reflected
 * setter, then openCachedParser looks up a four-slot cache keyed by asset cookie and path. On a
 * miss, createParser opens the asset, checks its first four bytes against magic, and if they match
 * decrypts the rest in 8-byte blocks with TeaCipher, using the keys in xmlInfo. The static
 * initializer must fill decodeTable, xmlBytes and typeMap before any reflected member is resolved
 * or an instance is built, because both depend on them.
 */
package ads;

import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class EncryptedResources extends BaseResources {
    /**
     * Four-byte header; an asset is treated as encrypted only when its first four bytes equal
     * these, in order.
     */
    static byte[] magic = new byte[]{-102, 32, -121, 32};
    private static Map parserCache;
    private static Map typeMap;
    private static byte[] xmlBytes;
    /**
     * parserPool, cookies and pathKeys are parallel arrays indexed by the same slot, so all three
     * must keep the same length, because the lookup loop uses one length for all of them.
     */
    private Object[] parserPool;
    private int[] cookies;
    /**
     * Index of the slot filled most recently; it starts at 0, so the first cached parser lands in
     * slot 1.
     */
    private int nextSlot;
    private String[] pathKeys;
    /**
     * Supplies the two keys that decryptBlock passes to TeaCipher.
     */
    private Cipher xmlInfo;
    /**
     * Scratch value reused across getXml calls, and touched only while lock is held.
     */
    private TypedValue tempValue = new TypedValue();
    private final Object lock = new Object();
    private static Method setValueMethod;
    private static Method openAssetMethod;
    private static Constructor parserConstructor;
    private static Method newParserMethod;
    private static Method closeParserMethod;

    EncryptedResources(ResourcesImpl impl, Resources resources) {
        super(impl.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration(), resources.getDisplayAdjustments());

        // KeyLoader reads xmlBytes with the type table and an initially empty cache, so the static
        // initializer must have run first.
        this.xmlInfo = (Cipher) (new KeyLoader(new ByteArrayInputStream(xmlBytes), typeMap, parserCache)).readObject();

        this.wrappedImpl = impl;
        this.parserPool = new Object[4];
        this.cookies = new int[4];
        this.pathKeys = new String[4];
    }

    /**
     * Invokes the reflected ResourcesImpl method with this as receiver; any failure, including a
     * missing resource, is rethrown unchecked and wrapped.
     */
    private void loadValue(int id, TypedValue outValue) throws Resources.NotFoundException {
        try {
            setValueMethod.invoke(this, id, outValue, true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves id to a file path and returns a parser for it, serializing callers on lock because
     * tempValue is shared.
     */
    @Override
    final XmlResourceParser getXml(int id, String xmlFileName) throws Resources.NotFoundException {
        synchronized (this.lock) {
            TypedValue value = this.tempValue;
            if (value == null) {
                this.tempValue = value = new TypedValue();
            }

            this.loadValue(id, value);
            // Type 3 is TypedValue.TYPE_STRING; any other type means the id does not name a file,
            // so a NotFoundException carrying the id and type in hex is thrown.
            if (value.type != 3) {
                byte[] table = decodeTable;
                throw new Resources.NotFoundException(decodeString((short) 50, (short) table[30], table[17])
                        + Integer.toHexString(id)
                        + decodeString(table[18], (short) table[18], table[141])
                        + Integer.toHexString(value.type)
                        + decodeString(table[18], (short) (table[18] | 0x81), (byte) -table[46]));
            } else {
                int assetCookie = value.assetCookie;
                // The asset cookie picks which asset source the path is opened from, and it also
                // forms part of the cache key.
                return this.openCachedParser(value.string.toString(), id, assetCookie, xmlFileName, value.resourceId);
            }
        }
    }

    private XmlResourceParser openCachedParser(String xmlPath, int id, int assetCookie, String xmlFileName, int resId) throws Resources.NotFoundException {
        // An id of 0 skips the cache and goes straight to the NotFoundException at the end.
        if (id != 0) {
            try {
                synchronized (this.parserPool) {
                    int[] cookies = this.cookies;
                    String[] paths = this.pathKeys;
                    Object[] parsers = this.parserPool;
                    int count = paths.length;

                    for (int slot = 0; slot < count; ++slot) {
                        // A hit needs both the same cookie and the same path, so one path from two
                        // asset sources is cached twice.
                        if (cookies[slot] == assetCookie && paths[slot] != null && paths[slot].equals(xmlPath)) {
                            // The cached object is kept, and each call asks it for a fresh
                            // XmlResourceParser instead of handing out a shared one.
                            return (XmlResourceParser) newParserMethod.invoke(parsers[slot]);
                        }
                    }

                    // On a miss the asset is read and parsed while the pool lock is held, so other
                    // lookups wait for the read.
                    Object parser = this.createParser(resId, assetCookie, xmlPath);
                    if (parser != null) {
                        // replace cache entries in round-robin order
                        int slot = (this.nextSlot + 1) % count;
                        this.nextSlot = slot;
                        // The object being replaced is closed before its slot is overwritten, so
                        // at most four stay open.
                        Object evicted = parsers[slot];
                        if (evicted != null) {
                            closeParserMethod.invoke(evicted);
                        }

                        cookies[slot] = assetCookie;
                        paths[slot] = xmlPath;
                        parsers[slot] = parser;

                        // Any failure inside the try, including reflection errors, becomes a
                        // NotFoundException with the path, file name and hex id, keeping the
                        // original as its cause.
                        return (XmlResourceParser) newParserMethod.invoke(parser);
                    }
                }
            } catch (Exception e) {
                byte[] table = decodeTable;
                throw new Resources.NotFoundException(decodeString(table[22], (short) -table[4], 27)
                        + xmlPath
                        + decodeString(table[18], (short) (table[18] | 0x31), table[17])
                        + xmlFileName
                        + decodeString(table[18], (short) (table[18] | 0x8f), table[76])
                        + Integer.toHexString(id), e);
            }
        }

        // Reached when id is 0 or createParser returned null.
        byte[] table = decodeTable;
        throw new Resources.NotFoundException(decodeString(table[22], (short) -table[4], 27)
                + xmlPath
                + decodeString(table[18], (short) (table[18] | 0x31), table[17])
                + xmlFileName
                + decodeString(table[18], (short) (table[18] | 0x8f), table[76])
                + Integer.toHexString(id));
    }

    // Assets that start with the magic header are decrypted before being parsed
    private Object createParser(int resId, int assetCookie, String xmlPath) {
        try {
            // The asset is opened through a reflected method, using the cookie as well as the
            // path.
            InputStream stream = (InputStream) openAssetMethod.invoke(this.getAssets(), assetCookie, xmlPath);
            boolean encrypted = true;

            // The loop stops at the first mismatch; the stream is then reopened so the plain file
            // is read from byte 0, while on a full match the stream is left just after the header.
            for (int i = 0; i < magic.length && encrypted; ++i) {
                if ((byte) stream.read() != magic[i]) {
                    stream.close();
                    stream = (InputStream) openAssetMethod.invoke(this.getAssets(), assetCookie, xmlPath);
                    encrypted = false;
                }
            }

            // For an encrypted asset this holds only the bytes after the four-byte header.
            byte[] xmlData = readAllBytes(stream);
            stream.close();
            if (encrypted) {
                // resId and xmlPath are passed along, though decryptBytes does not use them in
                // producing its output.
                xmlData = this.decryptBytes(xmlData, resId, xmlPath);
            }

            // The reflected constructor turns the raw XML bytes into the cached object that later
            // yields parsers.
            return parserConstructor.newInstance(xmlData);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];

        int read;
        // Reads until the stream reports -1; a read of 0 bytes just repeats the loop.
        while ((read = input.read(buffer, 0, buffer.length)) >= 0) {
            output.write(buffer, 0, read);
        }

        output.flush();
        return output.toByteArray();
    }

    /**
     * The input length must be a multiple of 8, since each pass copies a full block; a shorter
     * final block makes System.arraycopy throw.
     */
    public final byte[] decryptBytes(byte[] encryptedData, int resId, String path) {
        byte[] decrypted = new byte[encryptedData.length];
        byte[] block = new byte[8];
        int[] words = new int[2];

        int offset;
        for (offset = 0; offset < encryptedData.length; offset += 8) {
            System.arraycopy(encryptedData, offset, block, 0, 8);
            block = this.decryptBlock(block, words);
            System.arraycopy(block, 0, decrypted, offset, 8);
        }

        // the last byte holds the padding length
        int length = decrypted.length - ~-decrypted[decrypted.length - 1] - 1;
        // The expression reduces to length minus the last byte: 32 decrypted bytes ending in 5
        // give 27 bytes.
        byte[] result = new byte[length];
        System.arraycopy(decrypted, 0, result, 0, length);
        return result;
    }

    /**
     * Decrypts one 8-byte block in place and returns the same array, so decryptBytes can reuse one
     * block and one word buffer.
     */
    private byte[] decryptBlock(byte[] data, int[] result) {
        // Packs bytes 0–3 and 4–7 as big-endian 32-bit words, masking each byte to undo sign
        // extension.
        int left = (data[0] << 24 & 0xff000000) + (data[1] << 16 & 0xff0000) + (data[2] << 8 & 0xff00) + (data[3] & 0xff);
        int right = (data[4] << 24 & 0xff000000) + (data[5] << 16 & 0xff0000) + (data[6] << 8 & 0xff00) + (data[7] & 0xff);
        // The two result words come back in result and are unpacked big-endian into data.
        TeaCipher.crypt(left, right, false, 7, xmlInfo.firstKey, xmlInfo.secondKey, result);

        data[0] = (byte)(result[0] >>> 24);
        data[1] = (byte)(result[0] >> 16);
        data[2] = (byte)(result[0] >> 8);
        data[3] = (byte)result[0];
        data[4] = (byte)(result[1] >>> 24);
        data[5] = (byte)(result[1] >> 16);
        data[6] = (byte)(result[1] >> 8);
        data[7] = (byte)result[1];
        return data;
    }

    // Builds a string from running differences stored in the decode table
    private static String decodeString(short base, short offset, int lengthDelta) {
        // The first output byte is base + 32, and each later byte is the previous one minus the
        // next table entry plus 2, read from offset + 4 on. For example, a first byte of 42
        // followed by a table entry of -5 gives 49.
        int value = base + 32;
        byte[] chars = decodeTable;
        int tableIndex = offset + 4;
        // Output length is 32 - lengthDelta.
        byte[] resultBytes = new byte[32 - lengthDelta];
        int lastIndex = resultBytes.length - 1;
        int byteIndex;

        if (chars != null) {
            byteIndex = 0;
        } else {
            byteIndex = 0;
            value = tableIndex - value + 2;
            tableIndex++;
        }

        while (true) {
            resultBytes[byteIndex] = (byte) value;
            if (byteIndex == lastIndex) {
                // The hibyte-0 String constructor maps each byte to the char with the same
                // unsigned value.
                return new String(resultBytes, 0);
            }
            byte tableValue = chars[tableIndex];
            byteIndex++;
            value = value - tableValue + 2;
            tableIndex++;
        }
    }

    public static int seed = 0;
    public static byte[] decodeTable = null;

    static void initDecodeTable() {
        // Differences read by decodeString; every reflected name and error message text comes from
        // this table.
        decodeTable = new byte[]{100, 96, -22, 121, -82, -3, 11, 13, 71, -1, -11, -70, -17, -12, 6, -4, 5, 17, 0, 71, -39,
                7, 38, -1, -11, -70, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71,
                -40, -19, 3, 44, -40, -1, 14, -6, -68, -10, 5, 4, 79, -86, 13, 3, 78, -82, -3, 11, 13, 71, 1, 13,
                -7, 34, -31, 3, 47, -48, 2, 16, -13, 11, -16, 41, -15, -15, 1, 16, -11, -33, -1, 9, 71, 13, -22, 12,
                -4, 3, 4, -13, 32, -9, -9, -7, 18, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66,
                15, -12, 71, -17, -48, 2, 16, -13, 41, -18, -11, 15, -4, 4, -11, -71, -8, 85, -76, 1, -3, 86, -84,
                23, -9, 5, 7, 13, 3, -80, 15, -12, 6, -4, 5, 17, 0, 71, -39, 7, 38, -1, -11, -70, -7, -1, -2, 16};

        seed = 149;
    }

    static void initTables() {
        // Serialized form that KeyLoader reads to build the Cipher held in xmlInfo.
        xmlBytes = new byte[]{0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 9,
                // key bytes (placeholder)
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 7};

        typeMap = new HashMap();
        // Lets KeyLoader map type tag 0 to Cipher.
        typeMap.put(0, Cipher.class);

        parserCache = new HashMap();
    }

    static {
        // Must run first, since decodeString reads decodeTable.
        initDecodeTable();
        initTables();

        try {
            byte[] table = decodeTable;
            // Resolves the ResourcesImpl setter used by loadValue, taking an int id, a TypedValue
            // and a boolean.
            setValueMethod = ResourcesImpl.class.getDeclaredMethod(decodeString(table[8], (short) 91, 24), Integer.TYPE, TypedValue.class, Boolean.TYPE);
            setValueMethod.setAccessible(true);

            Class<?> assetsClass = Class.forName(decodeString((short)'A', (short)'b', table[18]));
            openAssetMethod = assetsClass.getDeclaredMethod(decodeString(table[57], (short)63, 20), Integer.TYPE, String.class);

            Class<?> holderClass = Class.forName(decodeString((short)'A', (short) -table[2], table[56]));
            // Resolves the class whose byte[] constructor builds cached parsers and whose two
            // no-argument methods produce and close them.
            parserConstructor = holderClass.getDeclaredConstructor(byte[].class);

            byte base = table[61];
            newParserMethod = holderClass.getDeclaredMethod(decodeString(base, (short)(base - 3 - 1), table[141]));
            closeParserMethod = holderClass.getDeclaredMethod(decodeString((short)'C', (short)158, 27));

            parserConstructor.setAccessible(true);
        } catch (Exception e) {
            // Any lookup failure aborts class initialization, so the class cannot be used
            // afterwards.
            throw new RuntimeException(e);
        }
    }


}
