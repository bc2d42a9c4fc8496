// Stand-in for the caller-id SDK's data-binding mapper: maps the SDK's data-binding layouts
// (cdo_viewpage_reminder, cdo_native_ad_layout_2) to the stand-in binding classes.
package com.calldorado.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.databinding.CdoNativeAdLayout2BindingImpl;
import com.calldorado.android.databinding.CdoViewpageReminderBindingImpl;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A data-binding mapper generated by the Android build throws when the view has no tag or
        // a tag that does not match the layout. This stub returns null in both cases, so a
        // mismatch shows up later as a null binding.
        Object tag = view.getTag();
        if (layoutId == R.layout.cdo_viewpage_reminder && "layout/cdo_viewpage_reminder_0".equals(tag)) {
            return new CdoViewpageReminderBindingImpl(component, view);
        }
        if (layoutId == R.layout.cdo_native_ad_layout_2 && "layout/cdo_native_ad_layout_2_0".equals(tag)) {
            return new CdoNativeAdLayout2BindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/cdo_viewpage_reminder_0".equals(tag)) {
            return R.layout.cdo_viewpage_reminder;
        }
        if ("layout/cdo_native_ad_layout_2_0".equals(tag)) {
            return R.layout.cdo_native_ad_layout_2;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
