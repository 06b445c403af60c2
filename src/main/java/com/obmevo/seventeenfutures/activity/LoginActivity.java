/*
 * Checks only that both fields are filled, writes the login flag and the trimmed name through
 * PrefsUtils, then finishes. Nothing reaches the network, and the password is never stored.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.utils.PrefsUtils;

/**
 * Login. A stand-in for the sign-in service, which is not rebuilt here: any name with a password
 * logs in. It stores the state and the name that ProfileFragment reads, then closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText login_name;
    private EditText login_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        initTitleBar("登录");
        login_name = findViewById(R.id.login_name);
        login_password = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = login_name.getText().toString().trim();
        // The name is trimmed before the check but the password is not, so only an empty password
        // field is refused.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(login_password.getText())) {
            showToast("请输入用户名和密码");
            return;
        }
        // The state is written as the string "true", not as a boolean, so readers compare strings.
        PrefsUtils.getInstance().putString(PrefsUtils.Key.LOGINSTATE, "true");
        PrefsUtils.getInstance().putString(PrefsUtils.Key.USERNAME, name);
        finish();
    }
}
