/*
 * Declares the view holders of the tag-delete dialog layout and the static entry points that
 * either inflate that layout or bind a view that is already inflated. Each overload without a
 * component argument forwards to a sibling with DataBindingUtil.getDefaultComponent(). All paths
 * therefore end in inflateInternal or the layout-id bind call against R.layout.dialog_tag_delete.
 * The class declares no variables, and a subclass supplies the five views through the constructor.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTagDeleteBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actionText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentText;
  @NonNull
  public final android.widget.FrameLayout tagContainer;
  @NonNull
  public final android.widget.FrameLayout tagLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Views must arrive in this parameter order (tagLayout, tagContainer, then title, content and
   * action text), which differs from the order the fields are declared in. Swapping two arguments
   * of the same type still compiles but wires the wrong view.
   */
  public DialogTagDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout tagLayout, android.widget.FrameLayout tagContainer
      , androidx.appcompat.widget.AppCompatTextView titleText
      , androidx.appcompat.widget.AppCompatTextView contentText
      , androidx.appcompat.widget.AppCompatTextView actionText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.contentText = contentText;
    this.tagContainer = tagContainer;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DialogTagDeleteBinding bind(@NonNull View root) {
    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.dialog_tag_delete, null, false, bindingComponent);
  }
  @Deprecated
  public static DialogTagDeleteBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast assumes root was inflated from dialog_tag_delete, so the binding looked up for that
    // layout id is of this type.
    return (DialogTagDeleteBinding)bind(bindingComponent, root, com.tordatix.coin.R.layout.dialog_tag_delete);
  }

  @NonNull
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters to the inflated view,
    // following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.dialog_tag_delete, parent, attachToParent, bindingComponent);
  }
}
