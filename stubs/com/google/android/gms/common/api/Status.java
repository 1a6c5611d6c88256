// Stand-in for Google Play services' call status, as w2.m reads it from a parcel.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    public Status(int version, int code, String message, PendingIntent intent, ConnectionResult result) {
    }
}
