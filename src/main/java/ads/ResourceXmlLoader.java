/*
 * Resolves an XML resource id to an asset path, opens that asset and returns an XmlResourceParser
 * built from its bytes. The static block runs first: it fills the string table, then the key
 * payload, then resolves reflective handles that the instance methods need. loadXml looks up the
 * value under a lock, then loadParser checks a four-slot cache keyed by asset cookie and path. On
 * a miss, openAsset reads the asset and decrypts it only when it starts with magicBytes. It then
 * wraps the bytes in a block object, and parserMethod produces each returned parser from that
 * object.
 */
package ads;

import android.content.res.AssetManager;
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

/**
 * Loads XML resources through hidden AssetManager APIs, decrypting assets that start with a magic header.
 */
public final class ResourceXmlLoader {

    /**
     * Maps key 0 to Cipher.class; the constructor passes it to KeyLoader with extras when it
     * deserializes payload into the cipher.
     */
    private static Map classRegistry;

    /**
     * Reflective handle taking (int id, int, TypedValue, boolean) and returning a Boolean found
     * flag; resolveValue calls it on the AssetManager.
     */
    private static Method getValueMethod;

    /**
     * Bytes that the constructor deserializes into the Cipher; initData sets them, and it must run
     * before any instance is built.
     */
    private static byte[] payload;

    /**
     * Source of primaryKey and secondaryKey for decryptBlock; each instance deserializes its own
     * copy in the constructor.
     */
    private Cipher cipher;

    /**
     * Asset paths of the cached blocks; a slot counts as filled only while its entry is non-null,
     * so the default cookie 0 in empty slots never produces a hit.
     */
    private final String[] cacheKeys;

    /**
     * Guards tempValue, which loadXml reuses across calls; the cache arrays are guarded separately
     * by the parserCache monitor.
     */
    private final Object lock;

    /**
     * Asset cookie for each cache slot, compared together with cacheKeys so the same path under
     * another cookie is a different entry.
     */
    private final int[] cacheCookies;

    /**
     * Block objects built by blockParserCtor, parallel to cacheCookies and cacheKeys; a block
     * stays open until it is evicted from its slot.
     */
    private final Object[] parserCache;

    /**
     * Reflective handle taking (int cookie, String path, int); openAsset casts its result to an
     * InputStream.
     */
    private static Method openXmlMethod;

    /**
     * Last slot written; loadParser advances it before each insert, so it cycles 1, 2, 3, 0, 1
     * over the four slots.
     */
    private int nextSlot;

    /**
     * Supplies the AssetManager for every reflective call; the constructor receives it.
     */
    ResourcesImpl resources;

    /**
     * No-argument method called on a block before its slot is overwritten.
     */
    private static Method closeMethod;

    /**
     * No-argument method that turns a cached block into a fresh XmlResourceParser, used on both
     * cache hits and new inserts.
     */
    private static Method parserMethod;

    /**
     * Builds a block object from the plain or decrypted asset bytes.
     */
    private static Constructor blockParserCtor;

    private static Map extras;

    /**
     * Scratch value filled by resolveValue; loadXml recreates it if it is null.
     */
    private TypedValue tempValue;

    /**
     * Counters rewritten modulo 128 by the methods below, and their parity picks between the
     * paired branches.
     */
    private static int stateIndex;

    /**
     * Starts at 1, and this initializer runs before the static block because it appears earlier in
     * the class.
     */
    private static int sequence = 1;

    /**
     * Four-byte header that marks an asset as encrypted; openAsset compares it with the asset's
     * first bytes.
     */
    static byte[] magicBytes;

    /**
     * Set to 2 or 3 by initTables and mixed into the decodeString arguments in the static block.
     */
    public static int flavor;

    // Encoded string table read by decodeString
    public static byte[] keyBytes;

    static {
        // Must come before any decodeString call, because decodeString reads keyBytes and the
        // static block reads flavor.
        initTables();
        magicBytes = new byte[]{-102, 32, -121, 32};
        // Fills payload and classRegistry, which the constructor needs; failures below become
        // RuntimeException and abort class initialization.
        initData();
        try {
            byte[] table = keyBytes;
            int seed = flavor;
            // Loads the class whose name is decoded from the table, then looks up the value method
            // and the open-asset method on it.
            Class<?> assetManagerClass = Class.forName(decodeString(table[51], (byte) (seed ^ 0x19 | seed & 0x19),
                    (short) -table[2]));
            getValueMethod = assetManagerClass.getDeclaredMethod(decodeString(table[30], table[6],
                    (short) (seed ^ 0x68 | seed & 0x68)), int.class, int.class, TypedValue.class, boolean.class);
            // getValueMethod is made accessible so that invoke can reach a non-public member.
            getValueMethod.setAccessible(true);
            openXmlMethod = Class.forName(decodeString(table[51], (byte) (seed ^ 0x19 | seed & 0x19),
                    (short) -table[2])).getDeclaredMethod(
                    decodeString(table[18], table[21], (short) 121), int.class, String.class,
                    int.class);
            byte lengthByte = table[106];
            // A second class, looked up the same way, supplies the byte[] constructor plus the
            // parser and close methods used by the cache.
            Class<?> blockClass = Class.forName(decodeString(table[51], lengthByte,
                    (short) (~lengthByte + ((lengthByte & ~0) << 1))));
            blockParserCtor = blockClass.getDeclaredConstructor(byte[].class);
            parserMethod = blockClass.getDeclaredMethod(decodeString(table[102], table[56],
                    (short) (seed & 0x91 | seed ^ 0x91)));
            byte offsetByte = table[18];
            closeMethod = blockClass.getDeclaredMethod(decodeString(table[27], offsetByte,
                    (short) (offsetByte ^ 0x9b | offsetByte & 0x9b)));
            blockParserCtor.setAccessible(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int seq = sequence;
        int next = (seq & 0x13) + (seq | 0x13);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    ResourceXmlLoader(ResourcesImpl resourcesImpl) {
        // Deserializes the key material from the static payload, so every instance decrypts with
        // the same keys.
        cipher = (Cipher) new KeyLoader(new ByteArrayInputStream(payload), classRegistry, extras).readObject();
        lock = new Object();
        tempValue = new TypedValue();
        resources = resourcesImpl;
        // All three cache arrays have length 4 and are indexed together by slot.
        parserCache = new Object[4];
        cacheCookies = new int[4];
        cacheKeys = new String[4];
    }

    /**
     * Serializes calls through lock because tempValue is shared; the parser comes from loadParser,
     * and any NotFoundException passes through unchanged.
     */
    final XmlResourceParser loadXml(int id, String name) throws Resources.NotFoundException {
        synchronized (lock) {
            TypedValue typedValue = tempValue;
            if (typedValue == null) {
                typedValue = new TypedValue();
                tempValue = typedValue;
            }
            // Throws NotFoundException when the id has no value, so the type check below only sees
            // resolved values.
            resolveValue(id, typedValue);
            // The value must be a string holding the asset path
            if (typedValue.type != 3) {
                StringBuilder sb = new StringBuilder(decodeString((byte) 29, (byte) (-keyBytes[34]), (short) keyBytes[30]));
                sb.append(Integer.toHexString(id)).append((decodeString((byte) keyBytes[57], (byte) keyBytes[56], (short) keyBytes[18]))).append(Integer.toHexString(typedValue.type)).append((decodeString((byte) keyBytes[57], (byte) keyBytes[30], (short) ((keyBytes[30] & 0x56) + (keyBytes[30] ^ 0x56)))));
                Resources.NotFoundException notFoundException = new Resources.NotFoundException(sb.toString());
                throw notFoundException;
            }
            int cookie = typedValue.assetCookie;
            // The value's resourceId goes in as the decryptAsset id via openAsset, and assetCookie
            // selects the asset's package.
            XmlResourceParser xmlResourceParser = loadParser(typedValue.string.toString(), id, cookie, name, typedValue.resourceId);
            return xmlResourceParser;
        }
    }

    /**
     * Fills typedValue in place through the reflective lookup, passing 0 and true as the extra
     * arguments.
     */
    private void resolveValue(int id, TypedValue typedValue) throws Resources.NotFoundException {
        int seq = sequence;
        int next = (seq & 0x1f) + (seq | 0x1f);
        stateIndex = next % 128;
        try {
            boolean found;
            if (next % 2 == 0) {
                found = (Boolean) getValueMethod.invoke(resources.getAssets(), id, 0, typedValue, Boolean.TRUE);
            } else {
                Method method = getValueMethod;
                AssetManager assets = resources.getAssets();
                Object[] args = {id, 0, typedValue};
                args[4] = Boolean.TRUE;
                found = (Boolean) method.invoke(assets, args);
            }
            // This NotFoundException reaches callers as it is; other failures come wrapped in a
            // RuntimeException.
            if (!found) {
                StringBuilder sb = new StringBuilder(decodeString((byte) 29, (byte) (-keyBytes[34]), (short) keyBytes[30]));
                sb.append(Integer.toHexString(id));
                Resources.NotFoundException notFoundException = new Resources.NotFoundException(sb.toString());
                throw notFoundException;
            }
        } catch (Resources.NotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Updates the shared counters only; typedValue is already filled here.
        int step = sequence + 91;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((ResourceXmlLoader) null).hashCode();
        }
    }

    /**
     * Returns a parser for path under cookie, reusing a cached block when one matches; resId only
     * has to be non-zero, and it appears in error messages with path and name.
     */
    private XmlResourceParser loadParser(String path, int resId,
                                         int cookie, String name, int colorCookie) throws Resources.NotFoundException {
        if (resId == 0) {
            throw new Resources.NotFoundException(new StringBuilder(decodeString((byte) keyBytes[91], (byte) keyBytes[18], (short) (keyBytes[18] | 0x9f))).append(path).append((decodeString((byte) keyBytes[57], (byte) (-keyBytes[34]), (short) 49))).append(name).append((decodeString((byte) keyBytes[57], (byte) keyBytes[6], (short) 132))).append(Integer.toHexString(resId)).toString());
        }
        try {
            // Holding the parserCache monitor makes the lookup, eviction and insert one step, so
            // two threads cannot fill the same slot at once.
            synchronized (parserCache) {
                int[] cookies = cacheCookies;
                String[] keys = cacheKeys;
                Object[] parsers = parserCache;
                for (int slot = 0; slot < keys.length; slot++) {
                    // A hit needs the same cookie and an equal path; each call still gets a new
                    // parser from the cached block.
                    if (cookies[slot] == cookie && keys[slot] != null && keys[slot].equals(path)) {
                        return (XmlResourceParser) parserMethod.invoke(parsers[slot]);
                    }
                }
                // load parser
                Object parser = openAsset(colorCookie, cookie, path);
                // When openAsset returns null, nothing is cached and control falls through to the
                // NotFoundException after the try.
                if (parser != null) {
                    // Adds one modulo the cache length: with nextSlot 3 the sum is 4, 4 % 4 gives
                    // 0, so the oldest insert is replaced.
                    nextSlot = (((nextSlot | 1) << 1) - (nextSlot ^ 1)) % parsers.length;
                    int target = nextSlot;
                    // The evicted block is closed before its slot is reused; an empty slot needs
                    // no close.
                    if (parsers[target] != null) {
                        closeMethod.invoke(parsers[target]);
                    }
                    cookies[target] = cookie;
                    keys[target] = path;
                    parsers[target] = parser;
                    return (XmlResourceParser) parserMethod.invoke(parser);
                }
            }
        } catch (Exception e) {
            // Any failure inside the cache path, reflective or from openAsset, becomes a
            // NotFoundException with the original failure as its cause.
            Resources.NotFoundException notFoundException2 = new Resources.NotFoundException(new StringBuilder(decodeString((byte) keyBytes[91], (byte) keyBytes[18], (short) ((keyBytes[18] & 0x9f) + (keyBytes[18] ^ 0x9f)))).append(path).append((decodeString((byte) keyBytes[57], (byte) (-keyBytes[34]), (short) 49))).append(name).append((decodeString((byte) keyBytes[57], (byte) keyBytes[6], (short) 132))).append(Integer.toHexString(resId)).toString());
            notFoundException2.initCause(e);
            throw notFoundException2;
        }
        Resources.NotFoundException notFoundException = new Resources.NotFoundException(new StringBuilder(decodeString((byte) keyBytes[91], (byte) keyBytes[18], (short) (keyBytes[18] | 0x9f))).append(path).append((decodeString((byte) keyBytes[57], (byte) (-keyBytes[34]), (short) 49))).append(name).append((decodeString((byte) keyBytes[57], (byte) keyBytes[6], (short) 132))).append(Integer.toHexString(resId)).toString());
        throw notFoundException;
    }

    /**
     * Opens path under cookieIdx, reads all of it, decrypts when the header matches, and wraps the
     * bytes in a block; cookie is passed only to decryptAsset.
     */
    private Object openAsset(int cookie, int cookieIdx, String path) {
        int entry = stateIndex + 89;
        sequence = entry % 128;
        Object block;
        try {
            Object opened;
            if (entry % 2 != 0) {
                // The third argument 2 is passed as the mode when opening the asset stream.
                opened = openXmlMethod.invoke(resources.getAssets(), cookieIdx, path, 2);
            } else {
                Method method = openXmlMethod;
                AssetManager assets = resources.getAssets();
                Object[] args = new Object[3];
                args[1] = cookieIdx;
                args[1] = path;
                args[5] = 5;
                opened = method.invoke(assets, args);
            }
            InputStream stream = (InputStream) opened;
            int index = 0;
            boolean encrypted = true;
            // Compare the leading bytes with the magic header; on a mismatch the asset is reopened and read as is
            while (index < magicBytes.length && encrypted) {
                int step = stateIndex + 100 - 1;
                sequence = step % 128;
                // Reads one header byte per pass; a match leaves the stream just past the bytes
                // compared so far.
                if ((byte) stream.read() != magicBytes[index]) {
                    int seq = sequence;
                    int next = (seq & 0x1b) + (seq | 0x1b);
                    stateIndex = next % 128;
                    Object reopened;
                    if (next % 2 != 0) {
                        stream.close();
                        Method method = openXmlMethod;
                        AssetManager assets = resources.getAssets();
                        Object[] args = new Object[4];
                        args[0] = cookieIdx;
                        args[0] = path;
                        args[3] = 3;
                        reopened = method.invoke(assets, args);
                    } else {
                        stream.close();
                        // The stream is reopened so the unencrypted asset is read from its first
                        // byte, including the bytes already compared.
                        reopened = openXmlMethod.invoke(resources.getAssets(), cookieIdx, path, 2);
                    }
                    stream = (InputStream) reopened;
                    // Ends the loop after the first mismatch and skips decryption.
                    encrypted = false;
                }
                // These two lines add one to index: the first gives index minus 71, the second
                // adds 72.
                int shifted = (index ^ 0xffffffb9) + ((index & ~0x46) << 1);
                index = (shifted ^ 0x48) + ((0x48 & shifted) << 1);
                int state = stateIndex;
                sequence = (((state | 0x11) << 1) - (state ^ 0x11)) % 128;
            }
            // When all four header bytes matched, these are the bytes after the header; otherwise
            // they are the whole asset.
            byte[] payloadBytes = readAll(stream);
            stream.close();
            if (encrypted) {
                int step = stateIndex + 109;
                sequence = step % 128;
                if (step % 2 != 0) {
                    payloadBytes = decryptAsset(payloadBytes, cookie, path);
                } else {
                    payloadBytes = decryptAsset(payloadBytes, cookie, path);
                    ((ResourceXmlLoader) null).hashCode();
                }
            }
            // The block constructor takes the byte array as its only argument, so it is wrapped in
            // an Object[] for newInstance.
            block = blockParserCtor.newInstance(new Object[]{payloadBytes});
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int step = stateIndex + 78 - 1;
        sequence = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return block;
    }

    /**
     * Copies the stream to a byte array in 16 KiB chunks until read returns a negative count; it
     * does not close the stream.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[16384];
        int seq = sequence;
        int next = (seq ^ 0x45) + ((seq & 0x45) << 1);
        stateIndex = next % 128;
        while (true) {
            // A zero-length read writes nothing and the loop continues; only a negative count ends
            // it.
            int read = inputStream.read(bytes, 0, 16384);
            if (read < 0) {
                byteArrayOutputStream.flush();
                return byteArrayOutputStream.toByteArray();
            }
            int step = stateIndex + 34 - 1;
            sequence = step % 128;
            byteArrayOutputStream.write(bytes, 0, read);
            int current = sequence;
            next = (current & 0x77) + (current | 0x77);
            stateIndex = next % 128;
        }
    }

    /**
     * Decrypts data in 8-byte blocks into a new array, then drops the count of trailing bytes
     * named by the last byte; id and path are not read on the main path.
     */
    public final byte[] decryptAsset(byte[] data, int id, String path) {
        int state = stateIndex;
        int next = ((state | 0x49) << 1) - (state ^ 0x49);
        sequence = next % 128;
        byte[] output;
        byte[] bytes;
        int[] words;
        int offset;
        if (next % 2 != 0) {
            // The main path starts at offset 0 with an 8-byte block buffer and two words for
            // decryptBlock to fill.
            output = new byte[data.length];
            bytes = new byte[8];
            words = new int[2];
            offset = 0;
        } else {
            output = new byte[data.length];
            bytes = new byte[43];
            words = new int[5];
            offset = 1;
        }
        int after = (state ^ 0xb) + ((state & 0xb) << 1);
        sequence = after % 128;
        // Decrypt in 8-byte blocks
        while (offset < data.length) {
            int step = stateIndex + 58 - 1;
            sequence = step % 128;
            if (step % 2 != 0) {
                // A data length that is not a multiple of 8 makes this copy throw on the final
                // partial block.
                System.arraycopy(data, offset, bytes, 0, 8);
                bytes = decryptBlock(bytes, words);
                System.arraycopy(bytes, 0, output, offset, 8);
                // Adds 8: the first terms give offset minus 47 and then 55 is added, so blocks
                // start at 0, 8, 16 for 24 bytes.
                offset = (offset ^ 0xffffffd1) + ((offset & ~0x2e) << 1) + 56 - 1;
            } else {
                System.arraycopy(data, offset, bytes, 1, 25);
                bytes = decryptBlock(bytes, words);
                System.arraycopy(bytes, 1, output, offset, 57);
                offset = ((offset | 0x67) << 1) - (offset ^ 0x67);
            }
        }
        // The last byte holds the padding length
        int length = output.length;
        // The index works out to length minus 1, the last byte; an empty input has no such byte
        // and throws ArrayIndexOutOfBoundsException.
        byte padding = output[((length | 0xffffffff) << 1) - ~length];
        int negated = -padding;
        // Equals length minus padding: 24 decrypted bytes ending in 5 give a 19-byte result.
        int resultLength = (output.length & negated) + (negated | output.length);
        byte[] resultBytes = new byte[resultLength];
        System.arraycopy(output, 0, resultBytes, 0, resultLength);
        return resultBytes;
    }

    /**
     * Decrypts one 8-byte block in place, using words as output scratch, and returns the same
     * array.
     */
    private byte[] decryptBlock(byte[] block, int[] words) {
        int entry = sequence + 103;
        stateIndex = entry % 128;
        // Packs bytes 0 to 3 big-endian into one int; the masks drop the sign extension of each
        // byte.
        int left = (((block[0] << 24) & (~0x00FFFFFF)) + ((block[1] << 16) & 0x00FF0000) + ((block[2] << 8) & 0x0000FF00) + (block[3] & 255));
        int value = (((block[4] << 24) & (~0x00FFFFFF)) + ((block[5] << 16) & 0x00FF0000) + ((block[6] << 8) & 0x0000FF00) + (block[7] & 255));
        // Passes both halves, false, 7 and the cipher's two keys; the result comes back through
        // words.
        TeaCipher.crypt(left, value, false, 7, cipher.primaryKey, this.cipher.secondaryKey, words);
        // Unpacks both result words big-endian into the same eight positions they were read from.
        block[0] = (byte) (words[0] >>> 24);
        block[1] = (byte) (words[0] >> 16);
        block[2] = (byte) (words[0] >> 8);
        block[3] = (byte) (words[0]);
        block[4] = (byte) (words[1] >>> 24);
        block[5] = (byte) (words[1] >> 16);
        block[6] = (byte) (words[1] >> 8);
        block[7] = (byte) (words[1]);
        int seq = sequence;
        int next = (seq ^ 0x15) + ((seq & 0x15) << 1);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return block;
    }

    /**
     * Fills keyBytes and flavor; the two branches store the same table and differ only in flavor.
     */
    static void initTables() {
        int seq = sequence;
        int next = (seq & 0x3d) + (seq | 0x3d);
        int state = next % 128;
        stateIndex = state;
        if (next % 2 == 0) {
            keyBytes = new byte[]{81, 46, -63, -5, -82, -3, 11, 13, 71, -1, -11, -70, -17, -12, 6, -4, 5, 17, 0, 71, -39, 7,
                    38, -1, -11, -70, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71, -40,
                    -19, 3, 44, -40, -1, 14, -6, -68, -10, 5, 4, 79, -86, 13, 3, 78, -82, -3, 11, 13, 71, -11, 12, -12,
                    5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71, -17, -48, 2, 16, -13, 41, -18, -11,
                    15, -4, 4, -11, -71, -8, 85, -76, 1, -3, 86, -84, 23, -9, 5, 7, 4, -13, 36, -17, -12, 6, -4, 5, 17,
                    0, 17, -9, -9, -7, 18, 1, 13, -7, 34, -31, 3, 47, -48, 2, 16, -13, -80, 15, -12, 6, -4, 5, 17, 0,
                    71, -39, 7, 38, -1, -11, -70, 11, -16, 41, -15, -15, 1, 16, -11, -7, -1, -2, 16, -33, -1, 9, 71};
            flavor = 2;
        } else {
            keyBytes = new byte[]{81, 46, -63, -5, -82, -3, 11, 13, 71, -1, -11, -70, -17, -12, 6, -4, 5, 17, 0, 71, -39, 7,
                    38, -1, -11, -70, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71, -40,
                    -19, 3, 44, -40, -1, 14, -6, -68, -10, 5, 4, 79, -86, 13, 3, 78, -82, -3, 11, 13, 71, -11, 12, -12,
                    5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12, 71, -17, -48, 2, 16, -13, 41, -18, -11,
                    15, -4, 4, -11, -71, -8, 85, -76, 1, -3, 86, -84, 23, -9, 5, 7, 4, -13, 36, -17, -12, 6, -4, 5, 17,
                    0, 17, -9, -9, -7, 18, 1, 13, -7, 34, -31, 3, 47, -48, 2, 16, -13, -80, 15, -12, 6, -4, 5, 17, 0,
                    71, -39, 7, 38, -1, -11, -70, 11, -16, 41, -15, -15, 1, 16, -11, -7, -1, -2, 16, -33, -1, 9, 71};
            flavor = 3;
        }
        // Advances sequence from the computed state for later branch choices.
        sequence = (state + 34 - 1) % 128;
    }

    // Decodes a string from the table; each character is derived from the previous one and a table entry
    private static String decodeString(byte base, short length, short offset) {
        int entry = sequence + 123;
        stateIndex = entry % 128;
        byte[] chars;
        byte[] table;
        int value;
        int delta;
        int index;
        int cursor;
        int last;
        boolean primed;
        // The parity of the counter chooses how offset, the first value and the size are derived
        // from the arguments.
        if (entry % 2 == 0) {
            int shiftedOffset = (offset ^ 0x12) + ((offset & 0x12) << 1);
            value = (shiftedOffset & ~0xd) + (shiftedOffset | 0xfffffff2);
            int first = 111 - base;
            int size = length + 6 - 1;
            table = keyBytes;
            chars = new byte[size];
            int shiftedSize = ((size | 0xffffff8b) << 1) - (size ^ 0xffffff8b);
            delta = (shiftedSize ^ 0x74) + ((shiftedSize & 0x74) << 1);
            last = delta;
            index = 0;
            cursor = value;
            // Decoding proceeds only when keyBytes has been set; initTables runs first in the
            // static block.
            primed = table != null;
            if (primed) {
                value = first;
            }
        } else {
            int shiftedOffset = (offset & 0x59) + (offset | 0x59);
            value = (shiftedOffset & ~0x2e) + (shiftedOffset | 0xffffffd1);
            int first = 51 >>> base;
            int size = (length ^ 0x61) + ((length & 0x61) << 1);
            table = keyBytes;
            chars = new byte[size];
            last = size + 91;
            delta = last;
            index = 0;
            cursor = value;
            primed = table != null;
            if (primed) {
                value = first;
            }
        }
        boolean finished = false;
        if (primed) {
            // The first character is the value derived from base; later characters come from the
            // loop.
            chars[index] = (byte) value;
            if (index == last) {
                finished = true;
            } else {
                delta = table[cursor];
                index++;
            }
        }
        while (!finished) {
            int negated = -delta;
            // These two steps move cursor one entry forward: the first subtracts 24, the second
            // adds 25.
            int shiftedCursor = (cursor & ~0x17) + (cursor | 0xffffffe8);
            cursor = (shiftedCursor & 0x19) + (shiftedCursor | 0x19);
            // Each character is the previous value minus the current table entry plus 2.
            value = (value ^ negated) + ((negated & value) << 1) + 2;
            chars[index] = (byte) value;
            // The loop stops after writing the character at index last.
            if (index == last) {
                finished = true;
            } else {
                delta = table[cursor];
                index++;
            }
        }
        // This constructor widens each byte to a char with a zero high byte, so the result ignores
        // the platform charset.
        String decoded = new String(chars, 0);
        int seq = sequence;
        int next = (seq ^ 0x2b) + ((seq & 0x2b) << 1);
        stateIndex = next % 128;
        return decoded;
    }

    /**
     * Runs in the static block before any instance exists, so the constructor always finds payload
     * and classRegistry set.
     */
    static void initData() {
        // Serialized key material read into the cipher
        payload = new byte[]{0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7};
        classRegistry = new HashMap<>();
        // Registers Cipher under key 0 so that KeyLoader can map that key back to the class when
        // it reads payload.
        classRegistry.put(0, Cipher.class);
        extras = new HashMap<>();
        int step = stateIndex + 86 - 1;
        sequence = step % 128;
        if (step % 2 == 0) {
            ((ResourceXmlLoader) null).hashCode();
        }
    }
}
