/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.dorrolia.maubinh;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dorrolia.maubinh.permission.C2D_MESSAGE";
    }
}
