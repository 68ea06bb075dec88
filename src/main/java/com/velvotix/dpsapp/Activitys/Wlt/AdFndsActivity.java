/*
 * Lets the user top up their point balance, either through a UPI app or through a web payment
 * page, depending on a server flag. onCreate wires the views and starts requests for the user
 * record, the minimum deposit, the payee UPI details, which UPI apps are enabled, and whether
 * offline mode is on. Each reply fills a field or toggles a section. A UPI button checks the
 * amount against the minimum and builds an EasyUpiPayment from the stored payee details; this
 * activity, as the payment listener, then reports a finished or pending payment to the server
 * through InsertDepositHistory. The offline button instead registers the request and opens a
 * browser page for the user id, while a local broadcast and every resume reload the balance.
 */
package com.velvotix.dpsapp.Activitys.Wlt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvotix.dpsapp.Api.NetworkClient;
import com.velvotix.dpsapp.BaseActivity;
import com.velvotix.dpsapp.Model.PayModeInfo;
import com.velvotix.dpsapp.Model.PointModel;
import com.velvotix.dpsapp.Model.RstResponse;
import com.velvotix.dpsapp.Model.UpiModel;
import com.velvotix.dpsapp.Model.User;
import com.velvotix.dpsapp.R;
import com.velvotix.dpsapp.SpecialClesses.DialogBox;
import com.velvotix.dpsapp.SpecialClesses.Variables;
import com.velvotix.dpsapp.Storage.SharedPrefrense;
import com.google.android.material.button.MaterialButton;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PaymentStatusListener so the UPI library reports its result straight to
 * onTransactionCompleted and onTransactionCancelled.
 */
public class AdFndsActivity extends BaseActivity implements PaymentStatusListener {
    EditText point;
    TextView pnt_tv;
    EasyUpiPayment easyUpiPayment;
    ImageView btn_back;
    RelativeLayout btn_500,btn_1000,btn_2000,btn_5000,btn_10000,btn_20000;
    LinearLayout btn_google_pay,btn_phone_pe,btn_paytm,onlinePaySection,offlinePaySection;
    ImageView google_approve_check,google_approve_close,phone_approve_check,phone_approve_close,paytm_approve_check,paytm_approve_close;
    /**
     * All three start enabled, so a UPI button works before getPayInfo answers; getPayInfo turns
     * each one off when the server value is anything other than yes.
     */
    boolean google_pay_option=true,phone_pe_option=true,paytm_option=true;
    SharedPrefrense sharedPrefrense;
    /**
     * pay_modes is the app label sent with the deposit record. EnterPoint is the amount as it was
     * when a UPI button was pressed, so editing the field afterwards does not change what
     * onTransactionCompleted records.
     */
    String pay_modes,EnterPoint;
    User user;
    MaterialButton btn_pay_now;
    DialogBox dialogBox;
    /**
     * Set by payUpi and sent with the deposit record; it stays empty until a UPI payment starts.
     */
    String transactionId="";
    /**
     * add_point is the minimum deposit as text from getPointData and is null until that reply
     * arrives; upi_id and display_name are the payee details from getUpiData.
     */
    String add_point,upi_id,display_name;
    /**
     * Server flag from getPayMode; yes shows the offline section, and any other value shows the
     * online one.
     */
    String isOffline="no";
    int ordId;
    int range = 9; //to generate a single number with this range, by default its 0..8
    /**
     * Digit count for generateRandomNumber; with range 9, each digit is 0 to 8.
     */
    int length = 8;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int UPI_PAYMENT = 123;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_fnd);

        point=findViewById(R.id.point);
        pnt_tv=findViewById(R.id.pnt_tv);
        btn_back=findViewById(R.id.btn_back);
        btn_500=findViewById(R.id.btn_500);
        btn_1000=findViewById(R.id.btn_1000);
        btn_2000=findViewById(R.id.btn_2000);
        btn_5000=findViewById(R.id.btn_5000);
        btn_10000=findViewById(R.id.btn_10000);
        btn_20000=findViewById(R.id.btn_20000);
        btn_google_pay=findViewById(R.id.btn_google_pay);
        btn_phone_pe=findViewById(R.id.btn_phone_pe);
        btn_paytm=findViewById(R.id.btn_paytm);

        google_approve_check=findViewById(R.id.google_approve_check);
        google_approve_close=findViewById(R.id.google_approve_close);
        phone_approve_check=findViewById(R.id.phone_approve_check);
        phone_approve_close=findViewById(R.id.phone_approve_close);
        paytm_approve_check=findViewById(R.id.paytm_approve_check);
        paytm_approve_close=findViewById(R.id.paytm_approve_close);

        onlinePaySection=findViewById(R.id.onlinepay);
        offlinePaySection=findViewById(R.id.offlinepay);

        btn_pay_now=findViewById(R.id.btn_pay_now);

        dialogBox=new DialogBox(this);

        user=SharedPrefrense.getmInstance(this).getUser();
        sharedPrefrense=new SharedPrefrense(this);

        // Prefills the smallest preset so the field is not empty when first shown.
        point.setText("500");
        // Without a connection, the user record, the minimum and the payee details are never
        // requested, so add_point stays null and every pay button takes the weak-response error
        // branch.
        if (isInternetConnction())
        {
            getUserInfo();
            getPointData();
            getUpiData();
        }else{
            showNoNetworkConnection();
        }

        // Preset buttons only overwrite the amount field; checking happens when a pay button is
        // pressed.
        btn_500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point.setText("500");
            }
        });
        btn_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point.setText("1000");
            }
        });

        btn_2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point.setText("2000");
            }
        });
        btn_5000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point.setText("5000");
            }
        });
        btn_10000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point.setText("10000");
            }
        });

        btn_20000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point.setText("20000");
            }
        });
        btn_google_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled app does nothing on tap; its close icon was already shown by
                // getPayInfo.
                if (google_pay_option){
                    // Checks run in order: empty field, minimum not yet loaded, then a numeric
                    // comparison. For example, 1000 against a minimum of 500 passes, while 300
                    // shows the minimum error.
                    if (point.getText().toString().equals("")){
                        point.setError("Point Required !");
                        point.requestFocus();
                        point.setFocusable(true);
                    }else if (add_point==null){
                        point.setError("Server Response is Very Weak Please Try Again !");
                    }else{
                        if (Integer.parseInt(point.getText().toString())<Integer.parseInt(add_point)){
                            point.setError("Minimum "+add_point+"/- point Accepted !");
                            point.requestFocus();
                            point.setFocusable(true);
                        }else{
                            // The label is stored before the payment starts because the result
                            // arrives later through the listener, and InsertDepositHistory reads
                            // it then.
                            pay_modes="Google Pay";
                            EnterPoint=point.getText().toString();
                            payUpi(point.getText().toString(),PaymentApp.GOOGLE_PAY);
                        }
                    }
                }

            }
        });
        // Same checks as the Google Pay button, differing only in the flag, the label and the
        // PaymentApp.
        btn_phone_pe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone_pe_option){
                    if (point.getText().toString().equals("")){
                        point.setError("Point Required !");
                        point.requestFocus();
                        point.setFocusable(true);
                    }else if (add_point==null){
                        point.setError("Server Response is Very Weak Please Try Again !");
                    }else{
                        if (Integer.parseInt(point.getText().toString())<Integer.parseInt(add_point)){
                            point.setError("Minimum "+add_point+"/- point Accepted !");
                            point.requestFocus();
                            point.setFocusable(true);
                        }else{
                            pay_modes="Phone Pe";
                            EnterPoint=point.getText().toString();
                            payUpi(point.getText().toString(),PaymentApp.PHONE_PE);
                        }
                    }
                }


            }
        });
        // Same checks again, for Paytm.
        btn_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paytm_option){
                    if (point.getText().toString().equals("")){
                        point.setError("Point Required !");
                        point.requestFocus();
                        point.setFocusable(true);
                    }else if (add_point==null){
                        point.setError("Server Response is Very Weak Please Try Again !");
                    }else{
                        if (Integer.parseInt(point.getText().toString())<Integer.parseInt(add_point)){
                            point.setError("Minimum "+add_point+"/- point Accepted !");
                            point.requestFocus();
                            point.setFocusable(true);
                        }else{
                            pay_modes="Paytm";
                            EnterPoint=point.getText().toString();
                            payUpi(point.getText().toString(),PaymentApp.PAYTM);
                        }
                    }
                }


            }
        });

        // Used in offline mode; it runs the same checks as the UPI buttons but with no app flag,
        // then hands off to AddPaymentInfo.
        btn_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (point.getText().toString().equals("")){
                    point.setError("Point Required !");
                    point.requestFocus();
                    point.setFocusable(true);
                }else if (add_point==null){
                    point.setError("Server Response is Very Weak Please Try Again !");
                }else{
                    if (Integer.parseInt(point.getText().toString())<Integer.parseInt(add_point)){
                        point.setError("Minimum "+add_point+"/- point Accepted !");
                        point.requestFocus();
                        point.setFocusable(true);
                    }else{
                        // Reloads the saved user so the id sent matches the latest record stored
                        // by getUserInfo.
                        user=sharedPrefrense.getUser();
                        AddPaymentInfo(user.getUr_id(),point.getText().toString());
                    }
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These two run even without a connection; their failures only close the loader or log.
        getPayInfo();
        getPayMode();

    }

    /**
     * Registers the amount with the server, then opens the paynow page for the user id in whatever
     * app handles ACTION_VIEW. The loader covers the request and is closed on both outcomes.
     */
    private void AddPaymentInfo(String urId, String pnts) {
        dialogBox.ShowLoader(false,false);
        Call<RstResponse> rstResponseCall = NetworkClient.getmInstance().getApi().AddPaymentRequestInfo(urId,pnts, Variables.app_id);
        rstResponseCall.enqueue(new Callback<RstResponse>() {
            @Override
            public void onResponse(Call<RstResponse> call, Response<RstResponse> response) {
                dialogBox.CloseLoader();
                // A missing body or the word failed shows a toast; any other response text counts
                // as accepted.
                if(response.body()==null || response.body().getResponse().equals("failed")){
                    Toast.makeText(AdFndsActivity.this, "Server Response is Very Weak Please Try Again !", Toast.LENGTH_SHORT).show();
                }
                else{

                    // The URL is Variables.AppUrl2 followed by Home/paynow/ and the user id, so
                    // the amount is not part of the link; it comes from the request just sent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Variables.AppUrl2+"Home/paynow/"+urId));
                    startActivity(intent);
                }



            }

            @Override
            public void onFailure(Call<RstResponse> call, Throwable t) {
                dialogBox.CloseLoader();
                // A transport failure only logs, so the user sees the loader close with no
                // message.
                Log.d("TAG", "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Chooses which of the two payment sections is shown, with the loader visible until the reply.
     */
    private void getPayMode() {
        dialogBox.ShowLoader(false,false);
        Call<RstResponse> rstResponseCall = NetworkClient.getmInstance().getApi().getPayModes(Variables.app_id);
        rstResponseCall.enqueue(new Callback<RstResponse>() {
            @Override
            public void onResponse(Call<RstResponse> call, Response<RstResponse> response) {
                dialogBox.CloseLoader();
                // With no body, the sections keep their layout visibility and isOffline keeps its
                // previous value.
                if (response.body()==null) return;
                isOffline=response.body().getResponse();
                if (isOffline.equals("yes")){
                offlinePaySection.setVisibility(View.VISIBLE);
                onlinePaySection.setVisibility(View.GONE);
                }
                else{
                    offlinePaySection.setVisibility(View.GONE);
                    onlinePaySection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RstResponse> call, Throwable t) {
                dialogBox.CloseLoader();
                Log.d("Payment", "onFailure: "+t.getMessage());
            }
        });

    }

    /**
     * Loads the minimum deposit into add_point; a missing body or a failure leaves it null, which
     * keeps the pay buttons in their error branch.
     */
    private void getPointData() {

        Call<PointModel> pointModelCall = NetworkClient.getmInstance().getApi().getPointManagement(Variables.app_id);
        pointModelCall.enqueue(new Callback<PointModel>() {
            @Override
            public void onResponse(Call<PointModel> call, Response<PointModel> response) {
                PointModel pointModel=response.body();
                if (pointModel==null) return;
                add_point=pointModel.getAp();
            }

            @Override
            public void onFailure(Call<PointModel> call, Throwable t) {

            }
        });

    }

    /**
     * Shows the balance from the saved user. Float.parseFloat throws NumberFormatException on a
     * non-numeric balance, and it runs before setText.
     */
    private void setUserProfile(){
        user=sharedPrefrense.getUser();
        Float.parseFloat(user.getPnt());
        pnt_tv.setText(user.getPnt());
    }

    /**
     * Fetches the user record by the current user's id, saves it, then refreshes the balance text
     * from what was saved. It is called on create, on resume, on a balance broadcast, and after a
     * successful deposit record.
     */
    public void getUserInfo()
    {
        Call<User> userCall = NetworkClient.getmInstance().getApi().getAllUser(user.getUserid(), Variables.app_id);
        userCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user1 = response.body();
                if (user1==null) return;
                sharedPrefrense.SaveUser(user1);
                setUserProfile();


            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Each app is switched on only by the exact text yes. The flag and the check and close icons
     * are set together, so the icon always matches whether the button acts.
     */
    public void getPayInfo(){
        Call<PayModeInfo> payModeInfoCall = NetworkClient.getmInstance().getApi().getPayModeInfo(Variables.app_id);
        payModeInfoCall.enqueue(new Callback<PayModeInfo>() {
            @Override
            public void onResponse(Call<PayModeInfo> call, Response<PayModeInfo> response) {
                if (response.body()==null) return;
                if (response.body().getGoogle_pay().equals("yes")){
                  google_pay_option=true;
                  google_approve_check.setVisibility(View.VISIBLE);
                  google_approve_close.setVisibility(View.GONE);
                }else{
                    google_pay_option=false;
                    google_approve_check.setVisibility(View.GONE);
                    google_approve_close.setVisibility(View.VISIBLE);

                }
                if (response.body().getPhone_p().equals("yes")){
                    phone_pe_option=true;
                    phone_approve_check.setVisibility(View.VISIBLE);
                    phone_approve_close.setVisibility(View.GONE);
                }else{
                    phone_pe_option=false;
                    phone_approve_check.setVisibility(View.GONE);
                    phone_approve_close.setVisibility(View.VISIBLE);

                }
                if (response.body().getPaytm().equals("yes")){
                    paytm_option=true;
                    paytm_approve_check.setVisibility(View.VISIBLE);
                    paytm_approve_close.setVisibility(View.GONE);
                }else{
                    paytm_option=false;
                    paytm_approve_check.setVisibility(View.GONE);
                    paytm_approve_close.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<PayModeInfo> call, Throwable t) {
                Log.d("TAG", "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Stores the payee UPI id and display name used by payUpi; a missing body or a failure leaves
     * the earlier values.
     */
    private void getUpiData(){
        Call<UpiModel> upiModelCall = NetworkClient.getmInstance().getApi().getUpiData(Variables.app_id);
        upiModelCall.enqueue(new Callback<UpiModel>() {
            @Override
            public void onResponse(Call<UpiModel> call, Response<UpiModel> response) {
                UpiModel upiModel=response.body();
                if (upiModel==null) return;
                upi_id=upiModel.getUpi_id();
                display_name=upiModel.getDisplay_name();
            }

            @Override
            public void onFailure(Call<UpiModel> call, Throwable t) {

            }
        });
    }

    /**
     * Builds and starts a UPI payment in the chosen app, with .00 appended to the amount, so 500
     * becomes 500.00.
     */
    public void payUpi(String points,PaymentApp paymentApp) {
        // This request is asynchronous, so the builder below uses the payee values already stored
        // from earlier replies.
        getUpiData();
        // TID plus the current millisecond count serves as both the transaction id and the
        // reference id. It stays in the field for InsertDepositHistory.
        transactionId="TID"+System.currentTimeMillis();
        EasyUpiPayment.Builder builder=new EasyUpiPayment.Builder(this)
                .with(paymentApp)
                .setPayeeVpa(upi_id)
                .setPayeeName(display_name)
                .setTransactionId(transactionId)
                .setTransactionRefId(transactionId)
                .setPayeeMerchantCode("")
                .setDescription("Payment for services")
                .setAmount(points+".00");
        // Any exception from building or starting the payment is printed and shown as a toast with
        // its message, and no payment begins.
        try {
            easyUpiPayment = builder.build();
            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, ""+exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void ShowBottomSheet(String points){
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only UPI_PAYMENT is handled. Result code 11 counts as success alongside RESULT_OK, and a
        // success records the current field text rather than EnterPoint.
        switch (requestCode) {
            case UPI_PAYMENT:
                if ((RESULT_OK == resultCode) || (resultCode == 11)) {
                    InsertDepositHistory(point.getText().toString());
                    Toast.makeText(this, "Payment Success !", Toast.LENGTH_SHORT).show();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Payment Cancel By User !", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Payment Failed !", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * All four network conditions must hold; a null manager or no active network gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable()) {
                return true;
            }
        }

        return false;
    }
    /**
     * Builds an eight-digit number from digits 0 to 8 with a nonzero first digit, so it lies
     * between 10000000 and 88888888 and fits in an int. For example, draws of 0, 3, 1 discard the
     * leading 0 and start the number with 31. The result is also kept in ordId.
     */
    public int generateRandomNumber()
    {
        SecureRandom secureRandom = new SecureRandom();
        String s = "";
        for (int i = 0; i < length; i++)
        { int number = secureRandom.nextInt(range);
            if (number == 0 && i == 0) { // keep zero out of the first digit so the number keeps its full length
                // Setting i to -1 lets the loop increment bring it back to 0, so the first digit
                // is drawn again.
                i = -1;
                continue;
            }
            s = s + number;
        }
        ordId = Integer.parseInt(s);
        return ordId;
    }

    /**
     * Records the deposit with the user id, amount, transactionId and pay_modes. A success reply
     * refreshes the user and shows a success dialog, a null body or error shows the error dialog,
     * and any other reply shows nothing.
     */
    private void InsertDepositHistory(String points) {
        Call<RstResponse> responseCall = NetworkClient.getmInstance().getApi().Savetxonln(user.getUr_id(),points,transactionId,pay_modes, Variables.app_id);
        responseCall.enqueue(new Callback<RstResponse>() {
            @Override
            public void onResponse(Call<RstResponse> call, Response<RstResponse> response) {
                String msg=response.body()==null?"error":response.body().getResponse();
                if (msg.equals("success")){
                    getUserInfo();
                    dialogBox.ShowDialogBox("Congratulation ! Deposit Successful","success");

                }else if (msg.equals("error")){
                    dialogBox.ShowDialogBox("Error Online Deposit Point ! try after some time.","error");

                }
            }

            @Override
            public void onFailure(Call<RstResponse> call, Throwable t) {
                dialogBox.ShowDialogBox("Error Online Deposit Point ! try after some time.","error");
            }
        });
    }

    /**
     * SUCCESS and SUBMITTED both record the deposit using EnterPoint, so a pending payment is
     * saved as well; FAILURE only shows a toast.
     */
    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        Log.d("TransactionDetails", transactionDetails.toString());
        switch (transactionDetails.getTransactionStatus()) {
            case SUCCESS:
                Toast.makeText(this, "Payment Success !", Toast.LENGTH_SHORT).show();
                InsertDepositHistory(EnterPoint);
                break;
            case FAILURE:
                Toast.makeText(this, "Payment Failed !", Toast.LENGTH_SHORT).show();
                break;
            case SUBMITTED:
                Toast.makeText(this, "Payment Pending !", Toast.LENGTH_SHORT).show();
                InsertDepositHistory(EnterPoint);
                break;
        }
    }

    @Override
    public void onTransactionCancelled() {
        Toast.makeText(this, "Payment Cancelled by User !", Toast.LENGTH_SHORT).show();
    }

    /**
     * Detaches this activity from the payment library before destruction, so no result is
     * delivered to it afterwards.
     */
    @Override
    public void onDestroy() {
        if (easyUpiPayment != null) {
            easyUpiPayment.removePaymentStatusListener();
        }
        super.onDestroy();
    }

    // refreshes the balance when a "balance" callback is broadcast
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a forWhere extra equal to balance triggers a reload; other values are ignored.
            String forWhere=intent.getStringExtra("forWhere");
            if (forWhere.equals("balance")){
                getUserInfo();
            }
        }
    };

    /**
     * Listens for myCallBack broadcasts while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Register mReceiver to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter("myCallBack"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
    /**
     * Reloads the balance whenever the activity returns to the foreground and registers the
     * receiver again; onStop is the only place it is removed.
     */
    @Override
    protected void onResume() {

        getUserInfo();
        Log.d("TAG", "onResume: Hii Iam Come Again");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter("myCallBack"));

        super.onResume();
    }


}
