/*
 * Abstract view binding for the agreement layout, exposing the title and description texts, the
 * privacy policy and terms of service buttons, the confirm button, and an AgreementViewModel
 * variable. The inflate and bind factories all resolve R.layout.fragment_agreement. Overloads
 * without a component pass the default binding component to the deprecated overloads, which do the
 * inflation or binding. The subclass provides the view references and the setVm behaviour, and
 * getVm returns whatever setVm last stored.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel;

public abstract class FragmentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton agreementConfirmButton;

  @NonNull
  public final MaterialTextView agreementDescriptionText;

  @NonNull
  public final MaterialButton agreementPrivacyPolicyButton;

  @NonNull
  public final MaterialButton agreementTermsOfServiceButton;

  @NonNull
  public final MaterialTextView agreementTitleText;

  @Bindable
  protected AgreementViewModel mVm;

  /**
   * The five view references are assigned once here and stay fixed for the binding's lifetime.
   */
  protected FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton agreementConfirmButton, MaterialTextView agreementDescriptionText,
      MaterialButton agreementPrivacyPolicyButton, MaterialButton agreementTermsOfServiceButton,
      MaterialTextView agreementTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementConfirmButton = agreementConfirmButton;
    this.agreementDescriptionText = agreementDescriptionText;
    this.agreementPrivacyPolicyButton = agreementPrivacyPolicyButton;
    this.agreementTermsOfServiceButton = agreementTermsOfServiceButton;
    this.agreementTitleText = agreementTitleText;
  }

  /**
   * Left to the subclass, which decides whether a new model causes a rebind.
   */
  public abstract void setVm(@Nullable AgreementViewModel vm);

  @Nullable
  public AgreementViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, null, false, component);
  }

  public static FragmentAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of fragment_agreement; the cast expects this binding type.
    return (FragmentAgreementBinding)bind(component, view, R.layout.fragment_agreement);
  }
}
