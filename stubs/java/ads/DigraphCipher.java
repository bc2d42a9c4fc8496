// Stand-in for the caller-id SDK's digraph string decoder state: signatures only (a lock and counters);
// it holds no table and decodes nothing.
package ads;

public final class DigraphCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private DigraphCipher() {
    }
}
