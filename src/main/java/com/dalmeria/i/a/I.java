/*
 * Supplies two fixed size values as strings through static getters; nothing here computes them.
 */
package com.dalmeria.i.a;

public class I
{
    private static final String APK_SIZE = "19208120";
    private static final String TOTAL_SIZE = "69643827";

    public static final String getIApkSize()
    {
        return APK_SIZE;
    }
    public static final String getITotalSize()
    {
        return TOTAL_SIZE;
    }
}
