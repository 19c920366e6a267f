package com.tordatix.base.view.act;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tordatix.base.view.dialog.PrivacyDialog;
import com.tordatix.ktx.SpKt;

import kotlin.Unit;

/**
 * The launch screen: on first launch the privacy consent comes first and agreeing is remembered;
 * then next() runs, which goes to the main screen unless a subclass shows an ad first.
 */
public abstract class BaseSplashAct extends AppCompatActivity {
    private static final String KEY_PRIVACY_AGREED = "sp_constant.PRIVACY_AGREED";

    public abstract int getLayoutId();

    /** The container a splash ad shows in. */
    public abstract ViewGroup getAdSplash();

    public boolean isSkipAd() {
        return false;
    }

    public abstract void goToMain();

    public void next() {
        goToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, getLayoutId());
        if (SpKt.spGetBoolean(KEY_PRIVACY_AGREED, false)) {
            next();
            return;
        }
        new PrivacyDialog().show(this, binding -> Unit.INSTANCE, () -> {
            SpKt.spPutBoolean(KEY_PRIVACY_AGREED, true);
            next();
            return Unit.INSTANCE;
        }, () -> {
            finish();
            return Unit.INSTANCE;
        });
    }
}
