// Stand-in for com.google.android.gms.iid.InstanceID (Google Play services instance id, not served): tokens are made on this machine.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public final class InstanceID {

    private static InstanceID instance;
    private final String token = UUID.randomUUID().toString();

    // Makes the one instance of this process.
    private InstanceID() {
    }

    // Returns the one instance of this process.
    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) instance = new InstanceID();
        return instance;
    }

    // Registers: returns this process's token, a random id made here, for any sender and scope.
    public String getToken(String authorizedEntity, String scope, Bundle options) {
        return token;
    }
}
