/*
 * Shows the login screen. When online, it posts a ParseLoginSupport parse that is handed the
 * forgot view, this activity and a base address. It then attaches a LoginClickListener to each of
 * four controls, with modes 0 to 3 for register, login, support and forgot.
 */
package com.pelvorix.spgroup;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.ui.LoginClickListener;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;

public class LoginActivity extends AppCompatActivity {

    public EditText numberInput,passwordInput;
    public AppCompatButton loginButton;
    public TextView forgot,register,supportLink;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        numberInput=findViewById(R.id.number);
        passwordInput=findViewById(R.id.password);
        loginButton=findViewById(R.id.login);
        progressBar=findViewById(R.id.progressbar);
        forgot=findViewById(R.id.forgot);
        register=findViewById(R.id.register);
        supportLink=findViewById(R.id.supportIntent);
        // Offline, the parse is silently skipped; the click listeners below are attached either
        // way.
        if (CheckInternet.checkConnection(LoginActivity.this)) {
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new ParseLoginSupport().parse(forgot, LoginActivity.this, "https://show.example");
                }
            });
        }

        // All four controls use LoginClickListener and are told apart only by the mode number
        // passed here.
        register.setOnClickListener(new LoginClickListener(LoginActivity.this, 0));

        loginButton.setOnClickListener(new LoginClickListener(LoginActivity.this, 1));

        supportLink.setOnClickListener(new LoginClickListener(LoginActivity.this, 2));

        forgot.setOnClickListener(new LoginClickListener(LoginActivity.this, 3));
    }
}
