// Stand-in for the caller-id SDK's AdMob listener: hands a failed load to its loader's listener.
package ads;

import android.content.Context;

import com.calldorado.ad.BaseAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class DfpAdListener extends AdListener {
    private final BaseAdLoader loader;

    public DfpAdListener(Context context, BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.getAdLoadListener().onLoadFailed(error.getMessage());
    }
}
