// Stand-in for the caller-id SDK's binding of layout cdo_native_ad_layout_2 (no variables).
package com.calldorado.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Unlike generated binding classes, this stub has no static inflate or bind methods and looks its
 * views up by id.
 */
public abstract class CdoNativeAdLayout2Binding extends ViewDataBinding {
    public final NativeAdView adView;
    public final TextView adLabel;
    public final View adProviderView;
    public final TextView adHeadline;
    public final TextView adAdvertiser;
    public final TextView adBody;
    public final MediaView adMedia;
    public final Button adCallToAction;

    protected CdoNativeAdLayout2Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
        adView = (NativeAdView) root;
        adLabel = root.findViewById(R.id.ad_label);
        adProviderView = root.findViewById(R.id.ad_provider_view);
        adHeadline = root.findViewById(R.id.ad_headline);
        adAdvertiser = root.findViewById(R.id.ad_advertiser);
        adBody = root.findViewById(R.id.ad_body);
        adMedia = root.findViewById(R.id.ad_media);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
    }
}
