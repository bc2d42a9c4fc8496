// Stand-in for the caller-id SDK's ad-loading service: the target of its command intents; it loads no ad.
package com.calldorado.ad;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdLoadingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
