/*
 * Binds the fragment_login layout to typed fields so callers reach its two buttons, a
 * SwitchMaterial, several TextViews and one included sub-layout without ID lookups. inflate
 * inflates the layout detached, attaches it by hand when asked and passes the root to bind. bind
 * resolves the required IDs in a fixed order, wraps the include in a BrisaDexContainerBinding, and
 * constructs the binding only when every view is present. A missing ID ends in a
 * NullPointerException naming that ID. frameLayout and the private root refer to the same
 * ConstraintLayout object.
 */
package com.brisadex.myboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brisadex.myboss.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonLoginDev;

  @NonNull
  public final TextView cantAccessAccount;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final BrisaDexContainerBinding include;

  @NonNull
  public final TextView linkPrivacyStatement;

  @NonNull
  public final TextView linkTOU;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final SwitchMaterial switchTOU;

  @NonNull
  public final TextView usCanadaNote;

  @NonNull
  public final TextView usCanadaNoteTitle;

  /**
   * Private; only bind calls it, after confirming that each view exists, and it stores the
   * references as given.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonLoginDev, @NonNull TextView cantAccessAccount,
      @NonNull ConstraintLayout frameLayout, @NonNull BrisaDexContainerBinding include,
      @NonNull TextView linkPrivacyStatement, @NonNull TextView linkTOU, @NonNull TextView loginDesc,
      @NonNull SwitchMaterial switchTOU, @NonNull TextView usCanadaNote,
      @NonNull TextView usCanadaNoteTitle) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonLoginDev = buttonLoginDev;
    this.cantAccessAccount = cantAccessAccount;
    this.frameLayout = frameLayout;
    this.include = include;
    this.linkPrivacyStatement = linkPrivacyStatement;
    this.linkTOU = linkTOU;
    this.loginDesc = loginDesc;
    this.switchTOU = switchTOU;
    this.usCanadaNote = usCanadaNote;
    this.usCanadaNoteTitle = usCanadaNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides LayoutParams. attachToRoot stays false so that bind
    // receives the layout root, and addView attaches it afterwards. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonLoginDev;
      Button buttonLoginDev = rootView.findViewById(id);
      if (buttonLoginDev == null) {
        break missingId;
      }

      id = R.id.cantAccessAccount;
      TextView cantAccessAccount = rootView.findViewById(id);
      if (cantAccessAccount == null) {
        break missingId;
      }

      // This cast sits partway through the lookups, before include is checked, so a root that is
      // not a ConstraintLayout throws a ClassCastException before any later missing ID can be
      // reported.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // BrisaDexContainerBinding.bind checks the views inside the include and can throw its own
      // missing-view error.
      BrisaDexContainerBinding binding_include = BrisaDexContainerBinding.bind(include);

      id = R.id.linkPrivacyStatement;
      TextView linkPrivacyStatement = rootView.findViewById(id);
      if (linkPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.linkTOU;
      TextView linkTOU = rootView.findViewById(id);
      if (linkTOU == null) {
        break missingId;
      }

      id = R.id.login_desc;
      TextView loginDesc = rootView.findViewById(id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.switchTOU;
      SwitchMaterial switchTOU = rootView.findViewById(id);
      if (switchTOU == null) {
        break missingId;
      }

      id = R.id.us_canada_note;
      TextView usCanadaNote = rootView.findViewById(id);
      if (usCanadaNote == null) {
        break missingId;
      }

      id = R.id.us_canada_note_title;
      TextView usCanadaNoteTitle = rootView.findViewById(id);
      if (usCanadaNoteTitle == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLogin, buttonLoginDev,
          cantAccessAccount, frameLayout, binding_include, linkPrivacyStatement, linkTOU, loginDesc,
          switchTOU, usCanadaNote, usCanadaNoteTitle);
    }
    // id holds whichever lookup broke out, for example R.id.switchTOU when the switch is absent,
    // and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
