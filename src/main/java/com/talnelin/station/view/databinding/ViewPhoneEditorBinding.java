/*
 * Gives typed access to seven views of a RelativeLayout-rooted layout: one EditText and six
 * TextViews. inflate creates the tree from the layout resource and optionally attaches it to a
 * parent, then hands it to bind. bind resolves every child by id in field order and either returns
 * a complete holder or throws naming the first id not found. The fields are final and assigned
 * once in the private constructor, so a holder always points at the same views.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ViewPhoneEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView tvEditorPhone1;

  @NonNull
  public final TextView tvEditorPhone2;

  @NonNull
  public final TextView txtCode1;

  @NonNull
  public final TextView txtCode2;

  @NonNull
  public final TextView txtCode3;

  @NonNull
  public final TextView txtCode4;

  private ViewPhoneEditorBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCode,
      @NonNull TextView tvEditorPhone1, @NonNull TextView tvEditorPhone2,
      @NonNull TextView txtCode1, @NonNull TextView txtCode2, @NonNull TextView txtCode3,
      @NonNull TextView txtCode4) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.tvEditorPhone1 = tvEditorPhone1;
    this.tvEditorPhone2 = tvEditorPhone2;
    this.txtCode1 = txtCode1;
    this.txtCode2 = txtCode2;
    this.txtCode3 = txtCode3;
    this.txtCode4 = txtCode4;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is the top of the tree every other field sits
   * in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_phone_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The checks run in field order and stop at the first null, so the reported id is the earliest
    // missing one; with both txtCode2 and txtCode4 absent the message names txtCode2.
    missingId: {
      id = R.id.editCode;
      // The generic lookup takes its type from the declared variable, so a view with this id that
      // is not an EditText throws ClassCastException here instead of taking the missing-view path.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.tv_editor_phone1;
      TextView tvEditorPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_editor_phone2;
      TextView tvEditorPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorPhone2 == null) {
        break missingId;
      }

      id = R.id.txtCode1;
      TextView txtCode1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode1 == null) {
        break missingId;
      }

      id = R.id.txtCode2;
      TextView txtCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode2 == null) {
        break missingId;
      }

      id = R.id.txtCode3;
      TextView txtCode3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode3 == null) {
        break missingId;
      }

      id = R.id.txtCode4;
      TextView txtCode4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode4 == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout; findChildViewById searched
      // only the root's descendants, never the root.
      return new ViewPhoneEditorBinding((RelativeLayout) rootView, editCode, tvEditorPhone1,
          tvEditorPhone2, txtCode1, txtCode2, txtCode3, txtCode4);
    }
    // Builds the exception text from the id's resource name, so the error points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
