// Stand-in for the caller-id SDK's resource key holder: signatures only, it carries no key material.
package ads;

public class Cipher {
    public int[] firstKey;
    public int[] secondKey;
    public int[] primaryKey;
    public int[] secondaryKey;
}
