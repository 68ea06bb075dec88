/*
 * Drives AdFndsActivity under Robolectric against ApiServer on the localhost port that Variables
 * names, so each load is a real HTTP round trip. Retrofit posts its answers to the main looper,
 * which Robolectric runs only when idled, so tests poll with waitFor instead of asserting right
 * after a click. Tests count log entries under the TransactionDetails tag to see whether a UPI
 * payment started.
 */
package com.velvotix.dpsapp.Activitys.Wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.velvotix.dpsapp.Model.User;
import com.velvotix.dpsapp.R;
import com.velvotix.dpsapp.Storage.SharedPrefrense;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AdFndsActivityTest {
    private ActivityController<AdFndsActivity> controller;
    private AdFndsActivity activity;

    @Before
    public void setUp() throws Exception {
        // start reloads the data file on every call, putting back values a test changed or
        // removed, but binds the port only once; it leaves requests and deposits alone.
        ApiServer.start();
        ApiServer.requests.clear();
        ApiServer.deposits.clear();
        signIn();
    }

    // stores the user as the app's sign-in screen would
    public static void signIn() {
        // Only userid is set; the balance and the ur_id 1 that later tests use come from the
        // server's user answer.
        SharedPrefrense.getmInstance(RuntimeEnvironment.getApplication()).SaveUser(new Gson().fromJson("{\"userid\":\"DPS1001\"}", User.class));
    }

    // runs the main looper until the server's answers have made the condition true
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeping lets the HTTP threads answer, and idle then runs the callbacks they posted; 500
        // rounds of 10 ms allow about five seconds before the assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(AdFndsActivity.class).setup();
        activity = controller.get();
        // Ready means the balance is shown, add_point and upi_id are set, and the latest dialog is
        // closed.
        waitFor(() -> activity.pnt_tv.length() > 0 && activity.add_point != null && activity.upi_id != null
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String balance() {
        return activity.pnt_tv.getText().toString();
    }

    private static String dialog() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static int payments() {
        return ShadowLog.getLogsForTag("TransactionDetails").size();
    }

    @Test
    public void opensWithServerBalanceModeAndApps() throws Exception {
        // With offline yes, the offline section must show and the online one hide; with paytm no,
        // Paytm must show its close view instead of its check.
        ApiServer.data.setProperty("offline", "yes");
        ApiServer.data.setProperty("paytm", "no");
        open();
        // These views may change after open's condition already holds, so they get their own wait.
        waitFor(() -> activity.paytm_approve_close.getVisibility() == View.VISIBLE && activity.offlinePaySection.getVisibility() == View.VISIBLE);
        assertEquals("1500", balance());
        assertEquals("500", activity.point.getText().toString());
        assertEquals(View.GONE, activity.onlinePaySection.getVisibility());
        assertEquals(View.GONE, activity.paytm_approve_check.getVisibility());
        assertEquals(View.GONE, activity.google_approve_close.getVisibility());
        assertEquals(View.VISIBLE, activity.google_approve_check.getVisibility());
    }

    @Test
    public void opensWithoutNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network must give the no-connection toast during setup, with no server
        // wait.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AdFndsActivity.class).setup();
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountButtonsFillTheField() throws Exception {
        open();
        int[] buttons = {R.id.btn_1000, R.id.btn_2000, R.id.btn_5000, R.id.btn_10000, R.id.btn_20000, R.id.btn_500};
        String[] amounts = {"1000", "2000", "5000", "10000", "20000", "500"};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(amounts[i], activity.point.getText().toString());
        }
    }

    @Test
    public void paysByUpiApp() throws Exception {
        open();
        // EasyUpiPayment.startPayment reports FAILURE before it returns, so by the time click
        // returns each click has logged its details and shown the failure toast.
        for (int app : new int[]{R.id.btn_google_pay, R.id.btn_phone_pe, R.id.btn_paytm}) {
            int before = payments();
            click(app);
            // Index before picks the entry this click added, since earlier entries stay in the
            // log.
            String payment = ShadowLog.getLogsForTag("TransactionDetails").get(before).msg;
            assertTrue(payment, payment.contains("payeeVpa=dpswallet@upi, amount=500.00"));
            assertEquals("Payment Failed !", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(ApiServer.deposits.isEmpty());

        // Calling the listener directly stands for a paid result. The deposit adds 500 to 1500,
        // giving 2000, with pay_mode Paytm, the app clicked last.
        activity.onTransactionCompleted(new TransactionDetails(activity.transactionId, "dpswallet@upi", "500.00", TransactionStatus.SUCCESS));
        assertEquals("Payment Success !", ShadowToast.getTextOfLatestToast());
        waitFor(() -> balance().equals("2000"));
        assertEquals("Paytm", ApiServer.deposits.get(0).get("pay_mode"));
        assertEquals("Congratulation ! Deposit Successful", dialog());

        // SUBMITTED shows as pending yet still deposits: 2000 + 500 = 2500.
        activity.onTransactionCompleted(new TransactionDetails(activity.transactionId, "dpswallet@upi", "500.00", TransactionStatus.SUBMITTED));
        assertEquals("Payment Pending !", ShadowToast.getTextOfLatestToast());
        waitFor(() -> balance().equals("2500"));
    }

    @Test
    public void upiActivityResult() throws Exception {
        open();
        // With request code 123, RESULT_OK (-1) deposits the field's 500, taking 1500 to 2000.
        // Code 0, RESULT_CANCELED, gets the cancel toast, and 7 gets the failure toast; neither
        // deposits.
        activity.onActivityResult(123, Activity.RESULT_OK, null);
        waitFor(() -> balance().equals("2000"));
        activity.onActivityResult(123, 0, null);
        assertEquals("Payment Cancel By User !", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(123, 7, null);
        assertEquals("Payment Failed !", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ApiServer.deposits.size());
    }

    @Test
    public void paysNowOffline() throws Exception {
        ApiServer.data.setProperty("offline", "yes");
        open();
        // Offline pay now must post a request for 2000, which the server keeps under ur_id 1, and
        // open a VIEW intent on AppUrl2 + Home/paynow/ + 1.
        click(R.id.btn_2000);
        click(R.id.btn_pay_now);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:8085/Home/paynow/1", browser.getDataString());
        assertEquals("2000", ApiServer.requests.get("1"));
    }

    @Test
    public void balanceBroadcastReloadsUntilStopped() throws Exception {
        open();
        // Action myCallBack with forWhere=balance makes the screen reload its balance; pnt.1
        // changes first so that the reload shows.
        Intent balance = new Intent("myCallBack").putExtra("forWhere", "balance");
        ApiServer.data.setProperty("pnt.1", "900");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(balance);
        waitFor(() -> balance().equals("900"));

        // Once the activity is stopped, the broadcast must have no effect and 1234 never appears;
        // the wait is fixed because waitFor can't wait for nothing to happen.
        controller.pause().stop();
        ApiServer.data.setProperty("pnt.1", "1234");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(balance);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("900", balance());

        // Without userid.DPS1001 the user call gets a 404, so the balance must stay 900 whether or
        // not resuming reloads it.
        ApiServer.data.remove("userid.DPS1001");
        controller.start().resume();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("900", balance());
    }

    @Test
    public void backButtonCloses() throws Exception {
        open();
        click(R.id.btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void randomNumberHasEightDigitsUpToEight() {
        for (int i = 0; i < 200; i++) {
            // Built with new and never created, so generateRandomNumber must not need the
            // activity's lifecycle.
            String number = String.valueOf(new AdFndsActivity().generateRandomNumber());
            // Eight digits with no 9 and no leading 0, such as 18082736.
            assertTrue(number, number.matches("[1-8][0-8]{7}"));
        }
    }

    @Test
    public void missingOrTooSmallAmountStartsNothing() throws Exception {
        open();
        for (int button : new int[]{R.id.btn_google_pay, R.id.btn_phone_pe, R.id.btn_paytm, R.id.btn_pay_now}) {
            // An empty field and 199 must each set an error and start nothing, on all four
            // buttons; the fixed wait below catches late server calls.
            activity.point.setText("");
            click(button);
            assertEquals("Point Required !", activity.point.getError().toString());
            activity.point.setText("199");
            click(button);
            assertEquals("Minimum 200/- point Accepted !", activity.point.getError().toString());
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, payments());
        assertTrue(ApiServer.requests.isEmpty());
    }

    @Test
    public void switchedOffAppsDoNothing() throws Exception {
        for (String app : new String[]{"google_pay", "phone_p", "paytm"}) {
            // With all three apps switched off, clicks must log no payment and show no toast.
            ApiServer.data.setProperty(app, "no");
        }
        open();
        waitFor(() -> !activity.google_pay_option && !activity.phone_pe_option && !activity.paytm_option);
        for (int app : new int[]{R.id.btn_google_pay, R.id.btn_phone_pe, R.id.btn_paytm}) {
            click(app);
        }
        assertEquals(0, payments());
        // Robolectric resets toasts between tests, so null means none was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsAreShown() throws Exception {
        // An empty upi_id makes EasyUpiPayment.Builder.build throw, and the screen must toast its
        // message.
        ApiServer.data.setProperty("upi_id", "");
        open();
        click(R.id.btn_google_pay);
        assertEquals("Payee VPA is missing", ShadowToast.getTextOfLatestToast());

        // Without pnt.1 the server treats ur_id 1 as unknown and answers failed and error. The
        // screen must then toast, start no browser, and later show the Error dialog.
        ApiServer.data.remove("pnt.1");
        click(R.id.btn_pay_now);
        waitFor(() -> "Server Response is Very Weak Please Try Again !".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onActivityResult(123, Activity.RESULT_OK, null);
        waitFor(() -> "Error Online Deposit Point ! try after some time.".equals(dialog()));
        assertEquals("Error", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void unreachableServerIsShown() throws Exception {
        ApiServer.stop();
        // With the server stopped every call fails to connect, so only the dialog closing can be
        // awaited; the next setUp binds the port again.
        activity = Robolectric.buildActivity(AdFndsActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int button : new int[]{R.id.btn_google_pay, R.id.btn_phone_pe, R.id.btn_paytm, R.id.btn_pay_now}) {
            click(button);
            // Each button must put the weak-response error on the amount field.
            assertEquals("Server Response is Very Weak Please Try Again !", activity.point.getError().toString());
        }
        activity.onActivityResult(123, Activity.RESULT_OK, null);
        waitFor(() -> "Error Online Deposit Point ! try after some time.".equals(dialog()));
    }
}
