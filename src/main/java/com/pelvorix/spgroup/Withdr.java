/*
 * Screen where the player asks to withdraw points and sees past withdrawals. onCreate reads the
 * minimum amount and the timing text from shared preferences into the rule labels. It also fills
 * the method spinner and wires the title, support and submit views to WithdrawClickListener
 * instances told apart by a code. On each onResume with a known player key, it queues the history
 * load and a second data load on a main-thread Handler, both gated on connectivity.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PaymentMethodSelectedListener;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ApiTask;
import app.ui.BackgroundTaskRunnable;
import app.ui.WithdrawClickListener;

import toast.ToastHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class Withdr extends AppCompatActivity {
  public static final int initialValue = 0;
  public TextInputLayout numberinp;
  public Spinner methodSpinner;
  public TextView titletool,coinBalanceView,rule1,rule2;
  public ProgressBar spinProgress;
  public LinearLayout historyLayout;
  public AppCompatButton contact;
  public TextInputEditText pointInput,numberInput;
  /**
   * Starts as the text "null" rather than a Java null, and selectedIndex 0 points at the prompt
   * entry at list position 0.
   */
  public String selectedMethod = "null";
  public int selectedIndex = 0;
  public CardView addPointCard;
  public AppCompatButton paytm;
  public RecyclerView historyRecycler;
  public AlertDialog dialog = null;
  public ArrayList historyItems;
  public String playerKey = "";
  /**
   * Kept as the limit when the stored minimum is missing or is not a whole number.
   */
  public int minimumWithdraw=1000;
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdr);
    contact=findViewById(R.id.contactSupport);
    try{
      // A stored "500" gives 500. A value like "500.0", or a missing one, throws; the empty catch
      // ignores it and the limit stays 1000.
      minimumWithdraw=Integer.parseInt(GetSharedPref.getMINIMUMW(this));
    }catch (Exception e){}
   titletool =findViewById(R.id.title_toolbar);
   coinBalanceView =findViewById(R.id.coinBl);
   ProgressBar spin_kit =findViewById(R.id.spin_kit);
   spinProgress =findViewById(R.id.spin);
   LinearLayout mainlayout =findViewById(R.id.layout);
    pointInput =findViewById(R.id.point);
    paytm=findViewById(R.id.addPointBtn);
    addPointCard=findViewById(R.id.addPointCard);
    numberInput =findViewById(R.id.pamntNumber);
    numberinp =findViewById(R.id.enternumber);
    historyLayout =findViewById(R.id.historyLayout);
    TextView historyTxt =findViewById(R.id.historyText);
    historyRecycler =findViewById(R.id.historyRecycler);
    historyItems=new ArrayList<>();
    historyRecycler.setLayoutManager(new LinearLayoutManager(this));
    methodSpinner=findViewById(R.id.spinner);
    rule1=findViewById(R.id.rule1);
    rule2=findViewById(R.id.rule2);

    try {
      // The label shows the stored text as-is, so "500.0" can appear here while minimumWithdraw
      // stays 1000. On failure the fallback text is set but the visibility is left unchanged.
      rule2.setText("Minimum Withdraw : " + GetSharedPref.getMINIMUMW(this) + " Points");
      rule2.setVisibility(View.VISIBLE);
    }catch (Exception e){
      rule2.setText("Minimum Withdraw : 1000 Points");
    }
    try {
      rule1.setText(GetSharedPref.getWithdraw_timing(this));
      rule1.setVisibility(View.VISIBLE);
    }catch (Exception e){
      rule1.setText("Withdraw Timing : 07:00 AM to 11:00 PM");
    }

    titletool.setText("Withdraw Points");
    try {
      // As on the win screen, a failed read leaves playerKey empty, so onResume starts no loads.
      playerKey = GetSharedPref.getPlayerKey(this);
    }catch (Exception e){
      try {
        Intent ini = new Intent(this,LoginActivity.class);
        ini.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ini.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(ini);
      }catch (Exception e1){
        startActivity(new Intent(this,LoginActivity.class));
      }
    }
    titletool.setOnClickListener(new WithdrawClickListener(this,0));
    contact.setOnClickListener(new WithdrawClickListener(this,1));
    // Position 0 is a prompt, not a method, so the real choices run from index 1 (Paytm) to 4 (Upi
    // Id).
    ArrayList<String> list = new ArrayList<>();
    list.add(0, "Select Withdraw Method");
    list.add("Paytm");
    list.add("PhonePe");
    list.add("Google Pay");
    list.add("Upi Id");
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
            android.R.layout.simple_list_item_1, list);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    methodSpinner.setAdapter(dataAdapter);
    methodSpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener(2,this));

    paytm.setOnClickListener(new WithdrawClickListener(this,2));
  }

  public final void loadWithdrawData() {
    if (CheckInternet.checkConnection(this)) {
      new Handler().post(new BackgroundTaskRunnable(0, this));
    } else {
      ToastHelper.show(3, getApplicationContext(), "Please Check Your Internet");
    }
  }

  public final void loadWithdrawHistory(String key){
    // The empty-key check sits inside the connectivity branch: an empty key while online does
    // nothing, while any key offline still shows the toast.
    if (CheckInternet.checkConnection(this)){
      if (!key.equalsIgnoreCase(""))
      new Handler().post(new ApiTask(this,key,4));
    }else {
      ToastHelper.show(3, getApplicationContext(),"Please Check Your Internet");
    }
  }
  @Override
  public final void onResume() {
    super.onResume();
    try {
      // Both loads need a key, and exceptions from either are swallowed so resuming never crashes
      // the screen.
      if (!playerKey.equalsIgnoreCase("")) {
        loadWithdrawHistory(playerKey);
        loadWithdrawData();
      }
    }catch (Exception e){}
  }

  /**
   * Static entry point that lets code holding only a Withdr reference trigger its normal back
   * navigation.
   */
  public static void callSuperOnBackPressed(Withdr withdraw) {
    withdraw.onBackPressed();
  }
}
