// Stand-in for Facebook Audience Network's ad settings: takes the data processing options; nothing reads them.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
