/*
 * Shows the registration screen. When online, it posts a ParseRegisterSupport parse given the
 * toLogin view, this activity and a base address. It attaches a RegisterClickListener to each of
 * three controls, with modes 0, 1 and 2 for the login link, the register button and the support
 * link.
 */
package com.pelvorix.spgroup;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.ui.RegisterClickListener;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;

public class Register extends AppCompatActivity {

    public EditText fullNameInput,mobileInput,passwordInput;
    public AppCompatButton registerButton;
    public TextView toLogin,supportLink;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        fullNameInput=findViewById(R.id.fullname);
        mobileInput=findViewById(R.id.mobilenumber);
        passwordInput=findViewById(R.id.password);
        registerButton=findViewById(R.id.btnRegister);
        progressBar=findViewById(R.id.progressbar);
        toLogin=findViewById(R.id.loginIntent);
        supportLink=findViewById(R.id.supportIntent);

        // Offline skips only the parse; the listeners below are attached either way.
        if (CheckInternet.checkConnection(Register.this)) {
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new ParseRegisterSupport().parse(toLogin, Register.this, "https://show.example");
                }
            });
        }

        // The three controls share RegisterClickListener and differ only in the mode number passed
        // here.
        toLogin.setOnClickListener(new RegisterClickListener(Register.this, 0));

        registerButton.setOnClickListener(new RegisterClickListener(Register.this, 1));

        supportLink.setOnClickListener(new RegisterClickListener(Register.this,2));
    }
}
