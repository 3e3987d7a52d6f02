// Plain stand-in for Google Play services' call status: every call here fails, as no Google
// service can be reached.
package com.google.android.gms.common.api;

public class Status {
    public boolean isSuccess() {
        return false;
    }
}
