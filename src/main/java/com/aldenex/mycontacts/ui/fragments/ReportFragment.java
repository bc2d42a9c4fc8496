/*
 * Shows two rows that open call reports, plus a native ad. initView runs from onCreateView,
 * requests the ad and sets the row clicks. The ad frame is made visible only after an ad loads.
 * Each row opens CallReportActivity with "call_type" set to 1 for incoming or 2 for outgoing.
 */
package com.aldenex.mycontacts.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adsProvider.AdmobAdManager;
import com.aldenex.mycontacts.databinding.FragmentReportBinding;
import com.aldenex.mycontacts.interfaces.AdEventListener;
import com.aldenex.mycontacts.ui.CallReportActivity;

public class ReportFragment extends Fragment {
  FragmentReportBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentReportBinding.inflate(inflater, container, false);
    initView();
    return binding.getRoot();
  }

  private void initView() {
    AdmobAdManager admobAdManager = new AdmobAdManager(getActivity());
    admobAdManager.LoadNativeAd(getActivity(), getResources().getString(R.string.native_ad_id), new AdEventListener() {
      @Override
      public void onAdLoaded(Object object) {
        // Reveals the frame only once an ad arrives; load errors and closes are ignored, so the
        // frame stays as the layout left it.
        binding.frameAdView.setVisibility(View.VISIBLE);
        admobAdManager.populateUnifiedNativeAdView(getActivity(), binding.frameAdView, ((NativeAd) object), true, false);
      }

      @Override
      public void onAdClosed() {
      }

      @Override
      public void onLoadError(String errorType) {
      }
    });

    binding.rlIncoming.setOnClickListener(v -> startCallReportActivity(1));
    binding.rlOutgoing.setOnClickListener(v -> startCallReportActivity(2));
  }

  private void startCallReportActivity(int viewType) {
    // CallReportActivity receives the report type as the int extra "call_type".
    startActivity(new Intent(getActivity(), CallReportActivity.class).putExtra("call_type", viewType));
  }
}
