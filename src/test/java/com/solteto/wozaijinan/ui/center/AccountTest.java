/*
 * Exercises the account screens under Robolectric against the server that StandIn.useServer
 * returns: login and logout, the profile, identity verification, referral codes, registration,
 * password reset and change, and phone number change. Most tests log in through the real login
 * screen with logIn, then build the screen under test and click its views directly. Work off the
 * main thread is awaited in one of two ways. settle polls and idles the main looper until the
 * screen finishes, starts another activity or shows a toast; Shopper.waitFor is the other. What
 * the app sent is read back with server.lastRequest, which each test queries by endpoint name and
 * then by parameter name.
 */
package com.solteto.wozaijinan.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.Shopper;
import com.solteto.wozaijinan.service.GetSmsService;
import com.solteto.wozaijinan.ui.Shopper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The verification code that the stand-in's users.json names. */
    private static final String SMS_CODE = "2468";

    /**
     * Assigned before every test; tests read the requests the app made through it.
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
    }

    /** Idles the main looper until the screen finishes, opens another or shows a toast (5 s at most). */
    private static void settle(Activity activity) throws InterruptedException {
        // At most 50 rounds of 100 ms, so about 5 s. The exit conditions are checked before each
        // round, so a toast left from an earlier step ends the wait at once without idling; that
        // is why tests call ShadowToast.reset before a second action. peekNextStartedActivity does
        // not consume the intent, so callers can still fetch it with getNextStartedActivity.
        for (int i = 0; i < 50 && !activity.isFinishing() && ShadowToast.getTextOfLatestToast() == null
                && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // The sleep gives background work time to post its results, and idle then runs
            // whatever reached the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a fresh login screen on every call. It returns the screen so callers can check
     * whether it finished. When the login succeeds, the application-wide user info is set as a
     * side effect, and later screens in the same test rely on it.
     */
    private static LoginActivity logIn(String name, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameEdit.setText(name);
        login.passwordEdit.setText(password);
        login.findViewById(R.id.btn_dl).performClick();
        settle(login);
        return login;
    }

    /** Runs the SMS service that the screen started, as the system would. */
    private static void sendCode(Activity activity) {
        // getNextStartedService consumes each queued service intent, so any services the screen
        // started before GetSmsService are skipped and dropped. The screen must have started
        // GetSmsService before this is called.
        Intent service = shadowOf(activity).getNextStartedService();
        while (!GetSmsService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(activity).getNextStartedService();
        }
        // handleIntent runs the service's work on the test thread. The idle that follows delivers
        // anything it posted back to the main looper, such as the button countdown.
        Robolectric.buildIntentService(GetSmsService.class, service).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view with this id must be a TextView or a subclass of it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void knownUserLogsInAndMyCenterShowsTheName() throws Exception {
        // Success is checked in three places: the result code of the finished screen, the user id
        // in BaseApplication and the isLogin flag in user_pre. A MyCenterActivity built afterwards
        // must then show the account's name.
        LoginActivity login = logIn("13800000000", "123456");
        assertTrue(login.isFinishing());
        assertEquals(9, shadowOf(login).getResultCode());
        assertEquals("10001", BaseApplication.getInstance().getUserInfo().getUserId());
        assertTrue(login.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getBoolean("isLogin", false));

        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        assertEquals("济南小明", text(center, R.id.go_login_txt));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() throws Exception {
        // The screen stays open here, so settle ended on the refusal toast. The null user info
        // shows that a failed login leaves no user behind.
        LoginActivity login = logIn("13800000000", "000000");
        assertEquals("登录失败:用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(BaseApplication.getInstance().getUserInfo());
    }

    @Test
    public void logoutClearsTheUserSignsOutOfTheChatAndTellsTheServer() throws Exception {
        logIn("13800000000", "123456");
        // The chat connection is made after login without the test's help, so the test waits for
        // it before checking that logout breaks it.
        Shopper.waitFor(() -> EMChatManager.getInstance().isConnected());
        assertTrue(EMChatManager.getInstance().isConnected());
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        center.findViewById(R.id.btn_logout).performClick();
        // This is checked right after the click with no waiting, so the chat sign-out must happen
        // inside the click handling itself.
        assertFalse(EMChatManager.getInstance().isConnected());

        assertNull(BaseApplication.getInstance().getUserInfo());
        assertFalse(center.userPrefs.getBoolean("isLogin", true));
        assertEquals("登录/注册", text(center, R.id.go_login_txt));
        // This loop does not idle the main looper. It only ends early if the logout request
        // reaches the server without any main-thread callback.
        for (int i = 0; i < 50 && server.lastRequest("UserLogout.do") == null; i++) {
            Thread.sleep(100);
        }
        Map<String, String> logout = server.lastRequest("UserLogout.do");
        assertEquals("10001", logout.get("uid"));
        // The uid and token in the logout request must be those of the account that logged in
        // above.
        assertEquals("token-10001", logout.get("token"));
    }

    @Test
    public void myCenterEntriesOpenTheirScreensOnceLoggedIn() throws Exception {
        // This screen is built before anyone logs in. After the login below, the same instance
        // starts the real screens, so the login check runs at click time and not when the screen
        // is created.
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        center.findViewById(R.id.row1).performClick();
        assertNull(shadowOf(center).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.go_login));

        logIn("13800000000", "123456");
        center.findViewById(R.id.row1).performClick();
        assertEquals(MyCenterOrderActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.center_friend_btn).performClick();
        assertEquals(MyFriendsActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.go_login_txt).performClick();
        Intent profile = shadowOf(center).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen is built from the very intent that MyCenterActivity started.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        // The code arrives asynchronously. Once shown, it must also be stored in user_pre under
        // fromcode.
        Shopper.waitFor(() -> "QC10001".equals(text(info, R.id.userinfo_code)));
        assertEquals("QC10001", text(info, R.id.userinfo_code));
        assertEquals("QC10001", info.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("fromcode", ""));
    }

    @Test
    public void profileNameGenderAndAvatarAreKeptForTheNextLogin() throws Exception {
        logIn("13800000000", "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.edit_txt).performClick();
        ((TextView) info.findViewById(R.id.name_edit)).setText("泉城小明");
        ((RadioGroup) info.findViewById(R.id.userinfo_gender)).check(R.id.userinfo_gender_woman);
        // Cleared so that settle stops on the save's own toast rather than on one left over from
        // login.
        ShadowToast.reset();
        info.findViewById(R.id.edit_btn).performClick();
        settle(info);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("泉城小明", text(Robolectric.buildActivity(MyCenterActivity.class).setup().get(), R.id.go_login_txt));
        info.findViewById(R.id.userinfo_photo_img).performClick();
        // The picture picked here becomes upload 1. The avatar request must carry that upload's
        // URL.
        ManageStoreTest.pickPicture(info);
        Shopper.waitFor(() -> server.lastRequest("UserUpdatePic.do") != null);
        assertEquals(StandIn.upload(1), server.lastRequest("UserUpdatePic.do").get("url"));

        ShadowToast.reset();
        // A second login reloads the user from the server, which proves the edits were kept there
        // and not only on the device.
        logIn("13800000000", "123456");
        UserInfo user = BaseApplication.getInstance().getUserInfo();
        // The three fields are joined into one string so a single assertion covers the name, a
        // gender of 1 after choosing userinfo_gender_woman, and the avatar URL.
        assertEquals("泉城小明 1 " + StandIn.upload(1),
                user.getUsername() + " " + user.getGender() + " " + user.getImg());
        assertEquals("泉城小明", text(Robolectric.buildActivity(MyCenterActivity.class).setup().get(), R.id.go_login_txt));
    }

    @Test
    public void authenticationSendsItsThreeUploadedPicturesAndIsUnderReviewAtTheNextLogin() throws Exception {
        logIn("13800000001", "123456");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((TextView) auth.findViewById(R.id.edit_username)).setText("张明");
        ((TextView) auth.findViewById(R.id.birth)).setText("1990-1-1");
        ((TextView) auth.findViewById(R.id.edit_contact)).setText("13800000001");
        ((TextView) auth.findViewById(R.id.edit_idcard)).setText("370102199001010011");
        // The assertion below expects img1, img2 and img3 to be uploads 1, 2 and 3. So the
        // pictures are picked one view at a time, in this order, each inside StandIn.afterAnswer
        // for UploadImage.do.
        for (int picture : new int[] {R.id.zhengmianzhao, R.id.beimianzhao, R.id.hezhao}) {
            auth.findViewById(picture).performClick();
            StandIn.afterAnswer("UploadImage.do", () -> {
                ManageStoreTest.pickPicture(auth);
                return null;
            });
        }
        // The submit click runs inside StandIn.afterAnswer for Authorize.do, and only then is the
        // request read back.
        StandIn.afterAnswer("Authorize.do", () -> auth.findViewById(R.id.submit).performClick());
        Map<String, String> sent = server.lastRequest("Authorize.do");
        assertEquals(StandIn.upload(1) + " " + StandIn.upload(2) + " " + StandIn.upload(3), sent.get("img1") + " " + sent.get("img2") + " " + sent.get("img3"));

        ShadowToast.reset();
        // The review status is read from a MyCenterActivity built after the new login.
        logIn("13800000001", "123456");
        assertEquals("审核中", text(Robolectric.buildActivity(MyCenterActivity.class).setup().get(), R.id.ceter_approve_txt));
    }

    @Test
    public void eachUserGetsTheirOwnReferralCode() throws Exception {
        // Two accounts log in in turn. Each must receive a different code from GenPromCode.do,
        // shown in the same field.
        for (String[] user : new String[][] {{"13800000000", "QC10001"}, {"13800000001", "QC10005"}}) {
            logIn(user[0], "123456");
            ReferralCodeActivity referral = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();
            StandIn.afterAnswer("GenPromCode.do", () -> referral.findViewById(R.id.btn_submit).performClick());
            assertEquals(user[1], text(referral, R.id.edit_reffer_code));
        }
    }

    @Test
    public void registrationWithTheSmsCodeAddsAUserWhoIsLoggedIn() throws Exception {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The agreement link opens the provisions screen. Its text loads asynchronously, so the
        // loop waits up to 5 s for loadDataWithBaseURL.
        registration.findViewById(R.id.agreement_txt).performClick();
        Intent provisions = shadowOf(registration).getNextStartedActivity();
        WebView page = (WebView) Robolectric.buildActivity(RegistrationProvisionsActivity.class, provisions).setup().get()
                .findViewById(R.id.user_provisions_webview);
        for (int i = 0; i < 50 && shadowOf(page).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("用户协议"));

        registration.phoneEdit.setText("13600000001");
        registration.findViewById(R.id.phone_sms_btn).performClick();
        // After the code is sent, the server must have received the typed number, and the SMS
        // button must stay disabled.
        sendCode(registration);
        assertEquals("13600000001", server.lastRequest("GetVerificationCode.do").get("tel"));
        assertFalse(registration.smsButton.isEnabled());

        registration.passwordEdit.setText("abc123");
        ((TextView) registration.findViewById(R.id.phone_sms_edit)).setText(SMS_CODE);
        ((CheckBox) registration.findViewById(R.id.agreement_checkbox)).setChecked(true);
        registration.registerButton.performClick();
        settle(registration);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Cleared so that the next settle waits for the screen started by the dialog's ok button
        // rather than stopping on the registration toast.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(registration);
        assertEquals(MyCenterActivity.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13600000001", BaseApplication.getInstance().getUserInfo().getAccount());
    }

    @Test
    public void registrationWithAWrongCodeIsRefused() throws Exception {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // No code is requested and the agreement box is left unticked. Only the refusal of the
        // wrong code is asserted.
        registration.phoneEdit.setText("13600000002");
        registration.passwordEdit.setText("abc123");
        ((TextView) registration.findViewById(R.id.phone_sms_edit)).setText("0000");
        registration.registerButton.performClick();
        settle(registration);
        assertEquals("注册失败:验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((TextView) forgot.findViewById(R.id.edit_phone)).setText("13700000004");
        forgot.smsButton.performClick();
        sendCode(forgot);
        ((TextView) forgot.findViewById(R.id.phone_sms_edit)).setText(SMS_CODE);
        ((TextView) forgot.findViewById(R.id.edit_password)).setText("654321");
        // The submit button (no id) follows the voice-code row and calls forgotPwd.
        ViewGroup form = (ViewGroup) forgot.voiceCodeLayout.getParent();
        // indexOfChild plus one picks the view placed right after the voice-code row.
        form.getChildAt(form.indexOfChild(forgot.voiceCodeLayout) + 1).performClick();
        settle(forgot);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Logging in with the new password must finish the login screen, which proves the reset
        // took effect on the server.
        assertTrue(logIn("13700000004", "654321").isFinishing());
    }

    @Test
    public void changePasswordKeepsTheNewOne() throws Exception {
        logIn("13700000002", "123456");
        AlertPassActivity alert = Robolectric.buildActivity(AlertPassActivity.class).setup().get();
        alert.oldPassEdit.setText("123456");
        alert.newPassEdit.setText("654321");
        alert.confirmPassEdit.setText("654321");
        alert.findViewById(R.id.btn_alert).performClick();
        settle(alert);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(alert.isFinishing());
        // The new password also replaces loginpass in user_pre, so later automatic logins use it.
        assertEquals("654321", alert.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("loginpass", ""));
    }

    @Test
    public void updatePhoneWithTheSmsCodeChangesTheLogin() throws Exception {
        // Only the number changes here. The login below uses the new number with the unchanged
        // password.
        logIn("13700000003", "123456");
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((TextView) update.findViewById(R.id.check_pwd_input)).setText("13700000033");
        update.smsButton.performClick();
        sendCode(update);
        ((TextView) update.findViewById(R.id.check_sms_edit)).setText(SMS_CODE);
        update.findViewById(R.id.check_update_btn).performClick();
        settle(update);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());

        ShadowToast.reset();
        assertTrue(logIn("13700000033", "123456").isFinishing());
    }
}
