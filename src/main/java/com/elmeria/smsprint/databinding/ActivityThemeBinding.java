/*
 * Binds the activity_theme layout, whose root is a RelativeLayout, to four typed fields: a
 * RippleView, a RecyclerView, a Spinner and an ImageView. Either inflate overload builds the tree
 * and passes it to bind, which resolves the ids in order and constructs the binding only if all
 * four are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

/**
 * getRoot is narrowed to RelativeLayout, matching the cast made in bind.
 */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null by construction: bind throws before reaching the constructor if this id is absent.
     */
    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final Spinner spinnerFolderImage;

    @NonNull
    public final ImageView test;

    /**
     * Private; bind supplies arguments that it has already checked.
     */
    private ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnBack,
            @NonNull RecyclerView rvTheme, @NonNull Spinner spinnerFolderImage,
            @NonNull ImageView test) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvTheme = rvTheme;
        this.spinnerFolderImage = spinnerFolderImage;
        this.test = test;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root, which bind expects.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        // A null parent combined with attachToParent true fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // btnBack is checked first, so if it and rvTheme are both missing, only btnBack is
            // named in the exception.
            id = R.id.btnBack;
            RippleView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rvTheme;
            RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }

            id = R.id.spinnerFolderImage;
            Spinner spinnerFolderImage = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFolderImage == null) {
                break missingId;
            }

            id = R.id.test;
            ImageView test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new ActivityThemeBinding((RelativeLayout) rootView, btnBack, rvTheme,
                    spinnerFolderImage, test);
        }
        // getResourceName converts the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
