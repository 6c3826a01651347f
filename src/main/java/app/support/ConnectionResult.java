/*
 * Immutable record of a version code, status code, pending intent and message, each set once in
 * the constructor; PlayPiecesTest fills it from a parcel.
 */
package app.support;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public ConnectionResult(int versionCode, int statusCode, PendingIntent pendingIntent, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
