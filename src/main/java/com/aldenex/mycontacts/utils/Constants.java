package com.aldenex.mycontacts.utils;

/**
 * Fixed values shared by the screens.
 */
public class Constants {
    /** Background colours of the letter avatars, as ARGB ints. */
    public static final int[] letterBackgroundColors = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE};

    /** Stopwatch base (elapsed-realtime ms) of the first call, saved while another call is timed; 0 when none. */
    public static long firstCallTime = 0;
}
