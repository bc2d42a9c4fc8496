package com.aldenex.mycontacts.utils;

import android.os.SystemClock;

import java.util.Locale;

/**
 * Call timer. Its base is the elapsed-realtime moment the timed call started; the first call's
 * base is kept in Constants.firstCallTime and the second call's here, so the screen can move the
 * timer between two calls.
 */
public class Stopwatch {
    private long startTime = 0;
    private long stopTime = 0;
    private boolean running = false;
    private long lastCallTime = 0;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        running = true;
    }

    public void stop() {
        stopTime = SystemClock.elapsedRealtime();
        running = false;
    }

    private long getElapsedTime() {
        if (startTime == 0) {
            return 0;
        }
        return (running ? SystemClock.elapsedRealtime() : stopTime) - startTime;
    }

    public String getStringTime() {
        long seconds = getElapsedTime() / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public void setFirstCallTime() {
        Constants.firstCallTime = startTime;
    }

    public void setLastCallTime() {
        lastCallTime = startTime;
    }

    /**
     * Times the first call again; a base never saved leaves the timer as it is.
     */
    public long getFirstCallTime() {
        if (Constants.firstCallTime != 0) {
            startTime = Constants.firstCallTime;
        }
        return startTime;
    }

    public long getLastCallTime() {
        if (lastCallTime != 0) {
            startTime = lastCallTime;
        }
        return startTime;
    }

    /**
     * The first call's timer starts again from now.
     */
    public void restartFirstCallTime() {
        startTime = SystemClock.elapsedRealtime();
        Constants.firstCallTime = startTime;
    }
}
