/*
 * Holds final references to every view of the activity_main layout; the protected constructor
 * copies them in its declared parameter order. Static inflate and bind overloads resolve through
 * R.layout.activity_main. The shorter overloads fill in DataBindingUtil's default component, while
 * the deprecated Object-typed ones pass their component unchanged to
 * ViewDataBinding.inflateInternal or bind. Callers then reach views such as the drawer, the pager
 * and the bottom navigation directly through these fields.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.utils.CustomViewPager;
import com.aldenex.mycontacts.view.MyTextView;

/**
 * Callers obtain instances through inflate or bind, because the constructor is protected.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView icDrawer;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivKeypad;

  @NonNull
  public final LinearLayout llCallRecorder;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llCreateGroup;

  @NonNull
  public final LinearLayout llDefaultApp;

  @NonNull
  public final LinearLayout llFavourites;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llSuggestions;

  @NonNull
  public final NavigationView navigationView;

  /**
   * rlSearch is a LinearLayout despite its rl prefix.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvAppName;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * vLine is typed only as View, so only the base View API is available through it.
   */
  @NonNull
  public final View vLine;

  /**
   * viewPager is the project's CustomViewPager, so pager code reached through this field gets that
   * class's behaviour.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The 26 view arguments are stored as given,
   * so a subclass must pass them in this exact order, or views land in the wrong fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomNavigation, CardView cardTop,
      DrawerLayout drawerLayout, AppCompatImageView icDrawer, AppCompatImageView icMore,
      AppCompatImageView icSearch, AppCompatImageView ivAdd, AppCompatImageView ivAppIcon,
      AppCompatImageView ivKeypad, LinearLayout llCallRecorder, LinearLayout llContact,
      LinearLayout llCreateGroup, LinearLayout llDefaultApp, LinearLayout llFavourites,
      LinearLayout llPrivacyPolicy, LinearLayout llSettings, LinearLayout llSuggestions,
      NavigationView navigationView, LinearLayout rlSearch, RecyclerView rvGroups, Toolbar toolbar,
      MyTextView tvAppName, MyTextView tvTitle, View vLine, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.cardTop = cardTop;
    this.drawerLayout = drawerLayout;
    this.icDrawer = icDrawer;
    this.icMore = icMore;
    this.icSearch = icSearch;
    this.ivAdd = ivAdd;
    this.ivAppIcon = ivAppIcon;
    this.ivKeypad = ivKeypad;
    this.llCallRecorder = llCallRecorder;
    this.llContact = llContact;
    this.llCreateGroup = llCreateGroup;
    this.llDefaultApp = llDefaultApp;
    this.llFavourites = llFavourites;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSettings = llSettings;
    this.llSuggestions = llSuggestions;
    this.navigationView = navigationView;
    this.rlSearch = rlSearch;
    this.rvGroups = rvGroups;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  /**
   * Attaches under root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and binds it through the given component in one call.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached tree that the caller must add to a window
    // or parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_main; the default component is supplied here.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_main, and the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
