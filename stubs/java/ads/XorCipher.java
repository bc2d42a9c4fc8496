// Stand-in for the caller-id SDK's XOR string decoder state: signatures only (a lock and a counter);
// it holds no key and decodes nothing.
package ads;

public final class XorCipher {
    public static final Object lock = new Object();
    public static int index;

    private XorCipher() {
    }
}
