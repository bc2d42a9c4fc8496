// Stand-in for the caller-id SDK's char-table string decoder state: signatures only (a lock and a
// counter); it holds no table and decodes nothing.
package ads;

public final class CharTableLock {
    public static final Object lock = new Object();
    public static int index;

    private CharTableLock() {
    }
}
