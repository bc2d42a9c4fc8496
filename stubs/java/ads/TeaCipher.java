// Stand-in for the caller-id SDK's block cipher used to hide its strings and resources: signatures only,
// it decodes nothing (every call fails, so the caller stops where hidden data is needed).
package ads;

public final class TeaCipher {
    public static final Object LOCK = new Object();
    public static int round;
    public static int left;
    public static int right;

    private TeaCipher() {
    }

    public static void expandKey(int[] key) {
        throw new UnsupportedOperationException("stand-in: hidden data is not decoded");
    }

    public static int encryptRound(int value) {
        throw new UnsupportedOperationException("stand-in: hidden data is not decoded");
    }

    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] firstKey, int[] secondKey,
                             int[] result) {
        throw new UnsupportedOperationException("stand-in: hidden data is not decoded");
    }
}
