// Stand-in for MoPub's log levels.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG, INFO, NONE
    }
}
