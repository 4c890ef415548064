/*
 * Logs a user in by phone number. The number is trimmed and checked, then sent as a query to the
 * server. The returned user is stored through LoginUtil and the screen closes. An error shows as a
 * toast and leaves the screen open for another try.
 */
package com.torrorio.shoppingguide.page.personal.login;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.UserBean;
import com.torrorio.shoppingguide.util.common.LoginUtil;

/**
 * 手机号登录：服务器认识该手机号即登录并关闭
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText phone = (EditText) findViewById(R.id.edit_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the button is clicked, not when the screen is created,
                // and trimmed so that input of only spaces counts as empty.
                login(phone.getText().toString().trim());
            }
        });
    }

    private void login(String phone) {
        if (phone.isEmpty()) {
            Toast.makeText(this, R.string.phone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Uri.encode escapes the number for the query string, so a leading plus is sent as %2B
        // instead of being read as a space.
        ApiClient.get(this, "users/first?phone=" + Uri.encode(phone), ApiClient.responseOf(UserBean.class),
                new ApiClient.Callback<ApiResponse<UserBean>>() {
                    @Override
                    public void onResult(ApiResponse<UserBean> result) {
                        // Whatever getData returns is saved as the logged-in user, and finish then
                        // returns to the previous screen.
                        LoginUtil.login(UserLoginActivity.this, result.getData());
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(UserLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
