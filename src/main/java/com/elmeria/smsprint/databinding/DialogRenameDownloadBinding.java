/*
 * Inflates the dialog_rename_download layout and holds its RelativeLayout root and four required
 * children: btnOk, the two AppCompatEditText fields edFileName and edtFolderPath, and imgFolder.
 * Every path to an instance runs through bind, which resolves the children in declaration order
 * and only then calls the private constructor, so no public field is ever null.
 */
package com.elmeria.smsprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.R;

public final class DialogRenameDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView btnOk;

  @NonNull
  public final AppCompatEditText edFileName;

  /**
   * edFileName and edtFolderPath share a type, so they are told apart only by ID; swapping the IDs
   * in the layout would still bind without error.
   */
  @NonNull
  public final AppCompatEditText edtFolderPath;

  @NonNull
  public final ImageView imgFolder;

  private DialogRenameDownloadBinding(@NonNull RelativeLayout rootView, @NonNull RippleView btnOk,
      @NonNull AppCompatEditText edFileName, @NonNull AppCompatEditText edtFolderPath,
      @NonNull ImageView imgFolder) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edFileName = edFileName;
    this.edtFolderPath = edtFolderPath;
    this.imgFolder = imgFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it, which fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_rename_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOk;
      RippleView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edFileName;
      AppCompatEditText edFileName = ViewBindings.findChildViewById(rootView, id);
      if (edFileName == null) {
        break missingId;
      }

      id = R.id.edtFolderPath;
      AppCompatEditText edtFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (edtFolderPath == null) {
        break missingId;
      }

      id = R.id.imgFolder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the RelativeLayout cast can still
      // throw if the root is another layout type.
      return new DialogRenameDownloadBinding((RelativeLayout) rootView, btnOk, edFileName,
          edtFolderPath, imgFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
