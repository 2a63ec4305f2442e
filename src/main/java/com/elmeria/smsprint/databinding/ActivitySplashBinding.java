/*
 * Wraps the splash layout's views in one object. `inflate` builds the view tree and hands its root
 * to `bind`, which finds both required children by ID; the private constructor then stores them in
 * final fields. Callers read `llSplash` and `splashAnimation` directly and get the top view from
 * `getRoot`.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elmeria.smsprint.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Held privately and reached only through `getRoot`, which returns it already typed as
   * `RelativeLayout`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSplash;

  @NonNull
  public final LottieAnimationView splashAnimation;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSplash,
      @NonNull LottieAnimationView splashAnimation) {
    this.rootView = rootView;
    this.llSplash = llSplash;
    this.splashAnimation = splashAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params and returns the layout's own
    // root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_splash;
      LinearLayout llSplash = ViewBindings.findChildViewById(rootView, id);
      if (llSplash == null) {
        break missingId;
      }

      id = R.id.splash_animation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws `ClassCastException` if the given
      // root is not a `RelativeLayout`.
      return new ActivitySplashBinding((RelativeLayout) rootView, llSplash, splashAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
